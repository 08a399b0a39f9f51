/*
 * Holds one row linking an applied amount for an account and job to an optional deposit, purchase
 * or invoice, split into deposit and credit portions, and exposes serverUpdatedAt through
 * ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * When decoding, fields with defaults may be absent and take those defaults, while a missing id,
 * accountId, jobId, applicationType, appliedAmount, createdAt or updatedAt makes decoding fail.
 */
@Serializable
data class SbDepositLedgerRow(
    val id: String,
    val accountId: String,
    val jobId: String,
    val depositId: String? = null,
    val purchaseId: String? = null,
    val invoiceId: String? = null,
    val applicationType: String,
    val appliedAmount: Double,
    val depositPortion: Double = 0.0,
    val creditPortion: Double = 0.0,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val docNumber: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null
) : ServerUpdatedAtProvider
