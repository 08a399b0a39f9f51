/*
 * Runs the manual time-entry screen. It keeps the form's state in remembered holders: date, start
 * and end time, crew member, job, category, notes, the dropdown flags and a submitting flag. It
 * loads the crew's active jobs and categories, and the active crew members for admins and foremen
 * only. All of that state goes to a ManualTimeEntryContent variant whose returned function is
 * applied to the Scaffold's inner padding. A date dialog is composed alongside the Scaffold and
 * converts between LocalDate and epoch millis at UTC midnight.
 */
package app.timeclock.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.repository.TimeClockRepo
import app.kiosk.session.PermissionStates
import room.AppDatabase
import room.schedule.CrewMemberEntity
import room.jobs.JobEntity
import room.timeclock.TimeClockCategoryEntity
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * Manual time-entry form.
 *
 * The optional [date] argument is parsed (ISO yyyy-MM-dd) and seeds
 * the form's date picker; null or unparseable values fall back to
 * today.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ManualTimeEntryContent(
    crewId: String,
    date: String?,
    onSubmitted: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Built from the application context inside remember, so one repository instance serves every
    // recomposition of this screen.
    val repo = remember { TimeClockRepo(context.applicationContext) }
    val db = remember { AppDatabase.get(context) }
    val permissionState = PermissionStates.rememberPermissionState(crewId)
    val snackbarHostState = remember { SnackbarHostState() }
    // Admins and foremen may submit time without the explicit permission.
    val isAdminOrForeman = permissionState.isAdmin || permissionState.role == "FOREMAN"
    // Collects the crew's active categories, starting from an empty list, so the category choices
    // stay empty until the flow first emits.
    val categories = repo.categoryDao.listActive(crewId).collectAsState(initial = emptyList())

    val crewMembers = remember { mutableStateOf(emptyList<CrewMemberEntity>()) }
    // Reruns when crewId changes and once the session's role has loaded. Members other than
    // admins and foremen get no crew list.
    LaunchedEffect(crewId, isAdminOrForeman) {
        crewMembers.value =
            if (isAdminOrForeman) db.crewMemberDao().listAllActiveOnce(crewId) else emptyList()
    }

    val jobs = remember { mutableStateOf(emptyList<JobEntity>()) }
    // Unlike the crew list, jobs load for every role and reload only when crewId changes.
    LaunchedEffect(crewId) {
        jobs.value = db.jobDao().listAllActive(crewId)
    }

    // Prefill the date when one is provided.
    val dateString = remember {
        mutableStateOf(
            if (date != null) {
                // A string that is not ISO yyyy-MM-dd throws here, and any exception falls back to
                // today. Because remember has no key, date is read only on first composition, and
                // a later change to it does not reseed the form.
                try {
                    LocalDate.parse(date)
                } catch (e: Exception) {
                    LocalDate.now()
                }
            } else {
                LocalDate.now()
            }
        )
    }

    // The times default to 8:00 start and 17:00 end as 24-hour hour and minute pairs.
    val startHour = remember { mutableIntStateOf(8) }
    val startMinute = remember { mutableIntStateOf(0) }
    val endHour = remember { mutableIntStateOf(17) }
    val endMinute = remember { mutableIntStateOf(0) }

    // Empty when the session has no crew member id; the session's own id once it has loaded.
    val crewMemberId = remember { mutableStateOf<String?>(permissionState.crewMemberId ?: "") }
    // A null id leaves the current value as it is. A non-null id overwrites it whenever the
    // session's id changes, replacing any member picked in the meantime.
    LaunchedEffect(permissionState.crewMemberId) { permissionState.crewMemberId?.let { crewMemberId.value = it } }
    val selectedJob = remember { mutableStateOf<String?>(null) }
    val selectedCategory = remember { mutableStateOf<String?>(null) }
    // Only the notes use rememberSaveable, so they survive a configuration change while the other
    // fields return to their defaults.
    val notes = rememberSaveable { mutableStateOf("") }

    val isSubmitting = remember { mutableStateOf(false) }
    val datePickerVisible = remember { mutableStateOf(false) }
    val crewMemberDropdownExpanded = remember { mutableStateOf(false) }
    val jobDropdownExpanded = remember { mutableStateOf(false) }
    val categoryDropdownExpanded = remember { mutableStateOf(false) }

    // This check comes after every remember and LaunchedEffect above, so the job and crew loads
    // still start for users who are then shown only this message.
    if (!permissionState.hasPermission { it.timeClockSubmitManual } && !isAdminOrForeman) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("You do not have permission to submit manual time entries.")
        }
        return
    }

    Scaffold(
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) }
    ) { innerPadding ->
        ManualTimeEntryContent(
            isAdminOrForeman,
            notes,
            scope = scope,
            crewId = crewId,
            repo,
            permissionState,
            onSubmitted,
            datePickerVisible,
            dateString,
            startHour = startHour,
            startMinute = startMinute,
            endHour = endHour,
            endMinute = endMinute,
            crewMembers = crewMembers,
            crewMemberDropdownExpanded,
            crewMemberId,
            jobDropdownExpanded,
            jobs,
            selectedJob,
            categoryDropdownExpanded,
            categories,
            selectedCategory,
            isSubmitting,
            snackbarHostState,
            database = db,
        ).invoke(innerPadding)
    }

    // Date picker dialog
    if (datePickerVisible.value) {
        // The picker's initial selection is read when the dialog enters composition. Each
        // reopening therefore starts from the current form date, taken as UTC-midnight millis.
        val datePickerState = rememberDatePickerState(
            initialSelectedDateMillis = dateString.value.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        )
        DatePickerDialog(
            onDismissRequest = { datePickerVisible.value = false },
            confirmButton = {
                TextButton(onClick = {
                    datePickerState.selectedDateMillis?.let {
                        // Converting back at UTC matches the UTC-midnight millis used to seed the
                        // picker, so the chosen day is not shifted by the device's time zone. With
                        // no selection, the date stays unchanged and the dialog still closes.
                        dateString.value = Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate()
                    }
                    datePickerVisible.value = false
                }) {
                    Text("OK")
                }
            },
            dismissButton = {
                TextButton(onClick = { datePickerVisible.value = false }) {
                    Text("Cancel")
                }
            },
        ) {
            DatePicker(state = datePickerState)
        }
    }
}
