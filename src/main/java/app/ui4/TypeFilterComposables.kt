/*
 * Builds a filter control for document lists: a button whose title shows active or archived and
 * whose subtitle sums up the selected types, a dropdown holding the filter form, and a clear
 * button. The selected types and archived flag belong to the caller and change only through its
 * callbacks; the control keeps only whether the menu is open. Two private helpers style a
 * checkable menu item and a section heading.
 */
package app.ui4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callbacks.MenuContent
import app.invoice3.InvoiceRenderer
import app.timeclock.ui.CardVariantContent
import app.navigation.FormSectionContent

object TypeFilterComposables {
    /** Standard document type keys. */
    fun defaultDocTypes(): List<String> = buildList {
        // A new list is built on each call, always with these seven distinct keys in this order.
        add("EST")
        add("ESTA")
        add("CO")
        add("COA")
        add("INV")
        add("DEP")
        add("RCT")
    }

    /**
     * After each callback the caller must pass the new values back, or the button and menu keep
     * showing the old ones.
     */
    @Composable
    fun TypeFilter(
        typeOptions: List<String>,
        selectedTypes: Set<String>,
        onSelectedTypesChange: (Set<String>) -> Unit,
        showArchived: Boolean,
        onShowArchivedChange: (Boolean) -> Unit,
        typeLabelMap: Map<String, String>,
        modifier: Modifier = Modifier,
    ) {
        val statusLabel = if (showArchived) "Archived" else "Active"
        // An empty selection gives no subtitle; {"INV", "DEP"} gives "2 types".
        val typeSummary = when {
            selectedTypes.isEmpty() -> null
            // first() cannot fail because the size is exactly 1; the label comes from
            // InvoiceRenderer, not from typeLabelMap.
            selectedTypes.size == 1 -> InvoiceRenderer.getDocTypeLabel(selectedTypes.first())
            else -> "${selectedTypes.size} types"
        }

        // Starts closed and survives recomposition, but resets when the filter leaves the
        // composition.
        var showMenu by remember { mutableStateOf(value = false) }

        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            // The Box lets the menu anchor to the button.
            Box {
                // Main filter button
                OutlinedButton(
                    onClick = { showMenu = true },
                    content = {
                        CardVariantContent(title = statusLabel, subtitle = typeSummary)
                    }
                )
                // The button opens the menu, and here only a dismiss request closes it.
                DropdownMenu(
                    expanded = showMenu,
                    onDismissRequest = { showMenu = false },
                    content = {
                        FormSectionContent(
                            showArchived = showArchived,
                            onShowArchivedChange = onShowArchivedChange,
                            selectedTypes = selectedTypes,
                            onSelectedTypesChange = onSelectedTypesChange,
                            typeOptions = typeOptions,
                            typeLabelMap = typeLabelMap
                        )
                    }
                )
            }
            // Clearing sends an empty set and leaves showArchived as it is.
            if (selectedTypes.isNotEmpty()) {
                Spacer(modifier = Modifier.width(8.dp))
                IconButton(
                    onClick = { onSelectedTypesChange(emptySet()) },
                    content = { Icon(Icons.Filled.Close, contentDescription = null) }
                )
            }
        }
    }

    @Composable
    private fun FilterChip(label: String, selected: Boolean, onClick: () -> Unit) {
        // The leading icon slot is always passed, so unselected items keep the same text indent as
        // checked ones.
        DropdownMenuItem(
            text = { MenuContent(label = label) },
            onClick = onClick,
            leadingIcon = {
                if (selected) {
                    // With no content description, selection is shown only visually.
                    Icon(Icons.Filled.Check, contentDescription = null)
                }
            }
        )
    }

    @Composable
    private fun SectionTitle(text: String) {
        val typography = MaterialTheme.typography
        val colors = MaterialTheme.colorScheme
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            color = colors.onSurfaceVariant,
            style = typography.labelMedium,
        )
    }
}
