package app.backup

import android.content.Context
import android.util.Log
import app.navigation4.NavAndDbActions
import app.update.DatabaseBackupManager
import app.update.UpdateDecision
import java.io.File
import kotlinx.coroutines.CoroutineScope
import room.AppDatabase

/**
 * Restores the database from the snapshot taken before a schema migration (task 3, moved out of
 * TaskContinuation.kt; the forward-migration probe is DeferredAction's case 25, moved out of
 * app/auth2/DeferredAction.kt).
 */
class DatabaseBackupTask(
    private val snapshotFolder: File,
    private val schemaVersion: Int,
    private val context: Context,
    private val databaseFile: File,
    private val closeDatabase: () -> Any?,
) : suspend (CoroutineScope) -> UpdateDecision {

    override suspend fun invoke(scope: CoroutineScope): UpdateDecision {
        // The snapshot's file name depends only on the schema version.
        val snapshotName = "pre_migration_$schemaVersion.db"
        val snapshot = File(snapshotFolder, snapshotName)
        // A missing or zero-length file is refused before any probe opens it.
        if (!snapshot.exists() || snapshot.length() == 0L) {
            return UpdateDecision.Refused("That saved copy is no longer on this device.")
        }
        // Probe 7 yields the snapshot's version, or null when the file cannot be read.
        val version = DatabaseBackupManager.withEncryptedDatabase(context, snapshot, NavAndDbActions(7)) as Int?
            ?: return UpdateDecision.Refused(
                "That saved copy cannot be opened on this device. It may be from an older version of the app, from before your data was encrypted."
            )
        // The integrity probe runs only on a file that probe 7 could read. A null result
        // counts as damaged.
        val intact = DatabaseBackupManager.withEncryptedDatabase(context, snapshot, NavAndDbActions(8)) as Boolean?
        if (intact != true) {
            return UpdateDecision.Refused("That saved copy is damaged and cannot be restored.")
        }
        // Worked cases: 121 restores as is; 125 is refused as newer; 118 restores if
        // canUpgrade returns true and is refused as older otherwise. canUpgrade runs only
        // when the version is below 121, because of the short-circuit below.
        val decision: Any = if (version > 121) {
            UpdateDecision.Newer
        } else if (version == 121 || canUpgrade(context, snapshot)) {
            UpdateDecision.Current
        } else {
            UpdateDecision.Older
        }
        if (decision != UpdateDecision.Current) {
            if (decision == UpdateDecision.Newer) {
                return UpdateDecision.Refused(
                    "That saved copy is from a newer version of Planora. Update the app first, then restore."
                )
            }
            if (decision != UpdateDecision.Older) {
                throw NoWhenBranchMatchedException()
            }
            return UpdateDecision.Refused(
                "That saved copy cannot be upgraded to this version of Planora, so restoring it would leave you here. If you have a Planora backup file, use \"Choose a backup file\" above instead."
            )
        }
        // Every refusal up to here leaves the current database file untouched.
        val parent = databaseFile.parentFile
            ?: return UpdateDecision.Refused("Could not reach the app's database folder.")
        val setAsideName = databaseFile.name + ".replaced"
        val setAside = File(parent, setAsideName)
        // closeDatabase runs before any file is moved. A throw from it, or from anything
        // later, lands in the outer catch and becomes a refusal.
        return try {
            closeDatabase.invoke()
            // Removes a leftover set-aside copy so the rename below has a free target.
            setAside.delete()
            // When no current file exists, nothing is set aside and the snapshot goes
            // straight into place.
            if (databaseFile.exists() && !databaseFile.renameTo(setAside)) {
                UpdateDecision.Refused("Could not set the current database aside.")
            } else {
                try {
                    snapshot.copyTo(databaseFile)
                    // The SQLite WAL and shared-memory files belong to the replaced
                    // database. Left in place, they could be applied to the restored file
                    // when it is next opened.
                    File(parent, databaseFile.name + "-wal").delete()
                    File(parent, databaseFile.name + "-shm").delete()
                } catch (e: Throwable) {
                    databaseFile.delete()
                    setAside.renameTo(databaseFile)
                    throw e
                }
                // The set-aside copy is removed only after the copy and the sidecar
                // cleanup have all succeeded.
                setAside.delete()
                Log.d("DatabaseBackupManager", "Restored database from schema $schemaVersion snapshot")
                UpdateDecision.Restored
            }
        } catch (e: Throwable) {
            Log.e("DatabaseBackupManager", "Restore failed: " + e.message, e)
            UpdateDecision.Refused("The restore could not be completed. Your data was left as it was.")
        }
    }

    /** True when a copy of the snapshot opens through Room, which runs the migrations to 121. */
    private fun canUpgrade(context: Context, snapshot: File): Boolean {
        val probe = context.getDatabasePath("restore_probe.db")
        val parent = probe.parentFile
        // Clears any leftover probe first, since copyTo without overwrite throws if the
        // target exists.
        DatabaseBackupManager.deleteRestoreProbe(probe, parent)
        try {
            snapshot.copyTo(probe)
            val migratedDb = AppDatabase.buildAt(context, "restore_probe.db")
            try {
                // Reading the version opens the database, which runs migrations; any
                // failure lands in the catch.
                migratedDb.openHelper.writableDatabase.version
            } finally {
                // A close failure is swallowed so it cannot turn a successful probe into
                // false.
                runCatching { migratedDb.close() }
            }
        } catch (e: Throwable) {
            Log.i("DatabaseBackupManager", "Snapshot is not forward-migratable: ${e.message}")
            return false
        } finally {
            // The probe is removed on both success and failure.
            DatabaseBackupManager.deleteRestoreProbe(probe, parent)
        }
        return true
    }
}
