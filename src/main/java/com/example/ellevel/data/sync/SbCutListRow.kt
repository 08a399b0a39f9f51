package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Serialized cut list row exchanged with the sync backend.
 */
@Serializable
data class SbCutListRow(
    val id: String,
    val accountId: String,
    val jobId: String? = null,
    val name: String,
    val materialType: String? = null,
    val roomName: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val archivedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
