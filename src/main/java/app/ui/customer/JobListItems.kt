/*
 * Composable cell body for a navigation destination: the host calls invoke with the animated
 * scope, the back stack entry, the composer and the change flags. It remembers three navigation
 * callbacks keyed on the stored NavHostController, then renders CustomersScreen with the stored
 * role, the back-office flag and the logout callback. Constructor values are held as Any and cast
 * back inside invoke.
 */
package app.ui.customer

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import app.navigation.NavigationAction
import app.navigation.RouteNavigationAction
import room.jobs.JobEntity

/**
 * Each constructor fixes the cell body. Kind 0 renders one job card per index, and any other kind
 * renders the dashboard content. (Kind 0, the job list of AppNavHost's mode 0, stands in
 * JobListItems.2.kt, out of the build.)
 */
class JobListItems : (Any?, Any?, Any?, Any?) -> Unit {
    /**
     * The only constructor sets 1, so invoke always takes the else branch.
     */
    val kind: Int
    val flag: Boolean
    val first: Any
    val second: Any
    val third: Any

    /**
     * invoke casts first to String, second to NavHostController and third to () -> Unit, so these
     * slots must keep those types.
     */
    constructor(role: String, navController: NavHostController, isBackoffice: Boolean, onLogout: () -> Unit) {
        kind = 1
        first = role
        second = navController
        flag = isBackoffice
        third = onLogout
    }

    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            else -> {
                p0 as AnimatedContentScope
                p1 as NavBackStackEntry
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val role = first as String
                // Each remembered callback sits in its own replace group with a fixed key, so its
                // slot keeps its place across recompositions.
                composer.startReplaceGroup(78202353)
                val navController = second as NavHostController
                var invalid = composer.changedInstance(navController)
                var remembered = composer.rememberedValue()
                // The callback is rebuilt on first composition (Empty) or when navController is a
                // different instance; otherwise the same object is reused, so CustomersScreen gets
                // stable callbacks.
                if (invalid || remembered === Composer.Empty) {
                    remembered = RouteNavigationAction(navController, 10)
                    composer.updateRememberedValue(remembered)
                }
                val goDashboard = remembered as Function1<*, *>
                composer.endReplaceGroup(); composer.startReplaceGroup(78206420); invalid = composer.changedInstance(navController)
                remembered = composer.rememberedValue()
                if (invalid || remembered === Composer.Empty) {
                    remembered = NavigationAction(navController, 9)
                    composer.updateRememberedValue(remembered)
                }
                val goCustomers = remembered as () -> Unit
                composer.endReplaceGroup(); composer.startReplaceGroup(78209647); invalid = composer.changedInstance(navController)
                remembered = composer.rememberedValue()
                if (invalid || remembered === Composer.Empty) {
                    remembered = RouteNavigationAction(navController, 11)
                    composer.updateRememberedValue(remembered)
                }
                val clearNew = remembered as Function1<*, *>
                composer.endReplaceGroup()
                // The customer list: a row opens the customer, + adds one, a row's Edit edits it.
                Y.d6_2.invokeOn(composer) {
                    // Row lambdas hand only customer.id to the remembered actions, casting them
                    // back to (String) -> Unit.
                    CustomersScreen(
                        role,
                        { customer -> (goDashboard as (String) -> Unit)(customer.id) },
                        goCustomers,
                        { customer -> (clearNew as (String) -> Unit)(customer.id) },
                        flag,
                        third as () -> Unit,
                    )
                }
            }
        }
    }
}
