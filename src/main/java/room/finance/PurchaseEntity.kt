package room.finance

/**
 * Data class, so equality covers every field, including timestamps and modifier fields. notes and
 * voidReason are nullable but have no default, so every construction must pass them explicitly.
 */
data class PurchaseEntity(
    val id: String,
    val accountId: String,
    val jobId: String,
    val name: String,
    val qty: Double,
    val unitCostPaid: Double,
    val vendorId: String?,
    val vendorName: String?,
    val unit: String,
    val taxable: Boolean,
    val approvedLineId: String?,
    val isSubstitution: Boolean = false,
    /** Nullable; NULL when no store location was recorded. */
    val storeLocationId: String? = null,
    val notes: String?,
    /** Set once the purchase has been reflected on an invoice. */
    val invoicedAt: String? = null,
    /** The invoice the purchase was reflected on. */
    val invoicedInvoiceId: String? = null,
    val paidFromDeposit: Boolean = false,
    /** The purchase's actual date. */
    val purchasedAt: String,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val voidReason: String?,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
) {
    /**
     * The purchase form's names (SavePurchase): the vendor and the vendor's id as the form picks
     * them, a manual cost on an approved line is a substitution, and the day the purchase is added
     * is its date. The table keeps no memo or sync stamp.
     */
    constructor(
        id: String, projectId: String, jobId: String, itemName: String, quantity: Double, costPer: Double,
        vendor: String?, notes: String?, unit: String, taxable: Boolean, approvedLineId: String?,
        useManualCost: Boolean, entryMethod: String?, memo: String?, dateAdded: String, createdAt: String,
        updatedAt: String, deletedAt: String?, syncedAt: String?,
    ) : this(
        id = id, accountId = projectId, jobId = jobId, name = itemName, qty = quantity, unitCostPaid = costPer,
        vendorId = blankToNull(entryMethod), vendorName = blankToNull(vendor),
        unit = unit, taxable = taxable, approvedLineId = approvedLineId,
        isSubstitution = useManualCost && approvedLineId != null,
        notes = notes, purchasedAt = dateAdded, createdAt = createdAt, updatedAt = updatedAt,
        deletedAt = deletedAt, voidReason = null,
    )
}

private fun blankToNull(text: String?): String? = if (text.isNullOrBlank()) null else text

/** The purchase's item, as the purchase lists name it. */
val PurchaseEntity.itemName: String get() = name

val PurchaseEntity.vendor: String? get() = vendorName
