/*
 * Room table of kit entries, each linking a kit id to a material id with a Double quantity.
 */
package room.kits

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Position defaults to 0, so items created without one share the same ordering slot.
 */
@Entity(tableName = "material_kit_items")
data class MaterialKitItemEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val kitId: String,

    val materialId: String,

    val qty: Double,
    val position: Int = 0,

    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
