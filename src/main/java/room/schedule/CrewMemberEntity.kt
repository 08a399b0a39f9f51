package room.schedule

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Local cache of `crew_members` rows.
 */
@Entity(
    tableName = "crew_members",
    indices = [Index(value = ["accountId", "lastName", "firstName"])],
)
/**
 * The index leads with accountId, so lookups within one account sorted by last name and then first
 * name can use it. Reordering the columns would lose that.
 */
data class CrewMemberEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val firstName: String,
    val lastName: String,
    val displayName: String?,
    val phone: String?,
    val email: String?,
    val role: String,
    val status: String,
    val hourlyRate: Double?,
    val color: Int?,
    val displayTitle: String? = null,
    val pinCode: String?,
    val canViewSchedule: Boolean,
    val canEditSchedule: Boolean,
    /**
     * Optional link to an auth user.
     */
    val userId: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
) {
    /** The name the screens show (read as `name`): the display name, else first and last name. */
    val name: String get() = displayName ?: "$firstName $lastName".trim()
}
