/*
 * Builds the signed-in main screen: it picks the active account, seeds that account's defaults,
 * and assembles the permission-filtered drawer menu plus a search index over it. The current route
 * comes from the nav controller's back stack and drives navigation logging, help topics, the
 * full-screen check and drawer highlighting. One update check per accountId can raise an update
 * dialog whose buttons clear the dialog flag before handing off to UpdateChecker. A modal drawer
 * wraps the app scaffold, and the controller, drawer state, coroutine scope and account values are
 * all shared between DrawerSheet and the scaffold.
 */
package app.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material.icons.filled.ContentCut
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.RequestQuote
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Store
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.room.withTransaction
import app.bottombar.BottomBarRepository
import app.help.DatabaseFlags
import app.kiosk.session.PermissionStates.rememberPermissionState
import app.preferences.prefixedStringKey
import app.preferences.appDataStore
import app.repository.PermissionRepository
import app.repository.ScheduleSyncRepository
import app.ui.theme.ColorSchemeHolder
import app.update.UpdateChecker
import com.ellevel.app.data.update.VersionInfo
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import room.AppDatabase

/**
 * The caller owns the session version and color scheme; this composable only reads them and passes
 * them and their change callbacks on to the scaffold unchanged.
 */
@Composable
fun MainScreenContent(
    accountId: String,
    authUserId: String,
    onLogout: () -> Unit,
    screenState: ScreenStateHolder,
    screenOptions: ScreenState,
    sessionVersion: Int,
    onSessionVersionChange: (Int) -> Unit,
    colorScheme: ColorSchemeHolder,
    onColorSchemeChange: (ColorSchemeHolder) -> Unit,
) {
    val context = LocalContext.current

    // A background with relative luminance under 0.5 counts as dark, so a black background (0.0)
    // gives true and a white one (1.0) gives false.
    val isDark = MaterialTheme.colorScheme.background.luminance() < 0.5f
    // The controller, scope and drawer state are created once here and handed to both DrawerSheet
    // and the scaffold, so a navigation or drawer change made in either is seen by the other.
    val navController = rememberNavController()
    val scope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(DrawerValue.Closed)

    // When the reset flag is on, every piece of account-scoped data below goes by the fixed id
    // "demo-account", whatever accountId was passed in.
    val isTestAccount = DatabaseFlags.isResetEnabled()
    val activeAccountId = if (isTestAccount) "demo-account" else accountId
    val isDemo = DatabaseFlags.isResetEnabled()
    // The database is fetched again only when the reset flag's value changes between
    // recompositions.
    val db = remember(isDemo) { AppDatabase.get(context) }
    // The repository is rebuilt only when the database instance changes.
    val repo = remember(db) { BottomBarRepository(db.bottomBarButtonDao()) }
    // Runs again each time the active account changes, so switching into or out of demo mode seeds
    // that account's bottom-bar defaults.
    // It also seeds the account's default rooms (the step is handed the database for it), in one
    // transaction: the seed adds nothing once any room exists, so it is all or none.
    LaunchedEffect(activeAccountId) { repo.ensureDefaults(activeAccountId); db.withTransaction { db.roomDao().ensureSeed(activeAccountId) } }
    // The owner's own ADMIN crew member (from the user profile) and its assigned key, made once per
    // account: the time clock and pay go by the signed-in user's crew record. The account's role
    // permission defaults are seeded here too, so a member who joins finds them.
    LaunchedEffect(activeAccountId) { if (authUserId == activeAccountId) { ScheduleSyncRepository(context).ensureAdminCrewMember(activeAccountId); PermissionRepository(context).seedDefaultPermissions(activeAccountId) } }
    // The bottom bar starts with no buttons and fills in once the account's button stream first
    // emits.
    val bottomButtons = repo.dao.streamByAccount(activeAccountId)
        .collectAsState(initial = emptyList())
    // True when the signed-in user owns the passed account, or whenever the reset flag is on; it
    // unlocks the owner-only drawer items and search entries below.
    val isDemoMode = authUserId == accountId || DatabaseFlags.isResetEnabled()
    // Permissions are read for the active account, so in reset mode they are the demo account's.
    val permissions = rememberPermissionState(activeAccountId)
    // Kept across recompositions only, not saved state; the MutableState itself goes to the
    // scaffold so the scaffold can both read and set it.
    val backOverride = remember { mutableStateOf(false) }
    // rememberSaveable keeps this flag through activity recreation. It starts false, and the whole
    // MutableState is handed to the scaffold.
    val pricingCatalogAvailable = rememberSaveable { mutableStateOf(false) }
    // Both values are written only by the callbacks given to checkForUpdates, and together they
    // gate the update dialog further down.
    var updateInfo by remember { mutableStateOf<VersionInfo?>(null) }
    var showUpdateDialog by remember { mutableStateOf(false) }
    // Keyed on the passed accountId, not the active one, so the check runs once per account the
    // screen is shown for.
    LaunchedEffect(accountId) {
        checkForUpdates(context, onUpdateFound = { updateInfo = it }, onShowDialog = { showUpdateDialog = it })
    }
    // This is the destination's route pattern, such as "pricing/catalog/{accountId}", not the
    // filled-in path. It is null until the back stack has an entry.
    val route = navController.currentBackStackEntryAsState().value?.destination?.route
    // Both effects are keyed on the route, so each one restarts on every destination change,
    // including the first.
    LaunchedEffect(route) { recordNavigation(route) }
    LaunchedEffect(route) { navigateHelpTopic(route) }
    val isFullScreenRoute = route in KnownRoutes.routes

    // Rebuilt when the account, the owner flag or the permission state changes. Items whose
    // condition fails become null and are dropped by listOfNotNull, so the order of the rest stays
    // fixed.
    val drawerItems = remember(activeAccountId, isDemoMode, permissions) {
        listOfNotNull(
            DrawerItem(
                label = "Customers",
                route = "customers",
                icon = Icons.Default.Person,
            ),
            if (permissions.hasPermission { it.catalogViewMaterials }) DrawerItem(
                label = "Common Materials Catalog",
                route = "materials/common",
                icon = Icons.Default.Build,
            ) else null,
            if (isDemoMode) DrawerItem(
                label = "Pricing Catalog",
                route = "pricing/catalog/{accountId}",
                icon = Icons.Default.RequestQuote,
            ) else null,
            if (permissions.hasPermission { it.catalogViewInventory }) DrawerItem(
                label = "Inventory",
                route = "inventory",
                icon = Icons.Default.Inventory2,
            ) else null,
            if (permissions.hasPermission { it.catalogViewStores }) DrawerItem(
                label = "Stores / Vendors",
                route = "stores",
                icon = Icons.Default.Store,
            ) else null,
            DrawerItem(
                label = "Schedule",
                route = "schedule",
                icon = Icons.Default.DateRange
            ),

            if (permissions.hasPermission { it.timeClockViewOwn }) DrawerItem(
                label = "Time Clock",
                route = "timeclock",
                icon = Icons.Default.AccessTime,
            ) else null,
            if (isDemoMode || permissions.hasPermission { it.timeClockViewCrew }) DrawerItem(
                label = "Crew Time Management",
                route = "timeclock/management",
                icon = Icons.Default.AccessTime,
            ) else null,
            if (isDemoMode || permissions.hasPermission { it.crewManagementAccess }) DrawerItem(
                label = "Crew Management",
                route = "licensing/crew-management",
                icon = Icons.Default.People,
            ) else null,
            DrawerItem(
                label = "User Details",
                route = "user/details",
                icon = Icons.Default.Person,
            ),
            if (isDemoMode) DrawerItem(
                label = "Outbox",
                route = "doc/outbox/$activeAccountId?archived=true",
                icon = Icons.Default.CloudUpload,
            ) else null,
            DrawerItem(
                label = "App Settings",
                route = "settings",
                icon = Icons.Default.Build
            ),
            if (isDemoMode) DrawerItem(
                label = "Room Manager",
                route = "settings/rooms",
                icon = Icons.Default.Settings,
            ) else null,
            DrawerItem(
                label = "CutWright™",
                route = "cutList",
                icon = Icons.Default.ContentCut,
            ),
            DrawerItem(
                label = "Help",
                route = "help",
                icon = Icons.AutoMirrored.Filled.Help,
            )
        )
    }

    // Plain remember: search mode and query are reset whenever the drawer closes (see the effect
    // below).
    var isDrawerSearching by remember { mutableStateOf(false) }
    var drawerSearchQuery by remember { mutableStateOf("") }
    // Every drawer item gets a search entry. Fixed settings entries follow, then owner-only
    // entries when isDemoMode is true.
    val menuSearchEntries = remember(drawerItems, isDemoMode, activeAccountId) {
        val entries = ArrayList<MenuSearchEntry>()
        // Each item is reduced to its label and route; the label also serves as the lookup key for
        // search keywords.
        for ((title, itemRoute) in drawerItems.map { it.label to it.route }) {
            // Route placeholders are filled in with the active account.
            val resolvedRoute = when (itemRoute) {
                "pricing/catalog/{accountId}" -> "pricing/catalog/$activeAccountId"
                "pricing/catalog/archived/{accountId}" -> "pricing/catalog/archived/$activeAccountId"
                else -> itemRoute
            }
            // A label that has no key in SearchCategories.categories gets an empty keyword list.
            // Drawer entries pass null in the third slot, while the Theme entry below passes
            // "theme" there.
            entries.add(MenuSearchEntry(title, resolvedRoute, null, (SearchCategories.categories as Map<String, List<String>>)[title] ?: emptyList()))
        }
        // The Theme keywords include the theme names, so typing one of those names finds the
        // settings screen.
        entries.add(
            MenuSearchEntry(
                "Theme", "settings", "theme",
                listOf(
                    "theme", "themes", "color", "colors", "colour", "appearance",
                    "display", "dark", "dark mode", "light", "light mode", "night mode", "palette", "swatch",
                    "blueprint", "forest", "forge", "brick", "plumb", "steel", "copper", "slate"
                )
            )
        )
        entries.add(
            MenuSearchEntry(
                "Calendar Settings", "settings/calendar", null,
                listOf("schedule", "week", "workweek", "weekend", "day view")
            )
        )
        entries.add(
            MenuSearchEntry(
                "Dashboard Editor", "settings/dashboard", null,
                listOf("home", "tiles", "shortcuts")
            )
        )
        entries.add(
            MenuSearchEntry(
                "Bottom Bar Editor", "settings/bottom-bar", null,
                listOf("nav bar", "tabs", "navigation")
            )
        )
        entries.add(
            MenuSearchEntry(
                "Drawer Handle", "settings/drawer-handle", null,
                listOf("menu handle", "edge", "drawer")
            )
        )
        entries.add(
            MenuSearchEntry(
                "Update Options", "settings/update-options", null,
                listOf("version", "upgrade", "install", "apk", "release")
            )
        )
        // These entries point at owner-level screens, and most of their routes carry the active
        // account id, for example "settings/backup/$activeAccountId".
        if (isDemoMode) {
            entries.add(
                MenuSearchEntry(
                    "Edit User & Business", "user/edit", null,
                    listOf(
                        "logo", "business", "company", "company name", "address",
                        "phone", "license", "tax id", "ein", "header", "profile"
                    )
                )
            )
            entries.add(
                MenuSearchEntry(
                    "Edit Rates", "user/rates/edit/$activeAccountId", null,
                    listOf(
                        "rate", "rates", "tax rate", "sales tax", "markup", "hourly",
                        "labor rate", "minimum", "overhead"
                    )
                )
            )
            entries.add(
                MenuSearchEntry(
                    "Document Settings", "settings/documents/$activeAccountId", null,
                    listOf(
                        "doc", "docs", "mailgun", "email", "pdf", "send", "sending",
                        "signature", "terms", "footer", "sender", "invoice template", "estimate template",
                        "disclaimer"
                    )
                )
            )
            entries.add(
                MenuSearchEntry(
                    "Skills Manager", "settings/skills/$activeAccountId", null,
                    listOf("skill", "skills", "trade", "crew skills")
                )
            )
            entries.add(
                MenuSearchEntry(
                    "Assignment Types", "settings/assignment-types/$activeAccountId", null,
                    listOf("assignment", "role", "crew role", "schedule")
                )
            )
            entries.add(
                MenuSearchEntry(
                    "Time Clock Settings", "timeclock/settings/$activeAccountId", null,
                    listOf("overtime", "ot", "break", "lunch", "hours", "daily cap", "threshold")
                )
            )
            entries.add(
                MenuSearchEntry(
                    "Time Clock Categories", "timeclock/categories/$activeAccountId", null,
                    listOf("time category", "cost code", "category")
                )
            )
            entries.add(
                MenuSearchEntry(
                    "Material Categories", "materials/categories/manage", null,
                    listOf("material category", "catalog", "group")
                )
            )
            entries.add(
                MenuSearchEntry(
                    "Manage Units", "units/manage", null,
                    listOf(
                        "unit", "units", "lf", "bf", "each", "uom", "measure",
                        "board feet", "linear feet"
                    )
                )
            )
            entries.add(
                MenuSearchEntry(
                    "Pricing Categories", "pricing/category/$activeAccountId", null,
                    listOf("pricing category", "task category", "catalog", "group")
                )
            )
            entries.add(
                MenuSearchEntry(
                    "Sync Queue", "settings/sync-queue/$activeAccountId", null,
                    listOf("sync", "outbox", "queue", "upload", "offline", "pending")
                )
            )
            entries.add(
                MenuSearchEntry(
                    "Backup", "settings/backup/$activeAccountId", null,
                    listOf(
                        "backup", "back up", "restore", "recovery key", "export",
                        "archive", "safety"
                    )
                )
            )
        }
        // An entry with the same title and route is listed once.
        entries.distinctBy { it.title to it.route }
    }
    // Rebuilt per account, so switching accounts switches to that account's own stored recents.
    val recentSearchFlow = remember(activeAccountId) {
        // The key is prefixed with the account id, so recents are never shared between accounts.
        val key = prefixedStringKey(activeAccountId, "menu_search_recents")
        // Recents are stored as one newline-joined string. "settings\ncustomers\n\n" reads back as
        // ["settings", "customers"], and a missing key gives an empty list.
        context.appDataStore.data.map { prefs ->
            prefs[key]?.split('\n')?.filter { it.isNotBlank() } ?: emptyList()
        }
    }
    // Starts empty and updates whenever the DataStore emits.
    val recentSearchRoutes by recentSearchFlow.collectAsState(initial = emptyList())
    // Keyed on the open state: each time the drawer closes, search mode ends and the query is
    // cleared, so reopening shows the plain item list.
    LaunchedEffect(drawerState.isOpen) {
        if (!drawerState.isOpen) {
            isDrawerSearching = false
            drawerSearchQuery = ""
        }
    }

    // Shown only when a check has both found an update and asked for the dialog; clearing the flag
    // hides it again.
    if (showUpdateDialog && updateInfo != null) {
        val info = updateInfo!!
        // Severity is a string. Only "critical" changes the dialog here, by removing the
        // remind-later action.
        val severity = UpdateChecker.severityOf(info)
        // Dismissing closes the dialog and goes straight to the update options screen, so the
        // update stays reachable from there.
        app.util.showUpdateDialog(
            versionInfo = info,
            state = severity,
            onDismiss = {
                showUpdateDialog = false
                navController.navigate("settings/update-options")
            },
            onViewDetails = {
                scope.launch {
                    // The flag is cleared inside the coroutine before accept runs, so the dialog
                    // is gone by the next recomposition even while accept is still suspended.
                    showUpdateDialog = false
                    UpdateChecker.accept(context, info, severity)
                }
            },
            // A critical update cannot be put off.
            dialogue = if (severity != "critical") {
                {
                    scope.launch {
                        showUpdateDialog = false
                        // Remind-later goes to UpdateChecker with the same info and severity that
                        // were shown.
                        UpdateChecker.remindLater(context, info, severity)
                    }
                }
            } else {
                // With no remind-later action, a critical dialog can only be dismissed to the
                // options screen or accepted.
                null
            },
        )
    }

    // Gestures are enabled only while the drawer is open, so a swipe can close it but not open it;
    // opening goes through the drawerState that DrawerSheet and the scaffold share. The sheet gets
    // the active account id, while the scaffold gets both the active id and the passed accountId.
    ModalNavigationDrawer(
        drawerContent = {
            DrawerSheet(
                currentRoute = route,
                drawerItems = drawerItems,
                menuSearchEntries = menuSearchEntries,
                scope = scope,
                drawerState = drawerState,
                context = context,
                accountId = activeAccountId,
                navController = navController,
                onLogout = onLogout,
                isSearching = isDrawerSearching,
                onSearchingChange = { isDrawerSearching = it },
                searchQuery = drawerSearchQuery,
                onSearchQueryChange = { drawerSearchQuery = it },
                recentRoutes = recentSearchRoutes,
                updateInfo = updateInfo,
            )
        },
        drawerState = drawerState,
        gesturesEnabled = drawerState.isOpen,
    ) {
        // The scaffold is the restart lambda AppScaffoldContent, run on this content's composer.
        AppScaffoldContent(
            isDark,
            screenState,
            route,
            isFullScreenRoute,
            scope,
            drawerState,
            navController,
            permissions,
            activeAccountId,
            pricingCatalogAvailable,
            screenOptions,
            backOverride,
            isDemoMode,
            bottomButtons,
            context,
            accountId,
            onLogout,
            db,
            sessionVersion,
            onSessionVersionChange,
            colorScheme,
            onColorSchemeChange,
        ).invoke(currentComposer, 0)
    }
}
