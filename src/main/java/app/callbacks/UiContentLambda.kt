package app.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.runtime.remember
import app.backup2.RoomScreens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.roomlist.RoomActionLambda
import app.rooms.RoomsController
import kotlinx.coroutines.CoroutineScope
import room.rooms.RoomDao

// One shared content block per kind; the captured values are read according to the kind.
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
class UiContentLambda : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Selects which content invoke draws: 11, the rooms page's default-rooms buttons (the other
     * kinds stand in UiContentLambda.2.kt, out of the build).
     */
    val kind: Int
    /**
     * Each branch casts the five slots to its own types. A slot holding the wrong type throws
     * ClassCastException when that branch first runs. Generic arguments such as the Boolean in
     * MutableState<Boolean> are not checked by the cast, so a wrong element type surfaces only
     * when the value is read.
     */
    val captured1: Any?
    val captured2: Any?
    val captured3: Any?
    val captured4: Any?
    val captured5: Any?

    /**
     * kind comes last and state fourth.
     */
    constructor(c1: Any?, c2: Any?, c3: Any?, state: Any?, c5: Any?, kind: Int) {
        this.kind = kind
        this.captured1 = c1
        this.captured3 = c2
        this.captured4 = c3
        this.captured2 = state
        this.captured5 = c5
    }

    @Composable
    private fun SyncActionsListItem() {
        val label = captured5 as String
        val controller = captured2 as RoomsController
        val roomDao = captured4 as RoomDao
        val rooms = captured3 as ArrayList<*>
        val scope = captured1 as CoroutineScope
        RoomScreens.defaultRoomsSection(
            remember(scope, rooms, roomDao, controller, label) {
                RoomActionLambda(scope, rooms, roomDao, controller, label, 0)
            },
            remember(scope, rooms, roomDao, controller, label) {
                RoomActionLambda(scope, rooms, roomDao, controller, label, 1)
            },
            currentComposer, 0,
        )
    }

    /**
     * The compiled form of an item's content: p1 is the item scope (not read), p2 the composer.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit = Y.d6_2.invokeOn(p2 as Composer) {
        when (kind) {
            11 -> SyncActionsListItem()
        }
    }
}
