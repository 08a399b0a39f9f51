package app.repository

import room.AppDatabase

// Gaps of DepositRepository: its request outcome, its contract figures and names of the
// project's number allocator and payment-method wording.

/** What asking the customer for a deposit came to. */
sealed interface DepositRequestResult {
    object Sent : DepositRequestResult
    data class Blocked(val message: String) : DepositRequestResult
    data class Failed(val message: String) : DepositRequestResult
}

typealias DocNumberRepository = DocNumberAllocator

suspend fun DocNumberAllocator.nextNumber(accountId: String, type: String): Pair<String, Int> =
    nextNumberInTransaction(accountId, type)

/**
 * The next [type] number past the account's [floor] documents of that type (their count), so a
 * number never repeats one already used on this or a synced device.
 */
suspend fun DocNumberAllocator.nextNumber(
    accountId: String, type: String, maxAttempts: Int, floor: suspend () -> Int,
): Pair<String, Int> {
    val count = floor()
    return allocateUnusedNumber(accountId, type, maxAttempts) { number ->
        (number.substringAfterLast('-').toIntOrNull() ?: 0) <= count
    }
}

typealias PaymentMethods = PaymentMethodMapper

typealias DocNumberGenerator = DocNumberAllocator

/**
 * The job's contract figures a deposit document states: the approved work once the job is locked
 * (total agreed, less work not performed), else the latest estimate snapshot.
 */
data class JobContractTotals(
    val contractTotal: Double,
    val baseTotal: Double,
    val basis: ContractKind,
    val changeOrdersTotal: Double,
    val snapshotLabel: String?,
    val lockedAt: String?,
) {
    companion object {
        suspend fun load(accountId: String, jobId: String, db: AppDatabase): JobContractTotals? {
            val totals = db.ralvaTraSnapshotDao().getTotalsForJob(accountId, jobId)
            if (totals.snapshotCount > 0) {
                return JobContractTotals(
                    totals.billableTotal, totals.agreedTotal, ContractKind.CONTRACT, totals.skippedTotal,
                    totals.baselineDocNumber, totals.baselineCreatedAt,
                )
            }
            val estimate = db.estimateSnapshotDao().getLatestForJob(accountId, jobId) ?: return null
            return JobContractTotals(
                estimate.jobTotal, estimate.jobTotal, ContractKind.ESTIMATE, 0.0, estimate.docNumber, estimate.createdAt,
            )
        }
    }
}
