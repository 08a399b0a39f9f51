package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Customer row as exchanged during sync. id, accountId and the two timestamps are required; the
 * other fields default to null.
 */
@Serializable
data class SbCustomerRow(
    val id: String,
    val accountId: String,
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val street: String? = null,
    val city: String? = null,
    val stateCode: String? = null,
    val zip: String? = null,
    val notes: String? = null,
    val yearBuilt: Int? = null,
    val createdAt: String,
    val updatedAt: String,
    val archivedAt: String? = null,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
