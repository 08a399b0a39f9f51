package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavInflater
import app.help.DatabaseFlags
import app.nav.routes.NavRouteLambda

class NavigationAction(
    private val navController: NavController,
    private val variant: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Each variant is a fixed action; variants other than those listed call e().
        when (variant) {
            0 -> navController.d()
            1 -> navController.navigate("home", NavOptionsLambda(navController, 2))
            2 -> {
                // The flags are reset, then set to ready and not pending, before going home.
                DatabaseFlags.reset()
                DatabaseFlags.pending.value = false
                DatabaseFlags.ready.value = true
                navController.navigate("home", NavOptionsLambda(navController, 3))
            }
            3 -> navController.navigate("timeclock")
            4 -> navController.navigate("timeclock/management")
            5 -> {
                // Back handling is enabled only when more than one destination is on the back stack.
                navController.f.isEnabled = navController.g && navController.a() > 1
            }
            // Only variant 6 returns a value; every other path returns Unit.
            6 -> return NavInflater(navController.context, navController.navigatorProvider)
            7 -> navController.navigate("feedback/new")
            8 -> navController.d()
            9 -> navController.navigate("customer/new")
            28 -> navController.navigate("guide", NavRouteLambda(16))
            else -> navController.e()
        }
        return Unit
    }
}
