/*
 * Keeps rows of approved_work_task_lines in step with RalvaTraTaskLineEntity objects through
 * Room's SQLiteConnection API. Writes pass through one upsert adapter built in init. That adapter
 * pairs a 24-column INSERT with an UPDATE keyed on id, and it runs inside a write transaction.
 * Reads prepare a SELECT, bind the caller's ids to 1-based placeholders, resolve column positions
 * by name, then step through the rows and rebuild one entity per row, mapping SQL NULL to Kotlin
 * null. The Flow readers run again after writes to the table, while the suspend readers query
 * once. Every read except getByIdIncludeDeleted skips rows whose deletedAt is set.
 */
package room.estimates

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
 * Implements RalvaTraTaskLineDao on top of the given RoomDatabase. Every method here passes __db
 * to performSuspending or createFlow, so that one database object supplies the connection, the
 * transaction and the table-change tracking for all reads and writes. The class keeps no cache:
 * each call goes to SQLite again, and the only per-instance state is the upsert adapter built in
 * init.
 */
class RalvaTraTaskLineDao_Impl(private val __db: RoomDatabase) : RalvaTraTaskLineDao {
  /**
   * This single adapter is shared by upsert and upsertAll. It holds both the insert and the update
   * statement for the table, so both write paths bind an entity's fields in exactly the same way.
   * It is assigned once in init and never replaced, which is why it can be a val even though the
   * assignment sits outside the declaration.
   */
  private val __upsertAdapterOfRalvaTraTaskLineEntity: EntityUpsertAdapter<RalvaTraTaskLineEntity>

  /**
   * The adapter is built eagerly when the DAO is constructed, and each later write reuses it. The
   * anonymous insert and update adapters below read only the entity passed to bind; they reference
   * no fields of this class.
   */
  init {
    // EntityUpsertAdapter first tries the insert adapter. When that insert fails on a unique or
    // primary-key conflict, it runs the update adapter for the same entity instead. An existing id
    // is therefore overwritten column by column rather than rejected. Errors other than such a
    // conflict are not absorbed and propagate to the caller of upsert or upsertAll.
    this.__upsertAdapterOfRalvaTraTaskLineEntity = EntityUpsertAdapter<RalvaTraTaskLineEntity>(object : EntityInsertAdapter<RalvaTraTaskLineEntity>() {
      // This is a plain INSERT with no conflict clause. A duplicate id therefore raises the
      // constraint error that the upsert adapter reacts to by switching to the UPDATE. The 24
      // placeholders correspond one-to-one, in order, to the 24 columns named before VALUES.
      protected override fun createQuery(): String = "INSERT INTO `approved_work_task_lines` (`id`,`accountId`,`snapshotId`,`jobId`,`sourcePricingItemId`,`catalogItemId`,`optionGroupId`,`optionLabel`,`position`,`name`,`roomName`,`scopeText`,`qty`,`unit`,`unitPrice`,`lineTotal`,`taxable`,`skippedAt`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`,`instanceNotes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds entity fields to placeholders 1 through 24 purely by position, so index n here must
      // name the n-th column in createQuery. Several adjacent columns are all text. Shifting two
      // indices would still compile and run, and it would quietly store, say, a jobId in the
      // snapshotId column.
      protected override fun bind(statement: SQLiteStatement, entity: RalvaTraTaskLineEntity) {
        // id, accountId, snapshotId and jobId are bound with bindText unconditionally, because
        // these entity fields are non-null. The readers further down read them back with getText
        // and no isNull check, relying on this.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.snapshotId)
        statement.bindText(4, entity.jobId)
        // This is the pattern for each nullable text field: a Kotlin null becomes SQL NULL through
        // bindNull, and any other value is bound as text. Storing a real NULL rather than some
        // placeholder text is what lets IS NULL conditions in the queries, such as deletedAt IS
        // NULL, work.
        if (entity.sourcePricingItemId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.sourcePricingItemId)
        }
        if (entity.catalogItemId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.catalogItemId)
        }
        if (entity.optionGroupId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.optionGroupId)
        }
        // optionGroupId and optionLabel are bound independently. Nothing in this binding requires
        // one to be set when the other is, so a row can carry a group id with a null label or the
        // reverse.
        if (entity.optionLabel == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.optionLabel)
        }
        // position is an Int widened to Long for bindLong. The readers narrow it back with toInt,
        // so any value inside Int range survives the round trip unchanged: for example, 7 is
        // stored as 7 and read back as 7.
        statement.bindLong(9, entity.position.toLong())
        statement.bindText(10, entity.name)
        if (entity.roomName == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.roomName)
        }
        if (entity.scopeText == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.scopeText)
        }
        // qty, unitPrice and lineTotal are the three Double columns, and all of them are bound
        // with bindDouble unconditionally. lineTotal is stored exactly as the entity holds it.
        // Nothing here derives it from qty and unitPrice, so qty 2.0 with unitPrice 15.0 does not
        // force lineTotal to 30.0; the caller keeps them consistent.
        statement.bindDouble(13, entity.qty)
        if (entity.unit == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.unit)
        }
        statement.bindDouble(15, entity.unitPrice)
        statement.bindDouble(16, entity.lineTotal)
        // A Kotlin Boolean has no direct SQLite type, so taxable is stored as the integer 1 for
        // true and 0 for false. The readers turn it back into a Boolean by testing the stored
        // integer against zero.
        statement.bindLong(17, (if (entity.taxable) 1 else 0).toLong())
        // skippedAt is bound like the other nullable text columns. Besides this full-row write,
        // setSkippedAt changes this one column, together with updatedAt, through its own UPDATE
        // statement.
        if (entity.skippedAt == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, entity.skippedAt)
        }
        // createdAt and updatedAt are required text and are written exactly as the entity carries
        // them. Neither statement stamps a time of its own, so the caller supplies both timestamps
        // on every upsert, including when an existing row is being overwritten.
        statement.bindText(19, entity.createdAt)
        statement.bindText(20, entity.updatedAt)
        // deletedAt marks soft deletion. A non-null value hides the row from every read in this
        // class except getByIdIncludeDeleted, while the row itself stays in the table and can
        // still be overwritten by a later upsert with deletedAt set back to null.
        if (entity.deletedAt == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, entity.deletedAt)
        }
        if (entity.lastModifiedByRole == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, entity.lastModifiedByRole)
        }
        if (entity.lastModifiedByUserId == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, entity.lastModifiedByUserId)
        }
        if (entity.instanceNotes == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, entity.instanceNotes)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<RalvaTraTaskLineEntity>() {
      // The UPDATE rewrites all 24 columns, including id itself, for the row whose id matches the
      // 25th placeholder. Both the new id and the WHERE value come from the same entity.id, so the
      // row's key is never changed through this path.
      protected override fun createQuery(): String = "UPDATE `approved_work_task_lines` SET `id` = ?,`accountId` = ?,`snapshotId` = ?,`jobId` = ?,`sourcePricingItemId` = ?,`catalogItemId` = ?,`optionGroupId` = ?,`optionLabel` = ?,`position` = ?,`name` = ?,`roomName` = ?,`scopeText` = ?,`qty` = ?,`unit` = ?,`unitPrice` = ?,`lineTotal` = ?,`taxable` = ?,`skippedAt` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ?,`instanceNotes` = ? WHERE `id` = ?"

      // Indices 1 through 24 repeat the insert's positional binding exactly, then one extra bind
      // feeds the WHERE clause. A new column has to be added to both SQL strings and both bind
      // methods at matching positions, or the two write paths will disagree.
      protected override fun bind(statement: SQLiteStatement, entity: RalvaTraTaskLineEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.snapshotId)
        statement.bindText(4, entity.jobId)
        if (entity.sourcePricingItemId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.sourcePricingItemId)
        }
        if (entity.catalogItemId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.catalogItemId)
        }
        if (entity.optionGroupId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.optionGroupId)
        }
        if (entity.optionLabel == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.optionLabel)
        }
        statement.bindLong(9, entity.position.toLong())
        statement.bindText(10, entity.name)
        if (entity.roomName == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.roomName)
        }
        if (entity.scopeText == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.scopeText)
        }
        // The Double and Long conversions match the insert, so a row reads back the same whichever
        // of the two statements wrote it.
        statement.bindDouble(13, entity.qty)
        if (entity.unit == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.unit)
        }
        statement.bindDouble(15, entity.unitPrice)
        statement.bindDouble(16, entity.lineTotal)
        statement.bindLong(17, (if (entity.taxable) 1 else 0).toLong())
        if (entity.skippedAt == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, entity.skippedAt)
        }
        statement.bindText(19, entity.createdAt)
        statement.bindText(20, entity.updatedAt)
        if (entity.deletedAt == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, entity.deletedAt)
        }
        if (entity.lastModifiedByRole == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, entity.lastModifiedByRole)
        }
        if (entity.lastModifiedByUserId == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, entity.lastModifiedByUserId)
        }
        if (entity.instanceNotes == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, entity.instanceNotes)
        }
        // Index 25 is the id in WHERE id = ?. An UPDATE whose id matches no row changes nothing
        // and raises no SQLite error.
        statement.bindText(25, entity.id)
      }
    })
  }

  /**
   * Writes or overwrites one line. performSuspending is called with read-only false and
   * in-transaction true, so the insert, and the update if the adapter falls back to it, run inside
   * one write transaction. The call suspends until that transaction has finished.
   */
  public override suspend fun upsert(
    line: RalvaTraTaskLineEntity,
  ): Unit {
    return performSuspending(__db, false, true, object : (SQLiteConnection) -> Unit {
          public override fun invoke(_connection: SQLiteConnection): Unit {
            // The adapter runs its statements on the connection Room handed to this lambda, which
            // is the connection holding the transaction. Statements issued on another connection
            // would not be part of it.
            __upsertAdapterOfRalvaTraTaskLineEntity.upsert(_connection, line)
          }
        })
  }

  /**
   * Upserts the whole list in one transaction. If any entity hits an error the adapter does not
   * handle, the exception leaves the block and the transaction is rolled back, so no entity of the
   * batch is kept. An empty list runs no statement and changes nothing.
   */
  public override suspend fun upsertAll(lines: List<RalvaTraTaskLineEntity>): Unit {
    return performSuspending(__db, false, true, object : (SQLiteConnection) -> Unit {
          public override fun invoke(_connection: SQLiteConnection): Unit {
            // Entities are processed in list order on the same connection. If two entries share an
            // id, the first is inserted and the second conflicts and falls back to an update, so
            // the later entry's values win.
            __upsertAdapterOfRalvaTraTaskLineEntity.upsert(_connection, lines)
          }
        })
  }

  /**
   * Returns a Flow that runs the query when collected and runs it again each time Room reports a
   * change to approved_work_task_lines, emitting a new list each time. The lines belong to one
   * snapshot, leave out soft-deleted lines and come in ascending position. Skipped lines are
   * included, because skippedAt is not filtered.
   */
  public override fun listForSnapshot(snapshotId: String): Flow<List<RalvaTraTaskLineEntity>> {
    // position is the only sort key. Two lines that both have position 3 have no defined order
    // between them and may swap places from one emission to the next.
    val _sql: String =
        "\n        SELECT * FROM approved_work_task_lines\n        WHERE snapshotId = ? AND deletedAt IS NULL\n        ORDER BY position ASC\n    "
    // The table-name array is what Room's invalidation tracking watches. Only writes to
    // approved_work_task_lines make this Flow run again. The false argument means the query block
    // is not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("approved_work_task_lines"), object : (SQLiteConnection) -> List<RalvaTraTaskLineEntity> {
      public override fun invoke(_connection: SQLiteConnection): List<RalvaTraTaskLineEntity> {
        // A fresh statement is prepared on every run of the query and closed in the finally block.
        // If reading a row throws, the statement is still released before the exception leaves the
        // block.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          // SQLite placeholders are numbered from 1. This query has a single placeholder, for
          // snapshotId.
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, snapshotId)
          // Column positions are resolved by name once per run, before any row is read, so the
          // order of columns that SELECT * produces does not matter. If a column named here is
          // missing from the result, getColumnIndexOrThrow throws IllegalArgumentException, and no
          // list is built.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
          val _columnIndexOfSnapshotId: Int = getColumnIndexOrThrow(_stmt, "snapshotId")
          val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
          val _columnIndexOfSourcePricingItemId: Int = getColumnIndexOrThrow(_stmt, "sourcePricingItemId")
          val _columnIndexOfCatalogItemId: Int = getColumnIndexOrThrow(_stmt, "catalogItemId")
          val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
          val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
          val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
          val _columnIndexOfScopeText: Int = getColumnIndexOrThrow(_stmt, "scopeText")
          val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
          val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
          val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
          val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
          val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
          val _columnIndexOfSkippedAt: Int = getColumnIndexOrThrow(_stmt, "skippedAt")
          val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
          val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
          val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
          val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
          val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
          val _columnIndexOfInstanceNotes: Int = getColumnIndexOrThrow(_stmt, "instanceNotes")
          // When nothing matches, the loop body never runs and an empty list is returned, never
          // null.
          val _result: MutableList<RalvaTraTaskLineEntity> = ArrayList<RalvaTraTaskLineEntity>()
          // step moves to the next row and returns true while a row is available. It returns false
          // once the result is used up, which ends the loop.
          while (_stmt.step()) {
            val _item: RalvaTraTaskLineEntity
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpAccountId: String
            _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
            val _tmpSnapshotId: String
            _tmpSnapshotId = _stmt.getText(_columnIndexOfSnapshotId)
            val _tmpJobId: String
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
            // Each nullable column is checked with isNull before it is read. SQL NULL becomes
            // Kotlin null, and any other value is read as text.
            val _tmpSourcePricingItemId: String?
            if (_stmt.isNull(_columnIndexOfSourcePricingItemId)) {
              _tmpSourcePricingItemId = null
            } else {
              _tmpSourcePricingItemId = _stmt.getText(_columnIndexOfSourcePricingItemId)
            }
            val _tmpCatalogItemId: String?
            if (_stmt.isNull(_columnIndexOfCatalogItemId)) {
              _tmpCatalogItemId = null
            } else {
              _tmpCatalogItemId = _stmt.getText(_columnIndexOfCatalogItemId)
            }
            val _tmpOptionGroupId: String?
            if (_stmt.isNull(_columnIndexOfOptionGroupId)) {
              _tmpOptionGroupId = null
            } else {
              _tmpOptionGroupId = _stmt.getText(_columnIndexOfOptionGroupId)
            }
            val _tmpOptionLabel: String?
            if (_stmt.isNull(_columnIndexOfOptionLabel)) {
              _tmpOptionLabel = null
            } else {
              _tmpOptionLabel = _stmt.getText(_columnIndexOfOptionLabel)
            }
            val _tmpPosition: Int
            // The stored Long is narrowed to Int with toInt. A stored value outside Int range
            // would wrap rather than fail: for example, 4294967297 becomes 1.
            _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpRoomName: String?
            if (_stmt.isNull(_columnIndexOfRoomName)) {
              _tmpRoomName = null
            } else {
              _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
            }
            val _tmpScopeText: String?
            if (_stmt.isNull(_columnIndexOfScopeText)) {
              _tmpScopeText = null
            } else {
              _tmpScopeText = _stmt.getText(_columnIndexOfScopeText)
            }
            val _tmpQty: Double
            // qty, unitPrice and lineTotal are read with getDouble and no null check. Both write
            // statements bind a Double for these columns unconditionally.
            _tmpQty = _stmt.getDouble(_columnIndexOfQty)
            val _tmpUnit: String?
            if (_stmt.isNull(_columnIndexOfUnit)) {
              _tmpUnit = null
            } else {
              _tmpUnit = _stmt.getText(_columnIndexOfUnit)
            }
            val _tmpUnitPrice: Double
            _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
            val _tmpLineTotal: Double
            _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
            val _tmpTaxable: Boolean
            // The stored integer is compared with zero, so 1 or 2 both read as true, and 0 reads
            // as false.
            _tmpTaxable = _stmt.getLong(_columnIndexOfTaxable).toInt() != 0
            val _tmpSkippedAt: String?
            if (_stmt.isNull(_columnIndexOfSkippedAt)) {
              _tmpSkippedAt = null
            } else {
              _tmpSkippedAt = _stmt.getText(_columnIndexOfSkippedAt)
            }
            val _tmpCreatedAt: String
            // createdAt and updatedAt are read as non-null text, matching the unconditional
            // bindText for these columns in both write statements.
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
            val _tmpUpdatedAt: String
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
            // The WHERE clause has already dropped rows whose deletedAt is set. In this query,
            // therefore, the field always comes back null.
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
            val _tmpInstanceNotes: String?
            if (_stmt.isNull(_columnIndexOfInstanceNotes)) {
              _tmpInstanceNotes = null
            } else {
              _tmpInstanceNotes = _stmt.getText(_columnIndexOfInstanceNotes)
            }
            // The constructor arguments are positional and must follow the entity constructor's
            // parameter order. Many neighbouring parameters are Strings, so swapping two of them
            // here would still compile and would mix up the fields without any error.
            _item = RalvaTraTaskLineEntity(_tmpId,_tmpAccountId,_tmpSnapshotId,_tmpJobId,_tmpSourcePricingItemId,_tmpCatalogItemId,_tmpOptionGroupId,_tmpOptionLabel,_tmpPosition,_tmpName,_tmpRoomName,_tmpScopeText,_tmpQty,_tmpUnit,_tmpUnitPrice,_tmpLineTotal,_tmpTaxable,_tmpSkippedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpInstanceNotes)
            _result.add(_item)
          }
          // A return from inside try still runs the finally block, so the statement is closed
          // after the finished list has been handed back.
          return _result
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * Runs the same query, with the same filters, ordering and row mapping, as listForSnapshot, but
   * returns a single result from a suspend call. Writes made after it returns are not reflected in
   * the list it gave back.
   */
  public override suspend fun listForSnapshotOnce(snapshotId: String):
      List<RalvaTraTaskLineEntity> {
    val _sql: String =
        "\n        SELECT * FROM approved_work_task_lines\n        WHERE snapshotId = ? AND deletedAt IS NULL\n        ORDER BY position ASC\n    "
    // The arguments true and false ask for a read-only connection with no transaction. This lets
    // Room serve the read on a reader connection instead of the writer connection.
    return performSuspending(__db, true, false, object : (SQLiteConnection) -> List<RalvaTraTaskLineEntity> {
          public override fun invoke(_connection: SQLiteConnection): List<RalvaTraTaskLineEntity> {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
              var _argIndex: Int = 1
              // An id that has no lines, or only soft-deleted lines, gives an empty list rather
              // than null or an exception.
              _stmt.bindText(_argIndex, snapshotId)
              val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
              val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
              val _columnIndexOfSnapshotId: Int = getColumnIndexOrThrow(_stmt, "snapshotId")
              val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
              val _columnIndexOfSourcePricingItemId: Int = getColumnIndexOrThrow(_stmt, "sourcePricingItemId")
              val _columnIndexOfCatalogItemId: Int = getColumnIndexOrThrow(_stmt, "catalogItemId")
              val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
              val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
              val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
              val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
              val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
              val _columnIndexOfScopeText: Int = getColumnIndexOrThrow(_stmt, "scopeText")
              val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
              val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
              val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
              val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
              val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
              val _columnIndexOfSkippedAt: Int = getColumnIndexOrThrow(_stmt, "skippedAt")
              val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
              val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
              val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
              val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
              val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
              val _columnIndexOfInstanceNotes: Int = getColumnIndexOrThrow(_stmt, "instanceNotes")
              val _result: MutableList<RalvaTraTaskLineEntity> =
                  ArrayList<RalvaTraTaskLineEntity>()
              while (_stmt.step()) {
                val _item: RalvaTraTaskLineEntity
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpAccountId: String
                _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                val _tmpSnapshotId: String
                _tmpSnapshotId = _stmt.getText(_columnIndexOfSnapshotId)
                val _tmpJobId: String
                _tmpJobId = _stmt.getText(_columnIndexOfJobId)
                val _tmpSourcePricingItemId: String?
                if (_stmt.isNull(_columnIndexOfSourcePricingItemId)) {
                  _tmpSourcePricingItemId = null
                } else {
                  _tmpSourcePricingItemId = _stmt.getText(_columnIndexOfSourcePricingItemId)
                }
                val _tmpCatalogItemId: String?
                if (_stmt.isNull(_columnIndexOfCatalogItemId)) {
                  _tmpCatalogItemId = null
                } else {
                  _tmpCatalogItemId = _stmt.getText(_columnIndexOfCatalogItemId)
                }
                val _tmpOptionGroupId: String?
                if (_stmt.isNull(_columnIndexOfOptionGroupId)) {
                  _tmpOptionGroupId = null
                } else {
                  _tmpOptionGroupId = _stmt.getText(_columnIndexOfOptionGroupId)
                }
                val _tmpOptionLabel: String?
                if (_stmt.isNull(_columnIndexOfOptionLabel)) {
                  _tmpOptionLabel = null
                } else {
                  _tmpOptionLabel = _stmt.getText(_columnIndexOfOptionLabel)
                }
                val _tmpPosition: Int
                _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpRoomName: String?
                if (_stmt.isNull(_columnIndexOfRoomName)) {
                  _tmpRoomName = null
                } else {
                  _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
                }
                val _tmpScopeText: String?
                if (_stmt.isNull(_columnIndexOfScopeText)) {
                  _tmpScopeText = null
                } else {
                  _tmpScopeText = _stmt.getText(_columnIndexOfScopeText)
                }
                val _tmpQty: Double
                _tmpQty = _stmt.getDouble(_columnIndexOfQty)
                val _tmpUnit: String?
                if (_stmt.isNull(_columnIndexOfUnit)) {
                  _tmpUnit = null
                } else {
                  _tmpUnit = _stmt.getText(_columnIndexOfUnit)
                }
                val _tmpUnitPrice: Double
                _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
                val _tmpLineTotal: Double
                _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
                val _tmpTaxable: Boolean
                _tmpTaxable = _stmt.getLong(_columnIndexOfTaxable).toInt() != 0
                val _tmpSkippedAt: String?
                if (_stmt.isNull(_columnIndexOfSkippedAt)) {
                  _tmpSkippedAt = null
                } else {
                  _tmpSkippedAt = _stmt.getText(_columnIndexOfSkippedAt)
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
                val _tmpInstanceNotes: String?
                if (_stmt.isNull(_columnIndexOfInstanceNotes)) {
                  _tmpInstanceNotes = null
                } else {
                  _tmpInstanceNotes = _stmt.getText(_columnIndexOfInstanceNotes)
                }
                _item = RalvaTraTaskLineEntity(_tmpId,_tmpAccountId,_tmpSnapshotId,_tmpJobId,_tmpSourcePricingItemId,_tmpCatalogItemId,_tmpOptionGroupId,_tmpOptionLabel,_tmpPosition,_tmpName,_tmpRoomName,_tmpScopeText,_tmpQty,_tmpUnit,_tmpUnitPrice,_tmpLineTotal,_tmpTaxable,_tmpSkippedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpInstanceNotes)
                _result.add(_item)
              }
              return _result
            } finally {
              _stmt.close()
            }
          }
        })
  }

  /**
   * Streams every non-deleted line of one job within one account, across all of that job's
   * snapshots, in ascending position. Because position is the only sort key, lines from different
   * snapshots interleave. For example, snapshots X and Y that each hold positions 0 and 1 come
   * back as 0, 0, 1, 1, with the order inside each tie unspecified.
   */
  public override fun listByJob(accountId: String, jobId: String):
      Flow<List<RalvaTraTaskLineEntity>> {
    // Both accountId and jobId have to match. The same jobId under another account returns no
    // rows.
    val _sql: String =
        "\n    SELECT * FROM approved_work_task_lines\n    WHERE accountId = ?\n      AND jobId = ?\n      AND deletedAt IS NULL\n    ORDER BY position ASC\n"
    // The query never reads approved_work_snapshots. Lines are therefore listed even when their
    // snapshot is soft-deleted, and writes to the snapshots table do not make this Flow emit.
    // listForJobOnce, by contrast, filters on the snapshot.
    return createFlow(__db, false, arrayOf("approved_work_task_lines"), object : (SQLiteConnection) -> List<RalvaTraTaskLineEntity> {
      public override fun invoke(_connection: SQLiteConnection): List<RalvaTraTaskLineEntity> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          // Placeholder 1 receives accountId and placeholder 2 receives jobId, following the order
          // in which they appear in the WHERE clause.
          _stmt.bindText(_argIndex, accountId)
          _argIndex = 2
          _stmt.bindText(_argIndex, jobId)
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
          val _columnIndexOfSnapshotId: Int = getColumnIndexOrThrow(_stmt, "snapshotId")
          val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
          val _columnIndexOfSourcePricingItemId: Int = getColumnIndexOrThrow(_stmt, "sourcePricingItemId")
          val _columnIndexOfCatalogItemId: Int = getColumnIndexOrThrow(_stmt, "catalogItemId")
          val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
          val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
          val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
          val _columnIndexOfScopeText: Int = getColumnIndexOrThrow(_stmt, "scopeText")
          val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
          val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
          val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
          val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
          val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
          val _columnIndexOfSkippedAt: Int = getColumnIndexOrThrow(_stmt, "skippedAt")
          val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
          val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
          val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
          val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
          val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
          val _columnIndexOfInstanceNotes: Int = getColumnIndexOrThrow(_stmt, "instanceNotes")
          val _result: MutableList<RalvaTraTaskLineEntity> =
              ArrayList<RalvaTraTaskLineEntity>()
          while (_stmt.step()) {
            val _item: RalvaTraTaskLineEntity
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpAccountId: String
            _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
            val _tmpSnapshotId: String
            _tmpSnapshotId = _stmt.getText(_columnIndexOfSnapshotId)
            val _tmpJobId: String
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
            val _tmpSourcePricingItemId: String?
            if (_stmt.isNull(_columnIndexOfSourcePricingItemId)) {
              _tmpSourcePricingItemId = null
            } else {
              _tmpSourcePricingItemId = _stmt.getText(_columnIndexOfSourcePricingItemId)
            }
            val _tmpCatalogItemId: String?
            if (_stmt.isNull(_columnIndexOfCatalogItemId)) {
              _tmpCatalogItemId = null
            } else {
              _tmpCatalogItemId = _stmt.getText(_columnIndexOfCatalogItemId)
            }
            val _tmpOptionGroupId: String?
            if (_stmt.isNull(_columnIndexOfOptionGroupId)) {
              _tmpOptionGroupId = null
            } else {
              _tmpOptionGroupId = _stmt.getText(_columnIndexOfOptionGroupId)
            }
            val _tmpOptionLabel: String?
            if (_stmt.isNull(_columnIndexOfOptionLabel)) {
              _tmpOptionLabel = null
            } else {
              _tmpOptionLabel = _stmt.getText(_columnIndexOfOptionLabel)
            }
            val _tmpPosition: Int
            _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpRoomName: String?
            if (_stmt.isNull(_columnIndexOfRoomName)) {
              _tmpRoomName = null
            } else {
              _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
            }
            val _tmpScopeText: String?
            if (_stmt.isNull(_columnIndexOfScopeText)) {
              _tmpScopeText = null
            } else {
              _tmpScopeText = _stmt.getText(_columnIndexOfScopeText)
            }
            val _tmpQty: Double
            _tmpQty = _stmt.getDouble(_columnIndexOfQty)
            val _tmpUnit: String?
            if (_stmt.isNull(_columnIndexOfUnit)) {
              _tmpUnit = null
            } else {
              _tmpUnit = _stmt.getText(_columnIndexOfUnit)
            }
            val _tmpUnitPrice: Double
            _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
            val _tmpLineTotal: Double
            _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
            val _tmpTaxable: Boolean
            _tmpTaxable = _stmt.getLong(_columnIndexOfTaxable).toInt() != 0
            val _tmpSkippedAt: String?
            if (_stmt.isNull(_columnIndexOfSkippedAt)) {
              _tmpSkippedAt = null
            } else {
              _tmpSkippedAt = _stmt.getText(_columnIndexOfSkippedAt)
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
            val _tmpInstanceNotes: String?
            if (_stmt.isNull(_columnIndexOfInstanceNotes)) {
              _tmpInstanceNotes = null
            } else {
              _tmpInstanceNotes = _stmt.getText(_columnIndexOfInstanceNotes)
            }
            // Each row becomes a new entity object, and every run of the query builds a new list
            // instance. A list that was emitted earlier is not modified by later runs.
            _item = RalvaTraTaskLineEntity(_tmpId,_tmpAccountId,_tmpSnapshotId,_tmpJobId,_tmpSourcePricingItemId,_tmpCatalogItemId,_tmpOptionGroupId,_tmpOptionLabel,_tmpPosition,_tmpName,_tmpRoomName,_tmpScopeText,_tmpQty,_tmpUnit,_tmpUnitPrice,_tmpLineTotal,_tmpTaxable,_tmpSkippedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpInstanceNotes)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * This is the one-shot form of listByJob: it uses the same filters and ordering and runs once on
   * a read-only connection outside any transaction. It shares listByJob's trait of ignoring
   * whether a line's snapshot has been soft-deleted.
   */
  public override suspend fun listByJobOnce(accountId: String, jobId: String):
      List<RalvaTraTaskLineEntity> {
    val _sql: String =
        "\n    SELECT * FROM approved_work_task_lines\n    WHERE accountId = ?\n      AND jobId = ?\n      AND deletedAt IS NULL\n    ORDER BY position ASC\n"
    return performSuspending(__db, true, false, object : (SQLiteConnection) -> List<RalvaTraTaskLineEntity> {
          public override fun invoke(_connection: SQLiteConnection): List<RalvaTraTaskLineEntity> {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
              var _argIndex: Int = 1
              _stmt.bindText(_argIndex, accountId)
              _argIndex = 2
              _stmt.bindText(_argIndex, jobId)
              val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
              val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
              val _columnIndexOfSnapshotId: Int = getColumnIndexOrThrow(_stmt, "snapshotId")
              val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
              val _columnIndexOfSourcePricingItemId: Int = getColumnIndexOrThrow(_stmt, "sourcePricingItemId")
              val _columnIndexOfCatalogItemId: Int = getColumnIndexOrThrow(_stmt, "catalogItemId")
              val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
              val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
              val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
              val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
              val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
              val _columnIndexOfScopeText: Int = getColumnIndexOrThrow(_stmt, "scopeText")
              val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
              val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
              val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
              val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
              val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
              val _columnIndexOfSkippedAt: Int = getColumnIndexOrThrow(_stmt, "skippedAt")
              val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
              val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
              val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
              val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
              val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
              val _columnIndexOfInstanceNotes: Int = getColumnIndexOrThrow(_stmt, "instanceNotes")
              val _result: MutableList<RalvaTraTaskLineEntity> =
                  ArrayList<RalvaTraTaskLineEntity>()
              while (_stmt.step()) {
                val _item: RalvaTraTaskLineEntity
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpAccountId: String
                _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                val _tmpSnapshotId: String
                _tmpSnapshotId = _stmt.getText(_columnIndexOfSnapshotId)
                val _tmpJobId: String
                _tmpJobId = _stmt.getText(_columnIndexOfJobId)
                val _tmpSourcePricingItemId: String?
                if (_stmt.isNull(_columnIndexOfSourcePricingItemId)) {
                  _tmpSourcePricingItemId = null
                } else {
                  _tmpSourcePricingItemId = _stmt.getText(_columnIndexOfSourcePricingItemId)
                }
                val _tmpCatalogItemId: String?
                if (_stmt.isNull(_columnIndexOfCatalogItemId)) {
                  _tmpCatalogItemId = null
                } else {
                  _tmpCatalogItemId = _stmt.getText(_columnIndexOfCatalogItemId)
                }
                val _tmpOptionGroupId: String?
                if (_stmt.isNull(_columnIndexOfOptionGroupId)) {
                  _tmpOptionGroupId = null
                } else {
                  _tmpOptionGroupId = _stmt.getText(_columnIndexOfOptionGroupId)
                }
                val _tmpOptionLabel: String?
                if (_stmt.isNull(_columnIndexOfOptionLabel)) {
                  _tmpOptionLabel = null
                } else {
                  _tmpOptionLabel = _stmt.getText(_columnIndexOfOptionLabel)
                }
                val _tmpPosition: Int
                _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpRoomName: String?
                if (_stmt.isNull(_columnIndexOfRoomName)) {
                  _tmpRoomName = null
                } else {
                  _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
                }
                val _tmpScopeText: String?
                if (_stmt.isNull(_columnIndexOfScopeText)) {
                  _tmpScopeText = null
                } else {
                  _tmpScopeText = _stmt.getText(_columnIndexOfScopeText)
                }
                val _tmpQty: Double
                _tmpQty = _stmt.getDouble(_columnIndexOfQty)
                val _tmpUnit: String?
                if (_stmt.isNull(_columnIndexOfUnit)) {
                  _tmpUnit = null
                } else {
                  _tmpUnit = _stmt.getText(_columnIndexOfUnit)
                }
                val _tmpUnitPrice: Double
                _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
                val _tmpLineTotal: Double
                _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
                val _tmpTaxable: Boolean
                _tmpTaxable = _stmt.getLong(_columnIndexOfTaxable).toInt() != 0
                val _tmpSkippedAt: String?
                if (_stmt.isNull(_columnIndexOfSkippedAt)) {
                  _tmpSkippedAt = null
                } else {
                  _tmpSkippedAt = _stmt.getText(_columnIndexOfSkippedAt)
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
                val _tmpInstanceNotes: String?
                if (_stmt.isNull(_columnIndexOfInstanceNotes)) {
                  _tmpInstanceNotes = null
                } else {
                  _tmpInstanceNotes = _stmt.getText(_columnIndexOfInstanceNotes)
                }
                _item = RalvaTraTaskLineEntity(_tmpId,_tmpAccountId,_tmpSnapshotId,_tmpJobId,_tmpSourcePricingItemId,_tmpCatalogItemId,_tmpOptionGroupId,_tmpOptionLabel,_tmpPosition,_tmpName,_tmpRoomName,_tmpScopeText,_tmpQty,_tmpUnit,_tmpUnitPrice,_tmpLineTotal,_tmpTaxable,_tmpSkippedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpInstanceNotes)
                _result.add(_item)
              }
              return _result
            } finally {
              _stmt.close()
            }
          }
        })
  }

  /**
   * Returns lines from every non-deleted snapshot of the job that has a changeOrderId. It adds
   * lines from the single newest non-deleted snapshot whose changeOrderId is NULL. Older snapshots
   * without a changeOrderId are left out entirely, and soft-deleted lines are excluded as well.
   */
  public override suspend fun listForJobOnce(accountId: String, jobId: String):
      List<RalvaTraTaskLineEntity> {
    // Worked case: snapshots A (createdAt t1) and B (t3) have no changeOrderId, and C (t2) has
    // one; all three are live. The subquery picks B, so A's lines drop out, and the result lists
    // C's lines then B's, each group in position order. If no such base snapshot exists, the
    // subquery yields NULL, s.id = NULL is never true, and only change-order lines are returned.
    val _sql: String =
        "\n        SELECT l.* FROM approved_work_task_lines l\n        JOIN approved_work_snapshots s ON s.id = l.snapshotId\n        WHERE l.accountId = ? AND l.jobId = ?\n          AND l.deletedAt IS NULL AND s.deletedAt IS NULL\n          AND (\n            s.changeOrderId IS NOT NULL\n            OR s.id = (\n                SELECT id FROM approved_work_snapshots\n                WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL\n                  AND changeOrderId IS NULL\n                ORDER BY createdAt DESC\n                LIMIT 1\n            )\n          )\n        ORDER BY s.createdAt ASC, l.position ASC\n    "
    // The join and the subquery run as one statement, so they see a single consistent state of
    // both tables. No Flow is involved, and changes to either table after the call returns are not
    // reported.
    return performSuspending(__db, true, false, object : (SQLiteConnection) -> List<RalvaTraTaskLineEntity> {
          public override fun invoke(_connection: SQLiteConnection): List<RalvaTraTaskLineEntity> {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
              var _argIndex: Int = 1
              // accountId and jobId are bound twice, because the outer query and the subquery each
              // have their own pair of placeholders. Indices 3 and 4 feed the subquery. Unbound
              // parameters are NULL in SQLite, so leaving them out would make the subquery match
              // nothing and drop every base snapshot from the result.
              _stmt.bindText(_argIndex, accountId)
              _argIndex = 2
              _stmt.bindText(_argIndex, jobId)
              _argIndex = 3
              _stmt.bindText(_argIndex, accountId)
              _argIndex = 4
              _stmt.bindText(_argIndex, jobId)
              // Names are resolved against the l.* column set, so id, createdAt and deletedAt here
              // are the line's columns, not the snapshot's. A select list that also pulled in
              // snapshot columns would offer two columns named id and createdAt, and these lookups
              // would become ambiguous.
              val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
              val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
              val _columnIndexOfSnapshotId: Int = getColumnIndexOrThrow(_stmt, "snapshotId")
              val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
              val _columnIndexOfSourcePricingItemId: Int = getColumnIndexOrThrow(_stmt, "sourcePricingItemId")
              val _columnIndexOfCatalogItemId: Int = getColumnIndexOrThrow(_stmt, "catalogItemId")
              val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
              val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
              val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
              val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
              val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
              val _columnIndexOfScopeText: Int = getColumnIndexOrThrow(_stmt, "scopeText")
              val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
              val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
              val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
              val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
              val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
              val _columnIndexOfSkippedAt: Int = getColumnIndexOrThrow(_stmt, "skippedAt")
              val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
              val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
              val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
              val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
              val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
              val _columnIndexOfInstanceNotes: Int = getColumnIndexOrThrow(_stmt, "instanceNotes")
              val _result: MutableList<RalvaTraTaskLineEntity> =
                  ArrayList<RalvaTraTaskLineEntity>()
              while (_stmt.step()) {
                val _item: RalvaTraTaskLineEntity
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpAccountId: String
                _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                val _tmpSnapshotId: String
                // The rows are ordered by their snapshot's createdAt first, so the lines of one
                // snapshot sit together. The exception is two snapshots with equal createdAt,
                // whose lines interleave by position. This field tells the caller which snapshot
                // each line came from.
                _tmpSnapshotId = _stmt.getText(_columnIndexOfSnapshotId)
                val _tmpJobId: String
                _tmpJobId = _stmt.getText(_columnIndexOfJobId)
                val _tmpSourcePricingItemId: String?
                if (_stmt.isNull(_columnIndexOfSourcePricingItemId)) {
                  _tmpSourcePricingItemId = null
                } else {
                  _tmpSourcePricingItemId = _stmt.getText(_columnIndexOfSourcePricingItemId)
                }
                val _tmpCatalogItemId: String?
                if (_stmt.isNull(_columnIndexOfCatalogItemId)) {
                  _tmpCatalogItemId = null
                } else {
                  _tmpCatalogItemId = _stmt.getText(_columnIndexOfCatalogItemId)
                }
                val _tmpOptionGroupId: String?
                if (_stmt.isNull(_columnIndexOfOptionGroupId)) {
                  _tmpOptionGroupId = null
                } else {
                  _tmpOptionGroupId = _stmt.getText(_columnIndexOfOptionGroupId)
                }
                val _tmpOptionLabel: String?
                if (_stmt.isNull(_columnIndexOfOptionLabel)) {
                  _tmpOptionLabel = null
                } else {
                  _tmpOptionLabel = _stmt.getText(_columnIndexOfOptionLabel)
                }
                val _tmpPosition: Int
                _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpRoomName: String?
                if (_stmt.isNull(_columnIndexOfRoomName)) {
                  _tmpRoomName = null
                } else {
                  _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
                }
                val _tmpScopeText: String?
                if (_stmt.isNull(_columnIndexOfScopeText)) {
                  _tmpScopeText = null
                } else {
                  _tmpScopeText = _stmt.getText(_columnIndexOfScopeText)
                }
                val _tmpQty: Double
                _tmpQty = _stmt.getDouble(_columnIndexOfQty)
                val _tmpUnit: String?
                if (_stmt.isNull(_columnIndexOfUnit)) {
                  _tmpUnit = null
                } else {
                  _tmpUnit = _stmt.getText(_columnIndexOfUnit)
                }
                val _tmpUnitPrice: Double
                _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
                val _tmpLineTotal: Double
                _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
                val _tmpTaxable: Boolean
                _tmpTaxable = _stmt.getLong(_columnIndexOfTaxable).toInt() != 0
                val _tmpSkippedAt: String?
                if (_stmt.isNull(_columnIndexOfSkippedAt)) {
                  _tmpSkippedAt = null
                } else {
                  _tmpSkippedAt = _stmt.getText(_columnIndexOfSkippedAt)
                }
                val _tmpCreatedAt: String
                _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                val _tmpUpdatedAt: String
                _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                // Because the SQL requires l.deletedAt IS NULL, this field is null on every
                // returned row. The snapshot's own deletedAt is tested in SQL but is not part of
                // the entity.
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
                val _tmpInstanceNotes: String?
                if (_stmt.isNull(_columnIndexOfInstanceNotes)) {
                  _tmpInstanceNotes = null
                } else {
                  _tmpInstanceNotes = _stmt.getText(_columnIndexOfInstanceNotes)
                }
                _item = RalvaTraTaskLineEntity(_tmpId,_tmpAccountId,_tmpSnapshotId,_tmpJobId,_tmpSourcePricingItemId,_tmpCatalogItemId,_tmpOptionGroupId,_tmpOptionLabel,_tmpPosition,_tmpName,_tmpRoomName,_tmpScopeText,_tmpQty,_tmpUnit,_tmpUnitPrice,_tmpLineTotal,_tmpTaxable,_tmpSkippedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpInstanceNotes)
                _result.add(_item)
              }
              return _result
            } finally {
              _stmt.close()
            }
          }
        })
  }

  /**
   * Sets or clears skippedAt on one line and writes updatedAt, inside a write transaction. Passing
   * null stores NULL. The WHERE clause also checks accountId, so an id that belongs to another
   * account changes no row. The method returns nothing, so an unmatched id looks the same to the
   * caller as a successful update.
   */
  public override suspend fun setSkippedAt(
    accountId: String,
    id: String,
    skippedAt: String?,
    updatedAt: String,
  ): Unit {
    // The placeholder order is skippedAt, updatedAt, id, accountId, which differs from the
    // method's parameter order. The binds below follow the SQL, not the signature. deletedAt is
    // not tested, so a soft-deleted line is updated as well.
    val _sql: String =
        "UPDATE approved_work_task_lines SET skippedAt = ?, updatedAt = ? WHERE id = ? AND accountId = ?"
    // This write goes straight to the table rather than through the upsert adapter. Only skippedAt
    // and updatedAt change, and every other column keeps its stored value.
    return performSuspending(__db, false, true, object : (SQLiteConnection) -> Unit {
          public override fun invoke(_connection: SQLiteConnection): Unit {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
              var _argIndex: Int = 1
              // skippedAt is the only nullable argument, which is why it alone gets a bindNull
              // branch. updatedAt, id and accountId are always bound as text.
              if (skippedAt == null) {
                _stmt.bindNull(_argIndex)
              } else {
                _stmt.bindText(_argIndex, skippedAt)
              }
              _argIndex = 2
              _stmt.bindText(_argIndex, updatedAt)
              _argIndex = 3
              _stmt.bindText(_argIndex, id)
              _argIndex = 4
              _stmt.bindText(_argIndex, accountId)
              // A single step executes the UPDATE. The UPDATE yields no result rows, so the
              // Boolean that step returns is ignored.
              _stmt.step()
            } finally {
              _stmt.close()
            }
          }
        })
  }

  /**
   * Looks up one line by id. It returns null when no row has that id and also when the row is
   * soft-deleted, so the caller cannot tell the two cases apart. accountId is not part of this
   * lookup.
   */
  public override suspend fun getById(lineId: String): RalvaTraTaskLineEntity? {
    // LIMIT 1 caps the result at one row, and the code below steps only once in any case.
    val _sql: String =
        "\n        SELECT * FROM approved_work_task_lines\n        WHERE id = ? AND deletedAt IS NULL\n        LIMIT 1\n    "
    return performSuspending(__db, true, false, object : (SQLiteConnection) -> RalvaTraTaskLineEntity? {
          public override fun invoke(_connection: SQLiteConnection): RalvaTraTaskLineEntity? {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
              var _argIndex: Int = 1
              _stmt.bindText(_argIndex, lineId)
              val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
              val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
              val _columnIndexOfSnapshotId: Int = getColumnIndexOrThrow(_stmt, "snapshotId")
              val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
              val _columnIndexOfSourcePricingItemId: Int = getColumnIndexOrThrow(_stmt, "sourcePricingItemId")
              val _columnIndexOfCatalogItemId: Int = getColumnIndexOrThrow(_stmt, "catalogItemId")
              val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
              val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
              val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
              val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
              val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
              val _columnIndexOfScopeText: Int = getColumnIndexOrThrow(_stmt, "scopeText")
              val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
              val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
              val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
              val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
              val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
              val _columnIndexOfSkippedAt: Int = getColumnIndexOrThrow(_stmt, "skippedAt")
              val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
              val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
              val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
              val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
              val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
              val _columnIndexOfInstanceNotes: Int = getColumnIndexOrThrow(_stmt, "instanceNotes")
              val _result: RalvaTraTaskLineEntity?
              if (_stmt.step()) {
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpAccountId: String
                _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                val _tmpSnapshotId: String
                _tmpSnapshotId = _stmt.getText(_columnIndexOfSnapshotId)
                val _tmpJobId: String
                _tmpJobId = _stmt.getText(_columnIndexOfJobId)
                val _tmpSourcePricingItemId: String?
                if (_stmt.isNull(_columnIndexOfSourcePricingItemId)) {
                  _tmpSourcePricingItemId = null
                } else {
                  _tmpSourcePricingItemId = _stmt.getText(_columnIndexOfSourcePricingItemId)
                }
                val _tmpCatalogItemId: String?
                if (_stmt.isNull(_columnIndexOfCatalogItemId)) {
                  _tmpCatalogItemId = null
                } else {
                  _tmpCatalogItemId = _stmt.getText(_columnIndexOfCatalogItemId)
                }
                val _tmpOptionGroupId: String?
                if (_stmt.isNull(_columnIndexOfOptionGroupId)) {
                  _tmpOptionGroupId = null
                } else {
                  _tmpOptionGroupId = _stmt.getText(_columnIndexOfOptionGroupId)
                }
                val _tmpOptionLabel: String?
                if (_stmt.isNull(_columnIndexOfOptionLabel)) {
                  _tmpOptionLabel = null
                } else {
                  _tmpOptionLabel = _stmt.getText(_columnIndexOfOptionLabel)
                }
                val _tmpPosition: Int
                _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpRoomName: String?
                if (_stmt.isNull(_columnIndexOfRoomName)) {
                  _tmpRoomName = null
                } else {
                  _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
                }
                val _tmpScopeText: String?
                if (_stmt.isNull(_columnIndexOfScopeText)) {
                  _tmpScopeText = null
                } else {
                  _tmpScopeText = _stmt.getText(_columnIndexOfScopeText)
                }
                val _tmpQty: Double
                _tmpQty = _stmt.getDouble(_columnIndexOfQty)
                val _tmpUnit: String?
                if (_stmt.isNull(_columnIndexOfUnit)) {
                  _tmpUnit = null
                } else {
                  _tmpUnit = _stmt.getText(_columnIndexOfUnit)
                }
                val _tmpUnitPrice: Double
                _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
                val _tmpLineTotal: Double
                _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
                val _tmpTaxable: Boolean
                _tmpTaxable = _stmt.getLong(_columnIndexOfTaxable).toInt() != 0
                val _tmpSkippedAt: String?
                if (_stmt.isNull(_columnIndexOfSkippedAt)) {
                  _tmpSkippedAt = null
                } else {
                  _tmpSkippedAt = _stmt.getText(_columnIndexOfSkippedAt)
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
                val _tmpInstanceNotes: String?
                if (_stmt.isNull(_columnIndexOfInstanceNotes)) {
                  _tmpInstanceNotes = null
                } else {
                  _tmpInstanceNotes = _stmt.getText(_columnIndexOfInstanceNotes)
                }
                _result = RalvaTraTaskLineEntity(_tmpId,_tmpAccountId,_tmpSnapshotId,_tmpJobId,_tmpSourcePricingItemId,_tmpCatalogItemId,_tmpOptionGroupId,_tmpOptionLabel,_tmpPosition,_tmpName,_tmpRoomName,_tmpScopeText,_tmpQty,_tmpUnit,_tmpUnitPrice,_tmpLineTotal,_tmpTaxable,_tmpSkippedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpInstanceNotes)
              } else {
                _result = null
              }
              return _result
            } finally {
              _stmt.close()
            }
          }
        })
  }

  /**
   * Fetches a line by id regardless of deletedAt. A soft-deleted line therefore comes back with
   * its deletedAt field filled in, while an id with no row returns null, which lets the caller
   * tell a deleted line apart from a missing one.
   */
  public override suspend fun getByIdIncludeDeleted(id: String):
      RalvaTraTaskLineEntity? {
    // There is no LIMIT, but only the first row is read, because the code steps once. id is also
    // the key the update adapter matches on.
    val _sql: String = "SELECT * FROM approved_work_task_lines WHERE id = ?"
    return performSuspending(__db, true, false, object : (SQLiteConnection) -> RalvaTraTaskLineEntity? {
          public override fun invoke(_connection: SQLiteConnection): RalvaTraTaskLineEntity? {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
              var _argIndex: Int = 1
              _stmt.bindText(_argIndex, id)
              val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
              val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
              val _columnIndexOfSnapshotId: Int = getColumnIndexOrThrow(_stmt, "snapshotId")
              val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
              val _columnIndexOfSourcePricingItemId: Int = getColumnIndexOrThrow(_stmt, "sourcePricingItemId")
              val _columnIndexOfCatalogItemId: Int = getColumnIndexOrThrow(_stmt, "catalogItemId")
              val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
              val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
              val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
              val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
              val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
              val _columnIndexOfScopeText: Int = getColumnIndexOrThrow(_stmt, "scopeText")
              val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
              val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
              val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
              val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
              val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
              val _columnIndexOfSkippedAt: Int = getColumnIndexOrThrow(_stmt, "skippedAt")
              val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
              val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
              val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
              val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
              val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
              val _columnIndexOfInstanceNotes: Int = getColumnIndexOrThrow(_stmt, "instanceNotes")
              val _result: RalvaTraTaskLineEntity?
              if (_stmt.step()) {
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpAccountId: String
                _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                val _tmpSnapshotId: String
                _tmpSnapshotId = _stmt.getText(_columnIndexOfSnapshotId)
                val _tmpJobId: String
                _tmpJobId = _stmt.getText(_columnIndexOfJobId)
                val _tmpSourcePricingItemId: String?
                if (_stmt.isNull(_columnIndexOfSourcePricingItemId)) {
                  _tmpSourcePricingItemId = null
                } else {
                  _tmpSourcePricingItemId = _stmt.getText(_columnIndexOfSourcePricingItemId)
                }
                val _tmpCatalogItemId: String?
                if (_stmt.isNull(_columnIndexOfCatalogItemId)) {
                  _tmpCatalogItemId = null
                } else {
                  _tmpCatalogItemId = _stmt.getText(_columnIndexOfCatalogItemId)
                }
                val _tmpOptionGroupId: String?
                if (_stmt.isNull(_columnIndexOfOptionGroupId)) {
                  _tmpOptionGroupId = null
                } else {
                  _tmpOptionGroupId = _stmt.getText(_columnIndexOfOptionGroupId)
                }
                val _tmpOptionLabel: String?
                if (_stmt.isNull(_columnIndexOfOptionLabel)) {
                  _tmpOptionLabel = null
                } else {
                  _tmpOptionLabel = _stmt.getText(_columnIndexOfOptionLabel)
                }
                val _tmpPosition: Int
                _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpRoomName: String?
                if (_stmt.isNull(_columnIndexOfRoomName)) {
                  _tmpRoomName = null
                } else {
                  _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
                }
                val _tmpScopeText: String?
                if (_stmt.isNull(_columnIndexOfScopeText)) {
                  _tmpScopeText = null
                } else {
                  _tmpScopeText = _stmt.getText(_columnIndexOfScopeText)
                }
                val _tmpQty: Double
                _tmpQty = _stmt.getDouble(_columnIndexOfQty)
                val _tmpUnit: String?
                if (_stmt.isNull(_columnIndexOfUnit)) {
                  _tmpUnit = null
                } else {
                  _tmpUnit = _stmt.getText(_columnIndexOfUnit)
                }
                val _tmpUnitPrice: Double
                _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
                val _tmpLineTotal: Double
                _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
                val _tmpTaxable: Boolean
                _tmpTaxable = _stmt.getLong(_columnIndexOfTaxable).toInt() != 0
                val _tmpSkippedAt: String?
                if (_stmt.isNull(_columnIndexOfSkippedAt)) {
                  _tmpSkippedAt = null
                } else {
                  _tmpSkippedAt = _stmt.getText(_columnIndexOfSkippedAt)
                }
                val _tmpCreatedAt: String
                _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                val _tmpUpdatedAt: String
                _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                // This is the one read in the class where deletedAt can come back non-null,
                // because its query applies no deletedAt filter.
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
                val _tmpInstanceNotes: String?
                if (_stmt.isNull(_columnIndexOfInstanceNotes)) {
                  _tmpInstanceNotes = null
                } else {
                  _tmpInstanceNotes = _stmt.getText(_columnIndexOfInstanceNotes)
                }
                _result = RalvaTraTaskLineEntity(_tmpId,_tmpAccountId,_tmpSnapshotId,_tmpJobId,_tmpSourcePricingItemId,_tmpCatalogItemId,_tmpOptionGroupId,_tmpOptionLabel,_tmpPosition,_tmpName,_tmpRoomName,_tmpScopeText,_tmpQty,_tmpUnit,_tmpUnitPrice,_tmpLineTotal,_tmpTaxable,_tmpSkippedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpInstanceNotes)
              } else {
                _result = null
              }
              return _result
            } finally {
              _stmt.close()
            }
          }
        })
  }

  /**
   * Returns every non-deleted line of an account, across all jobs and snapshots, as one list. The
   * SQL has no ORDER BY, so the row order is whatever SQLite produces and may change with indexes
   * or data. Callers that need position order have to sort the list themselves.
   */
  public override suspend fun listAllForAccountOnce(accountId: String):
      List<RalvaTraTaskLineEntity> {
    val _sql: String =
        "\n    SELECT * FROM approved_work_task_lines\n    WHERE accountId = ? AND deletedAt IS NULL\n"
    // The whole result is built in memory before the call returns, so the list grows with the
    // number of live lines in the account.
    return performSuspending(__db, true, false, object : (SQLiteConnection) -> List<RalvaTraTaskLineEntity> {
          public override fun invoke(_connection: SQLiteConnection): List<RalvaTraTaskLineEntity> {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
              var _argIndex: Int = 1
              _stmt.bindText(_argIndex, accountId)
              val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
              val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
              val _columnIndexOfSnapshotId: Int = getColumnIndexOrThrow(_stmt, "snapshotId")
              val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
              val _columnIndexOfSourcePricingItemId: Int = getColumnIndexOrThrow(_stmt, "sourcePricingItemId")
              val _columnIndexOfCatalogItemId: Int = getColumnIndexOrThrow(_stmt, "catalogItemId")
              val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
              val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
              val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
              val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
              val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
              val _columnIndexOfScopeText: Int = getColumnIndexOrThrow(_stmt, "scopeText")
              val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
              val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
              val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
              val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
              val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
              val _columnIndexOfSkippedAt: Int = getColumnIndexOrThrow(_stmt, "skippedAt")
              val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
              val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
              val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
              val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
              val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
              val _columnIndexOfInstanceNotes: Int = getColumnIndexOrThrow(_stmt, "instanceNotes")
              val _result: MutableList<RalvaTraTaskLineEntity> =
                  ArrayList<RalvaTraTaskLineEntity>()
              // Rows from different jobs and snapshots arrive mixed in a single pass. The mapping
              // neither groups nor sorts them.
              while (_stmt.step()) {
                val _item: RalvaTraTaskLineEntity
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpAccountId: String
                _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                val _tmpSnapshotId: String
                _tmpSnapshotId = _stmt.getText(_columnIndexOfSnapshotId)
                val _tmpJobId: String
                _tmpJobId = _stmt.getText(_columnIndexOfJobId)
                val _tmpSourcePricingItemId: String?
                if (_stmt.isNull(_columnIndexOfSourcePricingItemId)) {
                  _tmpSourcePricingItemId = null
                } else {
                  _tmpSourcePricingItemId = _stmt.getText(_columnIndexOfSourcePricingItemId)
                }
                val _tmpCatalogItemId: String?
                if (_stmt.isNull(_columnIndexOfCatalogItemId)) {
                  _tmpCatalogItemId = null
                } else {
                  _tmpCatalogItemId = _stmt.getText(_columnIndexOfCatalogItemId)
                }
                val _tmpOptionGroupId: String?
                if (_stmt.isNull(_columnIndexOfOptionGroupId)) {
                  _tmpOptionGroupId = null
                } else {
                  _tmpOptionGroupId = _stmt.getText(_columnIndexOfOptionGroupId)
                }
                val _tmpOptionLabel: String?
                if (_stmt.isNull(_columnIndexOfOptionLabel)) {
                  _tmpOptionLabel = null
                } else {
                  _tmpOptionLabel = _stmt.getText(_columnIndexOfOptionLabel)
                }
                val _tmpPosition: Int
                _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpRoomName: String?
                if (_stmt.isNull(_columnIndexOfRoomName)) {
                  _tmpRoomName = null
                } else {
                  _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
                }
                val _tmpScopeText: String?
                if (_stmt.isNull(_columnIndexOfScopeText)) {
                  _tmpScopeText = null
                } else {
                  _tmpScopeText = _stmt.getText(_columnIndexOfScopeText)
                }
                val _tmpQty: Double
                _tmpQty = _stmt.getDouble(_columnIndexOfQty)
                val _tmpUnit: String?
                if (_stmt.isNull(_columnIndexOfUnit)) {
                  _tmpUnit = null
                } else {
                  _tmpUnit = _stmt.getText(_columnIndexOfUnit)
                }
                val _tmpUnitPrice: Double
                _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
                val _tmpLineTotal: Double
                _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
                val _tmpTaxable: Boolean
                _tmpTaxable = _stmt.getLong(_columnIndexOfTaxable).toInt() != 0
                val _tmpSkippedAt: String?
                if (_stmt.isNull(_columnIndexOfSkippedAt)) {
                  _tmpSkippedAt = null
                } else {
                  _tmpSkippedAt = _stmt.getText(_columnIndexOfSkippedAt)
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
                val _tmpInstanceNotes: String?
                if (_stmt.isNull(_columnIndexOfInstanceNotes)) {
                  _tmpInstanceNotes = null
                } else {
                  _tmpInstanceNotes = _stmt.getText(_columnIndexOfInstanceNotes)
                }
                _item = RalvaTraTaskLineEntity(_tmpId,_tmpAccountId,_tmpSnapshotId,_tmpJobId,_tmpSourcePricingItemId,_tmpCatalogItemId,_tmpOptionGroupId,_tmpOptionLabel,_tmpPosition,_tmpName,_tmpRoomName,_tmpScopeText,_tmpQty,_tmpUnit,_tmpUnitPrice,_tmpLineTotal,_tmpTaxable,_tmpSkippedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpInstanceNotes)
                _result.add(_item)
              }
              return _result
            } finally {
              _stmt.close()
            }
          }
        })
  }

  /**
   * Applies the same filter as listAllForAccountOnce, a matching accountId and deletedAt IS NULL
   * with no ordering, and maps rows the same way. The two SQL strings differ only in whitespace,
   * so both methods select the same rows.
   */
  public override suspend fun listAllActiveOnce(accountId: String):
      List<RalvaTraTaskLineEntity> {
    // Active here means only that deletedAt IS NULL. skippedAt is not tested, so skipped lines are
    // included in the result.
    val _sql: String =
        "\n        SELECT * FROM approved_work_task_lines\n        WHERE accountId = ? AND deletedAt IS NULL\n    "
    return performSuspending(__db, true, false, object : (SQLiteConnection) -> List<RalvaTraTaskLineEntity> {
          public override fun invoke(_connection: SQLiteConnection): List<RalvaTraTaskLineEntity> {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
              var _argIndex: Int = 1
              _stmt.bindText(_argIndex, accountId)
              val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
              val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
              val _columnIndexOfSnapshotId: Int = getColumnIndexOrThrow(_stmt, "snapshotId")
              val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
              val _columnIndexOfSourcePricingItemId: Int = getColumnIndexOrThrow(_stmt, "sourcePricingItemId")
              val _columnIndexOfCatalogItemId: Int = getColumnIndexOrThrow(_stmt, "catalogItemId")
              val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
              val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
              val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
              val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
              val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
              val _columnIndexOfScopeText: Int = getColumnIndexOrThrow(_stmt, "scopeText")
              val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
              val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
              val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
              val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
              val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
              val _columnIndexOfSkippedAt: Int = getColumnIndexOrThrow(_stmt, "skippedAt")
              val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
              val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
              val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
              val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
              val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
              val _columnIndexOfInstanceNotes: Int = getColumnIndexOrThrow(_stmt, "instanceNotes")
              val _result: MutableList<RalvaTraTaskLineEntity> =
                  ArrayList<RalvaTraTaskLineEntity>()
              while (_stmt.step()) {
                val _item: RalvaTraTaskLineEntity
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpAccountId: String
                _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                val _tmpSnapshotId: String
                _tmpSnapshotId = _stmt.getText(_columnIndexOfSnapshotId)
                val _tmpJobId: String
                _tmpJobId = _stmt.getText(_columnIndexOfJobId)
                val _tmpSourcePricingItemId: String?
                if (_stmt.isNull(_columnIndexOfSourcePricingItemId)) {
                  _tmpSourcePricingItemId = null
                } else {
                  _tmpSourcePricingItemId = _stmt.getText(_columnIndexOfSourcePricingItemId)
                }
                val _tmpCatalogItemId: String?
                if (_stmt.isNull(_columnIndexOfCatalogItemId)) {
                  _tmpCatalogItemId = null
                } else {
                  _tmpCatalogItemId = _stmt.getText(_columnIndexOfCatalogItemId)
                }
                val _tmpOptionGroupId: String?
                if (_stmt.isNull(_columnIndexOfOptionGroupId)) {
                  _tmpOptionGroupId = null
                } else {
                  _tmpOptionGroupId = _stmt.getText(_columnIndexOfOptionGroupId)
                }
                val _tmpOptionLabel: String?
                if (_stmt.isNull(_columnIndexOfOptionLabel)) {
                  _tmpOptionLabel = null
                } else {
                  _tmpOptionLabel = _stmt.getText(_columnIndexOfOptionLabel)
                }
                val _tmpPosition: Int
                _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpRoomName: String?
                if (_stmt.isNull(_columnIndexOfRoomName)) {
                  _tmpRoomName = null
                } else {
                  _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
                }
                val _tmpScopeText: String?
                if (_stmt.isNull(_columnIndexOfScopeText)) {
                  _tmpScopeText = null
                } else {
                  _tmpScopeText = _stmt.getText(_columnIndexOfScopeText)
                }
                val _tmpQty: Double
                _tmpQty = _stmt.getDouble(_columnIndexOfQty)
                val _tmpUnit: String?
                if (_stmt.isNull(_columnIndexOfUnit)) {
                  _tmpUnit = null
                } else {
                  _tmpUnit = _stmt.getText(_columnIndexOfUnit)
                }
                val _tmpUnitPrice: Double
                _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
                val _tmpLineTotal: Double
                _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
                val _tmpTaxable: Boolean
                _tmpTaxable = _stmt.getLong(_columnIndexOfTaxable).toInt() != 0
                val _tmpSkippedAt: String?
                if (_stmt.isNull(_columnIndexOfSkippedAt)) {
                  _tmpSkippedAt = null
                } else {
                  _tmpSkippedAt = _stmt.getText(_columnIndexOfSkippedAt)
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
                val _tmpInstanceNotes: String?
                if (_stmt.isNull(_columnIndexOfInstanceNotes)) {
                  _tmpInstanceNotes = null
                } else {
                  _tmpInstanceNotes = _stmt.getText(_columnIndexOfInstanceNotes)
                }
                _item = RalvaTraTaskLineEntity(_tmpId,_tmpAccountId,_tmpSnapshotId,_tmpJobId,_tmpSourcePricingItemId,_tmpCatalogItemId,_tmpOptionGroupId,_tmpOptionLabel,_tmpPosition,_tmpName,_tmpRoomName,_tmpScopeText,_tmpQty,_tmpUnit,_tmpUnitPrice,_tmpLineTotal,_tmpTaxable,_tmpSkippedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpInstanceNotes)
                _result.add(_item)
              }
              return _result
            } finally {
              _stmt.close()
            }
          }
        })
  }

  /**
   * Adds up lineTotal over the snapshot's non-deleted lines inside SQLite. Skipped lines still
   * count, since only deletedAt is filtered. For example, live lines of 120.0 and 30.5 plus a
   * soft-deleted line of 50.0 give 150.5.
   */
  public override suspend fun sumTotalForSnapshot(snapshotId: String): Double {
    // SUM returns NULL when no row matches. COALESCE turns that NULL into 0, so an unknown
    // snapshot, or one whose lines are all deleted, yields 0.0 instead of a NULL value being read
    // into a non-null Double.
    val _sql: String =
        "\n        SELECT COALESCE(SUM(lineTotal), 0) FROM approved_work_task_lines\n        WHERE snapshotId = ? AND deletedAt IS NULL\n    "
    return performSuspending(__db, true, false, object : (SQLiteConnection) -> Double {
          public override fun invoke(_connection: SQLiteConnection): Double {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
              var _argIndex: Int = 1
              _stmt.bindText(_argIndex, snapshotId)
              val _result: Double
              // An aggregate query without GROUP BY produces exactly one row even when nothing
              // matches, so step returns true here. The else branch with 0.0 covers the case where
              // no row is produced.
              if (_stmt.step()) {
                // Column index 0 is the single computed column, and it is read with getDouble
                // because lineTotal is a REAL column and the sum is floating point.
                _result = _stmt.getDouble(0)
              } else {
                _result = 0.0
              }
              return _result
            } finally {
              _stmt.close()
            }
          }
        })
  }

  /**
   * requiredConverters is empty because every column maps to String, Int, Double or Boolean. Room
   * binds and reads these types without any type converter.
   */
  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
