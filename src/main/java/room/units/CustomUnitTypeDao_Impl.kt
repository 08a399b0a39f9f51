/*
 * Implements the custom unit type DAO on a RoomDatabase, reading and writing the custom_unit_types
 * table. Every query builds its SQL per call and prepares a statement on the connection Room
 * passes to a block. It binds arguments in placeholder order, looks columns up by name, maps each
 * row to a CustomUnitTypeEntity, and closes the statement in a finally block. listActive returns a
 * Flow that Room re-runs whenever custom_unit_types changes; the other reads run once. softDelete
 * only stamps deletedAt, so the two list reads stop returning a row while getById still finds it.
 */
package room.units

import androidx.room.EntityInsertAdapter
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CustomUnitTypeDao_Impl(
  private val __db: RoomDatabase,
) : CustomUnitTypeDao {
  /**
   * Room's upsert adapter first runs the INSERT below; when that hits a primary-key or unique
   * conflict it runs the UPDATE instead. A new id is therefore inserted, and an existing id has
   * every column overwritten.
   */
  private val __upsertAdapterOfCustomUnitTypeEntity: EntityUpsertAdapter<CustomUnitTypeEntity> = EntityUpsertAdapter<CustomUnitTypeEntity>(object : EntityInsertAdapter<CustomUnitTypeEntity>() {
    // The column order here fixes the bind indexes 1 to 9 used in bind, so reordering columns
    // means renumbering every bind call.
    protected override fun createQuery(): String = "INSERT INTO `custom_unit_types` (`id`,`accountId`,`name`,`sortOrder`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: CustomUnitTypeEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.accountId)
      statement.bindText(3, entity.name)
      // A nullable Int is stored as an SQLite integer through bindLong, and null becomes SQL NULL
      // rather than zero.
      val _tmpSortOrder: Int? = entity.sortOrder
      if (_tmpSortOrder == null) {
        statement.bindNull(4)
      } else {
        statement.bindLong(4, _tmpSortOrder.toLong())
      }
      statement.bindText(5, entity.createdAt)
      statement.bindText(6, entity.updatedAt)
      // deletedAt, lastModifiedByRole and lastModifiedByUserId are nullable and take the same
      // null-or-text branch; id, accountId, name, createdAt and updatedAt are bound directly as
      // non-null text.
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
  }, object : EntityDeleteOrUpdateAdapter<CustomUnitTypeEntity>() {
    // The SET clause rewrites id as well, but index 10 binds the same entity.id into the WHERE
    // clause, so the key never actually changes.
    protected override fun createQuery(): String = "UPDATE `custom_unit_types` SET `id` = ?,`accountId` = ?,`name` = ?,`sortOrder` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: CustomUnitTypeEntity) {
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
      // The tenth placeholder is the WHERE id, matched against the row that caused the insert
      // conflict.
      statement.bindText(10, entity.id)
    }
  })

  /**
   * Only rows of this account that are not soft-deleted are returned. Rows with a sortOrder come
   * first in ascending order, rows without one come last, and ties sort by name ignoring case. For
   * example, (Tile, null), (brick, 2), (Apple, null), (Wood, 1) comes back as Wood, brick, Apple,
   * Tile.
   */
  public override fun listActive(accountId: String): Flow<List<CustomUnitTypeEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM custom_unit_types WHERE accountId = ")
    _stringBuilder.append("?")
    // The CASE yields 0 for numbered rows and 1 for unnumbered ones, which pushes NULL sortOrder
    // values behind all numbers whatever SQLite's default NULL ordering is.
    _stringBuilder.append(" AND deletedAt IS NULL ORDER BY CASE WHEN sortOrder IS NULL THEN 1 ELSE 0 END, sortOrder, name COLLATE NOCASE")
    val _sql: String = _stringBuilder.toString()
    // The second argument false means the query block does not run inside a transaction. The table
    // name array tells Room which table's changes should re-run the block and emit a new list.
    return createFlow(__db, false, arrayOf("custom_unit_types")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite placeholders are numbered from 1; the index is advanced after each bind so more
        // arguments would follow in order.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<CustomUnitTypeEntity> = mutableListOf()
        // step returns false once the rows run out, so an account with no active types yields an
        // empty list, not null.
        while (_stmt.step()) {
          val _tmpId: String
          // getText is used without a null check on the columns the entity declares non-null.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSortOrder: Int?
          if (_stmt.isNull(_columnIndexOfSortOrder)) {
            _tmpSortOrder = null
          } else {
            // toInt keeps only the low 32 bits of the stored long, so a value outside the Int
            // range comes back wrapped.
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
          val _item: CustomUnitTypeEntity = CustomUnitTypeEntity(id = _tmpId, accountId = _tmpAccountId, name = _tmpName, sortOrder = _tmpSortOrder, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
          _result.add(_item)
        }
        // The list is the block's value, which createFlow emits to collectors.
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or row mapping
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * The filter matches listActive, but there is no ORDER BY, so callers get rows in whatever order
   * SQLite produces.
   */
  public override suspend fun listAllActiveOnce(accountId: String): List<CustomUnitTypeEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM custom_unit_types WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND deletedAt IS NULL")
    val _sql: String = _stringBuilder.toString()
    // The arguments true and false ask Room for a read-only connection, not wrapped in a
    // transaction, and the call suspends until the list is built.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<CustomUnitTypeEntity> = mutableListOf()
        while (_stmt.step()) {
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
          val _item: CustomUnitTypeEntity = CustomUnitTypeEntity(id = _tmpId, accountId = _tmpAccountId, name = _tmpName, sortOrder = _tmpSortOrder, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike the list reads there is no deletedAt filter, so a soft-deleted row is still returned by
   * id. Both the account and the id must match, so a valid id under another account gives null.
   */
  public override suspend fun getById(accountId: String, id: String): CustomUnitTypeEntity? {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM custom_unit_types WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND id = ")
    _stringBuilder.append("?")
    // LIMIT 1 matches the single step below; any further rows would be ignored anyway.
    _stringBuilder.append(" LIMIT 1")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        _stmt.bindText(_argIndex, id)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: CustomUnitTypeEntity?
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
          _result = CustomUnitTypeEntity(id = _tmpId, accountId = _tmpAccountId, name = _tmpName, sortOrder = _tmpSortOrder, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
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
   * The arguments false and true request a writable connection inside a transaction, so the
   * adapter's insert attempt and any fallback update commit together.
   */
  public override suspend fun upsert(entity: CustomUnitTypeEntity): Unit {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfCustomUnitTypeEntity.upsert(_connection, entity)
    }
  }

  /**
   * Marks the row deleted instead of removing it, setting deletedAt and updatedAt to the same
   * whenIso text. The row must match both accountId and id; if none does, the statement changes
   * nothing and raises no error.
   */
  public override suspend fun softDelete(accountId: String, id: String, whenIso: String): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE custom_unit_types SET deletedAt = ")
    _stringBuilder.append("?")
    _stringBuilder.append(", updatedAt = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND id = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The same timestamp is bound twice, into deletedAt and into updatedAt, in the order of
        // the placeholders.
        _stmt.bindText(_argIndex, whenIso)
        _argIndex++
        _stmt.bindText(_argIndex, whenIso)
        _argIndex++
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        _stmt.bindText(_argIndex, id)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every column maps straight to SQLite text or integer, so no type
     * converter classes are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
