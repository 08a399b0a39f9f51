/*
 * Defines the Room table `rooms`, one row per account room, with an index on account_id for
 * per-account lookups; deletion is recorded by setting deleted_at rather than removing the row.
 */
package room.rooms

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A room belonging to an account.
 */
@Entity(
    tableName = "rooms",
    indices = [ Index(value = ["account_id"]) ],
)
/**
 * Only id and name have no defaults, so callers must supply them; a new room is enabled,
 * non-default and at position 0 unless told otherwise.
 */
data class RoomEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "account_id") val accountId: String = "",
    val name: String,
    @ColumnInfo(name = "is_default") val isDefault: Boolean = false,
    @ColumnInfo(name = "is_enabled") val isEnabled: Boolean = true,
    @ColumnInfo(name = "position") val position: Int = 0,
    @ColumnInfo(name = "created_at") val createdAt: String = "",
    @ColumnInfo(name = "updated_at") val updatedAt: String = "",
    /** Soft-delete: ISO-8601 timestamp, or null if not deleted. */
    @ColumnInfo(name = "deleted_at") val deletedAt: String? = null,
    @ColumnInfo(name = "last_modified_by_role") val lastModifiedByRole: String? = null,
    @ColumnInfo(name = "last_modified_by_user_id") val lastModifiedByUserId: String? = null,
)
