/*
 * Holds one material line on a job as a Kotlin data class of read-only properties, carrying
 * quantities, costs and prices, reservation and consumption amounts, and lifecycle timestamps,
 * with no behaviour of its own.
 */
package room.jobs

/**
 * Because this is a data class, equals, hashCode and copy cover every constructor property;
 * properties with defaults, such as phase starting as estimate, can be omitted when constructing,
 * and all timestamps are held as strings.
 */
data class JobMaterialEntity(
    val id: String,
    val accountId: String,
    val jobId: String,
    val taskId: String?,
    val materialId: String?,
    val name: String,
    val unit: String,
    val unitCost: Double?,
    val unitPrice: Double?,
    val markupPct: Double?,
    val taxable: Boolean,
    val roomName: String? = null,
    val qty: Double,
    val useOnHand: Boolean,
    val reservedQty: Double,
    val consumedQty: Double,
    val lineTotal: Double?,
    val notes: String?,
    val storeLocationId: String?,
    val priceFallbackLevel: String?,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?,
    // Item phase; defaults to the estimate phase.
    val phase: String = "estimate",
    val fulfillmentMethod: String? = null,
    val approvedAt: String? = null,
    val completedAt: String? = null,
    val invoicedAt: String? = null,
    val invoicedInvoiceId: String? = null,
    val changeOrderId: String? = null,
    // Who last edited the item; nullable when no owner was recorded.
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    val optionGroupId: String? = null,
    val optionLabel: String? = null,
    val wasteFactorPct: Double? = null,
    val purchaseUnit: String? = null,
    val coveragePerPurchaseUnit: Double? = null,
)
