/*
 * Reads and writes an account's time clock settings, and every lookup except getByIdOnce skips
 * rows with deletedAt set. When more than one active row exists, LIMIT 1 picks one in no set
 * order.
 */
package room.timeclock

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface TimeClockSettingsDao {
    /**
     * With no deletedAt filter, this returns a soft-deleted row too.
     */
    @Query("SELECT * FROM time_clock_settings WHERE id = :id LIMIT 1")
    suspend fun getByIdOnce(id: String): TimeClockSettingsEntity?

    @Query("SELECT * FROM time_clock_settings WHERE accountId = :accountId AND deletedAt IS NULL LIMIT 1")
    suspend fun getByAccountOnce(accountId: String): TimeClockSettingsEntity?

    @Query("SELECT * FROM time_clock_settings WHERE accountId = :accountId AND deletedAt IS NULL LIMIT 1")
    fun getByAccount(accountId: String): Flow<TimeClockSettingsEntity?>

    /** Every active settings row of the account, in no defined order. */
    @Query("SELECT * FROM time_clock_settings WHERE accountId = :accountId AND deletedAt IS NULL")
    suspend fun listAllActiveOnce(accountId: String): List<TimeClockSettingsEntity>

    /**
     * REPLACE removes any row with the same primary key first, so the whole row is rewritten from
     * entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: TimeClockSettingsEntity)

    /** The account's active settings row. */
    @Query("SELECT * FROM time_clock_settings WHERE accountId = :accountId AND deletedAt IS NULL LIMIT 1")
    suspend fun get(accountId: String): TimeClockSettingsEntity?
}
