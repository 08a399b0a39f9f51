package room.estimates

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Frozen copy of an estimate material line as it stood when the work was approved.
 */
@Entity(
    tableName = "approved_work_material_lines",
    indices = [
        Index("accountId"),
        Index("snapshotId"),
        Index("jobId"),
        Index("sourceJobMaterialId"),
        Index("sourceTaskId"),
        Index("optionGroupId"),
        Index("lastModifiedByUserId"),
    ],
)
/**
 * One row per material line of an approved snapshot. The price and tax fields are copied as they
 * stood at approval and stay put if the source line later changes or is deleted, so the source
 * refs may point at rows that no longer exist. Every column queried by an id is indexed.
 */
data class RalvaTraMaterialLineEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val snapshotId: String,
    val jobId: String,

    // ── Source refs ──────────────────────────────────────────────────────────
    val sourceJobMaterialId: String?,
    val sourceTaskId: String? = null,
    val optionGroupId: String? = null,
    val optionLabel: String? = null,

    // ── Content snapshot ─────────────────────────────────────────────────────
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

    // When the line was skipped; null when it was not.
    val skippedAt: String? = null,

    // ── Sync surface ─────────────────────────────────────────────────────────
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
)
