/*
 * A kotlinx-serializable row pairing a kit id with a material id, quantity, position and
 * timestamps, exposing serverUpdatedAt through ServerStampedRow.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable

/**
 * Input may omit fields that have defaults (position becomes 0, the nullable strings null), but
 * decoding fails if a field without a default is missing.
 */
@Serializable
data class SbMaterialKitItemRow(
    val id: String,
    val accountId: String,
    val kitId: String,
    val materialId: String,
    val qty: Double,
    val position: Int = 0,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerStampedRow
