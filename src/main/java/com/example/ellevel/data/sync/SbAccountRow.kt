package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Account row as exchanged during sync. Only [id], [createdAt] and [updatedAt] are required;
 * every other field is optional and defaults to null.
 */
@Serializable
data class SbAccountRow(
    val id: String,
    val email: String? = null,
    val ownerName: String? = null,
    val businessName: String? = null,
    val phone: String? = null,
    val website: String? = null,
    val street: String? = null,
    val city: String? = null,
    val stateCode: String? = null,
    val zip: String? = null,
    val logoUrl: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
