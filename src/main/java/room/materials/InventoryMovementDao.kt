package room.materials

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao interface InventoryMovementDao {
    @Query("SELECT * FROM inventory_movements WHERE account_id = :accountId AND is_active = 1 ORDER BY occurred_at DESC")
    suspend fun listAllActiveOnce(accountId: String): List<InventoryMovementEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(list: List<InventoryMovementEntity>)

    @Query("SELECT * FROM inventory_movements WHERE account_id = :accountId AND material_id = :materialId AND is_active = 1 ORDER BY occurred_at ASC")
    fun listByMaterial(accountId: String, materialId: String): Flow<List<InventoryMovementEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: InventoryMovementEntity)

    /**
     * The row is kept and only hidden from queries that filter on is_active.
     */
    @Query("UPDATE inventory_movements SET is_active=0, deleted_at=:whenIso WHERE account_id=:accountId AND id=:id")
    suspend fun softDelete(accountId: String, id: String, whenIso: String)

    /**
     * INBOUND and RELEASE add, while CONSUME, RESERVE and RETURN subtract. Other kinds count zero,
     * and no rows gives 0. For example, INBOUND 10, RESERVE 3, RELEASE 3 and CONSUME 2 give 8.
     */
    @Query(
        """
    SELECT COALESCE(SUM(CASE
        WHEN kind IN ('INBOUND','RELEASE') THEN qty
        WHEN kind IN ('CONSUME','RESERVE','RETURN') THEN -qty
        ELSE 0 END), 0)
    FROM inventory_movements
    WHERE account_id = :accountId AND material_id = :materialId AND is_active = 1
    """
    )
    suspend fun computeOnHand(accountId: String, materialId: String): Int

    /**
     * This counts RESERVE rows only, so a RELEASE does not lower this total.
     */
    @Query(
        """
    SELECT COALESCE(SUM(CASE WHEN kind='RESERVE' THEN qty ELSE 0 END), 0)
    FROM inventory_movements WHERE account_id = :accountId AND material_id = :materialId AND is_active = 1
    """
    )
    suspend fun computeReserved(accountId: String, materialId: String): Int

    @Query(
        """
        SELECT * FROM inventory_movements
        WHERE account_id = :accountId
          AND job_id = :jobId
          AND is_active = 1
        ORDER BY occurred_at ASC
    """
    )
    fun listByJob(accountId: String, jobId: String): Flow<List<InventoryMovementEntity>>

    /**
     * There is no is_active filter, so soft-deleted rows are still returned.
     */
    @Query("SELECT * FROM inventory_movements WHERE account_id = :accountId AND id = :id LIMIT 1")
    suspend fun getById(accountId: String, id: String): InventoryMovementEntity?
}
