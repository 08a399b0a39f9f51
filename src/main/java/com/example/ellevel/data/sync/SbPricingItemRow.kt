package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Pricing item row as exchanged during sync. taxable travels as an integer, 1 or 0.
 */
@Serializable
data class SbPricingItemRow(
    val id: String,
    val accountId: String,
    val name: String,
    val categoryId: String? = null,
    val unit: String,
    val unitPrice: Double,
    val measurementProfile: String = "none",
    val taxable: Int = 0,
    val scopeText: String? = null,
    val notes: String? = null,
    val effectiveFrom: String? = null,
    val effectiveTo: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val archivedAt: String? = null,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
