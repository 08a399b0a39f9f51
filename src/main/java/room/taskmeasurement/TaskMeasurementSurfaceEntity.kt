package room.taskmeasurement

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A single surface of a task measurement.
 *
 * `lengthFt`, `heightFt` and `areaSqFt` are all optional.
 */
@Entity(
    tableName = "task_measurement_surfaces",
    indices = [
        Index(value = ["measurementId"]),
        Index(value = ["measurementId", "sortOrder", "createdAt"]),
    ],
)
/**
 * Rows are soft-deleted through deletedAt. The index on measurementId, sortOrder and createdAt
 * serves reading one measurement's surfaces in display order. areaSqFt is stored as given, not
 * derived from length and height.
 */
data class TaskMeasurementSurfaceEntity(
    @PrimaryKey
    val id: String,
    @NonNull
    val accountId: String,
    @NonNull
    val measurementId: String,
    /** User label; e.g. "North Wall". Optional. */
    val label: String?,
    val lengthFt: Double?,
    val heightFt: Double?,
    /** User-supplied surface area. */
    val areaSqFt: Double?,
    val sortOrder: Int,
    @NonNull
    val createdAt: String,
    @NonNull
    val updatedAt: String,
    val deletedAt: String?,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
)
