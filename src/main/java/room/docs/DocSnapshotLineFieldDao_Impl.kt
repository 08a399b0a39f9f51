/*
 * Implements the DAO on Room's SQLite driver API. Each query method prepares a statement on a
 * connection supplied by performSuspending, binds its arguments, steps through the result and maps
 * each row into a DocSnapshotLineFieldEntity. It then closes the statement in a finally block.
 * Reads run read-only and outside a transaction, while the upserts and the soft delete run as
 * writes inside a transaction. Both upsert methods share one EntityUpsertAdapter built in init
 * from the insert and update adapters. The three row-reading methods repeat the same column lookup
 * and row mapping.
 */
package room.docs

import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase

import kotlin.reflect.KClass

import androidx.sqlite.SQLiteStatement

@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_CAST", "SENSELESS_COMPARISON")
public class DocSnapshotLineFieldDao_Impl(
  __db: RoomDatabase,
) : DocSnapshotLineFieldDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by both upsert methods. It runs the insert adapter first and,
   * when that insert fails on a unique constraint, runs the update adapter for the same entity.
   */
  private val __upsertAdapterOfDocSnapshotLineFieldEntity: EntityUpsertAdapter<DocSnapshotLineFieldEntity>
  init {
    this.__db = __db
    this.__upsertAdapterOfDocSnapshotLineFieldEntity = EntityUpsertAdapter<DocSnapshotLineFieldEntity>(DocSnapshotLineFieldInsertAdapter(),DocSnapshotLineFieldUpdateAdapter())
  }

  /**
   * Writes one entity in a write transaction; a row that conflicts on insert is updated instead.
   */
  public override suspend fun upsert(field: DocSnapshotLineFieldEntity): Unit = performSuspending(__db,false,true) { _connection ->
    __upsertAdapterOfDocSnapshotLineFieldEntity.upsert(_connection, field)
  }

  /**
   * Entities are upserted one by one inside a single transaction, so an exception partway through
   * rolls back the earlier writes of this call; an empty list writes nothing.
   */
  public override suspend fun upsertAll(fields: List<DocSnapshotLineFieldEntity>): Unit = performSuspending(__db,false,true) { _connection ->
    __upsertAdapterOfDocSnapshotLineFieldEntity.upsert(_connection, fields)
  }

  public override suspend fun listForSnapshotOnce(snapshotId: String): List<DocSnapshotLineFieldEntity> {
    // trimMargin strips the leading '|' margins, leaving the query with surrounding blank lines
    // that SQLite treats as whitespace.
    val _sql: String = """
        |
        |        SELECT f.* FROM doc_snapshot_line_fields f
        |        INNER JOIN doc_snapshot_lines l ON l.id = f.lineId
        |        WHERE l.snapshotId = ? AND l.deletedAt IS NULL AND f.deletedAt IS NULL
        |        ORDER BY f.lineId ASC, f.position ASC
        |    
        """.trimMargin()
    // The arguments true, false make the block read-only and keep it outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the prepared statement whether binding and mapping succeed or
      // throw.
      try {
        // SQLite parameters are numbered from 1, and snapshotId fills the only placeholder.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, snapshotId)
        // Column positions are resolved by name once, before the loop, and a missing column
        // throws. Because the query selects f.*, only the fields table's columns appear, so no
        // name clashes with the joined lines table.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfLineId: Int = getColumnIndexOrThrow(_stmt, "lineId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Stays empty when the snapshot has no live lines or fields, so callers get an empty list
        // rather than null.
        val _result: MutableList<DocSnapshotLineFieldEntity> = mutableListOf()
        // Each step() advances one row in the query's lineId, position order, and the list keeps
        // that order.
        while (_stmt.step()) {
          val _item: DocSnapshotLineFieldEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpLineId: String
          _tmpLineId = _stmt.getText(_columnIndexOfLineId)
          val _tmpPosition: Int
          // The integer is read as a Long and narrowed with toInt(), which keeps only the low 32
          // bits; a stored value outside Int range would come back changed.
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          val _tmpValue: String
          _tmpValue = _stmt.getText(_columnIndexOfValue)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // The three nullable columns are tested with isNull before reading, while the other
          // columns are read straight as non-null text.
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
          // Values are passed by position, so their order must match the entity constructor's
          // parameter order.
          _item = DocSnapshotLineFieldEntity(_tmpId,_tmpAccountId,_tmpLineId,_tmpPosition,_tmpLabel,_tmpValue,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getById(id: String): DocSnapshotLineFieldEntity? {
    val _sql: String = "SELECT * FROM doc_snapshot_line_fields WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfLineId: Int = getColumnIndexOrThrow(_stmt, "lineId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Only one step() is made, matching LIMIT 1; when no row has the id, the result is null.
        val _result: DocSnapshotLineFieldEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpLineId: String
          _tmpLineId = _stmt.getText(_columnIndexOfLineId)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          val _tmpValue: String
          _tmpValue = _stmt.getText(_columnIndexOfValue)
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
          _result = DocSnapshotLineFieldEntity(_tmpId,_tmpAccountId,_tmpLineId,_tmpPosition,_tmpLabel,_tmpValue,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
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
   * Builds its SQL on every call because the IN list needs one placeholder per id. For ids = [a,
   * b] the text becomes UPDATE doc_snapshot_line_fields SET deletedAt = ?, updatedAt = ? WHERE id
   * IN (?,?). whenIso is then bound at indexes 1 and 2, a at 3 and b at 4.
   */
  public override suspend fun softDeleteByIds(ids: List<String>, whenIso: String): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE doc_snapshot_line_fields SET deletedAt = ")
    _stringBuilder.append("?")
    _stringBuilder.append(", updatedAt = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" WHERE id IN (")
    val _inputSize: Int = ids.size
    // Appends _inputSize comma-separated question marks; for an empty list it appends none,
    // leaving IN ().
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Runs as a write inside a transaction. Rows are marked rather than removed, so the DAO's
    // deletedAt IS NULL filters hide them afterwards.
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // whenIso fills both the deletedAt and the updatedAt placeholder, so the two columns
        // receive the same value.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 3
        // Ids take indexes from 3 upward in list order; a duplicate id only matches the same row
        // again.
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // A single step() executes the update, and no affected-row count is read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads the fields table alone and maps rows the same way as listForSnapshotOnce. The result is
   * an empty list, not null, when the account has no live fields.
   */
  public override suspend fun listAllActiveOnce(accountId: String): List<DocSnapshotLineFieldEntity> {
    val _sql: String = "SELECT * FROM doc_snapshot_line_fields WHERE accountId = ? AND deletedAt IS NULL"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfLineId: Int = getColumnIndexOrThrow(_stmt, "lineId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<DocSnapshotLineFieldEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DocSnapshotLineFieldEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpLineId: String
          _tmpLineId = _stmt.getText(_columnIndexOfLineId)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          val _tmpValue: String
          _tmpValue = _stmt.getText(_columnIndexOfValue)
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
          _item = DocSnapshotLineFieldEntity(_tmpId,_tmpAccountId,_tmpLineId,_tmpPosition,_tmpLabel,_tmpValue,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns no converter classes, since every column is bound and read directly as text or an
     * integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
