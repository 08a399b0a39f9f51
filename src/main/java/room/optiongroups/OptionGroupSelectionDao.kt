/*
 * Room access to option_group_selections, where each row points to its option group through
 * optionGroupId. Rows are saved by upsert and retired by setting deletedAt, either per row by
 * primaryKey or for a whole group. Active reads filter on deletedAt IS NULL, while
 * getByIdIncludeDeleted finds any row by its key.
 */
package room.optiongroups

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.Flow

@Dao
interface OptionGroupSelectionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: OptionGroupSelectionEntity)

    /**
     * LIMIT 1 has no ORDER BY, so if a group has several active selections, which one is returned
     * is not fixed.
     */
    @Query("SELECT * FROM option_group_selections WHERE deletedAt IS NULL AND accountId = :accountId AND optionGroupId = :groupId LIMIT 1")
    suspend fun getByGroupId(accountId: String, groupId: String): OptionGroupSelectionEntity?

    // Stable anchor for references (primaryKey)
    @Query("SELECT * FROM option_group_selections WHERE primaryKey = :id LIMIT 1")
    suspend fun getByIdIncludeDeleted(id: String): OptionGroupSelectionEntity?

    // Active selections of several groups at once.
    @Query(
        """
        SELECT * FROM option_group_selections
        WHERE deletedAt IS NULL
          AND accountId = :accountId
          AND optionGroupId IN (:groupIds)
    """
    )
    /**
     * watchByJob below wraps this call in a Flow that emits one list when collected and does not
     * re-emit on table changes. It skips the query and emits an empty list when groupIds is empty.
     */
    suspend fun getByGroupIds(accountId: String, groupIds: List<String>): List<OptionGroupSelectionEntity>

    /** The selections of the option groups [groupIds] of [accountId], read when collected. */
    fun watchByJob(accountId: String, groupIds: Set<String>): Flow<List<OptionGroupSelectionEntity>> =
        flow { emit(if (groupIds.isEmpty()) emptyList() else getByGroupIds(accountId, groupIds.toList())) }

    // All active selections of the account.
    @Query("SELECT * FROM option_group_selections WHERE deletedAt IS NULL AND accountId = :accountId")
    suspend fun listAllActiveOnce(accountId: String): List<OptionGroupSelectionEntity>

    @Query("""
    UPDATE option_group_selections
    SET deletedAt = :whenIso, updatedAt = :whenIso
    WHERE accountId = :accountId AND primaryKey = :id
""")
    suspend fun softDelete(accountId: String, id: String, whenIso: String)

    @Query("""
    UPDATE option_group_selections
    SET deletedAt = :whenIso, updatedAt = :whenIso
    WHERE accountId = :accountId AND optionGroupId = :groupId
""")
    /**
     * Marks every selection of the group with whenIso, including ones already deleted, whose
     * deletedAt is overwritten.
     */
    suspend fun softDeleteByGroup(accountId: String, groupId: String, whenIso: String)
}
