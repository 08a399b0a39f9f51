/*
 * Defines the Room row for crew_member_skills, keyed by id. A non-null deletedAt marks a
 * soft-deleted row, and both audit fields default to null.
 */
package room.schedule

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "crew_member_skills")
data class CrewMemberSkillEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val crewMemberId: String,
    val skillId: String,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
