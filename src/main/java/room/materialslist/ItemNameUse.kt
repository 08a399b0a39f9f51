package room.materialslist

/**
 * A past item name plus the unit it was last used with.
 */
data class ItemNameUse(
    val name: String,
    val unit: String?,
    val updatedAt: String,
)
