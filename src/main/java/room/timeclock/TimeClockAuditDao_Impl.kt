package room.timeclock

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class TimeClockAuditDao_Impl(
  __db: RoomDatabase,
) : TimeClockAuditDao {
  private val __db: RoomDatabase

  private val __upsertAdapterOfTimeClockAuditEntity: EntityUpsertAdapter<TimeClockAuditEntity>

  init {
    this.__db = __db
    __upsertAdapterOfTimeClockAuditEntity = EntityUpsertAdapter<TimeClockAuditEntity>(object :
        EntityInsertAdapter<TimeClockAuditEntity>() {
      protected override fun createQuery(): String =
          """
          INSERT INTO `time_clock_audit` (`id`,`accountId`,`timeClockEntryId`,`changedByUserId`,`changedByRole`,`changedByName`,`fieldName`,`beforeValue`,`afterValue`,`reason`,`timestamp`,`createdAt`,`updatedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)
          """.trimIndent()

      protected override fun bind(statement: SQLiteStatement, entity: TimeClockAuditEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.timeClockEntryId)
        val _tmpChangedByUserId: String? = entity.changedByUserId
        if (_tmpChangedByUserId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpChangedByUserId)
        }
        val _tmpChangedByRole: String? = entity.changedByRole
        if (_tmpChangedByRole == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpChangedByRole)
        }
        val _tmpChangedByName: String? = entity.changedByName
        if (_tmpChangedByName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpChangedByName)
        }
        statement.bindText(7, entity.fieldName)
        val _tmpBeforeValue: String? = entity.beforeValue
        if (_tmpBeforeValue == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpBeforeValue)
        }
        val _tmpAfterValue: String? = entity.afterValue
        if (_tmpAfterValue == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpAfterValue)
        }
        val _tmpReason: String? = entity.reason
        if (_tmpReason == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpReason)
        }
        statement.bindText(11, entity.timestamp)
        statement.bindText(12, entity.createdAt)
        statement.bindText(13, entity.updatedAt)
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
    , object : EntityDeleteOrUpdateAdapter<TimeClockAuditEntity>() {
      protected override fun createQuery(): String =
          """
          UPDATE `time_clock_audit` SET `id` = ?,`accountId` = ?,`timeClockEntryId` = ?,`changedByUserId` = ?,`changedByRole` = ?,`changedByName` = ?,`fieldName` = ?,`beforeValue` = ?,`afterValue` = ?,`reason` = ?,`timestamp` = ?,`createdAt` = ?,`updatedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?
          """.trimIndent()

      protected override fun bind(statement: SQLiteStatement, entity: TimeClockAuditEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.timeClockEntryId)
        val _tmpChangedByUserId: String? = entity.changedByUserId
        if (_tmpChangedByUserId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpChangedByUserId)
        }
        val _tmpChangedByRole: String? = entity.changedByRole
        if (_tmpChangedByRole == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpChangedByRole)
        }
        val _tmpChangedByName: String? = entity.changedByName
        if (_tmpChangedByName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpChangedByName)
        }
        statement.bindText(7, entity.fieldName)
        val _tmpBeforeValue: String? = entity.beforeValue
        if (_tmpBeforeValue == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpBeforeValue)
        }
        val _tmpAfterValue: String? = entity.afterValue
        if (_tmpAfterValue == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpAfterValue)
        }
        val _tmpReason: String? = entity.reason
        if (_tmpReason == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpReason)
        }
        statement.bindText(11, entity.timestamp)
        statement.bindText(12, entity.createdAt)
        statement.bindText(13, entity.updatedAt)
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
        statement.bindText(16, entity.id)
      }
    }
    )
  }

  public override suspend fun upsert(entity: TimeClockAuditEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __upsertAdapterOfTimeClockAuditEntity.upsert(_connection, entity)
  }

  public override fun listByEntry(entryId: String): Flow<List<TimeClockAuditEntity>> {
    val _sql: String = """
        |
        |        SELECT * FROM time_clock_audit
        |        WHERE timeClockEntryId = ?
        |        ORDER BY timestamp DESC
        |    
        """.trimMargin()
    return createFlow(__db, false, arrayOf("time_clock_audit")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, entryId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTimeClockEntryId: Int = getColumnIndexOrThrow(_stmt, "timeClockEntryId")
        val _columnIndexOfChangedByUserId: Int = getColumnIndexOrThrow(_stmt, "changedByUserId")
        val _columnIndexOfChangedByRole: Int = getColumnIndexOrThrow(_stmt, "changedByRole")
        val _columnIndexOfChangedByName: Int = getColumnIndexOrThrow(_stmt, "changedByName")
        val _columnIndexOfFieldName: Int = getColumnIndexOrThrow(_stmt, "fieldName")
        val _columnIndexOfBeforeValue: Int = getColumnIndexOrThrow(_stmt, "beforeValue")
        val _columnIndexOfAfterValue: Int = getColumnIndexOrThrow(_stmt, "afterValue")
        val _columnIndexOfReason: Int = getColumnIndexOrThrow(_stmt, "reason")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<TimeClockAuditEntity> = mutableListOf<TimeClockAuditEntity>()
        while (_stmt.step()) {
          val _item: TimeClockAuditEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTimeClockEntryId: String
          _tmpTimeClockEntryId = _stmt.getText(_columnIndexOfTimeClockEntryId)
          val _tmpChangedByUserId: String?
          if (_stmt.isNull(_columnIndexOfChangedByUserId)) {
            _tmpChangedByUserId = null
          } else {
            _tmpChangedByUserId = _stmt.getText(_columnIndexOfChangedByUserId)
          }
          val _tmpChangedByRole: String?
          if (_stmt.isNull(_columnIndexOfChangedByRole)) {
            _tmpChangedByRole = null
          } else {
            _tmpChangedByRole = _stmt.getText(_columnIndexOfChangedByRole)
          }
          val _tmpChangedByName: String?
          if (_stmt.isNull(_columnIndexOfChangedByName)) {
            _tmpChangedByName = null
          } else {
            _tmpChangedByName = _stmt.getText(_columnIndexOfChangedByName)
          }
          val _tmpFieldName: String
          _tmpFieldName = _stmt.getText(_columnIndexOfFieldName)
          val _tmpBeforeValue: String?
          if (_stmt.isNull(_columnIndexOfBeforeValue)) {
            _tmpBeforeValue = null
          } else {
            _tmpBeforeValue = _stmt.getText(_columnIndexOfBeforeValue)
          }
          val _tmpAfterValue: String?
          if (_stmt.isNull(_columnIndexOfAfterValue)) {
            _tmpAfterValue = null
          } else {
            _tmpAfterValue = _stmt.getText(_columnIndexOfAfterValue)
          }
          val _tmpReason: String?
          if (_stmt.isNull(_columnIndexOfReason)) {
            _tmpReason = null
          } else {
            _tmpReason = _stmt.getText(_columnIndexOfReason)
          }
          val _tmpTimestamp: String
          _tmpTimestamp = _stmt.getText(_columnIndexOfTimestamp)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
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
          _item =
              TimeClockAuditEntity(_tmpId,_tmpAccountId,_tmpTimeClockEntryId,_tmpChangedByUserId,_tmpChangedByRole,_tmpChangedByName,_tmpFieldName,_tmpBeforeValue,_tmpAfterValue,_tmpReason,_tmpTimestamp,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun listByEntryOnce(entryId: String): List<TimeClockAuditEntity> {
    val _sql: String = """
        |
        |        SELECT * FROM time_clock_audit
        |        WHERE timeClockEntryId = ?
        |        ORDER BY timestamp DESC
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, entryId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTimeClockEntryId: Int = getColumnIndexOrThrow(_stmt, "timeClockEntryId")
        val _columnIndexOfChangedByUserId: Int = getColumnIndexOrThrow(_stmt, "changedByUserId")
        val _columnIndexOfChangedByRole: Int = getColumnIndexOrThrow(_stmt, "changedByRole")
        val _columnIndexOfChangedByName: Int = getColumnIndexOrThrow(_stmt, "changedByName")
        val _columnIndexOfFieldName: Int = getColumnIndexOrThrow(_stmt, "fieldName")
        val _columnIndexOfBeforeValue: Int = getColumnIndexOrThrow(_stmt, "beforeValue")
        val _columnIndexOfAfterValue: Int = getColumnIndexOrThrow(_stmt, "afterValue")
        val _columnIndexOfReason: Int = getColumnIndexOrThrow(_stmt, "reason")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<TimeClockAuditEntity> = mutableListOf<TimeClockAuditEntity>()
        while (_stmt.step()) {
          val _item: TimeClockAuditEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTimeClockEntryId: String
          _tmpTimeClockEntryId = _stmt.getText(_columnIndexOfTimeClockEntryId)
          val _tmpChangedByUserId: String?
          if (_stmt.isNull(_columnIndexOfChangedByUserId)) {
            _tmpChangedByUserId = null
          } else {
            _tmpChangedByUserId = _stmt.getText(_columnIndexOfChangedByUserId)
          }
          val _tmpChangedByRole: String?
          if (_stmt.isNull(_columnIndexOfChangedByRole)) {
            _tmpChangedByRole = null
          } else {
            _tmpChangedByRole = _stmt.getText(_columnIndexOfChangedByRole)
          }
          val _tmpChangedByName: String?
          if (_stmt.isNull(_columnIndexOfChangedByName)) {
            _tmpChangedByName = null
          } else {
            _tmpChangedByName = _stmt.getText(_columnIndexOfChangedByName)
          }
          val _tmpFieldName: String
          _tmpFieldName = _stmt.getText(_columnIndexOfFieldName)
          val _tmpBeforeValue: String?
          if (_stmt.isNull(_columnIndexOfBeforeValue)) {
            _tmpBeforeValue = null
          } else {
            _tmpBeforeValue = _stmt.getText(_columnIndexOfBeforeValue)
          }
          val _tmpAfterValue: String?
          if (_stmt.isNull(_columnIndexOfAfterValue)) {
            _tmpAfterValue = null
          } else {
            _tmpAfterValue = _stmt.getText(_columnIndexOfAfterValue)
          }
          val _tmpReason: String?
          if (_stmt.isNull(_columnIndexOfReason)) {
            _tmpReason = null
          } else {
            _tmpReason = _stmt.getText(_columnIndexOfReason)
          }
          val _tmpTimestamp: String
          _tmpTimestamp = _stmt.getText(_columnIndexOfTimestamp)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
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
          _item =
              TimeClockAuditEntity(_tmpId,_tmpAccountId,_tmpTimeClockEntryId,_tmpChangedByUserId,_tmpChangedByRole,_tmpChangedByName,_tmpFieldName,_tmpBeforeValue,_tmpAfterValue,_tmpReason,_tmpTimestamp,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getByIdOnce(id: String): TimeClockAuditEntity? {
    val _sql: String = "SELECT * FROM time_clock_audit WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTimeClockEntryId: Int = getColumnIndexOrThrow(_stmt, "timeClockEntryId")
        val _columnIndexOfChangedByUserId: Int = getColumnIndexOrThrow(_stmt, "changedByUserId")
        val _columnIndexOfChangedByRole: Int = getColumnIndexOrThrow(_stmt, "changedByRole")
        val _columnIndexOfChangedByName: Int = getColumnIndexOrThrow(_stmt, "changedByName")
        val _columnIndexOfFieldName: Int = getColumnIndexOrThrow(_stmt, "fieldName")
        val _columnIndexOfBeforeValue: Int = getColumnIndexOrThrow(_stmt, "beforeValue")
        val _columnIndexOfAfterValue: Int = getColumnIndexOrThrow(_stmt, "afterValue")
        val _columnIndexOfReason: Int = getColumnIndexOrThrow(_stmt, "reason")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: TimeClockAuditEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTimeClockEntryId: String
          _tmpTimeClockEntryId = _stmt.getText(_columnIndexOfTimeClockEntryId)
          val _tmpChangedByUserId: String?
          if (_stmt.isNull(_columnIndexOfChangedByUserId)) {
            _tmpChangedByUserId = null
          } else {
            _tmpChangedByUserId = _stmt.getText(_columnIndexOfChangedByUserId)
          }
          val _tmpChangedByRole: String?
          if (_stmt.isNull(_columnIndexOfChangedByRole)) {
            _tmpChangedByRole = null
          } else {
            _tmpChangedByRole = _stmt.getText(_columnIndexOfChangedByRole)
          }
          val _tmpChangedByName: String?
          if (_stmt.isNull(_columnIndexOfChangedByName)) {
            _tmpChangedByName = null
          } else {
            _tmpChangedByName = _stmt.getText(_columnIndexOfChangedByName)
          }
          val _tmpFieldName: String
          _tmpFieldName = _stmt.getText(_columnIndexOfFieldName)
          val _tmpBeforeValue: String?
          if (_stmt.isNull(_columnIndexOfBeforeValue)) {
            _tmpBeforeValue = null
          } else {
            _tmpBeforeValue = _stmt.getText(_columnIndexOfBeforeValue)
          }
          val _tmpAfterValue: String?
          if (_stmt.isNull(_columnIndexOfAfterValue)) {
            _tmpAfterValue = null
          } else {
            _tmpAfterValue = _stmt.getText(_columnIndexOfAfterValue)
          }
          val _tmpReason: String?
          if (_stmt.isNull(_columnIndexOfReason)) {
            _tmpReason = null
          } else {
            _tmpReason = _stmt.getText(_columnIndexOfReason)
          }
          val _tmpTimestamp: String
          _tmpTimestamp = _stmt.getText(_columnIndexOfTimestamp)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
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
          _result =
              TimeClockAuditEntity(_tmpId,_tmpAccountId,_tmpTimeClockEntryId,_tmpChangedByUserId,_tmpChangedByRole,_tmpChangedByName,_tmpFieldName,_tmpBeforeValue,_tmpAfterValue,_tmpReason,_tmpTimestamp,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun listAllOnce(accountId: String): List<TimeClockAuditEntity> {
    val _sql: String = "SELECT * FROM time_clock_audit WHERE accountId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTimeClockEntryId: Int = getColumnIndexOrThrow(_stmt, "timeClockEntryId")
        val _columnIndexOfChangedByUserId: Int = getColumnIndexOrThrow(_stmt, "changedByUserId")
        val _columnIndexOfChangedByRole: Int = getColumnIndexOrThrow(_stmt, "changedByRole")
        val _columnIndexOfChangedByName: Int = getColumnIndexOrThrow(_stmt, "changedByName")
        val _columnIndexOfFieldName: Int = getColumnIndexOrThrow(_stmt, "fieldName")
        val _columnIndexOfBeforeValue: Int = getColumnIndexOrThrow(_stmt, "beforeValue")
        val _columnIndexOfAfterValue: Int = getColumnIndexOrThrow(_stmt, "afterValue")
        val _columnIndexOfReason: Int = getColumnIndexOrThrow(_stmt, "reason")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<TimeClockAuditEntity> = mutableListOf<TimeClockAuditEntity>()
        while (_stmt.step()) {
          val _item: TimeClockAuditEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTimeClockEntryId: String
          _tmpTimeClockEntryId = _stmt.getText(_columnIndexOfTimeClockEntryId)
          val _tmpChangedByUserId: String?
          if (_stmt.isNull(_columnIndexOfChangedByUserId)) {
            _tmpChangedByUserId = null
          } else {
            _tmpChangedByUserId = _stmt.getText(_columnIndexOfChangedByUserId)
          }
          val _tmpChangedByRole: String?
          if (_stmt.isNull(_columnIndexOfChangedByRole)) {
            _tmpChangedByRole = null
          } else {
            _tmpChangedByRole = _stmt.getText(_columnIndexOfChangedByRole)
          }
          val _tmpChangedByName: String?
          if (_stmt.isNull(_columnIndexOfChangedByName)) {
            _tmpChangedByName = null
          } else {
            _tmpChangedByName = _stmt.getText(_columnIndexOfChangedByName)
          }
          val _tmpFieldName: String
          _tmpFieldName = _stmt.getText(_columnIndexOfFieldName)
          val _tmpBeforeValue: String?
          if (_stmt.isNull(_columnIndexOfBeforeValue)) {
            _tmpBeforeValue = null
          } else {
            _tmpBeforeValue = _stmt.getText(_columnIndexOfBeforeValue)
          }
          val _tmpAfterValue: String?
          if (_stmt.isNull(_columnIndexOfAfterValue)) {
            _tmpAfterValue = null
          } else {
            _tmpAfterValue = _stmt.getText(_columnIndexOfAfterValue)
          }
          val _tmpReason: String?
          if (_stmt.isNull(_columnIndexOfReason)) {
            _tmpReason = null
          } else {
            _tmpReason = _stmt.getText(_columnIndexOfReason)
          }
          val _tmpTimestamp: String
          _tmpTimestamp = _stmt.getText(_columnIndexOfTimestamp)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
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
          _item =
              TimeClockAuditEntity(_tmpId,_tmpAccountId,_tmpTimeClockEntryId,_tmpChangedByUserId,_tmpChangedByRole,_tmpChangedByName,_tmpFieldName,_tmpBeforeValue,_tmpAfterValue,_tmpReason,_tmpTimestamp,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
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
