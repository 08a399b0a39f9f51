// Stands in for app.ui4.D5_2, R8's copy of navigation-common's navArgument
// (androidx.navigation.NamedNavArgumentKt 2.9.0), called with the app's merged builder lambdas.
package app.ui4

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument

object D5_2 {
    /** navArgument(name, builder). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(name: String, builder: Function1<*, *>): NamedNavArgument = navArgument(name, builder as NavArgumentBuilder.() -> Unit)
}
