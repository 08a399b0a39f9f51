/*
 * Holds one scheduled event as a flat serializable row with dates kept as strings, and exposes
 * serverUpdatedAt through ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * When decoding, properties with defaults may be missing, but id, accountId, title, eventType,
 * status and the start, end, created and updated times must be present.
 */
@Serializable
data class SbScheduledEventRow(
    val id: String,
    val accountId: String,
    val title: String,
    val description: String? = null,
    val startDateTime: String,
    val endDateTime: String,
    val allDay: Int = 0,
    val eventType: String,
    val status: String,
    val color: Int? = null,
    val customerId: String? = null,
    val jobId: String? = null,
    val crewMemberId: String? = null,
    val location: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val requiredSkills: String? = null,
    val blockId: String? = null,
    val blockSequence: Int? = null,
    val notes: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
