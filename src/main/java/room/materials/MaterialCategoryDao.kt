/*
 * Declares data access for the material categories of one account: a live sorted list of active
 * rows, a lookup by id, an insert-or-update, a soft delete that stamps timestamps instead of
 * removing rows, and a one-shot unsorted list of active rows. All methods but upsert take
 * accountId and restrict on it.
 */
package room.materials

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface MaterialCategoryDao {

    // ---- Observe (Flow) ----
    @Query(
        """
        SELECT * FROM material_categories
        WHERE accountId = :accountId AND deletedAt IS NULL
        ORDER BY
            CASE WHEN sortOrder IS NULL THEN 1 ELSE 0 END,
            sortOrder,
            name COLLATE NOCASE
    """
    )
    /**
     * Emits the non-deleted categories with numbered ones first in sortOrder, unnumbered ones
     * after, and ties broken by name ignoring case.
     */
    fun listActive(accountId: String): Flow<List<MaterialCategoryEntity>>

    // ---- Read-once ----
    @Query(
        """
        SELECT * FROM material_categories
        WHERE accountId = :accountId AND id = :id
        LIMIT 1
    """
    )
    /**
     * Does not filter on deletedAt, so soft-deleted rows are returned too.
     */
    suspend fun getById(accountId: String, id: String): MaterialCategoryEntity?

    // ---- Upsert ----
    @Upsert
    suspend fun upsert(entity: MaterialCategoryEntity)

    // ---- Soft delete ----
    @Query(
        """
        UPDATE material_categories
        SET deletedAt = :whenIso, updatedAt = :whenIso
        WHERE accountId = :accountId AND id = :id
    """
    )
    suspend fun softDelete(accountId: String, id: String, whenIso: String)

    // ---- Snapshot helper ----
    @Query(
        """
        SELECT * FROM material_categories
        WHERE accountId = :accountId AND deletedAt IS NULL
    """
    )
    suspend fun listAllActiveOnce(accountId: String): List<MaterialCategoryEntity>
}
