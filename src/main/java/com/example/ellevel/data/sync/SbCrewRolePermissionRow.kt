/*
 * Defines a serializable row that holds one role's permission flags within an account, plus
 * timestamps and who last modified it; it exposes serverUpdatedAt through ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Every flag is an Int with a default of 0 or 1, so decoding fills in any missing flag. Decoding
 * still fails if id, accountId, role, createdAt or updatedAt is absent, because those have no
 * defaults.
 */
@Serializable
data class SbCrewRolePermissionRow(
    val id: String,
    val accountId: String,
    val role: String,
    // Customers
    val customerContact: Int = 0,
    val customerAddress: Int = 1,
    val customerAllJobs: Int = 0,
    // Jobs
    val jobAddPurchases: Int = 0,
    val jobViewTimeEntries: Int = 1,
    val jobEditCrewTimeEntries: Int = 0,
    val jobMarkTaskComplete: Int = 1,
    val jobMarkMaterialPurchased: Int = 0,
    // Materials & catalog
    val catalogViewMaterials: Int = 1,
    val catalogEditMaterials: Int = 0,
    val catalogViewInventory: Int = 1,
    val catalogAddInventoryMovements: Int = 0,
    val catalogViewStores: Int = 1,
    val catalogEditStores: Int = 0,
    // Schedule
    val scheduleViewAll: Int = 1,
    val scheduleAddEdit: Int = 0,
    // Crew management
    val crewManagementAccess: Int = 0,
    // Time clock
    val timeClockViewOwn: Int = 1,
    val timeClockSubmitManual: Int = 1,
    val timeClockRequestCorrection: Int = 1,
    val timeClockViewCrew: Int = 0,
    val timeClockEditCrew: Int = 0,
    val timeClockApproveCrew: Int = 0,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
