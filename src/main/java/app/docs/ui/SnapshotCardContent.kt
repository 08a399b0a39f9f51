/*
 * Draws one of three card bodies for a stored document snapshot, chosen by an integer variant: a
 * cost breakdown with totals, a payment receipt, or a line-item table. Each branch builds a padded
 * Column with 6 dp spacing and reads its values from the entity. The receipt branch gets its
 * labels from ReceiptText helpers that share one renderer, and the table branch gets its rows from
 * InvoiceRenderer.buildLineItems. The class keeps no state beyond the entity and variant, so the
 * output depends only on those two and the current theme.
 */
package app.docs.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.invoice3.InvoiceRenderer
import app.invoice3.ReceiptText
import room.docs.DocSnapshotEntity

class SnapshotCardContent(
    private val entity: DocSnapshotEntity,
    private val variant: Int,
) {

    @Composable
    fun invoke(scope: ColumnScope) {
        // Only 0 and 1 are matched exactly; any other value, negatives included, falls through to
        // the line-item table.
        when (variant) {
            0 -> {
                // Cost breakdown and totals
                Column(
                    modifier = Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // A null subtotal drops its whole row instead of showing a zero amount, so the
                    // breakdown shrinks to the fields the snapshot actually has.
                    entity.laborSubtotal?.let { labor ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                        ) {
                            Text("Labor")
                            // The leading dollar sign is literal text, not a template, because a
                            // percent sign follows it. For example, 1234.5 formats as "$1,234.50",
                            // with grouping and decimal marks taken from the default locale.
                            Text("$%,.2f".format(labor))
                        }
                    }
                    entity.materialsBaseSubtotal?.let { materials ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                        ) {
                            Text("Materials")
                            Text("$%,.2f".format(materials))
                        }
                    }
                    // Sales Tax is always shown. It prefers materialsTax and uses tax only when
                    // materialsTax is null.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Text("Sales Tax")
                        Text("$%,.2f".format(entity.materialsTax ?: entity.tax))
                    }
                    entity.materialsMarkup?.let { markup ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                        ) {
                            Text("Markup")
                            Text("$%,.2f".format(markup))
                        }
                    }
                    // The divider separates the optional component rows from Total, which is shown
                    // in every case.
                    HorizontalDivider()
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Text("Total", style = MaterialTheme.typography.titleMedium)
                        Text(
                            "$%,.2f".format(entity.total),
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                    // Balance due appears only when the snapshot stores one, below the total.
                    entity.balanceDue?.let { due ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                        ) {
                            Text("Balance due")
                            Text("$%,.2f".format(due))
                        }
                    }
                }
            }
            1 -> {
                // Payment receipt details
                Column(
                    modifier = Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // One renderer is read once and passed to every helper and to invoiceRef, so
                    // all the receipt labels in this card come from the same renderer.
                    val renderer = ReceiptText.DEFAULT_RENDERER
                    ReceiptText.paymentType(entity, renderer)?.let { paymentType ->
                        Text(paymentType, style = MaterialTheme.typography.titleMedium)
                    }
                    ReceiptText.depositType(entity, renderer)?.let { depositLabel ->
                        Text(
                            depositLabel,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    // The spacer adds 4 dp on top of the column's 6 dp spacing, giving a 10 dp gap
                    // before the amount row.
                    Spacer(Modifier.height(4.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // weight(1f) lets the description take the leftover width, so the amount
                        // stays pinned to the end. orEmpty keeps the row and its amount even when
                        // there is no description.
                        Text(
                            ReceiptText.receivedDescription(entity, renderer).orEmpty(),
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.bodyLarge,
                        )
                        Text(
                            "$%,.2f".format(entity.total),
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                    ReceiptText.paidByLabel(entity, renderer)?.let { paidBy ->
                        Text(
                            paidBy,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    // The invoice reference is skipped when it is null, empty or whitespace only.
                    renderer.invoiceRef(entity)
                        ?.takeIf { it.isNotBlank() }
                        ?.let { ref ->
                            Text(ref, style = MaterialTheme.typography.bodyMedium)
                        }
                }
            }
            else -> {
                // Line items table
                Column(
                    modifier = Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // BODY_STYLE is passed so the helper builds rows for this card body; each item
                    // supplies the label, value, and divider and highlight flags used below.
                    val items = InvoiceRenderer.buildLineItems(entity, InvoiceRenderer.BODY_STYLE)
                    items.forEach { item ->
                        if (item.dividerBefore || (item.highlighted && items.size > 1)) {
                            HorizontalDivider()
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                        ) {
                            // A highlighted item uses titleMedium for both its label and its
                            // value, so the two sides of the row match in size.
                            Text(
                                item.label,
                                style = if (item.highlighted) MaterialTheme.typography.titleMedium
                                        else MaterialTheme.typography.bodyLarge,
                            )
                            Text(
                                item.value,
                                style = if (item.highlighted) MaterialTheme.typography.titleMedium
                                        else MaterialTheme.typography.bodyLarge,
                            )
                        }
                    }
                }
            }
        }
    }
}
