/*
 * Builds the lazy list for one scheduled event's detail screen. Each call to invoke adds its items
 * in a fixed order: header, location, customer, job, linked jobs, status, event rows or a
 * placeholder, edit action, notes and footer. The header, status and footer are always added. The
 * other sections depend on state values or event text read at the moment invoke runs.
 */
package app.schedule.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.actions.DetailSectionLambda
import app.actions.ScheduleContentLambda
import app.certification.ui.ContractorSectionLambda
import app.feedback.ui.FeedbackContentFactory
import app.lists.ItemTypeFactory
import app.timeclock.ui.RecordItemRenderer
import app.ui3.ScheduleEventListItem
import app.persistent.d_2
import room.customer.CustomerEntity
import room.jobs.JobEntity
import room.schedule.ScheduledEventEntity
import app.persistent.*

class EventDetailContent(
    private val event: ScheduledEventEntity,
    private val showEditAction: Boolean,
    private val dateMillis: Long,
    private val customerState: MutableState<CustomerEntity?>,
    private val customerContent: (Any?) -> Unit,
    private val jobState: MutableState<JobEntity?>,
    private val onJobClick: (Any?, Any?) -> Unit,
    private val jobLabel: String,
    private val linkedJobs: MutableState<List<Any?>>,
    private val jobLabels: Map<String, String?>,
    private val statusState: MutableState<Any?>,
    private val rowsState: MutableState<List<EventDisplay>>,
    private val customerNames: Map<String, String?>,
    private val jobNames: Map<String, String?>,
    private val rowContent: (Any?) -> Unit,
    private val onAction: () -> Unit,
    private val footerContent: (Any?) -> Unit,
    private val footerText: String,
    private val footerState: MutableState<Any?>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = d_2(ScheduleEventListItem(1, dateMillis, event), true, -590959815))
        val location = event.location
        // A location that is only whitespace counts as absent, so no empty section is shown.
        if (location != null && !location.isBlank()) {
            // The notes section further down uses the same section type, and the second argument
            // chooses between the two.
            scope.item(content = d_2(EventTextSection(event, 1), true, -368002114))
        }
        // The customer section is added only while customerState holds a customer. Setting it to
        // null drops the section the next time the list is built.
        customerState.value?.let { customer ->
            scope.item(content = d_2(DetailSectionLambda(21, customerContent, customer), true, 2093714185))
        }
        jobState.value?.let { job ->
            scope.item(content = d_2(RecordItemRenderer(onJobClick, jobLabel, job, 10), true, 1305439271))
        }
        if (!linkedJobs.value.isEmpty()) {
            scope.item(content = d_2(LinkedJobsSection(linkedJobs, jobLabels, 3), true, -1309895001))
        }
        scope.item(content = d_2(StatusSection(statusState, 2), true, -823880862))
        // An empty row list still adds exactly one item, a placeholder, so the list never ends up
        // with a gap between status and the following sections.
        if (rowsState.value.isEmpty()) {
            scope.item(content = EventDetailSingletons.emptyRows)
        } else {
            // The rows are read once, so the item count and the factories all work on the same
            // list. For example, with 3 rows, items creates 3 slots that are indexed into that
            // list.
            val rows = rowsState.value
            val rowKey = ScheduleLambdas(7)
            val size = rows.size
            scope.items(size, ItemTypeFactory(12, rowKey, rows), FeedbackContentFactory(23, rows), d_2(ScheduleContentLambda(rows, customerNames, jobNames, rowContent, 5), true, 802480018))
        }
        if (showEditAction) {
            scope.item(content = d_2(ContractorSectionLambda(4, onAction), true, -761354779))
        }
        val notes = event.notes
        if (notes != null && !notes.isBlank()) {
            scope.item(content = d_2(EventTextSection(event, 0), true, 1660398980))
        }
        // The footer is added last and unconditionally, so it always closes the list.
        scope.item(content = d_2(RecordItemRenderer(footerContent, footerText, footerState, 9), true, 1597872897))
    }
}
