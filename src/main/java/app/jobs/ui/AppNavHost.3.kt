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
