/*
 * Stores and reads license key rows in the `license_keys` table of a Room database, mapping each
 * row to a `LicenseKeyEntity` of eleven text columns. All writes go through one upsert adapter
 * that pairs an INSERT with an UPDATE matched on `id`. Each read prepares a SQL statement on a
 * connection, binds arguments by position, walks the result rows into entities and closes the
 * statement in a `finally` block. Soft deletion rests on the nullable `deletedAt` column: the
 * list, count and account-scoped lookup queries skip rows where it is set, but `getByIdOnce` does
 * not. `listAll` returns a Flow that re-runs when the table changes, while the other reads run
 * once per call.
 */
package room.licensing

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Holds only the database handle; each method borrows a connection from it through
 * `performSuspending` or `createFlow`, so no statement or connection outlives a single call.
 */
internal class LicenseKeyDao_Impl(
  private val __db: RoomDatabase,
) : LicenseKeyDao {
  /**
   * Upsert tries the insert adapter first and, when the row clashes on a unique or primary key,
   * runs the update adapter with the same entity, so one call either adds a new key or overwrites
   * the existing row with that `id`.
   */
  private val __upsertAdapterOfLicenseKeyEntity: EntityUpsertAdapter<LicenseKeyEntity> =
      EntityUpsertAdapter<LicenseKeyEntity>(
      object : EntityInsertAdapter<LicenseKeyEntity>() {
        // Plain INSERT with no conflict clause, so a duplicate `id` raises a constraint error,
        // which the upsert adapter catches to switch to the UPDATE below.
        public override fun createQuery(): String =
            "INSERT INTO `license_keys` (`id`,`accountId`,`keyType`,`assignedToCrewId`,`status`,`purchasedAt`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

        // Placeholders are 1-based and follow the column order in the INSERT text; reordering
        // columns in the SQL without reordering these binds would store values in the wrong
        // columns.
        public override fun bind(statement: SQLiteStatement, entity: LicenseKeyEntity) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.accountId)
          statement.bindText(3, entity.keyType)
          // Nullable fields are bound as SQL NULL rather than as text, which matters for
          // `deletedAt` because every filtering query tests it with `IS NULL`; any text, even an
          // empty string, would hide the row.
          val _tmpAssignedToCrewId: String? = entity.assignedToCrewId
          if (_tmpAssignedToCrewId == null) {
            statement.bindNull(4)
          } else {
            statement.bindText(4, _tmpAssignedToCrewId)
          }
          // `status` is stored as free text; the availability queries compare it to the exact
          // literal `AVAILABLE`, so any other spelling or case makes a key invisible to them.
          statement.bindText(5, entity.status)
          statement.bindText(6, entity.purchasedAt)
          statement.bindText(7, entity.createdAt)
          statement.bindText(8, entity.updatedAt)
          val _tmpDeletedAt: String? = entity.deletedAt
          if (_tmpDeletedAt == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmpDeletedAt)
          }
          val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
          if (_tmpLastModifiedByRole == null) {
            statement.bindNull(10)
          } else {
            statement.bindText(10, _tmpLastModifiedByRole)
          }
          val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
          if (_tmpLastModifiedByUserId == null) {
            statement.bindNull(11)
          } else {
            statement.bindText(11, _tmpLastModifiedByUserId)
          }
        }
      }, object : EntityDeleteOrUpdateAdapter<LicenseKeyEntity>() {
        // Rewrites every column of the row whose `id` matches; `id` appears both in SET and in
        // WHERE, so the key is set to the value it is already matched on.
        public override fun createQuery(): String =
            "UPDATE `license_keys` SET `id` = ?,`accountId` = ?,`keyType` = ?,`assignedToCrewId` = ?,`status` = ?,`purchasedAt` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

        // Binds the eleven SET values in the same order as the INSERT binder, then one more value
        // for the WHERE clause.
        public override fun bind(statement: SQLiteStatement, entity: LicenseKeyEntity) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.accountId)
          statement.bindText(3, entity.keyType)
          val _tmpAssignedToCrewId: String? = entity.assignedToCrewId
          if (_tmpAssignedToCrewId == null) {
            statement.bindNull(4)
          } else {
            statement.bindText(4, _tmpAssignedToCrewId)
          }
          statement.bindText(5, entity.status)
          statement.bindText(6, entity.purchasedAt)
          statement.bindText(7, entity.createdAt)
          statement.bindText(8, entity.updatedAt)
          val _tmpDeletedAt: String? = entity.deletedAt
          if (_tmpDeletedAt == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmpDeletedAt)
          }
          val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
          if (_tmpLastModifiedByRole == null) {
            statement.bindNull(10)
          } else {
            statement.bindText(10, _tmpLastModifiedByRole)
          }
          val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
          if (_tmpLastModifiedByUserId == null) {
            statement.bindNull(11)
          } else {
            statement.bindText(11, _tmpLastModifiedByUserId)
          }
          // The twelfth placeholder is the WHERE key; for an entity with id "k1", slots 1 and 12
          // both get "k1", so the matched row keeps its id while the other ten columns are
          // replaced.
          statement.bindText(12, entity.id)
        }
      })

  /**
   * Runs on a writable connection inside a transaction (read-only false, transaction true), so the
   * failed insert and the follow-up update in the adapter commit or roll back together.
   */
  public override suspend fun upsert(entity: LicenseKeyEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __upsertAdapterOfLicenseKeyEntity.upsert(_connection, entity)
  }

  /**
   * Unlike `listAllOnce`, this keeps observing: the returned Flow emits a fresh list each time the
   * `license_keys` table is invalidated by a write through this database.
   */
  public override fun listAll(accountId: String): Flow<List<LicenseKeyEntity>> {
    // Rows with a non-null `deletedAt` are excluded; newest `purchasedAt` comes first, compared as
    // text, so order follows string comparison of the stored values.
    val _sql: String =
        "\n        SELECT * FROM license_keys\n        WHERE accountId = ? AND deletedAt IS NULL\n        ORDER BY purchasedAt DESC\n    "
    // The table name array tells Room which invalidations re-trigger the query; a change only to
    // other tables does not re-run it, and `false` means the read is not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("license_keys")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The `try`/`finally` closes the statement even when column lookup or row mapping throws, so
      // a bad row does not leak a prepared statement.
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        // Column positions are looked up by name once per run, before stepping, so the loop does
        // not depend on the column order that `SELECT *` returns; a missing column throws here
        // before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfKeyType: Int = getColumnIndexOrThrow(_stmt, "keyType")
        val _columnIndexOfAssignedToCrewId: Int = getColumnIndexOrThrow(_stmt,
            "assignedToCrewId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPurchasedAt: Int = getColumnIndexOrThrow(_stmt, "purchasedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        val _result: MutableList<LicenseKeyEntity> = mutableListOf()
        // Each `step()` advances to the next row and returns false after the last one, so an
        // account with no live keys yields an empty list, not null.
        while (_stmt.step()) {
          val _item: LicenseKeyEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpKeyType: String
          _tmpKeyType = _stmt.getText(_columnIndexOfKeyType)
          // Nullable columns are checked with `isNull` before `getText`, so a SQL NULL becomes
          // Kotlin null instead of text; the non-null fields are read directly and rely on their
          // columns never holding NULL.
          val _tmpAssignedToCrewId: String?
          if (_stmt.isNull(_columnIndexOfAssignedToCrewId)) {
            _tmpAssignedToCrewId = null
          } else {
            _tmpAssignedToCrewId = _stmt.getText(_columnIndexOfAssignedToCrewId)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPurchasedAt: String
          _tmpPurchasedAt = _stmt.getText(_columnIndexOfPurchasedAt)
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
          // Arguments are positional and must match the `LicenseKeyEntity` constructor order,
          // which here mirrors the INSERT column order.
          _item =
              LicenseKeyEntity(_tmpId,_tmpAccountId,_tmpKeyType,_tmpAssignedToCrewId,_tmpStatus,_tmpPurchasedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        // The finished list is the lambda's value, and the Flow emits it as one item.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same filter and mapping as `listAll`, read once from a read-only connection; there is no ORDER
   * BY, so callers must not rely on the order of the returned list.
   */
  public override suspend fun listAllOnce(accountId: String): List<LicenseKeyEntity> {
    val _sql: String =
        "\n        SELECT * FROM license_keys\n        WHERE accountId = ? AND deletedAt IS NULL\n    "
    // Read-only and not in a transaction (true, false), matching the other one-shot reads below.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfKeyType: Int = getColumnIndexOrThrow(_stmt, "keyType")
        val _columnIndexOfAssignedToCrewId: Int = getColumnIndexOrThrow(_stmt,
            "assignedToCrewId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPurchasedAt: Int = getColumnIndexOrThrow(_stmt, "purchasedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        val _result: MutableList<LicenseKeyEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: LicenseKeyEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpKeyType: String
          _tmpKeyType = _stmt.getText(_columnIndexOfKeyType)
          val _tmpAssignedToCrewId: String?
          if (_stmt.isNull(_columnIndexOfAssignedToCrewId)) {
            _tmpAssignedToCrewId = null
          } else {
            _tmpAssignedToCrewId = _stmt.getText(_columnIndexOfAssignedToCrewId)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPurchasedAt: String
          _tmpPurchasedAt = _stmt.getText(_columnIndexOfPurchasedAt)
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
          _item =
              LicenseKeyEntity(_tmpId,_tmpAccountId,_tmpKeyType,_tmpAssignedToCrewId,_tmpStatus,_tmpPurchasedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up a single key by primary key without checking `deletedAt`, so a soft-deleted key is
   * still returned here even though the list and count queries hide it.
   */
  public override suspend fun getByIdOnce(id: String): LicenseKeyEntity? {
    // Because `id` is the upsert key, at most one row can match, and only the first `step()` is
    // read.
    val _sql: String = "SELECT * FROM license_keys WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfKeyType: Int = getColumnIndexOrThrow(_stmt, "keyType")
        val _columnIndexOfAssignedToCrewId: Int = getColumnIndexOrThrow(_stmt,
            "assignedToCrewId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPurchasedAt: Int = getColumnIndexOrThrow(_stmt, "purchasedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        // A result exists only if the first `step()` finds a row; otherwise the method returns
        // null instead of throwing.
        val _result: LicenseKeyEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpKeyType: String
          _tmpKeyType = _stmt.getText(_columnIndexOfKeyType)
          val _tmpAssignedToCrewId: String?
          if (_stmt.isNull(_columnIndexOfAssignedToCrewId)) {
            _tmpAssignedToCrewId = null
          } else {
            _tmpAssignedToCrewId = _stmt.getText(_columnIndexOfAssignedToCrewId)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPurchasedAt: String
          _tmpPurchasedAt = _stmt.getText(_columnIndexOfPurchasedAt)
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
          _result =
              LicenseKeyEntity(_tmpId,_tmpAccountId,_tmpKeyType,_tmpAssignedToCrewId,_tmpStatus,_tmpPurchasedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          // An unknown id gives null here; the statement is still closed by the `finally` below.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Picks one key of the given type that is marked `AVAILABLE` and not soft-deleted, choosing the
   * smallest `purchasedAt` text, so with several free keys the earliest-sorting purchase is handed
   * out first.
   */
  public override suspend fun findFirstAvailable(accountId: String, keyType: String): LicenseKeyEntity? {
    // `LIMIT 1` with ascending order returns a single row; if no key matches all four conditions,
    // the method returns null.
    val _sql: String =
        "\n        SELECT * FROM license_keys\n        WHERE accountId = ? AND status = 'AVAILABLE' AND keyType = ? AND deletedAt IS NULL\n        ORDER BY purchasedAt ASC\n        LIMIT 1\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        // The second placeholder is `keyType`, matching the order of the `?` marks in the WHERE
        // clause; swapping these binds would compare the account id against the key type column.
        _argIndex = 2
        _stmt.bindText(_argIndex, keyType)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfKeyType: Int = getColumnIndexOrThrow(_stmt, "keyType")
        val _columnIndexOfAssignedToCrewId: Int = getColumnIndexOrThrow(_stmt,
            "assignedToCrewId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPurchasedAt: Int = getColumnIndexOrThrow(_stmt, "purchasedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        val _result: LicenseKeyEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpKeyType: String
          _tmpKeyType = _stmt.getText(_columnIndexOfKeyType)
          val _tmpAssignedToCrewId: String?
          if (_stmt.isNull(_columnIndexOfAssignedToCrewId)) {
            _tmpAssignedToCrewId = null
          } else {
            _tmpAssignedToCrewId = _stmt.getText(_columnIndexOfAssignedToCrewId)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPurchasedAt: String
          _tmpPurchasedAt = _stmt.getText(_columnIndexOfPurchasedAt)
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
          _result =
              LicenseKeyEntity(_tmpId,_tmpAccountId,_tmpKeyType,_tmpAssignedToCrewId,_tmpStatus,_tmpPurchasedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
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
   * Finds the live key assigned to one crew member within an account; a null `assignedToCrewId`
   * never equals the bound value, so unassigned keys can never match.
   */
  public override suspend fun findByCrewMember(accountId: String, crewId: String): LicenseKeyEntity? {
    // With `LIMIT 1` and no ORDER BY, if several live keys share the same crew id, SQLite returns
    // whichever matching row it reaches first.
    val _sql: String =
        "\n        SELECT * FROM license_keys\n        WHERE accountId = ? AND assignedToCrewId = ? AND deletedAt IS NULL\n        LIMIT 1\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, crewId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfKeyType: Int = getColumnIndexOrThrow(_stmt, "keyType")
        val _columnIndexOfAssignedToCrewId: Int = getColumnIndexOrThrow(_stmt,
            "assignedToCrewId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPurchasedAt: Int = getColumnIndexOrThrow(_stmt, "purchasedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        val _result: LicenseKeyEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpKeyType: String
          _tmpKeyType = _stmt.getText(_columnIndexOfKeyType)
          val _tmpAssignedToCrewId: String?
          if (_stmt.isNull(_columnIndexOfAssignedToCrewId)) {
            _tmpAssignedToCrewId = null
          } else {
            _tmpAssignedToCrewId = _stmt.getText(_columnIndexOfAssignedToCrewId)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPurchasedAt: String
          _tmpPurchasedAt = _stmt.getText(_columnIndexOfPurchasedAt)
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
          _result =
              LicenseKeyEntity(_tmpId,_tmpAccountId,_tmpKeyType,_tmpAssignedToCrewId,_tmpStatus,_tmpPurchasedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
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
   * Counts live keys of one type for an account, whatever their status; soft-deleted rows are not
   * counted.
   */
  public override suspend fun countByType(accountId: String, keyType: String): Int {
    // An aggregate `COUNT(*)` with no GROUP BY yields exactly one row, holding 0 when nothing
    // matches.
    val _sql: String =
        "\n        SELECT COUNT(*) FROM license_keys\n        WHERE accountId = ? AND keyType = ? AND deletedAt IS NULL\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, keyType)
        val _result: Int
        // The single result column is read by index 0, since the aggregate has no named column for
        // `getColumnIndexOrThrow` to find.
        if (_stmt.step()) {
          val _tmp: Long
          _tmp = _stmt.getLong(0)
          // The count comes back as a Long; `toInt()` keeps only the low 32 bits, so the value is
          // exact for any count within the Int range.
          _result = _tmp.toInt()
        } else {
          // Falls back to 0 if stepping returns no row.
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same as `countByType` but also requires status `AVAILABLE`, so it gives the number of keys
   * `findFirstAvailable` could still hand out for that account and type.
   */
  public override suspend fun countAvailableByType(accountId: String, keyType: String): Int {
    // The extra condition is an SQL literal, not a bound argument, so only two placeholders are
    // bound below.
    val _sql: String =
        "\n        SELECT COUNT(*) FROM license_keys\n        WHERE accountId = ? AND keyType = ? AND status = 'AVAILABLE' AND deletedAt IS NULL\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, keyType)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Long
          _tmp = _stmt.getLong(0)
          _result = _tmp.toInt()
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
   * The list of required type converters is empty because every column maps straight to a Kotlin
   * String or String? and needs no conversion.
   */
  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList<KClass<*>>()
  }
}
