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
import b0.Y_2
import app.persistent.d_2
import app.ui4.D5_2
import app.ui4.M5_2
import b0.*
import app.persistent.*

/**
 * Shared lambda: in mode 0 it fills the jobs LazyColumn,
 * in mode 1 it registers every route of the NavHost.
 */
class AppNavHost : (Any?) -> Any? {
    /**
     * Chooses what invoke builds. 0 is set only by the first constructor and 1 only by the second.
     * invoke treats any value other than 0 as the nav-graph mode.
     */
    val mode: Int
    /**
     * Each field below holds a different value depending on the constructor that filled it. The
     * name joins both meanings with "Or". A builder must read a field only through the cast for
     * its own mode.
     */
    val onHandCountOrThemeMode: Int
    val statusesOrAccountId: Any?
    val jobsOrNavController: Any?
    val offlineFirstOrShowBottomNav: Boolean
    /**
     * Stored untyped so the same slot can also hold the onCloseCustomerSearch callback in mode 1.
     */
    val viewStateOrOnCloseCustomerSearch: Any?
    val filterExpandedOrOnSetThemeMode: Any?
    val showOnHandCardOrThemeFamily: Any?
    val clipboardOrOnThemeFamilyChanged: Any?


    /**
     * Job-list inputs are not kept in this mode. They are replaced by navigation and theme values
     * in the same slots.
     */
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
        // Must stay 1 or any non-zero value, so that invoke dispatches to buildNavGraph. A 0 here
        // would cast a String to Set and throw.
        mode = 1
        statusesOrAccountId = accountId
        jobsOrNavController = navController
        offlineFirstOrShowBottomNav = showBottomNav
        viewStateOrOnCloseCustomerSearch = onCloseCustomerSearch
        // In this mode the Int slot carries themeMode. Settings reads it back at its route below.
        onHandCountOrThemeMode = themeMode
        filterExpandedOrOnSetThemeMode = onSetThemeMode
        showOnHandCardOrThemeFamily = themeFamily
        clipboardOrOnThemeFamilyChanged = onThemeFamilyChanged
    }

    /** Registers all destinations of the NavHost. */
    @Suppress("UNCHECKED_CAST")
    private fun buildNavGraph(param: Any?): Any? {
        // These casts are correct only for an instance made by the second constructor. In mode 0
        // the first slot holds a Set, and the String cast would throw.
        val accountId = statusesOrAccountId as String
        val navController = jobsOrNavController as NavHostController
        val onCloseCustomerSearch = viewStateOrOnCloseCustomerSearch as () -> Unit
        val onSetThemeMode = filterExpandedOrOnSetThemeMode as (String) -> Unit
        val themeFamily = showOnHandCardOrThemeFamily as ColorSchemeHolder
        val onThemeFamilyChanged = clipboardOrOnThemeFamilyChanged as (String) -> Unit
        val navGraphBuilder = param as NavGraphBuilder
        // Routes without arguments pass null and 254 as the last argument. Routes with an argument
        // list pass 252. Every call in this method keeps that pairing.
        M5_2.a(
            navGraphBuilder,
            "home",
            null,
            @Composable { _: AnimatedContentScope, _: NavBackStackEntry -> DashboardComposable(navController, accountId) },
            254
        )
        M5_2.a(
            navGraphBuilder,
            "feedback",
            null,
            d_2(ComposableRouteBuilder(accountId, navController, 0), true, -101675578),
            254
        )
        // Every name in braces in a pattern has one entry with the same name in the list. When a
        // placeholder is added or renamed, the list entry must change with it.
        M5_2.a(
            navGraphBuilder,
            "feedback/new?route={route}",
            ListBuilders.singletonList2(D5_2.a("route", UnaryLambdaHub(29))),
            d_2(ComposableRouteBuilder(accountId, navController, 1), true, -1138685979),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "feedback/thread/{threadId}",
            ListBuilders.singletonList2(D5_2.a("threadId", NavAndDbActions(0))),
            d_2(ComposableDestination(accountId, 0), true, 2119270916),
            252
        )
        // The accountId in this route comes from the route argument. The builder below also
        // captures the accountId from the constructor, so two separate accountId values reach this
        // screen.
        M5_2.a(
            navGraphBuilder,
            "job/{accountId}/{jobId}",
            listOf(
                D5_2.a("accountId", NavArgumentConfig2(19)),
                D5_2.a("jobId", NavArgumentConfig2(20))
            ),
            d_2(ComposableRouteBuilder(navController, accountId, 5), true, 1675495661),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "job/new/{customerId}",
            ListBuilders.singletonList2(D5_2.a("customerId", NavArgumentConfig2(21))),
            d_2(ComposableRouteBuilder(accountId, navController, 6), true, -1796587612),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "job/edit/{jobId}",
            ListBuilders.singletonList2(D5_2.a("jobId", NavArgumentConfig2(22))),
            d_2(ComposableRouteBuilder(accountId, navController, 7), true, -1365670811),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "docs/{accountId}/{customerId}/{jobId}",
            listOf(
                D5_2.a("accountId", NavArgumentConfig2(23)),
                D5_2.a("customerId", NavArgumentConfig2(24)),
                D5_2.a("jobId", NavArgumentConfig2(25))
            ),
            d_2(RouteContent(navController, 7), true, -934754010),
            252
        )
        // Differs from the three-segment "options/select/..." route further down only by the
        // missing changeOrderId segment.
        M5_2.a(
            navGraphBuilder,
            "options/select/{accountId}/{jobId}",
            listOf(
                D5_2.a("accountId", NavArgumentConfig2(26)),
                D5_2.a("jobId", NavArgumentConfig2(27))
            ),
            d_2(RouteContent(navController, 8), true, -503837209),
            252
        )
        // "addJobTask" takes two arguments, as does the "addJobMaterial" route below. The
        // "addJobMaterial" route with taskLineId differs from it only by that third segment.
        M5_2.a(
            navGraphBuilder,
            "addJobTask/{accountId}/{jobId}",
            listOf(
                D5_2.a("accountId", NavArgumentConfig2(28)),
                D5_2.a("jobId", NavArgumentConfig2(29))
            ),
            d_2(RouteContent(navController, 10), true, 539713293),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "job/task/{accountId}/{jobId}/{taskLineId}",
            listOf(
                D5_2.a("accountId", NavMiscLambda(0)),
                D5_2.a("jobId", NavMiscLambda(1)),
                D5_2.a("taskLineId", NavMiscLambda(2))
            ),
            d_2(RouteContent(navController, 11), true, -242422076),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "job/task/edit/{accountId}/{jobId}/{taskLineId}",
            listOf(
                D5_2.a("accountId", NavMiscLambda(3)),
                D5_2.a("jobId", NavMiscLambda(4)),
                D5_2.a("taskLineId", NavMiscLambda(5))
            ),
            d_2(RouteContent(navController, 9), true, -514858363),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "addJobMaterial/{accountId}/{jobId}",
            listOf(
                D5_2.a("accountId", NavArgumentConfig2(4)),
                D5_2.a("jobId", NavArgumentConfig2(11))
            ),
            d_2(RouteContent(navController, 5), true, -638985267),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "addJobMaterial/{accountId}/{jobId}/{taskLineId}",
            listOf(
                D5_2.a("accountId", NavArgumentConfig2(12)),
                D5_2.a("jobId", NavArgumentConfig2(13)),
                D5_2.a("taskLineId", NavArgumentConfig2(14))
            ),
            d_2(RouteContent(navController, 6), true, -248003452),
            252
        )
        // This content is a shared value, not a new d_2 wrapper. It captures neither navController
        // nor accountId from this instance, so the screen receives only the route arguments.
        M5_2.a(
            navGraphBuilder,
            "shoppingList/{accountId}/{jobId}",
            listOf(
                D5_2.a("accountId", NavArgumentConfig2(15)),
                D5_2.a("jobId", NavArgumentConfig2(16))
            ),
            DefaultStates.defaultState,
            252
        )
        M5_2.a(
            navGraphBuilder,
            "job/material/{accountId}/{jobId}/{materialLineId}",
            listOf(
                D5_2.a("accountId", NavArgumentConfig2(5)),
                D5_2.a("jobId", NavArgumentConfig2(6)),
                D5_2.a("materialLineId", NavArgumentConfig2(7))
            ),
            d_2(RouteContent(navController, 3), true, -2035873274),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "job/material/edit/{accountId}/{jobId}/{materialLineId}",
            listOf(
                D5_2.a("accountId", NavArgumentConfig2(8)),
                D5_2.a("jobId", NavArgumentConfig2(9)),
                D5_2.a("materialLineId", NavArgumentConfig2(10))
            ),
            d_2(RouteContent(navController, 4), true, 1365159111),
            252
        )
        // In mode 1 the Boolean slot is showBottomNav. It is handed on here together with the
        // callback that closes customer search.
        M5_2.a(
            navGraphBuilder,
            "customers",
            null,
            d_2(
                JobListItems(accountId, navController, offlineFirstOrShowBottomNav, onCloseCustomerSearch),
                true,
                -1961771609),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "changeOrderDetail/{accountId}/{jobId}/{changeOrderId}",
            listOf(
                D5_2.a("accountId", NavRouteLambda(27)),
                D5_2.a("jobId", NavRouteLambda(29)),
                D5_2.a("changeOrderId", NavArgumentConfig(11))
            ),
            d_2(RouteContent(navController, 1), true, 1542439693),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "changeOrders/{accountId}/{jobId}",
            listOf(
                D5_2.a("accountId", NavArgumentConfig(18)),
                D5_2.a("jobId", NavArgumentConfig(20))
            ),
            d_2(RouteContent(navController, 2), true, 1933421508),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "changeOrder/edit/{accountId}/{jobId}/{changeOrderId}",
            listOf(
                D5_2.a("accountId", NavArgumentConfig(21)),
                D5_2.a("jobId", NavArgumentConfig(22)),
                D5_2.a("changeOrderId", NavArgumentConfig(23))
            ),
            d_2(JobScreenRoutes(navController, 23), true, 1039486597),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "changeOrder/{accountId}/{jobId}/{changeOrderId}/addTask",
            listOf(
                D5_2.a("accountId", NavArgumentConfig(24)),
                D5_2.a("jobId", NavArgumentConfig(25)),
                D5_2.a("changeOrderId", NavArgumentConfig(8))
            ),
            d_2(JobScreenRoutes(navController, 24), true, 145551686),
            252
        )
        // taskLineId follows "?" in this pattern, while the other three arguments are path
        // segments.
        M5_2.a(
            navGraphBuilder,
            "changeOrder/material/add/{accountId}/{jobId}/{changeOrderId}?taskLineId={taskLineId}",
            listOf(
                D5_2.a("accountId", NavArgumentConfig(19)),
                D5_2.a("jobId", NavArgumentConfig(26)),
                D5_2.a("changeOrderId", NavArgumentConfig(27)),
                D5_2.a("taskLineId", NavArgumentConfig(28))
            ),
            d_2(JobScreenRoutes(navController, 25), true, -748383225),
            252
        )
        // isLocked is a path segment, so any link to this screen must fill it in.
        M5_2.a(
            navGraphBuilder,
            "changeOrder/task/{accountId}/{jobId}/{changeOrderId}/{taskLineId}/{isLocked}",
            listOf(
                D5_2.a("accountId", NavArgumentConfig(29)),
                D5_2.a("jobId", NavArgumentConfig2(0)),
                D5_2.a("changeOrderId", NavArgumentConfig2(1)),
                D5_2.a("taskLineId", NavArgumentConfig2(2)),
                D5_2.a("isLocked", NavRouteLambda(28))
            ),
            d_2(JobScreenRoutes(navController, 26), true, -1642318136),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "changeOrder/task/edit/{accountId}/{jobId}/{changeOrderId}/{taskLineId}",
            listOf(
                D5_2.a("accountId", NavArgumentConfig(0)),
                D5_2.a("jobId", NavArgumentConfig(1)),
                D5_2.a("changeOrderId", NavArgumentConfig(2)),
                D5_2.a("taskLineId", NavArgumentConfig(3))
            ),
            d_2(JobScreenRoutes(navController, 27), true, 1758714249),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "changeOrder/material/{accountId}/{jobId}/{changeOrderId}/{materialLineId}/{isLocked}",
            listOf(
                D5_2.a("accountId", NavArgumentConfig(4)),
                D5_2.a("jobId", NavArgumentConfig(5)),
                D5_2.a("changeOrderId", NavArgumentConfig(6)),
                D5_2.a("materialLineId", NavArgumentConfig(7)),
                D5_2.a("isLocked", NavArgumentConfig(9))
            ),
            d_2(JobScreenRoutes(navController, 28), true, 864779338),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "changeOrder/material/edit/{accountId}/{jobId}/{changeOrderId}/{materialLineId}",
            listOf(
                D5_2.a("accountId", NavArgumentConfig(10)),
                D5_2.a("jobId", NavArgumentConfig(12)),
                D5_2.a("changeOrderId", NavArgumentConfig(13)),
                D5_2.a("materialLineId", NavArgumentConfig(14))
            ),
            d_2(JobScreenRoutes(navController, 29), true, -29155573),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "options/select/{accountId}/{jobId}/{changeOrderId}",
            listOf(
                D5_2.a("accountId", NavArgumentConfig(15)),
                D5_2.a("jobId", NavArgumentConfig(16)),
                D5_2.a("changeOrderId", NavArgumentConfig(17))
            ),
            d_2(RouteContent(navController, 0), true, -923090484),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "approvedReview/{accountId}/{jobId}",
            listOf(
                D5_2.a("accountId", NavRouteLambda(17)),
                D5_2.a("jobId", NavRouteLambda(18))
            ),
            d_2(JobScreenRoutes(navController, 21), true, 918464115),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "ralvaTra/{accountId}/{jobId}",
            listOf(
                D5_2.a("accountId", NavRouteLambda(19)),
                D5_2.a("jobId", NavRouteLambda(20))
            ),
            d_2(JobScreenRoutes(navController, 22), true, -1305133718),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "ralvaTraTaskLineDetail/{accountId}/{jobId}/{taskLineId}",
            listOf(
                D5_2.a("accountId", NavRouteLambda(21)),
                D5_2.a("jobId", NavRouteLambda(22)),
                D5_2.a("taskLineId", NavRouteLambda(23))
            ),
            d_2(JobScreenRoutes(navController, 19), true, -1383123989),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "ralvaTraMaterialLineDetail/{accountId}/{jobId}/{materialLineId}",
            listOf(
                D5_2.a("accountId", NavRouteLambda(24)),
                D5_2.a("jobId", NavRouteLambda(25)),
                D5_2.a("materialLineId", NavRouteLambda(26))
            ),
            d_2(JobScreenRoutes(navController, 20), true, -1461114260),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "customer/new",
            null,
            d_2(ComposableRouteBuilder(accountId, navController, 2), true, 50157662),
            254
        )
        // tab follows "?" and customerId is a path segment. Both have entries in the list.
        M5_2.a(
            navGraphBuilder,
            "customer/{customerId}?tab={tab}",
            listOf(
                D5_2.a("customerId", NavAndDbActions(3)),
                D5_2.a("tab", NavAndDbActions(4))
            ),
            d_2(ComposableRouteBuilder(accountId, navController, 3), true, -834578145),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "customer/edit/{customerId}",
            ListBuilders.singletonList2(D5_2.a("customerId", NavAndDbActions(5))),
            d_2(ComposableRouteBuilder(accountId, navController, 4), true, -1719313952),
            252
        )
        // approvedLineId follows "?", while accountId and jobId are required path segments. The
        // same shape is used by "purchase/new" below.
        M5_2.a(
            navGraphBuilder,
            "job/purchases/{accountId}/{jobId}?approvedLineId={approvedLineId}",
            listOf(
                D5_2.a("accountId", io.ktor.serialization.kotlinx.json.a_2(14)),
                D5_2.a("jobId", io.ktor.serialization.kotlinx.json.a_2(16)),
                D5_2.a("approvedLineId", io.ktor.serialization.kotlinx.json.a_2(23))
            ),
            d_2(JobScreenRoutes(navController, 17), true, -1944942832),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "purchase/{accountId}/{purchaseId}",
            listOf(
                D5_2.a("accountId", io.ktor.serialization.kotlinx.json.a_2(24)),
                D5_2.a("purchaseId", io.ktor.serialization.kotlinx.json.a_2(26))
            ),
            d_2(JobScreenRoutes(navController, 18), true, -1373150393),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "purchase/new/{accountId}/{jobId}?approvedLineId={approvedLineId}",
            listOf(
                D5_2.a("accountId", io.ktor.serialization.kotlinx.json.a_2(27)),
                D5_2.a("jobId", io.ktor.serialization.kotlinx.json.a_2(28)),
                D5_2.a("approvedLineId", io.ktor.serialization.kotlinx.json.a_2(29))
            ),
            d_2(JobScreenRoutes(navController, 10), true, 1473810056),
            252
        )
        // Four path segments in a fixed order. invoiceNumber sits between customerId and jobId.
        M5_2.a(
            navGraphBuilder,
            "payment/new/{accountId}/{customerId}/{invoiceNumber}/{jobId}",
            listOf(
                D5_2.a("accountId", NavRouteLambda(0)),
                D5_2.a("customerId", NavRouteLambda(1)),
                D5_2.a("invoiceNumber", io.ktor.serialization.kotlinx.json.a_2(25)),
                D5_2.a("jobId", NavRouteLambda(2))
            ),
            d_2(JobScreenRoutes(navController, 11), true, 25803209),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "finance/deposit/create/{accountId}/{jobId}",
            listOf(
                D5_2.a("accountId", NavRouteLambda(3)),
                D5_2.a("jobId", NavRouteLambda(4))
            ),
            d_2(JobScreenRoutes(navController, 12), true, -1422203638),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "finance/deposit/request/{accountId}/{jobId}",
            listOf(
                D5_2.a("accountId", NavRouteLambda(5)),
                D5_2.a("jobId", NavRouteLambda(6))
            ),
            d_2(JobScreenRoutes(navController, 13), true, 1424756811),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "finance/deposit/record/{accountId}/{jobId}",
            listOf(
                D5_2.a("accountId", NavRouteLambda(7)),
                D5_2.a("jobId", NavRouteLambda(8))
            ),
            d_2(JobScreenRoutes(navController, 14), true, -23250036),
            252
        )
        // This content receives only navController, not the captured accountId.
        M5_2.a(
            navGraphBuilder,
            "finance/job-detail/{accountId}/{jobId}",
            listOf(
                D5_2.a("accountId", NavRouteLambda(9)),
                D5_2.a("jobId", io.ktor.serialization.kotlinx.json.a_2(15))
            ),
            d_2(JobNavComposable(navController), true, -1471256883),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "finance/deposit/ledger/{accountId}/{jobId}?depositId={depositId}",
            listOf(
                D5_2.a("accountId", io.ktor.serialization.kotlinx.json.a_2(17)),
                D5_2.a("jobId", io.ktor.serialization.kotlinx.json.a_2(18)),
                D5_2.a("depositId", io.ktor.serialization.kotlinx.json.a_2(19))
            ),
            d_2(JobScreenRoutes(navController, 15), true, 1375703566),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "finance/deposit/record-payment/{accountId}/{jobId}/{depositId}",
            listOf(
                D5_2.a("accountId", io.ktor.serialization.kotlinx.json.a_2(20)),
                D5_2.a("jobId", io.ktor.serialization.kotlinx.json.a_2(21)),
                D5_2.a("depositId", io.ktor.serialization.kotlinx.json.a_2(22))
            ),
            d_2(JobScreenRoutes(navController, 16), true, -72303281),
            252
        )
        // onHandCountOrThemeMode holds themeMode in this mode. It is passed with both theme
        // callbacks and the theme family, so the settings screen can read and change the theme.
        M5_2.a(
            navGraphBuilder,
            "settings",
            null,
            d_2(
                SettingsComposable(
                    accountId,
                    onHandCountOrThemeMode,
                    onSetThemeMode,
                    themeFamily,
                    onThemeFamilyChanged,
                    navController),
                true,
                -1254644594),
            254
        )
        // Shared content values from ComposableKeys capture no state of this instance. Each of
        // these routes passes only its argument list.
        M5_2.a(
            navGraphBuilder,
            "settings/documents/{accountId}",
            ListBuilders.singletonList2(D5_2.a("accountId", ConverterLambda(6))),
            ComposableKeys.lambdaKey1,
            252
        )
        M5_2.a(
            navGraphBuilder,
            "settings/sync-queue/{accountId}",
            ListBuilders.singletonList2(D5_2.a("accountId", ConverterLambda(7))),
            ComposableKeys.lambdaKey2,
            252
        )
        M5_2.a(
            navGraphBuilder,
            "settings/backup/{accountId}",
            ListBuilders.singletonList2(D5_2.a("accountId", ConverterLambda(8))),
            d_2(RouteContent(navController, 19), true, -882113401),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "settings/recovery-key",
            null,
            d_2(RouteContent(navController, 20), true, -618416376),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "settings/dashboard",
            null,
            d_2(DashboardButtonContent(accountId), true, -354719351),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "settings/bottom-bar",
            null,
            d_2(BottomBarButtonContent(accountId), true, -91022326),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "settings/drawer-handle",
            null,
            d_2(ComposableDestination(accountId, 5), true, 172674699),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "settings/rooms",
            null,
            d_2(ComposableDestination(accountId, 6), true, 436371724),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "settings/update-options",
            null,
            d_2(ComposableDestination(accountId, 7), true, 700068749),
            254
        )
        // A route with no arguments and shared content. It captures neither accountId nor
        // navController.
        M5_2.a(navGraphBuilder, "settings/about", null, ComposableKeys.lambdaKey3, 254)
        M5_2.a(
            navGraphBuilder,
            "settings/coming-soon/{feature}",
            ListBuilders.singletonList2(D5_2.a("feature", ConverterLambda(9))),
            ComposableKeys.lambdaKey4,
            252
        )
        // topic follows "?". As at "job/{accountId}/{jobId}", navController comes before accountId
        // in this builder call.
        M5_2.a(
            navGraphBuilder,
            "help?topic={topic}",
            ListBuilders.singletonList2(D5_2.a("topic", ConverterLambda(10))),
            d_2(ComposableRouteBuilder(navController, accountId, 24), true, 1836467835),
            252
        )
        M5_2.a(navGraphBuilder, "guide", null, ComposableKeys.lambdaKey5, 254)
        M5_2.a(
            navGraphBuilder,
            "settings/skills/{accountId}",
            ListBuilders.singletonList2(D5_2.a("accountId", ConverterLambda(11))),
            ComposableKeys.lambdaKey6,
            252
        )
        M5_2.a(
            navGraphBuilder,
            "settings/assignment-types/{accountId}",
            ListBuilders.singletonList2(D5_2.a("accountId", ConverterLambda(12))),
            ComposableKeys.lambdaKey7,
            252
        )
        M5_2.a(
            navGraphBuilder,
            "settings/calendar",
            null,
            d_2(ComposableDestination(accountId, 8), true, -1403711361),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "materials/common",
            null,
            d_2(ComposableRouteBuilder(accountId, navController, 15), true, -148792807),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "materials/categories/manage",
            null,
            d_2(ComposableDestination(accountId, 3), true, -913258430),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "units/manage",
            null,
            d_2(ComposableDestination(accountId, 4), true, 1439530401),
            254
        )
        // All seven arguments follow "?" in the pattern. Each has its own entry in the list, in
        // the same order as the pattern.
        M5_2.a(
            navGraphBuilder,
            "materials/common/new?name={name}&sku={sku}&unit={unit}&cost={cost}&prefStore={prefStore}&storeLoc={storeLoc}&categoryId={categoryId}",
            listOf(
                D5_2.a("name", NavMiscLambda(28)),
                D5_2.a("sku", NavigationAction(1)),
                D5_2.a("unit", NavigationAction(2)),
                D5_2.a("cost", NavigationAction(3)),
                D5_2.a("prefStore", NavigationAction(4)),
                D5_2.a("storeLoc", NavigationAction(5)),
                D5_2.a("categoryId", NavigationAction(6))
            ),
            d_2(ComposableRouteBuilder(accountId, navController, 9), true, -502648064),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "materials/ocr/confirm/{captureId}",
            ListBuilders.singletonList2(D5_2.a("captureId", NavigationAction(7))),
            d_2(ComposableRouteBuilder(accountId, navController, 10), true, 1850140767),
            252
        )
        // Matches "materials/common/" followed by one segment. The fixed "new" route above and the
        // "edit" route below share this prefix.
        M5_2.a(
            navGraphBuilder,
            "materials/common/{materialId}",
            ListBuilders.singletonList2(D5_2.a("materialId", NavigationAction(8))),
            d_2(ComposableRouteBuilder(accountId, navController, 11), true, -92037698),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "materials/common/edit/{materialId}",
            ListBuilders.singletonList2(D5_2.a("materialId", NavMiscLambda(29))),
            d_2(ComposableRouteBuilder(accountId, navController, 12), true, -2034216163),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "inventory",
            null,
            d_2(ComposableRouteBuilder(accountId, navController, 13), true, 318572668),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "inventory/new",
            null,
            d_2(ComposableRouteBuilder(accountId, navController, 14), true, -1623605797),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "materials/inventory/{materialId}",
            ListBuilders.singletonList2(D5_2.a("materialId", NavigationAction(0))),
            d_2(ComposableRouteBuilder(accountId, navController, 16), true, 729183034),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "pricing/catalog/{accountId}",
            ListBuilders.singletonList2(D5_2.a("accountId", NavigationAction(14))),
            d_2(RouteContent(navController, 15), true, -741192833),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "pricing/catalog/archived/{accountId}",
            ListBuilders.singletonList2(D5_2.a("accountId", NavigationAction(15))),
            d_2(RouteContent(navController, 16), true, -1138389912),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "pricing/item/new/{accountId}",
            ListBuilders.singletonList2(D5_2.a("accountId", NavigationAction(16))),
            d_2(RouteContent(navController, 17), true, 200373511),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "pricing/item/detail/{accountId}/{itemId}",
            listOf(
                D5_2.a("accountId", NavigationAction(17)),
                D5_2.a("itemId", NavigationAction(18))
            ),
            d_2(RouteContent(navController, 18), true, 1539136934),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "pricing/item/edit/{accountId}/{itemId}",
            listOf(
                D5_2.a("accountId", NavigationAction(19)),
                D5_2.a("itemId", NavigationAction(20))
            ),
            d_2(RouteContent(navController, 13), true, -1417066939),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "pricing/category/{accountId}",
            ListBuilders.singletonList2(D5_2.a("accountId", NavigationAction(21))),
            d_2(RouteContent(navController, 14), true, -78303516),
            252
        )
        // These user routes hand both accountId and navController to CertificateScreenDestination.
        // The last argument picks a different value for each route.
        M5_2.a(
            navGraphBuilder,
            "user/details",
            null,
            d_2(CertificateScreenDestination(accountId, navController, 2), true, 1254085560),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "user/edit",
            null,
            d_2(CertificateScreenDestination(accountId, navController, 3), true, 1771649199),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "user/rates/edit/{accountId}",
            ListBuilders.singletonList2(D5_2.a("accountId", DefaultCallback(19))),
            d_2(RouteContent(navController, 26), true, -729132752),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "user/cert/new",
            null,
            d_2(CertificateScreenDestination(accountId, navController, 4), true, 1065052593),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "user/cert/{certId}",
            ListBuilders.singletonList2(D5_2.a("certId", DefaultCallback(20))),
            d_2(CertificateScreenDestination(accountId, navController, 5), true, -1435729358),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "user/cert/{certId}/edit",
            ListBuilders.singletonList2(D5_2.a("certId", DefaultCallback(21))),
            d_2(CertificateScreenDestination(accountId, navController, 6), true, 358455987),
            252
        )
        // The list screen gets navController, but the detail route below gets only accountId and
        // its listId argument.
        M5_2.a(
            navGraphBuilder,
            "cutList",
            null,
            d_2(CutListScreen(navController, accountId), true, 169486341),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "cutList/{listId}",
            ListBuilders.singletonList2(D5_2.a("listId", NavAndDbActions(6))),
            d_2(CutListDetailComposable(accountId), true, -227710738),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "stores",
            null,
            d_2(ComposableRouteBuilder(accountId, navController, 25), true, -1694253623),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "stores/chain/new",
            null,
            d_2(ComposableRouteBuilder(accountId, navController, 26), true, 874762048),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "stores/chain/{chainId}",
            ListBuilders.singletonList2(D5_2.a("chainId", ConverterLambda(13))),
            d_2(ComposableRouteBuilder(accountId, navController, 27), true, 400736065),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "stores/location/new/{chainId}",
            ListBuilders.singletonList2(D5_2.a("chainId", ConverterLambda(14))),
            d_2(ComposableRouteBuilder(accountId, navController, 28), true, -73289918),
            252
        )
        M5_2.a(
            navGraphBuilder,
            "stores/location/edit/{locationId}",
            ListBuilders.singletonList2(D5_2.a("locationId", ConverterLambda(15))),
            d_2(ComposableRouteBuilder(accountId, navController, 29), true, -547315901),
            252
        )
        // Adds the schedule routes to the same builder, after the store routes and before the
        // licensing routes.
        ScheduleNavGraph.addScheduleRoutes(navGraphBuilder, accountId, navController)
        M5_2.a(
            navGraphBuilder,
            "licensing/crew-management",
            null,
            d_2(ComposableRouteBuilder(accountId, navController, 8), true, -1296860921),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "licensing/permissions",
            null,
            d_2(ComposableDestination(accountId, 1), true, -2061326544),
            254
        )
        M5_2.a(
            navGraphBuilder,
            "licensing/sub-access/{crewMemberId}",
            ListBuilders.singletonList2(D5_2.a("crewMemberId", NavMiscLambda(22))),
            d_2(ComposableDestination(accountId, 2), true, 291462287),
            252
        )
        // token follows "?" in the pattern. The invite email's link (LicensingRepository.inviteLink)
        // opens this route.
        M5_2.a(
            navGraphBuilder,
            "licensing/invite-accept?token={token}",
            ListBuilders.singletonList2(D5_2.a("token", NavMiscLambda(23))),
            listOf(androidx.navigation.navDeepLink { uriPattern = "ellevel://licensing/invite-accept?token={token}" }),
            d_2(RouteContent(navController, 12), true, -1650716178),
            248
        )
        // The timeclock and document routes are added last, to the same builder and with the same
        // accountId and navController.
        with(TimeclockNavGraph) { navGraphBuilder.registerTimeclockRoutes(accountId, navController) }
        navGraphBuilder.registerRoutes(accountId, navController)
        // Returns Unit so that the result matches the (Any?) -> Any? signature.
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
