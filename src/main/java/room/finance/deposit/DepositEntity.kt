/*
 * Defines one row of the deposits table for Room: each property maps to a snake_case column, id is
 * the primary key and every timestamp is held as a string. A non-null deletedAt marks the row
 * soft-deleted, and DepositDao reads filter such rows out, except getByIdIncludeDeleted and
 * getByIdOnce.
 */
package room.finance.deposit

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Properties without defaults must be supplied when an instance is built, while the nullable ones
 * that default to null may be omitted. Because id is the key, DepositDao.upsert writes every
 * column of the matching row, so an updated copy must carry all existing values forward.
 */
@Entity(tableName = "deposits")
data class DepositEntity(
    @PrimaryKey
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "account_id") val accountId: String,
    @ColumnInfo(name = "job_id") val jobId: String,
    @ColumnInfo(name = "required_amount") val requiredAmount: Double,
    @ColumnInfo(name = "received_amount") val receivedAmount: Double,
    @ColumnInfo(name = "status") val status: String,
    @ColumnInfo(name = "payment_method") val paymentMethod: String? = null,
    @ColumnInfo(name = "created_at") val createdAt: String,
    @ColumnInfo(name = "received_at") val receivedAt: String?,
    @ColumnInfo(name = "updated_at") val updatedAt: String,
    @ColumnInfo(name = "deleted_at") val deletedAt: String?,
    @ColumnInfo(name = "created_by") val createdBy: String,
    @ColumnInfo(name = "notes") val notes: String?,
    /** Cancel date, kept separate from [deletedAt]. */
    @ColumnInfo(name = "cancelled_at") val cancelledAt: String? = null,
    /** Document number of the deposit; nullable. */
    @ColumnInfo(name = "doc_number") val docNumber: String? = null,
    /** Deposit check number; nullable. */
    @ColumnInfo(name = "check_number") val checkNumber: String? = null,
    /** Customer-visible note; nullable. */
    @ColumnInfo(name = "customer_note") val customerNote: String? = null,
    /** Who last modified the deposit and in what role. */
    @ColumnInfo(name = "last_modified_by_role") val lastModifiedByRole: String? = null,
    @ColumnInfo(name = "last_modified_by_user_id") val lastModifiedByUserId: String? = null,
)
