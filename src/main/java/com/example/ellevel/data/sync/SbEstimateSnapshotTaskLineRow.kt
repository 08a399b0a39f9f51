/*
 * A serializable row for one line of an estimate snapshot, holding its ids, pricing figures and
 * timestamps and supplying serverUpdatedAt to ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Each nullable property defaults to null, so kotlinx.serialization accepts input lacking those
 * keys, while every non-null property must be present to decode.
 */
@Serializable
data class SbEstimateSnapshotTaskLineRow(
    val id: String,
    val accountId: String,
    val snapshotId: String,
    val jobId: String,
    val sourcePricingItemId: String? = null,
    val catalogItemId: String? = null,
    val optionGroupId: String? = null,
    val optionLabel: String? = null,
    val position: Int,
    val name: String,
    val roomName: String? = null,
    val scopeText: String? = null,
    val measurementNote: String? = null,
    val qty: Double,
    val unit: String? = null,
    val unitPrice: Double,
    val lineTotal: Double,
    val taxable: Int,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    val instanceNotes: String? = null,
    override val serverUpdatedAt: String? = null
) : ServerUpdatedAtProvider
