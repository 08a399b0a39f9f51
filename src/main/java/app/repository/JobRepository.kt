/*
 * Groups the DAOs for jobs, pricing items, materials, task measurements and measurement surfaces,
 * all taken from one AppDatabase, so callers reach them through one object.
 */
package app.repository

import room.AppDatabase
import room.jobs.JobDao
import room.jobs.JobMaterialDao
import room.jobs.JobPricingItemDao
import room.taskmeasurement.TaskMeasurementDao
import room.taskmeasurement.TaskMeasurementSurfaceDao

class JobRepository(
    val db: AppDatabase
) {
    /**
     * Each DAO is fetched once, when the repository is built.
     */
    val jobDao: JobDao = db.jobDao()
    val pricingItemDao: JobPricingItemDao = db.jobPricingItemDao()
    val materialDao: JobMaterialDao = db.jobMaterialDao()
    val measurementDao: TaskMeasurementDao = db.taskMeasurementDao()
    val surfaceDao: TaskMeasurementSurfaceDao = db.taskMeasurementSurfaceDao()
}
