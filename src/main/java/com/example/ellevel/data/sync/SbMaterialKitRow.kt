package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable

/**
 * Sync row for a material kit.
 */
@Serializable
public data class SbMaterialKitRow(
    val id: String,
    val accountId: String,
    val name: String,
    val notes: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerStampedRow
