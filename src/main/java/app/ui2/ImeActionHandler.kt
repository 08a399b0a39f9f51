/*
 * Turns an IME action code into a response: a keyboardActions callback when one exists for that
 * code, otherwise a default focus move or controller call, and returns whether anything handled
 * it.
 */
package app.ui2

import I.d0_2
import Q0.R0
import Q0.q0_2

internal class ImeActionHandler(val softwareKeyboardController: R0?) {
    /**
     * Both lateinit fields must be set before performImeAction runs, since it reads them and an
     * unset one throws.
     */
    lateinit var keyboardActions: d0_2
    lateinit var focusManager: u0.n_2

    fun performImeAction(imeAction: Int): Boolean {
        // Bare reads of keyboardActions still fail when it was never set.
        val keyboardAction = when (imeAction) {
            7 -> keyboardActions.a
            2 -> {
                keyboardActions
                null
            }
            6 -> keyboardActions.b
            5, 3, 4 -> {
                keyboardActions
                null
            }
            1 -> null
            0 -> null
            else -> throw IllegalStateException("invalid ImeAction")
        }
        if (keyboardAction != null) {
            keyboardAction.invoke(this)
            return true
        }
        // Example: action 6 with no callback calls h(1, true) and returns true; action 7 with no
        // callback and no controller returns false.
        if (imeAction == 6) {
            (focusManager as u0.q_2).h(1, true)
            return true
        }
        if (imeAction == 5) {
            (focusManager as u0.q_2).h(2, true)
            return true
        }
        if (imeAction == 7) {
            if (softwareKeyboardController != null) {
                (softwareKeyboardController as q0_2).a()
                return true
            }
        }
        return false
    }
}
