/*
 * Immutable record for one entry of a list, carrying an Int position, a Double quantity and
 * timestamps kept as strings.
 */
package room.materialslist

/**
 * An omitted name becomes an empty string and an omitted qty becomes 0.0, so neither is ever null.
 */
data class MaterialsListItemEntity(
    val id: String,
    val accountId: String,
    val listId: String,
    val position: Int,
    val name: String = "",
    val description: String? = null,
    val notes: String? = null,
    val qty: Double = 0.0,
    val unit: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
