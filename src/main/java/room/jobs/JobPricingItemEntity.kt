package room.jobs

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One priced task line on a job (table job_pricing_items). phase is "estimate" until the line moves
 * on; approvedAt, completedAt and invoicedAt record the steps it has been through.
 */
@Entity(tableName = "job_pricing_items")
data class JobPricingItemEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val jobId: String,
    val taskId: String? = null,
    val pricingItemId: String? = null,
    val roomName: String? = null,
    val name: String,
    val unit: String,
    val unitPrice: Double,
    val taxable: Boolean,
    val scopeTextSnapshot: String? = null,
    val measurementProfile: String? = null,
    val measurementSummary: String? = null,
    val qty: Double,
    val lineTotal: Double? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val phase: String = "estimate",
    val approvedAt: String? = null,
    val completedAt: String? = null,
    val invoicedAt: String? = null,
    val invoicedInvoiceId: String? = null,
    val changeOrderId: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    val instanceNotes: String? = null,
    val optionGroupId: String? = null,
    val optionLabel: String? = null,
)
