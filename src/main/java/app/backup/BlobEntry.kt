package app.backup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One entry in [BackupManifest.blobs].
 */
@Serializable
@SerialName("app.backup.BackupManifest.BlobEntry")
data class BlobEntry(
    val sha256: String,
    val bytes: Long,
    val origin: String,
    val column: String,
)
