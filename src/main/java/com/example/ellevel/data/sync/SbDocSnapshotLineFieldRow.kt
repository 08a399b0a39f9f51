package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable

/**
 * One label/value field on a document snapshot line.
 */
@Serializable
data class SbDocSnapshotLineFieldRow(
    val id: String,
    val accountId: String,
    val lineId: String,
    val position: Int,
    val label: String,
    val value: String,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerStampedRow
