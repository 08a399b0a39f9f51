/*
 * Runs as a disposable effect that registers a handler wrapping state under key, in owner's
 * clickHandlers for kind 0 or valueHandlers for any other kind, and returns a MapRemovalDisposable
 * for that owner and key.
 */
package app.callbacks

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class KioskClockInCoroutine(
    val owner: EditorState,
    val key: String,
    val state: MutableState<Any?>,
    val kind: Int
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult = when (kind) {
        0 -> {
            owner.clickHandlers[key] = StateSetter(state, 2)
            MapRemovalDisposable(owner, key, 1)
        }

        else -> {
            owner.valueHandlers[key] = ValueSetterFunction(state, 0)
            MapRemovalDisposable(owner, key, 2)
        }
    }
}
