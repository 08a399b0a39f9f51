package app.billing

import android.content.Context
import app.flow.LockOk
import app.flow.SupersessionChecker
import app.helpers.SyncHelper
import app.invoice3.DocId
import app.sync.SyncEngine
import com.example.ellevel.data.sync.SyncOps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import room.AppDatabase
import room.jobs.JobDao
import room.jobs.JobMaterialDao
import room.jobs.JobPricingItemDao

/**
 * Job persistence and sync operations for a tenant's jobs.
 */
class JobRepository(
    private val database: AppDatabase,
    internal val sync: SyncEngine
) {

    private val syncHelper = SyncHelper(database, sync)

    /**
     * The user has accepted a bid for this job: flip the status, lock the job
     * and queue the updated job for sync.
     */
    suspend fun acceptBid(tenantId: String, jobId: String, acceptedAt: String) {
        withContext(Dispatchers.IO) {
            markBidAccepted(tenantId, jobId, acceptedAt)
        }
    }

    internal val jobDao: JobDao = database.jobDao()
    internal val jobMaterialDao: JobMaterialDao = database.jobMaterialDao()
    internal val jobPricingItemDao: JobPricingItemDao = database.jobPricingItemDao()
    /** The database, as RalvaTraSnapshotter reads it. */
    internal val db: AppDatabase get() = database
    private val primaryDefaults = JobRepositoryDefaults.primaryList
    private val secondaryDefaults = JobRepositoryDefaults.secondaryList

    /**
     * Syncs job I/O for the job, then reports whether its latest estimate is still current.
     */
    suspend fun syncJobIo(context: Context, tenantId: String, jobId: String, bustCache: Boolean = false) = withContext(Dispatchers.IO) {
        sync.syncJobIo(tenantId, jobId, bustCache)
        // This runs after the sync, so the lock state reflects the freshly synced outbox.
        estimateLockState(context, tenantId, jobId)
    }

    /**
     * Pushes the job's local I/O through the sync engine.
     */
    suspend fun pushJobIo(context: Context, tenantId: String, jobId: String, bustCache: Boolean = false) = withContext(Dispatchers.IO) {
        sync.pushJobIo(tenantId, jobId, bustCache)
    }

    /**
     * Counts the job's option groups that still have no selection. Material-level
     * groups with a parent task option only count once that option is selected.
     */
    suspend fun countAvailableOptions(tenantId: String, jobId: String): Int {
        val optionGroupDao = database.optionGroupDao()
        val selectionDao = database.optionGroupSelectionDao()
        val groups = optionGroupDao.listForJobOnce(tenantId, jobId)
        // With no groups there is nothing to count, so the selection lookup is skipped.
        if (groups.isEmpty()) return 0

        val selections = selectionDao.getByGroupIds(tenantId, groups.map { it.id })
        val answeredGroupIds = selections.map { it.optionGroupId }.toSet()
        val selectedTaskIds = selections.mapNotNull { it.selectedTaskId }.toSet()

        return groups.count { group ->
            val parentTaskOptionId = group.parentTaskOptionId
            // A group counts only while unanswered, and a material-level group with a parent task
            // option counts only once that option is among the selected task ids. For example,
            // three unanswered groups (one task-level, one material-level with a selected parent,
            // one material-level with an unselected parent) give 2.
            group.id !in answeredGroupIds &&
                (group.groupLevel != "material" || parentTaskOptionId == null || parentTaskOptionId in selectedTaskIds)
        }
    }

    /**
     * Queues the job's approved pricing items and materials for sync; runs even if the caller is cancelled.
     */
    suspend fun finalizeSync(tenantId: String, jobId: String) {
        // This keeps queueing to the end, so a cancelled caller cannot leave only some approved
        // items queued.
        withContext(NonCancellable) {
            pushApprovedItems(tenantId, jobId)
        }
    }

    /** Sets the job's status as picked on its detail screen and queues the job for sync. */
    suspend fun setStatus(tenantId: String, jobId: String, status: String) {
        jobDao.updateStatusScoped(tenantId, jobId, status, sync.clock())
        val job = jobDao.getByIdScoped(tenantId, jobId) ?: return
        SyncOps.enqueueJobUpsert(sync, tenantId, job)
    }

    private suspend fun markBidAccepted(tenantId: String, jobId: String, acceptedAt: String) {
        // Status and lock are written before the job is read back, so the queued upsert carries
        // both changes. If the row is missing afterwards, nothing is queued.
        jobDao.updateStatusScoped(tenantId, jobId, "Bid Accepted", acceptedAt)
        jobDao.lockScoped(tenantId, jobId, acceptedAt)
        val job = jobDao.getByIdScoped(tenantId, jobId) ?: return
        SyncOps.enqueueJobUpsert(sync, tenantId, job)
    }

    private suspend fun pushApprovedItems(tenantId: String, jobId: String) {
        // first() takes a single snapshot of the active list. Rows without approvedAt are never
        // queued.
        val pricingItems = jobPricingItemDao.listByJobActive(tenantId, jobId).first().filter { it.approvedAt != null }
        for (item in pricingItems) {
            SyncOps.enqueueJobPricingItemUpsert(sync, tenantId, item)
        }
        val materials = jobMaterialDao.listByJobActive(tenantId, jobId).first().filter { it.approvedAt != null }
        for (material in materials) {
            SyncOps.enqueueJobMaterialUpsert(sync, tenantId, material)
        }
    }

    /**
     * Looks up the latest estimate ("EST") in the outbox; without one the job counts as unlocked,
     * otherwise the estimate's document is checked for supersession.
     */
    private suspend fun estimateLockState(context: Context, tenantId: String, jobId: String): Any {
        val outboxDatabase = AppDatabase.get(context)
        SyncEngine(outboxDatabase)
        // If the outbox has no "EST" entry, the job reports LockOk.
        val entry = outboxDatabase.outboxDao().findLatestByJobAndType(tenantId, jobId, "EST") ?: return LockOk
        return SupersessionChecker.checkSuperseded(database, tenantId, DocId(entry.revision, "EST", entry.docNumber))
    }
}
