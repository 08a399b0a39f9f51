/*
 * Runs one of several suspend routines chosen by an integer id, and each routine casts the
 * captured argument to the type it needs. Id 2 refreshes a Compose time state in an endless loop.
 * Id 4 does post-upgrade cleanup, prunes old and legacy database backups, then reschedules
 * backups. Id 11 runs a wrapped lambda, and id 19 awaits a deferred. No branch reads the argument
 * passed to invoke, and unknown ids throw.
 */
package app.callbacks

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.edit
import app.backup.BackupScheduler
import app.kiosk.analytics.Breadcrumbs
import app.preferences.AppPreferences
import app.update.BackupRestoreOptions
import app.update.DatabaseBackupManager
import app.update.SnapshotInfo
import app.update.UpdateDownloader
import app.update.UpdatePrefs
import com.example.ellevel.MainActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import java.io.File
import java.time.Instant

/**
 * Suspend blocks started from several screens and workers.
 * [taskId] selects the block, [capturedArg] is the value it works on.
 */
internal class BackgroundTaskBlock(
    private val taskId: Int,
    private val capturedArg: Any?
) : suspend (Any?) -> Any? {

    /**
     * The secondary constructor fixes id 11, so the lambda is stored as capturedArg and run by
     * that branch.
     */
    constructor(block: suspend () -> Any?) : this(11, block)

    /**
     * If capturedArg has the wrong type for the id, the cast throws ClassCastException when the
     * block is invoked, not when it is built.
     */
    override suspend fun invoke(arg: Any?): Any? = when (taskId) {
        2 -> {
            // Ticks the shown time once per second for as long as the block runs
            while (true) {
                @Suppress("UNCHECKED_CAST")
                (capturedArg as MutableState<Instant>).value = Instant.now()
                // delay is the cancellation point, so this branch never returns and ends only when
                // its coroutine is cancelled.
                delay(1000L)
            }
        }
        4 -> {
            val context: Context = capturedArg as MainActivity
            if (UpdatePrefs.readJustUpgraded(context)) {
                UpdateDownloader.clearUpdateCache(context)
                // A BackupRestoreOptions(false, null, 0) instance is passed as the preferences
                // edit transform.
                AppPreferences.dataStore(context).edit(BackupRestoreOptions(false, null, 0))
                Breadcrumbs.addBreadcrumb("update", "Post-upgrade cleanup complete")
            }
            val backupDir = File(context.filesDir, "db_backups")
            val now = System.currentTimeMillis()
            // Expired snapshots are collected first and deleted afterward.
            val expired = ArrayList<SnapshotInfo>()
            for (snapshot in DatabaseBackupManager.listSnapshots(context, backupDir)) {
                // Snapshots older than three days are dropped
                if (now - snapshot.takenAtMillis > 259200000L) {
                    expired.add(snapshot)
                }
            }
            for (snapshot in expired) {
                // A failed delete is not logged.
                if (snapshot.file.delete()) {
                    Log.d("DatabaseBackupManager", "Removed expired snapshot: " + snapshot.file.name)
                }
            }
            // listFiles gives null when the directory is missing or unreadable, and then the
            // legacy pass is skipped.
            val files = backupDir.listFiles()
            if (files != null) {
                val legacyBackups = ArrayList<File>()
                for (file in files) {
                    if (file.isDirectory && file.name.startsWith("pre_migration_v", false)) {
                        legacyBackups.add(file)
                    }
                }
                for (file in legacyBackups) {
                    file.deleteRecursively()
                    Log.d("DatabaseBackupManager", "Removed legacy byte-image backup: " + file.name)
                }
            }
            // This runs on every call, whether or not the upgrade cleanup ran.
            BackupScheduler.updateSchedule(context)
            Unit
        }
        11 -> {
            @Suppress("UNCHECKED_CAST")
            (capturedArg as suspend () -> Any?).invoke()
            Unit
        }
        // Only this branch returns a value, the awaited result. Id 11 drops its lambda's result
        // and returns Unit.
        19 -> {
            (capturedArg as CompletableDeferred<*>).await()
        }
        else -> {
            // The other blocks (hints, home refresh, account migration and the blocks copied from
            // library internals) stand in ScreenTaskBlock.
            throw IllegalArgumentException("No block $taskId in BackgroundTaskBlock")
        }
    }
}
