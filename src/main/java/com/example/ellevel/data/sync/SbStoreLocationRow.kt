package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Store location row as exchanged during sync; it belongs to a store chain through chainId.
 */
@Serializable
data class SbStoreLocationRow(
    val id: String,
    val accountId: String,
    val chainId: String,
    val displayName: String,
    val address: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    val storeNumber: String? = null,
    val phone: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
