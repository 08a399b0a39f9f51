package app.changeorders.ui


import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import android.content.Context
import app.approval.AreaMeasurement
import app.navigation.DatabaseBackupCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The constructor fixes the variant. Variant 0 deletes one area measurement and recomputes the
 * total. Variant 1 launches the backup coroutine and hides the dialog. first, second, third and
 * state change meaning with the variant.
 */
class DeleteConfirmLambda : () -> Unit {
    val variant: Int
    val index: Int
    val state: MutableState<Any?>
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(
        index: Int,
        measurementsState: MutableState<Any?>,
        totalText: MutableState<Any?>,
        selectedIndex: MutableState<Any?>,
        editing: MutableState<Any?>
    ) {
        this.variant = 0
        this.index = index
        this.state = measurementsState
        this.first = totalText
        this.second = selectedIndex
        this.third = editing
    }

    override fun invoke() {
        when (variant) {
            0 -> {
                val totalText = first as MutableState<Any?>
                val selectedIndex = second as MutableState<Any?>
                val editing = third as MutableState<Any?>
                val measurementsState = state
                val list = (measurementsState.value as List<*>).toMutableList()
                val index = this.index
                // index must be inside the current list or removeAt throws. The copy is edited and
                // reassigned, so the old list is never mutated.
                list.removeAt(index)
                measurementsState.value = list
                // Recomputed from the remaining entries, with a null area counting as 0. For
                // example, areas 12.5, null and 3.0 give "15.5".
                var total = 0.0
                for (measurement in measurementsState.value as List<*>) {
                    val area = (measurement as AreaMeasurement).area
                    total += area ?: 0.0
                }
                totalText.value = total.toString()
                // Clear the editor when the removed entry was the one being edited
                val selected = selectedIndex.value as Int?
                if (selected != null && selected == index) {
                    // The editor is reset only when the removed position matches the selection.
                    selectedIndex.value = null
                    editing.value = AreaMeasurement(null, null, null)
                }
            }
            else -> {
                val coroutineScope = first as CoroutineScope
                val context = second as Context
                val key = third as Preferences.Key<*>
                // launch does not wait, so the dialog is hidden while the coroutine may still be
                // running.
                coroutineScope.launch(block = DatabaseBackupCoroutine(context, key, index, null, 6))
                state.value = false
            }
        }
    }

    constructor(
        coroutineScope: CoroutineScope,
        context: Context,
        key: Preferences.Key<*>,
        value: Int,
        dialogVisible: MutableState<Any?>
    ) {
        this.variant = 1
        this.first = coroutineScope
        this.second = context
        this.third = key
        this.index = value
        this.state = dialogVisible
    }
}
