package app.rooms

import app.backup2.ToggleEntitySync
import app.sync.SyncEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import room.rooms.RoomDao
import room.rooms.RoomEntity

/** The sync engine under the names the rooms page's list (ListScreenContent, UiContentLambda 11) gives it. */
typealias RoomController = SyncEngine
typealias RoomsController = SyncEngine

/**
 * A room row's checkbox (kind 0): flips [room]'s enabled flag, saves it and queues it for sync
 * under [accountId], off the main thread.
 */
class OpenRoomLambda(
    val scope: CoroutineScope,
    val room: RoomEntity,
    val dao: RoomDao,
    val controller: RoomController,
    val accountId: String,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch(Dispatchers.IO) { ToggleEntitySync(room, dao, controller, accountId).run() }
    }
}

/** A default room's row has no edit or delete action. */
object RoomNoOps {
    @JvmField val onEdit: () -> Unit = {}
    @JvmField val onDelete: () -> Unit = {}
}
