/*
 * Builds click handlers that start an action for a job or a scheduled event in the background. The
 * returned lambda does nothing until it is invoked. When invoked, it raises the running flag and
 * launches the task from entityActionTask, handing it the same flag, the result state and the
 * snackbar host.
 */
package app.timeclock.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.repository.TimeClockRepo
import app.timeclock.tasks.entityActionTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.jobs.JobEntity
import room.schedule.ScheduledEventEntity
import app.kiosk.session.ActionHandler

/**
 * Marks the operation as running and launches the action for a job (kind 0)
 * or a scheduled event (any other kind) in [scope].
 */
internal fun jobActionLauncher(
    scope: CoroutineScope,
    isRunning: MutableState<Boolean>,
    context: Context,
    store: TimeClockRepo,
    successMessage: String,
    failureMessage: String,
    entity: Any,
    handler: ActionHandler,
    resultState: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    kind: Int
): () -> Unit = {
    when (kind) {
        0 -> {
            // Set before launch, so the flag is already true when the handler returns.
            isRunning.value = true
            // Throws ClassCastException if entity is not a JobEntity; the same holds for
            // ScheduledEventEntity in the other branch.
            val job = entity as JobEntity
            scope.launch(
                block = entityActionTask(
                    context, store, successMessage, failureMessage, job, handler,
                    resultState, scope, isRunning, snackbarHostState, 2
                )
            )
        }
        else -> {
            isRunning.value = true
            val event = entity as ScheduledEventEntity
            // Same call as the job branch, except for the event and the final argument, which is 3
            // instead of 2.
            scope.launch(
                block = entityActionTask(
                    context, store, successMessage, failureMessage, event, handler,
                    resultState, scope, isRunning, snackbarHostState, 3
                )
            )
        }
    }
}
