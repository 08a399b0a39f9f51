/*
 * Carries one break of a time clock entry as serializable data, exposing its optional server
 * update time through ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Fields with defaults, such as type BREAK or a null endedAt, may be missing from the input when
 * decoding.
 */
@Serializable
data class SbTimeClockBreakRow(
    val id: String,
    val accountId: String,
    val timeClockEntryId: String,
    val type: String = "BREAK",
    val startedAt: String,
    val endedAt: String? = null,
    val durationSec: Long? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
