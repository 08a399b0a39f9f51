/*
 * Shows the detail screen for one job. It opens the app database, builds DAOs and repositories,
 * and turns their flows into Compose `State` objects. Those states, the dialog and sheet flags,
 * the callbacks and the scroll state are all handed to `JobDetailContent` inside a `Scaffold`.
 * Time per category is recalculated by `totalSeconds` each time the screen composes, and
 * `formatDuration` renders it as hours and minutes. The list's scroll position is saved per job
 * and restored, and tour hooks can open or close the status menu or apply a status.
 */
package app.jobs.ui

import app.callbacks.LocalTourController
import app.callbacks.TourPlayer
import app.billing.JobRepository
import app.notifications.NotificationPermissionRequest
import app.notifications.rememberNotificationPermissionState
import app.repository.DocNumberAllocator
import app.repository.JobRepository as JobFinanceRepository
import app.repository.JobWorkflowRepository
import app.repository.MemberRepository
import app.repository.OutboxRepository
import app.repository.PhaseTotals
import app.repository.ScheduleRepository
import app.session.rememberCompanySession
import app.sync.SyncEngine
import app.tour.TourAction
import app.tour.TourChoice
import app.tour.TourScrollAnchor

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import java.time.Instant
import java.time.temporal.ChronoUnit

import room.AppDatabase
import room.time.TimeEntryEntity

/**
 * Composes the job detail screen for `companyId`/`jobId`, passing each navigation callback through
 * unchanged to `JobDetailContent`.
 */
@Composable
fun JobDetailScreen(
    companyId: String,
    jobId: String,
    onBack: () -> Unit,
    onOpenEstimate: () -> Unit,
    onLog: (String) -> Unit,
    onEditTimeEntry: (String) -> Unit,
    onOpenExpense: () -> Unit,
    onCapture: () -> Unit,
    onOpenFinances: () -> Unit,
    onInvoice: () -> Unit,
    onToggleStatus: (String) -> Unit,
    onViewAudit: () -> Unit,
    onEditSettings: () -> Unit,
    onOpenDocument: (String) -> Unit,
    onAddRate: () -> Unit,
    onOpenPurchase: (String) -> Unit,
    onAddMaterial: () -> Unit,
    onAddBill: () -> Unit,
    onReceipt: () -> Unit,
    onSubmitForApproval: () -> Unit,
    onOpenEvent: (String) -> Unit,
) {
    val context = LocalContext.current
    // Remembered with no keys, so the same database handle and the DAOs taken from it are kept for
    // as long as this composable stays in the composition.
    val db = remember { AppDatabase.get(context) }
    val session = rememberCompanySession(companyId)
    val jobDao = remember { db.jobDao() }
    // The clock lambda reads wall-clock milliseconds on each call. `repo` is keyed on this engine,
    // so both stay the same instance across recompositions.
    val syncEngine = remember { SyncEngine(db) { System.currentTimeMillis() } }
    val repo = remember(syncEngine) { JobRepository(db, syncEngine) }
    val materialDao = remember { db.jobMaterialDao() }
    val lineDao = remember { db.jobPricingItemDao() }
    val entryDao = remember { db.timeEntryDao() }
    val snackbarHostState = remember { SnackbarHostState() }
    val notificationPermission = rememberNotificationPermissionState()
    NotificationPermissionRequest(notificationPermission)
    // Rebuilt only when `context` changes. The outbox gets its own `SyncEngine`, separate from the
    // one remembered above.
    val workflowRepository = remember(context) {
        val jobsDb = AppDatabase.get(context)
        val allocator = DocNumberAllocator(AppDatabase.get(context))
        val outboxDb = AppDatabase.get(context)
        val outbox = OutboxRepository(outboxDb, SyncEngine(outboxDb) { System.currentTimeMillis() })
        JobWorkflowRepository(jobsDb, allocator, outbox)
    }
    val optionGroupDao = remember { db.optionGroupDao() }
    // Starts as an empty list and fills in once the DAO flow first emits.
    val optionGroups = optionGroupDao.listForJob(companyId, jobId).collectAsState(emptyList())
    val showJobMenu = remember { mutableStateOf(false) }
    val showLockDialog = remember { mutableStateOf(false) }
    val scheduleRepository = remember { ScheduleRepository(context.applicationContext) }
    val events = scheduleRepository.eventDao().getEventsForJob(jobId).collectAsState(emptyList())
    val memberRepository = remember { MemberRepository(context.applicationContext) }
    val userId = session.userId
    // Keyed on `userId`, so the member flow is rebuilt when the session user changes. With no
    // user, `flowOf(null)` keeps `member` at null.
    val memberFlow: Flow<Any?> = remember(userId) {
        if (userId != null) memberRepository.observeMember(companyId, userId) else flowOf(null)
    }
    val member = memberFlow.collectAsState(null)
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    // Registers an observer on the current lifecycle owner and removes it on dispose, so a new
    // owner never leaves the old observer attached.
    DisposableEffect(null, lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                // On pause, any snackbar still showing is dismissed, so it does not reappear when
                // the screen resumes.
                scope.launch { snackbarHostState.currentSnackbarData?.dismiss() }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    val job = jobDao.observeByIdScoped(companyId, jobId).collectAsState(null)
    val editingEntry = remember { mutableStateOf<TimeEntryEntity?>(null) }
    // `catch { }` ends the flow quietly on an error, so the state keeps its last value, or the
    // empty list if nothing was emitted.
    val entries = entryDao.listByJob(companyId, jobId).catch { }.collectAsState(emptyList())
    // The active timer is looked up per company, not per job. `totalSeconds` checks its `jobId`
    // before counting it.
    val active = entryDao.activeTimer(companyId).catch { }.collectAsState(null)
    // Saveable flags survive recreation, so the timer and photo sheets reopen after a
    // configuration change. The plain `remember` flags reset.
    val showTimerSheet = rememberSaveable { mutableStateOf(false) }
    val showNoteDialog = remember { mutableStateOf(false) }
    val showPhotoSheet = rememberSaveable { mutableStateOf(false) }
    val pendingPhotoUri = remember { mutableStateOf<String?>(null) }
    val pendingNote = remember { mutableStateOf<String?>(null) }
    val showInfoDialog = remember { mutableStateOf(false) }
    val showConfirmDialog = remember { mutableStateOf(false) }
    val showStatusMenu = remember { mutableStateOf(false) }
    val statusUpdating = remember { mutableStateOf(false) }
    // The status menu opens from the tour only after the job has loaded.
    TourAction("guide.job.statusMenu.open") {
        if (job.value != null) showStatusMenu.value = true
    }
    TourAction("guide.job.statusMenu.close") { showStatusMenu.value = false }
    TourChoice("guide.job.statusPick") { status: String ->
        showStatusMenu.value = false
        // `statusUpdating` is raised before the repository call and cleared after it returns, so
        // the content can show progress while the status is written.
        statusUpdating.value = true
        scope.launch {
            repo.setStatus(companyId, jobId, status)
            statusUpdating.value = false
        }
    }
    val financeRepository = remember { JobFinanceRepository(db) }
    val pricingItemDao = financeRepository.pricingItemDao
    // Each phase query is reduced to a row count, for the phases "estimate", "approved" and
    // "complete".
    val estimateItems = pricingItemDao.listByJobAndPhase(companyId, jobId, "estimate").map { it.size }
    val approvedItems = pricingItemDao.listByJobAndPhase(companyId, jobId, "approved").map { it.size }
    val completeItems = pricingItemDao.listByJobAndPhase(companyId, jobId, "complete").map { it.size }
    val phaseMaterialDao = financeRepository.materialDao
    val estimateMaterials = phaseMaterialDao.listByJobAndPhase(companyId, jobId, "estimate").map { it.size }
    val approvedMaterials = phaseMaterialDao.listByJobAndPhase(companyId, jobId, "approved").map { it.size }
    val completeMaterials = phaseMaterialDao.listByJobAndPhase(companyId, jobId, "complete").map { it.size }
    // Pairs are nested into `Triple`s of (estimate, approved, complete) counts for pricing items
    // and for materials. `combine` emits only after all six flows have emitted. For example, item
    // counts 3, 1, 0 and material counts 2, 2, 1 give `PhaseTotals((3,1,0), (2,2,1))`.
    val phaseTotals = combine(
        combine(combine(estimateItems, approvedItems) { estimate, approved -> estimate to approved }, completeItems) {
            (estimate, approved), complete -> Triple(estimate, approved, complete)
        },
        combine(combine(estimateMaterials, approvedMaterials) { estimate, approved -> estimate to approved }, completeMaterials) {
            (estimate, approved), complete -> Triple(estimate, approved, complete)
        },
    ) { items, materials -> PhaseTotals(items, materials) }
    phaseTotals.collectAsState(PhaseTotals(Triple(0, 0, 0), Triple(0, 0, 0)))
    val showFinishDialog = remember { mutableStateOf(false) }
    val financeDb = financeRepository.db
    // True when any of the task lines, material lines, purchases or progress records for the job
    // is non-empty. It stays false until all four flows have emitted.
    val hasWorkRecords = combine(
        financeDb.ralvaTraTaskLineDao().listByJob(companyId, jobId),
        financeDb.ralvaTraMaterialLineDao().listByJob(companyId, jobId),
        financeDb.purchaseDao().listForJob(companyId, jobId),
        financeDb.ralvaTraProgressDao().listForJob(companyId, jobId),
    ) { tasks, materials, purchases, progress ->
        tasks.isNotEmpty() || materials.isNotEmpty() || purchases.isNotEmpty() || progress.isNotEmpty()
    }.collectAsState(false)
    val showPaymentDialog = remember { mutableStateOf(false) }
    val paymentAmount = remember { mutableStateOf(0.0) }
    // These totals are computed from the current state values when the screen composes. A running
    // timer only advances them when something triggers recomposition.
    val workSeconds = totalSeconds(jobId, entries, active, "work")
    val talkSeconds = totalSeconds(jobId, entries, active, "talk")
    val listState = rememberLazyListState()
    TourScrollAnchor(listState)
    // Keyed on `jobId`, so opening a different job starts at the top instead of reusing another
    // job's position.
    val savedScrollIndex = rememberSaveable(jobId) { mutableStateOf(0) }
    val savedScrollOffset = rememberSaveable(jobId) { mutableStateOf(0) }
    val showCompleted = rememberSaveable(jobId) { mutableStateOf(false) }
    // Restores the saved scroll position for this job, then keeps it up to date.
    LaunchedEffect(jobId) {
        // The scroll is restored before collection starts. This way the first emitted position is
        // the restored one, and the saved index and offset are not overwritten with 0 first.
        listState.scrollToItem(savedScrollIndex.value, savedScrollOffset.value)
        snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
            .collect { (index, offset) ->
                savedScrollIndex.value = index
                savedScrollOffset.value = offset
            }
    }
    // A job counts as locked whenever its `lockedAt` is non-null. Until the job loads, it is
    // treated as unlocked.
    val isLocked = job.value?.lockedAt != null
    val tourPlayer = LocalTourController.current
    val lockedTourPlayer = remember { mutableStateOf<TourPlayer?>(null) }
    // Holds the tour controller only while the job is locked, and null otherwise.
    LaunchedEffect(isLocked) {
        lockedTourPlayer.value = if (isLocked) tourPlayer else null
    }
    val lockedAt = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(companyId, jobId, isLocked) {
        // Takes a single snapshot of the job with `first()` rather than observing it. It runs
        // again only when the company, job or lock flag changes.
        lockedAt.value = if (isLocked) db.jobDao().observeByIdScoped(companyId, jobId).first()?.lockedAt else null
    }
    // Zero content insets mean the `padding` passed to the content covers only the Scaffold's own
    // slots, not the system bars.
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding ->
        JobDetailContent(
            padding,
            listState,
            job,
            session,
            onLog,
            jobId,
            onToggleStatus,
            repo,
            scope,
            companyId,
            workSeconds,
            talkSeconds,
            isLocked,
            hasWorkRecords,
            active,
            showTimerSheet,
            context,
            showPhotoSheet,
            onInvoice,
            onViewAudit,
            onEditSettings,
            onCapture,
            onOpenFinances,
            onSubmitForApproval,
            userId,
            member,
            memberRepository,
            optionGroups,
            onReceipt,
            showCompleted,
            onOpenEstimate,
            savedScrollIndex,
            savedScrollOffset,
            onOpenDocument,
            onOpenExpense,
            onEditTimeEntry,
            onOpenPurchase,
            onAddRate,
            onAddMaterial,
            events,
            entries,
            onOpenEvent,
            notificationPermission,
            onAddBill,
            lineDao,
            materialDao,
            showStatusMenu,
            statusUpdating,
            db,
            paymentAmount,
            showPaymentDialog,
            showNoteDialog,
            showJobMenu,
            showLockDialog,
            lockedAt,
            pendingNote,
            pendingPhotoUri,
            entryDao,
            syncEngine,
            snackbarHostState,
            editingEntry,
            showFinishDialog,
        )
    }
}

/** Seconds logged on [jobId] in [category]: finished entries plus the running timer, if it belongs here. */
fun totalSeconds(
    jobId: String,
    entries: State<List<TimeEntryEntity>>,
    active: State<TimeEntryEntity?>,
    category: String,
): Long {
    // Only entries in the requested category that have an end time are summed, and a null
    // `durationSec` adds 0.
    val finished = entries.value.filter { it.category == category && it.endedAt != null }
    var running = 0L
    var logged = 0L
    for (entry in finished) {
        logged += entry.durationSec ?: 0L
    }
    // The running timer counts only if it is on this job, in this category and not yet ended. For
    // example, `startedAt` 10:00:00Z with now at 10:05:30Z adds 330 seconds.
    if (active.value?.jobId == jobId) {
        if (active.value?.category == category) {
            if (active.value?.endedAt == null) {
                // `Instant.parse` expects an ISO-8601 instant string and throws
                // `DateTimeParseException` for anything else.
                val between = ChronoUnit.SECONDS.between(Instant.parse(active.value!!.startedAt), Instant.now())
                // A start time in the future gives a negative difference, which is ignored, so the
                // running part stays 0.
                if (between >= 0L) {
                    running = between
                }
            }
        }
    }
    return logged + running
}

/** Formats a number of seconds as hours and two-digit minutes. */
fun formatDuration(seconds: Long): String {
    // Leftover seconds are truncated. For example, 3725 seconds gives 62 minutes and formats as
    // "1:02", and 7200 seconds gives "2:00".
    val minutes = (seconds / 60).toInt()
    return "${minutes / 60}:" + (minutes % 60).toString().padStart(2, '0')
}
