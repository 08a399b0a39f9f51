/*
 * Serializable row pairing an account's seat counts, status and customer id with a nullable server
 * stamp for ServerStampedRow.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable

/**
 * Missing seat counts decode as zero and a missing status as ACTIVE, but updatedAt has no default
 * and must be present.
 */
@Serializable
data class SbAccountEntitlementRow(
    val accountId: String,
    val adminSeats: Int = 0,
    val crewSeats: Int = 0,
    val status: String = "ACTIVE",
    val stripeCustomerId: String? = null,
    val updatedAt: String,
    override val serverUpdatedAt: String? = null,
) : ServerStampedRow
