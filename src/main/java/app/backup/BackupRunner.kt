package app.backup

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.datastore.preferences.core.edit
import app.help.DatabaseFlags
import app.preferences.AppPreferences
import app.storage2.AllocateSpace
import app.storage2.InsufficientSpace
import app.storage2.StorageSpace
import app.sync.SyncEngine
import java.io.File
import java.io.IOException
import java.security.SecureRandom
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import room.AppDatabase

/**
 * Runs one backup: exports the database to a local archive, verifies it, copies it into the
 * chosen backup folder and verifies the copy there.
 *
 *  - **It refuses while demo mode is enabled.**
 *  - **It runs under the same lock as the other backup file operations.**
 */
class BackupRunner(
    private val context: Context,
    private val onProgress: (DateValue) -> Unit,
    private val displayName: String,
    private val password: ByteArray,
) {
    suspend fun run(): BackupOutcome {
        // Every refusal here happens before the lock is taken and before anything is written, so
        // it leaves no files behind.
        if (DatabaseFlags.isResetEnabled()) throw ValidationException(
            "Backups are not available in demo mode."
        )
        if (!BackupStorage.hasPersistedTreeUri(context)) throw ValidationException(
            "Choose a folder for your backups first."
        )

        /* Require about twice the database size free before staging the archive in the
           cache dir. */
        val sourceBytes = context.getDatabasePath("ellevel_room.db").length()
        // A missing database file reports length 0, which skips the space check. The need is twice
        // the size, rounded up: a 3,000,001-byte file needs 6,000,002 bytes free.
        if (sourceBytes > 0) {
            val needed = ceil(sourceBytes * 2.0).toLong()
            val cacheDir = context.cacheDir
            when (val okStorage = withContext(Dispatchers.IO,
                AllocateSpace(needed, cacheDir, context, null) as suspend CoroutineScope.() -> Any?
            )) {
                is InsufficientSpace ->
                    throw ValidationException(
                        "Not enough storage to make a backup. About ${StorageSpace.formatBytes(okStorage.neededBytes)} is needed and ${StorageSpace.formatBytes(okStorage.availableBytes)} is free."
                    )

                else -> {}
            }
        }

        BackupFiles.restoreLock.withLock {
            val db = AppDatabase.get(context)
            val sync = SyncEngine(db)
            /* Four random characters from a base32 alphabet without I, L, O and U. */
            val random = SecureRandom()
            // With 32 symbols in 4 positions there are 32^4 = 1,048,576 possible ids, so an id can
            // repeat across backups.
            val backupId = buildString(4) {
                for (index in 0 until 4) {
                    append("0123456789ABCDEFGHJKMNPQRSTVWXYZ"[random.nextInt(32)])
                }
            }

            onProgress(DateValue.COLLECTING)
            val result =
                BackupManager.exportBackup(
                    context = context,
                    db = db,
                    syncEngine = sync,
                    label = displayName,
                    recoveryKey = password,
                    backupId = backupId,
                )
            val archive = result.archive
            val manifest = result.manifest

            /* The accounts table alone does not count as backed-up data. */
            val rowsOutsideAccount = manifest.tables.filterNot { it.name == "accounts" }.sumOf { it.rows }
            // This check is outside the try below, so the archive is deleted here explicitly
            // before refusing.
            if (rowsOutsideAccount == 0) {
                archive.delete()
                throw ValidationException(
                    "The backup came out empty, so nothing was saved. Nothing has been changed."
                )
            }

            // The outcome's timestamp comes from the archive header, not the manifest's createdAt
            // string.
            val createdAt = BackupFmt.readHeader(archive).createdAtMillis

            // Set only once this run has created the document, so the catch deletes only a file
            // this run made.
            var documentUri: Uri? = null
            try {
                onProgress(DateValue.CHECKING)
                /* Verify the local archive before copying it. */
                BackupManager.verifyBackup(context, archive, password)

                onProgress(DateValue.SAVING)
                val fileName = BackupManager.buildArchiveName(manifest)
                val document = BackupStorage.createBackupFile(context, fileName)
                documentUri = document

                val copied = BackupFiles.exportBackup(context, archive, document)
                // A short copy counts as a failure, and the catch removes the partial document.
                if (copied != archive.length()) {
                    throw IOException(
                        "Only $copied of ${archive.length()} bytes reached the folder"
                    )
                }

                /* Read the copy back from the folder and verify it. */
                onProgress(DateValue.CONFIRMING)
                BackupFiles.writeAndVerify(context, document, password)

                // Clearing documentUri after publishing stops a later failure from deleting the
                // saved file.
                val published = BackupStorage.publishBackup(context, document)
                /* From here on the saved backup is kept even if a later step fails. */
                documentUri = null

                onProgress(DateValue.DONE)
                Log.d(
                    "BackupRunner",
                    "Backup ${manifest.backupId}: ${manifest.totalRows} rows, " +
                        "${manifest.tables.size} tables, $copied bytes, verified at destination",
                )
                val outcome =
                    BackupOutcome(
                        totalRows = manifest.totalRows,
                        tableCount = manifest.tables.size,
                        roomSchemaVersion = manifest.roomSchemaVersion,
                        createdAtMillis = createdAt,
                        sizeBytes = copied,
                        backupId = manifest.backupId,
                        fileName = "$fileName.bwbak",
                    )

                /* The backup already exists, so a failure here is only logged. */
                runCatching { BackupStorage.pruneOldBackups(context, published, 3) }
                    .onFailure { Log.w("BackupRunner", "Retention pass failed, leaving old archives", it) }

                try {
                    // A failure while recording the status is logged, and the outcome is still
                    // returned.
                    AppPreferences.getAppDataStore2(context).edit { prefs ->
                        LastBackupStatus.write(prefs, outcome)
                    }
                } catch (t: Throwable) {
                    Log.w("BackupRunner", "Could not record the last-backup status", t)
                }

                return outcome
            } catch (t: Throwable) {
                // Any failure, including coroutine cancellation, removes the created document and
                // is rethrown unchanged.
                val created = documentUri
                if (created != null) BackupStorage.deleteDocument(context, created)
                throw t
            } finally {
                /* Remove the local staging copy. */
                val staging = File(context.cacheDir, "backup_export")
                // Runs after success and failure alike, but not for the empty-backup refusal,
                // which throws before the try.
                staging.deleteRecursively()
            }
        }
    }
}
