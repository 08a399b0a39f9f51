/*
 * Computes estimate subtotal, tax and total for a job's work order, preferring stored snapshot
 * totals over summing live estimate-phase items, and formats amounts for display.
 */
package app.finance.summary

import room.AppDatabase

suspend fun computeEstimateTotals(jobId: String, workOrderId: String, database: AppDatabase): Totals {
    val snapshotTotals = database.ralvaTraSnapshotDao().getTotalsForJob(jobId, workOrderId)
    if (snapshotTotals.snapshotCount > 0) {
        // The snapshot path reports zero tax and uses the agreed total, which need not equal the
        // subtotal.
        return Totals(snapshotTotals.laborSubtotal + snapshotTotals.materialsSubtotal, 0.0, snapshotTotals.agreedTotal)
    }
    val pricingItems = database.jobPricingItemDao().listByJobOnce(jobId, workOrderId)
    val materials = database.jobMaterialDao().listByJobOnce(jobId, workOrderId)
    val lineItems = buildList {
        pricingItems.filter { it.deletedAt == null && it.phase == "estimate" }.forEach { item ->
            add(TaxLine(item.lineTotal ?: item.qty * item.unitPrice, item.taxable))
        }
        materials.filter { it.deletedAt == null && it.phase == "estimate" }.forEach { material ->
            val unitPrice = material.unitPrice ?: material.unitCost ?: 0.0
            add(TaxLine(material.lineTotal ?: unitPrice * material.qty, material.taxable))
        }
    }
    val subtotal = lineItems.sumOf { it.amount }
    val liveRates = database.orgRatesDao().getCurrentOnce(jobId)
    val taxRate = (liveRates?.salesTaxPct ?: 0.0) / 100.0
    // Tax applies to taxable lines only: an 8.25% rate on 400 taxable out of 1000 gives 33, so the
    // total is 1033.
    val tax = taxRate * lineItems.filter { it.taxable }.sumOf { it.amount }
    return Totals(subtotal, tax, subtotal + tax)
}

fun formatCurrency(value: Double): String = String.format("%,.2f", value)
