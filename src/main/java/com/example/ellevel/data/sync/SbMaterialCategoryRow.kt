/*
 * Holds one serializable material category record, with string timestamps, and exposes
 * serverUpdatedAt through ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import app.sync.ServerUpdatedAtProvider
import kotlinx.serialization.Serializable

/**
 * When decoding, fields without defaults (id, accountId, name, createdAt, updatedAt) must be
 * present; the nullable ones default to null when absent.
 */
@Serializable
data class SbMaterialCategoryRow(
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
