/*
 * Reads, writes and seeds per-account room rows through Room. Query results are ordered by
 * sortIndex and then by name. Each account's rows are selected by userId. ensureSeed chains the
 * other calls: it claims rows with an empty userId, counts the account's rooms and upserts the
 * default list only when that count is zero.
 */
package room.rooms

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import java.time.Instant
import kotlinx.coroutines.flow.Flow

@Dao
interface RoomDao {
    /**
     * Room re-runs this query and emits a new list whenever the rooms table changes.
     */
    @Query("SELECT * FROM rooms WHERE userId = :accountId ORDER BY sortIndex, name")
    fun getAllRoomsFlow(accountId: String): Flow<List<RoomEntity>>

    /**
     * SQLite stores booleans as integers, so 1 selects enabled rows.
     */
    @Query("SELECT * FROM rooms WHERE userId = :accountId AND enabled = 1 ORDER BY sortIndex, name")
    fun getEnabledRoomsFlow(accountId: String): Flow<List<RoomEntity>>

    /**
     * A single snapshot, in the same order as the flows.
     */
    @Query("SELECT * FROM rooms WHERE userId = :accountId ORDER BY sortIndex, name")
    suspend fun listAllOnce(accountId: String): List<RoomEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM rooms WHERE id = :id")
    suspend fun getById(id: String): RoomEntity?

    @Query("SELECT COUNT(*) FROM rooms WHERE userId = :accountId")
    suspend fun count(accountId: String): Int

    /**
     * REPLACE removes any row with a clashing key before inserting, so this both inserts and
     * overwrites.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(room: RoomEntity)

    /**
     * Matches by primary key; a missing row is left untouched.
     */
    @Update
    suspend fun update(room: RoomEntity)

    @Delete
    suspend fun delete(room: RoomEntity)

    /**
     * Moves every row whose userId is empty to this account.
     */
    @Query("UPDATE rooms SET userId = :accountId WHERE userId = ''")
    suspend fun claimOrphanedRooms(accountId: String)

    /** Claims orphaned rooms and, if the account still has none, inserts the default room list. */
    suspend fun ensureSeed(accountId: String) {
        // Claiming first lets claimed rows count toward the check below, so seeding is skipped
        // when any were claimed.
        claimOrphanedRooms(accountId)
        // Makes repeated calls harmless once the account has any room.
        if (count(accountId) > 0) return
        // All seeded rows share one timestamp string.
        val now = Instant.now().toString()
        // take(8) returns the whole string when the id is shorter, giving ids like
        // room_<prefix>_kitchen.
        val prefix = accountId.take(8)
        val defaults = listOf(
            "front_door" to "Front Door",
            "kitchen" to "Kitchen",
            "foyer" to "Foyer",
            "living_room" to "Living Room",
            "dining_room" to "Dining Room",
            "laundry_room" to "Laundry Room",
            "bedroom_1" to "Bedroom 1",
            "bedroom_2" to "Bedroom 2",
            "bedroom_3" to "Bedroom 3",
            "bedroom_4" to "Bedroom 4",
            "master_bedroom" to "Master Bedroom",
            "bath_1" to "Bathroom 1",
            "bath_2" to "Bathroom 2",
            "bath_3" to "Bathroom 3",
            "basement" to "Basement",
            "utility" to "Utility Room",
            "hall_1" to "Hall 1",
            "hall_1_closet" to "Hall 1 Closet",
            "hall_2" to "Hall 2",
            "hall_2_closet" to "Hall 2 Closet",
            "bed_1_closet" to "Bedroom 1 Closet",
            "bed_2_closet" to "Bedroom 2 Closet",
            "bed_3_closet" to "Bedroom 3 Closet",
            "bed_4_closet" to "Bedroom 4 Closet",
            "master_closet_1" to "Master Closet 1",
            "master_closet_2" to "Master Closet 2",
            "master_bathroom" to "Master Bathroom",
            "master_bath_closet_1" to "Master Bath Closet 1",
            "master_bath_closet_2" to "Master Bath Closet 2",
            "bath_1_closet" to "Bath 1 Closet",
            "bath_2_closet" to "Bath 2 Closet",
            "bath_3_closet" to "Bath 3 Closet",
            "pantry" to "Pantry",
            "mudroom" to "Mudroom",
            "garage" to "Garage",
            "back_door" to "Back Door"
        )
        // Position follows list order, 0 for front_door up to 35 for back_door.
        defaults.forEachIndexed { index, (key, name) ->
            upsert(
                RoomEntity(
                    id = "room_${prefix}_$key",
                    accountId = accountId,
                    name = name,
                    isEnabled = true,
                    isDefault = true,
                    position = index,
                    createdAt = now,
                    updatedAt = now
                )
            )
        }
    }
}
