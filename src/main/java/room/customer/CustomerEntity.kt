/*
 * Each customer is one Room row keyed by a string id. The accountId and name indexes serve the
 * account-scoped, name-ordered queries.
 */
package room.customer

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The timestamps are stored as strings. A null archivedAt or deletedAt means the customer is not
 * archived or not deleted.
 */
@Entity(tableName = "customers", indices = [Index("accountId"), Index("name")])
data class CustomerEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val name: String?,
    val email: String?,
    val phone: String?,
    val street: String?,
    val city: String?,
    val stateCode: String?,
    val zip: String?,
    val notes: String?,
    val yearBuilt: Int?,
    val createdAt: String,
    val updatedAt: String,
    val archivedAt: String?,
    val deletedAt: String?,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
