package app.ralvatra

import b0.o0_2
import room.estimates.RalvaTraProgressDao
import b0.*

private class ApprovedProgressJobFlow internal constructor(
    private val dao: RalvaTraProgressDao,
    private val jobId: String,
    private val jobType: String,
    private val variant: Int,
) : suspend (o0_2) -> Unit {
    override suspend fun invoke(scope: o0_2) {
        // Suspends until the flow ends; variant 0 passes 2, any other passes 10.
        dao.listForJob(jobId, jobType).collect(StateListCollector(scope, if (variant == 0) 2 else 10))
    }
}
