/*
 * Reads and writes breaks in time_clock_breaks, where a break is open while breakEndAt is null;
 * the Flow queries re-emit when Room sees the table change, and the suspend ones return one
 * snapshot.
 */
package room.timeclock

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface TimeClockBreakDao {

    @Query(
        "SELECT * FROM time_clock_breaks " +
                "WHERE timeClockEntryId = :entryId " +
                "ORDER BY breakStartAt DESC"
    )
    /**
     * Soft-deleted breaks are included because isDeleted is not filtered; newest start comes
     * first.
     */
    fun listByEntry(entryId: String): Flow<List<TimeClockBreakEntity>>

    /**
     * Inserts the row, or replaces the one with the same primary key.
     */
    @Upsert
    suspend fun upsert(entity: TimeClockBreakEntity)

    /**
     * isDeleted is not checked, so soft-deleted breaks are still returned.
     */
    @Query("SELECT * FROM time_clock_breaks WHERE id = :id LIMIT 1")
    suspend fun getByIdOnce(id: String): TimeClockBreakEntity?

    @Query(
        "SELECT * FROM time_clock_breaks " +
                "WHERE accountId = :accountId " +
                "AND isDeleted = 0 " +
                "AND breakEndAt IS NULL"
    )
    suspend fun listAllActiveOnce(accountId: String): List<TimeClockBreakEntity>

    /**
     * Returns the open break (breakEndAt IS NULL) for [entryId], or null if none.
     */
    @Query(
        "SELECT * FROM time_clock_breaks " +
                "WHERE timeClockEntryId = :entryId " +
                "AND breakEndAt IS NULL " +
                "AND isDeleted = 0 " +
                "LIMIT 1"
    )
    /**
     * There is no ORDER BY, so if several open breaks exist, which one LIMIT 1 returns is
     * unspecified.
     */
    suspend fun activeBreakForEntry(entryId: String): TimeClockBreakEntity?

    /**
     * Reactive version — emits the open break for [entryId].
     */
    @Query(
        "SELECT * FROM time_clock_breaks " +
                "WHERE timeClockEntryId = :entryId " +
                "AND breakEndAt IS NULL " +
                "AND isDeleted = 0 " +
                "LIMIT 1"
    )
    fun activeBreakForEntryFlow(entryId: String): Flow<TimeClockBreakEntity?>
}
