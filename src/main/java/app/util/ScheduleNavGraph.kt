/*
 * Registers the schedule screens on a navigation graph builder. Each route declares its path and
 * query arguments as strings. Three routes render a named screen from the back stack entry, and
 * the other four hand the entry to ComposableRouteBuilder with a fixed number per route. The
 * companion function is the entry point and must be called while the graph is being built.
 */
package app.util

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.navigation4.ComposableRouteBuilder

/**
 * Subclasses supply the onError and onResult callbacks; route registration lives in the companion
 * and needs no instance.
 */
abstract class ScheduleNavGraph {
    abstract fun onError(error: Throwable)

    abstract fun onResult(result: Any?)

    companion object {
        // JvmStatic exposes addScheduleRoutes to Java callers as a static method on
        // ScheduleNavGraph.
        @JvmStatic
        fun addScheduleRoutes(
            builder: NavGraphBuilder,
            modifier: String?,
            nav: NavHostController,
        ) {
            // The root route takes no arguments. A null modifier reaches ComposableRouteBuilder as
            // an empty string, while the named screens receive it still nullable.
            builder.composable(route = "schedule") {
                ComposableRouteBuilder(modifier.orEmpty(), nav, 20).invoke(this, it, currentComposer, 0)
            }

            // Both values are required path segments, so a URI missing either one does not match
            // this route.
            builder.composable(
                route = "schedule/day/{accountId}/{dateIso}",
                arguments = listOf(
                    navArgument("accountId") { type = NavType.StringType },
                    navArgument("dateIso") { type = NavType.StringType },
                ),
            ) { backStackEntry ->
                ScheduleDayScreen(backStackEntry, modifier, nav)
            }

            // accountId is a required segment, while customerId, jobId and dateIso are optional
            // query arguments. For schedule/event/new/a1?jobId=j9, the entry holds jobId j9 and
            // null for the other two.
            builder.composable(
                route = "schedule/event/new/{accountId}?customerId={customerId}&jobId={jobId}&dateIso={dateIso}",
                arguments = listOf(
                    navArgument("accountId") { type = NavType.StringType },
                    navArgument("customerId") {
                        type = NavType.StringType
                        nullable = true
                    },
                    navArgument("jobId") {
                        type = NavType.StringType
                        nullable = true
                    },
                    navArgument("dateIso") {
                        type = NavType.StringType
                        nullable = true
                    },
                ),
            ) { backStackEntry ->
                ComposableRouteBuilder(modifier.orEmpty(), nav, 23).invoke(this, backStackEntry, currentComposer, 0)
            }

            // New and edit both open EventEditorScreen. Only this route supplies eventId.
            builder.composable(
                route = "schedule/event/edit/{accountId}/{eventId}",
                arguments = listOf(
                    navArgument("accountId") { type = NavType.StringType },
                    navArgument("eventId") { type = NavType.StringType },
                ),
            ) { backStackEntry ->
                ComposableRouteBuilder(modifier.orEmpty(), nav, 17).invoke(this, backStackEntry, currentComposer, 0)
            }

            // Detail, edit and timeline all key on accountId plus eventId and differ only by path
            // prefix and target.
            builder.composable(
                route = "schedule/detail/{accountId}/{eventId}",
                arguments = listOf(
                    navArgument("accountId") { type = NavType.StringType },
                    navArgument("eventId") { type = NavType.StringType },
                ),
            ) { backStackEntry ->
                ComposableRouteBuilder(modifier.orEmpty(), nav, 18).invoke(this, backStackEntry, currentComposer, 0)
            }

            // Both segments are required, and the crew availability screen receives the whole back
            // stack entry plus the raw nullable modifier.
            builder.composable(
                route = "schedule/crew/{accountId}/{crewMemberId}",
                arguments = listOf(
                    navArgument("accountId") { type = NavType.StringType },
                    navArgument("crewMemberId") { type = NavType.StringType },
                ),
            ) { backStackEntry ->
                CrewAvailabilityScreen(backStackEntry, modifier, nav)
            }

            builder.composable(
                route = "schedule/timeline/{accountId}/{eventId}",
                arguments = listOf(
                    navArgument("accountId") { type = NavType.StringType },
                    navArgument("eventId") { type = NavType.StringType },
                ),
            ) { backStackEntry ->
                ScheduleTimelineScreen(backStackEntry, modifier, nav)
            }
        }
    }
}
