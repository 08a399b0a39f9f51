package app.timeclock.ui


import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import Y.s5_2
import app.callbacks.DispatchFunction
import app.callbacks.ListGetter
import app.navigation.DetailScreenContent
import app.navigation.DateHeaderContent
import app.navigation.EntityFieldSelector
import app.repository.TimeClockRepo
import app.kiosk.session.PermissionState
import kotlinx.coroutines.CoroutineScope
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.TreeMap
import room.timeclock.TimeClockEntryEntity

class EntryListContent(
    val totalHours: Double,
    val pendingEntries: State<*>,
    val adjustedEntries: State<*>,
    val flaggedEntries: State<*>,
    val crewFilter: MutableState<*>,
    val onCrewFilterChange: MutableState<*>,
    val dateRange: MutableState<*>,
    val onDateRangeChange: MutableState<*>,
    val crewNames: Map<*, *>,
    val onEntryClick: Function1<*, *>,
    val scope: CoroutineScope,
    val resources: TimeClockRepo,
    val filterLabel: String,
    val navigator: PermissionState,
    val settings: s5_2,
    val entries: MutableState<*>,
    val fallbackDate: LocalDate,
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        val lazyColumn = receiver as LazyListScope
        // Item keys such as "header" and "summary" must stay unique within this list. Each is
        // added once per call.
        LazyListScope.a(lazyColumn, "header", DetailLambdas.header, 2)
        val summary = ShiftContent(totalHours, pendingEntries, adjustedEntries, flaggedEntries)
        LazyListScope.a(lazyColumn, "summary", composableLambdaInstance(-1105478, true, summary), 2)
        val crewFilterContent = DetailScreenContent(crewFilter, onCrewFilterChange, 1)
        LazyListScope.a(lazyColumn, "crew_filter", composableLambdaInstance(1946624955, true, crewFilterContent), 2)
        val dateRangeContent = DetailScreenContent(dateRange, onDateRangeChange, 2)
        LazyListScope.a(lazyColumn, "date_range", composableLambdaInstance(-400611908, true, dateRangeContent), 2)
        // The pending, adjusted and flagged sections are added only when non-empty, so their
        // headers never appear without rows.
        if ((pendingEntries.value as List<*>).isNotEmpty()) {
            LazyListScope.a(lazyColumn, "pending_header", DetailLambdas.pending, 2)
            val list = o6.o_2.l0(pendingEntries.value as List<*>, 5)
            val keySelector = EntityFieldSelector(17)
            val size = list.size
            val keyFactory = DispatchFunction(6, keySelector, list)
            val typeFactory = ListGetter(6, list)
            val itemContent = EntryListItems(list, crewNames, onEntryClick, scope, resources, filterLabel, navigator, settings, 1)
            (lazyColumn as LazyListScope).r(size, keyFactory, typeFactory, composableLambdaInstance(802480018, true, itemContent))
        }
        if ((adjustedEntries.value as List<*>).isNotEmpty()) {
            LazyListScope.a(lazyColumn, "adjusted_header", DetailLambdas.adjusted, 2)
            val list2 = o6.o_2.l0(adjustedEntries.value as List<*>, 10)
            val keySelector = EntityFieldSelector(18)
            val size = list2.size
            val keyFactory = DispatchFunction(7, keySelector, list2)
            val typeFactory = ListGetter(7, list2)
            val itemContent = EntryListItems(list2, crewNames, onEntryClick, scope, resources, filterLabel, navigator, settings, 2)
            (lazyColumn as LazyListScope).r(size, keyFactory, typeFactory, composableLambdaInstance(802480018, true, itemContent))
        }
        if ((flaggedEntries.value as List<*>).isNotEmpty()) {
            LazyListScope.a(lazyColumn, "flagged_header", DetailLambdas.flagged, 2)
            val list3 = o6.o_2.l0(flaggedEntries.value as List<*>, 5)
            val keySelector = EntityFieldSelector(19)
            val size = list3.size
            val keyFactory = DispatchFunction(5, keySelector, list3)
            val typeFactory = ListGetter(5, list3)
            val itemContent = EntryListItems(list3, crewNames, onEntryClick, scope, resources, filterLabel, navigator, settings, 0)
            (lazyColumn as LazyListScope).r(size, keyFactory, typeFactory, composableLambdaInstance(802480018, true, itemContent))
        }
        LazyListScope.a(lazyColumn, "entries_header", DetailLambdas.entries, 2)
        // With no entries, the placeholder is added and the grouping loop below adds nothing.
        if ((entries.value as List<*>).isEmpty()) {
            LazyListScope.a(lazyColumn, "no_entries", DetailLambdas.noEntries, 2)
        }
        // Group entries by the local date they started on; unparsable timestamps use fallbackDate
        val entryObject = LinkedHashMap<LocalDate, MutableList<TimeClockEntryEntity>>()
        for (item in entries.value as List<*>) {
            val entryEntity = item as TimeClockEntryEntity
            // Instant.parse needs an ISO-8601 instant with an offset, such as a trailing Z.
            // Anything else throws and the entry is filed under fallbackDate.
            val localDate: LocalDate = try {
                // The day comes from the device's default time zone. For example, 23:30Z falls on
                // the next local date in a zone at UTC+2.
                Instant.parse(entryEntity.startedAt).atZone(ZoneId.systemDefault()).toLocalDate()
            } catch (e: Exception) {
                fallbackDate
            }
            // LinkedHashMap keeps entries within each day in their order in entries.
            entryObject.getOrPut(localDate) { mutableListOf() }.add(entryEntity)
        }
        // The order of the days comes only from DescendingDateComparator; the insertion order of
        // entryObject is not kept.
        val treeMap = TreeMap<LocalDate, MutableList<TimeClockEntryEntity>>(DescendingDateComparator())
        treeMap.putAll(entryObject)
        for (entry in treeMap.entries) {
            val key = entry.key
            val list4 = entry.value
            // Grouping yields one entry per LocalDate, so "date_" plus the date's ISO text is
            // unique per header.
            LazyListScope.a(lazyColumn, "date_$key", composableLambdaInstance(365585438, true, DateHeaderContent(1, key)), 2)
            val keySelector = EntityFieldSelector(20)
            val size = list4.size
            val keyFactory = DispatchFunction(8, keySelector, list4)
            val typeFactory = ListGetter(8, list4)
            val itemContent = DayEntryItems(list4, crewNames, onEntryClick, 0)
            (lazyColumn as LazyListScope).r(size, keyFactory, typeFactory, composableLambdaInstance(802480018, true, itemContent))
        }
        return Unit
    }
}
