/*
 * Renders the lines of one option group as stacked full-width rows, each with a thin tertiary rail
 * on the left and a weighted column holding an optional label above the line's row composable.
 * Lines and totals arrive untyped; methodId decides which entity and totals types they are cast to
 * and which row composable draws them. Tapping a row stores that line in rowShape, and onClick is
 * handed to the row as its profile action.
 */
package app.changeorders.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.text.NumberFormat
import app.pricing.JobMaterialTotals
import app.pricing.MaterialLineTotals
import app.jobs.ui.MaterialRow
import app.ui.OptionLabel
import room.changeorders.ChangeOrderMaterialLineEntity
import room.jobs.JobMaterialEntity

/**
 * Content of an option group header: one row per line with an accent rail, the optional
 * option label and the material row. [methodId] 0 renders change order lines, any other value job materials.
 */
class OptionGroupContent3(
    private val lines: List<Any?>,
    private val lineTotals: Map<String, Any?>,
    private val formatter: NumberFormat?,
    private val showPricing: Boolean,
    private val onClick: (Any?) -> Unit,
    private val rowShape: MutableState<Any?>,
    private val methodId: Int
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        for (line in lines) {
            // methodId applies to every line, so each entry must be of the type it implies. A
            // mismatched entry throws ClassCastException at the cast below.
            if (methodId == 0) {
                val material = line as ChangeOrderMaterialLineEntity
                // Totals are looked up by line id. A missing entry gives null and then 0.0, so
                // that line is passed a zero total rather than failing.
                val total = lineTotals[material.id] as MaterialLineTotals?
                val lineTotal = total?.lineTotal ?: 0.0
                Row(Modifier.fillMaxWidth()) {
                    Box(
                        Modifier.width(3.dp).fillMaxHeight()
                            .background(MaterialTheme.colorScheme.tertiary)
                    )
                    Column(Modifier.weight(1f)) {
                        val optionLabel = material.optionLabel
                        if (optionLabel != null) {
                            OptionLabel(optionLabel, Modifier.padding(start = 8.dp, top = 4.dp))
                        }
                        // remember keyed on material keeps the same lambda until the line changes
                        // by equality, so the row does not get a new callback on every
                        // recomposition.
                        val onSelect = remember(material) { { rowShape.value = material } }
                        // formatter is asserted non-null, so a null formatter throws as soon as
                        // there is at least one line; an empty list never touches it.
                        ChangeOrderMaterials(
                            material = material,
                            lineTotal = lineTotal,
                            formatter = formatter!!,
                            showPricing = showPricing,
                            onProfile = onClick,
                            onSelect = onSelect,
                            modifier = Modifier.padding(start = 4.dp)
                        )
                    }
                }
            } else {
                // This branch mirrors the 0 branch for JobMaterialEntity lines, JobMaterialTotals
                // and MaterialRow. Any methodId other than 0, such as 1 or -3, takes this path.
                val material = line as JobMaterialEntity
                val total = lineTotals[material.id] as JobMaterialTotals?
                val lineTotal = total?.lineTotal ?: 0.0
                Row(Modifier.fillMaxWidth()) {
                    Box(
                        Modifier.width(3.dp).fillMaxHeight()
                            .background(MaterialTheme.colorScheme.tertiary)
                    )
                    Column(Modifier.weight(1f)) {
                        val optionLabel = material.optionLabel
                        if (optionLabel != null) {
                            OptionLabel(optionLabel, Modifier.padding(start = 8.dp, top = 4.dp))
                        }
                        // This stores the JobMaterialEntity itself in rowShape, so rowShape can
                        // hold either entity type depending on methodId.
                        val onSelect = remember(material) { { rowShape.value = material } }
                        MaterialRow(
                            material = material,
                            lineTotal = lineTotal,
                            formatter = formatter!!,
                            showPricing = showPricing,
                            onProfile = onClick,
                            onSelect = onSelect,
                            modifier = Modifier.padding(start = 4.dp)
                        )
                    }
                }
            }
        }
        Unit
    }
}
