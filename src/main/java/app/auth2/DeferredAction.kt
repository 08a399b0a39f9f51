/*
 * Runs the case chosen by caseIndex on an untyped receiver and argument, which are cast at run
 * time. Case 25 checks whether a database snapshot can be opened and migrated by copying it into a
 * probe database, and returns true or false. Any other case throws.
 */
package app.auth2

import android.content.Context
import android.util.Log
import app.update.DatabaseBackupManager
import room.AppDatabase
import java.io.File

@Suppress("UNCHECKED_CAST")
class DeferredAction(val caseIndex: Int, val receiver: Any?, val argument: Any?) : () -> Any? {

    override fun invoke(): Any? {
        when (this.caseIndex) {
            25 -> {
                val context = receiver as Context
                val snapshot = argument as File
                val probe = context.getDatabasePath("restore_probe.db")
                val parent = probe.parentFile
                // Any leftover probe is cleared first, because copyTo without overwrite fails when
                // the target exists.
                DatabaseBackupManager.deleteRestoreProbe(probe, parent)
                try {
                    snapshot.copyTo(probe)
                    val migratedDb = AppDatabase.buildAt(context, "restore_probe.db")
                    try {
                        // Opening the writable database makes Room open the file and run its
                        // migrations, so a snapshot that cannot migrate throws here.
                        migratedDb.openHelper.writableDatabase.version
                    } finally {
                        // Close errors are swallowed so they cannot turn a successful open into
                        // false.
                        runCatching { migratedDb.close() }
                    }
                } catch (e: Throwable) {
                    Log.i("DatabaseBackupManager", "Snapshot is not forward-migratable: ${e.message}")
                    // The finally block still deletes the probe before false is returned.
                    return false
                } finally {
                    DatabaseBackupManager.deleteRestoreProbe(probe, parent)
                }
                return true
            }
            else -> {
                // The cases of DeferredAction.2.kt are not in the build.
                throw IllegalArgumentException("DeferredAction case $caseIndex is not in the build")
            }
        }
    }
}
