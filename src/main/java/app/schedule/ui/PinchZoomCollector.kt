package app.schedule.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChanged

/**
 * Coroutine-based pinch-to-zoom-out detector for a single gesture.
 * Calls onZoomOut() once when scale drops below 0.7 (user pinched in = zooming out).
 */
class PinchZoomCollector(private val onZoomOut: () -> Unit) {

    suspend fun AwaitPointerEventScope.collect() {
        // With requireUnconsumed = false, the gesture is still tracked when a child has already
        // consumed the down event.
        awaitFirstDown(requireUnconsumed = false)
        var scale = 1f
        var zoomTriggered = false
        do {
            val event = awaitPointerEvent(PointerEventPass.Main)

            // Two fingers down = possible pinch
            if (event.changes.count { it.pressed } >= 2) {
                // Scale accumulates across events. For example, 0.9 × 0.75 = 0.675 crosses the
                // threshold.
                scale *= event.calculateZoom()
                // Only moved pointers are consumed, so stationary touches stay available to
                // others.
                event.changes.forEach { change ->
                    if (change.positionChanged()) change.consume()
                }

                // Detect pinch-in (scale drops below 0.7 = user is zooming out)
                if (scale < 0.7f && !zoomTriggered) {
                    onZoomOut()
                    zoomTriggered = true
                }
            }
            // The gesture ends once no pointer is pressed any more
        } while (event.changes.any { it.pressed })
    }
}
