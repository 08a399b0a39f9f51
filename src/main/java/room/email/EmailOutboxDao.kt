/*
 * Room DAO for the email_outbox table, where a document is matched by doc_type, doc_number and
 * doc_revision, and most queries are also limited to one account_id. Flow queries emit again
 * whenever the table changes, while suspend queries read once. Timestamps are passed and stored as
 * strings, so ordering and cutoff comparisons are textual and follow time order only if every
 * value uses one sortable format. The legacy list and cancel queries share one condition, so the
 * same cutoff selects the same rows unless rows change between the two calls.
 */
package room.email

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface EmailOutboxDao {
    /**
     * On a key conflict the existing row is kept and this insert is skipped without error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertIgnore(entity: EmailOutboxEntity)

    /**
     * On a key conflict the old row is replaced by this entity as a whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: EmailOutboxEntity)

    /**
     * Returns rows of every status. ERROR comes first, then PENDING, SENDING and CANCELED, then
     * any other status, SENT included; within each group the newest created_at comes first.
     */
    @Query(
        """
        SELECT * FROM email_outbox
        WHERE account_id = :accountId
        ORDER BY CASE status
            WHEN 'ERROR' THEN 1 WHEN 'PENDING' THEN 2 WHEN 'SENDING' THEN 3
            WHEN 'CANCELED' THEN 4 ELSE 5 END,
            created_at DESC
        """,
    )
    fun listActive(accountId: String): Flow<List<EmailOutboxEntity>>

    /**
     * When sent_at is null, updated_at and then created_at are used for ordering; at most 200 rows
     * are returned.
     */
    @Query(
        """
        SELECT * FROM email_outbox
        WHERE account_id = :accountId AND status = 'SENT'
        ORDER BY COALESCE(sent_at, updated_at, created_at) DESC
        LIMIT 200
        """,
    )
    fun listSent(accountId: String): Flow<List<EmailOutboxEntity>>

    /**
     * A row that belongs to another account gives null here.
     */
    @Query("SELECT * FROM email_outbox WHERE account_id = :accountId AND id = :id")
    suspend fun getById(accountId: String, id: String): EmailOutboxEntity?

    /** Только по id, без account_id. */
    @Query("SELECT * FROM email_outbox WHERE id = :id")
    suspend fun getByIdOnly(id: String): EmailOutboxEntity?

    @Query("SELECT * FROM email_outbox WHERE account_id = :accountId AND idempotency_key = :idempotencyKey LIMIT 1")
    suspend fun getByIdempotencyKey(accountId: String, idempotencyKey: String): EmailOutboxEntity?
    @Query("SELECT * FROM email_outbox WHERE account_id = :accountId AND doc_type = :docType AND doc_number = :docNumber AND doc_revision = :revision ORDER BY created_at DESC LIMIT 1")
    suspend fun getLatestByDoc(accountId: String, docType: String, docNumber: String, revision: Int): EmailOutboxEntity?

    /** Сколько раз этот документ уже отправлялся этому же получателю. */
    @Query(
        "SELECT COUNT(*) FROM email_outbox WHERE account_id = :accountId "
            + "AND doc_type = :docType AND doc_number = :docNumber AND doc_revision = :revision "
            + "AND to_email = :toEmail AND status = 'SENT'",
    )
    /**
     * Counts only SENT rows with an exact to_email match and returns 0 if there are none.
     */
    suspend fun countSendsOf(
        accountId: String,
        docType: String,
        docNumber: String,
        revision: Int,
        toEmail: String,
    ): Int

    /** Самая свежая отправка этого документа этому же получателю — строка целиком, не count. */
    @Query(
        "SELECT * FROM email_outbox WHERE account_id = :accountId "
            + "AND doc_type = :docType AND doc_number = :docNumber AND doc_revision = :revision "
            + "AND to_email = :toEmail AND status = 'SENT' "
            + "ORDER BY COALESCE(sent_at, updated_at, created_at) DESC LIMIT 1",
    )
    suspend fun latestSendOf(
        accountId: String,
        docType: String,
        docNumber: String,
        revision: Int,
        toEmail: String,
    ): EmailOutboxEntity?

    @Query(
        """
        SELECT COUNT(*) FROM email_outbox
        WHERE account_id = :accountId AND doc_type = :docType AND doc_number = :docNumber AND doc_revision = :revision
          AND status IN ('PENDING','SENDING') AND dismissed_at IS NULL
        """,
    )
    /**
     * Counts PENDING or SENDING rows that are not dismissed, for any recipient.
     */
    fun observeInFlightForDoc(accountId: String, docType: String, docNumber: String, revision: Int): Flow<Int>

    /** Разовый снимок всех писем аккаунта. */
    @Query("SELECT * FROM email_outbox WHERE account_id = :accountId")
    suspend fun listAllOnce(accountId: String): List<EmailOutboxEntity>

    /**
     * Covers all accounts and returns the oldest rows first.
     */
    @Query(
        "SELECT * FROM email_outbox WHERE " +
            "status IN ('PENDING', 'SENDING') AND created_at < :cutoff " +
            "ORDER BY created_at ASC",
    )
    suspend fun listLegacyInFlight(cutoff: String): List<EmailOutboxEntity>

    /** ТОТ ЖЕ WHERE, что и [listLegacyInFlight]. */
    @Query(
        "UPDATE email_outbox SET status = 'CANCELED', updated_at = :cutoff " +
            "WHERE status IN ('PENDING', 'SENDING') AND created_at < :cutoff",
    )
    /**
     * Returns the number of changed rows; updated_at is set to the cutoff itself, not to the
     * current time.
     */
    suspend fun cancelLegacyInFlight(cutoff: String): Int

    /**
     * COALESCE keeps the stored provider_message_id and sent_at when null is passed, so a failed
     * retry does not erase an earlier send time. last_error is always overwritten, even with null,
     * and updated_at is set to lastAttemptAt.
     */
    @Query("UPDATE email_outbox SET status = :status, attempts = :attempts, last_error = :lastError, provider_message_id = COALESCE(:providerMessageId, provider_message_id), last_attempt_at = :lastAttemptAt, sent_at = COALESCE(:sentAt, sent_at), updated_at = :lastAttemptAt WHERE id = :id")
    suspend fun updateStatus(id: String, status: String, attempts: Int, lastError: String?, providerMessageId: String?, lastAttemptAt: String?, sentAt: String?)
}
