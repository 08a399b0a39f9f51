package app.crew

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.timeclock.ui.StackedTextRow

/**
 * The pay period's totals card (UiContentLambda kind 1; [kind] 3 is R8's index of this content):
 * the hours worked in the period ([hours], null until computed) and their expected pay ([pay]).
 */
fun PanelContentLambda(hours: MutableState<*>, pay: MutableState<*>, kind: Int): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.padding(16.dp)) {
        StackedTextRow("Hours Worked", (hours.value as Double?)?.let { "%.2f h".format(it) } ?: "…")
        StackedTextRow("Expected Pay", "$%.2f".format(pay.value as Double), bold = true)
    }
}
