/*
 * Room table row for one break within a time clock entry, scoped by account; timestamps are stored
 * as strings, and `deletedAt` marks a soft delete while keeping the row.
 */
package room.timeclock

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The three-column index serves lookups that also filter on `deletedAt`; the two-column index
 * covers lookups by account and entry alone.
 */
@Entity(
    tableName = "time_clock_breaks",
    indices = [
        Index(value = ["accountId", "timeClockEntryId"]),
        Index(value = ["accountId", "timeClockEntryId", "deletedAt"]),
    ],
)
data class TimeClockBreakEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val timeClockEntryId: String,
    val type: String = "BREAK",
    val startedAt: String,
    val endedAt: String? = null,
    val durationSec: Long? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
)
