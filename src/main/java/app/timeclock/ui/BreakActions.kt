package app.timeclock.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.kiosk.session.PermissionState
import app.repository.TimeClockRepo
import app.util.AlarmScheduler
import com.ellevel.app.service.TimeClockForegroundService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.timeclock.TimeClockEntryEntity
import room.timeclock.TimeClockBreakEntity

// The entry sheet's break buttons (ClockEntrySheetContent). Each marks the sheet busy, stores and
// pushes the break through the repository, sets or leaves the break alarm and tells the clock's
// notification; a failed start is reported, as in startLunchBreakCoroutine, a failed end is dropped,
// and the busy flag is cleared on every path.

/** Starts a BREAK of [minutes] on the entry, with the break alarm set for its end. */
fun startBreak(
    scope: CoroutineScope,
    busyState: MutableState<Boolean>,
    repository: TimeClockRepo,
    jobName: String,
    entry: TimeClockEntryEntity?,
    session: PermissionState,
    context: Context,
    minutes: Int,
    snackbarHostState: SnackbarHostState,
    jobTitleState: MutableState<String?>,
) = startTimedBreak(scope, busyState, repository, jobName, entry, session, context, jobTitleState, snackbarHostState, "BREAK", { minutes }) {
    busyState.value = false
    snackbarHostState.showSnackbar("$minutes min break started")
}

/** Starts a LUNCH on the entry, with the break alarm set for the account's lunch length. */
fun startLunch(
    scope: CoroutineScope,
    busyState: MutableState<Boolean>,
    repository: TimeClockRepo,
    jobName: String,
    entry: TimeClockEntryEntity?,
    session: PermissionState,
    context: Context,
    jobTitleState: MutableState<String?>,
    snackbarHostState: SnackbarHostState,
) = startTimedBreak(scope, busyState, repository, jobName, entry, session, context, jobTitleState, snackbarHostState, "LUNCH", { clockEntry ->
    // The sheet's default, 30 minutes, when the account has no settings row.
    repository.settingsDao.getByAccountOnce(clockEntry.accountId)?.lunchBreakMinutes ?: 30
})

/**
 * Stores a break of [type] on the entry, then sets the break alarm for [minutes] (read once the break
 * is stored), tells the clock's notification and runs [started].
 */
private fun startTimedBreak(
    scope: CoroutineScope,
    busyState: MutableState<Boolean>,
    repository: TimeClockRepo,
    jobName: String,
    entry: TimeClockEntryEntity?,
    session: PermissionState,
    context: Context,
    jobTitleState: MutableState<String?>,
    snackbarHostState: SnackbarHostState,
    type: String,
    minutes: suspend (TimeClockEntryEntity) -> Int,
    started: suspend () -> Unit = {},
) {
    val clockEntry = entry ?: return
    busyState.value = true
    scope.launch {
        try {
            repository.startBreak(clockEntry.accountId, clockEntry.id, type, session.role)
            AlarmScheduler.scheduleAlarm(context, minutes(clockEntry).toLong())
            TimeClockForegroundService.showClockEntry(context, jobTitleState.value ?: jobName, clockEntry.startedAt, type, true)
            started()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            snackbarHostState.showSnackbar(if (type == "LUNCH") "Could not start lunch break" else "Could not start break")
        } finally {
            busyState.value = false
        }
    }
}

/** Ends the open break or lunch that [openBreakState] holds when it runs. */
fun endBreak(
    scope: CoroutineScope,
    busyState: MutableState<Boolean>,
    repository: TimeClockRepo,
    jobName: String,
    session: PermissionState,
    context: Context,
    entry: TimeClockEntryEntity?,
    openBreakState: MutableState<TimeClockBreakEntity?>,
    jobTitleState: MutableState<String?>,
) {
    busyState.value = true
    scope.launch {
        try {
            val open = openBreakState.value
            if (open != null) {
                repository.endBreak(open.accountId, open.id, session.role)
                TimeClockForegroundService.showClockEntry(context, jobTitleState.value ?: jobName, entry?.startedAt, open.type, false)
            }
        } catch (e: Exception) {
            // Dropped; the flag is cleared below.
        }
        busyState.value = false
    }
}
