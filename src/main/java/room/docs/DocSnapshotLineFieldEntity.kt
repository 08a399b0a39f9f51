/*
 * Room entity for one labelled value at an ordered position within a snapshot line, scoped by
 * account.
 */
package room.docs

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Timestamps are plain strings; deletedAt and both last-modified fields default to null when
 * omitted.
 */
@Entity(tableName = "doc_snapshot_line_fields")
data class DocSnapshotLineFieldEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val lineId: String,
    val position: Int,
    val label: String,
    val value: String,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
