/*
 * Shows one scheduled event as a full-width card whose border and type label share one color,
 * taken from the event or, failing that, from its type. A tap and a long press go to separate
 * callbacks. The card lists the title, an optional time range and the customer and job names when
 * they are known. formatTimeRange turns two instant strings into local clock times for that line.
 * openEventDetail passes only the event's id on to a navigation callback.
 */
package app.schedule.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import room.schedule.ScheduleEventType

/**
 * combinedClickable is an experimental foundation API, so this opt-in is needed for the tap and
 * long-press handling below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EventCard(
    display: EventDisplay,
    showTimeRange: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    val event = display.event
    // An event without its own color uses its type's default color.
    val color = Color(event.color ?: ScheduleEventType.fromString(event.eventType).defaultColor)
    // The border uses the same resolved color as the type label at the end of the row, so the
    // frame and the label always match.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(onLongClick = onLongClick, onClick = onClick),
        border = BorderStroke(2.dp, color)
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight makes this column take all width the type label leaves, so long titles
            // and names are cut with an ellipsis rather than pushing the label off the card.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    event.title,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleSmall
                )
                // All-day cards pass false here, so only timed events show a clock range.
                if (showTimeRange) {
                    Text(
                        formatTimeRange(event.startDateTime, event.endDateTime),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // Each name line is drawn only when its name resolved; a null name leaves no blank
                // line.
                display.customerName?.let {
                    Text(
                        it,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                display.jobName?.let {
                    Text(
                        it,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            // fromString is called again here, so the label and the fallback color come from the
            // same type lookup.
            Text(
                ScheduleEventType.fromString(event.eventType).displayName,
                color = color,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

/**
 * Both strings are read as instants and shown as 12-hour local times in the device's zone, joined
 * by an en dash; for example 14:30Z to 15:00Z in a UTC+2 zone gives "4:30 PM – 5:00 PM".
 */
fun formatTimeRange(startIso: String, endIso: String): String {
    // Any string Instant.parse cannot read makes the whole result an empty string instead of
    // throwing, so the card shows an empty time line.
    return try {
        val zone = ZoneId.systemDefault()
        val formatter = DateTimeFormatter.ofPattern("h:mm a")
        val start = Instant.parse(startIso).atZone(zone).toLocalTime()
        val end = Instant.parse(endIso).atZone(zone).toLocalTime()
        formatter.format(start) + " \u2013 " + formatter.format(end)
    } catch (e: Exception) {
        ""
    }
}

/**
 * Only the event id crosses into navigation, so the detail screen has to load the rest itself.
 */
fun openEventDetail(display: EventDisplay, onOpenEventDetail: (String) -> Unit) {
    onOpenEventDetail(display.event.id)
}
