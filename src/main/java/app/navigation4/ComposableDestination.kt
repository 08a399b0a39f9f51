package app.navigation4

import app.crew.RolePermissionsScreen
import androidx.navigation.NavBackStackEntry
import app.util.showUpdateContent
import app.ui4.CalendarSettingsUi.CalendarSettingsScreen
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.materials.ui.MaterialCategoryScreens
import app.materials.ui.UnitTypeScreen
import functions.ComposableContent
import content.ContentScope
import app.ui4.DrawerHandle
import androidx.compose.runtime.currentComposer

/**
 * Maps a screen index to its composable; each screen receives the route.
 */
class ComposableDestination(
    private val route: String,
    private val screenIndex: Int,
) : Function4<ContentScope, NavBackStackEntry, Composer, Int, Unit> {

    @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
    override fun invoke(scope: ContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) = Y.d6_2.invokeOn(composer) {
        // Indices outside 0 to 8, including negatives, fall back to the support screen.
        when (screenIndex) {

            1 -> RolePermissionsScreen(route)

            3 -> {
                MaterialCategoryScreens.showCategoryPicker(route, currentComposer, 0)
            }

            4 -> {
                UnitTypeScreen.showUnitTypes(route, currentComposer, 0)
            }

            5 -> {
                DrawerHandle.drawerHandle(route, currentComposer, 0)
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
