// RouteContent's routes whose screens are not yet in the build (cases 3-12 and 21-25 and else of its when, the companion helpers only they call, and their imports), moved out of RouteContent.kt as they stood.
import app.jobs.ui.JobMaterialEditScreen
import app.jobs.ui.MaterialEditorKt
import app.certification.ui.OrgRatesScreen
import app.jobs.ui.TaskEditorKt
import app.jobs.ui.TaskPricingScreen
import app.timeclock.ui.KioskScreens
import app.timeclock.ui.ClockOutDialog
import app.timeclock.ui.ClockOutStateStore
import app.timeclock.ui.ManualTimeEntryScreen
import app.timeclock.ui.TimeEntriesScreen
import app.ui.customer.OutboxScreens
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

            // Saving nests the new line id under the edited material line. For example, accountId
            // a1, jobId j2, materialLineId m3 and lineId l4 give jobs/a1/j2/materials/m3/l4.
            3 -> {
                val accountId      = entry.arguments?.getString("accountId")!!
                val jobId          = entry.arguments?.getString("jobId")!!
                val materialLineId = entry.arguments?.getString("materialLineId")!!
                JobMaterialEditScreen(
                    accountId      = accountId,
                    jobId          = jobId,
                    materialLineId = materialLineId,
                    onBack         = { navController.navigateUp() },
                    onSave         = { lineId ->
                        navController.navigate("jobs/$accountId/$jobId/materials/$materialLineId/$lineId")
                    },
                )
            }
            // Edits the line named by materialLineId with no task attached. Back, Done and Create
            // New all just go up one entry.
            4 -> {
                MaterialEditorKt(
                    accountId    = entry.arguments?.getString("accountId")!!,
                    jobId        = entry.arguments?.getString("jobId")!!,
                    taskId       = null,
                    materialId   = entry.arguments?.getString("materialLineId")!!,
                    onBack       = { navController.navigateUp() },
                    onDone       = { _ -> navController.navigateUp() },
                    onCreateNew  = { navController.navigateUp() },
                )
            }
            // Same editor with no material id. Done navigates to
            // jobs/<accountId>/<jobId>/materials/<lineId> for the line it returns.
            5 -> {
                val accountId = entry.arguments?.getString("accountId")!!
                val jobId     = entry.arguments?.getString("jobId")!!
                MaterialEditorKt(
                    accountId   = accountId,
                    jobId       = jobId,
                    taskId      = null,
                    onBack      = { navController.navigateUp() },
                    onDone      = { lineId -> navController.navigate("jobs/$accountId/$jobId/materials/$lineId") },
                    onCreateNew = { navController.navigateUp() },
                )
            }
            // Same editor scoped to taskLineId. Done nests the line under the task's route, and
            // Back returns to the task rather than just up one entry.
            6 -> {
                val accountId  = entry.arguments?.getString("accountId")!!
                val jobId      = entry.arguments?.getString("jobId")!!
                val taskLineId = entry.arguments?.getString("taskLineId")!!
                // Back pops every entry above the task's own destination and leaves that
                // destination on top (inclusive = false). If no entry matching that route is on
                // the back stack, popBackStack returns false and nothing is popped.
                MaterialEditorKt(
                    accountId   = accountId,
                    jobId       = jobId,
                    taskId      = taskLineId,
                    onBack      = {
                        navController.popBackStack("jobs/$accountId/$jobId/tasks/$taskLineId", inclusive = false)
                    },
                    onDone      = { lineId ->
                        navController.navigate("jobs/$accountId/$jobId/tasks/$taskLineId/materials/$lineId")
                    },
                    onCreateNew = { navController.navigateUp() },
                )
            }
            // Selecting a contact routes under customers/<accountId>, not under the job. Start
            // Task ignores its argument and only goes up.
            7 -> {
                val accountId = entry.arguments?.getString("accountId")!!
                OutboxScreens(
                    accountId   = accountId,
                    customerId  = entry.arguments?.getString("customerId")!!,
                    jobId       = entry.arguments?.getString("jobId")!!,
                    onBack      = { navController.navigateUp() },
                    onContact   = { contactId -> navController.navigate("customers/$accountId/contacts/$contactId") },
                    onStartTask = { _ -> navController.navigateUp() },
                    selectedId  = null,
                )
            }
            8 -> {
                TaskPricingScreen(
                    accountId = entry.arguments?.getString("accountId")!!,
                    jobId     = entry.arguments?.getString("jobId")!!,
                    onBack    = { navController.navigateUp() },
                )
            }
            // Edits the existing task named by taskLineId. Done returns up, and Create New does
            // nothing on this route.
            9 -> {
                TaskEditorKt(
                    accountId   = entry.arguments?.getString("accountId")!!,
                    jobId       = entry.arguments?.getString("jobId")!!,
                    taskId      = entry.arguments?.getString("taskLineId")!!,
                    onBack      = { navController.navigateUp() },
                    onDone      = { _ -> navController.navigateUp() },
                    onCreateNew = { },
                )
            }
            // No task id is passed. Done does nothing, and Create New opens the new task at
            // jobs/<accountId>/<jobId>/tasks/<lineId>.
            10 -> {
                val accountId = entry.arguments?.getString("accountId")!!
                val jobId     = entry.arguments?.getString("jobId")!!
                TaskEditorKt(
                    accountId   = accountId,
                    jobId       = jobId,
                    onBack      = { navController.navigateUp() },
                    onDone      = { },
                    onCreateNew = { lineId -> navController.navigate("jobs/$accountId/$jobId/tasks/$lineId") },
                )
            }
            // Done, Edit and Add Line build routes under jobs/<accountId>/<jobId> only. taskLineId
            // is passed to the screen but is not part of any route built here.
            11 -> {
                val accountId = entry.arguments?.getString("accountId")!!
                val jobId     = entry.arguments?.getString("jobId")!!
                OrgRatesScreen(
                    accountId  = accountId,
                    jobId      = jobId,
                    taskLineId = entry.arguments?.getString("taskLineId")!!,
                    onBack     = { navController.navigateUp() },
                    onDone     = { rateId -> navController.navigate("jobs/$accountId/$jobId/rates/$rateId") },
                    onEdit     = { rateId -> navController.navigate("jobs/$accountId/$jobId/rates/$rateId/edit") },
                    onAddLine  = { lineId -> navController.navigate("jobs/$accountId/$jobId/lines/$lineId") },
                )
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
