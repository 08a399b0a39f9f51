package app.backup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One entry in [BackupManifest.tables].
 */
@Serializable
@SerialName("app.backup.BackupManifest.TableEntry")
data class TableEntry(
    val name: String,
    val rows: Int,
    val sha256: String,
)
