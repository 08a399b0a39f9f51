/*
 * Offers two independent single choices, a crew member and an assignment type, each listed from
 * the account's active rows. On Assign it builds one CrewAssignmentEntity from the choices plus
 * the event id and span, and passes it to saveCrewAssignment. Either choice may stay empty but not
 * both, and a second tap on the chosen row clears it.
 */
package assignment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.repository.ScheduleSyncRepository
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.launch
import room.schedule.CrewAssignmentEntity

/**
 * The event page's assign crew/equipment dialog, which no file held (ScheduleEventScreen calls it by
 * this name), written from its caller: a crew member and/or an assignment type, for the event's
 * span; Assign saves the crew assignment (queued for sync) and calls onAssigned, Cancel onDismiss.
 */
@Composable
fun AssignCrewEquipmentDialog(
    accountId: String,
    eventId: String,
    startDateTime: String,
    endDateTime: String,
    onDismiss: () -> Unit,
    onAssigned: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val repo = remember { ScheduleSyncRepository(context.applicationContext) }
    // Both lists start empty and fill in as the DAO flows emit, so the dialog can open with no
    // choices shown.
    val crew = repo.crewMemberDao.listActive(accountId).collectAsState(initial = emptyList())
    val types = repo.assignmentTypeDao.listActive(accountId).collectAsState(initial = emptyList())
    // Neither choice is preselected, so Assign starts disabled until one is made.
    val crewMemberId = remember { mutableStateOf<String?>(null) }
    val typeId = remember { mutableStateOf<String?>(null) }
    // Dismissing from outside the dialog and pressing Cancel both call onDismiss, and nothing is
    // saved on either path.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Assign Crew / Equipment") },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                Text("Crew member", style = MaterialTheme.typography.labelLarge)
                crew.value.forEach { member ->
                    Choice(member.name, crewMemberId.value == member.id) {
                        // takeUnless clears a repeat tap: with member a chosen, tapping a sets
                        // null, while tapping b selects b.
                        crewMemberId.value = member.id.takeUnless { it == crewMemberId.value }
                    }
                }
                Text("Assignment type", style = MaterialTheme.typography.labelLarge)
                types.value.forEach { type ->
                    Choice(type.name, typeId.value == type.id) { typeId.value = type.id.takeUnless { it == typeId.value } }
                }
            }
        },
        confirmButton = {
            TextButton(enabled = crewMemberId.value != null || typeId.value != null, onClick = {
                scope.launch {
                    // One timestamp fills both of the entity's now slots. The entity also gets a
                    // fresh random UUID, the status "SCHEDULED" and the event's start and end as
                    // given.
                    val now = Instant.now().toString()
                    repo.saveCrewAssignment(
                        accountId,
                        CrewAssignmentEntity(
                            UUID.randomUUID().toString(), accountId, eventId, crewMemberId.value, typeId.value,
                            startDateTime, endDateTime, "SCHEDULED", false, null, now, now, null,
                        ),
                    )
                    // onAssigned runs in the same coroutine, after saveCrewAssignment returns.
                    onAssigned()
                }
            }) { Text("Assign") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}

@Composable
private fun Choice(label: String, selected: Boolean, onClick: () -> Unit) {
    // The whole row and its radio button run the same onClick, so tapping the label selects the
    // choice too.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onClick)
        Text(label)
    }
}
