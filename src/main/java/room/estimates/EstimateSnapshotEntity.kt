/*
 * Defines the Room row for one estimate snapshot, keyed by its string id. It holds the totals
 * computed for a job and customer, along with timestamps and the role and user that last changed
 * it.
 */
package room.estimates

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Unless the caller sets them, a new row starts at revision 0 in state CURRENT with no linked
 * snapshots, and deletedAt, laborTaxPctUsed and the modifier fields stay null.
 */
@Entity(tableName = "estimate_snapshot")
data class EstimateSnapshotEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val jobId: String,
    val customerId: String,
    val docNumber: String,
    val sourcePhase: String,
    /** Revision number, state and the linked previous/next snapshot ids. */
    val revision: Int = 0,
    val revisionState: String = "CURRENT",
    val predecessorId: String? = null,
    val successorId: String? = null,
    /** Rates used when this snapshot was computed. */
    val salesTaxPctUsed: Double,
    val materialMarkupPctUsed: Double,
    val laborTaxPctUsed: Double? = null,
    val laborSubtotal: Double,
    val materialsSubtotal: Double,
    val jobTotal: Double,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
