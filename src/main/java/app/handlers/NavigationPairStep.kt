package app.handlers

import androidx.navigation.NavController

/**
 * The route holders' two-argument navigation callbacks over the controller (ComposableRouteBuilder
 * hands them to the material detail and the schedule event detail), written from the routes they
 * open: [kind] 0 opens a pricing item of an account, 1 a job of an account.
 */
class NavigationPairStep(private val navController: NavController, private val kind: Int) : (String, String) -> Unit {
    override fun invoke(accountId: String, id: String) {
        when (kind) {
            0 -> navController.navigate("pricing/item/detail/$accountId/$id")
            else -> navController.navigate("job/$accountId/$id")
        }
    }
}
