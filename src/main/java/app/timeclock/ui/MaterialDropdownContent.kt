/*
 * Builds the parts of a material picker: two bodies for an exposed dropdown menu, one with a fixed
 * leading entry and one without, plus a select-all header row for a lazy list. Menu entries pass
 * their clicks to DropdownOptionClick or DefaultOptionClick, together with onToggle, the current
 * id and the shared expanded state. The header passes its clicks to SelectAllClick with the shared
 * selection state.
 */
package app.timeclock.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import app.materials.SelectAllClick

// Content of the exposed dropdown menu: a fixed first entry followed by one entry per id.
@androidx.compose.runtime.Composable
fun ColumnScope.MaterialDropdownItems(
    all: List<Int>,
    onToggle: (Int) -> Unit,
    current: Int,
    expanded: MutableState<Boolean>,
) {
    // This entry always comes before the id entries. Its click builder gets a trailing 2, the id
    // entries here get 0, and those in MaterialDropdownOptions get 1.
    DropdownMenuItem(
        text = DefaultOptionText,
        onClick = DefaultOptionClick(onToggle, expanded, 2),
    )
    // There is one entry per id in list order, labelled with the id's decimal text. An empty list
    // leaves only the first entry.
    all.forEach { id ->
        DropdownMenuItem(
            text = { Text("$id") },
            onClick = DropdownOptionClick(onToggle, id, current, expanded, 0),
        )
    }
}

// Content of the exposed dropdown menu with one entry per id only.
@androidx.compose.runtime.Composable
fun ColumnScope.MaterialDropdownOptions(
    all: List<Int>,
    onToggle: (Int) -> Unit,
    current: Int,
    expanded: MutableState<Boolean>,
) {
    all.forEach { id ->
        DropdownMenuItem(
            text = { Text("$id") },
            onClick = DropdownOptionClick(onToggle, current, id, expanded, 1),
        )
    }
}

@androidx.compose.runtime.Composable
fun LazyItemScope.MaterialDropdownSummary(
    all: ArrayList<Int>,
    toggleState: ToggleableState,
    selectedCount: Int,
    selection: MutableState<*>,
) {
    Column {
        // clickable comes before padding, so the vertical padding is part of the touch area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = SelectAllClick(toggleState, all, selection, 0))
                .padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TriStateCheckbox(
                state = toggleState,
                onClick = SelectAllClick(toggleState, all, selection, 1),
            )
            Spacer(Modifier.width(8.dp))
            Text("All materials", modifier = Modifier.weight(1f))
            // The count is used as given and is not derived from all. With 3 selected out of 10
            // ids, it reads "3 of 10".
            Text(
                "$selectedCount of ${all.size}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        HorizontalDivider()
    }
}
