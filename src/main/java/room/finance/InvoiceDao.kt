package room.finance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * After-tax invoices.
 *
 * `*Once` reads exclude tombstones; `getByXIncludeDeleted` variants
 * also return soft-deleted rows.
 */
@Dao
interface InvoiceDao {
    /**
     * REPLACE overwrites every column of an existing row with the same id, including deletedAt, so
     * writing a copy with deletedAt null brings a tombstoned invoice back.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(invoice: InvoiceEntity)

    /**
     * Insert only when no row with the same id exists yet; an existing
     * row is left untouched.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertNew(invoice: InvoiceEntity)

    @Query(
        "SELECT * FROM invoices WHERE accountId = :accountId AND jobId = :jobId " +
            "AND deletedAt IS NULL ORDER BY createdAt DESC"
    )
    suspend fun listForJobOnce(accountId: String, jobId: String): List<InvoiceEntity>

    @Query(
        "SELECT * FROM invoices WHERE accountId = :accountId AND customerId = :customerId " +
            "AND deletedAt IS NULL ORDER BY createdAt DESC"
    )
    suspend fun listForCustomerOnce(accountId: String, customerId: String): List<InvoiceEntity>

    @Query("SELECT * FROM invoices WHERE accountId = :accountId AND deletedAt IS NULL ORDER BY createdAt DESC")
    suspend fun listAllActiveOnce(accountId: String): List<InvoiceEntity>

    @Query("SELECT * FROM invoices WHERE id = :id AND accountId = :accountId AND deletedAt IS NULL LIMIT 1")
    suspend fun getByIdScoped(accountId: String, id: String): InvoiceEntity?

    @Query("SELECT * FROM invoices WHERE id = :id AND accountId = :accountId AND deletedAt IS NULL LIMIT 1")
    suspend fun getByIdOnce(accountId: String, id: String): InvoiceEntity?

    /** Returns the row even if tombstoned. */
    @Query("SELECT * FROM invoices WHERE id = :id LIMIT 1")
    suspend fun getByIdIncludeDeleted(id: String): InvoiceEntity?

    /** Invoice numbers are looked up per account. */
    @Query(
        "SELECT * FROM invoices WHERE accountId = :accountId AND number = :number " +
            "AND deletedAt IS NULL LIMIT 1"
    )
    /**
     * The (accountId, number) index is not unique, so with duplicate numbers LIMIT 1 returns any
     * one match.
     */
    suspend fun getByNumber(accountId: String, number: String): InvoiceEntity?

    @Query("SELECT * FROM invoices WHERE accountId = :accountId AND number = :number LIMIT 1")
    suspend fun getByNumberIncludeDeleted(accountId: String, number: String): InvoiceEntity?

    /**
     * Latest non-deleted invoice on a job (most-recent createdAt), or
     * null while none exists.
     */
    @Query(
        "SELECT * FROM invoices WHERE accountId = :accountId AND jobId = :jobId " +
            "AND deletedAt IS NULL ORDER BY createdAt DESC LIMIT 1"
    )
    /**
     * createdAt is text, so "latest" means the greatest string. This holds only while all
     * timestamps share one sortable format. Ties return any one row.
     */
    suspend fun getLatestForJob(accountId: String, jobId: String): InvoiceEntity?

    /** Sum of invoice totals for one customer. */
    @Query(
        "SELECT COALESCE(SUM(CAST(total AS REAL)), 0.0) FROM invoices " +
            "WHERE accountId = :accountId AND customerId = :customerId AND deletedAt IS NULL"
    )
    /**
     * SUM over zero matching rows yields NULL, so COALESCE turns a customer with no live invoices
     * into 0.0. Tombstoned invoices never count.
     */
    suspend fun sumTotalForCustomerOnce(accountId: String, customerId: String): Double

    @Query(
        "UPDATE invoices SET deletedAt = :whenIso " +
            "WHERE id = :id AND accountId = :accountId AND deletedAt IS NULL"
    )
    /**
     * Only rows not yet deleted match, so a repeat call keeps the first timestamp. A wrong account
     * or unknown id changes nothing and raises no error.
     */
    suspend fun softDelete(accountId: String, id: String, whenIso: String)

    @Query(
        "UPDATE invoices SET status = :status, updatedAt = :whenIso " +
            "WHERE id = :id AND accountId = :accountId AND deletedAt IS NULL"
    )
    /**
     * Has no effect on tombstoned rows or rows of another account.
     */
    suspend fun setStatus(accountId: String, id: String, status: String, whenIso: String)

    /** Every invoice of the account, deleted ones included, for numbering. */
    @Query("SELECT COUNT(*) FROM invoices WHERE accountId = :accountId")
    suspend fun countForAccount(accountId: String): Int
}
