package app.backup

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.security.DigestOutputStream
import java.security.MessageDigest

/**
 * Streams one entity to `<name>.jsonl` in [dir], hashing every byte on the
 * way through (SHA-256 over the exact bytes written). The caller must [finish]
 * to flush + close before the file is read.
 */
internal class JsonlWriter(dir: File, val name: String) {
    val file: File = File(dir, "$name.jsonl")
    val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
    /**
     * Creates or truncates the file on construction, before any row is written.
     */
    val out = DigestOutputStream(BufferedOutputStream(FileOutputStream(file)), digest)
    var rows = 0

    fun finish(): ClosedExport {
        out.flush()
        out.close()
        // digest() resets the hash, so call finish only once. %02x keeps every byte two digits: 10
        // gives 0a and -1 gives ff.
        return ClosedExport(name, file, rows, digest.digest().joinToString("") { "%02x".format(it) })
    }
}
