/*
 * Renders one row of a saved estimate snapshot inside a lazy list, picking the task row or the
 * material row by variant. The caller supplies the whole line list once and an index on each call,
 * so every element must be the entity type that the variant expects.
 */
package app.estimate.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import room.estimates.EstimateSnapshotMaterialLineEntity
import room.estimates.EstimateSnapshotTaskLineEntity
import java.text.NumberFormat

class EstimateSnapshotLine(
    private val lines: List<Any>,
    private val format: NumberFormat,
    // 0: lines are task lines; otherwise material lines
    private val variant: Int,
) {

    @Composable
    operator fun invoke(
        item: LazyItemScope,
        i: Int
    ) {

        if (variant == 0) {
            // An element of another type throws ClassCastException here. Snapshot task rows pass
            // no measurement and an empty measurement list.
            val line = lines[i] as EstimateSnapshotTaskLineEntity
            TaskLineRow(
                name = line.name,
                roomName = line.roomName,
                qty = line.qty,
                unit = line.unit,
                unitPrice = line.unitPrice,
                baseLineTotal = line.lineTotal,
                format = format,
                measurement = null,
                measurementLines = emptyList()
            )
        } else {
            // The line's roomName is shown as the material row's description.
            val line = lines[i] as EstimateSnapshotMaterialLineEntity
            MaterialLineRow(
                name = line.name,
                description = line.roomName,
                qty = line.qty,
                unit = line.unit,
                baseSubtotal = line.baseSubtotal,
                taxAmount = line.taxAmount,
                markupAmount = line.markupAmount,
                lineTotal = line.lineTotal,
                format = format
            )
        }
    }
}
