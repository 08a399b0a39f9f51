/*
 * Builds a NavigationController for the given context and registers three navigators in its data
 * store's navigator cache, the first a NavigatorBinding wrapping that same cache, then returns the
 * controller.
 */
package app.ui4

import android.content.Context
import app.model.NavigationController
import app.navigation2.ActionNavigator
import app.navigation2.DefaultNavigator
import app.navigation2.NavigatorBinding

object ComponentFactory {
    fun createRootComponent(context: Context): NavigationController {
        val controller = NavigationController(context)
        val cache = controller.dataStore.navigatorCache
        cache.register(NavigatorBinding(cache))
        cache.register(DefaultNavigator())
        cache.register(ActionNavigator())
        return controller
    }
}
