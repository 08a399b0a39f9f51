/*
 * Room row for table license_key, keyed by id and scoped by accountId; a non-null deletedAt marks
 * a soft-deleted key.
 */
package room.licensing

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * All timestamps are plain strings, so any ordering or comparison follows their text.
 */
@Entity(tableName = "license_key")
data class LicenseKeyEntity(
    @PrimaryKey val id: String,

    val accountId: String,
    val keyType: String,
    val assignedToCrewId: String?,

    val status: String,
    val purchasedAt: String,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?,           // null unless soft-deleted

    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
