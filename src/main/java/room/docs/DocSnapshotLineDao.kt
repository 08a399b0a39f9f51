/*
 * Room data-access interface for doc_snapshot_lines rows: writes replace any row with the same
 * key, deletion only stamps deletedAt, and all four reads skip stamped rows.
 */
package room.docs

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface DocSnapshotLineDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(line: DocSnapshotLineEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(lines: List<DocSnapshotLineEntity>)

    /**
     * Stamps every row of the snapshot, including rows already stamped, so an earlier deletedAt is
     * overwritten with whenIso.
     */
    @Query("UPDATE doc_snapshot_lines SET deletedAt = :whenIso WHERE snapshotId = :snapshotId")
    suspend fun softDeleteAllForSnapshot(snapshotId: String, whenIso: String)

    @Query("SELECT * FROM doc_snapshot_lines WHERE id = :id AND deletedAt IS NULL LIMIT 1")
    suspend fun getById(id: String): DocSnapshotLineEntity?

    @Query("SELECT * FROM doc_snapshot_lines WHERE snapshotId = :snapshotId AND deletedAt IS NULL ORDER BY createdAt ASC, id ASC")
    fun listForSnapshot(snapshotId: String): Flow<List<DocSnapshotLineEntity>>

    /**
     * Same order as the Flow version; id breaks ties between lines with equal createdAt, so the
     * order is stable.
     */
    @Query("SELECT * FROM doc_snapshot_lines WHERE snapshotId = :snapshotId AND deletedAt IS NULL ORDER BY createdAt ASC, id ASC")
    suspend fun listForSnapshotOnce(snapshotId: String): List<DocSnapshotLineEntity>

    @Query("SELECT * FROM doc_snapshot_lines WHERE accountId = :accountId AND deletedAt IS NULL")
    suspend fun listAllActiveOnce(accountId: String): List<DocSnapshotLineEntity>
}
