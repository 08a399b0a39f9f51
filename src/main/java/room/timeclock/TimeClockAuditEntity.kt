package room.timeclock

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Each row records one changed field of a time clock entry; before and after values are nullable
 * strings, so any field type can be stored.
 */
@Entity(tableName = "time_clock_audits")
data class TimeClockAuditEntity(
    @PrimaryKey val id: String,

    val accountId: String,
    val timeClockEntryId: String,

    val changedByUserId: String? = null,

    // Role of the user who made the change
    val changedByRole: String? = null,

    /** Name of the person who made the change. */
    val changedByName: String? = null,

    // What field was changed
    val fieldName: String,

    val beforeValue: String? = null,
    val afterValue: String? = null,

    val reason: String? = null,

    // When the change occurred
    val timestamp: String,

    val createdAt: String,
    val updatedAt: String,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
