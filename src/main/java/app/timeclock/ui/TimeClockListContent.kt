/*
 * Builds the time clock screen's lazy list as a function object that receives a LazyListScope.
 * Sections are added in a fixed order: active-entry banner, scheduled job rows, category header
 * and chips, a clock-in row with no job, the job search header with an optional field and results,
 * quick links, then recent closed entries. The optional sections depend on state values read at
 * the moment invoke runs. Scheduled rows and search rows use the same row composable with the same
 * clock, shift, break and settings inputs.
 */
package app.timeclock.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import app.repository.TimeClockRepo
import kotlinx.coroutines.CoroutineScope
import room.timeclock.TimeClockEntryEntity

/**
 * Implements a function type so an instance can be passed directly as lazy list content. Every
 * collaborator is fixed at construction, so only the state holders' values can change what a later
 * call builds.
 */
class TimeClockListContent(
    private val activeEntryState: b0.Y_2<TimeClockEntryEntity?>,
    private val locationId: String,
    private val onClockOut: () -> Unit,
    private val jobsState: b0.Y_2<List<Any>>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val navigator: TimeClockRepo,
    private val employeeName: String,
    private val formatter: v4.a_2,
    private val shiftState: b0.Y_2<Any?>,
    private val breakState: b0.Y_2<Any?>,
    private val settings: Y.s5_2,
    private val selectedCategory: b0.S0<String>,
    private val jobSearchEnabled: b0.Y_2<Boolean>,
    private val jobSearchQuery: b0.Y_2<String>,
    private val jobsList: b0.Y_2<List<Any>>,
    private val onQuickLinkA: () -> Unit,
    private val onQuickLinkB: () -> Unit,
    private val recentEntries: b0.S0<List<TimeClockEntryEntity>>,
    private val onRecentAction: (TimeClockEntryEntity) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The banner is added only while an active entry exists. Its key is constant, so the item
        // is matched across rebuilds.
        if (activeEntryState.value != null) {
            lazyColumn.item(key = "active_banner") {
                ActiveEntryBanner(locationId = locationId, onClockOut = onClockOut, activeEntryState = activeEntryState)
            }
        }
        // When the job list is empty, neither the schedule header nor any scheduled rows are
        // added.
        if (!jobsState.value.isEmpty()) {
            lazyColumn.item(key = "schedule_header") { ListHeaders.scheduleHeader(this) }
            // Takes one snapshot of the list, which feeds both the rows and their keys in this
            // call.
            val jobs: List<Any> = jobsState.value
            // Items arrive as Any and are cast to JobListItem, so any other element type throws
            // ClassCastException. Each row is keyed by its section, position and type.
            lazyColumn.itemsIndexed(
                items = jobs,
                key = { index: Int, jobItem: Any -> "scheduled_${index}_${(jobItem as JobListItem).type}" }
            ) { _: Int, jobItem: Any ->
                ScheduledEventRow(
                    jobItem as JobListItem,
                    scope,
                    context,
                    navigator,
                    locationId,
                    employeeName,
                    formatter,
                    activeEntryState,
                    shiftState,
                    breakState,
                    settings
                )
            }
        }

        lazyColumn.item(key = "category_header") {
            TimeClockScreenContent.CategoryHeader(jobsState = jobsState)
        }

        lazyColumn.item(key = "category_chips") {
            TimeClockScreenContent.CategoryChips(
                selectedCategory = selectedCategory,
                breakDurationMs = breakState
            )
        }

        // Added unconditionally, unlike the banner and job sections, and given the same clock
        // inputs as the job rows.
        lazyColumn.item(key = "clock_in_no_job") {
            TimeClockScreenLambda(
                scope = scope,
                context = context,
                navigator = navigator,
                locationId = locationId,
                employeeName = employeeName,
                formatter = formatter,
                activeEntryState = activeEntryState,
                shiftState = shiftState,
                breakState = breakState,
                settings = settings
            )
        }

        lazyColumn.item(key = "job_search_header") {
            TimeClockScreenContent.JobSearchHeader(
                expanded = jobSearchEnabled
            )
        }

        // The field and results appear only while the flag is true. The header above is added in
        // both cases and receives the same flag.
        if (jobSearchEnabled.value) {
            lazyColumn.item(key = "job_search_field") {
                TimeClockScreenContent.JobSearchField(
                    query = jobSearchQuery
                )
            }
            // Every key in a lazy list must be unique. The search_ prefix keeps these keys apart
            // from the scheduled_ keys when the same job appears in both lists, and the index
            // keeps items of equal type apart. For example, an item of type T at index 0 gets
            // scheduled_0_T above and search_0_T here.
            lazyColumn.itemsIndexed(
                items = jobsList.value,
                key = { index: Int, jobItem: Any -> "search_${index}_${(jobItem as JobListItem).type}" }
            ) { _: Int, searchItem: Any ->
                ScheduledEventRow(
                    jobItem = searchItem as JobListItem,
                    scope = scope,
                    context = context,
                    navigator = navigator,
                    locationId = locationId,
                    employeeName = employeeName,
                    formatter = formatter,
                    activeEntryState = activeEntryState,
                    shiftState = shiftState,
                    breakState = breakState,
                    settings = settings
                )
            }
        }

        // Added unconditionally, between the search results and the recent entries.
        lazyColumn.item(key = "quick_links") {
            SectionsContent(
                onLinkA = onQuickLinkA,
                onLinkB = onQuickLinkB
            )
        }

        // Only entries that are no longer active are listed as recent.
        val closedEntries = recentEntries.value.filter { it.status != "ACTIVE" }
        // The header and rows are skipped when the list is empty or every recent entry is active.
        if (closedEntries.isNotEmpty()) {
            lazyColumn.item(key = "recent_header") { ListHeaders.recentHeader(this) }
            // Rows are keyed by entryId, so two closed entries with the same id would produce
            // duplicate keys.
            lazyColumn.items(
                items = closedEntries,
                key = { entry: TimeClockEntryEntity -> (entry as TimeClockEntryEntity).entryId }
            ) { entry: TimeClockEntryEntity ->
                RecentEntriesContent(
                    entry = (entry as TimeClockEntryEntity),
                    onAction = onRecentAction
                )
            }
        }
    }
}
