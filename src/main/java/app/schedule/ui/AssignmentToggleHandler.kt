package app.schedule.ui

import androidx.compose.runtime.MutableState
import app.repository.ScheduleSyncRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import room.schedule.AssignmentTypeEntity
import room.schedule.CrewAssignmentEntity
import room.schedule.CrewMemberEntity

/**
 * Handles the crew member checkbox: saves directly when [allowDirectAdd] is set,
 * otherwise only updates the local selection.
 */
class AssignmentToggleHandler(
    private val checked: Boolean,
    private val allowDirectAdd: Boolean,
    private val scope: CoroutineScope,
    private val crewMember: CrewMemberEntity,
    private val repository: ScheduleSyncRepository,
    private val scheduleId: String,
    private val role: String,
    private val skill: AssignmentTypeEntity,
    private val requirement: CrewAssignmentEntity,
    private val memberAdded: MutableState<Boolean>,
    private val assignmentsChanged: MutableState<Boolean>,
    private val refreshNeeded: MutableState<Boolean?>,
    private val crewListChanged: MutableState<Boolean>,
    private val scheduleChanged: MutableState<Boolean?>,
    private val selectedCrewIds: MutableState<Set<String>>
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        // The isChecked argument gates the callback. In direct-add mode an untick does
        // nothing, since only saving is available here.
        if (isChecked || !allowDirectAdd) {
            if (allowDirectAdd) {
                // In direct-add mode a tick saves the assignment. The
                // flags are set only after the save returns, from the IO coroutine.
                scope.launch(Dispatchers.IO) {
                    repository.assignCrewToRequirement(crewMember, requirement, skill)
                    memberAdded.value = true
                    assignmentsChanged.value = true
                    refreshNeeded.value = true
                    crewListChanged.value = true
                    scheduleChanged.value = true
                }
            } else {
                // A new set is assigned rather than mutated, so the change is observed. Adding an
                // id already present, or removing an absent one, gives an equal set.
                selectedCrewIds.value = if (isChecked) {
                    selectedCrewIds.value + crewMember.id
                } else {
                    selectedCrewIds.value - crewMember.id
                }
            }
        }
    }
}
