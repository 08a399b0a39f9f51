/*
 * Holds one pricing item as an immutable value whose dates and timestamps are all kept as strings.
 */
package room.pricing

/**
 * As a data class, equality and copy() cover every field, so two items that differ only in a
 * timestamp are unequal.
 */
data class PricingItemEntity(
    val id: String,
    val accountId: String,
    val name: String,
    val categoryId: String?,
    val unit: String,
    val unitPrice: Double,
    val measurementProfile: String = "none",
    val taxable: Boolean,
    val scopeText: String?,
    val notes: String?,
    val effectiveFrom: String?,
    val effectiveTo: String?,
    val createdAt: String,
    val updatedAt: String,
    val archivedAt: String?,
    val deletedAt: String?,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
