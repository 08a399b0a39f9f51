package app.ralvatra

import b0.o0_2
import room.estimates.RalvaTraMaterialLineDao
import b0.*

internal class ApprovedMaterialLineJobFlow internal constructor(
    private val dao: RalvaTraMaterialLineDao,
    private val jobId: String,
    private val jobType: String,
    private val variant: Int,
) : suspend (o0_2) -> Unit {
    override suspend fun invoke(scope: o0_2) {
        // Variant 0 passes 0 to the collector; every other variant passes 8.
        dao.listByJob(jobId, jobType).collect(StateListCollector(scope, if (variant == 0) 0 else 8))
    }
}
