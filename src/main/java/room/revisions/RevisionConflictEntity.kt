package room.revisions

import androidx.room.Entity
import androidx.room.Index

/**
 * One row per detected revision conflict: two rows ([rowId] and [otherRowId]) on one
 * lineage ([lineageKey]) of the table [tableName], scoped to [accountId].
 *
 * A non-null [resolvedAt] means the conflict has been resolved; outstanding conflicts are
 * the rows where it is `null`.
 */
@Entity(
    tableName = "revision_conflicts",
    primaryKeys = ["tableName", "accountId", "lineageKey", "rowId", "otherRowId"],
    indices = [Index("lineageKey", "resolvedAt")],
)
/**
 * id is not part of the primary key. A second row with the same table, account, lineage and
 * ordered row pair collides even with a new id, while (a, b) and (b, a) are distinct keys.
 */
data class RevisionConflictEntity(
    val id: String,
    val tableName: String,
    val accountId: String,
    val lineageKey: String,
    val rowId: String,
    val otherRowId: String,
    val detectedAt: String,
    val resolvedAt: String? = null,         // null = unresolved
)
