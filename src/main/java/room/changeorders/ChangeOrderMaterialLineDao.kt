/*
 * Room DAO over change_order_material_lines, where every query except getByIdIncludeDeleted and
 * deleteForTaskLine is scoped by accountId. Removal is normally soft: the UPDATE queries copy one
 * timestamp into deletedAt and updatedAt, and most reads skip rows whose deletedAt is set. The
 * Flow queries re-emit whenever Room sees the table change, while the suspend reads return one
 * snapshot. deleteForTaskLine instead removes rows physically, regardless of account or deletion
 * state.
 */
package room.changeorders

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface ChangeOrderMaterialLineDao {

    /**
     * Upsert matches on the primary key and writes every column of the given row, so upserting a
     * soft-deleted row with deletedAt null makes it active again.
     */
    @Upsert
    suspend fun upsert(entity: ChangeOrderMaterialLineEntity)

    @Upsert
    suspend fun upsertAll(entities: List<ChangeOrderMaterialLineEntity>)

    // List all (non-deleted) lines for a given change order (live)
    @Query("""
      SELECT * FROM change_order_material_lines
      WHERE accountId = :accountId
        AND changeOrderId = :changeOrderId
        AND deletedAt IS NULL
      ORDER BY createdAt ASC
    """)
    /**
     * createdAt is compared as text, so the order is chronological only while all timestamps share
     * one sortable string format.
     */
    fun listForChangeOrder(
        accountId: String,
        changeOrderId: String
    ): Flow<List<ChangeOrderMaterialLineEntity>>

    // List all (non-deleted) lines tied to a specific taskLineId (live)
    @Query("""
      SELECT * FROM change_order_material_lines
      WHERE accountId = :accountId
        AND taskLineId = :taskLineId
        AND deletedAt IS NULL
      ORDER BY createdAt ASC
    """)
    fun listForTaskLine(
        accountId: String,
        taskLineId: String
    ): Flow<List<ChangeOrderMaterialLineEntity>>

    // One-shot getter.
    // Returns ALL active lines for a task, including any with nullable optionGroupId.
    @Query("""
      SELECT * FROM change_order_material_lines
      WHERE accountId = :accountId
        AND taskLineId = :taskLineId
        AND deletedAt IS NULL
      ORDER BY createdAt ASC
    """)
    /**
     * Returns the same rows as listForTaskLine, read once without observing later changes.
     */
    suspend fun listForTaskLineOnce(
        accountId: String,
        taskLineId: String
    ): List<ChangeOrderMaterialLineEntity>

    /** One-shot snapshot of all active CO material rows. */
    @Query("""
      SELECT * FROM change_order_material_lines
      WHERE accountId = :accountId
        AND deletedAt IS NULL
    """)
    /**
     * There is no ORDER BY here, so callers must not rely on row order.
     */
    suspend fun listAllActiveOnce(accountId: String): List<ChangeOrderMaterialLineEntity>

    /**
     * This query has no deletedAt filter, so a soft-deleted row is returned too. The result is
     * null only when no row in the account has this id.
     */
    @Query("SELECT * FROM change_order_material_lines WHERE accountId = :accountId AND id = :lineId LIMIT 1")
    suspend fun getById(accountId: String, lineId: String): ChangeOrderMaterialLineEntity?

    /** Include soft-deleted rows. */
    @Query("SELECT * FROM change_order_material_lines WHERE id = :id LIMIT 1")
    suspend fun getByIdIncludeDeleted(id: String): ChangeOrderMaterialLineEntity?

    @Query("""
      UPDATE change_order_material_lines
      SET deletedAt = :deletedAt,
          updatedAt = :deletedAt
      WHERE accountId = :accountId
        AND id = :lineId
        AND deletedAt IS NULL
    """)
    /**
     * The deletedAt IS NULL guard keeps the first deletion time: calling again updates zero rows,
     * and callers cannot tell because nothing is returned.
     */
    suspend fun softDelete(accountId: String, lineId: String, deletedAt: String)

    // Bulk soft-delete all CO lines for a given task line.
    @Query("""
      UPDATE change_order_material_lines
      SET deletedAt = :deletedAt,
          updatedAt = :deletedAt
      WHERE accountId = :accountId
        AND taskLineId = :taskLineId
        AND deletedAt IS NULL
    """)
    /**
     * Uses the same guard row by row, so lines already deleted keep their original deletedAt and
     * updatedAt.
     */
    suspend fun softDeleteForTaskLine(accountId: String, taskLineId: String, deletedAt: String)

    // --- Optional grouping helpers ---

    @Query("""
      UPDATE change_order_material_lines
      SET optionGroupId = :groupId,
          optionLabel = :label,
          updatedAt = :whenIso
      WHERE accountId = :accountId
        AND id = :id
        AND deletedAt IS NULL
    """)
    /**
     * Passing null for both groupId and label has the same effect as clearOptionGroup.
     * Soft-deleted rows are left unchanged.
     */
    suspend fun setOptionGroup(accountId: String, id: String, groupId: String?, label: String?, whenIso: String)

    @Query("""
      UPDATE change_order_material_lines
      SET optionGroupId = NULL,
          optionLabel = NULL,
          updatedAt = :whenIso
      WHERE accountId = :accountId
        AND id = :id
        AND deletedAt IS NULL
    """)
    suspend fun clearOptionGroup(accountId: String, id: String, whenIso: String)

    /**
     * COUNT(*) returns 0 when no active row matches, never null, and soft-deleted members of the
     * group are not counted.
     */
    @Query("""
      SELECT COUNT(*)
      FROM change_order_material_lines
      WHERE accountId = :accountId
        AND optionGroupId = :groupId
        AND deletedAt IS NULL
    """)
    suspend fun countByOptionGroup(accountId: String, groupId: String): Int

    /** Removes the material lines that belong to one task line. */
    @Query("DELETE FROM change_order_material_lines WHERE taskLineId = :taskLineId")
    suspend fun deleteForTaskLine(taskLineId: String)
}
