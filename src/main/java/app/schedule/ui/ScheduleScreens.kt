/*
 * Shows a day-by-day pager of scheduled events for one account, where each page index maps to a
 * date at a fixed offset from today. Each page is a DayEventList that watches the repository DAO
 * for that day's window, adds customer and job names from the database and groups events into
 * all-day and timed sections. A tap opens event detail; a long press stores the event as the
 * selection, which opens a bottom sheet with Edit and Delete. Delete shows a confirmation dialog,
 * which launches the repository purge and clears both pieces of state. The add button and the
 * header both use the date of the page currently shown.
 */
package app.schedule.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.repository.ScheduleSyncRepository
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.launch
import room.AppDatabase

/**
 * initialDate must be an ISO local date, since LocalDate.parse throws on anything else; the
 * callbacks receive either an event id or an ISO date string.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScheduleScreen(
    accountId: String,
    initialDate: String,
    onBack: () -> Unit,
    onAddEvent: (String) -> Unit,
    onOpenEventDetail: (String) -> Unit,
    onEditEvent: (String) -> Unit
) {
    val context = LocalContext.current
    // Built once with the application context and handed to every page, so all days share one
    // repository.
    val repository = remember { ScheduleSyncRepository(context.applicationContext) }
    val scope = rememberCoroutineScope()
    // Both dates are computed once with no keys, so a later initialDate or a change of day does
    // not shift the page-to-date mapping while this composition lives.
    val startDate = remember { LocalDate.parse(initialDate) }
    val today = remember { LocalDate.now() }
    // Page 5000 is today; each page is one day before or after it.
    val initialPage = (ChronoUnit.DAYS.between(today, startDate).toInt() + 5000).coerceIn(0, 10000)
    // Pages run from 0 to 10000, about 5000 days either side of today; the clamp above opens a
    // date beyond that range on the first or last page.
    val pagerState = rememberPagerState(initialPage = initialPage) { 10001 }
    // Recomputed only when currentPage changes; for example page 4998 gives two days before today.
    val currentDate by remember {
        derivedStateOf { today.plusDays((pagerState.currentPage - 5000).toLong()) }
    }
    // A non-null selection shows the sheet; the delete dialog also reads it, so it stays set until
    // the delete is confirmed or the sheet is dismissed.
    var selectedEvent by remember { mutableStateOf<EventDisplay?>(null) }
    val sheetState = rememberModalBottomSheetState()
    var showDeleteConfirm by remember { mutableStateOf(false) }

    if (selectedEvent != null) {
        ModalBottomSheet(
            onDismissRequest = { selectedEvent = null },
            sheetState = sheetState
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The id is read before the selection is cleared, since clearing first would leave
                // nothing to edit.
                TextButton(
                    onClick = {
                        selectedEvent?.let { onEditEvent(it.event.id) }
                        selectedEvent = null
                    },
                    modifier = Modifier.fillMaxWidth()
                ) { Text("Edit") }
                // The selection is kept here, so the dialog below can still find the event while
                // it is open.
                TextButton(
                    onClick = { showDeleteConfirm = true },
                    modifier = Modifier.fillMaxWidth()
                ) { Text("Delete", color = MaterialTheme.colorScheme.error) }
            }
        }
    }

    // The selection is copied once so the dialog text and the delete call refer to the same event.
    if (showDeleteConfirm && selectedEvent != null) {
        val display = selectedEvent!!
        AlertDialog(
            onDismissRequest = { showDeleteConfirm = false },
            confirmButton = {
                TextButton(onClick = {
                    scope.launch {
                        // The purge runs in the screen's coroutine scope, and the dialog and sheet
                        // close at once without waiting for it; leaving the composition cancels
                        // the scope and with it any purge still running.
                        repository.purgeScheduledEvents(
                            accountId,
                            display.event.id
                        )
                    }
                    showDeleteConfirm = false
                    selectedEvent = null
                }) { Text("Delete", color = MaterialTheme.colorScheme.error) }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteConfirm = false }) { Text("Cancel") }
            },
            title = { Text("Delete Event?") },
            text = { Text("\"${display.event.title}\" will be permanently removed.") }
        )
    }

    Scaffold(
        floatingActionButton = {
            FloatingActionButton(onClick = { onAddEvent(currentDate.toString()) }) {
                Icon(Icons.Default.Add, contentDescription = "Add event")
            }
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
        ) {
            // Follows currentDate, so it changes as soon as the pager settles on another page.
            Text(
                currentDate.toString(),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                style = MaterialTheme.typography.titleMedium
            )
            // Pages work out their own dates from the page index rather than from currentDate, so
            // neighbouring pages show their own days while swiping.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize()
            ) { page ->
                DayEventList(
                    accountId = accountId,
                    date = today.plusDays((page - 5000).toLong()),
                    repository = repository,
                    onNavigateToEventDetail = onOpenEventDetail,
                    onSelectEvent = { selectedEvent = it }
                )
            }
        }
    }
}

/**
 * Lists one day's events for an account, with all-day events first and timed events after them, or
 * a "No events" message.
 */
@Composable
fun DayEventList(
    accountId: String,
    date: LocalDate,
    repository: ScheduleSyncRepository,
    onNavigateToEventDetail: (String) -> Unit,
    onSelectEvent: (EventDisplay) -> Unit
) {
    val context = LocalContext.current
    // The database is used only for name lookups; the events themselves come through the
    // repository's DAO.
    val database = remember { AppDatabase.get(context) }
    // The day window is bounded by local midnights in the device's time zone.
    val startIso = remember(date) { date.atStartOfDay(ZoneId.systemDefault()).toInstant().toString() }
    // remember(date) rebuilds both bounds only when the date changes; they are UTC instant
    // strings, so local midnight at UTC+2 becomes 22:00Z on the previous calendar day.
    val endIso = remember(date) { date.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toString() }
    // The list starts empty until the DAO flow first emits.
    val events by repository.scheduledEventDao
        .getEventsForDay(accountId, startIso, endIso)
        .collectAsState(initial = emptyList())
    // Held apart from events and filled only after the name lookups finish, so the cards lag the
    // raw events by one lookup.
    var displays by remember { mutableStateOf(emptyList<EventDisplay>()) }

    // Resolves customer and job names for the loaded events.
    LaunchedEffect(events) {
        // The effect restarts, cancelling any lookup in progress, each time events changes, and
        // reloads every customer and every active job of the account each time.
        val custMap = database.customerDao().getAllForAccount(accountId).associateBy { it.id }
        val jobMap = database.jobDao().listAllActive(accountId).associateBy { it.id }
        // Order follows the DAO list; an id with no match, including a job that is not in the
        // active list, gives a null name, and that line is left off the card.
        displays = events.map { event ->
            EventDisplay(
                event = event,
                customerName = custMap[event.customerId]?.name,
                jobName = jobMap[event.jobId]?.jobName
            )
        }
    }

    // Both filters keep the DAO order inside each group, and every event lands in exactly one
    // group.
    val allDay = displays.filter { it.event.allDay }
    val timed = displays.filter { !it.event.allDay }
    // The check uses displays rather than events, so "No events" also shows while the names are
    // still being resolved.
    if (displays.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                "No events",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    } else {
        // Each section header is added only when its group is non-empty.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(12.dp, 4.dp, 12.dp, 4.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            if (allDay.isNotEmpty()) {
                item { Text("All Day", color = MaterialTheme.colorScheme.onSurfaceVariant) }
                // Event ids are the item keys, so they must be unique within a day; no event can
                // appear under both headers because allDay splits them.
                items(allDay, key = { it.event.id }) { display ->
                    EventCard(
                        display = display,
                        showTimeRange = false,
                        onClick = { openEventDetail(display, onNavigateToEventDetail) },
                        onLongClick = { onSelectEvent(display) }
                    )
                }
            }
            if (timed.isNotEmpty()) {
                item { Text("Timed Events", color = MaterialTheme.colorScheme.onSurfaceVariant) }
                // Timed cards show the clock range that formatTimeRange builds.
                items(timed, key = { it.event.id }) { display ->
                    EventCard(
                        display = display,
                        showTimeRange = true,
                        onClick = { openEventDetail(display, onNavigateToEventDetail) },
                        onLongClick = { onSelectEvent(display) }
                    )
                }
            }
        }
    }
}
