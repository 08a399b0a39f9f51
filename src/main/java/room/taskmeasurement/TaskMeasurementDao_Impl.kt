/*
 * Keeps the task_measurements table in a Room database in step with TaskMeasurementEntity values.
 * Writes go through upsert, which inserts a row or rewrites it by id, and through softDelete,
 * which stamps deletedAt instead of removing the row. Each read prepares a statement on a
 * connection from performSuspending or createFlow, binds its arguments by 1-based index, and maps
 * columns by name into entities. Every statement is closed in a finally block. listAllActive,
 * listForTask and both task-and-type lookups filter by accountId and skip rows with a deletedAt,
 * while getById applies neither filter. The only state kept between calls is the database and the
 * upsert adapter built at construction.
 */
package room.taskmeasurement

import androidx.room.util.performSuspending
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow

/**
 * Implements TaskMeasurementDao over the given RoomDatabase. Every method gets its connection from
 * __db, so it needs no setup call before use. Apart from the upsert adapter built in init, it
 * keeps no state between calls.
 */
public class TaskMeasurementDao_Impl(
  private val __db: RoomDatabase,
) : TaskMeasurementDao {
  /**
   * Built once in init and reused by every upsert call. It pairs an INSERT adapter with an
   * UPDATE-by-id adapter. EntityUpsertAdapter runs the insert first and runs the update only when
   * the insert fails on a primary-key or unique conflict.
   */
  private val __upsertAdapterOfTaskMeasurementEntity: EntityUpsertAdapter<TaskMeasurementEntity>

  init {
    // Inserts the row, or updates it by id when it already exists.
    this.__upsertAdapterOfTaskMeasurementEntity = EntityUpsertAdapter<TaskMeasurementEntity>(object : EntityInsertAdapter<TaskMeasurementEntity>() {
      // Lists 15 columns with 15 placeholders, and their order must match bind indexes 1 to 15
      // below. The statement has no OR REPLACE or OR IGNORE clause. A duplicate id therefore makes
      // it fail, and that failure is what sends the upsert adapter on to the UPDATE. To add a
      // column, change the column list, the placeholder count and bind together, and do the same
      // in the UPDATE adapter.
      public override fun createQuery(): String = "INSERT INTO `task_measurements` (`id`,`accountId`,`taskId`,`type`,`widthIn`,`heightIn`,`thicknessIn`,`jambDepthIn`,`hand`,`swing`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds one entity into the INSERT by position. Non-null properties are bound directly. A
      // nullable property is bound as SQL NULL when it is absent, so the stored row shows exactly
      // what the entity holds.
      public override fun bind(statement: SQLiteStatement, entity: TaskMeasurementEntity) {
        // id, accountId, taskId and type are non-null Strings, so they are bound at indexes 1 to 4
        // with no null check.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.taskId)
        statement.bindText(4, entity.type)
        // The four dimensions go to indexes 5 to 8 as REAL. For example, widthIn 36.5 is bound as
        // 36.5, and widthIn null becomes SQL NULL rather than a number.
        val _tmpWidthIn: Double? = entity.widthIn
        if (_tmpWidthIn == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpWidthIn)
        }
        val _tmpHeightIn: Double? = entity.heightIn
        if (_tmpHeightIn == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpHeightIn)
        }
        val _tmpThicknessIn: Double? = entity.thicknessIn
        if (_tmpThicknessIn == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpThicknessIn)
        }
        val _tmpJambDepthIn: Double? = entity.jambDepthIn
        if (_tmpJambDepthIn == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpJambDepthIn)
        }
        // hand and swing are optional text at indexes 9 and 10, bound as NULL when unset.
        val _tmpHand: String? = entity.hand
        if (_tmpHand == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpHand)
        }
        val _tmpSwing: String? = entity.swing
        if (_tmpSwing == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpSwing)
        }
        // Timestamps are stored as plain text, not numbers. listForTask sorts on updatedAt, so its
        // order is a string comparison of whatever format the caller writes here.
        statement.bindText(11, entity.createdAt)
        statement.bindText(12, entity.updatedAt)
        // A null deletedAt is what marks a row as active for the read queries. Upserting an entity
        // whose deletedAt is null therefore clears an earlier soft delete on the same id.
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpDeletedAt)
        }
        // The audit fields are optional text at indexes 14 and 15, bound as NULL when missing.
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
    ,object : EntityDeleteOrUpdateAdapter<TaskMeasurementEntity>() {
      // Rewrites all 15 columns of the row whose id equals the 16th argument. id is set to the
      // same value it is matched on, so the row key never changes. Every column is overwritten,
      // including nullable ones, so fields the entity leaves null are cleared in the stored row.
      public override fun createQuery(): String = "UPDATE `task_measurements` SET `id` = ?,`accountId` = ?,`taskId` = ?,`type` = ?,`widthIn` = ?,`heightIn` = ?,`thicknessIn` = ?,`jambDepthIn` = ?,`hand` = ?,`swing` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

      // Repeats the INSERT binding for indexes 1 to 15, because the SET list uses the same column
      // order. It then binds the WHERE key.
      public override fun bind(statement: SQLiteStatement, entity: TaskMeasurementEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.taskId)
        statement.bindText(4, entity.type)
        val _tmpWidthIn: Double? = entity.widthIn
        if (_tmpWidthIn == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpWidthIn)
        }
        val _tmpHeightIn: Double? = entity.heightIn
        if (_tmpHeightIn == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpHeightIn)
        }
        val _tmpThicknessIn: Double? = entity.thicknessIn
        if (_tmpThicknessIn == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpThicknessIn)
        }
        val _tmpJambDepthIn: Double? = entity.jambDepthIn
        if (_tmpJambDepthIn == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpJambDepthIn)
        }
        val _tmpHand: String? = entity.hand
        if (_tmpHand == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpHand)
        }
        val _tmpSwing: String? = entity.swing
        if (_tmpSwing == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpSwing)
        }
        statement.bindText(11, entity.createdAt)
        statement.bindText(12, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpDeletedAt)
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
        // Index 16 is the WHERE id placeholder. It gets the same value as index 1, which makes the
        // update hit the row that the failed insert collided with.
        statement.bindText(16, entity.id)
      }
    }
    )
  }

  /**
   * performSuspending is called with read-only false and in-transaction true. The insert attempt
   * and any fallback update therefore run inside one write transaction on the same connection.
   */
  override suspend fun upsert(entity: TaskMeasurementEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfTaskMeasurementEntity.upsert(_connection, entity)
  }

  /**
   * Marks one row as deleted by setting both deletedAt and updatedAt to whenIso. The row itself
   * stays in the table. It matches only when accountId and id both agree, so an id under another
   * account is left untouched. The method returns Unit, so callers cannot tell whether any row
   * changed.
   */
  override suspend fun softDelete(
    accountId: String,
    id: String,
    whenIso: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE task_measurements
        |        SET deletedAt = ?, updatedAt = ?
        |        WHERE accountId = ? AND id = ?
        |    
        """.trimMargin()
    // The statement is prepared inside the transaction block, so it runs on the connection that
    // performSuspending supplied.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // whenIso is bound twice because the SQL has a separate placeholder for deletedAt and for
      // updatedAt. Indexes follow placeholder order: 1 deletedAt, 2 updatedAt, 3 accountId, 4 id.
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 2
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 3
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 4
      _stmt.bindText(_argIndex, id)
      // A single step executes the UPDATE. Its boolean result is not read, because an UPDATE
      // returns no rows.
      _stmt.step()
    } finally {
      // Closing in finally releases the statement even when a bind or the step throws.
      _stmt.close()
    }
  }

  /**
   * Returns every row of the account whose deletedAt is NULL. The query has no ORDER BY, so list
   * order is whatever SQLite yields. An account with no active rows gives an empty list.
   */
  override suspend fun listAllActive(accountId: String): List<TaskMeasurementEntity> {
    val _sql: String = """
        |
        |    SELECT * FROM task_measurements
        |    WHERE accountId = ? AND deletedAt IS NULL
        |
        """.trimMargin()
    // The arguments are read-only true and in-transaction false, so the query runs as a plain read
    // without opening a write transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        // Columns are looked up by name once, before the row loop, so the mapping holds whatever
        // column order SELECT * returns. getColumnIndexOrThrow throws if a named column is missing
        // from the result, so the entity and the table schema must stay in step.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfWidthIn: Int = getColumnIndexOrThrow(_stmt, "widthIn")
        val _columnIndexOfHeightIn: Int = getColumnIndexOrThrow(_stmt, "heightIn")
        val _columnIndexOfThicknessIn: Int = getColumnIndexOrThrow(_stmt, "thicknessIn")
        val _columnIndexOfJambDepthIn: Int = getColumnIndexOrThrow(_stmt, "jambDepthIn")
        val _columnIndexOfHand: Int = getColumnIndexOrThrow(_stmt, "hand")
        val _columnIndexOfSwing: Int = getColumnIndexOrThrow(_stmt, "swing")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<TaskMeasurementEntity> = mutableListOf()
        // step advances one row per call and returns false after the last one. No matching rows
        // leaves _result empty rather than null.
        while (_stmt.step()) {
          val _item: TaskMeasurementEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          // Each nullable column is tested with isNull before it is read. An absent width then
          // comes back as null instead of a numeric value.
          val _tmpWidthIn: Double?
          if (_stmt.isNull(_columnIndexOfWidthIn)) {
            _tmpWidthIn = null
          } else {
            _tmpWidthIn = _stmt.getDouble(_columnIndexOfWidthIn)
          }
          val _tmpHeightIn: Double?
          if (_stmt.isNull(_columnIndexOfHeightIn)) {
            _tmpHeightIn = null
          } else {
            _tmpHeightIn = _stmt.getDouble(_columnIndexOfHeightIn)
          }
          val _tmpThicknessIn: Double?
          if (_stmt.isNull(_columnIndexOfThicknessIn)) {
            _tmpThicknessIn = null
          } else {
            _tmpThicknessIn = _stmt.getDouble(_columnIndexOfThicknessIn)
          }
          val _tmpJambDepthIn: Double?
          if (_stmt.isNull(_columnIndexOfJambDepthIn)) {
            _tmpJambDepthIn = null
          } else {
            _tmpJambDepthIn = _stmt.getDouble(_columnIndexOfJambDepthIn)
          }
          val _tmpHand: String?
          if (_stmt.isNull(_columnIndexOfHand)) {
            _tmpHand = null
          } else {
            _tmpHand = _stmt.getText(_columnIndexOfHand)
          }
          val _tmpSwing: String?
          if (_stmt.isNull(_columnIndexOfSwing)) {
            _tmpSwing = null
          } else {
            _tmpSwing = _stmt.getText(_columnIndexOfSwing)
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
          // TaskMeasurementEntity is built with positional arguments. The order of the 15 values
          // must match its constructor parameter order, and two swapped String or Double
          // parameters would still compile.
          _item = TaskMeasurementEntity(_tmpId,_tmpAccountId,_tmpTaskId,_tmpType,_tmpWidthIn,_tmpHeightIn,_tmpThicknessIn,_tmpJambDepthIn,_tmpHand,_tmpSwing,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up a row by id alone. Unlike the other reads, it does not check accountId and does not
   * skip soft-deleted rows, so callers must inspect deletedAt and the account themselves.
   */
  override suspend fun getById(id: String): TaskMeasurementEntity? {
    val _sql: String = "SELECT * FROM task_measurements WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfWidthIn: Int = getColumnIndexOrThrow(_stmt, "widthIn")
        val _columnIndexOfHeightIn: Int = getColumnIndexOrThrow(_stmt, "heightIn")
        val _columnIndexOfThicknessIn: Int = getColumnIndexOrThrow(_stmt, "thicknessIn")
        val _columnIndexOfJambDepthIn: Int = getColumnIndexOrThrow(_stmt, "jambDepthIn")
        val _columnIndexOfHand: Int = getColumnIndexOrThrow(_stmt, "hand")
        val _columnIndexOfSwing: Int = getColumnIndexOrThrow(_stmt, "swing")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: TaskMeasurementEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpWidthIn: Double?
          if (_stmt.isNull(_columnIndexOfWidthIn)) {
            _tmpWidthIn = null
          } else {
            _tmpWidthIn = _stmt.getDouble(_columnIndexOfWidthIn)
          }
          val _tmpHeightIn: Double?
          if (_stmt.isNull(_columnIndexOfHeightIn)) {
            _tmpHeightIn = null
          } else {
            _tmpHeightIn = _stmt.getDouble(_columnIndexOfHeightIn)
          }
          val _tmpThicknessIn: Double?
          if (_stmt.isNull(_columnIndexOfThicknessIn)) {
            _tmpThicknessIn = null
          } else {
            _tmpThicknessIn = _stmt.getDouble(_columnIndexOfThicknessIn)
          }
          val _tmpJambDepthIn: Double?
          if (_stmt.isNull(_columnIndexOfJambDepthIn)) {
            _tmpJambDepthIn = null
          } else {
            _tmpJambDepthIn = _stmt.getDouble(_columnIndexOfJambDepthIn)
          }
          val _tmpHand: String?
          if (_stmt.isNull(_columnIndexOfHand)) {
            _tmpHand = null
          } else {
            _tmpHand = _stmt.getText(_columnIndexOfHand)
          }
          val _tmpSwing: String?
          if (_stmt.isNull(_columnIndexOfSwing)) {
            _tmpSwing = null
          } else {
            _tmpSwing = _stmt.getText(_columnIndexOfSwing)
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
          _result = TaskMeasurementEntity(_tmpId,_tmpAccountId,_tmpTaskId,_tmpType,_tmpWidthIn,_tmpHeightIn,_tmpThicknessIn,_tmpJambDepthIn,_tmpHand,_tmpSwing,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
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
   * Returns a Flow of the account's active measurements for one task, ordered by updatedAt
   * descending. createFlow watches the task_measurements table, so any write to that table reruns
   * the query and emits a fresh list, even when the write touched another task or account.
   */
  override fun listForTask(accountId: String, taskId: String): Flow<List<TaskMeasurementEntity>> {
    val _sql: String = """
        |
        |        SELECT * FROM task_measurements
        |        WHERE accountId = ?
        |          AND taskId = ?
        |          AND deletedAt IS NULL
        |        ORDER BY updatedAt DESC
        |    
        """.trimMargin()
    // The block runs again for each emission. It prepares, binds and closes a new statement each
    // time, so no statement outlives one query run.
    return createFlow(__db, false, arrayOf("task_measurements")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // accountId is bound at index 1 and taskId at index 2, matching the order of the WHERE
        // placeholders.
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, taskId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfWidthIn: Int = getColumnIndexOrThrow(_stmt, "widthIn")
        val _columnIndexOfHeightIn: Int = getColumnIndexOrThrow(_stmt, "heightIn")
        val _columnIndexOfThicknessIn: Int = getColumnIndexOrThrow(_stmt, "thicknessIn")
        val _columnIndexOfJambDepthIn: Int = getColumnIndexOrThrow(_stmt, "jambDepthIn")
        val _columnIndexOfHand: Int = getColumnIndexOrThrow(_stmt, "hand")
        val _columnIndexOfSwing: Int = getColumnIndexOrThrow(_stmt, "swing")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<TaskMeasurementEntity> = mutableListOf()
        // Rows arrive already sorted by updatedAt text in descending order. The list keeps that
        // order, so index 0 holds the greatest updatedAt string.
        while (_stmt.step()) {
          val _item: TaskMeasurementEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpWidthIn: Double?
          if (_stmt.isNull(_columnIndexOfWidthIn)) {
            _tmpWidthIn = null
          } else {
            _tmpWidthIn = _stmt.getDouble(_columnIndexOfWidthIn)
          }
          val _tmpHeightIn: Double?
          if (_stmt.isNull(_columnIndexOfHeightIn)) {
            _tmpHeightIn = null
          } else {
            _tmpHeightIn = _stmt.getDouble(_columnIndexOfHeightIn)
          }
          val _tmpThicknessIn: Double?
          if (_stmt.isNull(_columnIndexOfThicknessIn)) {
            _tmpThicknessIn = null
          } else {
            _tmpThicknessIn = _stmt.getDouble(_columnIndexOfThicknessIn)
          }
          val _tmpJambDepthIn: Double?
          if (_stmt.isNull(_columnIndexOfJambDepthIn)) {
            _tmpJambDepthIn = null
          } else {
            _tmpJambDepthIn = _stmt.getDouble(_columnIndexOfJambDepthIn)
          }
          val _tmpHand: String?
          if (_stmt.isNull(_columnIndexOfHand)) {
            _tmpHand = null
          } else {
            _tmpHand = _stmt.getText(_columnIndexOfHand)
          }
          val _tmpSwing: String?
          if (_stmt.isNull(_columnIndexOfSwing)) {
            _tmpSwing = null
          } else {
            _tmpSwing = _stmt.getText(_columnIndexOfSwing)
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
          // Mapped exactly as in listAllActive. Any change to column handling must be made in
          // every read method.
          _item = TaskMeasurementEntity(_tmpId,_tmpAccountId,_tmpTaskId,_tmpType,_tmpWidthIn,_tmpHeightIn,_tmpThicknessIn,_tmpJambDepthIn,_tmpHand,_tmpSwing,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns one active row that matches account, task and type, or null if none does. LIMIT 1 with
   * no ORDER BY means that when several active rows share the same type, which one comes back is
   * not fixed.
   */
  override suspend fun getByTaskAndType(
    accountId: String,
    taskId: String,
    type: String,
  ): TaskMeasurementEntity? {
    val _sql: String = """
        |
        |        SELECT * FROM task_measurements
        |        WHERE accountId = ?
        |          AND taskId = ?
        |          AND type = ?
        |          AND deletedAt IS NULL
        |        LIMIT 1
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, taskId)
        _argIndex = 3
        // type is bound at index 3, after accountId and taskId, in the order of the placeholders.
        _stmt.bindText(_argIndex, type)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfWidthIn: Int = getColumnIndexOrThrow(_stmt, "widthIn")
        val _columnIndexOfHeightIn: Int = getColumnIndexOrThrow(_stmt, "heightIn")
        val _columnIndexOfThicknessIn: Int = getColumnIndexOrThrow(_stmt, "thicknessIn")
        val _columnIndexOfJambDepthIn: Int = getColumnIndexOrThrow(_stmt, "jambDepthIn")
        val _columnIndexOfHand: Int = getColumnIndexOrThrow(_stmt, "hand")
        val _columnIndexOfSwing: Int = getColumnIndexOrThrow(_stmt, "swing")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: TaskMeasurementEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpWidthIn: Double?
          if (_stmt.isNull(_columnIndexOfWidthIn)) {
            _tmpWidthIn = null
          } else {
            _tmpWidthIn = _stmt.getDouble(_columnIndexOfWidthIn)
          }
          val _tmpHeightIn: Double?
          if (_stmt.isNull(_columnIndexOfHeightIn)) {
            _tmpHeightIn = null
          } else {
            _tmpHeightIn = _stmt.getDouble(_columnIndexOfHeightIn)
          }
          val _tmpThicknessIn: Double?
          if (_stmt.isNull(_columnIndexOfThicknessIn)) {
            _tmpThicknessIn = null
          } else {
            _tmpThicknessIn = _stmt.getDouble(_columnIndexOfThicknessIn)
          }
          val _tmpJambDepthIn: Double?
          if (_stmt.isNull(_columnIndexOfJambDepthIn)) {
            _tmpJambDepthIn = null
          } else {
            _tmpJambDepthIn = _stmt.getDouble(_columnIndexOfJambDepthIn)
          }
          val _tmpHand: String?
          if (_stmt.isNull(_columnIndexOfHand)) {
            _tmpHand = null
          } else {
            _tmpHand = _stmt.getText(_columnIndexOfHand)
          }
          val _tmpSwing: String?
          if (_stmt.isNull(_columnIndexOfSwing)) {
            _tmpSwing = null
          } else {
            _tmpSwing = _stmt.getText(_columnIndexOfSwing)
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
          _result = TaskMeasurementEntity(_tmpId,_tmpAccountId,_tmpTaskId,_tmpType,_tmpWidthIn,_tmpHeightIn,_tmpThicknessIn,_tmpJambDepthIn,_tmpHand,_tmpSwing,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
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
   * Runs the same filter and LIMIT 1 as getByTaskAndType; its SQL differs only in whitespace. Both
   * methods return the same row for the same arguments.
   */
  override suspend fun getActiveByTaskAndType(
    accountId: String,
    taskId: String,
    type: String,
  ): TaskMeasurementEntity? {
    val _sql: String = """
        |
        |    SELECT *
        |    FROM task_measurements
        |    WHERE accountId = ?
        |      AND taskId = ?
        |      AND type = ?
        |      AND deletedAt IS NULL
        |    LIMIT 1
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, taskId)
        _argIndex = 3
        _stmt.bindText(_argIndex, type)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfWidthIn: Int = getColumnIndexOrThrow(_stmt, "widthIn")
        val _columnIndexOfHeightIn: Int = getColumnIndexOrThrow(_stmt, "heightIn")
        val _columnIndexOfThicknessIn: Int = getColumnIndexOrThrow(_stmt, "thicknessIn")
        val _columnIndexOfJambDepthIn: Int = getColumnIndexOrThrow(_stmt, "jambDepthIn")
        val _columnIndexOfHand: Int = getColumnIndexOrThrow(_stmt, "hand")
        val _columnIndexOfSwing: Int = getColumnIndexOrThrow(_stmt, "swing")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: TaskMeasurementEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpWidthIn: Double?
          if (_stmt.isNull(_columnIndexOfWidthIn)) {
            _tmpWidthIn = null
          } else {
            _tmpWidthIn = _stmt.getDouble(_columnIndexOfWidthIn)
          }
          val _tmpHeightIn: Double?
          if (_stmt.isNull(_columnIndexOfHeightIn)) {
            _tmpHeightIn = null
          } else {
            _tmpHeightIn = _stmt.getDouble(_columnIndexOfHeightIn)
          }
          val _tmpThicknessIn: Double?
          if (_stmt.isNull(_columnIndexOfThicknessIn)) {
            _tmpThicknessIn = null
          } else {
            _tmpThicknessIn = _stmt.getDouble(_columnIndexOfThicknessIn)
          }
          val _tmpJambDepthIn: Double?
          if (_stmt.isNull(_columnIndexOfJambDepthIn)) {
            _tmpJambDepthIn = null
          } else {
            _tmpJambDepthIn = _stmt.getDouble(_columnIndexOfJambDepthIn)
          }
          val _tmpHand: String?
          if (_stmt.isNull(_columnIndexOfHand)) {
            _tmpHand = null
          } else {
            _tmpHand = _stmt.getText(_columnIndexOfHand)
          }
          val _tmpSwing: String?
          if (_stmt.isNull(_columnIndexOfSwing)) {
            _tmpSwing = null
          } else {
            _tmpSwing = _stmt.getText(_columnIndexOfSwing)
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
          _result = TaskMeasurementEntity(_tmpId,_tmpAccountId,_tmpTaskId,_tmpType,_tmpWidthIn,_tmpHeightIn,_tmpThicknessIn,_tmpJambDepthIn,_tmpHand,_tmpSwing,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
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
   * Lists the type converters this DAO depends on.
   */
  public companion object {
    /**
     * The list is empty because every column maps straight to String or Double through bindText,
     * bindDouble, getText and getDouble, with no custom conversion.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
