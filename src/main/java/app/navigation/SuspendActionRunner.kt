package app.navigation

import androidx.compose.runtime.State
import app.sync.SyncEngine
import com.example.ellevel.data.sync.SyncOps
import kotlinx.coroutines.CoroutineScope
import room.rooms.RoomDao
import room.rooms.RoomEntity

/**
 * The rooms page's Add (ActionTask 19): a custom room [name] with id [roomId] for [accountId],
 * enabled, placed after the [rooms] shown, saved and queued for sync.
 */
class SuspendActionRunner(
    val accountId: String,
    val name: String,
    val roomId: String,
    val dao: RoomDao,
    val engine: SyncEngine,
    val rooms: State<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val now = engine.clock()
        val room = RoomEntity(
            id = roomId, accountId = accountId, name = name, isDefault = false, isEnabled = true,
            position = (rooms.value as List<*>).size, createdAt = now, updatedAt = now,
        )
        dao.upsert(room)
        SyncOps.enqueueRoomUpsert(engine, accountId, room)
    }
}
