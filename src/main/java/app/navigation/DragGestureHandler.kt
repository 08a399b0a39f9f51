/*
 * Watches horizontal drags and opens the drawer once a single drag has moved far enough, sharing
 * one running total between the gesture start and the per-move handler.
 */
package app.navigation

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.material3.DrawerState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class DragGestureHandler(
    private val edgeWidthPx: Float,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // This one mutable float box is shared with DragThresholdHandler; resetting it at each
        // drag start stops distance from an earlier drag counting toward the next.
        val accumulatedDx = Ref.FloatRef()
        detectHorizontalDragGestures(
            onDragStart = { accumulatedDx.element = 0f },
            onHorizontalDrag = DragThresholdHandler(accumulatedDx, edgeWidthPx, scope, drawerState),
        )
    }
}
