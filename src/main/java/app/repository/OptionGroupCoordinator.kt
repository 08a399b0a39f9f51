/*
 * Removes option groups that no longer offer a real choice, and stores the user's pick in each
 * group. pruneOptionGroup counts a group's options in one of four tables, chosen by level (task or
 * not) and by whether changeOrderId is set. It calls softDeleteOptionGroup when fewer than two
 * options remain. For task groups it also removes material groups whose parent task line is gone.
 * softDeleteOptionGroup detaches the group's rows, then soft-deletes its selections and the group
 * itself, handing each changed row to an enqueue call along with the shared transactionRunner.
 */
package app.repository

import android.content.Context
import app.sync.SyncEngine
import com.example.ellevel.data.sync.RalvaTraOutboxPusher
import com.example.ellevel.data.sync.SyncOps
import java.time.Instant
import java.util.UUID
import room.AppDatabase
import room.changeorders.ChangeOrderMaterialLineDao
import room.changeorders.ChangeOrderTaskLineDao
import room.jobs.JobMaterialDao
import room.jobs.JobPricingItemDao
import room.optiongroups.OptionGroupDao
import room.optiongroups.OptionGroupSelectionDao
import room.optiongroups.OptionGroupSelectionEntity

class OptionGroupCoordinator(private val context: Context) {
    /**
     * Lazy, so the database is opened only when a member first needs it, and every DAO below comes
     * from this one instance.
     */
    val database: AppDatabase by lazy { AppDatabase.get(context) }
    private val optionGroupDao: OptionGroupDao by lazy { database.optionGroupDao() }
    private val optionGroupSelectionDao: OptionGroupSelectionDao by lazy { database.optionGroupSelectionDao() }
    private val jobPricingItemDao: JobPricingItemDao by lazy { database.jobPricingItemDao() }
    private val jobMaterialDao: JobMaterialDao by lazy { database.jobMaterialDao() }
    private val changeOrderTaskLineDao: ChangeOrderTaskLineDao by lazy { database.changeOrderTaskLineDao() }
    private val changeOrderMaterialLineDao: ChangeOrderMaterialLineDao by lazy { database.changeOrderMaterialLineDao() }
    /**
     * This single instance is passed to every enqueue call made by this coordinator.
     */
    val transactionRunner: SyncEngine by lazy { SyncEngine(context) }

    suspend fun pruneOptionGroup(jobId: String, optionGroupId: String) {
        // An unknown group returns early with nothing counted or changed.
        val group = optionGroupDao.getById(jobId, optionGroupId) ?: return
        val isChangeOrder = group.changeOrderId != null
        // Any groupLevel other than "task" is treated as material level.
        val isTaskLevel = group.groupLevel == "task"
        val optionCount = if (!isTaskLevel) {
            if (isChangeOrder) {
                changeOrderMaterialLineDao.countByOptionGroup(jobId, optionGroupId)
            } else {
                jobMaterialDao.countByOptionGroup(jobId, optionGroupId)
            }
        } else {
            if (!isChangeOrder) {
                jobPricingItemDao.countByOptionGroup(jobId, optionGroupId)
            } else {
                changeOrderTaskLineDao.countByOptionGroup(jobId, optionGroupId)
            }
        }
        // A group with fewer than two options is no longer a choice
        if (optionCount < 2) {
            // A count of 0 or 1 deletes the group, and a count of 2 keeps it.
            softDeleteOptionGroup(jobId, optionGroupId)
        }
        // Only task groups can be parents of material groups, so only they go on to check
        // children. This check still runs when the group was just deleted above.
        if (!isTaskLevel) return
        val allGroups = if (!isChangeOrder) {
            optionGroupDao.listForJobOnce(jobId, group.jobId)
        } else {
            // isChangeOrder means changeOrderId is non-null here, so the !! cannot throw.
            optionGroupDao.listForChangeOrderOnce(jobId, group.jobId, group.changeOrderId!!)
        }
        // Material groups whose parent task option is gone are removed as well
        allGroups
            .filter { it.groupLevel == "material" && it.parentTaskOptionId != null }
            .forEach { childGroup ->
                val parentId = childGroup.parentTaskOptionId ?: return@forEach
                // A parent counts as present only if its row exists, still has an optionGroupId
                // and has a null deletedAt. A task line cleared by softDeleteOptionGroup above has
                // a null optionGroupId, so its child material groups are deleted in this same
                // pass.
                val parentExists = if (isChangeOrder) {
                    changeOrderTaskLineDao.getById(jobId, parentId)
                        ?.takeIf { it.optionGroupId != null && it.deletedAt == null } != null
                } else {
                    jobPricingItemDao.getById(jobId, parentId)
                        ?.takeIf { it.optionGroupId != null && it.deletedAt == null } != null
                }
                if (!parentExists) {
                    softDeleteOptionGroup(jobId, childGroup.id)
                }
            }
    }

    suspend fun softDeleteOptionGroup(jobId: String, optionGroupId: String) {
        val group = optionGroupDao.getById(jobId, optionGroupId) ?: return
        // One timestamp is shared by every write in this call, so the detached rows, the
        // selections and the group all carry the same time.
        val now = Instant.now().toString()
        val isChangeOrder = group.changeOrderId != null
        if (group.groupLevel != "task") {
            if (isChangeOrder) {
                // Every active row of the job is loaded and then filtered in memory by group id.
                changeOrderMaterialLineDao.listAllActiveOnce(jobId)
                    .filter { it.optionGroupId == optionGroupId }
                    .forEach { item ->
                        changeOrderMaterialLineDao.clearOptionGroup(jobId, item.id, now)
                        // The copy is built from the row as it was read and nulls the same two
                        // fields the DAO cleared, so the enqueued row matches the stored one.
                        RalvaTraOutboxPusher.enqueueChangeOrderMaterialLine(
                            transactionRunner, jobId,
                            item.copy(updatedAt = now, optionGroupId = null, optionLabel = null)
                        )
                    }
            } else {
                jobMaterialDao.listAllActive(jobId)
                    .filter { it.optionGroupId == optionGroupId }
                    .forEach { item ->
                        jobMaterialDao.clearOptionGroup(jobId, item.id, now)
                        SyncOps.enqueueJobMaterialUpsert(
                            transactionRunner, jobId,
                            item.copy(updatedAt = now, optionGroupId = null, optionLabel = null)
                        )
                    }
            }
        } else {
            if (!isChangeOrder) {
                jobPricingItemDao.listAllActive(jobId)
                    .filter { it.optionGroupId == optionGroupId }
                    .forEach { item ->
                        jobPricingItemDao.clearOptionGroup(jobId, item.id, now)
                        // Task pricing items also lose their label within the group.
                        SyncOps.enqueueJobPricingItemUpsert(
                            transactionRunner, jobId,
                            item.copy(updatedAt = now, optionGroupId = null, optionLabel = null)
                        )
                    }
            } else {
                changeOrderTaskLineDao.listAllActiveOnce(jobId)
                    .filter { it.optionGroupId == optionGroupId }
                    .forEach { item ->
                        changeOrderTaskLineDao.clearOptionGroup(jobId, item.id, now)
                        RalvaTraOutboxPusher.enqueueChangeOrderTaskLine(
                            transactionRunner, jobId,
                            item.copy(updatedAt = now, optionGroupId = null, optionLabel = null)
                        )
                    }
            }
        }
        // Selections are removed before the group. The group is enqueued last, with both updatedAt
        // and deletedAt set to the same time.
        optionGroupSelectionDao.softDeleteByGroup(jobId, optionGroupId, now)
        optionGroupDao.softDelete(jobId, optionGroupId, now)
        RalvaTraOutboxPusher.enqueueOptionGroup(transactionRunner, jobId, group.copy(updatedAt = now, deletedAt = now))
    }

    /**
     * Each key is a group id. The pair's first value is the kind and its second is the chosen id.
     * A "task" pair sets only selectedTaskId, and any other kind sets only selectedMaterialId.
     * LinkedHashMap keeps the caller's order for the writes.
     */
    suspend fun saveGroupSelections(jobId: String, selections: LinkedHashMap<String, Pair<String, String>>) {
        val now = Instant.now().toString()
        selections.forEach { (optionGroupId, selected) ->
            val existing = optionGroupSelectionDao.getByGroupId(jobId, optionGroupId)
            // Reusing the existing id and createdAt makes the upsert overwrite that group's row. A
            // new UUID is used only when none exists.
            val entity = OptionGroupSelectionEntity(
                id = existing?.id ?: UUID.randomUUID().toString(),
                accountId = jobId,
                optionGroupId = optionGroupId,
                selectedTaskId = selected.second.takeIf { selected.first == "task" },
                selectedMaterialId = selected.second.takeIf { selected.first != "task" },
                selectedAt = now,
                selectedBy = null,
                createdAt = existing?.createdAt ?: now,
                updatedAt = now
            )
            optionGroupSelectionDao.upsert(entity)
            RalvaTraOutboxPusher.enqueueOptionGroupSelection(transactionRunner, jobId, entity)
        }
    }

    companion object {
        /**
         * The list holds exactly eight labels, so reading index 8 or higher throws.
         */
        val OPTION_LETTERS = listOf(
            "Option A", "Option B", "Option C", "Option D",
            "Option E", "Option F", "Option G", "Option H"
        )
    }
}
