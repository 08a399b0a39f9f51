/*
 * Packs the values for a kiosk clock-in into generic slots and, when invoked, casts them back to
 * run it. The public constructor fixes state to 1 and assigns each argument to a slot. invoke
 * picks its branch by state. The clock-in branch runs onClockIn, raises the clocking-in flag, logs
 * a breadcrumb, then launches KioskClockInCoroutine on the captured scope.
 */
package app.timeclock.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.kiosk.analytics.Breadcrumbs
import app.repository.TimeClockRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.schedule.CrewMemberEntity

/**
 * Shared click callback; [state] selects which action [invoke] runs and how the
 * captured values are read.
 */
class MyCallback private constructor(
    val state: Int,
    val scopeOrEntity: Any?,
    val targetState: MutableState<*>,
    val dependency: Any?,
    val key: Any?,
    val resultState: Any?,
    val payload: Any?,
    val extra: Any?,
    val environment: Any?
) : () -> Unit {

    /**
     * Slot order matters: onClockIn goes to resultState, crewMember to payload, snackbar to extra
     * and onDone to environment, and the casts in invoke must read them back from those same
     * slots.
     */
    constructor(
        onClockIn: () -> Unit,
        crewMember: CrewMemberEntity,
        scope: CoroutineScope,
        isClockingIn: MutableState<Boolean>,
        repository: TimeClockRepo,
        sessionId: String,
        snackbar: SnackbarHostState,
        onDone: () -> Unit
    ) : this(1, scope, isClockingIn, repository, sessionId, onClockIn, crewMember, snackbar, onDone)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Only code 1 stands here; the other codes are in LaunchAction.2.kt.
        when (state) {
            1 -> {
                val onClockIn = resultState as () -> Unit
                val crewMember = payload as CrewMemberEntity
                val scope = scopeOrEntity as CoroutineScope
                val repository = dependency as TimeClockRepo
                val sessionId = key as String
                val snackbar = extra as SnackbarHostState
                val onDone = environment as () -> Unit
                onClockIn()
                val isClockingIn = targetState as MutableState<Boolean>
                // The flag is set before the launch, so it is already true when the click handler
                // returns, and the same state object is handed to the coroutine.
                isClockingIn.value = true
                Breadcrumbs.addBreadcrumb("user_action", "Kiosk clock in: crewMemberId=" + crewMember.id)
                scope.launch {
                    KioskClockInCoroutine(repository, sessionId, crewMember, snackbar, onDone, isClockingIn)
                }
            }
        }
    }

}
