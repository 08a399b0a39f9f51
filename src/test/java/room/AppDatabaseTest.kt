/*
 * Robolectric tests of AppDatabase's process-wide instance, covering a fresh install at schema
 * 121, the demo flag switching files, and migration of a hand-built version-70 file. Each test
 * gets its database from AppDatabase.get. The @After hook calls closeAndReset, so the next get
 * builds a new instance instead of handing back a closed one. The migration test must write its
 * old file before the first get, because get opens whatever file is already at that path.
 */
package room

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.compose.runtime.MutableState
import app.help.DatabaseFlags
import com.ellevel.app.App
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A plain Application keeps App.onCreate out of most tests; only the fresh-install test overrides
 * this with App.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Closing and resetting after every test stops a database opened in one test from being
     * returned by get in the next.
     */
    @After
    fun tearDown() = AppDatabase.closeAndReset()

    /** Through the manifest's application: App.onCreate probes the fresh file before the test reads it. */
    @Test
    @Config(application = App::class)
    fun freshInstallCreatesProductionFileAtSchema121() {
        assertTrue(context is App)
        assertFalse(App.migrationFailed)
        // App.onCreate ran before this line, so the instance get returns here may be the one its
        // probe built.
        val db = AppDatabase.get(context)
        // Reading writableDatabase forces Room to open the file, which creates or migrates it
        // before the version is read.
        assertEquals(121, db.openHelper.writableDatabase.version)
        assertTrue(context.getDatabasePath("ellevel_room.db").exists())
        // Room validates the schema only after migrations; a fresh file must hold all 75 tables.
        val tables = db.openHelper.readableDatabase.query(
            "SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'room_master_table') AND name NOT LIKE 'sqlite_%'",
        )
        // moveToFirst must come before getInt, and use closes the cursor even if the assertion
        // fails.
        tables.use { it.moveToFirst(); assertEquals(75, it.getInt(0)) }

        // After closeAndReset the old instance reports closed, and get returns a different object.
        AppDatabase.closeAndReset()
        assertFalse(db.isOpen)
        assertNotSame(db, AppDatabase.get(context))
    }

    @Test
    fun demoFlagSwitchesToTheDemoFile() {
        // The production instance is opened first so the test can show that the flag changes which
        // instance get returns.
        val production = AppDatabase.get(context)
        // DatabaseFlags is Java: its raw MutableState reads in Kotlin as MutableState<*>.
        @Suppress("UNCHECKED_CAST")
        val resetFlag = DatabaseFlags.resetFlagValue as MutableState<Any?>
        // With the flag set, get returns a database backed by demo.db.
        resetFlag.value = true
        try {
            val demo = AppDatabase.get(context)
            assertNotSame(production, demo)
            assertEquals(121, demo.openHelper.writableDatabase.version)
            assertTrue(context.getDatabasePath("demo.db").exists())
        } finally {
            // The reset sits in finally so that a failed assertion cannot leave later tests on the
            // demo file.
            resetFlag.value = false
        }
    }

    @Test
    fun fileAtVersion70MigratesTo121AndKeepsItsRows() {
        // The same file name as production, so the later get opens this pre-built file instead of
        // creating one.
        val file = context.getDatabasePath("ellevel_room.db")
        // openOrCreateDatabase needs the databases directory to exist, and a new sandbox may not
        // have it.
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            javaClass.getResourceAsStream("/room/schema70.sql")!!.bufferedReader().readText()
                .split(";\n").filter { it.isNotBlank() }.forEach { old.execSQL(it) }
            old.execSQL(
                "INSERT INTO customers (id, accountId, name, createdAt, updatedAt) VALUES (?, ?, ?, ?, ?)",
                arrayOf("c1", "acct", "Ada", "2026-01-01T00:00:00Z", "2026-01-01T00:00:00Z"),
            )
            old.execSQL(
                "INSERT INTO jobs (id, accountId, customerId, jobName, createdAt, updatedAt) VALUES (?, ?, ?, ?, ?, ?)",
                arrayOf("j1", "acct", "c1", "Kitchen", "2026-01-01T00:00:00Z", "2026-01-01T00:00:00Z"),
            )
            // Version 70 makes Room run every migration from 70 up to 121 on open; use closes this
            // handle before Room opens the file.
            old.version = 70
        }

        val db = AppDatabase.get(context)
        assertEquals(121, db.openHelper.writableDatabase.version)
        runBlocking {
            assertEquals("Kitchen", db.jobDao().getByIdScoped("acct", "j1")?.jobName)
            // Rows added by 70 -> 71 ... 121 columns read back with their defaults.
            assertEquals(null, db.jobDao().getByIdScoped("acct", "j1")?.lastModifiedByRole)
            // MIGRATION_96_97 seeds the six system time clock categories.
            assertEquals(6, db.timeClockCategoryDao().listActiveOnce("").size)
        }
    }
}
