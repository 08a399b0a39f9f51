/*
 * Describes one job per customer within an account, with soft deletion, lock timestamps and
 * snapshot references.
 */
package room.jobs

import androidx.room.Entity
import room.customer.CustomerEntity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Removing a customer deletes its jobs. The unique index has no deletedAt condition, so a
 * soft-deleted job still holds its name for that customer, and JobDao.upsert with REPLACE would
 * drop any row that clashes on it.
 */
@Entity(
    tableName = "jobs",
    foreignKeys = [
        ForeignKey(entity = CustomerEntity::class, parentColumns = ["id"], childColumns = ["customerId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [
        Index(value = ["accountId","customerId","jobName"], name = "ux_jobs_customer_job_active", unique = true)
    ]
)
data class JobEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val customerId: String,
    val jobName: String,
    val notes: String?,
    val status: String?,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?,
    // Lock lifecycle fields
    val lockedAt: String? = null,
    val ralvaTraSnapshotId: String? = null,
    val latestEstimateSnapshotId: String? = null,
    // Who made the last modification
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
