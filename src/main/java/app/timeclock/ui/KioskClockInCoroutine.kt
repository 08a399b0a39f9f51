package app.timeclock.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.repository.TimeClockRepo
import java.util.TimeZone
import room.schedule.CrewMemberEntity

/**
 * The kiosk's clock-in (MyCallback code 1): clocks the crew member in at their hourly rate,
 * reports it and returns to the pad. The busy flag is cleared on every path.
 */
suspend fun KioskClockInCoroutine(
    repository: TimeClockRepo,
    accountId: String,
    crewMember: CrewMemberEntity,
    snackbar: SnackbarHostState,
    onDone: () -> Unit,
    isClockingIn: MutableState<Boolean>,
) {
    try {
        repository.clockIn(
            accountId, crewMember.id, hourlyRate = crewMember.hourlyRate,
            clockInTimezone = TimeZone.getDefault().id, createdBy = crewMember.role,
        )
        snackbar.showSnackbar("Clocked in")
        onDone()
    } catch (e: Exception) {
        snackbar.showSnackbar("Clock-in failed: ${e.message}")
    }
    isClockingIn.value = false
}
