package app.navigation

import android.net.Uri
import app.navigation4.ScheduleEventRoutes
import java.time.LocalDate

/**
 * Navigates to a route built from [argument]; [kind] selects the route.
 */
class RouteAction(
    @JvmField val navController: Y1.z_2,
    @JvmField val argument: String?,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // A null or blank argument opens the form without a query. Otherwise the argument
                // is URI-encoded, so "jobs/12" becomes "feedback/new?route=jobs%2F12".
                val route = if (argument != null && !argument.isBlank()) "feedback/new?route=" + Uri.encode(argument)
                        else "feedback/new"
                Y1.z_2.c(navController, route)
            }
            1 -> {
                // Today's date in ISO yyyy-MM-dd form, taken from the system default zone.
                val date = LocalDate.now().toString()
                val route = ScheduleEventRoutes.newEventRoute(6, argument, null, null, date)
                Y1.z_2.c(navController, route)
            }
            2 -> Y1.z_2.c(navController, "doc/outbox/" + argument + "?archived=true")
            // From this kind on, argument is required: null throws NullPointerException before
            // navigating. It is appended without encoding.
            3 -> Y1.z_2.c(navController, "pricing/item/new/" + argument!!)
            4 -> Y1.z_2.c(navController, "pricing/category/" + argument!!)
            5 -> Y1.z_2.c(navController, "pricing/catalog/archived/" + argument!!)
            // Kinds 6 and 7 build the same routes as kinds 3 and 4.
            6 -> Y1.z_2.c(navController, "pricing/item/new/" + argument!!)
            7 -> Y1.z_2.c(navController, "pricing/category/" + argument!!)
            8 -> Y1.z_2.c(navController, "settings/backup/" + argument!!)
            9 -> Y1.z_2.c(navController, "syncDebug/" + argument!!)
            10 -> Y1.z_2.c(navController, "settings/skills/" + argument!!)
            11 -> Y1.z_2.c(navController, "settings/assignment-types/" + argument!!)
            12 -> Y1.z_2.c(navController, "timeclock/settings/" + argument!!)
            13 -> Y1.z_2.c(navController, "timeclock/categories/" + argument!!)
            14 -> Y1.z_2.c(navController, "settings/documents/" + argument!!)
            15 -> Y1.z_2.c(navController, "settings/sync-queue/" + argument!!)
            16 -> Y1.z_2.c(navController, "stores/location/new/" + argument!!)
            17 -> Y1.z_2.c(navController, "timeclock/manual/" + argument + "?date=")
            18 -> Y1.z_2.c(navController, "timeclock/calendar/" + argument!!)
            19 -> Y1.z_2.c(navController, "timeclock/pay/" + argument!!)
            else -> Y1.z_2.c(navController, "user/rates/edit/" + argument!!)
        }
    }
}
