/*
 * Holds one document snapshot record as a kotlinx-serialization data class, with flat fields for
 * identity, revision links, money totals, organization header details and event details. Most
 * fields are nullable and default to null, so an encoded payload may leave them out. The fields
 * id, accountId, jobId, docType, docNumber, subtotal, tax, total, createdAt and updatedAt have no
 * default, so decoding fails if any is missing.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * The serverUpdatedAt override fulfils ServerUpdatedAtProvider and defaults to null, so a row
 * built in code or decoded without it reports no server timestamp. Timestamps stay plain strings
 * and are not parsed here. A new row starts at revision 0 with revisionState CURRENT.
 */
@Serializable
data class SbDocSnapshotRow(
    val id: String,
    val accountId: String,
    val jobId: String,
    val customerId: String? = null,
    val docType: String,
    val docNumber: String,
    val revision: Int = 0,
    val revisionState: String = "CURRENT",
    val predecessorId: String? = null,
    val successorId: String? = null,
    val jobName: String? = null,
    val customerName: String? = null,
    val customerAddress: String? = null,
    val subtotal: Double,
    val tax: Double,
    val total: Double,
    val balanceDue: Double? = null,
    val depositApplied: Double? = null,
    val materialsSubtotal: Double? = null,
    val laborSubtotal: Double? = null,
    val materialsBaseSubtotal: Double? = null,
    val materialsTax: Double? = null,
    val materialsMarkup: Double? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val orgProfileId: String? = null,
    val userName: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    val rendererVersion: Int? = null,
    val showApprovalStatus: Int = 0,
    val orgBusinessName: String? = null,
    val orgAddress1: String? = null,
    val orgAddress2: String? = null,
    val orgCity: String? = null,
    val orgState: String? = null,
    val orgZip: String? = null,
    val orgPhone: String? = null,
    val orgWebsite: String? = null,
    val orgLogoUri: String? = null,
    val orgShowEstimateBreakdown: Int? = null,
    val approvedJobTotal: Double? = null,
    val workNotPerformed: Double? = null,
    val priorReceived: Double? = null,
    val depositRequested: Double? = null,
    val depositReceivedToDate: Double? = null,
    val contentSignature: String? = null,
    val contractAnchorKind: String? = null,
    val estimateRef: String? = null,
    val estimateRefDate: String? = null,
    val invoiceRef: String? = null,
    val invoiceStatusNote: String? = null,
    val eventMethod: String? = null,
    val eventNote: String? = null,
    val eventCheckNumber: String? = null,
    override val serverUpdatedAt: String? = null
) : ServerUpdatedAtProvider
