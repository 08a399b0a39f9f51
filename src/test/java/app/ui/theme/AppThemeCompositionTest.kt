package app.ui.theme

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import app.util.ThemeComponents
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppThemeCompositionTest {

    @Test
    fun appThemeDrawsCompiledContentInTheChosenFamilyAndMode() {
        for ((dark, expected) in listOf(false to Color(0xFF1F6B3E), true to Color(0xFF8EDFAE))) {
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            var primary = Color.Unspecified
            val content: @Composable () -> Unit = {
                // The first commit's compiled-form label, run on the composer it is handed.
                ThemePreview.INSTANCE.invoke(currentComposer, 0)
                primary = MaterialTheme.colorScheme.primary
            }
            activity.setContent {
                ThemeComponents.AppTheme(dark, ColorSchemeHolder.Forest, composableLambdaInstance(1, true, content), currentComposer, 0)
            }
            settle()
            assertEquals(listOf("Theme"), texts(activity))
            assertEquals(expected, primary)
        }
    }

    // Runs the frames that follow setContent.
    private fun settle() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun texts(activity: ComponentActivity): List<String> {
        val root = findRoot(activity.window.decorView) ?: error("no Compose view")
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun findRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }
}
