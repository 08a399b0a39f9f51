package app.schedule.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.repository.ScheduleSyncRepository
import app.ui4.drawCalendarHeader
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.AppDatabase
import room.schedule.ScheduledEventEntity

// The week and month calendar's parts (CalendarViewsKt2.kt calls them by these names; no file held
// them), written from their callers over the schedule's own pieces: the page (CalendarPageContent),
// the header (drawCalendarHeader), the day cards (EventCard) and the name lookup (EventRowLoader).

/** The calendar's event with its customer and job names: the day view's EventDisplay. */
typealias CalendarEventItem = EventDisplay

/**
 * The header (title, Year/Month/Week/Day, Today) over the view the mode picks: month and week are
 * pages of CalendarPageContent (a date opens onDateClick, an event onEventClick), day is DayPager,
 * year lists the year's events.
 */
@Composable
fun CalendarScaffoldContent(
    innerPadding: PaddingValues,
    viewMode: MutableState<String>,
    weekStartDate: State<LocalDate>,
    today: LocalDate,
    workWeekStart: Int,
    scope: CoroutineScope,
    monthPagerState: PagerState,
    weekPagerState: PagerState,
    dayPagerState: PagerState,
    anchorTitle: String,
    dayDate: State<LocalDate>,
    monthDate: State<LocalDate>,
    ownerId: String,
    repo: ScheduleSyncRepository,
    openEvent: (CalendarEventItem) -> Unit,
    hideWeekends: Boolean,
    onEventClick: (ScheduledEventEntity) -> Unit,
    yearDate: State<LocalDate>,
    events: State<List<ScheduledEventEntity>>,
    onDateClick: (LocalDate) -> Unit,
    selectedEvent: MutableState<CalendarEventItem?>
) {
    Column(modifier = Modifier.padding(innerPadding).fillMaxSize()) {
        val mode = viewMode.value
        drawCalendarHeader(mode, { viewMode.value = it }, anchorTitle) {
            val pager = when (mode) {
                "month" -> monthPagerState
                "week" -> weekPagerState
                else -> dayPagerState
            }
            scope.launch { pager.scrollToPage(5000) }
        }
        when (mode) {
            "month", "week" -> {
                val page = CalendarPageContent(
                    if (mode == "month") 0 else 1, workWeekStart, repo, ownerId, onDateClick, onEventClick, hideWeekends, today)
                // A pinch on the week zooms out to the month, as WeekPager's does.
                HorizontalPager(
                    state = if (mode == "month") monthPagerState else weekPagerState,
                    modifier = Modifier.fillMaxSize().pointerInput(mode) { if (mode == "week") detectZoomOutGesture { viewMode.value = "month" } },
                    beyondViewportPageCount = 1) { item -> page(this, item) }
            }
            "day" -> DayPager(dayPagerState, today, ownerId, repo, openEvent, { selectedEvent.value = it }) { viewMode.value = "week" }
            "year" -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items(events.value, key = { it.id }) { event ->
                    Text(
                        "${event.startDateTime.take(10)}  ${event.title}",
                        modifier = Modifier.fillMaxWidth().clickable { onEventClick(event) })
                }
            }
        }
    }
}

/** MonthPager's page: the month page of CalendarPageContent; MonthPager hands it no date handler. */
@Composable
fun PagerScope.MonthPage(
    page: Int,
    repo: ScheduleSyncRepository,
    ownerId: String,
    onEventClick: (CalendarEventItem) -> Unit,
    onEventLongClick: (CalendarEventItem) -> Unit,
    hideWeekends: Boolean,
    weekStart: Int,
    today: LocalDate
) = CalendarPageContent(0, weekStart, repo, ownerId, {}, { onEventClick(CalendarEventItem(it, null, null)) }, hideWeekends, today)(this, page)

/** WeekPager's page: the week page of CalendarPageContent; WeekPager hands it no date handler. */
@Composable
fun PagerScope.WeekPage(
    page: Int,
    weekStart: Int,
    repo: ScheduleSyncRepository,
    ownerId: String,
    onEventClick: (CalendarEventItem) -> Unit,
    onEventLongClick: (CalendarEventItem) -> Unit,
    hideWeekends: Boolean,
    today: LocalDate
) = CalendarPageContent(1, weekStart, repo, ownerId, {}, { onEventClick(CalendarEventItem(it, null, null)) }, hideWeekends, today)(this, page)

/**
 * One week from weekStart, a column a day (Monday to Friday when compact): the day's heading opens
 * onDateClick, each event that runs on the day (by its UTC dates, the end exclusive) onEventClick.
 */
@Composable
fun WeekSchedule(
    weekStart: LocalDate,
    events: List<ScheduledEventEntity>,
    onDateClick: (LocalDate) -> Unit,
    onEventClick: (ScheduledEventEntity) -> Unit,
    compact: Boolean
) {
    val days = (0L until 7L).map { weekStart.plusDays(it) }
        .filter { !compact || (it.dayOfWeek != DayOfWeek.SATURDAY && it.dayOfWeek != DayOfWeek.SUNDAY) }
    Row(modifier = Modifier.fillMaxSize().padding(4.dp)) {
        for (day in days) {
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    day.format(DateTimeFormatter.ofPattern("EEE d")),
                    modifier = Modifier.fillMaxWidth().clickable { onDateClick(day) },
                    style = MaterialTheme.typography.labelMedium)
                for (event in events) {
                    val first = runCatching { Instant.parse(event.startDateTime).atZone(ZoneOffset.UTC).toLocalDate() }.getOrNull() ?: continue
                    val last = runCatching { Instant.parse(event.endDateTime).minusNanos(1).atZone(ZoneOffset.UTC).toLocalDate() }.getOrNull() ?: continue
                    if (day < first || day > maxOf(first, last)) continue
                    Text(
                        event.title,
                        modifier = Modifier.fillMaxWidth().clickable { onEventClick(event) },
                        maxLines = 2,
                        style = MaterialTheme.typography.labelSmall)
                }
            }
        }
    }
}

/** The long-pressed event's sheet: its title, Edit (onHeaderClick) and Delete (asks first). */
@Composable
fun EventSheetContent(
    onHeaderClick: (ScheduledEventEntity) -> Unit,
    selectedEvent: MutableState<CalendarEventItem?>,
    showDeleteDialog: MutableState<Boolean>
) {
    val item = selectedEvent.value ?: return
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(item.event.title, style = MaterialTheme.typography.titleMedium)
        TextButton(onClick = {
            onHeaderClick(item.event)
            selectedEvent.value = null
        }, modifier = Modifier.fillMaxWidth()) { Text("Edit") }
        TextButton(onClick = { showDeleteDialog.value = true }, modifier = Modifier.fillMaxWidth()) {
            Text("Delete", color = MaterialTheme.colorScheme.error)
        }
    }
}

@Composable
fun DeleteEventConfirmButton(
    showDeleteDialog: MutableState<Boolean>,
    selectedEvent: MutableState<CalendarEventItem?>,
    repo: ScheduleSyncRepository,
    ownerId: String,
    scope: CoroutineScope,
    event: CalendarEventItem
) {
    TextButton(onClick = DeleteEventAction(event.event.id, scope, showDeleteDialog, repo, ownerId) { selectedEvent.value = null }) {
        Text("Delete", color = MaterialTheme.colorScheme.error)
    }
}

/** The event page's confirm: the first commit's DeleteEventAction from the details (variant 1). */
@Composable
fun DeleteEventConfirmButton(
    eventId: String,
    scope: CoroutineScope,
    repo: ScheduleSyncRepository,
    accountId: String,
    onDeleted: () -> Unit,
    showDeleteDialog: MutableState<Boolean>
) {
    TextButton(onClick = DeleteEventAction(eventId, scope, repo, accountId, onDeleted, showDeleteDialog)) {
        DialogButtonContent.deleteButton2()
    }
}

@Composable
fun DeleteEventDismissButton(showDeleteDialog: MutableState<Boolean>) {
    TextButton(onClick = { showDeleteDialog.value = false }) { Text("Cancel") }
}

@Composable
fun DeleteEventIcon() {
    Icon(Icons.Default.Delete, contentDescription = null)
}

@Composable
fun DeleteEventTitle(event: CalendarEventItem) {
    Text("Delete \"${event.event.title}\"?")
}

@Composable
fun DeleteEventTitle() {
    Text("Delete Event?")
}

/** The event page's dialog text: the event's title. */
@Composable
fun DeleteEventText(event: ScheduledEventEntity) {
    Text("\"${event.title}\" will be deleted.")
}

/** The events with their customer and job names, in the same order (EventRowLoader's lookup). */
suspend fun buildCalendarEventItems(
    events: List<ScheduledEventEntity>,
    ownerId: String,
    database: AppDatabase
): List<CalendarEventItem> {
    val items = mutableStateOf(emptyList<EventDisplay>())
    EventRowLoader(0, mutableStateOf(events), items, ownerId, database)()
    return items.value
}

/** The day's all-day events, then its timed ones, as the day view's cards. */
fun LazyListScope.dayEventItems(
    allDay: List<CalendarEventItem>,
    timed: List<CalendarEventItem>,
    onEventClick: (CalendarEventItem) -> Unit,
    onEventLongClick: (CalendarEventItem) -> Unit
) {
    for ((label, list, showTimeRange) in listOf(Triple("All Day", allDay, false), Triple("Timed Events", timed, true))) {
        if (list.isEmpty()) continue
        item { Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant) }
        items(list, key = { it.event.id }) { item ->
            EventCard(item, showTimeRange, { onEventClick(item) }, { onEventLongClick(item) })
        }
    }
}

/** Calls onZoomOut once a gesture pinches in (PinchZoomCollector), gesture after gesture. */
suspend fun PointerInputScope.detectZoomOutGesture(onZoomOut: () -> Unit) =
    awaitEachGesture { with(PinchZoomCollector(onZoomOut)) { collect() } }
