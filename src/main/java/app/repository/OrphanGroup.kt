package app.repository

/**
 * Task and material line counts of one orphaned snapshot group of a job.
 */
data class OrphanGroup(
    val snapshotId: String,
    val jobId: String,
    val taskLineCount: Int,
    val materialLineCount: Int,
    val earliestCreatedAt: String?,
)
