package app.common

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusEvent
import kotlinx.coroutines.launch

/** A form field that scrolls itself into view (above the keyboard) when it takes the focus. */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.formField(): Modifier = composed {
    val requester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()
    bringIntoViewRequester(requester).onFocusEvent { if (it.isFocused) scope.launch { requester.bringIntoView() } }
}

/** A form's scrolling area. */
fun Modifier.verticalScrollArea(state: ScrollState): Modifier = verticalScroll(state)

/** The install id of this app, kept for the process once read or made (the feedback form's). */
object DeviceIdHolder {
    var installId: String? = null
}
