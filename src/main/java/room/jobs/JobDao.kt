/*
 * Room queries for the jobs table, scoped by accountId, where a job counts as active while
 * deletedAt is null and soft deletion sets that column instead of removing rows. One-shot reads
 * are suspend functions, while listByCustomerActive, observeByIdScoped and listActive return Flows
 * that emit again when the table changes. Updates return the number of rows changed, so 0 means no
 * job matched that account and id.
 */
package room.jobs

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

@Dao
interface JobDao {
    // Insert or replace by primary key
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: JobEntity)

    /**
     * Newest first by comparing updatedAt as text, which follows time order only while every stamp
     * uses the same ISO format.
     */
    @Query("SELECT * FROM jobs WHERE accountId = :accountId AND deletedAt IS NULL ORDER BY updatedAt DESC")
    suspend fun listAllActive(accountId: String): List<JobEntity>

    @Query("SELECT * FROM jobs WHERE accountId = :accountId AND customerId = :customerId AND deletedAt IS NULL ORDER BY updatedAt DESC")
    fun listByCustomerActive(accountId: String, customerId: String): Flow<List<JobEntity>>

    /**
     * Has no deletedAt filter, so it also changes the status of a soft-deleted job; passing null
     * clears the status.
     */
    @Query("UPDATE jobs SET status = :status, lastModifiedByRole = 'app', updatedAt = :whenIso WHERE accountId = :accountId AND id = :id")
    suspend fun updateStatusScoped(accountId: String, id: String, status: String?, whenIso: String): Int

    /**
     * Overwrites any existing lock time, unlike the backfill below, and leaves lastModifiedByRole
     * unchanged.
     */
    @Query("UPDATE jobs SET lockedAt = :whenIso, updatedAt = :whenIso WHERE accountId = :accountId AND id = :id")
    suspend fun lockScoped(accountId: String, id: String, whenIso: String): Int

    @Query("SELECT * FROM jobs WHERE id = :id AND accountId = :accountId AND deletedAt IS NULL LIMIT 1")
    fun observeByIdScoped(accountId: String, id: String): Flow<JobEntity?>

    /**
     * Ignores both account and deletion state, returning any row with that id.
     */
    @Query("SELECT * FROM jobs WHERE id = :id LIMIT 1")
    suspend fun getByIdIncludeDeleted(id: String): JobEntity?

    @Query("SELECT * FROM jobs WHERE id = :id AND accountId = :accountId AND deletedAt IS NULL LIMIT 1")
    suspend fun getByIdScoped(accountId: String, id: String): JobEntity?

    @Query("SELECT * FROM jobs WHERE id = :id AND accountId = :accountId AND deletedAt IS NULL LIMIT 1")
    suspend fun getById(accountId: String, id: String): JobEntity?

    @Query("SELECT * FROM jobs WHERE id = :id AND deletedAt IS NULL LIMIT 1")
    suspend fun getById(id: String): JobEntity?

    @Query("UPDATE jobs SET deletedAt = :whenIso, lastModifiedByRole = 'app', updatedAt = :whenIso WHERE accountId = :accountId AND id = :id")
    suspend fun softDeleteScoped(accountId: String, id: String, whenIso: String): Int

    /**
     * Uses the same filter and order as listByCustomerActive, so it reports the status of the job
     * that getLatestJobName names. It returns null when there is no active job or that job's
     * status is null.
     */
    @Query("SELECT status FROM jobs WHERE accountId = :accountId AND customerId = :customerId AND deletedAt IS NULL ORDER BY updatedAt DESC LIMIT 1")
    suspend fun latestStatusForCustomer(accountId: String, customerId: String): String?

    /** The name of the customer's most recently changed active job, or null when it has none. */
    suspend fun getLatestJobName(accountId: String, customerId: String): String? =
        listByCustomerActive(accountId, customerId).first().firstOrNull()?.jobName

    // Backfill lockedAt only for Accepted jobs that have no lock yet. Idempotent.
    @Query("UPDATE jobs SET lockedAt = :now, updatedAt = :now WHERE accountId = :accountId AND status = 'Accepted' AND lockedAt IS NULL AND deletedAt IS NULL")
    suspend fun backfillLockedAtForAcceptedJobs(accountId: String, now: String)

    /**
     * Sorted by jobName, whereas listAllActive sorts by updatedAt.
     */
    @Query("SELECT * FROM jobs WHERE accountId = :accountId AND deletedAt IS NULL ORDER BY jobName")
    fun listActive(accountId: String): Flow<List<JobEntity>>

    /** Active jobs whose name contains the text typed. */
    @Query("SELECT * FROM jobs WHERE accountId = :accountId AND deletedAt IS NULL AND jobName LIKE '%' || :query || '%' ORDER BY jobName")
    suspend fun search(accountId: String, query: String): List<JobEntity>
}
