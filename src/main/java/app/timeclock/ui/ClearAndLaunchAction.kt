/*
 * Implements a no-argument function object that closes a Material 3 bottom sheet. It clears a
 * boolean state holder, then launches the sheet state's suspending hide in the given coroutine
 * scope.
 */
package app.timeclock.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Hides the visible flag, then runs the coroutine selected by [kind]. */
@OptIn(ExperimentalMaterial3Api::class)
class ClearAndLaunchAction(
    val kind: Int,
    val store: SheetState,
    val visibleState: MutableState<Boolean>,
    val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // Every kind branch runs the same two steps, so kind does not change the outcome. The flag
        // is set before the launch because hide() suspends until it finishes.
        when (kind) {
            0 -> {
                visibleState.value = false
                scope.launch { store.hide() }
            }
            1 -> {
                visibleState.value = false
                scope.launch { store.hide() }
            }
            else -> {
                visibleState.value = false
                scope.launch { store.hide() }
            }
        }
    }
}
