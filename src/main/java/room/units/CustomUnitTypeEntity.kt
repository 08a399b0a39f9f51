/*
 * Room row for one account's custom unit type; timestamps are Strings, and a non-null deletedAt
 * marks it soft-deleted.
 */
package room.units

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "custom_unit_types"
)
data class CustomUnitTypeEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val name: String,
    val sortOrder: Int?,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
