package filter

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The document types the outbox can be filtered by. */
fun docTypeFilterOptions(): List<String> = listOf("EST", "ESTA", "CO", "COA", "INV", "DEP", "RCT")

/**
 * The outbox's filter: archived or active rows, and the document types shown (none selected shows
 * all). Types are matched and counted in lower case.
 */
@Composable
fun DocTypeFilterBar(
    options: List<String>,
    selected: Set<String>,
    onSelectedChange: (Set<String>) -> Unit,
    archived: Boolean,
    onArchivedChange: (Boolean) -> Unit,
    counts: Map<String, Int>,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        FilterChip(selected = archived, onClick = { onArchivedChange(!archived) }, label = { Text("Archived") })
        for (option in options) {
            val key = option.lowercase()
            val isSelected = key in selected
            FilterChip(
                selected = isSelected,
                onClick = { onSelectedChange(if (isSelected) selected - key else selected + key) },
                label = { Text("$option (${counts[key] ?: 0})") },
            )
        }
    }
}
