/*
 * Holds one purchase row as a serializable data shape for sync: job and account links, quantity
 * and cost paid, vendor, invoicing and deposit markers, soft-delete and audit fields, with
 * serverUpdatedAt exposed through ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Fields with defaults may be absent when decoding, but those without one, such as taxable or
 * purchasedAt, must be present. Flags are Ints, so isSubstitution and paidFromDeposit read as 0
 * when omitted.
 */
@Serializable
data class SbPurchaseRow(
    val id: String,
    val accountId: String,
    val jobId: String,
    val approvedLineId: String? = null,
    val isSubstitution: Int = 0,
    val name: String,
    val qty: Double,
    val unit: String? = null,
    val unitCostPaid: Double,
    val taxable: Int,
    val vendorId: String? = null,
    val vendorName: String? = null,
    val storeLocationId: String? = null,
    val notes: String? = null,
    val invoicedAt: String? = null,
    val invoicedInvoiceId: String? = null,
    val paidFromDeposit: Int = 0,
    val purchasedAt: String,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val voidReason: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
