package room.finance

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * After-tax invoice, linked to a job and a customer.
 */
@Entity(
    tableName = "invoices",
    // Lookup index on the per-account invoice number (not unique).
    indices = [Index(value = ["accountId", "number"], unique = false)]
)
/**
 * A non-null deletedAt marks a tombstone that the DAO reads filter out. Timestamps are strings, so
 * ordering by them compares text.
 */
data class InvoiceEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val jobId: String,
    val customerId: String,
    val number: String,
    val status: String,
    val subtotal: Double,
    val tax: Double,
    val total: Double,
    val balanceDue: Double,
    val createdAt: String,
    val updatedAt: String,
    val sentAt: String? = null,
    val paidAt: String? = null,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
