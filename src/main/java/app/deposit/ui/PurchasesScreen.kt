/*
 * Observes a job's purchases from the Room database, hides deleted and voided rows, and sums their
 * cost with sales tax added on taxable items. The remaining list and that sum are then handed to
 * PurchaseListCard.
 */
package app.deposit.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import room.AppDatabase
import room.finance.PurchaseEntity
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.runBlocking

@Composable
fun PurchasesSection(
    ownerId: String,
    jobId: String,
    onAddPurchase: () -> Unit,
    onOpenPurchase: (PurchaseEntity) -> Unit,
    modifier: Modifier = Modifier
) {
    val ctx = LocalContext.current
    val db = remember { AppDatabase.get(ctx) }
    val currencyFormat = remember { NumberFormat.getCurrencyInstance(Locale.getDefault()) }
    val purchasesFlow = db.purchaseDao().listForJob(ownerId, jobId)
    // Until the flow emits, the list is empty, so the card shows its placeholder.
    val purchasesState = purchasesFlow.collectAsState(initial = emptyList<PurchaseEntity>())
    // Keyed on the emitted list, so the filter reruns only on a new emission; a row with either
    // deletedAt or voidReason set is hidden.
    val purchases = remember(purchasesState.value) { purchasesState.value.filterNot { it.deletedAt != null || it.voidReason != null } }
    val totalCost = remember(purchases) {
        purchases.sumOf {
            val cost = it.qty * it.unitCostPaid
            if (it.taxable) {
                // Taxable purchases add the current sales tax rate on top of the cost.
                runBlocking {
                    val rates = db.orgRatesDao().getCurrentOnce(ownerId)
                    val taxPct = rates?.salesTaxPct ?: 0.0
                    // With a cost of 200.0 and a rate of 8.0 percent, this gives 8*200/100 + 200 =
                    // 216.0. If there is no rates row, the percent is 0 and the cost is unchanged.
                    taxPct * cost / 100.0 + cost
                }
            } else {
                cost
            }
        }
    }
    PurchaseListCard(purchases, onAddPurchase, onOpenPurchase, currencyFormat, totalCost, modifier)
}
