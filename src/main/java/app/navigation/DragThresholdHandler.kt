/*
 * Adds each horizontal drag step to a shared total and, once it reaches the edge width, zeroes it
 * and launches a coroutine that opens the drawer.
 */
package app.navigation

import androidx.compose.material3.DrawerState
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class DragThresholdHandler(
    private val accumulator: Ref.FloatRef,
    private val edgeWidthPx: Float,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(
        change: PointerInputChange,
        dragDelta: Float,
    ) {
        accumulator.element += dragDelta
        // Leftward steps are negative and lower the total, so with edgeWidthPx 40, moves of +30,
        // -10 and +25 give 30, 20, 45 and fire on the third.
        if (accumulator.element >= edgeWidthPx) {
            accumulator.element = 0f
            scope.launch { DrawerSuspendLambda(drawerState, 1).invoke() }
        }
    }
}
