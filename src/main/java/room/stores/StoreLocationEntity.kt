package room.stores

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A row counts as deleted once deleted_at is non-null. It stays in the table, and every DAO read
 * except getByIdIncludeDeleted skips it.
 */
@Entity(
    tableName = "store_locations",
    indices = [
        Index("chain_id"),
        Index("last_modified_by_user_id"),
    ],
)
/**
 * Fields with defaults can be left out when building a row, and they are stored as null.
 */
data class StoreLocationEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "account_id") val accountId: String,
    @ColumnInfo(name = "chain_id") val chainId: String,
    @ColumnInfo(name = "display_name") val displayName: String,
    val address: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
    val lat: Double?,
    val lon: Double?,
    @ColumnInfo(name = "store_number") val storeNumber: String? = null,
    val phone: String? = null,
    @ColumnInfo(name = "created_at") val createdAt: String,
    @ColumnInfo(name = "updated_at") val updatedAt: String,
    @ColumnInfo(name = "deleted_at") val deletedAt: String?,
    @ColumnInfo(name = "last_modified_by_role") val lastModifiedByRole: String? = null,
    @ColumnInfo(name = "last_modified_by_user_id") val lastModifiedByUserId: String? = null,
)
