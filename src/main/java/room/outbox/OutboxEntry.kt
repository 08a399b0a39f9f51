package room.outbox

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * OutboxEntry — local record for a deferred document send.
 */

@Entity(
    tableName = "outbox",
    indices = [
        Index(value = ["docType"]),
        Index(value = ["status"]),
        Index(value = ["jobId"]),
        Index(value = ["customerId"]),
        Index(value = ["changeOrderId"]),
        Index(value = ["accountId"]),
        Index(value = ["accountId", "docType"]),
        Index(value = ["accountId", "status"]),
        Index(value = ["accountId", "jobId"]),
        Index(value = ["accountId", "customerId"]),
        Index(value = ["status", "updatedAt"])
    ]
)
/**
 * Room stores this in the outbox table; the caller must supply a unique id, since it is not
 * generated. Timestamps are strings, so the status+updatedAt index orders rows by text, which is
 * only chronological if every writer uses one sortable format. The composite indices lead with
 * accountId, so account-scoped lookups by type, status, job or customer use them.
 */
data class OutboxEntry(
    /** Primary key. */
    @PrimaryKey val id: String,

    /** Owning account id. */
    val accountId: String,

    /** Document type name. */
    val docType: String,

    /** Human-readable doc number. */
    val docNumber: String,

    /** Document revision. */
    val revision: Int = 0,

    /** Optional linked job. */
    val jobId: String?,

    /** Optional linked customer. */
    val customerId: String?,

    /** Optional linked change order. */
    val changeOrderId: String? = null,

    /** Storage URI of the saved file. */
    val fileUri: String,

    /** Optional target email address. */
    val targetEmail: String?,

    /** Current status. */
    val status: String,

    /** How the document was sent, or null if not yet sent. */
    val sentVia: String?,

    /** Retry counter. */
    val retryCount: Int = 0,

    /** Optional error code. */
    val errorCode: String? = null,

    /** Optional error message. */
    val errorMessage: String? = null,

    /** Creation timestamp. */
    val createdAt: String,

    /** Last-updated timestamp. */
    val updatedAt: String,

    /** Sent timestamp. Null until sent. */
    val sentAt: String? = null,

    /** Soft-delete timestamp. */
    val deletedAt: String? = null,

    /** Archive timestamp. */
    val archivedAt: String? = null,

    /** Role that last changed this row. */
    val lastModifiedByRole: String? = null,

    /** User id that last changed this row. */
    val lastModifiedByUserId: String? = null
)
