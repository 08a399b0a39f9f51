/*
 * Reads and writes the material lines stored for each snapshot. Every list and sum query skips
 * rows whose deletedAt is set, so a deleted row is hidden without being removed, but getById still
 * returns it. Both writes replace any row that has the same primary key.
 */
package room.estimates

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface EstimateSnapshotMaterialLineDao {

    @Query("""
        SELECT * FROM estimate_snapshot_material_line
        WHERE snapshotId = :snapshotId AND deletedAt IS NULL
        ORDER BY createdAt
    """)
    /**
     * Room emits this list again whenever the table changes, ordered by createdAt;
     * listForSnapshotOnce runs the same query just once.
     */
    fun listForSnapshot(snapshotId: String): Flow<List<EstimateSnapshotMaterialLineEntity>>

    @Query("""
        SELECT * FROM estimate_snapshot_material_line
        WHERE snapshotId = :snapshotId AND deletedAt IS NULL
        ORDER BY createdAt
    """)
    suspend fun listForSnapshotOnce(snapshotId: String): List<EstimateSnapshotMaterialLineEntity>

    /**
     * Each sum returns null rather than zero when the snapshot has no active lines, because SQL
     * SUM over no rows yields NULL.
     */
    @Query("SELECT SUM(costPerLineItemAfterMarkup) FROM estimate_snapshot_material_line WHERE snapshotId = :snapshotId AND deletedAt IS NULL")
    suspend fun sumTotalForSnapshot(snapshotId: String): Double?

    @Query("SELECT SUM(costPerLineItemTaxAmount) FROM estimate_snapshot_material_line WHERE snapshotId = :snapshotId AND deletedAt IS NULL")
    suspend fun sumTaxForSnapshot(snapshotId: String): Double?

    @Query("SELECT SUM(costPerLineItemAmountMarkup) FROM estimate_snapshot_material_line WHERE snapshotId = :snapshotId AND deletedAt IS NULL")
    suspend fun sumMarkupForSnapshot(snapshotId: String): Double?

    @Query("SELECT SUM(costPerLineItemBaseSubtotal) FROM estimate_snapshot_material_line WHERE snapshotId = :snapshotId AND deletedAt IS NULL")
    suspend fun sumBaseSubtotalForSnapshot(snapshotId: String): Double?

    @Query("SELECT * FROM estimate_snapshot_material_line WHERE id = :id")
    suspend fun getById(id: String): EstimateSnapshotMaterialLineEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(line: EstimateSnapshotMaterialLineEntity)

    /**
     * With REPLACE, a line whose id already exists is deleted and inserted again instead of being
     * updated in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(lines: List<EstimateSnapshotMaterialLineEntity>)

    /**
     * Covers the account's lines across all snapshots.
     */
    @Query("SELECT * FROM estimate_snapshot_material_line WHERE accountId = :accountId AND deletedAt IS NULL ORDER BY createdAt")
    suspend fun listAllActiveOnce(accountId: String): List<EstimateSnapshotMaterialLineEntity>
}
