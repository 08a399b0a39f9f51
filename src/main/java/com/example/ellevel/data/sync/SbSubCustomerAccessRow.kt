/*
 * Holds one sync record of string ids and text timestamps, decoded with kotlinx.serialization, and
 * exposes serverUpdatedAt to ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * The four nullable fields default to null and may be absent from input, while the six others are
 * required, so decoding fails without them.
 */
@Serializable
data class SbSubCustomerAccessRow(
    val id: String,
    val accountId: String,
    val crewMemberId: String,
    val customerId: String,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
