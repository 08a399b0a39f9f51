package app.backup

/**
 * Result of an import: what was restored, plus skipped-row counts.
 */
data class ImportResult(
    val manifest: BackupManifest,
    val tablesImported: Int,
    val rowsImported: Int,
    /** Tables with no rows imported. */
    val emptyTables: ArrayList<String>,
    val blobsRestored: Int,
    val fkViolations: List<FkViolation>,
    val preferenceRowsSkipped: Int,
    val preferenceTablesSkipped: List<String>,
)
