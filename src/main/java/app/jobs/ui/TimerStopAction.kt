/*
 * Stops a running timer: the five-argument callback casts its inputs, hands them with the captured
 * entry to syncController on the IO dispatcher, and clears the running state.
 */
package app.jobs.ui

import androidx.compose.runtime.MutableState
import app.sync.SyncEngine
import app.sync.syncController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import room.time.TimeEntryDao
import room.time.TimeEntryEntity

class TimerStopAction(
    private val repo: SyncEngine,
    private val runningState: MutableState<Any?>,
    private val jobId: String,
    private val scope: CoroutineScope,
    private val dao: TimeEntryDao,
    private val entry: TimeEntryEntity,
) : (Any?, Any?, Any?, Any?, Any?) -> Unit {
    override operator fun invoke(category: Any?, startedAt: Any?, jobName: Any?, notes: Any?, billable: Any?) {
        val cat = category as String
        val started = startedAt as String
        // Only the job name may be null; any other argument that fails its cast makes invoke throw
        // before launching.
        val job = jobName as String?
        val n = notes as String
        val isBillable = billable as Boolean
        val ed = entry
        scope.launch(Dispatchers.IO) {
            syncController(job, started, ed, cat, isBillable, n, dao, repo, jobId)
        }
        // Cleared at once on the caller's thread, without waiting for the launched work.
        runningState.value = null
    }
}
