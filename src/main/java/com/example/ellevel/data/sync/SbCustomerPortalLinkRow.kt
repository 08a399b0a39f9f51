/*
 * Serializable customer portal link row with string timestamps that satisfies ServerStampedRow
 * through the overridden serverUpdatedAt.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization lets fields with defaults be missing from input, while a missing id,
 * token, status or timestamp fails decoding.
 */
@Serializable
data class SbCustomerPortalLinkRow(
    val id: String,
    val accountId: String,
    val customerId: String,
    val token: String,
    val status: String,
    val expiresAt: String? = null,
    val createdByUserId: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val revokedAt: String? = null,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerStampedRow
