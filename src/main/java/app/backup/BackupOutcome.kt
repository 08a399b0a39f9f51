package app.backup

/** Summary of a finished backup. */
data class BackupOutcome(
    val backupId: String,
    val createdAtMillis: Long,
    val fileName: String,
    val sizeBytes: Long,
    val totalRows: Int,
    val tableCount: Int,
    val roomSchemaVersion: Int,
)
