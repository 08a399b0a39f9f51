/*
 * Reads and writes material_prices rows scoped to one account, and most reads skip soft-deleted
 * rows. A price is current while price_effective_end is null. To record a new price at a location,
 * endCurrentPriceWindow must run before upsert, or the new row gets closed too.
 */
package room.materials

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MaterialPriceDao {
    /**
     * Returns open rows for every material and store, with the newest effective_from first.
     */
    @Query("""
        SELECT * FROM material_prices
        WHERE account_id = :accountId
        AND price_effective_end IS NULL AND deleted_at IS NULL
        ORDER BY effective_from DESC
    """)
    suspend fun listAllActiveOnce(accountId: String): List<MaterialPriceEntity>

    /**
     * Returns null both for a missing id and for a soft-deleted row.
     */
    @Query("SELECT * FROM material_prices WHERE id = :id AND deleted_at IS NULL")
    suspend fun getById(id: String): MaterialPriceEntity?

    @Query("""
        SELECT * FROM material_prices
        WHERE account_id = :accountId AND material_id = :materialId AND store_location_id = :storeLocationId
        AND price_effective_end IS NULL AND deleted_at IS NULL
        ORDER BY effective_from DESC LIMIT 1
    """)
    /**
     * LIMIT 1 returns only the newest open row, so any older open rows for the location stay
     * hidden.
     */
    suspend fun currentForLocation(accountId: String, materialId: String, storeLocationId: String): MaterialPriceEntity?

    @Query("""
        SELECT * FROM material_prices
        WHERE account_id = :accountId AND material_id = :materialId AND chain_id = :chainId
        AND store_location_id IS NULL
        AND price_effective_end IS NULL AND deleted_at IS NULL
        ORDER BY effective_from DESC LIMIT 1
    """)
    /**
     * Only chain-wide rows, whose store location is null, can match here.
     */
    suspend fun latestForChain(accountId: String, materialId: String, chainId: String): MaterialPriceEntity?

    @Query("""
        SELECT * FROM material_prices
        WHERE account_id = :accountId AND material_id = :materialId AND deleted_at IS NULL
        ORDER BY effective_from DESC LIMIT :limit
    """)
    /**
     * Returns closed windows as well as open ones, at most limit rows (50 by default).
     */
    suspend fun historyForMaterial(accountId: String, materialId: String, limit: Int = 50): List<MaterialPriceEntity>

    @Query("""
        SELECT * FROM material_prices
        WHERE account_id = :accountId AND material_id = :materialId
        AND price_effective_end IS NULL AND deleted_at IS NULL
        ORDER BY effective_from DESC
    """)
    /**
     * A material priced at three stores plus one chain-wide row yields four rows.
     */
    suspend fun currentForMaterialAllLocations(accountId: String, materialId: String): List<MaterialPriceEntity>

    /**
     * REPLACE overwrites the whole existing row when the id matches.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: MaterialPriceEntity)

    /** Closes out a location's current price window. */
    @Query("""
        UPDATE material_prices SET price_effective_end = :endIso
        WHERE account_id = :accountId AND material_id = :materialId AND store_location_id = :storeLocationId
        AND price_effective_end IS NULL
    """)
    /**
     * Closes every open row for that location. Chain-wide rows are untouched, because a null
     * store_location_id never equals the argument.
     */
    suspend fun endCurrentPriceWindow(accountId: String, materialId: String, storeLocationId: String, endIso: String)

    /**
     * The newest active price of a material, at one store location or at any when it is null, with
     * the name of the store it was seen at.
     */
    @Query(
        """
        SELECT mp.pricePerPackage AS price, sl.displayName AS storeName
        FROM material_prices AS mp LEFT JOIN store_locations AS sl ON sl.id = mp.storeLocationId
        WHERE mp.accountId = :accountId AND mp.materialId = :materialId
          AND (:storeLocationId IS NULL OR mp.storeLocationId = :storeLocationId)
          AND mp.deletedAt IS NULL
        ORDER BY mp.effectiveStart DESC
        LIMIT 1
        """,
    )
    /**
     * A null storeLocationId makes the filter true for all rows, so the newest price anywhere
     * wins. The LEFT JOIN keeps the price even when no store matches, leaving storeName null.
     */
    suspend fun latestFor(accountId: String, materialId: String, storeLocationId: String?): LatestPrice?

    data class LatestPrice(val price: Double, val storeName: String?)

    /**
     * Removes the row outright rather than setting deleted_at, so it also disappears from the
     * history.
     */
    @Query("DELETE FROM material_prices WHERE accountId = :accountId AND id = :id")
    suspend fun delete(accountId: String, id: String)
}
