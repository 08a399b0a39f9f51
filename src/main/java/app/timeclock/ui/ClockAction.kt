package app.timeclock.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.kiosk.analytics.Breadcrumbs
import app.repository.TimeClockRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.schedule.CrewMemberEntity
import room.timeclock.TimeClockEntryEntity

/**
 * The kiosk's clock-out: closes the crew member's active entry, reports it and returns to the
 * pad. Like the kiosk's clock-in (MyCallback code 1), onActivity runs first and the busy flag is
 * raised before the launch and cleared when it ends.
 */
class ClockAction(
    private val onActivity: () -> Unit,
    private val crewMember: CrewMemberEntity,
    private val scope: CoroutineScope,
    private val busyState: MutableState<Boolean>,
    private val repository: TimeClockRepo,
    private val accountId: String,
    private val snackbar: SnackbarHostState,
    private val onDone: () -> Unit,
    private val activeEntryState: MutableState<TimeClockEntryEntity?>,
) : () -> Unit {
    override fun invoke() {
        onActivity()
        val entry = activeEntryState.value ?: return
        busyState.value = true
        Breadcrumbs.addBreadcrumb("user_action", "Kiosk clock out: crewMemberId=" + crewMember.id)
        scope.launch {
            try {
                repository.clockOut(accountId, entry.id, clockedBy = crewMember.role)
                snackbar.showSnackbar("Clocked out")
                onDone()
            } catch (e: Exception) {
                snackbar.showSnackbar("Clock-out failed: ${e.message}")
            } finally {
                busyState.value = false
            }
        }
    }
}
