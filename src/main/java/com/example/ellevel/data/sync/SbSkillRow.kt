package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

// ---------------------------------------------------------------------------
// Skill
// ---------------------------------------------------------------------------

@Serializable
data class SbSkillRow(
    val id: String,
    val accountId: String,
    val name: String,
    val color: Int? = null,
    val sortOrder: Int? = null,
    val isSystem: Int = 0,
    val isActive: Int = 1,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
