package app.main

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.InitializationProvider
import app.ui.theme.ColorSchemeHolder
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.supabase.StandInBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignedInShellTest {
    companion object {
        private lateinit var backend: StandInBackend
        @BeforeClass @JvmStatic fun startBackend() { backend = StandInBackend.start(54321) }
        @AfterClass @JvmStatic fun stopBackend() { backend.stop() }
    }

    @Test
    fun signedInShellOpensTheDrawerAndLogsOut() {
        var logouts = 0
        showShell { logouts++ }
        click("Navigate up")
        val drawer = texts()
        assertTrue(drawer.toString(), drawer.containsAll(listOf("Customers", "Log out")))

        click("Log out")
        assertEquals(1, logouts)
    }

    private fun showShell(onLogout: () -> Unit): ComponentActivity {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.example.ellevel.androidx-startup")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MaterialTheme {
                RoutePattern.Screen("u1", "u1", 0, {}, ColorSchemeHolder.Blueprint, {}, onLogout)
            }
        }
        idle()
        return activity
    }

    private fun idle() {
        repeat(5) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    // Every window's Compose content: the activity's and a dialog's.
    private fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { out += node; node.children.forEach(::walk) }
        WindowManagerGlobal.getInstance().windowViews.mapNotNull(::root).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    private fun texts() = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    private fun click(label: String) {
        val node = nodes().first { node ->
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true ||
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
        }
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun root(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) root(view.getChildAt(i))?.let { return it }
        return null
    }
}
