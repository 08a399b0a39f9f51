/*
 * Restores a database backup on the IO dispatcher, then either relaunches the app or reports why
 * the restore was refused. run() passes the stored context, state and schema version to
 * backupDatabase. That method hands TaskContinuation the backup directory, the database file and a
 * callback that closes and resets AppDatabase, then branches on the UpdateDecision it gets back.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import app.materials.ui.TaskContinuation
import app.update.UpdateDecision
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import room.AppDatabase

/**
 * Restores the snapshot of schema [schemaVersion] and restarts the app, or puts the refusal in
 * [state]. Moved out of ScreenCoroutine.kt (its case 2).
 */
@Suppress("UNCHECKED_CAST")
class SnapshotRestoreCoroutine(
    private val context: Context,
    private val schemaVersion: Int,
    private val state: MutableState<String?>,
) {
    suspend fun run() = backupDatabase(context, state, schemaVersion)

    private suspend fun backupDatabase(
        context: Context,
        state: MutableState<String?>,
        number: Int,
    ) {
        val dir = File(context.getFilesDir(), "db_backups")
        val dbFile = context.getDatabasePath("ellevel_room.db")
        // The cast lets the TaskContinuation object act as the block that withContext runs on IO.
        val result = withContext(
            Dispatchers.IO,
            TaskContinuation(dir, number, context, dbFile, { AppDatabase.closeAndReset() }, null) as suspend CoroutineScope.() -> Any?,
        )
        // Any other result, null included, leaves state untouched and the app running.
        when (result) {
            is UpdateDecision.Refused -> state.value = result.reason
            UpdateDecision.Restored -> {
                // Relaunch the app in a fresh task, then end this process
                val launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                // If the package has no launch intent, launch is null and nothing is started, but
                // the process still exits below.
                launch?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                launch?.let { context.startActivity(it) }
                kotlin.system.exitProcess(0)
            }
            else -> {}
        }
        return
    }
}
