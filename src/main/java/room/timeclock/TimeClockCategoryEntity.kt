package room.timeclock

import androidx.room.Entity
import androidx.room.PrimaryKey

// ═══════════════════════════════════════════════════════════
// TABLE 1 — time_clock_categories
// Billable / non-billable classification for time entries.
// ═══════════════════════════════════════════════════════════
@Entity(tableName = "time_clock_categories")
data class TimeClockCategoryEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val name: String,
    val color: Int? = null,                  // ARGB Int
    val icon: String? = null,                // icon key string
    val billable: Int = 1,                   // 1 = billable, 0 = non-billable
    val sortOrder: Int = 0,
    val isActive: Int = 1,                   // soft toggle-off without deletion
    val isSystem: Int = 0,                   // 1 = system default
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,           // sync: soft delete
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
