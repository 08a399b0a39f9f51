/*
 * Implements AccountDao on a RoomDatabase. Each method prepares its SQL on a connection, binds
 * arguments by 1-based position and maps result rows into AccountEntity by column name. Writes run
 * through performSuspending as read-write transactions. Single-row reads run read-only without a
 * transaction, and listAllActive wraps its query in createFlow so the query runs again whenever
 * the accounts table changes. upsert hands off to an EntityUpsertAdapter built in the constructor,
 * and every statement prepared in this class is closed in a finally block.
 */
package room.accounts

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AccountDao_Impl(
  __db: RoomDatabase,
) : AccountDao {
  /**
   * The database whose connections, transactions and table invalidation back every query in this
   * class.
   */
  private val __db: RoomDatabase

  /**
   * Tries the insert adapter first. If the insert fails on a primary-key or unique conflict, it
   * runs the update adapter for the same entity instead.
   */
  private val __upsertAdapterOfAccountEntity: EntityUpsertAdapter<AccountEntity>
  init {
    this.__db = __db
    // Built once here and reused by each upsert call. The insert and update adapters must bind the
    // same columns in the same order for both paths to store the same row.
    this.__upsertAdapterOfAccountEntity = EntityUpsertAdapter<AccountEntity>(AccountInsertAdapter(), AccountUpdateAdapter())
  }

  /**
   * The arguments false and true mean a writable connection inside a transaction, so the insert
   * attempt and any fallback update commit or roll back together.
   */
  public override suspend fun upsert(entity: AccountEntity): Unit = performSuspending(__db, false, true) {
    _connection ->
      __upsertAdapterOfAccountEntity.upsert(_connection, entity)
  }

  /**
   * Example: softDelete("a1", T) on an active row sets deletedAt = T and updatedAt = T. For an
   * unknown id or an already deleted row, the WHERE clause matches nothing and the call still
   * returns normally, with no row count reported.
   */
  public override suspend fun softDelete(id: String, whenIso: String): Unit {
    // There are three placeholders. Both timestamp slots take the same whenIso value, and the
    // third is the id in the WHERE clause.
    val _sql: String = """
        UPDATE accounts
        SET deletedAt = ?, updatedAt = ?
        WHERE id = ? AND deletedAt IS NULL
    """
    // Written as a lambda so that performSuspending can supply the connection and run it inside
    // its transaction.
    val _cmd: (SQLiteConnection) -> Unit = {
      _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          // Positions are 1-based: 1 is deletedAt, 2 is updatedAt and 3 is the id. Reordering the
          // SET list requires reordering these binds.
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, whenIso)
          _argIndex = 2
          _stmt.bindText(_argIndex, whenIso)
          _argIndex = 3
          _stmt.bindText(_argIndex, id)
          // One step executes the UPDATE. No rows come back, so the returned flag is not used.
          _stmt.step()
        } finally {
          // Closing in finally releases the statement even when a bind or the step throws.
          _stmt.close()
        }
        Unit
    }
    // Writable and transactional, the same as upsert.
    performSuspending(__db, false, true, _cmd)
  }

  /**
   * Returns a cold Flow. Each collector runs the query, receives the current list, and then
   * receives a fresh list after each write that invalidates the accounts table.
   */
  public override fun listAllActive(): Flow<List<AccountEntity>> {
    // COLLATE NOCASE ignores ASCII case, so "acme" sorts before "Beta". Under plain binary order
    // "Beta" would come first, because B is 66 and a is 97. Rows whose businessName is NULL sort
    // ahead of all others.
    val _sql: String = """
        SELECT * FROM accounts
        WHERE deletedAt IS NULL
        ORDER BY businessName COLLATE NOCASE
    """
    // The array lists the tables whose changes trigger a new query. A query that reads more tables
    // would need them named here too. The false means the block runs outside a transaction.
    return createFlow(__db, false, arrayOf("accounts")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indices are looked up by name, so they do not depend on the column order that
        // SELECT * returns. A missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfOwnerName: Int = getColumnIndexOrThrow(_stmt, "ownerName")
        val _columnIndexOfBusinessName: Int = getColumnIndexOrThrow(_stmt, "businessName")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfStateCode: Int = getColumnIndexOrThrow(_stmt, "stateCode")
        val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
        val _columnIndexOfLogoUrl: Int = getColumnIndexOrThrow(_stmt, "logoUrl")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Stays empty when there are no active rows, so the flow emits an empty list rather than
        // null.
        val _result: MutableList<AccountEntity> = mutableListOf()
        // Each step() advances one row and returns false after the last row, which ends the loop.
        while (_stmt.step()) {
          val _item: AccountEntity
          val _tmpId: String
          // id, createdAt and updatedAt are read without an isNull check because their locals are
          // non-null String. Every other column maps SQL NULL to Kotlin null.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpOwnerName: String?
          if (_stmt.isNull(_columnIndexOfOwnerName)) {
            _tmpOwnerName = null
          } else {
            _tmpOwnerName = _stmt.getText(_columnIndexOfOwnerName)
          }
          val _tmpBusinessName: String?
          if (_stmt.isNull(_columnIndexOfBusinessName)) {
            _tmpBusinessName = null
          } else {
            _tmpBusinessName = _stmt.getText(_columnIndexOfBusinessName)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpWebsite: String?
          if (_stmt.isNull(_columnIndexOfWebsite)) {
            _tmpWebsite = null
          } else {
            _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          }
          val _tmpStreet: String?
          if (_stmt.isNull(_columnIndexOfStreet)) {
            _tmpStreet = null
          } else {
            _tmpStreet = _stmt.getText(_columnIndexOfStreet)
          }
          val _tmpCity: String?
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity)
          }
          val _tmpStateCode: String?
          if (_stmt.isNull(_columnIndexOfStateCode)) {
            _tmpStateCode = null
          } else {
            _tmpStateCode = _stmt.getText(_columnIndexOfStateCode)
          }
          val _tmpZip: String?
          if (_stmt.isNull(_columnIndexOfZip)) {
            _tmpZip = null
          } else {
            _tmpZip = _stmt.getText(_columnIndexOfZip)
          }
          val _tmpLogoUrl: String?
          if (_stmt.isNull(_columnIndexOfLogoUrl)) {
            _tmpLogoUrl = null
          } else {
            _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl)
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
          // Arguments are positional and must follow the constructor's parameter order. All of
          // them are String, so swapping two would still compile but would put values into the
          // wrong properties.
          _item = AccountEntity(_tmpId,_tmpEmail,_tmpOwnerName,_tmpBusinessName,_tmpPhone,_tmpWebsite,_tmpStreet,_tmpCity,_tmpStateCode,_tmpZip,_tmpLogoUrl,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        // The list is the block's value and becomes the next emission of the flow.
        _result
      } finally {
        // Closes the statement after every run, including runs that throw while mapping a row.
        _stmt.close()
      }
    }
  }

  /**
   * Sorts by updatedAt, newest first, and falls back to createdAt only where updatedAt is NULL.
   * The comparison is on text, so it follows time order only while every stamp uses one
   * fixed-width format. Rows that tie come back in unspecified order.
   */
  public override suspend fun latestActive(): AccountEntity? {
    val _sql: String = """
        SELECT * FROM accounts
        WHERE deletedAt IS NULL
        ORDER BY COALESCE(updatedAt, createdAt) DESC
        LIMIT 1
    """
    // The arguments true and false mean a read-only connection and no transaction, which one
    // SELECT does not need.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfOwnerName: Int = getColumnIndexOrThrow(_stmt, "ownerName")
        val _columnIndexOfBusinessName: Int = getColumnIndexOrThrow(_stmt, "businessName")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfStateCode: Int = getColumnIndexOrThrow(_stmt, "stateCode")
        val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
        val _columnIndexOfLogoUrl: Int = getColumnIndexOrThrow(_stmt, "logoUrl")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: AccountEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpOwnerName: String?
          if (_stmt.isNull(_columnIndexOfOwnerName)) {
            _tmpOwnerName = null
          } else {
            _tmpOwnerName = _stmt.getText(_columnIndexOfOwnerName)
          }
          val _tmpBusinessName: String?
          if (_stmt.isNull(_columnIndexOfBusinessName)) {
            _tmpBusinessName = null
          } else {
            _tmpBusinessName = _stmt.getText(_columnIndexOfBusinessName)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpWebsite: String?
          if (_stmt.isNull(_columnIndexOfWebsite)) {
            _tmpWebsite = null
          } else {
            _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          }
          val _tmpStreet: String?
          if (_stmt.isNull(_columnIndexOfStreet)) {
            _tmpStreet = null
          } else {
            _tmpStreet = _stmt.getText(_columnIndexOfStreet)
          }
          val _tmpCity: String?
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity)
          }
          val _tmpStateCode: String?
          if (_stmt.isNull(_columnIndexOfStateCode)) {
            _tmpStateCode = null
          } else {
            _tmpStateCode = _stmt.getText(_columnIndexOfStateCode)
          }
          val _tmpZip: String?
          if (_stmt.isNull(_columnIndexOfZip)) {
            _tmpZip = null
          } else {
            _tmpZip = _stmt.getText(_columnIndexOfZip)
          }
          val _tmpLogoUrl: String?
          if (_stmt.isNull(_columnIndexOfLogoUrl)) {
            _tmpLogoUrl = null
          } else {
            _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl)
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
          // _result is assigned exactly once on each branch, which lets it stay a val.
          _result = AccountEntity(_tmpId,_tmpEmail,_tmpOwnerName,_tmpBusinessName,_tmpPhone,_tmpWebsite,_tmpStreet,_tmpCity,_tmpStateCode,_tmpZip,_tmpLogoUrl,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          // When no account is active at all, the result is null.
          _result = null
        }
        _result
      } finally {
        // Released whether mapping succeeds or throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns null both for an unknown id and for a soft-deleted one, so a caller cannot tell the
   * two cases apart from this result.
   */
  public override suspend fun getById(id: String): AccountEntity? {
    val _sql: String = """
        SELECT * FROM accounts
        WHERE id = ? AND deletedAt IS NULL
        LIMIT 1
    """
    // A read-only connection without a transaction, the same as latestActive.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binding has to happen before the first step(). The only placeholder is the id, at
        // position 1.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfOwnerName: Int = getColumnIndexOrThrow(_stmt, "ownerName")
        val _columnIndexOfBusinessName: Int = getColumnIndexOrThrow(_stmt, "businessName")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfStateCode: Int = getColumnIndexOrThrow(_stmt, "stateCode")
        val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
        val _columnIndexOfLogoUrl: Int = getColumnIndexOrThrow(_stmt, "logoUrl")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: AccountEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpOwnerName: String?
          if (_stmt.isNull(_columnIndexOfOwnerName)) {
            _tmpOwnerName = null
          } else {
            _tmpOwnerName = _stmt.getText(_columnIndexOfOwnerName)
          }
          val _tmpBusinessName: String?
          if (_stmt.isNull(_columnIndexOfBusinessName)) {
            _tmpBusinessName = null
          } else {
            _tmpBusinessName = _stmt.getText(_columnIndexOfBusinessName)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpWebsite: String?
          if (_stmt.isNull(_columnIndexOfWebsite)) {
            _tmpWebsite = null
          } else {
            _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          }
          val _tmpStreet: String?
          if (_stmt.isNull(_columnIndexOfStreet)) {
            _tmpStreet = null
          } else {
            _tmpStreet = _stmt.getText(_columnIndexOfStreet)
          }
          val _tmpCity: String?
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity)
          }
          val _tmpStateCode: String?
          if (_stmt.isNull(_columnIndexOfStateCode)) {
            _tmpStateCode = null
          } else {
            _tmpStateCode = _stmt.getText(_columnIndexOfStateCode)
          }
          val _tmpZip: String?
          if (_stmt.isNull(_columnIndexOfZip)) {
            _tmpZip = null
          } else {
            _tmpZip = _stmt.getText(_columnIndexOfZip)
          }
          val _tmpLogoUrl: String?
          if (_stmt.isNull(_columnIndexOfLogoUrl)) {
            _tmpLogoUrl = null
          } else {
            _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl)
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
          // This row mapping is repeated in all four readers: listAllActive, latestActive, getById
          // and getByEmail. A column change must be made in each of them.
          _result = AccountEntity(_tmpId,_tmpEmail,_tmpOwnerName,_tmpBusinessName,_tmpPhone,_tmpWebsite,_tmpStreet,_tmpCity,_tmpStateCode,_tmpZip,_tmpLogoUrl,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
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
   * The comparison uses the email column's collation, which is BINARY unless the table declares
   * another, so under BINARY "Ab" does not match "ab". A NULL email never matches. If several
   * active rows share one email, LIMIT 1 without ORDER BY returns one of them in unspecified
   * order.
   */
  public override suspend fun getByEmail(email: String): AccountEntity? {
    val _sql: String = """
        SELECT * FROM accounts
        WHERE email = ? AND deletedAt IS NULL
        LIMIT 1
    """
    // A read-only connection without a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The email binds to position 1. The parameter is a non-null String, so there is no
        // bindNull branch.
        _stmt.bindText(_argIndex, email)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfOwnerName: Int = getColumnIndexOrThrow(_stmt, "ownerName")
        val _columnIndexOfBusinessName: Int = getColumnIndexOrThrow(_stmt, "businessName")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfStateCode: Int = getColumnIndexOrThrow(_stmt, "stateCode")
        val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
        val _columnIndexOfLogoUrl: Int = getColumnIndexOrThrow(_stmt, "logoUrl")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: AccountEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpOwnerName: String?
          if (_stmt.isNull(_columnIndexOfOwnerName)) {
            _tmpOwnerName = null
          } else {
            _tmpOwnerName = _stmt.getText(_columnIndexOfOwnerName)
          }
          val _tmpBusinessName: String?
          if (_stmt.isNull(_columnIndexOfBusinessName)) {
            _tmpBusinessName = null
          } else {
            _tmpBusinessName = _stmt.getText(_columnIndexOfBusinessName)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpWebsite: String?
          if (_stmt.isNull(_columnIndexOfWebsite)) {
            _tmpWebsite = null
          } else {
            _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          }
          val _tmpStreet: String?
          if (_stmt.isNull(_columnIndexOfStreet)) {
            _tmpStreet = null
          } else {
            _tmpStreet = _stmt.getText(_columnIndexOfStreet)
          }
          val _tmpCity: String?
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity)
          }
          val _tmpStateCode: String?
          if (_stmt.isNull(_columnIndexOfStateCode)) {
            _tmpStateCode = null
          } else {
            _tmpStateCode = _stmt.getText(_columnIndexOfStateCode)
          }
          val _tmpZip: String?
          if (_stmt.isNull(_columnIndexOfZip)) {
            _tmpZip = null
          } else {
            _tmpZip = _stmt.getText(_columnIndexOfZip)
          }
          val _tmpLogoUrl: String?
          if (_stmt.isNull(_columnIndexOfLogoUrl)) {
            _tmpLogoUrl = null
          } else {
            _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl)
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
          // The same positional constructor call as in the other readers.
          _result = AccountEntity(_tmpId,_tmpEmail,_tmpOwnerName,_tmpBusinessName,_tmpPhone,_tmpWebsite,_tmpStreet,_tmpCity,_tmpStateCode,_tmpZip,_tmpLogoUrl,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          // Reached when no active row has this email.
          _result = null
        }
        _result
      } finally {
        // Released whether or not a row was found.
        _stmt.close()
      }
    }
  }

  /**
   * Returns an empty list because every column is bound and read as plain text, so no type
   * converter classes are required.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
