package app.kiosk.session

import room.permissions.CrewRolePermissionEntity

data class PermissionState(
    val isAdmin: Boolean = false,
    val role: String = "UNKNOWN",
    val permissions: CrewRolePermissionEntity? = null,
    val crewMemberId: String? = null,
) {
    /** Whether the records of the account (customers, jobs) may be added, changed and removed: the admin's part. */
    val canEdit: Boolean get() = isAdmin

    fun hasPermission(getter: (CrewRolePermissionEntity) -> Int): Boolean {
        // Admins always pass; a missing permissions row or any value other than 1 denies.
        return isAdmin || permissions?.let { getter(it) } == 1
    }
}
