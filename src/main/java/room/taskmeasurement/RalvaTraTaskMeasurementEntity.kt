/*
 * Defines the Room table of measurements attached to an approved task line, each row holding
 * nullable dimensions in inches, hand and swing values, string timestamps and optional
 * last-modifier fields.
 */
package room.taskmeasurement

import androidx.room.Entity
import room.estimates.RalvaTraTaskLineEntity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a parent task line removes its measurements, and changing that line's id rewrites
 * approvedTaskLineId here to match.
 */
@Entity(
    tableName="approved_work_task_measurements",
    foreignKeys=[
        ForeignKey(
            entity = RalvaTraTaskLineEntity::class,
            parentColumns=["id"],
            childColumns=["approvedTaskLineId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ],
    indices=[Index("accountId"), Index("approvedTaskLineId"), Index("id")]
)
data class RalvaTraTaskMeasurementEntity(
    @PrimaryKey val id:String,
    val accountId:String,
    val approvedTaskLineId:String,
    val type:String,
    val widthIn: Double?,
    val heightIn: Double?,
    val thicknessIn: Double?,
    val jambDepthIn: Double?,
    val hand: String?,
    val swing: String?,
    val createdAt:String,
    val updatedAt:String,
    val deletedAt:String?,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
