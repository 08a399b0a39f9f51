// AppNavHost's route registrations (buildNavGraph) whose content holders or screens are not yet in the build,
// moved out of AppNavHost.kt as they stood, with the imports only they use; each goes back into buildNavGraph,
// in this order, when its screen is in.
import app.callbacks.DefaultCallback
import app.crew.UnaryLambdaHub
import app.nav.accounts.CertificateScreenDestination
import app.nav.routes.JobNavComposable
import app.nav.routes.NavRouteLambda
import app.navigation5.DefaultStates
import app.navigation5.NavArgumentConfig
import app.ui.nav.JobScreenRoutes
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
        M5_2.a(
            navGraphBuilder,
            "settings/rooms",
            null,
            d_2(ComposableDestination(accountId, 6), true, 436371724),
            254
        )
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
        M5_2.a(
            navGraphBuilder,
            "licensing/sub-access/{crewMemberId}",
            ListBuilders.singletonList2(D5_2.a("crewMemberId", NavMiscLambda(22))),
            d_2(ComposableDestination(accountId, 2), true, 291462287),
            252
        )
        // token follows "?" in the pattern.
        M5_2.a(
            navGraphBuilder,
            "licensing/invite-accept?token={token}",
            ListBuilders.singletonList2(D5_2.a("token", NavMiscLambda(23))),
            d_2(RouteContent(navController, 12), true, -1650716178),
            252
        )
