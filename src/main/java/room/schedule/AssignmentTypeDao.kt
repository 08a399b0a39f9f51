/*
 * Reads and writes the assignment_types table per account. Every list query skips soft-deleted
 * rows and sorts system types first, then by name ignoring case; Flow variants re-emit on table
 * changes, suspend ones read once. softDelete only stamps deleted_at.
 */
package room.schedule

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface AssignmentTypeDao {

    /**
     * Includes inactive types; e.g. system "Travel" comes before non-system "admin", which comes
     * before "Break".
     */
    @Query("""
        SELECT * FROM assignment_types
        WHERE account_id = :accountId AND deleted_at IS NULL
        ORDER BY is_system DESC, name COLLATE NOCASE ASC
    """)
    fun listActive(accountId: String): Flow<List<AssignmentTypeEntity>>

    /**
     * Unlike listActive, also drops types whose is_active is 0.
     */
    @Query("""
        SELECT * FROM assignment_types
        WHERE account_id = :accountId AND deleted_at IS NULL AND is_active = 1
        ORDER BY is_system DESC, name COLLATE NOCASE ASC
    """)
    fun listEnabled(accountId: String): Flow<List<AssignmentTypeEntity>>

    @Query("""
        SELECT * FROM assignment_types
        WHERE account_id = :accountId AND deleted_at IS NULL
        ORDER BY is_system DESC, name COLLATE NOCASE ASC
    """)
    suspend fun listAllActiveOnce(accountId: String): List<AssignmentTypeEntity>

    /**
     * Counts inactive types too, like listAllActiveOnce.
     */
    @Query("""
        SELECT COUNT(*) FROM assignment_types
        WHERE account_id = :accountId AND deleted_at IS NULL
    """)
    suspend fun countForAccount(accountId: String): Int

    @Query("""
        SELECT * FROM assignment_types
        WHERE account_id = :accountId AND deleted_at IS NULL AND is_active = 1
        ORDER BY is_system DESC, name COLLATE NOCASE ASC
    """)
    suspend fun listActiveOnce(accountId: String): List<AssignmentTypeEntity>

    /**
     * Neither id lookup filters deleted_at, so soft-deleted types are still returned.
     */
    @Query("SELECT * FROM assignment_types WHERE id = :id")
    suspend fun getByIdOnce(id: String): AssignmentTypeEntity?

    @Query("SELECT * FROM assignment_types WHERE id = :id")
    suspend fun getById(id: String): AssignmentTypeEntity?

    @Upsert
    suspend fun upsert(entity: AssignmentTypeEntity)

    /**
     * Matching account_id as well as id leaves other accounts' rows untouched; no match changes
     * nothing.
     */
    @Query("UPDATE assignment_types SET deleted_at = :whenIso WHERE account_id = :accountId AND id = :id")
    suspend fun softDelete(accountId: String, id: String, whenIso: String)
}
