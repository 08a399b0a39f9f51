/*
 * Shows a stock movement sheet for one material. The constructor stores three states, a scope, two
 * texts, a movement DAO and a sync engine, and sets variant to 1. invoke reads them back to pass a
 * saving flag, a unit, a dismiss action and a record action to StockMovementSheet. Both actions
 * are kept from one pass to the next and rebuilt only when an input they depend on changes.
 */
package app.auth2

import A0_2
import app.auth.AuthRepository
import app.common.IndexedCallback
import app.components.StateTextLambda
import app.fields.StateContentLambda
import app.fields.StateUpdateLambda
import app.forms.TwoStateTextLambda
import app.inventory.StateActionLambda
import app.inventory.StockMovementSheet
import app.movements.RecordMovementAction
import app.setup.SubmitPasswordAction
import app.sync.SyncEngine
import b0.Y_2
import app.repository.e0_2
import kotlinx.coroutines.CoroutineScope
import app.ui4.c5_2
import room.materials.InventoryMovementDao
import room.materials.MaterialEntity
import z.H0_2
import z.V
import z.r0_2
import Y.M6_2
import Y.N6_2
import Y.a4_2
import Y.d6_2
import Y.q4
import Y.s5_2
import Y.z0_2
import b0.*
import p0.*
import E6.*
import j0.*

// PasswordSetupScreen's variant 1, the stock movement sheet, which no file constructs: its constructor and
// its branch of invoke, moved out of PasswordSetupScreen.kt.
class PasswordSetupScreen {
    // extraText goes into extraArg, the DAO into actionArg and the sync engine into serviceArg.
    // invoke casts these fields back to exactly String, InventoryMovementDao and SyncEngine, so
    // storing another type in them would throw ClassCastException when invoke runs.
    constructor(
        primaryState: Y_2,
        scope: CoroutineScope,
        primaryText: String,
        extraText: String,
        movementDao: InventoryMovementDao,
        syncEngine: SyncEngine,
        secondaryState: Y_2,
        flagState: Y_2,
        tertiaryState: Y_2
    ) {
        variant = 1
        this.primaryState = primaryState
        this.scope = scope
        this.primaryText = primaryText
        extraArg = extraText
        actionArg = movementDao
        serviceArg = syncEngine
        this.secondaryState = secondaryState
        this.flagState = flagState
        this.tertiaryState = tertiaryState
    }

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            else -> {
                val movementDao = actionArg as InventoryMovementDao
                val extraText = extraArg as String
                val composer = composerArg as b0.m_2
                val changed = (changedArg as Number).toInt()
                val impl = composer as b0.r_2
                // Building is skipped only when changed has bit 0x10 set and bit 0x01 clear, and
                // impl.F() also returns true. For example, 16 and 0x30 both mask to 16 and may
                // skip, while 17 masks to 17 and always builds the sheet.
                if ((changed and 0x11) == 16 && impl.F()) {
                    impl.W()
                } else {
                    val saving = flagState.getValue() as Boolean
                    // The unit falls back to "ea" when tertiaryState holds null, because the safe
                    // call then yields null before the elvis operator.
                    val material = tertiaryState.getValue() as MaterialEntity?
                    val unit = material?.unit ?: "ea"
                    impl.c0(-1035736922)
                    val sheetState = primaryState
                    val sheetChanged = impl.g(sheetState)
                    var dismissAction = impl.Q()
                    val empty = b0.l_2.a
                    // The dismiss action is replaced, and handed to impl.n0, only when impl.g
                    // reports sheetState as changed or the stored value is b0.l_2.a. Otherwise the
                    // StateActionLambda from an earlier pass is reused.
                    if (sheetChanged || dismissAction === empty) {
                        dismissAction = StateActionLambda(sheetState, 5)
                        impl.n0(dismissAction)
                    }
                    val onDismiss = dismissAction as E6.a_2
                    impl.q(false)
                    impl.c0(-1035734056)
                    val scopeChanged = impl.i(scope)
                    val text = primaryText
                    // Kotlin's Boolean or does not short-circuit, so all seven checks run on every
                    // pass, even after one has returned true. The record action is rebuilt if the
                    // scope, either text, the DAO, the engine, secondaryState or sheetState
                    // changed.
                    val inputsChanged = scopeChanged or impl.g(text) or impl.g(extraText) or impl.i(movementDao) or
                        impl.i(serviceArg as SyncEngine) or impl.g(secondaryState) or impl.g(sheetState)
                    val syncEngine = serviceArg as SyncEngine
                    var recordAction = impl.Q()
                    if (inputsChanged || recordAction === empty) {
                        // The action gets sheetState, the same state the dismiss action was built
                        // on, as well as secondaryState, the DAO and the sync engine.
                        val action = RecordMovementAction(
                            scope, text, extraText, movementDao, syncEngine, secondaryState, sheetState, 1
                        )
                        impl.n0(action)
                        recordAction = action
                    }
                    val onRecord = recordAction as E6.p_2
                    impl.q(false)
                    StockMovementSheet(saving, unit, onDismiss, onRecord, impl, 0)
                }
                // Every path, including the skip branch, returns Unit.
                return Unit
            }
        }
    }
}
