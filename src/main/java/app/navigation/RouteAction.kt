/*
 * Turns a numeric kind and an optional text argument into one route string, then navigates the
 * held controller there when invoked as a no-argument function. Most kinds append the argument to
 * a fixed path.
 */
package app.navigation

import androidx.navigation.NavHostController
import android.net.Uri
import app.navigation4.ScheduleEventRoutes
import java.time.LocalDate

/**
 * Navigates to a route built from [argument]; [kind] selects the route.
 */
class RouteAction(
    @JvmField val navController: NavHostController,
    @JvmField val argument: String?,
    @JvmField val kind: Int,
) : () -> Unit {
    /**
     * Every branch that uses argument!! throws NullPointerException for a null argument before
     * navigating; only kinds 0, 2 and 17 avoid that.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                // A null or blank argument gives plain feedback/new; otherwise it is URI-encoded
                // into the route query, e.g. "a b" becomes feedback/new?route=a%20b.
                val route = if (argument != null && !argument.isBlank()) "feedback/new?route=" + Uri.encode(argument)
                        else "feedback/new"
                navController.navigate(route)
            }
            1 -> {
                // Today's date, in LocalDate.toString form, goes to newEventRoute together with
                // the argument and two nulls.
                val date = LocalDate.now().toString()
                val route = ScheduleEventRoutes.newEventRoute(argument!!, null, null, date)
                navController.navigate(route)
            }
            2 -> navController.navigate("doc/outbox/" + argument + "?archived=true")
            3 -> navController.navigate("pricing/item/new/" + argument!!)
            4 -> navController.navigate("pricing/category/" + argument!!)
            5 -> navController.navigate("pricing/catalog/archived/" + argument!!)
            // Kinds 3 and 6 build the same route, as do kinds 4 and 7.
            6 -> navController.navigate("pricing/item/new/" + argument!!)
            7 -> navController.navigate("pricing/category/" + argument!!)
            8 -> navController.navigate("settings/backup/" + argument!!)
            9 -> navController.navigate("syncDebug/" + argument!!)
            10 -> navController.navigate("settings/skills/" + argument!!)
            11 -> navController.navigate("settings/assignment-types/" + argument!!)
            12 -> navController.navigate("timeclock/settings/" + argument!!)
            13 -> navController.navigate("timeclock/categories/" + argument!!)
            14 -> navController.navigate("settings/documents/" + argument!!)
            15 -> navController.navigate("settings/sync-queue/" + argument!!)
            16 -> navController.navigate("stores/location/new/" + argument!!)
            17 -> navController.navigate("timeclock/manual/" + argument + "?date=")
            18 -> navController.navigate("timeclock/calendar/" + argument!!)
            // Any kind not matched above, including negatives and values over 19, falls to the
            // else branch and opens user/rates/edit/.
            19 -> navController.navigate("timeclock/pay/" + argument!!)
            else -> navController.navigate("user/rates/edit/" + argument!!)
        }
    }
}
