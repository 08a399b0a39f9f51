/*
 * Room table holding at most one selection row per account and option group, pointing at a chosen
 * task or material id (either may be null), with audit timestamps and soft deletion through
 * deletedAt.
 */
package room.optiongroups

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The composite unique index ignores deletedAt, so a soft-deleted row still blocks a second row
 * for that account and group.
 */
@Entity(
    tableName = "option_group_selections",
    indices = [
        Index("accountId"),
        Index("optionGroupId"),
        Index("selectedTaskId"),
        Index("selectedMaterialId"),
        Index(value = ["accountId", "optionGroupId"], unique = true)
    ]
)
data class OptionGroupSelectionEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val optionGroupId: String,
    val selectedTaskId: String? = null,
    val selectedMaterialId: String? = null,
    val selectedAt: String,
    val selectedBy: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
