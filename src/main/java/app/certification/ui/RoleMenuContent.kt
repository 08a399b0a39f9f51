/*
 * Draws the body of an exposed dropdown box as an anchored text field and a menu. The caller's
 * expanded state is shared with the box. Picking any item calls onSelect and then closes the menu.
 * Variants 0 and 1 are read-only pickers labelled Role and Source, and any other value gives an
 * editable single-line unit field. The secondary constructor always picks the editable form.
 */
package app.certification.ui

import app.timeclock.ui.ResetClockStateAction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** Body of an exposed dropdown box: a text field anchored to a menu listing [roles]. [variant] picks the layout. */
class RoleMenuContent(
    private val title: String,
    private val expanded: MutableState<Boolean>,
    private val roles: List<String>,
    private val onSelect: (String) -> Unit,
    private val variant: Int,
) {
    /**
     * Parameters come in a different order, and the variant is fixed at 2, which falls to the else
     * branch.
     */
    constructor(
        title: String,
        onSelect: (String) -> Unit,
        roles: List<String>,
        expanded: MutableState<Boolean>,
    ) : this(title, expanded, roles, onSelect, 2)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        with(scope) {
            when (variant) {
                0 -> {
                    // The field is read-only, so the shown text changes only when the caller
                    // passes a new title after onSelect.
                    OutlinedTextField(
                        value = title,
                        onValueChange = {}, // ValueSelector 12, a no-op, in place
                        modifier = Modifier
                            .menuAnchor()
                            .fillMaxWidth(1.0f),
                        readOnly = true,
                        label = { Text("Role") },
                        trailingIcon = {
                            ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
                        },
                    )
                    val menuExpanded = expanded.value
                    // Remembered once with expanded and 28. Variant 1 closes the menu with an
                    // inline lambda instead.
                    val dismissAction = remember { ResetClockStateAction(expanded, 28) }
                    ExposedDropdownMenu(expanded = menuExpanded, onDismissRequest = { dismissAction() }) {
                        // Each item reports the role to the caller before collapsing the menu.
                        roles.forEach { role ->
                            DropdownMenuItem(
                                text = { Text(role) },
                                onClick = {
                                    onSelect(role)
                                    expanded.value = false
                                },
                            )
                        }
                    }
                }
                1 -> {
                    // This is the same layout as variant 0, but labelled "Source".
                    OutlinedTextField(
                        value = title,
                        onValueChange = {}, // UnaryLambdaHub 13, a no-op, in place
                        modifier = Modifier
                            .menuAnchor()
                            .fillMaxWidth(1.0f),
                        readOnly = true,
                        label = { Text("Source") },
                        trailingIcon = {
                            ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
                        },
                    )
                    val menuExpanded = expanded.value
                    // Dismissing, for example by tapping outside, just sets expanded to false.
                    val dismissAction = remember { { expanded.value = false } }
                    ExposedDropdownMenu(expanded = menuExpanded, onDismissRequest = dismissAction) {
                        roles.forEach { role ->
                            DropdownMenuItem(
                                text = { Text(role) },
                                onClick = {
                                    onSelect(role)
                                    expanded.value = false
                                },
                            )
                        }
                    }
                }
                else -> {
                    // Each keystroke sends the whole current text to onSelect and sets expanded to
                    // true, so typing reopens the suggestion menu.
                    OutlinedTextField(
                        value = title,
                        onValueChange = remember(onSelect) {
                            { value: String -> onSelect(value); expanded.value = true }
                        },
                        modifier = Modifier
                            .menuAnchor()
                            .fillMaxWidth(1.0f),
                        label = { Text("Unit (e.g. EA, BOX)") },
                        trailingIcon = {
                            ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
                        },
                        singleLine = true,
                    )
                    // With no roles, no menu is composed, so expanded can be true while the field
                    // acts as plain free text.
                    if (roles.isNotEmpty()) {
                        val menuExpanded = expanded.value
                        val dismissAction = remember { { expanded.value = false } }
                        // Picking a suggestion sends that role as the new value and closes the
                        // menu.
                        ExposedDropdownMenu(expanded = menuExpanded, onDismissRequest = dismissAction) {
                            roles.forEach { role ->
                                DropdownMenuItem(
                                    text = { Text(role) },
                                    onClick = {
                                        onSelect(role)
                                        expanded.value = false
                                    },
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
