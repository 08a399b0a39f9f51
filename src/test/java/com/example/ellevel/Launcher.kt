package com.example.ellevel

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.InitializationProvider
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Runs the program as Android runs it. Robolectric has created App from the manifest before a
 * test starts; [launch] starts the manifest's startup provider (WorkManager's initializer) and
 * launches the launcher activity, MainActivity; [screenText] reads back what Compose shows.
 */
object Launcher {

    const val MAIN_ACTIVITY = "com.example.ellevel.MainActivity"

    /**
     * The launcher activity, or null while MainActivity is not in the build (it comes in with
     * app.screen.SyncSettingsContent and the main screen it shows).
     */
    @Suppress("UNCHECKED_CAST")
    fun mainActivityClass(): Class<out Activity>? = try {
        Class.forName(MAIN_ACTIVITY, false, Launcher::class.java.classLoader) as Class<out Activity>
    } catch (e: ClassNotFoundException) {
        null
    }

    /** [intent], when given, is the launching intent, as a tapped link delivers it. */
    fun launch(activityClass: Class<out Activity>, intent: Intent? = null): Activity {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.example.ellevel.androidx-startup")
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        settle()
        return activity
    }

    /** Lets the main looper, Compose's frames and the start's background work run for a while. */
    fun settle(rounds: Int = 40) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(25)
        }
    }

    /** The current screen as its semantics tree: texts, [field contents], (descriptions), * for clickable. */
    fun screenText(activity: Activity): String {
        val out = StringBuilder()
        roots(activity.window.decorView).forEach { append(it.semanticsOwner.rootSemanticsNode, 0, out) }
        return out.toString()
    }

    /** Every node of the current screen's unmerged semantics tree. */
    fun nodes(activity: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { out += node; node.children.forEach(::walk) }
        roots(activity.window.decorView).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /** The texts of the current screen, in the order of its semantics tree. */
    fun texts(activity: Activity): List<String> =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the nearest clickable node around the first one showing [text]. */
    fun click(activity: Activity, text: String) {
        val label = nodes(activity).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        generateSequence(label) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun append(node: SemanticsNode, depth: Int, out: StringBuilder) {
        val config = node.config
        val parts = listOfNotNull(
            config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
            config.getOrNull(SemanticsProperties.EditableText)?.let { "[$it]" },
            config.getOrNull(SemanticsProperties.ContentDescription)?.let { "(${it.joinToString(" ")})" },
            "*".takeIf { config.contains(SemanticsActions.OnClick) },
        )
        if (parts.isNotEmpty()) out.append("  ".repeat(depth)).append(parts.joinToString(" ")).append('\n')
        node.children.forEach { append(it, if (parts.isNotEmpty()) depth + 1 else depth, out) }
    }
}
