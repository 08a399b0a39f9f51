/*
 * Invoice data record, serialized with kotlinx.serialization, that exposes its server update time
 * through ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import app.sync.ServerUpdatedAtProvider
import kotlinx.serialization.Serializable

/**
 * On decode, the nullable fields may be missing and then become null, but every field without a
 * default must be present or decoding fails.
 */
@Serializable
data class SbInvoiceRow(
    val id: String,
    val accountId: String,
    val jobId: String,
    val customerId: String,
    val number: String,
    val status: String,
    val subtotal: Double,
    val tax: Double,
    val total: Double,
    val balanceDue: Double,
    val createdAt: String,
    val updatedAt: String,
    val sentAt: String? = null,
    val paidAt: String? = null,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
