/*
 * Acts as one callback that writes to a single Compose state, with tag choosing how the incoming
 * value is handled. Most tags store the String or Boolean as given. Tag 0 instead calls the
 * function held in the state, tag 1 stores a layout size, and tag 21 and the fallback keep only
 * digits. Each call returns Unit.
 */
package app.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class ValueSetterFunction(val state: MutableState<Any?>, val tag: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (tag) {
            0 -> {
                // Here the state holds a callback rather than text: the string is passed to that
                // function and the state itself is not changed.
                val str = value as String
                (state.value as (Any?) -> Any?).invoke(str)
            }
            1 -> {
                val coordinates = value as LayoutCoordinates
                state.value = coordinates.size
            }
            2 -> { val v = value as String; state.value = v }
            // Tags 3, 7 and 8 expect a Boolean; the others in this run expect a String.
            3 -> { val v = value as Boolean; state.value = v }
            4 -> { val v = value as String; state.value = v }
            5 -> { val v = value as String; state.value = v }
            6 -> { val v = value as String; state.value = v }
            7 -> { val v = value as Boolean; state.value = v }
            8 -> { val v = value as Boolean; state.value = v }
            9 -> { val v = value as String; state.value = v }
            10 -> { val v = value as String; state.value = v }
            11 -> { val v = value as String; state.value = v }
            12 -> { val v = value as String; state.value = v }
            13 -> { val v = value as String; state.value = v }
            14 -> {
                val str = value as String
                state.value = str
            }
            15 -> { val v = value as String; state.value = v }
            16 -> { val v = value as String; state.value = v }
            17 -> { val v = value as String; state.value = v }
            18 -> { val v = value as String; state.value = v }
            19 -> { val v = value as String; state.value = v }
            20 -> { val v = value as String; state.value = v }
            21 -> {
                val raw = value as String
                val sb = StringBuilder()
                // Non-digits are dropped, then the result is cut to at most 10 characters, so
                // "ab12-34" gives "1234" and "12345678901" gives "1234567890". isDigit also
                // accepts non-ASCII digits.
                raw.forEach { if (it.isDigit()) sb.append(it) }
                state.value = sb.toString().take(10)
            }
            22 -> { val v = value as String; state.value = v }
            23 -> { val v = value as String; state.value = v }
            24 -> { val v = value as String; state.value = v }
            25 -> { val v = value as String; state.value = v }
            26 -> { val v = value as String; state.value = v }
            27 -> { val v = value as String; state.value = v }
            28 -> {
                val str = value as String
                state.value = str
            }
            else -> {
                val str = value as String
                // Unlike tag 21, the digits are kept with no length limit, so "a1b2c3" gives "123"
                // and text with no digits gives an empty string.
                val sb = StringBuilder()
                for (element in str) {
                    if (element.isDigit()) {
                        sb.append(element)
                    }
                }
                state.value = sb.toString()
            }
        }
        return Unit
    }
}
