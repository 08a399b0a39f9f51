/*
 * Renders a customer's deposit requests with Jetpack Compose. depositScreen loads a DepositSummary
 * once per customer, lists each deposit through depositDetailsCard, and owns the cancel and refund
 * confirmation dialogs. Cards change no deposit data themselves. They pass a deposit id upward,
 * either straight to the caller's callbacks or into cancelDepositId/refundDepositId, which opens
 * the matching dialog on the next recomposition. Each dialog looks its deposit up again in the
 * current summary, so an id missing from it shows nothing. The helpers detailRow, summaryRow,
 * statusChip and formatDate supply shared row layout, status colours and short dates.
 */
package app.deposit.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.repository.DepositDetail
import app.repository.DepositRepository
import app.repository.DepositSummary
import app.repository.PaymentMethodMapper
import app.sync.SyncEngine
import room.AppDatabase
import java.text.NumberFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Hosts the deposits card for one customer. Every deposit change goes out through the callbacks
 * with the deposit id, plus the amount for refunds. This composable only keeps the loaded summary
 * and which dialog is open.
 */
@Composable
fun depositScreen(
    customerId: String,
    customerName: String,
    onCreateDeposit: () -> Unit,
    onViewLedger: (String) -> Unit,
    onRecordPayment: (String) -> Unit,
    onCancelDeposit: (String) -> Unit,
    onRefundDeposit: (String, Double) -> Unit,
    onSendAgain: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // These remember calls have no keys, so the database handle, sync engine and repository are
    // built once while this screen stays in composition, not on every recomposition.
    val db = remember { AppDatabase.get(context) }
    val syncEngine = remember { SyncEngine(db) { } }
    val repo = remember {
        DepositRepository(db, syncEngine)
    }
    val currencyFormat = remember { NumberFormat.getCurrencyInstance(Locale.getDefault()) }

    var summary by remember { mutableStateOf<DepositSummary?>(null) }
    var cancelDepositId by remember { mutableStateOf<String?>(null) }
    var refundDepositId by remember { mutableStateOf<String?>(null) }

    // Reloads the summary only when the customer id or name changes. Nothing else in this screen
    // assigns summary, so it stays null until the first load and the list stays empty.
    LaunchedEffect(customerId, customerName) {
        summary = repo.getDepositSummary(customerId, customerName)
    }

    // A non-null id opens the cancel dialog. Confirming calls onCancelDeposit before clearing the
    // id, while dismissing or pressing Keep only clears it.
    cancelDepositId?.let { depositId ->
        val dep = summary?.deposits?.find { it.deposit.id == depositId }
        if (dep != null) {
            AlertDialog(
                onDismissRequest = { cancelDepositId = null },
                confirmButton = {
                    TextButton(onClick = {
                        onCancelDeposit(depositId)
                        cancelDepositId = null
                    }) { Text("Cancel deposit") }
                },
                dismissButton = {
                    TextButton(onClick = { cancelDepositId = null }) { Text("Keep") }
                },
                title = { Text("Cancel deposit?") },
                text = {
                    Text("The ${currencyFormat.format(dep.deposit.requiredAmount)} deposit request will be cancelled.")
                },
            )
        }
    }

    refundDepositId?.let { depositId ->
        val dep = summary?.deposits?.find { it.deposit.id == depositId }
        if (dep != null) {
            // This is the detail's available balance, the amount the card shows as Available to
            // apply. It is not the amount still owed on the request.
            val available = dep.remaining
            // Keyed by depositId, so opening the dialog for another deposit starts from that
            // deposit's full balance. It is saveable, so typed text survives configuration
            // changes.
            var amountText by rememberSaveable(depositId) {
                mutableStateOf(String.format(Locale.US, "%.2f", available))
            }
            val amount = amountText.toDoubleOrNull()
            // Amounts are compared in cents so rounding noise cannot block a full refund.
            val availableCents = Math.round(available * 100.0)
            val amountCents = amount?.let { Math.round(it * 100.0) }
            var amountError: String? = null
            // Blank text shows no error but still disables Refund, because amountCents is null.
            // Non-numeric text asks for an amount, and zero or less is refused. For example,
            // typing 50.00 with 40.50 available (5000 > 4050 cents) shows the available limit.
            if (!amountText.isBlank()) {
                if (amount == null || amountCents == null) {
                    amountError = "Enter an amount"
                } else if (amountCents <= 0L) {
                    amountError = "Enter an amount greater than zero"
                } else if (amountCents > availableCents) {
                    amountError = "Only " + currencyFormat.format(available) + " is available to refund"
                }
            }
            // Example: available 40.5 and the text "40.50" both round to 4050 cents, so a full
            // refund passes even if the stored double is off by a tiny fraction.
            val canRefund = amountCents != null && amountCents > 0L && amountCents <= availableCents
            AlertDialog(
                onDismissRequest = { refundDepositId = null },
                confirmButton = {
                    TextButton(
                        onClick = {
                            if (amount != null) {
                                // The callback receives the parsed double as typed, not the cents
                                // value used for the checks above.
                                onRefundDeposit(depositId, amount)
                                refundDepositId = null
                            }
                        },
                        enabled = canRefund,
                    ) { Text("Refund") }
                },
                dismissButton = {
                    TextButton(onClick = { refundDepositId = null }) { Text("Cancel") }
                },
                title = { Text("Refund deposit") },
                text = {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text("Available to refund: ${currencyFormat.format(available)}")
                        OutlinedTextField(
                            value = amountText,
                            onValueChange = { amountText = it },
                            label = { Text("Refund amount") },
                            isError = amountError != null,
                            supportingText = amountError?.let { error -> { Text(error) } },
                            singleLine = true,
                        )
                    }
                },
            )
        }
    }

    ElevatedCard(modifier = modifier) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("Deposits", style = MaterialTheme.typography.titleMedium)
            // Until a summary has loaded, only the title and the Request deposit button show.
            summary?.deposits?.forEach { detail ->
                depositDetailsCard(
                    detail = detail,
                    format = currencyFormat,
                    onRecordPayment = onRecordPayment,
                    onViewLedger = onViewLedger,
                    onSendAgain = onSendAgain,
                    onRefund = { refundDepositId = it },
                    onCancel = { cancelDepositId = it },
                )
            }
            TextButton(onClick = onCreateDeposit) { Text("Request deposit") }
        }
    }
}

/**
 * Shows one deposit as a tappable header row with its amount, status chip and expand icon. Details
 * and actions appear only while the row is expanded. Two balances are in play: the local remaining
 * is what is still owed on the request, while detail.remaining is what is available to apply or
 * refund.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun depositDetailsCard(
    detail: DepositDetail,
    format: NumberFormat,
    onRecordPayment: (String) -> Unit,
    onViewLedger: (String) -> Unit,
    onSendAgain: (String) -> Unit,
    onRefund: (String) -> Unit,
    onCancel: (String) -> Unit,
) {
    val deposit = detail.deposit
    // Amount still owed on the request; sub-cent leftovers count as paid.
    val remaining = (deposit.requiredAmount - deposit.receivedAmount).let { if (it > 0.005) it else 0.0 }
    // Collapses stored statuses into the keys statusChip knows. A PENDING deposit with any money
    // received becomes PARTIAL, REFUNDED shows as CANCELLED, and an unknown status passes through
    // unchanged.
    val simpleStatus = when {
        deposit.status == "PENDING" && deposit.receivedAmount > 0.0 -> "PARTIAL"
        deposit.status == "PENDING" -> "PENDING"
        deposit.status == "RECEIVED" -> "RECEIVED"
        deposit.status == "APPLIED" -> "APPLIED"
        deposit.status == "CANCELLED" || deposit.status == "REFUNDED" -> "CANCELLED"
        else -> deposit.status
    }
    // CANCELLED and REFUNDED both count as closed. A closed deposit hides Send again, Cancel and
    // Record payment, and its date row switches to the cancel date.
    val cancelled = deposit.status in listOf("CANCELLED", "REFUNDED")
    // Both toggles are keyed by deposit.id, so each card keeps its own expanded and note state
    // across configuration changes. Both start collapsed.
    var detailsExpanded by rememberSaveable(deposit.id) { mutableStateOf(false) }
    var shown by rememberSaveable(deposit.id) { mutableStateOf(false) }
    // No Paid by row appears when the normalized method is null. A non-blank check number is
    // appended, so method M with number 1042 reads "M #1042".
    val paidBy = PaymentMethodMapper.normalize(deposit.paymentMethod)?.let { method ->
        deposit.checkNumber?.takeIf { it.isNotBlank() }?.let { "$method #$it" } ?: method
    }

    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { detailsExpanded = !detailsExpanded },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                format.format(deposit.requiredAmount),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium,
            )
            statusChip(simpleStatus)
            Icon(
                if (detailsExpanded) Icons.Default.ExpandLess else Icons.Default.ExpandMore,
                contentDescription = if (detailsExpanded) "Hide deposit details" else "Show deposit details",
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        if (detailsExpanded) {
            // Picks one date: cancelledAt for closed deposits (or updatedAt when that is null),
            // otherwise receivedAt, otherwise createdAt.
            if (cancelled) {
                val cancelDate = deposit.cancelledAt
                detailRow("Cancelled", formatDate(cancelDate ?: deposit.updatedAt))
            } else if (deposit.receivedAt != null) {
                // The !! relies on the null check in the condition just above.
                detailRow("Received", formatDate(deposit.receivedAt!!))
            } else {
                detailRow("Requested", formatDate(deposit.createdAt))
            }
            paidBy?.let { detailRow("Paid by", it) }
            // Once money has arrived, the received, applied and available amounts are shown. An
            // open deposit with nothing received shows a zero received amount, and a closed one
            // with nothing received shows neither.
            if (deposit.receivedAmount > 0) {
                detailRow("Received amount", format.format(deposit.receivedAmount))
                detailRow("Applied", format.format(detail.applied))
                val remaingAmount = detail.remaining
                detailRow(
                    "Available to apply",
                    format.format(remaingAmount),
                    color = if (remaingAmount > 0) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
                )
            } else if (!cancelled) {
                detailRow("Received amount", format.format(0.0))
            }
            // Uses the owed amount after the 0.005 cut-off, so a fully paid request shows no owed
            // row.
            if (!cancelled && remaining > 0) {
                detailRow("Still owed on this request", format.format(remaining), color = MaterialTheme.colorScheme.primary)
            }
            // On a closed deposit, any leftover available balance is described as customer credit
            // rather than as an amount to apply.
            if (cancelled && detail.remaining > 0) {
                Text(
                    "${format.format(detail.remaining)} returned as customer credit",
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            val note = deposit.customerNote
            if (note != null && !note.isBlank()) {
                Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    Text(
                        "Note for the customer",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Text(note, style = MaterialTheme.typography.bodyMedium)
                }
            }
            // The internal note starts hidden behind its own toggle. A null or blank note shows no
            // section at all.
            deposit.notes?.takeIf { it.isNotBlank() }?.let { internalNote ->
                Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { shown = !shown },
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            "Internal note",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        Icon(
                            if (shown) Icons.Default.ExpandLess else Icons.Default.ExpandMore,
                            contentDescription = if (shown) "Hide internal note" else "Show internal note",
                            modifier = Modifier.size(16.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                    if (shown) Text(internalNote, style = MaterialTheme.typography.bodyMedium)
                }
            }
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Record payment needs an open request that still owes more than the sub-cent
                // remainder.
                if (!cancelled && remaining > 0.0) {
                    TextButton(onClick = { onRecordPayment(deposit.id) }) { Text("Record payment") }
                }
                TextButton(onClick = { onViewLedger(deposit.id) }) { Text("View ledger") }
                if (!cancelled) {
                    TextButton(onClick = { onSendAgain(deposit.id) }) { Text("Send again") }
                    TextButton(onClick = { onCancel(deposit.id) }) { Text("Cancel") }
                }
                // Refund depends only on the available balance, so it also appears on cancelled or
                // refunded deposits that still hold money.
                if (detail.remaining > 0.0) {
                    TextButton(onClick = { onRefund(deposit.id) }) { Text("Refund") }
                }
            }
        }
    }
}

/**
 * Label and value sit at opposite ends of a full-width row. The default Unspecified colour lets
 * the value fall back to the surrounding text colour.
 */
@Composable
fun detailRow(label: String, value: String, color: androidx.compose.ui.graphics.Color = Color.Unspecified) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        Text(value, color = color, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * emphasized switches both texts to titleMedium and drops the muted label colour.
 */
@Composable
fun summaryRow(label: String, value: String, emphasized: Boolean = false, valueColor: Color = Color.Unspecified) {
    val style = if (emphasized) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyMedium
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        val labelColor = if (emphasized) Color.Unspecified else MaterialTheme.colorScheme.onSurfaceVariant
        Text(label, color = labelColor, style = style)
        Text(value, color = valueColor, style = style)
    }
}

@Composable
fun statusChip(status: String) {
    // Expects the simplified status keys from depositDetailsCard. Any other status keeps the
    // outline colour and shows its raw text.
    val (color, label) = when (status) {
        "CANCELLED" -> MaterialTheme.colorScheme.error to "Cancelled"
        "APPLIED" -> MaterialTheme.colorScheme.outline to "Applied"
        "PARTIAL" -> MaterialTheme.colorScheme.secondary to "Partially Received"
        "RECEIVED" -> MaterialTheme.colorScheme.primary to "Received"
        "PENDING" -> MaterialTheme.colorScheme.tertiary to "Pending"
        else -> MaterialTheme.colorScheme.outline to status
    }
    // The background is the chip colour at 12% opacity, with the text drawn in the full colour.
    Surface(shape = MaterialTheme.shapes.small, color = color.copy(alpha = 0.12f)) {
        Text(
            label,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            color = color,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * Turns an ISO instant string, such as one ending in Z, into a short month-and-day label in the
 * device time zone, with no year. If parsing fails, it returns the first ten characters instead,
 * which for an ISO string is its date part.
 */
fun formatDate(isoTimestamp: String): String {
    return try {
        val instant = Instant.parse(isoTimestamp)
        val formatter = DateTimeFormatter.ofPattern("MMM d")
        LocalDateTime.ofInstant(instant, ZoneId.systemDefault()).format(formatter)
    } catch (e: Exception) {
        isoTimestamp.take(10)
    }
}
