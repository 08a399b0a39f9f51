/*
 * Keeps the area and door measurements of one task line in the local database and queues a sync
 * operation after each local write. An area measurement is one AREA_2D row that owns a list of
 * surface rows, and each save replaces every surface: the old ones are soft-deleted and queued for
 * deletion, then the complete new rows are inserted and queued. A door measurement is one DOOR
 * row, and saving it overwrites that row in place.
 */
package app.repository

import app.approval.AreaMeasurement
import app.sync.SyncEngine
import com.example.ellevel.data.sync.SyncOps
import java.time.Clock
import room.AppDatabase
import room.taskmeasurement.TaskMeasurementDao
import room.taskmeasurement.TaskMeasurementEntity
import room.taskmeasurement.TaskMeasurementSurfaceDao
import room.taskmeasurement.TaskMeasurementSurfaceEntity

internal class TaskMeasurementSync(
    measurementDao: TaskMeasurementDao,
    private val surfaceDao: TaskMeasurementSurfaceDao,
    syncEngine: SyncEngine,
    jobId: String,
    db: AppDatabase
) {
    private val dao = measurementDao
    private val sync = syncEngine
    // The account the rows belong to (the callers' jobId); areaId is the task line measured.
    private val taskId = jobId
    /**
     * Returns an empty list when the line has no active AREA_2D measurement; otherwise each active
     * surface becomes one AreaMeasurement in feet and square feet.
     */
    suspend fun getAreaSurfaces(areaId: String): List<AreaMeasurement> {
        val measurement = dao.getActiveByTaskAndType(taskId, areaId, "AREA_2D")
            ?: return emptyList()
        return surfaceDao.listActiveByMeasurement(taskId, measurement.id).map { entity ->
            AreaMeasurement(
                length = entity.lengthFt,
                height = entity.heightFt,
                area = entity.areaSqFt
            )
        }
    }

    suspend fun syncSurfaces(areaId: String, rows: List<AreaMeasurement>) {
        // One timestamp serves every write in this call, so the measurement, the surface deletes
        // and the new surfaces all carry the same time.
        val nowIso = Clock.systemUTC().instant().toString()
        val existing = dao.getActiveByTaskAndType(taskId, areaId, "AREA_2D")
        // Reusing the active measurement keeps its id stable, so the surfaces stay attached to the
        // same parent; a new one leaves every door field null.
        val measurement = existing ?: TaskMeasurementEntity(
            id = java.util.UUID.randomUUID().toString(),
            accountId = taskId,
            taskId = areaId,
            type = "AREA_2D",
            widthIn = null,
            heightIn = null,
            thicknessIn = null,
            jambDepthIn = null,
            hand = null,
            swing = null,
            createdAt = nowIso,
            updatedAt = nowIso,
            null
        )
        // updatedAt is bumped even for an existing measurement, so its queued upsert carries the
        // new time.
        val savedMeasurement = measurement.copy(updatedAt = nowIso)
        dao.upsert(savedMeasurement)
        SyncOps.enqueueTaskMeasurementUpsert(sync, taskId, savedMeasurement)

        // The active surfaces are read before the soft delete, because afterwards this query would
        // return none and their ids are needed for the delete operations.
        val existingSurfaces = surfaceDao.listActiveByMeasurement(taskId, savedMeasurement.id)
        surfaceDao.softDeleteAllForMeasurement(taskId, savedMeasurement.id, nowIso)
        existingSurfaces.forEach { surface ->
            sync.enqueueGenericDelete(taskId, "task_measurement_surfaces", surface.id, nowIso)
        }

        // Only rows with length, height and area all present become surfaces
        val entities = rows.mapIndexedNotNull { index, row ->
            val length = row.length ?: return@mapIndexedNotNull null
            val height = row.height ?: return@mapIndexedNotNull null
            val area = row.area ?: return@mapIndexedNotNull null
            // sortOrder keeps the row's input position, so skipped rows leave gaps. If only rows
            // 0 and 2 are complete, the indexes are 0 and 2.
            TaskMeasurementSurfaceEntity(
                id = java.util.UUID.randomUUID().toString(),
                accountId = taskId,
                measurementId = savedMeasurement.id,
                null,
                lengthFt = length,
                heightFt = height,
                areaSqFt = area,
                sortOrder = index,
                createdAt = nowIso,
                updatedAt = nowIso,
                null
            )
        }
        // When no row is complete, the old surfaces stay deleted and the measurement is kept with
        // zero surfaces.
        if (entities.isEmpty()) return
        surfaceDao.upsertAll(entities)
        entities.forEach { entity ->
            SyncOps.enqueueTaskMeasurementSurfaceUpsert(sync, taskId, entity)
        }
    }

    /** The door measurement of the task line [areaId]: sizes in inches, hand and swing. */
    suspend fun getDoorMeasurement(areaId: String): TaskMeasurementEntity? = dao.getActiveByTaskAndType(taskId, areaId, "DOOR")

    suspend fun upsertDoorMeasurement(
        areaId: String,
        widthInches: Double?,
        heightInches: Double?,
        thicknessInches: Double?,
        jambInches: Double?,
        hand: String?,
        swing: String?
    ) {
        val nowIso = Clock.systemUTC().instant().toString()
        // Every field comes from the arguments, so a null argument clears the stored value instead
        // of keeping it.
        val measurement = TaskMeasurementEntity(
            id = java.util.UUID.randomUUID().toString(),
            accountId = taskId,
            taskId = areaId,
            type = "DOOR",
            widthIn = widthInches,
            heightIn = heightInches,
            thicknessIn = thicknessInches,
            jambDepthIn = jambInches,
            hand = hand,
            swing = swing,
            createdAt = nowIso,
            updatedAt = nowIso,
            null
        ).let { entity ->
            val existing = dao.getActiveByTaskAndType(taskId, areaId, "DOOR")
            // A new id is used only when no active DOOR row exists.
            if (existing == null) {
                entity
            } else {
                // Keeping the existing id and createdAt makes the upsert replace that row rather
                // than add a second DOOR measurement.
                entity.copy(id = existing.id, createdAt = existing.createdAt)
            }
        }
        dao.upsert(measurement)
        // The sync operation is queued after the local upsert and carries the same entity that was
        // saved.
        SyncOps.enqueueTaskMeasurementUpsert(sync, taskId, measurement)
    }
}
