/*
 * Declares Room queries on the skills table, scoped by accountId, where rows are soft-deleted by
 * setting deletedAt. The active lists exclude those rows, and listEnabled also requires isActive =
 * 1.
 */
package room.schedule

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

// ─── Skill (personal to the account) ─────────────────────────────────────────

@Dao
interface SkillDao {

    /**
     * Sorted by sortOrder and then name. listActiveOnce runs the same filter unsorted.
     */
    @Query("SELECT * FROM skills WHERE accountId = :accountId AND deletedAt IS NULL ORDER BY sortOrder, name")
    fun listActive(accountId: String): Flow<List<SkillEntity>>

    @Query("SELECT * FROM skills WHERE accountId = :accountId AND deletedAt IS NULL")
    suspend fun listActiveOnce(accountId: String): List<SkillEntity>

    /**
     * Runs the same query as listActiveOnce, so both return the same rows.
     */
    @Query("SELECT * FROM skills WHERE accountId = :accountId AND deletedAt IS NULL")
    suspend fun listAllActiveOnce(accountId: String): List<SkillEntity>

    /**
     * Same query as getById; neither filters on deletedAt, so soft-deleted skills are returned
     * too.
     */
    @Query("SELECT * FROM skills WHERE id = :id")
    suspend fun getByIdOnce(id: String): SkillEntity?

    @Query("SELECT * FROM skills WHERE accountId = :accountId AND isActive = 1 AND deletedAt IS NULL ORDER BY sortOrder, name")
    fun listEnabled(accountId: String): Flow<List<SkillEntity>>

    /**
     * REPLACE deletes any existing row with the same key before inserting, so an upsert overwrites
     * every column.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: SkillEntity)

    @Query("SELECT * FROM skills WHERE id = :id")
    suspend fun getById(id: String): SkillEntity?

    @Query("UPDATE skills SET deletedAt = :whenIso, updatedAt = :whenIso WHERE id = :id AND accountId = :accountId")
    suspend fun softDelete(accountId: String, id: String, whenIso: String)

    /**
     * Counts only rows that are not soft-deleted.
     */
    @Query("SELECT COUNT(*) FROM skills WHERE accountId = :accountId AND deletedAt IS NULL")
    suspend fun countForAccount(accountId: String): Int
}
