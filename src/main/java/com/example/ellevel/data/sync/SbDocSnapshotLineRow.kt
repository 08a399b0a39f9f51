package com.example.ellevel.data.sync

import app.sync.ServerUpdatedAtProvider
import kotlinx.serialization.Serializable

/** A line item row belonging to a document snapshot. */
@Serializable
data class SbDocSnapshotLineRow(
    val id: String, val accountId: String, val snapshotId: String,
    val section: String, val name: String, val qty: Double,
    val unit: String? = null, val unitPrice: Double, val lineTotal: Double,
    val taxable: Int, val roomName: String? = null, val scope: String? = null,
    val completedScope: String? = null,
    val createdAt: String, val updatedAt: String, val deletedAt: String? = null,
    val lastModifiedByRole: String? = null, val lastModifiedByUserId: String? = null,
    val depositApplied: Double? = null, val sourcePricingItemId: String? = null,
    val instanceNotes: String? = null,
    val position: Int = 0,
    val sourceJobMaterialId: String? = null,
    val lineType: String? = null, val parentTaskId: String? = null,
    val groupKey: String? = null,
    val approvalState: String? = null,
    val eventDateLocal: String? = null,
    val eventStatus: String? = null,
    val eventMethod: String? = null,
    val eventNote: String? = null,
    val eventCheckNumber: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
