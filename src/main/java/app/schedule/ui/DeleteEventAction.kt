/*
 * Removes one event from a schedule through the repository, records a user-action breadcrumb,
 * resets the isDeleting flag and then runs onEventDeleted. The two public constructors take the
 * same parameter types in a different order, and that order alone picks the variant: isDeleting in
 * third place gives variant 0, isDeleting last gives variant 1. Variant 0 deletes on the IO
 * dispatcher, while variant 1 deletes on the scope's own dispatcher.
 */
package app.schedule.ui

import androidx.compose.runtime.MutableState
import app.kiosk.analytics.Breadcrumbs
import app.repository.ScheduleSyncRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Delete action for a schedule event. Variant 0 deletes from the schedule list,
 * variant 1 deletes from the event details.
 */
class DeleteEventAction private constructor(
    private val caseIndex: Int,
    private val eventId: String,
    private val scope: CoroutineScope,
    private val isDeleting: MutableState<Boolean>,
    private val repository: ScheduleSyncRepository,
    private val scheduleId: String,
    private val onEventDeleted: () -> Unit
) : () -> Unit {

    constructor(
        eventId: String,
        scope: CoroutineScope,
        isDeleting: MutableState<Boolean>,
        repository: ScheduleSyncRepository,
        scheduleId: String,
        onEventDeleted: () -> Unit
    ) : this(0, eventId, scope, isDeleting, repository, scheduleId, onEventDeleted)

    constructor(
        eventId: String,
        scope: CoroutineScope,
        repository: ScheduleSyncRepository,
        scheduleId: String,
        onEventDeleted: () -> Unit,
        isDeleting: MutableState<Boolean>
    ) : this(1, eventId, scope, isDeleting, repository, scheduleId, onEventDeleted)

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // The flag is set to false right away, before the delete coroutine starts.
                isDeleting.value = false
                Breadcrumbs.addBreadcrumb("user_action", "Delete schedule event: id=$eventId")
                scope.launch(Dispatchers.IO) {
                    repository.deleteEvent(scheduleId, eventId)
                    // This launch has no dispatcher, so onEventDeleted runs on the scope's
                    // dispatcher rather than on IO, and only after deleteEvent returns.
                    scope.launch { onEventDeleted() }
                }
            }
            else -> {
                Breadcrumbs.addBreadcrumb("user_action", "Delete event from details: id=$eventId")
                // No dispatcher is given, so deleteEvent and then onEventDeleted run one after the
                // other in this one coroutine on the scope's dispatcher.
                scope.launch {
                    repository.deleteEvent(scheduleId, eventId)
                    onEventDeleted()
                }
                // This runs straight after the launch, so the flag clears while the delete may
                // still be pending.
                isDeleting.value = false
            }
        }
    }
}
