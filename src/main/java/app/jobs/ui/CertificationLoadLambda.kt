/*
 * Builds the job detail list each time it is invoked, by appending items to the list scope it
 * receives in a fixed top-to-bottom order. Each item is gated by some mix of isReadOnly, the
 * permission checks, fullAccess and the current job status, and the state values are read at that
 * moment. The list ends with the scheduled-event preview, the event list (or an empty placeholder)
 * and a footer.
 */
package app.jobs.ui

import android.content.Context
import app.billing.JobRepository
import app.clock.TimeClockLambda
import app.events.EventListItemContent
import app.invoice.ui.InvoiceSwitchFunction
import app.navigation.ScreenContent2
import app.certification.ui.ContractorSectionLambda
import app.jobs.cards.JobCardContent
import app.actions2.JobDetailLambda
import app.kiosk.session.PermissionState
import app.listkeys.ItemKeyFunction
import app.listtypes.ItemContentTypeFunction
import app.repository.TimeClockRepo
import app.timeclock.ui.DetailCardContent
import app.timeclock.ui.DetailCardRenderer
import app.timeclock.ui.IndexedListContent
import app.timeclock.ui.ListItemRenderer2
import app.callbacks.GuideSectionContent
import kotlinx.coroutines.CoroutineScope
import room.AppDatabase
import room.jobs.JobEntity

/** Fills the job detail LazyColumn: header, action rows, cards, scheduled events and the event list. */
class CertificationLoadLambda(
    val isReadOnly: Boolean,
    val permissions: PermissionState,
    val jobId: String?,
    val headerScrollState: kotlin.jvm.internal.H_2,
    val listScrollState: kotlin.jvm.internal.H_2,
    val jobState: b0.Y_2,
    val onJobApprove: (Any?) -> Any?,
    val jobTitle: String,
    val onStatusChange: (Any?) -> Any?,
    val clientState: b0.Y_2,
    val jobRepository: JobRepository,
    val scope: CoroutineScope,
    val customerName: String,
    val approvedState: b0.Y_2,
    val workCompleteEnabled: b0.S0,
    val database: AppDatabase,
    val completeState: b0.Y_2,
    val addressState: b0.Y_2,
    val phoneState: b0.Y_2,
    val context: Context,
    val scheduleState: b0.Y_2,
    val tasksState: b0.Y_2,
    val materialsState: b0.Y_2,
    val onCallClick: () -> Any?,
    val onMessageClick: () -> Any?,
    val onDirectionsClick: () -> Any?,
    val onStartClick: () -> Any?,
    val onCompleteClick: () -> Any?,
    val onRescheduleClick: () -> Any?,
    val timeClockState: b0.S0,
    val timeClockRepo: TimeClockRepo,
    unusedState: b0.Y_2,
    unusedOtherState: b0.Y_2,
    unusedReadState: b0.S0,
    unusedAction: () -> Any?,
    val onAddTaskClick: () -> Any?,
    val tasksList: b0.Y_2,
    val columnState: B.F_2,
    val tasksFilterState: b0.Y_2,
    val materialsFilterState: b0.Y_2,
    val onTaskEdit: (Any?) -> Any?,
    val onTaskSelected: () -> Any?,
    val onMaterialSelected: (Any?) -> Any?,
    val onEstimateSelected: (Any?) -> Any?,
    val onEstimateCreate: () -> Any?,
    val onEstimateSend: () -> Any?,
    val estimatesState: b0.Y_2,
    val scheduledEvents: b0.S0,
    val eventsState: b0.Y_2,
    val eventsFilter: b0.Y_2,
    val ratesState: b0.Y_2,
) : (Any?) -> Any? {
    // The order of the calls below is the on-screen order. Every item except the footer gets its
    // own string key, so a new item needs a key not already used here.
    override fun invoke(value: Any?): Any? {
        // The cast throws ClassCastException if the argument is anything other than B.v_2.
        val listScope = value as B.v_2
        val header = ScheduleContentLambda(permissions, headerScrollState, listScrollState, jobState, onJobApprove, jobTitle, onStatusChange, clientState, jobRepository, scope, customerName, approvedState, 1)
        B.v_2.a(listScope, "header", j0.d_2(header, true, 1854544137), 2)
        // The approve-and-lock card appears only when the screen is editable.
        if (!isReadOnly) {
            val approveAndLock = JobCardContent(approvedState, 20)
            B.v_2.a(listScope, "jobApproveAndLock", j0.d_2(approveAndLock, true, 497918564), 2)
        }
        // A null job makes the safe-call comparison false, and && then skips the cast of
        // workCompleteEnabled. The status match is exact and case-sensitive, and the flag must
        // also be true.
        if ((jobState.value as JobEntity?)?.status == "Bid Accepted" && workCompleteEnabled.value as Boolean) {
            val workComplete = GuideSectionContent(
                scope,
                jobRepository,
                customerName,
                jobTitle,
                15
            )
            B.v_2.a(listScope, "jobWorkComplete", j0.d_2(workComplete, true, 2046781147), 2)
        }
        // A status cannot equal both "Bid Accepted" and "Work Complete", so at most one of the
        // work-complete and close-job items appears.
        if ((jobState.value as JobEntity?)?.status == "Work Complete") {
            val closeJob = ScreenContent2(jobRepository, completeState, addressState, customerName, jobTitle, scope, database)
            B.v_2.a(listScope, "jobCloseJob", j0.d_2(closeJob, true, 1590948572), 2)
        }
        // The first button row depends only on this permission check and not on fullAccess. For
        // example, a user who passes the check but lacks full access sees row 1 and row 2 but not
        // row 3.
        val canUseFirstRow = permissions.hasPermission(InvoiceSwitchFunction(14))
        // Users with full access also get the start/complete row, scheduling, cards and estimates.
        val fullAccess = permissions.fullAccess
        if (canUseFirstRow) {
            val buttonsRow1 = ScreenContent2(
                phoneState,
                scope,
                context,
                customerName,
                scheduleState,
                tasksState,
                materialsState
            )
            B.v_2.a(listScope, "jobDetailButtonsRow1", j0.d_2(buttonsRow1, true, 1135115997), 2)
        }
        // Row 2 and the shopping-list button are always added. Row 2 receives isReadOnly and
        // permissions, so any further gating happens inside it.
        val buttonsRow2 = DetailCardContent(isReadOnly, onCallClick, permissions, onMessageClick, 5)
        B.v_2.a(listScope, "jobDetailButtonsRow2", j0.d_2(buttonsRow2, true, 93898816), 2)
        // ContractorSectionLambda is built with variant 2 here and variant 1 for the schedule
        // button. The number chooses which of the two items it draws.
        val shoppingList = ContractorSectionLambda(
            2,
            onDirectionsClick
        )
        B.v_2.a(listScope, "shoppingListButton", j0.d_2(shoppingList, true, -361933759), 2)
        // Row 3 and the schedule button have separate fullAccess checks, and row 3 is always
        // placed first.
        if (fullAccess) {
            val buttonsRow3 = JobDetailLambda(
                onStartClick,
                onCompleteClick,
                isReadOnly
            )
            B.v_2.a(listScope, "jobDetailButtonsRow3", j0.d_2(buttonsRow3, true, 679283422), 2)
        }
        if (fullAccess) {
            val scheduleButton = ContractorSectionLambda(
                1,
                onRescheduleClick
            )
            B.v_2.a(listScope, "scheduleButton", j0.d_2(scheduleButton, true, 223450847), 2)
        }
        // The local copy lets the null check narrow it to String for TimeClockLambda. The time
        // clock needs both a job id and a second permission check.
        val jobId = this.jobId
        if (jobId != null && permissions.hasPermission(InvoiceSwitchFunction(15))) {
            val timeClock = TimeClockLambda(
                jobTitle,
                customerName,
                timeClockState,
                scope,
                timeClockRepo,
                jobId,
                jobState,
                permissions
            )
            B.v_2.a(listScope, "timeClockButton", j0.d_2(timeClock, true, -232381728), 2)
        }
        // The task card, materials card and cost summary appear only when the screen is editable
        // and the user has full access.
        if (!isReadOnly && fullAccess) {
            val tasksCard = ListItemRenderer2(
                customerName,
                jobTitle,
                isReadOnly,
                onAddTaskClick,
                tasksList,
                columnState,
                tasksFilterState,
                materialsFilterState,
                onTaskEdit
            )
            B.v_2.a(listScope, "tasksCard", j0.d_2(tasksCard, true, -1599879453), 2)
            val materialsCard = DetailCardRenderer(
                customerName,
                jobTitle,
                isReadOnly,
                onTaskSelected,
                onMaterialSelected
            )
            B.v_2.a(listScope, "materialsCard", j0.d_2(materialsCard, true, -498443366), 2)
            // This check is already true inside the outer block, so the cost summary appears
            // exactly when the two cards do.
            if (fullAccess) {
                val costSummary = JobDetailLambda(
                    customerName,
                    isReadOnly,
                    jobTitle,
                    3
                )
                B.v_2.a(listScope, "costSummary", j0.d_2(costSummary, true, -1705697346), 2)
            }
        }
        // Estimates depend only on fullAccess, so they also show in read-only mode.
        if (fullAccess) {
            val estimateButton = GuideSectionContent(
                onEstimateSelected,
                onEstimateCreate,
                onEstimateSend,
                estimatesState,
                13
            )
            B.v_2.a(listScope, "estimateButton", j0.d_2(estimateButton, true, 2122664519), 2)
        }
        // The header and preview are skipped when the list is empty. The cast throws if the state
        // does not hold a List.
        if (!(scheduledEvents.value as List<*>).isEmpty()) {
            B.v_2.a(listScope, "scheduledEventsHeader", JobDetailComposables.scheduledEventsHeader, 2)
            // At most five scheduled events are listed.
            val list = o6.o_2.l0(scheduledEvents.value as List<*>, 5)
            // The count, key function, content-type function and content are all built from the
            // same truncated list, so they agree. For example, eight scheduled events give size 5
            // and keys for indices 0 to 4 only.
            val keySelector = InvoiceSwitchFunction(16)
            val size = list.size
            val key = ItemKeyFunction(13, keySelector, list)
            val contentType = ItemContentTypeFunction(6, list)
            val content = j0.d_2(IndexedListContent(5, list), true, 802480018)
            (listScope as B.j_2).r(size, key, contentType, content)
        }
        // Unlike the scheduled preview, the event list is not truncated, and an empty list is
        // replaced by a single placeholder item.
        if ((eventsState.value as List<*>).isEmpty()) {
            B.v_2.a(listScope, "empty", JobDetailComposables.emptyContent, 2)
        } else {
            // The content shares its list, permissions, filter and rates with the key and
            // content-type functions, so indices 0 to size-1 line up across all three.
            val list2 = eventsState.value as List<*>
            val keySelector = InvoiceSwitchFunction(17)
            val size = list2.size
            val key = ItemKeyFunction(14, keySelector, list2)
            val contentType = ItemContentTypeFunction(7, list2)
            val content = j0.d_2(
                EventListItemContent(
                    list2,
                    permissions,
                    eventsFilter,
                    ratesState,
                    4
                ),
                true,
                802480018
            )
            (listScope as B.j_2).r(size, key, contentType, content)
        }
        // The footer is added last and has no key.
        B.v_2.a(listScope, null, JobDetailComposables.footer, 3)
        // The list is changed only through the calls above; the return value carries nothing.
        return Unit
    }
}
