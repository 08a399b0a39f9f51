package app.roomlist

import app.backup2.EntityStateSyncAll
import app.rooms.RoomsController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import room.rooms.RoomDao
import room.rooms.RoomEntity

/**
 * The default rooms' buttons (UiContentLambda 11): kind 0 turns every room of [rooms] on, kind 1
 * turns them off, saving and queueing for sync under [accountId] the rows that change.
 */
class RoomActionLambda(
    val scope: CoroutineScope,
    val rooms: List<*>,
    val dao: RoomDao,
    val controller: RoomsController,
    val accountId: String,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        scope.launch(Dispatchers.IO) {
            EntityStateSyncAll(kind == 0, rooms as List<RoomEntity>, dao, controller, accountId).run()
        }
    }
}
