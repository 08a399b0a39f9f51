/*
 * Suspend Room queries over the payments table that return lists or totals once, not as streams.
 * Every query filters by accountId, and every query except the upsert also skips rows whose
 * deletedAt is set. Totals wrap SUM in COALESCE, so a query with no matching rows returns 0
 * instead of null. Writes either replace a conflicting row or soft-delete one by stamping
 * deletedAt, which returns the number of rows changed: 0 if the id is missing or already deleted.
 */
package room.finance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PaymentDao {
    @Query("SELECT * FROM payments WHERE accountId = :accountId AND invoiceId = :invoiceId AND deletedAt IS NULL ORDER BY occurredAt DESC")
    suspend fun listForInvoiceOnce(accountId: String, invoiceId: String): List<PaymentEntity>

    @Query("SELECT * FROM payments WHERE accountId = :accountId AND deletedAt IS NULL ORDER BY occurredAt DESC")
    suspend fun listAllActiveOnce(accountId: String): List<PaymentEntity>

    /**
     * Only rows of type PAYMENT count, so any other type stored for the invoice is left out of
     * this total.
     */
    @Query("SELECT COALESCE(SUM(amount), 0) FROM payments WHERE accountId = :accountId AND invoiceId = :invoiceId AND type = 'PAYMENT' AND deletedAt IS NULL")
    suspend fun sumForInvoiceOnce(accountId: String, invoiceId: String): Double

    /** Sum of the not yet consumed part of the customer's PAYMENT rows. */
    @Query("SELECT COALESCE(SUM(amount - consumedAmount), 0) FROM payments WHERE accountId = :accountId AND customerId = :customerId AND type = 'PAYMENT' AND deletedAt IS NULL AND providerUpdatedAt IS NOT NULL AND (invoiceId IS NOT NULL OR quoteId IS NOT NULL)")
    suspend fun sumUnappliedDepositsForCustomerOnce(accountId: String, customerId: String): Double

    /**
     * Adds consumedAmount rather than amount, over rows of any type linked to the job.
     */
    @Query("SELECT COALESCE(SUM(consumedAmount), 0) FROM payments WHERE accountId = :accountId AND jobId = :jobId AND deletedAt IS NULL")
    suspend fun sumForJobOnce(accountId: String, jobId: String): Double

    @Query("SELECT COALESCE(SUM(consumedAmount), 0) FROM payments WHERE accountId = :accountId AND customerId = :customerId AND deletedAt IS NULL")
    suspend fun sumForCustomerOnce(accountId: String, customerId: String): Double

    @Query("SELECT * FROM payments WHERE accountId = :accountId AND jobId = :jobId AND deletedAt IS NULL ORDER BY occurredAt ASC")
    suspend fun listForJobOnce(accountId: String, jobId: String): List<PaymentEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(pmt: PaymentEntity)

    /**
     * Returns null when the id exists only under another account or the row is soft-deleted.
     */
    @Query("SELECT * FROM payments WHERE accountId = :accountId AND id = :id AND deletedAt IS NULL LIMIT 1")
    suspend fun getByIdScoped(accountId: String, id: String): PaymentEntity?

    @Query("UPDATE payments SET deletedAt = :whenIso WHERE accountId = :accountId AND id = :paymentId AND deletedAt IS NULL")
    suspend fun softDeleteScoped(accountId: String, paymentId: String, whenIso: String): Int
}
