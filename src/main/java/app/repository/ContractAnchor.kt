package app.repository

import room.AppDatabase

// ── Contract anchor ──────────────────────────────────────────────
/**
 * Financial anchor: the total, the anchoring document kind and its reference.
 */
data class ContractAnchor(
    val total: Double,
    val kind: ContractKind,
    val billableTotal: Double,
    val workNotPerformed: Double,
    val refDocNumber: String?,
    val refCreatedAt: String?
) {
    /** The label the receipt states the contract under: its anchoring document's number. */
    val label: String? get() = refDocNumber

    companion object {
        /** The job's contract anchor: its approved work once locked, else its latest estimate. */
        suspend fun findJobAnchor(accountId: String, jobId: String, database: AppDatabase): ContractAnchor? =
            JobContractTotals.load(accountId, jobId, database)?.let {
                ContractAnchor(it.baseTotal, it.basis, it.contractTotal, it.changeOrdersTotal, it.snapshotLabel, it.lockedAt)
            }

        suspend fun load(accountId: String, jobId: String, database: AppDatabase): ContractAnchor? =
            findJobAnchor(accountId, jobId, database)
    }
}
