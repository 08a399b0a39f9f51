/*
 * Declares the Room queries for pricing categories, each scoped to one accountId: a live sorted
 * list, a single-row lookup, an unsorted one-shot list, a soft delete that only stamps timestamps,
 * and an upsert.
 */
package room.pricing

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface PricingCategoryDao {

    /**
     * Numbered categories come first by sortOrder, then rows with a null sortOrder, and name
     * breaks ties case-insensitively. For example, sortOrder values 2, null and 1 sort as 1, 2,
     * null.
     */
    @Query("""
        SELECT * FROM pricing_categories
        WHERE accountId = :accountId AND deletedAt IS NULL
        ORDER BY 
          CASE WHEN sortOrder IS NULL THEN 1 ELSE 0 END,
          sortOrder,
          name COLLATE NOCASE
    """)
    fun listActive(accountId: String): Flow<List<PricingCategoryEntity>>

    @Query("""
        SELECT * FROM pricing_categories
        WHERE accountId = :accountId AND id = :id
        LIMIT 1
    """)
    suspend fun getById(accountId: String, id: String): PricingCategoryEntity?

    @Query("""
        SELECT * FROM pricing_categories
        WHERE accountId = :accountId AND deletedAt IS NULL
    """)
    suspend fun listAllActiveOnce(accountId: String): List<PricingCategoryEntity>

    @Query("""
        UPDATE pricing_categories
        SET deletedAt = :whenIso, updatedAt = :whenIso
        WHERE accountId = :accountId AND id = :id
    """)
    suspend fun softDelete(accountId: String, id: String, whenIso: String)

    @Upsert
    suspend fun upsert(entity: PricingCategoryEntity)
}
