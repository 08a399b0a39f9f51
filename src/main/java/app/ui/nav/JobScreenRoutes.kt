package app.ui.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.util.openViewer
import app.changeorders.ui.ChangeOrderForm
import app.changeorders.ui.ChangeOrderMaterialsScreen
import app.changeorders.ui.MaterialLineScreen
import app.changeorders.ui.editTaskLine
import app.contract.DepositForm
import app.deposit.ui.DepositLedger
import app.finance.summary.AssignmentScreen
import app.finance.summary.AddPurchaseScreen
import app.finance.summary.InvoicePaymentScreen
import app.finance.summary.PurchasesForJob
import app.finance.summary.showPurchaseDetail
import app.nav.routes.RouteNavigation
import app.navigation5.TaskLineRouteAction
import app.ralvatra.EstimateApprovalScreen
import app.ralvatra.RalvaTraScreen
import app.ui.ralvatra.RalvaTraMaterialScreen
import app.ui.ralvatra.RalvaTraTaskScreen

/**
 * Content of the job screens' destinations that AppNavHost registers as JobScreenRoutes(navController, kind):
 * purchases and payments (10, 11, 17, 18), deposits (12-16), the approved work and its lines (19, 20, 22), the estimate's
 * approval (21), the change order form (23), its task line editor (24, 27; 26 opens a task line in it) and its
 * material line editor (25 new, 29 edited) and view (28). [kind] selects the screen; the back stack entry's arguments
 * supply its ids, as each route declares them.
 */
class JobScreenRoutes(
    val navController: NavHostController,
    val kind: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) = Y.d6_2.invokeOn(composer) {
        val args = entry.arguments
        fun arg(name: String): String = args?.getString(name)!!
        when (kind) {
            10 -> AddPurchaseScreen(arg("accountId"), arg("jobId"), args?.getString("approvedLineId"), onDone = { navController.navigateUp() })
            11 -> InvoicePaymentScreen(
                arg("accountId"), arg("customerId"), arg("invoiceNumber"), arg("jobId"),
                onDone = { navController.navigateUp() },
                onOpenReceipt = { uri -> navController.openViewer(uri.toString()) },
            )
            // The deposit form: choosing what to do (12), a request (13) or a deposit received (14); a
            // saved deposit opens the job's deposits in place of the form.
            12, 13, 14 -> {
                val accountId = arg("accountId")
                val jobId = arg("jobId")
                val current = entry.destination.route
                DepositForm(
                    accountId, jobId, if (kind == 13) "request" else if (kind == 14) "received" else null,
                    onClose = { navController.navigateUp() },
                    onSaved = { id ->
                        navController.navigate("finance/deposit/ledger/$accountId/$jobId?depositId=$id") {
                            if (current != null) popUpTo(current) { inclusive = true }
                        }
                    },
                )
            }
            15 -> {
                val accountId = arg("accountId")
                val jobId = arg("jobId")
                DepositLedger(
                    accountId, jobId, args?.getString("depositId"),
                    onCreateDeposit = { navController.navigate("finance/deposit/create/$accountId/$jobId") },
                    onViewLedger = { id -> navController.navigate("finance/deposit/ledger/$accountId/$jobId?depositId=$id") },
                    onRecordPayment = { id -> navController.navigate("finance/deposit/record-payment/$accountId/$jobId/$id") },
                )
            }
            16 -> AssignmentScreen(arg("accountId"), arg("jobId"), arg("depositId"), onClose = { navController.navigateUp() }, onOpenSender = null)
            17 -> {
                val accountId = arg("accountId")
                val jobId = arg("jobId")
                PurchasesForJob(
                    accountId, jobId,
                    // Opened from an approved line, a new purchase is made against it.
                    onAddPurchase = { RouteNavigation(navController, accountId, jobId, args?.getString("approvedLineId"), 1)() },
                    onOpenPurchase = { id -> navController.navigate("purchase/$accountId/$id") },
                )
            }
            // Its first parameter takes the account id and its second the purchase id.
            18 -> showPurchaseDetail(arg("accountId"), arg("purchaseId"), onDone = { navController.navigateUp() }, modifier = Modifier)
            19 -> RalvaTraTaskScreen(arg("accountId"), arg("jobId"), arg("taskLineId"), onBack = { navController.navigateUp() })
            20 -> RalvaTraMaterialScreen(arg("accountId"), arg("jobId"), arg("materialLineId"), onBack = { navController.navigateUp() })
            21 -> {
                val current = entry.destination.route
                EstimateApprovalScreen(
                    arg("accountId"), arg("jobId"),
                    onBack = { navController.navigateUp() },
                    onComplete = {},
                    // The approved work replaces the review on the back stack and offers the SEND NOW of the ESTA just made:
                    // the review, and its snackbar, leave as it opens.
                    navigator = { route ->
                        navController.navigate(route) { if (current != null) popUpTo(current) { inclusive = true } }
                        navController.currentBackStackEntry?.savedStateHandle?.set("estaCreated", true)
                    },
                )
            }
            22 -> {
                val accountId = arg("accountId")
                val jobId = arg("jobId")
                RalvaTraScreen(
                    accountId, jobId,
                    onBack = { navController.navigateUp() },
                    onOpenTaskLine = { id -> navController.navigate("ralvaTraTaskLineDetail/$accountId/$jobId/$id") },
                    onOpenMaterialLine = { id -> navController.navigate("ralvaTraMaterialLineDetail/$accountId/$jobId/$id") },
                    onOpenPurchases = { id -> navController.navigate("job/purchases/$accountId/$jobId?approvedLineId=$id") },
                    estaCreated = remember(entry) { entry.savedStateHandle.remove<Boolean>("estaCreated") == true },
                    onViewDocument = { uri -> navController.openViewer(uri.toString()) },
                )
            }
            // A change order's task line, new (24) or edited (26, 27); Add materials opens the material line form for it.
            24, 26, 27 -> {
                val accountId = arg("accountId")
                val jobId = arg("jobId")
                val changeOrderId = arg("changeOrderId")
                editTaskLine(
                    accountId, jobId, changeOrderId, args?.getString("taskLineId"),
                    onClose = { navController.navigateUp() },
                    onSaved = { navController.navigateUp() },
                    onAddMaterials = { id -> TaskLineRouteAction(navController, accountId, jobId, changeOrderId, 0).invoke(id) },
                )
            }
            // A change order's material line, new (25, of the task line taskLineId if given) or edited (29).
            25, 29 -> ChangeOrderMaterialsScreen.ChangeOrderMaterialsContent(
                arg("accountId"), arg("jobId"), arg("changeOrderId"), args?.getString("taskLineId"), args?.getString("materialLineId"),
                { navController.navigateUp() }, { navController.navigateUp() }, { navController.navigateUp() }, currentComposer, 0,
            )
            28 -> {
                val accountId = arg("accountId")
                val jobId = arg("jobId")
                val changeOrderId = arg("changeOrderId")
                MaterialLineScreen(
                    accountId, jobId, changeOrderId, arg("materialLineId"), args?.getBoolean("isLocked") == true,
                    onEdit = { id -> TaskLineRouteAction(navController, accountId, jobId, changeOrderId, 3).invoke(id) },
                    onBack = { navController.navigateUp() },
                )
            }
            else -> ChangeOrderForm(
                projectId = arg("accountId"), orgId = arg("jobId"), changeOrderId = arg("changeOrderId"),
                onSaved = { navController.navigateUp() }, onCancel = { navController.navigateUp() },
            )
        }
    }
}
