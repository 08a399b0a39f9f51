/*
 * Wraps one data-store edit as a suspend callable that hands the app data store and a
 * ToggleVisibilitySuspend to ChannelRunner.edit.
 */
package app.timeclock.ui

import android.content.Context
import androidx.compose.runtime.State
import app.persistent.PreferenceKey
import app.preferences.AppPreferences
import app.util.ChannelRunner
import kotlinx.coroutines.CoroutineScope

class CacheLoadLambda(
    private val context: Context,
    private val cache: PreferenceKey,
    private val state: State<Boolean>,
    // Picks which transform ToggleVisibilitySuspend applies to the data store.
    private val variant: Int,
) {
    /**
     * Each call builds a new ToggleVisibilitySuspend from the stored key, state and variant.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        ChannelRunner.edit(
            AppPreferences.getAppDataStore2(context),
            ToggleVisibilitySuspend(cache, state, null, variant),
        )
    }
}
