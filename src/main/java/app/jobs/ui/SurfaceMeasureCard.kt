/*
 * Renders one row of a surface list: a label numbered from 1, the surface's length and height in
 * feet and inches with its square footage, and Edit and Remove buttons. The click handlers come
 * from SetSelectedLineAction and ButtonAction. Each is remembered per row, so it is reused across
 * recompositions until its keys change.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.approval.AreaMeasurement
import app.changeorders.ui.SetSelectedLineAction
import app.ui.ButtonAction
import app.ui4.FillModifier

@Composable
private fun ColumnScope.SurfaceMeasureCard(
    index: Int,
    length: Double?,
    height: Double?,
    areaSqFt: Double?,
    lengthState: MutableState<String>,
    surfaceModel: AreaMeasurement,
    nameState: MutableState<String>,
    heightState: MutableState<String>
) {
    Column(modifier = Modifier.padding(8.dp)) {
        // index is zero-based, so the first surface shows as Surface 1.
        Text(
            text = "Surface ${index + 1}",
            style = MaterialTheme.typography.labelMedium
        )
        // Length, height and area are passed to the formatters as they are, including null.
        Text(
            text = "${CommonUtils.formatFeetInches(length)} × ${CommonUtils.formatFeetInches(height)}  (${CommonUtils.formatDecimal(areaSqFt)} sq ft)",
            style = MaterialTheme.typography.bodySmall
        )
        Row(
            modifier = FillModifier.modify(Modifier.fillMaxWidth()),
            horizontalArrangement = Arrangement.End
        ) {
            // The handler is rebuilt when the row's index, model or length state changes, so a row
            // that shifts position gets a handler for its new index.
            val onSelect = remember(lengthState, index, surfaceModel) {
                SetSelectedLineAction(index, surfaceModel, lengthState, heightState, 1)
            }
            TextButton(onClick = onSelect) {
                Text("Edit")
            }
            // Rebuilt when the index, name state or length state changes, so removal targets the
            // row's current position.
            val onRemove = remember(nameState, index, lengthState) {
                ButtonAction(index, nameState, lengthState, heightState)
            }
            TextButton(onClick = onRemove) {
                Text("Remove")
            }
        }
    }
}
