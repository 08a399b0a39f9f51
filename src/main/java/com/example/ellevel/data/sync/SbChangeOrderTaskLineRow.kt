/*
 * Holds one change-order task line as a kotlinx-serializable row, with its pricing, quantity,
 * totals and timestamps, and exposes serverUpdatedAt through ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Properties with a default may be missing from decoded input and then become null. Any property
 * without a default, such as unitPrice or qty, must be present, or decoding throws a
 * SerializationException.
 */
@Serializable
data class SbChangeOrderTaskLineRow(
    val id: String,
    val accountId: String,
    val jobId: String,
    val changeOrderId: String,
    val pricingItemId: String? = null,
    val roomName: String? = null,
    val name: String,
    val unit: String,
    val unitPrice: Double,
    val taxable: Int,
    val scopeTextSnapshot: String? = null,
    val measurementProfile: String? = null,
    val measurementSummary: String? = null,
    val qty: Double,
    val lineTotal: Double,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    val instanceNotes: String? = null,
    val optionGroupId: String? = null,
    val optionLabel: String? = null,
    override val serverUpdatedAt: String? = null
) : ServerUpdatedAtProvider
