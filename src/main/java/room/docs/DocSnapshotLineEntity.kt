/*
 * Defines the Room table of line items stored under a document snapshot; each row points at its
 * parent DocSnapshotEntity through snapshotId, so lines are read and removed per snapshot.
 */
package room.docs

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a parent snapshot row also deletes its lines through the cascade, and the snapshotId
 * index serves that cascade and lookups by snapshot.
 */
@Entity(
    tableName = "doc_snapshot_lines",
    foreignKeys = [ForeignKey(entity = DocSnapshotEntity::class, parentColumns = ["id"], childColumns = ["snapshotId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("snapshotId")]
)
/**
 * Fields with defaults can be left out when constructing; position defaults to 0, so lines built
 * without it all share the same position value.
 */
data class DocSnapshotLineEntity(
    @PrimaryKey val id: String,
    val snapshotId: String,
    val section: String,
    val position: Int = 0,
    val name: String,
    val qty: Double,
    val unit: String?,
    val unitPrice: Double,
    val lineTotal: Double,
    val taxable: Boolean,
    val roomName: String?,
    val scope: String?,
    val completedScope: String? = null,
    val depositApplied: Double? = null,
    val sourcePricingItemId: String? = null,
    val instanceNotes: String? = null,
    val sourceJobMaterialId: String? = null,
    val lineType: String? = null,
    val parentTaskId: String? = null,
    val groupKey: String? = null,
    val eventDateLocal: String? = null,
    val eventStatus: String? = null,
    val eventMethod: String? = null,
    val eventNote: String? = null,
    val eventCheckNumber: String? = null,
    val approvalState: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
