/*
 * Supplies the content of one navigation destination as a four-argument function of animated
 * scope, back-stack entry, composer and int, with the screen chosen by the variant fixed at
 * construction. invoke switches on variant: branches 0 through 13 are built inline, several higher
 * values are handed to private render methods, and every unmatched value renders the location
 * form. Each branch reads its route arguments from the entry's bundle, builds navigation callbacks
 * around the shared navController, caches each one in its own replace group keyed by the values it
 * captures, and passes them to a screen. Every branch must run inside a composition with the
 * composer in use.
 */
package app.navigation4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.RouteAction as IdNavigationAction
import app.navigation.RouteNavigationLambda as IdNavigationHandler
import app.navigation.NavigationAction
import app.navigation.RouteNavigationAction as NavigationHandler
import app.navigation5.RouteNavigator as NavigationCallback
import app.navigation5.RouteNavigationAction as NavigationTrigger
import app.ui.customer.CustomerFormScreen
import app.crew.CrewScreens
import app.util.FeatureHubScreens
import app.handlers.NavigationPairStep
import app.handlers.NavigationStep
import app.jobs.JobsAction
import app.nav.args.NavigateLambda as AccountNavigationHandler
import app.schedule.ui.ScheduleEventScreen
import app.schedule.ui.CalendarScreen as ScheduleScreen
import app.schedule.ui.EventEditorScreen
import app.inventory.composables.materialDetail as InventoryItemScreen
import app.jobs.ui.JobDetailScreen
import app.jobs.ui.JobForm as JobFormScreen
import app.inventory.composables.MaterialListScreen as InventoryListScreen
import app.inventory.composables.MaterialForm as InventoryScreen
import app.materials.ui.MaterialsScreen
import app.materials.AddMaterialScreen
import app.materials.CaptureReviewScreen
import app.materials.MaterialDetailScreen
import app.materials.MaterialEditScreen
import app.navigation7.NavigationAction as PairNavigationAction
import app.routes.PairNavigationHandler
import app.ui.nav2.NavigateAction as StackNavigationAction
import app.actions.LocationListScreen as ChainDetailScreen
import app.stores.ChainsScreen
import app.actions.StoreForm as LocationFormScreen
import app.actions.StoreChainList as StoresScreen
import androidx.compose.ui.platform.LocalContext
import app.actions.RepositoryTask
import app.ui.customer.CustomerDetailScreen
import app.ui.customer.CustomerTab
import app.tasks.ContextRepositoryTask
import room.AppDatabase
import app.repository.OutboxRepository as CustomerRepository
import app.sync.SyncEngine as StorageSource
import kotlinx.coroutines.CoroutineScope
import room.stores.StoreChainEntity
import room.stores.StoreLocationEntity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.effects.StateEffect
import app.feedback.ui.FeedbackScreen
import app.feedback.ui.ReportIssueForm

/**
 * Content of one navigation destination, picked by [variant].
 * Every callback is kept in the composition and only recreated when a value it captures changes.
 */
class ComposableRouteBuilder : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Chooses the branch of invoke and is fixed at construction, so one instance always renders
     * the same destination. Values from 0 to 28 that have no explicit case, and any value outside
     * that range, reach the else branch.
     */
    val variant: Int
    /**
     * Captured by the cached navigation callbacks. The remember checks compare it by identity, so
     * handing in a different controller object rebuilds every callback that depends on it on the
     * next composition, while the same object keeps them.
     */
    val navController: NavHostController
    /**
     * Passed to the screens, usually as their first argument, and captured by some callbacks;
     * account routes also use it as the account id when accountId is absent. Groups whose callback
     * captures it compare it with equals, so an equal string keeps the cached callback.
     */
    val startDestination: String

    /**
     * Stores the three values as given, with no checks and no derived state. Both constructors
     * produce the same kind of object and differ only in parameter order, which overload
     * resolution tells apart by the String and NavHostController types of the first two arguments.
     */
    constructor(navController: NavHostController, startDestination: String, variant: Int) {
        this.variant = variant
        this.navController = navController
        this.startDestination = startDestination
    }

    /**
     * Mirror of the other constructor with the first two parameters swapped; an instance made here
     * behaves exactly like one made there with the same values.
     */
    constructor(startDestination: String, navController: NavHostController, variant: Int) {
        this.variant = variant
        this.startDestination = startDestination
        this.navController = navController
    }

    /**
     * Renders the materials list for variant 15. Six callbacks are cached in six consecutive
     * groups, each rebuilt only when navController changes instance; none captures a route
     * argument, so the entry is not read.
     */
    private fun renderMaterialScreen(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
    ) {
        // Pattern used throughout: open a replace group with a fixed key, run the change checks,
        // read the cached slot, rebuild and store if needed, then close the group. The composer
        // hands out slots in call order inside the group, so the checks have to come before
        // rememberedValue every time for each read to land on the same slot across compositions.
        composer.startReplaceGroup(-1241178061)
        // changedInstance compares by identity, not equals, and records the current object, so it
        // reports a change on the first composition and afterwards only when a different
        // controller object arrives.
        var invalid = composer.changedInstance(navController)
        var callback = composer.rememberedValue()
        // Empty means nothing was stored yet, as on the first composition of this destination;
        // together with the identity check this yields one callback per controller instance, so
        // the screen gets the same lambda reference across recompositions.
        if (invalid || callback === Composer.Empty) {
            callback = NavigationCallback(navController, 8)
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceGroup()
        // Each group has its own fixed key; the keys have no meaning beyond keeping the groups
        // apart.
        composer.startReplaceGroup(-1241173802)
        invalid = composer.changedInstance(navController)
        var callback2 = composer.rememberedValue()
        if (invalid || callback2 === Composer.Empty) {
            callback2 = NavigationStep(navController, 0)
            composer.updateRememberedValue(callback2)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1241170169)
        invalid = composer.changedInstance(navController)
        var callback3 = composer.rememberedValue()
        if (invalid || callback3 === Composer.Empty) {
            callback3 = NavigationCallback(navController, 9)
            composer.updateRememberedValue(callback3)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1241166988)
        invalid = composer.changedInstance(navController)
        var callback4 = composer.rememberedValue()
        if (invalid || callback4 === Composer.Empty) {
            callback4 = NavigationCallback(navController, 10)
            composer.updateRememberedValue(callback4)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1241162558)
        invalid = composer.changedInstance(navController)
        var callback5 = composer.rememberedValue()
        if (invalid || callback5 === Composer.Empty) {
            callback5 = NavigationStep(navController, 1)
            composer.updateRememberedValue(callback5)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1241159843)
        invalid = composer.changedInstance(navController)
        var callback6 = composer.rememberedValue()
        if (invalid || callback6 === Composer.Empty) {
            callback6 = NavigationStep(navController, 2)
            composer.updateRememberedValue(callback6)
        }
        composer.endReplaceGroup()
        // The casts check only that each cached object is a function of the matching arity; a
        // mismatch throws ClassCastException here, before the screen is entered. This screen
        // receives the composer and 0 as explicit trailing arguments.
        MaterialsScreen(
            startDestination,
            callback as (Any?) -> Any?,
            callback2 as () -> Any?,
            callback3 as (Any?) -> Any?,
            callback4 as (Any?) -> Any?,
            callback5 as () -> Any?,
            callback6 as () -> Any?,
            composer,
            0,
        )
    }
    /**
     * Renders the inventory form for variant 14 with two cached callbacks, both keyed on
     * navController alone.
     */
    private fun renderInventoryScreen(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
    ) {
        composer.startReplaceGroup(-1240995767)
        var invalid = composer.changedInstance(navController)
        var callback = composer.rememberedValue()
        if (invalid || callback === Composer.Empty) {
            callback = NavigationCallback(navController, 16)
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1240989027)
        invalid = composer.changedInstance(navController)
        var callback2 = composer.rememberedValue()
        if (invalid || callback2 === Composer.Empty) {
            callback2 = NavigationStep(navController, 8)
            composer.updateRememberedValue(callback2)
        }
        composer.endReplaceGroup()
        // The casts narrow the cached objects to a String consumer and a no-argument action; an
        // object of the wrong arity fails with ClassCastException when this lambda runs.
        Y.d6_2.invokeOn(composer) { InventoryScreen(startDestination, callback as (String) -> Unit, callback2 as () -> Unit) }
    }
    /**
     * Renders one inventory item for variant 16, chosen by the materialId route argument.
     */
    private fun renderMaterialIdScreen(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
    ) {
        // A missing bundle or a missing materialId throws NullPointerException here, before any
        // group is opened, so the route has to carry this argument.
        val materialId = entry.arguments?.getString("materialId")!!
        composer.startReplaceGroup(-1240968921)
        // Only navController is checked because the callback does not capture materialId; a new id
        // on the same controller reuses the cached callback, and the id itself goes straight to
        // the screen.
        val invalid = composer.changedInstance(navController)
        var callback = composer.rememberedValue()
        if (invalid || callback === Composer.Empty) {
            callback = NavigationCallback(navController, 17)
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceGroup()
        Y.d6_2.invokeOn(composer) { InventoryItemScreen(startDestination, materialId, callback as (String) -> Unit) }
    }

    /**
     * Nothing is remembered here, because featureHubScreen receives navController directly instead of
     * prebuilt callbacks.
     */
    private fun renderTopicScreen(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
    ) {
        // getString returns null when topic is absent, and a missing bundle also yields null
        // through the safe call, so the hub screen is handed null in both cases.
        val topic = entry.arguments?.getString("topic")
        FeatureHubScreens.featureHubScreen(navController, startDestination, topic, composer, 0)
    }
    /**
     * Renders the store chain list for variant 25 with one navigation callback and one stack
     * action.
     */
    private fun renderStoresScreen(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
    ) {
        composer.startReplaceGroup(1003768570)
        var invalid = composer.changedInstance(navController)
        var callback = composer.rememberedValue()
        if (invalid || callback === Composer.Empty) {
            callback = NavigationCallback(navController, 21)
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(1003771523)
        invalid = composer.changedInstance(navController)
        var callback2 = composer.rememberedValue()
        if (invalid || callback2 === Composer.Empty) {
            callback2 = StackNavigationAction(navController, 4)
            composer.updateRememberedValue(callback2)
        }
        composer.endReplaceGroup()
        // The chain lambda is built anew on every composition and is not cached; it forwards only
        // chain.id to the cached callback, so the list can hand over a whole StoreChainEntity
        // while navigation receives just the id.
        Y.d6_2.invokeOn(composer) { StoresScreen(startDestination, { chain: StoreChainEntity -> (callback as (Any?) -> Unit)(chain.id) }, callback2 as () -> Unit) }
    }

    /**
     * Renders the chains screen for variant 26 with two cached stack actions and no route
     * arguments.
     */
    private fun renderChainScreen(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
    ) {
        composer.startReplaceGroup(1003778158)
        var invalid = composer.changedInstance(navController)
        var callback = composer.rememberedValue()
        if (invalid || callback === Composer.Empty) {
            callback = StackNavigationAction(navController, 5)
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(1003779662)
        invalid = composer.changedInstance(navController)
        var callback2 = composer.rememberedValue()
        if (invalid || callback2 === Composer.Empty) {
            callback2 = StackNavigationAction(navController, 6)
            composer.updateRememberedValue(callback2)
        }
        composer.endReplaceGroup()
        Y.d6_2.invokeOn(composer) { ChainsScreen(startDestination, callback as () -> Unit, callback2 as () -> Unit) }
    }

    /**
     * Renders one chain's locations for variant 27; chainId is required and throws if missing.
     */
    private fun renderChainDetailScreen(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
    ) {
        val chainId = entry.arguments?.getString("chainId")!!
        composer.startReplaceGroup(1003794798)
        var invalid = composer.changedInstance(navController)
        var callback = composer.rememberedValue()
        if (invalid || callback === Composer.Empty) {
            callback = StackNavigationAction(navController, 7)
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(1003796495)
        // Boolean or evaluates both sides, unlike ||, so changed(chainId) always runs and records
        // the id in its slot even when the controller already differs. Example: same controller,
        // chainId moving from c1 to c2 gives false or true, so the callback is rebuilt capturing
        // c2.
        invalid = composer.changedInstance(navController) or composer.changed(chainId)
        var callback2 = composer.rememberedValue()
        if (invalid || callback2 === Composer.Empty) {
            callback2 = IdNavigationAction(navController, chainId, 16)
            composer.updateRememberedValue(callback2)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(1003799265)
        invalid = composer.changedInstance(navController)
        var callback3 = composer.rememberedValue()
        if (invalid || callback3 === Composer.Empty) {
            callback3 = NavigationCallback(navController, 22)
            composer.updateRememberedValue(callback3)
        }
        composer.endReplaceGroup()
        // As with the store list, the location lambda is recreated on each composition and passes
        // only location.id to the cached callback.
        Y.d6_2.invokeOn(composer) {
            ChainDetailScreen(
            startDestination,
            chainId,
            callback as () -> Unit,
            callback2 as () -> Unit,
            { location: StoreLocationEntity -> (callback3 as (Any?) -> Unit)(location.id) },
        ) }
    }

    /**
     * Renders the location form for variant 28: chainId is passed and the third argument is null,
     * whereas the else branch of invoke passes null for the chain and a locationId instead.
     */
    private fun renderChainLocationScreen(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
    ) {
        val chainId = entry.arguments?.getString("chainId")!!
        composer.startReplaceGroup(1003817006)
        var invalid = composer.changedInstance(navController)
        var callback = composer.rememberedValue()
        if (invalid || callback === Composer.Empty) {
            callback = StackNavigationAction(navController, 8)
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(1003818510)
        invalid = composer.changedInstance(navController)
        var callback2 = composer.rememberedValue()
        if (invalid || callback2 === Composer.Empty) {
            callback2 = StackNavigationAction(navController, 9)
            composer.updateRememberedValue(callback2)
        }
        composer.endReplaceGroup()
        Y.d6_2.invokeOn(composer) { LocationFormScreen(
            startDestination,
            chainId,
            null,
            callback as () -> Unit,
            callback2 as () -> Unit,
        ) }
    }

    /**
     * Renders the calendar for variant 20. All three callbacks capture startDestination as well as
     * navController, so each group also checks startDestination with equals and rebuilds its
     * callback when the string changes.
     */
    private fun renderScheduleScreen(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
    ) {
        composer.startReplaceGroup(-1270676579)
        var invalid = composer.changedInstance(navController) or composer.changed(startDestination)
        var callback = composer.rememberedValue()
        if (invalid || callback === Composer.Empty) {
            callback = IdNavigationHandler(navController, startDestination, 27)
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1270671978)
        invalid = composer.changedInstance(navController) or composer.changed(startDestination)
        var callback2 = composer.rememberedValue()
        if (invalid || callback2 === Composer.Empty) {
            callback2 = IdNavigationHandler(navController, startDestination, 28)
            composer.updateRememberedValue(callback2)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1270667788)
        invalid = composer.changedInstance(navController) or composer.changed(startDestination)
        var callback3 = composer.rememberedValue()
        if (invalid || callback3 === Composer.Empty) {
            callback3 = IdNavigationHandler(navController, startDestination, 29)
            composer.updateRememberedValue(callback3)
        }
        composer.endReplaceGroup()
        // The calendar hands on a date and events: the route lambdas take the date's ISO string and
        // the event's id.
        Y.d6_2.invokeOn(composer) { ScheduleScreen(
            startDestination,
            { date -> (callback as (String) -> Unit)(date.toString()) },
            { event -> (callback2 as (String) -> Unit)(event.id) },
            { event -> (callback3 as (String) -> Unit)(event.id) },
        ) }
    }
    /**
     * Renders the event editor for variant 17 with three no-argument callbacks keyed on the
     * controller only.
     */
    private fun renderAccountEventScreen(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
    ) {
        // The elvis operator falls back to startDestination when accountId is absent. Example:
        // arguments carry only eventId e1, so accountId becomes startDestination and eventId is
        // e1. eventId has no fallback and throws if missing.
        val accountId = entry.arguments?.getString("accountId") ?: startDestination
        val eventId = entry.arguments?.getString("eventId")!!
        composer.startReplaceGroup(-1270582843)
        var invalid = composer.changedInstance(navController)
        var callback = composer.rememberedValue()
        if (invalid || callback === Composer.Empty) {
            callback = NavigationStep(navController, 17)
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1270581371)
        invalid = composer.changedInstance(navController)
        var callback2 = composer.rememberedValue()
        if (invalid || callback2 === Composer.Empty) {
            callback2 = NavigationStep(navController, 18)
            composer.updateRememberedValue(callback2)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1270579835)
        invalid = composer.changedInstance(navController)
        var callback3 = composer.rememberedValue()
        if (invalid || callback3 === Composer.Empty) {
            callback3 = NavigationStep(navController, 19)
            composer.updateRememberedValue(callback3)
        }
        composer.endReplaceGroup()
        // The three nulls fill the customer, job and date positions that renderAccountFilterScreen
        // supplies; here only the event id is given.
        Y.d6_2.invokeOn(composer) { EventEditorScreen(
            accountId,
            eventId,
            null,
            null,
            null,
            callback as () -> Unit,
            callback2 as () -> Unit,
            callback3 as () -> Unit,
        ) }
    }
    /**
     * Renders one event's detail for variant 18 with seven cached callbacks of six kinds; each
     * group checks exactly the values its callback captures.
     */
    private fun renderAccountEventDetailScreen(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
    ) {
        val accountId = entry.arguments?.getString("accountId") ?: startDestination
        val eventId = entry.arguments?.getString("eventId")!!
        composer.startReplaceGroup(-1270560604)
        // Rebuilt when the controller changes instance or accountId changes by equals, which
        // covers accountId switching between a route value and the startDestination fallback.
        var invalid = composer.changedInstance(navController) or composer.changed(accountId)
        var callback = composer.rememberedValue()
        if (invalid || callback === Composer.Empty) {
            callback = AccountNavigationHandler(navController, accountId, 0)
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1270558073)
        invalid = composer.changedInstance(navController)
        var callback2 = composer.rememberedValue()
        if (invalid || callback2 === Composer.Empty) {
            callback2 = NavigationPairStep(navController, 1)
            composer.updateRememberedValue(callback2)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1270555313)
        invalid = composer.changedInstance(navController)
        var callback3 = composer.rememberedValue()
        if (invalid || callback3 === Composer.Empty) {
            callback3 = NavigationCallback(navController, 19)
            composer.updateRememberedValue(callback3)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1270553213)
        invalid = composer.changedInstance(navController) or composer.changed(accountId)
        var callback4 = composer.rememberedValue()
        if (invalid || callback4 === Composer.Empty) {
            callback4 = AccountNavigationHandler(navController, accountId, 1)
            composer.updateRememberedValue(callback4)
        }
        composer.endReplaceGroup()
        // This group has no change checks: JobsAction captures nothing from this scope, so it is
        // built on the first composition and kept as long as this destination stays composed.
        composer.startReplaceGroup(-1270550647)
        var callback5 = composer.rememberedValue()
        if (callback5 === Composer.Empty) {
            callback5 = JobsAction(15)
            composer.updateRememberedValue(callback5)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1270548792)
        // Three checks because the pair action captures navController, accountId and eventId; all
        // three run, so a change to any one of them rebuilds it.
        invalid = composer.changedInstance(navController) or composer.changed(accountId) or composer.changed(eventId)
        var callback6 = composer.rememberedValue()
        if (invalid || callback6 === Composer.Empty) {
            callback6 = PairNavigationAction(navController, accountId, eventId, 16)
            composer.updateRememberedValue(callback6)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1270546171)
        invalid = composer.changedInstance(navController)
        var callback7 = composer.rememberedValue()
        if (invalid || callback7 === Composer.Empty) {
            callback7 = NavigationStep(navController, 20)
            composer.updateRememberedValue(callback7)
        }
        composer.endReplaceGroup()
        // The second callback takes two values and the third takes one, matching the cached
        // NavigationPairStep and NavigationCallback objects in those positions.
        Y.d6_2.invokeOn(composer) { ScheduleEventScreen(
            accountId,
            eventId,
            callback as (String) -> Unit,
            callback2 as (Any, Any) -> Unit,
            callback3 as (Any) -> Unit,
            callback4 as (String) -> Unit,
            callback5 as () -> Unit,
            callback6 as () -> Unit,
            callback7 as () -> Unit,
        ) }
    }
    /**
     * Opens the event editor for variant 23 with optional customer, job and date presets and no
     * event id.
     */
    private fun renderAccountFilterScreen(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
    ) {
        val accountId = entry.arguments?.getString("accountId") ?: startDestination
        // takeUnless turns blank strings into null, so an empty argument acts like a missing one.
        // Example: customerId of only spaces gives isBlank true and null reaches the editor, while
        // c1 passes through unchanged.
        val customerId = entry.arguments?.getString("customerId")?.takeUnless { it.isBlank() }
        val jobId = entry.arguments?.getString("jobId")?.takeUnless { it.isBlank() }
        val dateIso = entry.arguments?.getString("dateIso")?.takeUnless { it.isBlank() }
        composer.startReplaceGroup(-1270602139)
        var invalid = composer.changedInstance(navController)
        var callback = composer.rememberedValue()
        if (invalid || callback === Composer.Empty) {
            callback = NavigationStep(navController, 24)
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1270600667)
        invalid = composer.changedInstance(navController)
        var callback2 = composer.rememberedValue()
        if (invalid || callback2 === Composer.Empty) {
            callback2 = NavigationStep(navController, 25)
            composer.updateRememberedValue(callback2)
        }
        composer.endReplaceGroup()
        // Only two callbacks are built here; the third callback position keeps its default.
        Y.d6_2.invokeOn(composer) { EventEditorScreen(
            accountId,
            null,
            customerId,
            jobId,
            dateIso,
            callback as () -> Unit,
            callback2 as () -> Unit,
        ) }
    }
    /**
     * The opt-in covers composer.consume in variant 3, which the runtime marks as internal API.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // Dispatch on the fixed variant; since the value never changes for an instance,
        // recompositions always take the same branch and meet the same group keys in the same
        // order.
        when (variant) {
            0 -> {
                // Feedback screen for variant 0: one no-argument callback and one String callback,
                // both keyed only on the controller.
                composer.startReplaceGroup(1016562710)
                var invalid = composer.changedInstance(navController)
                var callback = composer.rememberedValue()
                if (invalid || callback === Composer.Empty) {
                    callback = NavigationAction(navController, 7)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1016565005)
                invalid = composer.changedInstance(navController)
                var callback2 = composer.rememberedValue()
                if (invalid || callback2 === Composer.Empty) {
                    callback2 = NavigationHandler(navController, 8)
                    composer.updateRememberedValue(callback2)
                }
                composer.endReplaceGroup()
                Y.d6_2.invokeOn(composer) { FeedbackScreen(startDestination, callback as () -> Unit, callback2 as (String) -> Unit) }
            }
            1 -> {
                // Read without !!, so a missing route argument reaches the form as null.
                val route = entry.arguments?.getString("route")
                composer.startReplaceGroup(1016577843)
                // No keys here: the state holder starts at null and is created once, so values
                // written into it survive recompositions.
                var stateValue = composer.rememberedValue()
                if (stateValue === Composer.Empty) {
                    stateValue = mutableStateOf<String?>(null)
                    composer.updateRememberedValue(stateValue)
                }
                val routeState = stateValue as MutableState<String?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(1016582031)
                var effect = composer.rememberedValue()
                if (effect === Composer.Empty) {
                    // The effect object wraps routeState and is remembered without keys, so the
                    // LaunchedEffect below always receives the same block instance.
                    effect = StateEffect(routeState, null, 20)
                    composer.updateRememberedValue(effect)
                }
                composer.endReplaceGroup()
                // Keyed on Unit, the effect starts once when this destination enters composition
                // and is cancelled when it leaves; recompositions never restart it.
                Y.d6_2.invokeOn(composer) { LaunchedEffect(Unit, effect as suspend CoroutineScope.() -> Unit) }
                // Reading value during composition subscribes this branch to the state, so a value
                // written by the effect makes the form recompose with it; until then the form sees
                // null.
                val value = routeState.value
                composer.startReplaceGroup(1016596370)
                var invalid = composer.changedInstance(navController)
                var callback = composer.rememberedValue()
                if (invalid || callback === Composer.Empty) {
                    callback = NavigationHandler(navController, 9)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1016603332)
                invalid = composer.changedInstance(navController)
                var callback2 = composer.rememberedValue()
                if (invalid || callback2 === Composer.Empty) {
                    callback2 = NavigationAction(navController, 8)
                    composer.updateRememberedValue(callback2)
                }
                composer.endReplaceGroup()
                // The last error that the effect found goes with the report; the route argument names
                // the screen it was opened from.
                Y.d6_2.invokeOn(composer) { ReportIssueForm(
                    value,
                    null,
                    route,
                    callback as (String) -> Unit,
                    callback2 as () -> Unit,
                ) }
            }
            2 -> {
                // New customer form for variant 2: the null second argument is the customer id
                // slot that variant 4 fills. The form takes the no-argument callback before the
                // String one, the reverse of the order in which they are cached.
                composer.startReplaceGroup(78218988)
                var invalid = composer.changedInstance(navController)
                var callback = composer.rememberedValue()
                if (invalid || callback === Composer.Empty) {
                    callback = NavigationHandler(navController, 12)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(78222721)
                invalid = composer.changedInstance(navController)
                var callback2 = composer.rememberedValue()
                if (invalid || callback2 === Composer.Empty) {
                    callback2 = NavigationAction(navController, 10)
                    composer.updateRememberedValue(callback2)
                }
                composer.endReplaceGroup()
                Y.d6_2.invokeOn(composer) { CustomerFormScreen(
                    startDestination,
                    null,
                    callback2 as () -> Unit,
                    callback as (String) -> Unit,
                ) }
            }
            3 -> {
                // Customer detail for variant 3: customerId is required and throws if missing,
                // while tab is optional and resolved below.
                val customerId = entry.arguments?.getString("customerId")!!
                val tab = entry.arguments?.getString("tab")
                // Reads the current Android Context from composition locals; it keys the
                // repository and the context-aware task below.
                val context = composer.consume(LocalContext)
                composer.startReplaceGroup(78247418)
                // changed compares the context with equals; a new context rebuilds the repository,
                // otherwise the same repository object is reused, which in turn keeps callback9
                // and callback10 from being rebuilt.
                var invalid = composer.changed(context)
                var repositoryValue = composer.rememberedValue()
                if (invalid || repositoryValue === Composer.Empty) {
                    // The database from AppDatabase.get is handed to both the repository and the
                    // StorageSource, so the two share one instance.
                    val database = AppDatabase.get(context)
                    repositoryValue = CustomerRepository(database, StorageSource(database))
                    composer.updateRememberedValue(repositoryValue)
                }
                val repository = repositoryValue as CustomerRepository
                composer.endReplaceGroup()
                // Remembered outside any replace group and with no keys, so the value is obtained
                // once and kept while this destination stays composed; callbacks 9 and 10 capture
                // it as their CoroutineScope.
                var scopeValue = composer.rememberedValue()
                if (scopeValue === Composer.Empty) {
                    scopeValue = b0.K_2.j(composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as CoroutineScope
                // Unknown or missing tab falls back to the jobs tab.
                val customerTab = CustomerTab.entries.firstOrNull { it.route == tab } ?: CustomerTab.Jobs
                composer.startReplaceGroup(78256033)
                invalid = composer.changedInstance(navController)
                var callback = composer.rememberedValue()
                if (invalid || callback === Composer.Empty) {
                    callback = NavigationAction(navController, 11)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(78258657)
                // The two customer-id handlers capture customerId rather than startDestination,
                // while the three after them capture startDestination instead; each group checks
                // only what its callback holds.
                invalid = composer.changedInstance(navController) or composer.changed(customerId)
                var callback2 = composer.rememberedValue()
                if (invalid || callback2 === Composer.Empty) {
                    callback2 = IdNavigationHandler(navController, customerId, 4)
                    composer.updateRememberedValue(callback2)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(78265926)
                invalid = composer.changedInstance(navController) or composer.changed(customerId)
                var callback3 = composer.rememberedValue()
                if (invalid || callback3 === Composer.Empty) {
                    callback3 = IdNavigationHandler(navController, customerId, 5)
                    composer.updateRememberedValue(callback3)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(78262125)
                invalid = composer.changedInstance(navController) or composer.changed(startDestination)
                var callback4 = composer.rememberedValue()
                if (invalid || callback4 === Composer.Empty) {
                    callback4 = IdNavigationHandler(navController, startDestination, 6)
                    composer.updateRememberedValue(callback4)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(78269758)
                invalid = composer.changedInstance(navController) or composer.changed(startDestination)
                var callback5 = composer.rememberedValue()
                if (invalid || callback5 === Composer.Empty) {
                    callback5 = IdNavigationHandler(navController, startDestination, 7)
                    composer.updateRememberedValue(callback5)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(78277142)
                invalid = composer.changedInstance(navController) or composer.changed(startDestination)
                var callback6 = composer.rememberedValue()
                if (invalid || callback6 === Composer.Empty) {
                    callback6 = IdNavigationHandler(navController, startDestination, 8)
                    composer.updateRememberedValue(callback6)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(78283927)
                // The pair callbacks capture both strings, so both are checked; a change to
                // customerId alone still rebuilds them.
                invalid = composer.changedInstance(navController) or composer.changed(startDestination) or
                    composer.changed(customerId)
                var callback7 = composer.rememberedValue()
                if (invalid || callback7 === Composer.Empty) {
                    callback7 = PairNavigationAction(navController, startDestination, customerId, 0)
                    composer.updateRememberedValue(callback7)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(78288305)
                invalid = composer.changedInstance(navController) or composer.changed(startDestination) or
                    composer.changed(customerId)
                var callback8 = composer.rememberedValue()
                if (invalid || callback8 === Composer.Empty) {
                    callback8 = PairNavigationHandler(navController, startDestination, customerId, 0)
                    composer.updateRememberedValue(callback8)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(78294192)
                // callback9 depends on four values: the scope and repository by identity,
                // startDestination by equals and the controller by identity. A new repository
                // after a context change therefore rebuilds it even if nothing else changed.
                invalid = composer.changedInstance(coroutineScope) or composer.changedInstance(repository) or
                    composer.changed(startDestination) or composer.changedInstance(navController)
                var callback9 = composer.rememberedValue()
                if (invalid || callback9 === Composer.Empty) {
                    callback9 = RepositoryTask(coroutineScope, repository, startDestination, navController, 13)
                    composer.updateRememberedValue(callback9)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(78319425)
                // Same checks as callback9 plus the context, compared here by identity rather than
                // by equals as in the repository group.
                invalid = composer.changedInstance(coroutineScope) or composer.changedInstance(repository) or
                    composer.changed(startDestination) or composer.changedInstance(navController) or
                    composer.changedInstance(context)
                var callback10 = composer.rememberedValue()
                if (invalid || callback10 === Composer.Empty) {
                    callback10 = ContextRepositoryTask(coroutineScope, repository, startDestination, navController, context, 8)
                    composer.updateRememberedValue(callback10)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(78357884)
                invalid = composer.changedInstance(navController) or composer.changed(startDestination)
                var callback11 = composer.rememberedValue()
                if (invalid || callback11 === Composer.Empty) {
                    callback11 = IdNavigationHandler(navController, startDestination, 2)
                    composer.updateRememberedValue(callback11)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(78365374)
                invalid = composer.changedInstance(navController) or composer.changed(startDestination)
                var callback12 = composer.rememberedValue()
                if (invalid || callback12 === Composer.Empty) {
                    callback12 = IdNavigationHandler(navController, startDestination, 3)
                    composer.updateRememberedValue(callback12)
                }
                composer.endReplaceGroup()
                // Fourteen callbacks and the resolved tab are passed in the screen's parameter
                // order; the two (String, String) positions receive the repository tasks.
                Y.d6_2.invokeOn(composer) { CustomerDetailScreen(
                    startDestination,
                    customerId,
                    callback as () -> Unit,
                    callback2 as (String) -> Unit,
                    callback3 as (String) -> Unit,
                    callback4 as (String) -> Unit,
                    callback5 as (String) -> Unit,
                    callback6 as (String) -> Unit,
                    callback7 as () -> Unit,
                    callback8 as (String) -> Unit,
                    callback9 as (String, String) -> Unit,
                    callback10 as (String, String) -> Unit,
                    callback11 as (String) -> Unit,
                    callback12 as (String) -> Unit,
                    customerTab,
                ) }
            }
            4 -> {
                // Same form as variant 2 but with customerId in the slot that variant 2 leaves
                // null; a missing id throws NullPointerException.
                val customerId = entry.arguments?.getString("customerId")!!
                composer.startReplaceGroup(78384961)
                var invalid = composer.changedInstance(navController)
                var callback = composer.rememberedValue()
                if (invalid || callback === Composer.Empty) {
                    callback = NavigationHandler(navController, 13)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(78387361)
                invalid = composer.changedInstance(navController)
                var callback2 = composer.rememberedValue()
                if (invalid || callback2 === Composer.Empty) {
                    callback2 = NavigationAction(navController, 12)
                    composer.updateRememberedValue(callback2)
                }
                composer.endReplaceGroup()
                Y.d6_2.invokeOn(composer) { CustomerFormScreen(
                    startDestination,
                    customerId,
                    callback2 as () -> Unit,
                    callback as (String) -> Unit,
                ) }
            }
            5 -> {
                // Job detail for variant 5 with nineteen cached callbacks. Both ids are required;
                // changing jobId rebuilds every callback that holds it, while callback and
                // callback19, which hold only the controller, are kept.
                val accountId = entry.arguments?.getString("accountId")!!
                val jobId = entry.arguments?.getString("jobId")!!
                composer.startReplaceGroup(1145412138)
                var invalid = composer.changedInstance(navController)
                var callback = composer.rememberedValue()
                if (invalid || callback === Composer.Empty) {
                    callback = NavigationTrigger(navController, 22)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1145422154)
                invalid = composer.changedInstance(navController) or composer.changed(accountId) or composer.changed(jobId)
                var callback2 = composer.rememberedValue()
                if (invalid || callback2 === Composer.Empty) {
                    callback2 = PairNavigationAction(navController, accountId, jobId, 4)
                    composer.updateRememberedValue(callback2)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1145414592)
                // Captures only jobId, so accountId is not checked and a change to it alone keeps
                // this callback.
                invalid = composer.changedInstance(navController) or composer.changed(jobId)
                var callback3 = composer.rememberedValue()
                if (invalid || callback3 === Composer.Empty) {
                    callback3 = IdNavigationHandler(navController, jobId, 20)
                    composer.updateRememberedValue(callback3)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1145425811)
                invalid = composer.changedInstance(navController) or composer.changed(accountId) or composer.changed(jobId)
                var callback4 = composer.rememberedValue()
                if (invalid || callback4 === Composer.Empty) {
                    callback4 = PairNavigationHandler(navController, accountId, jobId, 9)
                    composer.updateRememberedValue(callback4)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1145430676)
                invalid = composer.changedInstance(navController) or composer.changed(accountId) or composer.changed(jobId)
                var callback5 = composer.rememberedValue()
                if (invalid || callback5 === Composer.Empty) {
                    callback5 = PairNavigationAction(navController, accountId, jobId, 5)
                    composer.updateRememberedValue(callback5)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1145434703)
                invalid = composer.changedInstance(navController) or composer.changed(accountId) or composer.changed(jobId)
                var callback6 = composer.rememberedValue()
                if (invalid || callback6 === Composer.Empty) {
                    callback6 = PairNavigationAction(navController, accountId, jobId, 6)
                    composer.updateRememberedValue(callback6)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1145438492)
                // This pair action captures startDestination instead of accountId, so the group
                // watches startDestination and jobId.
                invalid = composer.changedInstance(navController) or composer.changed(startDestination) or
                    composer.changed(jobId)
                var callback7 = composer.rememberedValue()
                if (invalid || callback7 === Composer.Empty) {
                    callback7 = PairNavigationAction(navController, startDestination, jobId, 7)
                    composer.updateRememberedValue(callback7)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1145442799)
                invalid = composer.changedInstance(navController) or composer.changed(accountId) or composer.changed(jobId)
                var callback8 = composer.rememberedValue()
                if (invalid || callback8 === Composer.Empty) {
                    callback8 = PairNavigationAction(navController, accountId, jobId, 8)
                    composer.updateRememberedValue(callback8)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1145446630)
                invalid = composer.changedInstance(navController) or composer.changed(accountId) or composer.changed(jobId)
                var callback9 = composer.rememberedValue()
                if (invalid || callback9 === Composer.Empty) {
                    callback9 = PairNavigationHandler(navController, accountId, jobId, 10)
                    composer.updateRememberedValue(callback9)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1145451164)
                invalid = composer.changedInstance(navController) or composer.changed(accountId) or composer.changed(jobId)
                var callback10 = composer.rememberedValue()
                if (invalid || callback10 === Composer.Empty) {
                    callback10 = PairNavigationAction(navController, accountId, jobId, 9)
                    composer.updateRememberedValue(callback10)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1145455471)
                invalid = composer.changedInstance(navController) or composer.changed(accountId) or composer.changed(jobId)
                var callback11 = composer.rememberedValue()
                if (invalid || callback11 === Composer.Empty) {
                    callback11 = PairNavigationAction(navController, accountId, jobId, 10)
                    composer.updateRememberedValue(callback11)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1145417799)
                invalid = composer.changedInstance(navController) or composer.changed(accountId) or composer.changed(jobId)
                var callback12 = composer.rememberedValue()
                if (invalid || callback12 === Composer.Empty) {
                    callback12 = PairNavigationHandler(navController, accountId, jobId, 11)
                    composer.updateRememberedValue(callback12)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1145459256)
                invalid = composer.changedInstance(navController) or composer.changed(accountId) or composer.changed(jobId)
                var callback13 = composer.rememberedValue()
                if (invalid || callback13 === Composer.Empty) {
                    callback13 = PairNavigationAction(navController, accountId, jobId, 11)
                    composer.updateRememberedValue(callback13)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1145463459)
                // Captures only accountId, so a new jobId alone keeps this callback.
                invalid = composer.changedInstance(navController) or composer.changed(accountId)
                var callback14 = composer.rememberedValue()
                if (invalid || callback14 === Composer.Empty) {
                    callback14 = IdNavigationHandler(navController, accountId, 21)
                    composer.updateRememberedValue(callback14)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1145467831)
                invalid = composer.changedInstance(navController) or composer.changed(accountId) or composer.changed(jobId)
                var callback15 = composer.rememberedValue()
                if (invalid || callback15 === Composer.Empty) {
                    callback15 = PairNavigationAction(navController, accountId, jobId, 12)
                    composer.updateRememberedValue(callback15)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1145471921)
                invalid = composer.changedInstance(navController) or composer.changed(accountId) or composer.changed(jobId)
                var callback16 = composer.rememberedValue()
                if (invalid || callback16 === Composer.Empty) {
                    callback16 = PairNavigationAction(navController, accountId, jobId, 13)
                    composer.updateRememberedValue(callback16)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1145475794)
                invalid = composer.changedInstance(navController) or composer.changed(accountId) or composer.changed(jobId)
                var callback17 = composer.rememberedValue()
                if (invalid || callback17 === Composer.Empty) {
                    callback17 = PairNavigationAction(navController, accountId, jobId, 14)
                    composer.updateRememberedValue(callback17)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1145479768)
                invalid = composer.changedInstance(navController) or composer.changed(accountId) or composer.changed(jobId)
                var callback18 = composer.rememberedValue()
                if (invalid || callback18 === Composer.Empty) {
                    callback18 = PairNavigationAction(navController, accountId, jobId, 15)
                    composer.updateRememberedValue(callback18)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1145404873)
                invalid = composer.changedInstance(navController)
                var callback19 = composer.rememberedValue()
                if (invalid || callback19 === Composer.Empty) {
                    callback19 = NavigationCallback(navController, 4)
                    composer.updateRememberedValue(callback19)
                }
                composer.endReplaceGroup()
                // The casts check only that each object is a zero- or one-argument function; the
                // argument order is the screen's own.
                Y.d6_2.invokeOn(composer) { JobDetailScreen(
                    accountId,
                    jobId,
                    callback as () -> Unit,
                    callback2 as () -> Unit,
                    callback3 as (String) -> Unit,
                    callback4 as (String) -> Unit,
                    callback5 as () -> Unit,
                    callback6 as () -> Unit,
                    callback7 as () -> Unit,
                    callback8 as () -> Unit,
                    callback9 as (String) -> Unit,
                    callback10 as () -> Unit,
                    callback11 as () -> Unit,
                    callback12 as (String) -> Unit,
                    callback13 as () -> Unit,
                    callback14 as (String) -> Unit,
                    callback15 as () -> Unit,
                    callback16 as () -> Unit,
                    callback17 as () -> Unit,
                    callback18 as () -> Unit,
                    callback19 as (String) -> Unit,
                ) }
            }
            6 -> {
                // Job form for variant 6: customerId fills the second slot and the job id slot is
                // null, the reverse of variant 7. Named arguments bind the two callbacks to
                // onSaved and onCancel regardless of position.
                val customerId = entry.arguments?.getString("customerId")!!
                composer.startReplaceGroup(1145502434)
                var invalid = composer.changedInstance(navController) or composer.changed(startDestination) or
                    composer.changed(customerId)
                var callback = composer.rememberedValue()
                if (invalid || callback === Composer.Empty) {
                    callback = PairNavigationHandler(navController, startDestination, customerId, 12)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1145510538)
                invalid = composer.changedInstance(navController)
                var callback2 = composer.rememberedValue()
                if (invalid || callback2 === Composer.Empty) {
                    callback2 = NavigationTrigger(navController, 23)
                    composer.updateRememberedValue(callback2)
                }
                composer.endReplaceGroup()
                Y.d6_2.invokeOn(composer) { JobFormScreen(
                    startDestination,
                    customerId,
                    null,
                    onSaved = callback as (String) -> Unit,
                    onCancel = callback2 as () -> Unit,
                ) }
            }
            7 -> {
                // Job form for variant 7 with jobId in the third slot and no customer id; jobId is
                // required and is not captured by either callback.
                val jobId = entry.arguments?.getString("jobId")!!
                composer.startReplaceGroup(1145528490)
                var invalid = composer.changedInstance(navController)
                var callback = composer.rememberedValue()
                if (invalid || callback === Composer.Empty) {
                    callback = NavigationCallback(navController, 5)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1145530890)
                invalid = composer.changedInstance(navController)
                var callback2 = composer.rememberedValue()
                if (invalid || callback2 === Composer.Empty) {
                    callback2 = NavigationTrigger(navController, 24)
                    composer.updateRememberedValue(callback2)
                }
                composer.endReplaceGroup()
                Y.d6_2.invokeOn(composer) { JobFormScreen(
                    startDestination,
                    null,
                    jobId,
                    onSaved = callback as (String) -> Unit,
                    onCancel = callback2 as () -> Unit,
                ) }
            }
            // Crew screen for variant 8; only the first callback captures startDestination, so
            // only its group checks that string.
            8 -> {
                composer.startReplaceGroup(-1902179715)
                var invalid = composer.changedInstance(navController) or composer.changed(startDestination)
                var callback = composer.rememberedValue()
                if (invalid || callback === Composer.Empty) {
                    callback = IdNavigationHandler(navController, startDestination, 22)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1902174957)
                invalid = composer.changedInstance(navController)
                var callback2 = composer.rememberedValue()
                if (invalid || callback2 === Composer.Empty) {
                    callback2 = NavigationTrigger(navController, 28)
                    composer.updateRememberedValue(callback2)
                }
                composer.endReplaceGroup()
                // CrewScreen takes 0 first, then the no-argument callback, the String callback and
                // the composer, with startDestination last.
                CrewScreens.CrewScreen(0, callback2 as () -> Unit, callback as (String) -> Unit, composer, startDestination)
            }
            9 -> {
                // Requires a bundle and throws without one, but each field is optional: missing
                // strings become empty, so every prefill value except categoryId reaches the form
                // non-null.
                val bundle = entry.arguments!!
                val name = bundle.getString("name") ?: ""
                val sku = bundle.getString("sku") ?: ""
                val unitValue = bundle.getString("unit") ?: ""
                // A blank unit falls back to ea. Example: unit absent gives an empty string,
                // isBlank is true and unit becomes ea; a unit of kg stays kg.
                val unit = if (unitValue.isBlank()) "ea" else unitValue
                val cost = bundle.getString("cost") ?: ""
                val prefStore = bundle.getString("prefStore") ?: ""
                val storeLoc = bundle.getString("storeLoc") ?: ""
                // categoryId is the only prefill value that can be null: absent or blank becomes
                // null, and any other text passes through.
                val categoryId = (bundle.getString("categoryId") ?: "").takeUnless { it.isBlank() }
                composer.startReplaceGroup(-1241111741)
                var invalid = composer.changedInstance(navController)
                var callback = composer.rememberedValue()
                if (invalid || callback === Composer.Empty) {
                    callback = NavigationCallback(navController, 11)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1241113375)
                invalid = composer.changedInstance(navController)
                var callback2 = composer.rememberedValue()
                if (invalid || callback2 === Composer.Empty) {
                    callback2 = NavigationStep(navController, 3)
                    composer.updateRememberedValue(callback2)
                }
                composer.endReplaceGroup()
                // Called with the composer passed explicitly; the two callbacks are cast only to
                // Function1 and Function0 with unknown parameter types.
                AddMaterialScreen(
                    startDestination,
                    callback as Function1<*, *>,
                    callback2 as Function0<*>,
                    name,
                    sku,
                    unit,
                    cost,
                    prefStore,
                    storeLoc,
                    categoryId,
                    composer,
                    0,
                )
            }
            10 -> {
                // Capture review for variant 10; captureId is required and throws if missing.
                val captureId = entry.arguments?.getString("captureId")!!
                composer.startReplaceGroup(-1241074349)
                var invalid = composer.changedInstance(navController)
                var callback = composer.rememberedValue()
                if (invalid || callback === Composer.Empty) {
                    callback = NavigationCallback(navController, 12)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1241070207)
                invalid = composer.changedInstance(navController)
                var callback2 = composer.rememberedValue()
                if (invalid || callback2 === Composer.Empty) {
                    callback2 = NavigationStep(navController, 4)
                    composer.updateRememberedValue(callback2)
                }
                composer.endReplaceGroup()
                // Argument order differs from AddMaterialScreen: 0 first, the no-argument callback
                // before the one-argument one, then the composer, with startDestination and
                // captureId last.
                CaptureReviewScreen(
                    0,
                    callback2 as Function0<*>,
                    callback as Function1<*, *>,
                    composer,
                    startDestination,
                    captureId,
                )
            }
            11 -> {
                // Material detail for variant 11; the first callback also captures materialId, so
                // its group checks the id by equals as well as the controller.
                val materialId = entry.arguments?.getString("materialId")!!
                composer.startReplaceGroup(-1241051677)
                var invalid = composer.changedInstance(navController) or composer.changed(materialId)
                var callback = composer.rememberedValue()
                if (invalid || callback === Composer.Empty) {
                    callback = IdNavigationHandler(navController, materialId, 23)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1241048095)
                invalid = composer.changedInstance(navController)
                var callback2 = composer.rememberedValue()
                if (invalid || callback2 === Composer.Empty) {
                    callback2 = NavigationStep(navController, 5)
                    composer.updateRememberedValue(callback2)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1241045965)
                invalid = composer.changedInstance(navController)
                var callback3 = composer.rememberedValue()
                if (invalid || callback3 === Composer.Empty) {
                    callback3 = NavigationPairStep(navController, 0)
                    composer.updateRememberedValue(callback3)
                }
                composer.endReplaceGroup()
                // The third callback is a two-argument function, matching the cached
                // NavigationPairStep.
                MaterialDetailScreen(
                    startDestination,
                    materialId,
                    callback as Function1<*, *>,
                    callback2 as Function0<*>,
                    callback3 as Function2<*, *, *>,
                    composer,
                    0,
                )
            }
            12 -> {
                // Material edit for variant 12; the required materialId goes only to the screen,
                // and both callbacks depend on the controller alone.
                val materialId = entry.arguments?.getString("materialId")!!
                composer.startReplaceGroup(-1241022883)
                var invalid = composer.changedInstance(navController)
                var callback = composer.rememberedValue()
                if (invalid || callback === Composer.Empty) {
                    callback = NavigationCallback(navController, 13)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1241025251)
                invalid = composer.changedInstance(navController)
                var callback2 = composer.rememberedValue()
                if (invalid || callback2 === Composer.Empty) {
                    callback2 = NavigationStep(navController, 6)
                    composer.updateRememberedValue(callback2)
                }
                composer.endReplaceGroup()
                MaterialEditScreen(
                    0,
                    callback2 as Function0<*>,
                    callback as Function1<*, *>,
                    composer,
                    startDestination,
                    materialId,
                )
            }
            13 -> {
                // Inventory list for variant 13: two String callbacks and one no-argument
                // callback, all keyed on the controller, and no route arguments are read.
                composer.startReplaceGroup(-1241012714)
                var invalid = composer.changedInstance(navController)
                var callback = composer.rememberedValue()
                if (invalid || callback === Composer.Empty) {
                    callback = NavigationCallback(navController, 14)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1241008301)
                invalid = composer.changedInstance(navController)
                var callback2 = composer.rememberedValue()
                if (invalid || callback2 === Composer.Empty) {
                    callback2 = NavigationCallback(navController, 15)
                    composer.updateRememberedValue(callback2)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1241004071)
                invalid = composer.changedInstance(navController)
                var callback3 = composer.rememberedValue()
                if (invalid || callback3 === Composer.Empty) {
                    callback3 = NavigationStep(navController, 7)
                    composer.updateRememberedValue(callback3)
                }
                composer.endReplaceGroup()
                Y.d6_2.invokeOn(composer) { InventoryListScreen(
                    startDestination,
                    callback as (String) -> Unit,
                    callback2 as (String) -> Unit,
                    callback3 as () -> Unit,
                ) }
            }
            // These values hand off to the private render methods, which are plain functions
            // working on the same composer without a group of their own around the call; only the
            // groups inside each method keep their cached values apart.
            14 -> renderInventoryScreen(scope, entry, composer)
            15 -> renderMaterialScreen(scope, entry, composer)
            16 -> renderMaterialIdScreen(scope, entry, composer)
            17 -> renderAccountEventScreen(scope, entry, composer)
            18 -> renderAccountEventDetailScreen(scope, entry, composer)
            20 -> renderScheduleScreen(scope, entry, composer)
            23 -> renderAccountFilterScreen(scope, entry, composer)
            24 -> renderTopicScreen(scope, entry, composer)
            25 -> renderStoresScreen(scope, entry, composer)
            26 -> renderChainScreen(scope, entry, composer)
            27 -> renderChainDetailScreen(scope, entry, composer)
            28 -> renderChainLocationScreen(scope, entry, composer)
            else -> {
                // Fallback for every variant not matched above. locationId is required, so
                // reaching this branch on a route without it throws NullPointerException.
                val locationId = entry.arguments?.getString("locationId")!!
                composer.startReplaceGroup(1003835182)
                var invalid = composer.changedInstance(navController)
                var callback = composer.rememberedValue()
                if (invalid || callback === Composer.Empty) {
                    callback = StackNavigationAction(navController, 10)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1003836686)
                invalid = composer.changedInstance(navController)
                var callback2 = composer.rememberedValue()
                if (invalid || callback2 === Composer.Empty) {
                    callback2 = StackNavigationAction(navController, 11)
                    composer.updateRememberedValue(callback2)
                }
                composer.endReplaceGroup()
                // The chain slot is null and the location id fills the third slot;
                // renderChainLocationScreen fills these two slots the other way round.
                Y.d6_2.invokeOn(composer) { LocationFormScreen(
                    startDestination,
                    null,
                    locationId,
                    callback as () -> Unit,
                    callback2 as () -> Unit,
                ) }
            }
        }
    }
}
