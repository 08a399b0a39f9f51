/*
 * Adds one lazy-list item that draws a single task line as a card from the states passed in. The
 * card reads pricingItemState, measurementState and surfacesState while it composes, so a change
 * to any of them redraws it. When the pricing item is present, the card shows the title, Edit and
 * Details actions, cost, measurement and surface details, and a Delete action. When it is null,
 * only a dash title and a short message appear. Edit and Delete pass lineId to the caller's
 * callbacks, and Details writes the current item into selectedItemState for the caller to use.
 */
package app.jobs.ui

import Y.q4
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pricing.SurfaceMeasurement
import app.approval.UnitNames
import room.jobs.JobPricingItemEntity
import room.taskmeasurement.TaskMeasurementEntity
import java.text.NumberFormat
import kotlin.math.max

// List item showing one task line of a job: pricing, measurements, surfaces and actions.
internal fun LazyListScope.TaskLineContent(
    numberFormat: NumberFormat,
    pricingItemState: State<JobPricingItemEntity?>,
    onEditLine: (String) -> Unit,
    lineId: String,
    selectedItemState: MutableState<JobPricingItemEntity?>,
    measurementState: State<TaskMeasurementEntity?>,
    surfacesState: State<List<SurfaceMeasurement>>,
    onDeleteLine: (String) -> Unit
) {
    // The whole card is one list entry added with no key or content type.
    item {
        ElevatedCard(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Title: item name, followed by the capitalized phase unless it is an estimate
                AppTitle@ run {
                    val titleItem = pricingItemState.value
                    Text(
                        text = titleItem?.let {
                            // The phase check is case-sensitive, so only the exact value
                            // "estimate" drops the suffix; name "Door" with phase "rough" shows
                            // "Door (Rough)".
                            if (it.phase != "estimate") "${it.name} (${it.phase.replaceFirstChar { c -> c.uppercase() }})" else it.name
                        } ?: "—",
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.titleLarge
                    )
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The action buttons appear only while the pricing item exists, and the
                    // weighted Spacer takes the leftover width, which keeps the buttons at the
                    // start of the row.
                    if (pricingItemState.value != null) {
                        q4.v(
                            onClick = { onEditLine(lineId) }
                        ) {
                            Text("Edit")
                        }
                        // The click stores the item value as it is at that moment, so later
                        // changes to pricingItemState do not update selectedItemState by
                        // themselves.
                        q4.o(
                            onClick = { selectedItemState.value = pricingItemState.value }
                        ) {
                            Text("Details")
                        }
                    }
                    Spacer(Modifier.weight(1f))
                }

                val pricingItem = pricingItemState.value
                if (pricingItem != null) {
                    val laborUnit = UnitNames.labelFor(pricingItem.unit)
                    // Negative quantity and price show as 0.0; a stored lineTotal takes precedence
                    // over qty × unitPrice. For example, qty 2.5 and price 40 with no lineTotal
                    // give 100.0, and a lineTotal of -5 gives 0.0.
                    val qty = max(0.0, pricingItem.qty)
                    val unitPrice = max(0.0, pricingItem.unitPrice)
                    val laborCost = max(0.0, pricingItem.lineTotal ?: (qty * unitPrice))

                    pricingItem.roomName?.takeIf { it.isNotBlank() }?.let { roomName ->
                        Text(roomName, style = MaterialTheme.typography.bodyMedium)
                    }
                    // The Labor total below uses lineTotal when it is set, so it need not equal
                    // the product shown on this line.
                    Text(
                        text = "${formatQuantity(qty)} × ${numberFormat.format(unitPrice)} $laborUnit",
                        style = MaterialTheme.typography.bodyMedium
                    )
                    pricingItem.scopeTextSnapshot?.takeIf { it.isNotBlank() }?.let { scope ->
                        Text(scope, style = MaterialTheme.typography.bodyMedium)
                    }
                    pricingItem.instanceNotes?.takeIf { it.isNotBlank() }?.let { notes ->
                        Text(notes, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
                    }

                    val measurement = measurementState.value
                    // Each measurement row appears only when its field is non-null; hand and swing
                    // are also skipped when blank.
                    if (measurement != null) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            measurement.widthIn?.let { width ->
                                Text("Width: " + formatInches(width.toDouble()), style = MaterialTheme.typography.bodyMedium)
                            }
                            measurement.heightIn?.let { height ->
                                Text("Height: " + formatInches(height.toDouble()), style = MaterialTheme.typography.bodyMedium)
                            }
                            measurement.jambDepthIn?.let { jamb ->
                                Text("Jamb: " + formatInches(jamb.toDouble()), style = MaterialTheme.typography.bodyMedium)
                            }
                            measurement.hand?.takeIf { it.isNotBlank() }?.let { hand ->
                                Text(hand, style = MaterialTheme.typography.bodyMedium)
                            }
                            measurement.swing?.takeIf { it.isNotBlank() }?.let { swing ->
                                Text(swing, style = MaterialTheme.typography.bodyMedium)
                            }
                        }
                    }

                    // An empty surface list leaves out the whole section, heading included.
                    if (surfacesState.value.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(8.dp))
                        Text("Surfaces", style = MaterialTheme.typography.titleMedium)
                        // The total sums each row's shown area, so a surface with no stored area
                        // adds length × height here.
                        val totalArea = surfacesState.value.sumOf { it.area ?: ((it.length ?: 0.0) * (it.height ?: 0.0)) }
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Rows are numbered from 1 in list order.
                            surfacesState.value.forEachIndexed { index, surface ->
                                val length = surface.length ?: 0.0
                                val height = surface.height ?: 0.0
                                val area = surface.area ?: (length * height)
                                Text(
                                    text = "${index + 1}) ${formatQuantity(length)} ft × ${formatQuantity(height)} ft = ${formatQuantity(area)} sq ft",
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                            Text("Total area: " + formatQuantity(totalArea) + " sq ft", style = MaterialTheme.typography.bodyMedium)
                        }
                    }

                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                        Text("Taxable")
                        // The Yes/No text comes directly from the taxable flag.
                        Text(if (pricingItem.taxable) "Yes" else "No")
                    }

                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                        Text("Labor total", style = MaterialTheme.typography.titleMedium)
                        // Uses the same numberFormat as the unit price, applied to the clamped
                        // labor cost.
                        Text(numberFormat.format(laborCost), style = MaterialTheme.typography.titleMedium)
                    }

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The click calls onDeleteLine with lineId directly, with no confirmation
                        // step in this code.
                        q4.i(onClick = { onDeleteLine(lineId) }) {
                            Text("Delete")
                        }
                    }
                } else {
                    // This branch runs when the pricing state holds null, the same case in which
                    // the title shows "—".
                    Text("This task line no longer exists.", style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}
