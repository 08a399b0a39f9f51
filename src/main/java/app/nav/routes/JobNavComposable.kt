package app.nav.routes

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.RouteNavigationLambda as AccountRouteLambda
import app.navigation.NavigationAction as ActionLambda
import app.finance.summary.DepositLedgerScreen
import app.navigation7.NavigationAction
import app.navigation7.NavigationAction as RouteNavigationLambda
import kotlinx.coroutines.CoroutineScope
import room.AppDatabase

/**
 * Composable body for a route carrying accountId and jobId arguments. It only builds callbacks and
 * hands them to DepositLedgerScreen.
 */
class JobNavComposable(val navController: NavHostController) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(contentScope: AnimatedContentScope, backStack: NavBackStackEntry, composer: Composer, changed: Int) = Y.d6_2.invokeOn(composer) {
        val accountId: String =
            backStack.arguments?.getString("accountId")!!
        val jobId: String = backStack.arguments?.getString("jobId")!!
        val appContext: Context = LocalContext.current
        // Unkeyed, so the database is fetched once for as long as this entry stays composed.
        val database: AppDatabase = remember { AppDatabase.get(appContext) }
        // The scope survives recomposition and is cancelled when this destination leaves
        // composition, which ends any work launched on it.
        val scope: CoroutineScope = rememberCoroutineScope()
        // Each handler is rebuilt only when one of its keys changes, so recomposition passes the
        // screen the same instances. The trailing number picks the handler's kind.
        val onBackAction = remember(navController) { ActionLambda(navController, 24) }
        val payableAction = remember(navController, accountId, jobId) {
            RouteNavigationLambda(navController, accountId, jobId, 1)
        }
        // The first commit's kinds are those of navigation classes no file holds; each handler is joined by what it names.
        // Approved costs: the job's purchases (job/purchases), the costs drawn on its approved work.
        val receivableAction = remember(navController, accountId, jobId) {
            NavigationAction(navController, accountId, jobId, 9)
        }
        // Held deposits: the job's deposits and their ledger.
        val heldDepositAction = remember(navController, accountId, jobId) {
            { navController.navigate("finance/deposit/ledger/$accountId/$jobId") }
        }
        // The job's detail (job/{accountId}/{jobId}) and its change orders (changeOrders/...).
        val jobDetailAction = remember(navController, accountId) { AccountRouteLambda(navController, accountId, 6) }
        val changeOrderAction = remember(navController, accountId, jobId) {
            NavigationAction(navController, accountId, jobId, 6)
        }
        val taskDetailAction = remember(navController, accountId, jobId) {
            NavigationAction(navController, accountId, jobId, 3)
        }
        // The database is not a key because it is itself remembered unkeyed and never changes
        // while composed.
        val roughInAction = remember(scope, accountId, navController, jobId) {
            // Left without a handler: ScreenActionHandler is held by no file in the build in this form.
            null
        }
        val billingAction = remember(scope, accountId, navController, jobId) {
            // Left without a handler: PricingActionLambda is held by no file in the build in this form.
            null
        }
        // appContext is a key because the dispatcher receives it directly.
        val purchaseOrderAction = remember(scope, accountId, appContext) {
            // Left without a handler: LambdaDispatcherCases is held by no file in the build in this form.
            null
        }
        val sharedDocumentAction = remember(scope, accountId, jobId, navController) {
            // Left without a handler: DocumentActionLambda is held by no file in the build in this form.
            null
        }
        DepositLedgerScreen(
            accountId = accountId,
            jobId = jobId,
            onBack = onBackAction,
            onOpenChecksPayable = payableAction,
            onOpenApprovedCosts = receivableAction,
            onOpenHeldDeposits = heldDepositAction,
            onOpenJobDetail = jobDetailAction,
            onOpenChangeOrders = changeOrderAction,
            onOpenTimeTracking = taskDetailAction,
            onOpenRoughIn = roughInAction,
            onOpenBilling = billingAction,
            onOpenPurchaseOrders = purchaseOrderAction,
            onOpenSharedDocuments = sharedDocumentAction,
        )
    }
}
