/*
 * Works as a switch callback that saves a new on/off value in the background. kind chooses the
 * repository call and decides what target and entity are cast to. Kind 0 updates an assignment
 * type, kind 1 updates a bottom bar button by its buttonId, and any other kind updates a skill.
 * Each call uses the given name.
 */
package app.backup2

import app.bottombar.BottomBarRepository
import app.repository.ScheduleSyncRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.bottombar.BottomBarButtonEntity
import room.schedule.AssignmentTypeEntity
import room.schedule.SkillEntity

class ToggleSaveHandler(


    val scope: CoroutineScope,
    val target: Any,
    val name: String,
    val entity: Any,
    val kind: Int

) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        // The casts run before launch, so a target or entity of the wrong type throws in the
        // callback itself rather than in the coroutine.
        if (kind == 0) {
            val repository = target as ScheduleSyncRepository
            val assignmentType = entity as AssignmentTypeEntity
            scope.launch {
                repository.updateAssignmentTypeEnabled(
                    name,
                    assignmentType,
                    checked
                )
            }
        } else if (kind == 1) {
            val repository = target as BottomBarRepository
            val button = entity as BottomBarButtonEntity
            scope.launch {
                repository.setButtonEnabled(
                    name,
                    button.buttonId,
                    checked
                )
            }
        } else {
            val repository = target as ScheduleSyncRepository
            val skill = entity as SkillEntity
            // No branch waits for its launch to finish, so quick repeated toggles can have several
            // updates in flight at once.
            scope.launch {
                repository.updateSkillChecked(
                    name,
                    skill,
                    checked
                )
            }
        }
    }

}
