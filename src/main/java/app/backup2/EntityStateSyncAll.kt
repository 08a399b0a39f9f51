package app.backup2

import app.sync.SyncTarget
import com.example.ellevel.data.sync.SyncOps
import java.time.Instant
import room.rooms.RoomDao
import room.rooms.RoomEntity

/**
 * Sets every row's enabled flag to [enabled], saving and enqueueing for sync only the rows that change.
 */
internal class EntityStateSyncAll(
    private val enabled: Boolean,
    private val rows: List<RoomEntity>,
    private val dao: RoomDao,
    private val target: SyncTarget,
    private val householdNamespace: String,
) {

    suspend fun run() {
        rows.forEach { row ->
            if (row.isEnabled != enabled) {
                // Only rows whose flag differs get a fresh updatedAt, a save and a sync entry.
                // Already-matching rows and an empty list change nothing.
                val updated = row.copy(isEnabled = enabled, updatedAt = Instant.now().toString())
                dao.upsert(updated)
                SyncOps.enqueueRoomUpsert(target, householdNamespace, updated)
            }
        }
    }
}
