package app.billing

import com.example.ellevel.data.sync.enqueueJobUpsert
import java.time.Instant

/**
 * Updates job status without creating an RalvaTraSnapshot.
 *
 * The "Bid Accepted" status is rejected here; use approveAllAndLock() or lockEstimate() for it.
 */
class JobStatusUpdater(
    private val repository: JobRepository,
    private val newStatus: String,
    private val companyId: String,
    private val jobId: String
) {
    /**
     * Sets the new status, then enqueues the updated job for sync. If the job is not found after
     * the update, nothing is enqueued.
     */
    suspend fun updateStatus() {
        // Throws IllegalArgumentException before any write, so "Bid Accepted" never reaches the
        // job row from here.
        require(newStatus != "Bid Accepted") {
            "Use approveAllAndLock()/lockEstimate() for 'Bid Accepted' status"
        }

        val now = Instant.now().toString()

        // 1) Update job status
        repository.jobDao.updateStatusScoped(
            companyId = companyId,
            jobId = jobId,
            status = newStatus,
            updatedAt = now
        )

        // 2) Sync job entity change
        repository.jobDao.getByIdScoped(companyId, jobId)?.let { job ->
            repository.sync.enqueueJobUpsert(companyId, job)
        }
    }
}

/**
 * Runs the repository's three-argument job action.
 */
class JobActionRunner(
    private val repository: JobRepository,
    private val firstArg: String,
    private val secondArg: String,
    private val thirdArg: String
) {
    /**
     * The three arguments are passed through to the repository in the order given.
     */
    suspend fun run() {
        repository.performJobAction(firstArg, secondArg, thirdArg)
    }
}
