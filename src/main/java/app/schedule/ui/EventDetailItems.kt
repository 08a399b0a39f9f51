/*
 * Turns one scheduled event into lazy-list items, reading the customer, job, skill and assignment
 * state it is given. It writes only two flags, showAssignDialog and showDeleteDialog, and leaves
 * the dialogs they open to the caller. Clicks go out through the callbacks. LinkedCard draws the
 * customer and job cards, and eventTimeText builds the time line. If either stored timestamp fails
 * to parse, the time line falls back to the raw strings.
 */
package app.schedule.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import room.customer.CustomerEntity
import room.jobs.JobEntity
import room.schedule.AssignmentTypeEntity
import room.schedule.CrewAssignmentEntity
import room.schedule.CrewMemberEntity
import room.schedule.ScheduleEventType
import room.schedule.ScheduledEventEntity
import room.schedule.ScheduledEventSkillEntity
import room.schedule.SkillEntity

// The event page's items, which no file held (ScheduleEventScreen calls them by this name), written
// from their caller and the page's text singletons (DialogButtonContent 11 to 14): the event with
// its colour, type and time (a multi-day event with its days), its customer and job, the skills it
// requires, its crew and equipment with Assign, its notes, and Edit, View Timeline and Delete.
// The route holder (ComposableRouteBuilder 18) hands the event's editor as onOpenEvent (an event id)
// and its timeline as the screen's onEdit.
internal fun LazyListScope.eventDetailItems(
    event: ScheduledEventEntity,
    isMultiDay: Boolean,
    eventColor: Color,
    customer: MutableState<CustomerEntity?>,
    onCustomerClick: (Any) -> Unit,
    job: MutableState<JobEntity?>,
    onJobClick: (Any, Any) -> Unit,
    accountId: String,
    eventSkills: State<List<ScheduledEventSkillEntity>>,
    skillsById: Map<String, SkillEntity>,
    showAssignDialog: MutableState<Boolean>,
    assignments: State<List<CrewAssignmentEntity>>,
    crewById: Map<String, CrewMemberEntity>,
    typesById: Map<String, AssignmentTypeEntity>,
    onCrewMemberClick: (String) -> Unit,
    onViewTimeline: () -> Unit,
    onEditEvent: (String) -> Unit,
    eventId: String,
    showDeleteDialog: MutableState<Boolean>,
) {
    // The header is a 6 by 40 dp bar in the event's colour, beside the title and a line joining
    // the type's display name and the status.
    item {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.width(6.dp).height(40.dp).background(eventColor))
            Column(Modifier.padding(start = 12.dp)) {
                Text(event.title, style = MaterialTheme.typography.titleLarge)
                Text("${ScheduleEventType.fromString(event.eventType).displayName} \u00b7 ${event.status}", style = MaterialTheme.typography.bodySmall)
            }
        }
    }
    item { Text(eventTimeText(event, isMultiDay)) }
    // Location, description and notes each get an item only when non-null and not blank, so an
    // empty field leaves no row behind.
    event.location?.takeIf { it.isNotBlank() }?.let { item { Text(it) } }
    event.description?.takeIf { it.isNotBlank() }?.let { item { Text(it) } }
    // The customer and job cards appear only while their state holds a row; a null value means no
    // card.
    customer.value?.let { linked ->
        item { LinkedCard("Customer", linked.name.orEmpty()) { onCustomerClick(linked.id) } }
    }
    // onJobClick receives accountId together with the job's id.
    job.value?.let { linked ->
        item { LinkedCard("Job", linked.jobName) { onJobClick(accountId, linked.id) } }
    }
    // Skill ids with no entry in skillsById are dropped. For example, ids a and b with only a
    // known give one name. With no names known, the whole line is left out.
    val skillNames = eventSkills.value.mapNotNull { skillsById[it.skillId]?.name }
    if (skillNames.isNotEmpty()) item { Text("Required skills: " + skillNames.joinToString()) }
    item {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("Crew & Equipment", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            TextButton(onClick = { showAssignDialog.value = true }) { Text("Assign") }
        }
    }
    // An empty assignment list shows the no-crew label in place of any rows.
    if (assignments.value.isEmpty()) item { DialogButtonContent.noCrewLabel() }
    // Rows are keyed by assignment id, so ids must be unique within the list. A crew member or
    // type missing from its map reaches CrewAssignmentRow as null.
    items(assignments.value, key = { it.id }) { assignment ->
        CrewAssignmentRow(assignment, crewById[assignment.crewMemberId], typesById[assignment.assignmentTypeId]) {
            // A row whose assignment has no crew member id does nothing when clicked.
            assignment.crewMemberId?.let(onCrewMemberClick)
        }
    }
    event.notes?.takeIf { it.isNotBlank() }?.let { item { Text(it) } }
    item {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Edit passes the eventId parameter rather than event.id.
            TextButton(onClick = { onEditEvent(eventId) }) { DialogButtonContent.editButton() }
            TextButton(onClick = onViewTimeline) { DialogButtonContent.viewTimelineButton() }
            // Delete only raises the flag; the confirmation and the deletion itself happen in the
            // caller.
            OutlinedButton(onClick = { showDeleteDialog.value = true }) { DialogButtonContent.deleteOutlinedButton() }
        }
    }
}

@Composable
private fun LinkedCard(label: String, name: String, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(12.dp)) {
            Text(label, style = MaterialTheme.typography.labelSmall)
            Text(name, style = MaterialTheme.typography.titleSmall)
        }
    }
}

/** All day, or the time range; a multi-day event gives its first and last day and how many days. */
private fun eventTimeText(event: ScheduledEventEntity, isMultiDay: Boolean): String {
    val day = DateTimeFormatter.ofPattern("EEE, MMM d, yyyy")
    // Any exception from parsing or formatting falls through to the raw start and end strings
    // below.
    return try {
        // The stored values are parsed as ISO instants and shown in the device's default zone, so
        // the day shown can differ from the UTC day.
        val start = Instant.parse(event.startDateTime).atZone(ZoneId.systemDefault())
        val end = Instant.parse(event.endDateTime).atZone(ZoneId.systemDefault())
        when {
            // The count includes both ends. A start on Monday at 09:00 and an end on Wednesday at
            // 17:00 give 2 days between, plus 1, which makes 3 days.
            isMultiDay -> "${day.format(start)} \u2013 ${day.format(end)} (${ChronoUnit.DAYS.between(start.toLocalDate(), end.toLocalDate()) + 1} days)"
            // isMultiDay is tested first, so a multi-day all-day event shows its range, not "All
            // day".
            event.allDay -> "${day.format(start)} \u00b7 All day"
            else -> "${day.format(start)} \u00b7 ${formatTimeRange(event.startDateTime, event.endDateTime)}"
        }
    } catch (_: Exception) {
        "${event.startDateTime} \u2013 ${event.endDateTime}"
    }
}
