/*
 * Defines a kotlinx-serializable row holding one invoice line's fields, and exposes its
 * serverUpdatedAt through the ServerUpdatedAtProvider interface.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * The nullable fields default to null, so decoding still succeeds when their keys are absent.
 * Every other field must be present, or decoding throws. Timestamps are kept as strings, and
 * taxable is an Int rather than a Boolean.
 */
@Serializable
data class SbInvoiceLineRow(
    val id: String,
    val accountId: String,
    val invoiceId: String,
    val position: Int,
    val kind: String,
    val name: String,
    val roomName: String? = null,
    val catalogItemId: String? = null,
    val sourceTaskId: String? = null,
    val unit: String? = null,
    val qty: Double,
    val unitPrice: Double,
    val lineTotal: Double,
    val taxable: Int,
    val depositApplied: Double? = null,
    val approvedScopeText: String? = null,
    val completedScopeText: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
