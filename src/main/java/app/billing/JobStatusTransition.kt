package app.billing

import app.repository.JobRepository
import app.sync.SyncEngine
import com.example.ellevel.data.sync.SyncOps
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sets the job's status and queues the job for sync. */
private suspend fun JobRepository.refreshJob(jobId: String, orgId: String, status: String) {
    jobDao.updateStatusScoped(orgId, jobId, status, Instant.now().toString())
    jobDao.getByIdScoped(orgId, jobId)?.let { SyncOps.enqueueJobUpsert(SyncEngine(db), orgId, it) }
}

/** Closes out a job: a "Work Complete" job flips to "Closed". No-op for any other status. */
suspend fun JobRepository.closeWorkCompleteJob(jobId: String, orgId: String) {
    // A job not found under this org returns without change, the same as a job in any other
    // status.
    val before = jobDao.getByIdScoped(orgId, jobId) ?: return
    // Status match is exact string equality, so repeating the call after the flip does nothing.
    if (before.status == "Work Complete") {
        refreshJob(jobId, orgId, "Closed")
    }
}

/**
 * Advances a single job that was just accepted from a bid to "Work Complete".
 * No-op when the job isn't "Bid Accepted".
 */
suspend fun JobRepository.advanceAcceptedJob(jobId: String, orgId: String) {
    val before = jobDao.getByIdScoped(orgId, jobId) ?: return
    if (before.status == "Bid Accepted") {
        refreshJob(jobId, orgId, "Work Complete")
    }
}

/** Flips a single job from "Bid in Progress" to "Bid Sent". */
suspend fun JobRepository.advanceBidInProgress(jobId: String, orgId: String) {
    val before = jobDao.getByIdScoped(orgId, jobId) ?: return
    if (before.status == "Bid in Progress") {
        refreshJob(jobId, orgId, "Bid Sent")
    }
}

/** IO-side twin of [advanceAcceptedJob]. */
suspend fun JobRepository.advanceAcceptedJobInIo(jobId: String, orgId: String) =
    withContext(Dispatchers.IO) {
        // return@withContext leaves only the IO block; the lookup and refresh both run on
        // Dispatchers.IO.
        val before = jobDao.getByIdScoped(orgId, jobId) ?: return@withContext
        if (before.status == "Bid Accepted") refreshJob(jobId, orgId, "Work Complete")
    }

/** IO-side twin of [closeWorkCompleteJob]. */
suspend fun JobRepository.closeWorkCompleteJobInIo(jobId: String, orgId: String) =
    withContext(Dispatchers.IO) {
        val before = jobDao.getByIdScoped(orgId, jobId) ?: return@withContext
        if (before.status == "Work Complete") refreshJob(jobId, orgId, "Closed")
    }
