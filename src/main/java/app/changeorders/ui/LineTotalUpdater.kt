/*
 * Builds a no-argument callback from four untyped state slots whose meaning depends on kind. Kind
 * 0 commits the measurement being edited into the list, recomputes the total text and resets the
 * editor. Any other kind reinterprets the same slots as SheetState constructor arguments, with
 * replaceExisting passed first, and returns the new state. The casts are unchecked, so slot types
 * that do not match the kind fail only when the values are used.
 */
package app.changeorders.ui

import app.approval.AreaMeasurement

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState

import java.util.ArrayList

// Kind 0 adds or replaces a measurement and updates the total; any other kind restores a SheetState
// from the same four values.
class LineTotalUpdater(val kind: Int,
                       val itemState: Any?,
                       val listState: Any?,
                       val indexState: Any?,
                       val totalState: Any?,
                       val replaceExisting: Boolean) : () -> Any {

    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val measurementState = itemState as MutableState<AreaMeasurement>
                val measurementsState = listState as MutableState<List<AreaMeasurement>>
                val editIndexState = indexState as MutableState<Int?>
                val totalTextState = totalState as MutableState<String>
                val measurement = measurementState.value
                // Only a complete measurement is committed; if length, height or area is null,
                // nothing changes and the editor keeps its input.
                if (measurement.length != null && measurement.height != null && measurement.area != null) {
                    // Copying into a new list means the assignment below stores a different
                    // object, so the state notices the change.
                    val updated: MutableList<AreaMeasurement> = ArrayList(measurementsState.value)
                    if (replaceExisting) {
                        // Replace mode needs a non-null index that is within the list's bounds;
                        // otherwise this throws.
                        val editIndex = editIndexState.value!!
                        updated[editIndex] = measurement
                    } else {
                        updated.add(measurement)
                    }
                    measurementsState.value = updated
                    // The total sums every area, with a null area counted as 0; areas 2.5 and 4.0
                    // give "6.5".
                    totalTextState.value = measurementsState.value.sumOf { it.area ?: 0.0 }.toString()
                    // Clearing the index and blanking the measurement make the next commit an add,
                    // unless an edit index is set again.
                    editIndexState.value = null
                    measurementState.value = AreaMeasurement(length = null, height = null, area = null)
                }
                // Kind 0 returns Unit only to satisfy the () -> Any signature.
                return Unit
            }

            else -> {
                // The slots are passed to SheetState by position, so callers must fill them in
                // this order.
                return SheetState(
                    replaceExisting,
                    itemState as () -> Float,
                    listState as () -> Float,
                    indexState as SheetValue,
                    totalState as (SheetValue) -> Boolean
                )
            }
        }
    }
}
