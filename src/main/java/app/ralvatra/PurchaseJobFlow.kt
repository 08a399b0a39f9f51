/*
 * Suspending function that reads a job's purchases from the DAO and feeds them, through
 * StateListCollector, into the given Compose state.
 */
package app.ralvatra

import androidx.compose.runtime.MutableState
import room.finance.PurchaseDao

private class PurchaseJobFlow internal constructor(
    private val dao: PurchaseDao,
    private val jobId: String,
    private val jobType: String,
    private val variant: Int,
) : suspend (MutableState<Any?>) -> Unit {
    override suspend fun invoke(scope: MutableState<Any?>) {
        // The variant picks the collector's code: variant 0 passes 3, and any other value, such as
        // 1, passes 7.
        dao.listForJob(jobId, jobType).collect(StateListCollector(scope, if (variant == 0) 3 else 7))
    }
}
