// AppNavHost's route registrations (buildNavGraph) whose content holders or screens are not yet in the build,
// moved out of AppNavHost.kt as they stood, with the imports only they use; each goes back into buildNavGraph,
// in this order, when its screen is in.
import app.nav.routes.NavRouteLambda
import app.navigation5.NavArgumentConfig
import app.ui.nav.JobScreenRoutes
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
