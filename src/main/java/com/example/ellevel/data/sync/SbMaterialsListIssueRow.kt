/*
 * Holds one materials-list issue record as a kotlinx-serializable row with string timestamps, and
 * exposes serverUpdatedAt through ServerStampedRow.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable

/**
 * Properties defaulting to null may be absent when decoding, but a missing required one, such as
 * id or createdAt, makes decoding fail.
 */
@Serializable
data class SbMaterialsListIssueRow(
    val id: String,
    val accountId: String,
    val listId: String,
    val itemId: String,
    val segmentId: String? = null,
    val needed: String? = null,
    val arrived: String? = null,
    val problem: String? = null,
    val note: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerStampedRow
