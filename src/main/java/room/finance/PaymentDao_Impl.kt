/*
 * Implements PaymentDao over the payments table of a Room database. It binds PaymentEntity fields
 * into positional SQL parameters and maps result rows back into PaymentEntity objects. Each method
 * runs its SQL through performSuspending on the shared __db: writes go on a writable connection
 * inside a transaction, and reads go on a read-only connection outside one. Every method except
 * upsert filters by accountId. Deletion is soft, done by stamping deletedAt; the list and sum
 * queries skip such rows, while getByIdScoped still returns them.
 */
package room.finance

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * The class keeps no state besides __db and the upsert adapter, which is built once at
 * construction and reused by every upsert call.
 */
@Suppress("UNCHECKED_CAST", "REDUNDANT_NULLABLE", "REDUNDANT_MODALITY_MODIFIER")
public class PaymentDao_Impl(
  private val __db: RoomDatabase,
) : PaymentDao {
  /**
   * Pairs an insert adapter with an update adapter. EntityUpsertAdapter.upsert runs the INSERT
   * first and, if it fails on a unique constraint conflict, binds the same entity into the UPDATE
   * instead. Each bind method must stay in step with its SQL string, because a placeholder is
   * identified only by its position.
   */
  private val upsertAdapterOfPaymentEntity: EntityUpsertAdapter<PaymentEntity> = EntityUpsertAdapter<PaymentEntity>(object : EntityInsertAdapter<PaymentEntity>() {
    // The 18 listed columns and the 18 placeholders are paired by position: column k receives
    // whatever bind puts at index k. Adding or reordering a column means changing both this string
    // and bind below.
    protected override fun createQuery(): String = "INSERT INTO `payments` (`id`,`accountId`,`invoiceId`,`jobId`,`customerId`,`kind`,`method`,`amount`,`note`,`checkNumber`,`customerNote`,`docNumber`,`receivedAt`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Fills indices 1 through 18 in column order. Non-null fields are bound directly. Each
    // nullable field is first copied to a local, so the null check and the bind read the same
    // value, and then goes to bindNull or bindText. bindNull stores SQL NULL, not the text null.
    protected override fun bind(statement: SQLiteStatement, entity: PaymentEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.accountId)
      val _tmpInvoiceId: String? = entity.invoiceId
      if (_tmpInvoiceId == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpInvoiceId)
      }
      val _tmpJobId: String? = entity.jobId
      if (_tmpJobId == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpJobId)
      }
      val _tmpCustomerId: String? = entity.customerId
      if (_tmpCustomerId == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpCustomerId)
      }
      // kind and method are stored as whatever strings the entity carries; nothing here checks
      // them against a fixed set.
      statement.bindText(6, entity.kind)
      statement.bindText(7, entity.method)
      // amount is stored as a REAL through bindDouble, so a value such as 19.99 keeps a Double's
      // binary floating-point form rather than an exact decimal.
      statement.bindDouble(8, entity.amount)
      val _tmpNote: String? = entity.note
      if (_tmpNote == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpNote)
      }
      val _tmpCheckNumber: String? = entity.checkNumber
      if (_tmpCheckNumber == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpCheckNumber)
      }
      val _tmpCustomerNote: String? = entity.customerNote
      if (_tmpCustomerNote == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpCustomerNote)
      }
      val _tmpDocNumber: String? = entity.docNumber
      if (_tmpDocNumber == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpDocNumber)
      }
      // receivedAt, createdAt and updatedAt are non-null text. The list queries sort on receivedAt
      // as text, so its string format decides the order of listed payments.
      statement.bindText(13, entity.receivedAt)
      statement.bindText(14, entity.createdAt)
      statement.bindText(15, entity.updatedAt)
      // A null deletedAt marks the payment as active; every list and sum query in this class
      // filters on deletedAt IS NULL.
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmpDeletedAt)
      }
      val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
      if (_tmpLastModifiedByRole == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmpLastModifiedByRole)
      }
      val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
      if (_tmpLastModifiedByUserId == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, _tmpLastModifiedByUserId)
      }
    }
  }, object : EntityDeleteOrUpdateAdapter<PaymentEntity>() {
    // Uses the same 18 columns as the INSERT plus a 19th placeholder for the WHERE clause. Slots 1
    // and 19 both receive entity.id, so the SET of id writes the value the row already has. Every
    // other column is overwritten, so a null field in the entity clears the stored value.
    protected override fun createQuery(): String = "UPDATE `payments` SET `id` = ?,`accountId` = ?,`invoiceId` = ?,`jobId` = ?,`customerId` = ?,`kind` = ?,`method` = ?,`amount` = ?,`note` = ?,`checkNumber` = ?,`customerNote` = ?,`docNumber` = ?,`receivedAt` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

    // Mirrors the insert binding for indices 1 to 18. Keep both bind methods in the same order so
    // the two paths of an upsert store an entity identically.
    protected override fun bind(statement: SQLiteStatement, entity: PaymentEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.accountId)
      val _tmpInvoiceId: String? = entity.invoiceId
      if (_tmpInvoiceId == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpInvoiceId)
      }
      val _tmpJobId: String? = entity.jobId
      if (_tmpJobId == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpJobId)
      }
      val _tmpCustomerId: String? = entity.customerId
      if (_tmpCustomerId == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpCustomerId)
      }
      // kind, method and amount sit at 6, 7 and 8 here just as in the INSERT binding; a mismatch
      // between the two would only show on the conflict path.
      statement.bindText(6, entity.kind)
      statement.bindText(7, entity.method)
      statement.bindDouble(8, entity.amount)
      val _tmpNote: String? = entity.note
      if (_tmpNote == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpNote)
      }
      val _tmpCheckNumber: String? = entity.checkNumber
      if (_tmpCheckNumber == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpCheckNumber)
      }
      val _tmpCustomerNote: String? = entity.customerNote
      if (_tmpCustomerNote == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpCustomerNote)
      }
      val _tmpDocNumber: String? = entity.docNumber
      if (_tmpDocNumber == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpDocNumber)
      }
      statement.bindText(13, entity.receivedAt)
      statement.bindText(14, entity.createdAt)
      statement.bindText(15, entity.updatedAt)
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmpDeletedAt)
      }
      val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
      if (_tmpLastModifiedByRole == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmpLastModifiedByRole)
      }
      val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
      if (_tmpLastModifiedByUserId == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, _tmpLastModifiedByUserId)
      }
      // Supplies the WHERE key. If no row has this id, the UPDATE changes nothing and raises no
      // error.
      statement.bindText(19, entity.id)
    }
  })

  /**
   * Passes false for read-only and true for in-transaction, so the INSERT attempt and any fallback
   * UPDATE run in one transaction on a writable connection. Unlike the other methods, the UPDATE
   * branch matches on id alone, with no accountId condition.
   */
  public override suspend fun upsert(pmt: PaymentEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
      this@PaymentDao_Impl.upsertAdapterOfPaymentEntity.upsert(_connection, pmt)
    }

  /**
   * Marks one payment deleted by writing whenIso into both deletedAt and updatedAt, matching on
   * accountId and id together. It returns the number of rows changed: 0 when the id is absent or
   * belongs to another account, and 1 for a single match. An already-deleted row still matches, so
   * a second call returns 1 again and replaces deletedAt with the newer whenIso.
   */
  public override suspend fun softDeleteScoped(
    accountId: String,
    paymentId: String,
    whenIso: String,
  ): Int = performSuspending(__db, false, true) { _connection ->
      val _sql: String =
          "\n    UPDATE payments\n    SET deletedAt = ?, updatedAt = ?\n    WHERE accountId = ? AND id = ?\n"
      // The statement is prepared on the connection that performSuspending supplies. The finally
      // below closes it even if binding or stepping throws.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Indices follow the order of the ? marks in _sql: the same timestamp fills SET slots 1
        // and 2, then accountId goes to 3 and paymentId to 4.
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 3
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 4
        _stmt.bindText(_argIndex, paymentId)
        // An UPDATE yields no rows, so a single step runs it to completion.
        _stmt.step()
        // Reads SQLite's change count for the most recent statement on this connection. It must
        // come right after step, before any other write on the connection, to reflect this UPDATE.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

  /**
   * Fetches one payment by id within an account, read-only and outside a transaction, and returns
   * null when no row matches both values. It does not filter on deletedAt, so a soft-deleted
   * payment is returned with its deletedAt set; callers wanting only active rows must check that
   * field.
   */
  public override suspend fun getByIdScoped(accountId: String, id: String): PaymentEntity? =
      performSuspending(__db, true, false) { _connection ->
      val _sql: String = "SELECT * FROM payments WHERE accountId = ? AND id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        // Column positions are looked up by name once, before any row is read.
        // getColumnIndexOrThrow throws if the SELECT * result lacks one of these columns, for
        // example after a schema change that drops it.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoiceId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfMethod: Int = getColumnIndexOrThrow(_stmt, "method")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfCheckNumber: Int = getColumnIndexOrThrow(_stmt, "checkNumber")
        val _columnIndexOfCustomerNote: Int = getColumnIndexOrThrow(_stmt, "customerNote")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfReceivedAt: Int = getColumnIndexOrThrow(_stmt, "receivedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        val _result: PaymentEntity?
        if (_stmt.step()) {
          val _tmpId: String
          // Columns mapped to non-null fields are read with getText directly. Nullable ones are
          // checked with isNull first, so SQL NULL becomes Kotlin null instead of being read as
          // text.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpInvoiceId: String?
          if (_stmt.isNull(_columnIndexOfInvoiceId)) {
            _tmpInvoiceId = null
          } else {
            _tmpInvoiceId = _stmt.getText(_columnIndexOfInvoiceId)
          }
          val _tmpJobId: String?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          }
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpMethod: String
          _tmpMethod = _stmt.getText(_columnIndexOfMethod)
          val _tmpAmount: Double
          // amount is read back with getDouble, the counterpart of the bindDouble used by both
          // adapters.
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpNote: String?
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote)
          }
          val _tmpCheckNumber: String?
          if (_stmt.isNull(_columnIndexOfCheckNumber)) {
            _tmpCheckNumber = null
          } else {
            _tmpCheckNumber = _stmt.getText(_columnIndexOfCheckNumber)
          }
          val _tmpCustomerNote: String?
          if (_stmt.isNull(_columnIndexOfCustomerNote)) {
            _tmpCustomerNote = null
          } else {
            _tmpCustomerNote = _stmt.getText(_columnIndexOfCustomerNote)
          }
          val _tmpDocNumber: String?
          if (_stmt.isNull(_columnIndexOfDocNumber)) {
            _tmpDocNumber = null
          } else {
            _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
          }
          val _tmpReceivedAt: String
          _tmpReceivedAt = _stmt.getText(_columnIndexOfReceivedAt)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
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
          // The constructor arguments are positional and must follow PaymentEntity's parameter
          // order. Swapping two String arguments would still compile but put values into the wrong
          // properties.
          _result = PaymentEntity(_tmpId,_tmpAccountId,_tmpInvoiceId,_tmpJobId,_tmpCustomerId,_tmpKind,_tmpMethod,_tmpAmount,_tmpNote,_tmpCheckNumber,_tmpCustomerNote,_tmpDocNumber,_tmpReceivedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          // Reached when no row matched both accountId and id, including when the id exists under
          // another account.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }

  /**
   * Lists one invoice's active payments within an account, newest receivedAt first, as a new list.
   * An invoice with no active payments yields an empty list, not null. DESC compares receivedAt as
   * text, so the order is chronological only when every stored value uses the same fixed-width,
   * sortable format; ties have no defined order.
   */
  public override suspend fun listForInvoiceOnce(accountId: String, invoiceId: String):
      List<PaymentEntity> = performSuspending(__db, true, false) { _connection ->
      val _sql: String =
          "\n        SELECT * FROM payments\n        WHERE accountId = ? AND invoiceId = ? AND deletedAt IS NULL\n        ORDER BY receivedAt DESC\n    "
      // The statement is prepared once per call and closed in finally, so an exception while
      // mapping rows does not leave it open.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, invoiceId)
        // Indexes are resolved once outside the loop, so each row costs only the column reads.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoiceId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfMethod: Int = getColumnIndexOrThrow(_stmt, "method")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfCheckNumber: Int = getColumnIndexOrThrow(_stmt, "checkNumber")
        val _columnIndexOfCustomerNote: Int = getColumnIndexOrThrow(_stmt, "customerNote")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfReceivedAt: Int = getColumnIndexOrThrow(_stmt, "receivedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        val _result: MutableList<PaymentEntity> = mutableListOf()
        // Each step advances to the next row until the result is exhausted. Every row becomes a
        // new PaymentEntity, appended in the order the ORDER BY gives.
        while (_stmt.step()) {
          val _item: PaymentEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpInvoiceId: String?
          if (_stmt.isNull(_columnIndexOfInvoiceId)) {
            _tmpInvoiceId = null
          } else {
            _tmpInvoiceId = _stmt.getText(_columnIndexOfInvoiceId)
          }
          val _tmpJobId: String?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          }
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpMethod: String
          _tmpMethod = _stmt.getText(_columnIndexOfMethod)
          val _tmpAmount: Double
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpNote: String?
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote)
          }
          val _tmpCheckNumber: String?
          if (_stmt.isNull(_columnIndexOfCheckNumber)) {
            _tmpCheckNumber = null
          } else {
            _tmpCheckNumber = _stmt.getText(_columnIndexOfCheckNumber)
          }
          val _tmpCustomerNote: String?
          if (_stmt.isNull(_columnIndexOfCustomerNote)) {
            _tmpCustomerNote = null
          } else {
            _tmpCustomerNote = _stmt.getText(_columnIndexOfCustomerNote)
          }
          val _tmpDocNumber: String?
          if (_stmt.isNull(_columnIndexOfDocNumber)) {
            _tmpDocNumber = null
          } else {
            _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
          }
          val _tmpReceivedAt: String
          _tmpReceivedAt = _stmt.getText(_columnIndexOfReceivedAt)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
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
          // Uses the same positional argument order as getByIdScoped. A change to PaymentEntity's
          // constructor must be mirrored in each of the four places in this class that build one.
          _item =
              PaymentEntity(_tmpId,_tmpAccountId,_tmpInvoiceId,_tmpJobId,_tmpCustomerId,_tmpKind,_tmpMethod,_tmpAmount,_tmpNote,_tmpCheckNumber,_tmpCustomerNote,_tmpDocNumber,_tmpReceivedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        // Returns the list as built; its size equals the number of active rows that matched.
        _result
      } finally {
        _stmt.close()
      }
    }

  /**
   * Works like listForInvoiceOnce but is keyed on jobId. A payment with a null jobId never
   * matches, because jobId = ? is not true for NULL.
   */
  public override suspend fun listForJobOnce(accountId: String, jobId: String): List<PaymentEntity>
      = performSuspending(__db, true, false) { _connection ->
      val _sql: String =
          "\n    SELECT * FROM payments\n    WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL\n    ORDER BY receivedAt DESC\n"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoiceId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfMethod: Int = getColumnIndexOrThrow(_stmt, "method")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfCheckNumber: Int = getColumnIndexOrThrow(_stmt, "checkNumber")
        val _columnIndexOfCustomerNote: Int = getColumnIndexOrThrow(_stmt, "customerNote")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfReceivedAt: Int = getColumnIndexOrThrow(_stmt, "receivedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        val _result: MutableList<PaymentEntity> = mutableListOf()
        // Rows arrive newest receivedAt first, and _result keeps that order.
        while (_stmt.step()) {
          val _item: PaymentEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpInvoiceId: String?
          if (_stmt.isNull(_columnIndexOfInvoiceId)) {
            _tmpInvoiceId = null
          } else {
            _tmpInvoiceId = _stmt.getText(_columnIndexOfInvoiceId)
          }
          val _tmpJobId: String?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          }
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpMethod: String
          _tmpMethod = _stmt.getText(_columnIndexOfMethod)
          val _tmpAmount: Double
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpNote: String?
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote)
          }
          val _tmpCheckNumber: String?
          if (_stmt.isNull(_columnIndexOfCheckNumber)) {
            _tmpCheckNumber = null
          } else {
            _tmpCheckNumber = _stmt.getText(_columnIndexOfCheckNumber)
          }
          val _tmpCustomerNote: String?
          if (_stmt.isNull(_columnIndexOfCustomerNote)) {
            _tmpCustomerNote = null
          } else {
            _tmpCustomerNote = _stmt.getText(_columnIndexOfCustomerNote)
          }
          val _tmpDocNumber: String?
          if (_stmt.isNull(_columnIndexOfDocNumber)) {
            _tmpDocNumber = null
          } else {
            _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
          }
          val _tmpReceivedAt: String
          _tmpReceivedAt = _stmt.getText(_columnIndexOfReceivedAt)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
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
          // Uses the same mapping as the other list queries; only the WHERE clause differs.
          _item =
              PaymentEntity(_tmpId,_tmpAccountId,_tmpInvoiceId,_tmpJobId,_tmpCustomerId,_tmpKind,_tmpMethod,_tmpAmount,_tmpNote,_tmpCheckNumber,_tmpCustomerNote,_tmpDocNumber,_tmpReceivedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }

  /**
   * Totals the amounts of one invoice's active payments. SUM yields NULL when no row matches, and
   * COALESCE turns that into 0, so an invoice without payments returns 0.0. Example: active
   * payments of 100.0 and 50.5 plus a soft-deleted 20.0 give 150.5.
   */
  public override suspend fun sumForInvoiceOnce(accountId: String, invoiceId: String): Double =
      performSuspending(__db, true, false) { _connection ->
      val _sql: String =
          "\n        SELECT COALESCE(SUM(amount), 0) FROM payments\n        WHERE accountId = ? AND invoiceId = ? AND deletedAt IS NULL\n    "
      // The bound values fill the two ? marks in order, accountId first and then invoiceId.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, invoiceId)
        val _result: Double
        // An aggregate without GROUP BY returns exactly one row. The else branch is only a
        // fallback, and it also answers 0.0.
        if (_stmt.step()) {
          val _tmp: Double
          // Column 0 is the single aggregate column. getDouble yields 0.0 when COALESCE supplies
          // the integer 0.
          _tmp = _stmt.getDouble(0)
          _result = _tmp
        } else {
          _result = 0.0
        }
        _result
      } finally {
        _stmt.close()
      }
    }

  /**
   * Totals one customer's active payments across all of their invoices and jobs, including
   * payments linked to neither; rows with a null customerId are never counted. The amounts are
   * Doubles, so the sum is subject to floating-point rounding: 0.1 and 0.2 add up to
   * 0.30000000000000004, not 0.3.
   */
  public override suspend fun sumForCustomerOnce(accountId: String, customerId: String): Double =
      performSuspending(__db, true, false) { _connection ->
      val _sql: String =
          "\n        SELECT COALESCE(SUM(amount), 0) FROM payments\n        WHERE accountId = ? AND customerId = ? AND deletedAt IS NULL\n    "
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, customerId)
        val _result: Double
        if (_stmt.step()) {
          val _tmp: Double
          _tmp = _stmt.getDouble(0)
          _result = _tmp
        } else {
          _result = 0.0
        }
        _result
      } finally {
        _stmt.close()
      }
    }

  /**
   * Totals the active payments linked to one job. The same COALESCE rule applies, so a job with no
   * payments, or only deleted ones, returns 0.0.
   */
  public override suspend fun sumForJobOnce(accountId: String, jobId: String): Double =
      performSuspending(__db, true, false) { _connection ->
      val _sql: String =
          "\n        SELECT COALESCE(SUM(amount), 0) FROM payments\n        WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL\n    "
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        val _result: Double
        if (_stmt.step()) {
          val _tmp: Double
          _tmp = _stmt.getDouble(0)
          _result = _tmp
        } else {
          _result = 0.0
        }
        _result
      } finally {
        _stmt.close()
      }
    }

  /**
   * Totals a customer's active payments that carry no invoiceId, whatever their jobId; the kind
   * column is not consulted. Example: an active 200.0 with a null invoiceId and an active 75.0
   * with an invoiceId give 200.0.
   */
  public override suspend fun sumUnappliedDepositsForCustomerOnce(accountId: String,
      customerId: String): Double = performSuspending(__db, true, false) { _connection ->
      val _sql: String =
          "\n        SELECT COALESCE(SUM(amount), 0) FROM payments\n        WHERE accountId = ? AND customerId = ? AND invoiceId IS NULL AND deletedAt IS NULL\n    "
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, customerId)
        val _result: Double
        if (_stmt.step()) {
          val _tmp: Double
          _tmp = _stmt.getDouble(0)
          _result = _tmp
        } else {
          _result = 0.0
        }
        _result
      } finally {
        _stmt.close()
      }
    }

  /**
   * Returns every active payment of the account. There is no ORDER BY, so the list order is
   * whatever SQLite produces and must not be relied on. An account without active payments yields
   * an empty list.
   */
  public override suspend fun listAllActiveOnce(accountId: String): List<PaymentEntity> =
      performSuspending(__db, true, false) { _connection ->
      val _sql: String =
          "\n        SELECT * FROM payments\n        WHERE accountId = ? AND deletedAt IS NULL\n    "
      // The query has a single placeholder, so only index 1 is bound.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoiceId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfMethod: Int = getColumnIndexOrThrow(_stmt, "method")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfCheckNumber: Int = getColumnIndexOrThrow(_stmt, "checkNumber")
        val _columnIndexOfCustomerNote: Int = getColumnIndexOrThrow(_stmt, "customerNote")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfReceivedAt: Int = getColumnIndexOrThrow(_stmt, "receivedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        val _result: MutableList<PaymentEntity> = mutableListOf()
        // Builds one entity per active row of the account; there is no limit, so the list grows
        // with the table.
        while (_stmt.step()) {
          val _item: PaymentEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpInvoiceId: String?
          if (_stmt.isNull(_columnIndexOfInvoiceId)) {
            _tmpInvoiceId = null
          } else {
            _tmpInvoiceId = _stmt.getText(_columnIndexOfInvoiceId)
          }
          val _tmpJobId: String?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          }
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpMethod: String
          _tmpMethod = _stmt.getText(_columnIndexOfMethod)
          val _tmpAmount: Double
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpNote: String?
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote)
          }
          val _tmpCheckNumber: String?
          if (_stmt.isNull(_columnIndexOfCheckNumber)) {
            _tmpCheckNumber = null
          } else {
            _tmpCheckNumber = _stmt.getText(_columnIndexOfCheckNumber)
          }
          val _tmpCustomerNote: String?
          if (_stmt.isNull(_columnIndexOfCustomerNote)) {
            _tmpCustomerNote = null
          } else {
            _tmpCustomerNote = _stmt.getText(_columnIndexOfCustomerNote)
          }
          val _tmpDocNumber: String?
          if (_stmt.isNull(_columnIndexOfDocNumber)) {
            _tmpDocNumber = null
          } else {
            _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
          }
          val _tmpReceivedAt: String
          _tmpReceivedAt = _stmt.getText(_columnIndexOfReceivedAt)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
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
          // Soft-deleted rows never reach this point, because the WHERE clause excludes them.
          _item =
              PaymentEntity(_tmpId,_tmpAccountId,_tmpInvoiceId,_tmpJobId,_tmpCustomerId,_tmpKind,_tmpMethod,_tmpAmount,_tmpNote,_tmpCheckNumber,_tmpCustomerNote,_tmpDocNumber,_tmpReceivedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }

  public companion object {
    /**
     * Reports the type converters this DAO needs. The list is empty because every column maps to
     * String or Double, which the statements bind and read directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
