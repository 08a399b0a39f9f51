/*
 * Shows the change order's money figures in one elevated card placed as a lazy list item. Three
 * rows (subtotal, tax, markup) each put a label on the left and an amount on the right. A divider
 * follows, then the materials total in a larger title style. Every amount goes through the
 * caller's NumberFormat, so the locale and currency come from whoever builds that formatter.
 */
package app.changeorders.ui

import android.icu.text.NumberFormat
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.pricing.ChangeOrderTotals

// Lazy list item showing the change order totals in a card.
@Composable
internal fun LazyItemScope.InvoiceSummaryContent(format: NumberFormat, totals: ChangeOrderTotals) {
    ElevatedCard {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // SpaceBetween puts the label at the start and the formatted amount at the end of each
            // full-width row.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text("Subtotal")
                Text(format.format(totals.materialsSubtotal))
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text("Tax")
                Text(format.format(totals.taxAmount))
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text("Markup")
                Text(format.format(totals.materialsMarkup))
            }
            // The divider sets the total apart from the rows above it; the total is read from
            // totals.materialsTotal, not added up here.
            HorizontalDivider()
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text("Materials total", style = MaterialTheme.typography.titleMedium)
                Text(format.format(totals.materialsTotal), style = MaterialTheme.typography.titleMedium)
            }
        }
    }
}
