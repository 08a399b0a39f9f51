/*
 * Implements BottomBarButtonDao against a RoomDatabase by preparing SQLite statements directly,
 * binding arguments by 1-based index and mapping result columns into BottomBarButtonEntity.
 * One-shot reads run through performSuspending as read-only and outside a transaction, while
 * writes run on a writable connection inside a transaction. streamByAccount wraps the same SELECT
 * in createFlow, keyed on the bottom_bar_buttons table. Each prepared statement is closed in a
 * finally block, so a binding or mapping error does not leave it open. The insert adapter and
 * setEnabled store enabled as 0 or 1, and every reader decodes it the same way.
 */
package room.bottombar

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName")
class BottomBarButtonDao_Impl(
  private val __db: RoomDatabase
) : BottomBarButtonDao {
  /**
   * Built once per DAO instance and reused by each upsertAll call; it supplies the SQL and the
   * per-row binding to EntityInsertAdapter.insert.
   */
  private val insertAdapterOfBottomBarButtonEntity: EntityInsertAdapter<BottomBarButtonEntity> =
      object : EntityInsertAdapter<BottomBarButtonEntity>() {
    // INSERT OR REPLACE mirrors the REPLACE conflict strategy: SQLite deletes a conflicting row
    // and inserts the new one in full, so all five columns must be bound.
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `bottom_bar_buttons` (`id`,`accountId`,`buttonId`,`position`,`enabled`) VALUES (?,?,?,?,?)"

    // Parameter indexes follow the column list in createQuery; changing one side without the other
    // would write values into the wrong columns.
    override fun bind(statement: SQLiteStatement, entity: BottomBarButtonEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.accountId)
      statement.bindText(3, entity.buttonId)
      statement.bindLong(4, entity.position.toLong())
      // SQLite has no boolean type, so enabled is stored as 1 for true and 0 for false.
      val _tmp: Int = if (entity.enabled) 1 else 0
      statement.bindLong(5, _tmp.toLong())
    }
  }

  /**
   * Both flags false except read-only: the single SELECT runs on a read connection with no
   * transaction.
   */
  override suspend fun listByAccount(accountId: String): List<BottomBarButtonEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM bottom_bar_buttons WHERE accountId = ? ORDER BY position ASC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      // Columns are looked up by name on the prepared statement, so SELECT * maps correctly
      // whatever the table's column order; a missing column throws before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _columnIndexOfButtonId: Int = getColumnIndexOrThrow(_stmt, "buttonId")
      val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
      val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
      val _result: MutableList<BottomBarButtonEntity> = mutableListOf()
      // step advances one row per call and returns false after the last, so an account with no
      // rows leaves _result empty.
      while (_stmt.step()) {
        val _item: BottomBarButtonEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpAccountId: String
        _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
        val _tmpButtonId: String
        _tmpButtonId = _stmt.getText(_columnIndexOfButtonId)
        val _tmpPosition: Int
        // Position is read as a 64-bit value and narrowed with toInt, which keeps only the low 32
        // bits of an out-of-range value.
        _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
        val _tmpEnabled: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfEnabled).toInt()
        // Any nonzero stored value reads as true, so 1 or 5 gives true and 0 gives false.
        _tmpEnabled = _tmp != 0
        _item = BottomBarButtonEntity(_tmpId,_tmpAccountId,_tmpButtonId,_tmpPosition,_tmpEnabled)
        _result.add(_item)
      }
      _result
    } finally {
      // Runs even when getColumnIndexOrThrow or a getter throws, releasing the statement either
      // way.
      _stmt.close()
    }
  }

  override fun streamByAccount(accountId: String): Flow<List<BottomBarButtonEntity>> {
    val _sql: String = "SELECT * FROM bottom_bar_buttons WHERE accountId = ? ORDER BY position ASC"
    // createFlow runs the block outside a transaction and reruns it whenever bottom_bar_buttons is
    // reported changed, emitting a fresh list each time; changes to other tables do not trigger
    // it.
    return createFlow(__db, false, arrayOf("bottom_bar_buttons")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfButtonId: Int = getColumnIndexOrThrow(_stmt, "buttonId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
        val _result: MutableList<BottomBarButtonEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: BottomBarButtonEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpButtonId: String
          _tmpButtonId = _stmt.getText(_columnIndexOfButtonId)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpEnabled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfEnabled).toInt()
          _tmpEnabled = _tmp != 0
          _item = BottomBarButtonEntity(_tmpId,_tmpAccountId,_tmpButtonId,_tmpPosition,_tmpEnabled)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns at most one row; position is bound as a long, matching how the insert adapter stores
   * it.
   */
  override suspend fun getByPosition(accountId: String, position: Int): BottomBarButtonEntity?
      = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM bottom_bar_buttons WHERE accountId = ? AND position = ? LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      // Arguments are bound in the order of their ? markers: accountId first, position second.
      _argIndex = 2
      _stmt.bindLong(_argIndex, position.toLong())
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _columnIndexOfButtonId: Int = getColumnIndexOrThrow(_stmt, "buttonId")
      val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
      val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
      val _result: BottomBarButtonEntity?
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpAccountId: String
        _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
        val _tmpButtonId: String
        _tmpButtonId = _stmt.getText(_columnIndexOfButtonId)
        val _tmpPosition: Int
        _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
        val _tmpEnabled: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfEnabled).toInt()
        _tmpEnabled = _tmp != 0
        _result = BottomBarButtonEntity(_tmpId,_tmpAccountId,_tmpButtonId,_tmpPosition,_tmpEnabled)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same single-row pattern as getByPosition, except that both arguments are text, matched against
   * accountId and id.
   */
  override suspend fun getById(accountId: String, rowId: String): BottomBarButtonEntity? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM bottom_bar_buttons WHERE accountId = ? AND id = ? LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 2
      _stmt.bindText(_argIndex, rowId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _columnIndexOfButtonId: Int = getColumnIndexOrThrow(_stmt, "buttonId")
      val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
      val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
      val _result: BottomBarButtonEntity?
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpAccountId: String
        _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
        val _tmpButtonId: String
        _tmpButtonId = _stmt.getText(_columnIndexOfButtonId)
        val _tmpPosition: Int
        _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
        val _tmpEnabled: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfEnabled).toInt()
        _tmpEnabled = _tmp != 0
        _result = BottomBarButtonEntity(_tmpId,_tmpAccountId,_tmpButtonId,_tmpPosition,_tmpEnabled)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Writable and inside a transaction, so the batch is written together: if one row throws, the
   * rollback drops the rows already written in that call.
   */
  override suspend fun upsertAll(rows: List<BottomBarButtonEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    insertAdapterOfBottomBarButtonEntity.insert(_connection, rows)
  }

  /**
   * Binding order follows the SQL: position, then accountId, then id.
   */
  override suspend fun updatePositionById(
    accountId: String,
    rowId: String,
    position: Int,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE bottom_bar_buttons SET position = ? WHERE accountId = ? AND id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, position.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 3
      _stmt.bindText(_argIndex, rowId)
      // An UPDATE yields no rows, so one step runs it to completion; zero matching rows is not an
      // error.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Matches on buttonId, so if several rows of the account share that buttonId, all of them
   * receive the same position.
   */
  override suspend fun updatePositionByButtonId(
    accountId: String,
    buttonId: String,
    position: Int,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE bottom_bar_buttons SET position = ? WHERE accountId = ? AND buttonId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, position.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 3
      _stmt.bindText(_argIndex, buttonId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  override suspend fun setEnabled(
    accountId: String,
    buttonId: String,
    enabled: Boolean,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE bottom_bar_buttons SET enabled = ? WHERE accountId = ? AND buttonId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Same 0/1 encoding as the insert adapter, so rows changed here read back the same way in
      // every mapper.
      val _tmp: Int = if (enabled) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 3
      _stmt.bindText(_argIndex, buttonId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The list is empty because every column here is mapped inline as text or integer, so no type
   * converter class is needed.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
