/*
 * Stores and reads deposit_ledger rows as DepositLedgerEntity objects for one RoomDatabase, using
 * Room's SQLite driver API. Writes go through a single upsert adapter built in init, and through
 * two scoped soft deletes that stamp deletedAt and updatedAt instead of removing rows. Reads come
 * in two shapes: Flow lists that Room re-runs whenever deposit_ledger changes, and suspend
 * one-shot queries run through performSuspending. Each query prepares a statement on the
 * connection it is handed, binds parameters from index 1, reads columns by name or position 0, and
 * closes the statement in a finally block. Every read except getById filters on accountId and
 * skips rows whose deletedAt is set.
 */
package room.finance.deposit

import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import androidx.sqlite.SQLiteStatement
import androidx.room.util.performSuspending
import androidx.room.util.getTotalChangedRows
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.coroutines.createFlow

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class DepositLedgerDao_Impl(
  private val __db: RoomDatabase,
) : DepositLedgerDao {
  /**
   * Assigned once in init and shared by every upsert call on this DAO instance, so the insert and
   * update SQL and their binders are built only once.
   */
  private val __upsertAdapterOfDepositLedgerEntity: EntityUpsertAdapter<DepositLedgerEntity>

  /**
   * Per EntityUpsertAdapter, the insert half runs first, and the update half runs only when the
   * insert fails on a unique-key conflict. Both halves must therefore bind the same entity fields
   * to matching columns.
   */
  init {
    // Inserts a row, or updates the existing row with the same id.
    this.__upsertAdapterOfDepositLedgerEntity = EntityUpsertAdapter<DepositLedgerEntity>(object : EntityInsertAdapter<DepositLedgerEntity>() {
      // A plain INSERT with no conflict clause, so a duplicate id raises the constraint error that
      // sends the upsert adapter to the UPDATE below. The sixteen placeholders follow the column
      // list order, and bind must fill positions 1 to 16 in that same order. Adding a column means
      // changing the list, the VALUES placeholders and bind together.
      override fun createQuery(): String = "INSERT INTO `deposit_ledger` (`id`,`accountId`,`jobId`,`depositId`,`purchaseId`,`invoiceId`,`applicationType`,`appliedAmount`,`depositPortion`,`creditPortion`,`createdAt`,`updatedAt`,`deletedAt`,`docNumber`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Required strings and the three amounts are bound directly. Each nullable string is checked
      // first because bindText takes only a non-null value, so a Kotlin null is stored as SQL NULL
      // and never as text.
      override fun bind(statement: SQLiteStatement, entity: DepositLedgerEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.jobId)
        // A NULL depositId is never matched by listForDeposit, listForDepositOnce or
        // sumOutflowForDeposit, because depositId = ? is never true for NULL.
        val _tmpDepositId: String? = entity.depositId
        if (_tmpDepositId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDepositId)
        }
        // A NULL purchaseId keeps the row out of sumAppliedForPurchase,
        // softDeleteForPurchaseScoped and listActiveIdsForPurchase.
        val _tmpPurchaseId: String? = entity.purchaseId
        if (_tmpPurchaseId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPurchaseId)
        }
        // A NULL invoiceId likewise keeps the row out of sumAppliedForInvoice,
        // softDeleteForInvoiceScoped and listActiveIdsForInvoice.
        val _tmpInvoiceId: String? = entity.invoiceId
        if (_tmpInvoiceId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpInvoiceId)
        }
        // Stored verbatim. sumReceivedForJob and sumOutflowForDeposit compare it against fixed
        // words such as 'RECEIVED' and 'PURCHASE', and a value outside their lists adds nothing to
        // those totals.
        statement.bindText(7, entity.applicationType)
        // The three amounts are stored as REAL and read back with getDouble. Totals built from
        // them carry binary floating-point rounding: for example, 0.1 and 0.2 sum to
        // 0.30000000000000004.
        statement.bindDouble(8, entity.appliedAmount)
        statement.bindDouble(9, entity.depositPortion)
        statement.bindDouble(10, entity.creditPortion)
        statement.bindText(11, entity.createdAt)
        statement.bindText(12, entity.updatedAt)
        // A null deletedAt marks the row active for every filtered read. Upserting an entity with
        // a non-null value hides the row from those reads, just as the soft deletes do.
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpDeletedAt)
        }
        val _tmpDocNumber: String? = entity.docNumber
        if (_tmpDocNumber == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpDocNumber)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpLastModifiedByUserId)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<DepositLedgerEntity>() {
      // Rewrites every column of the row whose id matches, including id itself. That column
      // receives the same value as the WHERE key, so this path never moves a row to a new key.
      override fun createQuery(): String = "UPDATE `deposit_ledger` SET `id` = ?,`accountId` = ?,`jobId` = ?,`depositId` = ?,`purchaseId` = ?,`invoiceId` = ?,`applicationType` = ?,`appliedAmount` = ?,`depositPortion` = ?,`creditPortion` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`docNumber` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

      // Positions 1 to 16 mirror the insert binding exactly, and position 17 feeds the WHERE
      // clause.
      override fun bind(statement: SQLiteStatement, entity: DepositLedgerEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.jobId)
        val _tmpDepositId: String? = entity.depositId
        if (_tmpDepositId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDepositId)
        }
        val _tmpPurchaseId: String? = entity.purchaseId
        if (_tmpPurchaseId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPurchaseId)
        }
        val _tmpInvoiceId: String? = entity.invoiceId
        if (_tmpInvoiceId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpInvoiceId)
        }
        statement.bindText(7, entity.applicationType)
        statement.bindDouble(8, entity.appliedAmount)
        statement.bindDouble(9, entity.depositPortion)
        statement.bindDouble(10, entity.creditPortion)
        statement.bindText(11, entity.createdAt)
        statement.bindText(12, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpDeletedAt)
        }
        val _tmpDocNumber: String? = entity.docNumber
        if (_tmpDocNumber == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpDocNumber)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpLastModifiedByUserId)
        }
        // Binds the key for the WHERE clause. SQLite treats an unbound parameter as NULL, and id =
        // NULL matches no row, so without this the fallback update would change nothing.
        statement.bindText(17, entity.id)
      }
    })
  }

  /**
   * Passes isReadOnly = false and inTransaction = true, so the insert attempt and any fallback
   * update commit or roll back together. The call suspends instead of blocking the caller's
   * thread.
   */
  public override suspend fun upsert(entity: DepositLedgerEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfDepositLedgerEntity.upsert(_connection, entity)
  }

  /**
   * Returns a cold Flow. Collecting it runs the query once, and createFlow runs it again each time
   * Room invalidates deposit_ledger, emitting a fresh list every time. Rows are ordered by the
   * createdAt text. That order is lexicographic and matches time order only when every stored
   * createdAt uses one fixed-width format.
   */
  public override fun listForDeposit(accountId: String, depositId: String): Flow<List<DepositLedgerEntity>> {
    val _sql: String = """
        SELECT * FROM deposit_ledger
        WHERE accountId = ? AND depositId = ? AND deletedAt IS NULL
        ORDER BY createdAt ASC
    """
    // The table array is what invalidation tracks. Any write to deposit_ledger through this
    // database, including upsert and both soft deletes, triggers a re-query and a new emission.
    // The false argument runs the read outside a transaction.
    return createFlow(__db, false, arrayOf<String>("deposit_ledger")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The statement lives for one run of the query. The finally block closes it even when a
      // column lookup or row read throws, and the next emission prepares a new statement.
      try {
        // Bind positions start at 1 and follow the order of the ? marks: accountId first, then
        // depositId.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, depositId)
        // Column positions are resolved by name once, before the row loop, so the mapping does not
        // depend on the column order that SELECT * yields. A missing column throws here, before
        // any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfDepositId: Int = getColumnIndexOrThrow(_stmt, "depositId")
        val _columnIndexOfPurchaseId: Int = getColumnIndexOrThrow(_stmt, "purchaseId")
        val _columnIndexOfInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoiceId")
        val _columnIndexOfApplicationType: Int = getColumnIndexOrThrow(_stmt, "applicationType")
        val _columnIndexOfAppliedAmount: Int = getColumnIndexOrThrow(_stmt, "appliedAmount")
        val _columnIndexOfDepositPortion: Int = getColumnIndexOrThrow(_stmt, "depositPortion")
        val _columnIndexOfCreditPortion: Int = getColumnIndexOrThrow(_stmt, "creditPortion")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Starts empty, so no matching rows produce an empty list in the emission, never null.
        val _result: MutableList<DepositLedgerEntity> = mutableListOf()
        // step advances to the next row and returns false once the result set is exhausted. Each
        // pass builds exactly one entity.
        while (_stmt.step()) {
          val _item: DepositLedgerEntity
          val _tmpId: String
          // The id, accountId, jobId, applicationType and timestamp columns are read with no NULL
          // check, because their entity fields are non-null Strings.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpDepositId: String?
          if (_stmt.isNull(_columnIndexOfDepositId)) {
            _tmpDepositId = null
          } else {
            _tmpDepositId = _stmt.getText(_columnIndexOfDepositId)
          }
          val _tmpPurchaseId: String?
          if (_stmt.isNull(_columnIndexOfPurchaseId)) {
            _tmpPurchaseId = null
          } else {
            _tmpPurchaseId = _stmt.getText(_columnIndexOfPurchaseId)
          }
          val _tmpInvoiceId: String?
          if (_stmt.isNull(_columnIndexOfInvoiceId)) {
            _tmpInvoiceId = null
          } else {
            _tmpInvoiceId = _stmt.getText(_columnIndexOfInvoiceId)
          }
          val _tmpApplicationType: String
          _tmpApplicationType = _stmt.getText(_columnIndexOfApplicationType)
          val _tmpAppliedAmount: Double
          // Column values are read as doubles, matching how bind stores the three amounts.
          _tmpAppliedAmount = _stmt.getDouble(_columnIndexOfAppliedAmount)
          val _tmpDepositPortion: Double
          _tmpDepositPortion = _stmt.getDouble(_columnIndexOfDepositPortion)
          val _tmpCreditPortion: Double
          _tmpCreditPortion = _stmt.getDouble(_columnIndexOfCreditPortion)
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
          val _tmpDocNumber: String?
          if (_stmt.isNull(_columnIndexOfDocNumber)) {
            _tmpDocNumber = null
          } else {
            _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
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
          // The constructor arguments are positional, so their order must match
          // DepositLedgerEntity's parameter list. Reordering that constructor would silently swap
          // fields of the same type, such as the three amounts or the ids.
          _item = DepositLedgerEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpDepositId,_tmpPurchaseId,_tmpInvoiceId,_tmpApplicationType,_tmpAppliedAmount,_tmpDepositPortion,_tmpCreditPortion,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpDocNumber,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        // The list is the lambda's value, and createFlow emits it.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same query shape, mapping and re-run behaviour as listForDeposit, but scoped by jobId. Rows
   * with any depositId, or none, appear as long as jobId matches and deletedAt is NULL.
   */
  public override fun listForJob(accountId: String, jobId: String): Flow<List<DepositLedgerEntity>> {
    val _sql: String = """
        SELECT * FROM deposit_ledger
        WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL
        ORDER BY createdAt ASC
    """
    // Tracks only deposit_ledger, so the Flow re-emits only after writes to this table.
    return createFlow(__db, false, arrayOf<String>("deposit_ledger")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The statement is closed in finally on every run, whether mapping succeeds or throws.
      try {
        // accountId goes to position 1 and jobId to position 2, matching the WHERE clause order.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        // Columns are resolved by name before stepping, exactly as in listForDeposit.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfDepositId: Int = getColumnIndexOrThrow(_stmt, "depositId")
        val _columnIndexOfPurchaseId: Int = getColumnIndexOrThrow(_stmt, "purchaseId")
        val _columnIndexOfInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoiceId")
        val _columnIndexOfApplicationType: Int = getColumnIndexOrThrow(_stmt, "applicationType")
        val _columnIndexOfAppliedAmount: Int = getColumnIndexOrThrow(_stmt, "appliedAmount")
        val _columnIndexOfDepositPortion: Int = getColumnIndexOrThrow(_stmt, "depositPortion")
        val _columnIndexOfCreditPortion: Int = getColumnIndexOrThrow(_stmt, "creditPortion")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<DepositLedgerEntity> = mutableListOf()
        // Each successful step yields one entity. When nothing matches, an empty list is emitted.
        while (_stmt.step()) {
          val _item: DepositLedgerEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpDepositId: String?
          if (_stmt.isNull(_columnIndexOfDepositId)) {
            _tmpDepositId = null
          } else {
            _tmpDepositId = _stmt.getText(_columnIndexOfDepositId)
          }
          val _tmpPurchaseId: String?
          if (_stmt.isNull(_columnIndexOfPurchaseId)) {
            _tmpPurchaseId = null
          } else {
            _tmpPurchaseId = _stmt.getText(_columnIndexOfPurchaseId)
          }
          val _tmpInvoiceId: String?
          if (_stmt.isNull(_columnIndexOfInvoiceId)) {
            _tmpInvoiceId = null
          } else {
            _tmpInvoiceId = _stmt.getText(_columnIndexOfInvoiceId)
          }
          val _tmpApplicationType: String
          _tmpApplicationType = _stmt.getText(_columnIndexOfApplicationType)
          val _tmpAppliedAmount: Double
          _tmpAppliedAmount = _stmt.getDouble(_columnIndexOfAppliedAmount)
          val _tmpDepositPortion: Double
          _tmpDepositPortion = _stmt.getDouble(_columnIndexOfDepositPortion)
          val _tmpCreditPortion: Double
          _tmpCreditPortion = _stmt.getDouble(_columnIndexOfCreditPortion)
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
          val _tmpDocNumber: String?
          if (_stmt.isNull(_columnIndexOfDocNumber)) {
            _tmpDocNumber = null
          } else {
            _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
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
          // Positional arguments again: they must stay in DepositLedgerEntity's constructor order.
          _item = DepositLedgerEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpDepositId,_tmpPurchaseId,_tmpInvoiceId,_tmpApplicationType,_tmpAppliedAmount,_tmpDepositPortion,_tmpCreditPortion,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpDocNumber,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot counterpart of listForJob, with identical SQL and mapping. It returns the list once
   * and keeps no observer running.
   */
  public override suspend fun listForJobOnce(accountId: String, jobId: String): List<DepositLedgerEntity> {
    val _sql: String = """
        SELECT * FROM deposit_ledger
        WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL
        ORDER BY createdAt ASC
    """
    // Passes isReadOnly = true and inTransaction = false: the query runs once on a reader
    // connection and the caller suspends until the list is built.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement whether the mapping completes or throws.
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        // A missing column throws here, and that exception propagates out of the suspend call.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfDepositId: Int = getColumnIndexOrThrow(_stmt, "depositId")
        val _columnIndexOfPurchaseId: Int = getColumnIndexOrThrow(_stmt, "purchaseId")
        val _columnIndexOfInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoiceId")
        val _columnIndexOfApplicationType: Int = getColumnIndexOrThrow(_stmt, "applicationType")
        val _columnIndexOfAppliedAmount: Int = getColumnIndexOrThrow(_stmt, "appliedAmount")
        val _columnIndexOfDepositPortion: Int = getColumnIndexOrThrow(_stmt, "depositPortion")
        val _columnIndexOfCreditPortion: Int = getColumnIndexOrThrow(_stmt, "creditPortion")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<DepositLedgerEntity> = ArrayList<DepositLedgerEntity>()
        // No matching rows leave the ArrayList empty, so the caller gets an empty list rather than
        // null.
        while (_stmt.step()) {
          val _item: DepositLedgerEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpDepositId: String?
          if (_stmt.isNull(_columnIndexOfDepositId)) {
            _tmpDepositId = null
          } else {
            _tmpDepositId = _stmt.getText(_columnIndexOfDepositId)
          }
          val _tmpPurchaseId: String?
          if (_stmt.isNull(_columnIndexOfPurchaseId)) {
            _tmpPurchaseId = null
          } else {
            _tmpPurchaseId = _stmt.getText(_columnIndexOfPurchaseId)
          }
          val _tmpInvoiceId: String?
          if (_stmt.isNull(_columnIndexOfInvoiceId)) {
            _tmpInvoiceId = null
          } else {
            _tmpInvoiceId = _stmt.getText(_columnIndexOfInvoiceId)
          }
          val _tmpApplicationType: String
          _tmpApplicationType = _stmt.getText(_columnIndexOfApplicationType)
          val _tmpAppliedAmount: Double
          _tmpAppliedAmount = _stmt.getDouble(_columnIndexOfAppliedAmount)
          val _tmpDepositPortion: Double
          _tmpDepositPortion = _stmt.getDouble(_columnIndexOfDepositPortion)
          val _tmpCreditPortion: Double
          _tmpCreditPortion = _stmt.getDouble(_columnIndexOfCreditPortion)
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
          val _tmpDocNumber: String?
          if (_stmt.isNull(_columnIndexOfDocNumber)) {
            _tmpDocNumber = null
          } else {
            _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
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
          // Field order must match the entity constructor, as in the other mappers.
          _item = DepositLedgerEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpDepositId,_tmpPurchaseId,_tmpInvoiceId,_tmpApplicationType,_tmpAppliedAmount,_tmpDepositPortion,_tmpCreditPortion,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpDocNumber,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every active row for the account across all jobs and deposits. The SQL has no ORDER
   * BY, so row order is whatever SQLite produces and callers must not rely on it.
   */
  public override suspend fun listAllActiveOnce(accountId: String): List<DepositLedgerEntity> {
    val _sql: String = """
        SELECT * FROM deposit_ledger
        WHERE accountId = ? AND deletedAt IS NULL
    """
    // A read-only, non-transactional one-shot query, like the other suspend reads.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Only accountId is bound, at position 1, because the WHERE clause has a single
        // placeholder.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        // Resolved by name, so SELECT * column order does not matter.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfDepositId: Int = getColumnIndexOrThrow(_stmt, "depositId")
        val _columnIndexOfPurchaseId: Int = getColumnIndexOrThrow(_stmt, "purchaseId")
        val _columnIndexOfInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoiceId")
        val _columnIndexOfApplicationType: Int = getColumnIndexOrThrow(_stmt, "applicationType")
        val _columnIndexOfAppliedAmount: Int = getColumnIndexOrThrow(_stmt, "appliedAmount")
        val _columnIndexOfDepositPortion: Int = getColumnIndexOrThrow(_stmt, "depositPortion")
        val _columnIndexOfCreditPortion: Int = getColumnIndexOrThrow(_stmt, "creditPortion")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<DepositLedgerEntity> = ArrayList<DepositLedgerEntity>()
        // An account with no active rows yields an empty list.
        while (_stmt.step()) {
          val _item: DepositLedgerEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpDepositId: String?
          if (_stmt.isNull(_columnIndexOfDepositId)) {
            _tmpDepositId = null
          } else {
            _tmpDepositId = _stmt.getText(_columnIndexOfDepositId)
          }
          val _tmpPurchaseId: String?
          if (_stmt.isNull(_columnIndexOfPurchaseId)) {
            _tmpPurchaseId = null
          } else {
            _tmpPurchaseId = _stmt.getText(_columnIndexOfPurchaseId)
          }
          val _tmpInvoiceId: String?
          if (_stmt.isNull(_columnIndexOfInvoiceId)) {
            _tmpInvoiceId = null
          } else {
            _tmpInvoiceId = _stmt.getText(_columnIndexOfInvoiceId)
          }
          val _tmpApplicationType: String
          _tmpApplicationType = _stmt.getText(_columnIndexOfApplicationType)
          val _tmpAppliedAmount: Double
          _tmpAppliedAmount = _stmt.getDouble(_columnIndexOfAppliedAmount)
          val _tmpDepositPortion: Double
          _tmpDepositPortion = _stmt.getDouble(_columnIndexOfDepositPortion)
          val _tmpCreditPortion: Double
          _tmpCreditPortion = _stmt.getDouble(_columnIndexOfCreditPortion)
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
          val _tmpDocNumber: String?
          if (_stmt.isNull(_columnIndexOfDocNumber)) {
            _tmpDocNumber = null
          } else {
            _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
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
          // Field order must match the entity constructor.
          _item = DepositLedgerEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpDepositId,_tmpPurchaseId,_tmpInvoiceId,_tmpApplicationType,_tmpAppliedAmount,_tmpDepositPortion,_tmpCreditPortion,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpDocNumber,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot counterpart of listForDeposit, sharing its SQL, createdAt ordering and mapping. It
   * returns a single snapshot instead of a Flow.
   */
  public override suspend fun listForDepositOnce(accountId: String, depositId: String): List<DepositLedgerEntity> {
    val _sql: String = """
        SELECT * FROM deposit_ledger
        WHERE accountId = ? AND depositId = ? AND deletedAt IS NULL
        ORDER BY createdAt ASC
    """
    // A read-only connection outside a transaction: the list reflects the table at the moment of
    // this single query.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // accountId goes to position 1 and depositId to position 2.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, depositId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfDepositId: Int = getColumnIndexOrThrow(_stmt, "depositId")
        val _columnIndexOfPurchaseId: Int = getColumnIndexOrThrow(_stmt, "purchaseId")
        val _columnIndexOfInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoiceId")
        val _columnIndexOfApplicationType: Int = getColumnIndexOrThrow(_stmt, "applicationType")
        val _columnIndexOfAppliedAmount: Int = getColumnIndexOrThrow(_stmt, "appliedAmount")
        val _columnIndexOfDepositPortion: Int = getColumnIndexOrThrow(_stmt, "depositPortion")
        val _columnIndexOfCreditPortion: Int = getColumnIndexOrThrow(_stmt, "creditPortion")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<DepositLedgerEntity> = ArrayList<DepositLedgerEntity>()
        // One entity per row. A deposit with no active rows gives an empty list.
        while (_stmt.step()) {
          val _item: DepositLedgerEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpDepositId: String?
          if (_stmt.isNull(_columnIndexOfDepositId)) {
            _tmpDepositId = null
          } else {
            _tmpDepositId = _stmt.getText(_columnIndexOfDepositId)
          }
          val _tmpPurchaseId: String?
          if (_stmt.isNull(_columnIndexOfPurchaseId)) {
            _tmpPurchaseId = null
          } else {
            _tmpPurchaseId = _stmt.getText(_columnIndexOfPurchaseId)
          }
          val _tmpInvoiceId: String?
          if (_stmt.isNull(_columnIndexOfInvoiceId)) {
            _tmpInvoiceId = null
          } else {
            _tmpInvoiceId = _stmt.getText(_columnIndexOfInvoiceId)
          }
          val _tmpApplicationType: String
          _tmpApplicationType = _stmt.getText(_columnIndexOfApplicationType)
          val _tmpAppliedAmount: Double
          _tmpAppliedAmount = _stmt.getDouble(_columnIndexOfAppliedAmount)
          val _tmpDepositPortion: Double
          _tmpDepositPortion = _stmt.getDouble(_columnIndexOfDepositPortion)
          val _tmpCreditPortion: Double
          _tmpCreditPortion = _stmt.getDouble(_columnIndexOfCreditPortion)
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
          val _tmpDocNumber: String?
          if (_stmt.isNull(_columnIndexOfDocNumber)) {
            _tmpDocNumber = null
          } else {
            _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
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
          // Positional construction, same order rule as above.
          _item = DepositLedgerEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpDepositId,_tmpPurchaseId,_tmpInvoiceId,_tmpApplicationType,_tmpAppliedAmount,_tmpDepositPortion,_tmpCreditPortion,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpDocNumber,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Totals appliedAmount over the job's active rows regardless of applicationType. SUM over no
   * rows is NULL, and COALESCE turns that into 0.0. For example, active rows of 120.0 and 30.5
   * return 150.5, and a job with only soft-deleted rows returns 0.0.
   */
  public override suspend fun sumAppliedForJob(accountId: String, jobId: String): Double {
    val _sql: String = """
        SELECT COALESCE(SUM(appliedAmount), 0.0)
        FROM deposit_ledger
        WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL
    """
    // A read-only, non-transactional single query.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        val _result: Double
        // An aggregate with no GROUP BY always yields one row, so this branch runs in practice,
        // and the else branch is only a fallback that also returns 0.0.
        if (_stmt.step()) {
          val _tmp: Double
          // Column 0 is the only result column, the COALESCE expression, so it is read by position
          // with no name lookup.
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
  }

  /**
   * Same aggregate as sumAppliedForJob, scoped to an invoiceId. Rows with a NULL invoiceId never
   * count.
   */
  public override suspend fun sumAppliedForInvoice(accountId: String, invoiceId: String): Double {
    val _sql: String = """
        SELECT COALESCE(SUM(appliedAmount), 0.0)
        FROM deposit_ledger
        WHERE accountId = ? AND invoiceId = ? AND deletedAt IS NULL
    """
    // Read-only, outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, invoiceId)
        val _result: Double
        // One aggregate row comes back even when nothing matches, and COALESCE has already made
        // its value 0.0.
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
  }

  /**
   * Same aggregate, scoped to a purchaseId. Every applicationType counts with its stored sign.
   */
  public override suspend fun sumAppliedForPurchase(accountId: String, purchaseId: String): Double {
    val _sql: String = """
        SELECT COALESCE(SUM(appliedAmount), 0.0)
        FROM deposit_ledger
        WHERE accountId = ? AND purchaseId = ? AND deletedAt IS NULL
    """
    // Read-only, outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, purchaseId)
        val _result: Double
        // The single aggregate row is read from column 0.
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
  }

  /**
   * Gives a signed net for the job: RECEIVED and ADD_FUNDS add appliedAmount, REFUND and CANCEL
   * subtract it, and any other type adds 0.0. For example, RECEIVED 100, ADD_FUNDS 50, REFUND 30,
   * CANCEL 20 and PURCHASE 40 give 100 + 50 - 30 - 20 + 0 = 100.
   */
  public override suspend fun sumReceivedForJob(accountId: String, jobId: String): Double {
    val _sql: String = """
        SELECT COALESCE(SUM(
            CASE applicationType
                WHEN 'RECEIVED'  THEN appliedAmount
                WHEN 'ADD_FUNDS' THEN appliedAmount
                WHEN 'REFUND'    THEN -appliedAmount
                WHEN 'CANCEL'    THEN -appliedAmount
                ELSE 0.0
            END
        ), 0.0)
        FROM deposit_ledger
        WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL
    """
    // Read-only, outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        val _result: Double
        // With no active rows, SUM of nothing is NULL and COALESCE returns 0.0, so this reads 0.0.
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
  }

  /**
   * Sums appliedAmount for the deposit's PURCHASE, INVOICE, CANCEL and REFUND rows, each taken
   * with its stored sign. Unlike sumReceivedForJob, refunds and cancels add here. For example,
   * PURCHASE 40, REFUND 10 and RECEIVED 100 return 50.
   */
  public override suspend fun sumOutflowForDeposit(accountId: String, depositId: String): Double {
    val _sql: String = """
        SELECT COALESCE(SUM(appliedAmount), 0.0)
        FROM deposit_ledger
        WHERE accountId = ? AND depositId = ?
          AND applicationType IN ('PURCHASE', 'INVOICE', 'CANCEL', 'REFUND')
          AND deletedAt IS NULL
    """
    // Read-only, outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, depositId)
        val _result: Double
        // The aggregate row is read from column 0. No matching types give 0.0 through COALESCE.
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
  }

  /**
   * Marks every active row of the purchase as deleted instead of removing it, and returns how many
   * rows changed. Only rows with deletedAt NULL match, so a repeat call returns 0 and keeps the
   * first timestamp. For example, 3 active rows plus 1 already deleted give 3.
   */
  public override suspend fun softDeleteForPurchaseScoped(
    accountId: String,
    purchaseId: String,
    whenIso: String,
  ): Int {
    val _sql: String = """
        UPDATE deposit_ledger
        SET deletedAt = ?, updatedAt = ?
        WHERE accountId = ?
          AND purchaseId = ?
          AND deletedAt IS NULL
    """
    // Passes isReadOnly = false and inTransaction = true, so the UPDATE and the changed-row count
    // run on the same connection within one transaction, and the count refers to this statement.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The SET placeholders come before the WHERE ones, so positions 1 and 2 both take whenIso,
        // for deletedAt and updatedAt, and positions 3 and 4 take the scope.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 3
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 4
        _stmt.bindText(_argIndex, purchaseId)
        // step executes the UPDATE. A write produces no result row, so its return value is
        // ignored.
        _stmt.step()
        // Number of rows changed by the update
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same soft delete as softDeleteForPurchaseScoped, scoped to an invoiceId. Rows already deleted,
   * or with a NULL invoiceId, are left untouched and not counted.
   */
  public override suspend fun softDeleteForInvoiceScoped(
    accountId: String,
    invoiceId: String,
    whenIso: String,
  ): Int {
    val _sql: String = """
        UPDATE deposit_ledger
        SET deletedAt = ?, updatedAt = ?
        WHERE accountId = ?
          AND invoiceId = ?
          AND deletedAt IS NULL
    """
    // A writable connection inside a transaction, as in the purchase variant, so the count matches
    // this update.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // whenIso fills both SET positions, and accountId and invoiceId fill positions 3 and 4.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 3
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 4
        _stmt.bindText(_argIndex, invoiceId)
        // Runs the UPDATE. The changed-row count is read afterwards on the same connection.
        _stmt.step()
        // Number of rows changed by the update
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up by id alone, with neither an accountId nor a deletedAt filter. A soft-deleted row is
   * therefore still returned, with deletedAt set. It returns null when no row has that id.
   */
  public override suspend fun getById(id: String): DepositLedgerEntity? {
    val _sql: String = "SELECT * FROM deposit_ledger WHERE id = ? LIMIT 1"
    // Read-only, outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Columns are resolved by name before the single step.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfDepositId: Int = getColumnIndexOrThrow(_stmt, "depositId")
        val _columnIndexOfPurchaseId: Int = getColumnIndexOrThrow(_stmt, "purchaseId")
        val _columnIndexOfInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoiceId")
        val _columnIndexOfApplicationType: Int = getColumnIndexOrThrow(_stmt, "applicationType")
        val _columnIndexOfAppliedAmount: Int = getColumnIndexOrThrow(_stmt, "appliedAmount")
        val _columnIndexOfDepositPortion: Int = getColumnIndexOrThrow(_stmt, "depositPortion")
        val _columnIndexOfCreditPortion: Int = getColumnIndexOrThrow(_stmt, "creditPortion")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: DepositLedgerEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpDepositId: String?
          if (_stmt.isNull(_columnIndexOfDepositId)) {
            _tmpDepositId = null
          } else {
            _tmpDepositId = _stmt.getText(_columnIndexOfDepositId)
          }
          val _tmpPurchaseId: String?
          if (_stmt.isNull(_columnIndexOfPurchaseId)) {
            _tmpPurchaseId = null
          } else {
            _tmpPurchaseId = _stmt.getText(_columnIndexOfPurchaseId)
          }
          val _tmpInvoiceId: String?
          if (_stmt.isNull(_columnIndexOfInvoiceId)) {
            _tmpInvoiceId = null
          } else {
            _tmpInvoiceId = _stmt.getText(_columnIndexOfInvoiceId)
          }
          val _tmpApplicationType: String
          _tmpApplicationType = _stmt.getText(_columnIndexOfApplicationType)
          val _tmpAppliedAmount: Double
          _tmpAppliedAmount = _stmt.getDouble(_columnIndexOfAppliedAmount)
          val _tmpDepositPortion: Double
          _tmpDepositPortion = _stmt.getDouble(_columnIndexOfDepositPortion)
          val _tmpCreditPortion: Double
          _tmpCreditPortion = _stmt.getDouble(_columnIndexOfCreditPortion)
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
          val _tmpDocNumber: String?
          if (_stmt.isNull(_columnIndexOfDocNumber)) {
            _tmpDocNumber = null
          } else {
            _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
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
          // Positional construction in the entity's constructor order.
          _result = DepositLedgerEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpDepositId,_tmpPurchaseId,_tmpInvoiceId,_tmpApplicationType,_tmpAppliedAmount,_tmpDepositPortion,_tmpCreditPortion,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpDocNumber,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns only the ids of the purchase's active rows. These are the rows
   * softDeleteForPurchaseScoped would mark, as long as nothing changes in between.
   */
  public override suspend fun listActiveIdsForPurchase(accountId: String, purchaseId: String): List<String> {
    val _sql: String = """
        SELECT id FROM deposit_ledger
        WHERE accountId = ? AND purchaseId = ? AND deletedAt IS NULL
    """
    // Read-only, outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, purchaseId)
        val _result: MutableList<String> = ArrayList<String>()
        // Each row carries one column, so an empty result gives an empty list.
        while (_stmt.step()) {
          val _item: String
          // id is the only selected column, so it is read from position 0.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Invoice counterpart of listActiveIdsForPurchase: the ids of active rows that
   * softDeleteForInvoiceScoped would match.
   */
  public override suspend fun listActiveIdsForInvoice(accountId: String, invoiceId: String):
      List<String> {
    val _sql: String = """
        SELECT id FROM deposit_ledger
        WHERE accountId = ? AND invoiceId = ? AND deletedAt IS NULL
    """
    // Read-only, outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, invoiceId)
        val _result: MutableList<String> = ArrayList<String>()
        while (_stmt.step()) {
          val _item: String
          // The single selected column, id, is read by position 0.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists no type converter classes, because every field here is bound and read directly as a
   * String or a Double.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
