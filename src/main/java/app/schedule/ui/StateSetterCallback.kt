/*
 * Writes an incoming value into one MutableState, cast by caseIndex. A value of the wrong type
 * throws ClassCastException.
 */
package app.schedule.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.backup.DateValue
import java.util.Locale

class StateSetterCallback(private val state: MutableState<Any?>, private val caseIndex: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (caseIndex) {
            3, 4, 6, 7, 8, 14 -> {
                state.value = value as Boolean
            }
            5 -> {
                state.value = value as DateValue
            }
            9 -> {
                // accepts at most four characters, stored upper-case
                val text = value as String
                // Longer text leaves the state unchanged, so a fifth typed character is dropped.
                // Locale.ROOT keeps the upper-casing the same on every device locale.
                if (text.length <= 4) {
                    state.value = text.uppercase(Locale.ROOT)
                }
            }
            15 -> {
                // Only gaining focus writes true. Losing focus never resets the state to false.
                if ((value as FocusState).isFocused) {
                    state.value = true
                }
            }
            else -> {
                state.value = value as String
            }
        }
    }
}
