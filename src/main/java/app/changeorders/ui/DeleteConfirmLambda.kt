/*
 * Runs one of two no-argument actions, chosen by the constructor and recorded in variant. Variant
 * 0 removes the measurement at index from a list state, recomputes the summed area into a text
 * state, and resets the editor when the removed entry was selected. Variant 1 launches
 * DatabaseBackupCoroutine on the given scope and then sets the dialog state to false.
 */
package app.changeorders.ui

import android.content.Context
import app.approval.AreaMeasurement
import app.navigation.DatabaseBackupCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import b0.*
import state.*

class DeleteConfirmLambda : () -> Unit {
    val variant: Int
    val index: Int
    val state: b0.Y_2<Any?>
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(
        index: Int,
        measurementsState: b0.Y_2<Any?>,
        totalText: b0.Y_2<Any?>,
        selectedIndex: b0.Y_2<Any?>,
        editing: b0.Y_2<Any?>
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
                val totalText = first as b0.Y_2<Any?>
                val selectedIndex = second as b0.Y_2<Any?>
                val editing = third as b0.Y_2<Any?>
                val measurementsState = state
                // Copies the list so that a new list is assigned to the state. removeAt throws
                // when index is outside the list.
                val list = (measurementsState.value as List<*>).toMutableList()
                val index = this.index
                list.removeAt(index)
                measurementsState.value = list
                // Sums the area values from the updated list, counting null as 0.0. Areas 120.0,
                // null and 80.5 give "200.5".
                var total = 0.0
                for (measurement in measurementsState.value as List<*>) {
                    val area = (measurement as AreaMeasurement).area
                    total += area ?: 0.0
                }
                totalText.value = total.toString()
                // Clear the editor when the removed entry was the one being edited
                val selected = selectedIndex.value as Int?
                if (selected != null && selected == index) {
                    selectedIndex.value = null
                    editing.value = AreaMeasurement(null, null, null)
                }
            }
            else -> {
                val coroutineScope = first as CoroutineScope
                val context = second as Context
                val key = third as M1.c_2
                // The dialog state is set to false right after the launch, without waiting for the
                // coroutine to finish.
                coroutineScope.launch(block = DatabaseBackupCoroutine(context, key, index, null, 6))
                state.value = false
            }
        }
    }

    constructor(
        coroutineScope: CoroutineScope,
        context: Context,
        key: M1.c_2,
        value: Int,
        dialogVisible: b0.Y_2<Any?>
    ) {
        this.variant = 1
        this.first = coroutineScope
        this.second = context
        this.third = key
        this.index = value
        this.state = dialogVisible
    }
}
