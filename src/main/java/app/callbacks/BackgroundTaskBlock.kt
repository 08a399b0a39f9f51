package app.callbacks

import android.content.Context
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.foundation.MutatePriority
import androidx.work.CoroutineWorker
import app.account.migration.AccountMigrationTask
import app.account.migration.DatabaseHolder
import app.kiosk.analytics.Breadcrumbs
import app.home.HomeRefresher
import app.preferences.AppPreferences
import app.session.SessionState
import app.update.BackupSnapshot
import app.update.CleanupFlagEdit
import app.update.DatabaseBackupManager
import app.update.UpdateDownloader
import app.update.UpdatePrefs
import com.ellevel.app.backup.ScheduledBackupWorker
import com.example.ellevel.MainActivity
import Y.Z2_2
import Y.g6_2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.take
import java.io.File
import java.time.Instant
import kotlin.coroutines.coroutineContext

/**
 * Suspend blocks started from several screens and workers.
 * [taskId] selects the block, [capturedArg] is the value it works on.
 */
internal class BackgroundTaskBlock(
    private val taskId: Int,
    private val capturedArg: Any?
) : suspend (Any?) -> Any? {

    /**
     * Wraps a plain suspend block as task 11, which calls it with no argument and returns Unit
     * instead of the block's result.
     */
    constructor(block: suspend () -> Any?) : this(11, block)

    /**
     * The incoming arg is never read; every branch works on capturedArg, and a capturedArg of the
     * wrong type for the taskId fails its cast with ClassCastException.
     */
    override suspend fun invoke(arg: Any?): Any? = when (taskId) {
        2 -> {
            // Ticks the shown time once per second for as long as the block runs
            while (true) {
                (capturedArg as b0.Y_2).setValue(Instant.now())
                delay(1000L)
            }
        }
        4 -> {
            val context: Context = capturedArg as MainActivity
            // The downloads are cleared before the cleanup flag is reset.
            if (UpdatePrefs.isCleanupPending(context)) {
                UpdateDownloader.clearDownloads(context)
                app.util.B3_2.a(AppPreferences.dataStore(context), CleanupFlagEdit(false, null, 0))
                Breadcrumbs.record("update", "Post-upgrade cleanup complete")
            }
            val backupDir = File(context.filesDir, "db_backups")
            // The age limit is in milliseconds: 259,200,000 = 3 × 24 × 3,600,000.
            val now = System.currentTimeMillis()
            // Expired snapshots are collected first and deleted in a second pass, after the
            // listing is finished.
            val expired = ArrayList<BackupSnapshot>()
            for (snapshot in DatabaseBackupManager.listSnapshots(context, backupDir)) {
                // Snapshots older than three days are dropped
                if (now - snapshot.createdAt > 259200000L) {
                    expired.add(snapshot)
                }
            }
            for (snapshot in expired) {
                // A failed delete leaves the file in place and only skips the log line.
                if (snapshot.file.delete()) {
                    Log.d("DatabaseBackupManager", "Removed expired snapshot: " + snapshot.file.name)
                }
            }
            // listFiles() returns null when the directory is missing or unreadable, and then the
            // legacy sweep is skipped.
            val files = backupDir.listFiles()
            if (files != null) {
                val legacyBackups = ArrayList<File>()
                for (file in files) {
                    if (file.isDirectory && file.name.startsWith("pre_migration_v", false)) {
                        legacyBackups.add(file)
                    }
                }
                for (file in legacyBackups) {
                    // The deleteRecursively() result is ignored, so the log line prints even after
                    // a partial delete.
                    file.deleteRecursively()
                    Log.d("DatabaseBackupManager", "Removed legacy byte-image backup: " + file.name)
                }
            }
            // Scheduling runs on every pass, whether or not any cleanup happened.
            ScheduledBackupWorker.ensureScheduled(context)
            Unit
        }
        11 -> {
            @Suppress("UNCHECKED_CAST")
            (capturedArg as suspend () -> Any?).invoke()
            Unit
        }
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
