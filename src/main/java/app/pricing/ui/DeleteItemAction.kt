/*
 * Builds a click handler that archives one pricing item in the local database and then queues a
 * matching archive action for sync, both on the IO dispatcher.
 */
package app.pricing.ui

import app.sync.SyncEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import room.pricing.PricingItemDao
import room.pricing.PricingItemEntity

internal fun DeleteItemAction(
    query: String,
    scope: CoroutineScope,
    dao: PricingItemDao,
    item: PricingItemEntity?,
    showArchived: Boolean,
    repository: SyncEngine
): () -> Unit {
    return {
        // One timestamp is taken per click, so the local row and the sync body carry the same
        // update time; a null item or id does nothing.
        val now = nowIso()
        item?.id?.let { id ->
            scope.launch(Dispatchers.IO) {
                dao.archive(accountId = item.accountId, id = id, updatedAt = now)
                repository.enqueue(
                    entityType = SyncType.PRICING_ITEM,
                    entityId = id,
                    action = "archive",
                    bodyJson = JSONObject()
                        .put("id", id)
                        .put("updatedAt", now)
                        .put("query", query)
                        .put("includedItemIds", JSONArray())
                        .toString()
                )
            }
        }
    }
}
