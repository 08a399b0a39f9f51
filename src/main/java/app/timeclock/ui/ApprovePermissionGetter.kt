/*
 * Both constants read the same timeClockApproveCrew flag and return it untyped, so either can be
 * passed as a permission getter.
 */
package app.timeclock.ui

import room.permissions.CrewRolePermissionEntity

/** Getters for crew approval permission flags. */
enum class ApprovePermissionGetter : (CrewRolePermissionEntity) -> Any? {
    APPROVE_CREW,
    APPROVE_CREW_ALT;

    override fun invoke(rolePermissions: CrewRolePermissionEntity): Any? = when (this) {
        APPROVE_CREW -> rolePermissions.timeClockApproveCrew
        APPROVE_CREW_ALT -> rolePermissions.timeClockApproveCrew
    }
}
