/*
 * Renders a category filter whose state lives in objects the caller passes in, so the screen and
 * this menu read and write the same values. MenuBox draws a chip labelled with the selected
 * category's name. The label falls back to "All categories" when the selected id is null or
 * matches no loaded category. Clicking the chip opens the menu by setting the shared expanded
 * flag. MenuItems lists the choices, and every item closes the menu; picking a category writes its
 * id into the selection state that the screen filters on.
 */
package w4

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.AssistChip
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import room.pricing.PricingCategoryEntity

/** Category filter chip with a dropdown listing the categories and the category actions. */
class PricingDropdownContent(
    private val expandedState: MutableState<Boolean>,
    private val categoriesState: State<List<PricingCategoryEntity>>,
    private val selectedCategoryState: MutableState<String?>,
    private val onEditCategory: () -> Unit,
    private val onDeleteCategory: () -> Unit
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ExposedDropdownMenuBoxScope.MenuBox() {
        // The label searches the current category list on every recomposition, so if the selected
        // category drops out of the list the chip shows "All categories" while the id stays set.
        AssistChip(
            onClick = { expandedState.value = true },
            label = {
                val selectedId = selectedCategoryState.value
                Text(categoriesState.value.firstOrNull { it.id == selectedId }?.name ?: "All categories")
            },
            leadingIcon = { Icon(Icons.Filled.FilterList, contentDescription = null) }
        )
        DropdownMenu(
            expanded = expandedState.value,
            onDismissRequest = { expandedState.value = false }
        ) {
            MenuItems()
        }
    }

    @Composable
    fun ColumnScope.MenuItems() {
        DropdownMenuItem(
            text = { Text("All categories") },
            onClick = {
                selectedCategoryState.value = null
                expandedState.value = false
            }
        )
        // The list is sorted fresh on each composition, for example "banana", "Apple" shows as
        // Apple then banana; sortedWith is stable, so names equal apart from case keep their list
        // order.
        for (category in categoriesState.value.sortedWith(CategoryNameComparator())) {
            DropdownMenuItem(
                text = { Text(category.name) },
                onClick = {
                    selectedCategoryState.value = category.id
                    expandedState.value = false
                }
            )
        }
        HorizontalDivider()
        // The menu is closed before the caller's callback runs, so the action starts with the menu
        // already dismissed.
        DropdownMenuItem(
            text = { Text("Edit categories") },
            onClick = {
                expandedState.value = false
                onEditCategory()
            }
        )
        DropdownMenuItem(
            text = { Text("Delete category") },
            onClick = {
                expandedState.value = false
                onDeleteCategory()
            }
        )
    }
}
