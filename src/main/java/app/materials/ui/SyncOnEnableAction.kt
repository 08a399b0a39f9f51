/*
 * A zero-argument callback that starts a FieldStep coroutine only when the flag given at
 * construction is set. It passes along the DAO, the sync engine, the context, the completion
 * callback and every form state it holds. The flag is fixed when the object is built, so a
 * different enable state needs a new instance.
 */
package app.materials.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.materials.MaterialDao
import app.sync.SyncEngine

/**
 * When [enabled], launches a [FieldStep] on [scope] with the captured form state.
 */
class SyncOnEnableAction(
    val enabled: Boolean,
    val scope: CoroutineScope,
    val itemName: String,
    val materialDao: MaterialDao,
    val syncHelper: SyncEngine,
    val context: Context,
    val onDone: (String) -> Unit,
    val nameState: MutableState<String>,
    val priceState: MutableState<String>,
    val unitState: MutableState<String>,
    val categoryState: MutableState<String?>,
    val zoneState: MutableState<*>,
    val scanState: MutableState<*>,
    val textState: MutableState<String?>,
    val countState: MutableState<Boolean>,
    val flagState: MutableState<Boolean>,
    val selectionState: MutableState<Boolean>,
    val errorState: MutableState<String?>,
    val dialogState: MutableState<Boolean>,
    val pendingState: MutableState<*>,
    val resultState: MutableState<Boolean?>
) : () -> Unit {

    override fun invoke() {
        // When the flag is false, invoke does nothing and leaves every state untouched.
        if (enabled) {
            // The MutableState objects are passed as references, so FieldStep reads and writes the
            // same state the UI observes.
            val step = FieldStep(
                itemName, materialDao, syncHelper, context, onDone, nameState, priceState, unitState,
                categoryState, zoneState, scanState, textState, countState, flagState, selectionState,
                errorState, dialogState, pendingState, resultState,
                null
            )
            // launch returns at once, and the step is cancelled if the scope is cancelled.
            scope.launch(block = step)
        }
    }
}
