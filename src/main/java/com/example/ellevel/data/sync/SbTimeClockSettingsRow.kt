/*
 * Holds one account's time-clock settings as a serializable row and exposes serverUpdatedAt
 * through ServerUpdatedAtProvider. Toggle-style settings are Int fields rather than Boolean.
 */
package com.example.ellevel.data.sync

import app.sync.ServerUpdatedAtProvider
import kotlinx.serialization.Serializable

/**
 * When decoding, kotlinx.serialization fills any absent field with its default shown here. The
 * fields id, accountId, createdAt and updatedAt have no default, so input missing any of them
 * fails to decode. serverUpdatedAt defaults to null.
 */
@Serializable
data class SbTimeClockSettingsRow(
    val id: String,
    val accountId: String,
    val clockInRestrictionsEnabled: Int = 0,
    val clockInWindowMinutes: Int = 15,
    val afterScheduleClockInEnabled: Int = 0,
    val afterScheduleRateOverride: String = "NORMAL",
    val afterScheduleCustomRate: Double? = null,
    val roundingEnabled: Int = 0,
    val roundingMinutes: Int = 15,
    val clockOutNotesRequired: Int = 0,
    val dailyHoursCapMinutes: Int? = null,
    val payPeriodStartDay: Int = 0,
    val payPeriodType: String = "WEEKLY",
    val payPeriodAnchorDate: String? = null,
    val overtimeEnabled: Int = 0,
    val overtimeThresholdMinutes: Int = 2400,
    val overtimeMultiplier: Double = 1.5,
    val lunchBreakMinutes: Int = 30,
    val paidBreaksEnabled: Int = 1,
    val kioskModeEnabled: Int = 0,
    val kioskInactivityTimeoutMinutes: Int = 2,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null
) : ServerUpdatedAtProvider
