/*
 * Keeps a per-account outbox of row changes in the sync_outbox table and moves each entry through
 * the statuses pending, in_flight, done and failed. A sync pass reads due pending entries with
 * listDue, listDueByTable or listDueByTables. It claims each entry with markInFlight, then closes
 * it with markDone or markFailed, while resetStaleInFlight returns claims left in_flight too long
 * to pending. Failed entries are not read as due until retryNow or retryAllFailed puts them back
 * to pending. All timestamps are ISO strings compared as text, so they only order by time when
 * written in one format and zone.
 */
package room.sync

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SyncOutboxDao {
    @Query(
        """
            SELECT *
            FROM sync_outbox
            WHERE account_id = :accountId
              AND status = 'pending'
              AND (next_attempt_at IS NULL OR next_attempt_at <= :nowIso)
            ORDER BY updated_at ASC
            LIMIT :limit
        """,
    )
    /**
     * Due means pending with no next_attempt_at, or one at or before nowIso; the oldest updated_at
     * comes first, so the entries waiting longest are taken first, at most limit of them.
     */
    suspend fun listDue(accountId: String, nowIso: String, limit: Int): List<SyncOutboxEntry>

    @Query(
        """
            SELECT EXISTS(
                SELECT 1
                FROM sync_outbox
                WHERE account_id = :accountId
                  AND status = 'pending'
                  AND (next_attempt_at IS NULL OR next_attempt_at <= :nowIso)
            )
        """,
    )
    /**
     * Uses the same due filter as listDue but returns only whether a match exists, without loading
     * any rows.
     */
    suspend fun hasDueWork(accountId: String, nowIso: String): Boolean

    @Query(
        """
            SELECT *
            FROM sync_outbox
            WHERE account_id = :accountId
              AND status = 'pending'
              AND table_name = :tableName
              AND (next_attempt_at IS NULL OR next_attempt_at <= :nowIso)
            ORDER BY updated_at ASC
            LIMIT :limit
        """,
    )
    /**
     * Same filter and order as listDue, narrowed to a single table_name.
     */
    suspend fun listDueByTable(
        accountId: String,
        nowIso: String,
        tableName: String,
        limit: Int,
    ): List<SyncOutboxEntry>

    /**
     * Ranks the listed tables by a fixed priority before age: call_notes first, calls last among
     * the named ones, and any other table at 100 after all of them. For example, a calls entry
     * updated an hour earlier still comes after a call_notes entry updated now, and only limit
     * rows are returned in that order.
     */
    @Query(
        """
            SELECT *
            FROM sync_outbox
            WHERE account_id = :accountId
              AND status = 'pending'
              AND table_name IN (:tableNames)
              AND (next_attempt_at IS NULL OR next_attempt_at <= :nowIso)
            ORDER BY
              CASE table_name
                WHEN 'call_notes' THEN 0
                WHEN 'attachments' THEN 1
                WHEN 'documents' THEN 2
                WHEN 'call_note_action_items' THEN 3
                WHEN 'call_note_highlights' THEN 4
                WHEN 'call_note_sections' THEN 5
                WHEN 'call_note_structured_followups' THEN 6
                WHEN 'call_note_structured_summaries' THEN 7
                WHEN 'calls' THEN 8
                ELSE 100
              END ASC,
              updated_at ASC
            LIMIT :limit
        """,
    )
    suspend fun listDueByTables(
        accountId: String,
        nowIso: String,
        tableNames: List<String>,
        limit: Int,
    ): List<SyncOutboxEntry>

    @Query(
        """
            UPDATE sync_outbox
            SET status = 'in_flight', updated_at = :nowIso
            WHERE id = :id AND status = 'pending'
        """,
    )
    /**
     * Claims an entry only while it is still pending, so a second claim of the same id changes
     * nothing; updated_at becomes the claim time that resetStaleInFlight later compares against.
     */
    suspend fun markInFlight(id: String, nowIso: String)

    @Query(
        """
            UPDATE sync_outbox
            SET status = 'pending',
                attempt_count = 0,
                next_attempt_at = NULL,
                last_error = NULL,
                updated_at = :nowIso
            WHERE id = :id AND status IN ('pending', 'failed')
        """,
    )
    /**
     * Makes one pending or failed entry due at once by clearing its backoff, error and attempt
     * count; in_flight and done entries are left unchanged.
     */
    suspend fun retryNow(id: String, nowIso: String)

    @Query(
        """
            UPDATE sync_outbox
            SET status = 'pending',
                attempt_count = 0,
                next_attempt_at = NULL,
                last_error = NULL,
                updated_at = :nowIso
            WHERE account_id = :accountId AND status = 'failed'
        """,
    )
    /**
     * Applies the same reset to every failed entry of the account.
     */
    suspend fun retryAllFailed(accountId: String, nowIso: String)

    @Query(
        """
            UPDATE sync_outbox
            SET status = 'done', updated_at = :nowIso, last_error = NULL
            WHERE id = :id
        """,
    )
    /**
     * Has no status guard, so it closes an entry from any status and clears its last error.
     */
    suspend fun markDone(id: String, nowIso: String)

    @Query(
        """
            UPDATE sync_outbox
            SET status = 'failed', attempt_count = attempt_count + 1, next_attempt_at = :nextAttemptIso, last_error = :error, updated_at = :nowIso
            WHERE id = :id
        """,
    )
    /**
     * Has no status guard and adds one to attempt_count, so an entry at 2 goes to 3; the entry
     * then drops out of the due queries, because they read only pending rows.
     */
    suspend fun markFailed(id: String, error: String, nowIso: String, nextAttemptIso: String)

    /**
     * Writes the whole entry, so an existing row with the same id is replaced, including its
     * status and attempt count.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entry: SyncOutboxEntry)

    /**
     * Removes only the account's finished entries; clearAll below removes every entry of the
     * account whatever its status.
     */
    @Query("DELETE FROM sync_outbox WHERE account_id = :accountId AND status = 'done'")
    suspend fun clearDone(accountId: String)

    @Query("DELETE FROM sync_outbox WHERE account_id = :accountId")
    suspend fun clearAll(accountId: String)

    @Query(
        """
            UPDATE sync_outbox
            SET status = 'pending',
                next_attempt_at = NULL,
                last_error = COALESCE(last_error, 'Recovered after interrupted sync attempt'),
                updated_at = :nowIso
            WHERE account_id = :accountId
              AND status = 'in_flight'
              AND updated_at <= :staleBefore
        """,
    )
    /**
     * Returns the number of rows changed. An entry claimed at 10:00 is reset by a staleBefore of
     * 10:05 but not by one of 09:55. An existing last_error is kept, otherwise the recovery
     * message is set, and attempt_count stays as it was.
     */
    suspend fun resetStaleInFlight(accountId: String, staleBefore: String, nowIso: String): Int

    @Query(
        """
            SELECT status
            FROM sync_outbox
            WHERE account_id = :accountId AND table_name = :tableName AND row_id = :rowId
              AND NOT (status = 'done' AND op = 'upsert')
            ORDER BY updated_at DESC
            LIMIT 1
        """,
    )
    /**
     * Gives the status of the newest entry for one row, skipping finished upserts, so a finished
     * delete still reports done; returns null when the row has no other entries.
     */
    suspend fun getStatusForRow(accountId: String, tableName: String, rowId: String): String?

    @Query(
        """
            SELECT *
            FROM sync_outbox
            WHERE account_id = :accountId AND status = 'failed'
            ORDER BY updated_at DESC
            LIMIT :limit
        """,
    )
    /**
     * Newest failures first, up to limit.
     */
    suspend fun listFailed(accountId: String, limit: Int): List<SyncOutboxEntry>

    @Query(
        """
            SELECT *
            FROM sync_outbox
            WHERE account_id = :accountId
            ORDER BY updated_at DESC
            LIMIT :limit
        """,
    )
    /**
     * Entries of every status, newest first, up to limit.
     */
    suspend fun listRecent(accountId: String, limit: Int): List<SyncOutboxEntry>

    @Query(
        """
            SELECT status, COUNT(*) AS count
            FROM sync_outbox
            WHERE account_id = :accountId
            GROUP BY status
        """,
    )
    /**
     * Groups the account's entries by status, so a status with no entries yields no group.
     */
    suspend fun getCounts(accountId: String): SyncOutboxCounts
}
