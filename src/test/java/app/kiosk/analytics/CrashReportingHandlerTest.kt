package app.kiosk.analytics

import app.prefs.EncryptedPrefs
import app.update.DatabaseBackupManager
import com.ellevel.app.App
import java.io.File
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import room.AppDatabase

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CrashReportingHandlerTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = AppDatabase.closeAndReset()

    @Test
    fun uncaughtExceptionIsStoredAsAFatalReportThenHandedOn() {
        var handedOn: Throwable? = null
        val handler = CrashReportingHandler { _, e -> handedOn = e }
        Breadcrumbs.addBreadcrumb("test", "before the crash")
        val crash = IllegalStateException("boom")
        // The report reads the schema version from the database file as it stands: set it back to 97.
        AppDatabase.closeAndReset()
        DatabaseBackupManager.withEncryptedDatabase(app, app.getDatabasePath("ellevel_room.db")) { it!!.execSQL("PRAGMA user_version = 97") }

        handler.uncaughtException(Thread.currentThread(), crash)

        assertSame(crash, handedOn)
        val file = File(app.filesDir, "crash_reports").listFiles()!!.single()
        val report = Json.decodeFromString(CrashReportSerializer, file.readText())
        assertTrue(report.isFatal)
        assertEquals("boom", report.errorMessage)
        assertEquals(97, report.roomDbVersion)
        assertTrue(report.breadcrumbs.any { it.message == "before the crash" })
        // The install id is kept, so a second crash of this install carries the same one.
        assertEquals(
            report.deviceInstallId,
            EncryptedPrefs.openEncryptedPrefs(app, "ellevel_crash_prefs").getString("ellevel_device_install_id", null),
        )
    }
}
