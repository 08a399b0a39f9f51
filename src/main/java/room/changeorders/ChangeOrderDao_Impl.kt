/*
 * Maps rows of the change_orders table to ChangeOrderEntity objects and back, implementing
 * ChangeOrderDao on top of a RoomDatabase. Writes go through one upsert adapter, built in the init
 * block, whose insert and update statements bind the entity's thirteen fields in the same column
 * order; delete removes a row by id. Each read borrows a connection from performSuspending or
 * createFlow, prepares and binds a statement, resolves column positions by name, steps through the
 * rows and closes the statement in finally. Most reads treat a row with a non-null deletedAt as
 * hidden; getByIdIncludeDeleted and delete ignore that field. Two reads return Flows that re-run
 * after the change_orders table is invalidated.
 */
package room.changeorders

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Holds the database it was built with and a single upsert adapter; every method borrows a
 * connection from that database per call instead of keeping one open.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
@JvmSuppressWildcards
public class ChangeOrderDao_Impl(
  __db: RoomDatabase,
) : ChangeOrderDao {
  /**
   * Source of every connection and transaction used below; performSuspending and createFlow both
   * take it as their first argument.
   */
  private val db: RoomDatabase

  /**
   * Built once in init and reused by each upsert call; it pairs an insert adapter with an update
   * adapter keyed on id.
   */
  private val __upsertAdapterOfChangeOrderEntity: EntityUpsertAdapter<ChangeOrderEntity>
  init {
    // Both vals are declared without initializers, so init must assign them before any method
    // runs.
    this.db = __db
    // Upsert: tries the insert first and falls back to the update by id.
    this.__upsertAdapterOfChangeOrderEntity = EntityUpsertAdapter<ChangeOrderEntity>(object : EntityInsertAdapter<ChangeOrderEntity>() {
      // Thirteen columns and thirteen placeholders; bind below must fill positions 1 through 13 in
      // exactly this column order, so a new column means changing the column list, the
      // placeholders and bind together.
      protected override fun createQuery(): String = "INSERT INTO `change_orders` (`id`,`accountId`,`jobId`,`sequence`,`title`,`notes`,`status`,`createdAt`,`approvedAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Non-null fields are bound directly; each nullable field is read once into a local and
      // bound as SQL NULL when it is null, so the column stores NULL and not some text.
      protected override fun bind(statement: SQLiteStatement, entity: ChangeOrderEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.jobId)
        // SQLite integers are bound as Long, so the Int sequence is widened first; a sequence of 7
        // binds as 7L.
        statement.bindLong(4, entity.sequence.toLong())
        statement.bindText(5, entity.title)
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpNotes)
        }
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpStatus)
        }
        statement.bindText(8, entity.createdAt)
        val _tmpApprovedAt: String? = entity.approvedAt
        if (_tmpApprovedAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpApprovedAt)
        }
        statement.bindText(10, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpLastModifiedByUserId)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<ChangeOrderEntity>() {
      // Sets every column, id included, and finds the row through the fourteenth placeholder in
      // the WHERE clause.
      protected override fun createQuery(): String = "UPDATE `change_orders` SET `id` = ?,`accountId` = ?,`jobId` = ?,`sequence` = ?,`title` = ?,`notes` = ?,`status` = ?,`createdAt` = ?,`approvedAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

      // Positions 1 to 13 mirror the insert binding exactly; only position 14 is extra.
      protected override fun bind(statement: SQLiteStatement, entity: ChangeOrderEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.jobId)
        statement.bindLong(4, entity.sequence.toLong())
        statement.bindText(5, entity.title)
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpNotes)
        }
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpStatus)
        }
        statement.bindText(8, entity.createdAt)
        val _tmpApprovedAt: String? = entity.approvedAt
        if (_tmpApprovedAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpApprovedAt)
        }
        statement.bindText(10, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpLastModifiedByUserId)
        }
        // Same value as position 1, so the row matched by id is written back with that same id and
        // its key does not change.
        statement.bindText(14, entity.id)
      }
    })
  }

  /**
   * Runs with isReadOnly false and inTransaction true, so the insert attempt and any update
   * fallback commit or roll back together.
   */
  public override suspend fun upsert(entity: ChangeOrderEntity): Unit = performSuspending(db, false, true, { _connection ->
    __upsertAdapterOfChangeOrderEntity.upsert(_connection, entity)
  })

  /**
   * Returns a Flow over the change_orders table: createFlow runs the block when collected and
   * again after each invalidation of that table, emitting the fresh list each time.
   */
  public override fun listForJob(accountId: String, jobId: String): Flow<List<ChangeOrderEntity>> {
    // Keeps one account's rows for one job, drops rows with deletedAt set, and sorts by sequence,
    // so stored sequences 3, 1, 2 are emitted as 1, 2, 3.
    val _sql: String = "\n        SELECT * FROM change_orders\n        WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL\n        ORDER BY sequence ASC\n    "
    return createFlow(db, false, arrayOf("change_orders"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders are numbered from 1: accountId fills the first ? and jobId the second, in
        // the order they appear in the WHERE clause.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        // Column positions are resolved by name once per run, before the loop;
        // getColumnIndexOrThrow throws if SELECT * stops returning a column, instead of reading
        // the wrong position.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_stmt, "sequence")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfApprovedAt: Int = getColumnIndexOrThrow(_stmt, "approvedAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<ChangeOrderEntity> = mutableListOf()
        // step returns false once the rows run out, so a job with no active change orders yields
        // an empty list, not null.
        while (_stmt.step()) {
          val _item: ChangeOrderEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpSequence: Int
          // The column is read as Long and narrowed to the entity's Int field.
          _tmpSequence = _stmt.getLong(_columnIndexOfSequence).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          // Nullable columns are checked with isNull before getText, so a NULL in notes becomes a
          // Kotlin null; the non-null columns are read without that check.
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpApprovedAt: String?
          if (_stmt.isNull(_columnIndexOfApprovedAt)) {
            _tmpApprovedAt = null
          } else {
            _tmpApprovedAt = _stmt.getText(_columnIndexOfApprovedAt)
          }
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
          // The constructor call passes values by position, so it relies on ChangeOrderEntity's
          // parameters following this same order.
          _item = ChangeOrderEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpSequence,_tmpTitle,_tmpNotes,_tmpStatus,_tmpCreatedAt,_tmpApprovedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        // Hands the finished list to the flow as the value for this run.
        return@createFlow _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or read throws.
        _stmt.close()
      }
    })
  }

  /**
   * Runs as a read-only call without a transaction and returns null when the account has no active
   * row with this id.
   */
  public override suspend fun getById(
    accountId: String,
    changeOrderId: String,
  ): ChangeOrderEntity? {
    // Both accountId and id must match and deletedAt must be NULL; LIMIT 1 means at most one row
    // comes back.
    val _sql: String = "\n    SELECT * FROM change_orders\n    WHERE accountId = ? AND id = ? AND deletedAt IS NULL\n    LIMIT 1\n"
    return performSuspending(db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, changeOrderId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_stmt, "sequence")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfApprovedAt: Int = getColumnIndexOrThrow(_stmt, "approvedAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: ChangeOrderEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpSequence: Int
          _tmpSequence = _stmt.getLong(_columnIndexOfSequence).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpApprovedAt: String?
          if (_stmt.isNull(_columnIndexOfApprovedAt)) {
            _tmpApprovedAt = null
          } else {
            _tmpApprovedAt = _stmt.getText(_columnIndexOfApprovedAt)
          }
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
          _result = ChangeOrderEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpSequence,_tmpTitle,_tmpNotes,_tmpStatus,_tmpCreatedAt,_tmpApprovedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        // Returns the mapped row or null from the block, which performSuspending then returns to
        // the caller.
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Matches on id alone, with no account filter and no deletedAt filter, so it also returns rows
   * that getById hides; it gives null only when no row has this id.
   */
  public override suspend fun getByIdIncludeDeleted(id: String): ChangeOrderEntity? {
    val _sql: String = "SELECT * FROM change_orders WHERE id = ?"
    return performSuspending(db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_stmt, "sequence")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfApprovedAt: Int = getColumnIndexOrThrow(_stmt, "approvedAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: ChangeOrderEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpSequence: Int
          _tmpSequence = _stmt.getLong(_columnIndexOfSequence).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpApprovedAt: String?
          if (_stmt.isNull(_columnIndexOfApprovedAt)) {
            _tmpApprovedAt = null
          } else {
            _tmpApprovedAt = _stmt.getText(_columnIndexOfApprovedAt)
          }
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
          _result = ChangeOrderEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpSequence,_tmpTitle,_tmpNotes,_tmpStatus,_tmpCreatedAt,_tmpApprovedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Returns the highest sequence among one job's active change orders, or null when the job has
   * none.
   */
  public override suspend fun maxSequenceForJob(accountId: String, jobId: String): Int? {
    // An aggregate without GROUP BY yields exactly one row; when no rows match, MAX is NULL in
    // that row, so a job whose only order has deletedAt set yields null, not 0.
    val _sql: String = "\n       SELECT MAX(sequence) FROM change_orders\n        WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL\n    "
    return performSuspending(db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            // getLong then toInt narrows the maximum to the Int type used for sequence, so a
            // stored 12 comes back as 12.
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * One-shot read of every active change order of an account across all of its jobs; unlike
   * listForJob it returns a plain list and does not re-run when the table changes.
   */
  public override suspend fun listAllActiveOnce(accountId: String): List<ChangeOrderEntity> {
    // There is no ORDER BY, so the row order follows whatever SQLite returns and callers should
    // not rely on it.
    val _sql: String = "\n        SELECT * FROM change_orders\n        WHERE accountId = ? AND deletedAt IS NULL\n    "
    return performSuspending(db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_stmt, "sequence")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfApprovedAt: Int = getColumnIndexOrThrow(_stmt, "approvedAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<ChangeOrderEntity> = mutableListOf()
        // Each step maps one row; an account with no active rows returns an empty list.
        while (_stmt.step()) {
          val _item: ChangeOrderEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpSequence: Int
          _tmpSequence = _stmt.getLong(_columnIndexOfSequence).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpApprovedAt: String?
          if (_stmt.isNull(_columnIndexOfApprovedAt)) {
            _tmpApprovedAt = null
          } else {
            _tmpApprovedAt = _stmt.getText(_columnIndexOfApprovedAt)
          }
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
          _item = ChangeOrderEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpSequence,_tmpTitle,_tmpNotes,_tmpStatus,_tmpCreatedAt,_tmpApprovedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        // Returns the collected list from the block, which performSuspending hands back to the
        // caller.
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    })
  }


  /**
   * Each emission of the tracker's flow for change_orders triggers a fresh getById call, so the
   * Flow carries the current row, or null once that row is absent or has deletedAt set. Any change
   * to the table, even to other rows, re-runs the lookup, and map passes on equal values again.
   */
  public override fun watchById(accountId: String, changeOrderId: String): Flow<ChangeOrderEntity?> =
      db.invalidationTracker.createFlow("change_orders").map { getById(accountId, changeOrderId) }

  /**
   * Removes the row outright by id inside a write transaction; unlike setting deletedAt,
   * afterwards even getByIdIncludeDeleted returns null. Fields other than id are ignored, and an
   * id with no row deletes nothing.
   */
  public override suspend fun delete(entity: ChangeOrderEntity) {
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM `change_orders` WHERE `id` = ?")
      try {
        _stmt.bindText(1, entity.id)
        // One step executes the DELETE; the statement returns no rows, so the value step returns
        // is not needed.
        _stmt.step()
      } finally {
        // Closing in finally releases the statement even if binding or executing throws.
        _stmt.close()
      }
    }
  }

  /**
   * Lists the type converter classes this implementation needs; the list is empty because every
   * field is bound and read directly as text or as an integer.
   */
  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
