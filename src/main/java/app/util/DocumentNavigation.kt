/*
 * Registers the app's document destinations on a NavGraphBuilder, each as a route template whose
 * placeholders are declared as navigation arguments. Each screen receives the NavHostController
 * for further navigation and its NavBackStackEntry, from which it can read the arguments. Callers
 * navigate by filling the placeholders, for example doc/estimate/readonly/a1/j7.
 */
package app.util

import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

fun NavGraphBuilder.registerRoutes(title: String?, nav: NavHostController) {
    // docType is a plain string argument, so this route accepts any value in that segment.
    composable(route = "doc/preview/{accountId}/{jobId}/{docType}", arguments = listOf(navArgument("accountId") { type = NavType.StringType }, navArgument("jobId") { type = NavType.StringType }, navArgument("docType") { type = NavType.StringType })) { backStackEntry ->
        DocumentPreviewScreen(nav, backStackEntry)
    }
    composable(route = "doc/estimate/readonly/{accountId}/{jobId}", arguments = listOf(navArgument("accountId") { type = NavType.StringType }, navArgument("jobId") { type = NavType.StringType })) { backStackEntry ->
        EstimateReadOnlyScreen(nav, backStackEntry)
    }
    composable(route = "doc/changeorder/readonly/{accountId}/{jobId}/{changeOrderId}", arguments = listOf(navArgument("accountId") { type = NavType.StringType}, navArgument("jobId") { type = NavType.StringType}, navArgument("changeOrderId") { type = NavType.StringType})) { backStackEntry ->
        ChangeOrderReadOnlyScreen(nav, backStackEntry)
    }
    composable(route = "doc/invoice/readonly/{accountId}/{jobId}", arguments = listOf(navArgument("accountId") { type = NavType.StringType }, navArgument("jobId") { type = NavType.StringType })) { backStackEntry ->
        InvoiceReadOnlyScreen(nav, backStackEntry)
    }
    // Unlike the readonly invoice route, this one is keyed by invoiceNumber rather than jobId.
    composable(route = "doc/invoice/view/{accountId}/{invoiceNumber}", arguments = listOf(navArgument("accountId") { type = NavType.StringType }, navArgument("invoiceNumber") { type = NavType.StringType })) { backStackEntry ->
        InvoiceViewScreen(nav, backStackEntry)
    }
    // revision is the only IntType argument, so a non-numeric segment cannot be parsed as this
    // route's revision.
    composable(route = "doc/readonly/{accountId}/{docType}/{docNumber}/{revision}", arguments = listOf(navArgument("accountId") { type = NavType.StringType}, navArgument("docType") { type = NavType.StringType}, navArgument("docNumber") { type = NavType.StringType}, navArgument("revision") { type = NavType.IntType})) { backStackEntry ->
        DocumentReadOnlyScreen(nav, backStackEntry)
    }
    composable(route = "doc/outbox/{accountId}", arguments = listOf(navArgument("accountId") { type = NavType.StringType})) { backStackEntry ->
        OutboxScreen(nav, backStackEntry, archived = false)
    }
    // Both outbox destinations show OutboxScreen, and the archived flag is fixed per destination
    // rather than read from the arguments.
    composable(route = "doc/outbox/{accountId}?archived=true", arguments = listOf(navArgument("accountId") { type = NavType.StringType})) { backStackEntry ->
        OutboxScreen(nav, backStackEntry, archived = true)
    }
    composable(route = "doc/outbox/detail/{accountId}/{outboxId}", arguments = listOf(navArgument("accountId") { type = NavType.StringType}, navArgument("outboxId") { type = NavType.StringType})) { backStackEntry ->
        OutboxDetailScreen(nav, backStackEntry)
    }
    // uri fills a single path segment, so a URI containing slashes has to be encoded before
    // navigating here.
    composable(route = "doc/viewer/{uri}", arguments = listOf(navArgument("uri") { type = NavType.StringType})) { backStackEntry ->
        DocumentViewerScreen(nav, backStackEntry)
    }
}
