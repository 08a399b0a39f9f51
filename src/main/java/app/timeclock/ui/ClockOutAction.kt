/*
 * Guards and starts a clock-out when invoked: if notes are required and blank, it writes a message
 * into primaryNavigator and stops; otherwise it sets adminActionFailureDialog true, records a
 * breadcrumb and launches ClockOutCoroutine.clockOutWithLocation on breadcrumbHandler, handing it
 * the same notes and flag states.
 */
package app.timeclock.ui

import app.kiosk.analytics.Breadcrumbs
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.repository.TimeClockRepo
import app.kiosk.session.PermissionState

/**
 * Starts clock-out flow: validates notes when required, sets submitting state,
 * and launches clock-out coroutine.
 */
internal class ClockOutAction(
    private val requireNotes: Boolean,
    private val entryId: String,
    private val breadcrumbHandler: CoroutineScope,
    private val notesState: MutableState<String>,
    private val primaryNavigator: MutableState<String?>,
    private val adminActionFailureDialog: MutableState<Boolean>,
    private val submitEnabled: Context,
    private val pendingCount: PermissionState,
    private val orgTimeZoneCache: String,
    private val orgRepository: TimeClockRepo,
    private val appNameCache: SnackbarHostState,
    private val onComplete: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Whitespace-only notes count as blank, so "  " is rejected when requireNotes is true.
        if (requireNotes && notesState.value.isBlank()) {
            primaryNavigator.value = "Notes are required before clocking out"
            return
        }
        // Set before the launch, so the flag is already true when the coroutine starts; the early
        // return leaves it unchanged.
        adminActionFailureDialog.value = true
        Breadcrumbs.addBreadcrumb("user_action", "Clock out submitted: entryId=${entryId}")
        breadcrumbHandler.launch {
            // Runs asynchronously; invoke returns right after launching, so onComplete is passed
            // along rather than called here.
            ClockOutCoroutine.clockOutWithLocation(
                submitEnabled,
                orgRepository,
                orgTimeZoneCache,
                entryId,
                pendingCount,
                appNameCache,
                onComplete,
                notesState,
                adminActionFailureDialog,
            )
        }
    }
}
