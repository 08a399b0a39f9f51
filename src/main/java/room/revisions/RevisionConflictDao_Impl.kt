/*
 * Implements the DAO against a RoomDatabase. Each method prepares its SQL on a connection, then
 * reads rows or steps the statement, and closes the statement in a finally block. The two watched
 * reads pass that block to createFlow, which runs it again whenever the revision_conflicts table
 * changes. The one-shot read and both writes run once through performSuspending. The list queries
 * map each row into a RevisionConflictEntity by looking up column names. Only resolvedAt is
 * treated as nullable.
 */
package room.revisions

import androidx.room.RoomDatabase
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import androidx.sqlite.SQLiteStatement
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.coroutines.createFlow

/**
 * Every method goes through __db, both for connections and for the table invalidation that drives
 * the flows.
 */
public class RevisionConflictDao_Impl(
  private val __db: RoomDatabase,
) : RevisionConflictDao {
  public override fun listOutstanding(): Flow<List<RevisionConflictEntity>> {
    // trimMargin strips everything up to each leading bar, so the SQL sent is the same as in the
    // interface annotation.
    val _sql: String = """
        |
        |        SELECT * FROM revision_conflicts
        |        WHERE resolvedAt IS NULL
        |        ORDER BY detectedAt DESC
        |    
        """.trimMargin()
    // The false argument means the block does not run in a transaction. Any change to
    // revision_conflicts makes the block run again and emit a new list, so collectors always get
    // full snapshots, not diffs.
    return createFlow(
      __db,
      false,
      arrayOf<String>("revision_conflicts"),
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name once per run and throw if one is missing, so the column
        // order that SELECT * returns does not matter.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTableName: Int = getColumnIndexOrThrow(_stmt, "tableName")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfLineageKey: Int = getColumnIndexOrThrow(_stmt, "lineageKey")
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowId")
        val _columnIndexOfOtherRowId: Int = getColumnIndexOrThrow(_stmt, "otherRowId")
        val _columnIndexOfDetectedAt: Int = getColumnIndexOrThrow(_stmt, "detectedAt")
        val _columnIndexOfResolvedAt: Int = getColumnIndexOrThrow(_stmt, "resolvedAt")
        val _result: MutableList<RevisionConflictEntity> = mutableListOf<RevisionConflictEntity>()
        // step returns false after the last row, so an empty result gives an empty list, never
        // null.
        while (_stmt.step()) {
          val _item: RevisionConflictEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTableName: String
          _tmpTableName = _stmt.getText(_columnIndexOfTableName)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpLineageKey: String
          _tmpLineageKey = _stmt.getText(_columnIndexOfLineageKey)
          val _tmpRowId: String
          _tmpRowId = _stmt.getText(_columnIndexOfRowId)
          val _tmpOtherRowId: String
          _tmpOtherRowId = _stmt.getText(_columnIndexOfOtherRowId)
          val _tmpDetectedAt: String
          _tmpDetectedAt = _stmt.getText(_columnIndexOfDetectedAt)
          // resolvedAt is the only column checked with isNull. Under this WHERE clause every row
          // has it NULL, so every entity emitted here has resolvedAt == null.
          val _tmpResolvedAt: String?
          if (_stmt.isNull(_columnIndexOfResolvedAt)) {
            _tmpResolvedAt = null
          } else {
            _tmpResolvedAt = _stmt.getText(_columnIndexOfResolvedAt)
          }
          // The arguments are positional and follow the entity's declared order: id, tableName,
          // accountId, lineageKey, rowId, otherRowId, detectedAt, resolvedAt. If that order
          // changes, values land in the wrong fields.
          _item =
              RevisionConflictEntity(_tmpId,_tmpTableName,_tmpAccountId,_tmpLineageKey,_tmpRowId,_tmpOtherRowId,_tmpDetectedAt,_tmpResolvedAt)
          _result.add(_item)
        }
        _result
      } finally {
        // The finally block also closes the statement when a column lookup or read throws partway
        // through the loop.
        _stmt.close()
      }
    }
  }

  public override suspend fun listOutstandingOnce(): List<RevisionConflictEntity> {
    val _sql: String = """
        |
        |        SELECT * FROM revision_conflicts
        |        WHERE resolvedAt IS NULL
        |        ORDER BY detectedAt DESC
        |    
        """.trimMargin()
    // This is a single read-only pass with no table observation. The row mapping is the same as in
    // listOutstanding.
    return performSuspending(block = { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTableName: Int = getColumnIndexOrThrow(_stmt, "tableName")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfLineageKey: Int = getColumnIndexOrThrow(_stmt, "lineageKey")
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowId")
        val _columnIndexOfOtherRowId: Int = getColumnIndexOrThrow(_stmt, "otherRowId")
        val _columnIndexOfDetectedAt: Int = getColumnIndexOrThrow(_stmt, "detectedAt")
        val _columnIndexOfResolvedAt: Int = getColumnIndexOrThrow(_stmt, "resolvedAt")
        val _result: MutableList<RevisionConflictEntity> = mutableListOf<RevisionConflictEntity>()
        while (_stmt.step()) {
          val _item: RevisionConflictEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTableName: String
          _tmpTableName = _stmt.getText(_columnIndexOfTableName)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpLineageKey: String
          _tmpLineageKey = _stmt.getText(_columnIndexOfLineageKey)
          val _tmpRowId: String
          _tmpRowId = _stmt.getText(_columnIndexOfRowId)
          val _tmpOtherRowId: String
          _tmpOtherRowId = _stmt.getText(_columnIndexOfOtherRowId)
          val _tmpDetectedAt: String
          _tmpDetectedAt = _stmt.getText(_columnIndexOfDetectedAt)
          val _tmpResolvedAt: String?
          if (_stmt.isNull(_columnIndexOfResolvedAt)) {
            _tmpResolvedAt = null
          } else {
            _tmpResolvedAt = _stmt.getText(_columnIndexOfResolvedAt)
          }
          _item =
              RevisionConflictEntity(_tmpId,_tmpTableName,_tmpAccountId,_tmpLineageKey,_tmpRowId,_tmpOtherRowId,_tmpDetectedAt,_tmpResolvedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }, db = __db, isReadOnly = true, inTransaction = false)
  }

  /**
   * The count flow is driven by the same table invalidation as listOutstanding but emits only an
   * Int.
   */
  public override fun countOutstanding(): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM revision_conflicts WHERE resolvedAt IS NULL"
    return createFlow(
      __db,
      false,
      arrayOf<String>("revision_conflicts"),
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) always returns exactly one row. The else branch, which yields 0, is only a
        // guard in case no row is stepped.
        if (_stmt.step()) {
          val tmp: Int
          // The count is read as a Long and narrowed with toInt.
          tmp = _stmt.getLong(0).toInt()
          _result = tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Stamps resolvedAt on every outstanding row that matches tableName and lineageKey. accountId is
   * not part of the filter, so matching rows for all accounts get stamped.
   */
  public override suspend fun resolveLineage(
    tableName: String,
    lineageKey: String,
    whenIso: String,
  ): Unit {
    val _sql: String = """
        |
        |        UPDATE revision_conflicts SET resolvedAt = ?
        |        WHERE tableName = ? AND lineageKey = ? AND resolvedAt IS NULL
        |    
        """.trimMargin()
    performSuspending(block = { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The bind indices follow the placeholder order: 1 is the new resolvedAt value, 2 is
        // tableName, 3 is lineageKey.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, tableName)
        _argIndex = 3
        _stmt.bindText(_argIndex, lineageKey)
        val _result: Unit
        // A single step runs the UPDATE. No row count is returned, so matching zero rows completes
        // silently.
        _stmt.step()
        _result = Unit
        _result
      } finally {
        _stmt.close()
      }
    }, db = __db, isReadOnly = false, inTransaction = true)
  }

  /**
   * Removes only stamped rows. Rows still outstanding stay, so calling this right after
   * resolveLineage deletes what it just resolved.
   */
  public override suspend fun purgeResolved(): Unit {
    val _sql: String = "DELETE FROM revision_conflicts WHERE resolvedAt IS NOT NULL"
    // Writes use isReadOnly = false and inTransaction = true, so the DELETE runs inside a
    // transaction on a writable connection.
    performSuspending(block = { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Unit
        _stmt.step()
        _result = Unit
        _result
      } finally {
        _stmt.close()
      }
    }, db = __db, isReadOnly = false, inTransaction = true)
  }

  public companion object {
    /**
     * No type converters are needed because every column maps to a String or a nullable String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
