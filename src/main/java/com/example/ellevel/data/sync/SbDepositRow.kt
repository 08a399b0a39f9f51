package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * The kotlinx serializer treats each property with a null default as optional, so a missing key
 * decodes to null, while a missing key for any other property fails decoding; the amounts are
 * Doubles and all timestamps stay unparsed strings.
 */
@Serializable
data class SbDepositRow(
    val id: String,
    val accountId: String,
    val jobId: String,
    val requiredAmount: Double,
    val receivedAmount: Double,
    val status: String,
    val paymentMethod: String? = null,
    val createdAt: String,
    val receivedAt: String? = null,
    val updatedAt: String,
    val deletedAt: String? = null,
    val createdBy: String,
    val notes: String? = null,
    val checkNumber: String? = null,
    val customerNote: String? = null,
    val cancelledAt: String? = null,
    val docNumber: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
