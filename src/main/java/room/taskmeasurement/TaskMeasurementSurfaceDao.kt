/*
 * Reads and writes task_measurement_surface rows through Room. Deletion is soft: rows get
 * deletedAt and updatedAt set to the caller's timestamp, and the list queries skip any row whose
 * deletedAt is set.
 */
package room.taskmeasurement

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

@Dao
interface TaskMeasurementSurfaceDao {
    @Query(
        """
        SELECT * FROM task_measurement_surface
        WHERE accountId = :accountId AND measurementId = :measurementId
        AND deletedAt IS NULL
        ORDER BY updatedAt ASC
        """,
    )
    suspend fun listActiveByMeasurement(
        accountId: String,
        measurementId: String,
    ): List<TaskMeasurementSurfaceEntity>

    @Query(
        """
        SELECT * FROM task_measurement_surface
        WHERE accountId = :accountId
        AND deletedAt IS NULL
        ORDER BY updatedAt ASC
        """,
    )
    suspend fun listAllActive(accountId: String): List<TaskMeasurementSurfaceEntity>

    /**
     * Unlike the list queries, this filters on neither accountId nor deletedAt, so it also returns
     * soft-deleted rows.
     */
    @Query("SELECT * FROM task_measurement_surface WHERE id = :id LIMIT 1")
    suspend fun getById(id: String): TaskMeasurementSurfaceEntity?

    @Upsert
    suspend fun upsert(entity: TaskMeasurementSurfaceEntity)

    @Upsert
    suspend fun upsertAll(items: List<TaskMeasurementSurfaceEntity>)

    /**
     * The deletedAt IS NULL guard makes a repeat call a no-op, which keeps the first deletion time
     * and updatedAt.
     */
    @Query(
        """
        UPDATE task_measurement_surface
        SET deletedAt = :now,
            updatedAt = :now
        WHERE accountId = :accountId
        AND id = :id
        AND deletedAt IS NULL
        """,
    )
    suspend fun softDeleteById(accountId: String, id: String, now: String)

    @Query(
        """
        UPDATE task_measurement_surface
        SET deletedAt = :now,
            updatedAt = :now
        WHERE accountId = :accountId
        AND measurementId = :measurementId
        AND deletedAt IS NULL
        """,
    )
    /**
     * Marks every still-active surface of one measurement as deleted in a single statement, all
     * with the same timestamp.
     */
    suspend fun softDeleteAllForMeasurement(accountId: String, measurementId: String, now: String)
}
