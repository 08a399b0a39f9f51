package app.backup2

import app.sync.SyncTarget
import com.example.ellevel.data.sync.SyncOps
import java.time.Instant
import room.rooms.RoomDao
import room.rooms.RoomEntity

/**
 * Flips one row's enabled flag, saves it and enqueues it for sync.
 */
internal class ToggleEntitySync(
    private val row: RoomEntity,
    private val dao: RoomDao,
    private val target: SyncTarget,
    private val householdNamespace: String,
) {

    suspend fun run() {
        // The flag is flipped from the captured row, so every run writes the same flipped value
        // with a new updatedAt and enqueues another upsert.
        val updated = row.copy(isEnabled = !row.isEnabled, updatedAt = Instant.now().toString())
        dao.upsert(updated)
        SyncOps.enqueueRoomUpsert(target, householdNamespace, updated)
    }
}
