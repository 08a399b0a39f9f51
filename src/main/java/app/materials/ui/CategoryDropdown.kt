/*
 * Renders the body of an exposed dropdown box for picking a category. A read-only outlined field
 * showing label anchors and toggles a dropdown menu filled by CategoryMenuItems. Open or closed
 * state lives in expandedState, which the menu items also receive along with the unit, quantity,
 * price and category states. variant decides the guide anchor and the mode number passed to the
 * items.
 */
package app.materials.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.guide.guideAnchor
import app.materials.components.CategoryMenuItems

/**
 * Content of an exposed dropdown menu box: a read-only text field that anchors the menu,
 * followed by the menu itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
class CategoryDropdown(
    val label: String,
    val expandedState: MutableState<Boolean>,
    val unitState: MutableState<String>,
    val quantityState: MutableState<String>,
    val priceState: MutableState<String>,
    val categoryState: MutableState<String>,
    val variant: Int
) {

    /**
     * Must run inside ExposedDropdownMenuBox content, because the anchor modifier is only
     * available on the passed scope.
     */
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        // menuAnchor links the field to the box so the menu opens beneath it.
        var modifier = with(scope) { Modifier.menuAnchor() }.fillMaxWidth(1f)
        // Only variant 0 registers the field under this guide key.
        if (variant == 0) {
            modifier = modifier.guideAnchor("guide.material.form.category")
        }
        // Edits are ignored, so the text changes only through label.
        OutlinedTextField(
            value = label,
            onValueChange = { },
            modifier = modifier,
            readOnly = true,
            label = { Text("Category") },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value) }
        )
        val boolean = expandedState.value
        // Dismissing sets expandedState to false. The items get 1 for variant 0 and 2 for any
        // other variant.
        DropdownMenu(
            expanded = boolean,
            onDismissRequest = { expandedState.value = false },
            content = {
                CategoryMenuItems(
                    unitState,
                    quantityState,
                    priceState,
                    expandedState,
                    categoryState,
                    if (variant == 0) 1 else 2
                )
            }
        )
    }
}
