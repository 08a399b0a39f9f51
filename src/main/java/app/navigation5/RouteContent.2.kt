// RouteContent's routes whose screens are not yet in the build (cases 12 and 21-25 and else of its when, the companion helpers only they call, and their imports), moved out of RouteContent.kt as they stood.
import app.timeclock.ui.KioskScreens
import app.timeclock.ui.ClockOutDialog
import app.timeclock.ui.ClockOutStateStore
import app.timeclock.ui.ManualTimeEntryScreen
import app.timeclock.ui.TimeEntriesScreen
import app.util.TimeClockEntryCard
        /**
         * A blank date, such as an empty path segment, reaches ManualTimeEntryScreen as null, the
         * same as an absent argument.
         */
        @Composable
        private fun DateScreen(navController: NavController, accountId: String, date: String?) {
            ManualTimeEntryScreen(
                accountId      = accountId,
                date           = date?.takeIf { it.isNotBlank() },
                onNavigateBack = { navController.navigateUp() },
            )
        }
        @Composable
        private fun EntryDetailScreen(navController: NavController, accountId: String, entryId: String) {
            ClockOutDialog(
                accountId      = accountId,
                noticeId       = entryId,
                onNavigateBack = { navController.navigateUp() },
            )
        }
        @Composable
        private fun AccountListScreen(navController: NavController, accountId: String) {
            TimeEntriesScreen(accountId = accountId, onBack = { navController.navigateUp() })
        }
        @Composable
        private fun SearchScreen(navController: NavController, accountId: String) {
            // Tracker and logout routes both take the tracker id the card reports. For example,
            // tracker t5 on account a1 logs out via timeclock/a1/logout/t5.
            TimeClockEntryCard(
                accountId        = accountId,
                onManageAccounts = { },
                onTimeTrackers   = { trackerId -> navController.navigate("timeclock/$accountId/trackers/$trackerId") },
                onLogout         = { trackerId -> navController.navigate("timeclock/$accountId/logout/$trackerId") },
            )
        }
        @Composable
        private fun EntryScreen(navController: NavController, accountId: String, entryId: String) {
            ClockOutStateStore(accountId = accountId, entryId = entryId, onNavigateBack = { navController.navigateUp() })
        }

            21 -> EntryScreen(
                navController = navController,
                accountId     = entry.arguments?.getString("accountId")!!,
                entryId       = entry.arguments?.getString("entryId")!!,
            )

            22 -> SearchScreen(navController, accountId = entry.arguments?.getString("accountId")!!)

            23 -> AccountListScreen(navController, accountId = entry.arguments?.getString("accountId")!!)

            24 -> EntryDetailScreen(
                navController = navController,
                accountId     = entry.arguments?.getString("accountId")!!,
                entryId       = entry.arguments?.getString("entryId")!!,
            )

            // The date argument may be absent, unlike every other argument read with `!!` in this
            // resolver.
            25 -> DateScreen(
                navController = navController,
                accountId     = entry.arguments?.getString("accountId")!!,
                date          = entry.arguments?.getString("date"),
            )

            else -> {
                // Handles every routeIndex other than 0 to 25. Like the other branches, it still
                // requires accountId.
                KioskScreens(
                    accountId = entry.arguments?.getString("accountId")!!,
                    onBack    = { navController.navigateUp() },
                )
            }
