/*
 * Holds one serializable row of line data for sync, with identifiers, position, quantity, pricing
 * amounts, string timestamps and last-modifier fields, and exposes serverUpdatedAt through
 * ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import app.sync.ServerUpdatedAtProvider
import kotlinx.serialization.Serializable

/**
 * When decoding, kotlinx.serialization needs every parameter without a default, such as qty or
 * lineTotal, to be present. Nullable parameters default to null, so a missing key decodes as null.
 * Timestamps stay strings and taxable stays an Int, so nothing is parsed or converted.
 */
@Serializable
data class SbRalvaTraMaterialLineRow(
    val id: String,
    val accountId: String,
    val snapshotId: String,
    val jobId: String,
    val sourceJobMaterialId: String? = null,
    val sourceTaskId: String? = null,
    val optionGroupId: String? = null,
    val optionLabel: String? = null,
    val position: Int,
    val name: String,
    val roomName: String? = null,
    val qty: Double,
    val unit: String? = null,
    val unitPrice: Double,
    val baseSubtotal: Double,
    val taxAmount: Double,
    val markupPctUsed: Double,
    val markupAmount: Double,
    val lineTotal: Double,
    val taxable: Int,
    val notes: String? = null,
    val skippedAt: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
