/*
 * Renders a calendar screen with month, week, day and year modes for one owner, reading per-owner
 * preferences from a DataStore and events from the repository's DAO. CalendarScreen owns all state
 * and passes it to CalendarScaffoldContent. Three horizontal pagers each start at page 5000, and a
 * page's offset from 5000 becomes a count of months, weeks or days from today. A selected event
 * opens a bottom sheet, and a delete dialog is drawn over it while both its flag and the selection
 * are set. jumpToDay converts a date into a day-pager page, and startOfWeek aligns a date to a
 * configurable first weekday.
 */
package app.schedule.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.preferences.AppPreferences
import app.repository.ScheduleSyncRepository
import room.AppDatabase
import room.schedule.ScheduledEventEntity
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Pager states are hoisted here rather than into each pager, so switching view mode keeps each
 * pager's position and lets jumpToDay drive the day pager.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CalendarScreen(
  ownerId: String,
  onDateClick: (LocalDate) -> Unit,
  onEventClick: (ScheduledEventEntity) -> Unit,
  onHeaderClick: (ScheduledEventEntity) -> Unit) {
  val context = LocalContext.current
  // Built once from the application context rather than the activity, so recomposition reuses the
  // same repository.
  val repo = remember { ScheduleSyncRepository(context.applicationContext) }
  val scope = rememberCoroutineScope()

  val prefs = AppPreferences.getAppDataStore(context)
  // Keys are remembered per ownerId and rebuilt only when the owner changes, so each owner reads
  // separate preference entries.
  val hideWeekendsKey = remember(ownerId) {
    AppPreferences.prefixedBooleanKey("calendar_hide_weekends", ownerId)
  }
  val weekStartKey = remember(ownerId) {
    AppPreferences.calendarWorkWeekStartKey(ownerId)
  }
  val defaultViewKey = remember(ownerId) {
    AppPreferences.prefixedStringKey("calendar_default_view", ownerId)
  }

  // Until the DataStore first emits, prefsState is null, so weekends are shown and workWeekStart
  // is 0, which startOfWeek treats as Sunday.
  val prefsState by prefs.data.collectAsState(initial = null)
  val hideWeekends = prefsState?.let { ds ->
    ds[hideWeekendsKey]
  } ?: false
  val workWeekStart = prefsState?.let { ds ->
    ds[weekStartKey]
  } ?: 0

  // The job runs in the screen's remembered scope, not the effect's own coroutine, so an ownerId
  // change restarts the effect without cancelling an earlier indexing job.
  LaunchedEffect(ownerId) {
    scope.launch { repo.ensureIndexes(ownerId) }
  }

  val today = remember { LocalDate.now() }
  // Holds one of "month", "week", "day" or "year"; rememberSaveable keeps the user's choice across
  // configuration changes.
  val viewMode = rememberSaveable { mutableStateOf("month") }
  val defaultViewApplied = rememberSaveable { mutableStateOf(false) }

  // Applies the stored default view once per saved state.
  LaunchedEffect(Unit) {
    // The saved flag stops a later restart of this effect from overwriting a mode the user picked.
    // If no default is stored, the mode stays "month" but the flag is still set.
    if (!defaultViewApplied.value) {
      AppPreferences.getAppDataStore(context).data.first()[defaultViewKey]?.let { viewMode.value = it }
      defaultViewApplied.value = true
    }
  }

  // Each pager starts in the middle so it can be swiped both ways from today.
  val monthPagerState = rememberPagerState(initialPage = 5000) { 10000 }
  // 10000 pages starting at 5000 allow about 5000 months, weeks or days of travel in each
  // direction.
  val weekPagerState = rememberPagerState(initialPage = 5000) { 10000 }
  val dayPagerState = rememberPagerState(initialPage = 5000) { 10000 }

  val monthDate = remember {
    // Page 5003 gives today plus three months. plusMonths clamps the day, so the 31st moved into a
    // 30-day month becomes the 30th.
    derivedStateOf { today.plusMonths((monthPagerState.currentPage - 5000).toLong()) }
  }
  // Keyed on workWeekStart so a changed preference rebuilds the derived state. For example, with a
  // start of 1 on a Wednesday, startOfWeek steps back two days to Monday.
  val weekStartDate = remember(workWeekStart) {
    derivedStateOf {
      startOfWeek(today, workWeekStart).plusWeeks((weekPagerState.currentPage - 5000).toLong())
    }
  }
  val dayDate = remember {
    derivedStateOf { today.plusDays((dayPagerState.currentPage - 5000).toLong()) }
  }
  val yearDate = remember {
    // Year mode has no pager of its own, so the shown year and the event window follow the month
    // pager.
    derivedStateOf { monthDate.value.withDayOfYear(1) }
  }

  // Events are loaded for the whole displayed year at once.
  val windowStart = remember(yearDate.value) {
    yearDate.value.atStartOfDay(ZoneOffset.UTC).toInstant().toString()
  }
  val windowEnd = remember(yearDate.value) {
    yearDate.value.plusYears(1).atStartOfDay(ZoneOffset.UTC).toInstant().toString()
  }

  val events = repo.eventDao().getEventsInRange(
    ownerId,
    windowStart,
    windowEnd).collectAsState(initial = emptyList())

  // The week title shows the year only on its end date, six days after the start. An unknown mode
  // gives an empty title.
  val anchorTitle = when (viewMode.value) {
    "day" -> dayDate.value.format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy"))
    "week" -> {
      val end = weekStartDate.value.plusDays(6)
      weekStartDate.value.format(DateTimeFormatter.ofPattern("MMM d")) +
        " \u2013 " +
        end.format(DateTimeFormatter.ofPattern("MMM d, yyyy"))
    }

    "year" -> yearDate.value.year.toString()
    "month" -> monthDate.value.format(DateTimeFormatter.ofPattern("MMMM yyyy"))
    else -> ""
  }

  // The selection is held with plain remember, so it is dropped on configuration change. Any
  // non-null value shows the sheet, and dismissing the sheet clears it.
  val selectedEvent = remember { mutableStateOf<CalendarEventItem?>(null) }
  val sheetState = rememberModalBottomSheetState()
  val showDeleteDialog = remember { mutableStateOf(false) }
  if (selectedEvent.value != null) {
    ModalBottomSheet(
      onDismissRequest = { selectedEvent.value = null },
      sheetState = sheetState) {
      EventSheetContent(onHeaderClick, selectedEvent, showDeleteDialog)
    }
  }
  // Clearing the selection also hides the dialog even while its flag is still true. The null check
  // in this condition is what lets the next line use !!.
  if (showDeleteDialog.value && selectedEvent.value != null) {
    val event = selectedEvent.value!!
    AlertDialog(
      onDismissRequest = { showDeleteDialog.value = false },
      confirmButton = {
        DeleteEventConfirmButton(showDeleteDialog, selectedEvent, repo, ownerId, scope, event)
      },
      dismissButton = { DeleteEventDismissButton(showDeleteDialog) },
      icon = { DeleteEventIcon() },
      title = { DeleteEventTitle(event) })
  }

  // Remembered on onEventClick so the callback passed down keeps the same identity across
  // recompositions while unwrapping the item to its entity.
  val openEvent: (CalendarEventItem) -> Unit = remember(onEventClick) {
    { item -> onEventClick(item.event) }
  }
  Scaffold { innerPadding ->
    CalendarScaffoldContent(
      innerPadding,
      viewMode,
      weekStartDate,
      today,
      workWeekStart,
      scope,
      monthPagerState,
      weekPagerState,
      dayPagerState,
      anchorTitle,
      dayDate,
      monthDate,
      ownerId,
      repo,
      openEvent,
      hideWeekends,
      onEventClick,
      yearDate,
      events,
      onDateClick,
      selectedEvent)
  }
}

/**
 * Maps a page to today plus (page − 5000) days, the same mapping dayDate uses.
 * beyondViewportPageCount = 1 composes the neighbouring days so their queries start before a
 * swipe. The surrounding Box catches the zoom-out gesture.
 */
@Composable
fun DayPager(
  pagerState: PagerState,
  today: LocalDate,
  ownerId: String,
  repo: ScheduleSyncRepository,
  onEventClick: (CalendarEventItem) -> Unit,
  onEventLongClick: (CalendarEventItem) -> Unit,
  onZoomOut: () -> Unit) {
  Box(modifier = Modifier.fillMaxSize().pointerInput(onZoomOut) { detectZoomOutGesture(onZoomOut) }) {
    HorizontalPager(
      state = pagerState,
      modifier = Modifier.fillMaxSize(),
      beyondViewportPageCount = 1) { page ->
      DayEventList(
        ownerId,
        today.plusDays((page - 5000).toLong()),
        repo,
        onEventClick,
        onEventLongClick)
    }
  }
}

@Composable
fun DayEventList(
  ownerId: String,
  date: LocalDate,
  repo: ScheduleSyncRepository,
  onEventClick: (CalendarEventItem) -> Unit,
  onEventLongClick: (CalendarEventItem) -> Unit) {
  val context: Context = LocalContext.current
  val database = remember { AppDatabase.get(context) }
  // Day bounds are UTC midnights, so an event is grouped by its UTC day rather than the device's
  // local day.
  val dayStart = remember(date) {
    date.atStartOfDay(ZoneOffset.UTC).toInstant().toString()
  }
  val dayEnd = remember(date) {
    date.plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toString()
  }
  val eventsForDay: Flow<List<ScheduledEventEntity>> = repo.eventDao().getEventsForDay(ownerId, dayStart, dayEnd)
  val events = eventsForDay.collectAsState(initial = emptyList())
  // Rebuilt whenever the emitted list changes. A newer list cancels a build still in progress,
  // because LaunchedEffect restarts on a new key.
  val dayEvents = remember { mutableStateOf(emptyList<CalendarEventItem>()) }
  LaunchedEffect(events.value) {
    dayEvents.value = buildCalendarEventItems(events.value, ownerId, database)
  }

  val allDayEvents = dayEvents.value.filter { it.event.allDay }
  val timedEvents = dayEvents.value.filter { !it.event.allDay }
  // This stays empty until the first build finishes, so "No events" shows briefly even on days
  // that have events.
  if (dayEvents.value.isEmpty()) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
      Text(
        "No events",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyLarge)
    }
  } else {
    LazyColumn(
      modifier = Modifier.fillMaxSize(),
      contentPadding = PaddingValues(12.dp, 4.dp, 12.dp, 4.dp),
      verticalArrangement = Arrangement.spacedBy(8.dp)) {
      dayEventItems(allDayEvents, timedEvents, onEventClick, onEventLongClick)
    }
  }
}

/**
 * Hands MonthPage the raw page index and leaves the conversion from page to month to it.
 */
@Composable
fun MonthPager(
  pagerState: PagerState,
  today: LocalDate,
  ownerId: String,
  repo: ScheduleSyncRepository,
  onEventClick: (CalendarEventItem) -> Unit,
  onEventLongClick: (CalendarEventItem) -> Unit,
  onZoomOut: () -> Unit,
  hideWeekends: Boolean,
  weekStart: Int) {
  HorizontalPager(
    state = pagerState,
    modifier = Modifier.fillMaxSize(),
    beyondViewportPageCount = 1) { page ->
    MonthPage(page, repo, ownerId, onEventClick, onEventLongClick, hideWeekends, weekStart, today)
  }
}

/**
 * Wraps the pager in the same zoom-out detector as DayPager. WeekPage receives the raw page index
 * and weekStart to find its dates.
 */
@Composable
fun WeekPager(
  pagerState: PagerState,
  today: LocalDate,
  ownerId: String,
  repo: ScheduleSyncRepository,
  onEventClick: (CalendarEventItem) -> Unit,
  onEventLongClick: (CalendarEventItem) -> Unit,
  onZoomOut: () -> Unit,
  hideWeekends: Boolean,
  weekStart: Int) {
  Box(modifier = Modifier.fillMaxSize().pointerInput(onZoomOut) { detectZoomOutGesture(onZoomOut) }) {
    HorizontalPager(
      state = pagerState,
      modifier = Modifier.fillMaxSize(),
      beyondViewportPageCount = 1) { page ->
      WeekPage(page, weekStart, repo, ownerId, onEventClick, onEventLongClick, hideWeekends, today)
    }
  }
}

fun jumpToDay(
  today: LocalDate,
  scope: CoroutineScope,
  viewMode: MutableState<String>,
  dayPagerState: PagerState,
  target: LocalDate) {
  // A target three days before today gives page 4997. The mode is set before the animated scroll
  // starts, which runs in the caller's scope.
  val page = ChronoUnit.DAYS.between(today, target).toInt() + 5000
  viewMode.value = "day"
  scope.launch { dayPagerState.animateScrollToPage(page) }
}

// firstDayOfWeek counts from Sunday = 0.
fun startOfWeek(date: LocalDate, firstDayOfWeek: Int): LocalDate =
  date.minusDays(((date.dayOfWeek.value % 7 - firstDayOfWeek + 7) % 7).toLong())
