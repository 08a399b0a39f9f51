/*
 * Suspending function that reads a job's progress entries from the DAO and feeds them, through
 * StateListCollector, into the given Compose state.
 */
package app.ralvatra

import androidx.compose.runtime.MutableState
import room.estimates.RalvaTraProgressDao

private class ApprovedProgressJobFlow internal constructor(
    private val dao: RalvaTraProgressDao,
    private val jobId: String,
    private val jobType: String,
    private val variant: Int,
) : suspend (MutableState<Any?>) -> Unit {
    override suspend fun invoke(scope: MutableState<Any?>) {
        // The variant picks the collector's code: variant 0 passes 2, and any other value, such as
        // 1, passes 10.
        dao.listForJob(jobId, jobType).collect(StateListCollector(scope, if (variant == 0) 2 else 10))
    }
}
