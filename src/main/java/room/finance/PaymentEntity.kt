/*
 * Defines the Room row for the payments table, holding one payment per string id. Each payment
 * belongs to an account and may also link to an invoice, a job and a customer. Times are stored as
 * strings, and a nullable deleted_at marks deletion.
 */
package room.finance

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Every index starts with account_id, so each one serves lookups within an account by invoice,
 * job, customer, check number or document number.
 */
@Entity(
    tableName = "payments",
    indices = [
        Index("account_id", "invoice_id"),
        Index("account_id", "job_id"),
        Index("account_id", "customer_id"),
        Index("account_id", "check_number"),
        Index("account_id", "doc_number"),
    ]
)
/**
 * receivedAt, createdAt and updatedAt have no defaults, so every construction must supply them.
 */
data class PaymentEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "account_id") val accountId: String,
    @ColumnInfo(name = "invoice_id") val invoiceId: String?,
    @ColumnInfo(name = "job_id") val jobId: String?,
    @ColumnInfo(name = "customer_id") val customerId: String?,
    val kind: String,
    val method: String,
    val amount: Double,
    val note: String?,
    // Nullable columns; they default to null when not given.
    @ColumnInfo(name = "check_number") val checkNumber: String? = null,
    @ColumnInfo(name = "customer_note") val customerNote: String? = null,
    @ColumnInfo(name = "doc_number") val docNumber: String? = null,
    @ColumnInfo(name = "received_at") val receivedAt: String,
    @ColumnInfo(name = "created_at") val createdAt: String,
    @ColumnInfo(name = "updated_at") val updatedAt: String,
    @ColumnInfo(name = "deleted_at") val deletedAt: String? = null,
    @ColumnInfo(name = "last_modified_by_role") val lastModifiedByRole: String? = null,
    @ColumnInfo(name = "last_modified_by_user_id") val lastModifiedByUserId: String? = null,
)
