/*
 * Holds one crew member record as a kotlinx.serialization data class, with timestamps kept as
 * plain strings, and exposes serverUpdatedAt through ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import app.sync.ServerUpdatedAtProvider
import kotlinx.serialization.Serializable

/**
 * Properties without defaults (id, accountId, firstName, lastName, role, status, createdAt,
 * updatedAt) must be present when decoding, or decoding fails; the others fall back to null, and
 * canViewSchedule and canEditSchedule fall back to 1.
 */
@Serializable
data class SbCrewMemberRow(
    val id: String,
    val accountId: String,
    val firstName: String,
    val lastName: String,
    val displayName: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val role: String,
    val status: String,
    val hourlyRate: Double? = null,
    val color: Int? = null,
    val displayTitle: String? = null,
    val pinCode: String? = null,
    val canViewSchedule: Int = 1,
    val canEditSchedule: Int = 1,
    val userId: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,

    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
