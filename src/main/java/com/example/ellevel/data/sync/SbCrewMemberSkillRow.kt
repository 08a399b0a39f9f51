/*
 * Serializable record linking a crew member to a skill within an account, with string timestamps,
 * optional deletion and modifier fields, and a server update time exposed through
 * ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import app.sync.ServerUpdatedAtProvider
import kotlinx.serialization.Serializable

/**
 * The nullable fields default to null, so decoding still succeeds when they are missing from the
 * input.
 */
@Serializable
data class SbCrewMemberSkillRow(
    val id: String,
    val accountId: String,
    val crewMemberId: String,
    val skillId: String,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null
) : ServerUpdatedAtProvider
