@file:OptIn(ExperimentalMaterial3Api::class)
@file:Suppress("UNCHECKED_CAST")

package app.navigation

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Feedback
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.callbacks.LocalTourController
import app.callbacks.TourViewModel
import app.callbacks.TourPlayer
import app.callbacks.TourPreferenceKeys
import app.navigation.overlay.drawBubblePopup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.datastore.preferences.core.Preferences
import app.jobs.ui.AppNavHost
import app.help.DatabaseFlags
import app.kiosk.session.PermissionState
import app.preferences.appDataStore
import app.ui.LabelProvider
import app.preferences.prefixedStringKey
import app.ui.theme.ColorSchemeHolder
import app.util.DemoModeBanner
import app.timeclock.activeTimeCard
import app.timeclock.activeTimerCard
import app.timeclock.adjustedReviewBanner
import app.timeclock.signInPrompt
import app.auth2.renderCrewAccess
import app.auth2.DemoLoginTask
import app.util.showBottomBar
import com.ellevel.app.data.update.VersionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.repository.TimeClockRepo
import room.AppDatabase
import room.bottombar.BottomBarButtonEntity

/**
 * The drawer of the signed-in screen: its items, or while searching the menu-search entries that
 * match the query (recently opened ones first), an update entry when one is known, and log out.
 */
@Composable
fun DrawerSheet(
    currentRoute: String?,
    drawerItems: List<DrawerItem>,
    menuSearchEntries: List<MenuSearchEntry>,
    scope: CoroutineScope,
    drawerState: DrawerState,
    context: Context,
    accountId: String,
    navController: NavHostController,
    onLogout: () -> Unit,
    isSearching: Boolean,
    onSearchingChange: (Boolean) -> Unit,
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit,
    recentRoutes: List<String>,
    updateInfo: VersionInfo?,
) {
    fun open(route: String) {
        scope.launch { drawerState.close() }
        navController.navigate(route)
    }
    ModalDrawerSheet {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 4.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("Menu", modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            IconButton(onClick = { onSearchingChange(!isSearching) }) {
                if (isSearching) Icon(Icons.Default.Close, "Close search") else Icon(Icons.Default.Search, "Search menu")
            }
        }
        if (isSearching) {
            OutlinedTextField(
                value = searchQuery,
                onValueChange = onSearchQueryChange,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
                placeholder = { Text("Search menu…") },
                singleLine = true,
            )
        }
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            if (isSearching) {
                val query = searchQuery.trim().lowercase()
                val matches = menuSearchEntries
                    .filter { entry ->
                        query.isEmpty() || entry.title.lowercase().contains(query) ||
                            entry.keywords.any { it.lowercase().contains(query) }
                    }
                    .sortedBy { recentRoutes.indexOf(it.route).let { i -> if (i < 0) Int.MAX_VALUE else i } }
                if (matches.isEmpty()) {
                    Text("No matches", Modifier.padding(16.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                for (match in matches) {
                    NavigationDrawerItem(
                        label = { Text(match.title) },
                        selected = currentRoute == match.route && match.opens == null,
                        onClick = {
                            // The opened route moves to the front of this account's recent list.
                            scope.launch {
                                context.appDataStore.edit { prefs ->
                                    val key = prefixedStringKey(accountId, "menu_search_recents")
                                    val recents = prefs[key]?.split('\n')?.filter { it.isNotBlank() } ?: emptyList()
                                    prefs[key] = (listOf(match.route) + recents.filterNot { it == match.route })
                                        .take(8).joinToString("\n")
                                }
                            }
                            open(match.route)
                        },
                    )
                }
            } else {
                for (item in drawerItems) {
                    NavigationDrawerItem(
                        label = { HeaderContent(item, 0).invoke(currentComposer, 0) },
                        icon = { HeaderContent(item, 1).invoke(currentComposer, 0) },
                        selected = currentRoute == item.route,
                        onClick = { open(item.route.replace("{accountId}", accountId)) },
                    )
                }
            }
        }
        HorizontalDivider()
        if (updateInfo != null) {
            val color = MaterialTheme.colorScheme.primary
            NavigationDrawerItem(
                label = { Text("Update Available", color = color) },
                icon = { Icon(Icons.Default.Download, null, tint = color) },
                selected = false,
                onClick = { open("settings/update-options") },
            )
        }
        NavigationDrawerItem(
            label = { Text("Log out") },
            icon = { Icon(Icons.AutoMirrored.Filled.Logout, null) },
            selected = false,
            onClick = {
                scope.launch { drawerState.close() }
                onLogout()
            },
        )
    }
}

/**
 * The top bar (AppScaffoldContent's topBar): the section title of the route, the drawer
 * button on a top-level route or the back button elsewhere, and the ⋮ menu of the actions that
 * the screen shown puts in [screenState] (the customer detail's Edit, Archive/Unarchive, Delete).
 */
class ClearStep(
    val isDark: Boolean,
    val screenStateHolder: ScreenStateHolder,
    val route: String?,
    val isTopLevel: Boolean,
    val scope: CoroutineScope,
    val drawerState: DrawerState,
    val navController: NavHostController,
    val permissions: PermissionState,
    val accountId: String,
    val pricingCatalogAvailable: MutableState<Boolean>,
    val screenState: ScreenState,
    val backOverride: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        Y.d6_2.invokeOn(composer) {
            // LabelProvider kind 7: the section title of the route.
            val title = remember(route) { LabelProvider(route, 7).invoke() as MutableState<String> }
            TopAppBar(
                title = { Text(title.value) },
                navigationIcon = {
                    if (isTopLevel) {
                        IconButton(onClick = { scope.launch { drawerState.open() } }) {
                            Icon(Icons.Default.Menu, "Open navigation drawer")
                        }
                    } else {
                        IconButton(onClick = { navController.navigateUp() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, "Navigate up")
                        }
                    }
                },
                // The feedback action (app/navigation/ScreenContent2.kt's top bar, left out): a report
                // from this screen (feedback/new?route=), on every route but the feedback ones.
                actions = {
                    if (route == null || !route.startsWith("feedback")) {
                        IconButton(onClick = RouteAction(navController, route, 0)) { Icon(Icons.Filled.Feedback, "Send feedback") }
                    }
                    // The selection starts as an empty set; a screen puts a List<ScreenAction> there.
                    val actions = (screenState.selection.value as? List<*>).orEmpty().filterIsInstance<ScreenAction>()
                    val open = remember { mutableStateOf(false) }
                    if (actions.isNotEmpty()) {
                        IconButton(onClick = { open.value = true }) { Icon(Icons.Default.MoreVert, "More actions") }
                        DropdownMenu(open.value, { open.value = false }) {
                            actions.forEach { action ->
                                DropdownMenuItem(
                                    text = { Text(action.label, color = if (action.isDestructive) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface) },
                                    onClick = { open.value = false; action.handle() },
                                )
                            }
                        }
                    }
                },
            )
        }
    }
}

/**
 * The bottom bar (AppScaffoldContent's bottomBar): app.util.BottomBarKt.showBottomBar with the
 * account's buttons, the account id as the current room; a tap navigates to the button's route.
 */
class DetailRow(
    val accountId: String,
    val route: String?,
    val isAdmin: Boolean,
    val permissions: PermissionState,
    val isDark: Boolean,
    val navController: NavHostController,
    val buttons: State<*>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        showBottomBar(route, accountId, buttons.value as List<BottomBarButtonEntity>, isAdmin, permissions, isDark, { navController.navigate(it) }, composer, 0)
    }
}

/**
 * The scaffold's content (AppScaffoldContent's content): the demo banner and the time clock's cards
 * above the screen of the current route.
 */
class MainScaffold(
    val activeAccountId: String,
    val context: Context,
    val isDark: Boolean,
    val route: String?,
    val scope: CoroutineScope,
    val accountId: String,
    val navController: NavHostController,
    val onLogout: () -> Unit,
    val database: AppDatabase,
    val permissions: PermissionState,
    val themeMode: Int,
    val onThemeModeChange: (Int) -> Unit,
    val themeFamily: ColorSchemeHolder,
    val onThemeFamilyChange: (ColorSchemeHolder) -> Unit,
    val pricingCatalogAvailable: MutableState<Boolean>,
    val drawerState: DrawerState,
    val isTopLevel: Boolean,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(pad: PaddingValues, composer: Composer, changed: Int) {
        Y.d6_2.invokeOn(composer) {
            Column(Modifier.padding(pad).consumeWindowInsets(pad)) {
                DemoModeBanner.DemoModeBanner(route, null, currentComposer, 0)
                // The time clock's cards, as app/navigation/MainScaffold.kt (the first commit's clean
                // form of this content) shows them: the sign-in prompt, the running timer, the crew
                // member's active entry (its sheet's Clock Out opens the clock-out route) and, for
                // admins, the adjusted entries that wait for review.
                signInPrompt(onLogout)
                activeTimerCard(activeAccountId, database)
                activeTimeCard(
                    activeAccountId,
                    permissions.crewMemberId,
                    { navController.navigate("timeclock/clock-out/$activeAccountId/$it") },
                    // Edit Entry opens the active entry's page, where its crew member adjusts it.
                    { scope.launch { permissions.crewMemberId?.let { TimeClockRepo(context).activeEntriesForCrew(activeAccountId, it).first() }?.let { navController.navigate("timeclock/entry/$activeAccountId/${it.id}") } } },
                )
                if (permissions.isAdmin) {
                    adjustedReviewBanner(activeAccountId) { navController.navigate("timeclock/management") }
                }
                // The crew access gate, where MainScaffold.kt calls it: a crew member whose access was
                // revoked gets its dialog (Log out, or View demo as the sign-in gate starts the demo).
                renderCrewAccess(activeAccountId, onLogout, { scope.launch { DemoLoginTask(context) {}.execute() } }) {}
                // The route graph (AppNavHost's second mode); the settings route hands the theme setters
                // on as the settings screen takes them. The shell has no customer search to close.
                // Kept while its inputs stay, so that NavHost keeps its graph and back stack across recompositions.
                // Its screens read the active account (the demo account in demo mode), as the first commit's
                // MainScaffold hands its screenId to the screen content.
                @Suppress("UNCHECKED_CAST")
                val graph = remember(activeAccountId, navController, isTopLevel, themeMode, themeFamily) {
                    val host = AppNavHost(
                        activeAccountId, navController, isTopLevel, {}, themeMode,
                        onThemeModeChange as (String) -> Unit, themeFamily, onThemeFamilyChange as (String) -> Unit,
                    )
                    val builder: NavGraphBuilder.() -> Unit = { host(this) }
                    builder
                }
                // The screens reach the tour player (the dashboard's quick start, the guides) through
                // LocalTourController, provided from the TourViewModel; the tour's overlay draws over them.
                val tourPlayer = viewModel<TourViewModel>().tourState
                playTours(tourPlayer, route, navController, context, scope)
                LaunchedEffect(route) { tourPlayer.routeShown(route) }
                CompositionLocalProvider(LocalTourController provides tourPlayer) {
                    Box(Modifier.weight(1f)) {
                        NavHost(navController, "home", Modifier.fillMaxSize(), builder = graph)
                        drawBubblePopup()
                    }
                }
            }
        }
    }
}

/**
 * The shell's part in a tour: the player knows the route shown, each step opens its screen, the step
 * shown is kept as the guide to resume, and a finished tour is kept among the completed ones (the
 * guides list marks it so and offers it no more to resume).
 */
@Suppress("UNCHECKED_CAST")
private fun playTours(player: TourPlayer, route: String?, navController: NavHostController, context: Context, scope: CoroutineScope) {
    val completed = TourPreferenceKeys.completedTourIds as Preferences.Key<Set<String>>
    val resumeId = TourPreferenceKeys.resumeTourId as Preferences.Key<String>
    val resumeStep = TourPreferenceKeys.resumeStep as Preferences.Key<Int>
    player.currentRoute.value = route
    player.onHighlight = { navController.navigate(it) { launchSingleTop = true } }
    player.onStepShown = { tour, step ->
        scope.launch { context.appDataStore.edit { it[resumeId] = tour.id; it[resumeStep] = step } }
    }
    player.onTourComplete = { tour ->
        scope.launch {
            context.appDataStore.edit {
                it[completed] = (it[completed] ?: emptySet()) + tour.id
                if (it[resumeId] == tour.id) { it.remove(resumeId); it.remove(resumeStep) }
            }
        }
    }
}
