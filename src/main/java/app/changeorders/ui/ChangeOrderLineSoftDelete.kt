package app.changeorders.ui

import app.sync.SyncEngine
import com.example.ellevel.data.sync.RalvaTraOutboxPusher
import room.changeorders.ChangeOrderMaterialLineDao
import room.changeorders.ChangeOrderMaterialLineEntity
import room.changeorders.ChangeOrderTaskLineDao
import room.changeorders.ChangeOrderTaskLineEntity

/**
 * Soft-delete a task line and its material lines for a change order, then enqueue the deletions for sync.
 */
suspend fun ChangeOrderLineSoftDelete(
    taskLineDao: ChangeOrderTaskLineDao,
    changeOrderIdValue: String,
    taskLine: ChangeOrderTaskLineEntity,
    companyId: String,
    materialLineDao: ChangeOrderMaterialLineDao,
    syncGateway: SyncEngine,
    materialLines: List<ChangeOrderMaterialLineEntity>
) {
    // Local soft delete (Room)
    taskLineDao.softDelete(changeOrderIdValue, taskLine.id, companyId)
    // This soft-deletes every material line under the task line in Room, whether or not it is in
    // materialLines. Only the lines passed in materialLines get a sync deletion below.
    materialLineDao.softDeleteForTaskLine(changeOrderIdValue, taskLine.id, companyId)

    // Enqueue the task line deletion
    syncGateway.enqueueGenericDelete(
        changeOrderId = changeOrderIdValue,
        table = "change_order_task_lines",
        rowId = taskLine.id,
        companyId = companyId
    )
    // Enqueue a deletion for each given material line
    materialLines.forEach { ml ->
        RalvaTraOutboxPusher.enqueueChangeOrderMaterialLineDeletion(
            backgroundPusher = syncGateway,
            changeOrderId = changeOrderIdValue,
            materialId = ml.id,
            companyId = companyId
        )
    }
}
