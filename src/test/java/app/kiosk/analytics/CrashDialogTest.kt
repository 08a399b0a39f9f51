package app.kiosk.analytics

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.startup.InitializationProvider
import app.callbacks.LambdaDispatcher
import app.screen.AccountDatabaseHolder
import app.tasks.MaterialDeleteDialog
import app.ui4.DetailSection
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.supabase.StandInBackend

/**
 * The main screen's crash dialog, composed as MainScreenContent composes it: the start's check
 * (app.tasks.MaterialDeleteDialog 1) opens it for a report left by an earlier crash; Send
 * (LambdaDispatcher 5) closes it and sends the report with the note typed.
 */
// A sandbox of its own (as AuthGateTest): coroutines launched from a composition must run.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class, instrumentedPackages = ["app.kiosk.analytics.sandbox"])
class CrashDialogTest {

    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun startBackend() { backend = StandInBackend.start(54321) }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val crashDir get() = File(app.filesDir, "crash_reports")

    /** Android starts the app's androidx.startup provider (the Supabase session store needs it). */
    @Before fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.example.ellevel.androidx-startup")
    }

    private fun crashed(id: String) = CrashFileWriter.writeCrashReport(app, CrashReport(
        id = id, deviceInstallId = "install-1", appVersion = "1.0", appVersionCode = 6, androidVersion = "15",
        deviceModel = "robolectric", isFatal = true, stackTrace = "at x", errorMessage = "boom",
        breadcrumbs = emptyList(), timestamp = "2026-01-02T03:04:05Z", roomDbVersion = 121,
    ))

    @Test
    fun aWaitingReportOpensTheDialogAndSendCarriesTheNote() {
        crashed("crash-1")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val scope = rememberCoroutineScope()
            val context = activity.applicationContext
            val shown = remember { mutableStateOf(false) }
            val handled = remember { mutableStateOf(false) }
            LaunchedEffect(Unit, remember(context) { MaterialDeleteDialog(context, shown, handled, null, 1) })
            if (shown.value) {
                DetailSection.Show(
                    onDelete = remember { AccountDatabaseHolder(scope, shown, handled, context, 0) },
                    onDeletePlaceholder = remember { LambdaDispatcher(5, shown, handled, context, scope) },
                )
            }
        }
        repeat(10) { idle() }
        assertTrue(texts().toString(), texts().containsAll(listOf("App Crashed", "What were you doing? (optional)", "Send", "Send Without Note")))

        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("was saving an invoice"))
        idle()
        click("Send")

        val deadline = System.currentTimeMillis() + 10_000
        while (crashDir.listFiles()!!.isNotEmpty() && System.currentTimeMillis() < deadline) idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        val row = backend.rows("crash_reports").single { it["id"]!!.jsonPrimitive.content == "crash-1" }
        assertEquals("was saving an invoice", row["userNote"]!!.jsonPrimitive.content)
        assertEquals("boom", row["errorMessage"]!!.jsonPrimitive.content)
        assertEquals(0, crashDir.listFiles()!!.size)
    }

    @Test
    fun aReportThatFailsToSendIsKeptForTheNextStart() = runBlocking {
        backend.failingTables += "crash_reports"
        try {
            crashed("crash-2")
            val shown = mutableStateOf(true)
            val scope = CoroutineScope(Dispatchers.IO)
            LambdaDispatcher(5, shown, mutableStateOf(false), app, scope).invoke("offline")
            // The send has run, and failed, once the work it launched is done.
            scope.coroutineContext[Job]!!.children.forEach { it.join() }
            assertEquals(1, crashDir.listFiles()!!.size)
        } finally {
            backend.failingTables -= "crash_reports"
        }
    }

    // Sends the state writes to the composition and runs the frames and callbacks that follow.
    private fun idle() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }

    // The dialog draws in a window of its own.
    private fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        val window = ShadowDialog.getLatestDialog()?.window ?: return out
        walk(root(window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun texts() = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun click(text: String) {
        val label = nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        generateSequence(label) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun root(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) root(view.getChildAt(i))?.let { return it }
        return null
    }
}
