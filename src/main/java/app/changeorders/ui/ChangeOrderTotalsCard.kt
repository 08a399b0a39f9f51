/*
 * Draws change-order totals in one of two layouts, chosen by the constructor used to build the
 * object. The (totals, formatter) order gives kind 0, which hands the labor figures and the grand
 * total to TotalsSummary. The (formatter, totals) order gives kind 1, a padded column of labor,
 * materials and total rows. Both layouts need a non-null formatter.
 */
package app.changeorders.ui

import app.pricing.ChangeOrderTotals

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import java.text.NumberFormat

// Kind 0 shows the totals summary as a list item; kind 1 is the content of the totals card.
class ChangeOrderTotalsCard private constructor(val kind: Int,
                                                val formatter: NumberFormat?,
                                                val totals: ChangeOrderTotals) {

    /**
     * Only the argument order tells the two public constructors apart, so swapping formatter and
     * totals silently switches the layout.
     */
    constructor(formatter: NumberFormat?, totals: ChangeOrderTotals) : this(1, formatter, totals)

    constructor(totals: ChangeOrderTotals, formatter: NumberFormat?) : this(0, formatter, totals)

    @Composable
    operator fun invoke(scope: Any) {
        if (kind == 0) {
            TotalsSummary(
                totals.laborSubtotal,
                totals.laborTax,
                totals.laborMarkup,
                totals.laborTotal,
                totals.grandTotal,
                formatter!!
            )
        } else {
            // The !! throws if no formatter was supplied; every row below formats through it.
            val format = formatter!!
            Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
                TotalRow("Labor", format.format(totals.laborSubtotal))
                TotalRow("Materials", format.format(totals.materialsTotal))
                // A small gap sets off the total row, which uses titleMedium instead of the
                // default row style.
                Spacer(modifier = Modifier.height(4.dp))
                TotalRow(
                    "Change Order Total",
                    format.format(totals.grandTotal),
                    MaterialTheme.typography.titleMedium
                )
            }
        }
    }
}
