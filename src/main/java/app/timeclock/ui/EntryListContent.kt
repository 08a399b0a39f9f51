/*
 * Builds the time-clock entry screen by adding items to a list receiver: first the fixed header,
 * summary, crew filter and date range items, then pending, adjusted and flagged sections, each
 * shown only when its list has elements, then all entries grouped into per-day sections. invoke
 * casts its argument to B.v_2 for single items and to B.j_2 for each list section. Each section
 * pairs an EntityFieldSelector, a DispatchFunction and a ListGetter built over one list with an
 * item-content object, and the numeric tags passed to them tell the sections apart. State holders
 * are read through .value on every invocation.
 */
package app.timeclock.ui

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

/**
 * The S0 holders and entries are read through .value. crewFilter, dateRange and their change
 * holders go unread to DetailScreenContent. crewNames, onEntryClick, scope, resources,
 * filterLabel, navigator and settings are only forwarded to the item-content objects, and
 * DayEntryItems gets just the first two.
 */
class EntryListContent(
    val totalHours: Double,
    val pendingEntries: b0.S0<*>,
    val adjustedEntries: b0.S0<*>,
    val flaggedEntries: b0.S0<*>,
    val crewFilter: b0.Y_2<*>,
    val onCrewFilterChange: b0.Y_2<*>,
    val dateRange: b0.Y_2<*>,
    val onDateRangeChange: b0.Y_2<*>,
    val crewNames: Map<*, *>,
    val onEntryClick: Function1<*, *>,
    val scope: CoroutineScope,
    val resources: TimeClockRepo,
    val filterLabel: String,
    val navigator: PermissionState,
    val settings: s5_2,
    val entries: b0.Y_2<*>,
    val fallbackDate: LocalDate,
) : (Any?) -> Any? {
    /**
     * The receiver must be a B.v_2 that is also a B.j_2. The first cast fails before anything is
     * added, but the B.j_2 cast fails only when the first non-empty section is reached, after the
     * header and filter items are already in.
     */
    override fun invoke(receiver: Any?): Any? {
        val lazyColumn = receiver as B.v_2
        B.v_2.a(lazyColumn, "header", DetailLambdas.header, 2)
        val summary = ShiftContent(totalHours, pendingEntries, adjustedEntries, flaggedEntries)
        // The summary gets the same three holders as the sections below, plus totalHours, so its
        // counts and the sections come from the same state.
        B.v_2.a(lazyColumn, "summary", j0.d_2(summary, true, -1105478), 2)
        val crewFilterContent = DetailScreenContent(crewFilter, onCrewFilterChange, 1)
        B.v_2.a(lazyColumn, "crew_filter", j0.d_2(crewFilterContent, true, 1946624955), 2)
        val dateRangeContent = DetailScreenContent(dateRange, onDateRangeChange, 2)
        B.v_2.a(lazyColumn, "date_range", j0.d_2(dateRangeContent, true, -400611908), 2)
        // An empty pending list skips both the header and the rows, so no section header is ever
        // shown without items.
        if ((pendingEntries.value as List<*>).isNotEmpty()) {
            B.v_2.a(lazyColumn, "pending_header", DetailLambdas.pending, 2)
            // Every factory below works on the result of o6.o_2.l0 with 5, not on the raw state
            // list, so size and indices come from that result.
            val list = o6.o_2.l0(pendingEntries.value as List<*>, 5)
            val keySelector = EntityFieldSelector(17)
            val size = list.size
            // The tags separate the sections: pending uses 6 with selector 17, adjusted 7 with 18,
            // flagged 5 with 19 and the day groups 8 with 20.
            val keyFactory = DispatchFunction(6, keySelector, list)
            val typeFactory = ListGetter(6, list)
            // The trailing number differs per section: pending passes 1, adjusted 2 and flagged 0.
            val itemContent = EntryListItems(list, crewNames, onEntryClick, scope, resources, filterLabel, navigator, settings, 1)
            (lazyColumn as B.j_2).r(size, keyFactory, typeFactory, j0.d_2(itemContent, true, 802480018))
        }
        if ((adjustedEntries.value as List<*>).isNotEmpty()) {
            B.v_2.a(lazyColumn, "adjusted_header", DetailLambdas.adjusted, 2)
            // Adjusted passes 10 to o6.o_2.l0, while pending and flagged pass 5.
            val list2 = o6.o_2.l0(adjustedEntries.value as List<*>, 10)
            val keySelector = EntityFieldSelector(18)
            val size = list2.size
            val keyFactory = DispatchFunction(7, keySelector, list2)
            val typeFactory = ListGetter(7, list2)
            val itemContent = EntryListItems(list2, crewNames, onEntryClick, scope, resources, filterLabel, navigator, settings, 2)
            (lazyColumn as B.j_2).r(size, keyFactory, typeFactory, j0.d_2(itemContent, true, 802480018))
        }
        if ((flaggedEntries.value as List<*>).isNotEmpty()) {
            B.v_2.a(lazyColumn, "flagged_header", DetailLambdas.flagged, 2)
            val list3 = o6.o_2.l0(flaggedEntries.value as List<*>, 5)
            val keySelector = EntityFieldSelector(19)
            val size = list3.size
            val keyFactory = DispatchFunction(5, keySelector, list3)
            val typeFactory = ListGetter(5, list3)
            val itemContent = EntryListItems(list3, crewNames, onEntryClick, scope, resources, filterLabel, navigator, settings, 0)
            (lazyColumn as B.j_2).r(size, keyFactory, typeFactory, j0.d_2(itemContent, true, 802480018))
        }
        // This header is added even for an empty entries list. In that case no_entries follows and
        // the grouping loop adds nothing.
        B.v_2.a(lazyColumn, "entries_header", DetailLambdas.entries, 2)
        if ((entries.value as List<*>).isEmpty()) {
            B.v_2.a(lazyColumn, "no_entries", DetailLambdas.noEntries, 2)
        }
        // Group entries by the local date they started on; unparsable timestamps use fallbackDate
        val entryObject = LinkedHashMap<LocalDate, MutableList<TimeClockEntryEntity>>()
        // Each item must be a TimeClockEntryEntity or the cast throws. Within one date, entries
        // keep their list order.
        for (item in entries.value as List<*>) {
            val entryEntity = item as TimeClockEntryEntity
            val localDate: LocalDate = try {
                // The day comes from the device's current default zone, so one instant can fall on
                // different days: 23:30 UTC is the next day in a zone at UTC+2 and the same day at
                // UTC-5.
                Instant.parse(entryEntity.startedAt).atZone(ZoneId.systemDefault()).toLocalDate()
            } catch (e: Exception) {
                fallbackDate
            }
            entryObject.getOrPut(localDate) { mutableListOf() }.add(entryEntity)
        }
        // Group order comes from DescendingDateComparator, not from first appearance. If it
        // reports two different dates as equal, putAll keeps one key and the later list replaces
        // the earlier one.
        val treeMap = TreeMap<LocalDate, MutableList<TimeClockEntryEntity>>(DescendingDateComparator())
        treeMap.putAll(entryObject)
        for (entry in treeMap.entries) {
            val key = entry.key
            val list4 = entry.value
            // The key is date_ plus the ISO yyyy-MM-dd text of the day, which keeps it apart from
            // the fixed keys above and unique per group.
            B.v_2.a(lazyColumn, "date_$key", j0.d_2(DateHeaderContent(1, key), true, 365585438), 2)
            val keySelector = EntityFieldSelector(20)
            val size = list4.size
            val keyFactory = DispatchFunction(8, keySelector, list4)
            val typeFactory = ListGetter(8, list4)
            // Unlike the status sections, day rows get only the names map and the click callback.
            val itemContent = DayEntryItems(list4, crewNames, onEntryClick, 0)
            (lazyColumn as B.j_2).r(size, keyFactory, typeFactory, j0.d_2(itemContent, true, 802480018))
        }
        return Unit
    }
}
