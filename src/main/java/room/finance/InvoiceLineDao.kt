/*
 * Room access for invoice line rows: writes replace any row sharing the primary key, and reads are
 * scoped to one account and skip rows whose deletedAt is set, except the id lookup. Per-invoice
 * reads return lines in ascending position order, either as a Flow that re-emits when the table
 * changes or as a one-shot suspend list.
 */
package room.finance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * DAO for invoice_lines: observe/list reads per invoice plus upserts.
 */
@Dao
interface InvoiceLineDao {
    /**
     * With REPLACE, a row with the same id is removed and the new one inserted, so every column is
     * overwritten, including deletedAt.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(line: InvoiceLineEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(lines: List<InvoiceLineEntity>)

    @Query(
        "SELECT * FROM invoice_lines WHERE accountId = :accountId AND invoiceId = :invoiceId " +
            "AND deletedAt IS NULL ORDER BY position ASC"
    )
    fun observeForInvoice(accountId: String, invoiceId: String): Flow<List<InvoiceLineEntity>>

    @Query(
        "SELECT * FROM invoice_lines WHERE accountId = :accountId AND invoiceId = :invoiceId " +
            "AND deletedAt IS NULL ORDER BY position ASC"
    )
    suspend fun listForInvoiceOnce(accountId: String, invoiceId: String): List<InvoiceLineEntity>

    @Query("SELECT * FROM invoice_lines WHERE accountId = :accountId AND deletedAt IS NULL")
    suspend fun listAllActiveOnce(accountId: String): List<InvoiceLineEntity>

    /**
     * Matches on id alone, with no account filter, and also returns soft-deleted lines.
     */
    @Query("SELECT * FROM invoice_lines WHERE id = :id LIMIT 1")
    suspend fun getById(id: String): InvoiceLineEntity?
}
