package app.jobs.ui

import app.sync.SyncEngine
import com.example.ellevel.data.sync.RalvaTraOutboxPusher
import java.time.Instant
import room.AppDatabase

/**
 * Marks a draft change order as sent once its document has gone out, and queues it for sync (as
 * SuspendBlockRunner kind 4 does for the job screens). A missing order, or one no longer a draft,
 * is left as it is.
 */
suspend fun markChangeOrderSent(database: AppDatabase, accountId: String, changeOrderId: String, sync: SyncEngine) {
    val changeOrder = database.changeOrderDao().getById(accountId, changeOrderId)
    if (changeOrder == null || changeOrder.status != "draft") return
    val sent = changeOrder.copy(status = "sent", updatedAt = Instant.now().toString())
    database.changeOrderDao().upsert(sent)
    RalvaTraOutboxPusher.enqueueChangeOrder(sync, accountId, sent)
}
