/*
 * Room queries for portal link rows, every one but getByIdIncludeDeleted filtered by accountId. A
 * row counts as active while both deletedAt and revokedAt are null; revoke and soft delete only
 * stamp those timestamps, so history keeps ended rows. Timestamps are strings that the queries
 * order through SQLite datetime().
 */
package room.portal

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CustomerPortalLinkDao {
    /**
     * REPLACE resolves a clash on any unique key, so a new row reusing another row's token
     * replaces that row, not just one with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: CustomerPortalLinkEntity)

    @Query("SELECT * FROM customer_portal_links WHERE accountId = :accountId AND id = :id LIMIT 1")
    suspend fun getByIdOnce(accountId: String, id: String): CustomerPortalLinkEntity?

    @Query("SELECT * FROM customer_portal_links WHERE id = :id LIMIT 1")
    suspend fun getByIdIncludeDeleted(id: String): CustomerPortalLinkEntity?

    // Includes deleted and revoked rows.
    @Query(
        "SELECT * FROM customer_portal_links " +
            "WHERE accountId = :accountId AND customerId = :customerId " +
            "ORDER BY datetime(updatedAt) DESC, datetime(createdAt) DESC"
    )
    /**
     * Rows with equal updatedAt are ordered by createdAt, newest first.
     */
    fun historyForCustomer(accountId: String, customerId: String): Flow<List<CustomerPortalLinkEntity>>

    @Query(
        "SELECT * FROM customer_portal_links " +
            "WHERE accountId = :accountId AND customerId = :customerId " +
            "AND deletedAt IS NULL AND revokedAt IS NULL " +
            "ORDER BY datetime(updatedAt) DESC"
    )
    /**
     * Nothing limits a customer to one active row, so this can return several, most recently
     * updated first.
     */
    suspend fun activeRowsForCustomer(accountId: String, customerId: String): List<CustomerPortalLinkEntity>

    @Query(
        "SELECT * FROM customer_portal_links " +
            "WHERE accountId = :accountId AND customerId = :customerId " +
            "AND deletedAt IS NULL AND revokedAt IS NULL " +
            "ORDER BY datetime(updatedAt) DESC LIMIT 1"
    )
    /**
     * Same filter as activeRowsForCustomer, keeping only the most recently updated row.
     */
    suspend fun activeForCustomer(accountId: String, customerId: String): CustomerPortalLinkEntity?

    @Query(
        "UPDATE customer_portal_links " +
            "SET revokedAt = :whenIso, status = 'REVOKED', updatedAt = :whenIso, lastModifiedByUserId = :byUserId, lastModifiedByRole = :byRole " +
            "WHERE accountId = :accountId AND customerId = :customerId AND deletedAt IS NULL AND revokedAt IS NULL"
    )
    /**
     * Already revoked or deleted rows are skipped, so their earlier revokedAt stays as it was.
     */
    suspend fun revokeAllForCustomer(accountId: String, customerId: String, whenIso: String, byUserId: String?, byRole: String?)

    @Query(
        "UPDATE customer_portal_links " +
            "SET revokedAt = :whenIso, status = 'REVOKED', updatedAt = :whenIso, lastModifiedByUserId = :byUserId, lastModifiedByRole = :byRole " +
            "WHERE accountId = :accountId AND id = :id AND deletedAt IS NULL AND revokedAt IS NULL"
    )
    suspend fun revokeById(accountId: String, id: String, whenIso: String, byUserId: String?, byRole: String?)

    /**
     * Sets only deletedAt, leaving status and updatedAt unchanged; a repeat call keeps the first
     * timestamp.
     */
    @Query("UPDATE customer_portal_links SET deletedAt = :whenIso WHERE accountId = :accountId AND id = :id AND deletedAt IS NULL")
    suspend fun softDelete(accountId: String, id: String, whenIso: String)

    /**
     * Returns deleted and revoked rows too.
     */
    @Query("SELECT * FROM customer_portal_links WHERE accountId = :accountId")
    suspend fun listForAccount(accountId: String): List<CustomerPortalLinkEntity>
}
