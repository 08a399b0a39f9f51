/*
 * Renders a scrollable screen for recording a deposit against a job's contract. Contract, company
 * and deposit totals are loaded from the database in effects keyed on the job and company ids, and
 * the amount field is prefilled with what is still owed. The form either writes a deposit through
 * the repository or hands free text to the caller for chat confirmation. While `pendingToken` is
 * set, a waiting message replaces the form.
 */
package app.contract

import android.widget.Toast
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import java.util.Locale
import app.repository.DepositRepository
import room.AppDatabase
import app.sync.SyncEngine

/**
 * Callers drive the flow through `pendingToken`: passing non-null switches the body to a waiting
 * state and shows Cancel, and passing null again brings the form back.
 */
@Composable
fun ContractDialog(
    jobId: String,
    companyId: String,
    onClose: () -> Unit,
    onRequestConfirm: (String) -> Unit = {},
    pendingToken: String? = null,
    onRecordDeposit: (Double) -> Unit = {},
    contentPadding: PaddingValues = PaddingValues(0.dp)
) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    val db = remember { AppDatabase.get(ctx) }
    // The engine is built with an empty callback and remembered, so recomposition reuses one
    // engine and one repository instead of building new ones.
    val engine = remember { SyncEngine(db) {} }
    val depositRepo = remember { DepositRepository(db, engine) }

    var contractTotal by remember { mutableStateOf(0.0) }
    var totalLabel by remember { mutableStateOf("Contract Total") }
    var deposited by remember { mutableStateOf(0.0) }
    var companyName by remember { mutableStateOf("") }
    // Text inputs use rememberSaveable so typed values survive configuration changes, while the
    // loaded totals use plain remember and are re-read by the effects below.
    val amountStr = rememberSaveable { mutableStateOf("") }
    val intentText = rememberSaveable { mutableStateOf("") }
    val methodText = rememberSaveable { mutableStateOf("") }
    val referenceText = rememberSaveable { mutableStateOf("") }
    val noteText = rememberSaveable { mutableStateOf("") }
    val dateText = rememberSaveable { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    val isLoading = remember { mutableStateOf(true) }

    // Resetting the loading flag in finally clears the spinner even when refresh throws, so the
    // form is never stuck behind the progress indicator.
    LaunchedEffect(jobId, companyId) {
        try {
            depositRepo.refresh(jobId, companyId)
        } finally {
            isLoading.value = false
        }
    }

    val isSubmitting = remember { mutableStateOf(false) }
    var remaining by remember { mutableStateOf(0.0) }

    LaunchedEffect(jobId, companyId) {
        // With no contract for the job the effect stops here, leaving the total at 0.0, the
        // default label, an empty company name and no prefilled amount.
        val contract = db.customerContractDao().getForJob(jobId) ?: return@LaunchedEffect
        contractTotal = contract.contractTotal
        totalLabel = contract.totalLabel
        val company = db.companyDao().getById(companyId)
        companyName = company?.name ?: ""
        deposited = db.depositDao().totalForJob(jobId) ?: 0.0
        // Overpayment is clamped at zero: a total of 1000 with 1250 deposited gives 0.0, never
        // -250.
        remaining = (contractTotal - deposited).coerceAtLeast(0.0)
        // Prefill the amount field with what is still owed
        if (amountStr.value.isEmpty()) {
            amountStr.value = "%.2f".format(Locale.ROOT, remaining)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ElevatedCard(modifier = Modifier.weight(1f)) {
                Column(modifier = Modifier.padding(12.dp)) {
                    Text(text = companyName)
                    Text(text = "$totalLabel: ${fmt(contractTotal)}")
                }
            }
            // Cancel appears only while a confirmation is pending; the form has its own Close
            // button otherwise.
            if (pendingToken != null) {
                TextButton(onClick = onClose) {
                    Text(text = "Cancel")
                }
            }
        }
        // The content is keyed on the token, so moving between form and waiting message animates,
        // and submit is declared here to capture the current state holders.
        AnimatedContent(targetState = pendingToken, label = "intent") { token ->

            fun submit() {
                val amount = amountStr.value.trim().toDoubleOrNull()
                // Text such as "abc", "1,000", "0" or "-5" is rejected before any write and shows
                // the error instead.
                if (amount == null || amount <= 0) {
                    error = "Enter a valid amount greater than 0"
                    return
                }
                error = null
                isSubmitting.value = true
                // Any non-blank chat text takes precedence: the deposit fields are ignored and
                // nothing is written locally.
                if (intentText.value.trim().isEmpty()) {
                    // Write deposit record directly
                    scope.launch {
                        val result = depositRepo.recordDeposit(
                            jobId,
                            companyId,
                            amount,
                            methodText.value.trim(),
                            referenceText.value.trim(),
                            noteText.value.trim(),
                            dateText.value.trim()
                        )
                        // The submitting flag is cleared before the result is examined, so the
                        // button is re-enabled after both success and failure.
                        isSubmitting.value = false
                        result.onSuccess {
                            // The local tally is updated instead of re-reading the database; for
                            // example, total 1000, deposited 400, amount 250 gives deposited 650
                            // and remaining 350.
                            deposited += amount
                            remaining = (contractTotal - deposited).coerceAtLeast(0.0)
                            // The field is left empty after success because the prefill effect
                            // does not run again until the ids change.
                            amountStr.value = ""
                            Toast.makeText(ctx, "Deposit of ${fmt(amount)} recorded", Toast.LENGTH_SHORT).show()
                            onRecordDeposit(amount)
                        }.onFailure { e ->
                            error = e.message ?: "Failed to record deposit"
                        }
                    }
                } else {
                    // Send to chat for confirmation
                    onRequestConfirm(intentText.value.trim())
                    // This branch completes synchronously, so the flag is dropped at once; the
                    // amount and other fields keep their values.
                    isSubmitting.value = false
                    intentText.value = ""
                }
            }

            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Loading is checked first, so the spinner shows even when a token is already
                // pending.
                if (isLoading.value) {
                    CircularProgressIndicator()
                } else if (token != null) {
                    Text(text = "Waiting for confirmation in chat")
                } else {
                    Text(text = "Deposited: ${fmt(deposited)}")
                    Text(text = "Remaining on $totalLabel: ${fmt(remaining)}")
                    OutlinedTextField(
                        value = amountStr.value,
                        onValueChange = { amountStr.value = it },
                        label = { Text(text = "Amount") },
                        singleLine = true
                    )
                    OutlinedTextField(
                        value = methodText.value,
                        onValueChange = { methodText.value = it },
                        label = { Text(text = "Payment method") },
                        singleLine = true
                    )
                    OutlinedTextField(
                        value = referenceText.value,
                        onValueChange = { referenceText.value = it },
                        label = { Text(text = "Reference") },
                        singleLine = true
                    )
                    OutlinedTextField(
                        value = dateText.value,
                        onValueChange = { dateText.value = it },
                        label = { Text(text = "Date") },
                        singleLine = true
                    )
                    OutlinedTextField(
                        value = noteText.value,
                        onValueChange = { noteText.value = it },
                        label = { Text(text = "Note") }
                    )
                    OutlinedTextField(
                        value = intentText.value,
                        onValueChange = { intentText.value = it },
                        label = { Text(text = "Ask in chat instead (optional)") }
                    )
                    error?.let {
                        Text(text = it, color = MaterialTheme.colorScheme.error)
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Disabling the button while a write is in flight keeps repeated taps from
                        // launching duplicate deposits.
                        Button(onClick = { submit() }, enabled = !isSubmitting.value) {
                            Text(text = "Record deposit")
                        }
                        TextButton(onClick = onClose) {
                            Text(text = "Close")
                        }
                    }
                }
            }
        }
    }
}

/**
 * The dollar sign is literal text before the template, and the format uses the default locale with
 * grouping; for example, 1234.5 gives "$1,234.50" where the locale uses commas and dots, unlike
 * the Locale.ROOT prefill.
 */
fun fmt(v: Double) = "$${"%,.2f".format(v)}"
