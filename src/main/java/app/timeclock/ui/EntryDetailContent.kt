package app.timeclock.ui


import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.callbacks.DispatchFunction
import app.callbacks.ListGetter
import app.repository.TimeClockRepo
import app.ui3.SnackbarHostState
import crew.CrewEntrySection
import kotlinx.coroutines.CoroutineScope
import lazylist.LazyListBuilder
import lazylist.LazyListScope
import navigation.NavController
import room.timeclock.TimeClockEntryEntity
/**
 * Builds the entry detail list. Sections always appear in the order status, crew, times, context,
 * then optional gps, notes, pay and correction, then actions and audit rows.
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
        // Each section has a fixed string key, so when optional sections are added or dropped,
        // items shift position but keep their keys.
        listScope.item(key = "status", content = composableLambdaInstance(2043568431, true, EntrySection(entry, 0)))
        listScope.item(key = "crew", content = composableLambdaInstance(40945112, true, CrewEntrySection(2, entry, crewState)))
        listScope.item(key = "times", content = composableLambdaInstance(813987063, true, EntrySection(entry, 1)))
        listScope.item(key = "context", content = composableLambdaInstance(1587029014, true, EntryContextSection(4, expandedNotes, expandedGps, expandedTime)))
        if (entry.clockInAddress != null || entry.clockOutAddress != null) {
            listScope.item(key = "gps", content = composableLambdaInstance(-1227391948, true, EntrySection(entry, 2)))
        }
        if (entry.note != null || entry.adminNote != null) {
            listScope.item(key = "notes", content = composableLambdaInstance(564081565, true, EntrySection(entry, 3)))
        }
        // Pay needs both a snapshot rate and a duration. If either is null, the row is left out
        // instead of showing a partial figure.
        if (entry.snapshotHourlyRate != null && entry.durationSec != null) {
            listScope.item(key = "pay", content = composableLambdaInstance(1337123516, true, EntrySection(entry, 4)))
        }
        if (entry.correctionRequestStatus != null) {
            listScope.item(key = "correction", content = composableLambdaInstance(2110165467, true, EntrySection(entry, 6)))
        }
        val actions = EntryActionsSection(canEdit, entry, canViewFinancial, showGpsLocation, isAdmin, repository, editClockInHour, isClockedIn, scope, navigator, correctionText, todayFormatted, dialogState, snackbarHostState, sheetState)
        listScope.item(key = "actions", content = composableLambdaInstance(-1934896331, true, actions))
        // The header is added only when there is at least one audit row, so an empty trail shows
        // no heading.
        if (!auditEntries.value.isEmpty()) {
            listScope.item(key = "audit_header", content = EntryDetailComposables.auditHeader)
            // The list is read once, so the size, key, content-type and row renderer all see the
            // same snapshot. Three entries give size 3 and three keys from that one list.
            val list = auditEntries.value
            val keySelector = ValueSelector(1)
            val size = list.size
            val key = DispatchFunction(10, keySelector, list)
            val contentType = ListGetter(10, list)
            val itemContent = composableLambdaInstance(802480018, true, AuditItemRenderer(0, list))
            (listScope as LazyListBuilder).items(size, key, contentType, itemContent)
        }
    }
}
