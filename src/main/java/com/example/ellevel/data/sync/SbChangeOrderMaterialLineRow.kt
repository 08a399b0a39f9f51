/*
 * Holds one material line of a change order as a kotlinx-serializable row, linked to its account,
 * job and change order, with pricing, quantity, measurement and audit timestamps as plain values.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Fields with a null default may be missing when decoding; id, name, unit, taxable, qty, createdAt
 * and updatedAt have no default and must be present. serverUpdatedAt, a nullable string, satisfies
 * ServerUpdatedAtProvider.
 */
@Serializable
data class SbChangeOrderMaterialLineRow(
    val id: String,
    val accountId: String,
    val jobId: String,
    val changeOrderId: String,
    val materialCommonId: String? = null,
    val taskLineId: String? = null,

    val name: String,
    val unit: String,

    val unitCost: Double? = null,
    val unitPrice: Double? = null,
    val taxable: Int,

    val scopeTextSnapshot: String? = null,
    val markupPct: Double? = null,

    val measurementProfile: String? = null,
    val measurementSummary: String? = null,
    val qty: Double,

    val lineTotal: Double? = null,
    val storeLocationId: String? = null,
    val priceFallbackLevel: String? = null,

    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    val optionGroupId: String? = null,
    val optionLabel: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
