/*
 * Reads and writes per-account material rows in Room. The Flow queries re-emit whenever the table
 * changes, the suspend reads return once, and the writes are a replace-on-conflict upsert plus
 * in-place updates for archive and soft delete. Every list query filters on accountId and skips
 * rows whose deletedAt is set.
 */
package room.materials

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface MaterialDao {

    @Query(
        "SELECT * FROM materials WHERE accountId=:accountId AND deletedAt IS NULL ORDER BY name ASC",
    )
    fun listActive(accountId: String): Flow<List<MaterialEntity>>

    /**
     * Ordering by updatedAt compares strings, so newest-first holds only while all timestamps
     * share one ISO format.
     */
    @Query(
        "SELECT * FROM materials WHERE accountId=:accountId AND deletedAt IS NULL AND isCommonMaterial=1 ORDER BY updatedAt DESC",
    )
    fun listCommon(accountId: String): Flow<List<MaterialEntity>>

    @Query(
        "SELECT * FROM materials WHERE accountId=:accountId AND deletedAt IS NULL AND isTrackedItem=1 ORDER BY updatedAt DESC",
    )
    fun listTracked(accountId: String): Flow<List<MaterialEntity>>

    @Query(
        "SELECT * FROM materials WHERE accountId=:accountId AND deletedAt IS NULL ORDER BY name ASC",
    )
    /**
     * Returns a single snapshot of the same rows listActive emits.
     */
    suspend fun listAllActiveOnce(accountId: String): List<MaterialEntity>

    @Query(
        "SELECT * FROM materials WHERE accountId=:accountId AND id=:id LIMIT 1",
    )
    /**
     * Has no deletedAt filter, so it still returns soft-deleted rows.
     */
    suspend fun getById(accountId: String, id: String): MaterialEntity?

    @Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: MaterialEntity)

    /**
     * Passing null for archivedAt clears the archive mark, and updatedAt is changed in either
     * case.
     */
    @Query(
        "UPDATE materials SET archivedAt=:archivedAt, updatedAt=:whenIso WHERE accountId=:accountId AND id=:id",
    )
    suspend fun setArchive(accountId: String, id: String, archivedAt: String?, whenIso: String)

    /**
     * Keeps the row and writes the same timestamp into both deletedAt and updatedAt.
     */
    @Query("UPDATE materials SET deletedAt=:whenIso, updatedAt=:whenIso WHERE accountId=:accountId AND id=:id")
    suspend fun softDelete(accountId: String, id: String, whenIso: String)

    /** Archives a material now; it leaves the active lists and keeps its history. */
    @Query("UPDATE materials SET archivedAt = strftime('%Y-%m-%dT%H:%M:%fZ','now'), updatedAt = strftime('%Y-%m-%dT%H:%M:%fZ','now') WHERE accountId = :accountId AND id = :id")
    suspend fun archive(accountId: String, id: String)
}
