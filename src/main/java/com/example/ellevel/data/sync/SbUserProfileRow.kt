/*
 * Serializable user profile row whose timestamps are kept as strings, exposing serverUpdatedAt
 * through ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * The deletion, last-modified and serverUpdatedAt fields default to null, so decoding accepts
 * input that omits them.
 */
@Serializable
data class SbUserProfileRow(
    val id: String,
    val accountId: String,
    val name: String,
    val role: String,
    val email: String,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null
) : ServerUpdatedAtProvider
