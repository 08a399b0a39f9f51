/*
 * Acts as a one-argument callback that starts a preference write for one key on the given scope.
 * Kind 0 writes a boolean through PreferenceWriteJob kind 0, kind 1 writes a Float, and any other
 * kind writes a boolean through PreferenceWriteJob kind 1. invoke returns at once, and the write
 * then runs in its own coroutine.
 */
package app.backup2

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import app.preferencejobs.FloatPreferenceWriteJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ToggleLauncher(
    val scope: CoroutineScope,
    val context: Context,
    val store: Preferences.Key<*>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val enabled = value as Boolean
                scope.launch { PreferenceWriteJob(context, store, enabled, 0).run() }
            }
            1 -> {
                // Kind 1 requires a Float value; if a Boolean is passed, this line throws
                // ClassCastException before anything is launched.
                val amount = value as Float
                scope.launch(block = FloatPreferenceWriteJob(context, store, amount, null))
            }
            else -> {
                val enabled = value as Boolean
                scope.launch { PreferenceWriteJob(context, store, enabled, 1).run() }
            }
        }
    }
}
