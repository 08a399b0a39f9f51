/*
 * Draws one group of mutually exclusive priced options: a heading, then one radio row per option
 * showing the option's total plus the totals of its attached materials. Two variants use the same
 * layout over different row types: job pricing items with job materials, and change-order task
 * lines with change-order material lines. Neither keeps selection state. The caller passes the
 * chosen id, gets clicked ids through the callback, and must store the new id and recompose for
 * the radio to move. Items are shown as given, without filtering by group.
 */
package app.changeorders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.jobs.ui.formatCurrency
import app.pricing.computeMaterialLineTotals
import app.util.LineTotals
import room.changeorders.ChangeOrderMaterialLineEntity
import room.changeorders.ChangeOrderTaskLineEntity
import room.jobs.JobMaterialEntity
import room.jobs.JobPricingItemEntity
import room.optiongroups.OptionGroupEntity

/** Renders option group with radio button selection: task + all linked materials grouped together. Only one option can be selected. */
@Composable
fun ColumnScope.OptionGroupContent(
    group: OptionGroupEntity,
    items: List<JobPricingItemEntity>,
    materials: List<JobMaterialEntity>,
    markup: Double,
    taxRate: Double,
    selectedOptionId: String?,
    onOptionClick: (String) -> Unit
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(group.label, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        
        // For each option, effectiveTotal is the task total plus the sum of its material line
        // totals. These use the same markup and tax rate as the per-material lines listed below
        // it.
        items.forEach { pricingItem ->
            val effectiveTaskTotal = pricingItem.lineTotal ?: (pricingItem.qty * pricingItem.unitPrice)
            // Only materials linked to this item that carry no optionGroupId count. Materials with
            // a group id are left out of both the sum and the listed lines.
            val directLinkedMaterials = materials.filter { it.taskId == pricingItem.id && it.optionGroupId == null }
            val materialsTotal = directLinkedMaterials.sumOf { computeMaterialLineTotals(markup, taxRate, it).lineTotal }
            val effectiveTotal = effectiveTaskTotal + materialsTotal
            // Selection is a plain id comparison. A null selectedOptionId leaves every radio
            // unselected, and items sharing an id would all show selected.
            val isSelected = selectedOptionId == pricingItem.id
            
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = isSelected,
                    onClick = { onOptionClick(pricingItem.id) }
                )
                // The weight gives the label column the spare width, so the total stays at the
                // row's right edge.
                Column(modifier = Modifier.weight(1f)) {
                    // Falls back to the literal "Option" when optionLabel is null.
                    Text("${pricingItem.optionLabel ?: "Option"}: ${pricingItem.name}", style = MaterialTheme.typography.bodyMedium)
                    if (directLinkedMaterials.isNotEmpty()) {
                        directLinkedMaterials.forEach { material ->
                            val materialLine = computeMaterialLineTotals(markup, taxRate, material)
                            // The two leading spaces indent each material line under its option
                            // name.
                            Text("  + ${material.name} ($${formatCurrency(materialLine.lineTotal)})", style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
                Text("$${formatCurrency(effectiveTotal)}", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

@Composable
fun ColumnScope.OptionGroupContentOld(
    group: OptionGroupEntity,
    items: List<ChangeOrderTaskLineEntity>,
    materials: List<ChangeOrderMaterialLineEntity>,
    markup: Double,
    taxRate: Double,
    selectedOptionId: String?,
    onOptionClick: (String) -> Unit
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(group.label, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        
        items.forEach { task ->
            val taskMaterials = materials.filter { it.taskLineId == task.id }
            val materialsTotal = taskMaterials.sumOf { LineTotals.buildMaterialLine(it, markup, taxRate).lineTotal }
            // lineTotal is used directly here, with no qty times unitPrice fallback.
            val effectiveTaskTotal = task.lineTotal
            val effectiveTotal = effectiveTaskTotal + materialsTotal
            val isSelected = selectedOptionId == task.id
            
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = isSelected,
                    onClick = { onOptionClick(task.id) }
                )
                Column(modifier = Modifier.weight(1f)) {
                    Text("${task.optionLabel ?: "Option"}: ${task.name}", style = MaterialTheme.typography.bodyMedium)
                    if (taskMaterials.isNotEmpty()) {
                        taskMaterials.forEach { mat ->
                            val matLine = LineTotals.buildMaterialLine(mat, markup, taxRate)
                            Text("  + ${mat.name} ($${formatAmount(matLine.lineTotal)})", style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
                Text("$${formatAmount(effectiveTotal)}", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
