package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Serializable row for a time clock entry exchanged during sync.
 */
@Serializable
data class SbTimeClockEntryRow(
    val id: String,
    val accountId: String,
    val crewMemberId: String,
    val jobId: String? = null,
    val customerId: String? = null,
    val categoryId: String? = null,
    val scheduledEventId: String? = null,
    val startedAt: String,
    val endedAt: String? = null,
    val breakMinutes: Int = 0,
    val durationSec: Long? = null,
    val snapshotHourlyRate: Double? = null,
    val clockInLat: Double? = null,
    val clockInLng: Double? = null,
    val clockOutLat: Double? = null,
    val clockOutLng: Double? = null,
    val clockInAddress: String? = null,
    val clockOutAddress: String? = null,
    val clockInTimezone: String? = null,
    val note: String? = null,
    val adminNote: String? = null,
    val status: String = "ACTIVE",
    val entryType: String = "CLOCK",
    val mileageEntryId: String? = null,
    val flagged: Int = 0,
    val flagDismissed: Int = 0,
    val flagDismissedBy: String? = null,
    val correctionRequestNote: String? = null,
    val correctionRequestStatus: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
