// Stands in for app.ui4.M5_2, R8's copy of navigation-compose's NavGraphBuilder.composable$default
// (androidx.navigation.compose.NavGraphBuilderKt 2.9.0): the route's content is a ComposableLambda,
// which Kotlin cannot cast to the composable function type that composable() takes.
package app.ui4

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

object M5_2 {
    /** composable(route, arguments, content); defaults (252, 254) leaves the rest at theirs. */
    @JvmStatic
    fun a(builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, content: ComposableLambda, defaults: Int) {
        builder.composable(route, arguments ?: emptyList()) { entry -> content.invoke(this, entry, currentComposer, 0) }
    }
}
