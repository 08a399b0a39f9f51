/*
 * Room row for one task line under an estimate snapshot, stored in approved_work_task_lines. The
 * foreign key removes these lines when their parent snapshot row is physically deleted. A soft
 * delete on the parent only sets its deletedAt and leaves the lines in place. The (accountId,
 * snapshotId, position) index suits reading a snapshot's lines in position order.
 */
package room.estimates

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Per-line task snapshot under an [EstimateSnapshotEntity].
 *
 * Carries optional [catalogItemId], [optionGroupId], and [optionLabel].
 */
@Entity(
    tableName = "approved_work_task_lines",
    foreignKeys = [
        ForeignKey(
            entity = EstimateSnapshotEntity::class,
            parentColumns = ["id"],
            childColumns = ["snapshotId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [
        Index(value = ["accountId", "snapshotId", "position"]),
        Index(value = ["accountId", "snapshotId"]),
    ],
)
/**
 * lineTotal is stored as its own column and is not computed from qty and unitPrice here. skippedAt
 * and deletedAt are separate nullable markers, so a line can be skipped without being deleted.
 */
data class RalvaTraTaskLineEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val snapshotId: String,
    val jobId: String,
    val sourcePricingItemId: String?,
    val catalogItemId: String? = null,
    val optionGroupId: String? = null,
    val optionLabel: String? = null,
    val position: Int,

    val name: String,
    val roomName: String?,
    val scopeText: String?,
    val qty: Double,
    val unit: String?,
    val unitPrice: Double,
    val lineTotal: Double,
    val taxable: Boolean,

    /** ISO time when this row was skipped. */
    val skippedAt: String? = null,

    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    val instanceNotes: String? = null,
)
