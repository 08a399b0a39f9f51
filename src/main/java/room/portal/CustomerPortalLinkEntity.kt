/*
 * Stores one portal link per row, with timestamps kept as strings. The unique index stops two rows
 * from sharing a token. The accountId plus customerId index supports the per-customer queries, and
 * status has an index of its own.
 */
package room.portal

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "customer_portal_links",
    indices = [
        Index(value = ["accountId", "customerId"]),
        Index(value = ["token"], unique = true),
        Index(value = ["status"])
    ]
)
data class CustomerPortalLinkEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val customerId: String,
    val token: String,
    val status: String,
    val expiresAt: String? = null,
    val createdByUserId: String?,
    val createdAt: String,
    val updatedAt: String,
    val revokedAt: String? = null,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
