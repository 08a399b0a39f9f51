package app.repository

import app.approval.AreaMeasurement
import app.sync.SyncEngine
import app.time.IsoTimestamp
import com.example.ellevel.data.sync.SyncOps
import java.time.Clock
import room.AppDatabase
import room.taskmeasurement.TaskMeasurementDao
import room.taskmeasurement.TaskMeasurementEntity
import room.taskmeasurement.TaskMeasurementSurfaceDao
import room.taskmeasurement.TaskMeasurementSurfaceEntity

internal class TaskMeasurementSync(
    private val dao: TaskMeasurementDao,
    private val surfaceDao: TaskMeasurementSurfaceDao,
    private val sync: SyncEngine,
    private val taskId: String,
    database: AppDatabase
) {
    suspend fun getAreaSurfaces(areaId: String): List<AreaMeasurement> {
        // With no active AREA_2D measurement for the area, the list is empty.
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
        // One timestamp is shared by the measurement, the surface deletes and the new surfaces.
        val nowIso = IsoTimestamp(Clock.systemUTC().instant()).toString()
        val existing = dao.getActiveByTaskAndType(taskId, areaId, "AREA_2D")
        val measurement = existing ?: TaskMeasurementEntity(
            id = java.util.UUID.randomUUID().toString(),
            taskId = taskId,
            areaId = areaId,
            measurementType = "AREA_2D",
            widthInches = null,
            heightInches = null,
            widthFt = null,
            heightFt = null,
            unit = null,
            sizeLabel = null,
            createdAt = nowIso,
            updatedAt = nowIso,
            null
        )
        // An existing measurement keeps its id and createdAt. Only updatedAt changes, and it is
        // re-queued even when nothing else changed.
        val savedMeasurement = measurement.copy(updatedAt = nowIso)
        dao.upsert(savedMeasurement)
        SyncOps.enqueueTaskMeasurementUpsert(sync, taskId, savedMeasurement)

        val existingSurfaces = surfaceDao.listActiveByMeasurement(taskId, savedMeasurement.id)
        // Replaces the whole surface list on every save, so new surfaces get new ids. The old rows
        // are read first because a delete is queued for each one.
        surfaceDao.softDeleteAllForMeasurement(taskId, savedMeasurement.id, nowIso)
        existingSurfaces.forEach { surface ->
            sync.enqueueGenericDelete(taskId, "task_measurement_surfaces", surface.id, nowIso)
        }

        // Only rows with length, height and area all present become surfaces
        val entities = rows.mapIndexedNotNull { index, row ->
            val length = row.length ?: return@mapIndexedNotNull null
            val height = row.height ?: return@mapIndexedNotNull null
            val area = row.area ?: return@mapIndexedNotNull null
            // orderIndex keeps the row's input position, so skipped rows leave gaps. If only rows
            // 0 and 2 are complete, the indexes are 0 and 2.
            TaskMeasurementSurfaceEntity(
                id = java.util.UUID.randomUUID().toString(),
                taskId = taskId,
                measurementId = savedMeasurement.id,
                null,
                lengthFt = length,
                heightFt = height,
                areaSqFt = area,
                orderIndex = index,
                createdAt = nowIso,
                updatedAt = nowIso,
                null
            )
        }
        // With no rows, or no complete ones, the measurement is still saved and its old surfaces
        // stay deleted. Only the surface inserts are skipped.
        if (entities.isEmpty()) return
        surfaceDao.upsertAll(entities)
        entities.forEach { entity ->
            SyncOps.enqueueTaskMeasurementSurfaceUpsert(sync, taskId, entity)
        }
    }

    suspend fun upsertDoorMeasurement(
        areaId: String,
        widthInches: Double?,
        heightInches: Double?,
        widthFeet: Double?,
        heightFeet: Double?,
        unit: String,
        sizeLabel: String
    ) {
        val nowIso = IsoTimestamp(Clock.systemUTC().instant()).toString()
        val measurement = TaskMeasurementEntity(
            id = java.util.UUID.randomUUID().toString(),
            taskId = taskId,
            areaId = areaId,
            measurementType = "DOOR",
            widthInches = widthInches,
            heightInches = heightInches,
            widthFt = widthFeet,
            heightFt = heightFeet,
            unit = unit,
            sizeLabel = sizeLabel,
            createdAt = nowIso,
            updatedAt = nowIso,
            null
        ).let { entity ->
            val existing = dao.getActiveByTaskAndType(taskId, areaId, "DOOR")
            if (existing == null) {
                entity
            } else {
                // Reuses the active DOOR row's id and createdAt, so repeated calls update one
                // measurement instead of adding another.
                entity.copy(id = existing.id, createdAt = existing.createdAt)
            }
        }
        dao.upsert(measurement)
        SyncOps.enqueueTaskMeasurementUpsert(sync, taskId, measurement)
    }
}
