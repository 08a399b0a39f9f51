package app.update

import androidx.compose.runtime.withFrameNanos
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** Stores [value] under [UpdatePrefs.lastRunVersionCodeKey]. */
suspend fun DataStore<Preferences>.saveIntValue(value: Int) {
    // edit applies the change as one atomic read-modify-write.
    edit { prefs -> prefs[UpdatePrefs.lastRunVersionCodeKey] = value }
}

/** Waits for frame after frame until this scope is no longer active. */
suspend fun CoroutineScope.awaitFramesWhileActive() {
    // Suspends once per frame. withFrameNanos needs a MonotonicFrameClock in the coroutine
    // context.
    while (this.coroutineContext.isActive) {
        withFrameNanos { }
    }
}
