/*
 * Shows one scheduled event as a row, with the title and start time on the left and the event type
 * label on the right in the caller's typeColor. The ColumnScope receiver means it is called from
 * inside a Column-based container such as a Card's content.
 */
package app.ui.customer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import room.schedule.ScheduleEventType
import room.schedule.ScheduledEventEntity

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

// Content of a Card showing one scheduled event.
@Composable
internal fun ColumnScope.ScheduleEventCard(
    event: ScheduledEventEntity,
    typeColor: Color
) {
    Row(
        modifier = Modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the text column take the free width, which pushes the type label to the
        // right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = event.title, style = MaterialTheme.typography.titleSmall)
            Text(
                text = if (event.allDay) "All day" else {
                    // startDateTime must be in ISO-8601 instant form, such as a UTC value ending
                    // in Z. It is converted to the device zone before formatting, and any parse or
                    // format failure shows empty text instead of throwing.
                    try {
                        DateTimeFormatter.ofPattern("MMM d, h:mm a").format(
                            Instant.parse(event.startDateTime).atZone(ZoneId.systemDefault())
                        )
                    } catch (e: Exception) {
                        ""
                    }
                },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The label comes from the ScheduleEventType that fromString maps the stored type string
        // to.
        Text(
            text = ScheduleEventType.fromString(event.eventType).displayName,
            color = typeColor,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
