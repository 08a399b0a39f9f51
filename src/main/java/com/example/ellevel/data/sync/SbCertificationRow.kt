/*
 * Holds one certification record as a kotlinx-serializable row and exposes its serverUpdatedAt
 * value through the ServerUpdatedAtProvider interface it implements.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * When decoding, keys missing from the input take their null defaults, but id, accountId, userId,
 * name, createdAt and updatedAt have no defaults, so decoding fails without them.
 */
@Serializable
data class SbCertificationRow(
    val id: String,
    val accountId: String,
    val userId: String,
    val name: String,
    val issuer: String? = null,
    val number: String? = null,
    val dateIssued: String? = null,
    val expirationDate: String? = null,
    val notes: String? = null,
    val attachmentUri: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
