package app.navigation4

import app.backup2.RoomScreens
import app.crew.CustomerAccessScreen
import app.crew.RolePermissionsScreen
import app.feedback.ui.FeedbackScreens
import app.materials.ui.MaterialCategoryScreens
import app.materials.ui.UnitTypeScreen
import app.model.NavBackStackEntry
import app.ui4.CalendarSettingsScreen
import app.ui4.DrawerHandle
import app.util.SupportScreens
import app.util.showUpdateContent
import androidx.compose.runtime.Composable
import functions.ComposableContent
import content.ContentScope

/**
 * Maps a screen index to its composable; each screen receives the route.
 */
class ComposableDestination(
    private val screenIndex: Int,
    private val route: String,
) : ComposableContent<ContentScope, NavBackStackEntry> {

    @Composable
    @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
    override fun invoke(scope: ContentScope, entry: NavBackStackEntry) {
        // Indices outside 0 to 8, including negatives, fall back to the support screen.
        when (screenIndex) {
            0 -> {
                val args = entry.arguments
                val threadId = args?.getString("threadId")
                // A missing threadId reaches the detail screen as an empty string rather than
                // failing.
                FeedbackScreens.ThreadDetail(threadId.orEmpty(), route)
            }

            1 -> RolePermissionsScreen(route)
            2 -> {
                val args = entry.arguments
                // Unlike threadId, a missing crewMemberId throws here, so this route must always
                // carry it.
                val crewMemberId = args?.getString("crewMemberId")!!
                CustomerAccessScreen(route, crewMemberId)
            }

            3 -> {
                MaterialCategoryScreens.showCategoryPicker(route)
            }

            4 -> {
                UnitTypeScreen.showUnitTypes(route)
            }

            5 -> {
                DrawerHandle.drawerHandle(route)
            }

            6 -> {
                RoomScreens.roomsScreen(route)
            }

            7 -> {
                showUpdateContent(route)
            }

            8 -> {
                CalendarSettingsScreen(route)
            }

            else -> SupportScreens.supportScreen(route)
        }
    }

}
