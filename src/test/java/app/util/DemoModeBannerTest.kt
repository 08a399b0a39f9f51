package app.util

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.Snapshot
import java.time.Duration
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.help.DatabaseFlags
import org.junit.After
import org.junit.Assert.assertEquals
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
        assertEquals(listOf("DEMO MODE. Exploring with sample data", "Go to your Customers \u2192"), texts(activity))
        click(activity, "Go to your Customers \u2192")
        assertEquals(listOf("customers"), selected)
    }

    // Sends the state writes to the composition and runs the frames that follow.
    private fun idle() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        walk(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun texts(activity: ComponentActivity) =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    // The link's click sits on the box around its text.
    private fun click(activity: ComponentActivity, text: String) {
        val all = nodes(activity)
        val box = all.first { node -> node.children.any { child -> child.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true } || node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        generateSequence(box) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun root(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) root(view.getChildAt(i))?.let { return it }
        return null
    }
}
