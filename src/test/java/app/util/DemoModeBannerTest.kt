package app.util

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.Snapshot
import java.time.Duration
import app.help.DatabaseFlags
import org.junit.After
import org.junit.Assert.assertEquals
import com.example.ellevel.Launcher
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DemoModeBannerTest {

    @After
    fun leaveDemoMode() {
        DatabaseFlags.resetFlagValue.value = false
        DatabaseFlags.inviteFlagValue.value = false
    }

    // Shown and hidden from the start in SignedInShellTest; here the invite's link, which nothing in
    // the build turns on yet, and its tap.
    @Test
    fun inviteLinkSelectsTheRouteTab() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val selected = mutableListOf<String>()
        DatabaseFlags.resetFlagValue.value = true
        DatabaseFlags.inviteFlagValue.value = true
        activity.setContent {
            DemoModeBanner.DemoModeBanner("job/42", { tab: Any? -> selected += tab as String }, currentComposer, 0)
        }
        idle()
        assertEquals(listOf("DEMO MODE. Exploring with sample data", "Go to your Customers \u2192"), Launcher.texts(activity))
        Launcher.click(activity, "Go to your Customers \u2192")
        idle()
        assertEquals(listOf("customers"), selected)
    }

    // Sends the state writes to the composition and runs the frames that follow.
    private fun idle() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
