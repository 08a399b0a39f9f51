/*
 * Holds one serializable measurement record linked to an approved task line, with optional size,
 * hand and swing values, and shares its serverUpdatedAt value through the ServerUpdatedAtProvider
 * interface.
 */
package com.example.ellevel.data.sync

import app.sync.ServerUpdatedAtProvider
import kotlinx.serialization.Serializable

/**
 * Decoding fills any omitted nullable field with null, but id, accountId, approvedTaskLineId,
 * type, createdAt and updatedAt have no defaults, so input missing any of them fails to decode.
 */
@Serializable
data class SbRalvaTraTaskMeasurementRow(
    val id: String,
    val accountId: String,
    val approvedTaskLineId: String,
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
