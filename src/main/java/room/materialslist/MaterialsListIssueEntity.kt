/*
 * Immutable record tying an item to a list by string ids, with its timestamps kept as strings.
 */
package room.materialslist

/**
 * Only id, accountId, listId, itemId, createdAt and updatedAt must be passed; every other field
 * defaults to null.
 */
data class MaterialsListIssueEntity(
    val id: String,
    val accountId: String,
    val listId: String,
    val itemId: String,
    val segmentId: String? = null,
    val needed: String? = null,
    val arrived: String? = null,
    val problem: String? = null,
    val note: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
