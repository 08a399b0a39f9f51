/*
 * Adds one lazy-list item that renders a change-order material line as a card: the line name,
 * action buttons, an optional task row, unit, quantity, unit price, taxable flag, markup and
 * optional scope text. Quantity, unit price and margin arrive as separate parameters rather than
 * being read from the line, and the card only formats them. The buttons hand control back to the
 * caller: Options calls selection with optionGroupId, and Assign task sets taskName to true.
 * Because notes is read during composition, a change to it recomposes the card.
 */
package app.changeorders.ui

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
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import room.changeorders.ChangeOrderMaterialLineEntity
import java.text.NumberFormat

/**
 * As a LazyListScope extension it must be called from a lazy list's content block, and it emits
 * exactly one item with no key.
 */
fun LazyListScope.ChangeOrderMaterialLineContent(
    line: ChangeOrderMaterialLineEntity,
    selection: (String) -> Unit,
    optionGroupId: String,
    isEditable: Boolean,
    taskName: MutableState<Boolean>,
    notes: State<String?>,
    quantity: Double,
    currencyFormat: NumberFormat,
    unitPrice: Double,
    margin: Double
) {
    item {
        ElevatedCard(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = line.name,
                    style = MaterialTheme.typography.titleLarge
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Passes the group id rather than the line, so the caller decides which option
                    // group to open.
                    TextButton(onClick = { selection(optionGroupId) }) {
                        Text("Options")
                    }
                    // Assign task appears only when isEditable is false; an editable line shows
                    // just Options.
                    if (!isEditable) {
                        // Only sets the flag to true; nothing here resets it to false.
                        OutlinedButton(onClick = { taskName.value = true }) {
                            Text("Assign task")
                        }
                    }
                    // The weighted spacer takes the leftover width, which keeps the buttons at the
                    // start of the row.
                    Spacer(Modifier.weight(1f))
                }
                // A null value hides the whole Task row rather than showing an empty one.
                val task = notes.value
                if (task != null) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text("Task")
                        Text(task)
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text("Unit")
                    val unit = line.unit
                    // A blank unit, including one that is only whitespace, falls back to "ea"; for
                    // example, "  " shows as ea.
                    Text(if (unit.isBlank()) "ea" else unit)
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text("Quantity")
                    // Quantity goes through formatMargin, the same formatter used by the Markup %
                    // row.
                    Text(formatMargin(quantity))
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text("Unit price")
                    // The symbol and rounding come from whatever currencyFormat was passed in; for
                    // example, a US currency instance shows 12.5 as $12.50.
                    Text(currencyFormat.format(unitPrice))
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text("Taxable")
                    Text(if (line.taxable) "Yes" else "No")
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text("Markup %")
                    Text(formatMargin(margin))
                }
                // Scope text shows only when it is non-null and not blank. Its 8dp spacer adds to
                // the column's 8dp spacing, which gives 16dp above the text.
                line.scopeTextSnapshot?.takeIf { it.isNotBlank() }?.let {
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = it,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}
