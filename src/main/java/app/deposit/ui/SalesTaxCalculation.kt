/*
 * Takes one snapshot of a job's purchases and writes the list and per-purchase and summed costs
 * into Compose state holders owned by the caller.
 */
package app.deposit.ui

import kotlinx.coroutines.flow.firstOrNull
import room.AppDatabase
import room.finance.PurchaseEntity

// Loads the job's purchases once and fills the payment form's state.
internal suspend fun SalesTaxCalculation(
    db: AppDatabase,
    ownerId: String,
    jobId: String,
    purchases: androidx.compose.runtime.MutableState<List<PurchaseEntity>>,
    salesTotal: androidx.compose.runtime.MutableState<Double>,
    purchaseTotals: androidx.compose.runtime.MutableState<Map<String, Double>>
) {
    // firstOrNull takes only the first emission and then stops collecting. A flow that ends
    // without emitting gives null, which becomes an empty list, so the totals become 0.0 and an
    // empty map.
    val p = db.purchaseDao().listForJob(ownerId, jobId).firstOrNull().orEmpty()
    purchases.value = p.filter { it.deletedAt == null && it.voidReason == null }
    salesTotal.value = p.sumOf { it.qty * it.unitCostPaid }
    // An id "a" with qty 2 and a cost of 5.0 maps to 10.0. If an id repeats, the last entry wins.
    purchaseTotals.value = p.associate { it.id to it.qty * it.unitCostPaid }
}
