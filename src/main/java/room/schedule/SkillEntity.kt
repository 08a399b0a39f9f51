package room.schedule

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table name stays "skills" even if this class is renamed; timestamps are plain strings.
 */
@Entity(tableName = "skills")
data class SkillEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val name: String,
    val color: Int?,
    val sortOrder: Int?,
    val isSystem: Boolean,
    val isActive: Boolean,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
