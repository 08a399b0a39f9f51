package app.timeclock.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.repository.TimeClockRepo
import java.time.LocalDate
import java.time.ZoneId
import java.util.TimeZone
import room.AppDatabase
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
    } finally {
        isClockingIn.value = false
    }
}

/** What the pay period's rate card reads of the crew member: their crew record (BreakEffect loads it). */
typealias BreakState = CrewMemberEntity

/**
 * The pay period's totals (PayPeriodContent): the crew member's counted hours in [period] (its end
 * is the first day after it, local midnights) and their pay, by TimeClockRepo.computePayBreakdown.
 */
suspend fun KioskClockInCoroutine(
    period: Pair<LocalDate, LocalDate>,
    repository: TimeClockRepo,
    accountId: String,
    crewMemberId: String,
    pay: MutableState<Double>,
    hours: MutableState<Double?>,
) {
    val zone = ZoneId.systemDefault()
    val breakdown = repository.computePayBreakdown(
        accountId, crewMemberId,
        period.first.atStartOfDay(zone).toInstant().toString(), period.second.atStartOfDay(zone).toInstant().toString(),
    )
    hours.value = breakdown.regularHours + breakdown.overtimeHours
    pay.value = breakdown.totalPay
}

/** Loads the crew member's record for the pay period's rate card. */
suspend fun BreakEffect(db: AppDatabase, crewMemberId: String, state: MutableState<BreakState?>) {
    state.value = db.crewMemberDao().getByIdOnce(crewMemberId)
}
