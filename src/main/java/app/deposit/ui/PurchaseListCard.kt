/*
 * Renders a purchases card with a header and add button, one clickable row per purchase or a
 * placeholder when there are none, and a total line at the bottom. It holds no state of its own.
 * The caller supplies the list, the currency formatter and the total figure, and the card only
 * reports taps back through onAddPurchase and onOpenPurchase.
 */
package app.deposit.ui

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.text.NumberFormat
import room.finance.PurchaseEntity
import room.finance.itemName
import room.finance.vendor

@Composable
internal fun PurchaseListCard(
    purchases: List<PurchaseEntity>,
    onAddPurchase: () -> Unit,
    onOpenPurchase: (PurchaseEntity) -> Unit,
    currencyFormat: NumberFormat,
    totalProfit: Double,
    modifier: Modifier = Modifier
) {
    ElevatedCard(modifier = modifier) {
        // The outer column pads the content 16dp and keeps header, list, divider and total row
        // 12dp apart.
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the title all the width the button leaves, which pushes the
                // button to the right edge.
                Text("Purchases", style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
                Button(onClick = onAddPurchase) { Text("Add purchase") }
            }

            // With an empty list a single placeholder line replaces the inner column, while the
            // header and total row still render.
            if (purchases.isEmpty()) {
                Text("No purchases yet.", style = MaterialTheme.typography.bodyMedium)
            } else {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (p in purchases) {
                        // Each purchase gets its own clickable card, and the lambda captures that
                        // iteration's p so the callback receives the tapped entity.
                        ElevatedCard(
                            onClick = { onOpenPurchase(p) },
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Column(modifier = Modifier.fillMaxWidth().padding(10.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                                Text(p.itemName, style = MaterialTheme.typography.titleSmall)
                                // A null vendor prints as "-". The amount is the per-unit price,
                                // so 3 units at 2.50 show 2.50 rather than 7.50.
                                Text(
                                    "${p.vendor ?: "-"} - ${currencyFormat.format(p.unitCostPaid)}",
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                    }
                }
            }

            HorizontalDivider()
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text("Total", style = MaterialTheme.typography.titleMedium)
                // The figure is formatted with the same currencyFormat as the rows and shown
                // exactly as the caller passed it; nothing is summed here.
                Text(currencyFormat.format(totalProfit), style = MaterialTheme.typography.titleMedium)
            }
        }
    }
}
