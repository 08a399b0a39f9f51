package room.ocr

import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import javax.`annotation`.processing.Generated

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class OcrZoneCorrectionDao_Impl(
  __db: RoomDatabase,
) : OcrZoneCorrectionDao {
  private val __db: RoomDatabase

  private val __upsertAdapterOfOcrZoneCorrectionEntity: EntityUpsertAdapter<OcrZoneCorrectionEntity>

  init {
    this.__db = __db
    this.__upsertAdapterOfOcrZoneCorrectionEntity =
        EntityUpsertAdapter<OcrZoneCorrectionEntity>(object : EntityInsertAdapter<OcrZoneCorrectionEntity>() {
          protected override fun createQuery(): String =
              "INSERT INTO `ocr_zone_corrections` (`id`,`accountId`,`ocrText`,`rejectedZone`,`storeChainId`,`hitCount`,`createdAt`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: OcrZoneCorrectionEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.accountId)
            statement.bindText(3, entity.ocrText)
            statement.bindText(4, entity.rejectedZone)
            val _tmpStoreChainId: String? = entity.storeChainId
            if (_tmpStoreChainId == null) {
              statement.bindNull(5)
            } else {
              statement.bindText(5, _tmpStoreChainId)
            }
            statement.bindLong(6, entity.hitCount.toLong())
            statement.bindText(7, entity.createdAt)
            statement.bindText(8, entity.updatedAt)
            val _tmpDeletedAt: String? = entity.deletedAt
            if (_tmpDeletedAt == null) {
              statement.bindNull(9)
            } else {
              statement.bindText(9, _tmpDeletedAt)
            }
          }
        }, object : EntityDeleteOrUpdateAdapter<OcrZoneCorrectionEntity>() {
          protected override fun createQuery(): String =
              "UPDATE `ocr_zone_corrections` SET `id` = ?,`accountId` = ?,`ocrText` = ?,`rejectedZone` = ?,`storeChainId` = ?,`hitCount` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: OcrZoneCorrectionEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.accountId)
            statement.bindText(3, entity.ocrText)
            statement.bindText(4, entity.rejectedZone)
            val _tmpStoreChainId: String? = entity.storeChainId
            if (_tmpStoreChainId == null) {
              statement.bindNull(5)
            } else {
              statement.bindText(5, _tmpStoreChainId)
            }
            statement.bindLong(6, entity.hitCount.toLong())
            statement.bindText(7, entity.createdAt)
            statement.bindText(8, entity.updatedAt)
            val _tmpDeletedAt: String? = entity.deletedAt
            if (_tmpDeletedAt == null) {
              statement.bindNull(9)
            } else {
              statement.bindText(9, _tmpDeletedAt)
            }
            statement.bindText(10, entity.id)
          }
        })
  }

  public override suspend fun upsert(entity: OcrZoneCorrectionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfOcrZoneCorrectionEntity.upsert(_connection, entity)
  }

  public override suspend fun getActiveCorrections(accountId: String): List<OcrZoneCorrectionEntity> {
    val _sql: String = "SELECT * FROM ocr_zone_corrections WHERE accountId = ? AND deletedAt IS NULL"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfOcrText: Int = getColumnIndexOrThrow(_stmt, "ocrText")
        val _columnIndexOfRejectedZone: Int = getColumnIndexOrThrow(_stmt, "rejectedZone")
        val _columnIndexOfStoreChainId: Int = getColumnIndexOrThrow(_stmt, "storeChainId")
        val _columnIndexOfHitCount: Int = getColumnIndexOrThrow(_stmt, "hitCount")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _result: MutableList<OcrZoneCorrectionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: OcrZoneCorrectionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpOcrText: String
          _tmpOcrText = _stmt.getText(_columnIndexOfOcrText)
          val _tmpRejectedZone: String
          _tmpRejectedZone = _stmt.getText(_columnIndexOfRejectedZone)
          val _tmpStoreChainId: String?
          if (_stmt.isNull(_columnIndexOfStoreChainId)) {
            _tmpStoreChainId = null
          } else {
            _tmpStoreChainId = _stmt.getText(_columnIndexOfStoreChainId)
          }
          val _tmpHitCount: Int
          _tmpHitCount = _stmt.getLong(_columnIndexOfHitCount).toInt()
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
          _item =
              OcrZoneCorrectionEntity(_tmpId,_tmpAccountId,_tmpOcrText,_tmpRejectedZone,_tmpStoreChainId,_tmpHitCount,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getByTextAndZone(ocrText: String, rejectedZone: String): OcrZoneCorrectionEntity? {
    val _sql: String =
        "SELECT * FROM ocr_zone_corrections WHERE ocrText = ? AND rejectedZone = ? AND deletedAt IS NULL LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, ocrText)
        _argIndex = 2
        _stmt.bindText(_argIndex, rejectedZone)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfOcrText: Int = getColumnIndexOrThrow(_stmt, "ocrText")
        val _columnIndexOfRejectedZone: Int = getColumnIndexOrThrow(_stmt, "rejectedZone")
        val _columnIndexOfStoreChainId: Int = getColumnIndexOrThrow(_stmt, "storeChainId")
        val _columnIndexOfHitCount: Int = getColumnIndexOrThrow(_stmt, "hitCount")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _result: OcrZoneCorrectionEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpOcrText: String
          _tmpOcrText = _stmt.getText(_columnIndexOfOcrText)
          val _tmpRejectedZone: String
          _tmpRejectedZone = _stmt.getText(_columnIndexOfRejectedZone)
          val _tmpStoreChainId: String?
          if (_stmt.isNull(_columnIndexOfStoreChainId)) {
            _tmpStoreChainId = null
          } else {
            _tmpStoreChainId = _stmt.getText(_columnIndexOfStoreChainId)
          }
          val _tmpHitCount: Int
          _tmpHitCount = _stmt.getLong(_columnIndexOfHitCount).toInt()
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
          _result =
              OcrZoneCorrectionEntity(_tmpId,_tmpAccountId,_tmpOcrText,_tmpRejectedZone,_tmpStoreChainId,_tmpHitCount,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun incrementHitCount(id: String, updatedAt: String) {
    val _sql: String =
        "UPDATE ocr_zone_corrections SET hitCount = hitCount + 1, updatedAt = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, updatedAt)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
