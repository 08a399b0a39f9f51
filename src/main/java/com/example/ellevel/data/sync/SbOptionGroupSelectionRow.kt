/*
 * Holds one serializable option group selection record, with string timestamps and nullable
 * selected task and material, and supplies serverUpdatedAt for ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Decoding fills absent nullable fields with null, but fails if id, accountId, optionGroupId,
 * selectedAt, createdAt or updatedAt is missing, since these have no default.
 */
@Serializable
data class SbOptionGroupSelectionRow(
    val id: String,
    val accountId: String,
    val optionGroupId: String,
    val selectedTaskId: String? = null,
    val selectedMaterialId: String? = null,
    val selectedAt: String,
    val selectedBy: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null
) : ServerUpdatedAtProvider
