/*
 * Renders the body of an event card as a padded column with a small time label above the title.
 * The label is "All day" in the accent colour, or else the start time shown in the device's zone
 * and formatted with the supplied formatter; a start value that fails to parse leaves the label
 * blank instead of throwing.
 */
package app.schedule.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import room.schedule.ScheduledEventEntity

/**
 * Card content for a single scheduled event.
 */
class EventCardContent2(
    private val event: ScheduledEventEntity,
    private val accentColor: Color,
    private val timeFormatter: DateTimeFormatter,
) {
    @Composable
    operator fun invoke(card: ColumnScope) {
        Column(
            modifier = Modifier.padding(4.dp)
        ) {
            if (event.allDay) {
                Text(
                    "All day",
                    color = accentColor,
                    style = MaterialTheme.typography.labelSmall.copy(fontSize = 9.sp),
                )
            } else {
                // The start must be an ISO-8601 instant, so a value ending in T14:30:00Z shows as
                // 15:30 in a zone one hour ahead of UTC; any parse or format exception yields an
                // empty label.
                val timeText = try {
                    val startLocal = Instant.parse(event.startDateTime)
                        .atZone(ZoneId.systemDefault())
                        .toLocalTime()
                    timeFormatter.format(startLocal)
                } catch (_: Exception) {
                    ""
                }
                Text(
                    timeText,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall.copy(fontSize = 9.sp),
                )
            }

            // A title longer than two lines is cut with an ellipsis, which keeps the card's height
            // bounded.
            Text(
                event.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp),
            )
        }
    }
}
