/*
 * Stores and reads time clock entries, scoping most queries by account_id, and every read skips
 * rows whose deleted_at is set. An entry counts as open while clock_out_time is null. Suspend
 * queries give one result, while Flow queries re-emit whenever Room sees the table change.
 */
package room.timeclock

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface TimeClockEntryDao {
    /**
     * Matches on id alone with no account check, so a row of any account can come back.
     */
    @Query("SELECT * FROM time_clock_entries WHERE id = :id AND deleted_at IS NULL LIMIT 1")
    suspend fun getByIdOnce(id: String): TimeClockEntryEntity?

    @Query("SELECT * FROM time_clock_entries WHERE account_id = :accountId AND crew_member_id = :crewMemberId AND clock_out_time IS NULL AND deleted_at IS NULL ORDER BY clock_in_time DESC LIMIT 1")
    suspend fun activeForCrewOnce(accountId: String, crewMemberId: String): TimeClockEntryEntity?

    @Query("SELECT * FROM time_clock_entries WHERE account_id = :accountId AND crew_member_id = :crewMemberId AND deleted_at IS NULL ORDER BY entry_date DESC LIMIT :limit")
    fun recentForCrew(accountId: String, crewMemberId: String, limit: Int = 10): Flow<List<TimeClockEntryEntity>>

    /**
     * BETWEEN keeps both bounds and compares entry_date as text, so results hold only when
     * startIso and endIso use entry_date's format.
     */
    @Query("SELECT * FROM time_clock_entries WHERE account_id = :accountId AND crew_member_id = :crewMemberId AND entry_date BETWEEN :startIso AND :endIso AND deleted_at IS NULL ORDER BY entry_date ASC")
    suspend fun listByCrewAndDateRange(accountId: String, crewMemberId: String, startIso: String, endIso: String): List<TimeClockEntryEntity>

    @Query("SELECT * FROM time_clock_entries WHERE account_id = :accountId AND job_id = :jobId AND entry_date BETWEEN :startIso AND :endIso AND deleted_at IS NULL ORDER BY entry_date ASC")
    suspend fun listByJobAndDateRange(accountId: String, jobId: String, startIso: String, endIso: String): List<TimeClockEntryEntity>

    @Query("SELECT * FROM time_clock_entries WHERE account_id = :accountId AND status = :status AND deleted_at IS NULL ORDER BY clock_in_time DESC")
    fun listByStatus(accountId: String, status: String): Flow<List<TimeClockEntryEntity>>

    /**
     * A row counts as flagged unless flags is null or its text is exactly '[]', so an empty array
     * written with a space inside still matches.
     */
    @Query("SELECT * FROM time_clock_entries WHERE account_id = :accountId AND flags IS NOT NULL AND CAST(flags AS TEXT) != '[]' AND deleted_at IS NULL")
    fun listFlagged(accountId: String): Flow<List<TimeClockEntryEntity>>

    @Query("SELECT * FROM time_clock_entries WHERE account_id = :accountId AND clock_out_time IS NULL AND deleted_at IS NULL ORDER BY clock_in_time DESC")
    suspend fun listAllActiveOnce(accountId: String): List<TimeClockEntryEntity>

    /**
     * If several entries are open at once, only the one with the latest clock_in_time is emitted.
     */
    @Query("SELECT * FROM time_clock_entries WHERE account_id = :accountId AND crew_member_id = :crewMemberId AND clock_out_time IS NULL AND deleted_at IS NULL ORDER BY clock_in_time DESC LIMIT 1")
    fun activeForCrew(accountId: String, crewMemberId: String): Flow<TimeClockEntryEntity?>

    /**
     * REPLACE deletes any row with the same primary key and inserts this one, so every column
     * comes from entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: TimeClockEntryEntity)

    /**
     * Stamps deleted_at and updated_at with one time and sets is_synced to 0, keeping the row, and
     * an id from another account updates nothing.
     */
    @Query("UPDATE time_clock_entries SET deleted_at = :whenIso, updated_at = :whenIso, is_synced = 0 WHERE account_id = :accountId AND id = :id")
    suspend fun softDelete(accountId: String, id: String, whenIso: String)
}
