/*
 * Serializable row pairing an account, document type and fiscal year with its nextNumber value,
 * plus timestamps and last-modifier details.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * The three trailing fields default to null, so input that lacks them still decodes;
 * serverUpdatedAt is the member that satisfies ServerUpdatedAtProvider.
 */
@Serializable
data class SbDocSequenceRow(
    val id: String,
    val accountId: String,
    val docType: String,
    val fiscalYear: Int,
    val nextNumber: Int,
    val updatedAt: String,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null
) : ServerUpdatedAtProvider
