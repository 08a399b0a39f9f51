package app.repository

import room.AppDatabase

// What InvoiceRepo calls on the deposit and job repositories, under the names it uses.

suspend fun DepositRepository.availableBalance(accountId: String, jobId: String): Double =
    sumAvailableBalance(accountId, jobId)

suspend fun DepositRepository.applyToInvoice(
    accountId: String, jobId: String, purchaseId: String?, invoiceId: String?, kind: String, amount: Double,
): Double = applyDeposits(accountId, jobId, purchaseId, invoiceId, kind, amount)

suspend fun InvoiceSyncHelper.recomputeTotals(accountId: String, invoiceId: String) {
    recomputeAndSyncInvoice(accountId, invoiceId, this)
}

/** The job facts invoicing reads. */
class JobDataAccess(private val db: AppDatabase) {
    /** Whether a new invoice takes the job's deposits on its own: the account's deposit auto-apply setting. */
    suspend fun hasApplicableDeposits(accountId: String, jobId: String): Boolean =
        db.orgRatesDao().getCurrentOnce(accountId)?.depositAutoApply == true
}
