/*
 * Wraps captured state in a three-argument function that Compose calls with a composer and change
 * bits. When the call cannot be skipped, it builds a RoomsListLambda from every captured field
 * except variant and passes it, with a fill-size value, to F5_2.a. The only constructor stores the
 * rooms list, DAO, sync engine, scope, parent id and six MutableState holders. invoke reads these
 * back through casts that must match the constructor's parameter types.
 */
package app.ralvatra

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import Y.A0_2
import Y.F5_2
import Y.N4_2
import Y.N6_2
import Y.d6_2
import Y.q4
import android.content.Context
import b0.K_2
import app.navigation.CoroutineLaunchAction
import app.approval.EmailSendController
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import app.timeclock.ui.RoomsListLambda
import app.repository.OutboxRepository
import room.estimates.RalvaTraMaterialLineDao
import room.estimates.RalvaTraProgressDao
import room.estimates.RalvaTraSnapshotEntity
import room.estimates.RalvaTraTaskLineDao
import room.finance.InvoiceEntity
import room.rooms.RoomDao
import app.sync.SyncEngine
import z.H0_2
import z.k0_2

/**
 * Composable body shared by three screens: an approved-work line row (variant 0),
 * the snapshot header item (variant 1) and the rooms screen scaffold (variant 2).
 * The captured fields hold different values depending on [variant].
 */
class RalvaTraLineContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set to 2 by the only constructor. The when in invoke has only an else branch, so this value
     * does not change which path runs.
     */
    @JvmField val variant: Int
    @JvmField val selectionState: MutableState<Any?>
    /**
     * Receives the constructor's rooms list and is cast back to ArrayList in invoke. onLineCleared
     * likewise carries the RoomDao, and onEditMaterial carries the room options.
     */
    @JvmField val onLineSelected: Any?
    @JvmField val onLineCleared: Any?
    @JvmField val scope: CoroutineScope
    /**
     * Like materialLineDao and progressDao, receives a MutableState from the constructor. invoke
     * casts it to MutableState before passing it on, so storing any other type would throw
     * ClassCastException.
     */
    @JvmField val taskLineDao: Any?
    @JvmField val parentId: String
    @JvmField val syncEngine: Any?
    @JvmField val materialLineDao: Any?
    @JvmField val progressDao: Any?
    @JvmField val editTaskState: Any?
    @JvmField val onEditMaterial: Any?
    @JvmField val editTaskTarget: Any?


    /**
     * p2 is always cast to the composer and p3 to a Number holding change bits. p1 is read only in
     * variant 0, where it must be an RalvaTraLine.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (variant) {
            else -> {
                val composerArg = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips only when bit 0x10 is set, bit 0x01 is clear and the composer allows
                // skipping. For example, changed = 16 or 18 masks to 16 and may skip, while 17
                // masks to 17 and always recomposes.
                if ((changed and 0x11) == 16 && composerArg.skipping) {
                    composerArg.skipToGroupEnd()
                } else {
                    val fillMaxSize = H0_2.c
                    // Hands the content lambda, wrapped with a fixed key and the composer, to
                    // F5_2.a along with fixed flag values. The argument order of RoomsListLambda
                    // must follow its own parameter list, not the field names.
                    F5_2.a(
                        fillMaxSize, null, 0L, 0L, 0.0f, 0.0f, null,
                        j0.i_2.c(
                            560879780,
                            RoomsListLambda(
                                onLineSelected as ArrayList<*>, scope, onLineCleared as RoomDao,
                                syncEngine as SyncEngine, parentId, selectionState, editTaskState as MutableState<Any?>,
                                onEditMaterial as ArrayList<*>, editTaskTarget as MutableState<Any?>, taskLineDao as MutableState<Any?>,
                                materialLineDao as MutableState<Any?>, progressDao as MutableState<Any?>
                            ),
                            composerArg
                        ),
                        composerArg, 12582918, 126
                    )
                }
                // Both the skip and compose paths end here and return Unit.
                Unit
            }
        }
    }

    /**
     * Arguments are stored as given, without copying, so the same list and state instances reach
     * RoomsListLambda on every invoke.
     */
    constructor(
        rooms: ArrayList<*>,
        scope: CoroutineScope,
        roomDao: RoomDao,
        syncEngine: SyncEngine,
        parentId: String,
        selectionState: MutableState<Any?>,
        editTaskState: MutableState<Any?>,
        roomOptions: ArrayList<*>,
        editTaskTarget: MutableState<Any?>,
        taskLineDao: MutableState<Any?>,
        materialLineDao: MutableState<Any?>,
        progressDao: MutableState<Any?>
    ) {
        variant = 2
        this.onLineSelected = rooms
        this.scope = scope
        this.onLineCleared = roomDao
        this.syncEngine = syncEngine
        this.parentId = parentId
        this.selectionState = selectionState
        this.editTaskState = editTaskState
        this.onEditMaterial = roomOptions
        this.editTaskTarget = editTaskTarget
        this.taskLineDao = taskLineDao
        this.materialLineDao = materialLineDao
        this.progressDao = progressDao
    }
}
