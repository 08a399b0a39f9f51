/*
 * A Compose form for editing one time entry: a category, start and end date and time, a
 * still-running flag, a billable flag and notes. The incoming ISO instant strings are read in the
 * system zone and split into a UTC-midnight date value plus a separate hour and minute. The picker
 * dialogs change only those pieces. On each recomposition the pieces are joined back into ISO
 * instant strings, checked against each other and handed to onSave. TimePickerDialog serves both
 * the start and end time pickers, and savedStateNotFoundError throws for a saved-state key with no
 * usable value.
 */
package app.util

import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditTimeEntryForm(
    initialCategory: String,
    initialStartedAt: String,
    initialEndedAt: String?,
    initialLabel: String?,
    initialBillable: Boolean,
    onCancel: () -> Unit,
    onSave: (startedAt: String, endedAt: String?, category: String, label: String, billable: Boolean) -> Unit
) {
    // The zone is read once per composition, so every conversion in this form uses the same zone
    // even if the device zone changes while it is open.
    val zone = remember { ZoneId.systemDefault() }
    val timeFmt = remember { DateTimeFormatter.ofPattern("h:mm a") }
    val dateFmt = remember { DateTimeFormatter.ofPattern("MMM d, yyyy") }

    // An unparsable start yields null; the start date then shows "Select date", the time defaults
    // to 8:00 and Save stays disabled until a date is picked.
    val origStart = remember {
        try {
            java.time.Instant.parse(initialStartedAt).atZone(zone)
        } catch (e: Exception) {
            null
        }
    }
    // A missing or unparsable end falls back to the current moment, so the end date, hour and
    // minute always have values, even while the entry is marked running.
    val origEnd = remember {
        when {
            initialEndedAt != null -> {
                try {
                    java.time.Instant.parse(initialEndedAt).atZone(zone)
                } catch (e: Exception) {
                    null
                }
            }
            else -> null
        } ?: java.time.Instant.now().atZone(zone)
    }

    var category by remember { mutableStateOf(initialCategory) }
    var billable by remember { mutableStateOf(initialBillable) }
    // Only the notes use rememberSaveable; the other fields use plain remember and go back to the
    // initial arguments if the composition is recreated.
    var label by rememberSaveable { mutableStateOf(initialLabel ?: "") }
    // The running flag comes only from a null end; an end string that fails to parse starts with
    // the flag off and "now" as the end.
    var noEnd by remember { mutableStateOf(initialEndedAt == null) }

    // Dates are held as epoch millis of UTC midnight, as the date picker uses; hour and minute are
    // kept apart and joined only when building the ISO strings.
    var startDateMillis by remember { mutableStateOf<Long?>(origStart?.toLocalDate()?.atStartOfDay(ZoneOffset.UTC)?.toInstant()?.toEpochMilli()) }
    // A local date d becomes the epoch millis of d at 00:00 UTC; reading it back with
    // ZoneOffset.UTC returns d in any device zone, so the stored day never shifts.
    var endDateMillis by remember { mutableStateOf(origEnd.toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()) }
    var startHour by remember { mutableIntStateOf(origStart?.hour ?: 8) }
    var startMinute by remember { mutableIntStateOf(origStart?.minute ?: 0) }
    var endHour by remember { mutableIntStateOf(origEnd.hour) }
    var endMinute by remember { mutableIntStateOf(origEnd.minute) }

    // Each flag shows one dialog below; every confirm and dismiss path clears its own flag.
    var showStartDate by remember { mutableStateOf(false) }
    var showEndDate by remember { mutableStateOf(false) }
    var showStartTime by remember { mutableStateOf(false) }
    var showEndTime by remember { mutableStateOf(false) }

    // Example: at UTC+2, a start on date d at 09:30 gives an ISO instant of d at 07:30Z. java.time
    // moves a wall time that falls in a daylight-saving gap forward by the gap's length.
    val startIso = startDateMillis?.let { d ->
        val date = java.time.Instant.ofEpochMilli(d).atZone(ZoneOffset.UTC).toLocalDate()
        date.atTime(startHour, startMinute).atZone(zone).toInstant().toString()
    }
    // The end pieces are kept while the running flag is on, so clearing the checkbox restores the
    // earlier end.
    val endIso = if (noEnd) null else {
        val date = java.time.Instant.ofEpochMilli(endDateMillis).atZone(ZoneOffset.UTC).toLocalDate()
        date.atTime(endHour, endMinute).atZone(zone).toInstant().toString()
    }
    // Instants are compared, not wall times, and equal instants do not count as before, so a
    // zero-length entry passes this check.
    val endBeforeStart = startIso != null && endIso != null && java.time.Instant.parse(endIso)
        .isBefore(java.time.Instant.parse(startIso))
    // Saving needs a start; with an end present it also needs the end not to come before the
    // start.
    val canSave = (startIso != null) && (noEnd || (!endBeforeStart && endIso != null))

    Column(
        modifier = Modifier
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text("Edit Time Entry", style = MaterialTheme.typography.titleLarge)

        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Only these two values can be chosen. Any other initial category selects neither chip
            // and is passed through unchanged until a chip is tapped.
            FilterChip(
                selected = category == "work",
                onClick = { category = "work" },
                label = { Text("Work") }
            )
            FilterChip(
                selected = category == "talk",
                onClick = { category = "talk" },
                label = { Text("Talk") }
            )
        }

        Text("Start", style = MaterialTheme.typography.labelLarge)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = { showStartDate = true }, modifier = Modifier.weight(1f)) {
                // The date is formatted in UTC so the label shows the same calendar day that is
                // stored.
                Text(startDateMillis?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).format(dateFmt) } ?: "Select date")
            }
            OutlinedButton(onClick = { showStartTime = true }, modifier = Modifier.weight(1f)) {
                Text(LocalTime.of(startHour, startMinute).format(timeFmt))
            }
        }

        Text("End", style = MaterialTheme.typography.labelLarge)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The end buttons are disabled while running, so the end dialogs cannot open then.
            OutlinedButton(
                onClick = { showEndDate = true },
                modifier = Modifier.weight(1f),
                enabled = !noEnd
            ) {
                Text(if (noEnd) "—" else Instant.ofEpochMilli(endDateMillis).atZone(ZoneOffset.UTC).format(dateFmt))
            }
            OutlinedButton(
                onClick = { showEndTime = true },
                modifier = Modifier.weight(1f),
                enabled = !noEnd
            ) {
                Text(if (noEnd) "—" else LocalTime.of(endHour, endMinute).format(timeFmt))
            }
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = noEnd, onCheckedChange = { noEnd = it })
            Spacer(Modifier.width(8.dp))
            Text("Still running (no end time)")
        }

        // The message appears only when both instants exist, which matches the case where canSave
        // is false because of the order of start and end.
        if (endBeforeStart) {
            Text(
                "End time must be after the start time.",
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall
            )
        }

        HorizontalDivider()

        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = billable, onCheckedChange = { billable = it })
            Spacer(Modifier.width(8.dp))
            Text("Billable")
        }

        OutlinedTextField(
            value = label,
            onValueChange = { label = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Notes") },
            maxLines = 3
        )

        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onCancel) { Text("Cancel") }
            Spacer(Modifier.width(8.dp))
            TextButton(
                onClick = { onSave(startIso ?: return@TextButton, endIso, category, label, billable) },
                enabled = canSave
            ) { Text("Save") }
        }
        Spacer(Modifier.height(8.dp))
    }

    // The dialogs are drawn outside the Column, so scrolling does not affect them.
    if (showStartTime) {
        TimePickerDialog(
            initialHour = startHour,
            initialMinute = startMinute,
            onConfirm = { hour, minute ->
                startHour = hour
                startMinute = minute
                showStartTime = false
            },
            onDismiss = { showStartTime = false }
        )
    }
    if (showEndTime) {
        TimePickerDialog(
            initialHour = endHour,
            initialMinute = endMinute,
            onConfirm = { hour, minute ->
                endHour = hour
                endMinute = minute
                showEndTime = false
            },
            onDismiss = { showEndTime = false }
        )
    }
    if (showStartDate) {
        // The picker state lives only while the dialog is shown, so each opening starts from the
        // current start date.
        val pickerState = rememberDatePickerState(initialSelectedDateMillis = startDateMillis)
        DatePickerDialog(
            onDismissRequest = { showStartDate = false },
            confirmButton = {
                TextButton(onClick = {
                    startDateMillis = pickerState.selectedDateMillis
                    showStartDate = false
                }) { Text("OK") }
            },
            dismissButton = {
                TextButton(onClick = { showStartDate = false }) { Text("Cancel") }
            }
        ) {
            DatePicker(state = pickerState)
        }
    }
    if (showEndDate) {
        // This mirrors the start date dialog, but the end date is never null.
        val pickerState = rememberDatePickerState(initialSelectedDateMillis = endDateMillis)
        DatePickerDialog(
            onDismissRequest = { showEndDate = false },
            confirmButton = {
                TextButton(onClick = {
                    pickerState.selectedDateMillis?.let { endDateMillis = it }
                    showEndDate = false
                }) { Text("OK") }
            },
            dismissButton = {
                TextButton(onClick = { showEndDate = false }) { Text("Cancel") }
            }
        ) {
            DatePicker(state = pickerState)
        }
    }
}

/**
 * Wraps a Material time picker in an AlertDialog. The picker state is built from the initial
 * values when the dialog first appears. OK reports the state's hour (0–23) and minute, and Cancel
 * or a dismiss request calls only onDismiss. The caller's visibility flag decides whether the
 * dialog stays on screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerDialog(
    initialHour: Int,
    initialMinute: Int,
    onConfirm: (hour: Int, minute: Int) -> Unit,
    onDismiss: () -> Unit
) {
    val state = rememberTimePickerState(initialHour = initialHour, initialMinute = initialMinute)
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onConfirm(state.hour, state.minute) }) { Text("OK") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
        title = { Text("Select time") },
        text = { TimePicker(state = state) }
    )
}

/**
 * Always throws IllegalArgumentException naming the key. Its Nothing return type lets it follow an
 * elvis operator where a value is required.
 */
fun savedStateNotFoundError(key: String): Nothing {
    throw IllegalArgumentException(
        "No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
    )
}
