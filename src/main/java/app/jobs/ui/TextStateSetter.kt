/*
 * Writes each incoming value into one state, and the kind picks the cast: several kinds store
 * Booleans, and the rest store Strings.
 */
package app.jobs.ui

import androidx.compose.runtime.MutableState

class TextStateSetter(
    val state: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2, 3, 20, 21 -> {
                state.value = value as Boolean
            }
            5 -> {
                val next = value as String
                // A 501-character input is dropped, and the state keeps its previous text.
                if (next.length <= 500) {
                    state.value = next
                }
            }
            12 -> state.value = value as Boolean
            25 -> state.value = value as Boolean
            27 -> state.value = value as Boolean
            else -> state.value = value as String
        }
    }
}
