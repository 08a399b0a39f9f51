package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable

/**
 * Synced row for a materials list; every field except the required ids and
 * timestamps has a default so partial payloads still decode.
 */
@Serializable
data class SbMaterialsListRow(
    val id: String,
    val accountId: String,
    val jobId: String,
    val recipientName: String = "",
    val siteAddress: String? = null,
    val notes: String? = null,
    val docNumber: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerStampedRow
