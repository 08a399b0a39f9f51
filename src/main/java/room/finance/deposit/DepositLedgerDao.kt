/*
 * Reads and soft-deletes deposit ledger entries, scoped by account in every query except getById
 * and the insert. Entries belong to a job and a deposit and may point at an invoice or a purchase
 * through reference_type and reference_id. The job lists and the received balance leave INVOICE
 * entries out, while separate sums and ID lists cover invoices and purchases. Deletion only stamps
 * deleted_at and updated_at, and every read requires deleted_at IS NULL, so a soft-deleted entry
 * drops out of all results.
 */
package room.finance.deposit

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/** Ledger entries recording deposit receipts and their use. */
@Dao
interface DepositLedgerDao {

    /** Sum of amounts applied to invoices for a job. */
    @Query(
        """
        SELECT COALESCE(SUM(applied_amount), 0) FROM deposit_ledger_entries
        WHERE account_id = :accountId
          AND reference_type = 'INVOICE'
          AND job_id = :jobId
          AND deleted_at IS NULL
        """,
    )
    /**
     * COALESCE turns the NULL sum of zero matching rows into 0, so the result is never null.
     */
    suspend fun sumAppliedForJob(accountId: String, jobId: String): Double

    /**
     * Stamps both timestamps with the same value on every active INVOICE entry for the invoice and
     * returns how many rows changed, 0 when none matched. Entries already deleted keep their first
     * deleted_at.
     */
    @Query(
        """
        UPDATE deposit_ledger_entries SET deleted_at = :whenIso, updated_at = :whenIso
        WHERE account_id = :accountId
          AND reference_type = 'INVOICE' AND reference_id = :invoiceId AND deleted_at IS NULL
        """,
    )
    suspend fun softDeleteForInvoiceScoped(accountId: String, invoiceId: String, whenIso: String): Int

    /**
     * Same as the invoice variant, but for entries whose reference_type is PURCHASE.
     */
    @Query(
        """
        UPDATE deposit_ledger_entries SET deleted_at = :whenIso, updated_at = :whenIso
        WHERE account_id = :accountId
          AND reference_type = 'PURCHASE' AND reference_id = :purchaseId AND deleted_at IS NULL
        """,
    )
    suspend fun softDeleteForPurchaseScoped(accountId: String, purchaseId: String, whenIso: String): Int

    /** Account-scoped live list of one deposit's active entries. */
    @Query(
        """
        SELECT * FROM deposit_ledger_entries
        WHERE account_id = :accountId AND deposit_id = :depositId AND deleted_at IS NULL
        ORDER BY created_at ASC
        """,
    )
    /**
     * Room re-emits the list, oldest first, whenever the table changes.
     */
    fun listForDeposit(accountId: String, depositId: String): Flow<List<DepositLedgerEntity>>

    /**
     * One-shot suspend form of listForDeposit with the identical filter and order.
     */
    @Query(
        """
        SELECT * FROM deposit_ledger_entries
        WHERE account_id = :accountId AND deposit_id = :depositId AND deleted_at IS NULL
        ORDER BY created_at ASC
        """,
    )
    suspend fun listForDepositOnce(accountId: String, depositId: String): List<DepositLedgerEntity>

    /**
     * NULL reference_type is kept explicitly because NULL <> 'INVOICE' is not true in SQL and
     * would drop those rows.
     */
    @Query(
        """
        SELECT * FROM deposit_ledger_entries
        WHERE account_id = :accountId
          AND job_id = :jobId
          AND (reference_type IS NULL OR reference_type <> 'INVOICE')
          AND deleted_at IS NULL
        ORDER BY created_at ASC
        """,
    )
    fun listForJob(accountId: String, jobId: String): Flow<List<DepositLedgerEntity>>

    /**
     * Snapshot form of listForJob with the identical filter and order.
     */
    @Query(
        """
        SELECT * FROM deposit_ledger_entries
        WHERE account_id = :accountId
          AND job_id = :jobId
          AND (reference_type IS NULL OR reference_type <> 'INVOICE')
          AND deleted_at IS NULL
        ORDER BY created_at ASC
        """,
    )
    suspend fun listForJobOnce(accountId: String, jobId: String): List<DepositLedgerEntity>

    /**
     * Every active entry in the account, newest first, with no job or reference filter.
     */
    @Query(
        """
        SELECT * FROM deposit_ledger_entries
        WHERE account_id = :accountId AND deleted_at IS NULL
        ORDER BY created_at DESC
        """,
    )
    suspend fun listAllActiveOnce(accountId: String): List<DepositLedgerEntity>

    /**
     * Entries of 100 and 50 for the invoice give 150; no entries give 0.
     */
    @Query(
        """
        SELECT COALESCE(SUM(applied_amount), 0) FROM deposit_ledger_entries
        WHERE account_id = :accountId
          AND reference_type = 'INVOICE' AND reference_id = :invoiceId AND deleted_at IS NULL
        """,
    )
    suspend fun sumAppliedForInvoice(accountId: String, invoiceId: String): Double

    /**
     * Net received balance for a job = sum of POSITIVE entry_type
     * rows minus sum of NEGATIVE entry_type rows, ignoring invoice entries.
     */
    @Query(
        """
        SELECT (
            COALESCE(SUM(CASE WHEN entry_type = 'POSITIVE' THEN applied_amount ELSE 0 END), 0) -
            COALESCE(SUM(CASE WHEN entry_type = 'NEGATIVE' THEN applied_amount ELSE 0 END), 0)
        ) FROM deposit_ledger_entries
        WHERE account_id = :accountId AND job_id = :jobId AND deleted_at IS NULL
          AND (reference_type IS NULL OR reference_type != 'INVOICE')
        """,
    )
    /**
     * Example: POSITIVE 500 and 200 with NEGATIVE 150 gives 550. Rows of any other entry_type
     * count in neither sum.
     */
    suspend fun sumReceivedForJob(accountId: String, jobId: String): Double

    /**
     * Not scoped by account; returns null both for an unknown id and for a soft-deleted entry.
     */
    @Query(
        """
        SELECT * FROM deposit_ledger_entries
        WHERE id = :id AND deleted_at IS NULL
        LIMIT 1
        """,
    )
    suspend fun getById(id: String): DepositLedgerEntity?

    /**
     * Sum of `label_a_expense` for a purchase, excluding soft-deleted ledger rows.
     */
    @Query(
        """
        SELECT COALESCE(SUM(label_a_expense), 0) FROM deposit_ledger_entries
        WHERE account_id = :accountId
          AND reference_type = 'PURCHASE' AND reference_id = :purchaseId AND deleted_at IS NULL
        """,
    )
    /**
     * Counts only PURCHASE entries for that reference_id, whichever deposit they belong to.
     */
    suspend fun sumAppliedForPurchase(accountId: String, purchaseId: String): Double

    /**
     * Sum of `label_a_expense` for a deposit, matched by `deposit_id` and scoped
     * to this account, excluding soft-deleted ledger rows.
     */
    @Query(
        """
        SELECT COALESCE(SUM(label_a_expense), 0) FROM deposit_ledger_entries
        WHERE account_id = :accountId
          AND deleted_at IS NULL
          AND deposit_id = :depositId
        """,
    )
    /**
     * Unlike sumAppliedForPurchase, this counts entries of every reference type that belong to the
     * deposit.
     */
    suspend fun sumOutflowForDeposit(accountId: String, depositId: String): Double

    /** IDs of the active ledger rows referencing an invoice. */
    @Query(
        """
        SELECT id FROM deposit_ledger_entries
        WHERE account_id = :accountId
          AND reference_type = 'INVOICE' AND reference_id = :invoiceId AND deleted_at IS NULL
        """,
    )
    /**
     * Matches exactly the rows that softDeleteForInvoiceScoped would mark.
     */
    suspend fun listActiveIdsForInvoice(accountId: String, invoiceId: String): List<String>

    /** IDs of the active ledger rows referencing a purchase. */
    @Query(
        """
        SELECT id FROM deposit_ledger_entries
        WHERE account_id = :accountId
          AND reference_type = 'PURCHASE' AND reference_id = :purchaseId AND deleted_at IS NULL
        """,
    )
    /**
     * Matches exactly the rows that softDeleteForPurchaseScoped would mark.
     */
    suspend fun listActiveIdsForPurchase(accountId: String, purchaseId: String): List<String>

    /**
     * With IGNORE, inserting an entry that conflicts with an existing row leaves that row
     * unchanged and drops the new one, so this call never updates an entry.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun upsert(entity: DepositLedgerEntity)
}
