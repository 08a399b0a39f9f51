/*
 * Reads and writes the store_locations table through Room, mostly scoped to one accountId. Rows
 * are soft-deleted: every query here except getByIdIncludeDeleted adds deletedAt IS NULL. A row
 * with deletedAt set therefore drops out of lists, lookups, searches and counts while staying in
 * the table. List queries sort by displayName. upsert is the only write, and with REPLACE an
 * entity whose id already exists replaces that row.
 */
package room.stores

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface StoreLocationDao {

    // A null chainId lists the account's active locations regardless of chain.
    @Query(
        """
        SELECT * FROM store_locations
        WHERE accountId = :accountId AND deletedAt IS NULL
          AND (:chainId IS NULL OR chainId = :chainId)
        ORDER BY displayName
        """,
    )
    suspend fun listByChain(accountId: String, chainId: String?): List<StoreLocationEntity>

    @Query(
        """
        SELECT * FROM store_locations WHERE id = :id
        """,
    )
    /**
     * Returns the row even when it is soft-deleted (deletedAt set). Null only when no row has
     * this id.
     */
    suspend fun getByIdIncludeDeleted(id: String): StoreLocationEntity?

    @Query(
        """
        SELECT * FROM store_locations
        WHERE accountId = :accountId AND deletedAt IS NULL
        ORDER BY displayName
        """,
    )
    suspend fun listAll(accountId: String): List<StoreLocationEntity>

    // Exact match on displayName among the account's active locations.
    @Query(
        """
        SELECT * FROM store_locations
        WHERE accountId = :accountId
          AND displayName = :displayName
          AND deletedAt IS NULL
        LIMIT 1
        """,
    )
    suspend fun findByDisplayName(accountId: String, displayName: String): StoreLocationEntity?

    // Fuzzy keyword search across display name + address fields.
    @Query(
        """
        SELECT * FROM store_locations
        WHERE accountId = :accountId
          AND deletedAt IS NULL
          AND (
            displayName LIKE :query
            OR address   LIKE :query
            OR city      LIKE :query
            OR zip       LIKE :query
          )
        ORDER BY displayName
        """,
    )
    /**
     * The query string goes to LIKE unchanged, so the caller supplies wildcards. For example,
     * "%oak%" matches an address "12 Oak Ave", while "oak" matches only a field equal to it,
     * ignoring ASCII case. A null address, city or zip never matches, but displayName still can.
     */
    suspend fun search(accountId: String, query: String): List<StoreLocationEntity>

    @Query(
        """
        SELECT * FROM store_locations WHERE id = :id AND deletedAt IS NULL LIMIT 1
        """,
    )
    /**
     * Unlike getByIdIncludeDeleted, returns null for a soft-deleted row as well as a missing one.
     */
    suspend fun getById(id: String): StoreLocationEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: StoreLocationEntity)

    /**
     * Scoped to one account, whereas observeOpenCountByChain counts across all accounts; returns 0
     * when nothing matches.
     */
    @Query(
        """
        SELECT COUNT(*) FROM store_locations
        WHERE accountId = :accountId AND chainId = :chainId AND deletedAt IS NULL
        """,
    )
    suspend fun countByChain(accountId: String, chainId: String): Int

    @Query(
        """
        SELECT * FROM store_locations
        WHERE accountId = :accountId AND deletedAt IS NULL
        ORDER BY displayName
        """,
    )
    /**
     * One-shot read returning the same rows in the same order as listAll and getAll.
     */
    suspend fun listAllActiveOnce(accountId: String): List<StoreLocationEntity>

    /**
     * Not filtered by accountId, so it returns the chain's active locations from every account.
     */
    @Query("SELECT * FROM store_locations WHERE chainId = :chainId AND deletedAt IS NULL ORDER BY displayName")
    suspend fun getByChain(chainId: String): List<StoreLocationEntity>

    @Query("SELECT * FROM store_locations WHERE accountId = :accountId AND deletedAt IS NULL ORDER BY displayName")
    suspend fun getAll(accountId: String): List<StoreLocationEntity>

    /** How many active locations a chain has, re-read whenever store_locations changes. */
    @Query("SELECT COUNT(*) FROM store_locations WHERE chainId = :chainId AND deletedAt IS NULL")
    fun observeOpenCountByChain(chainId: String): Flow<Int>
}
