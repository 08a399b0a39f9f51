package app.navigation

import androidx.datastore.preferences.core.MutablePreferences
import app.ui.theme.ColorSchemeHolder
import com.example.ellevel.MainActivity
import kotlin.coroutines.Continuation

/**
 * A theme DataStore edit. The tree builds it with kind 2 only: [first] is the activity and
 * [second] the chosen colour family, stored by entry name under the activity's theme_family key
 * (the name SyncSettingsContent reads back with ColorSchemeHolder.valueOf). The compiled lambda's
 * continuation slot is not used.
 */
class PreferencesEditBlock(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[(first as MainActivity).themeFamilyKey] = (second as ColorSchemeHolder).name
    }
}
