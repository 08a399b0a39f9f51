/*
 * Shows the detail screen for one change order and lets the user queue it for review or start a
 * revision. It reads the order, its task and material lines, the org rates, the latest outbox
 * entry and the latest revision from the Room database, then turns the lines into totals with
 * buildInvoiceTotals. The list shows labor lines sorted by cost code, each with its assigned
 * materials, followed by the materials tied to no listed task. The sending flag disables both
 * buttons while a queue attempt runs. The inFlight flag from DuplicateSendGuard disables only the
 * send button.
 */
package app.changeorders.ui

import android.content.ActivityNotFoundException
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.pricing.ChangeOrderMaterialLineTotals
import dialogs.ConfirmDialogHost
import dialogs.MessageDialog
import dialogs.NoticeHost
import dialogs.rememberConfirmDialogState
import dialogs.rememberNoticeState
import documents.DocumentKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import pricing.buildInvoiceTotals
import revisions.RevisionBlock
import room.AppDatabase
import room.changeorders.ChangeOrderEntity
import room.changeorders.ChangeOrderMaterialLineEntity
import room.email.DuplicateSendGuard
import room.outbox.OutboxEntry
import java.text.NumberFormat
import java.util.Locale

/**
 * Both callbacks receive this screen's changeOrderId. onClose runs only after the email is queued.
 * onRevise runs only when no newer revision is known.
 */
@Composable
fun ChangeOrderDetail(
    companyId: String,
    jobId: String,
    changeOrderId: String,
    onRevise: (String) -> Unit,
    onClose: (String) -> Unit
) {
    val context = LocalContext.current
    val db = AppDatabase.get(context)
    // Formats every amount on the screen as currency in the device's default locale.
    val currencyFormatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
    val coroutineScope = rememberCoroutineScope()
    // Holds the message of the last failed queue attempt. While it is non-null the send button
    // reads "Retry queuing" instead of "Send to Outbox".
    var reviseError by remember { mutableStateOf<String?>(null) }
    var sending by remember { mutableStateOf(false) }
    val confirmDialog = rememberConfirmDialogState()
    ConfirmDialogHost(confirmDialog)
    val notice = rememberNoticeState()
    NoticeHost(notice)

    // A non-null block shows the dialog, and dismissing the dialog clears it again.
    var revisionBlock by remember { mutableStateOf<RevisionBlock?>(null) }
    revisionBlock?.let { block ->
        MessageDialog(
            title = "This change order cannot be revised",
            message = block.message,
            onDismiss = { revisionBlock = null }
        )
    }

    var outboxEntry by remember { mutableStateOf<OutboxEntry?>(null) }
    // Read once for each companyId and changeOrderId pair rather than observed. A successful queue
    // below replaces it directly, so the duplicate-send key follows the new entry.
    LaunchedEffect(companyId, changeOrderId) {
        outboxEntry = db.outboxDao().latestForDocument(companyId, changeOrderId)
    }

    var latestRevision by remember { mutableStateOf<ChangeOrderEntity?>(null) }
    // Also read once for each key pair. It is compared with changeOrderId only when Revise is
    // clicked.
    LaunchedEffect(companyId, changeOrderId) {
        latestRevision = db.changeOrderDao().latestRevision(companyId, changeOrderId)
    }

    // A send for the current outbox entry's document may still be in progress.
    val entry = outboxEntry
    val inFlightFlow: Flow<Boolean> = if (entry != null) {
        // The key combines the entry's revision, the literal "CO" and the entry's docNumber. If
        // the guard returns null, the send counts as not in flight.
        DuplicateSendGuard.inFlight(db, companyId, DocumentKey(entry.revision, "CO", entry.docNumber))
            ?: flowOf(false)
    } else {
        flowOf(false)
    }
    // Starts as false, so the send button stays enabled until the guard's flow first emits.
    val inFlight by inFlightFlow.collectAsState(initial = false)

    // Stays null until the first emission. The rate lines below turn that into 0.0.
    val rates by db.orgRatesDao().watchCurrent(companyId).collectAsState(initial = null)

    val taskLines by db.changeOrderTaskLineDao().listForChangeOrder(companyId, changeOrderId)
        .collectAsState(initial = emptyList())

    val materialLines by db.changeOrderMaterialLineDao().listForChangeOrder(companyId, changeOrderId)
        .collectAsState(initial = emptyList())

    // Collection restarts when either id changes. The value stays null until the first row
    // arrives, which keeps the spinner below on screen.
    val changeOrder by produceState<ChangeOrderEntity?>(null, companyId, changeOrderId) {
        db.changeOrderDao().watchById(companyId, changeOrderId).collect { value = it }
    }

    // Negative rates are treated as zero.
    val salesTaxPct = (rates?.salesTaxPct ?: 0.0).coerceAtLeast(0.0)
    // For example, a missing rates row or a markup of -5.0 both become 0.0.
    val materialMarkupPct = (rates?.materialMarkupPct ?: 0.0).coerceAtLeast(0.0)
    // Totals are computed on every recomposition, even while the change order is still loading.
    val totals = buildInvoiceTotals(taskLines, materialLines, salesTaxPct, materialMarkupPct)

    val currentChangeOrder = changeOrder
    if (currentChangeOrder == null) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        // Returning here skips the whole list until the change order has loaded.
        return
    }

    val sortedTaskLines = remember(taskLines) { taskLines.sortedBy { it.costCode } }
    val taskLineIds = remember(taskLines) { taskLines.map { it.id }.toSet() }
    // Only materials whose taskLineId matches a loaded task line are grouped, so the non-null
    // assertion in groupBy always holds.
    val materialsByTask = remember(materialLines, taskLineIds) {
        materialLines
            .filter { it.taskLineId != null && it.taskLineId in taskLineIds }
            .groupBy { it.taskLineId!! }
    }
    // This is the complement of materialsByTask. For example, with tasks t1 and t2, a material
    // pointing at t9 or at no task appears here, under Materials.
    val orphanMaterials = remember(materialLines, taskLineIds) {
        materialLines.filter { it.taskLineId == null || it.taskLineId !in taskLineIds }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item {
            Column {
                Text(currentChangeOrder.number, style = MaterialTheme.typography.titleLarge)
                Text(currentChangeOrder.status, style = MaterialTheme.typography.bodyMedium)
            }
        }

        item {
            TotalsSummary(
                laborCost = totals.laborCost,
                materialsBaseCost = totals.materialsBaseCost,
                materialsTax = totals.materialsTax,
                materialsMarkup = totals.materialsMarkup,
                totalCost = totals.totalCost,
                formatter = currencyFormatter
            )
        }

        item { SectionHeader("Labor") }
        // The empty check is on taskLines. sortedTaskLines holds the same elements, just
        // reordered.
        if (taskLines.isEmpty()) {
            item { Text("No labor captured yet.", style = MaterialTheme.typography.bodyMedium) }
        } else {
            items(sortedTaskLines) { task ->
                val cost = task.hours * task.laborRate
                // Categories match case-insensitively, so "CHANGED" maps to "Delta". An unknown
                // non-blank category is shown as written, and a blank one adds no suffix.
                val track = when {
                    task.category.equals("new", true) -> "New"
                    task.category.equals("changed", true) -> "Delta"
                    task.category.equals("removed", true) -> "Credit"
                    else -> task.category.takeIf { it.isNotBlank() }
                }
                val subtitle = buildString {
                    // For example, "Framing • 2.5 hrs • Delta".
                    append("${task.scopeOfWork} • ${task.hours} hrs")
                    track?.let { append(" • $it") }
                }
                val costLabel = currencyFormatter.format(cost)
                // A task with no matching materials gets an empty list, so its Materials block is
                // skipped.
                val assigned = materialsByTask[task.id].orEmpty()
                Column {
                    LineItemRow(
                        title = task.costCode,
                        details = subtitle,
                        amount = costLabel
                    )
                    if (assigned.isNotEmpty()) {
                        Text(
                            "Materials (${assigned.size})",
                            style = MaterialTheme.typography.labelMedium,
                            modifier = Modifier.padding(top = 4.dp)
                        )
                        // Per-line totals are looked up by material id and passed on as they are,
                        // which may be null.
                        assigned.forEach { line ->
                            MaterialLineItem(
                                entity = line,
                                totals = totals.materialLineTotals[line.id],
                                format = currencyFormatter,
                                modifier = Modifier.padding(start = 12.dp, top = 4.dp)
                            )
                        }
                    }
                }
            }
        }

        item { SectionHeader("Materials") }
        // If every material belongs to a listed task, orphanMaterials is empty. The section then
        // shows only its header, without the empty-state text.
        if (materialLines.isEmpty()) {
            item { Text("No materials captured yet.", style = MaterialTheme.typography.bodyMedium) }
        } else {
            items(orphanMaterials) { line ->
                MaterialLineItem(
                    entity = line,
                    totals = totals.materialLineTotals[line.id],
                    format = currencyFormatter
                )
            }
        }

        item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                reviseError?.let { message ->
                    Text(
                        text = message,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.error
                    )
                }
                Button(
                    onClick = {
                        coroutineScope.launch {
                            // Setting sending disables both buttons until the finally block clears
                            // it. Clearing reviseError drops the old error and switches the label
                            // back.
                            sending = true
                            reviseError = null
                            try {
                                // Queues using the order, lines and totals captured in the
                                // composition where the button was clicked.
                                val result: ChangeOrderEmailQueueResult = ChangeOrderEmailComposer.queueForReview(
                                    context = context,
                                    db = db,
                                    companyId = companyId,
                                    jobId = jobId,
                                    changeOrder = currentChangeOrder,
                                    taskLines = taskLines,
                                    materialLines = materialLines,
                                    totals = totals,
                                    currencyFormatter = currencyFormatter
                                )
                                // Storing the new entry changes the DocumentKey that inFlight
                                // watches. onClose then leaves the screen.
                                outboxEntry = result.entry
                                onClose(changeOrderId)
                            } catch (ex: ActivityNotFoundException) {
                                // This catch must come before the generic Exception catch, because
                                // ActivityNotFoundException is a subclass and would otherwise be
                                // caught there.
                                reviseError = ex.message ?: "Email app unavailable."
                            } catch (ex: Exception) {
                                reviseError = ex.message ?: "Failed to queue email."
                            } finally {
                                // Runs on success and on failure alike, so the buttons always
                                // re-enable.
                                sending = false
                            }
                        }
                    },
                    enabled = !sending && !inFlight,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(if (reviseError == null) "Send to Outbox" else "Retry queuing")
                }
                // Unlike the send button, Revise ignores inFlight and is disabled only while
                // sending.
                OutlinedButton(
                    onClick = {
                        // Revising is blocked when a newer revision already exists.
                        val newer = latestRevision
                        if (newer != null && newer.id != changeOrderId) {
                            // If latestRevision is null, because no revision exists or it has not
                            // loaded yet, the revision is allowed and onRevise runs.
                            revisionBlock = RevisionBlock("A newer revision already exists.")
                        } else {
                            onRevise(changeOrderId)
                        }
                    },
                    enabled = !sending,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("Revise")
                }
            }
        }
    }
}
