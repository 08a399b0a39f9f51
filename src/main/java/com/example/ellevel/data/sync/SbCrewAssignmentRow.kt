/*
 * Holds one crew assignment record as a serializable data class, keeping its dates as strings and
 * exposing serverUpdatedAt through ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import app.sync.ServerUpdatedAtProvider
import kotlinx.serialization.Serializable

/**
 * Fields with defaults, such as weatherDependent as 0 or the nullable ones as null, may be absent
 * when decoding; fields without defaults must be present.
 */
@Serializable
data class SbCrewAssignmentRow(
    val id: String,
    val accountId: String,
    val scheduledEventId: String,
    val crewMemberId: String? = null,
    val assignmentTypeId: String? = null,
    val startDateTime: String,
    val endDateTime: String,
    val status: String,
    val weatherDependent: Int = 0,
    val notes: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
