/*
 * Renders a stateless calendar header: a centered title above a row of four view-mode filter chips
 * and a Today button. The caller owns the current mode. Each chip is selected only when viewMode
 * equals its key, and a tap only reports that key through onViewModeChanged, so the highlight
 * moves only after the caller recomposes with the new value.
 */
package app.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Calendar header: centered range title, then the view-mode chips
// (year/month/week/day) and a "today" button on one row.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun drawCalendarHeader(
    viewMode: String,
    onViewModeChanged: (String) -> Unit,
    displayTitle: String,
    onToday: () -> Unit
) {
    Column {
        Text(
            text = displayTitle,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )

        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The chips sit in their own inner row, so SpaceBetween on the outer row treats them
            // as one item at the start and pushes Today to the end.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Matching is exact and case-sensitive, so "Month" or any unknown key leaves every
                // chip unselected. Tapping a chip that is already selected still fires the
                // callback with the same key.
                FilterChip(
                    selected = viewMode == "year",
                    onClick = { onViewModeChanged("year") },
                    label = { Text("Year") }
                )
                FilterChip(
                    selected = viewMode == "month",
                    onClick = { onViewModeChanged("month") },
                    label = { Text("Month") }
                )
                FilterChip(
                    selected = viewMode == "week",
                    onClick = { onViewModeChanged("week") },
                    label = { Text("Week") }
                )
                FilterChip(
                    selected = viewMode == "day",
                    onClick = { onViewModeChanged("day") },
                    label = { Text("Day") }
                )
            }
            // Today goes straight to the caller, and the header keeps no date of its own.
            TextButton(onClick = onToday) {
                Text("Today")
            }
        }
    }
}
