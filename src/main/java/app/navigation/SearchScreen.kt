/*
 * Supplies composable content for one of two screens, chosen by the constructor that built it: a
 * menu screen with search, update and logout controls, or a button that runs a change order
 * action. Both constructors fill the same shared fields with values of different types, and invoke
 * casts them back according to mode, so what a field holds depends on the constructor used. In
 * menu mode it reads the search state, filters and orders the entries, and remembers the click
 * handlers across recompositions before passing everything to MenuScreen. In change order mode it
 * remembers a single click handler, rebuilds it when its inputs change, and passes it to a button.
 */
package app.navigation

import Y.U1_2
import Y.q4
import Y.s5_2
import Y1.z_2
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.changeorders.ChangeOrderAction
import app.changeorders.ChangeOrderComposables
import app.drawer.DrawerNavigateAction
import app.forms.ChangeOrderForm
import app.help.DemoMode
import app.help.SharedStates
import app.menu.MenuScreen
import app.update.UpdateChecker
import com.ellevel.app.data.update.VersionInfo
import kotlinx.coroutines.CoroutineScope
import room.AppDatabase
import room.changeorders.ChangeOrderDao

/**
 * Composable content with two modes: mode 0 shows the searchable menu screen,
 * mode 1 shows the change order button.
 */
internal class SearchScreen : Function2<Composer, Int, Unit> {
	/**
	 * Set only by the constructors, to 1 for the change order button and 0 for the menu; invoke
	 * treats any value other than 0 as the button.
	 */
	private val mode: Int
	private val scope: CoroutineScope
	private val context: Context
	private val title: String
	private val key: String
	/**
	 * Holds the menu item list in mode 0 and the change order DAO in mode 1. The untyped fields
	 * below also hold different types per mode, so every read must cast according to mode.
	 */
	private val listOrDao: Any?
	private val entriesOrLabel: Any?
	private val drawerOrCallback: Any?
	private val navOrForm: Any?
	private val searchActive: MutableState<*>
	/**
	 * Holds the logout callback in mode 0 and the database in mode 1.
	 */
	private val logoutOrDatabase: Any?
	private val recentOrHostState: Any?
	private val searchQuery: MutableState<*>
	/**
	 * In mode 1 this is just the third state passed in, forwarded to ChangeOrderAction and never
	 * read here.
	 */
	private val versionInfo: MutableState<*>

	/**
	 * Builds the change order variant. The three states go into the search, query and version
	 * fields but are only forwarded to the action, not read.
	 */
	constructor(
		onChange: Function1<*, *>,
		hostState: s5_2,
		context: Context,
		firstState: MutableState<*>,
		secondState: MutableState<*>,
		thirdState: MutableState<*>,
		title: String,
		key: String,
		label: String,
		scope: CoroutineScope,
		database: AppDatabase,
		dao: ChangeOrderDao,
		form: ChangeOrderForm,
	) {
		mode = 1
		this.scope = scope
		this.context = context
		this.title = title
		this.key = key
		this.listOrDao = dao
		this.entriesOrLabel = label
		this.drawerOrCallback = onChange
		this.navOrForm = form
		this.searchActive = firstState
		this.logoutOrDatabase = database
		this.recentOrHostState = hostState
		this.searchQuery = secondState
		this.versionInfo = thirdState
	}

	/**
	 * Builds the menu variant. The search, query, recent route and version states are read on
	 * every composition in mode 0.
	 */
	constructor(
		title: String,
		menuItems: List<*>,
		entries: List<MenuSearchEntry>,
		scope: CoroutineScope,
		drawerState: U1_2,
		context: Context,
		key: String,
		navController: z_2,
		onLogout: () -> Unit,
		searchActive: MutableState<*>,
		searchQuery: MutableState<*>,
		recentRoutes: MutableState<*>,
		versionInfo: MutableState<*>,
	) {
		mode = 0
		this.title = title
		this.listOrDao = menuItems
		this.entriesOrLabel = entries
		this.scope = scope
		this.drawerOrCallback = drawerState
		this.context = context
		this.key = key
		this.navOrForm = navController
		this.logoutOrDatabase = onLogout
		this.searchActive = searchActive
		this.searchQuery = searchQuery
		this.recentOrHostState = recentRoutes
		this.versionInfo = versionInfo
	}

	/**
	 * The untyped fields are cast back to the types their constructor stored, which the compiler
	 * cannot check.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun invoke(composer: Composer, changed: Int) {
		when (mode) {
			0 -> {
				val onLogout = logoutOrDatabase as () -> Unit
				val navController = navOrForm as z_2
				val drawerState = drawerOrCallback as U1_2
				// Skips when the changed flags mark the parameters unchanged and the composer
				// allows skipping. The three casts above run even when it skips.
				if ((changed and 3) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
					return
				}
				val menuItems = listOrDao as List<*>
				val isSearchActive = searchActive.value as Boolean
				val queryText = searchQuery.value as String
				var entries = entriesOrLabel as List<MenuSearchEntry>
				val query = searchQuery.value as String
				// An empty recent list gives every entry the same rank, so the sort then falls
				// back to label order.
				val recentRoutes = (recentOrHostState as MutableState<*>).value as List<String>
				// Keep entries whose label or one of whose keywords contains the query.
				val normalizedQuery = query.trim().lowercase()
				// A blank or whitespace-only query keeps every entry. Labels and keywords are
				// lowercased before matching.
				if (normalizedQuery.isNotEmpty()) {
					entries = entries.filter { entry ->
						entry.label.lowercase().contains(normalizedQuery) ||
							entry.keywords.any { it.lowercase().contains(normalizedQuery) }
					}
				}
				// Sort by position among the recent routes, then by label.
				val recentIndex = recentRoutes.withIndex().associate { it.value to it.index }
				val filtered = entries.sortedWith(
					compareBy<MenuSearchEntry>({ recentIndex[it.route] ?: Int.MAX_VALUE }, { it.label })
				)
				// Typed views of the same states, so the remembered lambdas can write to them.
				val activeState = searchActive as MutableState<Boolean>
				val queryState = searchQuery as MutableState<String>
				composer.startReplaceGroup(125024783)
				// The close handler depends on no changing input, so it is created once per group
				// and reused. It turns search off and clears the query.
				var searchBarClose = composer.rememberedValue()
				if (searchBarClose == Composer.Empty) {
					searchBarClose = { activeState.value = false; queryState.value = "" }
					composer.updateRememberedValue(searchBarClose)
				}
				composer.endReplaceGroup()
				composer.startReplaceGroup(125030241)
				var onQueryChange = composer.rememberedValue()
				if (onQueryChange == Composer.Empty) {
					onQueryChange = { value: String -> queryState.value = value }
					composer.updateRememberedValue(onQueryChange)
				}
				composer.endReplaceGroup()
				composer.startReplaceGroup(125032900)
				// The non-short-circuiting or runs every changed call on each composition, which
				// keeps their remembered slots consistent. A change in any one input rebuilds the
				// handler.
				val entryClickInvalid = composer.changedInstance(scope) or composer.changed(drawerState) or
					composer.changedInstance(context) or composer.changed(key) or composer.changedInstance(navController)
				var onEntryClick = composer.rememberedValue()
				if (entryClickInvalid || onEntryClick == Composer.Empty) {
					onEntryClick = SearchEntryClick(0, searchActive, searchQuery, drawerState, context, navController, key, scope)
					composer.updateRememberedValue(onEntryClick)
				}
				composer.endReplaceGroup()
				composer.startReplaceGroup(125054498)
				val recentClickInvalid = composer.changedInstance(scope) or composer.changed(drawerState) or
					composer.changed(key) or composer.changedInstance(navController)
				var onRecentClick = composer.rememberedValue()
				if (recentClickInvalid || onRecentClick == Composer.Empty) {
					onRecentClick = RecentRouteClick(scope, drawerState, key, navController, 0)
					composer.updateRememberedValue(onRecentClick)
				}
				composer.endReplaceGroup()
				// Both flags stay false while no version info is loaded. The critical flag needs
				// the priority to equal critical exactly.
				val updateAvailable = (versionInfo.value as VersionInfo?) != null &&
					UpdateChecker.isUpdateAvailable(versionInfo.value as VersionInfo)
				val updateCritical = (versionInfo.value as VersionInfo?) != null &&
					UpdateChecker.updatePriority(versionInfo.value as VersionInfo) == "critical"
				composer.startReplaceGroup(125091563)
				val updateClickInvalid = composer.changedInstance(scope) or composer.changed(drawerState) or
					composer.changedInstance(navController)
				var onUpdateClick = composer.rememberedValue()
				if (updateClickInvalid || onUpdateClick == Composer.Empty) {
					onUpdateClick = DrawerNavigateAction(scope, drawerState, navController, 1)
					composer.updateRememberedValue(onUpdateClick)
				}
				composer.endReplaceGroup()
				// Checks in order: a hidden sign-out gives a null label, then a demo opened from
				// help, then any active demo, then a normal logout.
				val logoutLabel = if (SharedStates.signOutHidden.value) {
					null
				} else if (DemoMode.isFromHelp()) {
					"Return to Help"
				} else if (DemoMode.isActive()) {
					"Exit Demo"
				} else {
					"Log out"
				}
				composer.startReplaceGroup(125113266)
				val logoutClickInvalid = composer.changedInstance(scope) or composer.changed(drawerState) or
					composer.changedInstance(navController) or composer.changed(onLogout)
				var onLogoutClick = composer.rememberedValue()
				if (logoutClickInvalid || onLogoutClick == Composer.Empty) {
					onLogoutClick = LogoutClick(scope, drawerState, navController, onLogout, 0)
					composer.updateRememberedValue(onLogoutClick)
				}
				composer.endReplaceGroup()
				MenuScreen(
					title,
					menuItems,
					isSearchActive,
					queryText,
					filtered,
					searchBarClose as () -> Unit,
					onQueryChange as (String) -> Unit,
					onEntryClick as (MenuSearchEntry) -> Unit,
					onRecentClick as (String, String) -> Unit,
					updateAvailable,
					updateCritical,
					onUpdateClick as () -> Unit,
					logoutLabel,
					onLogoutClick as () -> Unit,
					composer,
					1769472,
				)
			}
			else -> {
				// Form and label are cast before the skip check and the other fields only after
				// it.
				val form = navOrForm as ChangeOrderForm
				val label = entriesOrLabel as String
				if ((changed and 3) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
					return
				}
				val dao = listOrDao as ChangeOrderDao
				val database = logoutOrDatabase as AppDatabase
				val hostState = recentOrHostState as s5_2
				val onChange = drawerOrCallback as Function1<*, *>
				composer.startReplaceGroup(1162880286)
				// The action is rebuilt only when scope, context, title, key, DAO, label, callback
				// or form changes. The database, host state and three states are captured but not
				// compared, so a new instance of only those keeps the old action.
				val invalid = composer.changedInstance(scope) or composer.changedInstance(context) or
					composer.changed(title) or composer.changed(key) or composer.changedInstance(dao) or
					composer.changed(label) or composer.changed(onChange) or composer.changed(form)
				var onClick = composer.rememberedValue()
				if (invalid || onClick == Composer.Empty) {
					onClick = ChangeOrderAction(
						onChange, hostState, context, searchActive, searchQuery, versionInfo,
						title, key, label, scope, database, dao, form,
					)
					composer.updateRememberedValue(onClick)
				}
				composer.endReplaceGroup()
				// The remembered action becomes the button's click handler, and
				// ChangeOrderComposables supplies the shared button content.
				q4.v(onClick as () -> Unit, null, false, null, null, null, ChangeOrderComposables.buttonContent, composer, 805306368, 510)
			}
		}
	}
}
