/*
 * Wraps a drawer action as a no-argument function whose behaviour depends on constructor parameter
 * order: scope first launches an open, while drawer state first tries to close.
 */
package app.navigation

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DrawerActions : () -> Any {
    private val variant: Int
    private val drawerState: DrawerState
    private val scope: CoroutineScope

    constructor(drawerState: DrawerState, scope: CoroutineScope) {
        variant = 1
        this.drawerState = drawerState
        this.scope = scope
    }

    constructor(scope: CoroutineScope, drawerState: DrawerState) {
        variant = 0
        this.scope = scope
        this.drawerState = drawerState
    }

    /**
     * Returns Unit after an open and true after a close attempt, so only the closing form yields a
     * Boolean result.
     */
    override fun invoke(): Any {
        when (variant) {
            0 -> {
                // launch returns at once, and the drawer animates afterwards inside the coroutine.
                scope.launch { DrawerSuspendLambda(drawerState, 0).invoke() }
                return Unit
            }
            else -> {
                // Closes the drawer only if the state allows it; always reports the action as handled.
                if (drawerState.confirmStateChange(DrawerValue.Closed)) {
                    scope.launch { DrawerSuspendLambda(drawerState, 3).invoke() }
                }
                return true
            }
        }
    }
}
