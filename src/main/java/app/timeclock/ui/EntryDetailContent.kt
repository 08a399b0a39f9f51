/*
 * Fills an entry detail list by registering keyed items in a fixed order. The status, crew, times
 * and context items come first, then optional GPS, notes, pay and correction items, then actions,
 * then audit rows. Optional items are added only when the matching entry fields are set, so an
 * absent section leaves no item at all.
 */
package app.timeclock.ui

import app.callbacks.DispatchFunction
import app.callbacks.ListGetter
import app.persistent.ComposableLambda
import app.repository.TimeClockRepo
import app.ui3.SnackbarHostState
import crew.CrewEntrySection
import kotlinx.coroutines.CoroutineScope
import lazylist.LazyListBuilder
import lazylist.LazyListScope
import navigation.NavController
import room.timeclock.TimeClockEntryEntity
import state.MutableState
import state.State

/**
 * The MutableState fields are only passed on to sections; only entry's fields and
 * auditEntries.value decide which items exist.
 */
class EntryDetailContent(
    val entry: TimeClockEntryEntity,
    val crewState: MutableState<Boolean>,
    val expandedNotes: MutableState<Boolean>,
    val expandedGps: MutableState<Boolean>,
    val expandedTime: MutableState<Boolean>,
    val canEdit: Boolean,
    val canViewFinancial: Boolean,
    val showGpsLocation: MutableState<Boolean>,
    val isAdmin: Boolean,
    val repository: TimeClockRepo,
    val editClockInHour: MutableState<String?>,
    val isClockedIn: Boolean,
    val scope: CoroutineScope,
    val navigator: NavController,
    val correctionText: String,
    val todayFormatted: String,
    val dialogState: MutableState<Boolean>,
    val snackbarHostState: SnackbarHostState,
    val sheetState: MutableState<Boolean>,
    val auditEntries: State<List<*>>
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        listScope.item(key = "status", content = ComposableLambda(EntrySection(entry, 0), true, 2043568431))
        listScope.item(key = "crew", content = ComposableLambda(CrewEntrySection(2, entry, crewState), true, 40945112))
        listScope.item(key = "times", content = ComposableLambda(EntrySection(entry, 1), true, 813987063))
        listScope.item(key = "context", content = ComposableLambda(EntryContextSection(4, expandedNotes, expandedGps, expandedTime), true, 1587029014))
        // Either address suffices: with clockInAddress null and clockOutAddress set, the gps item
        // is still added.
        if (entry.clockInAddress != null || entry.clockOutAddress != null) {
            listScope.item(key = "gps", content = ComposableLambda(EntrySection(entry, 2), true, -1227391948))
        }
        if (entry.note != null || entry.adminNote != null) {
            listScope.item(key = "notes", content = ComposableLambda(EntrySection(entry, 3), true, 564081565))
        }
        // Pay needs both values, so a rate with a null durationSec leaves the pay item out.
        if (entry.snapshotHourlyRate != null && entry.durationSec != null) {
            listScope.item(key = "pay", content = ComposableLambda(EntrySection(entry, 4), true, 1337123516))
        }
        if (entry.correctionRequestStatus != null) {
            listScope.item(key = "correction", content = ComposableLambda(EntrySection(entry, 6), true, 2110165467))
        }
        val actions = EntryActionsSection(canEdit, entry, canViewFinancial, showGpsLocation, isAdmin, repository, editClockInHour, isClockedIn, scope, navigator, correctionText, todayFormatted, dialogState, snackbarHostState, sheetState)
        listScope.item(key = "actions", content = ComposableLambda(actions, true, -1934896331))
        if (!auditEntries.value.isEmpty()) {
            listScope.item(key = "audit_header", content = EntryDetailComposables.auditHeader)
            // The list is read again after the emptiness check, and this one reference feeds size,
            // key, contentType and the renderer. For three audit entries, items gets size 3 after
            // audit_header.
            val list = auditEntries.value
            val keySelector = ValueSelector(1)
            val size = list.size
            val key = DispatchFunction(10, keySelector, list)
            val contentType = ListGetter(10, list)
            // The cast in the items call below throws ClassCastException for any LazyListScope
            // other than LazyListBuilder, though only when audit entries exist.
            val itemContent = ComposableLambda(AuditItemRenderer(0, list), true, 802480018)
            (listScope as LazyListBuilder).items(size, key, contentType, itemContent)
        }
    }
}
