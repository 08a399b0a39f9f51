/*
 * Defines the serializable shape of one job material row exchanged during sync, carrying
 * quantities, pricing, phase and audit timestamps, and exposes serverUpdatedAt through
 * ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Under kotlinx.serialization, each property that has a default may be missing from the input and
 * then becomes null. The rest, such as id, qty, taxable, useOnHand and phase, must be present or
 * decoding fails.
 */
@Serializable
data class SbJobMaterialRow(
    val id: String,
    val accountId: String,
    val jobId: String,
    val taskId: String? = null,
    val materialId: String? = null,
    val name: String,
    val unit: String,
    val unitCost: Double? = null,
    val unitPrice: Double? = null,
    val markupPct: Double? = null,
    val taxable: Int,
    val roomName: String? = null,
    val qty: Double,
    val useOnHand: Int,
    val reservedQty: Double,
    val consumedQty: Double,
    val lineTotal: Double? = null,
    val notes: String? = null,
    val storeLocationId: String? = null,
    val priceFallbackLevel: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val phase: String,
    val fulfillmentMethod: String? = null,
    val approvedAt: String? = null,
    val completedAt: String? = null,
    val invoicedAt: String? = null,
    val invoicedInvoiceId: String? = null,
    val changeOrderId: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    val optionGroupId: String? = null,
    val optionLabel: String? = null,
    val wasteFactorPct: Double? = null,
    val purchaseUnit: String? = null,
    val coveragePerPurchaseUnit: Double? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
