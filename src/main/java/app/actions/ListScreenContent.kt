/*
 * Fills a LazyListScope with two room sections when invoked with that scope. The first section is
 * an optional lead item plus one row per entry of the first list. A section header always follows,
 * then keyed rows for the second list. All inputs are stored as untyped fields and cast back
 * inside invoke, so each constructor argument must match its cast or invoke throws
 * ClassCastException.
 */
package app.actions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.callbacks.UiContentLambda
import app.lists.ItemTypeFactory
import app.navigation.RoomSectionHeader
import app.rooms.RoomController
import app.rooms.ui.RoomRowContent
import app.schedule.ui.EntityKeyMapper
import app.timeclock.ui.ListIndexAction
import kotlinx.coroutines.CoroutineScope
import room.rooms.RoomDao

/**
 * Silences warnings from the generic casts in invoke. Those casts are unchecked at run time, so a
 * wrong element type fails only where an element is used.
 */
@Suppress("UNCHECKED_CAST")
class ListScreenContent private constructor(
    val variant: Int,
    val trackedState: MutableState<Any?>,
    val id: MutableState<Any?>,
    val expandedFlag: Any?,
    val ext: Any?,
    val file: Any?,
    val parentPath: Any?,
    val callback: Any?,
    val type: Any?,
    val buffer: Any?,
    val list: Any?,
    val next: Any?
) : (Any?) -> Unit {

    /**
     * Maps its typed arguments onto generic slots: type holds rooms, list holds the other rooms,
     * expandedFlag holds the DAO and callback holds the controller. Sets variant to 3.
     */
    constructor(
        type: ArrayList<*>,
        list: ArrayList<*>,
        next: CoroutineScope,
        expandedFlag: RoomDao,
        callback: RoomController,
        buffer: String,
        trackedState: MutableState<Any?>,
        id: MutableState<Any?>,
        ext: MutableState<Any?>,
        file: MutableState<Any?>,
        parentPath: MutableState<Any?>
    ) : this(3, trackedState, id, expandedFlag, ext, file, parentPath, callback, type, buffer, list, next)

    override fun invoke(arg: Any?) {
        // Every variant goes to the else branch, so variant has no effect on what is emitted.
        when (variant) {
            else -> {
                val rooms = type as ArrayList<Any?>
                val otherRooms = list as ArrayList<Any?>
                val coroutineScope = next as CoroutineScope
                val dao = expandedFlag as RoomDao
                val controller = callback as RoomController
                val label = buffer as String
                val scope = arg as LazyListScope
                // An empty first list emits nothing for its section, not even its lead item.
                if (!rooms.isEmpty()) {
                    scope.item(content = Y.d6_2.content(UiContentLambda(coroutineScope, rooms, dao, controller, label, 11)))
                    // The arguments are count, key, contentType and content. A null key makes
                    // Compose key these rows by position.
                    scope.items(
                        rooms.size,
                        null,
                        ListIndexAction(rooms, 13),
                        Y.d6_2.content(ComposeLambda(rooms, coroutineScope, dao, controller, label, 9))
                    )
                }
                // This header is emitted even when both lists are empty, and it is the only item
                // that receives trackedState and id.
                scope.item(
                    content = RoomSectionHeader(trackedState, id, coroutineScope, otherRooms, dao, controller, label)
                )
                if (!otherRooms.isEmpty()) {
                    // Unlike the first section, these rows take their keys from ItemTypeFactory,
                    // so Compose can keep row state with items across reordering. The ext, file
                    // and parentPath fields are used only here.
                    scope.items(
                        otherRooms.size,
                        ItemTypeFactory(19, EntityKeyMapper(22), otherRooms),
                        ListIndexAction(otherRooms, 14),
                        RoomRowContent(
                            otherRooms,
                            coroutineScope,
                            dao,
                            controller,
                            label,
                            ext as MutableState<Any?>,
                            file as MutableState<Any?>,
                            parentPath as MutableState<Any?>
                        )
                    )
                }
            }
        }
    }
}
