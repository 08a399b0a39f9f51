/*
 * A serializable record for one task measurement, keyed by id, accountId and taskId, with optional
 * size and hand/swing fields, string timestamps, and a serverUpdatedAt exposed through
 * ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import app.sync.ServerUpdatedAtProvider
import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing from decoded input and become null, while a missing field
 * without a default makes decoding fail.
 */
@Serializable
data class SbTaskMeasurementRow(
    val id: String,
    val accountId: String,
    val taskId: String,
    val type: String,
    val widthIn: Double? = null,
    val heightIn: Double? = null,
    val thicknessIn: Double? = null,
    val jambDepthIn: Double? = null,
    val hand: String? = null,
    val swing: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null
) : ServerUpdatedAtProvider
