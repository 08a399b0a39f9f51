/*
 * Creates, lists and prunes encrypted database snapshots stored as "pre_migration_<version>.db"
 * files. createPreMigrationBackup opens the source through withEncryptedDatabase and hands it a
 * mode-0 SnapshotTask, which writes the copy. listSnapshots parses the file names back into
 * SnapshotInfo records, newest first. pruneOldSnapshots relies on that order to keep only the two
 * newest.
 */
package app.update

import android.content.Context
import android.util.Log
import app.ui4.DatabaseKeys
import com.ellevel.app.App
import java.io.File
import net.zetetic.database.sqlcipher.SQLiteDatabase

object DatabaseBackupManager {
    /**
     * Treats sourceFile as a directory; a name like "pre_migration_12.db" yields version 12, while
     * "pre_migration_x.db" fails toIntOrNull and is dropped. Results are sorted by lastModified,
     * descending.
     */
    fun listSnapshots(context: Context, sourceFile: File): List<SnapshotInfo> {
        if (!sourceFile.exists()) return emptyList()
        val files = sourceFile.listFiles() ?: return emptyList()
        return files.filter { it.isFile && it.name.startsWith("pre_migration_") && it.name.endsWith(".db") }.mapNotNull { match ->
                val schemaVersion = match.name.removePrefix("pre_migration_").removeSuffix(".db").toIntOrNull()
                schemaVersion?.let {
                    SnapshotInfo(
                        schemaVersion = it,
                        file = match,
                        sizeBytes = match.length(),
                        takenAtMillis = match.lastModified()
                    )
                }
            }.sortedWith(Comparator { a, b -> compareValues(b.takenAtMillis, a.takenAtMillis) })
    }

    /**
     * Removes the probe file and its SQLite "-wal" and "-shm" side files; the side files are
     * skipped when parent is null.
     */
    internal fun deleteRestoreProbe(file: File, parent: File?) {
        file.delete()
        parent?.let {
            File(it, "restore_probe.db-wal").delete()
            File(it, "restore_probe.db-shm").delete()
        }
    }

    /**
     * The stale target is deleted first, because SQLite's VACUUM INTO fails when its target
     * already exists with content. A backup counts only if the task returned true and left a
     * non-empty file; otherwise any partial file is removed.
     */
    fun createPreMigrationBackup(app: App, sourceFile: File, schemaVersion: Int, backupDir: File): Boolean {
        if (!backupDir.exists()) {
            backupDir.mkdirs()
        }
        val targetFile = File(backupDir, "pre_migration_${schemaVersion}.db")
        targetFile.delete()
        val success = withEncryptedDatabase(app, sourceFile, SnapshotTask(targetFile, mode = 0)) as Boolean? ?: false
        if (success && targetFile.exists() && targetFile.length() > 0L) {
            return true
        }
        targetFile.delete()
        return false
    }

    /**
     * Keeps the two most recently modified snapshots; the rest are deleted, and only successful
     * deletions are logged.
     */
    fun pruneOldSnapshots(app: App) {
        val snapshots = listSnapshots(app, File(app.filesDir, "db_backups"))
        if (snapshots.size > 2) {
            snapshots.drop(2).forEach {
                if (it.file.delete()) {
                    Log.d("DatabaseBackupManager", "Removed old snapshot: ${it.file.name}")
                }
            }
        }
    }

    /**
     * Any Throwable is caught and turned into null, whether it comes from loading the library, the
     * passphrase, opening the database or running useDb. The database is always closed afterwards,
     * and errors during close are ignored.
     */
    internal fun <T> withEncryptedDatabase(context: Context, sourceFile: File, useDb: (SQLiteDatabase?) -> T): T? {
        var closable: SQLiteDatabase? = null
        try {
            System.loadLibrary("sqlcipher")
            val passphrase = DatabaseKeys.passphrase(context)
            closable = SQLiteDatabase.openDatabase(sourceFile.absolutePath, passphrase, null, 268435456, null, null)
            return useDb.invoke(closable)
        } catch (t: Throwable) {
            Log.w("DatabaseBackupManager", "Could not open ${sourceFile.name} through SQLCipher: ${t.message}")
            return null
        } finally {
            try { closable?.close() } catch (_: Throwable) {}
        }
    }
}
