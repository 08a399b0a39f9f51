/*
 * Soft-deletes the deposit ledger entries of one purchase within an account and, when a sync
 * engine is present, queues a remote delete for each entry that was active beforehand; it returns
 * the row count reported by the DAO.
 */
package app.repository

import app.sync.SyncEngine
import room.AppDatabase

class DepositLedgerRepository(
    private val database: AppDatabase,
    private val syncEngine: SyncEngine?
) {

    suspend fun softDeleteDepositLedger(accountId: String, purchaseId: String, deletedAtIso: String): Int {
        require(accountId.isNotBlank()) { "accountId cannot be blank." }
        require(purchaseId.isNotBlank()) { "purchaseId cannot be blank." }
        require(deletedAtIso.isNotBlank()) { "whenIso cannot be blank." }
        // Listed before the soft delete, since afterwards these rows no longer count as active and
        // could not be found for the pushed deletes.
        val ledgerIdsForPushDelete = database.depositLedgerDao()
            .listActiveIdsForPurchase(accountId = accountId, purchaseId = purchaseId)
        val rows = database.depositLedgerDao().softDeleteForPurchaseScoped(
            accountId = accountId,
            purchaseId = purchaseId,
            whenIso = deletedAtIso
        )
        val engine = syncEngine
        if (engine != null) {
            ledgerIdsForPushDelete.forEach { ledgerEntryId ->
                engine.enqueueGenericDelete(accountId, "deposit_ledger", ledgerEntryId, deletedAtIso)
            }
        }
        return rows
    }
}
