/*
 * Serializable record linking a scheduled event to a skill within an account, carrying timestamps,
 * an optional deletion time and last-modifier details.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * The properties that default to null may be absent from the input when decoding, and
 * serverUpdatedAt satisfies the ServerUpdatedAtProvider contract.
 */
@Serializable
data class SbScheduledEventSkillRow(
    val id: String,
    val accountId: String,
    val scheduledEventId: String,
    val skillId: String,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
