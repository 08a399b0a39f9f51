package app.jobs.ui


import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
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
    val jobState: MutableState<Any?>,
    val onJobApprove: (Any?) -> Any?,
    val jobTitle: String,
    val onStatusChange: (Any?) -> Any?,
    val clientState: MutableState<Any?>,
    val jobRepository: JobRepository,
    val scope: CoroutineScope,
    val customerName: String,
    val approvedState: MutableState<Any?>,
    val workCompleteEnabled: State<*>,
    val database: AppDatabase,
    val completeState: MutableState<Any?>,
    val addressState: MutableState<Any?>,
    val phoneState: MutableState<Any?>,
    val context: Context,
    val scheduleState: MutableState<Any?>,
    val tasksState: MutableState<Any?>,
    val materialsState: MutableState<Any?>,
    val onCallClick: () -> Any?,
    val onMessageClick: () -> Any?,
    val onDirectionsClick: () -> Any?,
    val onStartClick: () -> Any?,
    val onCompleteClick: () -> Any?,
    val onRescheduleClick: () -> Any?,
    val timeClockState: State<*>,
    val timeClockRepo: TimeClockRepo,
    unusedState: MutableState<Any?>,
    unusedOtherState: MutableState<Any?>,
    unusedReadState: State<*>,
    unusedAction: () -> Any?,
    val onAddTaskClick: () -> Any?,
    val tasksList: MutableState<Any?>,
    val columnState: B.F_2,
    val tasksFilterState: MutableState<Any?>,
    val materialsFilterState: MutableState<Any?>,
    val onTaskEdit: (Any?) -> Any?,
    val onTaskSelected: () -> Any?,
    val onMaterialSelected: (Any?) -> Any?,
    val onEstimateSelected: (Any?) -> Any?,
    val onEstimateCreate: () -> Any?,
    val onEstimateSend: () -> Any?,
    val estimatesState: MutableState<Any?>,
    val scheduledEvents: State<*>,
    val eventsState: MutableState<Any?>,
    val eventsFilter: MutableState<Any?>,
    val ratesState: MutableState<Any?>,
) : (Any?) -> Any? {
    // Items appear in the order they are added below, and every key must be unique within the
    // list.
    override fun invoke(value: Any?): Any? {
        val listScope = value as LazyListScope
        // The header is always the first item, whatever the permissions or read-only state.
        val header = ScheduleContentLambda(permissions, headerScrollState, listScrollState, jobState, onJobApprove, jobTitle, onStatusChange, clientState, jobRepository, scope, customerName, approvedState, 1)
        LazyListScope.a(listScope, "header", composableLambdaInstance(1854544137, true, header), 2)
        // In read-only mode the approve-and-lock card is never offered.
        if (!isReadOnly) {
            val approveAndLock = JobCardContent(approvedState, 20)
            LazyListScope.a(listScope, "jobApproveAndLock", composableLambdaInstance(497918564, true, approveAndLock), 2)
        }
        // Needs both the exact status text and the enabled flag. With no loaded job the status is
        // null and the card is skipped.
        if ((jobState.value as JobEntity?)?.status == "Bid Accepted" && workCompleteEnabled.value as Boolean) {
            val workComplete = GuideSectionContent(
                scope,
                jobRepository,
                customerName,
                jobTitle,
                15
            )
            LazyListScope.a(listScope, "jobWorkComplete", composableLambdaInstance(2046781147, true, workComplete), 2)
        }
        // The close-job card shows only while the status is exactly "Work Complete". A null job
        // skips it.
        if ((jobState.value as JobEntity?)?.status == "Work Complete") {
            val closeJob = ScreenContent2(jobRepository, completeState, addressState, customerName, jobTitle, scope, database)
            LazyListScope.a(listScope, "jobCloseJob", composableLambdaInstance(1590948572, true, closeJob), 2)
        }
        // The first button row depends only on this permission check, not on full access.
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
            LazyListScope.a(listScope, "jobDetailButtonsRow1", composableLambdaInstance(1135115997, true, buttonsRow1), 2)
        }
        // The second row and the shopping list button appear for everyone. Read-only is passed to
        // the row's content instead of hiding it.
        val buttonsRow2 = DetailCardContent(isReadOnly, onCallClick, permissions, onMessageClick, 5)
        LazyListScope.a(listScope, "jobDetailButtonsRow2", composableLambdaInstance(93898816, true, buttonsRow2), 2)
        val shoppingList = ContractorSectionLambda(
            2,
            onDirectionsClick
        )
        LazyListScope.a(listScope, "shoppingListButton", composableLambdaInstance(-361933759, true, shoppingList), 2)
        if (fullAccess) {
            val buttonsRow3 = JobDetailLambda(
                onStartClick,
                onCompleteClick,
                isReadOnly
            )
            LazyListScope.a(listScope, "jobDetailButtonsRow3", composableLambdaInstance(679283422, true, buttonsRow3), 2)
        }
        // Kept apart from the previous block but under the same condition, so the schedule button
        // always follows the third row.
        if (fullAccess) {
            val scheduleButton = ContractorSectionLambda(
                1,
                onRescheduleClick
            )
            LazyListScope.a(listScope, "scheduleButton", composableLambdaInstance(223450847, true, scheduleButton), 2)
        }
        // The time clock needs both a job id and the permission. Without an id the button is left
        // out even when the permission is granted.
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
            LazyListScope.a(listScope, "timeClockButton", composableLambdaInstance(-232381728, true, timeClock), 2)
        }
        // The tasks and materials cards need an editable screen and full access. The cost summary
        // is added straight after the materials card.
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
            LazyListScope.a(listScope, "tasksCard", composableLambdaInstance(-1599879453, true, tasksCard), 2)
            val materialsCard = DetailCardRenderer(
                customerName,
                jobTitle,
                isReadOnly,
                onTaskSelected,
                onMaterialSelected
            )
            LazyListScope.a(listScope, "materialsCard", composableLambdaInstance(-498443366, true, materialsCard), 2)
            if (fullAccess) {
                val costSummary = JobDetailLambda(
                    customerName,
                    isReadOnly,
                    jobTitle,
                    3
                )
                LazyListScope.a(listScope, "costSummary", composableLambdaInstance(-1705697346, true, costSummary), 2)
            }
        }
        if (fullAccess) {
            val estimateButton = GuideSectionContent(
                onEstimateSelected,
                onEstimateCreate,
                onEstimateSend,
                estimatesState,
                13
            )
            LazyListScope.a(listScope, "estimateButton", composableLambdaInstance(2122664519, true, estimateButton), 2)
        }
        // An empty scheduled list adds neither the header nor any rows.
        if (!(scheduledEvents.value as List<*>).isEmpty()) {
            LazyListScope.a(listScope, "scheduledEventsHeader", JobDetailComposables.scheduledEventsHeader, 2)
            // At most five scheduled events are listed.
            val list = o6.o_2.l0(scheduledEvents.value as List<*>, 5)
            val keySelector = InvoiceSwitchFunction(16)
            // Size, keys and content all use the capped list, so eight events give five rows,
            // indexed 0 to 4.
            val size = list.size
            val key = ItemKeyFunction(13, keySelector, list)
            val contentType = ItemContentTypeFunction(6, list)
            val content = composableLambdaInstance(802480018, true, IndexedListContent(5, list))
            (listScope as LazyListScope).r(size, key, contentType, content)
        }
        // With no events a single "empty" placeholder takes the place of the list.
        if ((eventsState.value as List<*>).isEmpty()) {
            LazyListScope.a(listScope, "empty", JobDetailComposables.emptyContent, 2)
        } else {
            // Here every event is listed, with no cap.
            val list2 = eventsState.value as List<*>
            val keySelector = InvoiceSwitchFunction(17)
            val size = list2.size
            val key = ItemKeyFunction(14, keySelector, list2)
            val contentType = ItemContentTypeFunction(7, list2)
            val content = composableLambdaInstance(802480018, true, EventListItemContent(
                    list2,
                    permissions,
                    eventsFilter,
                    ratesState,
                    4
                ))
            (listScope as LazyListScope).r(size, key, contentType, content)
        }
        // The footer has no key and is always the last item.
        LazyListScope.a(listScope, null, JobDetailComposables.footer, 3)
        return Unit
    }
}
