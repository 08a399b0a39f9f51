/*
 * A serializable row for one pricing line on a job, holding name, unit, unit price, quantity, an
 * integer taxable value, optional text snapshots and timestamps. It implements
 * ServerUpdatedAtProvider through its serverUpdatedAt property.
 */
package com.example.ellevel.data.sync

import app.sync.ServerUpdatedAtProvider
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent from decoded input and take null, or "estimate" for
 * phase; properties without defaults must be present or decoding fails.
 */
@Serializable
data class SbJobPricingItemRow(
    val id: String,
    val accountId: String,
    val jobId: String,
    val taskId: String? = null,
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
    val lineTotal: Double? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val phase: String = "estimate",
    val approvedAt: String? = null,
    val completedAt: String? = null,
    val invoicedAt: String? = null,
    val invoicedInvoiceId: String? = null,
    val changeOrderId: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    val instanceNotes: String? = null,
    val optionGroupId: String? = null,
    val optionLabel: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
