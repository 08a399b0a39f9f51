/*
 * Holds one crew invite record as a kotlinx.serialization data class, keeping every timestamp as a
 * raw string and exposing serverUpdatedAt through ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import app.sync.ServerUpdatedAtProvider
import kotlinx.serialization.Serializable

/**
 * Fields with a null default may be absent when decoding; every other field is required, and
 * decoding fails if one is missing.
 */
@Serializable
internal data class SbCrewInviteRow(
    val id: String,
    val accountId: String,
    val email: String,
    val token: String,
    val role: String,
    val licenseKeyId: String,
    val crewMemberId: String? = null,
    val status: String,
    val invitedByUserId: String,
    val invitedAt: String,
    val acceptedAt: String? = null,
    val expiresAt: String,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
