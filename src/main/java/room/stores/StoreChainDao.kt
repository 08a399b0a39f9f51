/*
 * Reads and writes store chain rows scoped to one account through Room. Every read except
 * getByIdIncludeDeleted skips rows whose deletedAt is set, and list results sort by name ignoring
 * case. upsert replaces whatever existing row its insert conflicts with.
 */
package room.stores

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StoreChainDao {

    @Query(
        """
        SELECT * FROM store_chains
        WHERE accountId = :accountId AND deletedAt IS NULL
        ORDER BY name COLLATE NOCASE ASC
        """
    )
    /**
     * Returns chains of every status, unlike listAllActiveOnce.
     */
    suspend fun list(accountId: String): List<StoreChainEntity>

    @Query(
        """
        SELECT * FROM store_chains
        WHERE accountId = :accountId AND deletedAt IS NULL AND status = 'ACTIVE'
        ORDER BY name COLLATE NOCASE ASC
        """
    )
    suspend fun listAllActiveOnce(accountId: String): List<StoreChainEntity>

    @Query(
        """
        SELECT * FROM store_chains
        WHERE accountId = :accountId AND deletedAt IS NULL
        AND (code LIKE :query OR name LIKE :query)
        ORDER BY name COLLATE NOCASE ASC
        """
    )
    /**
     * The query goes to LIKE unchanged, so the caller must add wildcards, such as "%ab%". Without
     * them, only a code or name equal to the query (ignoring ASCII case) matches.
     */
    suspend fun search(accountId: String, query: String): List<StoreChainEntity>

    @Query("SELECT * FROM store_chains WHERE id = :id AND deletedAt IS NULL LIMIT 1")
    suspend fun getById(id: String): StoreChainEntity?

    @Query("SELECT * FROM store_chains WHERE id = :id LIMIT 1")
    suspend fun getByIdIncludeDeleted(id: String): StoreChainEntity?

    @Query(
        """
        SELECT * FROM store_chains
        WHERE accountId = :accountId AND deletedAt IS NULL AND name = :name
        LIMIT 1
        """
    )
    /**
     * Compares name with = rather than the NOCASE collation used for sorting, and returns only the
     * first hit.
     */
    suspend fun findByName(accountId: String, name: String): StoreChainEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: StoreChainEntity)

    /** list under the name the store picker calls. */
    @Query(
        """
        SELECT * FROM store_chains
        WHERE accountId = :accountId AND deletedAt IS NULL
        ORDER BY name COLLATE NOCASE ASC
        """
    )
    suspend fun getAll(accountId: String): List<StoreChainEntity>
}
