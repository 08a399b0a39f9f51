/*
 * Defines the Room table row for a material category, keyed per account by accountId plus id, with
 * a nullable deletedAt for soft deletion.
 */
package room.materials

import androidx.room.Entity
import androidx.room.Index

/**
 * The name index is not unique, so one account can hold several categories with the same name.
 */
@Entity(
    tableName = "material_categories",
    primaryKeys = ["accountId", "id"],
    indices = [Index(value = ["accountId", "name"], unique = false)],
)
data class MaterialCategoryEntity(
    val id: String,
    val accountId: String,
    val name: String,
    val sortOrder: Int?,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
)
