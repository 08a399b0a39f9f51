/*
 * Room access to time entries scoped by account, where a running timer is an entry with no
 * stoppedAt and deletion only stamps deletedAt. Reads return live flows of rows without deletedAt,
 * while writes use whole-row upserts or targeted updates.
 */
package room.time

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface TimeEntryDao {
    /**
     * Newest start first; a soft-deleted entry drops out of the emitted list.
     */
    @Query("SELECT * FROM time_entries WHERE accountId = :accountId AND jobId = :jobId AND deletedAt IS NULL ORDER BY startedAt DESC")
    fun listByJob(accountId: String, jobId: String): Flow<List<TimeEntryEntity>>

    /**
     * REPLACE overwrites an entry with the same id in full, so callers must pass every field.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entry: TimeEntryEntity)

    /**
     * The duration is stored as passed, not computed from startedAt; an id under another account
     * matches no row.
     */
    @Query("UPDATE time_entries SET stoppedAt = :endedIso, durationSec = :durationSec WHERE accountId = :accountId AND id = :id")
    suspend fun stopTimer(accountId: String, id: String, endedIso: String, durationSec: Long)

    /**
     * Keeps the row and only stamps deletedAt.
     */
    @Query("UPDATE time_entries SET deletedAt = :whenIso WHERE accountId = :accountId AND id = :id")
    suspend fun softDelete(accountId: String, id: String, whenIso: String)

    /**
     * The running timer of the account, i.e. a live entry without a stop time.
     */
    @Query("SELECT * FROM time_entries WHERE accountId = :accountId AND stoppedAt IS NULL AND deletedAt IS NULL LIMIT 1")
    fun activeTimer(accountId: String): Flow<TimeEntryEntity?>

    /**
     * One-shot lookup for the active timer, without having to collect the flow.
     */
    @Query("SELECT * FROM time_entries WHERE accountId = :accountId AND stoppedAt IS NULL AND deletedAt IS NULL LIMIT 1")
    suspend fun activeTimerOnce(accountId: String): TimeEntryEntity?

    // --- Sync-level ops ---

    @Query("SELECT * FROM time_entries WHERE id = :id LIMIT 1")
    suspend fun getByIdOnce(id: String): TimeEntryEntity?

    @Query("SELECT id FROM time_entries WHERE accountId = :accountId AND deletedAt IS NULL")
    suspend fun listAllActiveOnce(accountId: String): List<TimeEntryEntity>
}
