package room.dashboard

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteStatement
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.coroutines.createFlow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DashboardButtonDao_Impl(
  db: RoomDatabase,
) : DashboardButtonDao {
  private val db: RoomDatabase = db

  private val upsertAdapter: EntityUpsertAdapter<DashboardButtonEntity> =
      EntityUpsertAdapter<DashboardButtonEntity>(
        DashboardButtonInsertAdapter(),
        DashboardButtonUpdateAdapter()
      )

  override suspend fun upsertAll(rows: List<DashboardButtonEntity>): Unit = performSuspending(db,
      false, true) { _connection ->
    upsertAdapter.upsert(_connection, rows)
  }

  override suspend fun clearAccount(accountId: String): Unit = performSuspending(db, false, true) {
      _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM dashboard_buttons WHERE accountId = ?")
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  override suspend fun listByAccount(accountId: String): List<DashboardButtonEntity> =
      performSuspending(db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM dashboard_buttons WHERE accountId = ? ORDER BY position ASC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _columnIndexOfButtonId: Int = getColumnIndexOrThrow(_stmt, "buttonId")
      val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
      val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
      val _result: MutableList<DashboardButtonEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: DashboardButtonEntity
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
        _item = DashboardButtonEntity(
          id = _tmpId,
          accountId = _tmpAccountId,
          buttonId = _tmpButtonId,
          position = _tmpPosition,
          enabled = _tmpEnabled,
        )
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  override fun streamByAccount(accountId: String): Flow<List<DashboardButtonEntity>> {
    val _sql: String = "SELECT * FROM dashboard_buttons WHERE accountId = ? ORDER BY position ASC"
    return createFlow(db, false, arrayOf("dashboard_buttons")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfButtonId: Int = getColumnIndexOrThrow(_stmt, "buttonId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
        val _result: MutableList<DashboardButtonEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DashboardButtonEntity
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
          _item = DashboardButtonEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            buttonId = _tmpButtonId,
            position = _tmpPosition,
            enabled = _tmpEnabled,
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
