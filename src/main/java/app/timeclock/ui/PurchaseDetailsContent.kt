/*
 * Renders one of three purchase views in Compose from a single object whose three untyped slots
 * are read back with casts chosen by kind. The first constructor stores three list states for the
 * summary row. The second stores an entity, a NumberFormat and a value whose expected type depends
 * on kind. invoke switches on kind, casts the slots and emits the matching layout, so the
 * constructor used and the kind passed must agree.
 */
package app.timeclock.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.finance.summary.showLabeledText
import java.text.NumberFormat
import room.finance.PurchaseEntity

/**
 * [kind] 0 is the summary row of a list, 1 the detailed purchase card and any other value
 * the compact purchase card.
 */
class PurchaseDetailsContent {
    /**
     * Selects the branch in invoke. The summary constructor fixes it to 0, while the entity
     * constructor takes it from the caller, who must pass a value other than 0 or the State casts
     * there fail with ClassCastException.
     */
    val kind: Int
    val payload: Any
    /**
     * Holds a State list in kind 0 and a NumberFormat otherwise.
     */
    val formatOrState: Any
    /**
     * In kind 0 it is printed as hours. The other kinds pass it to the NumberFormat as the amount
     * shown on the card.
     */
    val totalHours: Double
    /**
     * Holds the flagged list for kind 0, a MutableState holding a Number for kind 1 and a String
     * for any other kind.
     */
    val extraState: Any

    constructor(
        totalHours: Double,
        pending: State<List<*>>,
        adjusted: State<List<*>>,
        flagged: State<List<*>>
    ) {
        kind = 0
        this.totalHours = totalHours
        payload = pending
        formatOrState = adjusted
        extraState = flagged
    }

    /**
     * Stores its arguments without checking them against kind, so a mismatch surfaces only when
     * invoke runs and a cast fails.
     */
    constructor(entity: PurchaseEntity, format: NumberFormat, totalHours: Double, taxRate: Any, kind: Int) {
        this.kind = kind
        payload = entity
        formatOrState = format
        this.totalHours = totalHours
        extraState = taxRate
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Reading .value of each State inside composition subscribes this row, so it
                    // recomposes when any of the three states gets a new list.
                    val pending = payload as State<List<*>>
                    val adjusted = formatOrState as State<List<*>>
                    val flagged = extraState as State<List<*>>
                    // Each cell gets weight 1f, splitting the width into four equal parts. Hours
                    // print with one decimal in the default locale, so 7.46 becomes 7.5.
                    PurchaseFragmentRow("Total Hours", String.format("%.1f", totalHours), Modifier.weight(1f))
                    PurchaseFragmentRow("Pending", pending.value.size.toString(), Modifier.weight(1f))
                    PurchaseFragmentRow("Adjusted", adjusted.value.size.toString(), Modifier.weight(1f))
                    PurchaseFragmentRow("Flagged", flagged.value.size.toString(), Modifier.weight(1f))
                }
            }
            1 -> {
                val entity = payload as PurchaseEntity
                val format = formatOrState as NumberFormat
                // Only .value is read here, never written. It must hold a Number, or the cast in
                // the tax check throws.
                val taxRate = extraState as MutableState<*>
                Column(modifier = Modifier.padding(14.dp)) {
                    Text(
                        text = entity.name,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.titleLarge
                    )
                    Spacer(Modifier.height(6.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // A null or blank unit falls back to ea.
                        val unit = entity.unit?.takeIf { !it.isBlank() } ?: "ea"
                        // Whole quantities drop the decimal: 3.0 prints as 3 while 2.5 stays 2.5,
                        // because toInt truncates and only equals the original when there is no
                        // fraction.
                        Text(
                            text = "Qty: ${entity.qty.let { if (it == it.toInt().toDouble()) it.toInt().toString() else it.toString() }} $unit",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // The header amount is totalHours passed through the caller's
                        // NumberFormat, not a product of quantity and unit cost.
                        Text(
                            text = format.format(totalHours),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                    HorizontalDivider()
                    Spacer(Modifier.height(8.dp))
                    showLabeledText("Unit cost", format.format(entity.unitCostPaid))
                    showLabeledText("Taxable", if (entity.taxable) "Yes" else "No")
                    // Tax appears only for taxable entities with a positive rate. The rate is a
                    // percentage, so 8 with a totalHours value of 50.0 gives 8 / 100 * 50.0 = 4.0
                    // before formatting.
                    if (entity.taxable && (taxRate.value as Number).toDouble() > 0.0) {
                        showLabeledText("Est. tax", format.format((taxRate.value as Number).toDouble() / 100.0 * totalHours))
                    }
                    if (entity.paidFromDeposit) {
                        showLabeledText("Paid from deposit", "Yes")
                    }
                    // Vendor text is trimmed and dropped when empty, so a whitespace-only name
                    // adds no row.
                    val vendor = entity.vendorName?.trim()?.takeIf { !it.isBlank() }
                    if (vendor != null) showLabeledText("Vendor", vendor)
                    showLabeledText("Purchased", entity.purchasedAt)
                    showLabeledText("Created", entity.createdAt)
                    showLabeledText("Updated", entity.updatedAt)
                }
            }
            else -> {
                val entity = payload as PurchaseEntity
                val format = formatOrState as NumberFormat
                // Here extraState is a String shown to the right of the quantity. Any other type
                // throws on this cast.
                val notes = extraState as String
                Column(modifier = Modifier.padding(14.dp)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) lets the name take the space the amount leaves, and one line
                        // with ellipsis keeps the amount visible.
                        Text(
                            text = entity.name,
                            modifier = Modifier.weight(1f),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleMedium
                        )
                        Spacer(Modifier.width(12.dp))
                        Text(
                            text = format.format(totalHours),
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                    Spacer(Modifier.height(6.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        val unit = entity.unit?.takeIf { !it.isBlank() } ?: "ea"
                        Text(
                            text = "Qty: ${entity.qty.let { if (it == it.toInt().toDouble()) it.toInt().toString() else it.toString() }} $unit",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Text(
                            text = notes,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    // The spacer is added only together with a vendor line, so cards without a
                    // vendor end right after the quantity row.
                    val vendor = entity.vendorName?.trim()?.takeIf { !it.isBlank() }
                    if (vendor != null) {
                        Spacer(Modifier.height(4.dp))
                        Text(
                            text = vendor,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
    }
}
