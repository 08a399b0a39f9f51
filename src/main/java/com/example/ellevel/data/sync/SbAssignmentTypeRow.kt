package com.example.ellevel.data.sync

import app.sync.ServerUpdatedAtProvider
import kotlinx.serialization.Serializable

/**
 * Serializable sync row for an assignment type. Flags are stored as ints.
 */
@Serializable
data class SbAssignmentTypeRow(
    val id: String,
    val accountId: String,
    val name: String,
    val category: String,
    val color: Int,
    val isSystem: Int = 0,
    val isActive: Int = 1,
    val blocksSchedule: Int = 0,
    val sortOrder: Int? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null
) : ServerUpdatedAtProvider
