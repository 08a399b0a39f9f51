package app.storage

import android.content.Context
import android.net.Uri
import app.backup.BlobEntry
import java.io.File
import java.io.IOException

/**
 * The attached files of a backup being made: each file's bytes once in [dir] under their SHA-256,
 * and one [BlobEntry] per column value that points at a file, in the order they were added.
 */
class BlobStore(private val context: Context, val dir: File) {

    /** Keyed by "<table>.<column> <value>". */
    val entries = LinkedHashMap<String, BlobEntry>()

    fun file(sha256: String): File = File(dir, sha256)

    /** The bytes a picked-file value points at (a content or file uri, or a path); null if gone. */
    fun read(origin: String): ByteArray? {
        val uri = Uri.parse(origin)
        return try {
            if (uri.scheme == null) File(origin).takeIf { it.isFile }?.readBytes()
            else context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: IOException) {
            null
        } catch (e: SecurityException) {
            null
        }
    }
}
