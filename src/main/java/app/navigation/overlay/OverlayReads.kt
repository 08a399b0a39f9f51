package app.navigation.overlay

import androidx.compose.runtime.MutableState

/**
 * The overlay's helpers as the step card (app.callbacks.TutorialCard) and the AutoDrive runner
 * (app.callbacks.AutoDriveRunner) call them, on their untyped states.
 */
object OverlayRenderer {
    fun readFlag(state: MutableState<Any?>): Boolean = state.value == true

    fun readBoolean(state: MutableState<Any?>): Boolean = state.value == true

    fun readHidden(state: MutableState<Any?>): Boolean = state.value == true

    /** The overlay's [waitUntil] under the runner's name. */
    suspend fun pollUntil(timeoutMs: Long, predicate: () -> Boolean): Boolean = waitUntil(timeoutMs, predicate)
}
