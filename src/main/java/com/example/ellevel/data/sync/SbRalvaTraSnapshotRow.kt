/*
 * Holds one serializable row that pairs a record's account, job, customer and document-number ids
 * with revision and change-order links, the rates used, the labor and materials subtotals and the
 * job total. It exposes serverUpdatedAt through ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Properties with defaults may be missing from decoded input: revision then becomes 0,
 * revisionState becomes CURRENT, and each nullable property becomes null.
 */
@Serializable
data class SbRalvaTraSnapshotRow(
    val id: String,
    val accountId: String,
    val jobId: String,
    val customerId: String,
    val docNumber: String,
    val sourcePhase: String,
    val revision: Int = 0,
    val revisionState: String = "CURRENT",
    val predecessorId: String? = null,
    val successorId: String? = null,
    val changeOrderId: String? = null,
    val changeOrderSeq: Int? = null,
    val changeOrderTitle: String? = null,
    val salesTaxPctUsed: Double,
    val materialMarkupPctUsed: Double,
    val laborTaxPctUsed: Double? = null,
    val laborSubtotal: Double,
    val materialsSubtotal: Double,
    val jobTotal: Double,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
