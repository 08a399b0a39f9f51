/*
 * Runs one of two background jobs, chosen by kind, behind a shared busy flag. The flag is checked
 * and set on the calling thread before the launch, so an invoke that finds it already true
 * launches nothing.
 */
package app.callbacks

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState as MutableValue
import app.help.loadDemoAccount
import app.util.FeatureHubScreens
import app.callbacks.TourPlayer as EditorState

// Starts a coroutine unless the busy flag is already set; the flag is set first.
class LaunchIfIdleAction(val scope: CoroutineScope, val busyFlag: MutableValue<Boolean>, val context: Context, val helper: EditorState, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // This is evaluated on every invoke, even when the flag is already set and nothing
                // is launched.
                val tour = AllGuides.playAll()
                if (!busyFlag.value) {
                    busyFlag.value = true
                    // The flag is handed to the launched work. Nothing in this class sets it back
                    // to false, so a later invoke launches again only after something else clears
                    // it.
                    scope.launch { TourLoader(context, helper, tour, 0, busyFlag) }
                }
            }
            else -> {
                if (!busyFlag.value) {
                    busyFlag.value = true
                    scope.launch { helper.loadDemoAccount(context, busyFlag) }
                }
            }
        }
    }
}
