/*
 * Room access to an account's pricing items. Reads skip deleted or archived rows and sort by name,
 * either as a live Flow or a one-shot list. Writes replace whole rows or stamp timestamps in
 * place.
 */
package room.pricing

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface PricingItemDao {
  @Query("SELECT * FROM pricing_items WHERE accountId = :accountId AND deletedAt IS NULL AND archivedAt IS NULL ORDER BY name ASC")
  fun listActive(accountId: String): Flow<List<PricingItemEntity>>

  @Query("SELECT * FROM pricing_items WHERE accountId = :accountId AND deletedAt IS NULL AND archivedAt IS NULL ORDER BY name ASC")
  suspend fun listAllActiveOnce(accountId: String): List<PricingItemEntity>

  @Query(
    "SELECT * FROM pricing_items WHERE accountId = :accountId AND categoryId = :categoryId AND deletedAt IS NULL AND archivedAt IS NULL ORDER BY name ASC"
  )
  fun listByCategory(accountId: String, categoryId: String): Flow<List<PricingItemEntity>>

  /**
   * On a key conflict the stored row is replaced wholesale, so the entity must carry every field.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun upsert(entity: PricingItemEntity)

  /**
   * Unlike the lists, this also finds archived or soft-deleted rows, returning null when absent.
   */
  @Query("SELECT * FROM pricing_items WHERE accountId = :accountId AND id = :id LIMIT 1")
  suspend fun getById(accountId: String, id: String): PricingItemEntity?

  @Query("UPDATE pricing_items SET archivedAt = :archivedAt, updatedAt = :whenIso WHERE accountId = :accountId AND id = :id")
  suspend fun setArchive(accountId: String, id: String, archivedAt: String?, whenIso: String)

  /**
   * One instant fills both columns, hiding the row from the lists while getById still finds it.
   */
  @Query("UPDATE pricing_items SET deletedAt = :whenIso, updatedAt = :whenIso WHERE accountId = :accountId AND id = :id")
  suspend fun softDelete(accountId: String, id: String, whenIso: String)

    /**
     * Like setArchive with a non-null timestamp.
     */
    @Query("UPDATE pricing_items SET archivedAt = :updatedAt, updatedAt = :updatedAt WHERE accountId = :accountId AND id = :id")
    suspend fun archive(accountId: String, id: String, updatedAt: String)
}
