/*
 * Shows a job's deposits panel and ledger totals for this account and job. The numbers live in
 * remembered state that loadDepositLedger fills. An integer version ties reloading together. Each
 * cancel, refund or send again runs through change(), which stores a message and then bumps
 * version. That one bump restarts the LaunchedEffect load and, through key(), rebuilds the
 * deposits panel with fresh remembered state.
 */
package app.deposit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.finance.summary.JobHeader
import app.finance.summary.LedgerDisplayEntry
import app.finance.summary.loadDepositLedger
import app.repository.DepositRepository
import app.repository.DepositRequestResult
import app.sync.SyncEngine
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.launch
import room.AppDatabase

/**
 * A job's deposits and their ledger (finance/deposit/ledger; [depositId], when given, narrows the
 * ledger to that deposit): the deposits panel ([depositScreen]), whose cancel, refund and send again
 * run here through [DepositRepository], then what was received, applied and is available, and the
 * ledger's entries ([loadDepositLedger]). Each change reloads both; a refused one shows its message.
 */
@Composable
fun DepositLedger(
    accountId: String,
    jobId: String,
    depositId: String?,
    onCreateDeposit: () -> Unit,
    onViewLedger: (String) -> Unit,
    onRecordPayment: (String) -> Unit,
) {
    val context = LocalContext.current
    // The database handle and the repository built from it are remembered, so recompositions reuse
    // the same instances rather than rebuilding them.
    val db = remember { AppDatabase.get(context) }
    val repository = remember { DepositRepository(db, SyncEngine(db) {}) }
    val scope = rememberCoroutineScope()
    val format = remember { NumberFormat.getCurrencyInstance(Locale.getDefault()) }
    // Counter with no meaning beyond change: each increment forces the load effect and the keyed
    // panel to start over.
    val version = remember { mutableStateOf(0) }
    // Null hides the error line; every change() overwrites it, so a later success clears an
    // earlier refusal.
    val message = remember { mutableStateOf<String?>(null) }
    val jobName = remember { mutableStateOf("") }
    val received = remember { mutableStateOf(0.0) }
    val available = remember { mutableStateOf(0.0) }
    val applied = remember { mutableStateOf(0.0) }
    val entries = remember { mutableStateOf<List<LedgerDisplayEntry>>(emptyList()) }
    // Keyed on version and depositId, so a bump or a different deposit cancels any running load
    // and starts a new one into the same state holders.
    LaunchedEffect(version.value, depositId) {
        loadDepositLedger(db, accountId, jobId, depositId, repository, jobName, received, available, applied, entries)
    }
    fun change(action: suspend () -> String?) {
        scope.launch {
            // A returned string (null on success) becomes the message; a thrown exception gives
            // its own message, or the fallback text when it has none.
            message.value = runCatching { action() }.getOrElse { it.message ?: "That did not work." }
            // Incremented after the message is set, whether the action succeeded or threw, so the
            // screen always reloads after an attempt.
            version.value++
        }
    }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(jobName.value, style = MaterialTheme.typography.titleLarge)
        message.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // Changing version discards this block's composition, so the panel's remembered state is
        // rebuilt after every change.
        key(version.value) {
            depositScreen(
                accountId, jobId, onCreateDeposit, onViewLedger, onRecordPayment,
                onCancelDeposit = { id -> change { repository.cancelDeposit(accountId, id); null } },
                onRefundDeposit = { id, amount -> change { repository.refundDeposit(accountId, id, amount); null } },
                onSendAgain = { id ->
                    change {
                        // A deposit that getDeposit cannot find throws at !!, and change() turns
                        // that into the shown message.
                        when (val sent = repository.requestDeposit(context, accountId, repository.getDeposit(accountId, id)!!)) {
                            is DepositRequestResult.Blocked -> sent.message
                            is DepositRequestResult.Failed -> sent.message
                            DepositRequestResult.Sent -> null
                        }
                    }
                },
            )
        }
        // Totals use the default locale's currency format, so 1234.5 shows as $1,234.50 in a US
        // locale.
        JobHeader("Received", format.format(received.value))
        JobHeader("Applied", format.format(applied.value))
        JobHeader("Available", format.format(available.value))
        Text("Ledger", style = MaterialTheme.typography.titleMedium)
        entries.value.forEach { entry ->
            JobHeader(entry.itemName, (if (entry.isInflow) "+" else "-") + format.format(entry.amount))
        }
    }
}
