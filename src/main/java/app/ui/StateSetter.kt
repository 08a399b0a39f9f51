/*
 * Writes a value from a change callback into a shared Compose state, with a cast or transform
 * chosen by the integer kind. Most kinds cast to String or Boolean and store the result. Kind 7
 * filters the text and kind 21 toggles the selection.
 */
package app.ui

import androidx.compose.runtime.MutableState

class StateSetter(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            // A wrongly typed argument throws ClassCastException before the assignment, so the
            // state stays unchanged.
            0 -> state.value = p1 as String
            1 -> state.value = p1 as Boolean
            2 -> state.value = p1 as Boolean
            3 -> state.value = p1 as Boolean
            4 -> state.value = p1 as String
            5 -> state.value = p1 as String
            6 -> state.value = p1 as Boolean
            // Keeps only digits and decimal points
            7 -> state.value = (p1 as String).filter { character -> character.isDigit() || character == '.' }
            8 -> state.value = p1 as String
            9 -> state.value = p1 as Boolean
            10 -> state.value = p1 as String
            11 -> state.value = p1 as Boolean
            12 -> state.value = p1 as String
            13 -> state.value = p1 as Boolean
            14 -> state.value = p1 as Boolean
            15 -> state.value = p1 as Boolean
            16 -> state.value = p1 as String
            17 -> state.value = p1 as String
            18 -> state.value = p1 as String
            19 -> state.value = p1 as String
            20 -> state.value = p1 as String
            // Selecting the current value again clears it
            21 -> state.value = if (state.value as String? == p1 as String) null else p1 as String
            22 -> state.value = p1 as String
            23 -> state.value = p1 as Boolean
            24 -> state.value = p1 as Boolean
            25 -> state.value = p1 as Boolean
            26 -> state.value = p1 as Boolean
            27 -> state.value = p1 as String
            28 -> state.value = p1 as Boolean
            else -> state.value = p1 as String
        }
        // Always returns Unit, so the result tells a caller nothing.
        return Unit
    }
}
