/*
 * Wraps one of two deferred schedule operations as a no-argument function that a click handler can
 * hold. Each constructor fixes the mode and stores its arguments in the same set of loosely typed
 * fields. invoke casts those fields back according to the mode and starts a coroutine that calls
 * into ScheduleTasks. The save path flags the saving state before it launches on Dispatchers.IO.
 * The assign path logs the selected crew member and then launches on the scope's own dispatcher.
 */
package app.changeorders.ui

import Y.s5_2
import android.content.Context
import androidx.compose.runtime.MutableState
import app.repository.EventRepository
import app.repository.OptionGroupCoordinator
import app.repository.ScheduleSyncRepository
import app.util.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import n0.s_2
import room.schedule.CrewMemberEntity
import state.*

/**
 * Mode 0 saves an event, mode 1 assigns the selected crew member to an event.
 * The untyped slots hold different values depending on the mode; see the constructors.
 */
class AssignCrewAction : () -> Unit {

    // Set only by the constructors. A value of 0 takes the save branch in invoke, and any other
    // value takes the assign branch.
    private val mode: Int
    private val eventId: String
    private val scope: CoroutineScope
    // Holds isSaving in mode 0 and selectedCrew in mode 1. In both modes it is handed to
    // ScheduleTasks along with resultState.
    private val state: MutableState<*>
    private val source: Any?
    private val orgId: String
    private val projectId: String
    // The meaning of each untyped slot depends on the mode: provider is the crew role String in
    // mode 1 and the coordinator in mode 0. invoke casts by mode, so a slot filled with the other
    // mode's type throws ClassCastException when invoked.
    private val provider: Any?
    private val action: Any?
    private val resultState: MutableState<*>
    private val environment: Any?
    private val feedback: Any?

    constructor(
        onAssigned: () -> Unit,
        selectedCrew: MutableState<CrewMemberEntity?>,
        resultState: MutableState<*>,
        showDialog: MutableState<*>,
        errorMessage: MutableState<*>,
        repository: ScheduleSyncRepository,
        eventId: String,
        orgId: String,
        projectId: String,
        crewRole: String,
        scope: CoroutineScope
    ) {
        mode = 1
        this.eventId = eventId
        this.scope = scope
        this.state = selectedCrew
        this.source = repository
        this.orgId = orgId
        this.projectId = projectId
        this.provider = crewRole
        this.action = onAssigned
        this.resultState = resultState
        this.environment = showDialog
        this.feedback = errorMessage
    }

    // Save-mode mapping: action carries the EventRepository, environment the Context, and feedback
    // the snackbarHostState value.
    constructor(
        scope: CoroutineScope,
        isSaving: MutableState<Boolean>,
        items: s_2<*>,
        coordinator: OptionGroupCoordinator,
        eventId: String,
        eventRepository: EventRepository,
        context: Context,
        orgId: String,
        projectId: String,
        snackbarHostState: s5_2,
        resultState: MutableState<*>
    ) {
        mode = 0
        this.scope = scope
        this.state = isSaving
        this.source = items
        this.provider = coordinator
        this.eventId = eventId
        this.action = eventRepository
        this.environment = context
        this.orgId = orgId
        this.projectId = projectId
        this.feedback = snackbarHostState
        this.resultState = resultState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (this.mode) {
            0 -> {
                (state as MutableState<Boolean>).value = true
                scope.launch(Dispatchers.IO) {
                    ScheduleTasks.saveEvent(
                        source as s_2<*>,
                        provider as OptionGroupCoordinator,
                        eventId,
                        action as EventRepository,
                        environment as Context,
                        orgId,
                        projectId,
                        feedback as s5_2,
                        resultState,
                        state
                    )
                }
            }
            else -> {
                // A null selection is not rejected here: crewId is logged as null and assignCrew
                // still runs with the state object.
                val selected = state.value as CrewMemberEntity?
                val crewId = selected?.id
                AppLog.track("user_action", "Assign crew to event: eventId=$eventId, crewMemberId=$crewId")
                // No dispatcher is given, so this runs in the scope's own context, unlike the IO
                // launch in mode 0.
                scope.launch {
                    ScheduleTasks.assignCrew(
                        source as ScheduleSyncRepository,
                        orgId,
                        eventId,
                        projectId,
                        provider as String,
                        action as () -> Unit,
                        state,
                        resultState,
                        environment as MutableState<*>,
                        feedback as MutableState<*>
                    )
                }
            }
        }
    }
}
