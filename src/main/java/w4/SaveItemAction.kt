/*
 * A click handler object that saves one pricing item off the main thread, then pushes the stored
 * row to sync. New items get created and updated stamps set to the same instant, with archive and
 * delete stamps cleared; existing items only get a new updated stamp.
 */
package w4

import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import room.pricing.PricingItemDao
import room.pricing.PricingItemEntity
import app.sync.SyncEngine
import com.example.ellevel.data.sync.SyncTransfer

class SaveItemAction(
    private val store: SyncEngine,
    private val itemId: String,
    private val scope: CoroutineScope,
    private val itemDao: PricingItemDao,
    private val item: PricingItemEntity,
    private val isNew: Boolean
) : () -> Unit {
    override fun invoke() {
        // The timestamp is taken at click time, before the coroutine starts, as an ISO-8601 UTC
        // string.
        val nowIso = Instant.now().toString()
        scope.launch(Dispatchers.IO) {
            if (isNew) {
                itemDao.upsert(
                    item.copy(
                        createdAt = nowIso,
                        updatedAt = nowIso,
                        archivedAt = null,
                        deletedAt = null
                    )
                )
                // The pushed row is the one read back by itemId after the upsert, so it reflects
                // what was stored; if the lookup returns null, the !! throws inside the coroutine.
                SyncTransfer.pushPricingItem(store, item.accountId, itemDao.getById(item.accountId, itemId)!!)
            } else {
                itemDao.upsert(item.copy(updatedAt = nowIso))
                SyncTransfer.pushPricingItem(store, item.accountId, itemDao.getById(item.accountId, itemId)!!)
            }
        }
    }
}
