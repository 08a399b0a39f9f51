/*
 * Draws the job detail screen as one lazy list of cards, built from task lines, material lines and
 * the current account rates, each collected from a database flow into Compose state. The chosen
 * options are read separately from the database. These inputs are combined by
 * computeSelectionTotals for the totals card. The menus, dialogs and the status-update flag are
 * MutableState owned by the caller: this code only sets and reads them. The one write it starts
 * itself is a status change through repo.setStatus in the caller's scope. Every other action
 * leaves through a callback. JobMaterialsCard is a standalone tappable card that also registers a
 * guide input target.
 */
package app.jobs.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.billing.JobRepository
import guide.guideAnchor
import app.notifications.NotificationPermissionState
import app.pricing.computeSelectionTotals
import app.repository.MemberRepository
import app.session.CompanySession
import app.sync.SyncEngine
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.AppDatabase
import room.jobs.JobEntity
import room.jobs.JobMaterialDao
import room.jobs.JobPricingItemDao
import room.optiongroups.OptionGroupEntity
import room.schedule.ScheduledEventEntity
import room.time.TimeEntryDao
import room.time.TimeEntryEntity

/** The statuses a job is given by hand; the others follow from what is done with the job. */
private val pickableStatuses = listOf("Bid in Progress", "Bid Rejected")

/**
 * The job detail screen's body: the job's name, status and lock; its totals (option groups count
 * their chosen line, else their cheapest); its task and material lines with their add buttons;
 * the option choice and the shopping list; the time logged; and the links to the job's other
 * screens. A locked job is shown, not edited.
 *
 * The route holder (ComposableRouteBuilder variant 5) fills JobDetailScreen's callbacks by
 * position, so their names don't tell where they lead: onLog opens the job form, onOpenEstimate
 * adds a task and onEditTimeEntry opens one, onOpenExpense adds a material and onToggleStatus
 * opens one, onEditSettings is the shopping list, onReceipt the option choice, onCapture the
 * change orders, onViewAudit the purchases, onAddBill the estimate approval (approvedReview) and
 * onInvoice the approved work (ralvaTra); onAddRate opens the estimate read-only (View Estimate),
 * onAddMaterial the invoice read-only (Invoice) and onSubmitForApproval a new event for the job (Schedule Event).
 */
@Composable
internal fun JobDetailContent(
    padding: PaddingValues,
    listState: LazyListState,
    job: State<JobEntity?>,
    session: CompanySession,
    onLog: (String) -> Unit,
    jobId: String,
    onToggleStatus: (String) -> Unit,
    repo: JobRepository,
    scope: CoroutineScope,
    companyId: String,
    workSeconds: Long,
    talkSeconds: Long,
    isLocked: Boolean,
    hasWorkRecords: State<Boolean>,
    active: State<TimeEntryEntity?>,
    showTimerSheet: MutableState<Boolean>,
    context: Context,
    showPhotoSheet: MutableState<Boolean>,
    onInvoice: () -> Unit,
    onViewAudit: () -> Unit,
    onEditSettings: () -> Unit,
    onCapture: () -> Unit,
    onOpenFinances: () -> Unit,
    onSubmitForApproval: () -> Unit,
    userId: String?,
    member: State<Any?>,
    memberRepository: MemberRepository,
    optionGroups: State<List<OptionGroupEntity>>,
    onReceipt: () -> Unit,
    showCompleted: MutableState<Boolean>,
    onOpenEstimate: () -> Unit,
    savedScrollIndex: MutableState<Int>,
    savedScrollOffset: MutableState<Int>,
    onOpenDocument: (String) -> Unit,
    onOpenExpense: () -> Unit,
    onEditTimeEntry: (String) -> Unit,
    onOpenPurchase: (String) -> Unit,
    onAddRate: () -> Unit,
    onAddMaterial: () -> Unit,
    events: State<List<ScheduledEventEntity>>,
    entries: State<List<TimeEntryEntity>>,
    onOpenEvent: (String) -> Unit,
    notificationPermission: NotificationPermissionState,
    onAddBill: () -> Unit,
    lineDao: JobPricingItemDao,
    materialDao: JobMaterialDao,
    showStatusMenu: MutableState<Boolean>,
    statusUpdating: MutableState<Boolean>,
    db: AppDatabase,
    paymentAmount: MutableState<Double>,
    showPaymentDialog: MutableState<Boolean>,
    showNoteDialog: MutableState<Boolean>,
    showJobMenu: MutableState<Boolean>,
    showLockDialog: MutableState<Boolean>,
    lockedAt: MutableState<String?>,
    pendingNote: MutableState<String?>,
    pendingPhotoUri: MutableState<String?>,
    entryDao: TimeEntryDao,
    syncEngine: SyncEngine,
    snackbarHostState: SnackbarHostState,
    editingEntry: MutableState<TimeEntryEntity?>,
    showFinishDialog: MutableState<Boolean>,
) {
    // The job's lines in each phase (estimate, approved, complete): approval moves its materials to "approved".
    val tasks by remember(companyId, jobId) { lineDao.listByJobActive(companyId, jobId) }.collectAsState(emptyList())
    // As with tasks, the flow is remembered under companyId and jobId. A recomposition therefore
    // keeps collecting the same flow, and only a change of company or job starts a new query.
    val materials by remember(companyId, jobId) { materialDao.listByJobActive(companyId, jobId) }.collectAsState(emptyList())
    // Rates start as null until the flow first emits. Until then the totals below use 0% tax and
    // 0% markup.
    val rates by remember(companyId) { db.orgRatesDao().watchCurrent(companyId) }.collectAsState(null)
    // The chosen options are read again each time the screen comes back (from the option choice).
    val lifecycle by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    // Holds group id mapped to the chosen task or material id. It is remembered per job, so
    // opening another job starts from an empty map.
    val selections = remember(jobId) { mutableStateOf<Map<String, String>>(emptyMap()) }
    // Re-runs whenever the option group list or the lifecycle state changes, for example on
    // returning to RESUMED from the option choice screen. A run still in progress is cancelled
    // when either key changes.
    LaunchedEffect(optionGroups.value, lifecycle) {
        // With no groups the query is skipped and the selections are cleared. A selection row that
        // names a task wins over its material id. Rows with neither are dropped, and if one group
        // has two rows, the later row wins in toMap.
        val groupIds = optionGroups.value.map { it.id }
        selections.value = if (groupIds.isEmpty()) emptyMap() else db.optionGroupSelectionDao().getByGroupIds(companyId, groupIds)
            .mapNotNull { s -> (s.selectedTaskId ?: s.selectedMaterialId)?.let { s.optionGroupId to it } }.toMap()
    }
    // Negative rates are clamped to zero before pricing. A salesTaxPct of -5, for example, is
    // treated as 0.
    val totals = computeSelectionTotals(
        tasks, materials, (rates?.salesTaxPct ?: 0.0).coerceAtLeast(0.0), (rates?.materialMarkupPct ?: 0.0).coerceAtLeast(0.0),
        selections.value,
    )
    // Read once for this composition. While it is null, the header shows "—" and the More menu and
    // status button are unavailable.
    val current = job.value

    // The scroll state comes from the caller, so the list position lives outside this composable.
    LazyColumn(
        state = listState,
        modifier = Modifier.fillMaxSize().padding(padding),
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Header card: name, notes, status picker and lock notice.
        item {
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Row {
                        Text(current?.jobName ?: "—", style = MaterialTheme.typography.titleLarge,
                            modifier = Modifier.weight(1f).guideAnchor("qs.job.header").guideAnchor("guide.job.header"))
                        // The edit menu appears only for a loaded job that is not locked.
                        if (!isLocked && current != null) {
                            Box {
                                TextButton(onClick = { showJobMenu.value = true }) { Text("More") }
                                DropdownMenu(expanded = showJobMenu.value, onDismissRequest = { showJobMenu.value = false }) {
                                    // The menu flag is cleared before navigating, so the menu is
                                    // closed when the screen comes back.
                                    DropdownMenuItem(text = { Text("Edit job") }, onClick = { showJobMenu.value = false; onLog(jobId) })
                                }
                            }
                        }
                    }
                    current?.notes?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                    Box {
                        // The button is disabled while locked, before the job loads, and while a
                        // status write is running. This keeps a second setStatus from starting on
                        // top of the first.
                        TextButton(
                            onClick = { showStatusMenu.value = true },
                            enabled = !isLocked && current != null && !statusUpdating.value,
                            modifier = Modifier.testTag("guide.job.status").guideAnchor("guide.job.status"),
                        ) { Text("Status: ${current?.status ?: "—"}") }
                        // Offers only the fixed list of hand-picked statuses, and the current
                        // status is not filtered out.
                        DropdownMenu(expanded = showStatusMenu.value, onDismissRequest = { showStatusMenu.value = false }) {
                            pickableStatuses.forEach { status ->
                                DropdownMenuItem(text = { Text(status) }, onClick = {
                                    showStatusMenu.value = false
                                    statusUpdating.value = true
                                    scope.launch {
                                        // The status button stays disabled until setStatus returns
                                        // and the flag is cleared.
                                        repo.setStatus(companyId, jobId, status)
                                        statusUpdating.value = false
                                    }
                                })
                            }
                        }
                    }
                    // Shows only the first ten characters of lockedAt. A shorter string is shown
                    // whole, and a null value shows just "Locked".
                    if (isLocked) Text("Locked" + (lockedAt.value?.let { " since ${it.take(10)}" } ?: ""), color = MaterialTheme.colorScheme.error)
                }
            }
        }
        // Totals card. The figures come from computeSelectionTotals above.
        item {
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    Text("Totals", style = MaterialTheme.typography.titleMedium)
                    Text("Tasks: ${money(totals.tasksTotal)}")
                    Text("Materials: ${money(totals.materialsTotal)}")
                    Text("Total: ${money(totals.estimateTotal)}", style = MaterialTheme.typography.titleSmall)
                    // This line appears only when totals.hasChanges is true.
                    if (totals.hasChanges) Text("Up to ${money(totals.finalTotal)} with the priciest options")
                }
            }
        }
        // When the job is locked, the action is null, so the header has no add button.
        item { SectionHeader("Tasks", if (isLocked) null else "Add task", onOpenEstimate) }
        // Keys are prefixed because a lazy list needs unique keys, and a task and a material could
        // share an id. The shown total is the stored lineTotal when present, else qty × unitPrice:
        // for example, 2.5 × 40.0 gives "$100.00".
        items(tasks, key = { "task-" + it.id }) { task ->
            LineRow(task.name + (task.optionLabel?.let { " ($it)" } ?: ""), "${formatQty(task.qty)} ${task.unit} × ${money(task.unitPrice)}",
                money(task.lineTotal ?: task.qty * task.unitPrice)) { onEditTimeEntry(task.id) }
        }
        item { SectionHeader("Materials", if (isLocked) null else "Add material", onOpenExpense) }
        // Material keys carry their own prefix for the same uniqueness reason.
        items(materials, key = { "material-" + it.id }) { material ->
            val price = material.unitPrice ?: material.unitCost ?: 0.0
            // The price falls back from unitPrice to unitCost to 0. For example, with unitPrice
            // null, unitCost 12.0, qty 3 and no lineTotal, the row shows "$36.00".
            LineRow(material.name + (material.optionLabel?.let { " ($it)" } ?: ""), "${formatQty(material.qty)} ${material.unit} × ${money(price)}",
                money(material.lineTotal ?: material.qty * price)) { onToggleStatus(material.id) }
        }
        // The Shopping list button is always shown. Choose options appears only when the job has
        // option groups.
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = onEditSettings) { Text("Shopping list") }
                if (optionGroups.value.isNotEmpty()) OutlinedButton(onClick = onReceipt) { Text("Choose options") }
            }
        }
        // A locked job shows Approved Work. An unlocked job shows Approve & Lock only once it has
        // at least one task or material, so an empty unlocked job shows neither button.
        item {
            if (isLocked) OutlinedButton(onClick = onInvoice) { Text("Approved Work") }
            else if (tasks.isNotEmpty() || materials.isNotEmpty()) {
                OutlinedButton(onClick = onAddBill, modifier = Modifier.guideAnchor("guide.job.approveAndLock")) { Text("Approve & Lock") }
            }
        }
        item {
            HorizontalDivider()
            // Work and talk seconds are passed in by the caller, not counted here.
            Text("Work: ${formatDuration(workSeconds)}   Talk: ${formatDuration(talkSeconds)}", style = MaterialTheme.typography.bodySmall)
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The links to the job's other screens, which appear whether or not the job is
                // locked.
                TextButton(onClick = onCapture) { Text("Change orders") }
                TextButton(onClick = onViewAudit) { Text("Purchases") }
                TextButton(onClick = onOpenFinances) { Text("Finances") }
            }
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // View Estimate and Invoice appear whether or not the job is locked.
                OutlinedButton(onClick = onAddRate, modifier = Modifier.guideAnchor("guide.job.estimateAndInvoice")) { Text("View Estimate") }
                OutlinedButton(onClick = onAddMaterial) { Text("Invoice") }
            }
        }
        // Schedule Event is always offered.
        item { TextButton(onClick = onSubmitForApproval, modifier = Modifier.guideAnchor("guide.job.scheduleEvent")) { Text("Schedule Event") } }
    }
}

@Composable
private fun SectionHeader(title: String, action: String?, onAction: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
        if (action != null) TextButton(onClick = onAction) { Text(action) }
    }
}

@Composable
private fun LineRow(name: String, detail: String, total: String, onClick: () -> Unit) {
    // The whole card is the tap target for the line.
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(modifier = Modifier.padding(12.dp)) {
            // The weighted column takes the leftover width, which pushes the total to the right
            // edge at its natural width.
            Column(modifier = Modifier.weight(1f)) {
                Text(name, style = MaterialTheme.typography.bodyLarge)
                Text(detail, style = MaterialTheme.typography.bodySmall)
            }
            Text(total)
        }
    }
}

/**
 * Locale.US fixes a comma for grouping and a dot for decimals whatever the device locale. For
 * example, 1234.5 becomes "$1,234.50", and -1234.5 becomes "$-1,234.50".
 */
private fun money(amount: Double) = String.format(Locale.US, "$%,.2f", amount)

/**
 * Whole quantities lose their ".0": 3.0 gives "3", while 2.5 stays "2.5".
 */
private fun formatQty(qty: Double) = if (qty % 1.0 == 0.0) qty.toLong().toString() else qty.toString()

/**
 * The job's materials card: a title and a summary line, opened with a tap while [enabled];
 * [onChange] takes the text a guided step types into it.
 */
@Composable
fun JobMaterialsCard(
    primaryText: String,
    secondaryText: String,
    enabled: Boolean,
    onOpen: () -> Unit,
    onChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Passes onChange to the guide under the materials-card key, separate from the card's own tap
    // handling.
    guide.GuideInputTarget("guide.job.materialsCard", onChange)
    // With enabled false, the card is still drawn but ignores taps.
    Card(modifier = modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onOpen)) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(primaryText, style = MaterialTheme.typography.titleMedium)
            Text(secondaryText, style = MaterialTheme.typography.bodySmall)
        }
    }
}
