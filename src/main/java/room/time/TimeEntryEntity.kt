package room.time

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored time entry. The crew, geolocation, approval and last-modified
 * fields default to empty/false when not supplied.
 */
@Entity(tableName = "time_entries")
data class TimeEntryEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "account_id") val accountId: String,
    @ColumnInfo(name = "customer_id") val customerId: String?,
    @ColumnInfo(name = "job_id") val jobId: String,
    @ColumnInfo(name = "task_id") val taskId: String?,
    val category: String,
    @ColumnInfo(name = "started_at") val startedAt: String,
    @ColumnInfo(name = "ended_at") val endedAt: String?,
    @ColumnInfo(name = "duration_sec") val durationSec: Long?,
    val billable: Boolean,
    @ColumnInfo(name = "hourly_rate") val hourlyRate: Double?,
    val note: String?,
    @ColumnInfo(name = "crew_member_id") val crewMemberId: String? = null,
    @ColumnInfo(name = "scheduled_event_id") val scheduledEventId: String? = null,
    @ColumnInfo(name = "clock_in_lat") val clockInLat: Double? = null,
    @ColumnInfo(name = "clock_in_lng") val clockInLng: Double? = null,
    @ColumnInfo(name = "clock_out_lat") val clockOutLat: Double? = null,
    @ColumnInfo(name = "clock_out_lng") val clockOutLng: Double? = null,
    val flagged: Boolean = false,
    val approved: Boolean = false,
    @ColumnInfo(name = "approved_by") val approvedBy: String? = null,
    @ColumnInfo(name = "approved_at") val approvedAt: String? = null,
    @ColumnInfo(name = "created_at") val createdAt: String,
    @ColumnInfo(name = "updated_at") val updatedAt: String,
    @ColumnInfo(name = "deleted_at") val deletedAt: String?,
    @ColumnInfo(name = "last_modified_by_role") val lastModifiedByRole: String? = null,
    @ColumnInfo(name = "last_modified_by_user_id") val lastModifiedByUserId: String? = null,
)
