/*
 * Room row for one invoice line, keyed by a string id and scoped by accountId, holding quantity,
 * unit price, a stored line total and a tax flag, plus optional catalog, source task, room and
 * scope text fields; timestamps are strings.
 */
package room.finance

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Every index begins with accountId, so lookups by invoice, by position or by source task can use
 * an index within one account.
 */
@Entity(
    tableName = "invoice_lines",
    indices = [Index("accountId", "invoiceId"), Index("accountId", "position"), Index("accountId", "sourceTaskId")]
)
data class InvoiceLineEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val invoiceId: String,
    val position: Int,
    val kind: String,
    val name: String,
    val roomName: String? = null,
    val catalogItemId: String? = null,
    val sourceTaskId: String? = null,
    val unit: String?,
    val qty: Double,
    val unitPrice: Double,
    val lineTotal: Double,
    val taxable: Boolean,
    /** Null for lines that carry no applied deposit. */
    val depositApplied: Double? = null,
    val approvedScopeText: String? = null,
    val completedScopeText: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
)
