/*
 * Maps an integer route index to the Compose screen for one navigation destination, reading that
 * destination's ids from the back stack entry's argument bundle and wiring each screen's callbacks
 * to the NavHostController. RouteContent implements Function4 over scope, entry, composer and
 * changed, so a navigation host can call it as destination content, and invoke picks the branch
 * from routeIndex. Callbacks either go up one entry, pop back to a named route, or build a route
 * string from the same ids and navigate to it, sometimes through RouteNavigation or
 * LineRouteAction. Required arguments are read with !!, so an entry missing one throws
 * NullPointerException when composed; only the token route falls back to an empty string.
 */
package app.navigation5

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.backup.recovery.RecoveryKeyScreen
import app.backup2.RecoveryScreen
import app.changeorders.ui.ChangeOrderDetailScreen
import app.changeorders.ui.ChangeOrderList
import app.changeorders.ui.OrderListScreen
import app.jobs.ui.JobMaterialEditScreen
import app.jobs.ui.JobOptionGroupUi
import app.jobs.ui.TaskEditor
import app.jobs.ui.TaskPricingContent
import app.jobs.ui.showMaterialEditor
import app.nav.routes.RouteNavigation
import androidx.compose.runtime.currentComposer
import app.certification.ui.OrgRatesScreen
import app.util.InviteHandler
import app.ui.customer.OutboxScreens
import app.pricing.ui.PricingItemScreen as ItemDetailScreen
import app.pricing.ui.CategoryScreen as PricingScreens
import app.pricing.ui.PricingItemForm as RowInfo
import w4.PricingItemsScreen as PricingScreenKt

/**
 * Content of one navigation destination; [routeIndex] selects the screen
 * and the back stack entry's arguments supply its ids.
 */
class RouteContent(
    val navController: NavHostController,
    val routeIndex: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * Private composables for indices 17 to 20, kept here so those branches stay one call each;
     * they take the NavController alias declared at the end of the file.
     */
    companion object {

        // ── Private destination composables ───────────────────────────────

        @Composable
        private fun AccountScreen(navController: NavController, accountId: String) {
            // Close goes up one entry without saving. With accountId a1 and a saved item i9, save
            // opens pricing/item/detail/a1/i9 on top of this form.
            RowInfo(
                ownerId   = accountId,
                itemId    = null,
                onClose   = { navController.navigateUp() },
                onSaved   = { itemId -> navController.navigate("pricing/item/detail/$accountId/$itemId") },
            )
        }

        /**
         * Edit opens the item's edit form. Back, and the item's deletion, go up one entry.
         */
        @Composable
        private fun ItemScreen(navController: NavController, accountId: String, itemId: String) {
            // The edit route uses the id of the item handed to the callback, not the itemId
            // parameter; accountId a1 and item id i3 give pricing/item/edit/a1/i3.
            ItemDetailScreen(
                companyId      = accountId,
                itemId         = itemId,
                onBack         = { navController.navigateUp() },
                onEdit         = { item -> navController.navigate("pricing/item/edit/$accountId/${item.id}") },
                onDeleted      = { navController.navigateUp() },
            )
        }

        /**
         * Passes the account id straight to RecoveryScreen, and its back callback goes up one
         * entry.
         */
        @Composable
        private fun AccountInfoScreen(navController: NavController, accountId: String) {
            RecoveryScreen(accountId = accountId, onNavigateBack = { navController.navigateUp() })
        }

        /**
         * Reads no ids; RecoveryKeyScreen's done callback is the only exit and goes up one entry.
         */
        @Composable
        private fun NoticeScreen(navController: NavController) {
            RecoveryKeyScreen(onDone = { navController.navigateUp() })
        }

    }

    // ── Route content resolver ─────────────────────────────────────────────

    override operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) = Y.d6_2.invokeOn(composer) {
        // routeIndex is a val, so one RouteContent instance always renders the same destination
        // and only the entry's arguments vary between calls. An index with no branch, such as 21,
        // composes nothing.
        when (routeIndex) {
            0 -> {
                // All three ids are required here; back is the only navigation this screen is
                // given.
                OrderListScreen(
                    accountId     = entry.arguments?.getString("accountId")!!,
                    jobId         = entry.arguments?.getString("jobId")!!,
                    changeOrderId = entry.arguments?.getString("changeOrderId")!!,
                    onBack        = { navController.navigateUp() },
                )
            }
            // The number passed to RouteNavigation (2 to 6) or LineRouteAction (0 for task lines,
            // 1 for material lines) picks which route each callback opens, and the locked flag is
            // converted with toBoolean before it is passed on.
            1 -> {
                // The bundle is read once; a null bundle or a missing key makes the following !!
                // reads throw.
                val args = entry.arguments

                val accountId = args?.getString("accountId")!!
                val jobId     = args?.getString("jobId")!!
                val chId      = args?.getString("changeOrderId")!!

                // Every forward route carries the same three ids. The task and material line
                // routes also carry whether the change order is locked.
                ChangeOrderDetailScreen(
                    changeOrderId      = chId,
                    jobId              = jobId,
                    companyId          = accountId,
                    onBack             = { navController.navigateUp() },
                    onEdit             = { RouteNavigation(navController, accountId, jobId, chId, 2)() },
                    onOpenTaskLine     = { lineId, locked -> LineRouteAction(navController, accountId, jobId, chId, 0).invoke(lineId, locked.toBoolean()) },
                    onOpenMaterialLine = { lineId, locked -> LineRouteAction(navController, accountId, jobId, chId, 1).invoke(lineId, locked.toBoolean()) },
                    onAddTask          = { RouteNavigation(navController, accountId, jobId, chId, 3)() },
                    onAddMaterial      = { RouteNavigation(navController, accountId, jobId, chId, 4)() },
                    onViewChangeOrder  = { RouteNavigation(navController, accountId, jobId, chId, 5)() },
                    onApprove          = { RouteNavigation(navController, accountId, jobId, chId, 6)() },
                    onSelectionChanged = null,
                )
            }
            // Opening a change order navigates to
            // changeOrderDetail/<accountId>/<jobId>/<changeOrderId>, which carries the three ids
            // read by indices 0 and 1.
            2 -> {
                // Both ids are kept in locals so the open lambda builds the detail route from
                // them; accountId a1, jobId j2 and a chosen order c3 give
                // changeOrderDetail/a1/j2/c3.
                val accountId = entry.arguments?.getString("accountId")!!
                val jobId     = entry.arguments?.getString("jobId")!!
                ChangeOrderList(
                    jobId             = accountId,
                    jobName           = jobId,
                    onOpenChangeOrder = { changeOrderId ->
                        navController.navigate("changeOrderDetail/$accountId/$jobId/$changeOrderId")
                    },
                )
            }
            // Edit opens the line's editor. For example, accountId a1, jobId j2 and lineId l4 give
            // job/material/edit/a1/j2/l4.
            3 -> {
                // materialLineId names the line the screen shows, passed as materialId; back
                // returns one entry.
                val accountId      = entry.arguments?.getString("accountId")!!
                val jobId          = entry.arguments?.getString("jobId")!!
                val materialLineId = entry.arguments?.getString("materialLineId")!!
                JobMaterialEditScreen(
                    orgId          = accountId,
                    jobId          = jobId,
                    materialId     = materialLineId,
                    onBack         = { navController.navigateUp() },
                    onEditMaterial = { lineId ->
                        navController.navigate("job/material/edit/$accountId/$jobId/$lineId")
                    },
                )
            }
            // Material editor for an existing line: initialMaterialId comes from materialLineId
            // and no title or task is given. Close, save and delete all go up one entry, and the
            // saved id is ignored.
            4 -> {
                showMaterialEditor(
                    jobId             = entry.arguments?.getString("accountId")!!,
                    phase             = entry.arguments?.getString("jobId")!!,
                    title             = null,
                    taskId            = null,
                    initialMaterialId = entry.arguments?.getString("materialLineId")!!,
                    onClose           = { navController.navigateUp() },
                    onSaved           = { _ -> navController.navigateUp() },
                    onDelete          = { navController.navigateUp() },
                )
            }
            // Same editor with no material id. Done navigates to
            // job/material/<accountId>/<jobId>/<lineId> for the line it returns.
            5 -> {
                val accountId = entry.arguments?.getString("accountId")!!
                val jobId     = entry.arguments?.getString("jobId")!!
                // accountId a1, jobId j2 and a returned line l7 give job/material/a1/j2/l7;
                // navigate pushes that route, so the editor stays beneath it on the back stack.
                showMaterialEditor(
                    jobId       = accountId,
                    phase       = jobId,
                    title       = null,
                    taskId      = null,
                    onClose     = { navController.navigateUp() },
                    onSaved     = { lineId -> navController.navigate("job/material/$accountId/$jobId/$lineId") },
                    onDelete    = { navController.navigateUp() },
                )
            }
            // Editor tied to a task line through taskId. Close pops back to that task's route and
            // keeps it (inclusive = false), so with a1, j2 and t5 it returns to job/task/a1/j2/t5
            // and drops every entry above it. Save opens the new material line, and delete goes
            // up.
            6 -> {
                val accountId  = entry.arguments?.getString("accountId")!!
                val jobId      = entry.arguments?.getString("jobId")!!
                val taskLineId = entry.arguments?.getString("taskLineId")!!
                showMaterialEditor(
                    jobId       = accountId,
                    phase       = jobId,
                    title       = null,
                    taskId      = taskLineId,
                    onClose     = {
                        navController.popBackStack("job/task/$accountId/$jobId/$taskLineId", inclusive = false)
                    },
                    onSaved     = { lineId ->
                        navController.navigate("job/material/$accountId/$jobId/$lineId")
                    },
                    onDelete    = { navController.navigateUp() },
                )
            }
            // accountId is held in a local because the contact route needs it: a1 and contact c4
            // give customers/a1/contacts/c4. Starting a task and back both just go up, and no item
            // is preselected.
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
            // showJobPricing takes its composer explicitly, so this branch passes currentComposer
            // and a changed value of 0 instead of calling it as an ordinary composable.
            8 -> {
                JobOptionGroupUi.showJobPricing(
                    jobId     = entry.arguments?.getString("accountId")!!,
                    filterKey = entry.arguments?.getString("jobId")!!,
                    onBack    = { navController.navigateUp() },
                    composer  = currentComposer,
                    changed   = 0,
                )
            }
            // TaskEditor for an existing task line; save goes up and drops the returned value, and
            // add materials does nothing from this route.
            9 -> {
                TaskEditor(
                    jobId          = entry.arguments?.getString("accountId")!!,
                    parentId       = entry.arguments?.getString("jobId")!!,
                    initialItemId  = entry.arguments?.getString("taskLineId")!!,
                    onClose        = { navController.navigateUp() },
                    onSaved        = { _ -> navController.navigateUp() },
                    onAddMaterials = { },
                )
            }
            // No task id is passed. Done does nothing, and Create New opens the new task at
            // job/task/<accountId>/<jobId>/<lineId>.
            10 -> {
                val accountId = entry.arguments?.getString("accountId")!!
                val jobId     = entry.arguments?.getString("jobId")!!
                // The ids are held in locals for the create lambda; a1, j2 and a new line l8 give
                // job/task/a1/j2/l8.
                TaskEditor(
                    jobId          = accountId,
                    parentId       = jobId,
                    onClose        = { navController.navigateUp() },
                    onSaved        = { },
                    onAddMaterials = { lineId -> navController.navigate("job/task/$accountId/$jobId/$lineId") },
                )
            }
            // Done edits the task, Edit adds a material to it and Add Line opens a material line, each
            // under <accountId>/<jobId>.
            11 -> {
                // Done, Edit and Add Line all build routes from these two locals. The
                // add-materials lambda ignores its argument and reads taskLineId from the entry
                // again when it runs, so a1, j2 and t5 give addJobMaterial/a1/j2/t5.
                val accountId = entry.arguments?.getString("accountId")!!
                val jobId     = entry.arguments?.getString("jobId")!!
                TaskPricingContent(
                    jobId          = accountId,
                    orgId          = jobId,
                    taskId         = entry.arguments?.getString("taskLineId")!!,
                    onBack         = { navController.navigateUp() },
                    onEditTask     = { taskId -> navController.navigate("job/task/edit/$accountId/$jobId/$taskId") },
                    onAddMaterials = { _ -> navController.navigate("addJobMaterial/$accountId/$jobId/${entry.arguments?.getString("taskLineId")}") },
                    onOpenMaterial = { lineId -> navController.navigate("job/material/$accountId/$jobId/$lineId") },
                )
            }
            // The token is read with orEmpty instead of !!, so an entry without it still composes
            // instead of throwing.
            12 -> {
                InviteHandler(
                    token  = entry.arguments?.getString("token").orEmpty(),
                    onBack = { navController.navigateUp() },
                )
            }

            // Same RowInfo as index 17 but with a required itemId. Save here only returns up
            // instead of opening an item route.
            13 -> {
                RowInfo(
                    ownerId   = entry.arguments?.getString("accountId")!!,
                    itemId    = entry.arguments?.getString("itemId")!!,
                    onClose   = { navController.navigateUp() },
                    onSaved   = { _ -> navController.navigateUp() },
                )
            }
            // The account id is passed as the screen's query; back is its only navigation.
            14 -> {
                PricingScreens(
                    query     = entry.arguments?.getString("accountId")!!,
                    onBack    = { navController.navigateUp() },
                )
            }
            // Index 16 shows the same screen's archived items. Here the Archived chip opens that
            // list, while index 16 only goes up.
            15 -> {
                val accountId = entry.arguments?.getString("accountId")!!
                // Add and manage-categories routes depend only on the account: a1 gives
                // pricing/item/new/a1 and pricing/category/a1. Edit goes up one entry.
                PricingScreenKt(
                    categoryId         = accountId,
                    onOpenItem         = { itemId -> navController.navigate("pricing/item/detail/$accountId/$itemId") },
                    onAddItem          = { navController.navigate("pricing/item/new/$accountId") },
                    onManageCategories = { navController.navigate("pricing/category/$accountId") },
                    onEdit             = { navController.navigateUp() },
                    onSelect           = { navController.navigate("pricing/catalog/archived/$accountId") },
                )
            }
            // Differs from index 15 only in showArchived = true and in the chip returning up instead
            // of opening pricing/catalog/archived/<accountId>.
            16 -> {
                val accountId = entry.arguments?.getString("accountId")!!
                PricingScreenKt(
                    categoryId         = accountId,
                    onOpenItem         = { itemId -> navController.navigate("pricing/item/detail/$accountId/$itemId") },
                    onAddItem          = { navController.navigate("pricing/item/new/$accountId") },
                    onManageCategories = { navController.navigate("pricing/category/$accountId") },
                    onEdit             = { navController.navigateUp() },
                    showArchived       = true,
                    onSelect           = { navController.navigateUp() },
                )
            }

            // Passes a null itemId (a new item); once it is saved, RowInfo's onSaved opens
            // pricing/item/detail/<accountId>/<itemId>.
            17 -> AccountScreen(navController, accountId = entry.arguments?.getString("accountId")!!)

            // Both ids are required; the item route's edit, back and delete behaviour lives in
            // ItemScreen above.
            18 -> ItemScreen(
                navController = navController,
                accountId     = entry.arguments?.getString("accountId")!!,
                itemId        = entry.arguments?.getString("itemId")!!,
            )

            // Only the account id is read; back handling lives in AccountInfoScreen.
            19 -> AccountInfoScreen(navController, accountId = entry.arguments?.getString("accountId")!!)

            // Reads no arguments, so it renders the same whatever the entry carries.
            20 -> NoticeScreen(navController)

            // The organisation's rates (user/rates/edit/<accountId>), from the certifications page.
            26 -> OrgRatesScreen(orgId = entry.arguments?.getString("accountId")!!, onBack = { navController.navigateUp() })
        }
    }
}

/**
 * Lets the companion composables declare NavController parameters that accept the same
 * NavHostController the class holds.
 */
private typealias NavController = NavHostController
