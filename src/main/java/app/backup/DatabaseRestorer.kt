package app.backup

import android.content.Context
import app.callbacks.ContextTask
import android.net.Uri
import androidx.room.withTransaction
import androidx.sqlite.db.SimpleSQLiteQuery
import app.ui4.decodeRecoveryKey
import app.ui4.decryptRecoveryFile
import java.io.File
import java.io.IOException
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import room.AppDatabase

/**
 * The file steps of a restore. A restore writes the restored database as ellevel_restore.db, sets
 * the live ellevel_room.db aside as ellevel_room.db.superseded, then moves the restored copy into
 * place. Each step moves the database file together with its sidecars.
 */
object DatabaseRestorer {

    /** The database file itself ("") and the SQLite sidecars that go with it. */
    val SIDECAR_SUFFIXES = listOf("", "-wal", "-shm")

    /**
     * Finishes a restore that stopped after the live file was set aside: the restored copy is
     * moved into place as ellevel_room.db.
     */
    fun completeInterruptedRestore(databaseDir: File) {
        SIDECAR_SUFFIXES.forEach { s ->
            val restored = File(databaseDir, "ellevel_restore.db$s")
            if (restored.exists() && !restored.renameTo(File(databaseDir, "ellevel_room.db$s"))) {
                throw IOException("Could not move the restored database into place")
            }
        }
    }

    /** Deletes the database that a restore set aside, with its sidecars. */
    fun discardSuperseded(databaseDir: File) {
        SIDECAR_SUFFIXES.forEach { File(databaseDir, "ellevel_room.db.superseded$it").delete() }
    }

    /** The recovery key this phone keeps for its backups; throws when there is none it can read. */
    fun loadStoredKey(context: Context): ByteArray =
        decryptRecoveryFile(context) ?: throw IOException("This phone has no readable recovery key.")

    /** The unencrypted header of a picked `.bwbak` file. */
    fun readHeader(bytes: ByteArray): ArchiveHeader {
        val file = File.createTempFile("picked", ".bwbak")
        try {
            file.writeBytes(bytes)
            return BackupFmt.readHeader(file)
        } finally {
            file.delete()
        }
    }

    /** Puts the database that the last restore set aside back in place (ContextTask 4). */
    suspend fun restoreSuperseded(context: Context) = withContext(Dispatchers.IO) { ContextTask(4, context).run() }

    /** Restores with the recovery key as the user wrote it down. */
    suspend fun restore(context: Context, bytes: ByteArray, password: String) =
        restore(context, bytes, decodeRecoveryKey(password))

    /**
     * Decrypts and verifies the archive [bytes] with [key], loads its tables and attached files into
     * a new ellevel_restore.db, then swaps it in for the live database, which is set aside.
     */
    suspend fun restore(context: Context, bytes: ByteArray, key: ByteArray) = withContext(Dispatchers.IO) {
        BackupFiles.restoreLock.withLock {
            val work = File(context.cacheDir, "backup_restore").apply { deleteRecursively(); mkdirs() }
            val databaseDir = context.getDatabasePath("ellevel_room.db").parentFile!!
            try {
                val archive = File(work, "picked.bwbak").apply { writeBytes(bytes) }
                val plain = File(work, "picked.zip")
                val header = BackupFmt.readHeader(archive)
                BackupFmt.decryptArchive(archive, plain, key)
                val manifest = BackupManager.readAndVerifyArchive(plain, header)

                SIDECAR_SUFFIXES.forEach { File(databaseDir, "ellevel_restore.db$it").delete() }
                val restored = AppDatabase.buildAt(context, "ellevel_restore.db")
                try {
                    ZipFile(plain).use { zip -> restored.withTransaction { load(context, restored, zip, manifest) } }
                } catch (t: Throwable) {
                    restored.close()
                    SIDECAR_SUFFIXES.forEach { File(databaseDir, "ellevel_restore.db$it").delete() }
                    throw t
                }
                restored.close()

                // The live file is set aside, then the restored copy takes its place.
                AppDatabase.closeAndReset()
                discardSuperseded(databaseDir)
                SIDECAR_SUFFIXES.forEach { s ->
                    val live = File(databaseDir, "ellevel_room.db$s")
                    if (live.exists() && !live.renameTo(File(databaseDir, "ellevel_room.db.superseded$s"))) {
                        throw IOException("Could not set the current database aside")
                    }
                }
                completeInterruptedRestore(databaseDir)
            } finally {
                work.deleteRecursively()
            }
        }
    }

    /** Inserts each table's JSONL rows (columns as stored) and puts each attached file back. */
    private fun load(context: Context, db: AppDatabase, zip: ZipFile, manifest: BackupManifest) {
        val sql = db.openHelper.writableDatabase
        sql.execSQL("PRAGMA defer_foreign_keys = ON")
        for (table in manifest.tables) {
            val columns = sql.query(SimpleSQLiteQuery("SELECT name FROM pragma_table_info(?)", arrayOf(table.name)))
                .use { c -> buildSet { while (c.moveToNext()) add(c.getString(0)) } }
            if (columns.isEmpty()) {
                throw ValidationException("This backup contains data this version cannot read (${table.name}).")
            }
            val entry = zip.getEntry(BackupManifest.tableFilePath(table.name)) ?: continue
            zip.getInputStream(entry).bufferedReader(Charsets.UTF_8).useLines { lines ->
                for (line in lines) {
                    if (line.isBlank()) continue
                    val row = Json.parseToJsonElement(line).jsonObject.filterKeys { it in columns }
                    val values = row.values.map<_, Any?> { v ->
                        when {
                            v is JsonNull -> null
                            v is JsonPrimitive && v.isString -> v.content
                            v is JsonPrimitive -> v.longOrNull ?: v.doubleOrNull
                            else -> v.toString()
                        }
                    }
                    sql.execSQL(
                        "INSERT OR REPLACE INTO `${table.name}` (${row.keys.joinToString { "`$it`" }}) " +
                            "VALUES (${row.keys.joinToString { "?" }})",
                        values.toTypedArray(),
                    )
                }
            }
        }
        val targetDir = File(context.filesDir, "restored_attachments")
        for (blob in manifest.blobs) {
            val table = blob.column.substringBefore('.')
            val column = blob.column.substringAfter('.', "")
            if (BackupManifest.blobUriFields[table] != column) {
                throw ValidationException("This backup contains an attached file this version cannot place (${blob.column}).")
            }
            val entry = zip.getEntry("blobs/${blob.sha256}")
                ?: throw IOException("Archive is missing an attached file (${blob.sha256})")
            val dest = File(targetDir.apply { mkdirs() }, blob.sha256)
            if (dest.canonicalFile.parentFile != targetDir.canonicalFile) {
                throw IOException("Archive has an attached file with an invalid name (${blob.sha256})")
            }
            zip.getInputStream(entry).use { input -> dest.outputStream().use { input.copyTo(it) } }
            sql.execSQL(
                "UPDATE `$table` SET `$column` = ? WHERE `$column` = ?",
                arrayOf<Any?>(Uri.fromFile(dest).toString(), blob.origin),
            )
        }
    }
}
