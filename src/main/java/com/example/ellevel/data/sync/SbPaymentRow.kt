/*
 * Holds one payment row as a kotlinx-serializable value, with its timestamps kept as strings and
 * its server update time exposed through ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import app.sync.ServerUpdatedAtProvider
import kotlinx.serialization.Serializable

/**
 * Fields that default to null may be missing when decoding, but id, accountId, kind, method,
 * amount, receivedAt, createdAt and updatedAt have no default, so decoding fails without them.
 */
@Serializable
data class SbPaymentRow(
    val id: String,
    val accountId: String,
    val invoiceId: String? = null,
    val jobId: String? = null,
    val customerId: String? = null,
    val kind: String,
    val method: String,
    val amount: Double,
    val note: String? = null,
    val checkNumber: String? = null,
    val customerNote: String? = null,
    val docNumber: String? = null,
    val receivedAt: String,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null
) : ServerUpdatedAtProvider
