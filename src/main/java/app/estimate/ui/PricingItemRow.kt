/*
 * Renders one job pricing item as a task line row. The row carries the measurement and
 * measurement-line results looked up by item id from two Compose state maps. Reading .value during
 * composition subscribes the row to both maps, so it recomposes when either changes. Variant 0
 * shows the bare row with no room name. Any other value wraps the row in a column with an optional
 * option label and shows the room name.
 */
package app.estimate.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui4.OptionLabel
import room.jobs.JobPricingItemEntity
import room.taskmeasurement.TaskMeasurementEntity
import java.text.NumberFormat

class PricingItemRow(
    private val entity: JobPricingItemEntity,
    private val format: NumberFormat,
    private val measurementsById: State<Map<String, TaskMeasurementEntity>>,
    private val linesById: State<Map<String, List<TaskMeasurementLineResultEntity>>>,
    // 0: bare line without room name; otherwise a column with the option label above the line
    private val variant: Int,
) {

    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        if (variant == 0) {
            // When lineTotal is null, the total is computed as qty times unitPrice; for example, 3
            // × 12.5 gives 37.5. An id missing from the lines map yields an empty list, and one
            // missing from the measurement map yields null.
            TaskLineRow(
                name = entity.name,
                roomName = null,
                qty = entity.qty,
                unit = entity.unit,
                unitPrice = entity.unitPrice,
                baseLineTotal = entity.lineTotal ?: (entity.qty * entity.unitPrice),
                format = format,
                measurement = measurementsById.value[entity.id],
                measurementLines = linesById.value[entity.id] ?: emptyList()
            )
        } else {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start)
            {
                val optionLabel = entity.optionLabel
                // The label is drawn only when present, 4 dp above the row.
                if (optionLabel != null) {
                    OptionLabel(optionLabel, Modifier.padding(
                          bottom = 4.dp
                        )
                    )
                }
                // Same lookups as in the variant 0 branch, and the same null or empty fallbacks
                // apply.
                val fuck = measurementsById.value[entity.id]
                val x= linesById.value[entity.id] ?: emptyList()
                TaskLineRow(
                    name = entity.name,
                    roomName = entity.roomName,
                    qty = entity.qty,
                    unit = entity.unit,
                    unitPrice = entity.unitPrice,
                    baseLineTotal = entity.lineTotal ?: (entity.qty * entity.unitPrice),
                    format = format,
                    measurement = fuck,
                    measurementLines = x
                )
            }
        }
    }
}
