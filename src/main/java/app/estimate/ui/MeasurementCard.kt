/*
 * Draws one line-item card. On the left are the name, an optional subtitle, a quantity × unit
 * price line, an optional door measurement line and a surface count with total area; on the right
 * is the line total. Money goes through the caller's NumberFormat, quantities and areas through
 * formatAmount, and inch values through toInchString. A null from toInchString drops the matching
 * part of the door line. The only value computed here is the summed surface area.
 */
package app.estimate.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.approval.toInchString
import java.text.NumberFormat
import room.taskmeasurement.TaskMeasurementEntity
import room.taskmeasurement.TaskMeasurementSurfaceEntity

/**
 * A card displaying an item's name, quantity and price, measurement details and line total.
 */
@Composable
fun MeasurementCard(
    format: NumberFormat,
    lineTotal: Double,
    itemName: String,
    itemSubtitle: String?,
    quantity: Double,
    unitPrice: Double,
    unitLabel: String?,
    measurement: TaskMeasurementEntity?,
    surfaces: List<TaskMeasurementSurfaceEntity>
) = Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives this text column the width left over after the line-total Text,
            // which keeps its natural width at the right edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = itemName, style = MaterialTheme.typography.titleMedium)
                if (!itemSubtitle.isNullOrBlank()) {
                    Text(text = itemSubtitle, style = MaterialTheme.typography.bodySmall)
                }
                // A null unitLabel becomes empty text, so the line then ends with the space before
                // it.
                Text(
                    text = "${formatAmount(quantity)} × ${format.format(unitPrice)} ${unitLabel ?: ""}",
                    style = MaterialTheme.typography.bodyMedium
                )
                if (measurement != null) {
                    Spacer(modifier = Modifier.height(4.dp))
                    // The door line is shown only when both width and height can be formatted.
                    val doorText = toInchString(measurement.widthIn)?.let { width ->
                        toInchString(measurement.heightIn)?.let { height ->
                            val doorLines = mutableListOf<String>()
                            doorLines += "$width × $height"
                            measurement.thicknessIn?.let { thickness ->
                                toInchString(thickness.toDouble())?.let { doorLines += "$it thick" }
                            }
                            measurement.jambDepthIn?.let { jamb ->
                                toInchString(jamb.toDouble())?.let { doorLines += "jamb $it" }
                            }
                            // Blank hand or swing values are skipped, so no empty entries appear
                            // between commas. With only hand "LH" set, the result is "Door: W × H,
                            // LH".
                            measurement.hand?.takeIf { it.isNotBlank() }?.let { doorLines += it }
                            measurement.swing?.takeIf { it.isNotBlank() }?.let { doorLines += it }
                            "Door: " + doorLines.joinToString(", ")
                        }
                    }
                    if (doorText != null) {
                        Text(
                            text = doorText,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
                // The surfaces line is shown only when at least one surface exists.
                if (surfaces.isNotEmpty()) {
                    // Surfaces with a null area count as 0.0. Areas 12.5, null and 7.5 give 20.0
                    // sq ft with a count of 3.
                    val totalSurfaceAreaSqFt = surfaces.sumOf { it.areaSqFt ?: 0.0 }
                    Text(
                        text = "Surfaces: ${surfaces.size} • ${formatAmount(totalSurfaceAreaSqFt)} sq ft",
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            // The line total is shown as passed in. It is not recomputed from quantity ×
            // unitPrice.
            Text(
                text = format.format(lineTotal),
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
