package app.backup

/**
 * The unencrypted head of a `.bwbak` archive: the archive format, the backup's id, when it was
 * made and the fingerprint of the recovery key that encrypts the rest.
 */
data class ArchiveHeader(
    val formatVersion: Int,
    val backupId: String,
    val createdAtMillis: Long,
    val keyId: String,
)
