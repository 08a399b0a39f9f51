package app.main

import android.app.Application
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.InitializationProvider
import app.ui.theme.ColorSchemeHolder
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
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
        // The bottom bar shows the account's default buttons once BottomBarRepository has seeded them.
        val deadline = System.currentTimeMillis() + 10_000
        while (!texts().containsAll(listOf("Home", "Customers", "Settings")) && System.currentTimeMillis() < deadline) idle()
        assertTrue(texts().toString(), texts().containsAll(listOf("Home", "Customers", "Settings")))
        click("Navigate up")
        val drawer = texts()
        assertTrue(drawer.toString(), drawer.containsAll(listOf("Customers", "Log out")))

        click("Log out")
        assertEquals(1, logouts)
    }

    private fun showShell(onLogout: () -> Unit): ComponentActivity {
        // Compose's main-thread dispatcher outlives the tests of this sandbox, and Robolectric drops
        // the frame callback an earlier test left it waiting on: post it again, or no frame, and so
        // no recomposition showing the bar's rows, ever reaches this composition.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(main)
        Choreographer.getInstance().postFrameCallback(callback as Choreographer.FrameCallback)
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
