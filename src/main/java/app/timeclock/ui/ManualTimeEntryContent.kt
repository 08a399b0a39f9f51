/*
 * Builds the scrollable manual time entry form and wires each control to a state holder passed in
 * from outside, so the form itself keeps no state between recompositions. The text fields and
 * dropdowns only write into those holders: the hour and minute fields accept in-range numbers, and
 * each picker stores the id of the chosen item while its expanded flag opens and closes the menu.
 * On submit, a remembered SubmitEntryAction is handed the same state holders, so it reads whatever
 * the form has written. The submitting flag both disables the button and swaps its label for a
 * spinner.
 */
package app.timeclock.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import app.repository.TimeClockRepo
import app.kiosk.session.PermissionState
import room.AppDatabase
import room.jobs.JobEntity
import room.schedule.CrewMemberEntity
import room.timeclock.TimeClockCategoryEntity

/**
 * Scaffold content of the manual time entry screen: date, start and end time,
 * optional pickers, notes and the submit button.
 */
class ManualTimeEntryContent(
    val isManual: Boolean,
    val nameState: MutableState<String>,
    val scope: CoroutineScope,
    val crewId: String,
    val navController: TimeClockRepo,
    val onEvent: PermissionState,
    val onAction: () -> Unit,
    val pickerVisible: MutableState<Boolean>,
    val timeState: MutableState<LocalDate>,
    val startHour: MutableIntState,
    val startMinute: MutableIntState,
    val endHour: MutableIntState,
    val endMinute: MutableIntState,
    val crewMembers: MutableState<List<CrewMemberEntity>>,
    val crewPickerVisible: MutableState<Boolean>,
    val selectedCrew: MutableState<String?>,
    val overtimeEnabled: MutableState<Boolean>,
    val overtimeState: MutableState<List<JobEntity>>,
    val overtimeDetail: MutableState<String?>,
    val travelEnabled: MutableState<Boolean>,
    val travelTime: State<List<TimeClockCategoryEntity>>,
    val travelDistance: MutableState<String?>,
    val submitting: MutableState<Boolean>,
    val entryRepository: SnackbarHostState,
    val database: AppDatabase
) {
    /**
     * Being an operator invoke, an instance can be called like a function with the scaffold's
     * PaddingValues, so it can serve directly as scaffold content.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Modifier order matters here: the scaffold padding is applied outside the scroll so
        // content never slides under the bars, while the 24dp padding after verticalScroll belongs
        // to the scrolled content and moves with it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                text = "Manual Time Entry",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineMedium
            )
            Text(
                text = "Manual entries require approval.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            // Tapping only sets pickerVisible to true and does not change timeState. The label
            // shows the date in LocalDate's ISO year-month-day form.
            OutlinedButton(
                onClick = { pickerVisible.value = true },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = timeState.value.toString())
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Start:",
                    modifier = Modifier.width(48.dp),
                    fontWeight = FontWeight.SemiBold
                )
                // The field always shows the stored hour zero-padded to two digits, so every edit
                // arrives as a changed copy of that text. For example, typing 1 after "09" gives
                // "091", which parses to 91 and is ignored, so "09" stays. Deleting the 9 gives
                // "0", which stores 0 and then shows "00".
                OutlinedTextField(
                    value = "%02d".format(startHour.intValue),
                    onValueChange = onValueChange@{ input ->
                        val parsed = input.toIntOrNull()
                        // Empty or non-numeric input parses to null and is dropped just like
                        // out-of-range numbers, so clearing the field puts the old value straight
                        // back.
                        if (parsed != null && parsed in 0..23) {
                            startHour.intValue = parsed
                        }
                    },
                    modifier = Modifier.width(72.dp),
                    label = { Text("HH") },
                    singleLine = true
                )
                Text(text = ":")
                // Same parse-and-range rule as the hour field, with the range 0..59. Typing 5
                // after "30" gives "305", which is rejected.
                OutlinedTextField(
                    value = "%02d".format(startMinute.intValue),
                    onValueChange = onValueChange@{ input ->
                        val parsed = input.toIntOrNull()
                        if (parsed != null && parsed in 0..59) {
                            startMinute.intValue = parsed
                        }
                    },
                    modifier = Modifier.width(72.dp),
                    label = { Text("MM") },
                    singleLine = true
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "End:",
                    modifier = Modifier.width(48.dp),
                    fontWeight = FontWeight.SemiBold
                )
                // Same rules as the start hour field. Nothing here compares the end time with the
                // start time.
                OutlinedTextField(
                    value = "%02d".format(endHour.intValue),
                    onValueChange = onValueChange@{ input ->
                        val parsed = input.toIntOrNull()
                        if (parsed != null && parsed in 0..23) {
                            endHour.intValue = parsed
                        }
                    },
                    modifier = Modifier.width(72.dp),
                    label = { Text("HH") },
                    singleLine = true
                )
                Text(text = ":")
                OutlinedTextField(
                    value = "%02d".format(endMinute.intValue),
                    onValueChange = onValueChange@{ input ->
                        val parsed = input.toIntOrNull()
                        if (parsed != null && parsed in 0..59) {
                            endMinute.intValue = parsed
                        }
                    },
                    modifier = Modifier.width(72.dp),
                    label = { Text("MM") },
                    singleLine = true
                )
            }
            // The crew picker is only offered for manual entries with known crew members.
            if (isManual && crewMembers.value.isNotEmpty()) {
                // The menu's open state lives in crewPickerVisible, so tapping the anchor field
                // sets it through onExpandedChange, and choosing an item or dismissing the menu
                // clears it.
                ExposedDropdownMenuBox(
                    expanded = crewPickerVisible.value,
                    onExpandedChange = { crewPickerVisible.value = it }
                ) {
                    // The field shows the name of the member whose id equals selectedCrew. It is
                    // blank when nothing is selected or the id matches no current member. Because
                    // it is read-only, the menu is the only way to change the selection.
                    OutlinedTextField(
                        value = crewMembers.value.firstOrNull { it.id == selectedCrew.value }?.name ?: "",
                        onValueChange = {},
                        readOnly = true,
                        modifier = Modifier.menuAnchor().fillMaxWidth()
                    )
                    ExposedDropdownMenu(
                        expanded = crewPickerVisible.value,
                        onDismissRequest = { crewPickerVisible.value = false }
                    ) {
                        // Each item stores only the member's id in selectedCrew, not the entity,
                        // and closes the menu.
                        crewMembers.value.forEach { member ->
                            DropdownMenuItem(
                                text = { Text(member.name) },
                                onClick = {
                                    selectedCrew.value = member.id
                                    crewPickerVisible.value = false
                                }
                            )
                        }
                    }
                }
            }
            // Unlike the crew picker, this one is always shown, even when overtimeState is empty.
            // In that case the menu opens with no items.
            ExposedDropdownMenuBox(
                expanded = overtimeEnabled.value,
                onExpandedChange = { overtimeEnabled.value = it }
            ) {
                // The label is the jobName of the job whose id equals overtimeDetail, and it is
                // blank if there is no match.
                OutlinedTextField(
                    value = overtimeState.value.firstOrNull { it.id == overtimeDetail.value }?.jobName ?: "",
                    onValueChange = {},
                    readOnly = true,
                    modifier = Modifier.menuAnchor().fillMaxWidth()
                )
                ExposedDropdownMenu(
                    expanded = overtimeEnabled.value,
                    onDismissRequest = { overtimeEnabled.value = false }
                ) {
                    // Choosing a job writes its id to overtimeDetail and closes the menu by
                    // clearing overtimeEnabled, which here acts as the expanded flag.
                    overtimeState.value.forEach { option ->
                        DropdownMenuItem(
                            text = { Text(option.jobName) },
                            onClick = {
                                overtimeDetail.value = option.id
                                overtimeEnabled.value = false
                            }
                        )
                    }
                }
            }
            // Lists the TimeClockCategoryEntity items from travelTime. This is a read-only State,
            // so the form can show these options but never change the list.
            ExposedDropdownMenuBox(
                expanded = travelEnabled.value,
                onExpandedChange = { travelEnabled.value = it }
            ) {
                // The label is the name of the category whose id equals travelDistance, and it is
                // blank if there is no match.
                OutlinedTextField(
                    value = travelTime.value.firstOrNull { it.id == travelDistance.value }?.name ?: "",
                    onValueChange = {},
                    readOnly = true,
                    modifier = Modifier.menuAnchor().fillMaxWidth()
                )
                ExposedDropdownMenu(
                    expanded = travelEnabled.value,
                    onDismissRequest = { travelEnabled.value = false }
                ) {
                    // Choosing a category stores its id in travelDistance and closes the menu by
                    // clearing travelEnabled.
                    travelTime.value.forEach { option ->
                        DropdownMenuItem(
                            text = { Text(option.name) },
                            onClick = {
                                travelDistance.value = option.id
                                travelEnabled.value = false
                            }
                        )
                    }
                }
            }
            // Each edit is copied into nameState unchanged. The field is at least 100dp tall and
            // shows up to four lines before scrolling inside.
            OutlinedTextField(
                value = nameState.value,
                onValueChange = onValueChange@{ value ->
                    nameState.value = value
                },
                modifier = Modifier.fillMaxWidth().heightIn(min = 100.dp),
                label = { Text("Notes") },
                placeholder = { Text("Reason for manual entry") },
                maxLines = 4
            )
            // Adds extra space on top of the Column's 16dp spacing to set the button apart.
            Spacer(modifier = Modifier.height(8.dp))
            // Read during composition, so the button's enabled state follows each change to
            // submitting.
            val submitEnabled = !submitting.value
            // Only these six values are remember keys. The other arguments are captured when the
            // instance is first built. If a different state object is later passed for one of
            // them, the remembered SubmitEntryAction keeps the old object.
            val onSubmit = remember(nameState, scope, crewId, navController, onEvent, onAction) {
                // The action receives the state holders themselves, not their current values. That
                // is why it sees the latest form input when it is tapped.
                SubmitEntryAction(
                    scope, nameState, entryRepository, selectedCrew, timeState,
                    startHour, startMinute, endHour, endMinute, submitting, overtimeDetail,
                    navController, crewId, onEvent, onAction, database, travelDistance
                )
            }
            // While submitting is true, the button is disabled, so taps do nothing until the flag
            // is cleared.
            Button(
                onClick = onSubmit,
                modifier = Modifier.fillMaxWidth(),
                enabled = submitEnabled
            ) {
                // The spinner takes the label's place, and the button keeps its full width.
                if (submitting.value) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                } else {
                    Text("Submit")
                }
            }
        }
    }
}
