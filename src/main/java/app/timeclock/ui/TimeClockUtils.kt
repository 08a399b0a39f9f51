/*
 * Builds the time clock screen in Compose and runs the clock-in action behind it. TimeClockScreen
 * first gates on the user's permission and a linked crew member. It then collects repository and
 * database flows for the active entry, active categories, today's crew assignments, job search
 * results and the last ten entries. Tapping a scheduled event or a job result calls
 * performClockIn, which gathers the last known location, device time zone and hourly rate before
 * calling clockRepo.clockIn. The isClockingIn flag and the selected category are state shared
 * between the list and that call.
 */
package app.timeclock.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.kiosk.analytics.Breadcrumbs
import app.kiosk.session.PermissionState
import app.kiosk.session.PermissionStates.rememberPermissionState
import app.repository.TimeClockRepo
import app.ui4.EmptyState
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import room.AppDatabase
import room.jobs.JobEntity
import room.schedule.CrewMemberEntity
import room.schedule.ScheduledEventEntity
import room.timeclock.TimeClockCategoryEntity
import room.timeclock.TimeClockEntryEntity

// Intentionally renders nothing.
@Composable
private fun EntryPlaceholder(entity: TimeClockEntryEntity, label: String, onClick: () -> Unit) {
}

/**
 * Shows the active entry as a highlighted card holding only its formatted start time; tapping the
 * card calls onClick.
 */
@Composable
private fun EntryStartedRow(entity: TimeClockEntryEntity, label: String, onClick: () -> Unit) {
    // formatStartedAt returns an empty string on the first frame and fills in the text after its
    // effect runs, so the card briefly renders blank.
    val startedAt = formatStartedAt(entity.startedAt)
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
    ) {
        Text(text = startedAt, modifier = Modifier.padding(16.dp))
    }
}

/**
 * Lays out categories as a horizontal row of cards. The card whose id equals selectedId is
 * highlighted. Tapping any card, including the selected one, reports that card's id, so this
 * picker has no way to clear the selection.
 */
@Composable
private fun CategoryPicker(categories: List<TimeClockCategoryEntity>, selectedId: String?, onSelect: (String?) -> Unit) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(categories) { item ->
            Card(
                onClick = { onSelect(item.id) },
                colors = CardDefaults.cardColors(
                    containerColor = if (item.id == selectedId) MaterialTheme.colorScheme.primaryContainer
                    else MaterialTheme.colorScheme.surfaceVariant
                ),
            ) {
                Text(text = item.name, modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp))
            }
        }
    }
}

/**
 * Both the whole row and the radio button call onClick, so a tap anywhere on the card selects the
 * job; `selected` only drives the radio's checked state.
 */
@Composable
private fun JobCard(entity: JobEntity, jobLabel: String, selected: Boolean, onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected = selected, onClick = onClick)
            Text(jobLabel)
        }
    }
}

@Composable
private fun EntrySummaryCard(entity: TimeClockEntryEntity, onClick: () -> Unit) {
    // Keyed on the raw string, so parsing reruns only when startedAt changes. A value that is not
    // a valid ISO instant is shown unformatted instead of throwing.
    val startedAt = remember(entity.startedAt) {
        try {
            java.time.Instant.parse(entity.startedAt).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("MMM d, h:mm a"))
        } catch (e: Exception) { entity.startedAt }
    }
    // A null duration counts as zero and leftover seconds are dropped. For example, 5430 s gives h
    // = 1 and m = 1830 / 60 = 30, so the text is "1h 30m". 59 s gives "0m", with no hour part.
    val durationText = remember(entity.durationSec) {
        val secs = entity.durationSec ?: 0L
        val h = secs / 3600
        val m = (secs % 3600) / 60
        buildString {
            if (h > 0) append("${h}h ")
            append("${m}m")
        }
    }

    // Only these three exact status strings get a distinct color; any other value, including
    // lowercase variants, uses onSurfaceVariant.
    val statusColor = when (entity.status) {
        "COMPLETED" -> MaterialTheme.colorScheme.primary
        "APPROVED" -> MaterialTheme.colorScheme.tertiary
        "DENIED" -> MaterialTheme.colorScheme.error
        else -> MaterialTheme.colorScheme.onSurfaceVariant
    }

    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                Text(startedAt)
                Text(durationText)
            }
            Text(entity.status, color = statusColor)
        }
    }
}

/**
 * Shows an event's start and end times in the device zone. Each bound is parsed and remembered on
 * its own, and either one falls back to its raw string if parsing fails.
 */
@Composable
private fun ScheduleEventCard(entity: ScheduledEventEntity, selected: Boolean, onClick: () -> Unit) {
    val start = remember(entity.startDateTime) {
        try {
            java.time.Instant.parse(entity.startDateTime).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("h:mm a"))
        } catch (e: Exception) { entity.startDateTime }
    }
    val end = remember(entity.endDateTime) {
        try {
            java.time.Instant.parse(entity.endDateTime).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("h:mm a"))
        } catch (e: Exception) { entity.endDateTime }
    }
    Card(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected = selected, onClick = onClick)
            Text("$start - $end")
        }
    }
}

/**
 * Returns state rather than computing directly. The first composition yields "", then the keyed
 * LaunchedEffect writes the formatted text, which triggers recomposition. A new input string
 * relaunches the effect.
 */
@Composable
fun formatStartedAt(startedAtIso: String): String {
    var text by remember { mutableStateOf("") }
    LaunchedEffect(startedAtIso) {
        text = try {
            Instant.parse(startedAtIso).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("MMM d, h:mm a"))
        } catch (e: Exception) {
            startedAtIso
        }
    }
    return text
}

@Composable
fun TimeClockScreen(
    accountId: String,
    onBack: () -> Unit,
    onAddEntry: () -> Unit,
    onOpenHistory: () -> Unit,
    onClockedIn: () -> Unit,
    onShowMessage: (String) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Permission data is per account. Its crewMemberId drives most of the queries below and is
    // null when the user has no linked crew member.
    val permissionState = rememberPermissionState(accountId)
    val db = remember { AppDatabase.get(context) }
    val clockRepo = remember { TimeClockRepo(context.applicationContext) }
    val snackbarHostState = remember { SnackbarHostState() }
    val crewMemberId = permissionState.crewMemberId

    // The flow is rebuilt only when crewMemberId changes. Because the initial value is null, the
    // first frames show the clock-in pickers until the repository emits an active entry.
    val activeEntry by remember(crewMemberId) {
        if (crewMemberId != null) clockRepo.activeEntriesForCrew(accountId, crewMemberId) else flowOf(null)
    }.collectAsState(initial = null)

    // Runs once per accountId so active categories exist before the picker lists them.
    LaunchedEffect(accountId) {
        clockRepo.seedDefaultCategories(accountId)
    }

    val categories by clockRepo.categoryDao.listActive(accountId).collectAsState(initial = emptyList())

    // Today's range as UTC instants
    val today = remember { LocalDate.now() }
    // Both bounds are local midnight of the device's local date, written as UTC instants. `today`
    // has no key, so it stays fixed while this screen stays composed across midnight.
    val dayStart = remember(today) { today.atStartOfDay(ZoneId.systemDefault()).format(DateTimeFormatter.ISO_INSTANT) }
    val dayEnd = remember(today) { today.plusDays(1).atStartOfDay(ZoneId.systemDefault()).format(DateTimeFormatter.ISO_INSTANT) }

    // Assignments come from the database for today's local-day window. The query is recreated only
    // when the crew member or the day bounds change.
    val assignments by remember(crewMemberId, dayStart, dayEnd) {
        if (crewMemberId != null) {
            db.crewAssignmentDao().listForCrewMemberInRange(crewMemberId, dayStart, dayEnd)
        } else {
            flowOf(emptyList())
        }
    }.collectAsState(initial = emptyList())

    var todayEvents by remember { mutableStateOf(emptyList<ScheduledEventEntity>()) }
    // Each new assignments list relaunches this effect, cancelling any lookup still in progress.
    // The lookup resolves each assignment's event on the IO dispatcher, and mapNotNull drops
    // assignments whose event row is missing.
    LaunchedEffect(assignments) {
        todayEvents = withContext(Dispatchers.IO) {
            assignments.mapNotNull { db.scheduledEventDao().getById(it.scheduledEventId) }
        }
    }

    var showJobPicker by remember { mutableStateOf(false) }
    var jobQuery by remember { mutableStateOf("") }
    var jobResults by remember { mutableStateOf(emptyList<JobEntity>()) }
    // Each keystroke relaunches the search and cancels the previous one, so only the latest
    // query's results are stored. A blank query clears results without touching the database.
    LaunchedEffect(jobQuery) {
        jobResults = if (jobQuery.isBlank()) {
            emptyList()
        } else {
            withContext(Dispatchers.IO) { db.jobDao().search(accountId, jobQuery) }
        }
    }

    // Shows the ten most recent entries, as the limit argument passed here; with no crew member
    // the list is empty.
    val recentEntries by remember(crewMemberId) {
        if (crewMemberId != null) db.timeClockEntryDao().recentForCrew(accountId, crewMemberId, 10) else flowOf(emptyList())
    }.collectAsState(initial = emptyList())

    // Holds the chosen category, which startClockIn passes to performClockIn; null means no
    // category was picked.
    var selectedCategoryId by remember { mutableStateOf<String?>(null) }
    // Set while a clock-in is running so repeated taps do not start a second clock-in.
    var isClockingIn by remember { mutableStateOf(false) }

    // Permission gate: block access if the user may not clock in
    if (!permissionState.hasPermission { it.timeClockViewOwn }) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("You do not have permission to use the time clock.")
        }
        return
    }
    // After this return crewMemberId is smart-cast to non-null, which startClockIn relies on when
    // it passes the id to performClockIn.
    if (crewMemberId == null) {
        Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
            EmptyState(
                "No crew member profile found.",
                "Your user account isn't linked to a crew member record. " +
                    "An admin needs to invite you via Crew Management, " +
                    "or you may need to accept a pending invite.",
            )
        }
        return
    }

    if (activeEntry != null) {
        EntryPlaceholder(activeEntry!!, accountId, onBack)
    }

    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        fun startClockIn(jobId: String?, jobName: String?, eventId: String?) {
            // Repeated taps are ignored while a clock-in runs. performClockIn catches its own
            // exceptions, so the flag is cleared after both success and failure.
            if (isClockingIn) return
            isClockingIn = true
            scope.launch {
                performClockIn(
                    context, clockRepo, accountId, crewMemberId, jobId, jobName, selectedCategoryId, eventId,
                    permissionState, onClockedIn, onShowMessage,
                )
                isClockingIn = false
            }
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Copied into a local val because the delegated state property cannot be smart-cast to
            // non-null.
            val entry = activeEntry
            // With an active entry only its row is shown; otherwise the category picker, today's
            // events and the job search are offered.
            if (entry != null) {
                item { EntryStartedRow(entry, accountId, onBack) }
            } else {
                item { CategoryPicker(categories, selectedCategoryId) { selectedCategoryId = it } }
                // An event tap clocks in with only the event id; a job tap, further down, passes
                // the job id and name but no event.
                items(todayEvents) { event ->
                    ScheduleEventCard(event, false) { startClockIn(null, null, event.id) }
                }
                item {
                    // Toggles only visibility; the query and results stay in state while the field
                    // is hidden.
                    TextButton(onClick = { showJobPicker = !showJobPicker }) { Text("Choose a job") }
                }
                if (showJobPicker) {
                    item {
                        OutlinedTextField(
                            value = jobQuery,
                            onValueChange = { jobQuery = it },
                            modifier = Modifier.fillMaxWidth(),
                            label = { Text("Search jobs") },
                        )
                    }
                    items(jobResults) { job ->
                        JobCard(job, job.jobName, false) { startClockIn(job.id, job.jobName, null) }
                    }
                }
            }
            // Recent entries appear in both branches, and tapping any of them opens the history
            // screen.
            items(recentEntries) { recent -> EntrySummaryCard(recent, onOpenHistory) }
        }
    }
}

/**
 * Lint's permission warning is suppressed because the location permission is checked by hand
 * before getLastKnownLocation is called.
 */
@SuppressLint("MissingPermission")
private suspend fun performClockIn(
    context: Context,
    clockRepo: TimeClockRepo,
    accountId: String,
    crewMemberId: String,
    jobId: String?,
    jobName: String?,
    categoryId: String?,
    eventId: String?,
    permissionState: PermissionState,
    onSuccess: () -> Unit,
    onError: (String) -> Unit,
) {
    Breadcrumbs.addBreadcrumb("user_action", "Clock in: jobId=$jobId, categoryId=$categoryId, eventId=$eventId")
    try {
        var lat: Double? = null
        var lng: Double? = null
        var address: String? = null
        // Location is optional; only read it when either location permission is granted
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            // Uses only cached fixes, with GPS tried before network. If neither provider has a
            // fix, or the service is unavailable, lat and lng stay null and the clock-in still
            // goes ahead.
            withContext(Dispatchers.IO) {
                val locationManager = context.getSystemService(LocationManager::class.java)
                val location = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    ?: locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                lat = location?.latitude
                lng = location?.longitude
            }
        }
        // Records the device's time zone ID alongside the entry.
        val timezone = TimeZone.getDefault().id
        // The rate comes from the crew member row on the IO dispatcher and is null if that row
        // does not exist.
        val crewMember: CrewMemberEntity? = withContext(Dispatchers.IO) {
            AppDatabase.get(context).crewMemberDao().getById(crewMemberId)
        }
        val hourlyRate = crewMember?.hourlyRate
        clockRepo.clockIn(
            accountId, crewMemberId, jobId, categoryId, eventId, hourlyRate,
            lat, lng, address, timezone, permissionState.role,
        )
        // Runs only when clockIn returned without throwing.
        onSuccess()
    } catch (e: Exception) {
        // Any exception from the location, database or repository steps is logged and reported to
        // the caller. If the exception has no message, the text reads "null".
        Breadcrumbs.addBreadcrumb("user_action", "Clock in failed: ${e.message}")
        Log.e("TimeClockScreen", "Clock-in failed", e)
        onError("Clock-in failed: ${e.message}")
    }
}
