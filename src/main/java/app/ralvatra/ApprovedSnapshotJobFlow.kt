package app.ralvatra

import b0.o0_2
import room.estimates.RalvaTraSnapshotDao
import b0.*

internal class ApprovedSnapshotJobFlow internal constructor(
    private val dao: RalvaTraSnapshotDao,
    private val jobId: String,
    private val jobType: String,
    private val variant: Int,
) : suspend (o0_2) -> Unit {
    override suspend fun invoke(scope: o0_2) {
        // Collection suspends here until the flow completes; variant 0 selects 4, others 11.
        dao.listForJob(jobId, jobType).collect(StateListCollector(scope, if (variant == 0) 4 else 11))
    }
}
