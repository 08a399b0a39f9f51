/*
 * Maps EmailSettingsEntity to the email_settings table through Room's SQLite statement API. upsert
 * hands each entity to one insert adapter, built in init, inside a write transaction. get prepares
 * its own SELECT, binds the account id, finds every column by name, reads at most one row into a
 * new entity and closes the statement. Both paths use the same fifteen columns, so a new entity
 * field must be added to the insert list, bind positions, index lookups and constructor call.
 */
package room.email

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class EmailSettingsDao_Impl(
  __db: RoomDatabase,
) : EmailSettingsDao {
  /**
   * Database every statement runs against; assigned once in init from the constructor parameter.
   */
  private val __db: RoomDatabase

  /**
   * Created once in init and reused by every upsert; it supplies the insert SQL and per-entity
   * binding.
   */
  private val __insertAdapterOfEmailSettingsEntity: EntityInsertAdapter<EmailSettingsEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfEmailSettingsEntity = object : EntityInsertAdapter<EmailSettingsEntity>() {
      // OR REPLACE makes a row whose key collides with an existing one delete and replace it
      // rather than raise a constraint error, which gives upsert its overwrite behaviour.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `email_settings` (`accountId`,`sendMode`,`fromName`,`replyToEmail`,`bccToUser`,`estimateBodyTemplate`,`invoiceBodyTemplate`,`receiptBodyTemplate`,`changeOrderBodyTemplate`,`depositReceiptBodyTemplate`,`depositRequestBodyTemplate`,`createdAt`,`updatedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list above, so each index must match its
      // column's position; swapping two text binds would store values in the wrong columns without
      // any error.
      protected override fun bind(statement: SQLiteStatement, entity: EmailSettingsEntity) {
        statement.bindText(1, entity.accountId)
        statement.bindText(2, entity.sendMode)
        statement.bindText(3, entity.fromName)
        val _tmpReplyToEmail: String? = entity.replyToEmail
        // Nullable fields bind an explicit SQL NULL, since bindText takes only a non-null String.
        if (_tmpReplyToEmail == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpReplyToEmail)
        }
        // The Boolean is stored as an integer: true becomes 1, false 0.
        val _tmp: Int = if (entity.bccToUser) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindText(6, entity.estimateBodyTemplate)
        statement.bindText(7, entity.invoiceBodyTemplate)
        statement.bindText(8, entity.receiptBodyTemplate)
        statement.bindText(9, entity.changeOrderBodyTemplate)
        statement.bindText(10, entity.depositReceiptBodyTemplate)
        statement.bindText(11, entity.depositRequestBodyTemplate)
        statement.bindText(12, entity.createdAt)
        statement.bindText(13, entity.updatedAt)
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpLastModifiedByUserId)
        }
      }
    }
  }

  /**
   * Runs as a write inside a transaction; the adapter prepares, binds and executes the insert on
   * the supplied connection.
   */
  public override suspend fun upsert(entity: EmailSettingsEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEmailSettingsEntity.insert(_connection, entity)
  }

  public override suspend fun get(accountId: String): EmailSettingsEntity? {
    val _sql: String = "SELECT * FROM email_settings WHERE accountId = ? LIMIT 1"
    // Read-only and outside a transaction, since only one SELECT runs.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, accountId)
        // Indexes are resolved by name, so the SELECT * column order does not matter; a missing
        // column throws here before any row is read.
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfSendMode: Int = getColumnIndexOrThrow(_stmt, "sendMode")
        val _columnIndexOfFromName: Int = getColumnIndexOrThrow(_stmt, "fromName")
        val _columnIndexOfReplyToEmail: Int = getColumnIndexOrThrow(_stmt, "replyToEmail")
        val _columnIndexOfBccToUser: Int = getColumnIndexOrThrow(_stmt, "bccToUser")
        val _columnIndexOfEstimateBodyTemplate: Int = getColumnIndexOrThrow(_stmt,
            "estimateBodyTemplate")
        val _columnIndexOfInvoiceBodyTemplate: Int = getColumnIndexOrThrow(_stmt,
            "invoiceBodyTemplate")
        val _columnIndexOfReceiptBodyTemplate: Int = getColumnIndexOrThrow(_stmt,
            "receiptBodyTemplate")
        val _columnIndexOfChangeOrderBodyTemplate: Int = getColumnIndexOrThrow(_stmt,
            "changeOrderBodyTemplate")
        val _columnIndexOfDepositReceiptBodyTemplate: Int = getColumnIndexOrThrow(_stmt,
            "depositReceiptBodyTemplate")
        val _columnIndexOfDepositRequestBodyTemplate: Int = getColumnIndexOrThrow(_stmt,
            "depositRequestBodyTemplate")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        val _result: EmailSettingsEntity?
        if (_stmt.step()) {
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpSendMode: String
          _tmpSendMode = _stmt.getText(_columnIndexOfSendMode)
          val _tmpFromName: String
          _tmpFromName = _stmt.getText(_columnIndexOfFromName)
          val _tmpReplyToEmail: String?
          if (_stmt.isNull(_columnIndexOfReplyToEmail)) {
            _tmpReplyToEmail = null
          } else {
            _tmpReplyToEmail = _stmt.getText(_columnIndexOfReplyToEmail)
          }
          val _tmpBccToUser: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfBccToUser).toInt()
          // Any non-zero value reads as true: stored 1 gives true, 0 gives false.
          _tmpBccToUser = _tmp != 0
          val _tmpEstimateBodyTemplate: String
          _tmpEstimateBodyTemplate = _stmt.getText(_columnIndexOfEstimateBodyTemplate)
          val _tmpInvoiceBodyTemplate: String
          _tmpInvoiceBodyTemplate = _stmt.getText(_columnIndexOfInvoiceBodyTemplate)
          val _tmpReceiptBodyTemplate: String
          _tmpReceiptBodyTemplate = _stmt.getText(_columnIndexOfReceiptBodyTemplate)
          val _tmpChangeOrderBodyTemplate: String
          _tmpChangeOrderBodyTemplate = _stmt.getText(_columnIndexOfChangeOrderBodyTemplate)
          val _tmpDepositReceiptBodyTemplate: String
          _tmpDepositReceiptBodyTemplate = _stmt.getText(_columnIndexOfDepositReceiptBodyTemplate)
          val _tmpDepositRequestBodyTemplate: String
          _tmpDepositRequestBodyTemplate = _stmt.getText(_columnIndexOfDepositRequestBodyTemplate)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpLastModifiedByRole: String?
          if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) {
            _tmpLastModifiedByRole = null
          } else {
            _tmpLastModifiedByRole = _stmt.getText(_columnIndexOfLastModifiedByRole)
          }
          val _tmpLastModifiedByUserId: String?
          if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) {
            _tmpLastModifiedByUserId = null
          } else {
            _tmpLastModifiedByUserId = _stmt.getText(_columnIndexOfLastModifiedByUserId)
          }
          // Arguments go by position in the entity's constructor order; reordering two same-typed
          // constructor parameters would still compile but swap the values here.
          _result =
              EmailSettingsEntity(_tmpAccountId,_tmpSendMode,_tmpFromName,_tmpReplyToEmail,_tmpBccToUser,_tmpEstimateBodyTemplate,_tmpInvoiceBodyTemplate,_tmpReceiptBodyTemplate,_tmpChangeOrderBodyTemplate,_tmpDepositReceiptBodyTemplate,_tmpDepositRequestBodyTemplate,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closed in finally so the statement is released after a normal read and when a lookup or
        // read throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column is read and written directly as text or integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
