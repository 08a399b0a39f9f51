/*
 * Maps a receiver to one value by kind: a category key, a lowercased menu title or a crew
 * permission getter's result. Kinds 1 to 3 only cast and return Unit, so a receiver of the wrong
 * type throws ClassCastException. Kind 3's nullable cast also accepts null.
 */
package app.callbacks

import app.navigation.MenuSearchEntry
import java.util.Locale
import room.permissions.CrewRolePermissionEntity

// NavigationLambda's kinds that no file constructs (0 to 5, 23 to 28 and the else getter), moved out of
// NavigationLambda.kt: the guide-key, type-check, menu-title and crew permission getters.
class NavigationLambda {
    override fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> (receiver as CategoryItem).key
            1 -> {
                receiver as String
                Unit
            }
            2 -> {
                receiver as CategoryItem
                Unit
            }
            3 -> {
                receiver as v0.b_2?
                Unit
            }
            4 -> {
                val cb = receiver as Y1.D_2
                // Kind 4 mutates its receiver rather than reading from it.
                cb.b = true
                Unit
            }
            5 -> (receiver as CrewRolePermissionEntity).getScheduleAddEdit()
            // Locale.ROOT keeps lowercasing the same whatever the device locale, so "INFO" still
            // gives "info" under Turkish rules.
            23 -> (receiver as MenuSearchEntry).title.lowercase(Locale.ROOT)
            24 -> (receiver as CrewRolePermissionEntity).getCatalogViewMaterials()
            25 -> (receiver as CrewRolePermissionEntity).getTimeClockViewOwn()
            26 -> (receiver as CrewRolePermissionEntity).getCrewManagementAccess()
            27 -> (receiver as CrewRolePermissionEntity).getTimeClockViewCrew()
            28 -> (receiver as CrewRolePermissionEntity).getCatalogViewMaterials()
            else -> (receiver as CrewRolePermissionEntity).getCatalogViewInventory()
        }
    }
}
