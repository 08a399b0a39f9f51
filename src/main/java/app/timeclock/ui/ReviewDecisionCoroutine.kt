/*
 * Runs one decision on a time clock entry: variant 0 approves, 1 denies and any other value
 * requests a review, each passing the role from the permission state. On success it reloads the
 * entry on the IO dispatcher into resultState and shows a snackbar. If an Exception is caught, it
 * shows a failure snackbar instead.
 */
package app.timeclock.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.kiosk.session.PermissionState
import app.repository.TimeClockRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import room.timeclock.TimeClockEntryEntity

class ReviewDecisionCoroutine(
    private val repository: TimeClockRepo,
    private val employeeId: String,
    private val entryId: String,
    private val authContext: PermissionState,
    private val snackbarHost: SnackbarHostState,
    private val resultState: MutableState<TimeClockEntryEntity?>,
    private val busyState: MutableState<Boolean>,
    private val variant: Int
) {
    suspend fun run() {
        try {
            // The message comes from the same branch that made the repository call, so the
            // snackbar text always matches the action taken.
            val message: String = when (variant) {
                0 -> {
                    repository.approveEntry(employeeId, entryId, authContext.role)
                    "Approved"
                }
                1 -> {
                    repository.denyEntry(employeeId, entryId, authContext.role)
                    "Denied"
                }
                else -> {
                    // Any other variant, including negatives, ends up here.
                    repository.requestReview(employeeId, entryId, "Admin review requested", authContext.role)
                    "Review requested from crew"
                }
            }
            // Reload the entry so the screen shows its new state
            val entry = withContext(Dispatchers.IO) { repository.getById(entryId) }
            resultState.value = entry
            snackbarHost.showSnackbar(message)
        } catch (e: Exception) {
            snackbarHost.showSnackbar("Failed: ${e.message}")
        }
        // This runs only after the try/catch completes. showSnackbar suspends until the snackbar
        // is dismissed, so the busy flag stays true until then.
        ClockOutStateStore.setFlagValue(busyState, false)
    }
}
