package app.callbacks

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.timeclock.ui.StackedTextRow
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import room.timeclock.TimeClockSettingsEntity

/**
 * The pay period's dates card (UiContentLambda kind 1; [kind] 3 is R8's index of this content):
 * the period from [start] to the day before [end], which is the first day after it, and its kind
 * from the settings (a month while there are none).
 */
fun CardContentLambda(
    start: LocalDate,
    formatter: DateTimeFormatter,
    end: LocalDate,
    settings: State<TimeClockSettingsEntity?>,
    kind: Int,
): @Composable ColumnScope.() -> Unit = {
    androidx.compose.foundation.layout.Column(Modifier.padding(16.dp)) {
        StackedTextRow("Pay Period", "${start.format(formatter)} – ${end.minusDays(1).format(formatter)}", bold = true)
        StackedTextRow("Period type", settings.value?.payPeriodType?.lowercase()?.replaceFirstChar { it.uppercase() } ?: "Monthly")
    }
}
