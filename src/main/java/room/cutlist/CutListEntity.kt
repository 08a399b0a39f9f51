/*
 * Maps one row of the cut_lists table that CutListDao queries, keyed by accountId plus id.
 */
package room.cutlist

import androidx.room.Entity
import androidx.room.Index

/**
 * Both indexes lead with accountId, matching the DAO's per-account filters. A null deletedAt marks
 * a live list, and a null archivedAt marks an unarchived one.
 */
@Entity(
    tableName = "cut_lists",
    primaryKeys = ["accountId", "id"],
    indices = [
        Index(value = ["accountId", "jobId"]),
        Index(value = ["accountId", "deletedAt"])
    ]
)
data class CutListEntity(
    val id: String,
    val accountId: String,
    val jobId: String?,
    val name: String,
    val materialType: String?,
    val roomName: String?,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?,
    val archivedAt: String?,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
