/*
 * Runs one fixed navigation step chosen by an integer variant: going up, going to a named route,
 * popping the back stack, or resetting database flags before going home. Most branches return
 * Unit; variant 6 instead returns a new NavInflater built from the controller's context and
 * navigator provider.
 */
package app.navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavInflater
import app.help.DatabaseFlags
import app.nav.routes.NavRouteLambda
import app.navigation.RouteNavigationAction as NavOptionsLambda

class NavigationAction(
    private val navController: NavHostController,
    private val variant: Int,
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // Each variant is a fixed action; variants other than those listed call e(). Variant 5, which
        // nothing constructs, stands in NavigationAction.2.kt.
        when (variant) {
            0 -> navController.navigateUp()
            // RouteNavigationAction, imported under another name, supplies the options for the
            // home navigation; variants 1 and 2 pass it different variant numbers.
            1 -> navController.navigate("home", NavOptionsLambda(navController, 2))
            2 -> {
                // The flags are reset and set before navigating, so they already hold their new
                // values when navigation to home starts.
                DatabaseFlags.resetAllDatabases()
                DatabaseFlags.inviteFlagValue.value = false
                DatabaseFlags.resetFlagValue.value = true
                navController.navigate("home", NavOptionsLambda(navController, 3))
            }
            3 -> navController.navigate("timeclock")
            4 -> navController.navigate("timeclock/management")
            6 -> return NavInflater(navController.context, navController.navigatorProvider)
            7 -> navController.navigate("feedback/new")
            8 -> navController.navigateUp()
            9 -> navController.navigate("customer/new")
            28 -> navController.navigate("guide", NavRouteLambda(16) as NavOptionsBuilder.() -> Unit)
            else -> navController.popBackStack()
        }
        return Unit
    }
}
