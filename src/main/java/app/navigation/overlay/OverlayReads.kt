package app.navigation.overlay

import androidx.compose.runtime.MutableState

/** The overlay's flag reads as the step card (app.callbacks.TutorialCard) calls them, on its untyped states. */
object OverlayRenderer {
    fun readFlag(state: MutableState<Any?>): Boolean = state.value == true

    fun readBoolean(state: MutableState<Any?>): Boolean = state.value == true
}
