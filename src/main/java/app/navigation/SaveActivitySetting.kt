package app.navigation

import androidx.datastore.preferences.core.MutablePreferences
import com.example.ellevel.MainActivity
import kotlin.coroutines.Continuation

/**
 * The theme DataStore edit that stores the theme mode (0 system, 1 light, 2 dark) under the
 * activity's theme_mode key. The compiled lambda's continuation slot is not used.
 */
class SaveActivitySetting(
    private val activity: MainActivity,
    private val mode: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[activity.themeModeKey] = mode
    }
}
