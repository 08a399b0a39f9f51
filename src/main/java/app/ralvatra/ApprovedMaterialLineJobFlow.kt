/*
 * Suspending function that reads a job's material lines from the DAO and feeds them, through
 * StateListCollector, into the given Compose state.
 */
package app.ralvatra

import androidx.compose.runtime.MutableState
import room.estimates.RalvaTraMaterialLineDao

internal class ApprovedMaterialLineJobFlow internal constructor(
    private val dao: RalvaTraMaterialLineDao,
    private val jobId: String,
    private val jobType: String,
    private val variant: Int,
) : suspend (MutableState<Any?>) -> Unit {
    override suspend fun invoke(scope: MutableState<Any?>) {
        // The variant picks the collector's code: variant 0 passes 0, and any other value, such as
        // 1, passes 8.
        dao.listByJob(jobId, jobType).collect(StateListCollector(scope, if (variant == 0) 0 else 8))
    }
}
