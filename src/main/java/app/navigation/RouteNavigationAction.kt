package app.navigation

import android.net.Uri
import androidx.navigation.NavGraph.Companion.findStartDestination
import Y1.*
import app.callbacks.NavigationLambda

/**
 * The kind picks the branch, and each branch casts value to the type it expects, so a value of the
 * wrong type throws ClassCastException.
 */
class RouteNavigationAction(@JvmField val navController: Y1.z_2, @JvmField val kind: Int) : (Any?) -> Unit {
  override fun invoke(value: Any?) {
    when (kind) {
      0 -> {
        val route = value as String
        navController.b(route, NavigationLambda(6))
      }

      1 -> {
        val builder = value as Y1.D_2
        builder.a(navController.graph.findStartDestination().id, NavigationLambda(15))
        builder.b = true
      }

      2 -> {
        val builder = value as Y1.D_2
        builder.a(navController.graph.findStartDestination().id, NavigationLambda(13))
      }

      3 -> {
        val builder = value as Y1.D_2
        builder.a(navController.graph.findStartDestination().id, NavigationLambda(11))
      }

      4 -> {
        val route = value as String
        navController.b(route, NavigationLambda(8))
      }

      5 -> {
        val builder = value as Y1.D_2
        builder.a(navController.graph.findStartDestination().id, NavigationLambda(18))
        builder.b = true
        builder.c = false
      }

      6 -> {
        val builder = value as Y1.D_2
        builder.a(navController.graph.findStartDestination().id, NavigationLambda(19))
        builder.b = true
        builder.c = false
      }

      7 -> {
        val route = value as String
        navController.navigate(route)
      }

      8 -> {
        val threadId = value as String
        // The thread id is put into the route unescaped, unlike the document URI below.
        val route = "feedback/thread/$threadId"
        navController.navigate(route)
      }

      9 -> {
        val threadId = value as String
        val route = "feedback/thread/$threadId"
        // Same route as kind 8, but it goes through b with NavOptionsLambda(2) rather than
        // Y1.z_2.c.
        navController.b(route, RouteNavigationAction(navController, 2))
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
        value as String
        // Pop back to the customers route if it is on the back stack
        navController.popBackStack("customers", false, false)
      }

      13 -> {
        value as String
        navController.e()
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
        navController.e()
      }
    }
  }
}
