/*
 * Draws one scheduled event as a column: a row with the title and an accent-tinted chip, then a
 * line with the formatted date and time, then a status caption. It also holds a helper that keeps
 * showing the last non-null colored content in a centered box.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.schedule.ui.ScheduledEventTitle
import app.ui3.AppText
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import room.schedule.ScheduledEventEntity

// Keeps showing the last non-null content.
@Composable
fun RetainedColoredContent(content: (@Composable () -> Unit)?, color: Color) {
    val colored = colorizedContent(content, color)
    // The remembered state survives recomposition. Its first value is the first colored result,
    // which may be null, and in that case the box stays empty until a non-null value arrives.
    val current = remember { mutableStateOf(colored) }
    if (colored != null) {
        current.value = colored
    }
    Box(contentAlignment = Alignment.Center) {
        current.value?.invoke()
    }
}

@Composable
fun ScheduleEventListItem(event: ScheduledEventEntity, accentColor: Color) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(text = event.title, style = AppTypography.current.title)

            // remember keeps the same no-op lambda across recompositions, so the chip gets an
            // identical onClick each time and the click does nothing.
            val onChipClick = remember { {} }
            ActionChip(
                onClick = onChipClick,
                label = { ScheduledEventTitle(event) },
                colors = defaultChipColors(AppColors.current).copy(
                    accentColor.copy(alpha = 0.15f),
                    Color.Unspecified,
                    Color.Unspecified,
                    Color.Unspecified,
                    Color.Unspecified,
                    Color.Unspecified,
                    Color.Unspecified,
                    Color.Unspecified
                )
            )
        }

        // Both timestamps must be ISO-8601 instants such as one ending in Z. Any parse or format
        // exception gives an empty string, so the line below still renders, just blank.
        val dateTimeString = try {
            val start = Instant.parse(event.startDateTime)
            val end = Instant.parse(event.endDateTime)
            val zone = ZoneId.systemDefault()
            val dateFmt = DateTimeFormatter.ofPattern("MMM d, yyyy")
            val timeFmt = DateTimeFormatter.ofPattern("h:mm a")
            val s = start.atZone(zone)
            val e = end.atZone(zone)
            // Dates are compared after conversion to the device zone. An event can therefore be
            // same-day in one zone and span two days in another.
            if (event.allDay) {
                if (s.toLocalDate() == e.toLocalDate()) {
                    dateFmt.format(s)
                } else {
                    "${dateFmt.format(s)} – ${dateFmt.format(e)}"
                }
            } else {
                // A timed event on one day prints the date once and then both times. Across days,
                // each end gets its own date and time.
                if (s.toLocalDate() == e.toLocalDate()) {
                    "${dateFmt.format(s)}, ${timeFmt.format(s)} – ${timeFmt.format(e)}"
                } else {
                    "${dateFmt.format(s)} ${timeFmt.format(s)} – ${dateFmt.format(e)} ${timeFmt.format(e)}"
                }
            }
        } catch (ignored: Exception) {
            ""
        }
        AppText(text = dateTimeString, color = AppColors.current.secondary, style = AppTypography.current.body)

        // Prints the status via string interpolation, using its toString.
        AppText(text = "Status: ${event.status}", color = AppColors.current.secondary, style = AppTypography.current.caption)
    }
}
