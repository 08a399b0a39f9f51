/*
 * Shows one customer's documents grouped by job: two database flows, the customer's active jobs
 * and its active outbox entries, are collected as state, and a chosen-job state filters the
 * entries down to that job. Tapping a job chip changes the choice; tapping a row looks up the
 * latest document snapshot and opens its rendered PDF through a chooser, and Delete soft-deletes
 * the entry through OutboxRepository on the screen's coroutine scope.
 */
package app.ui.customer

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.docs.ui.OutboxEntryRow
import app.invoice3.DocRenderer
import app.repository.OutboxRepository
import app.sync.SyncEngine
import kotlinx.coroutines.launch
import room.AppDatabase

/**
 * A customer's documents by job (docs/{accountId}/{customerId}/{jobId}, the customer detail's Add
 * document): the customer's jobs to choose from, [jobId] chosen when it is one of them, and the
 * chosen job's sent documents. A row opens its document's PDF in the device's viewer; its Delete
 * removes it from the outbox. [onContact], [onStartTask] and [selectedId] are the route's; nothing here uses them.
 */
@Composable
fun OutboxScreens(
    accountId: String,
    customerId: String,
    jobId: String,
    onBack: () -> Unit,
    onContact: (String) -> Unit,
    onStartTask: (String) -> Unit,
    selectedId: String?,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val db = remember { AppDatabase.get(context) }
    val repository = remember { OutboxRepository(db, SyncEngine(db)) }
    // Remembered per account and customer so the queries are not rebuilt on recomposition; both
    // lists start empty until their flows emit.
    val jobs = remember(accountId, customerId) { db.jobDao().listByCustomerActive(accountId, customerId) }
        .collectAsState(initial = emptyList())
    val documents = remember(accountId, customerId) { db.outboxDao().listActiveForCustomer(accountId, customerId) }
        .collectAsState(initial = emptyList())
    // Resets to jobId when the route's jobId changes; otherwise a chip tap replaces it.
    val chosen = remember(jobId) { mutableStateOf(jobId) }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(12.dp, 8.dp, 12.dp, 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        item { Text("Documents", style = MaterialTheme.typography.titleLarge) }
        // The "job:" prefix keeps chip keys apart from the entry ids used as keys below;
        // LazyColumn keys must be unique.
        items(jobs.value, key = { "job:" + it.id }) { job ->
            FilterChip(selected = job.id == chosen.value, onClick = { chosen.value = job.id }, label = { Text(job.jobName) })
        }
        val rows = documents.value.filter { it.jobId == chosen.value }
        if (rows.isEmpty()) {
            // A chosen id among the active jobs gives the no-documents text; otherwise, as while
            // jobs are still loading or when jobId is not an active job, it asks to choose a job.
            item { Text(if (jobs.value.any { it.id == chosen.value }) "No documents for this job yet." else "Choose a job.") }
        }
        items(rows, key = { it.id }) { entry ->
            OutboxEntryRow(
                entry = entry,
                onDelete = { scope.launch { repository.softDelete(accountId, entry.id) } },
                onClick = {
                    scope.launch {
                        // With no snapshot for the entry's type and number, the tap does nothing.
                        val doc = db.docSnapshotDao().latest(accountId, entry.docType, entry.docNumber) ?: return@launch
                        val uri = DocRenderer.INSTANCE.resolvePdfUri(context, doc, db.docSnapshotDao().lines(doc.id))
                        val view = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        context.startActivity(Intent.createChooser(view, "Open PDF"))
                    }
                },
            )
        }
    }
}
