/*
 * Shows one material line as a row: a weighted column with the name and a "qty @ unit cost / unit
 * • tax" summary, then the line total, then a delete button when editable. The caller passes in
 * the total already computed, so the row itself only formats values.
 */
package app.changeorders.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import room.changeorders.ChangeOrderMaterialLineEntity
import room.jobs.JobMaterialEntity
import java.text.NumberFormat

/**
 * kind 0 means line is a ChangeOrderMaterialLineEntity, and any other value means a
 * JobMaterialEntity. The cast is unchecked, so a kind that doesn't match the object throws
 * ClassCastException.
 */
@Composable
fun ColumnScope.MaterialLineRow(
    kind: Int,
    line: Any,
    fmt: NumberFormat,
    total: Double,
    readOnly: Boolean,
    onDelete: () -> Unit
) {
    Row(
        Modifier.fillMaxWidth().padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) makes this column take all the width left over, which pushes the total and
        // the delete button to the right edge.
        Column(Modifier.weight(1f)) {
            val name: String
            val unit: String
            val unitCost: Double
            val qty: Double
            val taxable: Boolean
            val noTaxMark: String

            if (kind == 0) {
                val e = line as ChangeOrderMaterialLineEntity
                name = e.name
                unit = e.unit
                // Uses unitCost, then unitPrice if that is null, then 0.0 if both are null.
                unitCost = e.unitCost ?: e.unitPrice ?: 0.0
                qty = e.qty
                taxable = e.taxable
                noTaxMark = "\u2013"
            } else {
                val e = line as JobMaterialEntity
                name = e.name
                // A blank unit on a job material shows as "ea". A change order line shows its unit
                // exactly as stored, even when it is blank.
                unit = if (e.unit.isBlank()) "ea" else e.unit
                unitCost = e.unitCost ?: e.unitPrice ?: 0.0
                qty = e.qty
                taxable = e.taxable
                // Non-taxable job materials are marked with an em dash, while change order lines
                // use an en dash.
                noTaxMark = "\u2014"
            }

            Text(name, style = MaterialTheme.typography.titleLarge)

            // Whole quantities are shown without decimals
            val qtyStr = if (qty % 1.0 == 0.0) qty.toInt().toString() else String.format("%.2f", qty)

            val taxMark = if (taxable) "Taxable" else noTaxMark
            // For example, qty 2.5 with a unit cost of 4 and a taxable line gives "2.50 @ $4.00 /
            // ea • Taxable" under a US currency formatter.
            Text(
                "$qtyStr @ ${fmt.format(unitCost)} / $unit \u2022 $taxMark",
                style = MaterialTheme.typography.bodyMedium
            )
        }

        Text(fmt.format(total), style = MaterialTheme.typography.titleMedium)

        if (!readOnly) {
            // Tapping only calls onDelete. Removing the line is up to the caller.
            IconButton(onClick = onDelete) { Icon(painter = painterResource(id = android.R.drawable.ic_menu_delete), contentDescription = null) }
        }
    }
}
