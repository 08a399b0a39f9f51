/*
 * Acts as a one-argument callback that writes its argument into one shared MutableState, with the
 * handling fixed by the index given at construction. Most indexes cast the argument to String,
 * Boolean or a nullable type and store it. Index 0 flips the stored Boolean instead, and index 15
 * only reads the state. An argument of the wrong type throws ClassCastException from the cast.
 */
package app.finance.summary

import X0.A_2
import X0.w_2
import androidx.compose.runtime.MutableState

class FieldSetter(
    private val index: Int,
    private val state: MutableState<Any?>,
) : (Any?) -> Any {
    /**
     * Every branch ends in Unit, so callers get Unit back whatever the index.
     */
    override fun invoke(it: Any?): Any = when (index) {
        // The argument is cast but never stored; the state must already hold a Boolean, which is
        // negated, e.g. true becomes false.
        0 -> { it as Boolean; state.value = !(state.value as Boolean); Unit }
        1 -> { state.value = it as String; Unit }
        2 -> { state.value = it as String; Unit }
        3 -> { state.value = it as String; Unit }
        4 -> { state.value = it as Boolean; Unit }
        5 -> { state.value = it as String; Unit }
        6 -> { state.value = it as String?; Unit }
        7 -> { state.value = it as String; Unit }
        8 -> { state.value = it as String; Unit }
        9 -> { state.value = it as String; Unit }
        10 -> { state.value = it as String; Unit }
        11 -> { state.value = it as String; Unit }
        12 -> { state.value = it as String; Unit }
        13 -> { state.value = it as String; Unit }
        14 -> { state.value = it as String; Unit }
        15 -> {
            val receiver = it as A_2
            // Passes the stored text to receiver.d only when it is non-blank; the state itself is
            // left unchanged.
            if ((state.value as String).isNotBlank()) receiver.d(w_2.L, state.value as String)
            Unit
        }
        16 -> { state.value = it as N0.w_2?; Unit }
        17 -> { state.value = it as String; Unit }
        18 -> { state.value = it as String; Unit }
        19 -> { state.value = it as String; Unit }
        20 -> { state.value = it as String; Unit }
        21 -> { state.value = it as String; Unit }
        22 -> { state.value = it as String; Unit }
        23 -> { state.value = it as String; Unit }
        24 -> { state.value = it as String; Unit }
        25 -> { state.value = it as String; Unit }
        26 -> { state.value = it as String; Unit }
        27 -> { state.value = it as String; Unit }
        28 -> { state.value = it as Boolean; Unit }
        else -> { state.value = it as String?; Unit }
    }
}
