/*
 * A kotlinx-serializable record of one materials list item, holding its list, position, quantity
 * and audit stamps, and exposing serverUpdatedAt through ServerStampedRow.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable

/**
 * Decoding fails if id, accountId, listId, position, createdAt or updatedAt are missing, while
 * absent fields with defaults fall back to those defaults.
 */
@Serializable
data class SbMaterialsListItemRow(
    val id: String,
    val accountId: String,
    val listId: String,
    val position: Int,
    val name: String = "",
    val description: String? = null,
    val notes: String? = null,
    val qty: Double = 0.0,
    val unit: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerStampedRow
