/*
 * Reads and writes task_measurements rows scoped by accountId, where setting deletedAt marks a row
 * as removed instead of deleting it. Most reads skip such rows and return the newest updatedAt
 * first, and upsert replaces any row with the same key.
 */
package room.taskmeasurement

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface TaskMeasurementDao {
    @Query("SELECT * FROM task_measurements " +
            "WHERE accountId = :accountId AND taskId = :taskId AND deletedAt IS NULL " +
            "ORDER BY updatedAt DESC")
    /**
     * Room re-emits the list on each change to the table, so observers see upserts and soft
     * deletes.
     */
    fun listForTask(accountId: String, taskId: String): Flow<List<TaskMeasurementEntity>>

    @Query("SELECT * FROM task_measurements WHERE id = :id LIMIT 1")
    suspend fun getById(id: String): TaskMeasurementEntity?

    @Query("SELECT * FROM task_measurements " +
            "WHERE accountId = :accountId AND taskId = :taskId AND type = :type " +
            "ORDER BY updatedAt DESC LIMIT 1")
    /**
     * Unlike getActiveByTaskAndType, this also returns soft-deleted rows.
     */
    suspend fun getByTaskAndType(accountId: String, taskId: String, type: String): TaskMeasurementEntity?

    @Query("SELECT * FROM task_measurements " +
            "WHERE accountId = :accountId AND taskId = :taskId AND type = :type AND deletedAt IS NULL " +
            "ORDER BY updatedAt DESC LIMIT 1")
    suspend fun getActiveByTaskAndType(accountId: String, taskId: String, type: String): TaskMeasurementEntity?

    @Query("SELECT * FROM task_measurements " +
            "WHERE accountId = :accountId AND deletedAt IS NULL " +
            "ORDER BY updatedAt DESC")
    suspend fun listAllActive(accountId: String): List<TaskMeasurementEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: TaskMeasurementEntity)

    /**
     * Both columns get the same time, so a soft-deleted row sorts as newest in getByTaskAndType.
     */
    @Query("UPDATE task_measurements SET deletedAt = :whenIso, updatedAt = :whenIso " +
            "WHERE accountId = :accountId AND id = :id")
    suspend fun softDelete(accountId: String, id: String, whenIso: String)
}
