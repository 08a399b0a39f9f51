// AppNavHost's route registrations (buildNavGraph) whose content holders or screens are not yet in the build,
// moved out of AppNavHost.kt as they stood, with the imports only they use; each goes back into buildNavGraph,
// in this order, when its screen is in.
import app.nav.routes.NavRouteLambda
import app.navigation5.NavArgumentConfig
import app.ui.nav.JobScreenRoutes
        M5_2.a(
            navGraphBuilder,
            "settings/rooms",
            null,
            d_2(ComposableDestination(accountId, 6), true, 436371724),
            254
        )
