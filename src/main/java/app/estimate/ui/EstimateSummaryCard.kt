/*
 * Renders an estimate's summary: a title, four label-and-amount rows for labor, materials, sales
 * tax and markup, a divider, then an emphasized grand-total row. Every amount goes through the
 * caller's NumberFormat, so the currency symbol, grouping and rounding are set by the caller. The
 * card does no arithmetic: grandTotal is shown as passed in, not summed from the rows above it.
 */
package app.estimate.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.text.NumberFormat

/**
 * The summary card showing labor, materials, tax, markup, and grand total.
 */
@Composable
fun EstimateSummaryCard(
    format: NumberFormat,
    laborCost: Double,
    materialCost: Double,
    salesTax: Double,
    markupAmount: Double,
    grandTotalLabel: String,
    grandTotal: Double
) = Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
    Text(
        text = "Summary",
        style = MaterialTheme.typography.titleLarge
    )
    // fillMaxWidth with SpaceBetween puts the label at the left edge and the amount at the right
    // edge, so the amounts line up in a right-hand column.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(text = "Labor")
        Text(text = format.format(laborCost))
    }
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(text = "Materials")
        Text(text = format.format(materialCost))
    }
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(text = "Sales Tax")
        Text(text = format.format(salesTax))
    }
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(text = "Markup")
        Text(text = format.format(markupAmount))
    }
    // The divider separates the component rows from the total below it.
    HorizontalDivider()
    // The caption comes from grandTotalLabel, so callers choose its wording. Both texts use
    // titleMedium so the total stands out from the plain rows.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(
            text = grandTotalLabel,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = format.format(grandTotal),
            style = MaterialTheme.typography.titleMedium
        )
    }
}
