/*
 * Picks one of nine screens by a fixed index and draws it for a given route string, shaped as a
 * plain four-argument function so it can act as a navigation destination's content. Each call
 * branches on the index. Some branches first read a string argument from the back stack entry's
 * bundle. Every branch passes the route on to its screen.
 */
package app.navigation4

import androidx.compose.animation.AnimatedContentScope
import app.crew.RolePermissionsScreen
import app.crew.CustomerAccessContent as CustomerAccessScreen
import app.feedback.ui.ThreadDetail
import androidx.navigation.NavBackStackEntry
import app.util.showUpdateContent
import app.ui4.CalendarSettingsUi.CalendarSettingsScreen
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.materials.ui.MaterialCategoryScreens
import app.materials.ui.UnitTypeScreen
import app.ui4.DrawerHandle
import app.backup2.RoomScreens

/**
 * The route and index are fixed at construction, so one instance always draws the same screen.
 */
class ComposableDestination(
    private val route: String,
    private val screenIndex: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) = Y.d6_2.invokeOn(composer) {
        // Indices outside 0 to 8 draw nothing: the support screen's else stands in
        // ComposableDestination.2.kt, out of the build (no registration passes such an index).
        when (screenIndex) {

            0 -> {
                val args = entry.arguments
                // A null bundle or absent key becomes an empty id through orEmpty, so the thread
                // screen still renders.
                val threadId = args?.getString("threadId")
                ThreadDetail(threadId.orEmpty(), route)
            }

            1 -> RolePermissionsScreen(route)

            2 -> {
                val args = entry.arguments
                // Unlike index 0, a missing bundle or absent crewMemberId throws a
                // NullPointerException here instead of defaulting.
                val crewMemberId = args?.getString("crewMemberId")!!
                CustomerAccessScreen(route, crewMemberId)
            }

            3 -> {
                // These screens take the composer and a zero change mask explicitly rather than
                // being called as ordinary composables.
                MaterialCategoryScreens.showCategoryPicker(route, currentComposer, 0)
            }

            4 -> {
                UnitTypeScreen.showUnitTypes(route, currentComposer, 0)
            }

            5 -> {
                DrawerHandle.drawerHandle(route, currentComposer, 0)
            }

            6 -> {
                RoomScreens.roomsScreen(route, currentComposer, 0)
            }

            7 -> {
                showUpdateContent(route)
            }

            8 -> {
                CalendarSettingsScreen(route, currentComposer, 0)
            }
        }
    }

}
