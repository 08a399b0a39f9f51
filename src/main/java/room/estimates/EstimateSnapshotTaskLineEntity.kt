/*
 * Defines the Room table that stores one priced task line of an estimate snapshot, keyed by a
 * string id and scoped to an account. Its indexes serve lookups of a snapshot's lines by position
 * or creation time, by job, snapshot and option group, and by catalog item.
 */
package room.estimates

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Every index starts with accountId, so queries that filter by account first can use any of them.
 */
@Entity(
    tableName = "estimate_snapshot_task_line",
    indices = [
        Index(value = ["accountId", "snapshotId", "position"]),
        Index(value = ["accountId", "snapshotId", "createdAt"]),
        Index(value = ["accountId", "jobId", "snapshotId", "optionGroupId"]),
        Index(value = ["accountId", "catalogItemId"]),
    ],
)
/**
 * The caller supplies the id, and timestamps are held as strings; lineTotal is stored alongside
 * qty and unitPrice rather than derived here.
 */
data class EstimateSnapshotTaskLineEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val snapshotId: String,
    val jobId: String,
    val sourcePricingItemId: String?,
    /**
     * Catalog item id this snapshot line points back to, if any.
     */
    val catalogItemId: String? = null,
    /**
     * Option-group id of this snapshot line, if any.
     */
    val optionGroupId: String? = null,
    val optionLabel: String? = null,
    val position: Int,
    val name: String,
    val roomName: String?,
    val scopeText: String?,
    val measurementNote: String?,
    val qty: Double,
    val unit: String?,
    val unitPrice: Double,
    val lineTotal: Double,
    val taxable: Boolean,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    val instanceNotes: String? = null,
)
