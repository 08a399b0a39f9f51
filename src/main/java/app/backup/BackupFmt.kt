package app.backup

import app.storage.BlobStore
import com.google.crypto.tink.subtle.AesGcmHkdfStreaming
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The `.bwbak` archive: the [HEADER_BYTES] mark and an [ArchiveHeader] in the clear, then a zip
 * (manifest.json, tables/<name>.jsonl, blobs/<sha256>) encrypted with the recovery key by Tink's
 * AES-GCM-HKDF streaming AEAD, with the header bytes as associated data.
 */
object BackupFmt {

    /** The first bytes of every archive. */
    @JvmField
    val HEADER_BYTES: ByteArray = "BWBAK".toByteArray(Charsets.US_ASCII)

    private fun aead(key: ByteArray) = AesGcmHkdfStreaming(key, "HmacSha256", 16, 1 shl 20, 0)

    /** The first 8 bytes of the key's SHA-256, in hex: names the key without giving it away. */
    @JvmStatic
    fun keyFingerprint(key: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(key).take(8).joinToString("") { "%02x".format(it) }

    private fun headerBytes(header: ArchiveHeader): ByteArray {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).apply {
            write(HEADER_BYTES)
            writeInt(header.formatVersion)
            writeUTF(header.backupId)
            writeLong(header.createdAtMillis)
            writeUTF(header.keyId)
            flush()
        }
        return bytes.toByteArray()
    }

    private fun readHeader(input: InputStream): ArchiveHeader {
        val data = DataInputStream(input)
        val mark = ByteArray(HEADER_BYTES.size)
        if (data.read(mark) != mark.size || !mark.contentEquals(HEADER_BYTES)) {
            throw ValidationException("That file is not a backup.")
        }
        return ArchiveHeader(data.readInt(), data.readUTF(), data.readLong(), data.readUTF())
    }

    @JvmStatic
    fun readHeader(file: File): ArchiveHeader = file.inputStream().buffered().use { readHeader(it) }

    /** Writes [header], then what [body] writes, encrypted with [key], to [file]. */
    @JvmStatic
    fun writeArchive(file: File, key: ByteArray, header: ArchiveHeader, body: (OutputStream) -> Unit) {
        val head = headerBytes(header)
        file.outputStream().buffered().use { out ->
            out.write(head)
            aead(key).newEncryptingStream(out, head).use(body)
        }
    }

    /** The plain archive: the manifest, each table's JSONL file and each attached file once. */
    @JvmStatic
    fun writeEntries(out: OutputStream, manifest: BackupManifest, tables: List<ClosedExport>, blobStore: BlobStore) {
        val zip = ZipOutputStream(out)
        zip.putNextEntry(ZipEntry("manifest.json"))
        zip.write(BackupManager.prettyJson.encodeToString(BackupManifest.serializer(), manifest).toByteArray(Charsets.UTF_8))
        zip.closeEntry()
        for (table in tables) {
            zip.putNextEntry(ZipEntry(BackupManifest.tableFilePath(table.name)))
            table.file.inputStream().use { it.copyTo(zip) }
            zip.closeEntry()
        }
        for (sha in blobStore.entries.values.map { it.sha256 }.distinct()) {
            zip.putNextEntry(ZipEntry("blobs/$sha"))
            blobStore.file(sha).inputStream().use { it.copyTo(zip) }
            zip.closeEntry()
        }
        zip.finish()
    }

    /** Decrypts the archive [file] into [out]; a key other than the one named in the header is refused. */
    @JvmStatic
    fun decryptArchive(file: File, out: File, key: ByteArray) {
        BufferedInputStream(file.inputStream()).use { input ->
            val header = readHeader(input)
            if (keyFingerprint(key) != header.keyId) {
                throw InvalidKeyException("This backup was made with a different recovery key.")
            }
            aead(key).newDecryptingStream(input, headerBytes(header)).use { plain ->
                out.outputStream().use { plain.copyTo(it) }
            }
        }
    }
}
