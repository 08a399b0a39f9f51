/*
 * Lays out the body of the customer detail screen. From top to bottom it shows an optional
 * customer card, a tab indicator and the content of the selected tab. Up to three dialogs can be
 * drawn over that content. All screen state is hoisted: the function reads and writes MutableState
 * holders owned by the caller, so a dialog opens when the caller or a row callback sets its
 * holder, and it closes when this code resets that holder. The tab indicator writes the chosen tab
 * to selectedTabState, while the rendered content follows the separate selectedTab value. Both
 * delete confirmations go through CascadeDeleteDialog with the shared deletePlanner, and suspend
 * work runs in the caller's scope.
 */
package app.ui.customer

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.cleanup.showDeleteDialog as CascadeDeleteDialog
import app.account.cleanup.CascadeDeletePlanner
import guide.guideAnchor
import app.input.PreferenceKey
import app.kiosk.session.PermissionState
import app.ui.dialogs.GuideHintDialog
import app.ui.tabs.CustomerDocumentsTab
import app.ui.tabs.CustomerNotesTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.customer.CustomerEntity
import room.jobs.JobEntity
import room.schedule.ScheduledEventEntity

// Scaffold body of the customer detail screen; [inner] is the Scaffold's content padding.
@Composable
internal fun CustomerDetailContent(
    inner: PaddingValues,
    accountId: String,
    customerId: String,
    deletePlanner: CascadeDeletePlanner,
    onBack: () -> Unit,
    scope: CoroutineScope,
    context: Context,
    preferenceKey: PreferenceKey,
    customerState: MutableState<CustomerEntity?>,
    isExpanded: MutableState<Boolean>,
    permissions: PermissionState,
    tabs: List<CustomerTab>,
    selectedTab: CustomerTab,
    selectedTabState: MutableState<CustomerTab>,
    customerJobs: State<List<JobEntity>>,
    showJobActions: Boolean,
    onJobClick: (String) -> Unit,
    onAddEvent: (String) -> Unit,
    onEventClick: (ScheduledEventEntity) -> Unit,
    onOpenDocument: (String) -> Unit,
    onEditDocument: (String, String) -> Unit,
    onDeleteDocument: (String, String) -> Unit,
    onAddDocument: (String) -> Unit,
    onOpenNote: (String) -> Unit,
    jobToDelete: MutableState<JobEntity?>,
    scheduledEvents: State<List<ScheduledEventEntity>>,
    showDeleteCustomer: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    showHintDialog: MutableState<Boolean>,
) {
    // The Scaffold padding is applied here and then marked consumed, so inset-aware descendants do
    // not add it a second time. Horizontal safe-drawing insets are padded here, and the vertical
    // ones are left to the Scaffold padding.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(inner)
            .consumeWindowInsets(inner)
            .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal))
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // While customerState is null the card is skipped and the tab indicator moves to the
            // top.
            val customer = customerState.value
            if (customer != null) {
                Box(
                    modifier = Modifier
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                        .guideAnchor("guide.customer.card")
                ) {
                    // The toggle lambda flips isExpanded in place. Both permission flags are
                    // evaluated again on each recomposition, and every action lambda captures the
                    // non-null customer read above.
                    CustomerCard(
                        customer,
                        isExpanded.value,
                        { isExpanded.value = !isExpanded.value },
                        permissions.hasPermission { it.customerContact },
                        permissions.hasPermission { it.customerAddress },
                        { callCustomer(context, customer) },
                        { textCustomer(context, customer) },
                        { navigateToCustomer(context, customer) },
                        { emailCustomer(context, customer) },
                        { shareCustomer(context, customer) },
                    )
                }
            }

            // Both anchor ids are attached to the same Box, so either key targets the tab
            // indicator.
            Box(
                modifier = Modifier
                    .guideAnchor("qs.customer.tabs")
                    .guideAnchor("guide.customer.tabs")
            ) {
                // The selection is written to selectedTabState, but the content below reads the
                // selectedTab parameter, so a new tab appears only once the caller recomposes with
                // the updated value.
                PageIndicator(
                    tabs,
                    selectedTab,
                    { selectedTabState.value = it },
                )
            }

            // weight(1f) gives the tab content all the height left below the card and the
            // indicator.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                // This branches on the enum ordinal, so CustomerTab's declaration order must stay
                // jobs, schedule, documents, finances. Reordering the enum swaps the content. A fifth
                // entry hits the throwing else branch.
                when (selectedTab.ordinal) {
                    // Deleting from a row only stores the job in jobToDelete, which opens the
                    // confirmation dialog further down. Nothing is removed from the list here.
                    0 -> LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(12.dp, 8.dp, 12.dp, 8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        items(customerJobs.value) { job ->
                            JobRow(
                                job,
                                showJobActions,
                                { onJobClick(job.id) },
                                { jobToDelete.value = job },
                            )
                        }
                    }

                    // Adding and editing are allowed for admins or for holders of the
                    // scheduleAddEdit permission. The add callback is bound to this customer's id.
                    1 -> ScheduleEventList(
                        scheduledEvents.value,
                        permissions.isAdmin || permissions.hasPermission { it.scheduleAddEdit },
                        { onAddEvent(customerId) },
                        onEventClick,
                    )

                    2 -> CustomerDocumentsTab(
                        accountId,
                        customerId,
                        onOpenDocument,
                        onEditDocument,
                        onDeleteDocument,
                        onAddDocument,
                    )

                    // Index 3 renders the notes tab, scoped to the same account and customer ids.
                    3 -> CustomerNotesTab(accountId, customerId, onOpenNote)

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

        // The dialog is declared after the Column inside the same Box, so it draws over the tab
        // content. A customer that has not loaded yet is shown as "this customer".
        if (showDeleteCustomer.value) {
            val name = customerState.value?.name ?: "this customer"
            CascadeDeleteDialog(
                accountId,
                "customers",
                customerId,
                name,
                deletePlanner,
                {
                    // The flag is cleared before navigating back, so the dialog is not composed
                    // again if the screen stays on the back stack.
                    showDeleteCustomer.value = false
                    onBack()
                },
                { showDeleteCustomer.value = false },
            )
        }

        // The dialog stays visible while jobToDelete is non-null. A blank name falls back to a
        // placeholder: for example, a jobName of "   " is shown as "this job".
        jobToDelete.value?.let { job ->
            CascadeDeleteDialog(
                accountId,
                "jobs",
                job.id,
                if (job.jobName.isBlank()) "this job" else job.jobName,
                deletePlanner,
                {
                    jobToDelete.value = null
                    // Clearing jobToDelete closes the dialog right away. The snackbar is launched
                    // in the caller's scope because showSnackbar suspends until it is dismissed.
                    scope.launch { snackbarHostState.showSnackbar("Job deleted") }
                },
                { jobToDelete.value = null },
            )
        }

        if (showHintDialog.value) {
            // The dialog is hidden at once, and the "don't show again" choice is then saved
            // through preferenceKey in a coroutine.
            GuideHintDialog { dontShowAgain ->
                showHintDialog.value = false
                scope.launch { preferenceKey.save(context, dontShowAgain) }
            }
        }
    }
}
