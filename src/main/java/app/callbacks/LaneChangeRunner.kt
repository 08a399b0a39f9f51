/*
 * Moves a tour onto its anchor key. It first gives the anchor a short time to appear and acts on
 * it. If the target is then not ready, it invokes the pending checkpoint callback in each
 * direction the listener allows, checking isReadyToMove after every nudge. Every exit path sets
 * finished to true, whether the target was reached or not.
 */
package app.callbacks

import app.navigation.overlay.OverlayRenderer
import b0.Y_2
import kotlinx.coroutines.delay
import app.ui.unit.l_2
import v0.b_2

class LaneChangeRunner(
    private val session: TourStep,
    private val controller: TourPlayer,
    private val finished: Y_2<Boolean>,
    private val isTurning: Y_2<l_2>,
    private val laneChangeFlag: Y_2<b_2>
) {

    suspend fun run() {
        val key = session.anchorKey

        // With no anchor there is nothing to wait for, so the tour is marked finished at once.
        if (key == null) {
            finished.value = true
            return
        }

        // The result is ignored, so this is only a wait of at most 400 ms.
        OverlayRenderer.pollUntil(
            timeoutMs  = 400L,
            predicate  = StateSetter(isTurning, 4)
        )

        // When a checkpoint callback exists to fall back on, the anchor gets 300 ms instead of
        // 1,000 ms.
        val timeout = if (controller.pendingCheckpoint != null) 300L else 1_000L

        if (OverlayRenderer.pollUntil(timeout, ActionLambda(1, controller, key))) {

            controller.performAction(key)
            delay(350L)

            if (isReadyToMove(controller, key, isTurning, laneChangeFlag)) {
                finished.value = true
                return
            }
        }

        // With no checkpoint callback there is no way to nudge further, so it finishes without
        // reaching the ready state.
        if (controller.pendingCheckpoint == null) {
            finished.value = true
            return
        }

        // The positive direction is tried before the negative one. Each is included only if the
        // listener allows it at this point.
        val steeringDirections = mutableListOf<Float>()

        if (controller.listener?.canIncrease() == true) steeringDirections.add(1f)

        if (controller.listener?.canDecrease() == true) steeringDirections.add(-1f)

        // Nudge in each direction the listener still allows, at most 14 steps each, until the target is ready
        for (direction in steeringDirections) {

            for (attempt in 0 until 14) {

                val canContinue = if (direction > 0f) {
                    controller.listener?.canIncrease() == true
                } else {
                    controller.listener?.canDecrease() == true
                }

                if (!canContinue) break

                // Each nudge is ±1,100. After it comes a 130 ms settle, so one direction takes at
                // most about 14 × 130 ≈ 1.8 s.
                controller.pendingCheckpoint?.invoke(direction * 1_100f)

                delay(130L)

                if (isReadyToMove(controller, key, isTurning, laneChangeFlag)) {
                    controller.performAction(key)
                    finished.value = true
                    return
                }
            }
        }

        finished.value = true
    }

    /**
     * Returns false when the key has no pendingSteps entry. It returns true when the low half of
     * readSize is zero. Otherwise both conditions must hold, e.g. d = 5.0 with an offset of 3.0
     * gives completedAmount 2.0, which passes the first check.
     */
    private fun isReadyToMove(
        controller: TourPlayer,
        key: String,
        isTurning: Y_2<l_2>,
        laneChangeFlag: Y_2<b_2>
    ): Boolean {
        val laneInfo = controller.pendingSteps[key] ?: return false

        // Only the lower 32 bits of each packed value are compared
        if ((OverlayRenderer.readSize(isTurning) and 0xFFFFFFFFL).toInt() == 0) return true

        val completedAmount = laneInfo.d -
                Float.fromBits((OverlayRenderer.readOffset(laneChangeFlag) and 0xFFFFFFFFL).toInt())

        // This float is compared against an integer read from isTurning, which is widened to Float
        // for the check.
        val remainingDistance = laneInfo.b -
                Float.fromBits((laneChangeFlag.value.a and 0xFFFFFFFFL).toInt())

        return completedAmount > 0f &&
                remainingDistance < ((isTurning.value.a and 0xFFFFFFFFL).toInt())
    }
}
