package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Mileage entry row as synced with the server. Numeric values are carried as strings.
 */
@Serializable
data class SbMileageEntryRow(
    val id: String,
    val accountId: String,
    val driverCrewMemberId: String? = null,
    val driverUserId: String? = null,
    val driverName: String,
    val date: String,
    val startTime: String,
    val endTime: String? = null,
    val startOdometer: String,
    val endOdometer: String? = null,
    val miles: String,
    val rateUsed: String,
    val deduction: String,
    val reason: String,
    val fromLocation: String? = null,
    val toLocation: String? = null,
    val notes: String? = null,
    val jobId: String? = null,
    val customerId: String? = null,
    val storeLocationId: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
