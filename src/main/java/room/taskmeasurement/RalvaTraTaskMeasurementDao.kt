/*
 * Reads and writes, per account, the measurements of approved task lines and the surfaces that
 * belong to each measurement. Rows are soft-deleted through deleted_at: the list and type queries
 * skip such rows, while getById and getSurfaceById return a row whatever its deleted_at.
 * Measurement and surface writes replace any existing row with the same primary key, and
 * upsertMeasurementWithSurfaces joins both writes in one transaction.
 */
package room.taskmeasurement

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface RalvaTraTaskMeasurementDao {
    @Query(
        """
            SELECT * FROM approved_work_task_measurements
            WHERE account_id = :accountId
              AND approved_task_line_id = :approvedTaskLineId
              AND deleted_at IS NULL
            ORDER BY COALESCE(area_label, volume_label, quantity_label, '') COLLATE NOCASE ASC,
                     measurement_type ASC,
                     updated_at DESC
        """,
    )
    /**
     * Sorts by the first non-null of the area, volume and quantity labels, ignoring case, then by
     * type, then newest first. With labels 'b' and 'A', the 'A' measurement comes first, and one
     * with no label sorts as an empty string ahead of both.
     */
    suspend fun listForApprovedTaskLine(
        accountId: String,
        approvedTaskLineId: String,
    ): List<RalvaTraTaskMeasurementEntity>

    @Query(
        """
            SELECT * FROM approved_work_task_measurements
            WHERE account_id = :accountId
              AND approved_task_line_id = :approvedTaskLineId
              AND measurement_type = :type
              AND deleted_at IS NULL
            ORDER BY updated_at DESC
            LIMIT 1
        """,
    )
    /**
     * If several live measurements share a type, the most recently updated one is returned; null
     * when there is none.
     */
    suspend fun getByType(
        accountId: String,
        approvedTaskLineId: String,
        type: String,
    ): RalvaTraTaskMeasurementEntity?

    @Query("SELECT * FROM approved_work_task_measurements WHERE id = :id LIMIT 1")
    suspend fun getById(id: String): RalvaTraTaskMeasurementEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertMeasurement(entity: RalvaTraTaskMeasurementEntity)

    /**
     * Both writes share one transaction, so a failure while writing the surfaces also undoes the
     * measurement write.
     */
    @Transaction
    suspend fun upsertMeasurementWithSurfaces(
        measurement: RalvaTraTaskMeasurementEntity,
        surfaces: List<RalvaTraTaskMeasurementSurfaceEntity>,
    ) {
        upsertMeasurement(measurement)
        // An empty list skips the surface write; stored surfaces missing from the list are neither
        // removed nor changed.
        if (surfaces.isNotEmpty()) {
            upsertSurfaces(surfaces)
        }
    }

    @Query(
        "SELECT * FROM approved_work_task_measurements WHERE account_id = :accountId AND deleted_at IS NULL",
    )
    suspend fun listAllActiveOnce(accountId: String): List<RalvaTraTaskMeasurementEntity>

    // ── Surfaces ──────────────────────────────────────────────────────

    @Query(
        """
            SELECT * FROM approved_work_task_measurement_surfaces
            WHERE account_id = :accountId
              AND approved_measurement_id = :approvedMeasurementId
              AND deleted_at IS NULL
            ORDER BY sort_order ASC, updated_at ASC
        """,
    )
    /**
     * Orders by sort_order, with ties going to the oldest update first.
     */
    suspend fun listSurfaces(
        accountId: String,
        approvedMeasurementId: String,
    ): List<RalvaTraTaskMeasurementSurfaceEntity>

    @Query("SELECT * FROM approved_work_task_measurement_surfaces WHERE account_id = :accountId AND deleted_at IS NULL")
    suspend fun listAllSurfacesActiveOnce(accountId: String): List<RalvaTraTaskMeasurementSurfaceEntity>

    @Query("SELECT * FROM approved_work_task_measurement_surfaces WHERE id = :id LIMIT 1")
    suspend fun getSurfaceById(id: String): RalvaTraTaskMeasurementSurfaceEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertSurface(entity: RalvaTraTaskMeasurementSurfaceEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertSurfaces(entities: List<RalvaTraTaskMeasurementSurfaceEntity>)
}
