/*
 * Compose UI for one customer: a summary card, a detail screen with tabbed pages, and rows and
 * lists for jobs and scheduled events. CustomerDetailScreen opens the database, loads the
 * customer, observes the active jobs and scheduled events as state, and passes them to
 * CustomerDetailContent and the floating button. Several mutable flags are shared with those
 * children: the expanded card, the selected page, the pending job and the two archive dialogs. The
 * same selected-page and expanded flags are set both by the tabs and by the in-app guide actions.
 * Finance and document pages are offered only when the permission state reports an admin.
 */
package app.ui.customer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.kiosk.session.PermissionStates.rememberPermissionState
import app.account.cleanup.CascadeDeletePlanner
import app.archive.CustomerArchiver
import guide.GuideActionTarget as GuideAction
import app.help.scopedBooleanKey
import app.persistent.LocalEditorState
import app.sync.SyncEngine
import room.AppDatabase
import room.customer.CustomerEntity
import room.jobs.JobEntity
import room.schedule.ScheduleEventType
import room.schedule.ScheduledEventEntity

/**
 * Wraps CustomerCardContent in a full-width card under different parameter names: showHeader is
 * passed as showAddress, showExtended as showContact, and expanded as showExtended. onText and
 * onDirections are forwarded as onSms and onNavigate.
 */
@Composable
fun CustomerCard(
    customer: CustomerEntity,
    expanded: Boolean,
    onToggleExpanded: () -> Unit,
    showExtended: Boolean,
    showHeader: Boolean,
    onCall: () -> Unit,
    onText: () -> Unit,
    onDirections: () -> Unit,
    onEmail: () -> Unit,
    onCopyPhone: () -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        content = CustomerCardContent(
            showAddress = showHeader,
            customer = customer,
            showContact = showExtended,
            showExtended = expanded,
            onToggleExtended = onToggleExpanded,
            onCall = onCall,
            onSms = onText,
            onEmail = onEmail,
            onCopyPhone = onCopyPhone,
            onNavigate = onDirections,
        ),
    )
}

/**
 * The nullable callbacks are passed on unchanged to the content and the floating button. A null
 * initialPage makes the screen open on the Jobs page.
 */
@Composable
fun CustomerDetailScreen(
    customerId: String,
    customerName: String,
    onBack: () -> Unit,
    onEditCustomer: (String) -> Unit,
    onAddJob: (String) -> Unit,
    onOpenJob: (String) -> Unit,
    onCall: ((String) -> Unit)?,
    onText: ((String) -> Unit)?,
    onDeleteRequest: (() -> Unit)?,
    onEmail: ((String) -> Unit)?,
    onDirections: ((String, String) -> Unit)?,
    onCopyPhone: ((String, String) -> Unit)?,
    onSchedule: ((String) -> Unit)?,
    onScheduleDone: ((String) -> Unit)?,
    initialPage: PageKind?,
) {
    // State
    val context = LocalContext.current
    // remember keeps the database and its DAOs for the life of this composition, so recomposition
    // does not fetch them again.
    val db = remember { AppDatabase.get(context) }
    val customerDao = remember { db.customerDao() }
    val jobDao = remember { db.jobDao() }
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val permissionState = rememberPermissionState(customerId)
    // Finance and document pages are shown to the account's admin.
    val isAdmin = permissionState.isAdmin
    // Despite its name, this holds the scheduled-event DAO. Events are looked up by customerName,
    // not customerId, and the list is empty until the flow first emits.
    val syncViewModel = remember { db.scheduledEventDao() }
    val events = syncViewModel
        .getEventsForCustomer(customerName)
        .collectAsState(initial = emptyList())
    // Created once and shared by the planner and the archiver. Because syncEngine never changes
    // after the first composition, the planner keyed on it is also built only once.
    val syncEngine = remember { SyncEngine(db) {} }
    val cascadePlanner = remember(syncEngine) { CascadeDeletePlanner(db, syncEngine) }
    val archiver = remember { CustomerArchiver(db, syncEngine) {} }

    // Starts as null and is filled in by the effect below, so every reader must handle null until
    // the first load finishes.
    val customer = remember { mutableStateOf<CustomerEntity?>(null) }
    // Reloads the customer only when customerId or customerName changes; otherwise the loaded
    // value is kept across recompositions.
    LaunchedEffect(customerId, customerName) {
        customer.value = customerDao.getById(customerId, customerName)
    }
    // The customer's active jobs, observed as state so the list follows each emission of the
    // query.
    val jobs = jobDao.listByCustomerActive(customerId, customerName).collectAsState(initial = emptyList())

    // These flags live only in memory and reset if the screen leaves composition. By contrast,
    // selectedPage and expanded below survive configuration changes.
    val pendingJob = remember { mutableStateOf<JobEntity?>(null) }
    val archiveDialogVisible = remember { mutableStateOf(false) }
    val archiveInfoVisible = remember { mutableStateOf(false) }
    // The archive-info preference is scoped to this customer, so hiding the info for one customer
    // leaves the others unaffected.
    val infoHiddenKey = remember(customerId) { scopedBooleanKey("archive_customer_info_hidden", customerId) }

    val editorState = LocalEditorState.current
    // Rebuilds the actions registered with the editor state when admin status, the loaded customer
    // id or its archive time changes. For example, archiving sets archivedAt and so re-registers
    // the actions.
    DisposableEffect(isAdmin, customer.value?.id, customer.value?.archivedAt) {
        registerCustomerActions(
            isAdmin = isAdmin,
            editorState = editorState,
            customer = customer,
            onEditCustomer = onEditCustomer,
            customerName = customerName,
            coroutineScope = coroutineScope,
            customerDao = customerDao,
            customerId = customerId,
            archiver = archiver,
            context = context,
            infoHiddenKey = infoHiddenKey,
            archiveInfoVisible = archiveInfoVisible,
            archiveDialogVisible = archiveDialogVisible,
        )
    }

    // Saved across recreation. It may hold null or a page the user cannot see; activePage below
    // corrects both cases.
    val selectedPage = rememberSaveable { mutableStateOf(initialPage) }
    val expanded = rememberSaveable { mutableStateOf(false) }

    // Actions the in-app guide can trigger on this screen
    GuideAction("guide.customer.expandCard") { expanded.value = true }
    GuideAction("guide.customer.collapseCard") { expanded.value = false }
    GuideAction("guide.customer.tab.jobs") { selectedPage.value = PageKind.Jobs }
    GuideAction("guide.customer.tab.schedule") { selectedPage.value = PageKind.Schedule }
    GuideAction("guide.customer.tab.finances") { selectedPage.value = PageKind.Finances }
    GuideAction("guide.customer.tab.documents") { selectedPage.value = PageKind.Documents }

    // Rebuilt only when isAdmin changes. A non-admin gets [Jobs, Schedule]; an admin gets [Jobs,
    // Schedule, Finances, Documents] in that order.
    val pageTabs = remember(isAdmin) {
        buildList {
            add(PageKind.Jobs)
            add(PageKind.Schedule)
            if (isAdmin) {
                add(PageKind.Finances)
                add(PageKind.Documents)
            }
        }
    }
    // Falls back to Jobs when no page was chosen or the chosen page is not offered. For example, a
    // saved Finances selection for a non-admin shows Jobs.
    val activePage = selectedPage.value?.takeIf { it in pageTabs } ?: PageKind.Jobs

    // With zero content insets the scaffold reserves no system-bar space itself. The padding
    // handed to the content covers only what the scaffold's own slots need.
    Scaffold(
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
        floatingActionButton = {
            CustomerDetailFab(
                activePage = activePage,
                isAdmin = isAdmin,
                onAddJob = onAddJob,
                customerName = customerName,
                onDeleteRequest = onDeleteRequest,
            )
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding ->
        CustomerDetailContent(
            contentInsets = padding,
            customerId = customerId,
            customerName = customerName,
            cascadePlanner = cascadePlanner,
            onBack = onBack,
            coroutineScope = coroutineScope,
            context = context,
            infoHiddenKey = infoHiddenKey,
            customer = customer,
            expanded = expanded,
            permissionState = permissionState,
            pageTabs = pageTabs,
            activePage = activePage,
            selectedPage = selectedPage,
            jobs = jobs,
            isAdmin = isAdmin,
            onOpenJob = onOpenJob,
            onCall = onCall,
            onText = onText,
            onEmail = onEmail,
            onDirections = onDirections,
            onCopyPhone = onCopyPhone,
            onSchedule = onSchedule,
            onScheduleDone = onScheduleDone,
            pendingJob = pendingJob,
            events = events,
            archiveDialogVisible = archiveDialogVisible,
            snackbarHostState = snackbarHostState,
            archiveInfoVisible = archiveInfoVisible,
        )
    }
}

/**
 * Tapping anywhere on the card calls onClick.
 */
@Composable
fun ScheduledEventRow(
    event: ScheduledEventEntity,
    onClick: () -> Unit,
) {
    // An event without its own color uses the default color of its type.
    val eventColor = Color(
        event.color ?: ScheduleEventType.fromString(event.eventType).defaultColor
    )
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
    ) {
        ScheduleEventCard(
            event = event,
            typeColor = eventColor,
        )
    }
}

/**
 * Lays out every event at once in a scrolling column rather than a lazy list. The add button
 * appears above the events only when showAddButton is true.
 */
@Composable
fun ScheduleEventList(
    events: List<ScheduledEventEntity>,
    showAddButton: Boolean,
    onAddClick: () -> Unit,
    onEventClick: (ScheduledEventEntity) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (showAddButton) {
            Button(
                onClick = onAddClick,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text("Add event")
            }
        }
        // An empty list shows a message instead of rows; the add button, if shown, stays above it.
        if (events.isEmpty()) {
            Text(
                text = "No scheduled events.",
                style = MaterialTheme.typography.bodySmall,
            )
        } else {
            events.forEach { event ->
                ScheduledEventRow(
                    event = event,
                    onClick = { onEventClick(event) },
                )
            }
        }
    }
}

@Composable
fun PageIndicator(
    pages: List<PageKind>,
    activePage: PageKind,
    onClick: (PageKind) -> Unit,
) {
    // indexOf returns -1 for a page missing from the list, so the index is clamped into range.
    // With pages [Jobs, Schedule] and activePage Finances, the first tab is marked. An empty list
    // gives the range 0..0, so the index is 0.
    val selectedIndex = pages.indexOf(activePage).coerceIn(0, pages.lastIndex.coerceAtLeast(0))
    ScrollableTabRow(
        selectedTabIndex = selectedIndex,
        containerColor = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.primary,
        edgePadding = 12.dp,
    ) {
        // Each tab is labelled with the enum constant's name exactly as written.
        pages.forEach { page ->
            Tab(
                selected = page == activePage,
                onClick = { onClick(page) },
                text = {
                    Text(page.name)
                },
            )
        }
    }
}

/**
 * Tapping the whole card calls onEdit, the same as the content's edit action. onOpenPage is
 * reachable only through JobRowContent.
 */
@Composable
fun JobRow(
    job: JobEntity,
    showActions: Boolean,
    onEdit: () -> Unit,
    onOpenPage: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onEdit() },
    ) {
        JobRowContent(
            job = job,
            onEdit = onEdit,
            showActions = showActions,
            onOpenPage = onOpenPage,
        )
    }
}
