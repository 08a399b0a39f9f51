package app.ui.customer

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.cleanup.CascadeDeletePlanner
import app.archive.CustomerArchiver
import app.input.PreferenceKey
import app.kiosk.session.PermissionState
import app.navigation.ScreenState
import kotlinx.coroutines.CoroutineScope
import navigator.Navigator
import room.customer.CustomerDao
import room.customer.CustomerEntity
import room.jobs.JobEntity
import room.schedule.ScheduledEventEntity

/**
 * The customer detail screen's tabs. [route] is the `tab` argument of `customer/{customerId}?tab={tab}`
 * (the guided tour opens `?tab=finances`). CustomerDetailContent draws a tab by its ordinal: jobs,
 * schedule, documents, finances.
 */
enum class CustomerTab(val route: String) {
    Jobs("jobs"),
    Schedule("schedule"),
    Documents("documents"),
    Finances("finances"),
}

/** The detail screen's name for its tabs. */
typealias PageKind = CustomerTab

/** Calls the customer's phone (the dialer's intent). */
fun callCustomer(context: Context, customer: CustomerEntity) = CustomerContactAction(context, customer, 0).invoke()

/** Opens the messaging app on the customer's number. */
fun textCustomer(context: Context, customer: CustomerEntity) = CustomerContactAction(context, customer, 1).invoke()

/** Copies the customer's phone number. */
fun shareCustomer(context: Context, customer: CustomerEntity) = CustomerContactAction(context, customer, 2).invoke()

/** Opens the mail app addressed to the customer. */
fun emailCustomer(context: Context, customer: CustomerEntity) = CustomerContactAction(context, customer, 3).invoke()

/** Opens the customer's address in a map app. */
fun navigateToCustomer(context: Context, customer: CustomerEntity) = CustomerContactAction(context, customer, 4).invoke()

/**
 * Publishes the customer's Edit, Archive/Unarchive and Delete actions to the screen's action menu
 * ([CustomerSaveEffect]); only the account's admin gets them. Archiving shows the archive hint
 * afterwards unless it was turned off for this account ([infoHiddenKey]); Delete opens the delete
 * dialog ([archiveDialogVisible]).
 */
fun DisposableEffectScope.registerCustomerActions(
    isAdmin: Boolean,
    editorState: ScreenState,
    customer: MutableState<CustomerEntity?>,
    onEditCustomer: (String) -> Unit,
    customerName: String,
    coroutineScope: CoroutineScope,
    customerDao: CustomerDao,
    customerId: String,
    archiver: CustomerArchiver,
    context: Context,
    infoHiddenKey: PreferenceKey,
    archiveInfoVisible: MutableState<Boolean>,
    archiveDialogVisible: MutableState<Boolean>,
): DisposableEffectResult {
    val hint = if (infoHiddenKey.get(context)) mutableStateOf(false) else archiveInfoVisible
    @Suppress("UNCHECKED_CAST")
    val effect = CustomerSaveEffect(
        isAdmin, editorState, customer as MutableState<Any?>, onEditCustomer, customerName, coroutineScope, customerDao,
        customerId, archiver, context, object : Navigator {}, hint as MutableState<Any?>, archiveDialogVisible as MutableState<Any?>,
    )
    return effect(this) as DisposableEffectResult
}

/** The button of the tab shown: a new job on the jobs tab, a new payment from the customer on the finances tab. */
@Composable
fun CustomerDetailFab(
    activePage: PageKind,
    isAdmin: Boolean,
    onAddJob: (String) -> Unit,
    customerName: String,
    onDeleteRequest: (() -> Unit)?,
) {
    when {
        activePage == PageKind.Jobs && isAdmin ->
            ExtendedFloatingActionButton(onClick = { onAddJob(customerName) }) { Text("Add job") }
        activePage == PageKind.Finances && isAdmin && onDeleteRequest != null ->
            ExtendedFloatingActionButton(onClick = onDeleteRequest) { Text("Record payment") }
    }
}

/** A job row's text: the name, its status and, when [showActions], its Open and Delete buttons. */
@Composable
fun JobRowContent(job: JobEntity, onEdit: () -> Unit, showActions: Boolean, onOpenPage: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(job.jobName, style = MaterialTheme.typography.titleMedium)
            Text(job.status ?: "Draft", style = MaterialTheme.typography.bodySmall)
        }
        if (showActions) {
            TextButton(onClick = onEdit) { Text("Open") }
            TextButton(onClick = onOpenPage) { Text("Delete") }
        }
    }
}

/**
 * [CustomerDetailScreen]'s Scaffold body, in the screen's names: hands on to the content's own, each
 * callback where the route holder's callback in that place leads (ComposableRouteBuilder 3): a new
 * event for the customer, an event's detail, a document's outbox detail, its Edit and Delete, the
 * customer's documents by job, and a job's finances.
 */
@Composable
internal fun CustomerDetailContent(
    contentInsets: PaddingValues,
    customerId: String,
    customerName: String,
    cascadePlanner: CascadeDeletePlanner,
    onBack: () -> Unit,
    coroutineScope: CoroutineScope,
    context: Context,
    infoHiddenKey: PreferenceKey,
    customer: MutableState<CustomerEntity?>,
    expanded: MutableState<Boolean>,
    permissionState: PermissionState,
    pageTabs: List<PageKind>,
    activePage: PageKind,
    selectedPage: MutableState<PageKind?>,
    jobs: State<List<JobEntity>>,
    isAdmin: Boolean,
    onOpenJob: (String) -> Unit,
    onCall: ((String) -> Unit)?,
    onText: ((String) -> Unit)?,
    onEmail: ((String) -> Unit)?,
    onDirections: ((String, String) -> Unit)?,
    onCopyPhone: ((String, String) -> Unit)?,
    onSchedule: ((String) -> Unit)?,
    onScheduleDone: ((String) -> Unit)?,
    pendingJob: MutableState<JobEntity?>,
    events: State<List<ScheduledEventEntity>>,
    archiveDialogVisible: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    archiveInfoVisible: MutableState<Boolean>,
) {
    @Suppress("UNCHECKED_CAST")
    val tabState = remember(selectedPage) {
        object : MutableState<CustomerTab> {
            override var value: CustomerTab
                get() = selectedPage.value ?: CustomerTab.Jobs
                set(v) { selectedPage.value = v }
            override fun component1() = value
            override fun component2(): (CustomerTab) -> Unit = { value = it }
        }
    }
    CustomerDetailContent(
        contentInsets, customerId, customerName, cascadePlanner, onBack, coroutineScope, context, infoHiddenKey,
        customer, expanded, permissionState, pageTabs, activePage, tabState, jobs, isAdmin, onOpenJob,
        { onCall?.invoke(it) }, { onText?.invoke(it.id) },
        { onScheduleDone?.invoke(it) }, { a, b -> onDirections?.invoke(a, b) }, { a, b -> onCopyPhone?.invoke(a, b) },
        { onEmail?.invoke(it) }, { onSchedule?.invoke(it) },
        pendingJob, events, archiveDialogVisible, snackbarHostState, archiveInfoVisible,
    )
}
