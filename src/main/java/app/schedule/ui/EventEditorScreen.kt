/*
 * Renders a Compose form that creates or edits one scheduled event and writes it through
 * ScheduleSyncRepository. The form values live in saveable state. When scheduleId is given, an
 * effect fills them once from the database, turning stored instants back into local date and HH:mm
 * strings. Effects chain together: picking a job sets its customer, the customer id drives the job
 * filter and the shown name, and any change to the dates, times or all-day flag reruns the crew
 * availability check. Skill and crew changes go to the repository as soon as the user makes them
 * and come back through the observed flows, while the event fields are written only when Save
 * runs. toStartInstant and toEndInstant turn the date and time strings into the instant strings
 * used for saving, for crew assignments and for the conflict check.
 */
package app.schedule.ui

import android.content.Context

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import app.repository.ScheduleSyncRepository

import kotlinx.coroutines.launch

import room.AppDatabase
import room.jobs.JobEntity
import room.schedule.CrewAssignmentEntity

/**
 * Edit mode is chosen by a non-null scheduleId. It shows the delete action and the crew Add
 * button, and it loads the stored event. Without an id the same form saves a new event via
 * saveEvent with a null id. onSave and onDelete run only after their repository call returns.
 * onClose is wired straight to the close icon and the Cancel button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventEditorScreen(
    accountId: String,
    scheduleId: String? = null,
    shiftId: String? = null,
    startDate: String? = null,
    startTime: String? = null,
    onClose: () -> Unit,
    onSave: () -> Unit,
    onDelete: () -> Unit = {},
) {
    val context: Context = LocalContext.current
    // Both handles are remembered so recomposition does not build a new database accessor or
    // repository on every frame. The repository gets the application context so it does not hold
    // the composable's context.
    val db = remember { AppDatabase.get(context) }
    val repo = remember { ScheduleSyncRepository(context.applicationContext) }
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Fixed for the life of this composition, so a screen opened for a new event stays in create
    // mode even after Save.
    val isEdit = scheduleId != null

    // Form state
    val title = rememberSaveable { mutableStateOf("") }
    // Enum values are saveable as-is because Kotlin enums are Serializable, which rememberSaveable
    // accepts in a Bundle.
    val category = rememberSaveable { mutableStateOf(EventCategory.WORK_DAY) }
    val status = rememberSaveable { mutableStateOf(EventStatus.SCHEDULED) }
    val allDay = rememberSaveable { mutableStateOf(false) }
    val startInstant = rememberSaveable { mutableStateOf(startTime ?: "") }
    // Times are kept as zero-padded HH:mm strings. The time pickers, the load effect and
    // toStartInstant/toEndInstant all split them on the colon.
    val startTimeState = rememberSaveable { mutableStateOf("09:00") }
    val endInstant = rememberSaveable { mutableStateOf(startTime ?: "") }
    val endTimeState = rememberSaveable { mutableStateOf("10:00") }
    val notes = rememberSaveable { mutableStateOf("") }
    // Holds the selected customer's id, not a shift. The customer picker and the job effect write
    // it, and the job filter and the customer name lookup read it. Blank means no customer.
    val selectedShiftId = rememberSaveable { mutableStateOf(shiftId ?: "") }
    // Holds the linked job's id, with blank meaning none. Each change restarts the job effect
    // below, which may overwrite the customer and the title.
    val linkedJobId = rememberSaveable { mutableStateOf(startDate ?: "") }
    val customerName = rememberSaveable { mutableStateOf("") }
    val location = rememberSaveable { mutableStateOf("") }
    // Saved across configuration changes so that the load effect, which restarts on recreation,
    // does not overwrite the user's unsaved edits with database values.
    val eventLoaded = rememberSaveable { mutableStateOf(false) }
    val showDeleteConfirm = rememberSaveable { mutableStateOf(false) }

    // Skills, crew and assignment types
    val availableSkills = repo.skillDao().listEnabled(accountId).collectAsState(initial = emptyList())
    val requiredSkills = repo.scheduledEventSkillDao().listForEvent(scheduleId ?: "").collectAsState(initial = emptyList())
    val crewAssignments = repo.crewAssignmentDao().listForEvent(scheduleId ?: "").collectAsState(initial = emptyList())
    val allCrew = repo.crewMemberDao().listActive(accountId).collectAsState(initial = emptyList())
    val types = repo.assignmentTypeDao().listActive(accountId).collectAsState(initial = emptyList())
    // Derived from the observed skill rows rather than kept as local state. A checkbox therefore
    // flips only after the repository write shows up in the flow.
    val selectedSkillIds = remember(requiredSkills.value) { requiredSkills.value.map { it.skillId }.toSet() }
    val crewById = remember(allCrew.value) { allCrew.value.associateBy { it.id } }
    // Lookup by assignment type id, used when rendering each crew row's type name.
    val typeById = remember(types.value) { types.value.associateBy { it.id } }

    // State for the "add crew" dialog
    val showAddCrewDialog = rememberSaveable { mutableStateOf(false) }
    // Crew members that already hold an assignment on this event. The add-crew dialog hides them,
    // so one member is not offered twice. Assignments with a null crewMemberId are dropped.
    val assignedCrewIds = remember(crewAssignments.value) {
        crewAssignments.value.mapNotNull { it.crewMemberId }.toSet()
    }
    // New crew assignments default to the first enabled assignment type
    val enabledTypes = repo.assignmentTypeDao().listEnabled(accountId).collectAsState(initial = emptyList())
    // Null when the account has no enabled types. A new assignment then gets a null
    // assignmentTypeId.
    val firstEnabledType = remember(enabledTypes.value) { enabledTypes.value.firstOrNull() }
    // Ids of crew members the repository reports as busy in the current time range. It is filled
    // by the availability effect and read only for the Busy label, so busy members can still be
    // added.
    val crewConflicts = remember { mutableStateOf<Set<String>>(emptySet()) }

    // Customers and jobs for the pickers
    val allCustomers = db.customerDao().listActive(accountId).collectAsState(initial = emptyList())
    // Filled by a collector keyed on accountId instead of collectAsState. A change of account
    // cancels the old collection and starts a new one.
    val allJobs = remember { mutableStateOf<List<JobEntity>>(emptyList()) }
    LaunchedEffect(accountId) {
        db.jobDao().listActive(accountId).collect { allJobs.value = it }
    }

    // Jobs narrowed to the selected customer
    val filteredJobs = remember(selectedShiftId.value, allJobs.value) {
        if (selectedShiftId.value.isBlank()) allJobs.value
        else allJobs.value.filter { it.customerId == selectedShiftId.value }
    }

    // Load the event being edited
    LaunchedEffect(scheduleId) {
        // A new event has nothing to load, so the effect ends at once.
        val id = scheduleId ?: return@LaunchedEffect
        // Guards against reloading after recreation, since the flag survives while the effect
        // restarts.
        if (eventLoaded.value) return@LaunchedEffect
        // If the row is missing the form keeps its defaults and eventLoaded stays false.
        val evt = db.scheduledEventDao().getById(id) ?: return@LaunchedEffect
        title.value = evt.title
        // Unknown or renamed enum strings in storage fall back to WORK_DAY and SCHEDULED instead
        // of crashing the load.
        category.value = runCatching { EventCategory.valueOf(evt.eventType) }.getOrDefault(EventCategory.WORK_DAY)
        status.value = runCatching { EventStatus.valueOf(evt.status) }.getOrDefault(EventStatus.SCHEDULED)
        allDay.value = evt.allDay
        notes.value = evt.notes ?: ""
        // Setting the customer and then the job also starts the job effect. That effect may
        // replace this customer with the job's own customer.
        selectedShiftId.value = evt.customerId ?: ""
        linkedJobId.value = evt.jobId ?: ""
        location.value = evt.location ?: ""
        // All-day events are stored at UTC midnight
        val zone = if (evt.allDay) java.time.ZoneOffset.UTC else java.time.ZoneId.systemDefault()
        try {
            val zdt = java.time.Instant.parse(evt.startDateTime).atZone(zone)
            startInstant.value = zdt.toLocalDate().toString()
            // Hours and minutes are left-padded so 9:05 becomes "09:05", matching what the time
            // pickers write.
            startTimeState.value = "${zdt.hour.toString().padStart(2, '0')}:${zdt.minute.toString().padStart(2, '0')}"
        } catch (_: Exception) {}
        try {
            val zdt = java.time.Instant.parse(evt.endDateTime).atZone(zone)
            // For all-day events, the stored endInstant is exclusive (already +1 day).
            // Subtract a day when displaying so the form shows the user's original inclusive end date.
            endInstant.value = if (evt.allDay) zdt.toLocalDate().minusDays(1).toString() else zdt.toLocalDate().toString()
            // For all-day events this reads 00:00 in UTC. The time rows are hidden while allDay is
            // on.
            endTimeState.value = "${zdt.hour.toString().padStart(2, '0')}:${zdt.minute.toString().padStart(2, '0')}"
        } catch (_: Exception) {}
        // Set only after every field has been copied, so an early return above leaves the load
        // retryable on the next start.
        eventLoaded.value = true
    }

    // Picking a job fills in its customer and, if empty, the title
    LaunchedEffect(linkedJobId.value) {
        val jobId = linkedJobId.value
        // Clearing the job changes nothing else, and the customer stays as it was.
        if (jobId.isBlank()) return@LaunchedEffect
        val job = db.jobDao().getById(jobId) ?: return@LaunchedEffect
        // The job name becomes the title only when the title is blank, so a typed title is never
        // replaced.
        if (title.value.isBlank()) title.value = job.jobName
        // A job without a customer leaves the current customer selection unchanged.
        job.customerId?.let { selectedShiftId.value = it }
    }

    // Resolve the selected customer's name
    LaunchedEffect(selectedShiftId.value) {
        val customerId = selectedShiftId.value
        // The displayed name is blank for no selection and also when the customer lookup returns
        // null.
        customerName.value = if (customerId.isBlank()) "" else db.customerDao().getById(accountId, customerId)?.name ?: ""
    }

    // Recheck crew availability whenever the time range changes
    LaunchedEffect(startInstant.value, startTimeState.value, endInstant.value, endTimeState.value, allDay.value, allCrew.value) {
        // scheduleId is passed through, null for a new event, together with every active crew id
        // and the same instants that Save would write.
        crewConflicts.value = repo.findConflictingCrewIds(
            scheduleId,
            allCrew.value.map { it.id },
            toStartInstant(startInstant, allDay, startTimeState),
            toEndInstant(endInstant, allDay, endTimeState)
        )
    }

    // Picker and menu visibility use plain remember, unlike the form fields, so open dialogs close
    // when the activity is recreated.
    val showStartPicker = remember { mutableStateOf(false) }
    val showEndPicker = remember { mutableStateOf(false) }
    val showStartTimePicker = remember { mutableStateOf(false) }
    val showEndTimePicker = remember { mutableStateOf(false) }
    val showCategoryMenu = remember { mutableStateOf(false) }
    val showSkillPicker = remember { mutableStateOf(false) }
    val showCustomerPicker = remember { mutableStateOf(false) }
    val showJobPicker = remember { mutableStateOf(false) }

    // Insets are zeroed, so the Scaffold adds no system-bar padding and only the 16.dp content
    // padding applies.
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Header with close and delete actions
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onClose) {
                    Icon(Icons.Default.Close, "Close")
                }
                Text(
                    modifier = Modifier.weight(1f),
                    text = if (isEdit) "Edit Event" else "New Event",
                    style = MaterialTheme.typography.titleLarge
                )
                // Delete is offered only in edit mode, and it opens the confirmation dialog
                // instead of deleting at once.
                if (isEdit) {
                    IconButton(onClick = { showDeleteConfirm.value = true }) {
                        Icon(Icons.Default.Delete, "Delete", tint = MaterialTheme.colorScheme.error)
                    }
                }
            }

            // Title
            OutlinedTextField(
                value = title.value,
                onValueChange = { title.value = it },
                label = { Text(text = "Title") },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true
            )

            // Category menu
            Text("Category", style = MaterialTheme.typography.labelMedium)
            Box {
                TextButton(onClick = { showCategoryMenu.value = true }) { Text(category.value.name) }
                DropdownMenu(
                    expanded = showCategoryMenu.value,
                    onDismissRequest = { showCategoryMenu.value = false }
                ) {
                    // Lists every EventCategory constant in declaration order and shows its raw
                    // enum name.
                    EventCategory.values().forEach { option ->
                        DropdownMenuItem(
                            text = { Text(option.name) },
                            onClick = {
                                category.value = option
                                showCategoryMenu.value = false
                            }
                        )
                    }
                }
            }

            // All-day toggle
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Turning all-day on hides both time rows and makes the conversions ignore the
                // times, using UTC midnight instead. The stored HH:mm strings are kept, so turning
                // it off restores them.
                Switch(checked = allDay.value, onCheckedChange = { allDay.value = it })
                Spacer(Modifier.width(8.dp))
                Text(text = "All day")
            }

            // Start date
            Row(
                modifier = Modifier.fillMaxWidth().clickable {
                    showStartPicker.value = true
                }.padding(vertical = 4.dp)
            ) {
                Text(modifier = Modifier.weight(1f), text = "Start")
                Text(text = startInstant.value, style = MaterialTheme.typography.bodySmall)
            }
            // Start time (only when not all-day)
            if (!allDay.value) {
                Row(
                    modifier = Modifier.fillMaxWidth().clickable {
                        showStartTimePicker.value = true
                    }.padding(vertical = 4.dp)
                ) {
                    Text(modifier = Modifier.weight(1f), text = "Start Time")
                    Text(text = startTimeState.value, style = MaterialTheme.typography.bodySmall)
                }
            }
            // End date
            Row(
                modifier = Modifier.fillMaxWidth().clickable {
                    showEndPicker.value = true
                }.padding(vertical = 4.dp)
            ) {
                Text(modifier = Modifier.weight(1f), text = "End")
                Text(text = endInstant.value, style = MaterialTheme.typography.bodySmall)
            }
            // End time (only when not all-day)
            if (!allDay.value) {
                Row(
                    modifier = Modifier.fillMaxWidth().clickable {
                        showEndTimePicker.value = true
                    }.padding(vertical = 4.dp)
                ) {
                    Text(modifier = Modifier.weight(1f), text = "End Time")
                    Text(text = endTimeState.value, style = MaterialTheme.typography.bodySmall)
                }
            }

            // Customer picker
            Box {
                Row(
                    modifier = Modifier.fillMaxWidth().clickable {
                        showCustomerPicker.value = true
                    }.padding(vertical = 4.dp)
                ) {
                    Text(modifier = Modifier.weight(1f), text = "Customer")
                    Text(text = customerName.value, style = MaterialTheme.typography.bodySmall)
                }
                DropdownMenu(
                    expanded = showCustomerPicker.value,
                    onDismissRequest = { showCustomerPicker.value = false }
                ) {
                    // Choosing a customer does not clear the linked job, even when that job
                    // belongs to another customer.
                    allCustomers.value.forEach { customer ->
                        DropdownMenuItem(
                            text = { Text(customer.name ?: "") },
                            onClick = {
                                selectedShiftId.value = customer.id
                                showCustomerPicker.value = false
                            }
                        )
                    }
                }
            }

            // Job picker
            Box {
                Row(
                    modifier = Modifier.fillMaxWidth().clickable {
                        showJobPicker.value = true
                    }.padding(vertical = 4.dp)
                ) {
                    Text(modifier = Modifier.weight(1f), text = "Job")
                    // The job name is looked up in the filtered list. A linked job outside the
                    // current customer's jobs therefore shows as blank here.
                    Text(
                        text = filteredJobs.firstOrNull { it.id == linkedJobId.value }?.jobName ?: "",
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                DropdownMenu(
                    expanded = showJobPicker.value,
                    onDismissRequest = { showJobPicker.value = false }
                ) {
                    filteredJobs.forEach { job ->
                        DropdownMenuItem(
                            text = { Text(job.jobName) },
                            onClick = {
                                linkedJobId.value = job.id
                                showJobPicker.value = false
                            }
                        )
                    }
                }
            }

            // Location
            OutlinedTextField(
                value = location.value,
                onValueChange = { location.value = it },
                label = { Text(text = "Location") },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true
            )

            // Notes
            OutlinedTextField(
                value = notes.value,
                onValueChange = { notes.value = it },
                label = { Text(text = "Notes") },
                modifier = Modifier.fillMaxWidth(),
                minLines = 3
            )

            // Required Skills
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp)) {
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { showSkillPicker.value = true }.padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text("Required Skills", style = MaterialTheme.typography.titleSmall)
                        TextButton(onClick = { showSkillPicker.value = true }) { Text("Add") }
                    }
                    // Reflects rows stored for this event. A new event has none, and its skill
                    // picker never opens.
                    if (requiredSkills.value.isEmpty()) {
                        Text("No skills required", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    } else {
                        requiredSkills.value.forEach { ss ->
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    modifier = Modifier.weight(1f),
                                    text = availableSkills.value.firstOrNull { it.id == ss.skillId }?.name ?: "",
                                    maxLines = 1,
                                    overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis
                                )
                                // Removal goes straight to the repository, and the row disappears
                                // when the observed list updates.
                                TextButton(
                                    onClick = {
                                        scope.launch { repo.removeSkillFromEvent(ss) }
                                    }
                                ) { Text("Remove") }
                            }
                        }
                    }
                }
            }

            // Skill Picker Dialog
            if (showSkillPicker.value && scheduleId != null) {
                AlertDialog(
                    onDismissRequest = { showSkillPicker.value = false },
                    confirmButton = {
                        TextButton(onClick = { showSkillPicker.value = false }) { Text("Done") }
                    },
                    title = { Text("Required Skills") },
                    text = {
                        Column {
                            val avSkills = availableSkills.value
                            if (avSkills.isEmpty()) {
                                Text("No skills available. Add skills in Settings.", style = MaterialTheme.typography.bodySmall)
                            } else {
                                avSkills.forEach { skill ->
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        Checkbox(
                                            checked = skill.id in selectedSkillIds,
                                            onCheckedChange = { checked ->
                                                scope.launch {
                                                    // Checking adds one skill row. Unchecking removes
                                                    // every stored row with that skill id, so duplicates
                                                    // are cleared as well.
                                                    if (checked) {
                                                        repo.addSkillToEvent(scheduleId, skill)
                                                    } else {
                                                        requiredSkills.value
                                                            .filter { it.skillId == skill.id }
                                                            .forEach { repo.removeSkillFromEvent(it) }
                                                    }
                                                }
                                            }
                                        )
                                        Spacer(Modifier.width(8.dp))
                                        Text(skill.name)
                                    }
                                }
                            }
                        }
                    }
                )
            }

            // Crew
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text("Crew", style = MaterialTheme.typography.titleSmall)
                        // Crew can be added only to an event that already has an id.
                        if (isEdit) {
                            TextButton(onClick = { showAddCrewDialog.value = true }) { Text("Add") }
                        }
                    }
                    // Each assignment shows the member name and type name joined by " · ". A
                    // missing member or type is skipped, so an assignment with only a known type
                    // shows just the type name.
                    crewAssignments.value.forEach { assignment ->
                        val member = allCrew.value.firstOrNull { it.id == assignment.crewMemberId }
                        val type = typeById[assignment.assignmentTypeId]
                        Text(text = listOfNotNull(member?.name, type?.name).joinToString(" · "))
                    }
                }
            }

            // Add crew dialog
            if (showAddCrewDialog.value && scheduleId != null) {
                AlertDialog(
                    onDismissRequest = { showAddCrewDialog.value = false },
                    confirmButton = {},
                    dismissButton = {
                        TextButton(onClick = { showAddCrewDialog.value = false }) { Text("Cancel") }
                    },
                    title = { Text("Add crew") },
                    text = {
                        Column {
                            // Members already assigned are filtered out. Busy members are still
                            // listed and only marked.
                            allCrew.value.filter { it.id !in assignedCrewIds }.forEach { member ->
                                Row(
                                    modifier = Modifier.fillMaxWidth().clickable {
                                        scope.launch {
                                            // The assignment copies the form's current start and
                                            // end, converted as for Save, so later edits to the
                                            // event times do not change an assignment already
                                            // written.
                                            repo.saveCrewAssignment(
                                                accountId,
                                                CrewAssignmentEntity(
                                                    id = java.util.UUID.randomUUID().toString(),
                                                    accountId = accountId,
                                                    scheduledEventId = scheduleId,
                                                    assignmentTypeId = firstEnabledType?.id,
                                                    crewMemberId = member.id,
                                                    startDateTime = toStartInstant(startInstant, allDay, startTimeState),
                                                    endDateTime = toEndInstant(endInstant, allDay, endTimeState),
                                                    status = "SCHEDULED",
                                                    weatherDependent = false,
                                                    notes = null,
                                                    createdAt = java.time.Instant.now().toString(),
                                                    updatedAt = java.time.Instant.now().toString(),
                                                    deletedAt = null,
                                                )
                                            )
                                        }
                                        // The dialog closes right away while the save runs in the
                                        // coroutine, so the new row appears only when the crew
                                        // flow emits.
                                        showAddCrewDialog.value = false
                                    }.padding(vertical = 8.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(modifier = Modifier.weight(1f), text = member.name)
                                    if (member.id in crewConflicts.value) {
                                        Text("Busy", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
                                    }
                                }
                            }
                        }
                    }
                )
            }

            // Save button
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                onClick = {
                    scope.launch {
                        // Every field is converted at click time. The date and time strings go
                        // through toStartInstant/toEndInstant, and blank customer and job ids are
                        // passed as they stand.
                        repo.saveEvent(scheduleId, db, accountId,
                            title.value, category.value, status.value, allDay.value,
                            toStartInstant(startInstant, allDay, startTimeState),
                            toEndInstant(endInstant, allDay, endTimeState),
                            notes.value, location.value, selectedShiftId.value, linkedJobId.value)
                        // Runs only after saveEvent returns. If the save throws, the coroutine
                        // fails before this line and the screen stays open.
                        onSave()
                    }
                }
            ) {
                Text(text = "Save")
            }

            // Cancel button
            TextButton(onClick = onClose) {
                Text("Cancel")
            }
        }
    }

    // Delete confirmation
    if (showDeleteConfirm.value && scheduleId != null) {
        AlertDialog(
            onDismissRequest = { showDeleteConfirm.value = false },
            confirmButton = {
                TextButton(onClick = {
                    scope.launch {
                        // The dialog closes and onDelete fires only after deleteEvent returns.
                        repo.deleteEvent(accountId, scheduleId)
                        showDeleteConfirm.value = false
                        onDelete()
                    }
                }) { Text("Delete") }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteConfirm.value = false }) { Text("Cancel") }
            },
            title = { Text("Delete event?") },
            text = { Text("This event will be removed.") }
        )
    }

    // Start date picker
    if (showStartPicker.value) {
        // A blank or malformed start date opens the picker on today instead of failing.
        val startDateValue = try {
            java.time.LocalDate.parse(startInstant.value)
        } catch (e: Exception) { java.time.LocalDate.now() }
        // DatePicker works in UTC-midnight milliseconds, so the local date is converted at UTC to
        // keep the same calendar day in the picker.
        val pickerState = rememberDatePickerState(
            initialSelectedDateMillis = startDateValue.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli()
        )
        DatePickerDialog(
            onDismissRequest = { showStartPicker.value = false },
            confirmButton = {
                TextButton(onClick = {
                    pickerState.selectedDateMillis?.let { ms ->
                        val selected = java.time.Instant.ofEpochMilli(ms)
                            .atZone(java.time.ZoneOffset.UTC).toLocalDate()
                        // Reading the picked millis back at UTC gives the same calendar day the
                        // user tapped, whatever the device zone.
                        startInstant.value = selected.toString()
                        // Keep end date in sync if start moves past it
                        val end = runCatching { java.time.LocalDate.parse(endInstant.value) }.getOrNull()
                        // The end date follows the start only when it is missing, unparsable or
                        // earlier than the new start. If the start moves one day past the end, the
                        // end becomes the new start date, while an earlier start leaves the end
                        // alone.
                        if (end == null || selected.isAfter(end)) {
                            endInstant.value = selected.toString()
                        }
                    }
                    showStartPicker.value = false
                }) { Text("OK") }
            },
            dismissButton = {
                TextButton(onClick = { showStartPicker.value = false }) { Text("Cancel") }
            }
        ) {
            DatePicker(state = pickerState)
        }
    }
    // End date picker
    if (showEndPicker.value) {
        // Falls back to today when the end date string cannot be parsed.
        val endDate = try {
            java.time.LocalDate.parse(endInstant.value)
        } catch (e: Exception) { java.time.LocalDate.now() }
        val endPickerState = rememberDatePickerState(
            initialSelectedDateMillis = endDate.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli()
        )
        DatePickerDialog(
            onDismissRequest = { showEndPicker.value = false },
            confirmButton = {
                TextButton(onClick = {
                    endPickerState.selectedDateMillis?.let { ms ->
                        endInstant.value = java.time.Instant.ofEpochMilli(ms)
                            .atZone(java.time.ZoneOffset.UTC).toLocalDate().toString()
                    }
                    showEndPicker.value = false
                }) { Text("OK") }
            },
            dismissButton = {
                TextButton(onClick = { showEndPicker.value = false }) { Text("Cancel") }
            }
        ) {
            DatePicker(state = endPickerState)
        }
    }
    // Start time picker
    if (showStartTimePicker.value) {
        // Seeds the dial from the current HH:mm string. An unparsable hour falls back to 9 and an
        // unparsable minute to 0.
        val timeParts = startTimeState.value.split(":")
        val hour = timeParts.getOrNull(0)?.toIntOrNull() ?: 9
        val minute = timeParts.getOrNull(1)?.toIntOrNull() ?: 0
        val tpState = rememberTimePickerState(initialHour = hour, initialMinute = minute)
        AlertDialog(
            onDismissRequest = { showStartTimePicker.value = false },
            confirmButton = {
                TextButton(onClick = {
                    val picked = java.time.LocalTime.of(tpState.hour, tpState.minute)
                    startTimeState.value = picked.toString().substring(0, 5)
                    showStartTimePicker.value = false
                }) { Text("OK") }
            },
            dismissButton = {
                TextButton(onClick = { showStartTimePicker.value = false }) { Text("Cancel") }
            },
            title = { Text("Start Time") },
            text = { TimePicker(state = tpState) }
        )
    }
    // End time picker
    if (showEndTimePicker.value) {
        // Same parsing as the start picker, with 10 as the fallback hour.
        val timeParts = endTimeState.value.split(":")
        val hour = timeParts.getOrNull(0)?.toIntOrNull() ?: 10
        val minute = timeParts.getOrNull(1)?.toIntOrNull() ?: 0
        val tpStateEnd = rememberTimePickerState(initialHour = hour, initialMinute = minute)
        AlertDialog(
            onDismissRequest = { showEndTimePicker.value = false },
            confirmButton = {
                TextButton(onClick = {
                    val picked = java.time.LocalTime.of(tpStateEnd.hour, tpStateEnd.minute)
                    endTimeState.value = picked.toString().substring(0, 5)
                    showEndTimePicker.value = false
                }) { Text("OK") }
            },
            dismissButton = {
                TextButton(onClick = { showEndTimePicker.value = false }) { Text("Cancel") }
            },
            title = { Text("End Time") },
            text = { TimePicker(state = tpStateEnd) }
        )
    }
}

/**
 * Builds the start instant string. All-day dates map to 00:00 UTC. Timed dates combine the date
 * with HH:mm in the device zone and convert to UTC, e.g. a date at "09:00" in a UTC+2 zone yields
 * that date's 07:00Z.
 */
fun toStartInstant(dateStr: State<String>, allDayFn: State<Boolean>, timeStr: State<String>): String {
    // Any parse failure returns the current instant instead of throwing. Failures include a blank
    // date, a time without a colon and an hour out of range.
    return try {
        val date = java.time.LocalDate.parse(dateStr.value)
        // The flag is read from State at call time, so callers always pass the live form value.
        if (allDayFn.value) {
            date.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toString()
        } else {
            // Only the first two colon parts are used, and a missing minute part throws into the
            // fallback.
            val parts = timeStr.value.split(":")
            date.atTime(java.time.LocalTime.of(parts[0].toInt(), parts[1].toInt()))
                .atZone(java.time.ZoneId.systemDefault()).toInstant().toString()
        }
    } catch (e: Exception) { java.time.Instant.now().toString() }
}

// All-day events end at the exclusive start of the following day
fun toEndInstant(dateStr: State<String>, allDayFn: State<Boolean>, timeStr: State<String>): String {
    // Any failure returns the current instant, the same fallback as toStartInstant.
    return try {
        val date = java.time.LocalDate.parse(dateStr.value)
        if (allDayFn.value) {
            // An inclusive end date D is stored as D+1 at 00:00 UTC. The load effect subtracts
            // that day again for display.
            date.plusDays(1).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toString()
        } else {
            // Timed ends use the device zone exactly as the start does, so both ends of a timed
            // event share one zone.
            val parts = timeStr.value.split(":")
            date.atTime(java.time.LocalTime.of(parts[0].toInt(), parts[1].toInt()))
                .atZone(java.time.ZoneId.systemDefault()).toInstant().toString()
        }
    } catch (e: Exception) { java.time.Instant.now().toString() }
}
