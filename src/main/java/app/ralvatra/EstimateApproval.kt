package app.ralvatra

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.state.ToggleableState
import app.approval.EmailSendController
import app.billing.JobRepository
import app.billing.RalvaTraSnapshotter
import app.callbacks.JobLockedSignal
import app.callbacks.LocalTourController
import app.pricing.EstimateTotals
import app.pricing.computeJobTotals
import app.repository.ApprovedWorkDocument
import app.repository.DocNumberAllocator
import app.sync.SyncEngine
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import room.AppDatabase

/*
 * approvedReview/{accountId}/{jobId}: the estimate's review before the customer accepts it. Its
 * body is JobSummaryContent; Approve runs approveAndLockJob (written from its callers, the
 * decompiled frame JobScreenContinuation and ConfirmOcrCapture's onApproveAndLock): the ticked
 * lines are approved, the job is accepted and locked, the approved work is kept as its snapshot
 * (RalvaTraSnapshotter) and its document, the ESTA, made (ApprovedWorkDocument), and all of it is
 * queued for sync; then the approved work opens and offers the ESTA's SEND NOW, and a tour step
 * waiting for the lock (JobLockedSignal) moves on.
 */

/** The totals row's three figures: before tax, the materials' tax, and the whole. */
internal val EstimateTotals.subtotal: Double get() = grandTotal - materialsTax
internal val EstimateTotals.tax: Double get() = materialsTax
internal val EstimateTotals.total: Double get() = grandTotal

@Composable
fun EstimateApprovalScreen(
    accountId: String,
    jobId: String,
    onBack: () -> Unit,
    onComplete: () -> Unit,
    navigator: (String) -> Unit,
) {
    val context = LocalContext.current
    val db = remember { AppDatabase.get(context) }
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    val emailController = remember { EmailSendController(context) }
    val jobRepository = remember { JobRepository(db, SyncEngine(db)) }
    val items = db.jobPricingItemDao().listByJobActive(accountId, jobId).collectAsState(initial = null).value
    val materials = db.jobMaterialDao().listByJobActive(accountId, jobId).collectAsState(initial = null).value
    val rates = db.orgRatesDao().watchCurrent(accountId).collectAsState(initial = null).value
    // The ticked items and standalone materials; the nested materials the customer is not taking.
    val optionSelection = remember { mutableStateOf<Set<String>>(emptySet()) }
    val materialExclusions = remember { mutableStateOf<Set<String>>(emptySet()) }
    val showDeclined = remember { mutableStateOf(false) }
    val filled = remember { mutableStateOf(false) }
    val busy = remember { mutableStateOf(false) }
    val status = remember { mutableStateOf<Any?>(null) }
    val error = remember { mutableStateOf<Any?>(null) }
    val dialog = remember { mutableStateOf<Any?>(null) }
    val locked = remember { mutableStateOf<Any?>(null) }
    // Told once the job is locked: a guided step waiting for it (the approved-work guide's Approve & Lock) moves on.
    val tourPlayer = LocalTourController.current

    val allItems = items ?: emptyList()
    val allMaterials = materials ?: emptyList()
    val standalone = allMaterials.filter { it.taskId == null }
    val nestedByItem = allMaterials.filter { it.taskId != null }.groupBy { it.taskId!! }
    // Everything starts ticked, once the lines have loaded.
    LaunchedEffect(items, materials) {
        if (!filled.value && items != null && materials != null) {
            optionSelection.value = allItems.map { it.id }.toSet() + standalone.map { it.id }
            filled.value = true
        }
    }
    val itemIds = allItems.map { it.id }
    val ticked = optionSelection.value
    val selectedItems = allItems.filter { it.id in ticked }
    val selectedStandalone = standalone.filter { it.id in ticked }
    val selectedNested = selectedItems.flatMap { nestedByItem[it.id] ?: emptyList() }.filter { it.id !in materialExclusions.value }
    val offered = itemIds.size + standalone.size
    val tickedCount = selectedItems.size + selectedStandalone.size
    val selectionState = when {
        offered > 0 && tickedCount == offered -> ToggleableState.On
        tickedCount == 0 -> ToggleableState.Off
        else -> ToggleableState.Indeterminate
    }
    val declinedItems = ArrayList(allItems.filter { it.id !in ticked }.map { it.name })
    val declinedMaterials = ArrayList(
        standalone.filter { it.id !in ticked }.map { it.name } +
            allMaterials.filter { it.taskId != null && it !in selectedNested }.map { it.name },
    )
    val totals = computeJobTotals(
        selectedItems, selectedStandalone + selectedNested,
        (rates?.salesTaxPct ?: 0.0).coerceAtLeast(0.0), (rates?.materialMarkupPct ?: 0.0).coerceAtLeast(0.0),
        rates?.materialWastePct ?: 0.0,
    )
    val groups = allItems.groupBy { it.roomName ?: "Tasks" }.toList()

    LaunchedEffect(error.value) {
        error.value?.let { snackbar.showSnackbar(it.toString()) }
    }

    if (showDeclined.value) {
        AlertDialog(
            onDismissRequest = { showDeclined.value = false },
            title = { Text("Declined items") },
            text = { Column { (declinedItems + declinedMaterials).forEach { Text(it.toString()) } } },
            confirmButton = { TextButton(onClick = { showDeclined.value = false }) { Text("OK") } },
        )
    }

    Scaffold(snackbarHost = { SnackbarHost(snackbar) }) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            TextButton(onClick = onBack) { Text("Back") }
            JobSummaryContent(
                optionCount = offered,
                optionItems = ArrayList(itemIds),
                standaloneMaterials = standalone,
                selectionState = selectionState,
                jobGroups = groups,
                declinedOptions = declinedItems,
                declinedMaterials = declinedMaterials,
                onSubmit = {
                    if (!busy.value) scope.launch {
                        approveAndLockJob(
                            jobRepository, context, accountId, jobId, snackbar, db, onComplete, navigator, emailController,
                            busy, status, error, dialog, locked,
                            ArrayList(selectedItems.map { it.id }), ArrayList(selectedStandalone.map { it.id }),
                            ArrayList(selectedNested.map { it.id }), false,
                        )
                        if (locked.value == true) tourPlayer.signal(JobLockedSignal())
                    }
                },
                materialSelectionState = materialExclusions,
                optionSelectionState = optionSelection,
                selectedCount = tickedCount,
                selectedOptionIds = emptySet(),
                materialsByOptionId = nestedByItem,
                selectedMaterialIds = emptySet(),
                pricingState = showDeclined,
                totals = totals,
            )(androidx.compose.foundation.layout.PaddingValues())
        }
    }
}

/**
 * Approves the ticked lines ([taskIds], [materialIds] standalone, [nestedMaterialIds] of ticked
 * tasks), accepts and locks the job, keeps the approved work as its snapshot and makes its ESTA,
 * queues it all for sync and opens the approved work. Nothing ticked is refused, and a failure
 * stops it; either leaves its message in [errorState], which the screen shows on its [snackbar].
 * [approvalState] is true while it runs.
 */
suspend fun approveAndLockJob(
    jobRepository: JobRepository,
    context: Context,
    accountId: String,
    jobId: String,
    snackbar: SnackbarHostState,
    database: AppDatabase,
    onComplete: () -> Unit,
    navigator: (String) -> Unit,
    emailSendController: EmailSendController,
    approvalState: MutableState<*>,
    statusState: MutableState<*>,
    errorState: MutableState<*>,
    dialogState: MutableState<*>,
    lockState: MutableState<*>,
    taskIds: ArrayList<String>,
    materialIds: ArrayList<String>,
    nestedMaterialIds: ArrayList<String>,
    reapprove: Boolean,
) {
    @Suppress("UNCHECKED_CAST")
    val busy = approvalState as MutableState<Any?>
    @Suppress("UNCHECKED_CAST")
    val error = errorState as MutableState<Any?>
    error.value = null
    if (taskIds.isEmpty() && materialIds.isEmpty() && nestedMaterialIds.isEmpty()) {
        error.value = "Select at least one item to approve."
        return
    }
    busy.value = true
    try {
        val now = Instant.now().toString()
        taskIds.forEach { database.jobPricingItemDao().markComplete(accountId, jobId, it, now) }
        database.jobMaterialDao().approveStandaloneByIds(accountId, jobId, materialIds, now)
        // The materials of the approved tasks are approved too, less those the customer declined.
        val declined = database.jobMaterialDao().listByJobActive(accountId, jobId).first()
            .filter { it.taskId in taskIds && it.id !in nestedMaterialIds }.map { it.id }
        if (taskIds.isNotEmpty()) database.jobMaterialDao().approveByTaskIdsExcluding(accountId, jobId, taskIds, declined, now)
        jobRepository.acceptBid(accountId, jobId, now)
        val docNumber = database.ralvaTraSnapshotDao().listForJobOnce(accountId, jobId).firstOrNull { it.changeOrderId == null }?.docNumber
            ?: DocNumberAllocator(database).nextNumberInTransaction(accountId, "ESTA").first
        val snapshotId = RalvaTraSnapshotter(jobRepository, accountId, jobId, docNumber).snapshot()
        // The approved estimate's document (ESTA), which the approved work then offers to send (SEND NOW).
        ApprovedWorkDocument.queue(context, accountId, snapshotId)
        jobRepository.finalizeSync(accountId, jobId)
        @Suppress("UNCHECKED_CAST")
        (lockState as MutableState<Any?>).value = true
        onComplete()
        navigator("ralvaTra/$accountId/$jobId")
    } catch (e: Exception) {
        error.value = "Approval failed: " + (e.message ?: e.toString())
    } finally {
        busy.value = false
    }
}

/** The totals bar under the estimate review: subtotal, tax and total, each already formatted. */
@Composable
fun EstimateTotalsRow(subtotal: String, tax: String, total: String) {
    androidx.compose.foundation.layout.Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween,
    ) {
        Text("Subtotal $subtotal")
        Text("Tax $tax")
        Text("Total $total", style = androidx.compose.material3.MaterialTheme.typography.titleMedium)
    }
}
