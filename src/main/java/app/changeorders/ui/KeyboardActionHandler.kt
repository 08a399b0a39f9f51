/*
 * Serves as a keyboard action callback that, based on an integer kind, either clears focus or
 * moves focus down.
 */
package app.changeorders.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class KeyboardActionHandler(
    private val focusManager: FocusManager,
    private val kind: Int
) : (KeyboardActionScope) -> Unit {
    override fun invoke(actionScope: KeyboardActionScope) {
        // Kinds 1, 2 and 11 clear focus, and every other value moves focus down.
        when (kind) {
            1, 2, 11 -> {
                focusManager.clearFocus()
            }
            else -> {
                focusManager.moveFocus(FocusDirection.Down)
            }
        }
    }
}
