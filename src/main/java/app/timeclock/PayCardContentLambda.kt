package app.timeclock

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.timeclock.ui.BreakState
import app.timeclock.ui.StackedTextRow
import room.timeclock.TimeClockSettingsEntity

/**
 * The pay period's rate card (UiContentLambda kind 1; [kind] 0 is R8's index of this content): the
 * crew record's hourly rate ([member], loaded by BreakEffect) and the overtime rule of the settings.
 * [hours] and [pay] are the period's totals, shown on the card above.
 */
fun PayCardContentLambda(
    kind: Int,
    hours: MutableState<*>,
    member: MutableState<*>,
    settings: State<TimeClockSettingsEntity?>,
    pay: MutableState<*>,
): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.padding(16.dp)) {
        StackedTextRow("Hourly Rate", (member.value as BreakState?)?.hourlyRate?.let { "$%.2f/h".format(it) } ?: "Not set")
        val current = settings.value
        if (current != null && current.overtimeEnabled != 0) {
            StackedTextRow("Overtime", "after %.1f h at %.2f×".format(current.overtimeThresholdMinutes / 60.0, current.overtimeMultiplier))
        }
    }
}
