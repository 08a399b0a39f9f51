package app.kiosk.analytics

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.startup.InitializationProvider
import app.callbacks.LambdaDispatcher
import app.tasks.MaterialDeleteDialog
import java.io.File
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import org.robolectric.annotation.Config
import com.example.ellevel.BuildConfig
import standin.supabase.StandInBackend

/**
 * The main screen's crash dialog, through the pieces MainScreenContent joins: the start's check
 * (app.tasks.MaterialDeleteDialog 1) opens it for a report left by an earlier crash, and Send
 * (LambdaDispatcher 5) closes it and sends the report with the note typed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashDialogTest {

    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun startBackend() { backend = StandInBackend.start(URI(BuildConfig.SUPABASE_URL).port) }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    private val app = RuntimeEnvironment.getApplication()

    /** Android starts the app's androidx.startup provider (the Supabase session store needs it). */
    @Before fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.example.ellevel.androidx-startup")
    }
    private val crashDir get() = File(app.filesDir, "crash_reports")

    private fun crashed(id: String) = CrashFileWriter.writeCrashReport(app, CrashReport(
        id = id, deviceInstallId = "install-1", appVersion = "1.0", appVersionCode = 6, androidVersion = "15",
        deviceModel = "robolectric", isFatal = true, stackTrace = "at x", errorMessage = "boom",
        breadcrumbs = emptyList(), timestamp = "2026-01-02T03:04:05Z", roomDbVersion = 121,
    ))

    private suspend fun startAndSend(note: String) {
        val shown = mutableStateOf(false)
        val handled = mutableStateOf(false)
        MaterialDeleteDialog(app, shown, handled, null, 1).invoke(CoroutineScope(Dispatchers.Unconfined))
        assertTrue("dialog opens for a waiting report", shown.value)
        LambdaDispatcher(5, shown, handled, app, CoroutineScope(Dispatchers.IO)).invoke(note)
        assertFalse(shown.value)
        assertTrue(handled.value)
    }

    @Test
    fun sendCarriesTheNoteAndClearsTheReport() = runBlocking {
        crashed("crash-1")
        startAndSend("was saving an invoice")

        withTimeout(5_000) { while (crashDir.listFiles()!!.isNotEmpty()) delay(50) }
        val row = backend.rows("crash_reports").single { it["id"]!!.jsonPrimitive.content == "crash-1" }
        assertEquals("was saving an invoice", row["userNote"]!!.jsonPrimitive.content)
        assertEquals("boom", row["errorMessage"]!!.jsonPrimitive.content)
    }

    @Test
    fun aReportThatFailsToSendIsKeptForTheNextStart() = runBlocking {
        backend.failingTables += "crash_reports"
        try {
            crashed("crash-2")
            startAndSend("offline")
            delay(1_000)
            assertEquals(1, crashDir.listFiles()!!.size)
        } finally {
            backend.failingTables -= "crash_reports"
        }
    }
}
