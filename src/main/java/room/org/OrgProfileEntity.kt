/*
 * Maps one organization business profile to a Room table row, keyed by a string id and indexed on
 * account_id so queries that filter by account can use the index instead of scanning every row.
 */
package room.org

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Room entity for org profile.
 */
@Entity(
    tableName = "org_profile_entity",
    indices = [Index(value = ["account_id"])]
)
/**
 * Only id, accountId, businessName, createdAt and updatedAt must be supplied, while every other
 * column defaults to null, or to false for showEstimateBreakdown. Timestamps are stored as text,
 * so any ordering of them depends on their string format.
 */
data class OrgProfileEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "account_id") val accountId: String,
    @ColumnInfo(name = "business_name") val businessName: String,
    val phone: String? = null,
    val website: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    @ColumnInfo(name = "logo_uri") val logoUri: String? = null,
    @ColumnInfo(name = "created_at") val createdAt: String,
    @ColumnInfo(name = "updated_at") val updatedAt: String,
    @ColumnInfo(name = "deleted_at") val deletedAt: String? = null,
    @ColumnInfo(name = "show_estimate_breakdown") val showEstimateBreakdown: Boolean = false,
    @ColumnInfo(name = "last_modified_by_role") val lastModifiedByRole: String? = null,
    @ColumnInfo(name = "last_modified_by_user_id") val lastModifiedByUserId: String? = null,
)
