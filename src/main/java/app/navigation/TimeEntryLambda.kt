/*
 * Renders the composable content for one time entry, choosing the layout by caseIndex: index 0
 * draws one label naming the category to switch to, and every other index draws a padded
 * full-width column summarising the entry. The three invoke parameters are ignored, so all content
 * comes from the captured entity.
 */
package app.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.jobs.ui.TaskPricingScreen
import functions.ComposableFunction3
import room.time.TimeEntryEntity

class TimeEntryLambda(
    val entity: TimeEntryEntity,
    val caseIndex: Int,
) : ComposableFunction3<Any?, Any?, Any?, kotlin.Unit> {
    @Composable
    override operator fun invoke(p0: Any?, p1: Any?, p2: Any?) {
        when (caseIndex) {
            // Only a category of exactly "work" offers Talk; any other value, including unknown
            // ones, offers Work.
            0 -> Text(text = if (entity.category == "work") "Switch to Talk" else "Switch to Work")
            else -> {
            Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
            val category = entity.category
            val durationSec = entity.durationSec
            // Duration (or "Active" while running) followed by the category label
            val stringOf = (if (durationSec != null) TaskPricingScreen.formatHoursMinutes(durationSec.toLong())
                else "Active") +
                " • " +
                (if (category == "talk") "Talk" else "Work")
            Text(stringOf, style = MaterialTheme.typography.titleMedium)
            Text(DateFormatter.format(entity.startedAt), style = MaterialTheme.typography.bodySmall)
            val endedAt = entity.endedAt
            // The end time row appears only once the entry has ended, so a running entry shows
            // just its start.
            if (endedAt != null) {
                Text(DateFormatter.format(endedAt), style = MaterialTheme.typography.bodySmall)
            }
            var note = entity.note
            // A blank note is treated as absent, so no empty text row is drawn.
            if (note == null || note.isBlank()) {
                note = null
            }
            if (note != null) {
                Text(text = note, style = MaterialTheme.typography.bodyMedium)
            }
            }
        }
        }
    }
}
