/*
 * Holds one change-order record as a kotlinx-serializable row, keeping timestamps as unparsed
 * strings and exposing serverUpdatedAt through ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Decoding fails if any property without a default is missing; the nullable fields fall back to
 * null when absent.
 */
@Serializable
data class SbChangeOrderRow(
    val id: String,
    val accountId: String,
    val jobId: String,
    val sequence: Int,
    val title: String,
    val notes: String? = null,
    val status: String? = null,
    val createdAt: String,
    val approvedAt: String? = null,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null
) : ServerUpdatedAtProvider
