package room.estimates

import androidx.room.Entity
import room.jobs.JobEntity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The docNumber index is not unique, so several snapshots may share a document number. The
 * composite indexes lead with accountId, so account-scoped lookups by job or customer can use
 * them.
 */
@Entity(
    tableName = "approved_work_snapshots",
    indices = [
        Index(value = ["accountId", "jobId"]),
        // Lets origin and change-order snapshots of a job be told apart by index.
        Index(value = ["accountId", "jobId", "changeOrderId"]),
        Index(value = ["accountId", "customerId"]),
        Index(value = ["docNumber"])
    ],
    foreignKeys = [
        // Deleting a job removes its snapshots.
        ForeignKey(
            entity = JobEntity::class,
            parentColumns = ["id"],
            childColumns = ["jobId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.NO_ACTION
        )
    ]
)
/**
 * A new row starts at revision 0 in state CURRENT with no predecessor or successor. A null
 * deletedAt marks it live.
 */
data class RalvaTraSnapshotEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val jobId: String,
    val customerId: String,
    val docNumber: String,
    // Phase the snapshot was taken in.
    val sourcePhase: String,
    // Revision chain of the snapshot.
    val revision: Int = 0,
    val revisionState: String = "CURRENT",
    val predecessorId: String? = null,
    val successorId: String? = null,
    // Set when this snapshot belongs to a change order.
    val changeOrderId: String? = null,
    val changeOrderSeq: Int? = null,
    val changeOrderTitle: String? = null,
    // Metadata
    val salesTaxPctUsed: Double,
    val materialMarkupPctUsed: Double,
    val laborTaxPctUsed: Double? = null,
    // Totals
    val laborSubtotal: Double,
    val materialsSubtotal: Double,
    val jobTotal: Double,
    // Timestamps
    val createdAt: String,
    val updatedAt: String,
    // Soft-delete
    val deletedAt: String? = null,
    // Who last modified the snapshot.
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
)
