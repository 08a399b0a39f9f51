package app.common

import android.util.Log
import app.backup.BackupManifest
import app.backup.BlobEntry
import app.backup.JsonlWriter
import app.storage.BlobStore
import java.io.File
import java.security.MessageDigest
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Takes the exported rows: each row becomes one line of its table's JSONL file in [staging], and a
 * picked file a row points at (see [BackupManifest.blobUriFields]) is copied into [blobStore].
 * [blobHashes] holds the hashes whose bytes are already stored, so equal files are stored once.
 */
internal class TableCollector(
    private val blobHashes: HashSet<String>,
    private val tableWriters: LinkedHashMap<String, JsonlWriter>,
    private val blobStore: BlobStore,
    private val staging: File,
) {
    fun add(table: String, row: JsonObject) {
        val writer = tableWriters.getOrPut(table) { JsonlWriter(staging, table) }
        writer.out.write((row.toString() + "\n").toByteArray(Charsets.UTF_8))
        writer.rows++

        val column = BackupManifest.blobUriFields[table] ?: return
        val origin = (row[column] as? JsonPrimitive)?.takeIf { it.isString }?.content
        if (origin.isNullOrBlank()) return
        val link = "$table.$column"
        if ("$link $origin" in blobStore.entries) return
        val bytes = blobStore.read(origin)
        if (bytes == null) {
            Log.w("TableCollector", "$link points at a file that is gone, leaving it out")
            return
        }
        val sha = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
        if (blobHashes.add(sha)) {
            blobStore.dir.mkdirs()
            blobStore.file(sha).writeBytes(bytes)
        }
        blobStore.entries["$link $origin"] = BlobEntry(sha, bytes.size.toLong(), origin, link)
    }
}
