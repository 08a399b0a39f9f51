/*
 * Writes one boolean preference to the app DataStore. run suspends until the edit commits, and
 * SyncRunnerLambda makes the change, in mode 0 for kind 0 and mode 1 for any other kind.
 */
package app.backup2

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.preferences.AppPreferences

class PreferenceWriteJob(
    val context: Context,
    val store: Preferences.Key<*>,
    val enabled: Boolean,
    val kind: Int,
) {
    suspend fun run() {
        val handle = AppPreferences.getAppDataStore(context)
        handle.edit(SyncRunnerLambda(store, enabled, null, if (kind == 0) 0 else 1) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
    }
}
