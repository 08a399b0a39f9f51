/*
 * Room table of named material kits per account, with optional notes, string timestamps and
 * nullable deletion and last-modifier fields.
 */
package room.kits

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "material_kits")
data class MaterialKitEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val name: String,
    val notes: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
