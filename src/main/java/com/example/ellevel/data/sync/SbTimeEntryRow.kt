/*
 * Holds one time-entry record as a flat kotlinx-serializable row, keeping every timestamp as an
 * unparsed String and billable, flagged and approved as Int values.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Properties with defaults may be missing from the input and then decode to null or 0. The
 * properties id, accountId, jobId, category, startedAt, billable, createdAt and updatedAt have no
 * default, so decoding fails without them. serverUpdatedAt overrides the ServerUpdatedAtProvider
 * property.
 */
@Serializable
data class SbTimeEntryRow(
    val id: String,
    val accountId: String,
    val customerId: String? = null,
    val jobId: String,
    val taskId: String? = null,
    val category: String,
    val startedAt: String,
    val endedAt: String? = null,
    val durationSec: Long? = null,
    val billable: Int,
    val hourlyRate: Double? = null,
    val note: String? = null,
    val crewMemberId: String? = null,
    val scheduledEventId: String? = null,
    val clockInLat: Double? = null,
    val clockInLng: Double? = null,
    val clockOutLat: Double? = null,
    val clockOutLng: Double? = null,
    val flagged: Int = 0,
    val approved: Int = 0,
    val approvedBy: String? = null,
    val approvedAt: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
