/*
 * Room entity holding one completion row for each approved-work line of a job, identified by
 * accountId, jobId, lineType and lineId. Rows are removed automatically when their parent job row
 * is deleted, through the cascading foreign key. The unique index on those four columns makes a
 * second row for the same line conflict. deletedAt and invoicedAt stay null until the row is
 * soft-deleted or invoiced.
 */
package room.estimates

import androidx.room.Entity
import room.jobs.JobEntity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Completion progress for a single approved-work line of a job.
 */
@Entity(
    tableName = "approved_work_progress",
    foreignKeys = [
        ForeignKey(
            entity = JobEntity::class,
            parentColumns = ["id"],
            childColumns = ["jobId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index("jobId"),
        Index("accountId"),
        Index("snapshotId"),
        Index("accountId", "jobId"),
        // One authoritative completion row per approved-work line per job.
        Index("accountId", "jobId", "lineType", "lineId", unique = true),
        Index("id", "accountId", unique = true)
    ]
)
/**
 * Every timestamp is plain text. The composite unique index on (id, accountId) adds no uniqueness
 * beyond the primary key, but serves lookups that filter by both columns.
 */
data class RalvaTraProgressEntity(

    @PrimaryKey
    val id: String,

    val accountId: String,

    val jobId: String,

    val snapshotId: String,

    val lineType: String,

    val lineId: String,

    val completedAt: String?,

    // Optional free-form note. Null = no note.
    val completedScopeText: String? = null,

    val createdAt: String,

    val updatedAt: String,

    val deletedAt: String? = null,

    val invoicedAt: String? = null,

    val invoicedInvoiceId: String? = null,

    val lastModifiedByRole: String? = null,

    val lastModifiedByUserId: String? = null
)
