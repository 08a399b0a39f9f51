package room.permissions

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Grants one crew member access to one sub-customer.
 * Each row is a single (crewMemberId, customerId) pair scoped by accountId.
 */
@Entity(tableName = "sub_customer_access")
data class SubCustomerAccessEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val crewMemberId: String,
    val customerId: String,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
