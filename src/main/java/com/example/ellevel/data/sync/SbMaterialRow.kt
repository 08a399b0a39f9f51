/*
 * Describes one material record as a kotlinx-serializable row, keeping yes/no flags as Int and
 * timestamps as String, and exposes serverUpdatedAt through the ServerUpdatedAtProvider contract.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Properties with defaults may be missing from decoded input and then take null; id, accountId,
 * name, unit, taxable, isCommon, trackInventory, createdAt and updatedAt have none, so decoding
 * fails without them.
 */
@Serializable
data class SbMaterialRow(
    val id: String,
    val accountId: String,
    val name: String,
    val sku: String? = null,
    val categoryId: String? = null,
    val unit: String,
    val defaultUnitCost: Double? = null,
    val defaultUnitPrice: Double? = null,
    val defaultMarkupPct: Double? = null,
    val wasteFactorPct: Double? = null,
    val purchaseUnit: String? = null,
    val coveragePerPurchaseUnit: Double? = null,
    val taxable: Int,
    val isCommon: Int,
    val trackInventory: Int,
    val reorderPoint: Double? = null,
    val reorderQty: Double? = null,
    val preferredStore: String? = null,
    val storeLocation: String? = null,
    val preferredChainId: String? = null,
    val preferredLocationId: String? = null,
    val notes: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val archivedAt: String? = null,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
