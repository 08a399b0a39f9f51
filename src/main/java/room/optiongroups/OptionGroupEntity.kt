package room.optiongroups

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The composite index is not unique, so several groups may share job, level, change order and
 * parent task option.
 */
@Entity(
    tableName = "option_groups",
    indices = [
        Index(value = ["accountId"]),
        Index(value = ["jobId"]),
        Index(value = ["changeOrderId"]),
        // IMPORTANT: for change-order groups, we allow them to be either:
        //  - job-scoped with NULL parentTaskOptionId, or
        //  - task-scoped with non-null parentTaskOptionId.
        // We do not attach deletedAt to the index; soft-deleted rows are hidden via queries.
        Index(
            value = ["jobId", "groupLevel", "changeOrderId", "parentTaskOptionId"],
            unique = false
        )
    ]
)
/**
 * groupLevel is matched against literal text in queries. Timestamps are strings, so ordering
 * compares them as text.
 */
data class OptionGroupEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val jobId: String,
    val changeOrderId: String? = null,
    val groupLevel: String,                 // 'job' | 'change_order'

    // For change-order groups: NULL => job-scoped add-on, non-null => task-scoped add-on.
    val parentTaskOptionId: String? = null,
    val label: String,
    val sortOrder: Int = 0,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
)
