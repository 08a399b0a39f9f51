/*
 * Composables that draw a change order's line rows and its totals card. TotalsSummary stacks
 * TwoLineLabel rows for amounts the caller has already computed and formatted with the given
 * NumberFormat. MaterialLineItem turns one material line and its optional computed totals into the
 * title, details and amount strings that LineItemRow lays out in a Card. SectionHeader and
 * TotalRow are standalone text helpers. None of these functions compute or keep state.
 */
package app.changeorders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.pricing.ChangeOrderMaterialLineTotals
import room.changeorders.ChangeOrderMaterialLineEntity
import java.text.NumberFormat

// The rows and totals of a change order's lines (moved here from ChangeOrderComposables.kt, whose
// ChangeOrderDetail stays out of the build).

@Composable
fun TotalsSummary(
    laborCost: Double,
    materialsBaseCost: Double,
    materialsTax: Double,
    materialsMarkup: Double,
    totalCost: Double,
    formatter: NumberFormat
) {
    // The card adds nothing up; totalCost is shown exactly as passed, in a highlighted last row.
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("Totals", style = MaterialTheme.typography.titleSmall)
            TwoLineLabel("Labor", formatter.format(laborCost))
            TwoLineLabel("Materials (cost)", formatter.format(materialsBaseCost))
            TwoLineLabel("Materials markup", formatter.format(materialsMarkup))
            TwoLineLabel("Materials tax", formatter.format(materialsTax))
            TwoLineLabel("Change order total", formatter.format(totalCost), highlight = true)
        }
    }
}

@Composable
fun MaterialLineItem(
    entity: ChangeOrderMaterialLineEntity,
    totals: ChangeOrderMaterialLineTotals?,
    format: NumberFormat,
    modifier: Modifier = Modifier
) {
    val title = entity.name
    // The details text is built piece by piece: quantity, unit and base price first, then tax,
    // markup and measurement parts joined by " • ".
    val details = buildString {
        // The base price prefers unitCost, then unitPrice, then 0.0, so a line with neither still
        // shows a formatted zero.
        val base = entity.unitCost ?: entity.unitPrice ?: 0.0
        append("${entity.qty} ${entity.unit} @ ${format.format(base)}")
        if (entity.taxable) append(" • taxable")
        // The tax and markup amounts appear only when totals were computed for this line.
        totals?.let {
            append(" • tax ${format.format(it.taxAmount)}")
            append(" • markup ${format.format(it.markupAmount)}")
        }
        // A null or blank measurement summary adds nothing to the text.
        entity.measurementSummary?.takeIf { it.isNotBlank() }?.let { append(" • " + it) }
    }
    // The computed total wins over the line's stored total, and 0.0 is used when neither exists.
    val amount = totals?.lineTotal ?: (entity.lineTotal ?: 0.0)
    LineItemRow(
        title = title,
        details = details,
        amount = format.format(amount),
        modifier = modifier
    )
}

@Composable
fun TwoLineLabel(label: String, value: String, highlight: Boolean = false) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With highlight set, both the label and the value switch to titleMedium, so the row reads
        // as a total.
        Text(label, style = if (highlight) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyMedium)
        Text(value, style = if (highlight) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyMedium)
    }
}

@Composable
fun LineItemRow(title: String, details: String, amount: String, modifier: Modifier = Modifier) {
    Card(modifier = modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // The weighted column takes all the remaining width, which keeps the amount at its
            // natural size at the right edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.bodyMedium)
                // The details are dimmed to 70% of the surface colour's opacity.
                Text(details, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f))
            }
            Text(amount, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

@Composable
fun SectionHeader(title: String) {
    Text(
        title,
        modifier = Modifier.padding(horizontal = 4.dp),
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleMedium
    )
}

/** One label and amount of the change order totals card. */
@Composable
fun TotalRow(label: String, value: String, style: TextStyle = MaterialTheme.typography.bodyMedium) {
    // The same style applies to both texts, and it defaults to bodyMedium when none is passed.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, style = style)
        Text(value, style = style)
    }
}
