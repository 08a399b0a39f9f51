/*
 * Describes one row of assignment_types: a named, colored type per account, flagged as
 * system-provided, active, and whether it blocks the schedule. The DAO filters on deleted_at and
 * is_active, sorts on is_system and name, and the account_id index serves its per-account queries.
 */
package room.schedule

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Room entity for the `assignment_types` table.
 *
 * - `deleted_at` marks a soft delete and is nullable
 * - `sort_order` is nullable
 */
@Entity(
    tableName = "assignment_types",
    indices = [ Index(value = ["account_id"]) ]
)
/**
 * Only the two last-modified fields have defaults; every other column must be given.
 */
data class AssignmentTypeEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "account_id") val accountId: String,
    val name: String,
    val category: String,
    val color: Int,
    @ColumnInfo(name = "is_system") val isSystem: Boolean,
    @ColumnInfo(name = "is_active") val isActive: Boolean,
    @ColumnInfo(name = "blocks_schedule") val blocksSchedule: Boolean,
    @ColumnInfo(name = "sort_order") val sortOrder: Int?,
    @ColumnInfo(name = "created_at") val createdAt: String,
    @ColumnInfo(name = "updated_at") val updatedAt: String,
    @ColumnInfo(name = "deleted_at") val deletedAt: String?,

    @ColumnInfo(name = "last_modified_by_role") val lastModifiedByRole: String? = null,
    @ColumnInfo(name = "last_modified_by_user_id") val lastModifiedByUserId: String? = null,
)
