/*
 * Describes one serializable row with string timestamps and nullable fields, one of which
 * satisfies ServerStampedRow.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable

/**
 * Null defaults let kotlinx decode input that omits those fields.
 */
@Serializable
data class SbSuggestionHiddenRow(
    val id: String,
    val accountId: String,
    val kind: String,
    val normKey: String,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerStampedRow
