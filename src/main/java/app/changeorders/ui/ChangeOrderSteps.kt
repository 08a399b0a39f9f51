package app.changeorders.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.unit.dp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import app.changeorders.ChangeOrderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.approval.EmailSendController
import app.approval.SendGuardHandler
import app.pricing.ui.SyncRecordCoroutine
import app.revision.RefusedResult
import app.revision.ShareResult
import app.util.LineTotals
import java.text.NumberFormat
import room.AppDatabase
import room.outbox.OutboxEntry
import app.sync.SyncEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import room.changeorders.ChangeOrderDao
import room.changeorders.ChangeOrderEntity

/*
 * The three steps ChangeOrderForm calls: load the change order being edited (ChangeOrderLoader),
 * copy it into the fields once (FormPrefillLambda, case 0) and save (SyncRecordCoroutine's change
 * order save). The form's projectId is the account and its orgId the job. Then the send that the
 * change order screen runs before the customer approves (SendChangeOrderAction), and its totals.
 */

/** A new change order (no id) loads nothing; an id that is not found closes the form. */
internal suspend fun loadChangeOrder(
    changeOrderId: String?,
    dao: ChangeOrderDao,
    projectId: String?,
    context: Context,
    onCancel: () -> Unit,
    loaded: MutableState<ChangeOrderEntity?>,
) {
    if (changeOrderId == null || projectId == null) return
    ChangeOrderLoader(dao, projectId, changeOrderId, loaded).load()
    if (loaded.value == null) onCancel()
}

internal suspend fun prefillChangeOrderFields(
    prefilled: MutableState<Boolean>,
    loaded: MutableState<ChangeOrderEntity?>,
    title: MutableState<String>,
    description: MutableState<String>,
) {
    @Suppress("UNCHECKED_CAST")
    val prefill = FormPrefillLambda(0, prefilled, loaded, title, description, null) as suspend CoroutineScope.() -> Unit
    coroutineScope { prefill() }
}

internal fun saveChangeOrder(
    scope: CoroutineScope,
    title: MutableState<String>,
    changeOrderId: String?,
    dao: ChangeOrderDao,
    projectId: String?,
    orgId: String?,
    syncEngine: SyncEngine,
    context: Context,
    description: MutableState<String>,
    onSaved: (String) -> Unit,
) {
    val save = SyncRecordCoroutine(changeOrderId, dao, projectId ?: "", orgId, syncEngine, context, title, description, onSaved)
    scope.launch { save(this) }
}

/**
 * Sends the change order for approval: shares its document as the next revision (a first issue,
 * the unchanged revision again, or a new revision that supersedes the last) and queues it in the
 * outbox. True once it is shared; a refusal or a failure leaves its message in [sendError].
 */
internal suspend fun sendChangeOrder(
    context: Context,
    accountId: String,
    jobId: String,
    changeOrderId: String,
    database: AppDatabase,
    emailController: EmailSendController,
    busy: MutableState<Boolean>,
    sendError: MutableState<String?>,
): Boolean {
    val result = mutableStateOf<ShareResult?>(null)
    val sent = mutableStateOf<OutboxEntry?>(null)
    busy.value = true
    SendChangeOrderAction(
        sendError, emailController, accountId, jobId, database, changeOrderId, SendGuardHandler(context), context,
        { }, result, sent, busy,
    ).run()
    (result.value as? RefusedResult)?.let { sendError.value = it.reason }
    return sendError.value == null && sent.value != null
}

/**
 * The change order's totals card: its labor, its materials with tax and markup, and the total. An option group counts its
 * chosen line (option_group_selections), else its cheapest, as the job screen counts its own (computeSelectionTotals).
 */
@Composable
fun ChangeOrderTotals(accountId: String, changeOrderId: String, modifier: Modifier) {
    val db = AppDatabase.get(LocalContext.current)
    val tasks = db.changeOrderTaskLineDao().listForChangeOrder(accountId, changeOrderId).collectAsState(initial = emptyList()).value
    val materials = db.changeOrderMaterialLineDao().listForChangeOrder(accountId, changeOrderId).collectAsState(initial = emptyList()).value
    val rates = db.orgRatesDao().watchCurrent(accountId).collectAsState(initial = null).value
    val taxPct = (rates?.salesTaxPct ?: 0.0).coerceAtLeast(0.0)
    val markupPct = (rates?.materialMarkupPct ?: 0.0).coerceAtLeast(0.0)
    val groupIds = (tasks.mapNotNull { it.optionGroupId } + materials.mapNotNull { it.optionGroupId }).distinct()
    // Read again each time the detail comes back, so a choice made on the options page counts.
    val chosen = produceState(emptyMap<String, String>(), groupIds) {
        value = if (groupIds.isEmpty()) emptyMap() else db.optionGroupSelectionDao().getByGroupIds(accountId, groupIds)
            .mapNotNull { s -> (s.selectedTaskId ?: s.selectedMaterialId)?.let { s.optionGroupId to it } }.toMap()
    }.value
    val totals = LineTotals.buildInvoiceTotals(
        counted(tasks, chosen, { it.optionGroupId }, { it.id }) { it.lineTotal },
        counted(materials, chosen, { it.optionGroupId }, { it.id }) { LineTotals.buildMaterialLine(it, taxPct, markupPct).lineTotal },
        taxPct, markupPct,
    )
    val format = remember { NumberFormat.getCurrencyInstance(java.util.Locale.US) }
    ElevatedCard(modifier = modifier.fillMaxWidth()) { ChangeOrderTotalsCard(format, totals)(this) }
}

/** The lines that count: each one outside a group, and of each option group its [chosen] line, else its cheapest. */
private fun <T> counted(lines: List<T>, chosen: Map<String, String>, group: (T) -> String?, id: (T) -> String, total: (T) -> Double) =
    lines.filter { line ->
        val groupId = group(line) ?: return@filter true
        id(line) == (chosen[groupId] ?: id(lines.filter { group(it) == groupId }.minBy(total)))
    }

/* The approval screen's reads, by account and change order. */

internal suspend fun AppDatabase.getTaskLines(accountId: String, changeOrderId: String) =
    changeOrderTaskLineDao().listForChangeOrder(accountId, changeOrderId).first()

internal suspend fun AppDatabase.getMaterialLines(accountId: String, changeOrderId: String) =
    changeOrderMaterialLineDao().listForChangeOrder(accountId, changeOrderId).first()

/** The account's markup and sales tax (a missing or negative rate counts as 0). */
internal class ChangeOrderPricing(val marginPct: Double, val taxPct: Double)

internal suspend fun AppDatabase.getPricing(accountId: String, changeOrderId: String): ChangeOrderPricing {
    val rates = orgRatesDao().getCurrentOnce(accountId)
    return ChangeOrderPricing((rates?.materialMarkupPct ?: 0.0).coerceAtLeast(0.0), (rates?.salesTaxPct ?: 0.0).coerceAtLeast(0.0))
}

/**
 * Shown when an approval was refused because the change order was revised after it was sent
 * (RevisionResult.RevisionSuperseded): the approval can be tried again ([onRetry], without the
 * earlier selection) or dropped ([onCancel]). [onSignature] approves with a selection; this
 * dialog offers none.
 */
@Composable
internal fun showSaveDialog(
    changeOrderId: String?,
    db: AppDatabase,
    onCancel: () -> Unit,
    onRetry: () -> Unit,
    onSignature: (ChangeOrderState) -> Unit,
) {
    AlertDialog(
        onDismissRequest = onCancel,
        title = { Text("Change order revised") },
        text = { Text("This change order was revised after it was sent, so the approval was for an earlier copy.") },
        confirmButton = { TextButton(onClick = onRetry) { Text("Try again") } },
        dismissButton = { TextButton(onClick = onCancel) { Text("Cancel") } },
    )
}

/**
 * The change order's task lines on its screen: each opens with [onOpen]; [onAdd] adds one while
 * the change order is not [locked]. [accountId] and [jobId] as ChangeOrderDetailContent names them
 * (its jobId and jobName).
 */
@Composable
fun ChangeOrderTaskLines(
    accountId: String,
    changeOrderId: String,
    locked: Boolean,
    onAdd: () -> Unit,
    onOpen: (String) -> Unit,
    jobId: String,
    modifier: Modifier,
) {
    val db = AppDatabase.get(LocalContext.current)
    val lines = db.changeOrderTaskLineDao().listForChangeOrder(accountId, changeOrderId).collectAsState(initial = emptyList()).value
    val format = remember { NumberFormat.getCurrencyInstance(java.util.Locale.US) }
    ElevatedCard(modifier = modifier) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text("Tasks", style = MaterialTheme.typography.titleMedium)
            if (lines.isEmpty()) Text("No tasks yet.")
            lines.forEach { line -> ChangeOrderTaskLineRow(line, format, false, { }, { onOpen(line.id) }) }
            if (!locked) TextButton(onClick = onAdd) { Text("Add Task") }
        }
    }
}

/** The change order's material lines, as [ChangeOrderTaskLines] shows its tasks, at their totals with tax and markup. */
@Composable
fun ChangeOrderMaterialLines(
    accountId: String,
    changeOrderId: String,
    locked: Boolean,
    onAdd: () -> Unit,
    onOpen: (String) -> Unit,
    jobId: String,
    modifier: Modifier,
) {
    val db = AppDatabase.get(LocalContext.current)
    val lines = db.changeOrderMaterialLineDao().listForChangeOrder(accountId, changeOrderId).collectAsState(initial = emptyList()).value
    val rates = db.orgRatesDao().watchCurrent(accountId).collectAsState(initial = null).value
    val format = remember { NumberFormat.getCurrencyInstance(java.util.Locale.US) }
    ElevatedCard(modifier = modifier) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text("Materials", style = MaterialTheme.typography.titleMedium)
            if (lines.isEmpty()) Text("No materials yet.")
            lines.forEach { line ->
                val total = LineTotals.buildMaterialLine(
                    line, (rates?.salesTaxPct ?: 0.0).coerceAtLeast(0.0), (rates?.materialMarkupPct ?: 0.0).coerceAtLeast(0.0),
                ).lineTotal
                Column(modifier = Modifier.fillMaxWidth().clickable { onOpen(line.id) }) {
                    MaterialLineRow(0, line, format, total, true, { })
                }
            }
            if (!locked) TextButton(onClick = onAdd) { Text("Add Material") }
        }
    }
}
