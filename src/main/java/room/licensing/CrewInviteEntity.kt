/*
 * One crew_invites row per invite, linking an account, an email and a license key, with every
 * timestamp kept as a string. The DAO queries name the snake_case columns, so renaming a
 * ColumnInfo must be matched in their SQL.
 */
package room.licensing

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The two last-modified fields default to null, so an upsert built without them clears values
 * stored earlier.
 */
@Entity(tableName = "crew_invites")
data class CrewInviteEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "account_id") val accountId: String,
    val email: String,
    val token: String,
    val role: String,
    @ColumnInfo(name = "license_key_id") val licenseKeyId: String,
    @ColumnInfo(name = "crew_member_id") val crewMemberId: String?,
    val status: String,
    @ColumnInfo(name = "invited_by_user_id") val invitedByUserId: String,
    @ColumnInfo(name = "invited_at") val invitedAt: String,
    @ColumnInfo(name = "accepted_at") val acceptedAt: String?,
    @ColumnInfo(name = "expires_at") val expiresAt: String,
    @ColumnInfo(name = "created_at") val createdAt: String,
    @ColumnInfo(name = "updated_at") val updatedAt: String,
    @ColumnInfo(name = "deleted_at") val deletedAt: String?,
    @ColumnInfo(name = "last_modified_by_role") val lastModifiedByRole: String? = null,
    @ColumnInfo(name = "last_modified_by_user_id") val lastModifiedByUserId: String? = null
)
