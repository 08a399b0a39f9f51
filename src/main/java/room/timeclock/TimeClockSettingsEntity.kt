package room.timeclock

/**
 * Per-account configuration for the Time Clock module.
 */
data class TimeClockSettingsEntity(
    val id: String,
    val accountId: String,

    // Clock in restrictions
    val clockInRestrictionsEnabled: Int = 0,
    val clockInWindowMinutes: Int = 15,
    val afterScheduleClockInEnabled: Int = 0,
    val afterScheduleRateOverride: String = "NORMAL",
    val afterScheduleCustomRate: Double? = null,

    // Clock out rules
    val roundingEnabled: Int = 0,
    val roundingMinutes: Int = 15,
    val clockOutNotesRequired: Int = 0,
    val dailyHoursCapMinutes: Int? = null,

    // Pay period
    val payPeriodStartDay: Int = 0,
    val payPeriodType: String = "WEEKLY",
    val payPeriodAnchorDate: String? = null,

    // Overtime
    val overtimeEnabled: Int = 0,
    val overtimeThresholdMinutes: Int = 2400,
    val overtimeMultiplier: Double = 1.5,

    // Break configuration
    val lunchBreakMinutes: Int = 30,
    val paidBreaksEnabled: Int = 1,

    // Kiosk mode
    val kioskModeEnabled: Int = 0,
    val kioskInactivityTimeoutMinutes: Int = 2,

    // Timestamps and last modification
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
)
