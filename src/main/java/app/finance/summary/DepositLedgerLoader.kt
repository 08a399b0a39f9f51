/*
 * Fills Compose state holders with a job name, deposit totals and a ledger list with running
 * balances. A null depositId covers every ledger entry of the job and takes its totals from the
 * job summary, while a deposit id narrows both entries and totals to that deposit. Entries are
 * then ordered by creation time, labeled, and mapped to display rows, and the list state is set
 * last.
 */
package app.finance.summary

import androidx.compose.runtime.MutableState
import app.repository.DepositRepository
import room.AppDatabase

suspend fun loadDepositLedger(
    database: AppDatabase,
    orgId: String,
    jobId: String,
    depositId: String?,
    repository: DepositRepository,
    jobNameLive: MutableState<String>,
    receivedLive: MutableState<Double>,
    requiredLive: MutableState<Double>,
    balanceLive: MutableState<Double>,
    ledgerLive: MutableState<List<LedgerDisplayEntry>>
) {
    val job = database.jobDao().getByIdScoped(orgId, jobId)
    val jobName = job?.jobName ?: ""
    jobNameLive.value = jobName

    // Get ledger entries
    val ledgerEntities =
        if (depositId == null) {
            val entries = database.depositLedgerDao().listForJobOnce(orgId, jobId)
            val totals = repository.getDepositSummary(orgId, jobId)
            receivedLive.value = totals.totalReceived
            // In this branch the summary's applied total feeds balanceLive and its remaining total
            // feeds requiredLive.
            balanceLive.value = totals.totalApplied
            requiredLive.value = totals.totalRemaining
            entries
        } else {
            val entries = database.depositLedgerDao().listForDepositOnce(orgId, depositId)
            val deposit = repository.getDeposit(orgId, depositId)
            val received = deposit?.receivedAmount ?: 0.0
            receivedLive.value = received
            val available = repository.getAvailableAmount(orgId, depositId)
            requiredLive.value = available
            // Balance is received minus available, floored at zero: received 500 and available 320
            // give 180, while available 600 gives 0.
            balanceLive.value = (received - available).coerceAtLeast(0.0)
            entries
        }

    // Map to running balance
    var running = 0.0
    // Entries are sorted oldest first so the running total accumulates in time order; for example
    // RECEIVED 500 then PURCHASE 120 yield rows with 500 then 380.
    val mapped = ledgerEntities.sortedBy { it.createdAt }.map { entry ->
        val isPositive =
            when (entry.applicationType) {
                "RECEIVED", "ADD_FUNDS" -> true
                else -> false
            }
        val label =
            when (entry.applicationType) {
                "REFUND" -> "Refund"
                "PURCHASE" -> {
                    val purchaseId = entry.purchaseId
                    if (purchaseId != null) {
                        // Each purchase entry triggers its own lookup, and a missing purchase
                        // falls back to the generic label.
                        database.purchaseDao().getByIdOnce(orgId, purchaseId)?.name ?: "Purchase"
                    } else {
                        "Purchase"
                    }
                }
                "INVOICE" -> {
                    val invoiceId = entry.invoiceId
                    if (invoiceId != null) {
                        "Invoice " + (database.invoiceDao().getByIdOnce(orgId, invoiceId)?.number ?: "")
                    } else {
                        "Invoice"
                    }
                }
                "ADD_FUNDS" -> "Additional payment"
                "RECEIVED" -> "Deposit received"
                "CANCEL" -> "Deposit cancelled"
                else -> entry.applicationType
            }
        // Only RECEIVED and ADD_FUNDS add; refunds, cancellations, purchases, invoices and unknown
        // types subtract.
        if (isPositive) {
            running += entry.appliedAmount
        } else {
            running -= entry.appliedAmount
        }
        LedgerDisplayEntry(
            entry.id,
            entry.createdAt,
            entry.applicationType,
            label,
            entry.appliedAmount,
            isPositive,
            running
        )
    }
    ledgerLive.value = mapped
}
