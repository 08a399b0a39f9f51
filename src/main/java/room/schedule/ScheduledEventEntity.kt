package room.schedule

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Scheduled events.
 *
 * Events belong to the whole team; each event optionally references a crew member via
 * [crewMemberId]. All timestamps are stored as ISO strings.
 */
@Entity(
    tableName = "scheduled_events",
    indices = [
        Index(value = ["accountId"]),
        Index(value = ["start_date_time"]),
        Index(value = ["crewMemberId"]),
        Index(value = ["customerId"]),
        Index(value = ["jobId"])
    ]
)
/**
 * The DAOs compare times as text, so every timestamp needs the same ISO layout. A row with a
 * non-null deletedAt is soft-deleted and hidden from the active queries. Upsert on id replaces the
 * whole row.
 */
data class ScheduledEventEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val title: String,
    val description: String?,
    @ColumnInfo(name = "start_date_time") val startDateTime: String,
    @ColumnInfo(name = "end_date_time") val endDateTime: String,
    val allDay: Boolean,
    /** One of SITE_VISIT, WORK_DAY, ESTIMATE, INSPECTION, MEETING, DELIVERY, PERSONAL, OTHER. */
    val eventType: String,
    val status: String,
    val color: Int?,
    val customerId: String?,
    val jobId: String?,
    /** The crew member assigned to this event. */
    val crewMemberId: String?,
    val location: String?,
    val latitude: Double?,
    val longitude: Double?,
    val requiredSkills: String?,
    val blockId: String?,
    val blockSequence: Int?,
    val notes: String?,
    val createdAt: String,
    val updatedAt: String,
    @ColumnInfo(name = "deleted_at") val deletedAt: String?,
    /** Role of the member who last modified this record. */
    val lastModifiedByRole: String? = null,
    /** User id of the member who last modified this record. */
    val lastModifiedByUserId: String? = null
)
