// AppNavHost's route registrations (buildNavGraph) whose content holders or screens are not yet in the build,
// moved out of AppNavHost.kt as they stood, with the imports only they use; each goes back into buildNavGraph,
// in this order, when its screen is in.
import app.nav.routes.NavRouteLambda
import app.navigation5.NavArgumentConfig
import app.ui.nav.JobScreenRoutes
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
