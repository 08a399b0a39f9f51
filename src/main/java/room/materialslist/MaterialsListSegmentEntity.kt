/*
 * Holds one list entry: an item at a position in a list, with a count and a length in feet.
 */
package room.materialslist

/**
 * Count defaults to 1 and length to 0.0.
 */
data class MaterialsListSegmentEntity(
    val id: String,
    val accountId: String,
    val listId: String,
    val itemId: String,
    val position: Int,
    val count: Int = 1,
    val lengthFt: Double = 0.0,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
)
