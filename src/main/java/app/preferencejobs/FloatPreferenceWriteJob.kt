package app.preferencejobs

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.preferences.AppPreferences
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stores [amount] under the float key [store] in the app's DataStore (ToggleLauncher's float kind:
 * the drawer handle's position slider and its reset).
 */
class FloatPreferenceWriteJob(
    private val context: Context,
    private val store: Preferences.Key<*>,
    private val amount: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        AppPreferences.getAppDataStore(context).edit { it[store as Preferences.Key<Float>] = amount }
    }
}
