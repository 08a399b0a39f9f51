/*
 * Room DAO over approved_work_snapshots, where deleting means setting deletedAt rather than
 * removing the row. Reads named active or without IncludeDeleted filter on deletedAt IS NULL; the
 * IncludeDeleted, scoped-id and most-recent reads do not. Every query except getByIdIncludeDeleted
 * is scoped to an accountId. Writes go through upsert, which replaces an existing row, or
 * insertNew and insert, which both fail on a conflicting key.
 */
package room.estimates

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface RalvaTraSnapshotDao {

    /**
     * Inserts the row, or updates it in place when its primary key already exists, so unlike
     * insertNew it never fails on an existing id.
     */
    @Upsert
    suspend fun upsert(snapshot: RalvaTraSnapshotEntity)

    // Use ONLY for first-time creation of a row.
    // ABORT makes the insert fail loudly instead of silently replacing an
    // existing row.
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertNew(snapshot: RalvaTraSnapshotEntity)

    @Query("""
        SELECT * FROM approved_work_snapshots
        WHERE accountId = :accountId AND jobId = :jobId AND deletedAt IS NULL
        ORDER BY createdAt DESC
    """)
    /**
     * The Flow emits again whenever the table changes. createdAt is compared as text, so
     * newest-first holds only while every stored value sorts chronologically.
     */
    fun listForJob(accountId: String, jobId: String): Flow<List<RalvaTraSnapshotEntity>>

    @Query("""
        SELECT * FROM approved_work_snapshots
        WHERE accountId = :accountId AND jobId = :jobId AND deletedAt IS NULL
        ORDER BY createdAt DESC
    """)
    /**
     * One-shot read with the same filter and order as listForJob.
     */
    suspend fun listForJobOnce(accountId: String, jobId: String): List<RalvaTraSnapshotEntity>

    @Query("""
        SELECT * FROM approved_work_snapshots
        WHERE accountId = :accountId AND id = :id
        LIMIT 1
    """)
    /**
     * No deletedAt filter, so a soft-deleted snapshot is still returned.
     */
    suspend fun getByIdScoped(accountId: String, id: String): RalvaTraSnapshotEntity?

    @Query("""
        SELECT * FROM approved_work_snapshots
        WHERE accountId = :accountId AND docNumber = :docNumber AND deletedAt IS NULL
        ORDER BY version DESC, createdAt DESC
        LIMIT 1
    """)
    /**
     * Several active rows may share a docNumber. The highest version wins, and createdAt breaks
     * ties.
     */
    suspend fun getByDocNumber(accountId: String, docNumber: String): RalvaTraSnapshotEntity?

    @Query("""
        SELECT * FROM approved_work_snapshots
        WHERE accountId = :accountId AND docNumber = :docNumber
        ORDER BY deletedAt IS NOT NULL ASC, version DESC, createdAt DESC
        LIMIT 1
    """)
    /**
     * deletedAt IS NOT NULL is 0 for active rows and 1 for deleted ones. A deleted version 5
     * therefore loses to an active version 2, and a deleted row is returned only when no active
     * one exists.
     */
    suspend fun getByDocNumberIncludeDeleted(accountId: String, docNumber: String): RalvaTraSnapshotEntity?

    @Query("""
        SELECT COALESCE(SUM(totalCents), 0)
        FROM approved_work_snapshots
        WHERE accountId = :accountId AND jobId = :jobId AND deletedAt IS NULL
    """)
    /**
     * COALESCE returns 0 instead of NULL when the job has no active snapshots.
     */
    suspend fun getTotalsForJob(accountId: String, jobId: String): RalvaTraJobTotals

    /**
     * Ignores both account scope and soft deletion.
     */
    @Query("SELECT * FROM approved_work_snapshots WHERE id = :id LIMIT 1")
    suspend fun getByIdIncludeDeleted(id: String): RalvaTraSnapshotEntity?

    @Query("SELECT * FROM approved_work_snapshots WHERE accountId = :accountId AND deletedAt IS NULL ORDER BY createdAt DESC")
    suspend fun listAllActiveOnce(accountId: String): List<RalvaTraSnapshotEntity>

    /**
     * Returns rows in no guaranteed order.
     */
    @Query("SELECT * FROM approved_work_snapshots WHERE accountId = :accountId")
    suspend fun listAllIncludeDeletedOnce(accountId: String): List<RalvaTraSnapshotEntity>

    /**
     * Soft-deleted rows are included, so the result may be deleted.
     */
    @Query("SELECT * FROM approved_work_snapshots WHERE accountId = :accountId AND jobId = :jobId ORDER BY version DESC, createdAt DESC LIMIT 1")
    suspend fun getMostRecentSnapshotRow(accountId: String, jobId: String): RalvaTraSnapshotEntity?

    @Query("UPDATE approved_work_snapshots SET deletedAt = :whenIso, updatedAt = :whenIso WHERE accountId = :accountId AND id = :id")
    suspend fun softDelete(accountId: String, id: String, whenIso: String)

    /** insertNew under the name the orphan repair calls. */
    @Insert
    suspend fun insert(snapshot: RalvaTraSnapshotEntity)
}
