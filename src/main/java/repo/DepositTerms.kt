package repo

import room.AppDatabase

/** How far the job's deposit requests are covered. */
enum class DepositMode { PENDING, RECEIVED }

/** The job's deposit figures an invoice states: asked for in all, and received so far. */
data class DepositTerms(val requiredAmount: Double, val mode: DepositMode, val collectedAmount: Double) {
    companion object {
        /** Null when the job has no deposits. */
        suspend fun loadForJob(accountId: String, jobId: String, db: AppDatabase): DepositTerms? {
            val deposits = db.depositDao().listForJob(accountId, jobId).filter { it.deletedAt == null }
            if (deposits.isEmpty()) return null
            val required = deposits.sumOf { it.requiredAmount }
            val collected = deposits.sumOf { it.receivedAmount }
            return DepositTerms(required, if (collected + 0.005 >= required) DepositMode.RECEIVED else DepositMode.PENDING, collected)
        }
    }
}
