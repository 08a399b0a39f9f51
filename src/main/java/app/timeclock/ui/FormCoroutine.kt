/*
 * Holds a form's state holders and a reset delay, and loads approval counts for a job. `resetForm`
 * suspends for the set number of minutes and then clears the four states. Those states are shared
 * with whatever UI reads them. `loadCounts` opens one data access over the repository's database
 * and runs two count jobs against it in turn.
 */
package app.timeclock.ui

import app.billing.JobRepository
import app.repository.JobDataAccess
import app.repository.EstimateCountJob
import app.billing.ApprovalCounts
import androidx.compose.runtime.MutableState

class FormCoroutine(
    private val delayMinutes: Int,
    private val nameState: MutableState<String>,
    private val selectedState: MutableState<Any?>,
    private val enabledState: MutableState<Boolean>,
    private val errorState: MutableState<Any?>
) {
    /**
     * Minutes are converted once at construction; for example, 5 minutes gives 5 * 60 * 1000 =
     * 300000 ms.
     */
    private val delayMillis: Long = delayMinutes * 60 * 1000L

    /**
     * Waits [delayMinutes] minutes, then clears the form state.
     */
    suspend fun resetForm() {
        // `delay` can be cancelled, so if the calling coroutine is cancelled while waiting, none
        // of the states below are cleared.
        kotlinx.coroutines.delay(delayMillis)
        nameState.value = ""
        selectedState.value = null
        enabledState.value = false
        errorState.value = null
    }

    /**
     * Runs the count job with flag 1 and then with flag 0 on the IO dispatcher.
     */
    suspend fun loadCounts(ctx: JobRepository, accountId: String, jobId: String): ApprovalCounts {
        val access = JobDataAccess(ctx.database)
        // The two `withContext` calls run one after the other, approved first, not in parallel. An
        // exception from either job propagates to the caller and no counts are returned.
        return ApprovalCounts(
            approved = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { EstimateCountJob(access, accountId, jobId, 1).run() },
            unapproved = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { EstimateCountJob(access, accountId, jobId, 0).run() }
        )
    }
}
