/*
 * Builds the time clock's route screens in Compose: one crew member's entries by month, a single
 * entry's detail with review actions and an adjust form, a management list of entries awaiting
 * review, and per-user notification switches. The calendar, detail and management screens each
 * create a TimeClockRepo from the application context inside remember, and read the caller's role
 * and crew member through rememberPermissionState. Data comes from the repo's DAO either as Flows
 * collected into state or as one-shot loads in a LaunchedEffect keyed on whatever should trigger a
 * reload. The detail screen increments a version counter after each action so that its effect
 * fetches the entry again. Review actions go through ApprovalLauncher with a numeric action code.
 */
package app.timeclock.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import java.time.Duration
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.kiosk.session.PermissionStates.rememberPermissionState
import app.preferences.appDataStore
import app.repository.TimeClockRepo
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import room.timeclock.TimeClockEntryEntity

// The time clock sub-graph's screens that no file held (TimeclockNavGraph calls them by these
// names): each puts together the time clock's own pieces for its route.

/** One entry as a card row: when it started, how long it ran, its status. */
@Composable
private fun EntryRow(entry: TimeClockEntryEntity, label: String?, onClick: () -> Unit, actions: @Composable () -> Unit = {}) {
    // The card's onClick is the row's own; the detail screen passes an empty lambda, so its card
    // does nothing when tapped.
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // A null label draws no title line. The detail screen passes the entry's note here,
            // and the management list passes the crew member's name.
            label?.let { Text(it, style = MaterialTheme.typography.titleSmall) }
            Text(formatStartedAt(entry.startedAt))
            // A null durationSec counts as 0. Leftover seconds are dropped, so 5430 s shows as
            // 5430/3600 = 1h and 5430%3600/60 = 30m, giving "1h 30m · " followed by the status.
            Text("${(entry.durationSec ?: 0L) / 3600}h ${(entry.durationSec ?: 0L) % 3600 / 60}m · ${entry.status}")
            // The actions slot is empty by default; the management list fills it with approve and
            // deny buttons for admins.
            actions()
        }
    }
}

/** The signed-in crew member's entries by month (CalendarMonthContent); a day's entries open their detail. */
@Composable
fun WeeklyCalendarScreen(accountId: String, onNavigateBack: () -> Unit, onOpenEntry: (String) -> Unit, onAddEntry: (LocalDate) -> Unit) {
    val context = LocalContext.current
    // remember has no keys, so one repo instance lives as long as this screen stays in
    // composition.
    val repo = remember { TimeClockRepo(context.applicationContext) }
    val permissionState = rememberPermissionState(accountId)
    // While crewMemberId is null, the effect below loads nothing and the calendar shows no
    // entries.
    val crewMemberId = permissionState.crewMemberId
    val displayedMonth = remember { mutableStateOf(YearMonth.now()) }
    val selectedDate = remember { mutableStateOf<LocalDate?>(LocalDate.now()) }
    val entries = remember { mutableStateOf(emptyList<TimeClockEntryEntity>()) }
    val zone = ZoneId.systemDefault()
    // A change of crew member or month cancels the running load and starts a new one.
    LaunchedEffect(crewMemberId, displayedMonth.value) {
        val month = displayedMonth.value
        // The range runs from midnight on the first of the month to midnight on the first of the
        // next month in the device's zone, each passed as an ISO-8601 instant string from
        // Instant.toString.
        entries.value = if (crewMemberId == null) emptyList() else repo.entryDao.listByCrewAndDateRange(
            accountId, crewMemberId,
            month.atDay(1).atStartOfDay(zone).toInstant().toString(),
            month.plusMonths(1).atDay(1).atStartOfDay(zone).toInstant().toString(),
        )
    }
    // Entries are grouped by the local date on which they started, so a shift that runs past
    // midnight is listed only under its first day.
    val byDate = entries.value.groupBy { Instant.parse(it.startedAt).atZone(zone).toLocalDate() }
    val month = displayedMonth.value
    // The first argument maps ISO day numbers (Monday 1 … Sunday 7) to 0..6 with Sunday as 0; a
    // month starting on Wednesday gives 3. The selected day's list is empty when no day is
    // selected or the day has no entries.
    Scaffold { padding ->
        CalendarMonthContent(
            month.atDay(1).dayOfWeek.value % 7, month.lengthOfMonth(), byDate, LocalDate.now(),
            byDate[selectedDate.value] ?: emptyList(), { onOpenEntry(it.id) }, displayedMonth, selectedDate,
            permissionState, onAddEntry,
        ).invoke(padding)
    }
}

/**
 * One entry: its times and status. Its crew member (or an admin) adjusts it (Adjust Entry:
 * TimeClockRepo.adjustEntry, with the reason the audit keeps); an admin approves, denies or voids
 * it, and an adjusted one approves or denies the adjustment (ApprovalLauncher 2 and 3).
 */
@Composable
fun TimeclockEntryDetailScreen(accountId: String, entryId: String, onNavigateBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val repo = remember { TimeClockRepo(context.applicationContext) }
    val permissionState = rememberPermissionState(accountId)
    val snackbarHostState = remember { SnackbarHostState() }
    val entry = remember { mutableStateOf<TimeClockEntryEntity?>(null) }
    // Incrementing this value restarts the LaunchedEffect below, which is how every action and
    // every saved adjustment reloads the entry.
    val version = remember { mutableStateOf(0) }
    val adjusting = remember { mutableStateOf(false) }
    // The entry starts as null, so "Entry not found." also shows until the first load returns.
    LaunchedEffect(entryId, version.value) { entry.value = repo.getEntryById(entryId) }
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        val current = entry.value
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (current == null) {
                Text("Entry not found.")
                // Ends the Column's content here, so no buttons are drawn without an entry.
                return@Column
            }
            EntryRow(current, current.note, {})
            current.endedAt?.let { Text("Ended " + formatStartedAt(it)) }
            current.adminNote?.let { Text(it) }
            if (permissionState.isAdmin) {
                // An adjusted entry gets only codes 2 and 3. Any other entry gets 0, 1 and 4,
                // where 4 is labelled by TimeClockButtons.dismissFlagButton. The labels are
                // composable lambdas that are called directly with the current composer.
                val actions: List<Pair<Int, (RowScope, Composer, Int) -> Any?>> = if (current.status == "ADJUSTED") listOf(2 to EntryActionButtons.approveLabel, 3 to EntryActionButtons.denyLabel)
                else listOf(0 to EntryActionButtons.approveLabel, 1 to EntryActionButtons.denyLabel, 4 to TimeClockButtons.dismissFlagButton)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for ((action, button) in actions) {
                        // The version is incremented right after ApprovalLauncher is invoked, so
                        // the entry is read again from the repo.
                        OutlinedButton(onClick = {
                            ApprovalLauncher(scope, action, current, repo, accountId, permissionState, snackbarHostState).invoke()
                            version.value++
                        }) { button.invoke(this, currentComposer, 0) }
                    }
                }
            }
            // While the form is open it replaces the Adjust button. Its onDone closes the form and
            // reloads the entry.
            if (adjusting.value) {
                AdjustEntryForm(current, repo, accountId, permissionState.role, snackbarHostState) { adjusting.value = false; version.value++ }
            } else if (permissionState.isAdmin || current.crewMemberId == permissionState.crewMemberId) {
                OutlinedButton(onClick = { adjusting.value = true }) { EntryActionButtons.adjustEntryLabel.invoke(this, currentComposer, 0) }
            }
            TextButton(onClick = onNavigateBack) { TimeClockButtons.doneButton.invoke(this, currentComposer, 0) }
        }
    }
}

/**
 * The entry's times (on its start's day), note and the reason, required, saved through
 * TimeClockRepo.adjustEntry; an end at or before the start is refused, as the manual entry refuses it.
 */
@Composable
private fun AdjustEntryForm(entry: TimeClockEntryEntity, repo: TimeClockRepo, accountId: String, role: String, snackbar: SnackbarHostState, onDone: () -> Unit) {
    val scope = rememberCoroutineScope()
    val zone = ZoneId.systemDefault()
    // Both typed times are placed on this date in the device's zone. For example, a start of 22:00
    // and an end of 01:00 put the end before the start, so the form refuses it.
    val day = Instant.parse(entry.startedAt).atZone(zone)
    val hhmm = DateTimeFormatter.ofPattern("HH:mm")
    // These states are remembered without keys, so they are filled from the entry only once; a
    // reloaded entry does not overwrite what is being typed.
    val start = remember { mutableStateOf(day.format(hhmm)) }
    // An entry that is still open starts with an empty end field, which fails to parse and is
    // refused until a time is typed.
    val end = remember { mutableStateOf(entry.endedAt?.let { Instant.parse(it).atZone(zone).format(hhmm) } ?: "") }
    val note = remember { mutableStateOf(entry.note ?: "") }
    val reason = remember { mutableStateOf("") }
    OutlinedTextField(start.value, { start.value = it }, Modifier.fillMaxWidth(), label = { Text("Start (HH:mm)") })
    OutlinedTextField(end.value, { end.value = it }, Modifier.fillMaxWidth(), label = { Text("End (HH:mm)") })
    OutlinedTextField(note.value, { note.value = it }, Modifier.fillMaxWidth(), label = { TimeEntryLabels.crewNote.invoke(currentComposer, 0) })
    OutlinedTextField(reason.value, { reason.value = it }, Modifier.fillMaxWidth(), label = { TimeEntryLabels.adjustReason.invoke(currentComposer, 0) })
    // The at lambda trims the text, parses it as HH:mm and sets that time on the start's date.
    // Text it cannot parse gives null instead of throwing.
    Button(onClick = {
        val at = { text: String -> runCatching { day.with(LocalTime.parse(text.trim(), hhmm)).toInstant() }.getOrNull() }
        val startedAt = at(start.value)
        val endedAt = at(end.value)
        scope.launch {
            when {
                // This case covers a missing start, a missing end, and an end equal to or before
                // the start. The task is run in this coroutine with code 2.
                startedAt == null || endedAt == null || !endedAt.isAfter(startedAt) -> snackbarMessageTask(snackbar, 2)(this)
                reason.value.isBlank() -> snackbar.showSnackbar("A reason is required")
                else -> {
                    // The entry's break is taken from the span: 08:00–16:30 is 30600 s, and with a
                    // 30-minute break that becomes 28800 s, or 8h 0m. A break longer than the span
                    // is clamped to 0 on the next line.
                    val seconds = Duration.between(startedAt, endedAt).seconds - entry.breakMinutes * 60L
                    // The copy keeps every other field of the entry. A blank note is stored as
                    // null, and the reason is trimmed; the caller's role is passed along with it.
                    repo.adjustEntry(accountId, entry.id, entry.copy(startedAt = startedAt.toString(), endedAt = endedAt.toString(),
                        durationSec = maxOf(seconds, 0L), note = note.value.ifBlank { null }), reason.value.trim(), role)
                    snackbar.showSnackbar("Entry adjusted")
                    // showSnackbar suspends until the snackbar is dismissed, so the form closes
                    // only after the message has gone.
                    onDone()
                }
            }
        }
    }) { EntryActionButtons.adjustEntryLabel.invoke(this, currentComposer, 0) }
}

/**
 * The crew's entries awaiting review, with approve and deny, and the way to the time clock's other
 * screens (categories, settings, pay, calendar, kiosk, notifications).
 */
@Composable
fun TimeclockManagementScreen(
    userId: String,
    onNavigateBack: () -> Unit,
    onNavigateToCategories: (String) -> Unit,
    onNavigateToSettings: (String) -> Unit,
    onNavigateToPayStatements: (String) -> Unit,
    onOpenEntry: (String) -> Unit,
    onNavigateToCalendar: (String) -> Unit,
    onNavigateToKiosk: (String) -> Unit,
    onNavigateToNotifications: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val repo = remember { TimeClockRepo(context.applicationContext) }
    val permissionState = rememberPermissionState(userId)
    val snackbarHostState = remember { SnackbarHostState() }
    // Each status is collected as a separate Flow, starting from an empty list until the first
    // value arrives.
    val pending by repo.entryDao.listByStatus(userId, "PENDING").collectAsState(initial = emptyList())
    val completed by repo.entryDao.listByStatus(userId, "COMPLETED").collectAsState(initial = emptyList())
    val adjusted by repo.entryDao.listByStatus(userId, "ADJUSTED").collectAsState(initial = emptyList())
    val flagged by repo.entryDao.listFlagged(userId).collectAsState(initial = emptyList())
    val names = remember { mutableStateOf(emptyMap<String, String>()) }
    LaunchedEffect(userId) {
        // Names are loaded once per userId and only for active crew members. An entry whose crew
        // member is not in the map gets a null label, so its row has no name line.
        names.value = repo.database.crewMemberDao().listAllActiveOnce(userId).associate { it.id to it.name }
    }
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            item { Column { TimeClockButtons.crewTimeManagementItem.invoke(this, currentComposer, 0) } }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = { onNavigateToCategories(userId) }) { Text("Categories") }
                    TextButton(onClick = { onNavigateToSettings(userId) }) { Text("Settings") }
                    TextButton(onClick = { onNavigateToPayStatements(userId) }) { Text("Pay") }
                }
            }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = { onNavigateToCalendar(userId) }) { Text("Calendar") }
                    TextButton(onClick = { onNavigateToKiosk(userId) }) { Text("Kiosk") }
                    TextButton(onClick = onNavigateToNotifications) { Text("Notifications") }
                }
            }
            item { Column { TimeClockButtons.pendingApprovalsItem.invoke(this, currentComposer, 0) } }
            // The review list shows pending entries first, then completed, then adjusted, each in
            // the order its query returns.
            val review = pending + completed + adjusted
            if (review.isEmpty()) item { TimeClockButtons.noEntriesItem.invoke(this, currentComposer, 0) }
            items(review, key = { it.id }) { entry ->
                EntryRow(entry, names.value[entry.crewMemberId], { onOpenEntry(entry.id) }) {
                    if (permissionState.isAdmin) {
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // An adjusted entry's approve and deny are the adjustment's (2 and 3).
                            val adjustment = if (entry.status == "ADJUSTED") 2 else 0
                            // Approve sends code 0, or 2 for an adjusted entry. Deny on the next
                            // button sends that code plus one, which is 1 or 3.
                            OutlinedButton(onClick = { ApprovalLauncher(scope, adjustment, entry, repo, userId, permissionState, snackbarHostState).invoke() }) {
                                TimeClockButtons.approveButton.invoke(this, currentComposer, 0)
                            }
                            OutlinedButton(onClick = { ApprovalLauncher(scope, adjustment + 1, entry, repo, userId, permissionState, snackbarHostState).invoke() }) {
                                TimeClockButtons.denyButton.invoke(this, currentComposer, 0)
                            }
                        }
                    }
                }
            }
            // The flagged section's header appears only when at least one entry is flagged.
            if (flagged.isNotEmpty()) item { Column { TimeClockButtons.flaggedEntriesItem.invoke(this, currentComposer, 0) } }
            // Keys carry a "flag-" prefix so that an entry that is both under review and flagged
            // does not repeat its review key in the same LazyColumn.
            items(flagged, key = { "flag-" + it.id }) { entry -> EntryRow(entry, names.value[entry.crewMemberId], { onOpenEntry(entry.id) }) }
        }
    }
}

/** The time clock's notification switches (TimeClockScreenLambda index 1), kept in the app's preferences per user. */
@Composable
fun TimeclockNotificationSettingsScreen(userId: String) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Four keys are built per user, named "timeclock_notify_" plus the switch name plus "_" plus
    // the userId. A change of user rebuilds both the keys and the states.
    val keys = remember(userId) {
        listOf("break_alarm", "end_of_day", "approval", "all").map { booleanPreferencesKey("timeclock_notify_${it}_$userId") }
    }
    // Every switch shows as on until the stored values load, and a key that was never stored also
    // reads as on.
    val states = remember(userId) { keys.map { mutableStateOf(true) } }
    LaunchedEffect(userId) {
        // The stored values are read once with first(), so later writes to the preferences do not
        // change these states.
        val prefs = context.appDataStore.data.first()
        keys.forEachIndexed { i, key -> states[i].value = prefs[key] ?: true }
    }
    Scaffold { padding ->
        TimeClockScreenLambda(scope, context, keys[0], states[0], keys[1], states[1], keys[2], states[2], keys[3], states[3]).invoke(padding)
    }
}
