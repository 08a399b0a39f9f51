/*
 * Maps the change_orders table for Room, with indexes on accountId and jobId to speed lookups by
 * those columns. Timestamps are stored as strings, and a non-null deletedAt marks a row as
 * soft-deleted.
 */
package room.changeorders

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Change order header. Sequence is numbered within a job.
 */
@Entity(
    tableName = "change_orders",
    indices = [
        Index(value = ["accountId"]),
        Index(value = ["jobId"])
    ]
)
/**
 * The two last-editor fields default to null both in Kotlin and through a SQL column default, so
 * rows written without them read back as null.
 */
data class ChangeOrderEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val jobId: String,
    val sequence: Int,
    val title: String,
    val notes: String?,
    val status: String?,
    val createdAt: String,
    val approvedAt: String?,
    val updatedAt: String,
    val deletedAt: String?,

    // Last-editor stamp.
    @ColumnInfo(defaultValue = "NULL")
    val lastModifiedByRole: String? = null,
    @ColumnInfo(defaultValue = "NULL")
    val lastModifiedByUserId: String? = null
)
