/*
 * Supplies the settings route's content as a four-argument function that navigation calls with the
 * scope, back stack entry, composer and change flags. Each call shows SettingsScreen with the
 * theme values and setters given at construction, and wires its entries to navigate to fixed
 * routes, several of them carrying the accountId.
 */
package app.ui.nav2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.backup2.SettingsScreen
import app.ui.theme.ColorSchemeHolder

/**
 * The content of the "settings" route (written from AppNavHost, which builds it with the theme
 * mode, the family and their setters): the settings screen, each entry opening its route.
 */
@Suppress("UNCHECKED_CAST")
class SettingsComposable(
    private val accountId: String,
    private val themeMode: Int,
    private val onSetThemeMode: Function1<*, Unit>,
    private val themeFamily: ColorSchemeHolder,
    private val onThemeFamilyChanged: Function1<*, Unit>,
    private val navController: NavHostController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) = Y.d6_2.invokeOn(composer) {
        // Builds a click handler per route; navigation happens only when the handler runs, e.g.
        // go("settings/about") returns a lambda that later navigates there.
        val go: (String) -> () -> Unit = { route -> { navController.navigate(route) } }
        // The setters arrive typed with a star projection and are cast unchecked to the types
        // SettingsScreen takes; the class-level suppression silences the warning. The account id
        // also serves as the title, and a coming-soon feature opens
        // settings/coming-soon/{feature}.
        SettingsScreen(
            title = accountId,
            themeMode = themeMode,
            onSetThemeMode = onSetThemeMode as (Int) -> Unit,
            colorScheme = themeFamily,
            onSetColorScheme = onThemeFamilyChanged as (ColorSchemeHolder) -> Unit,
            onOpenDashboardEditor = go("settings/dashboard"),
            onOpenBottomBarEditor = go("settings/bottom-bar"),
            onOpenDrawerHandleEditor = go("settings/drawer-handle"),
            onNavigateToDocumentSettings = go("settings/documents/$accountId"),
            onOpenSyncQueue = go("settings/sync-queue/$accountId"),
            onSyncSectionAction = go("settings/backup/$accountId"),
            onExtraAction = null,
            onComingSoonToast = { feature -> navController.navigate("settings/coming-soon/$feature") },
            onOpenAbout = go("settings/about"),
            onBackupNow = go("settings/update-options"),
            onDetailFirstAction = go("settings/skills/$accountId"),
            onDetailSecondAction = go("settings/assignment-types/$accountId"),
            onDetailThirdAction = go("settings/calendar"),
            onOpenBackup = go("timeclock/settings/$accountId"),
            onRestoreBackup = go("timeclock/categories/$accountId"),
        )
    }
}
