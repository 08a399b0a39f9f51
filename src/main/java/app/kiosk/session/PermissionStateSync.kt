/*
 * Copies loaded data into Compose state holders, and each helper writes its target only when there
 * is something new to set.
 */
package app.kiosk.session

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import room.permissions.CrewRolePermissionEntity
import room.schedule.AssignmentTypeEntity

object PermissionStateSync {
    fun syncPermissionState(
        permissionsFlow: State<CrewRolePermissionEntity?>,
        permissionState: MutableState<PermissionState>,
    ) {
        // A null value leaves the state untouched; copy keeps isAdmin, role and crewMemberId and
        // replaces only permissions.
        if (permissionsFlow.value != null) {
            permissionState.value = permissionState.value.copy(
                permissions = permissionsFlow.value,
            )
        }
    }

    fun firstAssignmentType(
        firstAssignmentType: MutableState<AssignmentTypeEntity?>,
        assignmentTypes: MutableState<List<AssignmentTypeEntity>>,
    ) {
        // Fills the selection only when it is unset and the list has items, so an existing choice
        // is never overwritten.
        if (firstAssignmentType.value == null && assignmentTypes.value.isNotEmpty()) {
            firstAssignmentType.value = assignmentTypes.value.firstOrNull()
        }
    }
}
