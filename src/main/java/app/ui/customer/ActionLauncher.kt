/*
 * Packs five different two-argument callbacks into one callable class. Each public constructor
 * picks a case number and stores its arguments in six generic slots, and invoke casts the slots
 * back using the same layout. Cases 0, 1 and the else branch treat the first invoke argument as
 * the Compose Composer and recompose a component. Cases 2 and 3 treat both arguments as edit data
 * and launch a coroutine. Slot order differs from parameter order in every constructor, so a
 * constructor and its invoke branch must be changed together.
 */
package app.ui.customer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import common.ScreenModel
import components.TextEntryDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payments.OptionPicker
import room.time.TimeEntryDao
import room.units.CustomUnitTypeDao
import timeentry.SaveTimeEntryNote
import units.RenameUnitType
import unitsettings.UnitTypeStore

// Two-argument callbacks: composable restarts, and coroutine launches for note and unit-type edits.
class ActionLauncher private constructor(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val fifthArg: Any?,
    val sixthArg: Any?,
) : (Any?, Any?) -> Unit {

    /**
     * Case 2 stores entryId in the first slot, scope in the second, dao in the third, and model
     * and the two states in the fourth to sixth slots; invoke reads them back in that order.
     */
    constructor(
        model: ScreenModel,
        pendingState: MutableState<Any?>,
        errorState: MutableState<Any?>,
        entryId: String,
        scope: CoroutineScope,
        dao: TimeEntryDao,
    ) : this(2, entryId, scope, dao, model, pendingState, errorState)

    /**
     * Case 4 has no branch of its own and is handled by the else branch of invoke. Its slots hold
     * label, selected, onSelect, onChange, options and modifier, in that order.
     */
    constructor(
        label: String,
        onSelect: Function1<*, *>,
        selected: String,
        onChange: Function1<*, *>,
        options: List<*>,
        modifier: Modifier,
        changed: Int,
    ) : this(4, label, selected, onSelect, onChange, options, modifier)

    /**
     * Case 0 places onDismiss in the fourth slot, ahead of onConfirm and onAction, so the branch
     * reads the fourth slot for onDismiss.
     */
    constructor(
        title: String,
        value: String,
        onChange: Function1<*, *>,
        onConfirm: Function2<*, *, *>,
        onAction: Function2<*, *, *>,
        onDismiss: Function1<*, *>,
        changed: Int,
    ) : this(0, title, value, onChange, onDismiss, onConfirm, onAction)

    /**
     * Case 3 stores ownerId and typeKey first, then scope, dao, store and model.
     */
    constructor(
        scope: CoroutineScope,
        dao: CustomUnitTypeDao,
        ownerId: String,
        store: UnitTypeStore,
        typeKey: String,
        model: ScreenModel,
    ) : this(3, ownerId, typeKey, scope, dao, store, model)

    /**
     * Case 1 keeps all six arguments in the order they are declared.
     */
    constructor(
        modifier: Modifier,
        shape: w0.O_2,
        colors: Y.Q_2,
        elevation: Y.S_2,
        border: t.u_2,
        content: j0.d_2,
        changed: Int,
    ) : this(1, modifier, shape, colors, elevation, border, content)

    /**
     * The meaning of first and second depends on caseIndex: a Composer for the recomposing cases,
     * or edited values for cases 2 and 3. A wrong runtime type throws ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (caseIndex) {
            0 -> {
                val title = firstArg as String
                val value = secondArg as String
                val onChange = thirdArg as Function1<*, *>
                val onConfirm = fifthArg as Function2<*, *, *>
                val onAction = sixthArg as Function2<*, *, *>
                val onDismiss = fourthArg as Function1<*, *>
                // Calls TextEntryDialog with the stored arguments in its own parameter order, with
                // the incoming Composer and the flags derived from 1.
                TextEntryDialog(title, value, onChange, onConfirm, onAction, onDismiss, first as Composer, updateChangedFlags(1))
            }
            1 -> {
                val modifier = firstArg as Modifier
                val shape = secondArg as w0.O_2
                val colors = thirdArg as Y.Q_2
                val elevation = fourthArg as Y.S_2
                val border = fifthArg as t.u_2
                val content = sixthArg as j0.d_2
                // Forwards the six stored values and the Composer to Y.q4.q, with flags derived
                // from 196615.
                Y.q4.q(modifier, shape, colors, elevation, border, content, first as Composer, updateChangedFlags(196615))
            }
            2 -> {
                val scope = secondArg as CoroutineScope
                val dao = thirdArg as TimeEntryDao
                val entryId = firstArg as String
                val model = fourthArg as ScreenModel
                val pendingState = fifthArg as MutableState<Any?>
                val errorState = sixthArg as MutableState<Any?>
                val note = first as String
                // Here first is the note text and second is a Boolean flag, both passed along to
                // SaveTimeEntryNote.
                val isChecked = second as Boolean
                // No dispatcher is given, so the job runs on the scope's own context.
                scope.launch(block = SaveTimeEntryNote(dao, entryId, isChecked, note, model, pendingState, errorState, null))
            }
            3 -> {
                val scope = thirdArg as CoroutineScope
                val dao = fourthArg as CustomUnitTypeDao
                val ownerId = firstArg as String
                val store = fifthArg as UnitTypeStore
                val typeKey = secondArg as String
                val model = sixthArg as ScreenModel
                val id = first as String
                val newName = second as String
                // Unlike the note save, the rename is launched on Dispatchers.IO. first is the id
                // and second is the new name.
                scope.launch(Dispatchers.IO, block = RenameUnitType(dao, ownerId, id, newName, store, typeKey, model, null))
            }
            else -> {
                val label = firstArg as String
                val onSelect = thirdArg as Function1<*, *>
                val selected = secondArg as String
                val onChange = fourthArg as Function1<*, *>
                val options = fifthArg as List<*>
                val modifier = sixthArg as Modifier
                // Recomposes OptionPicker with the stored arguments and the Composer passed to
                // invoke.
                OptionPicker(label, onSelect, selected, onChange, options, modifier, first as Composer, updateChangedFlags(1))
            }
        }
    }
}
