/*
 * Suspending function that reads a job's snapshots from the DAO and feeds them, through
 * StateListCollector, into the given Compose state.
 */
package app.ralvatra

import androidx.compose.runtime.MutableState
import room.estimates.RalvaTraSnapshotDao

internal class ApprovedSnapshotJobFlow internal constructor(
    private val dao: RalvaTraSnapshotDao,
    private val jobId: String,
    private val jobType: String,
    private val variant: Int,
) : suspend (MutableState<Any?>) -> Unit {
    override suspend fun invoke(scope: MutableState<Any?>) {
        // The variant picks the collector's code: variant 0 passes 4, and any other value, such as
        // 1, passes 11.
        dao.listForJob(jobId, jobType).collect(StateListCollector(scope, if (variant == 0) 4 else 11))
    }
}
