package room.finance.deposit

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface DepositDao {

    /**
     * Rows come oldest first. created_at is compared as text, so the order is chronological only
     * while every value uses the same ISO-8601 format.
     */
    @Query("""
    SELECT * FROM deposits
    WHERE account_id = :accountId AND job_id = :jobId AND deleted_at IS NULL
    ORDER BY created_at ASC
""")
    suspend fun listForJob(accountId: String, jobId: String): List<DepositEntity>

    /**
     * Soft-deleted rows are hidden here, unlike getByIdOnce, which returns the row whatever its
     * deleted_at.
     */
    @Query("SELECT * FROM deposits WHERE id = :id AND account_id = :accountId AND deleted_at IS NULL LIMIT 1")
    suspend fun getById(id: String, accountId: String): DepositEntity?

    @Query("SELECT * FROM deposits WHERE id = :id LIMIT 1")
    suspend fun getByIdIncludeDeleted(id: String): DepositEntity?

    @Query("SELECT * FROM deposits WHERE account_id = :accountId AND deleted_at IS NULL ORDER BY created_at DESC")
    suspend fun listAllActiveOnce(accountId: String): List<DepositEntity>

    /** Reactive read of one job's active deposits. */
    @Query(
        """
        SELECT * FROM deposits
        WHERE account_id = :accountId AND job_id = :jobId AND deleted_at IS NULL
        ORDER BY created_at ASC
        """,
    )
    fun observeForJob(accountId: String, jobId: String): Flow<List<DepositEntity>>

    /** Inserts the row, or updates it when a row with the same id already exists. */
    @Upsert
    suspend fun upsert(entity: DepositEntity)

    /**
     * Not limited to active rows, so repeating this on an already deleted deposit moves deleted_at
     * to the new time.
     */
    @Query("UPDATE deposits SET deleted_at = :whenIso, updated_at = :whenIso WHERE id = :id AND account_id = :accountId")
    suspend fun softDelete(id: String, accountId: String, whenIso: String): Int

    /** Snapshot read: one deposit row within the caller's account scope. */
    @Query("SELECT * FROM deposits WHERE id = :depositId AND account_id = :accountId LIMIT 1")
    suspend fun getByIdOnce(accountId: String, depositId: String): DepositEntity?

    /**
     * One-time snapshot: active deposits for a job scoped to [accountId]
     * and filtered by exact [status].
     */
    @Query(
        """
        SELECT * FROM deposits
        WHERE account_id = :accountId
          AND job_id = :jobId
          AND status = :status
          AND deleted_at IS NULL
        ORDER BY created_at ASC
        """,
    )
    /**
     * status uses SQLite's default case-sensitive comparison, so a value that differs only in
     * letter case does not match.
     */
    suspend fun listForJobByStatus(
        accountId: String,
        jobId: String,
        status: String,
    ): List<DepositEntity>

    /** What the job's active deposits have received; null when it has none. */
    @Query("SELECT SUM(receivedAmount) FROM deposits WHERE jobId = :jobId AND deletedAt IS NULL")
    suspend fun totalForJob(jobId: String): Double?
}
