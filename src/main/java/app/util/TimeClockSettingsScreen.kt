/*
 * Builds an admin-only settings form for one account's time-clock rules, along with small reusable
 * form pieces (a quarter-hour time picker, section headers, dropdown and text fields, switch rows)
 * and a helper that packs two floats into one Long. The stored settings row arrives as a flow from
 * the repository's DAO. Each field is copied once into local Compose state, and edits change only
 * that state and raise a shared dirty flag. Save parses the edited text back into a copy of the
 * row and writes it through the repository, then clears the flag and shows a snackbar. Nothing is
 * drawn until the account is known to be an admin and the row has been emitted.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import app.kiosk.session.PermissionStates.rememberPermissionState
import app.repository.TimeClockRepo

/**
 * Returns one Long whose upper 32 bits are v1's raw IEEE 754 bits and whose lower 32 bits are
 * v2's. Applying Float.fromBits to each half gives back both values exactly, NaN payloads
 * included.
 */
fun packFloatPair(v1: Float, v2: Float): Long {
    // toLong sign-extends a negative raw-bits Int, but shifting left by 32 pushes all of those
    // extended bits out. Only v1's 32 bits remain, in the high half.
    val hi = v1.toRawBits().toLong().shl(32)
    // The mask is required because any float with its sign bit set has a negative raw-bits Int,
    // which toLong widens with 32 leading ones. Without the mask, the or below would overwrite
    // v1's half with ones.
    val lo = v2.toRawBits().toLong().and(0xFFFFFFFFL)
    return hi.or(lo)
}

/**
 * Edits a time of day held as minutes since midnight; null is shown as 0h 00. The picker itself
 * only ever emits non-null values, whole hours plus one of four quarter-hour minutes.
 */
@Composable
fun TimeOfDayPicker(label: String, value: Int?, onChange: (Int?) -> Unit) {
    // For example, value 570 splits into hour 9 and minute 30.
    val hour = value?.div(60) ?: 0
    val minute = value?.rem(60) ?: 0
    // The range stops before 24, so the emitted value stays below 24 * 60 = 1440.
    val hours = (0 until 24).toList()
    // Only quarter hours can be chosen. A stored minute such as 7 still displays as "07", but
    // picking an hour keeps that 7, while picking a minute replaces it with one from this list.
    val minutes = listOf(0, 15, 30, 45)
    // Each dropdown has its own open flag, so opening one menu leaves the other closed.
    val hourExpanded = remember { mutableStateOf(false) }
    val minuteExpanded = remember { mutableStateOf(false) }

    Text(text = label, style = MaterialTheme.typography.bodyMedium)
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ExposedDropdownMenuBox(
            expanded = hourExpanded.value,
            onExpandedChange = { hourExpanded.value = it },
            modifier = Modifier.weight(1f),
        ) {
            // The field only displays the hour and anchors the menu. Typing is ignored, and
            // choices come solely from the menu items.
            OutlinedTextField(
                value = "${hour}h",
                onValueChange = {},
                modifier = Modifier.menuAnchor(),
                readOnly = true,
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = hourExpanded.value) },
            )
            ExposedDropdownMenu(expanded = hourExpanded.value, onDismissRequest = { hourExpanded.value = false }) {
                // Picking 14 while value is 570 emits 14 * 60 + 30 = 870. When value is null the
                // minute part is 0, so the result is 840.
                hours.forEach { h ->
                    DropdownMenuItem(
                        text = { Text(text = "${h}h") },
                        onClick = {
                            // keep the current minute when only the hour changes
                            onChange(h * 60 + (value?.rem(60) ?: 0))
                            hourExpanded.value = false
                        },
                    )
                }
            }
        }
        ExposedDropdownMenuBox(
            expanded = minuteExpanded.value,
            onExpandedChange = { minuteExpanded.value = it },
            modifier = Modifier.weight(1f),
        ) {
            OutlinedTextField(
                value = "%02d".format(minute),
                onValueChange = {},
                modifier = Modifier.menuAnchor(),
                readOnly = true,
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = minuteExpanded.value) },
            )
            ExposedDropdownMenu(expanded = minuteExpanded.value, onDismissRequest = { minuteExpanded.value = false }) {
                // The minute choice is combined with the displayed hour, which is 0 when value is
                // null, so picking 45 from null emits 45.
                minutes.forEach { m ->
                    DropdownMenuItem(
                        text = { Text(text = "%02d".format(m)) },
                        onClick = {
                            onChange(hour * 60 + m)
                            minuteExpanded.value = false
                        },
                    )
                }
            }
        }
    }
}

/**
 * Draws a divider with spacing above and below, then the title in bold, to separate groups of
 * fields in the settings column.
 */
@Composable
fun SectionHeader(title: String) {
    Spacer(modifier = Modifier.height(8.dp))
    HorizontalDivider()
    Spacer(modifier = Modifier.height(4.dp))
    Text(
        text = title,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleSmall,
    )
}

/**
 * Read-only dropdown over a fixed list of strings. The caller owns the selected value, and
 * choosing an item reports it through onSelected and then closes the menu. The shown value does
 * not have to appear in options.
 */
@Composable
fun ChoiceField(
    label: String,
    value: String,
    options: List<String>,
    onSelected: (String) -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = { expanded.value = it }) {
        OutlinedTextField(
            value = value,
            onValueChange = {},
            modifier = Modifier.menuAnchor().fillMaxWidth(),
            readOnly = true,
            label = { Text(text = label) },
            singleLine = true,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
        )
        ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(text = option) },
                    onClick = { onSelected(option); expanded.value = false },
                )
            }
        }
    }
}

/**
 * Stateless single-line field that passes every keystroke straight to the caller. Whatever text
 * the caller stores and passes back is what gets shown.
 */
@Composable
fun LabeledTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(text = label) },
        singleLine = true,
    )
}

/**
 * The label takes all remaining width, which pushes the switch to the row's end edge. Toggling
 * reports the new state without storing it here.
 */
@Composable
fun ToggleRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
        Text(text = label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/**
 * Settings screen for the account userId. It gates on admin permission, waits for the stored row,
 * and keeps edits local until Save writes them back.
 */
@Composable
fun TimeClockSettingsContent(userId: String) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember keeps a single repository for this composition, built from the application context
    // rather than the current one.
    val repo = remember { TimeClockRepo(context.applicationContext) }
    val permissions = rememberPermissionState(userId)

    val snackbarHostState = remember { SnackbarHostState() }
    // The value stays null until the DAO flow first emits, and it updates on every later emission,
    // including the one triggered by a save.
    val settings = repo.settingsDao.getByAccount(userId).collectAsState(initial = null)
    val promptClockOut = remember { mutableStateOf(false) }

    // Runs once per userId and again whenever userId changes. While the flow still yields null,
    // the early return further down keeps the form hidden.
    LaunchedEffect(userId) {
        repo.getOrCreateSettings(userId)
    }

    // The admin check comes before the loading check, so non-admins see this message even while
    // the row is still loading.
    if (!permissions.isAdmin) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(text = "Admin access required.")
        }
        return
    }

    // Renders nothing until a row exists. Every field below reads from this non-null entity.
    val entity = settings.value ?: return
    val id = entity.id
    // Keying on id means fields are filled from a row only when a row with a new id arrives. Later
    // emissions of the same row, such as after a save, leave the user's text alone. Stored flags
    // are Ints, and any nonzero value counts as enabled.
    val clockInRestrictionsEnabled = remember(id) { mutableStateOf(entity.clockInRestrictionsEnabled != 0) }
    val clockInWindowMinutes = remember(id) { mutableStateOf(entity.clockInWindowMinutes.toString()) }
    val afterScheduleClockInEnabled = remember(id) { mutableStateOf(entity.afterScheduleClockInEnabled != 0) }
    val afterScheduleRateOverride = remember(id) { mutableStateOf(entity.afterScheduleRateOverride) }
    val afterScheduleCustomRate = remember(id) { mutableStateOf(entity.afterScheduleCustomRate?.toString() ?: "") }
    val roundingEnabled = remember(id) { mutableStateOf(entity.roundingEnabled != 0) }
    val roundingMinutes = remember(id) { mutableStateOf(entity.roundingMinutes.toString()) }
    val clockOutNotesRequired = remember(id) { mutableStateOf(entity.clockOutNotesRequired != 0) }
    val dailyHoursCapMinutes = remember(id) { mutableStateOf(entity.dailyHoursCapMinutes?.toString() ?: "") }
    val payPeriodStartDay = remember(id) { mutableIntStateOf(entity.payPeriodStartDay) }
    val payPeriodType = remember(id) { mutableStateOf(entity.payPeriodType) }
    val payPeriodAnchorDate = remember(id) { mutableStateOf(entity.payPeriodAnchorDate ?: "") }
    val overtimeEnabled = remember(id) { mutableStateOf(entity.overtimeEnabled != 0) }
    val overtimeThresholdMinutes = remember(id) { mutableStateOf(entity.overtimeThresholdMinutes.toString()) }
    val overtimeMultiplier = remember(id) { mutableStateOf(entity.overtimeMultiplier.toString()) }
    val lunchBreakMinutes = remember(id) { mutableIntStateOf(entity.lunchBreakMinutes) }
    val paidBreaksEnabled = remember(id) { mutableStateOf(entity.paidBreaksEnabled != 0) }
    val kioskModeEnabled = remember(id) { mutableStateOf(entity.kioskModeEnabled != 0) }
    val kioskInactivityTimeoutMinutes = remember(id) { mutableStateOf(entity.kioskInactivityTimeoutMinutes.toString()) }
    // Shared by every field's change handler and by the Save button. It is cleared only after a
    // write completes.
    val dirty = remember { mutableStateOf(false) }

    // Rebuilt on each recomposition, so it copies the most recently emitted entity. Fields the
    // form does not show keep their stored values.
    fun save() {
        scope.launch {
            // Text that does not parse falls back to the stored value for required numbers: a
            // window of "1O" keeps the existing one. Custom rate and daily cap become null
            // instead, and a blank anchor date also becomes null. Flags are written back as 1 or
            // 0.
            repo.updateSettings(
                userId,
                entity.copy(
                    clockInRestrictionsEnabled = if (clockInRestrictionsEnabled.value) 1 else 0,
                    clockInWindowMinutes = clockInWindowMinutes.value.toIntOrNull() ?: entity.clockInWindowMinutes,
                    afterScheduleClockInEnabled = if (afterScheduleClockInEnabled.value) 1 else 0,
                    afterScheduleRateOverride = afterScheduleRateOverride.value,
                    afterScheduleCustomRate = afterScheduleCustomRate.value.toDoubleOrNull(),
                    roundingEnabled = if (roundingEnabled.value) 1 else 0,
                    roundingMinutes = roundingMinutes.value.toIntOrNull() ?: entity.roundingMinutes,
                    clockOutNotesRequired = if (clockOutNotesRequired.value) 1 else 0,
                    dailyHoursCapMinutes = dailyHoursCapMinutes.value.toIntOrNull(),
                    payPeriodStartDay = payPeriodStartDay.intValue,
                    payPeriodType = payPeriodType.value,
                    payPeriodAnchorDate = payPeriodAnchorDate.value.ifBlank { null },
                    overtimeEnabled = if (overtimeEnabled.value) 1 else 0,
                    overtimeThresholdMinutes = overtimeThresholdMinutes.value.toIntOrNull()
                        ?: entity.overtimeThresholdMinutes,
                    overtimeMultiplier = overtimeMultiplier.value.toDoubleOrNull() ?: entity.overtimeMultiplier,
                    lunchBreakMinutes = lunchBreakMinutes.intValue,
                    paidBreaksEnabled = if (paidBreaksEnabled.value) 1 else 0,
                    kioskModeEnabled = if (kioskModeEnabled.value) 1 else 0,
                    kioskInactivityTimeoutMinutes = kioskInactivityTimeoutMinutes.value.toIntOrNull()
                        ?: entity.kioskInactivityTimeoutMinutes,
                ),
            )
            // This runs only after updateSettings returns. If the write throws, the remaining
            // lines are skipped, and Save stays enabled.
            dirty.value = false
            // showSnackbar suspends until the message is dismissed or times out, and the coroutine
            // stays alive until then.
            snackbarHostState.showSnackbar("Settings saved.")
        }
    }

    // The Scaffold's inner padding is applied outside the scroll, while the 16dp padding sits
    // inside it and so scrolls with the fields.
    Scaffold(
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        ) {
            SectionHeader("Clock-in")
            ToggleRow("Clock-in restrictions", clockInRestrictionsEnabled.value) {
                clockInRestrictionsEnabled.value = it; dirty.value = true
            }
            LabeledTextField("Clock-in window (minutes)", clockInWindowMinutes.value) {
                clockInWindowMinutes.value = it; dirty.value = true
            }
            ToggleRow("Clock-in after schedule", afterScheduleClockInEnabled.value) {
                afterScheduleClockInEnabled.value = it; dirty.value = true
            }
            // Rate override and pay period type are plain strings and are saved exactly as typed,
            // with no parsing.
            LabeledTextField("After-schedule rate", afterScheduleRateOverride.value) {
                afterScheduleRateOverride.value = it; dirty.value = true
            }
            LabeledTextField("After-schedule custom rate", afterScheduleCustomRate.value) {
                afterScheduleCustomRate.value = it; dirty.value = true
            }

            SectionHeader("Rounding")
            ToggleRow("Rounding", roundingEnabled.value) { roundingEnabled.value = it; dirty.value = true }
            LabeledTextField("Rounding (minutes)", roundingMinutes.value) {
                roundingMinutes.value = it; dirty.value = true
            }

            SectionHeader("Clock-out")
            ToggleRow("Clock-out notes required", clockOutNotesRequired.value) {
                clockOutNotesRequired.value = it; dirty.value = true
            }
            // Clearing this field and saving stores null for the cap rather than keeping the
            // previous value.
            LabeledTextField("Daily hours cap (minutes)", dailyHoursCapMinutes.value) {
                dailyHoursCapMinutes.value = it; dirty.value = true
            }

            SectionHeader("Pay period")
            // The state is an Int, so only parseable text is taken, but the form is marked dirty
            // even when input is rejected. Starting from 15, deleting one digit gives 1, and
            // deleting the last digit gives "", which is ignored, so the field redraws as 1 and
            // can never be empty.
            LabeledTextField("Pay period start day", payPeriodStartDay.intValue.toString()) { text ->
                text.toIntOrNull()?.let { payPeriodStartDay.intValue = it }
                dirty.value = true
            }
            LabeledTextField("Pay period type", payPeriodType.value) { payPeriodType.value = it; dirty.value = true }
            LabeledTextField("Pay period anchor date", payPeriodAnchorDate.value) {
                payPeriodAnchorDate.value = it; dirty.value = true
            }

            SectionHeader("Overtime")
            ToggleRow("Overtime", overtimeEnabled.value) { overtimeEnabled.value = it; dirty.value = true }
            LabeledTextField("Overtime threshold (minutes)", overtimeThresholdMinutes.value) {
                overtimeThresholdMinutes.value = it; dirty.value = true
            }
            LabeledTextField("Overtime multiplier", overtimeMultiplier.value) {
                overtimeMultiplier.value = it; dirty.value = true
            }

            SectionHeader("Breaks")
            // Same Int-backed rule as the start day: unparseable text, including an empty field,
            // is dropped and the previous number is shown again.
            LabeledTextField("Lunch break (minutes)", lunchBreakMinutes.intValue.toString()) { text ->
                text.toIntOrNull()?.let { lunchBreakMinutes.intValue = it }
                dirty.value = true
            }
            ToggleRow("Paid breaks", paidBreaksEnabled.value) { paidBreaksEnabled.value = it; dirty.value = true }

            SectionHeader("Kiosk")
            ToggleRow("Kiosk mode", kioskModeEnabled.value) { kioskModeEnabled.value = it; dirty.value = true }
            LabeledTextField("Kiosk inactivity timeout (minutes)", kioskInactivityTimeoutMinutes.value) {
                kioskInactivityTimeoutMinutes.value = it; dirty.value = true
            }

            Spacer(modifier = Modifier.height(16.dp))
            // Enabled only after an edit since the last completed save, so an unchanged form
            // cannot be written.
            Button(onClick = { save() }, enabled = dirty.value) {
                Text(text = "Save")
            }
        }
    }
}
