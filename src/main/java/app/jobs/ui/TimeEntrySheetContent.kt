/*
 * Two bottom-sheet bodies connect the shared sheet UIs to this job. Each builds a dismiss callback
 * that hides the sheet and an action callback that launches the matching suspend function,
 * saveTimeEntry or stopTimer. Both callbacks are then passed to TimeEntryContent or
 * StopTimerContent.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.sync.SyncEngine
import app.util.StopTimerContent
import app.util.TimeEntryContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.jobs.JobEntity
import room.time.TimeEntryDao
import room.time.TimeEntryEntity

// Bottom sheet body for starting a time entry on the job.
@Composable
internal fun ColumnScope.TimeEntrySheetContent(
    jobId: String,
    showSheet: MutableState<Boolean>,
    scope: CoroutineScope,
    companyId: String,
    job: MutableState<JobEntity?>,
    timeEntryDao: TimeEntryDao,
    syncEngine: SyncEngine,
) {
    val onDismiss = remember(showSheet) { { showSheet.value = false } }
    // Keying remember on every captured value keeps the same lambda across recompositions and
    // rebuilds it only when one of those inputs changes.
    val onSave: (String, String, Boolean, Double?, String) -> Unit =
        remember(scope, companyId, job, jobId, timeEntryDao, syncEngine, showSheet) {
            { workerId, taskName, billable, rate, note ->
                scope.launch {
                    // The work runs in the caller's scope, so it is cancelled with that scope, and
                    // the callback itself returns at once.
                    saveTimeEntry(
                        companyId, jobId, workerId, taskName, billable, rate, note,
                        timeEntryDao, syncEngine, job, showSheet,
                    )
                }
            }
        }
    TimeEntryContent(jobId, onDismiss, onSave)
}

// Bottom sheet body for stopping the running timer.
@Composable
internal fun ColumnScope.StopTimerSheetContent(
    showSheet: MutableState<Boolean>,
    scope: CoroutineScope,
    companyId: String,
    runningEntry: MutableState<TimeEntryEntity?>,
    jobId: String,
    timeEntryDao: TimeEntryDao,
    syncEngine: SyncEngine,
) {
    val onDismiss = remember(showSheet) { { showSheet.value = false } }
    // The last two callback arguments are ignored, so only billable and note reach stopTimer.
    val onStop: (Boolean, String, Any?, Any?) -> Unit =
        remember(scope, companyId, runningEntry, jobId, timeEntryDao, syncEngine, showSheet) {
            { billable, note, _, _ ->
                scope.launch {
                    stopTimer(timeEntryDao, companyId, billable, note, syncEngine, runningEntry, showSheet)
                }
            }
        }
    StopTimerContent(onDismiss, onStop)
}
