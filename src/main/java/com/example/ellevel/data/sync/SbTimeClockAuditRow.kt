/*
 * Serializable record of one field change on a time-clock entry: before and after values, who made
 * it, and why, with serverUpdatedAt exposed through ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import app.sync.ServerUpdatedAtProvider
import kotlinx.serialization.Serializable

/**
 * Keys of nullable fields may be absent when decoding, since they default to null; the other
 * fields have no default and must be present.
 */
@Serializable
data class SbTimeClockAuditRow(
    val id: String,
    val accountId: String,
    val timeClockEntryId: String,
    val changedByUserId: String? = null,
    val changedByRole: String? = null,
    val changedByName: String? = null,
    val fieldName: String,
    val beforeValue: String? = null,
    val afterValue: String? = null,
    val reason: String? = null,
    val timestamp: String,
    val createdAt: String,
    val updatedAt: String,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null
) : ServerUpdatedAtProvider
