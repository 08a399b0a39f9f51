package components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

/** A form's scrolling column (the bar of the scroll position is the system's). */
fun Modifier.verticalScrollWithScrollbar(state: ScrollState): Modifier = verticalScroll(state)

/** A form's button row, kept above the soft keyboard. */
fun Modifier.actionRow(): Modifier = imePadding()
