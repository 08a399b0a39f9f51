/*
 * Maps StoreChainEntity rows to and from the store_chains table through a RoomDatabase, using
 * connections that performSuspending lends to each call. Every write goes through one insert
 * adapter, which binds the ten columns in a fixed order and replaces any row with the same primary
 * key. Every read goes through a private companion helper, which prepares a statement, binds
 * arguments by position, resolves column indexes by name, and turns each row into an entity. The
 * helper closes the statement in a finally block. All reads except getByIdIncludeDeleted skip rows
 * whose deletedAt is set.
 */
package room.stores

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * Apart from the adapter, the database handle is the only state this class keeps, and every public
 * method passes it to performSuspending. Calls therefore share no cursor or statement, and each
 * call prepares and closes its own statement.
 */
@Suppress("RedundantVisibilityModifier")
public class StoreChainDao_Impl(
  private val __db: RoomDatabase,
) : StoreChainDao {
  /**
   * Built once per DAO instance and reused by every upsert. It pairs the insert SQL with the
   * binding that fills its ten placeholders from an entity.
   */
  private val insertAdapterOfStoreChainEntity: EntityInsertAdapter<StoreChainEntity> = object :
      EntityInsertAdapter<StoreChainEntity>() {
    // INSERT OR REPLACE deletes any existing row with the same id and inserts the new values, so
    // every column is overwritten, createdAt included. For example, upserting an entity whose
    // deletedAt is null over a soft-deleted row brings that row back. The column order here must
    // match the bind indexes 1 to 10 below.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `store_chains` (`id`,`accountId`,`name`,`slug`,`createdAt`,`updatedAt`,`deletedAt`,`website`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?)"

    // Placeholders are 1-based and follow the column list above: 1 id, 2 accountId, 3 name, 4
    // slug, 5 createdAt, 6 updatedAt, 7 deletedAt, 8 website, 9 lastModifiedByRole, 10
    // lastModifiedByUserId.
    protected override fun bind(statement: SQLiteStatement, entity: StoreChainEntity) {
      // The first three fields and the two timestamps are non-null in the entity, so they are
      // bound as text with no null check.
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.accountId)
      statement.bindText(3, entity.name)
      // Each nullable field is read into a local once and bound as SQL NULL when absent. For
      // example, an entity with slug = null gets bindNull(4), which lets the IS NULL filters and
      // isNull reads treat the column as missing, not as text.
      val _tmpSlug: String? = entity.slug
      if (_tmpSlug == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpSlug)
      }
      statement.bindText(5, entity.createdAt)
      statement.bindText(6, entity.updatedAt)
      // deletedAt is the soft-delete marker: binding NULL here keeps the row visible to every
      // query that filters on deletedAt IS NULL.
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpDeletedAt)
      }
      val _tmpWebsite: String? = entity.website
      if (_tmpWebsite == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpWebsite)
      }
      val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
      if (_tmpLastModifiedByRole == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpLastModifiedByRole)
      }
      val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
      if (_tmpLastModifiedByUserId == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpLastModifiedByUserId)
      }
    }
  }

  /**
   * Write call: the booleans ask for a writable connection inside a transaction, so the insert or
   * replace commits as one unit. Any SQLite error from the insert propagates to the caller.
   */
  public override suspend fun upsert(entity: StoreChainEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    insertAdapterOfStoreChainEntity.insert(_connection, entity)
  }

  /**
   * Read-only connection with no transaction. The SQL has no ORDER BY, so callers must not rely on
   * the order of the returned list.
   */
  public override suspend fun listAllActiveOnce(accountId: String): List<StoreChainEntity> =
      performSuspending(__db, true, false) { _connection ->
    StoreChainDao_Impl.queryAllActive(accountId, _connection)
  }

  /**
   * Same account and soft-delete filter as listAllActiveOnce, but the rows come back sorted by
   * name.
   */
  public override suspend fun list(accountId: String): List<StoreChainEntity> =
      performSuspending(__db, true, false) { _connection ->
    StoreChainDao_Impl.queryAllActiveSorted(accountId, _connection)
  }

  /**
   * Returns the active rows of the account whose name contains query, sorted by name. An account
   * with no matches yields an empty list, not null.
   */
  public override suspend fun search(accountId: String, query: String): List<StoreChainEntity> =
      performSuspending(__db, true, false) { _connection ->
    StoreChainDao_Impl.querySearch(accountId, query, _connection)
  }

  /**
   * Returns null both when no row has this id and when the row exists but is soft-deleted. Use
   * getByIdIncludeDeleted to tell these cases apart.
   */
  public override suspend fun getById(id: String): StoreChainEntity? = performSuspending(__db,
      true, false) { _connection ->
    StoreChainDao_Impl.queryById(id, _connection)
  }

  /**
   * Reads the row regardless of deletedAt, so the result can carry a non-null deletedAt.
   */
  public override suspend fun getByIdIncludeDeleted(id: String): StoreChainEntity? =
      performSuspending(__db, true, false) { _connection ->
    StoreChainDao_Impl.queryByIdIncludeDeleted(id, _connection)
  }

  /**
   * Exact name match within one account, limited to active rows. It returns at most one entity
   * even if several rows share the name.
   */
  public override suspend fun findByName(accountId: String, name: String): StoreChainEntity? =
      performSuspending(__db, true, false) { _connection ->
    StoreChainDao_Impl.queryByName(accountId, name, _connection)
  }

  /**
   * Delegates to list, so it filters and sorts in the same way and opens a single read through
   * that method.
   */
  public override suspend fun getAll(accountId: String): List<StoreChainEntity> = list(accountId)

  /**
   * Each helper depends only on its arguments and the connection it is given. Each one prepares,
   * binds, maps and closes its own statement, and nothing survives between calls.
   */
  public companion object {
    @JvmStatic
    private fun queryAllActive(
      accountId: String,
      _connection: SQLiteConnection,
    ): List<StoreChainEntity> {
      // trimMargin strips the | prefixes and the blank first and last lines. The leftover
      // indentation and line breaks are whitespace that SQLite ignores.
      val _sql: String = """
          |
          |        SELECT * FROM store_chains
          |        WHERE accountId = ? AND deletedAt IS NULL
          |    
          """.trimMargin()
      // Everything after prepare sits inside try so that the finally block closes the statement
      // even when binding, a column lookup or row mapping throws.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Index 1 is the only placeholder, the accountId in the WHERE clause.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        // Indexes are resolved by name against the SELECT * result, once before the loop. If a
        // column is missing, the lookup throws instead of reading the wrong position.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        // Starts empty, so an account with no active rows returns an empty list.
        val _result: MutableList<StoreChainEntity> = mutableListOf()
        // step moves to the next row and returns false after the last one, which ends the loop.
        while (_stmt.step()) {
          val _item: StoreChainEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          // Nullable columns are checked with isNull before getText, so SQL NULL becomes Kotlin
          // null.
          val _tmpSlug: String?
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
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
          val _tmpWebsite: String?
          if (_stmt.isNull(_columnIndexOfWebsite)) {
            _tmpWebsite = null
          } else {
            _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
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
          // Arguments are positional and must follow the parameter order of StoreChainEntity.
          // Swapping two String columns here would still compile but would store values in the
          // wrong fields.
          _item = StoreChainEntity(_tmpId,_tmpAccountId,_tmpName,_tmpSlug,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpWebsite,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        // Closing the statement here releases its native resources whether the helper returns or
        // throws.
        _stmt.close()
      }
    }

    @JvmStatic
    private fun queryAllActiveSorted(
      accountId: String,
      _connection: SQLiteConnection,
    ): List<StoreChainEntity> {
      // ORDER BY name uses SQLite's default BINARY collation, because the entity declares none.
      // The sort is therefore case-sensitive by code point: "Zeta" sorts before "alpha" because
      // 'Z' (90) is less than 'a' (97).
      val _sql: String = """
          |
          |        SELECT * FROM store_chains
          |        WHERE accountId = ? AND deletedAt IS NULL
          |        ORDER BY name ASC
          |    
          """.trimMargin()
      // Same prepare, bind, map and close sequence as queryAllActive; only the ordering differs.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        // An empty result gives an empty list; the sort does not change that.
        val _result: MutableList<StoreChainEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: StoreChainEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSlug: String?
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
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
          val _tmpWebsite: String?
          if (_stmt.isNull(_columnIndexOfWebsite)) {
            _tmpWebsite = null
          } else {
            _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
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
          _item = StoreChainEntity(_tmpId,_tmpAccountId,_tmpName,_tmpSlug,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpWebsite,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        // The finally block runs even when the return above is reached, so the statement is always
        // released.
        _stmt.close()
      }
    }

    @JvmStatic
    private fun querySearch(
      accountId: String,
      query: String,
      _connection: SQLiteConnection,
    ): List<StoreChainEntity> {
      // The bound query is wrapped in % on both sides, so the name only has to contain it. SQLite
      // LIKE ignores ASCII case by default: "mart" matches both "Corner Mart" and "MARTIN". With
      // no ESCAPE clause, any % or _ inside query acts as a wildcard. An empty query becomes '%%',
      // which matches every active row of the account.
      val _sql: String = """
          |
          |        SELECT * FROM store_chains
          |        WHERE accountId = ? AND deletedAt IS NULL
          |          AND name LIKE '%' || ? || '%'
          |        ORDER BY name ASC
          |    
          """.trimMargin()
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The accountId takes placeholder 1 and the search text takes placeholder 2, matching
        // their order in the SQL.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        // Rows arrive already sorted by name, and appending keeps that order.
        val _result: MutableList<StoreChainEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: StoreChainEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSlug: String?
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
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
          val _tmpWebsite: String?
          if (_stmt.isNull(_columnIndexOfWebsite)) {
            _tmpWebsite = null
          } else {
            _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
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
          _item = StoreChainEntity(_tmpId,_tmpAccountId,_tmpName,_tmpSlug,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpWebsite,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        // Closed on every path, including when there are no matches or mapping throws.
        _stmt.close()
      }
    }

    @JvmStatic
    private fun queryById(id: String, _connection: SQLiteConnection): StoreChainEntity? {
      // id is the primary key, so at most one row can match. The deletedAt filter turns a
      // soft-deleted row into "not found".
      val _sql: String = "SELECT * FROM store_chains WHERE id = ? AND deletedAt IS NULL"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is the single placeholder.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        // Assigned on both branches below: an entity when a row exists, null otherwise.
        val _result: StoreChainEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSlug: String?
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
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
          val _tmpWebsite: String?
          if (_stmt.isNull(_columnIndexOfWebsite)) {
            _tmpWebsite = null
          } else {
            _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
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
          _result = StoreChainEntity(_tmpId,_tmpAccountId,_tmpName,_tmpSlug,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpWebsite,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          // Reached when the id is unknown or the row is soft-deleted.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    @JvmStatic
    private fun queryByIdIncludeDeleted(
      id: String,
      _connection: SQLiteConnection,
    ): StoreChainEntity? {
      // No deletedAt condition, so soft-deleted rows are returned as well.
      val _sql: String = "SELECT * FROM store_chains WHERE id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        // As in queryById, step runs at most once, since id is unique.
        val _result: StoreChainEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSlug: String?
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // Unlike the filtered queries, this branch can produce a non-null deletedAt, which tells
          // the caller the row is soft-deleted.
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
          val _tmpWebsite: String?
          if (_stmt.isNull(_columnIndexOfWebsite)) {
            _tmpWebsite = null
          } else {
            _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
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
          _result = StoreChainEntity(_tmpId,_tmpAccountId,_tmpName,_tmpSlug,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpWebsite,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          // Null here means only that no row with this id exists, whether deleted or not.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    @JvmStatic
    private fun queryByName(
      accountId: String,
      name: String,
      _connection: SQLiteConnection,
    ): StoreChainEntity? {
      // name = ? is an exact comparison under BINARY collation, so it is case-sensitive: "Acme"
      // does not match "acme". LIMIT 1 returns one row even when duplicates exist, and with no
      // ORDER BY, which duplicate comes back is not fixed.
      val _sql: String = """
          |
          |        SELECT * FROM store_chains
          |        WHERE accountId = ? AND name = ? AND deletedAt IS NULL
          |        LIMIT 1
          |    
          """.trimMargin()
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholder 1 takes the accountId and placeholder 2 takes the name, in the order they
        // appear in the WHERE clause.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, name)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        // Left null when no active row in the account has exactly this name.
        val _result: StoreChainEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSlug: String?
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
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
          val _tmpWebsite: String?
          if (_stmt.isNull(_columnIndexOfWebsite)) {
            _tmpWebsite = null
          } else {
            _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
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
          _result = StoreChainEntity(_tmpId,_tmpAccountId,_tmpName,_tmpSlug,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpWebsite,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // The entity has only String columns, so no type converters are needed, and the list is empty.
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
