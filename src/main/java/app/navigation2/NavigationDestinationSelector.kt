/*
 * Transition selector for navigation animations. It returns alternateAction's result when the
 * navigator is popping or expandedState is true, and defaultAction's result otherwise. The variant
 * only picks which entry's destination is read, and that destination must be a
 * ComposeNavigator.Destination or the cast throws.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.ComposeNavigator

class NavigationDestinationSelector(
    private val navigator: ComposeNavigator,
    private val alternateAction: (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any?,
    private val defaultAction: (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any?,
    private val expandedState: MutableState<Boolean>,
    private val variant: Int,
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any? {
        // Variant 0 looks at the entry being left, the others at the entry being shown.
        val entry = if (variant == 0) scope.initialState else scope.targetState
        val destination = entry.destination as ComposeNavigator.Destination
        // Both flags must be false for the default branch; for example, a forward navigation with
        // expandedState false uses defaultAction.
        return if (!navigator.isPop.value && !expandedState.value) {
            for (parent in destination.hierarchy) {
            }
            defaultAction(scope)
        } else {
            for (parent in destination.hierarchy) {
            }
            alternateAction(scope)
        }
    }
}
