package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Snapshot of one priced material line.
 */
@Serializable
data class SbEstimateSnapshotMaterialLineRow(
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
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
