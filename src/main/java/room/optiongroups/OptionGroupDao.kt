/*
 * Room queries over the option_groups table, each scoped to one account. Groups are saved through
 * upsert and removed only by setting deletedAt, so every list and count skips rows where deletedAt
 * is set. getByIdIncludeDeleted can still resolve a deleted group for references that point to it.
 * Job and change-order listings come as a Flow that Room re-runs when the table changes, or as a
 * suspend call that reads once.
 */
package room.optiongroups

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface OptionGroupDao {

    /**
     * REPLACE keys on id, so saving an existing group overwrites its whole row, including any
     * deletedAt the entity carries.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: OptionGroupEntity)

    @Query(
        """
        SELECT * FROM option_groups
        WHERE deletedAt IS NULL
          AND accountId = :accountId
          AND jobId = :jobId
          AND groupLevel = 'job'
        ORDER BY sortOrder ASC, createdAt ASC
    """
    )
    /**
     * Rows with the same sortOrder are ordered by createdAt compared as text, so two groups at
     * sortOrder 0 list the smaller createdAt string first.
     */
    fun listForJob(accountId: String, jobId: String): Flow<List<OptionGroupEntity>>

    @Query("""
    SELECT * FROM option_groups
    WHERE deletedAt IS NULL AND accountId = :accountId AND jobId = :jobId AND groupLevel='job'
    ORDER BY sortOrder ASC, createdAt ASC
""")
    suspend fun listForJobOnce(accountId: String, jobId: String): List<OptionGroupEntity>

    @Query("SELECT * FROM option_groups WHERE deletedAt IS NULL AND accountId = :accountId AND id = :id LIMIT 1")
    suspend fun getById(accountId: String, id: String): OptionGroupEntity?

    // Stable anchor for references (selections point here)
    @Query("SELECT * FROM option_groups WHERE id = :id LIMIT 1")
    suspend fun getByIdIncludeDeleted(id: String): OptionGroupEntity?

    @Query("SELECT COUNT(*) FROM option_groups WHERE deletedAt IS NULL AND accountId = :accountId AND jobId = :jobId AND groupLevel = :groupLevel")
    suspend fun countByGroupLevel(accountId: String, jobId: String, groupLevel: String): Int

    // Fetch option groups attached to a specific task option.
    @Query(
        """
        SELECT * FROM option_groups
        WHERE deletedAt IS NULL
          AND accountId = :accountId
          AND parentTaskOptionId = :taskId
        ORDER BY sortOrder ASC, createdAt ASC
    """
    )
    /**
     * Matches on parentTaskOptionId alone, so it returns groups of any groupLevel or job attached
     * to that task option.
     */
    suspend fun listByParentTaskOptionId(accountId: String, taskId: String): List<OptionGroupEntity>

    // Change orders (job-scoped + optional task-scoped add-ons)
    @Query("""
    SELECT * FROM option_groups
    WHERE deletedAt IS NULL AND accountId = :accountId AND jobId = :jobId AND groupLevel = 'change_order' AND (changeOrderId = :changeOrderId OR changeOrderId IS NULL)
    ORDER BY sortOrder ASC, createdAt ASC
""")
    /**
     * Rows with a NULL changeOrderId are shared. For change order A this returns the job's
     * change_order groups tagged A plus the untagged ones, but not those tagged B.
     */
    fun listForChangeOrder(accountId: String, jobId: String, changeOrderId: String): Flow<List<OptionGroupEntity>>

    @Query("""
    SELECT * FROM option_groups
    WHERE deletedAt IS NULL AND accountId = :accountId AND jobId = :jobId AND groupLevel = 'change_order' AND (changeOrderId = :changeOrderId OR changeOrderId IS NULL)
    ORDER BY sortOrder ASC, createdAt ASC
""")
    suspend fun listForChangeOrderOnce(accountId: String, jobId: String, changeOrderId: String): List<OptionGroupEntity>

    // All active groups of the account.
    @Query("SELECT * FROM option_groups WHERE deletedAt IS NULL AND accountId = :accountId")
    suspend fun listAllActiveOnce(accountId: String): List<OptionGroupEntity>

    @Query("""
    UPDATE option_groups
    SET deletedAt = :whenIso, updatedAt = :whenIso
    WHERE accountId = :accountId AND id = :id
""")
    /**
     * There is no deletedAt filter, so deleting an already deleted group moves its deletedAt to
     * whenIso. Selections of the group are not touched.
     */
    suspend fun softDelete(accountId: String, id: String, whenIso: String)

    @Query("SELECT * FROM option_groups WHERE accountId = :accountId AND deletedAt IS NULL")
    suspend fun getAllForAccount(accountId: String): List<OptionGroupEntity>
}
