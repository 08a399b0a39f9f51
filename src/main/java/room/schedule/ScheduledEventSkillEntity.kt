/*
 * Describes a scheduled_event_skills row that ties one scheduled event to one skill for an
 * account; timestamps are text, and a non-null deletedAt marks the row soft-deleted.
 */
package room.schedule

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "scheduled_event_skills",
    indices = [Index("scheduledEventId"), Index("skillId")],
)
data class ScheduledEventSkillEntity(@PrimaryKey val id: String,
    val accountId: String,
    val scheduledEventId: String,
    val skillId: String,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
)
