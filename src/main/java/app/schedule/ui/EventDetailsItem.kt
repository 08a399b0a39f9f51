/*
 * Draws one section of an event's details inside a lazy list item. Mode 0 shows a "Notes" heading
 * with the notes text below it. Any other mode shows only the location, in the muted
 * onSurfaceVariant color. The matching field must be non-null for the chosen mode.
 */
package app.schedule.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import room.schedule.ScheduledEventEntity

class EventDetailsItem(
    private val event: ScheduledEventEntity,
    // 0 shows the notes section, any other value the location
    private val mode: Int
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        when (mode) {
            0 -> {
                Text(
                    text = "Notes",
                    style = MaterialTheme.typography.titleSmall
                )
                // The !! throws a NullPointerException when notes is null, so mode 0 may only be
                // used for events that have notes.
                val notes = event.notes!!
                Text(
                    text = notes,
                    modifier = Modifier
                        .padding(top = 4.dp),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            else -> {
                // The !! throws when location is null, so non-zero modes need an event with a
                // location.
                val location = event.location!!
                Text(
                    text = location,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
