/*
 * Gives Room-backed access to job_pricing_items: Flow queries feed live lists ordered by
 * lineNumber, one-shot queries return snapshots, and single-purpose UPDATEs stamp updatedAt with
 * the caller's whenIso. Deletion is soft through deletedAt, which the active-only queries filter
 * out. markComplete and markUncomplete toggle approvedAt, while the estimate approval flow sets
 * completedAt per id or for a whole job and countNotApproved reports what remains open. Every
 * UPDATE here returns its changed-row count, so 0 tells the caller its filter matched nothing.
 */
package room.jobs

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface JobPricingItemDao {

    /**
     * Ordered by lineNumber, so the list follows the estimate's numbering rather than edit time;
     * Room emits again on table changes.
     */
    @Query("SELECT * FROM job_pricing_items WHERE accountId = :accountId AND jobId = :jobId AND deletedAt IS NULL ORDER BY lineNumber ASC")
    fun listByJobActive(accountId: String, jobId: String): Flow<List<JobPricingItemEntity>>

    // Phase-filtered flow; phase defaults to 'estimate'.
    @Query("""
        SELECT * FROM job_pricing_items
        WHERE accountId = :accountId AND jobId = :jobId AND deletedAt IS NULL AND phase = :phase
        ORDER BY lineNumber ASC
    """)
    /**
     * Omitting phase yields only 'estimate' items.
     */
    fun listByJobAndPhase(
        accountId: String,
        jobId: String,
        phase: String = "estimate",
    ): Flow<List<JobPricingItemEntity>>

    /**
     * Returns null for an unknown id; soft-deleted items are still returned.
     */
    @Query("SELECT * FROM job_pricing_items WHERE accountId = :accountId AND id = :id")
    suspend fun getById(accountId: String, id: String): JobPricingItemEntity?

    @Upsert
    suspend fun upsert(entity: JobPricingItemEntity)

    /**
     * Returns 1 on the first call and 0 after, since the guard keeps the original deletion time.
     */
    @Query(
        "UPDATE job_pricing_items SET deletedAt = :whenIso, updatedAt = :whenIso " +
            "WHERE accountId = :accountId AND id = :id AND deletedAt IS NULL",
    )
    suspend fun softDelete(accountId: String, id: String, whenIso: String): Int

    /**
     * lineTotal becomes unitPrice times qty, e.g. 30.0 and 2.0 give 60.0; a NULL unitPrice gives
     * NULL.
     */
    @Query(
        "UPDATE job_pricing_items SET qty = :qty, lineTotal = " +
            "CASE WHEN :qty IS NULL THEN NULL ELSE unitPrice * :qty END, " +
            "updatedAt = :whenIso WHERE accountId = :accountId AND id = :id AND deletedAt IS NULL",
    )
    suspend fun setQty(accountId: String, id: String, qty: Double, whenIso: String): Int

    /**
     * Sets lineTotal directly, so it can differ from unitPrice times qty until setQty recomputes
     * it; null clears it.
     */
    @Query(
        "UPDATE job_pricing_items SET lineTotal = :lineTotal, updatedAt = :whenIso " +
            "WHERE accountId = :accountId AND id = :id AND deletedAt IS NULL",
    )
    suspend fun setLineTotal(accountId: String, id: String, lineTotal: Double?, whenIso: String): Int

    /**
     * Returns 0 when the item is already approved, deleted or in another job, keeping the first
     * approvedAt.
     */
    @Query(
        "UPDATE job_pricing_items SET approvedAt = :whenIso, updatedAt = :whenIso " +
            "WHERE accountId = :accountId AND id = :id AND jobId = :jobId " +
            "AND deletedAt IS NULL AND approvedAt IS NULL",
    )
    suspend fun markComplete(
        accountId: String,
        jobId: String,
        id: String,
        whenIso: String,
    ): Int

    /**
     * Clears approvedAt even if it was never set; completedAt is untouched.
     */
    @Query(
        "UPDATE job_pricing_items SET approvedAt = NULL, updatedAt = :whenIso " +
            "WHERE accountId = :accountId AND id = :id AND jobId = :jobId " +
            "AND deletedAt IS NULL",
    )
    suspend fun markUncomplete(
        accountId: String,
        jobId: String,
        id: String,
        whenIso: String,
    ): Int

    // ── Alternatives / Options ─────────────────────────────────────
    @Query(
        "SELECT * FROM job_pricing_items WHERE accountId = :accountId AND deletedAt IS NULL " +
            "ORDER BY jobId, lineNumber",
    )
    /**
     * Account-wide snapshot sorted by job, then by line number within each job.
     */
    suspend fun listAllActive(accountId: String): List<JobPricingItemEntity>

    @Query("SELECT * FROM job_pricing_items WHERE accountId = :accountId AND jobId = :jobId AND deletedAt IS NULL ORDER BY lineNumber")
    suspend fun listByJobOnce(accountId: String, jobId: String): List<JobPricingItemEntity>

    /**
     * groupId is non-null here, so removing an item from a group goes through clearOptionGroup;
     * deleted rows are not excluded.
     */
    @Query(
        "UPDATE job_pricing_items SET optionGroupId = :groupId, optionLabel = :label, " +
            "updatedAt = :whenIso WHERE accountId = :accountId AND id = :id",
    )
    suspend fun setOptionGroup(
        accountId: String,
        id: String,
        groupId: String,
        label: String?,
        whenIso: String,
    ): Int

    @Query(
        "UPDATE job_pricing_items SET optionGroupId = NULL, optionLabel = NULL, " +
            "updatedAt = :whenIso WHERE accountId = :accountId AND id = :id",
    )
    suspend fun clearOptionGroup(accountId: String, id: String, whenIso: String): Int

    // ── Estimate approval flow ─────────────────────────────────────

    @Query(
        "SELECT * FROM job_pricing_items " +
            "WHERE accountId = :accountId AND id IN (:ids) AND deletedAt IS NULL",
    )
    /**
     * Missing or soft-deleted ids are dropped, so the result can be shorter than ids.
     */
    suspend fun getByIds(accountId: String, ids: List<String>): List<JobPricingItemEntity>

    @Query(
        "UPDATE job_pricing_items SET completedAt = :whenIso, updatedAt = :whenIso " +
            "WHERE accountId = :accountId AND id = :id AND completedAt IS NULL",
    )
    suspend fun setCompletedAt(accountId: String, id: String, whenIso: String): Int

    /**
     * Reopens the item, so countNotApproved counts it again and the bulk approvals can stamp it.
     */
    @Query(
        "UPDATE job_pricing_items SET completedAt = NULL, updatedAt = :whenIso " +
            "WHERE accountId = :accountId AND id = :id",
    )
    suspend fun clearCompletedAt(accountId: String, id: String, whenIso: String): Int

    // Approve every active, unapproved estimate line for the job.
    @Query(
        "UPDATE job_pricing_items SET completedAt = :whenIso, updatedAt = :whenIso " +
            "WHERE accountId = :accountId " +
            "AND jobId = :jobId " +
            "AND deletedAt IS NULL " +
            "AND completedAt IS NULL",
    )
    /**
     * phase is not filtered, so items of every phase in the job are stamped.
     */
    suspend fun approveAllForJob(
        accountId: String,
        jobId: String,
        whenIso: String,
    ): Int

    /**
     * Skipped ids lower the result: 3 ids with one already completed return 2.
     */
    @Query(
        "UPDATE job_pricing_items SET completedAt = :whenIso, updatedAt = :whenIso " +
            "WHERE accountId = :accountId " +
            "AND jobId = :jobId " +
            "AND id IN (:ids) " +
            "AND deletedAt IS NULL " +
            "AND completedAt IS NULL",
    )
    suspend fun approveByIds(
        accountId: String,
        jobId: String,
        ids: List<String>,
        whenIso: String,
    ): Int

    /**
     * Counts items of every phase; 0 once all active items of the job have completedAt.
     */
    @Query(
        "SELECT COUNT(*) FROM job_pricing_items " +
            "WHERE accountId = :accountId " +
            "AND jobId = :jobId " +
            "AND deletedAt IS NULL " +
            "AND completedAt IS NULL",
    )
    suspend fun countNotApproved(
        accountId: String,
        jobId: String,
    ): Int

    /**
     * Counts active group members across all jobs of the account, since jobId is not filtered.
     */
    @Query(
        "SELECT COUNT(*) FROM job_pricing_items " +
            "WHERE accountId = :accountId AND optionGroupId = :groupId AND deletedAt IS NULL",
    )
    suspend fun countByOptionGroup(accountId: String, groupId: String): Int

    /** listByJobOnce under the name the invoice screen calls. */
    @Query("SELECT * FROM job_pricing_items WHERE accountId = :accountId AND jobId = :jobId AND deletedAt IS NULL ORDER BY lineNumber")
    suspend fun listForJob(accountId: String, jobId: String): List<JobPricingItemEntity>
}
