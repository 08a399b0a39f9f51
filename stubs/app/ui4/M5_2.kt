// Stands in for app.ui4.M5_2, R8's copy of navigation-compose's NavGraphBuilder.composable$default
// (androidx.navigation.compose.NavGraphBuilderKt 2.9.0): the route's content is a ComposableLambda,
// which Kotlin cannot cast to the composable function type that composable() takes.
package app.ui4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

object M5_2 {
    /** composable(route, arguments, content); defaults (252, 254) leaves the rest at theirs. */
    @JvmStatic
    fun a(builder: NavGraphBuilder, route: String, arguments: List<*>?, content: Any, defaults: Int) {
        @Suppress("UNCHECKED_CAST")
        builder.composable(route, (arguments ?: emptyList<NamedNavArgument>()) as List<NamedNavArgument>) { entry -> invoke(content, this, entry) }
    }

    /** composable(route, arguments, deepLinks, content): defaults 248 (a route that a link opens). */
    @JvmStatic
    fun a(builder: NavGraphBuilder, route: String, arguments: List<*>?, deepLinks: List<NavDeepLink>, content: Any, defaults: Int) {
        @Suppress("UNCHECKED_CAST")
        builder.composable(route, (arguments ?: emptyList<NamedNavArgument>()) as List<NamedNavArgument>, deepLinks) { entry -> invoke(content, this, entry) }
    }

    /** The content as the app builds it: a ComposableLambda, or a composable lambda of its own. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun invoke(content: Any, scope: AnimatedContentScope, entry: NavBackStackEntry) {
        if (content is ComposableLambda) content.invoke(scope, entry, currentComposer, 0)
        else (content as @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit)(scope, entry)
    }
}
