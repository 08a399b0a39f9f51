/*
 * Declares Room access to time clock audit rows: upsert by id, per-entry history newest first as a
 * live Flow or one-shot list, lookup by id, and an unordered listing per account.
 */
package room.timeclock

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface TimeClockAuditDao {
    @Upsert
    suspend fun upsert(entity: TimeClockAuditEntity)

    @Query("""
        SELECT * FROM time_clock_audit
        WHERE timeClockEntryId = :entryId
        ORDER BY timestamp DESC
    """)
    /**
     * Re-emits on any change to time_clock_audit; timestamp is stored as text, so newest-first is
     * string order.
     */
    fun listByEntry(entryId: String): Flow<List<TimeClockAuditEntity>>

    @Query("""
        SELECT * FROM time_clock_audit
        WHERE timeClockEntryId = :entryId
        ORDER BY timestamp DESC
    """)
    suspend fun listByEntryOnce(entryId: String): List<TimeClockAuditEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM time_clock_audit WHERE id = :id")
    suspend fun getByIdOnce(id: String): TimeClockAuditEntity?

    @Query("SELECT * FROM time_clock_audit WHERE accountId = :accountId")
    suspend fun listAllOnce(accountId: String): List<TimeClockAuditEntity>
}
