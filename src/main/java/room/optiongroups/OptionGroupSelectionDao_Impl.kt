package room.optiongroups

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class OptionGroupSelectionDao_Impl(
  __db: RoomDatabase,
) : OptionGroupSelectionDao {
  private val db: RoomDatabase

  private val upsertAdapterOfOptionGroupSelectionEntity:
      EntityUpsertAdapter<OptionGroupSelectionEntity>

  init {
    this.db = __db
    this.upsertAdapterOfOptionGroupSelectionEntity =
        EntityUpsertAdapter<OptionGroupSelectionEntity>(object :
        EntityInsertAdapter<OptionGroupSelectionEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `option_group_selections` (`id`,`accountId`,`optionGroupId`,`selectedTaskId`,`selectedMaterialId`,`selectedAt`,`selectedBy`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OptionGroupSelectionEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.optionGroupId)
        val _tmpSelectedTaskId: String? = entity.selectedTaskId
        if (_tmpSelectedTaskId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpSelectedTaskId)
        }
        val _tmpSelectedMaterialId: String? = entity.selectedMaterialId
        if (_tmpSelectedMaterialId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSelectedMaterialId)
        }
        statement.bindText(6, entity.selectedAt)
        val _tmpSelectedBy: String? = entity.selectedBy
        if (_tmpSelectedBy == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSelectedBy)
        }
        statement.bindText(8, entity.createdAt)
        statement.bindText(9, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpLastModifiedByUserId)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<OptionGroupSelectionEntity>() {
      protected override fun createQuery(): String =
          "UPDATE `option_group_selections` SET `id` = ?,`accountId` = ?,`optionGroupId` = ?,`selectedTaskId` = ?,`selectedMaterialId` = ?,`selectedAt` = ?,`selectedBy` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: OptionGroupSelectionEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.optionGroupId)
        val _tmpSelectedTaskId: String? = entity.selectedTaskId
        if (_tmpSelectedTaskId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpSelectedTaskId)
        }
        val _tmpSelectedMaterialId: String? = entity.selectedMaterialId
        if (_tmpSelectedMaterialId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSelectedMaterialId)
        }
        statement.bindText(6, entity.selectedAt)
        val _tmpSelectedBy: String? = entity.selectedBy
        if (_tmpSelectedBy == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSelectedBy)
        }
        statement.bindText(8, entity.createdAt)
        statement.bindText(9, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpLastModifiedByUserId)
        }
        statement.bindText(13, entity.id)
      }
    })
  }

  public override suspend fun upsert(entity: OptionGroupSelectionEntity): Unit =
      performSuspending(db, false, true) { _connection ->
    upsertAdapterOfOptionGroupSelectionEntity.upsert(_connection, entity)
  }

  public override suspend fun getByGroupId(accountId: String, groupId: String):
      OptionGroupSelectionEntity? {
    val _sql: String = "\n        SELECT * FROM option_group_selections\n        WHERE accountId = ? AND optionGroupId = ?\n          AND deletedAt IS NULL\n        LIMIT 1\n    "
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, accountId)
        _stmt.bindText(2, groupId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfSelectedTaskId: Int = getColumnIndexOrThrow(_stmt, "selectedTaskId")
        val _columnIndexOfSelectedMaterialId: Int = getColumnIndexOrThrow(_stmt, "selectedMaterialId")
        val _columnIndexOfSelectedAt: Int = getColumnIndexOrThrow(_stmt, "selectedAt")
        val _columnIndexOfSelectedBy: Int = getColumnIndexOrThrow(_stmt, "selectedBy")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: OptionGroupSelectionEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpOptionGroupId: String
          _tmpOptionGroupId = _stmt.getText(_columnIndexOfOptionGroupId)
          val _tmpSelectedTaskId: String?
          if (_stmt.isNull(_columnIndexOfSelectedTaskId)) {
            _tmpSelectedTaskId = null
          } else {
            _tmpSelectedTaskId = _stmt.getText(_columnIndexOfSelectedTaskId)
          }
          val _tmpSelectedMaterialId: String?
          if (_stmt.isNull(_columnIndexOfSelectedMaterialId)) {
            _tmpSelectedMaterialId = null
          } else {
            _tmpSelectedMaterialId = _stmt.getText(_columnIndexOfSelectedMaterialId)
          }
          val _tmpSelectedAt: String
          _tmpSelectedAt = _stmt.getText(_columnIndexOfSelectedAt)
          val _tmpSelectedBy: String?
          if (_stmt.isNull(_columnIndexOfSelectedBy)) {
            _tmpSelectedBy = null
          } else {
            _tmpSelectedBy = _stmt.getText(_columnIndexOfSelectedBy)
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
          _result = OptionGroupSelectionEntity(_tmpId,_tmpAccountId,_tmpOptionGroupId,_tmpSelectedTaskId,_tmpSelectedMaterialId,_tmpSelectedAt,_tmpSelectedBy,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getByIdIncludeDeleted(id: String): OptionGroupSelectionEntity? {
    val _sql: String = "SELECT * FROM option_group_selections WHERE id = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfSelectedTaskId: Int = getColumnIndexOrThrow(_stmt, "selectedTaskId")
        val _columnIndexOfSelectedMaterialId: Int = getColumnIndexOrThrow(_stmt, "selectedMaterialId")
        val _columnIndexOfSelectedAt: Int = getColumnIndexOrThrow(_stmt, "selectedAt")
        val _columnIndexOfSelectedBy: Int = getColumnIndexOrThrow(_stmt, "selectedBy")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: OptionGroupSelectionEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpOptionGroupId: String
          _tmpOptionGroupId = _stmt.getText(_columnIndexOfOptionGroupId)
          val _tmpSelectedTaskId: String?
          if (_stmt.isNull(_columnIndexOfSelectedTaskId)) {
            _tmpSelectedTaskId = null
          } else {
            _tmpSelectedTaskId = _stmt.getText(_columnIndexOfSelectedTaskId)
          }
          val _tmpSelectedMaterialId: String?
          if (_stmt.isNull(_columnIndexOfSelectedMaterialId)) {
            _tmpSelectedMaterialId = null
          } else {
            _tmpSelectedMaterialId = _stmt.getText(_columnIndexOfSelectedMaterialId)
          }
          val _tmpSelectedAt: String
          _tmpSelectedAt = _stmt.getText(_columnIndexOfSelectedAt)
          val _tmpSelectedBy: String?
          if (_stmt.isNull(_columnIndexOfSelectedBy)) {
            _tmpSelectedBy = null
          } else {
            _tmpSelectedBy = _stmt.getText(_columnIndexOfSelectedBy)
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
          _result = OptionGroupSelectionEntity(_tmpId,_tmpAccountId,_tmpOptionGroupId,_tmpSelectedTaskId,_tmpSelectedMaterialId,_tmpSelectedAt,_tmpSelectedBy,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun softDelete(
    accountId: String,
    id: String,
    whenIso: String,
  ): Unit {
    val _sql: String = "\n        UPDATE option_group_selections\n        SET deletedAt = ?, updatedAt = ?\n        WHERE accountId = ? AND id = ?\n    "
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, whenIso)
        _stmt.bindText(2, whenIso)
        _stmt.bindText(3, accountId)
        _stmt.bindText(4, id)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun softDeleteByGroup(
    accountId: String,
    groupId: String,
    whenIso: String,
  ): Unit {
    val _sql: String = "\n        UPDATE option_group_selections\n        SET deletedAt = ?, updatedAt = ?\n        WHERE accountId = ? AND optionGroupId = ?\n    "
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, whenIso)
        _stmt.bindText(2, whenIso)
        _stmt.bindText(3, accountId)
        _stmt.bindText(4, groupId)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun listAllActiveOnce(accountId: String):
      List<OptionGroupSelectionEntity> {
    val _sql: String = "\n        SELECT * FROM option_group_selections\n        WHERE accountId = ? AND deletedAt IS NULL\n    "
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfSelectedTaskId: Int = getColumnIndexOrThrow(_stmt, "selectedTaskId")
        val _columnIndexOfSelectedMaterialId: Int = getColumnIndexOrThrow(_stmt, "selectedMaterialId")
        val _columnIndexOfSelectedAt: Int = getColumnIndexOrThrow(_stmt, "selectedAt")
        val _columnIndexOfSelectedBy: Int = getColumnIndexOrThrow(_stmt, "selectedBy")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<OptionGroupSelectionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: OptionGroupSelectionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpOptionGroupId: String
          _tmpOptionGroupId = _stmt.getText(_columnIndexOfOptionGroupId)
          val _tmpSelectedTaskId: String?
          if (_stmt.isNull(_columnIndexOfSelectedTaskId)) {
            _tmpSelectedTaskId = null
          } else {
            _tmpSelectedTaskId = _stmt.getText(_columnIndexOfSelectedTaskId)
          }
          val _tmpSelectedMaterialId: String?
          if (_stmt.isNull(_columnIndexOfSelectedMaterialId)) {
            _tmpSelectedMaterialId = null
          } else {
            _tmpSelectedMaterialId = _stmt.getText(_columnIndexOfSelectedMaterialId)
          }
          val _tmpSelectedAt: String
          _tmpSelectedAt = _stmt.getText(_columnIndexOfSelectedAt)
          val _tmpSelectedBy: String?
          if (_stmt.isNull(_columnIndexOfSelectedBy)) {
            _tmpSelectedBy = null
          } else {
            _tmpSelectedBy = _stmt.getText(_columnIndexOfSelectedBy)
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
          _item = OptionGroupSelectionEntity(_tmpId,_tmpAccountId,_tmpOptionGroupId,_tmpSelectedTaskId,_tmpSelectedMaterialId,_tmpSelectedAt,_tmpSelectedBy,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getByGroupIds(accountId: String, groupIds: List<String>):
      List<OptionGroupSelectionEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT * FROM option_group_selections\n")
    _stringBuilder.append("        WHERE accountId = ? AND optionGroupId IN (")
    val _inputSize: Int = groupIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("          AND deletedAt IS NULL")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        for (_item: String in groupIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfSelectedTaskId: Int = getColumnIndexOrThrow(_stmt, "selectedTaskId")
        val _columnIndexOfSelectedMaterialId: Int = getColumnIndexOrThrow(_stmt, "selectedMaterialId")
        val _columnIndexOfSelectedAt: Int = getColumnIndexOrThrow(_stmt, "selectedAt")
        val _columnIndexOfSelectedBy: Int = getColumnIndexOrThrow(_stmt, "selectedBy")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<OptionGroupSelectionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: OptionGroupSelectionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpOptionGroupId: String
          _tmpOptionGroupId = _stmt.getText(_columnIndexOfOptionGroupId)
          val _tmpSelectedTaskId: String?
          if (_stmt.isNull(_columnIndexOfSelectedTaskId)) {
            _tmpSelectedTaskId = null
          } else {
            _tmpSelectedTaskId = _stmt.getText(_columnIndexOfSelectedTaskId)
          }
          val _tmpSelectedMaterialId: String?
          if (_stmt.isNull(_columnIndexOfSelectedMaterialId)) {
            _tmpSelectedMaterialId = null
          } else {
            _tmpSelectedMaterialId = _stmt.getText(_columnIndexOfSelectedMaterialId)
          }
          val _tmpSelectedAt: String
          _tmpSelectedAt = _stmt.getText(_columnIndexOfSelectedAt)
          val _tmpSelectedBy: String?
          if (_stmt.isNull(_columnIndexOfSelectedBy)) {
            _tmpSelectedBy = null
          } else {
            _tmpSelectedBy = _stmt.getText(_columnIndexOfSelectedBy)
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
          _item_1 = OptionGroupSelectionEntity(_tmpId,_tmpAccountId,_tmpOptionGroupId,_tmpSelectedTaskId,_tmpSelectedMaterialId,_tmpSelectedAt,_tmpSelectedBy,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
