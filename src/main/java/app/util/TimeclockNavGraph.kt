package app.util

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

object TimeclockNavGraph {

    /**
     * Member extension of the object, so callers need both a NavGraphBuilder receiver and this
     * object in scope, for example inside with(TimeclockNavGraph). userId is captured once here,
     * and every route below sees the value passed at registration.
     */
    fun NavGraphBuilder.registerTimeclockRoutes(
        userId: String?,
        nav: NavController
    ) {
        composable("timeclock") {
            // Each callback builds a path that must match a pattern registered below. Ids are
            // inserted unencoded, so an id containing "/" or "?" would not match its pattern.
            TimeclockScreen(
                userId = userId,
                onNavigateToClockOut = { accountId, entryId ->
                    nav.navigate("timeclock/clock-out/$accountId/$entryId")
                },
                onNavigateToManualEntry = { accountId, date ->
                    nav.navigate("timeclock/manual/$accountId?date=$date")
                },
                onNavigateToEditEntry = { accountId, entryId ->
                    nav.navigate("timeclock/entry/$accountId/$entryId")
                },
                onNavigateToManagement = {
                    nav.navigate("timeclock/management")
                },
                onNavigateToCalendar = { accountId ->
                    nav.navigate("timeclock/calendar/$accountId")
                },
                onNavigateToKiosk = { accountId ->
                    nav.navigate("timeclock/kiosk/$accountId")
                },
                onNavigateToNotifications = {
                    nav.navigate("timeclock/notifications")
                }
            )
        }

        composable(
            "timeclock/clock-out/{accountId}/{entryId}",
            arguments = listOf(
                navArgument("accountId") { type = NavType.StringType },
                navArgument("entryId") { type = NavType.StringType }
            )
        ) { backStackEntry ->
            val accountId = backStackEntry.arguments?.getString("accountId")
            // getString yields null when the bundle or key is absent, so the screens take nullable
            // ids.
            val entryId = backStackEntry.arguments?.getString("entryId")
            // Opening the entry from here pushes the detail route on top and leaves clock-out on
            // the back stack.
            ClockOutScreen(
                accountId = accountId,
                entryId = entryId,
                onNavigateBack = { nav.popBackStack() },
                onNavigateToEntry = { acctId, eId ->
                    nav.navigate("timeclock/entry/$acctId/$eId")
                }
            )
        }

        // date is a query parameter, while accountId is a path segment.
        composable(
            "timeclock/manual/{accountId}?date={date}",
            arguments = listOf(
                navArgument("accountId") { type = NavType.StringType },
                navArgument("date") { type = NavType.StringType }
            )
        ) { backStackEntry ->
            val accountId = backStackEntry.arguments?.getString("accountId")
            val date = backStackEntry.arguments?.getString("date")
            ManualTimeEntryScreen(
                accountId = accountId,
                onNavigateBack = { nav.popBackStack() },
                initialDate = date
            )
        }

        // Shared target of the list screen and clock-out; both send the same accountId/entryId
        // pair.
        composable(
            "timeclock/entry/{accountId}/{entryId}",
            arguments = listOf(
                navArgument("accountId") { type = NavType.StringType },
                navArgument("entryId") { type = NavType.StringType }
            )
        ) { backStackEntry ->
            val accountId = backStackEntry.arguments?.getString("accountId")
            val entryId = backStackEntry.arguments?.getString("entryId")
            TimeclockEntryDetailScreen(
                accountId = accountId,
                entryId = entryId,
                onNavigateBack = { nav.popBackStack() }
            )
        }

        // Management forwards accountId into three child routes. Categories, settings and pay get
        // no back callback, unlike calendar and kiosk.
        composable("timeclock/management") {
            TimeclockManagementScreen(
                userId = userId,
                onNavigateBack = { nav.popBackStack() },
                onNavigateToCategories = { accountId ->
                    nav.navigate("timeclock/categories/$accountId")
                },
                onNavigateToSettings = { accountId ->
                    nav.navigate("timeclock/settings/$accountId")
                },
                onNavigateToPayStatements = { accountId ->
                    nav.navigate("timeclock/pay/$accountId")
                }
            )
        }

        composable(
            "timeclock/categories/{accountId}",
            arguments = listOf(navArgument("accountId") { type = NavType.StringType })
        ) { backStackEntry ->
            val accountId = backStackEntry.arguments?.getString("accountId")
            TimeEntryCategoriesScreen(
                accountId = accountId
            )
        }

        composable(
            "timeclock/settings/{accountId}",
            arguments = listOf(navArgument("accountId") { type = NavType.StringType })
        ) { backStackEntry ->
            val accountId = backStackEntry.arguments?.getString("accountId")
            TimeclockSettingsScreen(
                accountId = accountId
            )
        }

        composable(
            "timeclock/calendar/{accountId}",
            arguments = listOf(navArgument("accountId") { type = NavType.StringType })
        ) { backStackEntry ->
            val accountId = backStackEntry.arguments?.getString("accountId")
            WeeklyCalendarScreen(
                accountId = accountId,
                onNavigateBack = { nav.popBackStack() }
            )
        }

        composable(
            "timeclock/pay/{accountId}",
            arguments = listOf(navArgument("accountId") { type = NavType.StringType })
        ) { backStackEntry ->
            val accountId = backStackEntry.arguments?.getString("accountId")
            PayStatementsScreen(
                accountId = accountId
            )
        }

        composable(
            "timeclock/kiosk/{accountId}",
            arguments = listOf(navArgument("accountId") { type = NavType.StringType })
        ) { backStackEntry ->
            val accountId = backStackEntry.arguments?.getString("accountId")
            TimeclockKioskScreen(
                accountId = accountId,
                onNavigateBack = { nav.popBackStack() }
            )
        }

        // Keyed by userId rather than accountId, so this route has no path argument.
        composable("timeclock/notifications") {
            TimeclockNotificationSettingsScreen(
                userId = userId
            )
        }
    }
}
