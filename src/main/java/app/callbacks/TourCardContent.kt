/*
 * Draws the body of a tour's picker card: a column with the title, an optional summary and a line
 * giving minutes and step count, and a check icon when the tour is done. Every color gets its
 * alpha replaced by the same value, so the whole card fades evenly.
 */
package app.callbacks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check

@Composable
fun ColumnScope.TourCardContent(
    tour: Tour,
    done: Boolean,
    alpha: Float,
) {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the row width the check icon doesn't use, which
        // keeps the icon at the right edge.
        Column(modifier = Modifier.weight(1f)) {
            // copy(alpha = alpha) replaces the theme color's alpha, so 0.5 draws every element at
            // half opacity.
            Text(
                text = tour.title,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = alpha),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
            // A blank summary skips both the text and its 4dp spacer, so no empty gap is left
            // under the title.
            if (!tour.summary.isBlank()) {
                Spacer(Modifier.height(4.dp))
                Text(
                    text = tour.summary,
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = alpha),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            Spacer(Modifier.height(6.dp))
            // For example, 5 minutes and three steps read "5 min · 3 steps", and the default of 0
            // minutes shows "0 min".
            Text(
                text = "${tour.minutes} min \u00b7 ${tour.steps.size} steps",
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = alpha),
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // The icon's content description is "Completed".
        if (done) {
            Icon(
                Icons.Filled.Check,
                "Completed",
                tint = MaterialTheme.colorScheme.primary.copy(alpha = alpha),
            )
        }
    }
}
