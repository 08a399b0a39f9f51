/*
 * Stores a callback's captured values in five untyped fields and, when invoked, casts them back by
 * slot according to classId. Only kind 19 is handled: it logs a breadcrumb naming the assignment
 * type, starts RepositoryCoroutine on the captured scope and then clears the pending-delete state.
 */
package app.actions2

import androidx.compose.runtime.MutableState
import app.kiosk.analytics.Breadcrumbs
import app.repository.ScheduleSyncRepository
import app.tasks.RepositoryCoroutine
import room.schedule.AssignmentTypeEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Several small callbacks sharing one class; [classId] selects which one [invoke] runs.
 */
class ActionLambda : () -> Unit {
    @JvmField val classId: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val third: Any?

    constructor(classId: Int, state: MutableState<*>, second: Any?, fourth: Any?, label: String, scope: CoroutineScope) {
        this.classId = classId
        this.second = second
        // Fields do not follow parameter order: scope goes to first, state to third and label to
        // fifth, and invoke reads them back in that same mapping, so the two must change together.
        this.first = scope
        this.fourth = fourth
        this.fifth = label
        this.third = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        return when (classId) {
            19 -> {
                // Each cast throws ClassCastException if the constructor got a value of another
                // type for that slot.
                val assignmentType = second as AssignmentTypeEntity
                val scope = first as CoroutineScope
                val scheduleRepository = fourth as ScheduleSyncRepository
                val accountId = fifth as String
                val pendingDelete = third as MutableState<Any?>
                Breadcrumbs.addBreadcrumb(
                    "user_action",
                    "Delete assignment type: id=" + assignmentType.id + ", name=" + assignmentType.name
                )
                // launch returns without waiting for the coroutine, so pendingDelete is cleared
                // before the repository work finishes.
                scope.launch(block = RepositoryCoroutine(scheduleRepository, accountId, assignmentType, null, 4))
                pendingDelete.value = null
                Unit
            }
            else -> {
                // The kinds of ActionLambda.2.kt are not in the build.
                throw IllegalArgumentException("ActionLambda kind $classId is not in the build")
            }
        }
    }
}
