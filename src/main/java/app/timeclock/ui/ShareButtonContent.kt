/*
 * Draws share-screen pieces from two state holders whose expected value types depend on kind. For
 * 0 they hold a list and the selected string; for any other kind they hold two booleans that pick
 * a button label.
 */
package app.timeclock.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

/**
 * Share screen content; [kind] 0 is the selection list item, 1 and 2 are the labels of the
 * first and the repeated share button.
 */
class ShareButtonContent(
    val shareState: MutableState<*>,
    val sendingState: State<*>,
    val kind: Int
) {
    /**
     * The parameter order is swapped: this constructor takes sendingState first and fixes kind to
     * 0.
     */
    constructor(sendingState: State<*>, shareState: MutableState<*>) : this(shareState, sendingState, 0)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                val items = sendingState.value as List<*>
                val selected = shareState.value as String
                // remember keeps one lambda across recompositions. It writes the chosen string
                // back into shareState, and that state change recomposes this list.
                val onSelect = remember { { value: String -> (shareState as MutableState<Any?>).value = value } }
                SelectionList(items, selected, onSelect)
            }
            1 -> {
                // The idle label shows only when both flags are false; if either is true, the
                // label is Sending….
                Text(
                    text = if (!(shareState.value as Boolean) && !(sendingState.value as Boolean)) "Share" else "Sending…"
                )
            }
            else -> {
                Text(
                    text = if (!(shareState.value as Boolean) && !(sendingState.value as Boolean)) "Share Again" else "Sending…"
                )
            }
        }
    }
}
