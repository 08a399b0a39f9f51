package app.model

import room.permissions.CrewRolePermissionEntity

/**
 * The crew role permissions that gate the dashboard's tiles (PermissionState.hasPermission reads
 * them), written from the dashboard's calls: [kind] 13 the common materials, 14 the inventory,
 * 15 the own time clock, 16 the stores, 17 crew management, 18 the crew's time.
 */
class PermissionKey(private val kind: Int) : (CrewRolePermissionEntity) -> Int {
    override fun invoke(permissions: CrewRolePermissionEntity): Int = when (kind) {
        13 -> permissions.catalogViewMaterials
        14 -> permissions.catalogViewInventory
        15 -> permissions.timeClockViewOwn
        16 -> permissions.catalogViewStores
        17 -> permissions.crewManagementAccess
        else -> permissions.timeClockViewCrew
    }
}
