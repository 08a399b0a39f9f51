package app.backup

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException
import kotlinx.coroutines.sync.Mutex

/** The file operations of backup and restore that go through the chosen folder. */
object BackupFiles {

    /** Held by every backup and restore file operation, so only one of them runs at a time. */
    @JvmField
    val restoreLock = Mutex()

    /** Copies the local [archive] into [document]; returns the number of bytes written. */
    fun exportBackup(context: Context, archive: File, document: Uri): Long {
        val out = context.contentResolver.openOutputStream(document, "w")
            ?: throw IOException("The backup folder could not be written")
        return out.use { target -> archive.inputStream().use { it.copyTo(target) } }
    }

    /** Reads [document] back from the folder into the cache and verifies it with [password]. */
    fun writeAndVerify(context: Context, document: Uri, password: ByteArray) {
        val copy = File(context.cacheDir, "backup_export/readback.bwbak")
        copy.parentFile?.mkdirs()
        try {
            val input = context.contentResolver.openInputStream(document)
                ?: throw IOException("The saved backup could not be read back from the folder")
            input.use { source -> copy.outputStream().use { source.copyTo(it) } }
            BackupManager.verifyBackup(context, copy, password)
        } finally {
            copy.delete()
        }
    }
}
