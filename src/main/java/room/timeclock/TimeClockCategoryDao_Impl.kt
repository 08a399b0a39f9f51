/*
 * Implements TimeClockCategoryDao for the time_clock_categories table using Room's SQLite driver
 * API, converting each 14-column row to a TimeClockCategoryEntity and back. Writes take one of two
 * paths. upsert uses a single INSERT OR REPLACE adapter, and softDelete uses an UPDATE that stamps
 * deletedAt and updatedAt. Every read follows the same steps: prepare the SQL, bind arguments by
 * 1-based position, look up column indexes by name, then step through rows and build entities.
 * listActive returns a Flow that Room re-runs when the table changes, while the other reads return
 * one snapshot. Each prepared statement is closed in a finally block, so an exception while
 * binding or reading does not leave it open.
 */
package room.timeclock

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

/**
 * The class's only fields are the database passed to the constructor and the insert adapter. All
 * connection handling goes through Room's performSuspending and createFlow helpers, not through
 * connections kept here.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TimeClockCategoryDao_Impl(
  private val __db: RoomDatabase,
) : TimeClockCategoryDao {
  /**
   * Only upsert uses this adapter. It prepares the SQL from createQuery and calls bind for the
   * entity. With REPLACE, SQLite deletes any existing row that clashes with a primary or unique
   * key and then inserts the new one. Every column, createdAt included, therefore takes the
   * entity's values; nothing is merged with the old row.
   */
  private val __insertAdapterOfTimeClockCategoryEntity: EntityInsertAdapter<TimeClockCategoryEntity> = object : EntityInsertAdapter<TimeClockCategoryEntity>() {
    // The column list fixes the bind positions 1 to 14 used below. If a column is added or
    // reordered here, every bind index must change with it. When the types still fit, a mismatch
    // stores values in the wrong columns without any error.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `time_clock_categories` (`id`,`accountId`,`name`,`color`,`icon`,`billable`,`sortOrder`,`isActive`,`isSystem`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Non-null properties are bound directly. Each nullable property is checked first, so a Kotlin
    // null is written as SQL NULL and not as a value.
    protected override fun bind(statement: SQLiteStatement, entity: TimeClockCategoryEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.accountId)
      statement.bindText(3, entity.name)
      // color is widened from Int to Long for binding, and the read path narrows it back with
      // toInt(). Any Int, negative ones such as -1 included, therefore round-trips unchanged.
      val _tmpColor: Int? = entity.color
      if (_tmpColor == null) {
        statement.bindNull(4)
      } else {
        statement.bindLong(4, _tmpColor.toLong())
      }
      val _tmpIcon: String? = entity.icon
      if (_tmpIcon == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpIcon)
      }
      // billable, isActive and isSystem are Int properties stored as integers. No mapping to 0 or
      // 1 happens here, so whatever Int the entity holds, for example 2, is stored and read back
      // unchanged.
      statement.bindLong(6, entity.billable.toLong())
      statement.bindLong(7, entity.sortOrder.toLong())
      statement.bindLong(8, entity.isActive.toLong())
      statement.bindLong(9, entity.isSystem.toLong())
      // createdAt and updatedAt are non-null text. Their format is not checked, so they are stored
      // exactly as the entity supplies them.
      statement.bindText(10, entity.createdAt)
      statement.bindText(11, entity.updatedAt)
      // A NULL deletedAt marks a live row. listActive and listActiveOnce filter on this column, so
      // writing a non-null value here through upsert hides the row from them just as softDelete
      // does.
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpDeletedAt)
      }
      // The two lastModifiedBy columns are written only through this adapter. softDelete leaves
      // them as they are.
      val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
      if (_tmpLastModifiedByRole == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpLastModifiedByRole)
      }
      val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
      if (_tmpLastModifiedByUserId == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpLastModifiedByUserId)
      }
    }
  }

  /**
   * listActive builds the SQL once, outside the query lambda. The lambda runs each time the Flow
   * is collected and again whenever Room marks time_clock_categories as changed, and each run
   * emits a fresh list. Rows are limited to the given account, and any row with deletedAt set is
   * left out.
   */
  public override fun listActive(accountId: String): Flow<List<TimeClockCategoryEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM time_clock_categories WHERE accountId = ")
    _stringBuilder.append("?")
    // NOCASE folds only ASCII letters. For example, "apple", "Banana", "cherry" sort in that
    // order, whereas plain binary order would put "Banana" first. Non-ASCII letters still compare
    // by their encoded bytes.
    _stringBuilder.append(" AND deletedAt IS NULL ORDER BY name COLLATE NOCASE ASC")
    val _sql: String = _stringBuilder.toString()
    // The second argument, false, runs the query outside a transaction. The array names the single
    // table whose changes trigger a re-query.
    return createFlow(__db, false, arrayOf("time_clock_categories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameter positions start at 1. accountId fills the only placeholder.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfBillable: Int = getColumnIndexOrThrow(_stmt, "billable")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfIsSystem: Int = getColumnIndexOrThrow(_stmt, "isSystem")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<TimeClockCategoryEntity> = mutableListOf()
        // step returns true for each row and false once the rows run out. If no category matches,
        // the result is an empty list, never null.
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpColor: Int?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpBillable: Int
          // toInt keeps only the low 32 bits of the stored long. Values written through this DAO
          // come from Int properties, so they always fit.
          _tmpBillable = _stmt.getLong(_columnIndexOfBillable).toInt()
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpIsActive: Int
          _tmpIsActive = _stmt.getLong(_columnIndexOfIsActive).toInt()
          val _tmpIsSystem: Int
          _tmpIsSystem = _stmt.getLong(_columnIndexOfIsSystem).toInt()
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
          // Named arguments tie each local to its constructor parameter, so this call does not
          // depend on parameter order in TimeClockCategoryEntity.
          val _item: TimeClockCategoryEntity = TimeClockCategoryEntity(id = _tmpId, accountId = _tmpAccountId, name = _tmpName, color = _tmpColor, icon = _tmpIcon, billable = _tmpBillable, sortOrder = _tmpSortOrder, isActive = _tmpIsActive, isSystem = _tmpIsSystem, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
          _result.add(_item)
        }
        // The list is the lambda's last expression, so it becomes the value the Flow emits for
        // this run.
        _result
      } finally {
        // Closing in finally releases the statement whether the loop finishes or throws, for
        // example from getColumnIndexOrThrow.
        _stmt.close()
      }
    }
  }

  /**
   * listActiveOnce uses the same SQL and row mapping as listActive but returns one snapshot. The
   * arguments true and false mean a read-only connection with no transaction. Changes made after
   * it returns are not reflected in the list.
   */
  public override suspend fun listActiveOnce(accountId: String): List<TimeClockCategoryEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM time_clock_categories WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND deletedAt IS NULL ORDER BY name COLLATE NOCASE ASC")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfBillable: Int = getColumnIndexOrThrow(_stmt, "billable")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfIsSystem: Int = getColumnIndexOrThrow(_stmt, "isSystem")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<TimeClockCategoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpColor: Int?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpBillable: Int
          _tmpBillable = _stmt.getLong(_columnIndexOfBillable).toInt()
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpIsActive: Int
          _tmpIsActive = _stmt.getLong(_columnIndexOfIsActive).toInt()
          val _tmpIsSystem: Int
          _tmpIsSystem = _stmt.getLong(_columnIndexOfIsSystem).toInt()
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
          val _item: TimeClockCategoryEntity = TimeClockCategoryEntity(id = _tmpId, accountId = _tmpAccountId, name = _tmpName, color = _tmpColor, icon = _tmpIcon, billable = _tmpBillable, sortOrder = _tmpSortOrder, isActive = _tmpIsActive, isSystem = _tmpIsSystem, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * getByIdOnce filters on id only. It does not check accountId or deletedAt, so it returns
   * soft-deleted rows and rows belonging to any account. A caller that needs those limits must
   * check the returned fields itself.
   */
  public override suspend fun getByIdOnce(id: String): TimeClockCategoryEntity? {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM time_clock_categories WHERE id = ")
    _stringBuilder.append("?")
    // LIMIT 1 means at most one row is read, even if more than one row shared the id.
    _stringBuilder.append(" LIMIT 1")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfBillable: Int = getColumnIndexOrThrow(_stmt, "billable")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfIsSystem: Int = getColumnIndexOrThrow(_stmt, "isSystem")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: TimeClockCategoryEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpColor: Int?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpBillable: Int
          _tmpBillable = _stmt.getLong(_columnIndexOfBillable).toInt()
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpIsActive: Int
          _tmpIsActive = _stmt.getLong(_columnIndexOfIsActive).toInt()
          val _tmpIsSystem: Int
          _tmpIsSystem = _stmt.getLong(_columnIndexOfIsSystem).toInt()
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
          // This is the same field-by-field mapping as in the list queries, built once for the
          // single row.
          _result = TimeClockCategoryEntity(id = _tmpId, accountId = _tmpAccountId, name = _tmpName, color = _tmpColor, icon = _tmpIcon, billable = _tmpBillable, sortOrder = _tmpSortOrder, isActive = _tmpIsActive, isSystem = _tmpIsSystem, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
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
   * listAllActiveOnce differs from listActiveOnce only by dropping the deletedAt IS NULL
   * condition, so soft-deleted rows are included. For example, with three categories in an account
   * and one of them soft-deleted, listActiveOnce returns two and this method returns three. Both
   * sort by name in the same way.
   */
  public override suspend fun listAllActiveOnce(accountId: String): List<TimeClockCategoryEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM time_clock_categories WHERE accountId = ")
    _stringBuilder.append("?")
    // The sort is the same case-insensitive ASCII ordering, so live and deleted rows are
    // interleaved by name and not grouped.
    _stringBuilder.append(" ORDER BY name COLLATE NOCASE ASC")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfBillable: Int = getColumnIndexOrThrow(_stmt, "billable")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfIsSystem: Int = getColumnIndexOrThrow(_stmt, "isSystem")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<TimeClockCategoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpColor: Int?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpBillable: Int
          _tmpBillable = _stmt.getLong(_columnIndexOfBillable).toInt()
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpIsActive: Int
          _tmpIsActive = _stmt.getLong(_columnIndexOfIsActive).toInt()
          val _tmpIsSystem: Int
          _tmpIsSystem = _stmt.getLong(_columnIndexOfIsSystem).toInt()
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
          val _item: TimeClockCategoryEntity = TimeClockCategoryEntity(id = _tmpId, accountId = _tmpAccountId, name = _tmpName, color = _tmpColor, icon = _tmpIcon, billable = _tmpBillable, sortOrder = _tmpSortOrder, isActive = _tmpIsActive, isSystem = _tmpIsSystem, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * upsert runs the adapter's insert on a writable connection inside a transaction (false, true).
   * Because this changes time_clock_categories, Room can then re-run any listActive Flow that is
   * being collected.
   */
  public override suspend fun upsert(entity: TimeClockCategoryEntity): Unit {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfTimeClockCategoryEntity.insert(_connection, entity)
    }
  }

  /**
   * softDelete sets deletedAt and updatedAt to the same whenIso value. The row must match both id
   * and accountId, so an id that belongs to another account changes nothing, and no match raises
   * no error. Calling it again on a row that is already deleted replaces both timestamps with the
   * new value.
   */
  public override suspend fun softDelete(accountId: String, id: String, whenIso: String): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE time_clock_categories SET deletedAt = ")
    _stringBuilder.append("?")
    _stringBuilder.append(", updatedAt = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" WHERE id = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND accountId = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    // The arguments false and true request a writable connection and run the UPDATE inside a
    // transaction.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Arguments are bound in placeholder order: deletedAt, updatedAt, id, accountId. whenIso
        // is therefore bound twice, at positions 1 and 2.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, whenIso)
        _argIndex++
        _stmt.bindText(_argIndex, whenIso)
        _argIndex++
        _stmt.bindText(_argIndex, id)
        _argIndex++
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        _stmt.step()
      } finally {
        // The statement is closed even if binding or the UPDATE throws. The exception still
        // reaches the caller through performSuspending.
        _stmt.close()
      }
    }
  }


  /**
   * getById runs the same query with the same mapping and connection settings as getByIdOnce. Like
   * that method, it ignores accountId and deletedAt and returns null when no row has the id.
   */
  public override suspend fun getById(id: String): TimeClockCategoryEntity? {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM time_clock_categories WHERE id = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" LIMIT 1")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfBillable: Int = getColumnIndexOrThrow(_stmt, "billable")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfIsSystem: Int = getColumnIndexOrThrow(_stmt, "isSystem")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: TimeClockCategoryEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpColor: Int?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpBillable: Int
          _tmpBillable = _stmt.getLong(_columnIndexOfBillable).toInt()
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpIsActive: Int
          _tmpIsActive = _stmt.getLong(_columnIndexOfIsActive).toInt()
          val _tmpIsSystem: Int
          _tmpIsSystem = _stmt.getLong(_columnIndexOfIsSystem).toInt()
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
          // The entity is built only when step found a row. Each nullable column has already been
          // resolved to null or a value above.
          _result = TimeClockCategoryEntity(id = _tmpId, accountId = _tmpAccountId, name = _tmpName, color = _tmpColor, icon = _tmpIcon, billable = _tmpBillable, sortOrder = _tmpSortOrder, isActive = _tmpIsActive, isSystem = _tmpIsSystem, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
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
   * This companion object is the class's only static member.
   */
  public companion object {
    /**
     * The list is empty because every column maps directly to String or Int, so no type converters
     * are needed to read or write these entities.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
