package app.kiosk.analytics

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.startup.InitializationProvider
import app.callbacks.LambdaDispatcher
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.supabase.StandInBackend

/**
 * The main screen's crash dialog's Send (LambdaDispatcher 5) when the report can't reach the server:
 * it is kept for the next start. (The dialog and a sent report run from the start in HelpStartTest.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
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
}
