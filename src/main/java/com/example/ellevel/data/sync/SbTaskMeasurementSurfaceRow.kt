package com.example.ellevel.data.sync

import app.sync.ServerUpdatedAtProvider
import kotlinx.serialization.Serializable

/**
 * Synced row for a single measured surface that belongs to a task measurement.
 */
@Serializable
data class SbTaskMeasurementSurfaceRow(
    val id: String,
    val accountId: String,
    val measurementId: String,
    val label: String? = null,
    val lengthFt: Double,
    val heightFt: Double,
    val areaSqFt: Double,
    val sortOrder: Int,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
