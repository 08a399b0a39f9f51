/*
 * Read-only views of a document snapshot. DocSnapshotDetails stacks two party cards, then a
 * payment history built from the deposit_event lines, then receipt text. Each payment line gets a
 * PaymentEventRow: a card showing its amount, which expands to labelled details when there are
 * any.
 */
package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.docs.ui.DocPartyCompany
import app.docs.ui.DocPartyCustomer
import app.docs.ui.SnapshotCardContent
import app.invoice3.ReceiptText
import room.docs.DocSnapshotEntity
import room.docs.DocSnapshotLineEntity

/**
 * The amount always shows; the detail lines appear only after a tap.
 */
@Composable
fun PaymentEventRow(ev: DocSnapshotLineEntity) {
    // A negative line total is a refund.
    val headlineDate: String? = ev.eventDateLocal?.takeIf { it.isNotBlank() }
    // Pairs of label and value, in a fixed order; null or blank fields are skipped, so a line with
    // none of them yields an empty list.
    val lines = buildList {
        // The date line is labelled from the sign of the total: -25.0 gives "Refunded", while 0.0
        // or 25.0 gives "Received".
        if (headlineDate != null) add(
            (if (ev.lineTotal < 0) "Refunded" else "Received") to headlineDate
        )
        ev.eventStatus?.takeIf { it.isNotBlank() }?.let { add("Status" to it) }
        ev.eventMethod?.takeIf { it.isNotBlank() }?.let { add("Paid by" to it) }
        ev.eventCheckNumber?.takeIf { it.isNotBlank() }?.let { add("Check number" to it) }
        ev.eventNote?.takeIf { it.isNotBlank() }?.let { add("Note" to it) }
    }
    // Keyed on the line id, so a row showing a different line starts collapsed again.
    var expanded by remember(ev.id) { mutableStateOf(false) }
    val hasDetails = lines.isNotEmpty()
    // Only rows with details can be expanded.
    Card(
        modifier = Modifier.fillMaxWidth().then(
            if (hasDetails) Modifier.clickable { expanded = !expanded } else Modifier
        ),
    ) {
        Column(Modifier.fillMaxWidth().padding(12.dp)) {
            // Uses the default locale: 1234.5 shows as "1234.50", or as "1234,50" where the comma
            // is the decimal mark.
            Text(text = String.format("%.2f", ev.lineTotal), style = MaterialTheme.typography.titleMedium)
            if (hasDetails && expanded) {
                lines.forEach { (label, value) ->
                    Text(text = "$label: $value", style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}

/** Read-only snapshot details + receipt. */
@Composable
fun DocSnapshotDetails(
    entity: DocSnapshotEntity,
    lines: List<DocSnapshotLineEntity>,
) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        ElevatedCard(Modifier.fillMaxWidth()) {
            SnapshotCardContent(entity, DocPartyCustomer, showActions = false)
        }
        ElevatedCard(Modifier.fillMaxWidth()) {
            SnapshotCardContent(entity, DocPartyCompany, showActions = false)
        }
        // Only deposit_event lines appear in the history; with none, the heading is left out too.
        val events = lines.filter { it.lineType == "deposit_event" }
        if (events.isNotEmpty()) {
            Text(
                "Payment history",
                modifier = Modifier.padding(top = 4.dp),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
            events.forEach { ev -> PaymentEventRow(ev) }
        }
        // Each string from ReceiptText.receiptLines becomes its own muted text line, in the order
        // it is returned.
        ReceiptText.receiptLines(entity, ReceiptText.labels).forEach {
            Text(
                text = it,
                modifier = Modifier.padding(top = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // Leaves 24dp of space below the last item.
        Spacer(Modifier.height(24.dp))
    }
}
