/*
 * Holds one serializable row with required ids, quantity and timestamps, plus nullable fields that
 * default to null and a serverUpdatedAt that fulfils ServerStampedRow.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable

/**
 * When decoding, fields without defaults must be present in the input or decoding fails.
 */
@Serializable
data class SbMaterialsListFindRow(
    val id: String,
    val accountId: String,
    val listId: String,
    val itemId: String,
    val segmentId: String? = null,
    val qty: Double,
    val location: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null
) : ServerStampedRow
