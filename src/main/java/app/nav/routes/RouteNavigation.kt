/*
 * Navigates to a job-related route built from the captured ids, with the kind choosing the route.
 * Ids are joined into the path without encoding, so a null accountId or detailId appears as the
 * text "null". Each call navigates at most once and returns Unit.
 */
package app.nav.routes

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.screenactions.ScreenActionLambda

// Navigation actions for job screens, chosen by kind
class RouteNavigation(private val navigator: NavController, private val accountId: String?, private val jobId: String, private val detailId: String?, private val kind: Int) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // The current screen is always popped. The job route is then opened single-top
                // only when accountId is null, so with an account id this kind just goes back.
                navigator.popBackStack()
                if (accountId == null) {
                    navigator.navigate("job/" + jobId + "/" + detailId, NavRouteLambda(10) as NavOptionsBuilder.() -> Unit)
                }
            }
            1 -> {
                val routeBuilder = StringBuilder()
                routeBuilder.append("purchase/new/" + accountId + "/" + jobId)
                // The query parameter is added only for a non-blank detailId. Uri.encode escapes
                // reserved characters, so "a b/c" becomes "a%20b%2Fc".
                if (detailId != null && !detailId.isBlank()) {
                    routeBuilder.append("?approvedLineId=" + Uri.encode(detailId))
                }
                navigator.navigate(routeBuilder.toString())
            }
            2 -> {
                navigator.navigate("changeOrder/edit/" + accountId + "/" + jobId + "/" + detailId)
            }
            3 -> {
                navigator.navigate(
                    "changeOrder/" + accountId + "/" + jobId + "/" + detailId + "/addTask"
                )
            }
            4 -> {
                val route = "" + ("changeOrder/material/add/" + accountId + "/" + jobId + "/" + detailId)
                navigator.navigate(route)
            }
            5 -> {
                navigator.navigate("doc/changeorder/readonly/" + accountId + "/" + jobId + "/" + detailId)
            }
            6 -> {
                navigator.navigate("options/select/" + accountId + "/" + jobId + "/" + detailId)
            }
            else -> {
                val route = "job/task/" + accountId + "/" + jobId + "/" + detailId
                val navOptionsBuilder = ScreenActionLambda(accountId, jobId, detailId, 18)
                // ScreenActionLambda is cast to the options-builder type so that navigate treats
                // it as the options block.
                navigator.navigate(route, navOptionsBuilder as NavOptionsBuilder.() -> Unit)
            }
        }
        return Unit
    }
}
