package app.timeclock.ui

import room.schedule.CrewMemberEntity
import androidx.compose.runtime.MutableState

/** Action 0 toggles the member's id in [state]; any other action stores the member itself. */
class CrewSelectionAction(
    private val crewMember: CrewMemberEntity,
    private val state: MutableState<Any?>,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        // Invoking action 0 twice for the same member clears the selection. For example, an id of
        // m1 becomes null, then m1 again.
        when (action) { 0 -> { val current = state.value as String?; state.value =
            if (current == crewMember.id) null else crewMember.id; }
            // Action 1 behaves the same as any other non-zero action.
            1 -> { state.value = crewMember; }
            else -> { state.value = crewMember; }
        }
    }
}
