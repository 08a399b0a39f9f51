/*
 * Reacts to focus changes: when the received value is a focused FocusState, it launches a
 * LaunchSuspendLambda on the held scope with the refresher and a code picked by branch (0 gives 1,
 * 1 gives 2, anything else gives 3), and losing focus launches nothing.
 */
package app.cutlist.ui

import app.bringintoview.BringIntoViewRequesterImpl
import app.callbacks.LaunchSuspendLambda
import app.focus.FocusState
import functions.ValueCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import functions.*

class StateLaunchHandler(
    private val branch: Int,
    private val scope: CoroutineScope,
    private val refresher: BringIntoViewRequesterImpl
) : ValueCallback<Any?> {
    // A value that is not a FocusState fails the cast with a ClassCastException in every branch.
    override fun invoke(focusState: Any?) {
        when (branch) {
            0 -> {
                if ((focusState as FocusState).isFocused) {
                    scope.launch(block = LaunchSuspendLambda(refresher, null, 1))
                }
            }
            1 -> {
                if ((focusState as FocusState).isFocused) {
                    scope.launch(block = LaunchSuspendLambda(refresher, null, 2))
                }
            }
            else -> {
                if ((focusState as FocusState).isFocused) {
                    scope.launch(block = LaunchSuspendLambda(refresher, null, 3))
                }
            }
        }
    }
}
