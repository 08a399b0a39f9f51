/*
 * Stores and reads rows of the assignment_types table for one RoomDatabase, mapping each row to an
 * AssignmentTypeEntity with fourteen columns. Writes go through upsert, which uses an
 * insert-or-update adapter built once in init, and softDelete, which stamps deletedAt instead of
 * removing the row. Most reads drop stamped rows with deletedAt IS NULL. Each public method builds
 * its SQL and passes it, with a SQLiteConnection supplied by performSuspending or createFlow, to a
 * private companion helper that prepares, binds, steps and closes one statement. The two Flow
 * methods re-run their query whenever the table changes, while the suspend methods return one
 * snapshot per call.
 */
package room.schedule

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * The constructor takes the database that every query in the class runs against. No other state is
 * kept besides the upsert adapter, so one instance can serve any number of calls.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class AssignmentTypeDao_Impl(
  __db: RoomDatabase,
) : AssignmentTypeDao {
  /**
   * Handed to performSuspending and createFlow, which lend a connection from this database to each
   * query block. Assigned once in init and never replaced.
   */
  private val __db: RoomDatabase

  /**
   * Built once and reused on every upsert call. It pairs the INSERT adapter with the UPDATE
   * adapter so that a single call either creates or overwrites a row.
   */
  private val __upsertAdapterOfAssignmentTypeEntity: EntityUpsertAdapter<AssignmentTypeEntity>
  init {
    this.__db = __db
    // Inserts the row, or updates the existing row with the same id.
    this.__upsertAdapterOfAssignmentTypeEntity = EntityUpsertAdapter<AssignmentTypeEntity>(object : EntityInsertAdapter<AssignmentTypeEntity>() {
      // The fourteen placeholders follow the column list in order, so bind below must write
      // positions 1 to 14 in the same order. Moving a column here without moving its bind call
      // would store values in the wrong columns.
      protected override fun createQuery(): String = "INSERT INTO `assignment_types` (`id`,`accountId`,`name`,`category`,`color`,`isSystem`,`isActive`,`blocksSchedule`,`sortOrder`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Writes the entity into the insert placeholders. Booleans become 1 or 0, and nullable
      // fields become SQL NULL instead of a text or number value.
      protected override fun bind(statement: SQLiteStatement, entity: AssignmentTypeEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.category)
        // The Int colour is widened to Long because the statement only binds 64-bit integers. The
        // readers narrow it back with toInt, which keeps the low 32 bits, so any value that fit in
        // an Int comes back unchanged.
        statement.bindLong(5, entity.color.toLong())
        // True is stored as 1L and false as 0L. The isActive = 1 filter in listEnabled matches
        // exactly the 1 written here.
        statement.bindLong(6, (if (entity.isSystem) 1L else 0L))
        statement.bindLong(7, (if (entity.isActive) 1L else 0L))
        statement.bindLong(8, (if (entity.blocksSchedule) 1L else 0L))
        // A null sortOrder is stored as NULL rather than 0. In SQLite's ascending order, NULLs
        // sort before every number, so unordered types appear first in the sorted lists.
        val _tmpSortOrder: Int? = entity.sortOrder
        if (_tmpSortOrder == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpSortOrder.toLong())
        }
        // createdAt and updatedAt are non-null strings and are bound as given. softDelete later
        // overwrites updatedAt with its own timestamp.
        statement.bindText(10, entity.createdAt)
        statement.bindText(11, entity.updatedAt)
        // NULL here marks a live row. Every query that filters with deletedAt IS NULL depends on
        // this column being NULL rather than an empty string for rows that are not deleted.
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpDeletedAt)
        }
        // Both audit fields are optional and are written as NULL when absent, so a row can exist
        // without any record of who last changed it.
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
    }, object : EntityDeleteOrUpdateAdapter<AssignmentTypeEntity>() {
      // Overwrites every column of the row whose id equals the fifteenth placeholder. The id
      // column itself is included in the SET list, so the statement has fifteen placeholders in
      // total.
      protected override fun createQuery(): String = "UPDATE `assignment_types` SET `id` = ?,`accountId` = ?,`name` = ?,`category` = ?,`color` = ?,`isSystem` = ?,`isActive` = ?,`blocksSchedule` = ?,`sortOrder` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

      // Positions 1 to 14 are bound exactly as in the insert adapter. The one extra step fills the
      // WHERE key at position 15.
      protected override fun bind(statement: SQLiteStatement, entity: AssignmentTypeEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.category)
        statement.bindLong(5, entity.color.toLong())
        statement.bindLong(6, (if (entity.isSystem) 1L else 0L))
        statement.bindLong(7, (if (entity.isActive) 1L else 0L))
        statement.bindLong(8, (if (entity.blocksSchedule) 1L else 0L))
        val _tmpSortOrder: Int? = entity.sortOrder
        if (_tmpSortOrder == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpSortOrder.toLong())
        }
        statement.bindText(10, entity.createdAt)
        statement.bindText(11, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpDeletedAt)
        }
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
        // The key is the same entity.id already written to position 1, so the SET leaves id
        // unchanged and only the other thirteen columns can differ.
        statement.bindText(15, entity.id)
      }
    })
  }

  /**
   * performSuspending is called with read-only false and transaction true. The insert attempt and
   * any fallback update therefore run inside one write transaction, and no other writer can slip
   * in between them.
   */
  public override suspend fun upsert(entity: AssignmentTypeEntity): Unit {
    performSuspending(__db, false, true) { connection ->
      queryUpsert(this@AssignmentTypeDao_Impl, entity, connection)
    }
  }

  /**
   * The returned Flow emits the current list when collected, then emits again after each change to
   * assignment_types. The list contains only rows that are not deleted and are flagged active.
   */
  public override fun listEnabled(accountId: String): Flow<List<AssignmentTypeEntity>> {
    // Rows are sorted by sortOrder with NULLs first, then by name ignoring ASCII case. For
    // example, with equal sortOrder, apple comes before Banana; a plain binary compare would put
    // Banana first, because B is 66 and a is 97.
    val _sql: String = """
        SELECT * FROM assignment_types
        WHERE accountId = ? AND deletedAt IS NULL AND isActive = 1
        ORDER BY sortOrder ASC, name COLLATE NOCASE ASC
    """
    // The table list tells Room which table's changes should trigger a re-query. A write to any
    // other table will not refresh this Flow, even if the write is related.
    return createFlow(__db, false, arrayOf<String>("assignment_types")) { connection ->
      val result: List<AssignmentTypeEntity> = queryListEnabled(_sql, accountId, connection)
      return@createFlow result
    }
  }

  /**
   * This uses the same sort as listEnabled but omits the isActive filter. Inactive types still
   * appear, and only soft-deleted ones are hidden.
   */
  public override fun listActive(accountId: String): Flow<List<AssignmentTypeEntity>> {
    val _sql: String = """
        SELECT * FROM assignment_types
        WHERE accountId = ? AND deletedAt IS NULL
        ORDER BY sortOrder ASC, name COLLATE NOCASE ASC
    """
    return createFlow(__db, false, arrayOf<String>("assignment_types")) { connection ->
      val result: List<AssignmentTypeEntity> = queryListActive(_sql, accountId, connection)
      return@createFlow result
    }
  }

  /**
   * Runs the same SQL as listActive once and returns a single list instead of a stream, so later
   * changes are not seen by the caller.
   */
  public override suspend fun listActiveOnce(accountId: String): List<AssignmentTypeEntity> {
    val _sql: String = """
        SELECT * FROM assignment_types
        WHERE accountId = ? AND deletedAt IS NULL
        ORDER BY sortOrder ASC, name COLLATE NOCASE ASC
    """
    // Read-only true and transaction false. The SELECT runs on a reader connection without opening
    // a transaction.
    return performSuspending(__db, true, false) { connection ->
      val _result: List<AssignmentTypeEntity> = queryListActiveOnce(_sql, accountId, connection)
      _result
    }
  }

  /**
   * Looks up a row by id alone, with no account or deletedAt filter. A soft-deleted row, or a row
   * belonging to another account, is still returned when its id matches.
   */
  public override suspend fun getById(id: String): AssignmentTypeEntity? {
    val _sql: String = "SELECT * FROM assignment_types WHERE id = ?"
    return performSuspending(__db, true, false) { connection ->
      val _result: AssignmentTypeEntity? = queryGetById(_sql, id, connection)
      _result
    }
  }

  /**
   * Uses the same SQL and the same mapping as getById. It returns null when no row has this id.
   */
  public override suspend fun getByIdOnce(id: String): AssignmentTypeEntity? {
    val _sql: String = "SELECT * FROM assignment_types WHERE id = ?"
    return performSuspending(__db, true, false) { connection ->
      val _result: AssignmentTypeEntity? = queryGetByIdOnce(_sql, id, connection)
      _result
    }
  }

  /**
   * Counts rows that are not deleted for the account, whether or not isActive is set, so the
   * result can be larger than the size of listEnabled's list.
   */
  public override suspend fun countForAccount(accountId: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM assignment_types WHERE accountId = ? AND deletedAt IS NULL"
    return performSuspending(__db, true, false) { connection ->
      val _result: Int = queryCountForAccount(_sql, accountId, connection)
      _result
    }
  }

  /**
   * This query has no ORDER BY clause. Row order is whatever SQLite yields and can differ from the
   * sorted order of listActiveOnce, even though both return the same set of rows.
   */
  public override suspend fun listAllActiveOnce(accountId: String): List<AssignmentTypeEntity> {
    val _sql: String = "SELECT * FROM assignment_types WHERE accountId = ? AND deletedAt IS NULL"
    return performSuspending(__db, true, false) { connection ->
      val _result: List<AssignmentTypeEntity> = queryListAllActiveOnce(_sql, accountId, connection)
      _result
    }
  }

  /**
   * Marks one row as deleted by stamping whenIso into both deletedAt and updatedAt. The row stays
   * in the table, and the filtered queries then stop returning it.
   */
  public override suspend fun softDelete(
    accountId: String,
    id: String,
    whenIso: String,
  ): Unit {
    // The accountId condition means an id belonging to another account changes nothing. The
    // deletedAt IS NULL guard means a second call leaves the first deletion timestamp in place
    // instead of moving it forward.
    val _sql: String = """
        UPDATE assignment_types
        SET deletedAt = ?, updatedAt = ?
        WHERE id = ? AND accountId = ? AND deletedAt IS NULL
    """
    // This runs as a write inside a transaction. No affected-row count is returned, so the caller
    // cannot tell whether the id matched any row.
    performSuspending(__db, false, true) { connection ->
      querySoftDelete(_sql, whenIso, id, accountId, connection)
    }
  }

  /**
   * Holds the statement-level helpers. Each one receives the SQL, its arguments and an open
   * connection, and owns the statement it prepares from start to close.
   */
  public companion object {
    /**
     * Returns an empty list because every column maps directly to a String, Int or Boolean, so no
     * type converter is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Runs the listEnabled SELECT and turns every result row into an entity. An empty result set
     * gives an empty list, never null.
     */
    private fun queryListEnabled(
      _sql: String,
      accountId: String,
      _connection: SQLiteConnection,
    ): List<AssignmentTypeEntity> {
      // A statement prepared here must be closed on every path; the finally block at the end does
      // that.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind positions start at 1, so the single accountId argument goes to the only
        // placeholder.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        // Column positions are looked up by name once, before the loop, so SELECT * can list the
        // columns in any order. If a name is missing from the result, the call throws before any
        // row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfIsSystem: Int = getColumnIndexOrThrow(_stmt, "isSystem")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfBlocksSchedule: Int = getColumnIndexOrThrow(_stmt, "blocksSchedule")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Starts empty and receives one entity per row, keeping the ORDER BY sequence of the
        // query.
        val _result: MutableList<AssignmentTypeEntity> = mutableListOf()
        // step returns true while a row is available and false once the result is exhausted, which
        // ends the loop.
        while (_stmt.step()) {
          val _item: AssignmentTypeEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpColor: Int
          // toInt keeps the low 32 bits of the stored Long. A colour written by the adapters reads
          // back as the same Int.
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpIsSystem: Boolean
          val _tmp: Int
          // Any non-zero stored value reads as true. For example, 1 gives true and 0 gives false.
          _tmp = _stmt.getLong(_columnIndexOfIsSystem).toInt()
          _tmpIsSystem = _tmp != 0
          val _tmpIsActive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_1 != 0
          val _tmpBlocksSchedule: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfBlocksSchedule).toInt()
          _tmpBlocksSchedule = _tmp_2 != 0
          // isNull is checked before getLong so that a NULL sortOrder becomes a Kotlin null rather
          // than 0. This keeps unset order distinct from an explicit position of 0.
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
          // Because the SQL already requires deletedAt IS NULL, this column is always null for
          // rows returned by this query. The null branch is still needed because the mapping code
          // is shared by every query shape.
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
          // Arguments are passed by position, so their order must match AssignmentTypeEntity's
          // constructor parameters. Swapping two String fields here would compile but store them
          // in the wrong properties.
          _item = AssignmentTypeEntity(_tmpId,_tmpAccountId,_tmpName,_tmpCategory,_tmpColor,_tmpIsSystem,_tmpIsActive,_tmpBlocksSchedule,_tmpSortOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or getText throws
        // partway through a row.
        _stmt.close()
      }
    }

    /**
     * Same steps and mapping as queryListEnabled. Only the SQL passed in differs, and that SQL
     * lacks the isActive filter.
     */
    private fun queryListActive(
      _sql: String,
      accountId: String,
      _connection: SQLiteConnection,
    ): List<AssignmentTypeEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // accountId fills the only placeholder in the listActive SQL.
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfIsSystem: Int = getColumnIndexOrThrow(_stmt, "isSystem")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfBlocksSchedule: Int = getColumnIndexOrThrow(_stmt, "blocksSchedule")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<AssignmentTypeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AssignmentTypeEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpColor: Int
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpIsSystem: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSystem).toInt()
          _tmpIsSystem = _tmp != 0
          val _tmpIsActive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_1 != 0
          val _tmpBlocksSchedule: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfBlocksSchedule).toInt()
          _tmpBlocksSchedule = _tmp_2 != 0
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
          // Builds one entity per row in query order. The list therefore keeps the
          // sortOrder-then-name sequence.
          _item = AssignmentTypeEntity(_tmpId,_tmpAccountId,_tmpName,_tmpCategory,_tmpColor,_tmpIsSystem,_tmpIsActive,_tmpBlocksSchedule,_tmpSortOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same mapping as queryListActive. It is used by the one-shot suspend call rather than by a
     * Flow.
     */
    private fun queryListActiveOnce(
      _sql: String,
      accountId: String,
      _connection: SQLiteConnection,
    ): List<AssignmentTypeEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // accountId fills the only placeholder.
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfIsSystem: Int = getColumnIndexOrThrow(_stmt, "isSystem")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfBlocksSchedule: Int = getColumnIndexOrThrow(_stmt, "blocksSchedule")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<AssignmentTypeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AssignmentTypeEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpColor: Int
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpIsSystem: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSystem).toInt()
          _tmpIsSystem = _tmp != 0
          val _tmpIsActive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_1 != 0
          val _tmpBlocksSchedule: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfBlocksSchedule).toInt()
          _tmpBlocksSchedule = _tmp_2 != 0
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
          // Each row becomes one entity and is added in the order the query returns it.
          _item = AssignmentTypeEntity(_tmpId,_tmpAccountId,_tmpName,_tmpCategory,_tmpColor,_tmpIsSystem,_tmpIsActive,_tmpBlocksSchedule,_tmpSortOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Steps at most once. The first row found becomes the result, and any further rows are not
     * read.
     */
    private fun queryGetById(
      _sql: String,
      id: String,
      _connection: SQLiteConnection,
    ): AssignmentTypeEntity? {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id fills the single WHERE placeholder.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfIsSystem: Int = getColumnIndexOrThrow(_stmt, "isSystem")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfBlocksSchedule: Int = getColumnIndexOrThrow(_stmt, "blocksSchedule")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Assigned exactly once, in either branch below, so the value read after the if is always
        // defined.
        val _result: AssignmentTypeEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpColor: Int
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpIsSystem: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSystem).toInt()
          _tmpIsSystem = _tmp != 0
          val _tmpIsActive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_1 != 0
          val _tmpBlocksSchedule: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfBlocksSchedule).toInt()
          _tmpBlocksSchedule = _tmp_2 != 0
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
          _result = AssignmentTypeEntity(_tmpId,_tmpAccountId,_tmpName,_tmpCategory,_tmpColor,_tmpIsSystem,_tmpIsActive,_tmpBlocksSchedule,_tmpSortOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          // No matching row yields null rather than an exception.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Mirrors queryGetById step for step: it reads one row if present and returns null otherwise.
     */
    private fun queryGetByIdOnce(
      _sql: String,
      id: String,
      _connection: SQLiteConnection,
    ): AssignmentTypeEntity? {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id fills the single WHERE placeholder.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfIsSystem: Int = getColumnIndexOrThrow(_stmt, "isSystem")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfBlocksSchedule: Int = getColumnIndexOrThrow(_stmt, "blocksSchedule")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: AssignmentTypeEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpColor: Int
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpIsSystem: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSystem).toInt()
          _tmpIsSystem = _tmp != 0
          val _tmpIsActive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_1 != 0
          val _tmpBlocksSchedule: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfBlocksSchedule).toInt()
          _tmpBlocksSchedule = _tmp_2 != 0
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
          _result = AssignmentTypeEntity(_tmpId,_tmpAccountId,_tmpName,_tmpCategory,_tmpColor,_tmpIsSystem,_tmpIsActive,_tmpBlocksSchedule,_tmpSortOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          // An unmatched id gives null.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Reads the single number produced by COUNT(*) and returns it as an Int.
     */
    private fun queryCountForAccount(
      _sql: String,
      accountId: String,
      _connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // accountId fills the only placeholder.
        _stmt.bindText(_argIndex, accountId)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 is the COUNT(*) value. It is read by position because the expression has no
          // column name to look up.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          // COUNT(*) without GROUP BY always yields one row, so this fallback of 0 is only reached
          // if step returns false.
          _result = 0
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same row mapping as the other list helpers. The order of the returned list follows whatever
     * order SQLite returns, since the SQL has no ORDER BY.
     */
    private fun queryListAllActiveOnce(
      _sql: String,
      accountId: String,
      _connection: SQLiteConnection,
    ): List<AssignmentTypeEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // accountId fills the only placeholder.
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfIsSystem: Int = getColumnIndexOrThrow(_stmt, "isSystem")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfBlocksSchedule: Int = getColumnIndexOrThrow(_stmt, "blocksSchedule")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<AssignmentTypeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AssignmentTypeEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpColor: Int
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpIsSystem: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSystem).toInt()
          _tmpIsSystem = _tmp != 0
          val _tmpIsActive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_1 != 0
          val _tmpBlocksSchedule: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfBlocksSchedule).toInt()
          _tmpBlocksSchedule = _tmp_2 != 0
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
          // The entity arguments follow the same order as in the other list helpers.
          _item = AssignmentTypeEntity(_tmpId,_tmpAccountId,_tmpName,_tmpCategory,_tmpColor,_tmpIsSystem,_tmpIsActive,_tmpBlocksSchedule,_tmpSortOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds the four placeholders of the soft-delete UPDATE and runs it once.
     */
    private fun querySoftDelete(
      _sql: String,
      whenIso: String,
      id: String,
      accountId: String,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Positions follow the SQL text: 1 is deletedAt and 2 is updatedAt, both set to whenIso,
        // then 3 is id and 4 is accountId in the WHERE clause. For example, softDelete("a1", "t9",
        // "2x") binds "2x", "2x", "t9", "a1".
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 3
        _stmt.bindText(_argIndex, id)
        _argIndex = 4
        _stmt.bindText(_argIndex, accountId)
        // A single step executes the UPDATE. Its boolean result is ignored because an UPDATE
        // produces no rows.
        _stmt.step()
      } finally {
        // Released in finally so the statement is closed even if step throws.
        _stmt.close()
      }
    }

    /**
     * Receives the DAO instance because a companion function cannot read the instance's adapter
     * field on its own.
     */
    private fun queryUpsert(
      __dao: AssignmentTypeDao_Impl,
      entity: AssignmentTypeEntity,
      _connection: SQLiteConnection,
    ) {
      // The adapter runs its INSERT on the given connection and, if the id already exists, falls
      // back to the UPDATE. Both steps use the transaction that upsert opened.
      __dao.__upsertAdapterOfAssignmentTypeEntity.upsert(_connection, entity)
    }
  }
}
