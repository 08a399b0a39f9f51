/*
 * Prices purchases for a job, posts that cost against the job's available deposit balance, totals
 * purchase spend with tax, and soft-deletes purchases. postPurchaseCost checks the balance through
 * DepositRepository, prices the purchase with computeBillableCost, then allocates that amount.
 * deletePurchase soft-deletes the purchase and its deposit-ledger rows through
 * DepositLedgerRepository, queues a sync delete when a SyncEngine is present, then recomputes each
 * non-void invoice of the purchase's job. Both repositories are built once from the same database
 * and sync engine.
 */
package app.repository

import app.sync.SyncEngine
import java.time.Instant
import androidx.room.withTransaction
import room.AppDatabase
import room.finance.PurchaseEntity

/**
 * Purchase costing, bill-up posting and purchase deletion for a job.
 */
class PurchaseCostCalculator(
    val database: AppDatabase,
    private val syncHook: SyncEngine? = null
) {
    private val db get() = database
    private val reversals = DepositLedgerRepository(db, syncHook)
    private val postings = DepositRepository(db, syncHook)

    // ==========================
    // Purchase -> cost calculation + bill-up posting
    // ==========================
    suspend fun postPurchaseCost(
        accountId: String,
        jobId: String,
        purchase: PurchaseEntity
    ): Double {
        require(accountId.isNotBlank()) { "accountId cannot be blank." }
        require(jobId.isNotBlank()) { "jobId cannot be blank." }

        // With no positive balance, nothing is priced or allocated and 0.0 is returned.
        if (postings.sumAvailableBalance(accountId, jobId) <= 0.0) return 0.0

        val allocatedCost = computeBillableCost(accountId, purchase)

        if (allocatedCost <= 0.0) return 0.0

        // The result is whatever allocatePayment reports. The posting is tied to the purchase
        // only, with a null invoiceId and kind "PURCHASE".
        return postings.allocatePayment(
            accountId = accountId,
            jobId = jobId,
            purchaseId = purchase.id,
            invoiceId = null,
            kind = "PURCHASE",
            amount = allocatedCost
        )
    }

    suspend fun sumPurchaseTotals(
        accountId: String,
        jobId: String,
        taxPct: Double
    ): ActualsValues {
        require(accountId.isNotBlank()) { "accountId cannot be blank." }
        require(jobId.isNotBlank()) { "jobId cannot be blank." }

        // A negative tax rate is clamped to zero, so VAT is never negative.
        val safeTaxPct = taxPct.coerceAtLeast(0.0)
        require(accountId.isNotBlank()) { "accountId cannot be blank." }
        require(jobId.isNotBlank()) { "jobId cannot be blank." }
        val base = db.purchaseDao().sumBaseForJob(accountId, jobId)
        require(accountId.isNotBlank()) { "accountId cannot be blank." }
        require(jobId.isNotBlank()) { "jobId cannot be blank." }
        val taxable = db.purchaseDao().sumTaxableBaseForJob(accountId, jobId)
        // For example, a taxable base of 200.0 at 8% gives 16.0.
        val vat = taxable * (safeTaxPct / 100.0)
        // The untaxed base sum may come back null and then counts as 0.0.
        return ActualsValues(base ?: 0.0, taxable, vat)
    }

    suspend fun computeBillableCost(
        accountId: String,
        purchase: PurchaseEntity
    ): Double {
        require(accountId.isNotBlank()) { "accountId cannot be blank." }

        val qty = purchase.qty.coerceAtLeast(0.0)
        if (qty <= 0.0) return 0.0

        // The approved line is used only when its id is non-blank and its row belongs to the same
        // account. Otherwise line is null and pricing falls to the purchase's own cost.
        val line = purchase.approvedLineId
            ?.takeIf { it.isNotBlank() }
            ?.let { id ->
                db.ralvaTraMaterialLineDao()
                    .getById(id)
                    ?.takeIf { it.accountId == accountId }
            }
        // A non-substituted approved purchase is billed at the quoted unit price. For example, qty
        // 3 at 12.5 gives 37.5.
        if (line != null && !purchase.isSubstitution) {
            val unitPrice = line.unitPrice.coerceAtLeast(0.0)
            return qty * unitPrice
        }
        val snap = db.ralvaTraSnapshotDao()
            .listForJobOnce(accountId, purchase.jobId)
            .maxByOrNull { it.createdAt }

        // Org rates are read only when the job has no snapshot. So if the newest snapshot has a
        // null tax or markup field, that value becomes 0.0 rather than the org rate.
        val rates = if (snap == null) {
            db.orgRatesDao().getCurrentOnce(accountId)
        } else null

        val salesTaxPct = (snap?.salesTaxPctUsed
            ?: rates?.salesTaxPct
            ?: 0.0).coerceAtLeast(0.0)

        val materialMarkupPct = (snap?.materialMarkupPctUsed
            ?: rates?.materialMarkupPct
            ?: 0.0).coerceAtLeast(0.0)

        val base =
            if (line != null) {
                val markupPct = line.markupPctUsed.coerceAtLeast(0.0)
                val taxRate = salesTaxPct
                val unitCostPaid = purchase.unitCostPaid.coerceAtLeast(0.0)
                // A line with zero quantity gives a quoted unit cost of 0.0. The minimum below
                // then makes the unit cost 0.0.
                val unitCostQuoted = if (line.qty > 0.0) {
                    line.baseSubtotal / line.qty
                } else {
                    0.0
                }

                // A substitution is billed at the lower of the paid and quoted unit cost. For
                // example, paid 10 against 40/5 quoted gives 8. At 5% tax on a taxable line that
                // is 8.4, and a 20% line markup makes 10.08 per unit.
                val safeLabour = minOf(unitCostPaid, unitCostQuoted).coerceAtLeast(0.0)

                val afterTax =
                    if (line.taxable) safeLabour + (safeLabour * (taxRate / 100.0))
                    else safeLabour

                (markupPct / 100.0) * afterTax + afterTax

            } else {
                // Without an approved line, the paid cost gets sales tax if the purchase is
                // taxable, then the material markup. For example, 10 at 5% tax and 10% markup
                // gives 11.55 per unit.
                val cost = purchase.unitCostPaid.coerceAtLeast(0.0)
                val afterTax =
                    if (purchase.taxable) cost + (cost * (salesTaxPct / 100.0))
                    else cost

                (materialMarkupPct / 100.0) * afterTax + afterTax
            }

        return qty * base
    }

    suspend fun deletePurchase(
        accountId: String,
        purchaseId: String,
        reason: String?
    ): Boolean {
        require(accountId.isNotBlank()) { "accountId cannot be blank." }
        require(purchaseId.isNotBlank()) { "purchaseId cannot be blank." }

        // An unknown purchase, or one outside this account, returns false without side effects.
        val existing = db.purchaseDao().getByIdScoped(accountId, purchaseId)
            ?: return false

        // Despite its name, deletedBy holds an ISO-8601 timestamp. The same value stamps the
        // purchase, the ledger rows and the sync delete.
        val deletedBy = Instant.now().toString()
        // A blank or whitespace-only reason is stored as null.
        val cleanReason = reason
            ?.trim()
            ?.takeIf { it.isNotBlank() }

        val rows = db.purchaseDao().softDeleteScoped(
            accountId = accountId,
            purchaseId = purchaseId,
            whenIso = deletedBy,
            voidReason = cleanReason
        )

        // If no row was updated, false is returned before any ledger, sync or invoice work.
        if (rows <= 0) return false

        // Soft-delete any deposit-ledger rows that referenced this purchase.
        reversals.softDeleteDepositLedger(
            accountId = accountId,
            purchaseId = purchaseId,
            deletedAtIso = deletedBy
        )

        syncHook?.enqueueGenericDelete(
            accountId = accountId,
            entityTable = "purchases",
            rowId = purchaseId,
            deletedAtIso = deletedBy
        )

        // Recompute affected invoices.
        val job = db.jobDao().getByIdScoped(
            accountId = accountId,
            id = existing.jobId
        )
        // Without a job or customer, the delete still counts as done, but no invoices are
        // recomputed.
        val customerId = job?.customerId ?: return true

        val affectedInvoices = db.invoiceDao()
            .listForCustomerOnce(accountId, customerId)
            .filter { it.jobId == existing.jobId && it.status != "VOID" }

        val invoiceSync = InvoiceSyncHelper(db, syncHook)

        // Each invoice is recomputed in its own transaction. A failure partway leaves the purchase
        // delete and earlier invoice updates in place.
        affectedInvoices.forEach { inv ->
            invoiceSync.db.withTransaction {
                recomputeAndSyncInvoice(
                    accountId = accountId,
                    invoiceId = inv.id,
                    invoiceSync = invoiceSync
                )
            }
        }

        return true
    }

    // The names the purchase screens call these by.
    suspend fun computeActuals(accountId: String, jobId: String, taxPct: Double) = sumPurchaseTotals(accountId, jobId, taxPct)

    /**
     * Voiding is the same soft-delete as deletePurchase.
     */
    suspend fun voidPurchase(accountId: String, purchaseId: String, reason: String?) = deletePurchase(accountId, purchaseId, reason)

    /** What the deposits applied to this purchase add up to. */
    suspend fun appliedDepositTotal(accountId: String, purchaseId: String): Double =
        db.depositLedgerDao().sumAppliedForPurchase(accountId, purchaseId)
}
