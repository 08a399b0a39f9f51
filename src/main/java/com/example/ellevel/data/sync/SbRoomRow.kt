/*
 * Holds one row of sync data as a kotlinx-serializable value, with flags stored as Int, timestamps
 * as String, and serverUpdatedAt exposed through ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * When decoding, keys missing for the properties with defaults (deletedAt, lastModifiedBy fields,
 * serverUpdatedAt) become null instead of failing.
 */
@Serializable
data class SbRoomRow(
    val id: String,
    val accountId: String,
    val name: String,
    val isDefault: Int,
    val isEnabled: Int,
    val position: Int,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,

    override val serverUpdatedAt: String? = null
) : ServerUpdatedAtProvider
