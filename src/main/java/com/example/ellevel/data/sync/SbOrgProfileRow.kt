/*
 * Holds one organization profile record for kotlinx.serialization, with required identity, name
 * and timestamp strings, optional contact and address fields, and a nullable serverUpdatedAt that
 * fulfills ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Only properties with defaults may be absent when decoding; they become null, or 0 for
 * showEstimateBreakdown.
 */
@Serializable
data class SbOrgProfileRow(
    val id: String,
    val accountId: String,
    val businessName: String,
    val phone: String? = null,
    val website: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val logoUri: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val showEstimateBreakdown: Int = 0,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
