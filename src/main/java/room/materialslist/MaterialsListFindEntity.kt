/*
 * Immutable record of one item's quantity on a materials list, linked by listId and itemId.
 */
package room.materialslist

/**
 * qty is a Double, so it can hold fractional amounts, and segmentId and location may be null.
 */
data class MaterialsListFindEntity(
    val id: String,
    val accountId: String,
    val listId: String,
    val itemId: String,
    val segmentId: String? = null,
    val qty: Double,
    val location: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
