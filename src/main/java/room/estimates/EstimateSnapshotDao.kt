/*
 * Defines Room queries over the estimate_snapshots table, nearly all scoped by accountId. Deletion
 * is soft: softDelete stamps deletedAt, and most reads skip rows where it is set.
 * getByIdIncludeDeleted, getByIdScoped, getByDocNumber and getByDocNumberIncludeDeleted still
 * return such rows. Job listings come either as a live Flow or as a one-shot list.
 */
package room.estimates

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface EstimateSnapshotDao {

    /**
     * ABORT makes inserting an id that already exists throw a constraint error instead of
     * replacing the row; upsert is the call that overwrites.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertNew(snapshot: EstimateSnapshotEntity)

    @Query("""
    SELECT * FROM estimate_snapshots
    WHERE accountId = :accountId AND jobId = :jobId AND deletedAt IS NULL
    ORDER BY createdAt DESC
""")
    /**
     * The Flow emits the newest-first list again whenever Room sees the table change.
     */
    fun listForJob(accountId: String, jobId: String): Flow<List<EstimateSnapshotEntity>>

    @Query("""
    SELECT * FROM estimate_snapshots
    WHERE accountId = :accountId AND jobId = :jobId AND deletedAt IS NULL
    ORDER BY createdAt DESC
""")
    suspend fun listForJobOnce(accountId: String, jobId: String): List<EstimateSnapshotEntity>

    @Query("SELECT * FROM estimate_snapshots WHERE id = :id")
    suspend fun getByIdIncludeDeleted(id: String): EstimateSnapshotEntity?

    @Query("SELECT * FROM estimate_snapshots WHERE accountId = :accountId AND docNumber = :docNumber")
    suspend fun getByDocNumberIncludeDeleted(accountId: String, docNumber: String): EstimateSnapshotEntity?

    @Upsert
    suspend fun upsert(snapshot: EstimateSnapshotEntity)

    @Query("""
    UPDATE estimate_snapshots
    SET deletedAt = :whenIso, updatedAt = :whenIso
    WHERE id = :id AND accountId = :accountId
""")
    /**
     * Both timestamps get the same value. Because accountId must also match, an id from another
     * account updates nothing, and the row stays readable by the include-deleted lookups.
     */
    suspend fun softDelete(accountId: String, id: String, whenIso: String)

    @Query("SELECT * FROM estimate_snapshots WHERE id = :id AND accountId = :accountId LIMIT 1")
    suspend fun getByIdScoped(accountId: String, id: String): EstimateSnapshotEntity?

    @Query("""
        SELECT * FROM estimate_snapshots
        WHERE accountId = :accountId
          AND docNumber = :docNumber
          AND isCurrent = 1
          AND deletedAt IS NULL
        LIMIT 1
    """)
    suspend fun getCurrentByDocNumber(accountId: String, docNumber: String): EstimateSnapshotEntity?

    @Query("""
        SELECT * FROM estimate_snapshots
        WHERE accountId = :accountId
          AND docNumber = :docNumber
        LIMIT 1
    """)
    suspend fun getByDocNumber(accountId: String, docNumber: String): EstimateSnapshotEntity?

    @Query("""
        SELECT * FROM estimate_snapshots
        WHERE jobId = :jobId
          AND accountId = :accountId
          AND deletedAt IS NULL
          AND docNumber LIKE 'EST-%'
          AND docNumber NOT LIKE '%-P%'
        ORDER BY createdAt DESC
        LIMIT 1
    """)
    /**
     * Keeps only doc numbers that start with EST- and contain no -P anywhere, so EST-0012
     * qualifies but EST-0012-P1 does not, then takes the newest by createdAt.
     */
    suspend fun getLatestForJob(accountId: String, jobId: String): EstimateSnapshotEntity?

    @Query("SELECT * FROM estimate_snapshots WHERE accountId = :accountId AND deletedAt IS NULL")
    suspend fun listAllActiveOnce(accountId: String): List<EstimateSnapshotEntity>
}
