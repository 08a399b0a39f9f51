/*
 * Holds one license key record as a serializable row, with optional fields defaulting to null, and
 * exposes its server update time through ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Timestamps stay plain Strings, so decoding accepts any text and never checks their format.
 */
@Serializable
data class SbLicenseKeyRow(
    val id: String,
    val accountId: String,
    val keyType: String,
    val assignedToCrewId: String? = null,
    val status: String,
    val purchasedAt: String,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null
) : ServerUpdatedAtProvider
