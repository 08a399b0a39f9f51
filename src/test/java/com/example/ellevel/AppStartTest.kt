package com.example.ellevel

import android.app.NotificationManager
import android.database.sqlite.SQLiteDatabase
import androidx.datastore.preferences.core.edit
import app.kiosk.analytics.CrashReportingHandler
import app.navigation.DatabaseBackupCoroutine
import app.preferences.AppPreferences
import app.update.UpdatePrefs
import com.ellevel.app.App
import common.ContextHolder
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication() as App

    @After
    fun tearDown() = AppDatabase.closeAndReset()

    /**
     * The start's legacy-send sweep runs on the IO pool and opens the database; it must be done
     * before a test moves the database files, or it opens them again in between.
     */
    private fun awaitStartSweep() = Thread.sleep(1000)

    /** What App.onCreate leaves behind on a fresh install, before any screen opens. */
    @Test
    fun freshStartSetsUpTheProcessAndRecordsTheVersion() {
        assertSame(app.applicationContext, ContextHolder.context)
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashReportingHandler)
        assertFalse(App.migrationFailed)
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        assertNotNull(notifications.getNotificationChannel("time_clock"))
        assertNotNull(notifications.getNotificationChannel("break_alarm"))
        assertTrue(app.getSharedPreferences("bw_send_guard", 0).contains("legacyCutoffAt"))
        runBlocking {
            assertEquals(6, UpdatePrefs.readLastRunVersionCode(app))
            // Nothing was installed before, so no upgrade is flagged.
            assertFalse(UpdatePrefs.readJustUpgraded(app))
        }
    }

    /** A restore that stopped between its two renames is finished by the next start, before the database opens. */
    @Test
    fun nextStartCompletesAnInterruptedRestore() {
        val live = app.getDatabasePath("ellevel_room.db")
        val dir = live.parentFile!!
        awaitStartSweep()
        AppDatabase.closeAndReset()
        // The restore wrote its copy and set the live file aside, then the process ended.
        live.copyTo(File(dir, "ellevel_restore.db"))
        assertTrue(live.renameTo(File(dir, "ellevel_room.db.superseded")))

        app.onCreate()

        assertFalse(App.migrationFailed)
        assertTrue(live.exists())
        assertFalse(File(dir, "ellevel_restore.db").exists())
        // Once the restored file has opened, the set-aside one is discarded.
        assertFalse(File(dir, "ellevel_room.db.superseded").exists())
    }

    /** A file at an older schema is copied aside before the start migrates it. */
    @Test
    fun startSnapshotsAnOlderDatabaseBeforeMigratingIt() {
        val live = app.getDatabasePath("ellevel_room.db")
        awaitStartSweep()
        AppDatabase.closeAndReset()
        live.delete()
        SQLiteDatabase.openOrCreateDatabase(live, null).use { old ->
            javaClass.getResourceAsStream("/room/schema70.sql")!!.bufferedReader().readText()
                .split(";\n").filter { it.isNotBlank() }.forEach { old.execSQL(it) }
            old.version = 70
        }

        app.onCreate()

        assertFalse(App.migrationFailed)
        val snapshot = File(app.filesDir, "db_backups/pre_migration_70.db")
        assertTrue(snapshot.length() > 0)
        SQLiteDatabase.openDatabase(snapshot.path, null, SQLiteDatabase.OPEN_READONLY).use { assertEquals(70, it.version) }
        assertEquals(121, AppDatabase.get(app).openHelper.readableDatabase.version)
    }

    /** The version bookkeeping that the start runs: an older recorded version flags the upgrade once. */
    @Test
    fun olderRecordedVersionFlagsTheUpgradeOnce() = runBlocking {
        AppPreferences.getAppDataStore(app).edit { it[UpdatePrefs.lastRunVersionCodeKey] = 5 }
        DatabaseBackupCoroutine(app).run()
        assertTrue(UpdatePrefs.readJustUpgraded(app))
        assertEquals(6, UpdatePrefs.readLastRunVersionCode(app))

        AppPreferences.getAppDataStore(app).edit { it[UpdatePrefs.justUpgradedKey] = false }
        DatabaseBackupCoroutine(app).run()
        assertFalse(UpdatePrefs.readJustUpgraded(app))
    }
}
