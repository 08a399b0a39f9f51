/*
 * Room queries for outbox entries, each scoped by account id except the lookup by id alone.
 * Flow-returning lists re-emit whenever the table changes, while suspend lookups return a list or
 * a single row, or null when nothing matches. Entries are archived and deleted by setting
 * timestamps, never removed, so the list queries separate rows by whether archived_at and
 * deleted_at are null. Only updateStatusAndUri writes updated_at, so every list ordered by
 * updated_at reorders on status changes alone.
 */
package room.outbox

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface OutboxDao {

    @Query("""
        SELECT * FROM outbox_entries
        WHERE account_id = :accountId AND archived_at IS NULL AND deleted_at IS NULL
        ORDER BY updated_at DESC
    """)
    /**
     * Active means neither archived nor deleted, with the most recently updated row first.
     */
    fun listActiveForAccount(accountId: String): Flow<List<OutboxEntry>>

    @Query("""
        SELECT * FROM outbox_entries
        WHERE account_id = :accountId AND archived_at IS NOT NULL AND deleted_at IS NULL
        ORDER BY updated_at DESC
    """)
    /**
     * Archived rows that are not deleted; unarchive clears archived_at and so moves a row back to
     * the active list.
     */
    fun listArchivedForAccount(accountId: String): Flow<List<OutboxEntry>>

    /**
     * No deleted_at filter, so a soft-deleted row is still returned; an id owned by another
     * account yields null.
     */
    @Query("SELECT * FROM outbox_entries WHERE id = :id AND account_id = :accountId")
    suspend fun getByIdOnce(accountId: String, id: String): OutboxEntry?

    /** The newest outbox entry of a change order's document. */
    @Query("SELECT * FROM outbox WHERE accountId = :accountId AND changeOrderId = :changeOrderId AND deletedAt IS NULL ORDER BY createdAt DESC LIMIT 1")
    suspend fun latestForDocument(accountId: String, changeOrderId: String): OutboxEntry?

    /**
     * Query por id sin filtro de accountId.
     */
    @Query("SELECT * FROM outbox_entries WHERE id = :id LIMIT 1")
    suspend fun getByIdIncludeDeleted(id: String): OutboxEntry?

    /**
     * Busca el documento por (account + tipo + number + revision).
     */
    @Query("""
        SELECT * FROM outbox_entries
        WHERE account_id = :accountId
          AND document_type = :docType
          AND document_number = :docNumber
          AND revision = :revision
        LIMIT 1
    """)
    /**
     * Deleted and archived rows still match; if several rows share this key, LIMIT 1 without ORDER
     * BY leaves unspecified which one comes back.
     */
    suspend fun findByDoc(
        accountId: String,
        docType: String,
        docNumber: String,
        revision: Int
    ): OutboxEntry?

    /**
     * Último row del mismo (account + docType + customer).
     */
    @Query("""
        SELECT * FROM outbox_entries
        WHERE account_id = :accountId
          AND document_type = :docType
          AND customer_id = :customerId
        ORDER BY updated_at DESC
        LIMIT 1
    """)
    /**
     * Also matches deleted and archived rows; the newest updated_at wins.
     */
    suspend fun findLatestByCustomerAndType(
        accountId: String,
        customerId: String,
        docType: String
    ): OutboxEntry?

    @Query("""
        SELECT * FROM outbox_entries
        WHERE account_id = :accountId
          AND document_type = :docType
          AND job_id = :jobId
        ORDER BY updated_at DESC
        LIMIT 1
    """)
    /**
     * Same pattern as the customer lookup, keyed by job id; deleted rows are not excluded.
     */
    suspend fun findLatestByJobAndType(
        accountId: String,
        jobId: String,
        docType: String
    ): OutboxEntry?

    @Query("""
        SELECT * FROM outbox_entries
        WHERE account_id = :accountId
          AND document_type = :docType
          AND change_order_id = :changeOrderId
        ORDER BY updated_at DESC
        LIMIT 1
    """)
    /**
     * Same pattern keyed by change order id, newest updated_at first.
     */
    suspend fun findLatestByChangeOrderAndType(
        accountId: String,
        changeOrderId: String,
        docType: String
    ): OutboxEntry?

    /**
     * Upsert con OnConflictStrategy.REPLACE.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entry: OutboxEntry)

    /**
     * Archive/unarchive NO tocan updated_at: la entry no es un dato nuevo,
     * sólo cambia su estado de visibilidad en el tab del outbox.
     */
    @Query("""
        UPDATE outbox_entries
        SET archived_at = :whenIso
        WHERE id = :id AND account_id = :accountId
    """)
    /**
     * Overwrites archived_at even when it is already set, so archiving twice moves the timestamp;
     * a deleted row stays out of every list.
     */
    suspend fun archive(accountId: String, id: String, whenIso: String)

    /**
     * Soft-delete: marca deleted_at + pending_deletion en lugar de hard
     * delete.
     *
     * NO toca updated_at: el delete es un soft-flag, no es data nueva.
     */
    @Query("""
        UPDATE outbox_entries
        SET deleted_at = :whenIso, pending_deletion = 1, synced = 0
        WHERE id = :id AND account_id = :accountId
    """)
    /**
     * synced = 0 flags the row for a later sync; the row drops out of every list query but stays
     * visible to getByIdOnce and findByDoc.
     */
    suspend fun softDelete(accountId: String, id: String, whenIso: String)

    @Query("""
        UPDATE outbox_entries
        SET archived_at = NULL
        WHERE id = :id AND account_id = :accountId
    """)
    /**
     * Because updated_at is untouched, the row returns to its old position in the active list.
     */
    suspend fun unarchive(accountId: String, id: String, whenIso: String)

    /**
     * updatedAt (whenIso) se REQUIERE: updated_at avanza con cada cambio
     * de estado.
     */
    @Query("""
        UPDATE outbox_entries
        SET status = :status,
            sent_via = :sentVia,
            sent_at = :sentAt,
            updated_at = :whenIso,
            file_uri = :fileUri,
            archived_at = :archivedAt,
            error_code = :errorCode,
            error_message = :errorMessage
        WHERE id = :id AND account_id = :accountId
    """)
    /**
     * Every listed column is overwritten, so a null argument clears it: a call that omits the
     * error fields erases an earlier error_code and error_message, and archivedAt = null also
     * unarchives.
     */
    suspend fun updateStatusAndUri(
        accountId: String,
        id: String,
        status: String,
        sentVia: String?,
        sentAt: String?,
        whenIso: String,
        fileUri: String?,
        archivedAt: String?,
        errorCode: String? = null,
        errorMessage: String? = null
    )

    /** Números de las facturas con status 'sent'. */
    @Query("SELECT DISTINCT document_number FROM outbox_entries WHERE account_id = :accountId AND status = 'sent' AND document_type = 'invoice'")
    suspend fun listSentInvoiceNumbers(accountId: String): List<String>

    /**
     * One-shot list that keeps archived rows and skips only deleted ones.
     */
    @Query("SELECT * FROM outbox_entries WHERE account_id = :accountId AND deleted_at IS NULL ORDER BY updated_at DESC")
    suspend fun listAllActiveOnce(accountId: String): List<OutboxEntry>

    /**
     * Unlike listActiveForAccount, archived rows are not excluded here; only deleted ones are.
     */
    @Query("SELECT * FROM outbox_entries WHERE account_id = :accountId AND customer_id = :customerId AND deleted_at IS NULL ORDER BY updated_at DESC")
    fun listActiveForCustomer(accountId: String, customerId: String): Flow<List<OutboxEntry>>

    /**
     * Per-customer counterpart of listArchivedForAccount, newest update first.
     */
    @Query("SELECT * FROM outbox_entries WHERE account_id = :accountId AND customer_id = :customerId AND archived_at IS NOT NULL AND deleted_at IS NULL ORDER BY updated_at DESC")
    fun listArchivedForCustomer(accountId: String, customerId: String): Flow<List<OutboxEntry>>
}
