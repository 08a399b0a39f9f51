package room.estimates

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * Reads scoped by account filter on accountId. The two by-id reads match on id alone and return
 * soft-deleted and skipped rows too. sumTotalForSnapshot yields null, not zero, when no line
 * qualifies. Passing null to setSkippedAt clears the skip.
 */
@Dao
interface RalvaTraTaskLineDao {
    /**
     * REPLACE deletes any row with the same primary key and inserts the given one, so every
     * column, deletedAt and skippedAt included, takes the passed value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(lines: List<RalvaTraTaskLineEntity>)

    /**
     * Single-row form of upsertAll, with the same whole-row replacement.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(line: RalvaTraTaskLineEntity)

    // Snapshot-scoped reads; soft-deleted rows are excluded.
    @Query("SELECT * FROM approved_work_task_lines WHERE snapshotId = :snapshotId AND deletedAt IS NULL ORDER BY taskName ASC")
    fun listForSnapshot(snapshotId: String): Flow<List<RalvaTraTaskLineEntity>>

    /**
     * Same filter and order as listForSnapshot, read once instead of observed.
     */
    @Query("SELECT * FROM approved_work_task_lines WHERE snapshotId = :snapshotId AND deletedAt IS NULL ORDER BY taskName ASC")
    suspend fun listForSnapshotOnce(snapshotId: String): List<RalvaTraTaskLineEntity>

    // All non-deleted lines of an account, across every job and snapshot.
    @Query("SELECT * FROM approved_work_task_lines WHERE accountId = :accountId AND deletedAt IS NULL ORDER BY updatedAt ASC")
    suspend fun listAllForAccountOnce(accountId: String): List<RalvaTraTaskLineEntity>

    // Sum of the non-skipped, non-deleted line totals of a snapshot.
    @Query("SELECT SUM(total) FROM approved_work_task_lines WHERE snapshotId = :snapshotId AND skippedAt IS NULL AND deletedAt IS NULL")
    suspend fun sumTotalForSnapshot(snapshotId: String): Double

    /** Survivor lines only — excludes both soft-deleted and skipped rows. */
    @Query("SELECT * FROM approved_work_task_lines WHERE accountId = :accountId AND jobId = :jobId AND deletedAt IS NULL AND skippedAt IS NULL ORDER BY createdAt ASC")
    fun listByJob(accountId: String, jobId: String): Flow<List<RalvaTraTaskLineEntity>>

    /**
     * One-shot form of listByJob, keeping both filters and the createdAt order.
     */
    @Query("SELECT * FROM approved_work_task_lines WHERE accountId = :accountId AND jobId = :jobId AND deletedAt IS NULL AND skippedAt IS NULL ORDER BY createdAt ASC")
    suspend fun listByJobOnce(accountId: String, jobId: String): List<RalvaTraTaskLineEntity>

    /** Returns the row whether it's currently soft-deleted or not. */
    @Query("SELECT * FROM approved_work_task_lines WHERE id = :id LIMIT 1")
    suspend fun getByIdIncludeDeleted(id: String): RalvaTraTaskLineEntity?

    // Flips skippedAt on a single line.
    @Query("UPDATE approved_work_task_lines SET skippedAt = :skippedAt, updatedAt = :updatedAt WHERE id = :id AND accountId = :accountId")
    suspend fun setSkippedAt(accountId: String, id: String, skippedAt: String?, updatedAt: String)

    /**
     * By-id read. Returns null if no row matches.
     */
    @Query("SELECT * FROM approved_work_task_lines WHERE id = :lineId LIMIT 1")
    suspend fun getById(lineId: String): RalvaTraTaskLineEntity?

    /**
     * All lines of a job, including soft-deleted and skipped rows.
     */
    @Query("SELECT * FROM approved_work_task_lines WHERE accountId = :accountId AND jobId = :jobId")
    suspend fun listForJobOnce(accountId: String, jobId: String): List<RalvaTraTaskLineEntity>

    /**
     * Account-wide read.
     */
    @Query("SELECT * FROM approved_work_task_lines WHERE accountId = :accountId AND deletedAt IS NULL")
    suspend fun listAllActiveOnce(accountId: String): List<RalvaTraTaskLineEntity>
}
