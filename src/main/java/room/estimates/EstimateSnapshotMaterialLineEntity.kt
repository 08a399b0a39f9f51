package room.estimates

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One material line of an account's snapshot. Its tax, markup and total amounts are stored on the
 * row beside qty and unitPrice. Option-group fields stay null unless the line belongs to a group.
 */
@Entity(tableName = "estimate_snapshot_material_lines")
data class EstimateSnapshotMaterialLineEntity(

    @PrimaryKey val id: String,
    val accountId: String,
    val snapshotId: String,
    val jobId: String,

    val sourceJobMaterialId: String?,

    // Link to the originating task line, if any.
    val sourceTaskId: String? = null,

    // Option-group fields. Null when the line is not part of any group.
    val optionGroupId: String? = null,
    val optionLabel: String? = null,

    val position: Int,
    val name: String,
    val roomName: String?,

    val qty: Double,
    val unit: String?,
    val unitPrice: Double,

    val baseSubtotal: Double,
    val taxAmount: Double,

    val markupPctUsed: Double,
    val markupAmount: Double,

    val lineTotal: Double,
    val taxable: Boolean,
    val notes: String?,

    val createdAt: String,
    val updatedAt: String,

    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
