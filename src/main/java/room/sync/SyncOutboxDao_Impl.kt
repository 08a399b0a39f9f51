package room.sync

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated
@Suppress(names = arrayOf("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION", "REMOVAL"))
public class SyncOutboxDao_Impl(
  private val __db: RoomDatabase,
) : SyncOutboxDao {
  private val __insertAdapterOfSyncOutboxEntry: EntityInsertAdapter<SyncOutboxEntry> = object : EntityInsertAdapter<SyncOutboxEntry>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `sync_outbox` (`id`,`accountId`,`tableName`,`rowId`,`op`,`payloadJson`,`rowUpdatedAt`,`status`,`attemptCount`,`nextAttemptAt`,`lastError`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: SyncOutboxEntry) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.accountId)
      statement.bindText(3, entity.tableName)
      statement.bindText(4, entity.rowId)
      statement.bindText(5, entity.op)
      val _tmpPayloadJson: String? = entity.payloadJson
      if (_tmpPayloadJson == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpPayloadJson)
      }
      statement.bindText(7, entity.rowUpdatedAt)
      statement.bindText(8, entity.status)
      statement.bindInt(9, entity.attemptCount)
      val _tmpNextAttemptAt: String? = entity.nextAttemptAt
      if (_tmpNextAttemptAt == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpNextAttemptAt)
      }
      val _tmpLastError: String? = entity.lastError
      if (_tmpLastError == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpLastError)
      }
      statement.bindText(12, entity.createdAt)
      statement.bindText(13, entity.updatedAt)
    }
  }

  public override suspend fun clearAll(accountId: String) {
    val _sql: String = " DELETE FROM sync_outbox WHERE accountId = ? "
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearDone(accountId: String) {
    val _sql: String = " DELETE FROM sync_outbox WHERE accountId = ? AND status='DONE' "
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getCounts(accountId: String): SyncOutboxCounts {
    val _sql: String = "\n        SELECT\n          SUM(CASE WHEN status='PENDING' THEN 1 ELSE 0 END) AS pending,\n          SUM(CASE WHEN status='IN_FLIGHT' THEN 1 ELSE 0 END) AS inFlight,\n          SUM(CASE WHEN status='FAILED' THEN 1 ELSE 0 END) AS failed\n        FROM sync_outbox\n        WHERE accountId = ?\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _result: SyncOutboxCounts
        if (_stmt.step()) {
          val _tmpPending: Int
          _tmpPending = _stmt.getLong(0).toInt()
          val _tmpInFlight: Int
          _tmpInFlight = _stmt.getLong(1).toInt()
          val _tmpFailed: Int
          _tmpFailed = _stmt.getLong(2).toInt()
          _result = SyncOutboxCounts(pending = _tmpPending, inFlight = _tmpInFlight, failed = _tmpFailed)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <room.sync.SyncOutboxCounts>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getStatusForRow(
    accountId: String,
    tableName: String,
    rowId: String,
  ): String? {
    val _sql: String = "\n        SELECT status FROM sync_outbox\n        WHERE accountId = ? AND tableName = ? AND rowId = ?\n        ORDER BY CASE status WHEN 'DONE' THEN 1 ELSE 0 END\n        LIMIT 1\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, tableName)
        _argIndex = 3
        _stmt.bindText(_argIndex, rowId)
        val _result: String?
        if (_stmt.step()) {
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun hasDueWork(accountId: String, nowIso: String): Boolean {
    val _sql: String = "\n    SELECT EXISTS(\n        SELECT 1 FROM sync_outbox\n        WHERE accountId = ?\n          AND status IN ('PENDING','FAILED')\n          AND (nextAttemptAt IS NULL OR nextAttemptAt <= ?)\n        LIMIT 1\n    )\n"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, nowIso)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun listDue(
    accountId: String,
    nowIso: String,
    limit: Int,
  ): List<SyncOutboxEntry> {
    val _sql: String = "\n        SELECT * FROM sync_outbox\n        WHERE accountId = ?\n          AND status IN ('PENDING','FAILED')\n          AND (nextAttemptAt IS NULL OR nextAttemptAt <= ?)\n        ORDER BY updatedAt ASC\n        LIMIT ?\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, nowIso)
        _argIndex = 3
        _stmt.bindInt(_argIndex, limit)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTableName: Int = getColumnIndexOrThrow(_stmt, "tableName")
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowId")
        val _columnIndexOfOp: Int = getColumnIndexOrThrow(_stmt, "op")
        val _columnIndexOfPayloadJson: Int = getColumnIndexOrThrow(_stmt, "payloadJson")
        val _columnIndexOfRowUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "rowUpdatedAt")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAttemptCount: Int = getColumnIndexOrThrow(_stmt, "attemptCount")
        val _columnIndexOfNextAttemptAt: Int = getColumnIndexOrThrow(_stmt, "nextAttemptAt")
        val _columnIndexOfLastError: Int = getColumnIndexOrThrow(_stmt, "lastError")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<SyncOutboxEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: SyncOutboxEntry
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTableName: String
          _tmpTableName = _stmt.getText(_columnIndexOfTableName)
          val _tmpRowId: String
          _tmpRowId = _stmt.getText(_columnIndexOfRowId)
          val _tmpOp: String
          _tmpOp = _stmt.getText(_columnIndexOfOp)
          val _tmpPayloadJson: String?
          if (_stmt.isNull(_columnIndexOfPayloadJson)) {
            _tmpPayloadJson = null
          } else {
            _tmpPayloadJson = _stmt.getText(_columnIndexOfPayloadJson)
          }
          val _tmpRowUpdatedAt: String
          _tmpRowUpdatedAt = _stmt.getText(_columnIndexOfRowUpdatedAt)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpAttemptCount: Int
          _tmpAttemptCount = _stmt.getLong(_columnIndexOfAttemptCount).toInt()
          val _tmpNextAttemptAt: String?
          if (_stmt.isNull(_columnIndexOfNextAttemptAt)) {
            _tmpNextAttemptAt = null
          } else {
            _tmpNextAttemptAt = _stmt.getText(_columnIndexOfNextAttemptAt)
          }
          val _tmpLastError: String?
          if (_stmt.isNull(_columnIndexOfLastError)) {
            _tmpLastError = null
          } else {
            _tmpLastError = _stmt.getText(_columnIndexOfLastError)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          _item = SyncOutboxEntry(id = _tmpId,
              accountId = _tmpAccountId,
              tableName = _tmpTableName,
              rowId = _tmpRowId,
              op = _tmpOp,
              payloadJson = _tmpPayloadJson,
              rowUpdatedAt = _tmpRowUpdatedAt,
              status = _tmpStatus,
              attemptCount = _tmpAttemptCount,
              nextAttemptAt = _tmpNextAttemptAt,
              lastError = _tmpLastError,
              createdAt = _tmpCreatedAt,
              updatedAt = _tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun listDueByTable(
    accountId: String,
    nowIso: String,
    tableName: String,
    limit: Int,
  ): List<SyncOutboxEntry> {
    val _sql: String = "\n    SELECT * FROM sync_outbox\n    WHERE accountId = ?\n      AND tableName = ?\n      AND status IN ('PENDING','FAILED')\n      AND (nextAttemptAt IS NULL OR nextAttemptAt <= ?)\n    ORDER BY createdAt ASC\n    LIMIT ?\n"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, tableName)
        _argIndex = 3
        _stmt.bindText(_argIndex, nowIso)
        _argIndex = 4
        _stmt.bindInt(_argIndex, limit)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTableName: Int = getColumnIndexOrThrow(_stmt, "tableName")
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowId")
        val _columnIndexOfOp: Int = getColumnIndexOrThrow(_stmt, "op")
        val _columnIndexOfPayloadJson: Int = getColumnIndexOrThrow(_stmt, "payloadJson")
        val _columnIndexOfRowUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "rowUpdatedAt")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAttemptCount: Int = getColumnIndexOrThrow(_stmt, "attemptCount")
        val _columnIndexOfNextAttemptAt: Int = getColumnIndexOrThrow(_stmt, "nextAttemptAt")
        val _columnIndexOfLastError: Int = getColumnIndexOrThrow(_stmt, "lastError")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<SyncOutboxEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: SyncOutboxEntry
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTableName: String
          _tmpTableName = _stmt.getText(_columnIndexOfTableName)
          val _tmpRowId: String
          _tmpRowId = _stmt.getText(_columnIndexOfRowId)
          val _tmpOp: String
          _tmpOp = _stmt.getText(_columnIndexOfOp)
          val _tmpPayloadJson: String?
          if (_stmt.isNull(_columnIndexOfPayloadJson)) {
            _tmpPayloadJson = null
          } else {
            _tmpPayloadJson = _stmt.getText(_columnIndexOfPayloadJson)
          }
          val _tmpRowUpdatedAt: String
          _tmpRowUpdatedAt = _stmt.getText(_columnIndexOfRowUpdatedAt)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpAttemptCount: Int
          _tmpAttemptCount = _stmt.getLong(_columnIndexOfAttemptCount).toInt()
          val _tmpNextAttemptAt: String?
          if (_stmt.isNull(_columnIndexOfNextAttemptAt)) {
            _tmpNextAttemptAt = null
          } else {
            _tmpNextAttemptAt = _stmt.getText(_columnIndexOfNextAttemptAt)
          }
          val _tmpLastError: String?
          if (_stmt.isNull(_columnIndexOfLastError)) {
            _tmpLastError = null
          } else {
            _tmpLastError = _stmt.getText(_columnIndexOfLastError)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          _item = SyncOutboxEntry(id = _tmpId,
              accountId = _tmpAccountId,
              tableName = _tmpTableName,
              rowId = _tmpRowId,
              op = _tmpOp,
              payloadJson = _tmpPayloadJson,
              rowUpdatedAt = _tmpRowUpdatedAt,
              status = _tmpStatus,
              attemptCount = _tmpAttemptCount,
              nextAttemptAt = _tmpNextAttemptAt,
              lastError = _tmpLastError,
              createdAt = _tmpCreatedAt,
              updatedAt = _tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun listDueByTables(
    accountId: String,
    nowIso: String,
    tableNames: List<String>,
    limit: Int,
  ): List<SyncOutboxEntry> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("    SELECT * FROM sync_outbox\n")
    _stringBuilder.append("    WHERE accountId = ?\n")
    _stringBuilder.append("      AND tableName IN (")
    val _inputSize: Int = tableNames.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("      AND status IN ('PENDING','FAILED')")
    _stringBuilder.append("\n")
    _stringBuilder.append("      AND (nextAttemptAt IS NULL OR nextAttemptAt <= ?)")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ORDER BY createdAt ASC")
    _stringBuilder.append("\n")
    _stringBuilder.append("    LIMIT ?")
    _stringBuilder.append("\n")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        var _argIndex_1: Int = 2
        for (_item: String in tableNames) {
          _stmt.bindText(_argIndex_1, _item)
          _argIndex_1++
        }
        _argIndex_1 = _inputSize + 2
        _stmt.bindText(_argIndex_1, nowIso)
        _argIndex_1 = _inputSize + 3
        _stmt.bindInt(_argIndex_1, limit)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTableName: Int = getColumnIndexOrThrow(_stmt, "tableName")
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowId")
        val _columnIndexOfOp: Int = getColumnIndexOrThrow(_stmt, "op")
        val _columnIndexOfPayloadJson: Int = getColumnIndexOrThrow(_stmt, "payloadJson")
        val _columnIndexOfRowUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "rowUpdatedAt")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAttemptCount: Int = getColumnIndexOrThrow(_stmt, "attemptCount")
        val _columnIndexOfNextAttemptAt: Int = getColumnIndexOrThrow(_stmt, "nextAttemptAt")
        val _columnIndexOfLastError: Int = getColumnIndexOrThrow(_stmt, "lastError")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<SyncOutboxEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SyncOutboxEntry
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTableName: String
          _tmpTableName = _stmt.getText(_columnIndexOfTableName)
          val _tmpRowId: String
          _tmpRowId = _stmt.getText(_columnIndexOfRowId)
          val _tmpOp: String
          _tmpOp = _stmt.getText(_columnIndexOfOp)
          val _tmpPayloadJson: String?
          if (_stmt.isNull(_columnIndexOfPayloadJson)) {
            _tmpPayloadJson = null
          } else {
            _tmpPayloadJson = _stmt.getText(_columnIndexOfPayloadJson)
          }
          val _tmpRowUpdatedAt: String
          _tmpRowUpdatedAt = _stmt.getText(_columnIndexOfRowUpdatedAt)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpAttemptCount: Int
          _tmpAttemptCount = _stmt.getLong(_columnIndexOfAttemptCount).toInt()
          val _tmpNextAttemptAt: String?
          if (_stmt.isNull(_columnIndexOfNextAttemptAt)) {
            _tmpNextAttemptAt = null
          } else {
            _tmpNextAttemptAt = _stmt.getText(_columnIndexOfNextAttemptAt)
          }
          val _tmpLastError: String?
          if (_stmt.isNull(_columnIndexOfLastError)) {
            _tmpLastError = null
          } else {
            _tmpLastError = _stmt.getText(_columnIndexOfLastError)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          _item_1 = SyncOutboxEntry(id = _tmpId,
              accountId = _tmpAccountId,
              tableName = _tmpTableName,
              rowId = _tmpRowId,
              op = _tmpOp,
              payloadJson = _tmpPayloadJson,
              rowUpdatedAt = _tmpRowUpdatedAt,
              status = _tmpStatus,
              attemptCount = _tmpAttemptCount,
              nextAttemptAt = _tmpNextAttemptAt,
              lastError = _tmpLastError,
              createdAt = _tmpCreatedAt,
              updatedAt = _tmpUpdatedAt)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun listFailed(accountId: String, limit: Int): List<SyncOutboxEntry> {
    val _sql: String = "\n    SELECT * FROM sync_outbox\n    WHERE accountId = ?\n      AND status = 'FAILED'\n    ORDER BY updatedAt DESC\n    LIMIT ?\n"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindInt(_argIndex, limit)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTableName: Int = getColumnIndexOrThrow(_stmt, "tableName")
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowId")
        val _columnIndexOfOp: Int = getColumnIndexOrThrow(_stmt, "op")
        val _columnIndexOfPayloadJson: Int = getColumnIndexOrThrow(_stmt, "payloadJson")
        val _columnIndexOfRowUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "rowUpdatedAt")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAttemptCount: Int = getColumnIndexOrThrow(_stmt, "attemptCount")
        val _columnIndexOfNextAttemptAt: Int = getColumnIndexOrThrow(_stmt, "nextAttemptAt")
        val _columnIndexOfLastError: Int = getColumnIndexOrThrow(_stmt, "lastError")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<SyncOutboxEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: SyncOutboxEntry
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTableName: String
          _tmpTableName = _stmt.getText(_columnIndexOfTableName)
          val _tmpRowId: String
          _tmpRowId = _stmt.getText(_columnIndexOfRowId)
          val _tmpOp: String
          _tmpOp = _stmt.getText(_columnIndexOfOp)
          val _tmpPayloadJson: String?
          if (_stmt.isNull(_columnIndexOfPayloadJson)) {
            _tmpPayloadJson = null
          } else {
            _tmpPayloadJson = _stmt.getText(_columnIndexOfPayloadJson)
          }
          val _tmpRowUpdatedAt: String
          _tmpRowUpdatedAt = _stmt.getText(_columnIndexOfRowUpdatedAt)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpAttemptCount: Int
          _tmpAttemptCount = _stmt.getLong(_columnIndexOfAttemptCount).toInt()
          val _tmpNextAttemptAt: String?
          if (_stmt.isNull(_columnIndexOfNextAttemptAt)) {
            _tmpNextAttemptAt = null
          } else {
            _tmpNextAttemptAt = _stmt.getText(_columnIndexOfNextAttemptAt)
          }
          val _tmpLastError: String?
          if (_stmt.isNull(_columnIndexOfLastError)) {
            _tmpLastError = null
          } else {
            _tmpLastError = _stmt.getText(_columnIndexOfLastError)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          _item = SyncOutboxEntry(id = _tmpId,
              accountId = _tmpAccountId,
              tableName = _tmpTableName,
              rowId = _tmpRowId,
              op = _tmpOp,
              payloadJson = _tmpPayloadJson,
              rowUpdatedAt = _tmpRowUpdatedAt,
              status = _tmpStatus,
              attemptCount = _tmpAttemptCount,
              nextAttemptAt = _tmpNextAttemptAt,
              lastError = _tmpLastError,
              createdAt = _tmpCreatedAt,
              updatedAt = _tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun listRecent(accountId: String, limit: Int): List<SyncOutboxEntry> {
    val _sql: String = "\n        SELECT * FROM sync_outbox\n        WHERE accountId = ?\n        ORDER BY updatedAt DESC\n        LIMIT ?\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindInt(_argIndex, limit)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTableName: Int = getColumnIndexOrThrow(_stmt, "tableName")
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowId")
        val _columnIndexOfOp: Int = getColumnIndexOrThrow(_stmt, "op")
        val _columnIndexOfPayloadJson: Int = getColumnIndexOrThrow(_stmt, "payloadJson")
        val _columnIndexOfRowUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "rowUpdatedAt")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAttemptCount: Int = getColumnIndexOrThrow(_stmt, "attemptCount")
        val _columnIndexOfNextAttemptAt: Int = getColumnIndexOrThrow(_stmt, "nextAttemptAt")
        val _columnIndexOfLastError: Int = getColumnIndexOrThrow(_stmt, "lastError")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<SyncOutboxEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: SyncOutboxEntry
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTableName: String
          _tmpTableName = _stmt.getText(_columnIndexOfTableName)
          val _tmpRowId: String
          _tmpRowId = _stmt.getText(_columnIndexOfRowId)
          val _tmpOp: String
          _tmpOp = _stmt.getText(_columnIndexOfOp)
          val _tmpPayloadJson: String?
          if (_stmt.isNull(_columnIndexOfPayloadJson)) {
            _tmpPayloadJson = null
          } else {
            _tmpPayloadJson = _stmt.getText(_columnIndexOfPayloadJson)
          }
          val _tmpRowUpdatedAt: String
          _tmpRowUpdatedAt = _stmt.getText(_columnIndexOfRowUpdatedAt)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpAttemptCount: Int
          _tmpAttemptCount = _stmt.getLong(_columnIndexOfAttemptCount).toInt()
          val _tmpNextAttemptAt: String?
          if (_stmt.isNull(_columnIndexOfNextAttemptAt)) {
            _tmpNextAttemptAt = null
          } else {
            _tmpNextAttemptAt = _stmt.getText(_columnIndexOfNextAttemptAt)
          }
          val _tmpLastError: String?
          if (_stmt.isNull(_columnIndexOfLastError)) {
            _tmpLastError = null
          } else {
            _tmpLastError = _stmt.getText(_columnIndexOfLastError)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          _item = SyncOutboxEntry(id = _tmpId,
              accountId = _tmpAccountId,
              tableName = _tmpTableName,
              rowId = _tmpRowId,
              op = _tmpOp,
              payloadJson = _tmpPayloadJson,
              rowUpdatedAt = _tmpRowUpdatedAt,
              status = _tmpStatus,
              attemptCount = _tmpAttemptCount,
              nextAttemptAt = _tmpNextAttemptAt,
              lastError = _tmpLastError,
              createdAt = _tmpCreatedAt,
              updatedAt = _tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun markDone(id: String, nowIso: String) {
    val _sql: String = " UPDATE sync_outbox SET status = 'DONE', updatedAt = ?, lastError = NULL WHERE id = ? "
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, nowIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun markFailed(
    id: String,
    error: String,
    nowIso: String,
    nextAttemptIso: String,
  ) {
    val _sql: String = " UPDATE sync_outbox SET status = 'FAILED', attemptCount = attemptCount + 1, nextAttemptAt = ?, lastError = ?, updatedAt = ? WHERE id = ? "
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, nextAttemptIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, error)
        _argIndex = 3
        _stmt.bindText(_argIndex, nowIso)
        _argIndex = 4
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun markInFlight(id: String, nowIso: String) {
    val _sql: String = " UPDATE sync_outbox SET status = 'IN_FLIGHT', updatedAt = ? WHERE id = ? "
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, nowIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun resetStaleInFlight(
    accountId: String,
    staleBefore: String,
    nowIso: String,
  ): Int {
    val _sql: String = "\n        UPDATE sync_outbox SET status='PENDING', updatedAt=?\n        WHERE accountId=? AND status='IN_FLIGHT' AND updatedAt < ?\n    "
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, nowIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 3
        _stmt.bindText(_argIndex, staleBefore)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun retryAllFailed(accountId: String, nowIso: String) {
    val _sql: String = " UPDATE sync_outbox SET status='PENDING', nextAttemptAt=NULL, lastError=NULL, updatedAt=? WHERE accountId=? AND status='FAILED' "
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, nowIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, accountId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun retryNow(id: String, nowIso: String) {
    val _sql: String = " UPDATE sync_outbox SET status='PENDING', nextAttemptAt=NULL, lastError=NULL, updatedAt=? WHERE id=? "
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, nowIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun upsert(entry: SyncOutboxEntry): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSyncOutboxEntry.insert(_connection, entry)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
