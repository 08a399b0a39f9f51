/*
 * Maps RoomEntity objects to and from the SQLite table rooms for RoomDao, using the RoomDatabase
 * it is given for every query. Writes go through three statement adapters built once in init. Each
 * adapter pairs an SQL string with a bind step that fills its ? placeholders by position, and the
 * suspending write methods run them in a read-write transaction. Reads prepare a statement on the
 * connection Room lends, bind the accountId or id, look up columns by name, turn each row back
 * into a RoomEntity, and close the statement in a finally block. The two Flow methods re-run their
 * query whenever Room reports a change to rooms.
 */
package room.rooms

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class RoomDao_Impl(
  private val __db: RoomDatabase,
) : RoomDao {
  /**
   * Its bind step writes all eleven columns in the same order as the column list of its INSERT, so
   * changing one without the other shifts values into the wrong columns.
   */
  private val __insertAdapterOfRoomEntity: EntityInsertAdapter<RoomEntity>

  /**
   * Deletes by id only; every other field of the entity passed in is ignored.
   */
  private val __deleteAdapterOfRoomEntity: EntityDeleteOrUpdateAdapter<RoomEntity>

  /**
   * Binds twelve values: the eleven SET columns, then id again for the WHERE clause.
   */
  private val __updateAdapterOfRoomEntity: EntityDeleteOrUpdateAdapter<RoomEntity>

  /**
   * The adapters hold no connection; insert or handle passes one in on each call, so building them
   * once here and reusing them across calls is enough.
   */
  init {
    // INSERT OR REPLACE makes this an upsert: when the new row clashes with a uniqueness
    // constraint, SQLite deletes the existing row and inserts this one instead of failing.
    __insertAdapterOfRoomEntity = object : EntityInsertAdapter<RoomEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `rooms` (`id`,`accountId`,`name`,`isDefault`,`isEnabled`,`position`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based. Booleans become 1 or 0 and position is widened to Long; for
      // example isDefault = true, isEnabled = false and position = 3 bind 1, 0 and 3 at indexes 4
      // to 6.
      protected override fun bind(statement: SQLiteStatement, `entity`: RoomEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.name)
        statement.bindLong(4, if (entity.isDefault) 1L else 0L)
        statement.bindLong(5, if (entity.isEnabled) 1L else 0L)
        statement.bindLong(6, entity.position.toLong())
        statement.bindText(7, entity.createdAt)
        statement.bindText(8, entity.updatedAt)
        // The last three columns are nullable, so a null field is bound with bindNull; copying
        // each into a local lets the compiler smart-cast it to String for bindText.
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
    }
    __deleteAdapterOfRoomEntity = object : EntityDeleteOrUpdateAdapter<RoomEntity>() {
      // Deletes zero rows and throws nothing when no row has this id.
      protected override fun createQuery(): String = "DELETE FROM `rooms` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, `entity`: RoomEntity) {
        statement.bindText(1, entity.id)
      }
    }
    __updateAdapterOfRoomEntity = object : EntityDeleteOrUpdateAdapter<RoomEntity>() {
      // With OR ABORT, a constraint failure aborts the statement and throws, and inside the
      // transaction opened by update nothing is written; when no row has the id, zero rows change
      // and no error follows.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `rooms` SET `id` = ?,`accountId` = ?,`name` = ?,`isDefault` = ?,`isEnabled` = ?,`position` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

      // Binds indexes 1 to 11 exactly as the insert adapter does, so both bind steps must change
      // together with their column lists.
      protected override fun bind(statement: SQLiteStatement, `entity`: RoomEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.name)
        statement.bindLong(4, if (entity.isDefault) 1L else 0L)
        statement.bindLong(5, if (entity.isEnabled) 1L else 0L)
        statement.bindLong(6, entity.position.toLong())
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
        // Index 12 fills the WHERE id = ? placeholder. Because the same id is also written at
        // index 1, an update never moves a row to a new id.
        statement.bindText(12, entity.id)
      }
    }
  }

  /**
   * Runs the insert adapter with isReadOnly = false and inTransaction = true, so the write happens
   * inside a read-write transaction.
   */
  public override suspend fun upsert(entity: RoomEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfRoomEntity.insert(_connection, entity)
  }

  /**
   * handle returns the number of changed rows, which is dropped here, so a caller cannot tell
   * whether a row with this id existed.
   */
  public override suspend fun update(entity: RoomEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfRoomEntity.handle(_connection, entity)
  }

  /**
   * As in update, the count of deleted rows is discarded. This removes the row outright, which
   * differs from setting deletedAt, the column the list and count queries filter on.
   */
  public override suspend fun delete(entity: RoomEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __deleteAdapterOfRoomEntity.handle(_connection, entity)
  }

  /**
   * Unlike the other reads, this query has no deletedAt filter, so it also returns rows whose
   * deletedAt is set; null means no row has the id.
   */
  public override suspend fun getById(id: String): RoomEntity? {
    // LIMIT 1 together with a single step call yields at most one entity.
    val _sql: String = "SELECT * FROM rooms WHERE id = ? LIMIT 1"
    // Read-only and without a transaction, since the block only reads.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // SELECT * leaves column order to the table, so each column index is found by name; a
        // missing column makes getColumnIndexOrThrow throw before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
        val _columnIndexOfIsEnabled: Int = getColumnIndexOrThrow(_stmt, "isEnabled")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // When the first step returns false, no row matched and the result is null.
        val _result: RoomEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIsDefault: Boolean
          val _tmp: Int
          // Any nonzero stored value counts as true, so 1 and also 2 read back as true; only 0 is
          // false.
          _tmp = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp != 0
          val _tmpIsEnabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
          _tmpIsEnabled = _tmp_1 != 0
          val _tmpPosition: Int
          // position is read as Long and narrowed to Int; values written through the adapters came
          // from an Int, so they round-trip unchanged.
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // Each nullable column is tested with isNull before getText, so a stored NULL becomes a
          // Kotlin null rather than text.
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
          _result = RoomEntity(id = _tmpId, accountId = _tmpAccountId, name = _tmpName, isDefault =
              _tmpIsDefault, isEnabled = _tmpIsEnabled, position = _tmpPosition, createdAt = _tmpCreatedAt,
              updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole =
              _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        _result
      } finally {
        // The finally block closes the statement on every path, including when a column lookup or
        // conversion throws.
        _stmt.close()
      }
    }
  }

  /**
   * Reassigns every row whose accountId is the empty string to the given account, including rows
   * whose deletedAt is set, in a read-write transaction.
   */
  public override suspend fun claimOrphanedRooms(accountId: String) {
    val _sql: String = "UPDATE rooms SET accountId = ? WHERE accountId = ''"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        // A single step runs the UPDATE; neither its result nor the number of changed rows is
        // returned.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun count(accountId: String): Int {
    // Rows with deletedAt set are not counted.
    val _sql: String = "SELECT COUNT(*) FROM rooms WHERE accountId = ? AND deletedAt IS NULL"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _result: Int
        // COUNT(*) without GROUP BY always produces exactly one row, so no matches read as 0 from
        // that row rather than through the else branch.
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 is the only column of the result.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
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
   * Uses the same filter as count, reads once and returns a list, empty when nothing matches. The
   * query has no ORDER BY, so the list comes back in whatever order SQLite returns rows.
   */
  public override suspend fun listAllOnce(accountId: String): List<RoomEntity> {
    val _sql: String = "SELECT * FROM rooms WHERE accountId = ? AND deletedAt IS NULL"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
        val _columnIndexOfIsEnabled: Int = getColumnIndexOrThrow(_stmt, "isEnabled")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<RoomEntity> = mutableListOf()
        // Each step moves to the next matching row, and the loop ends when step returns false.
        while (_stmt.step()) {
          val _item: RoomEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIsDefault: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp != 0
          val _tmpIsEnabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
          _tmpIsEnabled = _tmp_1 != 0
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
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
          _item = RoomEntity(id = _tmpId, accountId = _tmpAccountId, name = _tmpName, isDefault =
              _tmpIsDefault, isEnabled = _tmpIsEnabled, position = _tmpPosition, createdAt = _tmpCreatedAt,
              updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole =
              _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
          // Each row is mapped exactly as in getById, so any change to the column mapping has to
          // be repeated in every read method.
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a Flow that runs the query when collected and again each time Room invalidates the
   * rooms table, emitting a fresh list each time.
   */
  public override fun getAllRoomsFlow(accountId: String): Flow<List<RoomEntity>> {
    // Sorted by position ascending, and by name among rooms with equal position.
    val _sql: String =
        "SELECT * FROM rooms WHERE accountId = ? AND deletedAt IS NULL ORDER BY position, name"
    // false means no transaction. arrayOf("rooms") names the table whose writes trigger a re-run,
    // so every write method in this class, including upsert and claimOrphanedRooms, leads to a new
    // emission.
    return createFlow(__db, false, arrayOf<String>("rooms")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
        val _columnIndexOfIsEnabled: Int = getColumnIndexOrThrow(_stmt, "isEnabled")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<RoomEntity> = mutableListOf()
        // Builds a new list on each run, so every emission is a separate list object.
        while (_stmt.step()) {
          val _item: RoomEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIsDefault: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp != 0
          val _tmpIsEnabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
          _tmpIsEnabled = _tmp_1 != 0
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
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
          _item = RoomEntity(id = _tmpId, accountId = _tmpAccountId, name = _tmpName, isDefault =
              _tmpIsDefault, isEnabled = _tmpIsEnabled, position = _tmpPosition, createdAt = _tmpCreatedAt,
              updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole =
              _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works like getAllRoomsFlow but keeps only rows with isEnabled = 1.
   */
  public override fun getEnabledRoomsFlow(accountId: String): Flow<List<RoomEntity>> {
    // isEnabled = 1 matches what the adapters bind for true. A row holding another nonzero value
    // would read as enabled in the mapping below, yet this filter leaves it out.
    val _sql: String =
        "SELECT * FROM rooms WHERE accountId = ? AND isEnabled = 1 AND deletedAt IS NULL ORDER BY position, name"
    // Watches the same table as getAllRoomsFlow, so toggling isEnabled through update or upsert
    // re-runs this query too.
    return createFlow(__db, false, arrayOf<String>("rooms")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
        val _columnIndexOfIsEnabled: Int = getColumnIndexOrThrow(_stmt, "isEnabled")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<RoomEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: RoomEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIsDefault: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp != 0
          val _tmpIsEnabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
          _tmpIsEnabled = _tmp_1 != 0
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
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
          _item = RoomEntity(id = _tmpId, accountId = _tmpAccountId, name = _tmpName, isDefault =
              _tmpIsDefault, isEnabled = _tmpIsEnabled, position = _tmpPosition, createdAt = _tmpCreatedAt,
              updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole =
              _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Room looks up this companion to find which type converters the DAO needs.
   */
  public companion object {
    /**
     * Empty because every field maps straight to a SQLite binding: strings to text, and Booleans
     * and Int to Long, so no converter class is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
