package app.rooms.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.backup2.RoomScreens
import app.rooms.OpenRoomLambda
import app.rooms.RoomController
import kotlinx.coroutines.CoroutineScope
import room.rooms.RoomDao
import room.rooms.RoomEntity

/**
 * A custom room's row (ListScreenContent): its checkbox turns it on or off; its edit icon opens
 * the edit dialog ([editingRoom], its name in [editName]); its delete icon asks to delete it
 * ([roomToDelete]).
 */
fun RoomRowContent(
    rooms: ArrayList<Any?>,
    scope: CoroutineScope,
    dao: RoomDao,
    controller: RoomController,
    accountId: String,
    editName: MutableState<Any?>,
    editingRoom: MutableState<Any?>,
    roomToDelete: MutableState<Any?>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val room = rooms[index] as RoomEntity
    val onToggle = remember(scope, room, dao, controller, accountId) { OpenRoomLambda(scope, room, dao, controller, accountId, 0) }
    val onEdit = remember(room) {
        {
            editName.value = room.name
            editingRoom.value = room
        }
    }
    val onDelete = remember(room) { { roomToDelete.value = room } }
    RoomScreens.roomRow(room, true, true, onToggle, onEdit, onDelete, currentComposer, 0)
}
