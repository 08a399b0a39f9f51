package app.update

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

/** A DataStore edit that records the version code this run of the app is at. */
class UpdateStateCollector(
    private val versionCode: Int,
    private val completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[UpdatePrefs.lastRunVersionCodeKey] = versionCode
    }
}
