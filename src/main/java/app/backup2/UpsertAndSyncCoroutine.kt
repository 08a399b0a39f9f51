package app.backup2

import app.sync.SyncEngine
import com.example.ellevel.data.sync.SyncOps
import kotlinx.coroutines.CoroutineScope
import room.rooms.RoomDao
import room.rooms.RoomEntity

/**
 * A room's change from the rooms page, saved and queued for sync under [accountId]: kind 0 renames
 * [room] to [value] (ActionTask's Save), kind 1 marks it deleted at [value], a timestamp
 * (CoroutineLaunchAction's Delete).
 */
class UpsertAndSyncCoroutine(
    val room: RoomEntity,
    val value: String,
    val dao: RoomDao,
    val engine: SyncEngine,
    val accountId: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val updated = if (kind == 1) {
            room.copy(deletedAt = value, updatedAt = value)
        } else {
            room.copy(name = value, updatedAt = engine.clock())
        }
        dao.upsert(updated)
        SyncOps.enqueueRoomUpsert(engine, accountId, updated)
    }
}
