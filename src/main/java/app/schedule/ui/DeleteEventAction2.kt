/*
 * Confirms an event deletion by clearing the dialog flag and pending event, logging a breadcrumb
 * with the event id, then launching DelayStep on Dispatchers.IO. Variant 0 also logs the title and
 * passes mode 0; other variants pass 1.
 */
package app.schedule.ui

import app.repository.ScheduleSyncRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.kiosk.analytics.Breadcrumbs
import b0.*

class DeleteEventAction2(
    val variant: Int,
    val showDialogState: b0.Y_2,
    val pendingEventState: b0.Y_2,
    val repository: ScheduleSyncRepository,
    val syncKey: String,
    val scope: CoroutineScope,
    val event: EventDisplay
) : () -> Unit {
    override operator fun invoke() {
        // Both states are reset before the launch, so they change even if the background step
        // later fails.
        showDialogState.setValue(false)
        pendingEventState.setValue(null)
        when (variant) {
            0 -> {
                val entity = event.event
                Breadcrumbs.addBreadcrumb("user_action", "Delete calendar event: id=${entity.id}, title=${entity.title}")
                scope.launch(Dispatchers.IO, block = DelayStep(repository, syncKey, event, null, 0))
            }
            else -> {
                Breadcrumbs.addBreadcrumb("user_action", "Delete event from day view: id=${event.event.id}")
                scope.launch(Dispatchers.IO, block = DelayStep(repository, syncKey, event, null, 1))
            }
        }
    }
}
