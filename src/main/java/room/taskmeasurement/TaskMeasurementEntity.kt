/*
 * Holds one stored task measurement: a string id, account and task keys, optional dimensions and
 * door attributes, string timestamps including a nullable deletedAt, and optional last-modifier
 * details.
 */
package room.taskmeasurement

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Both indexes lead with accountId, so they serve lookups that filter by account and then by task
 * or by updatedAt.
 */
@Entity(
    tableName = "task_measurements",
    indices = [
        Index(value = ["accountId", "taskId"]),
        Index(value = ["accountId", "updatedAt"]),
    ],
)
data class TaskMeasurementEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val taskId: String,
    val type: String,
    val widthIn: Double?,
    val heightIn: Double?,
    val thicknessIn: Double?,
    val jambDepthIn: Double?,
    val hand: String?,
    val swing: String?,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
)
