/*
 * Turns an adjusted clock-out into a background submission. Invoking it clears the note-valid flag
 * and raises the busy flag. It then launches submitAdjustedEntry in the given scope, passing the
 * repository, account, job, permissions, snackbar host, refresh state and that same busy flag.
 */
package app.timeclock.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.repository.TimeClockRepo
import app.kiosk.session.PermissionState
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import room.timeclock.TimeClockEntryEntity

class ClockOutAction2(
    val scope: CoroutineScope,
    val isNoteValid: MutableState<Boolean>,
    val clockOutBusy: MutableState<Boolean>,
    val timeClockRepo: TimeClockRepo,
    val account: String,
    val jobId: String,
    val permissionState: PermissionState,
    val snackbarHostState: SnackbarHostState,
    val refreshEntry: MutableState<*>
) : (TimeClockEntryEntity, String) -> Unit {
    override operator fun invoke(adjustedEntry: TimeClockEntryEntity, reason: String) {
        isNoteValid.value = false
        setFlagValue(clockOutBusy, true)
        // Both flags change before launch returns, so the UI sees them even before the coroutine
        // runs.
        scope.launch {
            submitAdjustedEntry(
                timeClockRepo, account, jobId, adjustedEntry, reason, permissionState,
                snackbarHostState, refreshEntry, clockOutBusy
            )
        }
    }
}
