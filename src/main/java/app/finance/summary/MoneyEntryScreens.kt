/*
 * Holds two entry forms that keep every field in its own remembered MutableState and hand the
 * states themselves, not their values, to the code that saves them. AddPurchaseScreen loads the
 * job's material lines once and watches the account's current rates. On Save it builds a
 * SavePurchase from those states and calls save. InvoicePaymentScreen passes its states, including
 * saving and error, to an EmailSendController's sendRecordPayment, and composes ShowEmailGate on
 * that same controller. Field and Switch each bind one widget to one state.
 */
package app.finance.summary

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.approval.EmailSendController
import app.ui4.ShowEmailGate
import app.sync.SyncEngine
import kotlinx.coroutines.launch
import room.AppDatabase
import room.estimates.RalvaTraMaterialLineEntity

// The money entry screens the route graph opens: a purchase for a job (purchase/new, saved by
// SavePurchase) and a payment on an invoice (payment/new, saved by sendRecordPayment).

/** How SavePurchase reads the form's switches. */
internal object FlagReader {
    /**
     * Both switches are read from the state's value at the moment of the call, so SavePurchase
     * sees the latest toggle.
     */
    fun approvedFlag(state: MutableState<Boolean>): Boolean = state.value
    fun manualCostFlag(state: MutableState<Boolean>): Boolean = state.value
}

/**
 * Every keystroke is written straight into the caller's state, which stays the only copy of the
 * field's text.
 */
@Composable
private fun Field(label: String, state: MutableState<String>) =
    OutlinedTextField(value = state.value, onValueChange = { state.value = it }, label = { Text(label) })

@Composable
private fun Switch(label: String, state: MutableState<Boolean>) =
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = state.value, onCheckedChange = { state.value = it })
        Text(label)
    }

/** Records one purchase for [jobId], against the approved line [approvedLineId] when given. */
@Composable
fun AddPurchaseScreen(accountId: String, jobId: String, approvedLineId: String?, onDone: () -> Unit) {
    val context = LocalContext.current
    val db = remember { AppDatabase.get(context) }
    val scope = rememberCoroutineScope()
    // Keyed on accountId and jobId, so the lines load once per pair. Until the query returns, the
    // list is empty and no approved line can be found.
    val lines by produceState(emptyList<RalvaTraMaterialLineEntity>(), accountId, jobId) {
        value = db.ralvaTraMaterialLineDao().listByJobOnce(accountId, jobId)
    }
    // Starts as null. The auto-apply flag passed on save is true only when the rates have loaded
    // and their depositAutoApply is set.
    val rates by db.orgRatesDao().watchCurrent(accountId).collectAsState(initial = null)
    val qty = remember { mutableStateOf("1") }
    val unitCost = remember { mutableStateOf("") }
    // Approved mode starts on only when a non-blank approved line id was given. A blank id counts
    // as none, both here and in lineId.
    val isApproved = remember { mutableStateOf(!approvedLineId.isNullOrBlank()) }
    val lineId = remember { mutableStateOf(approvedLineId?.takeIf { it.isNotBlank() }) }
    val manual = remember { mutableStateOf(false) }
    val description = remember { mutableStateOf("") }
    val unit = remember { mutableStateOf("ea") }
    val taxable = remember { mutableStateOf(true) }
    val paidCost = remember { mutableStateOf("") }
    val vendorId = remember { mutableStateOf("") }
    val vendor = remember { mutableStateOf("") }
    val notes = remember { mutableStateOf("") }
    val memo = remember { mutableStateOf("") }
    // Set true on Save and never cleared by this screen, so the button stays disabled once a save
    // starts.
    val saving = remember { mutableStateOf(false) }
    Column(
        Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text("Add Purchase", style = MaterialTheme.typography.titleLarge)
        // Looked up on each recomposition. It is null while the lines are loading or when the id
        // is not among this job's lines.
        val line = lines.firstOrNull { it.id == lineId.value }
        // An approved line with a known row shows only the cost choice. Any other case shows the
        // full item fields, including approved mode whose line is not found.
        if (isApproved.value && line != null) {
            Text("Approved line: " + line.name)
            Switch("Enter the cost paid", manual)
            // With the switch on, the unit cost is entered; with it off, only an optional paid
            // cost is asked for.
            if (manual.value) Field("Unit cost", unitCost) else Field("Cost paid (optional)", paidCost)
        } else {
            Field("Item", description)
            Field("Unit", unit)
            Field("Unit cost", unitCost)
            Switch("Taxable", taxable)
        }
        Field("Qty", qty)
        Field("Vendor", vendor)
        Field("Notes", notes)
        // Example: opened with an approved line id while the lines are still loading, line is
        // null, so Save stays disabled until the row appears.
        Button(enabled = !saving.value && (!isApproved.value || line != null), onClick = {
            saving.value = true
            scope.launch {
                // Each save builds a new SyncEngine over the same database. It passes the states
                // themselves, so SavePurchase reads whatever the fields hold when it runs.
                SavePurchase(
                    lines, accountId, jobId, db, SyncEngine(db), rates?.depositAutoApply == true, context, onDone,
                    qty, unitCost, isApproved, lineId, manual, description, unit, taxable, paidCost, vendorId, vendor,
                    notes, memo,
                ).save()
            }
        }) { Text("Save") }
    }
}

/** Records a payment on invoice [invoiceNumber] of [jobId]; the receipt follows as the send mode says. */
@Composable
fun InvoicePaymentScreen(
    accountId: String,
    customerId: String,
    invoiceNumber: String,
    jobId: String,
    onDone: () -> Unit,
    onOpenReceipt: (Uri) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    // Remembered so the click handler and ShowEmailGate below share one controller across
    // recompositions.
    val controller = remember { EmailSendController(context) }
    val amount = remember { mutableStateOf("") }
    // Starts at invoiceNumber and has no field on the form, so it reaches the save unchanged.
    val invoice = remember { mutableStateOf(invoiceNumber) }
    val method = remember { mutableStateOf("") }
    val reference = remember { mutableStateOf("") }
    val memo = remember { mutableStateOf("") }
    val contact = remember { mutableStateOf("") }
    val saving = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    Box(Modifier.fillMaxSize()) {
        Column(
            Modifier.padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text("Record payment", style = MaterialTheme.typography.titleLarge)
            Text("Invoice " + invoiceNumber)
            Field("Amount", amount)
            Field("Payment method", method)
            Field("Reference", reference)
            Field("Note", memo)
            Field("Received from", contact)
            error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // The previous error is cleared before each attempt. The saving and error states are
            // handed to the send so it can set them.
            Button(enabled = !saving.value, onClick = {
                saving.value = true
                error.value = null
                scope.launch {
                    // An amount that does not parse, such as a blank field or 12,50, is sent as
                    // 0.0.
                    controller.sendRecordPayment(
                        amount.value.toDoubleOrNull() ?: 0.0, accountId, customerId, context, snackbar, onDone,
                        onOpenReceipt, invoice, method, reference, memo, contact, saving, error,
                    )
                }
            }) { Text("Save payment") }
        }
        // Placed inside the Box so the snackbar sits at the bottom edge over the scrolling form.
        SnackbarHost(snackbar, Modifier.align(Alignment.BottomCenter))
    }
    // The missing-email prompt that sendRecordPayment's gate waits on (app-email send mode only).
    ShowEmailGate(controller)
}
