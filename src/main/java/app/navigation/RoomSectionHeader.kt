package app.navigation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.backup2.RoomScreens
import app.roomlist.RoomActionLambda
import app.rooms.RoomController
import kotlinx.coroutines.CoroutineScope
import room.rooms.RoomDao

/**
 * The rooms page's "Custom Rooms" heading item (ListScreenContent): All On and All Off over the
 * custom [rooms], and Add, which opens the add dialog ([showAddDialog]) with an empty [newRoomName].
 */
fun RoomSectionHeader(
    newRoomName: MutableState<Any?>,
    showAddDialog: MutableState<Any?>,
    scope: CoroutineScope,
    rooms: ArrayList<Any?>,
    dao: RoomDao,
    controller: RoomController,
    accountId: String,
): @Composable LazyItemScope.() -> Unit = {
    val onAllOn = remember(scope, rooms, dao, controller, accountId) { RoomActionLambda(scope, rooms, dao, controller, accountId, 0) }
    val onAllOff = remember(scope, rooms, dao, controller, accountId) { RoomActionLambda(scope, rooms, dao, controller, accountId, 1) }
    val onAdd = remember(newRoomName, showAddDialog) {
        {
            newRoomName.value = ""
            showAddDialog.value = true
        }
    }
    RoomScreens.customRoomsSection(onAdd, onAllOn, onAllOff, currentComposer, 0)
}
