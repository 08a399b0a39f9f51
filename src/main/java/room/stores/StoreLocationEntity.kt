package room.stores

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A row counts as deleted once deletedAt is non-null. It stays in the table, and every DAO read
 * except getByIdIncludeDeleted skips it.
 */
@Entity(
    tableName = "store_locations",
    indices = [
        Index("chainId"),
        Index("lastModifiedByUserId"),
    ],
)
/**
 * Fields with defaults can be left out when building a row, and they are stored as null.
 */
data class StoreLocationEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val chainId: String,
    val displayName: String,
    val address: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
    val lat: Double?,
    val lon: Double?,
    val storeNumber: String? = null,
    val phone: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
)
