/*
 * A bottom-sheet form that edits only state the caller owns: selected type, notes, menu
 * visibility, error and saving flag. Picking from the dropdown sets the type id. Save checks its
 * inputs, raises the saving flag, then launches a coroutine in the caller's scope that writes one
 * crew assignment through the repository. When the write returns, it lowers the flag and calls
 * onSaved.
 */
package app.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.repository.ScheduleSyncRepository
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.schedule.AssignmentTypeEntity
import room.schedule.CrewAssignmentEntity
import room.schedule.SkillEntity

/**
 * The assign crew/equipment sheet of showEventEditor: an assignment type, optional notes, and Save,
 * which adds an unassigned crew assignment of that type over the event's span (queued for sync).
 */
@Composable
fun AssignmentSheetContent(
    selectedTypeId: MutableState<String?>,
    types: List<AssignmentTypeEntity>,
    skills: List<SkillEntity>,
    notes: MutableState<String>,
    eventId: String?,
    scope: CoroutineScope,
    repo: ScheduleSyncRepository,
    accountId: String,
    eventStart: String,
    eventEnd: String,
    onSaved: () -> Unit,
    typeMenuExpanded: MutableState<Boolean>,
    error: MutableState<String?>,
    saving: MutableState<Boolean>,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Assign crew / equipment", style = MaterialTheme.typography.titleMedium)
        TextButton(onClick = { typeMenuExpanded.value = true }) {
            // The button shows the selected type's name, or the placeholder when nothing is chosen
            // or the chosen id is not in types.
            Text(types.firstOrNull { it.id == selectedTypeId.value }?.name ?: "Assignment type")
        }
        DropdownMenu(expanded = typeMenuExpanded.value, onDismissRequest = { typeMenuExpanded.value = false }) {
            types.forEach { type ->
                DropdownMenuItem(text = { Text(type.name) }, onClick = {
                    selectedTypeId.value = type.id
                    typeMenuExpanded.value = false
                })
            }
        }
        // Skill names are joined with the default ", " separator; with no skills the line is left
        // out.
        if (skills.isNotEmpty()) {
            Text(skills.joinToString { it.name }, style = MaterialTheme.typography.bodySmall)
        }
        OutlinedTextField(value = notes.value, onValueChange = { notes.value = it }, label = { Text("Notes") }, modifier = Modifier.fillMaxWidth())
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // Disabled while saving, so a second tap cannot queue a duplicate write.
        Button(
            enabled = !saving.value,
            onClick = {
                val typeId = selectedTypeId.value
                if (eventId == null || typeId == null) {
                    error.value = "Choose an assignment type"
                    return@Button
                }
                saving.value = true
                scope.launch {
                    // One ISO-8601 instant fills both timestamp fields, so a new row's two times
                    // are equal.
                    val now = Instant.now().toString()
                    // The row gets a fresh random UUID and the event's start and end. Blank notes
                    // are stored as null.
                    repo.saveCrewAssignment(
                        accountId,
                        CrewAssignmentEntity(
                            UUID.randomUUID().toString(), accountId, eventId, null, typeId, eventStart, eventEnd,
                            "SCHEDULED", false, notes.value.ifBlank { null }, now, now, null,
                        ),
                    )
                    // These run only after saveCrewAssignment returns; if it throws, the flag
                    // stays raised and onSaved is not called.
                    saving.value = false
                    onSaved()
                }
            },
        ) { Text("Save") }
    }
}
