/*
 * Builds the main screen body inside the given padding: a demo banner, a header, time-clock and
 * crew cards, then `MainScreenLayout` hosting `MainScreenContent`. Effects keyed on `screenId` and
 * `contentTitle` run only when those values change, not on every recomposition. Per-screen
 * drawer-handle settings are read from the app DataStore as Compose state with defaults. A
 * `TourViewModel`'s callbacks are wired to navigation and to a scope remembered here. The tour
 * starts whenever the title changes, and the callbacks are cleared when this content leaves the
 * composition.
 */
package app.navigation

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.auth2.CrewAccessGate
import app.callbacks.TourViewModel
import app.header.ScreenHeader
import app.kiosk.session.PermissionState
import app.layout.MainScreenLayout
import app.preferences.AppPreferences
import app.timeclock.TimeClockScreens
import app.ui3.DataSource
import app.util.DemoModeBanner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import room.AppDatabase
import Y.U1_2

@Composable
fun MainScaffold(
    pad: PaddingValues,
    screenId: String,
    context: Context,
    enableDrawer: Boolean,
    contentTitle: String,
    scope: CoroutineScope,
    query: String,
    navController: NavHostController,
    onSignIn: () -> Unit,
    database: AppDatabase,
    permissions: PermissionState,
    selectedIndex: Int,
    onSelectedIndexChange: (Int) -> Unit,
    repository: DataSource,
    onOpen: (String) -> Unit,
    contentState: State<Boolean>,
    drawerState: U1_2,
    isExpanded: Boolean
) {
    // Keyed on `screenId`, so `onScreenOpened` runs on first composition and again only when the
    // screen id changes.
    LaunchedEffect(screenId) {
        onScreenOpened(context, screenId)
    }
    // `consumeWindowInsets(pad)` marks the insets covered by `pad` as used, so inset-aware
    // children below do not pad for them a second time.
    Column(modifier = Modifier.padding(pad).consumeWindowInsets(pad)) {
        DemoModeBanner(enableDrawer)
        LaunchedEffect(contentTitle) {
            onTitleChanged(contentTitle)
        }
        ScreenHeader(contentTitle, { handleHeaderAction(scope, query, navController, it) })
        TimeClockScreens.signInPrompt(onSignIn)
        TimeClockScreens.activeTimerCard(screenId, database)
        TimeClockScreens.statusCard(
            screenId,
            permissions.role,
            { openStatusItem(navController, screenId, it) },
            { closeStatusCard(navController) }
        )
        // The admin card is composed only while the permission state reports admin.
        if (permissions.isAdmin) {
            TimeClockScreens.adminCard(screenId, { openAdminCard(navController) })
        }
        CrewAccessGate.renderCrewAccess(
            screenId,
            { openCrewItem(navController, screenId, it) },
            { openCrewAccess(navController, screenId) }
        )

        // Both preference keys are remembered per `screenId`, so they are rebuilt only when the
        // screen changes.
        val drawerHandleKey = remember(screenId) {
            AppPreferences.screenBooleanKey("drawer_handle_enabled", screenId)
        }
        val drawerHandlePositionKey = remember(screenId) {
            AppPreferences.drawerHandlePositionKey(screenId)
        }
        // A missing stored value counts as enabled, and the state reads true before DataStore's
        // first emission arrives.
        val drawerHandleEnabled = AppPreferences.getAppDataStore(context).data
            .map { it[drawerHandleKey] ?: true }
            .collectAsState(initial = true)
        // A missing position defaults to 0.5f, the same as the initial value, so the first frame
        // matches the stored default.
        val drawerHandlePosition = AppPreferences.getAppDataStore(context).data
            .map { it[drawerHandlePositionKey] ?: 0.5f }
            .collectAsState(initial = 0.5f)

        val callbacks = viewModel<TourViewModel>().callbacks
        // The callbacks are reassigned on every recomposition, so each one captures the current
        // `navController` and coroutine scope.
        callbacks.navigateAction = { navigateFromTour(navController, it) }
        // The application context, not the composition's local context, is what the tour launch
        // actions receive.
        val applicationContext = LocalContext.current.applicationContext
        val coroutineScope = rememberCoroutineScope()
        callbacks.launchAction = { launchTourAction(coroutineScope, applicationContext, it) }
        callbacks.launchWithArgumentAction = { first, second ->
            launchTourAction(coroutineScope, applicationContext, first, second)
        }
        LaunchedEffect(contentTitle) {
            // `startTour` runs after the callbacks above are assigned in this composition and
            // again whenever `contentTitle` changes.
            startTour(callbacks, contentTitle)
        }
        callbacks.closeAction = { finishTour(callbacks, navController) }
        // Releases the tour callbacks when this content leaves the composition.
        DisposableEffect(Unit) {
            onDispose { clearTourCallbacks(callbacks) }
        }

        MainScreenLayout(
            screenId,
            { openLayoutStart(navController) },
            { openLayoutEnd(navController) }
        ) {
            // The drawer-handle values are passed as `State` objects, not read values, so the
            // reads happen inside `MainScreenContent`.
            MainScreenContent(
                callbacks,
                screenId,
                selectedIndex,
                onSelectedIndexChange,
                repository,
                onOpen,
                navController,
                contentState,
                drawerState,
                isExpanded,
                drawerHandleEnabled,
                drawerHandlePosition
            )
        }
    }
}
