package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Wire shape of a pricing category row. Carries the actor-attribution
 * fields, and deletedAt round-trips like the other synced rows.
 */
@Serializable
internal data class SbPricingCategoryRow(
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
