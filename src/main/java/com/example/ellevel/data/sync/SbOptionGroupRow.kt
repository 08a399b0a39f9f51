/*
 * Holds one option group record as a kotlinx-serializable data class, and exposes serverUpdatedAt
 * through the ServerUpdatedAtProvider interface.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Properties with defaults may be missing from decoded input; those without defaults, such as id,
 * label, createdAt and updatedAt, must be present.
 */
@Serializable
data class SbOptionGroupRow(
    val id: String,
    val accountId: String,
    val jobId: String,
    val changeOrderId: String? = null,
    val groupLevel: String,
    val parentTaskOptionId: String? = null,
    val label: String,
    val sortOrder: Int = 0,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null
) : ServerUpdatedAtProvider
