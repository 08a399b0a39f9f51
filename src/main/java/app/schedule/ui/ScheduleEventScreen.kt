/*
 * Shows one scheduled event as a grid of crew members by day, with the event title and date range
 * above it. The event is loaded once by id, and a spinner shows until it arrives. Crew
 * assignments, active crew members and active assignment types are collected from the repository's
 * DAOs as observable state. Assignments pass through the two chip filters, are grouped by crew
 * member, and each day cell shows the type of the first assignment that starts on that day. The
 * edit button opens the event editor after the grid.
 */
package app.schedule.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.repository.ScheduleSyncRepository
import app.ui4.showEventEditor
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import room.schedule.AssignmentTypeEntity
import room.schedule.CrewAssignmentEntity
import room.schedule.CrewMemberEntity
import room.schedule.ScheduledEventEntity
import Y.*

val RowHeight = 56f

@Composable
fun ScheduleEventDetails(
    onBackClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onDateSelected: (LocalDate) -> Unit,
    accountId: String,
    scheduleEventId: String
) {
    val context = LocalContext.current
    // Built from the application context and remembered, so recompositions reuse one repository
    // instance.
    val repo = remember { ScheduleSyncRepository(context.applicationContext) }

    // Stays null until the LaunchedEffect below loads it, and while it is null only the spinner is
    // drawn.
    var scheduledEvent by remember { mutableStateOf<ScheduledEventEntity?>(null) }

    // Starts as an empty list, so until the first emission the grid shows only its header row.
    val crewAssignmentsState = repo.crewAssignmentDao
        .listForEvent(scheduleEventId)
        .collectAsState(initial = emptyList<CrewAssignmentEntity>())

    val crewMembersState = repo.crewMemberDao
        .listActive(accountId)
        .collectAsState(initial = emptyList<CrewMemberEntity>())

    val assignmentTypesState = repo.assignmentTypeDao
        .listActive(accountId)
        .collectAsState(initial = emptyList<AssignmentTypeEntity>())

    // Id-to-member lookup, rebuilt only when the member list changes because remember is keyed on
    // it.
    val crewMemberMap = remember(crewMembersState.value) {
        crewMembersState.value.associateBy { it.id }
    }

    // Id-to-type lookup used for the category filter and for the text in each cell.
    val assignmentTypeMap = remember(assignmentTypesState.value) {
        assignmentTypesState.value.associateBy { it.id }
    }

    // ── Visibility filters ────────────────────────────────────────────────────
    var showCompleted   by remember { mutableStateOf(true) }
    // When false, assignments whose type category is WAITING are hidden.
    var showWaiting     by remember { mutableStateOf(true) }
    // True while the event editor is shown at the bottom of this function.
    var isEditing       by remember { mutableStateOf(false) }

    // Keyed on the event id, so the lookup runs once per id in the effect's coroutine and writes
    // into the state above.
    LaunchedEffect(scheduleEventId) {
        scheduledEvent = repo.scheduledEventDao.getById(scheduleEventId)
    }

    // The early return also skips the editor block, so editing is only reachable once the event is
    // loaded.
    if (scheduledEvent == null) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }

    // The same zone converts the event's instants and each assignment's start, so cell dates line
    // up with column dates.
    val zone = ZoneId.systemDefault()

    // Instant.parse accepts only ISO-8601 instants with a zone designator; anything else falls
    // back to today.
    val startDate = try {
        java.time.Instant.parse(scheduledEvent!!.startDateTime)
            .atZone(zone).toLocalDate()
    } catch (e: Exception) {
        LocalDate.now()
    }

    // An unparsable end falls back to tomorrow, which still gives the grid a range of at least two
    // days.
    val endDate = try {
        java.time.Instant.parse(scheduledEvent!!.endDateTime)
            .atZone(zone).toLocalDate()
    } catch (e: Exception) {
        LocalDate.now().plusDays(1)
    }

    // For example, a start on day 1 and an end on day 3 give 2, so days holds 3 columns. A
    // same-day event, or an end before its start, is raised to 1, which gives two columns.
    val totalDays = ChronoUnit.DAYS.between(startDate, endDate).toInt()
        .coerceAtLeast(1)
    // Start through end date, both included
    val days = (0..totalDays).map { startDate.plusDays(it.toLong()) }

    // Single-digit month and day are printed without leading zeros.
    val formatter = DateTimeFormatter.ofPattern("M/d")

    // Filter rows
    val filteredAssignments = crewAssignmentsState.value.filter { assignment ->
        when {
            // The completed check runs first, so a completed assignment is dropped while its chip
            // is off, whatever its type.
            !showCompleted && assignment.status == "COMPLETED" -> false
            // A missing type gives a null category, so assignments with unknown types stay
            // visible.
            !showWaiting -> {
                val t = assignmentTypeMap[assignment.assignmentTypeId]
                t?.category != "WAITING"
            }
            else -> true
        }
    }

    // Group by crew member
    val assignmentsByMember = filteredAssignments.groupBy {
        // Assignments with no crew member are collected under the "unassigned" key and get a
        // single row.
        it.crewMemberId ?: "unassigned"
    }

    // One scroll state for the whole list, so the header and every member row scroll sideways
    // together.
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Date header
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // Reads the event title.
            Text(
                text = scheduledEvent!!.title,
                style = MaterialTheme.typography.titleMedium
            )
            // Both ends use the M/d pattern and are joined by an en dash.
            Text(
                text = "${formatter.format(startDate)} – ${formatter.format(endDate)}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }

        // ── Filter row ────────────────────────────────────────────────────
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Toggling a chip changes state that the filter above reads, so the rows are
            // recomputed on the next recomposition.
            FilterChip(
                selected = showCompleted,
                onClick = { showCompleted = !showCompleted },
                label = { Text("Completed") }
            )

            FilterChip(
                selected = showWaiting,
                onClick = { showWaiting = !showWaiting },
                label = { Text("Waiting") }
            )

            // The weighted spacer takes the free width and pushes the edit button to the end of
            // the row.
            Spacer(modifier = Modifier.weight(1f))

            // Only raises the flag; the editor itself is composed after the grid.
            IconButton(onClick = { isEditing = true }) {
                Icon(imageVector = Icons.Default.Edit, contentDescription = null)
            }
        }

        // The weight gives the list all height left under the header and filters.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .horizontalScroll(scrollState)
        ) {
            // ── Header row: crew member name | date columns ───────────
            item {
                // The header row is the first lazy item, and it scrolls vertically along with the
                // member rows.
                Row(
                    modifier = Modifier.padding(vertical = 6.dp)
                ) {
                    // This 120 dp width must match the member label box so the day columns line
                    // up.
                    Box(
                        modifier = Modifier
                            .width(120.dp)
                            .padding(start = 12.dp)
                    ) {
                        Text(text = "Crew")
                    }
                    // Each header cell uses the same RowHeight width as the day cells below it.
                    // Tapping a cell passes its date to onDateSelected.
                    days.forEach { date ->
                        Box(
                            modifier = Modifier
                                .width(RowHeight.dp)
                                .clickable { onDateSelected(date) },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(text = date.format(formatter))
                        }
                    }
                }
            }

            // ── One row per crew member ───────────────────────────────
            assignmentsByMember.forEach { (memberId, assignments) ->
                item {
                    // Only active members are in the map, so an id not in the active list resolves
                    // to null.
                    val member = crewMemberMap[memberId]
                    // Gives "Unassigned" for the null-member group, a dash for ids not found, and
                    // otherwise "last, first".
                    val memberName = when {
                        memberId == "unassigned" -> "Unassigned"
                        member == null -> "—"
                        else -> "${member.lastName}, ${member.firstName}".trim()
                    }

                    Row(
                        modifier = Modifier.height(RowHeight.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Crew member label
                        Box(
                            modifier = Modifier
                                .width(120.dp)
                                .fillMaxHeight()
                                .padding(horizontal = 10.dp),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            // Long names wrap to at most two lines inside the fixed 120 dp label
                            // column.
                            Text(
                                text = memberName,
                                maxLines = 2
                            )
                        }

                        // One cell per day column
                        days.forEach { date ->
                            val assignedToday = assignments.filter { a ->
                                val aStart = try {
                                    // An assignment whose start cannot be parsed matches no day,
                                    // so it never appears in any cell.
                                    java.time.Instant.parse(a.startDateTime)
                                        .atZone(zone).toLocalDate()
                                } catch (e: Exception) { null }

                                // Matching uses the start date only, so a multi-day assignment
                                // appears only in the column where it begins.
                                if (aStart != null) {
                                    aStart == date
                                } else false
                            }

                            // The width matches the header cell so each assignment sits under its
                            // date.
                            Box(
                                modifier = Modifier
                                    .width(RowHeight.dp)
                                    .fillMaxHeight(),
                                contentAlignment = Alignment.Center
                            ) {
                                // Assignment name if present
                                if (assignedToday.isNotEmpty()) {
                                    // If several assignments start on the same day, only the first
                                    // in list order is shown; a missing type shows "?".
                                    val assignment = assignedToday.first()
                                    val type = assignmentTypeMap[assignment.assignmentTypeId]
                                    Text(
                                        text = type?.name ?: "?",
                                        maxLines = 1
                                    )
                                }
                            }
                        }
                    }

                    // Row divider
                    HorizontalDivider()
                }
            }
        }
    }
    // Dismissing and saving both clear the flag, which removes the editor on the next
    // recomposition.
    if (isEditing) {
        showEventEditor(
            accountId = accountId,
            ownerId = scheduleEventId,
            eventStart = scheduledEvent!!.startDateTime,
            eventEnd = scheduledEvent!!.endDateTime,
            onDismiss = { isEditing = false },
            onSaved = { isEditing = false }
        )
    }
}
