/*
 * Builds the event detail screen and the crew assignment rows it can list. ScheduleEventScreen
 * keeps the event, its linked customer and job, and two dialog flags in remembered state, with the
 * first three filled by an effect keyed on the event id. Meanwhile it collects live lists of
 * assignments, event skills, skills, assignment types and crew members from the repository's DAOs
 * and indexes three of them by id. Until the event is present only a spinner shows. After that
 * eventDetailItems builds the list, and the two flags decide whether the delete confirmation or
 * the crew and equipment dialog is drawn over it.
 */
package app.schedule.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import assignment.AssignCrewEquipmentDialog
import app.repository.ScheduleSyncRepository
import app.timeclock.ui.AssignmentCardRenderer
import room.customer.CustomerEntity
import room.jobs.JobEntity
import room.schedule.AssignmentTypeEntity
import room.schedule.CrewAssignmentEntity
import room.schedule.CrewMemberEntity
import room.schedule.ScheduleEventType
import room.schedule.ScheduledEventEntity
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit

/**
 * Draws one assignment as a full-width card through AssignmentCardRenderer, tinted by its
 * assignment type.
 */
@Composable
fun CrewAssignmentRow(
    entity: CrewAssignmentEntity,
    crewMember: CrewMemberEntity?,
    assignmentType: AssignmentTypeEntity?,
    onClick: () -> Unit,
) {
    // The type's stored colour value becomes the accent, and a row with no known type falls back
    // to the theme's primary colour.
    val baseColor = assignmentType?.let { Color(it.color) } ?: MaterialTheme.colorScheme.primary

    // Only rows with a known crew member can be clicked.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = crewMember != null) { onClick() },
        content = {
            AssignmentCardRenderer()(
                accentColor = baseColor,
                crew = crewMember,
                assignmentType = assignmentType,
                assignment = entity,
            )
        },
    )
}

@Composable
fun ScheduleEventScreen(
    accountId: String,
    eventId: String,
    onOpenEvent: (String) -> Unit,
    onLinkedDetailClick: (Any, Any) -> Unit,
    onLinkedRecordClick: (Any) -> Unit,
    onAssignmentClick: (String) -> Unit,
    onBack: () -> Unit,
    onEdit: () -> Unit,
    onDeleted: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // The repository is created once per composition from the application context rather than the
    // activity, and its DAOs supply every flow below.
    val repo = remember {
        ScheduleSyncRepository(context.applicationContext)
    }

    val eventState = remember { mutableStateOf<ScheduledEventEntity?>(null) }
    val linkedRecord = remember { mutableStateOf<CustomerEntity?>(null) }
    val linkedDetail = remember { mutableStateOf<JobEntity?>(null) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    val showAssignCrewEquipmentDialog = remember { mutableStateOf(false) }

    // Each flow starts as an empty list, so the lists and maps are empty until the database emits.
    // Assignments and event skills are scoped to this event, and the rest to active records of the
    // account.
    val assignments = repo.crewAssignmentDao.listForEvent(eventId).collectAsState(initial = emptyList())
    val eventSkills = repo.scheduledEventSkillDao.listForEvent(eventId).collectAsState(initial = emptyList())
    val skills = repo.skillDao.listActive(accountId).collectAsState(initial = emptyList())
    val assignmentTypes = repo.assignmentTypeDao.listActive(accountId).collectAsState(initial = emptyList())
    val crewMembers = repo.crewMemberDao.listActive(accountId).collectAsState(initial = emptyList())

    // Each map is rebuilt only when its source list changes, and associateBy keeps the last item
    // when two share an id.
    val skillsById = remember(skills.value) { skills.value.associateBy { it.id } }
    val typesById = remember(assignmentTypes.value) { assignmentTypes.value.associateBy { it.id } }
    val crewById = remember(crewMembers.value) { crewMembers.value.associateBy { it.id } }

    // Loads the event and its linked data into the states above.
    LaunchedEffect(eventId) {
        loadEventDetails(repo, eventId, eventState, context, accountId, linkedRecord, linkedDetail)
    }

    val event = eventState.value
    // Returning here skips everything below, the dialogs included, and lets the later code treat
    // event as non-null.
    if (event == null) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        return
    }

    // An explicit event colour wins; otherwise the default colour of the type parsed from
    // eventType is used.
    val eventColor = event.color?.let { Color(it) }
        ?: Color(ScheduleEventType.fromString(event.eventType).defaultColor)

    // True when the event ends on a later local day than it starts.
    val isMultiDay = try {
        // Days are compared in the device's zone, so a start at 23:00 and an end at 01:00 on the
        // next local day give 1 and count as multi-day, though only two hours pass.
        val start = Instant.parse(event.startDateTime).atZone(ZoneId.systemDefault()).toLocalDate()
        val end = Instant.parse(event.endDateTime).atZone(ZoneId.systemDefault()).toLocalDate()
        ChronoUnit.DAYS.between(start, end) > 0
    } catch (_: Exception) {
        // An unparsable start or end is treated as a single-day event.
        false
    }

    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The dialog flags are passed as state holders rather than values, which gives the list
        // items a way to switch the dialogs below on.
        eventDetailItems(
            event,
            isMultiDay,
            eventColor,
            linkedRecord,
            onLinkedRecordClick,
            linkedDetail,
            onLinkedDetailClick,
            accountId,
            eventSkills,
            skillsById,
            showAssignCrewEquipmentDialog,
            assignments,
            crewById,
            typesById,
            onAssignmentClick,
            onEdit,
            onOpenEvent,
            eventId,
            showDeleteDialog,
        )
    }

    if (showDeleteDialog.value) {
        // Tapping outside or pressing back clears the flag. The confirm button receives the scope,
        // repository, account id and onDeleted callback together with that same flag.
        AlertDialog(
            onDismissRequest = { showDeleteDialog.value = false },
            confirmButton = {
                DeleteEventConfirmButton(eventId, scope, repo, accountId, onDeleted, showDeleteDialog)
            },
            dismissButton = { DeleteEventDismissButton(showDeleteDialog) },
            title = { DeleteEventTitle() },
            text = { DeleteEventText(event) },
        )
    }

    if (showAssignCrewEquipmentDialog.value) {
        // Both trailing callbacks only clear the flag, closing the dialog. The dialog also
        // receives the event's raw start and end strings.
        AssignCrewEquipmentDialog(
            accountId,
            eventId,
            event.startDateTime,
            event.endDateTime,
            { showAssignCrewEquipmentDialog.value = false },
            { showAssignCrewEquipmentDialog.value = false },
        )
    }
}
