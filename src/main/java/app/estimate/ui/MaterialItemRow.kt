/*
 * Renders one job material as a material line row in a lazy list. It looks up the material's
 * computed price breakdown by id and lays the row out according to variant. The variants differ
 * only in indentation and in whether an option label sits above the row. A null map, or a map with
 * no entry for the id, shows every money field as zero instead of failing.
 */
package app.estimate.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import room.jobs.JobMaterialEntity
import java.text.NumberFormat
import app.pricing.MaterialLineTotals
import app.ui4.OptionLabel

class MaterialItemRow(
    private val entity: JobMaterialEntity,
    private val breakdownsById: Map<String, MaterialLineTotals>?,
    private val format: NumberFormat,
    // Selects which layout of the material line this row renders
    private val variant: Int,
) {

    /**
     * Accepts the same values with the map and the entity in swapped order and delegates to the
     * primary constructor.
     */
    constructor(
        breakdownsById: Map<String, MaterialLineTotals>?,
        entity: JobMaterialEntity,
        format: NumberFormat,
        variant: Int,
    ) : this(entity, breakdownsById, format, variant)

    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        // Null when the map is null or holds no entry for this id. Each amount below then falls
        // back to 0.0, so a material with no breakdown shows a line total of 0.
        val line = breakdownsById?.get(entity.id)
        when (variant) {
            // Row indented 24 dp with no option label.
            0, 3 -> {
                MaterialLineRow(
                    name = entity.name,
                    description = null,
                    qty = entity.qty,
                    unit = entity.unit,
                    baseSubtotal = line?.baseSubtotal ?: 0.0,
                    taxAmount = line?.taxAmount ?: 0.0,
                    markupAmount = line?.markupAmount ?: 0.0,
                    lineTotal = line?.lineTotal ?: 0.0,
                    format = format,
                    modifier = Modifier.padding(start = 24.dp),
                )
            }
            // The Column indents the label and the row together by 24 dp. The label's own 8 dp
            // start padding puts it at 32 dp from the edge.
            1, 4 -> {
                Column(
                    modifier = Modifier.padding(start = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start)
                {
                    val optionLabel = entity.optionLabel
                    // The label is drawn only when the material has one; otherwise the column
                    // holds just the row.
                    if (optionLabel != null) {
                        OptionLabel(
                            optionLabel,
                            Modifier.padding(start = 8.dp, bottom = 2.dp)
                        )
                    }
                    MaterialLineRow(
                        name = entity.name,
                        description = null,
                        qty = entity.qty,
                        unit = entity.unit,
                        baseSubtotal = line?.baseSubtotal ?: 0.0,
                        taxAmount = line?.taxAmount ?: 0.0,
                        markupAmount = line?.markupAmount ?: 0.0,
                        lineTotal = line?.lineTotal ?: 0.0,
                        format = format,
                    )
                }
            }
            // Same row as variants 0 and 3, but without indentation.
            2 -> {
                MaterialLineRow(
                    name = entity.name,
                    description = null,
                    qty = entity.qty,
                    unit = entity.unit,
                    baseSubtotal = line?.baseSubtotal ?: 0.0,
                    taxAmount = line?.taxAmount ?: 0.0,
                    markupAmount = line?.markupAmount ?: 0.0,
                    lineTotal = line?.lineTotal ?: 0.0,
                    format = format,
                )
            }
            else -> {
                // Any other variant value gets an unindented column with the option label 4 dp
                // above the row.
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start)
                {
                    val optionLabel = entity.optionLabel
                    if (optionLabel != null) {
                        OptionLabel(
                            optionLabel,
                            Modifier.padding(bottom = 4.dp)
                        )
                    }
                    MaterialLineRow(
                        name = entity.name,
                        description = null,
                        qty = entity.qty,
                        unit = entity.unit,
                        baseSubtotal = line?.baseSubtotal ?: 0.0,
                        taxAmount = line?.taxAmount ?: 0.0,
                        markupAmount = line?.markupAmount ?: 0.0,
                        lineTotal = line?.lineTotal ?: 0.0,
                        format = format,
                    )
                }
            }
        }
    }
}
