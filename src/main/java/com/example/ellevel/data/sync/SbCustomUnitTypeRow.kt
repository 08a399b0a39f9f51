/*
 * Describes one custom unit type row as a kotlinx-serializable data class whose serverUpdatedAt
 * property satisfies ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * When decoding, properties with defaults may be absent, while id, accountId, name, createdAt and
 * updatedAt must be present.
 */
@Serializable
data class SbCustomUnitTypeRow(
    val id: String,
    val accountId: String,
    val name: String,
    val sortOrder: Int? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
