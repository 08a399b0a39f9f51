/*
 * Holds one account's pricing and billing settings as a serializable row, and exposes its server
 * timestamp through ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * When decoding, id, accountId, createdAt and updatedAt must be present, while missing fields take
 * their defaults, for example 15 for billingIncrementMin.
 */
@Serializable
internal data class SbOrgRatesRow(
    val id: String,
    val accountId: String,
    val salesTaxPct: Double = 0.0,
    val materialMarkupPct: Double = 0.0,
    val materialWastePct: Double = 0.0,
    val mileageRate: Double = 0.0,
    val mileageUnit: String = "mi",
    val defaultLaborRate: Double = 0.0,
    val billingIncrementMin: Int = 15,
    val depositAutoApply: Int = 0,
    val createdAt: String,
    val updatedAt: String,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
