package app.routes

import androidx.navigation.NavController

/**
 * The route holders' one-argument navigation callbacks that capture two ids (ComposableRouteBuilder
 * hands them to the customer detail, the job detail and the job form), written from the routes the
 * graph registers for those ids: [kind] 0 opens a customer's job documents, 9 a job's task line,
 * 10 a job's material line, 11 a job's change order; 12 opens the job that the form has just
 * saved, in place of the form.
 */
class PairNavigationHandler(
    private val navController: NavController,
    private val first: String,
    private val second: String,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(id: String) {
        when (kind) {
            0 -> navController.navigate("docs/$first/$second/$id")
            9 -> navController.navigate("job/task/$first/$second/$id")
            10 -> navController.navigate("job/material/$first/$second/$id")
            11 -> navController.navigate("changeOrderDetail/$first/$second/$id")
            else -> {
                navController.popBackStack()
                navController.navigate("job/$first/$id")
            }
        }
    }
}
