/*
 * Reads and writes progress rows scoped by account, marking removed rows with deletedAt instead of
 * deleting them. Every query except getById skips rows with a deletedAt value, and the updates
 * change only timestamps.
 */
package room.estimates

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface RalvaTraProgressDao {

    /** Active rows for a job, oldest-first. */
    @Query(
        """
        SELECT * FROM approved_work_progress
         WHERE accountId = :accountId AND jobId = :jobId AND deletedAt IS NULL
      ORDER BY createdAt ASC
        """,
    )
    /**
     * Room's Flow emits the list again whenever the table changes, so completions and soft deletes
     * reach collectors without another call.
     */
    fun listForJob(accountId: String, jobId: String): Flow<List<RalvaTraProgressEntity>>

    /** Existing active row for a snapshot line, or null. */
    @Query(
        """
        SELECT * FROM approved_work_progress
         WHERE accountId = :accountId AND lineType = :lineType AND lineId = :lineId
           AND deletedAt IS NULL
         LIMIT 1
        """,
    )
    /**
     * If more than one active row matches, LIMIT 1 returns just one of them, and which one is
     * unspecified.
     */
    suspend fun getForLine(accountId: String, lineType: String, lineId: String): RalvaTraProgressEntity?

    @Query("SELECT * FROM approved_work_progress WHERE id = :id LIMIT 1")
    suspend fun getById(id: String): RalvaTraProgressEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: RalvaTraProgressEntity)

    /** Marks a progress row completed. */
    @Query(
        """
        UPDATE approved_work_progress
           SET completedAt = :completedAt, updatedAt = :whenIso
         WHERE id = :id AND accountId = :accountId
        """,
    )
    /**
     * A null completedAt clears completion, and an id from another account matches nothing and
     * changes nothing.
     */
    suspend fun setCompletedAt(accountId: String, id: String, completedAt: String?, whenIso: String)

    /**
     * Both columns get the same instant, which hides the row from every read here except getById.
     */
    @Query(
        """
        UPDATE approved_work_progress
           SET deletedAt = :whenIso, updatedAt = :whenIso
         WHERE id = :id AND accountId = :accountId
        """,
    )
    suspend fun softDelete(accountId: String, id: String, whenIso: String)

    /** Every active row of the account, neither paged nor truncated. */
    @Query(
        """
        SELECT * FROM approved_work_progress
         WHERE accountId = :accountId AND deletedAt IS NULL
        """,
    )
    /**
     * A one-time read with no ORDER BY, so row order is unspecified.
     */
    suspend fun listAllActiveOnce(accountId: String): List<RalvaTraProgressEntity>
}
