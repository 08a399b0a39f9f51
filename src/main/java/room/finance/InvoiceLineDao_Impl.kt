/*
 * Stores and reads invoice line rows in the invoice_lines table through the Room database handle
 * that the class below holds. All writes go through one upsert adapter. It pairs a 22-column
 * INSERT with a matching UPDATE keyed by id, and performSuspending runs it inside a write
 * transaction. Each read binds its filters to a prepared statement, looks up every column index by
 * name, then walks the rows and rebuilds each InvoiceLineEntity field by field. Nullable columns
 * pass through isNull checks, and the taxable flag is stored as 0 or 1. The per-invoice listing is
 * offered both as a one-shot suspend call and as a Flow that runs the query again whenever
 * invoice_lines changes.
 */
package room.finance

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Silences warnings for unchecked casts, redundant qualifiers and the underscore-prefixed local
 * names used throughout the class.
 */
@Suppress("UNCHECKED_CAST", "RemoveRedundantQualifierName", "LocalVariableName")
public class InvoiceLineDao_Impl(
  private val __db: RoomDatabase,
) : InvoiceLineDao {
  /**
   * The class's only writer. Room's upsert adapter runs the INSERT below first and, if it hits a
   * unique-constraint conflict, runs the UPDATE instead, so an existing id is overwritten in place
   * rather than duplicated. Both halves must bind the same columns in the same order. upsertLine
   * and upsertAllLines in the companion reach this private field through the DAO passed to them.
   */
  private val __upsertAdapterOfInvoiceLineEntity: EntityUpsertAdapter<InvoiceLineEntity> = EntityUpsertAdapter<InvoiceLineEntity>(object : EntityInsertAdapter<InvoiceLineEntity>() {
    // Names all 22 columns explicitly, so each placeholder number in bind below belongs to a
    // column by its place in this list. Adding a column means changing the list, the placeholder
    // count and bind together, or values land in the wrong columns.
    protected override fun createQuery(): String = "INSERT INTO `invoice_lines` (`id`,`accountId`,`invoiceId`,`position`,`kind`,`name`,`roomName`,`catalogItemId`,`sourceTaskId`,`unit`,`qty`,`unitPrice`,`lineTotal`,`taxable`,`depositApplied`,`approvedScopeText`,`completedScopeText`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Fills placeholders 1 to 22 from the entity. Non-null properties are bound directly. Each
    // nullable one is copied to a local so the null check and the bind see the same value, then
    // bound as SQL NULL or as its value. Example: roomName null, unit "hr", qty 2.5, unitPrice
    // 40.0 and lineTotal 100.0 bind NULL at 7, "hr" at 10 and the three doubles at 11 to 13
    // unchanged; lineTotal is stored as given, not recomputed from qty and unitPrice.
    protected override fun bind(statement: SQLiteStatement, entity: InvoiceLineEntity) {
      // Placeholder 1 is id, the same value the UPDATE half later matches on.
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.accountId)
      statement.bindText(3, entity.invoiceId)
      // position is an Int widened to Long for SQLite's integer binding; the readers narrow it
      // back with toInt().
      statement.bindLong(4, entity.position.toLong())
      statement.bindText(5, entity.kind)
      statement.bindText(6, entity.name)
      // A null roomName becomes SQL NULL rather than an empty string and reads back as null, so
      // "no room" and "blank room" stay distinct.
      val _tmpRoomName: String? = entity.roomName
      if (_tmpRoomName == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpRoomName)
      }
      val _tmpCatalogItemId: String? = entity.catalogItemId
      if (_tmpCatalogItemId == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpCatalogItemId)
      }
      val _tmpSourceTaskId: String? = entity.sourceTaskId
      if (_tmpSourceTaskId == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpSourceTaskId)
      }
      val _tmpUnit: String? = entity.unit
      if (_tmpUnit == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpUnit)
      }
      // The three amounts are bound as REAL doubles with no rounding or scaling applied here.
      statement.bindDouble(11, entity.qty)
      statement.bindDouble(12, entity.unitPrice)
      statement.bindDouble(13, entity.lineTotal)
      // SQLite has no boolean type, so taxable is written as 1 for true and 0 for false; every
      // reader below treats any non-zero value as true.
      val _tmp: Long = if (entity.taxable) 1L else 0L
      statement.bindLong(14, _tmp)
      // depositApplied keeps null apart from 0.0: null binds SQL NULL and reads back as null,
      // while 0.0 is stored as a number.
      val _tmpDepositApplied: Double? = entity.depositApplied
      if (_tmpDepositApplied == null) {
        statement.bindNull(15)
      } else {
        statement.bindDouble(15, _tmpDepositApplied)
      }
      val _tmpApprovedScopeText: String? = entity.approvedScopeText
      if (_tmpApprovedScopeText == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmpApprovedScopeText)
      }
      val _tmpCompletedScopeText: String? = entity.completedScopeText
      if (_tmpCompletedScopeText == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmpCompletedScopeText)
      }
      // createdAt and updatedAt are non-null text bound as given; this adapter never sets or
      // refreshes them, so updatedAt only changes when the caller changes it on the entity.
      statement.bindText(18, entity.createdAt)
      statement.bindText(19, entity.updatedAt)
      // The list queries below keep only rows where deletedAt IS NULL, so binding any text here
      // hides the row from every list query, while getById still returns it.
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(20)
      } else {
        statement.bindText(20, _tmpDeletedAt)
      }
      val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
      if (_tmpLastModifiedByRole == null) {
        statement.bindNull(21)
      } else {
        statement.bindText(21, _tmpLastModifiedByRole)
      }
      val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
      if (_tmpLastModifiedByUserId == null) {
        statement.bindNull(22)
      } else {
        statement.bindText(22, _tmpLastModifiedByUserId)
      }
    }
  }, object : EntityDeleteOrUpdateAdapter<InvoiceLineEntity>() {
    // Runs only after the insert conflicts. It rewrites all 22 columns, id included, for the row
    // whose id equals placeholder 23. bind passes entity.id to both 1 and 23, so id is set to its
    // own value and the row keeps its key.
    protected override fun createQuery(): String = "UPDATE `invoice_lines` SET `id` = ?,`accountId` = ?,`invoiceId` = ?,`position` = ?,`kind` = ?,`name` = ?,`roomName` = ?,`catalogItemId` = ?,`sourceTaskId` = ?,`unit` = ?,`qty` = ?,`unitPrice` = ?,`lineTotal` = ?,`taxable` = ?,`depositApplied` = ?,`approvedScopeText` = ?,`completedScopeText` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

    // Binds 1 to 22 exactly as the insert half does, so both paths store the same values for one
    // entity, then adds the WHERE key.
    protected override fun bind(statement: SQLiteStatement, entity: InvoiceLineEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.accountId)
      statement.bindText(3, entity.invoiceId)
      statement.bindLong(4, entity.position.toLong())
      statement.bindText(5, entity.kind)
      statement.bindText(6, entity.name)
      val _tmpRoomName: String? = entity.roomName
      if (_tmpRoomName == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpRoomName)
      }
      val _tmpCatalogItemId: String? = entity.catalogItemId
      if (_tmpCatalogItemId == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpCatalogItemId)
      }
      val _tmpSourceTaskId: String? = entity.sourceTaskId
      if (_tmpSourceTaskId == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpSourceTaskId)
      }
      val _tmpUnit: String? = entity.unit
      if (_tmpUnit == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpUnit)
      }
      statement.bindDouble(11, entity.qty)
      statement.bindDouble(12, entity.unitPrice)
      statement.bindDouble(13, entity.lineTotal)
      val _tmp: Long = if (entity.taxable) 1L else 0L
      statement.bindLong(14, _tmp)
      val _tmpDepositApplied: Double? = entity.depositApplied
      if (_tmpDepositApplied == null) {
        statement.bindNull(15)
      } else {
        statement.bindDouble(15, _tmpDepositApplied)
      }
      val _tmpApprovedScopeText: String? = entity.approvedScopeText
      if (_tmpApprovedScopeText == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmpApprovedScopeText)
      }
      val _tmpCompletedScopeText: String? = entity.completedScopeText
      if (_tmpCompletedScopeText == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmpCompletedScopeText)
      }
      statement.bindText(18, entity.createdAt)
      statement.bindText(19, entity.updatedAt)
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(20)
      } else {
        statement.bindText(20, _tmpDeletedAt)
      }
      val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
      if (_tmpLastModifiedByRole == null) {
        statement.bindNull(21)
      } else {
        statement.bindText(21, _tmpLastModifiedByRole)
      }
      val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
      if (_tmpLastModifiedByUserId == null) {
        statement.bindNull(22)
      } else {
        statement.bindText(22, _tmpLastModifiedByUserId)
      }
      // Placeholder 23 is the WHERE id = ? key. With entity id "L1", only the row whose id is "L1"
      // is rewritten; if none matches, the UPDATE changes nothing.
      statement.bindText(23, entity.id)
    }
  })

  /**
   * Looks up one line by primary key. Soft-deleted lines are included, since the query has no
   * deletedAt filter; returns null when no row has that id.
   */
  public override suspend fun getById(id: String): InvoiceLineEntity? {
    // LIMIT 1 lets SQLite stop after the first match, and queryById steps only once.
    val _sql: String = "SELECT * FROM invoice_lines WHERE id = ? LIMIT 1"
    // performSuspending runs queryById on a read-only connection outside a transaction (the true,
    // false arguments), suspending the caller instead of blocking it.
    val _result: InvoiceLineEntity? = performSuspending(__db, true, false) { _connection -> queryById(_sql, id, _connection) }
    return _result
  }

  /**
   * Returns a cold Flow. Each collector runs queryForInvoice once, then again whenever Room's
   * invalidation tracker reports a write to invoice_lines, and each run emits a fresh list.
   */
  public override fun observeForInvoice(accountId: String, invoiceId: String): Flow<List<InvoiceLineEntity>> {
    val _sql: String = "\n    SELECT * FROM invoice_lines\n    WHERE accountId = ? AND invoiceId = ? AND deletedAt IS NULL\n    ORDER BY position ASC\n"
    // The table list names only invoice_lines, so a write to any row of that table re-runs the
    // query, even one for another account or invoice. The false argument means the read is not
    // wrapped in a transaction.
    return createFlow(__db, false, arrayOf("invoice_lines")) { _connection -> queryForInvoice(_sql, accountId, invoiceId, _connection) }
  }

  /**
   * Same filter and ordering as observeForInvoice, but read once and returned as a snapshot that
   * later writes do not update.
   */
  public override suspend fun listForInvoiceOnce(accountId: String, invoiceId: String): List<InvoiceLineEntity> {
    // Matches only lines of the given account and invoice that are not soft-deleted, ordered by
    // position ascending; lines that share a position come back in no guaranteed order.
    val _sql: String = "\n        SELECT * FROM invoice_lines\n        WHERE accountId = ? AND invoiceId = ? AND deletedAt IS NULL\n        ORDER BY position ASC\n    "
    val _result: List<InvoiceLineEntity> = performSuspending(__db, true, false) { _connection -> queryForInvoiceOnce(_sql, accountId, invoiceId, _connection) }
    return _result
  }

  /**
   * Writes one line through the shared upsert adapter, inserting it or updating it by id, inside a
   * write transaction (the false, true arguments to performSuspending).
   */
  public override suspend fun upsert(line: InvoiceLineEntity) {
    // Inside the lambda, this is the DAO instance, which upsertLine needs to reach the private
    // adapter field.
    performSuspending(__db, false, true) { _connection -> upsertLine(this, line, _connection) }
  }

  /**
   * Upserts every line in the list within one transaction, so if any line throws the whole batch
   * is rolled back and none are kept. An empty list writes nothing.
   */
  public override suspend fun upsertAll(lines: List<InvoiceLineEntity>) {
    performSuspending(__db, false, true) { _connection -> upsertAllLines(this, lines, _connection) }
  }

  /**
   * Reads every non-deleted line of one account across all its invoices in a single read-only pass
   * outside a transaction.
   */
  public override suspend fun listAllActiveOnce(accountId: String): List<InvoiceLineEntity> {
    // Filters by account and deletedAt only, with no ORDER BY, so callers must not rely on the
    // order of the returned lines.
    val _sql: String = "\n        SELECT * FROM invoice_lines\n        WHERE accountId = ? AND deletedAt IS NULL\n    "
    val _result: List<InvoiceLineEntity> = performSuspending(__db, true, false) { _connection -> queryAllActiveOnce(_sql, accountId, _connection) }
    return _result
  }

  public companion object {
    /**
     * Empty because every entity property maps straight to a text, integer or real column, so no
     * type converters are needed for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Helper kept in the companion. The suspend wrappers pass in the DAO together with the
     * connection that performSuspending supplies.
     */
    private fun upsertLine(
      __dao: InvoiceLineDao_Impl,
      line: InvoiceLineEntity,
      __connection: SQLiteConnection,
    ) {
      // Leaves the choice between insert and update to the adapter, on the transaction's
      // connection.
      __dao.__upsertAdapterOfInvoiceLineEntity.upsert(__connection, line)
    }

    private fun upsertAllLines(
      __dao: InvoiceLineDao_Impl,
      lines: List<InvoiceLineEntity>,
      __connection: SQLiteConnection,
    ) {
      // The list overload of the adapter upserts each element on this same connection, so all of
      // them share the transaction that upsertAll opened.
      __dao.__upsertAdapterOfInvoiceLineEntity.upsert(__connection, lines)
    }

    /**
     * Runs the SELECT for one id and maps at most one row; the statement is closed in finally
     * whether mapping succeeds or throws.
     */
    private fun queryById(sql: String, id: String, __connection: SQLiteConnection): InvoiceLineEntity? {
      // Prepared anew on each call from the SQL string getById passes in.
      val _stmt: SQLiteStatement = __connection.prepare(sql)
      try {
        // The id is the only parameter, bound at index 1.
        var _bindIndex: Int = 1
        _stmt.bindText(_bindIndex, id)
        // Column positions are looked up by name in the SELECT * result, so the table's physical
        // column order does not matter. A column missing from the result throws here, before any
        // row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoiceId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfCatalogItemId: Int = getColumnIndexOrThrow(_stmt, "catalogItemId")
        val _columnIndexOfSourceTaskId: Int = getColumnIndexOrThrow(_stmt, "sourceTaskId")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfDepositApplied: Int = getColumnIndexOrThrow(_stmt, "depositApplied")
        val _columnIndexOfApprovedScopeText: Int = getColumnIndexOrThrow(_stmt, "approvedScopeText")
        val _columnIndexOfCompletedScopeText: Int = getColumnIndexOrThrow(_stmt, "completedScopeText")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Only one step is taken. LIMIT 1 allows at most one row, and a step that returns false
        // means no match, which gives null.
        val _result: InvoiceLineEntity?
        if (_stmt.step()) {
          // Non-null columns are read directly with getText, getLong or getDouble. Nullable ones
          // check isNull first, so SQL NULL maps to Kotlin null instead of a default value.
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpInvoiceId: String
          _tmpInvoiceId = _stmt.getText(_columnIndexOfInvoiceId)
          val _tmpPosition: Int
          // getLong narrowed with toInt() keeps only the low 32 bits, so a stored 4294967297 reads
          // back as position 1; values written from an Int always fit.
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          val _tmpCatalogItemId: String?
          if (_stmt.isNull(_columnIndexOfCatalogItemId)) {
            _tmpCatalogItemId = null
          } else {
            _tmpCatalogItemId = _stmt.getText(_columnIndexOfCatalogItemId)
          }
          val _tmpSourceTaskId: String?
          if (_stmt.isNull(_columnIndexOfSourceTaskId)) {
            _tmpSourceTaskId = null
          } else {
            _tmpSourceTaskId = _stmt.getText(_columnIndexOfSourceTaskId)
          }
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUnitPrice: Double
          _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          val _tmpLineTotal: Double
          _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          // taxable is decoded as non-zero: a stored 1 gives true, 0 gives false, and any other
          // integer such as 2 also gives true.
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpDepositApplied: Double?
          if (_stmt.isNull(_columnIndexOfDepositApplied)) {
            _tmpDepositApplied = null
          } else {
            _tmpDepositApplied = _stmt.getDouble(_columnIndexOfDepositApplied)
          }
          val _tmpApprovedScopeText: String?
          if (_stmt.isNull(_columnIndexOfApprovedScopeText)) {
            _tmpApprovedScopeText = null
          } else {
            _tmpApprovedScopeText = _stmt.getText(_columnIndexOfApprovedScopeText)
          }
          val _tmpCompletedScopeText: String?
          if (_stmt.isNull(_columnIndexOfCompletedScopeText)) {
            _tmpCompletedScopeText = null
          } else {
            _tmpCompletedScopeText = _stmt.getText(_columnIndexOfCompletedScopeText)
          }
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
          // All 22 values are passed by name, so a change in the order of the constructor's
          // parameters does not affect this mapping.
          _result = InvoiceLineEntity(id = _tmpId, accountId = _tmpAccountId, invoiceId = _tmpInvoiceId,
              position = _tmpPosition, kind = _tmpKind, name = _tmpName, roomName = _tmpRoomName,
              catalogItemId = _tmpCatalogItemId, sourceTaskId = _tmpSourceTaskId, unit = _tmpUnit,
              qty = _tmpQty, unitPrice = _tmpUnitPrice, lineTotal = _tmpLineTotal, taxable =
              _tmpTaxable, depositApplied = _tmpDepositApplied, approvedScopeText =
              _tmpApprovedScopeText, completedScopeText = _tmpCompletedScopeText, createdAt =
              _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole
              = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        return _result
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or a read
        // throws.
        _stmt.close()
      }
    }

    /**
     * Backs observeForInvoice and runs again on every invalidation of invoice_lines. Each run
     * prepares, binds and closes its own statement, so no state carries over between emissions.
     */
    private fun queryForInvoice(
      sql: String,
      accountId: String,
      invoiceId: String,
      __connection: SQLiteConnection,
    ): List<InvoiceLineEntity> {
      val _stmt: SQLiteStatement = __connection.prepare(sql)
      try {
        // accountId fills placeholder 1 and invoiceId placeholder 2, matching their order in the
        // WHERE clause; swapping them would filter each value against the other column.
        var _bindIndex: Int = 1
        _stmt.bindText(_bindIndex, accountId)
        _bindIndex = 2
        _stmt.bindText(_bindIndex, invoiceId)
        // Indexes are resolved once per query and reused for every row the loop visits.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoiceId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfCatalogItemId: Int = getColumnIndexOrThrow(_stmt, "catalogItemId")
        val _columnIndexOfSourceTaskId: Int = getColumnIndexOrThrow(_stmt, "sourceTaskId")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfDepositApplied: Int = getColumnIndexOrThrow(_stmt, "depositApplied")
        val _columnIndexOfApprovedScopeText: Int = getColumnIndexOrThrow(_stmt, "approvedScopeText")
        val _columnIndexOfCompletedScopeText: Int = getColumnIndexOrThrow(_stmt, "completedScopeText")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Starts empty, so an invoice with no active lines yields an empty list, never null.
        val _result: MutableList<InvoiceLineEntity> = mutableListOf()
        // Each step moves to the next row in position order until the result runs out, and every
        // row becomes one new InvoiceLineEntity.
        while (_stmt.step()) {
          val _item: InvoiceLineEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpInvoiceId: String
          _tmpInvoiceId = _stmt.getText(_columnIndexOfInvoiceId)
          val _tmpPosition: Int
          // Same 32-bit narrowing of position as in queryById.
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          val _tmpCatalogItemId: String?
          if (_stmt.isNull(_columnIndexOfCatalogItemId)) {
            _tmpCatalogItemId = null
          } else {
            _tmpCatalogItemId = _stmt.getText(_columnIndexOfCatalogItemId)
          }
          val _tmpSourceTaskId: String?
          if (_stmt.isNull(_columnIndexOfSourceTaskId)) {
            _tmpSourceTaskId = null
          } else {
            _tmpSourceTaskId = _stmt.getText(_columnIndexOfSourceTaskId)
          }
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUnitPrice: Double
          _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          val _tmpLineTotal: Double
          _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpDepositApplied: Double?
          if (_stmt.isNull(_columnIndexOfDepositApplied)) {
            _tmpDepositApplied = null
          } else {
            _tmpDepositApplied = _stmt.getDouble(_columnIndexOfDepositApplied)
          }
          val _tmpApprovedScopeText: String?
          if (_stmt.isNull(_columnIndexOfApprovedScopeText)) {
            _tmpApprovedScopeText = null
          } else {
            _tmpApprovedScopeText = _stmt.getText(_columnIndexOfApprovedScopeText)
          }
          val _tmpCompletedScopeText: String?
          if (_stmt.isNull(_columnIndexOfCompletedScopeText)) {
            _tmpCompletedScopeText = null
          } else {
            _tmpCompletedScopeText = _stmt.getText(_columnIndexOfCompletedScopeText)
          }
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
          _item = InvoiceLineEntity(id = _tmpId, accountId = _tmpAccountId, invoiceId =
              _tmpInvoiceId, position = _tmpPosition, kind = _tmpKind, name = _tmpName, roomName =
              _tmpRoomName, catalogItemId = _tmpCatalogItemId, sourceTaskId = _tmpSourceTaskId, unit
              = _tmpUnit, qty = _tmpQty, unitPrice = _tmpUnitPrice, lineTotal = _tmpLineTotal, taxable
              = _tmpTaxable, depositApplied = _tmpDepositApplied, approvedScopeText =
              _tmpApprovedScopeText, completedScopeText = _tmpCompletedScopeText, createdAt =
              _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt,
              lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId =
              _tmpLastModifiedByUserId)
          // Appending keeps the ORDER BY position sequence, which is the order that collectors of
          // the Flow see.
          _result.add(_item)
        }
        return _result
      } finally {
        // The statement is closed after every run, including runs where reading throws.
        _stmt.close()
      }
    }

    /**
     * Same preparation, binding and row mapping as queryForInvoice, used by the one-shot
     * listForInvoiceOnce; the two must be kept in step when columns change.
     */
    private fun queryForInvoiceOnce(
      sql: String,
      accountId: String,
      invoiceId: String,
      __connection: SQLiteConnection,
    ): List<InvoiceLineEntity> {
      val _stmt: SQLiteStatement = __connection.prepare(sql)
      try {
        // Binding order mirrors queryForInvoice: account at 1, invoice at 2.
        var _bindIndex: Int = 1
        _stmt.bindText(_bindIndex, accountId)
        _bindIndex = 2
        _stmt.bindText(_bindIndex, invoiceId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoiceId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfCatalogItemId: Int = getColumnIndexOrThrow(_stmt, "catalogItemId")
        val _columnIndexOfSourceTaskId: Int = getColumnIndexOrThrow(_stmt, "sourceTaskId")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfDepositApplied: Int = getColumnIndexOrThrow(_stmt, "depositApplied")
        val _columnIndexOfApprovedScopeText: Int = getColumnIndexOrThrow(_stmt, "approvedScopeText")
        val _columnIndexOfCompletedScopeText: Int = getColumnIndexOrThrow(_stmt, "completedScopeText")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // An invoice with no matching lines returns an empty list.
        val _result: MutableList<InvoiceLineEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: InvoiceLineEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpInvoiceId: String
          _tmpInvoiceId = _stmt.getText(_columnIndexOfInvoiceId)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          val _tmpCatalogItemId: String?
          if (_stmt.isNull(_columnIndexOfCatalogItemId)) {
            _tmpCatalogItemId = null
          } else {
            _tmpCatalogItemId = _stmt.getText(_columnIndexOfCatalogItemId)
          }
          val _tmpSourceTaskId: String?
          if (_stmt.isNull(_columnIndexOfSourceTaskId)) {
            _tmpSourceTaskId = null
          } else {
            _tmpSourceTaskId = _stmt.getText(_columnIndexOfSourceTaskId)
          }
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUnitPrice: Double
          _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          val _tmpLineTotal: Double
          _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          // Any non-zero stored taxable value reads as true here, as in the other mappers.
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpDepositApplied: Double?
          if (_stmt.isNull(_columnIndexOfDepositApplied)) {
            _tmpDepositApplied = null
          } else {
            _tmpDepositApplied = _stmt.getDouble(_columnIndexOfDepositApplied)
          }
          val _tmpApprovedScopeText: String?
          if (_stmt.isNull(_columnIndexOfApprovedScopeText)) {
            _tmpApprovedScopeText = null
          } else {
            _tmpApprovedScopeText = _stmt.getText(_columnIndexOfApprovedScopeText)
          }
          val _tmpCompletedScopeText: String?
          if (_stmt.isNull(_columnIndexOfCompletedScopeText)) {
            _tmpCompletedScopeText = null
          } else {
            _tmpCompletedScopeText = _stmt.getText(_columnIndexOfCompletedScopeText)
          }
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
          // Builds the entity field by field, exactly as the other mappers do. A new entity column
          // must be added here, in each sibling mapper and in both adapter binds.
          _item = InvoiceLineEntity(id = _tmpId, accountId = _tmpAccountId, invoiceId =
              _tmpInvoiceId, position = _tmpPosition, kind = _tmpKind, name = _tmpName, roomName =
              _tmpRoomName, catalogItemId = _tmpCatalogItemId, sourceTaskId = _tmpSourceTaskId, unit
              = _tmpUnit, qty = _tmpQty, unitPrice = _tmpUnitPrice, lineTotal = _tmpLineTotal, taxable
              = _tmpTaxable, depositApplied = _tmpDepositApplied, approvedScopeText =
              _tmpApprovedScopeText, completedScopeText = _tmpCompletedScopeText, createdAt =
              _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt,
              lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId =
              _tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Maps every active line of one account. Unlike the invoice queries, it binds a single
     * parameter and applies no ordering.
     */
    private fun queryAllActiveOnce(
      sql: String,
      accountId: String,
      __connection: SQLiteConnection,
    ): List<InvoiceLineEntity> {
      // Prepared anew on each call from the SQL passed in by listAllActiveOnce.
      val _stmt: SQLiteStatement = __connection.prepare(sql)
      try {
        // Only accountId is bound, at index 1. The invoice is not filtered, so lines from all of
        // the account's invoices come back mixed together.
        var _bindIndex: Int = 1
        _stmt.bindText(_bindIndex, accountId)
        // Looks up the same 22 columns by name as the other readers, and throws the same way if
        // one is missing.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoiceId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfCatalogItemId: Int = getColumnIndexOrThrow(_stmt, "catalogItemId")
        val _columnIndexOfSourceTaskId: Int = getColumnIndexOrThrow(_stmt, "sourceTaskId")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfDepositApplied: Int = getColumnIndexOrThrow(_stmt, "depositApplied")
        val _columnIndexOfApprovedScopeText: Int = getColumnIndexOrThrow(_stmt, "approvedScopeText")
        val _columnIndexOfCompletedScopeText: Int = getColumnIndexOrThrow(_stmt, "completedScopeText")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // An account with no active lines gives an empty list.
        val _result: MutableList<InvoiceLineEntity> = mutableListOf()
        // Rows arrive in whatever order SQLite picks, since the query has no ORDER BY; callers
        // that need them grouped by invoice or by position have to sort the result themselves.
        while (_stmt.step()) {
          val _item: InvoiceLineEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpInvoiceId: String
          _tmpInvoiceId = _stmt.getText(_columnIndexOfInvoiceId)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          val _tmpCatalogItemId: String?
          if (_stmt.isNull(_columnIndexOfCatalogItemId)) {
            _tmpCatalogItemId = null
          } else {
            _tmpCatalogItemId = _stmt.getText(_columnIndexOfCatalogItemId)
          }
          val _tmpSourceTaskId: String?
          if (_stmt.isNull(_columnIndexOfSourceTaskId)) {
            _tmpSourceTaskId = null
          } else {
            _tmpSourceTaskId = _stmt.getText(_columnIndexOfSourceTaskId)
          }
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUnitPrice: Double
          _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          val _tmpLineTotal: Double
          _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpDepositApplied: Double?
          if (_stmt.isNull(_columnIndexOfDepositApplied)) {
            _tmpDepositApplied = null
          } else {
            _tmpDepositApplied = _stmt.getDouble(_columnIndexOfDepositApplied)
          }
          val _tmpApprovedScopeText: String?
          if (_stmt.isNull(_columnIndexOfApprovedScopeText)) {
            _tmpApprovedScopeText = null
          } else {
            _tmpApprovedScopeText = _stmt.getText(_columnIndexOfApprovedScopeText)
          }
          val _tmpCompletedScopeText: String?
          if (_stmt.isNull(_columnIndexOfCompletedScopeText)) {
            _tmpCompletedScopeText = null
          } else {
            _tmpCompletedScopeText = _stmt.getText(_columnIndexOfCompletedScopeText)
          }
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
          // Same named-argument construction as the other mappers, so every reader returns
          // identical entities for the same row.
          _item = InvoiceLineEntity(id = _tmpId, accountId = _tmpAccountId, invoiceId =
              _tmpInvoiceId, position = _tmpPosition, kind = _tmpKind, name = _tmpName, roomName =
              _tmpRoomName, catalogItemId = _tmpCatalogItemId, sourceTaskId = _tmpSourceTaskId, unit
              = _tmpUnit, qty = _tmpQty, unitPrice = _tmpUnitPrice, lineTotal = _tmpLineTotal, taxable
              = _tmpTaxable, depositApplied = _tmpDepositApplied, approvedScopeText =
              _tmpApprovedScopeText, completedScopeText = _tmpCompletedScopeText, createdAt =
              _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt,
              lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId =
              _tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        // Released in finally as in every reader, so no statement stays open on the connection
        // after the call returns or throws.
        _stmt.close()
      }
    }
  }
}
