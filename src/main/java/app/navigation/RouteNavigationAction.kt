/*
 * Maps an integer kind to one navigation step on a NavHostController and serves as an (Any?) ->
 * Unit callback. Some kinds take a route string and navigate to it. Others take a
 * NavOptionsBuilder and set it to pop to the graph's start destination, and NavigationLambda
 * supplies the inner popUpTo options. Kind 9 joins the two by navigating with a new instance of
 * kind 2 as its options block. Kinds 15 to 26 all open the document viewer, and any unknown kind
 * pops the back stack.
 */
package app.navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import android.net.Uri
import androidx.navigation.NavGraph.Companion.findStartDestination
import app.callbacks.NavigationLambda

class RouteNavigationAction(@JvmField val navController: NavHostController, @JvmField val kind: Int) : (Any?) -> Unit {
  override fun invoke(value: Any?) {
    when (kind) {
      0 -> {
        val route = value as String
        navController.navigate(route) { NavigationLambda(6)(this) }
      }

      1 -> {
        val builder = value as NavOptionsBuilder
        // findStartDestination follows nested graphs down to their real start, so popUpTo gets a
        // leaf destination's id rather than a nested graph's id.
        builder.popUpTo(navController.graph.findStartDestination().id) { NavigationLambda(15)(this) }
        builder.launchSingleTop = true
      }

      2 -> {
        val builder = value as NavOptionsBuilder
        builder.popUpTo(navController.graph.findStartDestination().id) { NavigationLambda(13)(this) }
      }

      3 -> {
        val builder = value as NavOptionsBuilder
        builder.popUpTo(navController.graph.findStartDestination().id) { NavigationLambda(11)(this) }
      }

      4 -> {
        val route = value as String
        navController.navigate(route) { NavigationLambda(8)(this) }
      }

      5 -> {
        val builder = value as NavOptionsBuilder
        builder.popUpTo(navController.graph.findStartDestination().id) { NavigationLambda(18)(this) }
        builder.launchSingleTop = true
        // Unlike kind 1, kinds 5 and 6 also set restoreState to false, so any saved state of the
        // target is not brought back.
        builder.restoreState = false
      }

      6 -> {
        val builder = value as NavOptionsBuilder
        builder.popUpTo(navController.graph.findStartDestination().id) { NavigationLambda(19)(this) }
        builder.launchSingleTop = true
        builder.restoreState = false
      }

      7 -> {
        val route = value as String
        navController.navigate(route)
      }

      8 -> {
        val threadId = value as String
        val route = "feedback/thread/$threadId"
        navController.navigate(route)
      }

      9 -> {
        val threadId = value as String
        val route = "feedback/thread/$threadId"
        // Same route as kind 8, but it goes through navigate with NavOptionsLambda(2) rather than
        // navigate(route) alone.
        navController.navigate(route, RouteNavigationAction(navController, 2))
      }

      10 -> {
        val customerId = value as String
        navController.navigate("customer/$customerId")
      }

      11 -> {
        val customerId = value as String
        navController.navigate("customer/edit/$customerId")
      }

      12 -> {
        // The cast only checks the argument's type, and its value is never used.
        value as String
        // Pop back to the customers route if it is on the back stack
        navController.popBackStack("customers", false, false)
      }

      13 -> {
        value as String
        navController.popBackStack()
      }

      14 -> {
        val listId = value as String
        navController.navigate("cutList/$listId")
      }

      in 15..26 -> {
        val uri = value as Uri
        val route = "doc/viewer/" + Uri.encode(uri.toString())
        navController.navigate(route)
      }

      else -> {
        value as String
        navController.popBackStack()
      }
    }
  }
}
