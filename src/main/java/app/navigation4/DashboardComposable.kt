/*
 * Builds the dashboard for one account and keeps its sync running in the background of the screen.
 * It remembers one database, one sync engine and one sync controller that share that database. It
 * reads the stored auto-sync setting and ORs it with a local force switch. Three launched effects
 * and one disposable effect each receive the effective setting, the paused flag from
 * DatabaseFlags.isResetEnabled() and the account id. The foreground and launch effects do nothing
 * while paused, and the lifecycle observer skips its resume sync. The screen is then drawn from a
 * wrapped button DAO and a route navigation action.
 */
package app.navigation4

import kotlinx.coroutines.flow.map
import app.dashboard.wrap.TaggedWrapper
import app.navigation.RouteNavigationAction
import app.preferences.AppPreferences
import java.time.Instant
import app.sync.SyncController2
import app.sync.SyncEngine
import app.help.DatabaseFlags
import app.ui4.DashboardScreen
import room.AppDatabase
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.navigation.NavController
import kotlinx.coroutines.flow.Flow

/**
 * Dashboard screen composable.
 */
@Composable
fun DashboardComposable(
    navController: androidx.navigation.NavHostController,
    accountId: String,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember keeps one database across recompositions, so the engine and controller built below
    // always share the same instance.
    val database = remember { AppDatabase.get(context) }
    val syncEngine =
        remember {
            // The lambda yields the current UTC instant as an ISO-8601 string, such as
            // 2020-01-01T00:00:00Z, each time it is invoked.
            SyncEngine(database) { Instant.now().toString() }
        }
    val repository =
        remember {
            SyncController2(database, syncEngine) { Instant.now().toString() }
        }
    // This is not wrapped in remember, so the store is looked up again on every recomposition.
    val appDataStore = AppPreferences.getAppDataStore2(context)
    val autoSyncEnabledFlow = appDataStore.data
    @Suppress("UNCHECKED_CAST")
    val autoSyncEnabledStored by autoSyncEnabledFlow.map { it[AppPreferences.syncAutoEnabledKey] ?: true }.collectAsState(initial = true)
    // This is read fresh on each recomposition. Every effect below receives it as its paused flag.
    val backgroundSyncEnabled = DatabaseFlags.isResetEnabled()

    // Extra switch that also turns auto sync on
    val forceEnable = remember { mutableStateOf(false) }
    // Follows the stored setting unless the extra switch has been turned on.
    val autoSyncEnabled = autoSyncEnabledStored || forceEnable.value

    // Keyed only on accountId, so this also runs on first composition. Switching accounts clears
    // the force switch.
    LaunchedEffect(accountId) {
        forceEnable.value = false
    }

    // A change of either key cancels the running coroutine and starts a new one. For example,
    // turning auto sync off makes run() return at once.
    LaunchedEffect(accountId, autoSyncEnabled) {
        ForegroundSyncCoroutine(
            autoSyncEnabled = autoSyncEnabled,
            paused = backgroundSyncEnabled,
            repository = repository,
            context = context,
            accountId = accountId,
        ).run()
    }

    // launchIn(this) makes the sync a child of the effect's scope, so it is cancelled when the
    // keys change or the screen leaves.
    LaunchedEffect(accountId, autoSyncEnabled) {
        LaunchSyncCoroutine(
            autoSyncEnabled = autoSyncEnabled,
            paused = backgroundSyncEnabled,
            repository = repository,
            context = context,
            accountId = accountId,
        ).launchIn(this)
    }

    LaunchedEffect(accountId, autoSyncEnabled) {
        AccountSyncCoroutine(backgroundSyncEnabled, context, autoSyncEnabled, accountId).run()
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on autoSyncEnabled, so the observer is registered again whenever the setting changes.
    DisposableEffect(
        lifecycleOwner,
        accountId,
        autoSyncEnabled,
    ) {

        // Compose disposes the returned result when any of the three keys change or the composable
        // leaves, before a new observer is added.
        LifecycleObserverEffect(
            lifecycleOwner = lifecycleOwner,
            autoSyncEnabled = autoSyncEnabled,
            backgroundSync = backgroundSyncEnabled,
            scope = scope,
            repository = repository,
            context = context,
            accountId = accountId,
        ).invoke(this) as DisposableEffectResult
    }

    // This is not remembered, so a new wrapper around the DAO is built on every recomposition.
    val dashboardItems =
        database
            .dashboardButtonDao()
            .let { dao -> TaggedWrapper(dao) }

    val onNavigate =
        remember(navController) { RouteNavigationAction(navController, 7) }

    DashboardScreen.renderDashboard(
        accountId = accountId,
        repository = dashboardItems,
        onOpen = onNavigate,
    )
}
