/*
 * Defines the Room table of surfaces belonging to one measurement, each with an optional label,
 * dimensions in feet, a stored area and a sort position.
 */
package room.taskmeasurement

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a task line deletes its measurements, which in turn deletes their surfaces here.
 */
@Entity(
    tableName="approved_work_task_measurement_surfaces",
    foreignKeys=[
        ForeignKey(
            entity = RalvaTraTaskMeasurementEntity::class,
            parentColumns=["id"],
            childColumns=["approvedMeasurementId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ],
    indices=[Index("accountId"), Index("approvedMeasurementId"), Index("id")]
)
/**
 * areaSqFt is its own column; nothing here derives it from lengthFt and heightFt.
 */
data class RalvaTraTaskMeasurementSurfaceEntity(
    @PrimaryKey val id:String,
    val accountId:String,
    val approvedMeasurementId:String,
    val label:String?,
    val lengthFt: Double?,
    val heightFt: Double?,
    val areaSqFt: Double?,
    val sortOrder: Int,
    val createdAt:String,
    val updatedAt:String,
    val deletedAt:String?,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
