package com.ellevel.app

import app.navigation4.NavAndDbActions
import android.app.Application
import android.content.Context
import android.util.Log
import common.ContextHolder
import app.kiosk.analytics.Breadcrumbs
import app.kiosk.analytics.CrashReportingHandler
import app.update.DatabaseBackupManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import notifications.ClockNotifications
import app.prefs.EncryptedPrefs
import app.backup.DatabaseRestorer
import room.AppDatabase
import room.email.LegacySendGuard
import app.navigation.DatabaseBackupCoroutine
import app.autofill.SuspendWorker
import java.io.File

class App : Application() {

    /**
     * Both flags are written only during onCreate and are never cleared afterwards. needsDowngrade
     * means something only when migrationFailed is true.
     */
    companion object {
        /** True when the startup migration probe failed. */
        @JvmField
        var migrationFailed: Boolean = false

        /** True when the failure is a downgrade (installed app is older than the on-disk DB schema). */
        @JvmField
        var needsDowngrade: Boolean = false

        /** Application-scoped context. */
        @JvmField
        var appContext: Context? = null
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        // Application-scoped context holder for code without access to an Android Context.
        ContextHolder.context = applicationContext
        // Install the global crash-reporting handler BEFORE any code that could throw
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(CrashReportingHandler(defaultHandler))
        // Leave a breadcrumb marking the cold start.
        Breadcrumbs.addBreadcrumb("lifecycle", "Application.onCreate cold start")
        // Initialise the preference files up front on the main thread
        EncryptedPrefs.warmUp(this, "bw_session")
        EncryptedPrefs.warmUp(this, "bw_prefs")
        EncryptedPrefs.warmUp(this, "ellevel_crash_prefs")
        ClockNotifications.createChannels(this)
        // Restore completion: if a restore was interrupted between its two renames, finish it.
        val databaseDir = getDatabasePath("ellevel_room.db").parentFile
        // Together these checks mean the live file was already renamed to .superseded but the
        // restored copy was not yet moved into place. This runs before anything opens the
        // database.
        if (databaseDir != null && !File(databaseDir, "ellevel_room.db").exists()
            && File(databaseDir, "ellevel_restore.db").exists()
            && File(databaseDir, "ellevel_room.db.superseded").exists()
        ) {
            Log.w("RecoveryRestore", "A restore was interrupted between renames. Completing it.")
            DatabaseRestorer.completeInterruptedRestore(databaseDir)
        }
        // Pre-migration snapshot: if the on-disk DB is at an older schema than
        // this binary's version, take a snapshot BEFORE AppDatabase.get()
        // runs any migration.
        val preMigrationDbPath = getDatabasePath("ellevel_room.db")
        val snapshotsDir = File(filesDir, "db_backups")
        val preMigrationBackupCreated = try {
            if (preMigrationDbPath.exists()) {
                val snapshotSchemaVersion: Int? = DatabaseBackupManager.withEncryptedDatabase(
                    this, preMigrationDbPath, NavAndDbActions(7)
                ) as Int?
                if (snapshotSchemaVersion == null) {
                    Log.w("DatabaseBackupManager", "Could not read user_version; skipping pre-migration snapshot")
                    false
                } else if (snapshotSchemaVersion <= 0 || snapshotSchemaVersion >= 121) {
                    false
                } else {
                    Log.d("DatabaseBackupManager", "Schema $snapshotSchemaVersion -> 121; taking pre-migration snapshot")
                    val created = DatabaseBackupManager.createPreMigrationBackup(
                        this, preMigrationDbPath, snapshotSchemaVersion, snapshotsDir
                    )
                    if (created) {
                        // Old snapshots are pruned only after a new one exists, so a failed write
                        // never costs older copies.
                        DatabaseBackupManager.pruneOldSnapshots(this)
                        Log.d("DatabaseBackupManager", "Pre-migration snapshot written for schema $snapshotSchemaVersion")
                    }
                    created
                }
            } else {
                false
            }
        } catch (e: Throwable) {
            Log.e("DatabaseBackupManager", "Pre-migration snapshot failed: ${e.message}", e)
            false
        }
        if (preMigrationBackupCreated) {
            Breadcrumbs.addBreadcrumb("update", "Pre-migration DB snapshot created")
        }
        // Version bookkeeping runs before the database is first opened.
        try {
            // This blocks the main thread until bookkeeping finishes, so it completes before the
            // probe opens the database. Failures are only logged.
            runBlocking { DatabaseBackupCoroutine(this@App).run() }
        } catch (e: Throwable) {
            Log.e("DatabaseBackupManager", "Version bookkeeping failed: ${e.message}")
        }
        LegacySendGuard.ensureCutoff(this)
        // Probe the database early so any Room migration failure is caught here.
        try {
            // Asking for the writable database makes Room open the file and run migrations now,
            // not on first query.
            AppDatabase.get(this).openHelper.writableDatabase
        } catch (e: Throwable) {
            Log.e("App", "Migration probe failed: ${e.message}", e)
            Breadcrumbs.addBreadcrumb("update", "Migration probe failed: ${e.message}")
            migrationFailed = true
            // Distinguish downgrade (user installed an older APK over a newer local DB)
            // from a forward-migration failure, using the exception and cause messages.
            val combinedMessage = (e.message ?: "") + (e.cause?.message ?: "")
            needsDowngrade = combinedMessage.contains("downgrade", ignoreCase = true)
                || Regex("from (\\d+) to (\\d+)")
                    .find(combinedMessage)
                    ?.let { m ->
                        m.groupValues[1].toInt() > m.groupValues[2].toInt()
                    } == true
        }
        // Discard a prior restore's superseded DB only once migrations have proven
        // the live database sound
        if (!migrationFailed) {
            runCatching {
                getDatabasePath("ellevel_room.db").parentFile?.let { dir ->
                    DatabaseRestorer.discardSuperseded(dir)
                }
            }
        }
        if (!migrationFailed) {
            CoroutineScope(Dispatchers.IO).launch { SuspendWorker().runLegacySweep(this@App) }
        }
    }
}
