/*
 * Packs the app's database rows and attached files into an encrypted backup archive, and checks
 * such archives after decryption. Export stages one file per table plus the blobs in a cache
 * folder. It runs the sync engine's export inside one database transaction, then builds a manifest
 * of per-table row counts and SHA-256 checksums and hands everything to BackupFmt for encryption.
 * Verification decrypts into a separate cache folder, and readAndVerifyArchive recomputes every
 * checksum and count against that manifest. Both paths remove their temporary files in finally
 * blocks, whether they return or throw.
 */
package app.backup

import android.content.Context
import android.util.Log
import androidx.room.withTransaction
import app.common.TableCollector
import app.storage.BlobStore
import app.sync.SyncEngine
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.time.Instant
import java.util.zip.ZipException
import java.util.zip.ZipFile
import kotlinx.serialization.json.Json
import room.AppDatabase

object BackupManager {

    /**
     * Tag for the debug logs written by both export and verify.
     */
    private const val TAG = "BackupExporter"

    @JvmField
    val prettyJson = Json { prettyPrint = true; encodeDefaults = true }

    @JvmField
    val manifestJson = Json { ignoreUnknownKeys = true }

    /*  -----------------------------------------------------------------------
     *  export
     *  ----------------------------------------------------------------------- */
    @Throws(IOException::class, GeneralSecurityException::class)
    suspend fun exportBackup(
        context: Context,
        db: AppDatabase,
        syncEngine: SyncEngine,
        label            : String,
        recoveryKey: ByteArray,
        backupId: String,
    ): ExportResult {
        val cacheDir = context.cacheDir
        // Staging is wiped and recreated on every call, so leftovers from an earlier or aborted
        // export cannot end up in the new archive.
        val staging  = File(cacheDir, "backup_staging").also {
            it.deleteRecursively(); it.mkdirs()
        }
        // The output folder is also emptied first, so an archive returned by an earlier call is
        // deleted; callers must copy or share the result before exporting again. Unlike staging,
        // it survives the finally block.
        val outputDir = File(cacheDir, "backup_export").also {
            it.deleteRecursively(); it.mkdirs()
        }

        try {
            // LinkedHashMap keeps writers in creation order while the collector fills it during
            // export; the final order is set by the sort below.
            val tableWriters : LinkedHashMap<String, JsonlWriter> = linkedMapOf()
            val blobHashes   : HashSet<String>                    = hashSetOf()
            val blobStore    : BlobStore = BlobStore(context, File(staging, "blobs"))

            val collector = TableCollector(
                blobHashes,
                tableWriters,
                blobStore,
                staging,
            )

            // The whole export runs inside one Room transaction, so all tables are read within a
            // single transaction.
            db.withTransaction {
                syncEngine.export(label, collector)
            }
            // Empty writers: app-schema tables with no rows yet
            for (table in SyncEngine.tableNames) {
                // getOrPut creates a writer only for a table the export did not touch, so empty
                // tables still appear in the manifest with zero rows.
                tableWriters.getOrPut(table) { JsonlWriter(staging, table) }
            }

            // finish() is called once per writer and supplies name, row count and checksum;
            // sorting by name makes the manifest order independent of the order tables were
            // visited.
            val tableResults = tableWriters.values
                .map { it.finish() }.sortedBy { it.name }
            // The SQLite user version of the open database is recorded as the schema version.
            val schemaVersion = db.openHelper.readableDatabase.version
            val createdAt     = System.currentTimeMillis()
            // Instant.toString() gives an ISO-8601 UTC string whose first ten characters are the
            // date part, which buildArchiveName takes.
            val nowIso        = Instant.now().toString()

            val tables    = tableResults.mapTo(ArrayList()) { TableEntry(it.name, it.rows, it.sha256) }
            val totalRows = tableResults.sumOf { it.rows }
            // The cast expects BlobStore's entries to be a LinkedHashMap with BlobEntry values;
            // the list follows that map's insertion order.
            val blobs     = (blobStore.entries as LinkedHashMap<*, BlobEntry>).values.toList()

            val manifest = BackupManifest(backupId, nowIso, schemaVersion, label, tables, totalRows, blobs)

            val outputFile  = File(outputDir, buildArchiveName(manifest) + ".bwbak")
            val keyId       = BackupFmt.keyFingerprint(recoveryKey)

            // Header format 2 is also the highest formatVersion readAndVerifyArchive accepts.
            BackupFmt.writeArchive(outputFile, recoveryKey, ArchiveHeader(2, backupId, createdAt, keyId)) { out ->
                BackupFmt.writeEntries(out, manifest, tableResults, blobStore)
            }

            Log.d(TAG, "Exported $totalRows rows across ${tableResults.size} tables → " +
                    "${outputFile.name} (${outputFile.length()} bytes)")

            return ExportResult(outputFile, manifest)
        } finally {
            // Only staging is removed here; the archive in outputDir is what the caller receives.
            staging.deleteRecursively()
        }
    }

    // -----------------------------------------------------------------------
    // Archive name  —  workbench-<createdAt[:10]>-<backupId>
    // -----------------------------------------------------------------------

    @JvmStatic
    fun buildArchiveName(manifest: BackupManifest): String =
        "workbench-${manifest.createdAt.take(10)}-${manifest.backupId}"

    // -----------------------------------------------------------------------
    // Verify — decrypt, check integrity
    // -----------------------------------------------------------------------

    /**
     * Decrypt [file] with [recoveryKey] into a temp file and verify the archive in it.
     * The temp file (and its folder, once empty) is removed afterwards.
     */
    @JvmStatic
    @Throws(ValidationException::class, SyncException::class, InvalidKeyException::class, NoSuchAlgorithmException::class, ZipException::class)
    fun verifyBackup(
        ctx  : Context,
        file : File,
        recoveryKey  : ByteArray,
    ) {
        // The decrypted copy is written inside its own folder, apart from export's staging folder.
        val plain = File(ctx.cacheDir, "backup_verify/verify.zip")
        plain.parentFile?.mkdirs()
        try {
            // The header is read before decrypting so its backupId can be compared with the
            // manifest inside the archive.
            val header = BackupFmt.readHeader(file)
            BackupFmt.decryptArchive(file, out = plain, key = recoveryKey)
            readAndVerifyArchive(plain, header)
        } finally {
            plain.delete()
            // The folder is deleted only when list() shows it empty, so it goes away only once
            // nothing else is left in it.
            plain.parentFile
                ?.takeIf { it.list()?.isEmpty() == true }
                ?.delete()
        }
    }

    // -----------------------------------------------------------------------
    // Shared verify core
    // -----------------------------------------------------------------------

    /** Checks the manifest, every table and every attached file of the plain archive against their checksums and counts. */
    @JvmStatic
    @Throws(SyncException::class, NoSuchAlgorithmException::class, ZipException::class)
    fun readAndVerifyArchive(plain: File, header: ArchiveHeader): BackupManifest {
        val expectedId = header.backupId
        // use closes the ZipFile on every exit, including the exceptions thrown for failed checks.
        ZipFile(plain).use { zip ->
            val manifestEntry = zip.getEntry("manifest.json")
                ?: throw IOException("Archive has no manifest.json")
            val manifest = manifestJson.decodeFromString(
                BackupManifest.serializer(),
                zip.getInputStream(manifestEntry).bufferedReader(Charsets.UTF_8).readText(),
            )
            // Archives from a newer format are refused with a user-facing message; versions 2 and
            // below are read.
            if (manifest.formatVersion > 2) {
                throw SyncException("This backup was written by a newer version of Workbench. It uses archive format " +
                        "${manifest.formatVersion} and this build reads up to 2. Update the app, then restore again.")
            }
            // A mismatch means the decrypted content belongs to a different backup than the one
            // its header names.
            if (expectedId != manifest.backupId) {
                throw IOException("Archive is labelled $expectedId but contains ${manifest.backupId}")
            }

            var totalRows = 0
            for (table in manifest.tables) {
                val name = table.name
                val expectedRows = table.rows
                val entry = zip.getEntry(BackupManifest.tableFilePath(name))
                    ?: throw IOException("Archive is missing $name")
                // Each table file is read fully into memory so the hash and the row count come
                // from the same bytes.
                val bytes = zip.getInputStream(entry).readBytes()
                val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
                // %02x turns each byte into two lowercase hex digits, e.g. byte -1 gives "ff", so
                // the manifest checksum must be lowercase hex to match.
                if (digest.joinToString("") { "%02x".format(it) } != table.sha256) {
                    throw IOException("$name does not match its checksum")
                }
                // One row per line
                var rows = 0
                // Rows are counted as newline bytes (10). Two lines that each end in a newline
                // count as 2, and a last line with no trailing newline is not counted.
                for (b in bytes) {
                    if (b.toInt() == 10) {
                        rows++
                    }
                }
                if (rows != expectedRows) {
                    throw IOException("$name holds $rows rows, manifest says $expectedRows")
                }
                totalRows += rows
            }
            // The sum over all tables must also equal the manifest's own totalRows field.
            if (totalRows != manifest.totalRows) {
                throw IOException("Archive holds $totalRows rows, manifest says ${manifest.totalRows}")
            }

            // distinct() checks each blob once even when several manifest entries share a hash,
            // since files are stored under blobs/ plus their hash.
            for (sha in manifest.blobs.map { it.sha256 }.distinct()) {
                val entry = zip.getEntry("blobs/$sha")
                    ?: throw IOException("Archive is missing an attached file ($sha)")
                val bytes = zip.getInputStream(entry).readBytes()
                val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
                if (digest.joinToString("") { "%02x".format(it) } != sha) {
                    throw IOException("An attached file does not match its checksum")
                }
            }

            Log.d(TAG, "Verified ${plain.name}: $totalRows rows across " +
                    "${manifest.tables.size} tables, ${manifest.blobs.size} attached files")
            // The parsed manifest is returned only after every table and blob check has passed.
            return manifest
        }
    }
}
