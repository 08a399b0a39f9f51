package app.sync

/**
 * Maps a child entity table to its parent table and the FK field that
 * links them.
 */
data class ParentRef(
    val parentTable: String,
    val fkField: String,
)
