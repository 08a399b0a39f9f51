package guide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * What a guided tour can find on screen by id: where each anchored element is, and the inputs and
 * actions a step can drive (type into a field, tap a button) while its screen is shown.
 */
object GuideTargets {
    val bounds = mutableStateMapOf<String, Rect>()
    val inputs = mutableMapOf<String, (String) -> Unit>()
    val actions = mutableMapOf<String, () -> Unit>()
}

/**
 * Marks this element as the tour target [id]: its bounds in the root are kept while it is laid out,
 * and dropped when it leaves the screen (the overlay reads a target that is gone as gone).
 */
fun Modifier.guideAnchor(id: String): Modifier = composed {
    DisposableEffect(id) { onDispose { GuideTargets.bounds.remove(id) } }
    onGloballyPositioned { GuideTargets.bounds[id] = it.boundsInRoot() }
}

/** Lets a tour step type [id]'s value while this composable is shown. */
@Composable
fun GuideInputTarget(id: String, onInput: (String) -> Unit) {
    val current by rememberUpdatedState(onInput)
    DisposableEffect(id) {
        GuideTargets.inputs[id] = { value -> current(value) }
        onDispose { GuideTargets.inputs.remove(id) }
    }
}

/** Lets a tour step run [id]'s action while this composable is shown. */
@Composable
fun GuideActionTarget(id: String, action: () -> Unit) {
    val current by rememberUpdatedState(action)
    DisposableEffect(id) {
        GuideTargets.actions[id] = { current() }
        onDispose { GuideTargets.actions.remove(id) }
    }
}
