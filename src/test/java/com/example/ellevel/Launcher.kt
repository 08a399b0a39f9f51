package com.example.ellevel

import standin.keystore.AndroidKeyStoreStandIn
import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.FileProvider
import androidx.startup.InitializationProvider
import app.supabase.SupabaseProvider
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.Email
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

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

    /**
     * Infinite animations end at once, as under Compose's own test rule. A pop-up (a menu, a dropdown)
     * asks for a frame on every frame to follow its anchor, and Robolectric runs a requested frame at
     * once: the main looper would never be idle and [settle] would never end.
     */
    private object NoInfiniteAnimations : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException("no infinite animations in tests")
    }

    /** [intent], when given, is the launching intent, as a tapped link delivers it. */
    @OptIn(InternalComposeUiApi::class)
    fun launch(activityClass: Class<out Activity>, intent: Intent? = null): Activity {
        rearmComposeDispatcher()
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(NoInfiniteAnimations) }
        AndroidKeyStoreStandIn.install()
        // FileProvider keeps the first test's folders in a static cache; each test has its own data folder.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.example.ellevel.androidx-startup")
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        settle()
        return activity
    }

    /**
     * Signs a new user up at the stand-in backend (which the test has started; sign-up signs in) and
     * launches MainActivity; returns once the signed-in shell shows its bottom bar.
     */
    fun launchSignedIn(mail: String = "u${UUID.randomUUID()}@example.com", password: String = "secret-123"): Activity {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.example.ellevel.androidx-startup")
        runBlocking { SupabaseProvider.client.auth.signUpWith(Email) { email = mail; this.password = password } }
        val activity = launch(MainActivity::class.java)
        check(waitUntil { texts(activity).containsAll(listOf("Home", "Settings")) }) { screenText(activity) }
        return activity
    }

    /**
     * Lets the program run until [done] holds, for at most about thirty seconds of real time (a loaded
     * machine takes longer over the stand-in's round trips and the database); returns whether it held.
     */
    fun waitUntil(done: () -> Boolean): Boolean {
        val end = System.nanoTime() + 30_000_000_000L
        while (System.nanoTime() < end) { if (done()) return true; settle(4) }
        return done()
    }

    /** Lets the main looper, Compose's frames and the start's background work run for a while. */
    fun settle(rounds: Int = 40) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // A frame's measure and layout, as Compose's own test rule runs them: Robolectric draws no frames.
            WindowManagerGlobal.getInstance().windowViews.flatMap(::roots).forEach { it.measureAndLayoutForTest() }
            Thread.sleep(25)
        }
    }

    /** The current screen as its semantics tree: texts, [field contents], (descriptions), * for clickable. */
    fun screenText(activity: Activity): String {
        val out = StringBuilder()
        windows(activity).flatMap(::roots).forEach { append(it.semanticsOwner.rootSemanticsNode, 0, out) }
        return out.toString()
    }

    /** Every node of the current screen's unmerged semantics tree. */
    fun nodes(activity: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { out += node; node.children.forEach(::walk) }
        windows(activity).flatMap(::roots).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /** The texts of the current screen, in the order of its semantics tree. */
    fun texts(activity: Activity): List<String> =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Taps the nearest clickable node around the first one showing [text]. A disabled control can't be
     * tapped: once the screen has redrawn (as it does before a user's next tap, after typing, say) and
     * it is still disabled, this fails. A menu (dropdown) opens by a tap on its field's label and shows
     * its items in a pop-up, whose texts [texts] and [click] reach as the screen's.
     */
    fun click(activity: Activity, text: String) {
        fun control(): SemanticsNode {
            val label = nodes(activity).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            return generateSequence(label) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        }
        fun enabled(node: SemanticsNode) = !node.config.contains(SemanticsProperties.Disabled)
        val control = control().takeIf(::enabled) ?: run { settle(2); control() }
        check(enabled(control)) { "\"$text\" is disabled:\n" + screenText(activity) }
        control.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Long-presses [node] and drags it onto [onto], as a finger does: touch events go to the window's
     * Compose view; the finger rests there for the long-press time (which Compose times on a coroutine
     * delay, in real time), moves in steps and lifts over [onto].
     */
    fun drag(activity: Activity, node: SemanticsNode, onto: SemanticsNode) {
        fun holds(n: SemanticsNode): Boolean = n.id == node.id || n.children.any(::holds)
        val view = windows(activity).flatMap(::roots).first { holds(it.semanticsOwner.unmergedRootSemanticsNode) }.view
        val from = node.boundsInRoot.center
        val to = onto.boundsInRoot.center
        val downTime = SystemClock.uptimeMillis()
        fun send(action: Int, at: Offset) {
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, at.x, at.y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, from)
        val pressed = System.nanoTime()
        while (System.nanoTime() - pressed < (ViewConfiguration.getLongPressTimeout() + 300) * 1_000_000L) settle(1)
        for (step in 1..10) {
            send(MotionEvent.ACTION_MOVE, from + (to - from) * (step / 10f))
            settle(1)
        }
        send(MotionEvent.ACTION_UP, to)
        settle()
    }

    /**
     * The first object of [type] that the activity's compositions hold (a remembered value, a composable's
     * argument), read from their slot tables and their subcompositions': how a test reaches what the program
     * keeps only in its composition, such as the shell's NavHostController.
     */
    fun <T> held(activity: Activity, type: Class<T>): T? {
        fun field(of: Any, name: String): Any? = generateSequence<Class<*>>(of.javaClass) { it.superclass }
            .firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == name } }.apply { isAccessible = true }.get(of)
        fun search(composer: Any): T? {
            val table = field(composer, "slotTable")!!
            val slots = (field(table, "slots") as Array<*>).take(field(table, "slotsSize") as Int).filterNotNull()
                .map { if (it.javaClass.simpleName == "RememberObserverHolder") field(it, "wrapped")!! else it }
            slots.firstOrNull(type::isInstance)?.let { return type.cast(it) }
            return slots.filter { it.javaClass.simpleName == "CompositionContextHolder" }
                .flatMap { field(field(it, "ref")!!, "composers") as Set<*> }.firstNotNullOfOrNull { search(it!!) }
        }
        return windows(activity).flatMap(::roots).firstNotNullOfOrNull { root ->
            (root.view.parent as? AbstractComposeView)?.let { search(field(field(field(it, "composition")!!, "original")!!, "composer")!!) }
        }
    }

    /** Types [value] into the text field labelled [label] (its label is a descendant of the field's node). */
    fun type(activity: Activity, label: String, value: String) {
        fun shows(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true || node.children.any(::shows)
        val field = nodes(activity).first { it.config.contains(SemanticsActions.SetText) && shows(it) }
        field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(value))
    }

    /**
     * Robolectric empties the main looper and the Choreographer's queue after each test. Compose's main
     * dispatcher (a static of this sandbox) may still think its callback is posted there and then never
     * runs a coroutine again, so a later test's screen would wait for ever: post the callback anew.
     */
    private fun rearmComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        val callback = field("dispatchCallback").get(dispatcher)
        synchronized(field("lock").get(dispatcher)!!) {
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, true)
            field("scheduledFrameDispatch").setBoolean(dispatcher, true)
        }
        (field("handler").get(dispatcher) as Handler).post(callback as Runnable)
        dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
    }

    /** The activity's windows, its dialogs' and pop-ups' after its own. */
    private fun windows(activity: Activity): List<View> = WindowManagerGlobal.getInstance().windowViews
        .filter { view -> generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } === activity }
        .ifEmpty { listOf(activity.window.decorView) }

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
