package room.estimates

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface EstimateSnapshotTaskLineDao {

    /**
     * Upsert by id overwrites every column of an existing row, deletedAt included.
     */
    @Upsert
    suspend fun upsert(line: EstimateSnapshotTaskLineEntity)

    @Upsert
    suspend fun upsertAll(lines: List<EstimateSnapshotTaskLineEntity>)

    /**
     * No deletedAt filter, so soft-deleted lines are returned too.
     */
    @Query("SELECT * FROM estimate_snapshot_task_lines WHERE id = :id")
    suspend fun getById(id: String): EstimateSnapshotTaskLineEntity?

    /**
     * All non-deleted task lines in the account, across every snapshot.
     */
    @Query("SELECT * FROM estimate_snapshot_task_lines " +
            "WHERE accountId = :accountId AND deletedAt IS NULL")
    suspend fun listAllActiveOnce(accountId: String): List<EstimateSnapshotTaskLineEntity>

    /**
     * Live ordered list of task lines for one snapshot.
     */
    @Query("SELECT * FROM estimate_snapshot_task_lines " +
            "WHERE snapshotId = :snapshotId AND deletedAt IS NULL " +
            "ORDER BY position ASC")
    /**
     * Room re-emits whenever this table changes.
     */
    fun listForSnapshot(snapshotId: String): Flow<List<EstimateSnapshotTaskLineEntity>>

    /**
     * One-shot version of [listForSnapshot].
     */
    @Query("SELECT * FROM estimate_snapshot_task_lines " +
            "WHERE snapshotId = :snapshotId AND deletedAt IS NULL " +
            "ORDER BY position ASC")
    suspend fun listForSnapshotOnce(snapshotId: String): List<EstimateSnapshotTaskLineEntity>

    /**
     * Sum of lineTotal across all active task lines for a snapshot.
     * (May return null if no rows; caller should coalesce.)
     */
    @Query("SELECT SUM(lineTotal) FROM estimate_snapshot_task_lines " +
            "WHERE snapshotId = :snapshotId AND deletedAt IS NULL")
    /**
     * SUM over zero matching rows gives SQL NULL, hence Double?. A snapshot whose lines are all
     * soft-deleted also returns null.
     */
    suspend fun sumTotalForSnapshot(snapshotId: String): Double?
}
