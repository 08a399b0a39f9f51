/*
 * Supplies coroutine blocks that post one of a fixed set of user messages to a snackbar host.
 * showSnackbar suspends until the snackbar is dismissed, so the returned block has to run inside a
 * coroutine.
 */
package app.timeclock.ui

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

/** Returns a coroutine block that shows the fixed message chosen by [kind] on [snackbarHostState]. */
internal fun snackbarMessageTask(
    snackbarHostState: SnackbarHostState,
    kind: Int
): suspend CoroutineScope.() -> Unit = {
    snackbarHostState.showSnackbar(
        when (kind) {
            // Any value outside 0 to 10, negative ones included, gets the final else message.
            0 -> "Notes are required for manual entries"
            1 -> "Select a crew member"
            2 -> "End time must be after start time"
            // Kinds 3 and 4 show identical text, as do 6 and 8, and 7 and 9.
            3 -> "Clocked in"
            4 -> "Clocked in"
            5 -> "Job deleted"
            6 -> "Complete option selections before locking."
            7 -> "Nothing is selected, so there is nothing to approve."
            8 -> "Complete option selections before locking."
            9 -> "Nothing is selected, so there is nothing to approve."
            10 -> "If interested later, scan sharing can be enabled in App Settings."
            else -> "Scan sharing requires auto sync. Enable both in App Settings when ready."
        }
    )
}
