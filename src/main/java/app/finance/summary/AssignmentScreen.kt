/*
 * Builds a form that shows a summary card for one account or job and records a received payment
 * against it. The database, a SyncEngine and a DepositRepository are created once and shared by
 * the summary load and the save. LaunchedEffect fills the summary state through
 * loadAssignmentSummary. The text fields write into saveable states, and the Save button hands
 * those same state objects to a SaveAssignmentAction, which validates, saves and then calls
 * onClose. That action writes back isSaving, which disables the buttons, and error, which shows
 * the failure text.
 */
package app.finance.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.repository.DepositRepository
import app.repository.PaymentMethodMapper
import app.sync.SyncEngine
import app.ui.DateField
import app.ui4.PaymentMethodField
import app.common.formField
import app.common.verticalScrollArea as verticalScrollWithBar
import room.AppDatabase

@Composable
fun AssignmentScreen(
    accountId: String?,
    jobId: String?,
    recipient: String?,
    onClose: () -> Unit,
    onOpenSender: ((senderId: String) -> Unit)?,
    contentPadding: PaddingValues = PaddingValues(0.dp)
) {
    val context = LocalContext.current
    // remember keeps one database handle, engine and repository across recompositions; new
    // instances on each pass would also change the remember keys of the save action every time.
    val db = remember { AppDatabase.get(context) }
    val syncEngine = remember { SyncEngine(db) {} }
    val depositRepo = remember { DepositRepository(db, syncEngine) }

    val scope = rememberCoroutineScope()

    // Plain remember: these summary values are lost on a configuration change and refilled when
    // the effect below runs again.
    val title = remember { mutableStateOf("") }
    val amount = remember { mutableStateOf(0.0) }
    val received = remember { mutableStateOf(0.0) }

    // rememberSaveable keeps what the user typed across configuration changes and process
    // recreation, unlike the summary values above.
    val amountText = rememberSaveable { mutableStateOf("") }
    val method = rememberSaveable { mutableStateOf("") }
    val reference = rememberSaveable { mutableStateOf("") }
    val posted = rememberSaveable { mutableStateOf("") }
    val memo = rememberSaveable { mutableStateOf("") }
    val depositTo = rememberSaveable { mutableStateOf("") }

    val error = remember { mutableStateOf<String?>(null) }
    val isSaving = remember { mutableStateOf(false) }

    // Reload the summary whenever the target changes
    LaunchedEffect(accountId, jobId, recipient) {
        // The loader also receives the amount field's state, not only the summary states.
        loadAssignmentSummary(db, accountId, jobId, depositRepo, recipient, title, amount, received, amountText)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding)
            .verticalScrollWithBar(rememberScrollState())
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        ElevatedCard {
            Text(title.value)
            Text(formatAmount(amount.value))
            Text(formatAmount(received.value))
        }

        // Text is stored exactly as typed and parsed only in canSave and in the save action, so
        // "1,000" stays here but parses to null there and is rejected.
        OutlinedTextField(
            value = amountText.value,
            onValueChange = { amountText.value = it },
            modifier = Modifier.fillMaxWidth().formField(),
            label = { Text("Amount") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true
        )

        PaymentMethodField(method.value, { method.value = it }, null, Modifier.formField())

        // Only some payment methods need a reference
        if (PaymentMethodMapper.needsReference(method.value)) {
            // Hiding this field when the method changes keeps reference.value, and the save still
            // trims and sends it.
            OutlinedTextField(
                value = reference.value,
                onValueChange = { reference.value = it },
                modifier = Modifier.fillMaxWidth().formField(),
                label = { Text("Reference") },
                singleLine = true
            )
        }

        DateField(posted.value, { posted.value = it }, "Date received", Modifier.formField())

        OutlinedTextField(
            value = memo.value,
            onValueChange = { memo.value = it },
            modifier = Modifier.fillMaxWidth().formField(),
            label = { Text("Memo") },
            supportingText = { Text("Optional") }
        )

        OutlinedTextField(
            value = depositTo.value,
            onValueChange = { depositTo.value = it },
            modifier = Modifier.fillMaxWidth().formField(),
            label = { Text("Deposit to") },
            supportingText = { Text("Optional") }
        )

        // Shown only while error is non-null; each Save click clears it first.
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            OutlinedButton(onClick = onClose, enabled = !isSaving.value) { Text("Close") }
            Spacer(Modifier.width(8.dp))
            // Worked cases: "12.50" gives 12.5 and enables Save; "", "abc" or "0" give 0.0 or less
            // and disable it.
            val canSave = !isSaving.value && (amountText.value.toDoubleOrNull() ?: 0.0) > 0.0
            // The keys are state objects and callbacks, not their values, so typing does not
            // rebuild the action; it reads the current values when clicked.
            val save = remember(
                amountText, scope, posted, depositRepo, context, accountId, recipient,
                method, depositTo, reference, memo, jobId, onClose, onOpenSender
            ) {
                SaveAssignmentAction(
                    scope = scope,
                    amountText = amountText,
                    error = error,
                    isSaving = isSaving,
                    repo = depositRepo,
                    context = context,
                    accountId = accountId,
                    recipient = recipient,
                    jobId = jobId,
                    onClose = onClose,
                    onOpenSender = onOpenSender,
                    posted = posted,
                    method = method,
                    depositTo = depositTo,
                    reference = reference,
                    memo = memo
                )
            }
            // canSave only gates the button; the action repeats the amount check and also checks
            // recipient and account.
            Button(onClick = save, enabled = canSave) { Text("Save") }
        }
    }
}

/**
 * Separators follow the default locale, e.g. 1234.5 becomes "$1,234.50" in an English locale.
 */
private fun formatAmount(v: Double): String = "$" + String.format("%,.2f", v)
