/*
 * Room access to inventory_movements, where each row is a signed-by-type quantity change for one
 * material within an account. Stock levels are derived by summing these rows, never stored. Most
 * reads skip rows whose deletedAt is set, so softDelete removes a movement from lists and totals
 * while keeping the row. The Flow queries re-emit when the table changes, and the suspend ones
 * return a single snapshot.
 */
package room.materials

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao interface InventoryMovementDao {
    /**
     * Newest first, unlike the per-material and per-job streams, which run oldest first.
     */
    @Query("SELECT * FROM inventory_movements WHERE accountId = :accountId AND deletedAt IS NULL ORDER BY createdAt DESC")
    suspend fun listAllActiveOnce(accountId: String): List<InventoryMovementEntity>

    /**
     * REPLACE deletes any row with the same primary key and inserts the new one, so an upsert with
     * deletedAt null brings a soft-deleted movement back.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(list: List<InventoryMovementEntity>)

    @Query("SELECT * FROM inventory_movements WHERE accountId = :accountId AND materialId = :materialId AND deletedAt IS NULL ORDER BY createdAt ASC")
    fun listByMaterial(accountId: String, materialId: String): Flow<List<InventoryMovementEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: InventoryMovementEntity)

    /**
     * This has no deletedAt IS NULL check, so deleting again overwrites the earlier timestamp.
     */
    @Query("UPDATE inventory_movements SET deletedAt=:whenIso, updatedAt=:whenIso WHERE accountId=:accountId AND id=:id")
    suspend fun softDelete(accountId: String, id: String, whenIso: String)

    /**
     * Type matching is case-sensitive and unknown types add 0. Example: INBOUND 10, CONSUME 3,
     * RESERVE 2, RELEASE 2 gives 10-3-2+2 = 7, and no rows gives 0 through COALESCE.
     */
    @Query(
        """
    SELECT COALESCE(SUM(CASE
        WHEN type IN ('INBOUND','RELEASE','receive','adjust') THEN qty
        WHEN type IN ('CONSUME','RESERVE','RETURN') THEN -qty
        ELSE 0 END), 0)
    FROM inventory_movements
    WHERE accountId = :accountId AND materialId = :materialId AND deletedAt IS NULL
    """
    )
    suspend fun computeOnHand(accountId: String, materialId: String): Double

    /**
     * RESERVE adds and RELEASE subtracts, so a released reservation no longer counts.
     */
    @Query(
        """
    SELECT COALESCE(SUM(CASE WHEN type='RESERVE' THEN qty WHEN type='RELEASE' THEN -qty ELSE 0 END), 0)
    FROM inventory_movements WHERE accountId = :accountId AND materialId = :materialId AND deletedAt IS NULL
    """
    )
    /**
     * For example, RESERVE 5 and RELEASE 2 give 3, and a material with no rows gives 0.
     */
    suspend fun computeReserved(accountId: String, materialId: String): Double

    @Query(
        """
        SELECT * FROM inventory_movements
        WHERE accountId = :accountId
          AND jobId = :jobId
          AND deletedAt IS NULL
        ORDER BY createdAt ASC
    """
    )
    fun listByJob(accountId: String, jobId: String): Flow<List<InventoryMovementEntity>>

    /**
     * This does not filter on deletedAt, so soft-deleted movements are still returned.
     */
    @Query("SELECT * FROM inventory_movements WHERE accountId = :accountId AND id = :id LIMIT 1")
    suspend fun getById(accountId: String, id: String): InventoryMovementEntity?

    /** computeOnHand under the name the inventory screens call. */
    @Query("SELECT COALESCE(SUM(CASE WHEN type IN ('INBOUND','RELEASE','receive','adjust') THEN qty WHEN type IN ('CONSUME','RESERVE','RETURN') THEN -qty ELSE 0 END), 0) FROM inventory_movements WHERE accountId = :accountId AND materialId = :materialId AND deletedAt IS NULL")
    suspend fun onHand(accountId: String, materialId: String): Double

    /**
     * A hard delete matched by primary key, which removes the row entirely instead of marking it.
     */
    @Delete
    suspend fun delete(entity: InventoryMovementEntity)
}
