package app.screen

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import com.example.ellevel.Launcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The sync-status line (SyncSettingsContent's second kind): demo first, then crew, then the sync switch. */
@RunWith(RobolectricTestRunner::class)
class SyncStatusTextTest {

    private fun shown(isDemo: Boolean, isCrew: Boolean, syncOn: Boolean): String {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val status = SyncSettingsContent(isDemo, isCrew, mutableStateOf(syncOn))
        activity.setContent { status.invoke(currentComposer, 0) }
        Launcher.settle(4)
        return Launcher.screenText(activity).trim()
    }

    @Test
    fun statusTextFollowsDemoCrewAndTheSyncSwitch() {
        assertEquals("Disabled in demo mode", shown(isDemo = true, isCrew = true, syncOn = true))
        assertEquals("Sync is always enabled for crew members", shown(isDemo = false, isCrew = true, syncOn = false))
        assertEquals(
            "Your data is backed up to the cloud and stays in step across your devices",
            shown(isDemo = false, isCrew = false, syncOn = true),
        )
        assertTrue(shown(isDemo = false, isCrew = false, syncOn = false).startsWith("Your business data stays on this device."))
    }
}
