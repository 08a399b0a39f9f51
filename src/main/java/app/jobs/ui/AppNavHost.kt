/*
 * Feeds a NavGraphBuilder through a function object: invoke receives the builder, and
 * buildNavGraph passes it to a long run of M5_2.a calls, then to ScheduleNavGraph,
 * TimeclockNavGraph and registerRoutes. Each call pairs a route pattern with navArgument
 * definitions for the pattern's placeholders and with a content value. The shown constructor sets
 * mode to 1 and stores the account id, the NavHostController, a bottom-nav flag, a customer-search
 * callback and the theme values in loosely typed fields. buildNavGraph casts those fields back to
 * their real types before the first call. Most content values are composableLambdaInstance
 * wrappers around screen classes that capture the controller, the account id or both. Some routes
 * instead take prebuilt values from DefaultStates or ComposableKeys.
 */
package app.jobs.ui

import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.customer.JobListItems
import app.callbacks.DefaultCallback
import app.crew.UnaryLambdaHub
import app.nav.accounts.CertificateScreenDestination
import app.cutlist.CutListDetailComposable
import app.cutlist.CutListScreen
import app.nav.args.ConverterLambda
import app.navigation4.ComposableDestination
import app.navigation4.ComposableRouteBuilder
import app.navigation4.DashboardComposable
import app.navigation4.NavAndDbActions
import app.navigation5.NavArgumentConfig2
import app.navigation5.NavMiscLambda
import app.navigation5.RouteContent
import app.navigation5.DefaultStates
import app.nav.routes.JobNavComposable
import app.nav.routes.NavRouteLambda
import app.navigation5.NavArgumentConfig
import app.ui.nav.JobScreenRoutes
import app.navigation6.NavigationAction
import app.ui.nav2.BottomBarButtonContent
import app.ui.nav2.ComposableKeys
import app.ui.nav2.DashboardButtonContent
import app.ui.nav2.SettingsComposable
import app.ui.theme.ColorSchemeHolder
import app.util.registerRoutes
import app.util.ListBuilders
import app.util.ScheduleNavGraph
import app.util.TimeclockNavGraph
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui4.M5_2

/**
 * Shared lambda: in mode 0 it fills the jobs LazyColumn,
 * in mode 1 it registers every route of the NavHost.
 */
class AppNavHost : (Any?) -> Any? {
    /**
     * Set to 1 by the one constructor shown and read by invoke. Because the when in invoke has
     * only an else branch, any value, 1 included, leads to buildNavGraph.
     */
    val mode: Int
    /**
     * With mode 1 this holds the themeMode argument. Because the field is typed Int, buildNavGraph
     * reads it back without a cast and hands it to SettingsComposable for the "settings" route and
     * to no other route.
     */
    val onHandCountOrThemeMode: Int
    /**
     * Holds the account id as Any? and is cast back to String at the top of buildNavGraph. That
     * single value is then given to many content builders. Routes whose pattern also has an
     * {accountId} segment can carry a different id in the route itself, so a screen may see both.
     */
    val statusesOrAccountId: Any?
    val jobsOrNavController: Any?
    val offlineFirstOrShowBottomNav: Boolean
    /**
     * With mode 1 this holds the () -> Unit callback that reaches JobListItems on the "customers"
     * route. The cast in buildNavGraph only checks that the value is a function of no arguments,
     * not which callback it is.
     */
    val viewStateOrOnCloseCustomerSearch: Any?
    val filterExpandedOrOnSetThemeMode: Any?
    val showOnHandCardOrThemeFamily: Any?
    val clipboardOrOnThemeFamilyChanged: Any?


    constructor(
        accountId: String,
        navController: NavHostController,
        showBottomNav: Boolean,
        onCloseCustomerSearch: () -> Unit,
        themeMode: Int,
        onSetThemeMode: (String) -> Unit,
        themeFamily: ColorSchemeHolder,
        onThemeFamilyChanged: (String) -> Unit,
    ) {
        // Fixed at 1 here, and invoke does not branch on it beyond its lone else. The assignments
        // below decide which types buildNavGraph will find when it casts the fields back.
        mode = 1
        // Each parameter goes into the field whose second role it fills, and buildNavGraph undoes
        // these pairings with casts. A crossed assignment fails there with ClassCastException only
        // when the types differ. The two (String) -> Unit callbacks below would swap without any
        // error, because a cast to a function type only checks that the value is a one-argument
        // function.
        statusesOrAccountId = accountId
        jobsOrNavController = navController
        // The Boolean flag goes into a Boolean field, so it keeps its type and needs no cast
        // later.
        offlineFirstOrShowBottomNav = showBottomNav
        viewStateOrOnCloseCustomerSearch = onCloseCustomerSearch
        // The theme mode shares the Int-typed field, so no cast is needed when it is read for
        // SettingsComposable.
        onHandCountOrThemeMode = themeMode
        filterExpandedOrOnSetThemeMode = onSetThemeMode
        showOnHandCardOrThemeFamily = themeFamily
        clipboardOrOnThemeFamilyChanged = onThemeFamilyChanged
    }

    /** Registers all destinations of the NavHost. */
    @Suppress("UNCHECKED_CAST")
    private fun buildNavGraph(param: Any?): Any? {
        // Each cast restores a type that the shown constructor stored, so these lines match that
        // constructor. They run on every invoke, before any route call, so a field holding the
        // wrong type stops the whole sequence rather than a single route.
        val accountId = statusesOrAccountId as String
        val navController = jobsOrNavController as NavHostController
        // A cast to () -> Unit is checked only as far as "some function of no arguments", so a
        // wrongly stored callback of that shape would pass here and be called later on the
        // customers screen.
        val onCloseCustomerSearch = viewStateOrOnCloseCustomerSearch as () -> Unit
        val onSetThemeMode = filterExpandedOrOnSetThemeMode as (String) -> Unit
        val themeFamily = showOnHandCardOrThemeFamily as ColorSchemeHolder
        val onThemeFamilyChanged = clipboardOrOnThemeFamilyChanged as (String) -> Unit
        // param is the one value not set by the constructor. If invoke is given anything but a
        // NavGraphBuilder, this cast throws before any route call below runs.
        val navGraphBuilder = param as NavGraphBuilder
        // Each call below passes the builder, a route pattern, an argument list or null, a content
        // value and a trailing number. Across this method the number is 254 wherever the list is
        // null, 252 wherever a list is given, and 248 for the one call that also passes a
        // deep-link list. A new route should keep that pairing. "home" uses a plain lambda that
        // ignores its AnimatedContentScope and NavBackStackEntry, so DashboardComposable gets the
        // controller and account id but no route arguments.
        M5_2.a(
            navGraphBuilder,
            "home",
            null,
            @Composable { _: AnimatedContentScope, _: NavBackStackEntry -> DashboardComposable(navController, accountId) },
            254
        )
        // composableLambdaInstance wraps the content object under a fixed int key, with tracking
        // on. ComposableRouteBuilder serves many routes and is told apart only by its last number;
        // no two calls in this method give it the same one.
        M5_2.a(
            navGraphBuilder,
            "feedback",
            null,
            composableLambdaInstance(-101675578, true, ComposableRouteBuilder(accountId, navController, 0)),
            254
        )
        // Everything after ? is a query argument, so both "feedback/new" and
        // "feedback/new?route=x" have this shape. How a missing route value is handled rests on
        // the default or nullability that UnaryLambdaHub(29) sets. The cast to
        // NavArgumentBuilder.() -> Unit only checks that the object is a one-argument function.
        M5_2.a(
            navGraphBuilder,
            "feedback/new?route={route}",
            ListBuilders.singletonList2(navArgument("route", UnaryLambdaHub(29) as NavArgumentBuilder.() -> Unit)),
            composableLambdaInstance(-1138685979, true, ComposableRouteBuilder(accountId, navController, 1)),
            252
        )
        // The thread screen is given the account id but no controller in this call. Its threadId
        // is the path segment, typed as NavAndDbActions(0) configures it.
        M5_2.a(
            navGraphBuilder,
            "feedback/thread/{threadId}",
            ListBuilders.singletonList2(navArgument("threadId", NavAndDbActions(0) as NavArgumentBuilder.() -> Unit)),
            composableLambdaInstance(2119270916, true, ComposableDestination(accountId, 0)),
            252
        )
        // ComposableRouteBuilder is given the controller before the account id here, unlike most
        // calls in this method. Since the two parameter types differ, this binds to a different
        // constructor signature, so keep the order when editing. The screen can see an account id
        // twice: once from the constructor and once from the {accountId} segment.
        M5_2.a(
            navGraphBuilder,
            "job/{accountId}/{jobId}",
            listOf(
                navArgument("accountId", NavArgumentConfig2(19)),
                navArgument("jobId", NavArgumentConfig2(20))
            ),
            composableLambdaInstance(1675495661, true, ComposableRouteBuilder(navController, accountId, 5)),
            252
        )
        // The literal "new" also fits {accountId} in "job/{accountId}/{jobId}", so "job/new/c7"
        // has the shape of both patterns. The same holds for "job/edit/{jobId}" below. Which
        // destination handles such a route is left to the navigation library's matching, so check
        // any change to one pattern against the other.
        M5_2.a(
            navGraphBuilder,
            "job/new/{customerId}",
            ListBuilders.singletonList2(navArgument("customerId", NavArgumentConfig2(21))),
            composableLambdaInstance(-1796587612, true, ComposableRouteBuilder(accountId, navController, 6)),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "job/edit/{jobId}",
            ListBuilders.singletonList2(navArgument("jobId", NavArgumentConfig2(22))),
            composableLambdaInstance(-1365670811, true, ComposableRouteBuilder(accountId, navController, 7)),
            252
        )
        // All three path segments must be present. For example, "docs/a1/c2/j3" gives accountId
        // a1, customerId c2 and jobId j3, each typed by its own NavArgumentConfig2 instance.
        // RouteContent gets only the controller in this call.
        M5_2.a(
            navGraphBuilder,
            "docs/{accountId}/{customerId}/{jobId}",
            listOf(
                navArgument("accountId", NavArgumentConfig2(23)),
                navArgument("customerId", NavArgumentConfig2(24)),
                navArgument("jobId", NavArgumentConfig2(25))
            ),
            composableLambdaInstance(-934754010, true, RouteContent(navController, 7)),
            252
        )
        // This pattern has two ids; the "options/select" pattern near the end of the change-order
        // group has three. Segment count alone separates them, so adding or dropping a segment in
        // either changes which one a route reaches.
        M5_2.a(
            navGraphBuilder,
            "options/select/{accountId}/{jobId}",
            listOf(
                navArgument("accountId", NavArgumentConfig2(26)),
                navArgument("jobId", NavArgumentConfig2(27))
            ),
            composableLambdaInstance(-503837209, true, RouteContent(navController, 8)),
            252
        )
        // Every argument across this method gets its own config instance, even where names such as
        // accountId repeat. A change to how accountId is typed here therefore leaves the other
        // routes untouched.
        M5_2.a(
            navGraphBuilder,
            "addJobTask/{accountId}/{jobId}",
            listOf(
                navArgument("accountId", NavArgumentConfig2(28)),
                navArgument("jobId", NavArgumentConfig2(29))
            ),
            composableLambdaInstance(539713293, true, RouteContent(navController, 10)),
            252
        )
        // The detail and edit task patterns differ by the literal "edit" and by length: five
        // segments here, six in the next one.
        M5_2.a(
            navGraphBuilder,
            "job/task/{accountId}/{jobId}/{taskLineId}",
            listOf(
                navArgument("accountId", NavMiscLambda(0) as NavArgumentBuilder.() -> Unit),
                navArgument("jobId", NavMiscLambda(1) as NavArgumentBuilder.() -> Unit),
                navArgument("taskLineId", NavMiscLambda(2) as NavArgumentBuilder.() -> Unit)
            ),
            composableLambdaInstance(-242422076, true, RouteContent(navController, 11)),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "job/task/edit/{accountId}/{jobId}/{taskLineId}",
            listOf(
                navArgument("accountId", NavMiscLambda(3) as NavArgumentBuilder.() -> Unit),
                navArgument("jobId", NavMiscLambda(4) as NavArgumentBuilder.() -> Unit),
                navArgument("taskLineId", NavMiscLambda(5) as NavArgumentBuilder.() -> Unit)
            ),
            composableLambdaInstance(-514858363, true, RouteContent(navController, 9)),
            252
        )
        // Same prefix as the next pattern but one segment shorter. "addJobMaterial/a1/j2" has the
        // shape of this one, and "addJobMaterial/a1/j2/t3" that of the next, which adds
        // taskLineId.
        M5_2.a(
            navGraphBuilder,
            "addJobMaterial/{accountId}/{jobId}",
            listOf(
                navArgument("accountId", NavArgumentConfig2(4)),
                navArgument("jobId", NavArgumentConfig2(11))
            ),
            composableLambdaInstance(-638985267, true, RouteContent(navController, 5)),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "addJobMaterial/{accountId}/{jobId}/{taskLineId}",
            listOf(
                navArgument("accountId", NavArgumentConfig2(12)),
                navArgument("jobId", NavArgumentConfig2(13)),
                navArgument("taskLineId", NavArgumentConfig2(14))
            ),
            composableLambdaInstance(-248003452, true, RouteContent(navController, 6)),
            252
        )
        // The content is the prebuilt DefaultStates.defaultState value rather than a new
        // composableLambdaInstance. This call therefore hands the shopping-list screen neither the
        // controller nor the account id.
        M5_2.a(
            navGraphBuilder,
            "shoppingList/{accountId}/{jobId}",
            listOf(
                navArgument("accountId", NavArgumentConfig2(15)),
                navArgument("jobId", NavArgumentConfig2(16))
            ),
            DefaultStates.defaultState,
            252
        )
        // The material detail and edit patterns mirror the task pair above: six segments here and
        // seven with "edit", each id with its own NavArgumentConfig2 instance.
        M5_2.a(
            navGraphBuilder,
            "job/material/{accountId}/{jobId}/{materialLineId}",
            listOf(
                navArgument("accountId", NavArgumentConfig2(5)),
                navArgument("jobId", NavArgumentConfig2(6)),
                navArgument("materialLineId", NavArgumentConfig2(7))
            ),
            composableLambdaInstance(-2035873274, true, RouteContent(navController, 3)),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "job/material/edit/{accountId}/{jobId}/{materialLineId}",
            listOf(
                navArgument("accountId", NavArgumentConfig2(8)),
                navArgument("jobId", NavArgumentConfig2(9)),
                navArgument("materialLineId", NavArgumentConfig2(10))
            ),
            composableLambdaInstance(1365159111, true, RouteContent(navController, 4)),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "customers",
            null,
            composableLambdaInstance(-1961771609, true, JobListItems(accountId, navController, offlineFirstOrShowBottomNav, onCloseCustomerSearch)),
            254
        )
        // changeOrderId is typed by a NavArgumentConfig instance, while the ids before it use
        // NavRouteLambda. The name given to navArgument, not the config class, ties each value to
        // its placeholder, so each name must match the text between the braces in the pattern.
        M5_2.a(
            navGraphBuilder,
            "changeOrderDetail/{accountId}/{jobId}/{changeOrderId}",
            listOf(
                navArgument("accountId", NavRouteLambda(27) as NavArgumentBuilder.() -> Unit),
                navArgument("jobId", NavRouteLambda(29) as NavArgumentBuilder.() -> Unit),
                navArgument("changeOrderId", NavArgumentConfig(11))
            ),
            composableLambdaInstance(1542439693, true, RouteContent(navController, 1)),
            252
        )
        // The content receives only the controller from this call; accountId and jobId exist only
        // in the matched route.
        M5_2.a(
            navGraphBuilder,
            "changeOrders/{accountId}/{jobId}",
            listOf(
                navArgument("accountId", NavArgumentConfig(18)),
                navArgument("jobId", NavArgumentConfig(20))
            ),
            composableLambdaInstance(1933421508, true, RouteContent(navController, 2)),
            252
        )
        // Each change-order route from here to "options/select" uses its own JobScreenRoutes or
        // RouteContent number; none is shared with another route in this method.
        M5_2.a(
            navGraphBuilder,
            "changeOrder/edit/{accountId}/{jobId}/{changeOrderId}",
            listOf(
                navArgument("accountId", NavArgumentConfig(21)),
                navArgument("jobId", NavArgumentConfig(22)),
                navArgument("changeOrderId", NavArgumentConfig(23))
            ),
            composableLambdaInstance(1039486597, true, JobScreenRoutes(navController, 23)),
            252
        )
        // The trailing literal "addTask" follows the three ids, so this pattern needs five
        // segments ending in that word. "changeOrder/edit/a/j/c" is also five segments but ends in
        // an id, so it has this shape only when that id is literally addTask.
        M5_2.a(
            navGraphBuilder,
            "changeOrder/{accountId}/{jobId}/{changeOrderId}/addTask",
            listOf(
                navArgument("accountId", NavArgumentConfig(24)),
                navArgument("jobId", NavArgumentConfig(25)),
                navArgument("changeOrderId", NavArgumentConfig(8))
            ),
            composableLambdaInstance(145551686, true, JobScreenRoutes(navController, 24)),
            252
        )
        // The three path ids are required, while taskLineId sits after ? and may be left out. Both
        // "changeOrder/material/add/a1/j2/c3" and the same route with "?taskLineId=t4" have this
        // shape. Without the query, taskLineId gets whatever NavArgumentConfig(28) sets for a
        // missing value.
        M5_2.a(
            navGraphBuilder,
            "changeOrder/material/add/{accountId}/{jobId}/{changeOrderId}?taskLineId={taskLineId}",
            listOf(
                navArgument("accountId", NavArgumentConfig(19)),
                navArgument("jobId", NavArgumentConfig(26)),
                navArgument("changeOrderId", NavArgumentConfig(27)),
                navArgument("taskLineId", NavArgumentConfig(28))
            ),
            composableLambdaInstance(-748383225, true, JobScreenRoutes(navController, 25)),
            252
        )
        // isLocked is a path segment, so its text, for example "true", is turned into a value by
        // the type NavRouteLambda(28) sets. The edit pattern below is also seven segments long,
        // and "edit" could stand in for {accountId} here.
        M5_2.a(
            navGraphBuilder,
            "changeOrder/task/{accountId}/{jobId}/{changeOrderId}/{taskLineId}/{isLocked}",
            listOf(
                navArgument("accountId", NavArgumentConfig(29)),
                navArgument("jobId", NavArgumentConfig2(0)),
                navArgument("changeOrderId", NavArgumentConfig2(1)),
                navArgument("taskLineId", NavArgumentConfig2(2)),
                navArgument("isLocked", NavRouteLambda(28) as NavArgumentBuilder.() -> Unit)
            ),
            composableLambdaInstance(-1642318136, true, JobScreenRoutes(navController, 26)),
            252
        )
        // Seven segments, like the locked-view pattern above. The literal "edit" is the only thing
        // separating the two shapes.
        M5_2.a(
            navGraphBuilder,
            "changeOrder/task/edit/{accountId}/{jobId}/{changeOrderId}/{taskLineId}",
            listOf(
                navArgument("accountId", NavArgumentConfig(0)),
                navArgument("jobId", NavArgumentConfig(1)),
                navArgument("changeOrderId", NavArgumentConfig(2)),
                navArgument("taskLineId", NavArgumentConfig(3))
            ),
            composableLambdaInstance(1758714249, true, JobScreenRoutes(navController, 27)),
            252
        )
        // Same layout as the change-order task pair: this pattern and the edit pattern below both
        // have seven segments. isLocked here is typed by NavArgumentConfig(9) rather than the
        // NavRouteLambda used for the task route's isLocked.
        M5_2.a(
            navGraphBuilder,
            "changeOrder/material/{accountId}/{jobId}/{changeOrderId}/{materialLineId}/{isLocked}",
            listOf(
                navArgument("accountId", NavArgumentConfig(4)),
                navArgument("jobId", NavArgumentConfig(5)),
                navArgument("changeOrderId", NavArgumentConfig(6)),
                navArgument("materialLineId", NavArgumentConfig(7)),
                navArgument("isLocked", NavArgumentConfig(9))
            ),
            composableLambdaInstance(864779338, true, JobScreenRoutes(navController, 28)),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "changeOrder/material/edit/{accountId}/{jobId}/{changeOrderId}/{materialLineId}",
            listOf(
                navArgument("accountId", NavArgumentConfig(10)),
                navArgument("jobId", NavArgumentConfig(12)),
                navArgument("changeOrderId", NavArgumentConfig(13)),
                navArgument("materialLineId", NavArgumentConfig(14))
            ),
            composableLambdaInstance(-29155573, true, JobScreenRoutes(navController, 29)),
            252
        )
        // The three-id form of "options/select". It uses RouteContent(navController, 0), distinct
        // from the RouteContent(navController, 8) of the two-id form.
        M5_2.a(
            navGraphBuilder,
            "options/select/{accountId}/{jobId}/{changeOrderId}",
            listOf(
                navArgument("accountId", NavArgumentConfig(15)),
                navArgument("jobId", NavArgumentConfig(16)),
                navArgument("changeOrderId", NavArgumentConfig(17))
            ),
            composableLambdaInstance(-923090484, true, RouteContent(navController, 0)),
            252
        )
        // Both ids are typed by NavRouteLambda instances 17 and 18, and the content receives only
        // the controller.
        M5_2.a(
            navGraphBuilder,
            "approvedReview/{accountId}/{jobId}",
            listOf(
                navArgument("accountId", NavRouteLambda(17) as NavArgumentBuilder.() -> Unit),
                navArgument("jobId", NavRouteLambda(18) as NavArgumentBuilder.() -> Unit)
            ),
            composableLambdaInstance(918464115, true, JobScreenRoutes(navController, 21)),
            252
        )
        // This route and the two detail routes below share the ralvaTra prefix, each with its own
        // JobScreenRoutes number: 22 here, 19 and 20 below. The detail routes add taskLineId or
        // materialLineId as a third segment.
        M5_2.a(
            navGraphBuilder,
            "ralvaTra/{accountId}/{jobId}",
            listOf(
                navArgument("accountId", NavRouteLambda(19) as NavArgumentBuilder.() -> Unit),
                navArgument("jobId", NavRouteLambda(20) as NavArgumentBuilder.() -> Unit)
            ),
            composableLambdaInstance(-1305133718, true, JobScreenRoutes(navController, 22)),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "ralvaTraTaskLineDetail/{accountId}/{jobId}/{taskLineId}",
            listOf(
                navArgument("accountId", NavRouteLambda(21) as NavArgumentBuilder.() -> Unit),
                navArgument("jobId", NavRouteLambda(22) as NavArgumentBuilder.() -> Unit),
                navArgument("taskLineId", NavRouteLambda(23) as NavArgumentBuilder.() -> Unit)
            ),
            composableLambdaInstance(-1383123989, true, JobScreenRoutes(navController, 19)),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "ralvaTraMaterialLineDetail/{accountId}/{jobId}/{materialLineId}",
            listOf(
                navArgument("accountId", NavRouteLambda(24) as NavArgumentBuilder.() -> Unit),
                navArgument("jobId", NavRouteLambda(25) as NavArgumentBuilder.() -> Unit),
                navArgument("materialLineId", NavRouteLambda(26) as NavArgumentBuilder.() -> Unit)
            ),
            composableLambdaInstance(-1461114260, true, JobScreenRoutes(navController, 20)),
            252
        )
        // "customer/new" also has the shape of "customer/{customerId}" below, with "new" as the
        // id. Keep the two patterns in view together when renaming either.
        M5_2.a(
            navGraphBuilder,
            "customer/new",
            null,
            composableLambdaInstance(50157662, true, ComposableRouteBuilder(accountId, navController, 2)),
            254
        )
        // tab follows ? and may be omitted, so "customer/c9" and "customer/c9?tab=2" both have
        // this shape. The tab text is typed as NavAndDbActions(4) configures it.
        M5_2.a(
            navGraphBuilder,
            "customer/{customerId}?tab={tab}",
            listOf(
                navArgument("customerId", NavAndDbActions(3) as NavArgumentBuilder.() -> Unit),
                navArgument("tab", NavAndDbActions(4) as NavArgumentBuilder.() -> Unit)
            ),
            composableLambdaInstance(-834578145, true, ComposableRouteBuilder(accountId, navController, 3)),
            252
        )
        // The literal "edit" makes this a three-segment pattern, so it does not share a shape with
        // the two-segment "customer/{customerId}".
        M5_2.a(
            navGraphBuilder,
            "customer/edit/{customerId}",
            ListBuilders.singletonList2(navArgument("customerId", NavAndDbActions(5) as NavArgumentBuilder.() -> Unit)),
            composableLambdaInstance(-1719313952, true, ComposableRouteBuilder(accountId, navController, 4)),
            252
        )
        // approvedLineId is optional here and in "purchase/new" below. Both accept the same query
        // name, so a caller can forward one value to either.
        M5_2.a(
            navGraphBuilder,
            "job/purchases/{accountId}/{jobId}?approvedLineId={approvedLineId}",
            listOf(
                navArgument("accountId", PaymentRouteArgument(14)),
                navArgument("jobId", PaymentRouteArgument(16)),
                navArgument("approvedLineId", PaymentRouteArgument(23))
            ),
            composableLambdaInstance(-1944942832, true, JobScreenRoutes(navController, 17)),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "purchase/{accountId}/{purchaseId}",
            listOf(
                navArgument("accountId", PaymentRouteArgument(24)),
                navArgument("purchaseId", PaymentRouteArgument(26))
            ),
            composableLambdaInstance(-1373150393, true, JobScreenRoutes(navController, 18)),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "purchase/new/{accountId}/{jobId}?approvedLineId={approvedLineId}",
            listOf(
                navArgument("accountId", PaymentRouteArgument(27)),
                navArgument("jobId", PaymentRouteArgument(28)),
                navArgument("approvedLineId", PaymentRouteArgument(29))
            ),
            composableLambdaInstance(1473810056, true, JobScreenRoutes(navController, 10)),
            252
        )
        // Four path ids. invoiceNumber is typed by PaymentRouteArgument(25), while the other three
        // use NavRouteLambda. The order of segments in the pattern, not the order of this list,
        // decides which text lands under which name.
        M5_2.a(
            navGraphBuilder,
            "payment/new/{accountId}/{customerId}/{invoiceNumber}/{jobId}",
            listOf(
                navArgument("accountId", NavRouteLambda(0) as NavArgumentBuilder.() -> Unit),
                navArgument("customerId", NavRouteLambda(1) as NavArgumentBuilder.() -> Unit),
                navArgument("invoiceNumber", PaymentRouteArgument(25)),
                navArgument("jobId", NavRouteLambda(2) as NavArgumentBuilder.() -> Unit)
            ),
            composableLambdaInstance(25803209, true, JobScreenRoutes(navController, 11)),
            252
        )
        // The create, request and record deposit routes differ only in their third literal
        // segment. Each has its own JobScreenRoutes number: 12, 13 and 14.
        M5_2.a(
            navGraphBuilder,
            "finance/deposit/create/{accountId}/{jobId}",
            listOf(
                navArgument("accountId", NavRouteLambda(3) as NavArgumentBuilder.() -> Unit),
                navArgument("jobId", NavRouteLambda(4) as NavArgumentBuilder.() -> Unit)
            ),
            composableLambdaInstance(-1422203638, true, JobScreenRoutes(navController, 12)),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "finance/deposit/request/{accountId}/{jobId}",
            listOf(
                navArgument("accountId", NavRouteLambda(5) as NavArgumentBuilder.() -> Unit),
                navArgument("jobId", NavRouteLambda(6) as NavArgumentBuilder.() -> Unit)
            ),
            composableLambdaInstance(1424756811, true, JobScreenRoutes(navController, 13)),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "finance/deposit/record/{accountId}/{jobId}",
            listOf(
                navArgument("accountId", NavRouteLambda(7) as NavArgumentBuilder.() -> Unit),
                navArgument("jobId", NavRouteLambda(8) as NavArgumentBuilder.() -> Unit)
            ),
            composableLambdaInstance(-23250036, true, JobScreenRoutes(navController, 14)),
            252
        )
        // JobNavComposable receives only the controller. jobId is typed by
        // PaymentRouteArgument(15) even though accountId uses a NavRouteLambda instance.
        M5_2.a(
            navGraphBuilder,
            "finance/job-detail/{accountId}/{jobId}",
            listOf(
                navArgument("accountId", NavRouteLambda(9) as NavArgumentBuilder.() -> Unit),
                navArgument("jobId", PaymentRouteArgument(15))
            ),
            composableLambdaInstance(-1471256883, true, JobNavComposable(navController)),
            252
        )
        // depositId is optional. "finance/deposit/ledger/a1/j2" has this shape without it, and
        // adding "?depositId=d3" passes d3.
        M5_2.a(
            navGraphBuilder,
            "finance/deposit/ledger/{accountId}/{jobId}?depositId={depositId}",
            listOf(
                navArgument("accountId", PaymentRouteArgument(17)),
                navArgument("jobId", PaymentRouteArgument(18)),
                navArgument("depositId", PaymentRouteArgument(19))
            ),
            composableLambdaInstance(1375703566, true, JobScreenRoutes(navController, 15)),
            252
        )
        // Here depositId is a required path segment, unlike in the ledger route just above.
        M5_2.a(
            navGraphBuilder,
            "finance/deposit/record-payment/{accountId}/{jobId}/{depositId}",
            listOf(
                navArgument("accountId", PaymentRouteArgument(20)),
                navArgument("jobId", PaymentRouteArgument(21)),
                navArgument("depositId", PaymentRouteArgument(22))
            ),
            composableLambdaInstance(-72303281, true, JobScreenRoutes(navController, 16)),
            252
        )
        // This is the one route given the theme values and their two callbacks. They are passed
        // positionally, so their order must follow SettingsComposable's constructor. The Int theme
        // mode is read straight from the field.
        M5_2.a(
            navGraphBuilder,
            "settings",
            null,
            composableLambdaInstance(-1254644594, true, SettingsComposable(
                    accountId,
                    onHandCountOrThemeMode,
                    onSetThemeMode,
                    themeFamily,
                    onThemeFamilyChanged,
                    navController)),
            254
        )
        // ComposableKeys.lambdaKey1 is a prebuilt content value, so this call passes the screen no
        // controller or account id; the id exists only in the route. The same applies to the other
        // ComposableKeys routes below.
        M5_2.a(
            navGraphBuilder,
            "settings/documents/{accountId}",
            ListBuilders.singletonList2(navArgument("accountId", ConverterLambda(6) as NavArgumentBuilder.() -> Unit)),
            ComposableKeys.lambdaKey1,
            252
        )
        M5_2.a(
            navGraphBuilder,
            "settings/sync-queue/{accountId}",
            ListBuilders.singletonList2(navArgument("accountId", ConverterLambda(7) as NavArgumentBuilder.() -> Unit)),
            ComposableKeys.lambdaKey2,
            252
        )
        // Unlike its neighbours, the backup route gets a composableLambdaInstance that captures
        // the controller.
        M5_2.a(
            navGraphBuilder,
            "settings/backup/{accountId}",
            ListBuilders.singletonList2(navArgument("accountId", ConverterLambda(8) as NavArgumentBuilder.() -> Unit)),
            composableLambdaInstance(-882113401, true, RouteContent(navController, 19)),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "settings/recovery-key",
            null,
            composableLambdaInstance(-618416376, true, RouteContent(navController, 20)),
            254
        )
        // DashboardButtonContent and BottomBarButtonContent, the next route, take only the account
        // id, with no controller.
        M5_2.a(
            navGraphBuilder,
            "settings/dashboard",
            null,
            composableLambdaInstance(-354719351, true, DashboardButtonContent(accountId)),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "settings/bottom-bar",
            null,
            composableLambdaInstance(-91022326, true, BottomBarButtonContent(accountId)),
            254
        )
        // ComposableDestination numbers 5, 6 and 7 on these three settings routes are unique
        // within this method, as are 8 for the calendar and 0 to 4 elsewhere.
        M5_2.a(
            navGraphBuilder,
            "settings/drawer-handle",
            null,
            composableLambdaInstance(172674699, true, ComposableDestination(accountId, 5)),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "settings/rooms",
            null,
            composableLambdaInstance(436371724, true, ComposableDestination(accountId, 6)),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "settings/update-options",
            null,
            composableLambdaInstance(700068749, true, ComposableDestination(accountId, 7)),
            254
        )
        M5_2.a(navGraphBuilder, "settings/about", null, ComposableKeys.lambdaKey3, 254)
        M5_2.a(
            navGraphBuilder,
            "settings/coming-soon/{feature}",
            ListBuilders.singletonList2(navArgument("feature", ConverterLambda(9) as NavArgumentBuilder.() -> Unit)),
            ComposableKeys.lambdaKey4,
            252
        )
        // Everything after "help" is an optional query, so plain "help" and "help?topic=x" both
        // have this shape. As on the job route, ComposableRouteBuilder is given the controller
        // first here.
        M5_2.a(
            navGraphBuilder,
            "help?topic={topic}",
            ListBuilders.singletonList2(navArgument("topic", ConverterLambda(10) as NavArgumentBuilder.() -> Unit)),
            composableLambdaInstance(1836467835, true, ComposableRouteBuilder(navController, accountId, 24)),
            252
        )
        M5_2.a(navGraphBuilder, "guide", null, ComposableKeys.lambdaKey5, 254)
        M5_2.a(
            navGraphBuilder,
            "settings/skills/{accountId}",
            ListBuilders.singletonList2(navArgument("accountId", ConverterLambda(11) as NavArgumentBuilder.() -> Unit)),
            ComposableKeys.lambdaKey6,
            252
        )
        M5_2.a(
            navGraphBuilder,
            "settings/assignment-types/{accountId}",
            ListBuilders.singletonList2(navArgument("accountId", ConverterLambda(12) as NavArgumentBuilder.() -> Unit)),
            ComposableKeys.lambdaKey7,
            252
        )
        M5_2.a(
            navGraphBuilder,
            "settings/calendar",
            null,
            composableLambdaInstance(-1403711361, true, ComposableDestination(accountId, 8)),
            254
        )
        // The bare list route. The seven-query "materials/common/new" pattern and the {materialId}
        // patterns below share this prefix.
        M5_2.a(
            navGraphBuilder,
            "materials/common",
            null,
            composableLambdaInstance(-148792807, true, ComposableRouteBuilder(accountId, navController, 15)),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "materials/categories/manage",
            null,
            composableLambdaInstance(-913258430, true, ComposableDestination(accountId, 3)),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "units/manage",
            null,
            composableLambdaInstance(1439530401, true, ComposableDestination(accountId, 4)),
            254
        )
        // All seven values are optional query pairs, so a caller can prefill any subset. For
        // example, "materials/common/new?name=Pipe&cost=4.5" sets name and cost and leaves the
        // other five to whatever their builders set for a missing value. Values containing & or =
        // must be percent-encoded, or they split the query.
        M5_2.a(
            navGraphBuilder,
            "materials/common/new?name={name}&sku={sku}&unit={unit}&cost={cost}&prefStore={prefStore}&storeLoc={storeLoc}&categoryId={categoryId}",
            listOf(
                navArgument("name", NavMiscLambda(28) as NavArgumentBuilder.() -> Unit),
                navArgument("sku", NavigationAction(1)),
                navArgument("unit", NavigationAction(2)),
                navArgument("cost", NavigationAction(3)),
                navArgument("prefStore", NavigationAction(4)),
                navArgument("storeLoc", NavigationAction(5)),
                navArgument("categoryId", NavigationAction(6))
            ),
            composableLambdaInstance(-502648064, true, ComposableRouteBuilder(accountId, navController, 9)),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "materials/ocr/confirm/{captureId}",
            ListBuilders.singletonList2(navArgument("captureId", NavigationAction(7))),
            composableLambdaInstance(1850140767, true, ComposableRouteBuilder(accountId, navController, 10)),
            252
        )
        // The literal "new" in the route above could fill {materialId} here, because the query
        // part there is not part of the path. Check changes to either pattern against the other.
        M5_2.a(
            navGraphBuilder,
            "materials/common/{materialId}",
            ListBuilders.singletonList2(navArgument("materialId", NavigationAction(8))),
            composableLambdaInstance(-92037698, true, ComposableRouteBuilder(accountId, navController, 11)),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "materials/common/edit/{materialId}",
            ListBuilders.singletonList2(navArgument("materialId", NavMiscLambda(29) as NavArgumentBuilder.() -> Unit)),
            composableLambdaInstance(-2034216163, true, ComposableRouteBuilder(accountId, navController, 12)),
            252
        )
        // "inventory" and "inventory/new" take no arguments; the per-material inventory view is
        // under "materials/inventory" instead.
        M5_2.a(
            navGraphBuilder,
            "inventory",
            null,
            composableLambdaInstance(318572668, true, ComposableRouteBuilder(accountId, navController, 13)),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "inventory/new",
            null,
            composableLambdaInstance(-1623605797, true, ComposableRouteBuilder(accountId, navController, 14)),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "materials/inventory/{materialId}",
            ListBuilders.singletonList2(navArgument("materialId", NavigationAction(0))),
            composableLambdaInstance(729183034, true, ComposableRouteBuilder(accountId, navController, 16)),
            252
        )
        // The pricing routes each carry accountId in the path, typed by NavigationAction instances
        // 14 to 21. Their content comes from RouteContent numbers 13 to 18.
        M5_2.a(
            navGraphBuilder,
            "pricing/catalog/{accountId}",
            ListBuilders.singletonList2(navArgument("accountId", NavigationAction(14))),
            composableLambdaInstance(-741192833, true, RouteContent(navController, 15)),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "pricing/catalog/archived/{accountId}",
            ListBuilders.singletonList2(navArgument("accountId", NavigationAction(15))),
            composableLambdaInstance(-1138389912, true, RouteContent(navController, 16)),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "pricing/item/new/{accountId}",
            ListBuilders.singletonList2(navArgument("accountId", NavigationAction(16))),
            composableLambdaInstance(200373511, true, RouteContent(navController, 17)),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "pricing/item/detail/{accountId}/{itemId}",
            listOf(
                navArgument("accountId", NavigationAction(17)),
                navArgument("itemId", NavigationAction(18))
            ),
            composableLambdaInstance(1539136934, true, RouteContent(navController, 18)),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "pricing/item/edit/{accountId}/{itemId}",
            listOf(
                navArgument("accountId", NavigationAction(19)),
                navArgument("itemId", NavigationAction(20))
            ),
            composableLambdaInstance(-1417066939, true, RouteContent(navController, 13)),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "pricing/category/{accountId}",
            ListBuilders.singletonList2(navArgument("accountId", NavigationAction(21))),
            composableLambdaInstance(-78303516, true, RouteContent(navController, 14)),
            252
        )
        // The user and certificate routes use CertificateScreenDestination numbers 2 to 6. Rates
        // editing at "user/rates/edit" uses RouteContent instead.
        M5_2.a(
            navGraphBuilder,
            "user/details",
            null,
            composableLambdaInstance(1254085560, true, CertificateScreenDestination(accountId, navController, 2)),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "user/edit",
            null,
            composableLambdaInstance(1771649199, true, CertificateScreenDestination(accountId, navController, 3)),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "user/rates/edit/{accountId}",
            ListBuilders.singletonList2(navArgument("accountId", DefaultCallback(19))),
            composableLambdaInstance(-729132752, true, RouteContent(navController, 26)),
            252
        )
        // "user/cert/new" also has the shape of "user/cert/{certId}" below, with "new" as the id.
        M5_2.a(
            navGraphBuilder,
            "user/cert/new",
            null,
            composableLambdaInstance(1065052593, true, CertificateScreenDestination(accountId, navController, 4)),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "user/cert/{certId}",
            ListBuilders.singletonList2(navArgument("certId", DefaultCallback(20))),
            composableLambdaInstance(-1435729358, true, CertificateScreenDestination(accountId, navController, 5)),
            252
        )
        // The trailing literal "edit" makes this four segments, so "user/cert/c1/edit" does not
        // have the three-segment shape of "user/cert/{certId}".
        M5_2.a(
            navGraphBuilder,
            "user/cert/{certId}/edit",
            ListBuilders.singletonList2(navArgument("certId", DefaultCallback(21))),
            composableLambdaInstance(358455987, true, CertificateScreenDestination(accountId, navController, 6)),
            252
        )
        // CutListScreen takes the controller before the account id, while the detail route below
        // gets only the account id.
        M5_2.a(
            navGraphBuilder,
            "cutList",
            null,
            composableLambdaInstance(169486341, true, CutListScreen(navController, accountId)),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "cutList/{listId}",
            ListBuilders.singletonList2(navArgument("listId", NavAndDbActions(6) as NavArgumentBuilder.() -> Unit)),
            composableLambdaInstance(-227710738, true, CutListDetailComposable(accountId)),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "stores",
            null,
            composableLambdaInstance(-1694253623, true, ComposableRouteBuilder(accountId, navController, 25)),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "stores/chain/new",
            null,
            composableLambdaInstance(874762048, true, ComposableRouteBuilder(accountId, navController, 26)),
            254
        )
        // "stores/chain/new" above also has this pattern's shape, with "new" as chainId.
        M5_2.a(
            navGraphBuilder,
            "stores/chain/{chainId}",
            ListBuilders.singletonList2(navArgument("chainId", ConverterLambda(13) as NavArgumentBuilder.() -> Unit)),
            composableLambdaInstance(400736065, true, ComposableRouteBuilder(accountId, navController, 27)),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "stores/location/new/{chainId}",
            ListBuilders.singletonList2(navArgument("chainId", ConverterLambda(14) as NavArgumentBuilder.() -> Unit)),
            composableLambdaInstance(-73289918, true, ComposableRouteBuilder(accountId, navController, 28)),
            252
        )
        // Editing a location is keyed by locationId alone, while creating one needs the chainId of
        // the route above.
        M5_2.a(
            navGraphBuilder,
            "stores/location/edit/{locationId}",
            ListBuilders.singletonList2(navArgument("locationId", ConverterLambda(15) as NavArgumentBuilder.() -> Unit)),
            composableLambdaInstance(-547315901, true, ComposableRouteBuilder(accountId, navController, 29)),
            252
        )
        // Hands the same builder, account id and controller to ScheduleNavGraph midway through the
        // sequence, between the stores and licensing calls.
        ScheduleNavGraph.addScheduleRoutes(navGraphBuilder, accountId, navController)
        M5_2.a(
            navGraphBuilder,
            "licensing/crew-management",
            null,
            composableLambdaInstance(-1296860921, true, ComposableRouteBuilder(accountId, navController, 8)),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "licensing/permissions",
            null,
            composableLambdaInstance(-2061326544, true, ComposableDestination(accountId, 1)),
            254
        )
        // crewMemberId is typed by NavMiscLambda(22). The call that follows passes a deep link
        // whose {token} placeholder uses the same name as that route's argument, which is how the
        // link's query value fills it.
        M5_2.a(
            navGraphBuilder,
            "licensing/sub-access/{crewMemberId}",
            ListBuilders.singletonList2(navArgument("crewMemberId", NavMiscLambda(22) as NavArgumentBuilder.() -> Unit)),
            composableLambdaInstance(291462287, true, ComposableDestination(accountId, 2)),
            252
        )
        // token follows "?" in the pattern. The invite email's link (LicensingRepository.inviteLink)
        // opens this route.
        M5_2.a(
            navGraphBuilder,
            "licensing/invite-accept?token={token}",
            ListBuilders.singletonList2(navArgument("token", NavMiscLambda(23) as NavArgumentBuilder.() -> Unit)),
            listOf(androidx.navigation.navDeepLink { uriPattern = "ellevel://licensing/invite-accept?token={token}" }),
            composableLambdaInstance(-1650716178, true, RouteContent(navController, 12)),
            248
        )
        // with makes TimeclockNavGraph the receiver scope while registerTimeclockRoutes is called
        // on the builder, with the same account id and controller as the routes above.
        with(TimeclockNavGraph) { navGraphBuilder.registerTimeclockRoutes(accountId, navController) }
        // registerRoutes, imported from app.util, is the last call to receive the builder.
        navGraphBuilder.registerRoutes(accountId, navController)
        // Returned as the result of invoke, whose (Any?) -> Any? signature requires some value.
        return Unit
    }

    /**
     * param is cast by the chosen builder. In mode 0 it must be the v_2 value, and otherwise the
     * NavGraphBuilder value. Any other type throws ClassCastException.
     */
    override fun invoke(param: Any?): Any? {
        // Only 0 selects the job list (AppNavHost.2.kt, not built: nothing constructs that mode),
        // and every other mode value builds the nav graph.
        return when (mode) {
            else -> buildNavGraph(param)
        }
    }
}
