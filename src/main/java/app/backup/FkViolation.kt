package app.backup

/**
 * A foreign-key violation: row [rowId] of [childTable] references a
 * missing row in [parentTable].
 */
data class FkViolation(
    val childTable: String,
    val rowId: Long,
    val parentTable: String,
)
