/*
 * Shows three label-and-amount rows of figures computed elsewhere, each amount formatted by the
 * caller's NumberFormat.
 */
package app.changeorders.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.finance.summary.showLabeledText
import java.text.NumberFormat

/** Subtotal, tax at [taxRatePct] and total, in [format], as a card's content. */
@Composable
fun InvoiceTotalsRenderer(format: NumberFormat, base: Double, taxRatePct: Double, tax: Double, total: Double) {
    Column(Modifier.padding(14.dp)) {
        showLabeledText("Subtotal", format.format(base))
        // The rate is joined as a raw Double, not through the format, so 8.0 prints as "Tax
        // (8.0%)".
        showLabeledText("Tax (" + taxRatePct + "%)", format.format(tax))
        showLabeledText("Total", format.format(total))
    }
}
