/*
 * Registers the timeclock screens on a NavGraphBuilder as string routes, most carrying accountId,
 * and some also entryId or a date query, as arguments. Screens move between each other through
 * callbacks that build route strings by hand on the shared NavController, and go back with
 * popBackStack. The root, management and notifications screens read the userId passed to this
 * function. The other screens read the account id from their own route and fall back to an empty
 * string when it is missing.
 */
package app.util

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.timeclock.ui.ManualTimeEntryContent
import app.timeclock.ui.PayPeriodContent
import app.timeclock.ui.TimeClockScreen
import app.timeclock.ui.TimeEntryScreen
import app.timeclock.ui.TimeclockEntryDetailScreen
import app.timeclock.ui.TimeclockManagementScreen
import app.timeclock.ui.TimeclockNotificationSettingsScreen
import app.timeclock.ui.WeeklyCalendarScreen
import app.timeclock.ui.kioskPinPad
import app.timeclock.ui.showClockOut

object TimeclockNavGraph {

    fun NavGraphBuilder.registerTimeclockRoutes(
        userId: String?,
        nav: NavController
    ) {
        // When userId is null, the add-entry and history callbacks do nothing rather than
        // navigate; the screen itself still receives an empty account id.
        composable("timeclock") {
            // Each callback builds a path that must match a pattern registered below. Ids are
            // inserted unencoded, so an id containing "/" or "?" would not match its pattern.
            // TimeClockScreen: the active entry's card leads back to the home screen, whose active
            // time card opens the entry sheet (breaks, lunch, clock-out); a recent entry opens the
            // calendar of entries.
            TimeClockScreen(
                accountId = userId.orEmpty(),
                onBack = { nav.popBackStack() },
                onAddEntry = { userId?.let { nav.navigate("timeclock/manual/$it?date=") } },
                onOpenHistory = { userId?.let { nav.navigate("timeclock/calendar/$it") } },
                onClockedIn = {},
                onShowMessage = {},
            )
        }

        // Both ids are required path segments. The clock-out screen receives the entry id as its
        // jobId and pops itself once clock-out completes.
        composable(
            "timeclock/clock-out/{accountId}/{entryId}",
            arguments = listOf(
                navArgument("accountId") { type = NavType.StringType },
                navArgument("entryId") { type = NavType.StringType }
            )
        ) { backStackEntry ->
            val accountId = backStackEntry.arguments?.getString("accountId")
            val entryId = backStackEntry.arguments?.getString("entryId")
            showClockOut(
                account = accountId.orEmpty(),
                jobId = entryId.orEmpty(),
                onClockOutComplete = { nav.popBackStack() },
            )
        }

        // Both callers in this graph append ?date=. The root screen leaves the value empty, and
        // the calendar fills in the chosen date.
        composable(
            "timeclock/manual/{accountId}?date={date}",
            arguments = listOf(
                navArgument("accountId") { type = NavType.StringType },
                navArgument("date") { type = NavType.StringType }
            )
        ) { backStackEntry ->
            val accountId = backStackEntry.arguments?.getString("accountId")
            val date = backStackEntry.arguments?.getString("date")
            // A blank or missing date becomes null, so the form gets no preset date; submitting
            // pops back to the caller.
            ManualTimeEntryContent(
                crewId = accountId.orEmpty(),
                onSubmitted = { nav.popBackStack() },
                date = date?.takeIf { it.isNotBlank() },
            )
        }

        composable(
            "timeclock/entry/{accountId}/{entryId}",
            arguments = listOf(
                navArgument("accountId") { type = NavType.StringType },
                navArgument("entryId") { type = NavType.StringType }
            )
        ) { backStackEntry ->
            val accountId = backStackEntry.arguments?.getString("accountId")
            val entryId = backStackEntry.arguments?.getString("entryId")
            // Account and entry ids come from the path; a missing one is passed as an empty
            // string.
            TimeclockEntryDetailScreen(
                accountId = accountId.orEmpty(),
                entryId = entryId.orEmpty(),
                onNavigateBack = { nav.popBackStack() }
            )
        }

        composable("timeclock/management") {
            // Categories, settings, pay, calendar and kiosk routes use the account id the screen
            // hands to each callback. The entry route is built from userId instead, and the
            // notifications route carries no id at all.
            TimeclockManagementScreen(
                userId = userId.orEmpty(),
                onNavigateBack = { nav.popBackStack() },
                onNavigateToCategories = { accountId ->
                    nav.navigate("timeclock/categories/$accountId")
                },
                onNavigateToSettings = { accountId ->
                    nav.navigate("timeclock/settings/$accountId")
                },
                onNavigateToPayStatements = { accountId ->
                    nav.navigate("timeclock/pay/$accountId")
                },
                onOpenEntry = { entryId -> nav.navigate("timeclock/entry/$userId/$entryId") },
                onNavigateToCalendar = { accountId -> nav.navigate("timeclock/calendar/$accountId") },
                onNavigateToKiosk = { accountId -> nav.navigate("timeclock/kiosk/$accountId") },
                onNavigateToNotifications = { nav.navigate("timeclock/notifications") }
            )
        }

        composable(
            "timeclock/categories/{accountId}",
            arguments = listOf(navArgument("accountId") { type = NavType.StringType })
        ) { backStackEntry ->
            val accountId = backStackEntry.arguments?.getString("accountId")
            // Only the crew member id is passed, taken from this route's accountId; no back
            // callback is given.
            TimeEntryScreen(
                crewMemberId = accountId.orEmpty()
            )
        }

        composable(
            "timeclock/settings/{accountId}",
            arguments = listOf(navArgument("accountId") { type = NavType.StringType })
        ) { backStackEntry ->
            val accountId = backStackEntry.arguments?.getString("accountId")
            // The route's account id is passed as userId here.
            TimeClockSettingsContent(
                userId = accountId.orEmpty()
            )
        }

        composable(
            "timeclock/calendar/{accountId}",
            arguments = listOf(navArgument("accountId") { type = NavType.StringType })
        ) { backStackEntry ->
            val accountId = backStackEntry.arguments?.getString("accountId")
            // Opening or adding an entry reuses this route's accountId, so the entry and manual
            // routes stay on the same account. The date is inserted into the query exactly as the
            // screen supplies it.
            WeeklyCalendarScreen(
                accountId = accountId.orEmpty(),
                onNavigateBack = { nav.popBackStack() },
                onOpenEntry = { entryId -> nav.navigate("timeclock/entry/$accountId/$entryId") },
                onAddEntry = { date -> nav.navigate("timeclock/manual/$accountId?date=$date") }
            )
        }

        composable(
            "timeclock/pay/{accountId}",
            arguments = listOf(navArgument("accountId") { type = NavType.StringType })
        ) { backStackEntry ->
            val accountId = backStackEntry.arguments?.getString("accountId")
            // Only the account id is passed; no navigation callbacks are given.
            PayPeriodContent(
                accountId = accountId.orEmpty()
            )
        }

        composable(
            "timeclock/kiosk/{accountId}",
            arguments = listOf(navArgument("accountId") { type = NavType.StringType })
        ) { backStackEntry ->
            val accountId = backStackEntry.arguments?.getString("accountId")
            // Exiting the kiosk pops this route off the back stack.
            kioskPinPad(
                accountId = accountId.orEmpty(),
                onExitKiosk = { nav.popBackStack() }
            )
        }

        composable("timeclock/notifications") {
            // Reads userId from the graph, since this route carries no path argument.
            TimeclockNotificationSettingsScreen(
                userId = userId.orEmpty()
            )
        }
    }
}
