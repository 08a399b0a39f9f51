/*
 * A composable function object whose kind picks its role. Any non-zero kind draws a read-only
 * anchor field with the selected material's name and an ExposedDropdownMenu. That menu's content
 * is a second instance with kind 0, which emits one DropdownMenuItem per entity. The second
 * instance gets the states in shifted positions, so its fields do not hold the states of the same
 * names in the outer instance.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import room.materials.MaterialEntity

@OptIn(ExperimentalMaterial3Api::class)
class MaterialMenuContent(
    val entities: List<MaterialEntity>,
    val selectedId: MutableState<Any?>,
    val expandedState: MutableState<Any?>,
    val nameState: MutableState<Any?>,
    val notesState: MutableState<Any?>,
    val dropdownState: MutableState<Any?>,
    val materialState: MutableState<Any?>,
    val onSelected: MutableState<Any?>,
    val kind: Int,
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(p1: Any?) {
        // p1 is ignored for kind 0 but must be an ExposedDropdownMenuBoxScope for any other kind,
        // or the cast below throws.
        when (kind) {
            0 -> {
                // Because the constructor shifts the state arguments, in this instance
                // expandedState holds the outer nameState and onSelected holds the outer
                // expandedState.
                for (entity in entities) {
                    DropdownMenuItem(
                        text = { MaterialNameText(entity, 2) },
                        onClick = LaunchAction(
                            entity,
                            selectedId,
                            expandedState,
                            nameState,
                            notesState,
                            dropdownState,
                            materialState,
                            onSelected
                        ),
                    )
                }
            }
            else -> {
                val boxScope = p1 as ExposedDropdownMenuBoxScope
                // The lookup matches entity ids against selectedId; a null id or no match gives ""
                // through orEmpty.
                val selectedName = entities.firstOrNull { it.id == selectedId.value as String? }?.name.orEmpty()
                // With a no-op onValueChange and readOnly set, the field only displays a value.
                // menuAnchor ties the menu's position to this field.
                OutlinedTextField(
                    value = selectedName,
                    onValueChange = {},
                    modifier = with(boxScope) { Modifier.menuAnchor() }
                        .fillMaxWidth()
                        .testTag("guide.mat.item"),
                    readOnly = true,
                    label = MaterialFieldParts.label,
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value as Boolean) },
                )
                with(boxScope) {
                    // Dismissing the menu only sets the shared expanded state to false, which also
                    // flips the trailing icon.
                    ExposedDropdownMenu(
                        expanded = expandedState.value as Boolean,
                        onDismissRequest = { expandedState.value = false },
                        // The item list takes the expanded state as its last state.
                        content = MaterialMenuContent(
                            entities,
                            selectedId,
                            nameState,
                            notesState,
                            dropdownState,
                            materialState,
                            onSelected,
                            expandedState,
                            0
                        ),
                    )
                }
            }
        }
    }
}
