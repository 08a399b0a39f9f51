package app.archive

import app.sync.SyncEngine
import com.example.ellevel.data.sync.enqueueCustomerUpsert
import room.AppDatabase

/**
 * Archives and restores customers: the row's archivedAt is set or cleared and the changed row is
 * queued for sync. [onChanged] runs after each change.
 */
class CustomerArchiver(val database: AppDatabase, val syncEngine: SyncEngine, val onChanged: () -> Unit) {

    suspend fun archive(accountId: String, customerId: String) = setArchived(accountId, customerId, true)

    suspend fun unarchive(accountId: String, customerId: String) = setArchived(accountId, customerId, false)

    private suspend fun setArchived(accountId: String, customerId: String, archived: Boolean) {
        val dao = database.customerDao()
        val now = syncEngine.clock()
        dao.setArchive(accountId, customerId, if (archived) now else null, now)
        dao.getById(accountId, customerId)?.let { enqueueCustomerUpsert(syncEngine, accountId, it) }
        onChanged()
    }
}
