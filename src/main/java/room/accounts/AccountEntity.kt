package room.accounts

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * App → Schema → AccountEntity
 * kind: Entity
 * semantic: Account record with owner and business contact details, address,
 *           logo and audit fields. `id` is a string key.
 */
@Entity(tableName = "accounts")
data class AccountEntity(
    @PrimaryKey val id: String,
    val email: String?,
    val ownerName: String?,
    val businessName: String?,
    val phone: String?,
    val website: String?,
    val street: String?,
    val city: String?,
    val stateCode: String?,
    val zip: String?,
    val logoUrl: String?,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
)
