package app.preferences

import android.app.Application
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPreferencesTest {
    @Test
    fun pullCursorsAreKeptPerAccountInTheAppDataStore() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        context.appDataStore.edit {
            it[accountLastPulledAtKey("acct-1")] = "2026-01-01T00:00:00Z"
            it[lastPulledAtKey] = "2025-12-31T00:00:00Z"
        }
        val prefs = context.appDataStore.data.first()
        assertEquals("2026-01-01T00:00:00Z", prefs[accountLastPulledAtKey("acct-1")])
        assertNull(prefs[accountLastPulledAtKey("acct-2")])
        assertEquals("2025-12-31T00:00:00Z", prefs[lastPulledAtKey])
    }
}
