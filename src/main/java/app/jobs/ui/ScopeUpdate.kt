/*
 * Renders an estimate's materials as a card with three parts: a title row, the material rows, and
 * a totals footer. Material rows come in two passes: ungrouped materials first, then one
 * collapsible header per non-empty option group. Nothing is changed here directly. Tapping remove
 * stores the material in the caller's materialPendingRemoval state, and expand or collapse writes
 * into the caller's expandedGroups map, keyed by group id. Money totals arrive in cents and are
 * divided by 100 before currencyFormat formats them.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.pricing.EstimateTotals
import app.pricing.MaterialLineTotals
import app.ui4.OptionGroupHeader
import room.jobs.JobMaterialEntity
import room.optiongroups.OptionGroupEntity
import java.text.NumberFormat

/**
 * materialsState only decides between the rows and the empty placeholder. The rows themselves are
 * drawn from ungroupedMaterials and materialsByGroup.
 */
@Composable
fun ScopeUpdate(
    editable: Boolean,
    onEditScope: () -> Unit,
    materialsState: MutableState<List<JobMaterialEntity>>,
    ungroupedMaterials: List<JobMaterialEntity>,
    materialsByGroup: Map<OptionGroupEntity, List<JobMaterialEntity>>,
    lineTotals: Map<String, MaterialLineTotals>,
    currencyFormat: NumberFormat,
    onEditMaterial: (JobMaterialEntity) -> Unit,
    materialPendingRemoval: MutableState<JobMaterialEntity?>,
    expandedGroups: SnapshotStateMap<String, Boolean>,
    totals: EstimateTotals,
    showConstantsTotal: Boolean
) {
    ElevatedCard {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the title take the spare width, which pushes the button to the
                // end of the row.
                Text(
                    text = "Materials",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleLarge
                )

                // The button appears only while the card is read-only. The same editable flag goes
                // to every MaterialRow.
                if (!editable) {
                    Button(onClick = onEditScope) {
                        Text("Edit Scope")
                    }
                }
            }

            // If the list is empty, no groups are drawn, only the placeholder text.
            if (materialsState.value.isNotEmpty()) {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // A material with no entry in lineTotals shows a line total of 0.0.
                    ungroupedMaterials.forEach { material ->
                        val lineTotal = lineTotals[material.id]?.total ?: 0.0
                        // Because remember is keyed on the material, the same removal lambda is
                        // reused while that material is unchanged. A changed material gets a new
                        // lambda.
                        val onRemove = remember(material) { { materialPendingRemoval.value = material } }
                        MaterialRow(material, lineTotal, currencyFormat, editable, onEditMaterial, onRemove)
                    }
                    // Groups are drawn in the map's iteration order. A group with an empty list
                    // gets no header at all.
                    materialsByGroup.forEach { (group, materials) ->
                        if (materials.isNotEmpty()) {
                            // Groups start out expanded
                            val isExpanded: Boolean = expandedGroups.getOrPut(group.id) { true }
                            // Remembering onToggle on isExpanded means each tap writes the
                            // opposite of the value it was built with. For example, true writes
                            // false, recomposition builds a new lambda with false, and the next
                            // tap writes true.
                            OptionGroupHeader(
                                label = group.label,
                                expanded = isExpanded,
                                onToggle = remember(group, isExpanded) {
                                    { expandedGroups[group.id] = !isExpanded }
                                },
                                content = {
                                    materials.forEach { material ->
                                        val lineTotal = lineTotals[material.id]?.total ?: 0.0
                                        // Unlike the ungrouped rows, the removal lambda here is
                                        // built fresh on every composition.
                                        MaterialRow(
                                            material,
                                            lineTotal,
                                            currencyFormat,
                                            editable,
                                            onEditMaterial,
                                            { materialPendingRemoval.value = material }
                                        )
                                    }
                                }
                            )
                        }
                    }
                }
            } else {
                Text(
                    text = "No materials yet.",
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            HorizontalDivider()
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text("Subtotal")
                    // For example, subtotalCents 12345 becomes 123.45 before currencyFormat
                    // formats it.
                    Text(currencyFormat.format(totals.subtotalCents / 100.0))
                }
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text("Tax")
                    Text(currencyFormat.format(totals.taxCents / 100.0))
                }
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text("Markup")
                    Text(currencyFormat.format(totals.markupCents / 100.0))
                }
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    // Only the label changes with showConstantsTotal; the amount is always
                    // totals.totalCents.
                    Text(
                        if (showConstantsTotal) "Constants Total" else "Total",
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        currencyFormat.format(totals.totalCents / 100.0),
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            }
        }
    }
}
