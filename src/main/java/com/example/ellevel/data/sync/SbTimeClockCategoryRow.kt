/*
 * Serializable row for one account's time-clock category, carrying display, ordering, flag and
 * audit fields, and exposing its nullable server update time through ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Flags are Int values, and by default a row is billable, active, not a system row, and has no
 * deletedAt.
 */
@Serializable
data class SbTimeClockCategoryRow(
    val id: String,
    val accountId: String,
    val name: String,
    val color: Int? = null,
    val icon: String? = null,
    val billable: Int = 1,
    val sortOrder: Int = 0,
    val isActive: Int = 1,
    val isSystem: Int = 0,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
