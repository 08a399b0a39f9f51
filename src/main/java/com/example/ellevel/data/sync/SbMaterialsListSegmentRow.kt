/*
 * A serializable data row linking a list id to an item id at an integer position, with a count, a
 * length in feet, and timestamps.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable

/**
 * When kotlinx decodes a row, any field missing from the input takes its default: count 1,
 * lengthFt 0.0, and null for the nullable fields, including serverUpdatedAt from ServerStampedRow.
 */
@Serializable
data class SbMaterialsListSegmentRow(
    val id: String,
    val accountId: String,
    val listId: String,
    val itemId: String,
    val position: Int,
    val count: Int = 1,
    val lengthFt: Double = 0.0,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerStampedRow
