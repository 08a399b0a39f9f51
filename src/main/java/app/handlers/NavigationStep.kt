package app.handlers

import androidx.navigation.NavController

/**
 * The route holders' no-argument navigation callbacks over the controller (ComposableRouteBuilder
 * hands them to the screens), written from the screens they are handed to: [kind] 0 to 2 are the
 * materials list's add, manage-categories and manage-units actions, 7 the inventory list's new
 * item, 19 the event editor's deleted action, which goes back to the schedule's calendar; every other
 * kind is a screen's back, close, saved or deleted action and pops the screen.
 */
class NavigationStep(private val navController: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> navController.navigate("materials/common/new")
            1 -> navController.navigate("materials/categories/manage")
            2 -> navController.navigate("units/manage")
            7 -> navController.navigate("inventory/new")
            19 -> navController.popBackStack("schedule", false)
            else -> navController.popBackStack()
        }
    }
}
