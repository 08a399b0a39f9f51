/*
 * Holds one role's permission settings for an account as an immutable data class, with each
 * setting stored as an Int; the defaults set view flags, task completion and own time-clock
 * actions to 1, and set edits, purchases and crew-wide time-clock control to 0.
 */
package room.permissions

/**
 * Only id, accountId, role, createdAt and updatedAt must be passed. deletedAt and both
 * lastModifiedBy fields default to null, so a newly built row has no deletion or modifier
 * recorded.
 */
data class CrewRolePermissionEntity(
    val id: String,
    val accountId: String,
    val role: String,
    val customerContact: Int = 0,
    val customerAddress: Int = 1,
    val customerAllJobs: Int = 0,
    val jobAddPurchases: Int = 0,
    val jobViewTimeEntries: Int = 1,
    val jobEditCrewTimeEntries: Int = 0,
    val jobMarkTaskComplete: Int = 1,
    val jobMarkMaterialPurchased: Int = 0,
    val catalogViewMaterials: Int = 1,
    val catalogEditMaterials: Int = 0,
    val catalogViewInventory: Int = 1,
    val catalogAddInventoryMovements: Int = 0,
    val catalogViewStores: Int = 1,
    val catalogEditStores: Int = 0,
    val scheduleViewAll: Int = 1,
    val scheduleAddEdit: Int = 0,
    val crewManagementAccess: Int = 0,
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
    val lastModifiedByUserId: String? = null
)
