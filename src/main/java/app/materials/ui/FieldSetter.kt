/*
 * Turns one incoming value into a write on a single shared Compose MutableState, with the
 * conversion picked by the integer kind fixed at construction. Most kinds cast the value to String
 * or Boolean and store it. Kinds 8 and 9 ignore the argument and flip the stored Boolean. Kinds 17
 * and 26 keep only digits and dots.
 */
package app.materials.ui

import androidx.compose.runtime.MutableState

internal class FieldSetter(
    state: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val state = state as MutableState<Any?>

    override fun invoke(v: Any?) {
        // A value of the wrong type makes the cast throw ClassCastException, and the state keeps
        // its old value; any kind outside 0 to 28 falls through to the Boolean cast.
        when (kind) {
            0 -> state.value = v as String
            1 -> state.value = v as String
            2 -> state.value = v as String
            3 -> state.value = v as String
            4 -> state.value = v as String
            5 -> state.value = v as Boolean
            6 -> state.value = v as Boolean
            7 -> state.value = v as String
            8 -> state.value = !(state.value as Boolean)
            9 -> state.value = !(state.value as Boolean)
            10 -> { val ppu = packageUnits; state.value = v as String }
            11 -> { val ppu = packageUnits; state.value = v as String }
            12 -> { val ppu = packageUnits; state.value = v as String }
            13 -> state.value = v as String
            14 -> state.value = v as String
            15 -> state.value = v as String
            16 -> state.value = v as Boolean
            // Kept characters stay in order, so "12a.5" becomes "12.5", "-3" becomes "3" and
            // "1.2.3" keeps both dots.
            17 -> state.value = buildString { for (c in (v as String)) if (c.isDigit() || c == '.') append(c) }
            18 -> state.value = v as String
            19 -> state.value = v as String
            20 -> state.value = v as String
            21 -> state.value = v as String
            22 -> state.value = v as String
            23 -> state.value = v as String
            24 -> state.value = v as String
            25 -> state.value = v as Boolean
            26 -> state.value = buildString { for (c in (v as String)) if (c.isDigit() || c == '.') append(c) }
            27 -> state.value = v as String
            28 -> state.value = v as String
            else -> state.value = v as Boolean
        }
    }
}
