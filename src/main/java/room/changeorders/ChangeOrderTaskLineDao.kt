/*
 * Reads and writes change-order task lines in Room, mostly scoped by accountId. Queries with
 * deletedAt IS NULL hide soft-deleted rows, while softDelete only stamps deletedAt, so those rows
 * can still be read through getByIdIncludeDeleted. The option-group calls change only the group
 * fields and updatedAt, leaving every other column as it was.
 */
package room.changeorders

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * Data-access for [ChangeOrderTaskLineEntity]. List/read functions return only
 * non-soft-deleted rows, filtered by `accountId`. Rows are soft-deleted.
 */
@Dao
interface ChangeOrderTaskLineDao {

    /**
     * The Flow emits again whenever the table changes; rows are ordered by comparing the createdAt
     * strings.
     */
    @Query(
        "SELECT * FROM change_order_task_lines WHERE accountId = :accountId AND changeOrderId = :changeOrderId AND deletedAt IS NULL ORDER BY createdAt",
    )
    fun listForChangeOrder(accountId: String, changeOrderId: String): Flow<List<ChangeOrderTaskLineEntity>>

    /**
     * This matches on id alone, with no filter on account or deletedAt.
     */
    @Query("SELECT * FROM change_order_task_lines WHERE id = :id LIMIT 1")
    suspend fun getByIdIncludeDeleted(id: String): ChangeOrderTaskLineEntity?

    @Query("SELECT * FROM change_order_task_lines WHERE accountId = :accountId AND id = :lineId AND deletedAt IS NULL")
    suspend fun getById(accountId: String, lineId: String): ChangeOrderTaskLineEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: ChangeOrderTaskLineEntity)

    /**
     * REPLACE deletes any conflicting row and inserts the new one, so every column is overwritten,
     * deletedAt included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(entities: List<ChangeOrderTaskLineEntity>)

    /**
     * This leaves updatedAt unchanged, and on a line that is already deleted it overwrites the
     * earlier deletedAt.
     */
    @Query("UPDATE change_order_task_lines SET deletedAt = :deletedAt WHERE accountId = :accountId AND id = :lineId")
    suspend fun softDelete(accountId: String, lineId: String, deletedAt: String)

    // --- Option groups ---

    @Query("SELECT * FROM change_order_task_lines WHERE accountId = :accountId AND deletedAt IS NULL ORDER BY createdAt")
    suspend fun listAllActiveOnce(accountId: String): List<ChangeOrderTaskLineEntity>

    /**
     * Passing a groupId never counts ungrouped lines, because optionGroupId = NULL is never true
     * in SQL.
     */
    @Query("SELECT COUNT(*) FROM change_order_task_lines WHERE accountId = :accountId AND optionGroupId = :groupId AND deletedAt IS NULL")
    suspend fun countByOptionGroup(accountId: String, groupId: String): Int

    /**
     * Soft-deleted lines are left unchanged, and a null groupId and label clear the group just as
     * clearOptionGroup does.
     */
    @Query("UPDATE change_order_task_lines SET optionGroupId = :groupId, optionLabel = :label, updatedAt = :whenIso WHERE accountId = :accountId AND id = :id AND deletedAt IS NULL")
    suspend fun setOptionGroup(accountId: String, id: String, groupId: String?, label: String?, whenIso: String)

    @Query("UPDATE change_order_task_lines SET optionGroupId = NULL, optionLabel = NULL, updatedAt = :whenIso WHERE accountId = :accountId AND id = :id AND deletedAt IS NULL")
    suspend fun clearOptionGroup(accountId: String, id: String, whenIso: String)

    /**
     * Unlike softDelete, this removes the row matching the entity's primary key outright.
     */
    @Delete
    suspend fun delete(entity: ChangeOrderTaskLineEntity)
}
