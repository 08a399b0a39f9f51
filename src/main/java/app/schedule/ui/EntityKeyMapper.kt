/*
 * Maps one value to a key or a field, chosen by caseIndex. Each case casts the input to the entity
 * type it expects, so a value of another type throws ClassCastException. Case 2 turns an
 * assignment into a local time range, other listed cases return an id or a permission field, and
 * every unlisted index takes a String and returns Unit.
 */
package app.schedule.ui

import room.bottombar.BottomBarButtonEntity
import room.permissions.CrewRolePermissionEntity
import room.rooms.RoomEntity
import room.schedule.AssignmentTypeEntity
import room.schedule.CrewAssignmentEntity
import room.schedule.SkillEntity
import java.time.Instant
import java.time.ZoneId

class EntityKeyMapper(private val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            2 -> {
                val assignment = value as CrewAssignmentEntity
                var range = "conflict"
                try {
                    // Both times are parsed as ISO-8601 instants and shifted to the device's
                    // default zone. A start at 9:05 and an end at 17:30 local time give
                    // "9:05-17:30", because hours are not zero-padded and minutes are.
                    val start = Instant.parse(assignment.startDateTime).atZone(ZoneId.systemDefault())
                    val end = Instant.parse(assignment.endDateTime).atZone(ZoneId.systemDefault())
                    range = String.format("%d:%02d-%d:%02d", start.hour, start.minute, end.hour, end.minute)
                } catch (e: Exception) {
                    // times that can't be parsed keep the "conflict" label
                }
                range
            }
            7 -> (value as CrewAssignmentEntity).id
            8, 9 -> (value as AssignmentTypeEntity).id
            11, 12 -> (value as BottomBarButtonEntity).buttonId
            15 -> (value as CrewRolePermissionEntity).catalogViewMaterials
            16 -> (value as CrewRolePermissionEntity).catalogViewInventory
            17 -> (value as CrewRolePermissionEntity).timeClockViewOwn
            18 -> (value as CrewRolePermissionEntity).catalogViewStores
            19 -> (value as CrewRolePermissionEntity).crewManagementAccess
            20 -> (value as CrewRolePermissionEntity).timeClockViewCrew
            22 -> (value as RoomEntity).id
            23, 24 -> (value as SkillEntity).id
            else -> {
                // no-op callbacks taking a String
                value as String
                // The cast still throws if the value is not a String, before Unit is returned.
                Unit
            }
        }
    }
}
