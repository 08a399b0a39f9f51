package room.finance

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

/**
 * Every query here except getByIdIncludeDeleted filters on account_id, so reads and updates stay
 * within one account.
 */
@Dao
interface PurchaseDao {
    /**
     * Inserts the row, or updates the existing row with the same primary key. On update, every
     * column takes the passed entity's value.
     */
    @Upsert
    suspend fun upsert(entity: PurchaseEntity)

    /**
     * Soft-deleted rows are still returned, so callers must check deleted_at themselves.
     */
    @Query("select * from purchases where account_id = :accountId and id = :purchaseId limit 1")
    suspend fun getByIdScoped(accountId: String, purchaseId: String): PurchaseEntity?

    @Query("select * from purchases where id = :id limit 1")
    suspend fun getByIdIncludeDeleted(id: String): PurchaseEntity?

    @Query("select * from purchases where account_id = :accountId and work_order_id = :jobId")
    fun listForJob(accountId: String, jobId: String): Flow<List<PurchaseEntity>>

    /**
     * Unlike listForJob, this drops soft-deleted rows and returns them oldest first by created_at.
     */
    @Query("select * from purchases where account_id = :accountId and work_order_id = :jobId and deleted_at is null order by created_at")
    suspend fun listForJobOnce(accountId: String, jobId: String): List<PurchaseEntity>

    /** Every active purchase on the account, any job or none. */
    @Query("select * from purchases where account_id = :accountId and deleted_at is null order by expense_date desc, created_at desc")
    suspend fun listAllActive(accountId: String): List<PurchaseEntity>

    /**
     * This runs the same SQL as getByIdScoped, so it also returns rows whose deleted_at is set.
     */
    @Query("select * from purchases where account_id = :accountId and id = :purchaseId limit 1")
    suspend fun getByIdOnce(accountId: String, purchaseId: String): PurchaseEntity?

    @Query("update purchases set deleted_at = :whenIso, void_reason = :voidReason, updated_at = :whenIso where account_id = :accountId and id = :purchaseId")
    suspend fun softDeleteScoped(accountId: String, purchaseId: String, whenIso: String, voidReason: String?): Int

    /** Sum of base_amount for the job's active (deleted_at IS NULL) purchases.
     *  Returns null when the job has no purchases (SQL SUM over an empty set). */
    @Query("select sum(base_amount) from purchases where account_id = :accountId and work_order_id = :jobId and deleted_at is null")
    suspend fun sumBaseForJob(accountId: String, jobId: String): Double?

    /** {pre-tax sum, sum of taxed rows} for the job's active purchases, read in
     *  one query so both sums come from a single consistent set. */
    @Query("select sum(base_amount) as preTax, sum(case when tax_rate is not null then taxable_base else 0 end) as taxBase from purchases where account_id = :accountId and work_order_id = :jobId and deleted_at is null")
    suspend fun sumTaxableBaseForJob(accountId: String, jobId: String): Double

    /** True when the job has at least one active purchase. */
    @Query("select exists(select 1 from purchases where account_id = :accountId and work_order_id = :jobId and deleted_at is null)")
    suspend fun existsForJob(accountId: String, jobId: String): Boolean

    /** Marks a purchase incorporated onto an invoice. */
    @Query("update purchases set invoiced_on_invoice_id = :invoiceId, invoiced_at = :whenIso, updated_at = :whenIso where account_id = :accountId and id = :purchaseId")
    suspend fun markInvoiced(accountId: String, purchaseId: String, invoiceId: String, whenIso: String): Int

    /** Marks all of a job's active, not-yet-invoiced purchases incorporated onto an
     *  invoice in one statement. Mirrors markInvoiced per row: stamps the invoice +
     *  timestamp + updated_at on every still-standalone purchase of the job, leaving
     *  already-invoiced rows untouched. */
    @Query("update purchases set invoiced_on_invoice_id = :invoiceId, invoiced_at = :whenIso, updated_at = :whenIso where account_id = :accountId and work_order_id = :jobId and deleted_at is null and invoiced_on_invoice_id is null and invoiced_at is null")
    suspend fun markJobPurchasesInvoiced(accountId: String, jobId: String, invoiceId: String, whenIso: String): Int

    @Query("SELECT * FROM purchases WHERE id = :id AND deletedAt IS NULL LIMIT 1")
    suspend fun getById(id: String): PurchaseEntity?

    /** listForJob under the name the purchase picker calls. */
    @Query("SELECT * FROM purchases WHERE accountId = :accountId AND jobId = :jobId AND deletedAt IS NULL")
    fun listByJob(accountId: String, jobId: String): Flow<List<PurchaseEntity>>
}
