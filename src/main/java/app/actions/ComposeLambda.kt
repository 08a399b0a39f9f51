/*
 * Renders one row of a lazy room list. invoke takes the item scope, the index, the composer and
 * the flag bits, and looks up the RoomEntity at that index in the list held in owner. It then
 * draws that entity with roomRow. The open action is a remembered OpenRoomLambda, which is rebuilt
 * only when the coroutine scope, entity, DAO, controller or customer id changes. Edit and delete
 * use shared no-op actions that are remembered once.
 */
@file:OptIn(InternalComposeApi::class)

package app.actions

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import app.control.RoomController
import app.rooms.OpenRoomLambda
import app.rooms.RoomNoOps
import kotlinx.coroutines.CoroutineScope
import room.rooms.RoomDao
import room.rooms.RoomEntity

/**
 * Item and page content lambdas of several lazy lists, pagers and the navigation host,
 * merged into one class; [caseIndex] selects the body that [invoke] runs.
 */
class ComposeLambda : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * caseIndex picks the body that invoke runs. Every value runs the room list body here (the
     * branches of 0 to 8 stand in ComposeLambda.2.kt, out of the build).
     */
    @JvmField
    val caseIndex: Int
    /**
     * As invoke casts them, owner is the list of RoomEntity, data is the RoomDao, data2 is the
     * CoroutineScope, data3 is the customer id String and functionCircuits is the RoomController.
     */
    @JvmField
    val owner: Any?
    @JvmField
    val data: Any?
    @JvmField
    val data2: Any?
    @JvmField
    val data3: Any?
    @JvmField
    val functionCircuits: Any?
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        when (caseIndex) {
            else -> {
                val customerId = data3 as String
                val roomDao = data as RoomDao
                val scope = scopeArg as androidx.compose.foundation.lazy.LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                var dirty: Int
                // A bit missing from flags is filled in by comparing with the composer. For
                // example, flags 0 with a changed scope and an unchanged index gives 4 or 16, so
                // dirty is 20.
                if ((flags and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or flags
                } else {
                    dirty = flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Skipping needs dirty and 0x93 to equal 146 exactly. Dirty 20 masks to 16, so the
                // row runs. Dirty 18 masks to 18, so it also runs, because bit 128 must come from
                // the caller.
                val changed = (dirty and 0x93) != 146
                val force = dirty and 1
                if (composer.shouldExecute(changed, force)) {
                    // The index is not range-checked, so an index past the list end throws.
                    val entity = (owner as ArrayList<*>)[index] as RoomEntity
                    composer.startReplaceGroup(351545912)
                    composer.startReplaceGroup(426988389)
                    // This uses the non-short-circuit or, so every changed call is made on each
                    // pass.
                    val openInvalid = composer.changedInstance(data2 as CoroutineScope) or composer.changed(entity) or
                        composer.changedInstance(roomDao) or composer.changedInstance(functionCircuits as RoomController) or
                        composer.changed(customerId)
                    var openAction = composer.rememberedValue()
                    val empty = Composer.Empty
                    // The action is rebuilt when any input changed, or when nothing was remembered
                    // yet.
                    if (openInvalid || openAction === empty) {
                        openAction = OpenRoomLambda(
                            data2 as CoroutineScope,
                            entity,
                            roomDao,
                            functionCircuits as RoomController,
                            customerId,
                            0
                        )
                        composer.updateRememberedValue(openAction)
                    }
                    val onOpen = openAction as () -> Unit
                    var editAction = Y.w_2.f(composer, false, 427002477)
                    // Only an empty result stores the shared no-op, so later passes reuse the
                    // remembered one.
                    if (editAction === empty) {
                        editAction = RoomNoOps.onEdit
                        composer.updateRememberedValue(editAction)
                    }
                    val onEdit = editAction as () -> Unit
                    var deleteAction = Y.w_2.f(composer, false, 427003981)
                    if (deleteAction === empty) {
                        deleteAction = RoomNoOps.onDelete
                        composer.updateRememberedValue(deleteAction)
                    }
                    val onDelete = deleteAction as () -> Unit
                    composer.endReplaceGroup()
                    app.backup2.RoomScreens.roomRow(entity, false, false, onOpen, onEdit, onDelete, composer, 221616)
                    composer.endReplaceGroup()
                } else {
                    // When nothing changed, the whole group is skipped and roomRow is not called.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
    /**
     * The parameter order differs from the field order. data2 comes before data, and
     * functionCircuits comes before data3.
     */
    constructor(
        owner: Any?,
        data2: Any?,
        data: Any?,
        functionCircuits: Any?,
        data3: Any?,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.owner = owner
        this.data2 = data2
        this.data = data
        this.functionCircuits = functionCircuits
        this.data3 = data3
    }
}
