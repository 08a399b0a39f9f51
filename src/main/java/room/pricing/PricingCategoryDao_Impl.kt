/*
 * Implements the category DAO against a RoomDatabase by preparing SQLite statements, binding
 * arguments by position and mapping each result row into a PricingCategoryEntity. Writes go
 * through an upsert adapter that pairs an INSERT with an UPDATE keyed on id. Reads either run once
 * inside performSuspending or, for listActive, inside a Flow that re-runs when the
 * pricing_categories table changes. Every method shares the single __db handle and closes its
 * statement in a finally block, so a failed bind or step still releases it. The row-to-entity
 * mapping is repeated in three readers and must match the entity's constructor order.
 */
package room.pricing

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteStatement
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class PricingCategoryDao_Impl(
  __db: RoomDatabase,
) : PricingCategoryDao {
  /**
   * EntityUpsertAdapter runs the INSERT first; if that hits a primary-key conflict it runs the
   * UPDATE instead, so a row with an existing id is overwritten in place. Both binders must list
   * the nine columns in the same order as their SQL text.
   */
  private val upsertAdapterOfPricingCategoryEntity: EntityUpsertAdapter<PricingCategoryEntity> = EntityUpsertAdapter<PricingCategoryEntity>(object : EntityInsertAdapter<PricingCategoryEntity>() {
    public override fun createQuery(): String =
        "INSERT INTO `pricing_categories` (`id`,`accountId`,`name`,`sortOrder`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?)"

    // Binds the nine columns by 1-based position. Nullable fields get bindNull so SQL NULL is
    // stored rather than text. sortOrder is widened from Int to Long because SQLite integers are
    // 64-bit.
    public override fun bind(statement: SQLiteStatement, entity: PricingCategoryEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.accountId)
      statement.bindText(3, entity.name)
      val _tmpSortOrder: Int? = entity.sortOrder
      // A null sortOrder is stored as NULL, which listActive orders after every numbered category.
      if (_tmpSortOrder == null) {
        statement.bindNull(4)
      } else {
        statement.bindLong(4, _tmpSortOrder.toLong())
      }
      statement.bindText(5, entity.createdAt)
      statement.bindText(6, entity.updatedAt)
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpDeletedAt)
      }
      val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
      if (_tmpLastModifiedByRole == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpLastModifiedByRole)
      }
      val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
      if (_tmpLastModifiedByUserId == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpLastModifiedByUserId)
      }
    }
  }, object : EntityDeleteOrUpdateAdapter<PricingCategoryEntity>() {
    public override fun createQuery(): String =
        "UPDATE `pricing_categories` SET `id` = ?,`accountId` = ?,`name` = ?,`sortOrder` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

    // Uses the same nine bindings as the insert binder, so a changed column must be edited in both
    // places. Parameter 1 writes the id back into itself, leaving the key unchanged.
    public override fun bind(statement: SQLiteStatement, entity: PricingCategoryEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.accountId)
      statement.bindText(3, entity.name)
      val _tmpSortOrder: Int? = entity.sortOrder
      if (_tmpSortOrder == null) {
        statement.bindNull(4)
      } else {
        statement.bindLong(4, _tmpSortOrder.toLong())
      }
      statement.bindText(5, entity.createdAt)
      statement.bindText(6, entity.updatedAt)
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpDeletedAt)
      }
      val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
      if (_tmpLastModifiedByRole == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpLastModifiedByRole)
      }
      val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
      if (_tmpLastModifiedByUserId == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpLastModifiedByUserId)
      }
      // Parameter 10 fills the WHERE clause, so the UPDATE matches on id alone and does not check
      // accountId.
      statement.bindText(10, entity.id)
    }
  })

  /**
   * This is the one database handle used by every query and flow. It is assigned once in init from
   * the constructor argument of the same name.
   */
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * performSuspending with isReadOnly false and inTransaction true wraps the insert-or-update pair
   * in one write transaction, so both steps commit or roll back together.
   */
  public override suspend fun upsert(entity: PricingCategoryEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    upsertAdapterOfPricingCategoryEntity.upsert(_connection, entity)
  }

  /**
   * Returns a cold Flow. createFlow runs the query when the Flow is collected, and again whenever
   * pricing_categories is written through this database, emitting a fresh list each time. The
   * lambda prepares its own statement per run, so no statement outlives one emission.
   */
  public override fun listActive(accountId: String): Flow<List<PricingCategoryEntity>> {
    // The false argument means each re-query runs outside a transaction. The array names the only
    // table whose changes trigger a re-run.
    return createFlow(__db, false, arrayOf("pricing_categories")) { _connection ->
      val _sql: String =
          "\n        SELECT * FROM pricing_categories\n        WHERE accountId = ? AND deletedAt IS NULL\n        ORDER BY \n          CASE WHEN sortOrder IS NULL THEN 1 ELSE 0 END,\n          sortOrder,\n          name COLLATE NOCASE\n    "
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The single placeholder is accountId. Rows of other accounts and soft-deleted rows never
        // reach the loop.
        _stmt.bindText(_argIndex, accountId)
        // Column indexes are looked up by name once per run, before stepping.
        // getColumnIndexOrThrow throws if any name is missing from the result, rather than reading
        // the wrong column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<PricingCategoryEntity> = mutableListOf()
        // Each step advances one row. An account with no active categories exits the loop at once
        // and emits an empty list, not null.
        while (_stmt.step()) {
          val _item: PricingCategoryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSortOrder: Int?
          if (_stmt.isNull(_columnIndexOfSortOrder)) {
            _tmpSortOrder = null
          } else {
            // The stored integer is read as Long and narrowed with toInt(). Values written through
            // upsert began as Int, so they round-trip unchanged.
            _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // The WHERE clause keeps only rows with a null deletedAt, so this branch yields null
          // here. It is still read so the entity carries every column.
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
          // Arguments are positional in the entity's constructor order. Reordering the entity's
          // fields means this call, and the two like it below, must change too.
          _item =
              PricingCategoryEntity(_tmpId,_tmpAccountId,_tmpName,_tmpSortOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or getText throws
        // partway through the rows.
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one category by account and id without filtering on deletedAt, so a soft-deleted row
   * is still returned with deletedAt set. Callers that want only live rows must check that field.
   * The result is null when nothing matches, including when the id exists only under another
   * account.
   */
  public override suspend fun getById(accountId: String, id: String): PricingCategoryEntity? {
    val _sql: String =
        "\n        SELECT * FROM pricing_categories\n        WHERE accountId = ? AND id = ?\n        LIMIT 1\n    "
    // isReadOnly true and inTransaction false make this a single read with no write transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: PricingCategoryEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSortOrder: Int?
          if (_stmt.isNull(_columnIndexOfSortOrder)) {
            _tmpSortOrder = null
          } else {
            _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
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
          _result =
              PricingCategoryEntity(_tmpId,_tmpAccountId,_tmpName,_tmpSortOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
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
   * Uses the same filter as listActive, but as a one-shot read with no ORDER BY. Row order is
   * whatever SQLite returns, so callers must not rely on it.
   */
  public override suspend fun listAllActiveOnce(accountId: String): List<PricingCategoryEntity> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String =
        "\n        SELECT * FROM pricing_categories\n        WHERE accountId = ? AND deletedAt IS NULL\n    "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
      val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
      val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
      val _result: MutableList<PricingCategoryEntity> = mutableListOf()
      // Rows are mapped the same way as in listActive. An account with no live categories returns
      // an empty list.
      while (_stmt.step()) {
        val _item: PricingCategoryEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpAccountId: String
        _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpSortOrder: Int?
        if (_stmt.isNull(_columnIndexOfSortOrder)) {
          _tmpSortOrder = null
        } else {
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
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
        _item =
            PricingCategoryEntity(_tmpId,_tmpAccountId,_tmpName,_tmpSortOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Marks a category deleted by writing whenIso into both deletedAt and updatedAt. The row stays
   * in the table, so listActive and listAllActiveOnce drop it while getById still finds it.
   * Calling this on an already-deleted row overwrites the earlier deletedAt, and a call that
   * matches no row changes nothing and raises no error.
   */
  public override suspend fun softDelete(
    accountId: String,
    id: String,
    whenIso: String,
  ) {
    val _sql: String =
        "\n        UPDATE pricing_categories\n        SET deletedAt = ?, updatedAt = ?\n        WHERE accountId = ? AND id = ?\n    "
    // Runs as a write inside a transaction. Because it changes pricing_categories, a collecting
    // listActive Flow re-queries and emits a list without the row.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Parameters follow the SQL text: the timestamp twice for the two SET columns, then
        // accountId and id for the WHERE clause.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 3
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 4
        _stmt.bindText(_argIndex, id)
        // One step executes the UPDATE. The changed-row count is not read, so callers cannot tell
        // whether any row matched.
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Reports no type converters, since every column maps directly to a SQLite text or integer
     * value.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
