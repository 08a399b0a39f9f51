/*
 * Shows a bottom sheet for a crew member's active time entry and feeds its content composable with
 * live data. The entry, the open break and the break list come from repository flows collected as
 * state. Settings, job name and category name are read once per key in LaunchedEffects. A
 * per-second loop turns the entry start and lunch time into a worked-time string, and clock-out
 * progress is held here and changed by the content through a callback.
 */
package app.timeclock.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.kiosk.session.PermissionStates.rememberPermissionState
import app.repository.TimeClockRepo
import app.timeclock.ui.formatStartedAt as formatStartedAtState
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.delay
import room.AppDatabase
import room.timeclock.TimeClockSettingsEntity

/* -------------------------------------------------------------------------- */
/* DETAIL / CLOCK-OUT SHEET                                                    */
/* -------------------------------------------------------------------------- */

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimeEntryDetailSheet(
    orgId: String,
    crewMemberId: String,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onClockOut: (note: String) -> Unit,
    onSwitchJob: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Built with the application context and kept by remember, so one repository serves every
    // recomposition of this sheet.
    val repo = remember { TimeClockRepo(context.applicationContext) }
    val db = remember { AppDatabase.get(context) }

    val hasPermission = rememberPermissionState(orgId)
    // Snackbar host for the sheet
    val sheetSnackbarHost = remember { SnackbarHostState() }
    val aEntryFlow by repo.activeEntriesForCrew(orgId, crewMemberId).collectAsState(initial = null)
    // Until the flow first emits, and whenever it emits null, the composable returns before
    // ModalBottomSheet, so no sheet is drawn.
    val activeEntry = aEntryFlow ?: return

    // Observe the active break row
    val activeBreakRow by repo.breakDao.activeBreakForEntryFlow(activeEntry.id)
        .collectAsState(initial = null)
    val isOnBreak = activeBreakRow != null
    // Any open break counts as a break, but only one whose type is exactly "LUNCH" counts as
    // lunch.
    val isOnLunch = activeBreakRow?.type == "LUNCH"

    // Observe all breaks for this entry
    val breaksFlow = repo.breakDao.listByEntry(activeEntry.id)
        .collectAsState(initial = emptyList())

    // One-shot settings fetch
    var settings by remember { mutableStateOf<TimeClockSettingsEntity?>(null) }
    LaunchedEffect(orgId) {
        settings = db.timeClockSettingsDao().get(orgId)
    }
    // Until the settings row loads, or if none exists for orgId, lunch length falls back to 30
    // minutes and breaks count as paid, since a missing flag defaults to 1.
    val breakMin = settings?.lunchBreakMinutes ?: 30
    val breakPaid = (settings?.paidBreaksEnabled ?: 1) == 1

    // Look up the job name for the entry
    var jobName by remember { mutableStateOf<String?>(null) }
    // Keyed on the job id, so the name is looked up again when the entry switches job; a null
    // jobId gives a null name.
    LaunchedEffect(activeEntry.jobId) {
        jobName = activeEntry.jobId?.let { db.jobDao().getById(orgId, it)?.jobName }
    }

    // Look up the category name for the entry
    var categoryName by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(activeEntry.categoryId) {
        categoryName = activeEntry.categoryId?.let { db.timeClockCategoryDao().getById(it)?.name }
    }

    val clockInText = formatStartedAtState(activeEntry.startedAt)

    val breakStartText = activeBreakRow?.let { formatStartedAtState(it.startedAt) } ?: ""

    // Total seconds spent on lunch breaks of this entry
    val totalLunchSec = breaksFlow.value
        .filter { it.type == "LUNCH" }
        .sumOf { it.durationSec ?: 0L }

    val startedAtIso = activeEntry.startedAt
    val lunchStartedAtIso = if (isOnLunch) activeBreakRow?.startedAt else null

    // Worked time since clock-in, less lunch time, refreshed every second
    var elapsedText by remember { mutableStateOf("") }
    // The effect restarts whenever a key changes, so a lunch starting or ending recomputes the
    // totals. Worked time is now minus start, less finished lunch seconds, less the running lunch;
    // break rows whose durationSec is null add nothing to totalLunchSec. Example: clocked in
    // 3:30:15 ago with a finished 1800-second lunch gives 12615 - 1800 = 10815 seconds, shown as
    // "3:00:15".
    LaunchedEffect(startedAtIso, totalLunchSec, isOnLunch, lunchStartedAtIso) {
        // Instant.parse accepts only ISO-8601 instant text, so startedAt must be stored in that
        // form.
        val start = Instant.parse(startedAtIso)
        val lunchStart = lunchStartedAtIso?.let { Instant.parse(it) }
        while (true) {
            val now = Instant.now()
            var lunchSec = totalLunchSec
            if (lunchStart != null) lunchSec += Duration.between(lunchStart, now).seconds
            val worked = Duration.between(start, now).seconds - lunchSec
            elapsedText = "%d:%02d:%02d".format(worked / 3600, worked / 60 % 60, worked % 60)
            // The loop ends only when the effect is cancelled, by leaving composition or by a key
            // change.
            delay(1_000)
        }
    }

    var noteText by remember(activeEntry.id) { mutableStateOf(activeEntry.note ?: "") }
    // Clock-out in progress
    var isClockingOut by remember { mutableStateOf(false) }

    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        // isClockingOut stays owned here and the content reports changes through
        // onClockingOutChange; breaks is the latest list read from the collected state.
        ClockEntrySheetContent(
            snackbarHostState = sheetSnackbarHost,
            isOnLunch = isOnLunch,
            isOnBreak = isOnBreak,
            elapsedText = elapsedText,
            breakStartText = breakStartText,
            scope = scope,
            repo = repo,
            orgId = orgId,
            entry = activeEntry,
            permissionState = hasPermission,
            context = context,
            lunchBreakMinutes = breakMin,
            paidBreaks = breakPaid,
            activeBreak = activeBreakRow,
            onSwitchJob = onSwitchJob,
            onClockOut = onClockOut,
            jobName = jobName,
            categoryName = categoryName,
            breaks = breaksFlow.value,
            isClockingOut = isClockingOut,
            onClockingOutChange = { isClockingOut = it },
        )
    }
}
