/*
 * Plays back a tour's scripted auto-drive steps one by one against the TourPlayer, pausing between
 * actions so each change stays on screen for a while. Each step kind waits for its target field or
 * action where needed, acts through the controller, and then waits for a set time. Most of these
 * waits are skipped once OverlayRenderer.readHidden reports the finished state, so a dismissed
 * tour runs through its remaining steps without pausing. After the last step it clears the active
 * key and sets stateFlow to true.
 */
package app.callbacks

import androidx.compose.runtime.MutableState
import app.navigation.overlay.OverlayRenderer
import kotlinx.coroutines.delay

class AutoDriveRunner(
    private val session: TourStep,
    private val controller: TourPlayer,
    private val finished: MutableState<Any?>,
    private val isBusy: MutableState<Any?>,
    private val stateFlow: MutableState<Any?>
) {

    suspend fun run() {
        val steps = session.drive
        // Returns before touching stateFlow when the mode is not AutoDrive or there are no steps,
        // so completion is only signalled after a real run.
        if (session.mode != PopupMode.AutoDrive || steps.isEmpty()) return

        for (step in steps) {
            when (step) {
                is FillStep -> {
                    // Waits up to 2.5 s for the field; if it never appears, only this step is
                    // skipped and the drive goes on.
                    if (!OverlayRenderer.pollUntil(timeoutMs = 2_500L, predicate = { controller.hasField(step.fieldKey) })) continue

                    controller.setActiveKey(step.fieldKey)
                    controller.performAction(step.fieldKey)
                    if (!OverlayRenderer.readHidden(finished)) delay(350L)


                    if (step.typewriter && !OverlayRenderer.readHidden(finished)) {
                        // Types one more character every 28 ms, so "abc" is filled as "a", "ab",
                        // "abc". It stops early if the tour is hidden.
                        for (index in step.value.indices) {
                            val partialValue = step.value.take(index + 1)
                            controller.fill(step.fieldKey, partialValue)
                            if (OverlayRenderer.readHidden(finished)) break
                            delay(28L)
                        }
                    }

                    // The full value is always written here, so the field ends up complete even
                    // when typing stopped early.
                    controller.fill(step.fieldKey, step.value)

                    // An explicit holdMs wins. Otherwise the wait is 450 ms after typing or 1,100
                    // ms after an instant fill.
                    val delayMs = step.holdMs
                        ?: if (step.typewriter) 450L else 1_100L

                    if (!OverlayRenderer.readHidden(finished)) delay(delayMs)
                }

                is Run -> {
                    if (!OverlayRenderer.pollUntil(timeoutMs = 2_500L, predicate = { controller.hasAction(step.actionKey) })) continue

                    controller.performClick(step.actionKey)
                    if (!OverlayRenderer.readHidden(finished)) delay(550L)
                }

                is FocusStep -> {
                    controller.setActiveKey(step.anchorKey)
                    controller.performAction(step.anchorKey)
                    if (!OverlayRenderer.readHidden(finished)) delay(step.holdMs)
                }

                is PauseAction -> {
                    if (!OverlayRenderer.readHidden(finished)) delay(step.durationMs)
                }

                is PickFromMenuAction -> {
                    if (!OverlayRenderer.pollUntil(timeoutMs = 2_500L, predicate = { controller.hasField(step.fieldKey) })) continue

                    controller.setActiveKey(step.fieldKey)
                    controller.performAction(step.fieldKey)
                    delay(350L)

                    // isBusy stays true from opening the menu until it is closed again.
                    isBusy.value = true

                    controller.performClick(step.openAction)
                    if (!OverlayRenderer.readHidden(finished)) delay(1_600L)

                    controller.fill(step.fieldKey, step.value)
                    if (!OverlayRenderer.readHidden(finished)) delay(900L)

                    controller.performClick(step.closeAction)
                    isBusy.value = false

                    if (!OverlayRenderer.readHidden(finished)) delay(450L)
                }
            }
        }

        // Runs only after every step has been handled, including steps that were skipped.
        controller.setActiveKey(null)
        stateFlow.value = true
    }
}
