/*
 * Implements the data access object for the approved_work_progress table on Room's SQLite driver
 * API. Each public method passes a private companion helper to performSuspending or createFlow,
 * which supplies a connection. The helper then prepares SQL, binds arguments by 1-based index,
 * steps the statement and closes it. Reads run read-only outside a transaction, while upsert,
 * softDelete and setCompletedAt run writable inside one. Rows become RalvaTraProgressEntity by
 * looking up column indices by name once per query, reading non-null columns directly and checking
 * nullable ones with isNull first. Upsert goes through an adapter pair built once in init, and
 * listForJob is the only method returning a Flow that re-queries when the table changes.
 */
package room.estimates

import androidx.room.util.performSuspending
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow

/**
 * Holds the database and the upsert adapter, both vals assigned once in init, so every call on an
 * instance shares the same adapter pair.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class RalvaTraProgressDao_Impl(
  __db: RoomDatabase,
) : RalvaTraProgressDao {
  /**
   * Database passed to every performSuspending or createFlow call; those helpers obtain the
   * connection, so no method here opens or closes one itself.
   */
  private val __db: RoomDatabase

  /**
   * Pairs an INSERT adapter with an UPDATE-by-id adapter. Upsert calls reach it only through
   * executeUpsert, which is why that companion helper takes the DAO instance as an argument.
   */
  private val __upsertAdapterOfRalvaTraProgressEntity:
      EntityUpsertAdapter<RalvaTraProgressEntity>

  init {
    this.__db = __db
    // Insert half of the upsert: Room's upsert adapter tries this INSERT first and runs the UPDATE
    // below only when the insert hits a unique-key conflict. A new id therefore creates a row, and
    // an existing id has its row overwritten.
    this.__upsertAdapterOfRalvaTraProgressEntity = EntityUpsertAdapter<RalvaTraProgressEntity>(object : EntityInsertAdapter<RalvaTraProgressEntity>() {
      // A plain INSERT with no OR clause, so a duplicate id raises a constraint error instead of
      // replacing; that error is what lets the adapter fall back to the update. The 15
      // placeholders follow the column list order, which bind must match.
      public override fun createQuery(): String = "INSERT INTO `approved_work_progress` (`id`,`accountId`,`jobId`,`snapshotId`,`lineType`,`lineId`,`completedAt`,`completedScopeText`,`createdAt`,`updatedAt`,`deletedAt`,`invoicedAt`,`invoicedInvoiceId`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds by position 1 to 15 in the column order above. Non-null properties go straight to
      // bindText; nullable ones go to bindNull when null, so a missing value is stored as SQL NULL
      // rather than as text.
      public override fun bind(statement: SQLiteStatement, entity: RalvaTraProgressEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.jobId)
        statement.bindText(4, entity.snapshotId)
        statement.bindText(5, entity.lineType)
        statement.bindText(6, entity.lineId)
        // Index 7 is completedAt; a null here is stored as SQL NULL, which the read helpers turn
        // back into Kotlin null through their isNull checks.
        val _tmpCompletedAt: String? = entity.completedAt
        if (_tmpCompletedAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCompletedAt)
        }
        val _tmpCompletedScopeText: String? = entity.completedScopeText
        if (_tmpCompletedScopeText == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpCompletedScopeText)
        }
        // createdAt and updatedAt are non-null and always bound as text, so every write must
        // supply both.
        statement.bindText(9, entity.createdAt)
        statement.bindText(10, entity.updatedAt)
        // deletedAt stays NULL for live rows. The list and line queries select only rows where it
        // IS NULL, so a value bound here hides the row from them.
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpDeletedAt)
        }
        val _tmpInvoicedAt: String? = entity.invoicedAt
        if (_tmpInvoicedAt == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpInvoicedAt)
        }
        val _tmpInvoicedInvoiceId: String? = entity.invoicedInvoiceId
        if (_tmpInvoicedInvoiceId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpInvoicedInvoiceId)
        }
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
    , object : EntityDeleteOrUpdateAdapter<RalvaTraProgressEntity>() {
      // Update half: rewrites all 15 columns of the row whose id matches. An upsert of an existing
      // id therefore replaces every field, and nullable fields the caller left null are cleared.
      // SET id = ? writes back the same id used in the WHERE.
      public override fun createQuery(): String = "UPDATE `approved_work_progress` SET `id` = ?,`accountId` = ?,`jobId` = ?,`snapshotId` = ?,`lineType` = ?,`lineId` = ?,`completedAt` = ?,`completedScopeText` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`invoicedAt` = ?,`invoicedInvoiceId` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

      // Binds the same 15 values in the same order as the insert binder, then the id again at
      // position 16 for the WHERE; an entity with id p binds p at both 1 and 16.
      public override fun bind(statement: SQLiteStatement, entity: RalvaTraProgressEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.jobId)
        statement.bindText(4, entity.snapshotId)
        statement.bindText(5, entity.lineType)
        statement.bindText(6, entity.lineId)
        val _tmpCompletedAt: String? = entity.completedAt
        if (_tmpCompletedAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCompletedAt)
        }
        val _tmpCompletedScopeText: String? = entity.completedScopeText
        if (_tmpCompletedScopeText == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpCompletedScopeText)
        }
        statement.bindText(9, entity.createdAt)
        statement.bindText(10, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpDeletedAt)
        }
        val _tmpInvoicedAt: String? = entity.invoicedAt
        if (_tmpInvoicedAt == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpInvoicedAt)
        }
        val _tmpInvoicedInvoiceId: String? = entity.invoicedInvoiceId
        if (_tmpInvoicedInvoiceId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpInvoicedInvoiceId)
        }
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
        // WHERE `id` = ?
        statement.bindText(16, entity.id)
      }
    }
    )
  }

  /**
   * Runs writable (isReadOnly false) inside a transaction (true), so the insert attempt and any
   * fallback update commit or roll back together.
   */
  public override suspend fun upsert(entity: RalvaTraProgressEntity): Unit = performSuspending(__db, false, true, { connection -> executeUpsert(this, entity, connection) })

  /**
   * Looks up by id alone, with neither accountId nor deletedAt checked. A soft-deleted row, or a
   * row from any account, is still returned; the result is null only when no row has that id.
   */
  public override suspend fun getById(id: String): RalvaTraProgressEntity? {
    // Read-only and outside a transaction, since a single SELECT needs no transaction.
    return performSuspending(__db, true, false) { connection -> queryById(id, connection) }
  }

  /**
   * One-shot list of every non-deleted row for the account, in whatever order SQLite yields them;
   * an account with no such rows gives an empty list, not null.
   */
  public override suspend fun listAllActiveOnce(accountId: String): List<RalvaTraProgressEntity> {
    return performSuspending(__db, true, false) { connection -> queryAllActive(accountId, connection) }
  }

  /**
   * Returns a Flow that runs queryForJob when collected and again whenever approved_work_progress
   * is invalidated, so writes by upsert, softDelete or setCompletedAt make it re-emit. The false
   * argument means the query is not wrapped in a transaction.
   */
  public override fun listForJob(accountId: String, jobId: String):
      Flow<List<RalvaTraProgressEntity>> = createFlow(__db, false, arrayOf("approved_work_progress"),
      { connection -> queryForJob(accountId, jobId, connection) })

  /**
   * Finds the active row for one line within an account. Returns null when no row matches or when
   * the only match has been soft-deleted.
   */
  public override suspend fun getForLine(
    accountId: String,
    lineType: String,
    lineId: String,
  ): RalvaTraProgressEntity? {
    return performSuspending(__db, true, false) { connection -> queryForLine(accountId, lineType, lineId, connection) }
  }

  /**
   * Marks a row deleted instead of removing it. The queries that check deletedAt then skip the
   * row, while getById still returns it.
   */
  public override suspend fun softDelete(
    accountId: String,
    id: String,
    whenIso: String,
  ): Unit = performSuspending(__db, false, true, { connection -> executeSoftDelete(whenIso, accountId, id, connection) })

  /**
   * Sets or clears completedAt and updates updatedAt in one statement; passing null for
   * completedAt clears the column.
   */
  public override suspend fun setCompletedAt(
    accountId: String,
    id: String,
    completedAt: String?,
    whenIso: String,
  ): Unit = performSuspending(__db, false, true, { connection -> executeSetCompletedAt(completedAt, whenIso, accountId, id, connection) })

  public companion object {
    // Empty because every column maps to String or String? and needs no type converter.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    // SQLiteStatement bodies the DAO methods run on a database connection.
    private fun queryAllActive(accountId: String, connection: SQLiteConnection):
        List<RalvaTraProgressEntity> {
      // SELECT * takes its column set from the table; the name lookups below fail fast if a column
      // the entity needs is absent.
      val _sql: String = "\n        SELECT * FROM approved_work_progress\n        WHERE accountId = ? AND deletedAt IS NULL\n    "
      // Prepared on each call and closed in the finally block, so the statement is released even
      // when binding, lookup or mapping throws.
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        // Indices are looked up by name once, before stepping, and reused for every row;
        // getColumnIndexOrThrow throws if the name is not in the result.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfSnapshotId: Int = getColumnIndexOrThrow(_stmt, "snapshotId")
        val _columnIndexOfLineType: Int = getColumnIndexOrThrow(_stmt, "lineType")
        val _columnIndexOfLineId: Int = getColumnIndexOrThrow(_stmt, "lineId")
        val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt,
            "completedAt")
        val _columnIndexOfCompletedScopeText: Int =
            getColumnIndexOrThrow(_stmt, "completedScopeText")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfInvoicedAt: Int = getColumnIndexOrThrow(_stmt, "invoicedAt")
        val _columnIndexOfInvoicedInvoiceId: Int =
            getColumnIndexOrThrow(_stmt, "invoicedInvoiceId")
        val _columnIndexOfLastModifiedByRole: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<RalvaTraProgressEntity> =
            ArrayList<RalvaTraProgressEntity>()
        // Each step() advances one row and returns false after the last, so zero matches leaves
        // the list empty.
        while (_stmt.step()) {
          val _item: RalvaTraProgressEntity
          val _tmpId: String
          // Non-null columns are read with getText directly; the nullable ones below are checked
          // with isNull first so an SQL NULL becomes Kotlin null.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpSnapshotId: String
          _tmpSnapshotId = _stmt.getText(_columnIndexOfSnapshotId)
          val _tmpLineType: String
          _tmpLineType = _stmt.getText(_columnIndexOfLineType)
          val _tmpLineId: String
          _tmpLineId = _stmt.getText(_columnIndexOfLineId)
          val _tmpCompletedAt: String?
          if (_stmt.isNull(_columnIndexOfCompletedAt)) {
            _tmpCompletedAt = null
          } else {
            _tmpCompletedAt = _stmt.getText(_columnIndexOfCompletedAt)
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
          val _tmpInvoicedAt: String?
          if (_stmt.isNull(_columnIndexOfInvoicedAt)) {
            _tmpInvoicedAt = null
          } else {
            _tmpInvoicedAt = _stmt.getText(_columnIndexOfInvoicedAt)
          }
          val _tmpInvoicedInvoiceId: String?
          if (_stmt.isNull(_columnIndexOfInvoicedInvoiceId)) {
            _tmpInvoicedInvoiceId = null
          } else {
            _tmpInvoicedInvoiceId = _stmt.getText(_columnIndexOfInvoicedInvoiceId)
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
          // Constructor arguments are positional, in the same order as the INSERT column list, so
          // adding or reordering a column means changing this call and the binders together.
          _item = RalvaTraProgressEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpSnapshotId,_tmpLineType,_tmpLineId,_tmpCompletedAt,_tmpCompletedScopeText,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpInvoicedAt,_tmpInvoicedInvoiceId,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Parameter order differs from softDelete's, and the DAO method passes whenIso first to match
    // this signature; swapping them would bind the timestamp into the WHERE.
    private fun executeSoftDelete(
      whenIso: String,
      accountId: String,
      id: String,
      connection: SQLiteConnection,
    ) {
      // whenIso fills both deletedAt and updatedAt, so a soft-deleted row's two timestamps are
      // equal. Matching on accountId as well as id means an id from another account updates
      // nothing.
      val _sql: String = "\n        UPDATE approved_work_progress\n        SET deletedAt = ?,\n            updatedAt = ?\n        WHERE accountId = ?\n          AND id = ?\n    "
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // For softDelete(a, p, t) the bindings are 1=t, 2=t, 3=a, 4=p.
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 3
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 4
        _stmt.bindText(_argIndex, id)
        // A single step runs the UPDATE and its result is not checked, so a call that matches no
        // row completes without error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun queryById(id: String, connection: SQLiteConnection): RalvaTraProgressEntity? {
      val _sql: String = "SELECT * FROM approved_work_progress WHERE id = ?"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfSnapshotId: Int = getColumnIndexOrThrow(_stmt, "snapshotId")
        val _columnIndexOfLineType: Int = getColumnIndexOrThrow(_stmt, "lineType")
        val _columnIndexOfLineId: Int = getColumnIndexOrThrow(_stmt, "lineId")
        val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt,
            "completedAt")
        val _columnIndexOfCompletedScopeText: Int =
            getColumnIndexOrThrow(_stmt, "completedScopeText")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfInvoicedAt: Int = getColumnIndexOrThrow(_stmt, "invoicedAt")
        val _columnIndexOfInvoicedInvoiceId: Int =
            getColumnIndexOrThrow(_stmt, "invoicedInvoiceId")
        val _columnIndexOfLastModifiedByRole: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: RalvaTraProgressEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpSnapshotId: String
          _tmpSnapshotId = _stmt.getText(_columnIndexOfSnapshotId)
          val _tmpLineType: String
          _tmpLineType = _stmt.getText(_columnIndexOfLineType)
          val _tmpLineId: String
          _tmpLineId = _stmt.getText(_columnIndexOfLineId)
          val _tmpCompletedAt: String?
          if (_stmt.isNull(_columnIndexOfCompletedAt)) {
            _tmpCompletedAt = null
          } else {
            _tmpCompletedAt = _stmt.getText(_columnIndexOfCompletedAt)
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
          val _tmpInvoicedAt: String?
          if (_stmt.isNull(_columnIndexOfInvoicedAt)) {
            _tmpInvoicedAt = null
          } else {
            _tmpInvoicedAt = _stmt.getText(_columnIndexOfInvoicedAt)
          }
          val _tmpInvoicedInvoiceId: String?
          if (_stmt.isNull(_columnIndexOfInvoicedInvoiceId)) {
            _tmpInvoicedInvoiceId = null
          } else {
            _tmpInvoicedInvoiceId = _stmt.getText(_columnIndexOfInvoicedInvoiceId)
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
          _result = RalvaTraProgressEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpSnapshotId,_tmpLineType,_tmpLineId,_tmpCompletedAt,_tmpCompletedScopeText,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpInvoicedAt,_tmpInvoicedInvoiceId,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun executeSetCompletedAt(
      completedAt: String?,
      whenIso: String,
      accountId: String,
      id: String,
      connection: SQLiteConnection,
    ) {
      // Same account-and-id scoping as the soft delete. A row that is already soft-deleted is
      // still updated, because deletedAt is not in the WHERE.
      val _sql: String = "\n        UPDATE approved_work_progress\n        SET completedAt = ?,\n            updatedAt = ?\n        WHERE accountId = ?\n          AND id = ?\n    "
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // completedAt is the only nullable argument among the DAO's methods, so only it is bound
        // through a null check; setCompletedAt(a, p, null, t) binds 1=NULL, 2=t, 3=a, 4=p.
        if (completedAt == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, completedAt)
        }
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 3
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 4
        _stmt.bindText(_argIndex, id)
        // updatedAt is set to whenIso even when the completedAt passed in equals the stored value;
        // a call that matches no row changes nothing and raises no error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun queryForLine(
      accountId: String,
      lineType: String,
      lineId: String,
      connection: SQLiteConnection,
    ): RalvaTraProgressEntity? {
      // LIMIT 1 with no ORDER BY: if several active rows share the account, lineType and lineId,
      // the query does not fix which one is returned.
      val _sql: String = "\n    SELECT * FROM approved_work_progress\n    WHERE accountId = ?\n      AND lineType = ?\n      AND lineId = ?\n      AND deletedAt IS NULL\n    LIMIT 1\n"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, lineType)
        _argIndex = 3
        // For getForLine(a, L, x) the bindings are 1=a, 2=L, 3=x; the deletedAt IS NULL condition
        // takes no argument.
        _stmt.bindText(_argIndex, lineId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfSnapshotId: Int = getColumnIndexOrThrow(_stmt, "snapshotId")
        val _columnIndexOfLineType: Int = getColumnIndexOrThrow(_stmt, "lineType")
        val _columnIndexOfLineId: Int = getColumnIndexOrThrow(_stmt, "lineId")
        val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt,
            "completedAt")
        val _columnIndexOfCompletedScopeText: Int =
            getColumnIndexOrThrow(_stmt, "completedScopeText")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfInvoicedAt: Int = getColumnIndexOrThrow(_stmt, "invoicedAt")
        val _columnIndexOfInvoicedInvoiceId: Int =
            getColumnIndexOrThrow(_stmt, "invoicedInvoiceId")
        val _columnIndexOfLastModifiedByRole: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: RalvaTraProgressEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpSnapshotId: String
          _tmpSnapshotId = _stmt.getText(_columnIndexOfSnapshotId)
          val _tmpLineType: String
          _tmpLineType = _stmt.getText(_columnIndexOfLineType)
          val _tmpLineId: String
          _tmpLineId = _stmt.getText(_columnIndexOfLineId)
          val _tmpCompletedAt: String?
          if (_stmt.isNull(_columnIndexOfCompletedAt)) {
            _tmpCompletedAt = null
          } else {
            _tmpCompletedAt = _stmt.getText(_columnIndexOfCompletedAt)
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
          val _tmpInvoicedAt: String?
          if (_stmt.isNull(_columnIndexOfInvoicedAt)) {
            _tmpInvoicedAt = null
          } else {
            _tmpInvoicedAt = _stmt.getText(_columnIndexOfInvoicedAt)
          }
          val _tmpInvoicedInvoiceId: String?
          if (_stmt.isNull(_columnIndexOfInvoicedInvoiceId)) {
            _tmpInvoicedInvoiceId = null
          } else {
            _tmpInvoicedInvoiceId = _stmt.getText(_columnIndexOfInvoicedInvoiceId)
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
          _result = RalvaTraProgressEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpSnapshotId,_tmpLineType,_tmpLineId,_tmpCompletedAt,_tmpCompletedScopeText,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpInvoicedAt,_tmpInvoicedInvoiceId,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun queryForJob(
      accountId: String,
      jobId: String,
      connection: SQLiteConnection,
    ): List<RalvaTraProgressEntity> {
      // Same filter as queryAllActive plus jobId, and this is the query the Flow re-runs, so it
      // executes again on every change to the table.
      val _sql: String = "\n        SELECT * FROM approved_work_progress\n        WHERE accountId = ?\n          AND jobId = ?\n          AND deletedAt IS NULL\n    "
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfSnapshotId: Int = getColumnIndexOrThrow(_stmt, "snapshotId")
        val _columnIndexOfLineType: Int = getColumnIndexOrThrow(_stmt, "lineType")
        val _columnIndexOfLineId: Int = getColumnIndexOrThrow(_stmt, "lineId")
        val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt,
            "completedAt")
        val _columnIndexOfCompletedScopeText: Int =
            getColumnIndexOrThrow(_stmt, "completedScopeText")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfInvoicedAt: Int = getColumnIndexOrThrow(_stmt, "invoicedAt")
        val _columnIndexOfInvoicedInvoiceId: Int =
            getColumnIndexOrThrow(_stmt, "invoicedInvoiceId")
        val _columnIndexOfLastModifiedByRole: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<RalvaTraProgressEntity> =
            ArrayList<RalvaTraProgressEntity>()
        // A new list is built on every run, so each Flow emission is a separate list, and a job
        // with no active rows emits an empty one.
        while (_stmt.step()) {
          val _item: RalvaTraProgressEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpSnapshotId: String
          _tmpSnapshotId = _stmt.getText(_columnIndexOfSnapshotId)
          val _tmpLineType: String
          _tmpLineType = _stmt.getText(_columnIndexOfLineType)
          val _tmpLineId: String
          _tmpLineId = _stmt.getText(_columnIndexOfLineId)
          val _tmpCompletedAt: String?
          if (_stmt.isNull(_columnIndexOfCompletedAt)) {
            _tmpCompletedAt = null
          } else {
            _tmpCompletedAt = _stmt.getText(_columnIndexOfCompletedAt)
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
          val _tmpInvoicedAt: String?
          if (_stmt.isNull(_columnIndexOfInvoicedAt)) {
            _tmpInvoicedAt = null
          } else {
            _tmpInvoicedAt = _stmt.getText(_columnIndexOfInvoicedAt)
          }
          val _tmpInvoicedInvoiceId: String?
          if (_stmt.isNull(_columnIndexOfInvoicedInvoiceId)) {
            _tmpInvoicedInvoiceId = null
          } else {
            _tmpInvoicedInvoiceId = _stmt.getText(_columnIndexOfInvoicedInvoiceId)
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
          _item = RalvaTraProgressEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpSnapshotId,_tmpLineType,_tmpLineId,_tmpCompletedAt,_tmpCompletedScopeText,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpInvoicedAt,_tmpInvoicedInvoiceId,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Takes the DAO explicitly because companion functions have no implicit instance; upsert
    // passes this so the helper can reach the private adapter.
    private fun executeUpsert(
      __dao: RalvaTraProgressDao_Impl,
      entity: RalvaTraProgressEntity,
      connection: SQLiteConnection,
    ) {
      // Uses the connection performSuspending opened for the transaction, so the adapter's insert
      // attempt and any fallback update run on the same connection.
      __dao.__upsertAdapterOfRalvaTraProgressEntity.upsert(connection, entity)
    }
  }
}
