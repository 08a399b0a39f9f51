/*
 * Gives Room-backed access to job_materials lines: Flow queries feed live lists, one-shot suspend
 * queries return snapshots, and single-column UPDATEs stamp updatedAt with the caller's whenIso.
 * Removal is normally soft, through deletedAt, which the active-only queries filter out.
 * markComplete and markUncomplete toggle approvedAt, while the approval-flow methods set or clear
 * completedAt, so callers must use the pair that matches the column they check. Updates that
 * return Int report how many rows changed, so 0 tells the caller its filter matched nothing.
 */
package room.jobs

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface JobMaterialDao {

    /**
     * Ordered by updatedAt ascending, so an edited line moves to the end; Room emits again
     * whenever job_materials changes.
     */
    @Query("SELECT * FROM job_materials WHERE jobId = :jobId AND deletedAt IS NULL ORDER BY updatedAt")
    fun listByJobActive(accountId: String, jobId: String): Flow<List<JobMaterialEntity>>

    // Phase-filtered flow; phase defaults to 'estimate'.
    @Query("""
        SELECT * FROM job_materials
        WHERE jobId = :jobId AND deletedAt IS NULL AND phase = :phase
        ORDER BY updatedAt
    """)
    /**
     * Calls that omit phase get only the job's 'estimate' lines.
     */
    fun listByJobAndPhase(
        accountId: String,
        jobId: String,
        phase: String = "estimate",
    ): Flow<List<JobMaterialEntity>>

    /**
     * Returns null for an unknown id; deletedAt is not checked, so a soft-deleted line is still
     * returned.
     */
    @Query("SELECT * FROM job_materials WHERE id = :id")
    suspend fun getById(accountId: String, id: String): JobMaterialEntity?

    @Upsert
    suspend fun upsert(entity: JobMaterialEntity)

    /**
     * The deletedAt IS NULL guard keeps the first deletion time if this is called twice.
     */
    @Query(
        "UPDATE job_materials SET deletedAt = :whenIso, updatedAt = :whenIso " +
            "WHERE accountId = :accountId AND id = :id AND deletedAt IS NULL",
    )
    suspend fun softDelete(accountId: String, id: String, whenIso: String)

    /**
     * lineTotal is recomputed in the same statement: unitPrice 12.5 and qty 4 store 50.0, and a
     * NULL unitPrice makes lineTotal NULL.
     */
    @Query(
        "UPDATE job_materials SET qty = :qty, lineTotal = unitPrice * :qty, " +
            "updatedAt = :whenIso WHERE accountId = :accountId AND id = :id AND deletedAt IS NULL",
    )
    suspend fun setQty(accountId: String, id: String, qty: Double, whenIso: String)

    @Query(
        "UPDATE job_materials SET useOnHand = :useOnHand, updatedAt = :whenIso " +
            "WHERE accountId = :accountId AND id = :id AND deletedAt IS NULL",
    )
    suspend fun setUseOnHand(accountId: String, id: String, useOnHand: Boolean, whenIso: String)

    /**
     * COALESCE makes a null priceFallbackLevel keep the stored level, whereas a null
     * storeLocationId is written as is and clears the store.
     */
    @Query(
        "UPDATE job_materials SET storeLocationId = :storeLocationId, priceFallbackLevel = " +
            "COALESCE(:priceFallbackLevel, priceFallbackLevel), updatedAt = :whenIso " +
            "WHERE accountId = :accountId AND id = :id AND deletedAt IS NULL",
    )
    suspend fun setStoreAndFallback(accountId: String, id: String, storeLocationId: String?, priceFallbackLevel: String?, whenIso: String)

    /**
     * Only an active, not yet approved line of this job is stamped, so a repeat call or a wrong
     * jobId returns 0 and the first approvedAt survives.
     */
    @Query(
        "UPDATE job_materials SET approvedAt = :whenIso, updatedAt = :whenIso " +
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
     * Clears approvedAt whatever its value, returning 1 for any active matching line; completedAt
     * is left alone.
     */
    @Query(
        "UPDATE job_materials SET approvedAt = NULL, updatedAt = :whenIso " +
            "WHERE accountId = :accountId AND id = :id AND jobId = :jobId " +
            "AND deletedAt IS NULL",
    )
    suspend fun markUncomplete(
        accountId: String,
        jobId: String,
        id: String,
        whenIso: String,
    ): Int

    // ── Reserved / consumed quantities ─────────────────────────────
    @Query(
        "UPDATE job_materials SET reservedQty = :reserved, updatedAt = :whenIso " +
            "WHERE accountId = :accountId AND id = :id AND deletedAt IS NULL",
    )
    /**
     * Writes an absolute quantity, not a delta: to reserve 2 more on a line at 3, pass 5; nothing
     * checks it against qty.
     */
    suspend fun setReservedQty(accountId: String, id: String, reserved: Double, whenIso: String)

    @Query(
        "UPDATE job_materials SET consumedQty = :consumed, updatedAt = :whenIso " +
            "WHERE accountId = :accountId AND id = :id AND deletedAt IS NULL",
    )
    suspend fun setConsumedQty(accountId: String, id: String, consumed: Double, whenIso: String)

    // Purchased qty = SUM(qty) WHERE fulfillmentMethod='purchased'
    // AND approvedAt IS NOT NULL AND deletedAt IS NULL.
    @Query(
        "SELECT COALESCE(SUM(qty), 0) FROM job_materials " +
            "WHERE accountId = :accountId AND id = :lineId " +
            "AND fulfillmentMethod = 'purchased' AND approvedAt IS NOT NULL " +
            "AND deletedAt IS NULL",
    )
    /**
     * The filter names a single id, so the sum covers at most one row: that line's qty if it is
     * purchased, approved via approvedAt and active, otherwise 0, because SUM over no rows is NULL
     * and COALESCE turns it into 0.
     */
    suspend fun getPurchasedQtyForLine(accountId: String, lineId: String): Double

    // ── Alternatives / Options ─────────────────────────────────────
    @Query(
        "SELECT * FROM job_materials WHERE accountId = :accountId AND deletedAt IS NULL " +
            "ORDER BY jobId, updatedAt",
    )
    suspend fun listAllActive(accountId: String): List<JobMaterialEntity>

    @Query("SELECT * FROM job_materials WHERE jobId = :jobId AND deletedAt IS NULL ORDER BY updatedAt")
    suspend fun listByJobOnce(accountId: String, jobId: String): List<JobMaterialEntity>

    /**
     * A null label clears any previous label, and with no deletedAt guard a soft-deleted line can
     * be regrouped too.
     */
    @Query(
        "UPDATE job_materials SET optionGroupId = :groupId, optionLabel = :label, " +
            "updatedAt = :whenIso WHERE accountId = :accountId AND id = :id",
    )
    suspend fun setOptionGroup(accountId: String, id: String, groupId: String?, label: String?, whenIso: String)

    @Query(
        "UPDATE job_materials SET optionGroupId = NULL, optionLabel = NULL, " +
            "updatedAt = :whenIso WHERE accountId = :accountId AND id = :id",
    )
    suspend fun clearOptionGroup(accountId: String, id: String, whenIso: String)

    // ── Approval flow ──────────────────────────────────────────────

    @Query(
        "SELECT * FROM job_materials " +
            "WHERE accountId = :accountId AND id IN (:ids) AND deletedAt IS NULL",
    )
    /**
     * Missing or soft-deleted ids are dropped, so the list may be shorter than ids and has no set
     * order.
     */
    suspend fun getByIds(accountId: String, ids: List<String>): List<JobMaterialEntity>

    /**
     * Idempotent through completedAt IS NULL; unlike the bulk approvals it does not skip
     * soft-deleted lines.
     */
    @Query(
        "UPDATE job_materials SET completedAt = :whenIso, updatedAt = :whenIso " +
            "WHERE accountId = :accountId AND id = :id AND completedAt IS NULL",
    )
    suspend fun setCompletedAt(accountId: String, id: String, whenIso: String)

    @Query(
        "UPDATE job_materials SET completedAt = NULL, updatedAt = :whenIso " +
            "WHERE accountId = :accountId AND id = :id",
    )
    suspend fun clearCompletedAt(accountId: String, id: String, whenIso: String)

    // Bulk-approve every active (non-deleted, non-already-approved)
    // material row for the given task ids.
    @Query(
        "UPDATE job_materials SET completedAt = :whenIso, updatedAt = :whenIso " +
            "WHERE accountId = :accountId " +
            "AND jobId = :jobId " +
            "AND taskId IN (:taskIds) " +
            "AND deletedAt IS NULL " +
            "AND completedAt IS NULL",
    )
    /**
     * Lines with a NULL taskId never match IN, so standalone lines need approveAllStandalone or
     * approveStandaloneByIds.
     */
    suspend fun approveByTaskIds(
        accountId: String,
        jobId: String,
        taskIds: List<String>,
        whenIso: String,
    ): Int

    // Marks every line for the given tasks approved EXCEPT the
    // declined material ids.
    @Query(
        "UPDATE job_materials SET completedAt = :whenIso, updatedAt = :whenIso " +
            "WHERE accountId = :accountId " +
            "AND jobId = :jobId " +
            "AND taskId IN (:taskIds) " +
            "AND deletedAt IS NULL " +
            "AND completedAt IS NULL " +
            "AND id NOT IN (:declinedMaterialIds)",
    )
    /**
     * Example: tasks A and B hold m1, m2 and m3 and declinedMaterialIds is [m2]; m1 and m3 get
     * completedAt, m2 stays open, and 2 is returned if neither was stamped before.
     */
    suspend fun approveByTaskIdsExcluding(
        accountId: String,
        jobId: String,
        taskIds: List<String>,
        declinedMaterialIds: List<String>,
        whenIso: String,
    ): Int

    // Approve every standalone material row of the job
    // (taskId=NULL, deletedAt=NULL, completedAt=NULL).
    @Query(
        "UPDATE job_materials SET completedAt = :whenIso, updatedAt = :whenIso " +
            "WHERE accountId = :accountId " +
            "AND jobId = :jobId " +
            "AND taskId IS NULL " +
            "AND deletedAt IS NULL " +
            "AND completedAt IS NULL",
    )
    suspend fun approveAllStandalone(
        accountId: String,
        jobId: String,
        whenIso: String,
    ): Int

    // Approve a specific list of standalone material rows by id.
    @Query(
        "UPDATE job_materials SET completedAt = :whenIso, updatedAt = :whenIso " +
            "WHERE accountId = :accountId " +
            "AND jobId = :jobId " +
            "AND id IN (:materialIds) " +
            "AND deletedAt IS NULL " +
            "AND completedAt IS NULL",
    )
    /**
     * taskId is not checked, so any listed active, open line of the job is stamped, task-bound or
     * not.
     */
    suspend fun approveStandaloneByIds(
        accountId: String,
        jobId: String,
        materialIds: List<String>,
        whenIso: String,
    ): Int

    // Total active standalone rows still NOT yet approved.
    @Query(
        "SELECT COUNT(*) FROM job_materials " +
            "WHERE accountId = :accountId " +
            "AND jobId = :jobId " +
            "AND taskId IS NULL " +
            "AND deletedAt IS NULL " +
            "AND completedAt IS NULL",
    )
    /**
     * A result of 0 means every active standalone line has completedAt, including a job that has
     * none.
     */
    suspend fun countStandaloneNotApproved(
        accountId: String,
        jobId: String,
    ): Int

    /**
     * jobId is not filtered, so this counts active members of the group across every job of the
     * account.
     */
    @Query(
        "SELECT COUNT(*) FROM job_materials " +
            "WHERE accountId = :accountId AND optionGroupId = :groupId AND deletedAt IS NULL",
    )
    suspend fun countByOptionGroup(accountId: String, groupId: String): Int

    /**
     * Removes the row by the entity's key, so unlike softDelete it vanishes even from getById.
     */
    @Delete
    suspend fun delete(entity: JobMaterialEntity)
}
