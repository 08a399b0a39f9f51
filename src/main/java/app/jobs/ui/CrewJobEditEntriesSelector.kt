/*
 * Reads jobEditCrewTimeEntries from a CrewRolePermissionEntity; any other argument fails the cast.
 */
package app.jobs.ui

import room.permissions.CrewRolePermissionEntity

object CrewJobEditEntriesSelector : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val entity = o as CrewRolePermissionEntity
        return entity.jobEditCrewTimeEntries
    }
}
