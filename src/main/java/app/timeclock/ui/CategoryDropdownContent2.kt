/*
 * Draws a read-only category field with an attached exposed dropdown, inside an
 * ExposedDropdownMenuBox scope. The field shows the name of the category whose id matches the
 * caller's selected id. The menu offers a clearing entry followed by one entry per category.
 * Selection and expansion live in MutableState objects owned by the caller, so every menu click
 * writes back through them and then closes the menu.
 */
package app.timeclock.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import room.timeclock.TimeClockCategoryEntity

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExposedDropdownMenuBoxScope.CategoryDropdownMenu(
    selectedCategoryIdState: MutableState<String?>,
    expandedState: MutableState<Boolean>,
    categoriesState: State<List<TimeClockCategoryEntity>>
) {
    // Delegated property: assigning it in the click handlers writes straight into
    // selectedCategoryIdState, so the caller sees the new selection.
    var selectedCategoryId by selectedCategoryIdState
    val categories by categoriesState
    // A null id, or an id that matches no category in the list, falls back to the placeholder
    // text.
    val selectedCategoryName = categories.firstOrNull { it.id == selectedCategoryId }?.name ?: "No Category (optional)"
    OutlinedTextField(
        value = selectedCategoryName,
        onValueChange = {},
        modifier = Modifier.fillMaxWidth().menuAnchor(),
        readOnly = true,
        label = { Text("Category") },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value) }
    )
    var expanded by expandedState
    ExposedDropdownMenu(
        expanded = expanded,
        onDismissRequest = { expanded = false }
    ) {
        // Entry that clears the selection
        DropdownMenuItem(
            text = { Text("No Category") },
            onClick = {
                selectedCategoryId = null
                expanded = false
            }
        )
        // Items follow list order; an empty list leaves only the clearing entry.
        categories.forEach { category ->
            DropdownMenuItem(
                text = { Text(category.name) },
                onClick = {
                    selectedCategoryId = category.id
                    expanded = false
                }
            )
        }
    }
}
