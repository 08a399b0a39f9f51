/*
 * Defines one sync_outbox row as read and updated by SyncOutboxDao: a change to one row of a named
 * table for one account, with its operation, optional JSON payload and retry state.
 */
package room.sync

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The first index matches the account, status and next-attempt filter of the due queries. The
 * second matches getStatusForRow's lookup by account, table and row, ordered by updated_at.
 */
@Entity(
    tableName = "sync_outbox",
    indices = [
        Index(value = ["account_id", "status", "next_attempt_at"]),
        Index(value = ["account_id", "table_name", "row_id", "updated_at"]),
    ],
)
data class SyncOutboxEntry(
    @PrimaryKey
    val id: String,
    @androidx.room.ColumnInfo(name = "account_id")
    val accountId: String,
    @androidx.room.ColumnInfo(name = "table_name")
    val tableName: String,
    @androidx.room.ColumnInfo(name = "row_id")
    val rowId: String,
    val op: String,
    @androidx.room.ColumnInfo(name = "payload_json")
    val payloadJson: String?,
    @androidx.room.ColumnInfo(name = "row_updated_at")
    val rowUpdatedAt: String,
    val status: String,
    @androidx.room.ColumnInfo(name = "attempt_count")
    val attemptCount: Int,
    @androidx.room.ColumnInfo(name = "next_attempt_at")
    val nextAttemptAt: String?,
    @androidx.room.ColumnInfo(name = "last_error")
    val lastError: String?,
    @androidx.room.ColumnInfo(name = "created_at")
    val createdAt: String,
    @androidx.room.ColumnInfo(name = "updated_at")
    val updatedAt: String,
)
