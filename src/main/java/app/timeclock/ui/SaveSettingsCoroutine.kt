/*
 * Builds an updated copy of the clock's settings from form state holders, writes it through the
 * repository, and reports the result in a snackbar. Text fields are parsed leniently and switches
 * are stored as 1 or 0. The only state this function changes is isSaving, which it sets to false
 * after either outcome.
 */
package app.timeclock.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.repository.TimeClockRepo
import room.timeclock.TimeClockSettingsEntity

/** Persists the edited settings, reports the outcome and clears the in-flight flag. */
internal suspend fun saveSettings(
    repository: TimeClockRepo,
    clockId: String,
    settings: TimeClockSettingsEntity,
    snackbar: SnackbarHostState,
    roundingEnabledBool: MutableState<Boolean>,
    roundNum: MutableState<String>,
    requireLocationBool: MutableState<Boolean>,
    defaultBranch: MutableState<String>,
    rateStr: MutableState<String>,
    autoBreakBool: MutableState<Boolean>,
    breakMinsStr: MutableState<String>,
    dailyOvertimeBool: MutableState<Boolean>,
    dailyLimit: MutableState<String>,
    payPeriod: MutableIntState,
    timezone: MutableState<String>,
    companyName: MutableState<String>,
    overtimeEnabledBool: MutableState<Boolean>,
    weeklyMins: MutableState<String>,
    overtimeRate: MutableState<String>,
    weekStart: MutableIntState,
    requireApprovalBool: MutableState<Boolean>,
    lockAfterPayrollBool: MutableState<Boolean>,
    decimalPlaces: MutableState<String>,
    isSaving: MutableState<Boolean>
) {
    try {
        val updated = settings.copy(
            roundingEnabled       = if (roundingEnabledBool.value) 1 else 0,
            roundingIncrement     = roundNum.value.toIntOrNull() ?: 15,
            requireLocation       = if (requireLocationBool.value) 1 else 0,
            allowedLocations      = defaultBranch.value,
            defaultHourlyRate     = rateStr.value.toDoubleOrNull(),
            autoBreakEnabled      = if (autoBreakBool.value) 1 else 0,
            autoBreakMinutes      = breakMinsStr.value.toIntOrNull() ?: 15,
            dailyOvertimeEnabled  = if (dailyOvertimeBool.value) 1 else 0,
            dailyOvertimeHours    = dailyLimit.value.toIntOrNull(),
            payPeriodType         = payPeriod.intValue,
            timezoneId            = timezone.value,
            companyName           = companyName.value.takeIf { it.isNotBlank() },
            overtimeEnabled       = if (overtimeEnabledBool.value) 1 else 0,
            overtimeWeeklyMinutes = weeklyMins.value.toIntOrNull() ?: 2400,
            overtimeMultiplier    = overtimeRate.value.toDoubleOrNull() ?: 1.5,
            weekStartDay          = weekStart.intValue,
            requireApproval       = if (requireApprovalBool.value) 1 else 0,
            lockAfterPayroll      = if (lockAfterPayrollBool.value) 1 else 0,
            hoursDecimalPlaces    = decimalPlaces.value.toIntOrNull() ?: 2
        )
        // The write comes before the success message, so "Settings saved" appears only if
        // updateSettings returned without throwing.
        repository.updateSettings(clockId, updated)
        snackbar.showSnackbar("Settings saved")
    } catch (e: Exception) {
        // Any exception from building the copy or from the repository ends up here, and its
        // message is shown; a null message prints as "null".
        snackbar.showSnackbar("Failed: ${e.message}")
    }
    // Runs after either branch. Because showSnackbar suspends until the snackbar is dismissed, the
    // flag stays true while the message is on screen.
    isSaving.value = false
}
