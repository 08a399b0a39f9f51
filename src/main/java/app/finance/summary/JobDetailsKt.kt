/*
 * Shows one job's finances. It creates the database, sync engine and deposit repository once. It
 * hands a set of mutable states to an AsyncOperationTask, whose load() runs whenever the owner,
 * job or contract id changes. It renders those states as a title, three label-and-amount rows and
 * a tappable ledger list. Tapping a ledger row stores it in selectedEntry, which opens a bottom
 * sheet with that entry's details until dismissed.
 */
package app.finance.summary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.actions.AsyncOperationTask
import app.repository.DepositRepository
import app.sync.SyncEngine
import room.AppDatabase
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import app.finance.ledger.TransactionRowContent

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun JobDetailScreen(
    ownerId: String,
    jobId: String,
    contractId: String,
    onBack: () -> Unit
) {
    val context = LocalContext.current

    // remember keeps these instances across recompositions, so they are built once while the
    // screen stays in composition.
    val database = remember { AppDatabase.get(context) }
    val syncEngine = remember { SyncEngine(database) { } }
    val depositRepository = remember {
        DepositRepository(database = database, syncEngine = syncEngine)
    }

    // Formats amounts in the device locale, e.g. 1234.5 becomes $1,234.50 under a US locale. The
    // date pattern gives an abbreviated month, the day and 12-hour time with an AM/PM marker.
    val currencyFormat = remember { NumberFormat.getCurrencyInstance(Locale.getDefault()) }
    val dateFormat = remember { SimpleDateFormat("MMM d, h:mm a", Locale.getDefault()) }

    // Kept as MutableState objects rather than delegated vars so the loader can be given them and
    // write their values. Reading .value below recomposes the list when they change. Until then
    // the title is empty and every amount shows zero.
    val jobNameState = remember { mutableStateOf("") }
    val estimateTotalState = remember { mutableStateOf(0.0) }
    val invoicedTotalState = remember { mutableStateOf(0.0) }
    val paidTotalState = remember { mutableStateOf(0.0) }
    val ledgerEntriesState = remember { mutableStateOf<List<LedgerDisplayEntry>>(emptyList()) }

    var selectedEntry by remember { mutableStateOf<LedgerDisplayEntry?>(null) }

    // ✅ Run loader only when ids change
    LaunchedEffect(ownerId, jobId, contractId) {
        // LaunchedEffect cancels this coroutine and starts a new one when any key changes, so a
        // load for stale ids is abandoned.
        AsyncOperationTask(
            database = database,
            ownerId = ownerId,
            jobId = jobId,
            contractId = contractId,
            depositRepository = depositRepository,
            jobNameState = jobNameState,
            estimateTotalState = estimateTotalState,
            invoicedTotalState = invoicedTotalState,
            paidTotalState = paidTotalState,
            ledgerEntriesState = ledgerEntriesState
        ).load()
    }

    // Copied to a local val because selectedEntry is a delegated var and can't be smart-cast to
    // non-null.
    val entry = selectedEntry
    if (entry != null) {
        ModalBottomSheet(
            onDismissRequest = { selectedEntry = null }
        ) {
            TransactionRowContent(
                entry = entry,
                currencyFormat = currencyFormat,
                dateFormat = dateFormat
            )
        }
    }

    // Zero insets stop the Scaffold from adding system-bar padding. innerPadding is still applied,
    // but no bars are passed here.
    Scaffold(contentWindowInsets = WindowInsets(0, 0, 0, 0)) { innerPadding ->
        LazyColumn(modifier = Modifier.padding(innerPadding)) {
            item {
                Text(
                    text = jobNameState.value,
                    style = MaterialTheme.typography.titleLarge
                )
            }
            item { JobHeader("Estimate Total", currencyFormat.format(estimateTotalState.value)) }
            item { JobHeader("Invoiced", currencyFormat.format(invoicedTotalState.value)) }
            item { JobHeader("Paid", currencyFormat.format(paidTotalState.value)) }
            // Each entry is shown as its toString() text. Tapping it sets selectedEntry, which
            // opens the sheet above.
            items(ledgerEntriesState.value) { ledgerEntry ->
                Text(
                    text = ledgerEntry.toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { selectedEntry = ledgerEntry }
                )
            }
        }
    }
}

/**
 * Places the first text, muted, at the left edge and the second at the right edge, vertically
 * centred.
 */
@Composable
fun JobHeader(
    jobName: String,
    contractName: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = jobName,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = contractName,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
