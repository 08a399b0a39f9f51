/*
 * Holds one serializable price row for a material at a store location, and exposes its nullable
 * serverUpdatedAt through ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import app.sync.ServerUpdatedAtProvider
import kotlinx.serialization.Serializable

/**
 * When decoding with kotlinx.serialization, only fields with a default may be absent; a missing
 * id, accountId, materialId, storeLocationId, pricePerPackage, effectiveStart, createdAt or
 * updatedAt makes decoding fail.
 */
@Serializable
internal data class SbMaterialPriceRow(
    val id: String,
    val accountId: String,
    val materialId: String,
    val storeLocationId: String,
    val pricePerPackage: Double,
    val packageUnit: String? = null,
    val pricePerBaseUnit: Double? = null,
    val baseUnit: String? = null,
    val currency: String? = null,
    val taxIncluded: Int? = null,
    val source: String? = null,
    val ocrCaptureId: String? = null,
    val capturedAt: String? = null,
    val effectiveStart: String,
    val effectiveEnd: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
