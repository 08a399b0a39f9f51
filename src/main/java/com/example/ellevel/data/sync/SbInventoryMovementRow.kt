/*
 * Holds one inventory movement record for serialization, keeping timestamps as strings and
 * exposing a nullable serverUpdatedAt through ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Fields with defaults are optional when decoding, so absent keys such as jobId or deletedAt
 * become null, while id, qty and the timestamps are required.
 */
@Serializable
data class SbInventoryMovementRow(
    val id: String,
    val accountId: String,
    val materialId: String,
    val jobId: String? = null,
    val taskId: String? = null,
    val location: String? = null,
    val type: String,
    val qty: Double,
    val note: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
