/*
 * Renders one job material as a card of label and value rows. Content dispatches on mode. Mode 0
 * draws the detail column into a ColumnScope, and any other mode wraps the same column in an
 * ElevatedCard by building a second instance with mode 0 and identical values. The buttons only
 * signal outward: Edit passes jobId to onEdit, and Delete sets nameState to true. Most rows read
 * from material. The task row reads notesState and the notes text reads selectedState, so changes
 * to those states recompose the card.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import room.jobs.JobMaterialEntity
import java.text.NumberFormat

/**
 * Nothing here changes mode after construction. Of the three MutableState values, the card writes
 * only nameState and reads the other two.
 */
internal class MaterialItemCard(
    private val mode: Int,
    private val material: JobMaterialEntity,
    private val onEdit: (String) -> Unit,
    private val jobId: String,
    private val nameState: MutableState<Boolean>,
    private val notesState: MutableState<String?>,
    private val quantity: Double,
    private val currencyFormat: NumberFormat,
    private val unitCost: Double,
    private val defaultMarkup: Double,
    private val selectedState: MutableState<JobMaterialEntity?>
) {
    @Composable
    fun Content(scope: Any) {
        when (mode) {
            0 -> ElevatedCardContent(scope as ColumnScope)
            else -> SummaryItem(scope as LazyItemScope)
        }
    }

    @Composable
    private fun SummaryItem(scope: LazyItemScope) {
        ElevatedCard(modifier = Modifier.fillMaxWidth()) {
            // Inside ElevatedCard the lambda receiver is a ColumnScope, which is exactly what the
            // mode 0 branch casts to. The nested instance copies every value, so both layouts show
            // the same data.
            MaterialItemCard(
                0,
                material,
                onEdit,
                jobId,
                nameState,
                notesState,
                quantity,
                currencyFormat,
                unitCost,
                defaultMarkup,
                selectedState
            ).Content(this)
        }
    }

    @Composable
    private fun ElevatedCardContent(scope: ColumnScope) {
        val settings = material
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = settings.name,
                style = MaterialTheme.typography.titleLarge
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The callback receives jobId, not a field of material.
                TextButton(onClick = { onEdit(jobId) }) {
                    Text(text = "Edit")
                }
                // Nothing is deleted here. The button only sets nameState to true.
                OutlinedButton(onClick = { nameState.value = true }) {
                    Text(text = "Delete")
                }
                // The weighted spacer takes the leftover row width, keeping both buttons at the
                // start.
                Spacer(modifier = Modifier.weight(1f))
            }
            val task = notesState.value
            // Any non-null value shows the row, an empty string included. Long text is cut to one
            // line with an ellipsis.
            if (task != null) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(text = "Task")
                    Text(text = task, overflow = TextOverflow.Ellipsis, maxLines = 1)
                }
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = "Unit")
                val unit = settings.unit
                // A blank unit, whether empty or whitespace only, displays as "ea". For example, "
                // " shows "ea".
                Text(text = if (unit.isBlank()) "ea" else unit)
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = "Quantity")
                Text(text = formatAmount(quantity))
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = "Unit cost/price")
                Text(text = currencyFormat.format(unitCost))
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = "Taxable")
                Text(text = if (settings.taxable) "Yes" else "No")
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = "Markup %")
                // Only a null markupPct falls back to defaultMarkup. For example, null with
                // defaultMarkup 25.0 shows formatAmount(25.0), while a stored 0.0 is shown as is.
                Text(text = formatAmount(settings.markupPct ?: defaultMarkup))
            }
            val materialItem = selectedState.value
            // Notes come from whichever material is held in selectedState, not from this card's
            // material. A null selection, null notes or blank notes hide the block and its spacer.
            val notes = materialItem?.notes?.takeIf { it.isNotBlank() }
            if (notes != null) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = notes,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
