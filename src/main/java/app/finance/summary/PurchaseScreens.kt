/*
 * Renders a detail screen for one purchase and lets the user void it. showPurchaseDetail loads the
 * purchase row and its applied deposit total in a launched effect. It then shows a loading text,
 * an empty state, or a card of values built with showLabeledText. A confirm dialog calls
 * voidPurchase on PurchaseCostCalculator, and the loading, voiding and error state recomposes the
 * screen as it changes.
 */
package app.finance.summary

import app.repository.PurchaseCostCalculator
import app.sync.SyncEngine
import app.ui4.ConfirmDialog
import app.ui4.EmptyState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import room.AppDatabase
import room.finance.PurchaseEntity
import java.text.NumberFormat
import java.util.Locale

/**
 * Lays out one label and value pair across the full width. The label sits at the start in the
 * muted color, and the value sits at the end on a single line, cut with an ellipsis when too long.
 */
@Composable
fun showLabeledText(label: String, text: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(0.dp))
        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
fun showPurchaseDetail(
    purchaseId: String,
    date: String,
    onDone: () -> Unit,
    modifier: Modifier
) {
    val context = LocalContext.current
    val db = remember { AppDatabase.get(context) }
    val calculator = remember {
        val database = AppDatabase.get(context)
        PurchaseCostCalculator(database, SyncEngine(database))
    }
    val scope = rememberCoroutineScope()

    var purchase by remember { mutableStateOf<PurchaseEntity?>(null) }
    var loading by remember { mutableStateOf(true) }
    // The dialog flag and the typed reason use rememberSaveable so they survive recreation such as
    // rotation, while the other state is plain remember and is refilled by the effect below.
    var showVoidDialog by rememberSaveable { mutableStateOf(false) }
    var reason by rememberSaveable { mutableStateOf("") }
    var voiding by remember { mutableStateOf(false) }
    var message by remember { mutableStateOf<String?>(null) }
    var depositsApplied by remember { mutableStateOf(0.0) }

    // Runs again whenever purchaseId or date changes, setting loading to true first so the screen
    // shows the loading text instead of the previous purchase while the lookup runs.
    LaunchedEffect(purchaseId, date) {
        loading = true
        val loaded = db.purchaseDao().getById(date)
        purchase = loaded
        // When no row comes back, depositsApplied keeps its earlier value, which stays hidden
        // because the not found state is shown instead.
        if (loaded != null) {
            depositsApplied = calculator.appliedDepositTotal(purchaseId, date)
        }
        loading = false
    }

    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        if (loading) {
            Text(
                text = "Loading…",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        } else {
            val t = purchase
            if (t == null) {
                EmptyState(
                    title = "Purchase not found.",
                    text = "This purchase may have been voided or deleted. It could also have been removed during a sync from another device.",
                    confirmText = "Go Back",
                    onConfirm = onDone
                )
            } else {
                // Formats as US dollars whatever the device locale, so 7.5 renders as $7.50.
                val format = remember { NumberFormat.getCurrencyInstance(Locale.US) }
                // For example, qty 3 at 2.5 gives 7.5, while qty -2 at 4.0 gives -8.0 and is
                // displayed as $0.00; the unit cost row still shows the raw value.
                val lineTotal = t.qty * t.unitCostPaid
                // A negative line total is shown as zero.
                val shownTotal = if (lineTotal < 0.0) 0.0 else lineTotal
                ElevatedCard(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        showLabeledText(label = "Qty", text = t.qty.toString())
                        showLabeledText(label = "Unit cost", text = format.format(t.unitCostPaid))
                        showLabeledText(label = "Line total", text = format.format(shownTotal))
                        showLabeledText(label = "Deposits applied", text = format.format(depositsApplied))
                    }
                }
                // Notes are trimmed and skipped when null or blank, so whitespace-only notes add
                // neither a spacer nor a card.
                t.notes?.trim()?.takeIf { it.isNotEmpty() }?.let { notes ->
                    Spacer(modifier = Modifier.height(12.dp))
                    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = notes,
                            modifier = Modifier.padding(16.dp),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
                // Holds the error from a failed void and is drawn only in this loaded branch; an
                // exception with a null message leaves nothing to show.
                message?.let { msg ->
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = msg,
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both buttons are disabled while a void runs, so the user can't leave or
                    // start a second void mid-request.
                    OutlinedButton(onClick = onDone, enabled = !voiding) {
                        Text(text = "Back")
                    }
                    Button(onClick = { showVoidDialog = true }, enabled = !voiding) {
                        Text(text = if (voiding) "Voiding…" else "Void")
                    }
                }
            }
        }
    }
    // The dialog sits outside the column, but it can only be opened from the Void button, which
    // exists only once a purchase has loaded.
    if (showVoidDialog) {
        ConfirmDialog(
            title = "Void purchase?",
            text = "This will remove the purchase from active lists and void any deposit applications tied to it.",
            onConfirm = {
                scope.launch {
                    // Setting voiding first disables the buttons and the reason field and marks
                    // the confirm action as loading before the call, while clearing message drops
                    // any earlier failure.
                    voiding = true
                    message = null
                    try {
                        calculator.voidPurchase(purchaseId, date, reason)
                        // The dialog closes and onDone runs only after voidPurchase returns. A
                        // throw skips both, keeping the dialog open with the typed reason so the
                        // user can retry.
                        showVoidDialog = false
                        onDone()
                    } catch (e: Exception) {
                        message = e.message
                    } finally {
                        // Reset in finally so a failure doesn't leave the screen stuck in the
                        // voiding state.
                        voiding = false
                    }
                }
            },
            onDismissRequest = { showVoidDialog = false },
            confirmText = "Void",
            confirmLoading = voiding
        ) {
            OutlinedTextField(
                value = reason,
                onValueChange = { reason = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !voiding,
                label = { Text(text = "Reason") }
            )
        }
    }
}
