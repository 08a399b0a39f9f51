/*
 * Holds one store-chain record as a kotlinx-serializable value, with string timestamps and a
 * nullable server timestamp exposed through ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Fields with defaults may be absent when decoding and become null, but a missing id, accountId,
 * name, createdAt or updatedAt makes deserialization fail.
 */
@Serializable
data class SbStoreChainRow(
    val id: String,
    val accountId: String,
    val name: String,
    val slug: String? = null,
    val website: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null
) : ServerUpdatedAtProvider
