package room.portal

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.annotation.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CustomerPortalLinkDao_Impl(
  __db: RoomDatabase,
) : CustomerPortalLinkDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCustomerPortalLinkEntity: EntityInsertAdapter<CustomerPortalLinkEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfCustomerPortalLinkEntity = object : EntityInsertAdapter<CustomerPortalLinkEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `customer_portal_links` (`id`,`accountId`,`customerId`,`token`,`status`,`expiresAt`,`createdByUserId`,`createdAt`,`updatedAt`,`revokedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CustomerPortalLinkEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.customerId)
        statement.bindText(4, entity.token)
        statement.bindText(5, entity.status)
        val _tmpExpiresAt: String? = entity.expiresAt
        if (_tmpExpiresAt == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpExpiresAt)
        }
        val _tmpCreatedByUserId: String? = entity.createdByUserId
        if (_tmpCreatedByUserId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCreatedByUserId)
        }
        statement.bindText(8, entity.createdAt)
        statement.bindText(9, entity.updatedAt)
        val _tmpRevokedAt: String? = entity.revokedAt
        if (_tmpRevokedAt == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpRevokedAt)
        }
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
    }
  }

  public override suspend fun upsert(row: CustomerPortalLinkEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCustomerPortalLinkEntity.insert(_connection, row)
  }

  public override suspend fun getByIdIncludeDeleted(id: String): CustomerPortalLinkEntity? {
    val _sql: String = "SELECT * FROM customer_portal_links WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
        val _columnIndexOfCreatedByUserId: Int = getColumnIndexOrThrow(_stmt, "createdByUserId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfRevokedAt: Int = getColumnIndexOrThrow(_stmt, "revokedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: CustomerPortalLinkEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpToken: String
          _tmpToken = _stmt.getText(_columnIndexOfToken)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpExpiresAt: String?
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmpExpiresAt = null
          } else {
            _tmpExpiresAt = _stmt.getText(_columnIndexOfExpiresAt)
          }
          val _tmpCreatedByUserId: String?
          if (_stmt.isNull(_columnIndexOfCreatedByUserId)) {
            _tmpCreatedByUserId = null
          } else {
            _tmpCreatedByUserId = _stmt.getText(_columnIndexOfCreatedByUserId)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpRevokedAt: String?
          if (_stmt.isNull(_columnIndexOfRevokedAt)) {
            _tmpRevokedAt = null
          } else {
            _tmpRevokedAt = _stmt.getText(_columnIndexOfRevokedAt)
          }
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
          _result = CustomerPortalLinkEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            customerId = _tmpCustomerId,
            token = _tmpToken,
            status = _tmpStatus,
            expiresAt = _tmpExpiresAt,
            createdByUserId = _tmpCreatedByUserId,
            createdAt = _tmpCreatedAt,
            updatedAt = _tmpUpdatedAt,
            revokedAt = _tmpRevokedAt,
            deletedAt = _tmpDeletedAt,
            lastModifiedByRole = _tmpLastModifiedByRole,
            lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getByIdOnce(accountId: String, id: String): CustomerPortalLinkEntity? {
    val _sql: String = "\n        SELECT * FROM customer_portal_links\n        WHERE accountId = ? AND id = ? AND deletedAt IS NULL\n        LIMIT 1\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
        val _columnIndexOfCreatedByUserId: Int = getColumnIndexOrThrow(_stmt, "createdByUserId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfRevokedAt: Int = getColumnIndexOrThrow(_stmt, "revokedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: CustomerPortalLinkEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpToken: String
          _tmpToken = _stmt.getText(_columnIndexOfToken)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpExpiresAt: String?
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmpExpiresAt = null
          } else {
            _tmpExpiresAt = _stmt.getText(_columnIndexOfExpiresAt)
          }
          val _tmpCreatedByUserId: String?
          if (_stmt.isNull(_columnIndexOfCreatedByUserId)) {
            _tmpCreatedByUserId = null
          } else {
            _tmpCreatedByUserId = _stmt.getText(_columnIndexOfCreatedByUserId)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpRevokedAt: String?
          if (_stmt.isNull(_columnIndexOfRevokedAt)) {
            _tmpRevokedAt = null
          } else {
            _tmpRevokedAt = _stmt.getText(_columnIndexOfRevokedAt)
          }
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
          _result = CustomerPortalLinkEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            customerId = _tmpCustomerId,
            token = _tmpToken,
            status = _tmpStatus,
            expiresAt = _tmpExpiresAt,
            createdByUserId = _tmpCreatedByUserId,
            createdAt = _tmpCreatedAt,
            updatedAt = _tmpUpdatedAt,
            revokedAt = _tmpRevokedAt,
            deletedAt = _tmpDeletedAt,
            lastModifiedByRole = _tmpLastModifiedByRole,
            lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun activeForCustomer(accountId: String, customerId: String): CustomerPortalLinkEntity? {
    val _sql: String = "\n        SELECT * FROM customer_portal_links\n        WHERE accountId = ? AND customerId = ?\n          AND status = 'ACTIVE' AND deletedAt IS NULL\n        ORDER BY createdAt DESC\n        LIMIT 1\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, customerId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
        val _columnIndexOfCreatedByUserId: Int = getColumnIndexOrThrow(_stmt, "createdByUserId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfRevokedAt: Int = getColumnIndexOrThrow(_stmt, "revokedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: CustomerPortalLinkEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpToken: String
          _tmpToken = _stmt.getText(_columnIndexOfToken)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpExpiresAt: String?
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmpExpiresAt = null
          } else {
            _tmpExpiresAt = _stmt.getText(_columnIndexOfExpiresAt)
          }
          val _tmpCreatedByUserId: String?
          if (_stmt.isNull(_columnIndexOfCreatedByUserId)) {
            _tmpCreatedByUserId = null
          } else {
            _tmpCreatedByUserId = _stmt.getText(_columnIndexOfCreatedByUserId)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpRevokedAt: String?
          if (_stmt.isNull(_columnIndexOfRevokedAt)) {
            _tmpRevokedAt = null
          } else {
            _tmpRevokedAt = _stmt.getText(_columnIndexOfRevokedAt)
          }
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
          _result = CustomerPortalLinkEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            customerId = _tmpCustomerId,
            token = _tmpToken,
            status = _tmpStatus,
            expiresAt = _tmpExpiresAt,
            createdByUserId = _tmpCreatedByUserId,
            createdAt = _tmpCreatedAt,
            updatedAt = _tmpUpdatedAt,
            revokedAt = _tmpRevokedAt,
            deletedAt = _tmpDeletedAt,
            lastModifiedByRole = _tmpLastModifiedByRole,
            lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun activeRowsForCustomer(accountId: String, customerId: String):
      List<CustomerPortalLinkEntity> {
    val _sql: String = "\n        SELECT * FROM customer_portal_links\n        WHERE accountId = ? AND customerId = ?\n          AND status = 'ACTIVE' AND deletedAt IS NULL\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, customerId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
        val _columnIndexOfCreatedByUserId: Int = getColumnIndexOrThrow(_stmt, "createdByUserId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfRevokedAt: Int = getColumnIndexOrThrow(_stmt, "revokedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<CustomerPortalLinkEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CustomerPortalLinkEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpToken: String
          _tmpToken = _stmt.getText(_columnIndexOfToken)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpExpiresAt: String?
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmpExpiresAt = null
          } else {
            _tmpExpiresAt = _stmt.getText(_columnIndexOfExpiresAt)
          }
          val _tmpCreatedByUserId: String?
          if (_stmt.isNull(_columnIndexOfCreatedByUserId)) {
            _tmpCreatedByUserId = null
          } else {
            _tmpCreatedByUserId = _stmt.getText(_columnIndexOfCreatedByUserId)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpRevokedAt: String?
          if (_stmt.isNull(_columnIndexOfRevokedAt)) {
            _tmpRevokedAt = null
          } else {
            _tmpRevokedAt = _stmt.getText(_columnIndexOfRevokedAt)
          }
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
          _item = CustomerPortalLinkEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            customerId = _tmpCustomerId,
            token = _tmpToken,
            status = _tmpStatus,
            expiresAt = _tmpExpiresAt,
            createdByUserId = _tmpCreatedByUserId,
            createdAt = _tmpCreatedAt,
            updatedAt = _tmpUpdatedAt,
            revokedAt = _tmpRevokedAt,
            deletedAt = _tmpDeletedAt,
            lastModifiedByRole = _tmpLastModifiedByRole,
            lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun historyForCustomer(accountId: String, customerId: String):
      Flow<List<CustomerPortalLinkEntity>> {
    val _sql: String = "\n        SELECT * FROM customer_portal_links\n        WHERE accountId = ? AND customerId = ? AND deletedAt IS NULL\n        ORDER BY createdAt DESC\n    "
    return createFlow(__db, false, arrayOf("customer_portal_links")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, customerId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
        val _columnIndexOfCreatedByUserId: Int = getColumnIndexOrThrow(_stmt, "createdByUserId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfRevokedAt: Int = getColumnIndexOrThrow(_stmt, "revokedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<CustomerPortalLinkEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CustomerPortalLinkEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpToken: String
          _tmpToken = _stmt.getText(_columnIndexOfToken)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpExpiresAt: String?
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmpExpiresAt = null
          } else {
            _tmpExpiresAt = _stmt.getText(_columnIndexOfExpiresAt)
          }
          val _tmpCreatedByUserId: String?
          if (_stmt.isNull(_columnIndexOfCreatedByUserId)) {
            _tmpCreatedByUserId = null
          } else {
            _tmpCreatedByUserId = _stmt.getText(_columnIndexOfCreatedByUserId)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpRevokedAt: String?
          if (_stmt.isNull(_columnIndexOfRevokedAt)) {
            _tmpRevokedAt = null
          } else {
            _tmpRevokedAt = _stmt.getText(_columnIndexOfRevokedAt)
          }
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
          _item = CustomerPortalLinkEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            customerId = _tmpCustomerId,
            token = _tmpToken,
            status = _tmpStatus,
            expiresAt = _tmpExpiresAt,
            createdByUserId = _tmpCreatedByUserId,
            createdAt = _tmpCreatedAt,
            updatedAt = _tmpUpdatedAt,
            revokedAt = _tmpRevokedAt,
            deletedAt = _tmpDeletedAt,
            lastModifiedByRole = _tmpLastModifiedByRole,
            lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun listForAccount(accountId: String): List<CustomerPortalLinkEntity> {
    val _sql: String = "SELECT * FROM customer_portal_links WHERE accountId = ? AND deletedAt IS NULL"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
        val _columnIndexOfCreatedByUserId: Int = getColumnIndexOrThrow(_stmt, "createdByUserId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfRevokedAt: Int = getColumnIndexOrThrow(_stmt, "revokedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<CustomerPortalLinkEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CustomerPortalLinkEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpToken: String
          _tmpToken = _stmt.getText(_columnIndexOfToken)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpExpiresAt: String?
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmpExpiresAt = null
          } else {
            _tmpExpiresAt = _stmt.getText(_columnIndexOfExpiresAt)
          }
          val _tmpCreatedByUserId: String?
          if (_stmt.isNull(_columnIndexOfCreatedByUserId)) {
            _tmpCreatedByUserId = null
          } else {
            _tmpCreatedByUserId = _stmt.getText(_columnIndexOfCreatedByUserId)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpRevokedAt: String?
          if (_stmt.isNull(_columnIndexOfRevokedAt)) {
            _tmpRevokedAt = null
          } else {
            _tmpRevokedAt = _stmt.getText(_columnIndexOfRevokedAt)
          }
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
          _item = CustomerPortalLinkEntity(
            id = _tmpId,
            accountId = _tmpAccountId,
            customerId = _tmpCustomerId,
            token = _tmpToken,
            status = _tmpStatus,
            expiresAt = _tmpExpiresAt,
            createdByUserId = _tmpCreatedByUserId,
            createdAt = _tmpCreatedAt,
            updatedAt = _tmpUpdatedAt,
            revokedAt = _tmpRevokedAt,
            deletedAt = _tmpDeletedAt,
            lastModifiedByRole = _tmpLastModifiedByRole,
            lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun revokeById(
    accountId: String,
    id: String,
    whenIso: String,
    byUserId: String?,
    byRole: String?,
  ) {
    val _sql: String = "\n        UPDATE customer_portal_links\n        SET status = 'REVOKED', revokedAt = ?, updatedAt = ?,\n            lastModifiedByUserId = ?, lastModifiedByRole = ?\n        WHERE accountId = ? AND id = ? AND status = 'ACTIVE'\n    "
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 3
        if (byUserId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, byUserId)
        }
        _argIndex = 4
        if (byRole == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, byRole)
        }
        _argIndex = 5
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 6
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun revokeAllForCustomer(
    accountId: String,
    customerId: String,
    whenIso: String,
    byUserId: String?,
    byRole: String?,
  ) {
    val _sql: String = "\n        UPDATE customer_portal_links\n        SET status = 'REVOKED', revokedAt = ?, updatedAt = ?,\n            lastModifiedByUserId = ?, lastModifiedByRole = ?\n        WHERE accountId = ? AND customerId = ?\n          AND status = 'ACTIVE' AND deletedAt IS NULL\n    "
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 3
        if (byUserId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, byUserId)
        }
        _argIndex = 4
        if (byRole == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, byRole)
        }
        _argIndex = 5
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 6
        _stmt.bindText(_argIndex, customerId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun softDelete(
    accountId: String,
    id: String,
    whenIso: String,
  ) {
    val _sql: String = "\n        UPDATE customer_portal_links\n        SET deletedAt = ?, updatedAt = ?\n        WHERE accountId = ? AND id = ?\n    "
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 3
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 4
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
