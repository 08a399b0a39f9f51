/*
 * Room DAO for time clock categories. Rows are soft deleted by stamping `deletedAt`. Only the
 * "active" list queries filter those rows out. Lists come back sorted by name ignoring case,
 * either as a Flow or as one-shot suspend reads.
 */
package room.timeclock

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface TimeClockCategoryDao {
    @Query(
        "SELECT * FROM time_clock_categories " +
            "WHERE accountId = :accountId AND deletedAt IS NULL " +
            "ORDER BY name COLLATE NOCASE ASC",
    )
    /**
     * Room re-emits this Flow whenever the table changes, so collectors see inserts and soft
     * deletes.
     */
    fun listActive(accountId: String): Flow<List<TimeClockCategoryEntity>>

    @Query(
        "SELECT * FROM time_clock_categories " +
            "WHERE accountId = :accountId AND deletedAt IS NULL " +
            "ORDER BY name COLLATE NOCASE ASC",
    )
    suspend fun listActiveOnce(accountId: String): List<TimeClockCategoryEntity>

    @Query("SELECT * FROM time_clock_categories WHERE id = :id LIMIT 1")
    suspend fun getByIdOnce(id: String): TimeClockCategoryEntity?

    @Query(
        "SELECT * FROM time_clock_categories " +
            "WHERE accountId = :accountId " +
            "ORDER BY name COLLATE NOCASE ASC",
    )
    /**
     * Has no `deletedAt` filter, so soft-deleted categories are included.
     */
    suspend fun listAllActiveOnce(accountId: String): List<TimeClockCategoryEntity>

    /**
     * If a row with the same id exists, it is replaced whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: TimeClockCategoryEntity)

    /**
     * Both stamps get the same string. Requiring the `accountId` match makes an id from another
     * account update nothing.
     */
    @Query(
        "UPDATE time_clock_categories SET deletedAt = :whenIso, updatedAt = :whenIso " +
            "WHERE id = :id AND accountId = :accountId",
    )
    suspend fun softDelete(
        accountId: String,
        id: String,
        whenIso: String,
    )

    /**
     * Returns soft-deleted rows too, the same as `getByIdOnce`.
     */
    @Query("SELECT * FROM time_clock_categories WHERE id = :id LIMIT 1")
    suspend fun getById(id: String): TimeClockCategoryEntity?
}
