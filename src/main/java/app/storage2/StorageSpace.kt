/*
 * Checks whether a directory's volume can take a download of a given size. It returns
 * DownloadSuccess, or InsufficientSpace with the bytes found. It also formats byte counts for
 * display in decimal units.
 */
package app.storage2

import android.content.Context
import android.os.storage.StorageManager
import java.io.File
import java.io.IOException
import java.util.UUID

object StorageSpace {
    @JvmStatic
    @Throws(IOException::class)
    fun reserveSpace(context: Context, dir: File, requiredBytes: Long): DownloadResult {
        val storageManager: StorageManager? = context.getSystemService(StorageManager::class.java)
        if (storageManager == null) {
            val usableBytes: Long = dir.getUsableSpace()
            // Without any storage info, we need usable space to be at least the required amount.
            if (usableBytes >= requiredBytes) {
                return DownloadSuccess
            } else {
                return InsufficientSpace(requiredBytes, usableBytes)
            }
        }
        val storageUuid: UUID = storageManager.getUuidForPath(dir)
        val allocatableBytes: Long = storageManager.getAllocatableBytes(storageUuid)
        val usableBytes: Long = dir.getUsableSpace()
        // Reserve the required bytes when the volume can allocate them.
        if (allocatableBytes >= requiredBytes) {
            // allocateBytes can throw IOException, which reaches the caller as the @Throws
            // declaration states.
            storageManager.allocateBytes(storageUuid, requiredBytes)
            return DownloadSuccess
        }
        // Nothing is reserved here. For example, with 500 MB required, 300 MB allocatable and 600
        // MB usable, the check succeeds.
        val availableBytes: Long = maxOf(usableBytes, allocatableBytes)
        if (availableBytes >= requiredBytes) {
            return DownloadSuccess
        }
        return InsufficientSpace(requiredBytes, availableBytes)
    }

    @JvmStatic
    fun formatBytes(bytes: Long): String {
        // For example, 1,500,000,000 bytes is 1500 MB and shows as "1.5 GB", while 999,000,000
        // shows as "999 MB". The decimal separator follows the default locale.
        val mb: Double = bytes.toDouble() / 1E06
        return if (mb >= 1000) String.format("%.1f GB", mb / 1000) else String.format("%.0f MB", mb)
    }
}
