/*
 * Writes and reads time-clock break rows in the `time_clock_breaks` table through Room's
 * connection API. The one write path, `upsert`, runs a write inside a transaction. It tries an
 * insert and falls back to an update by id, using the adapter pair built once in `init`. Each read
 * builds a SQL string and hands it to a companion helper on a borrowed connection; the helper
 * binds the single argument, maps each row column by column into a `TimeClockBreakEntity`, and
 * closes the statement. One-shot reads go through `performSuspending`, and the two `Flow` reads go
 * through `createFlow`, which reruns the helper whenever `time_clock_breaks` changes.
 */
package room.timeclock

import androidx.room.util.performSuspending
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow

/**
 * Takes the `RoomDatabase` that lends connections. Every public method only builds SQL and
 * delegates to a companion function, so all row-mapping and binding rules live in the companion
 * helpers and the adapters in `init`.
 */
class TimeClockBreakDao_Impl(
  private val __db: RoomDatabase,
) : TimeClockBreakDao {
  /**
   * Holds the INSERT and UPDATE texts and their binders. A column added to the table has to appear
   * in both binders, at matching positions.
   */
  private val __upsertAdapterOfTimeClockBreakEntity: EntityUpsertAdapter<TimeClockBreakEntity>

  /**
   * Runs once per DAO instance. The adapters hold only SQL text and bind logic, so one pair serves
   * every later upsert call.
   */
  init {
    // Insert adapter paired with an update-by-id adapter for upserts.
    this.__upsertAdapterOfTimeClockBreakEntity = EntityUpsertAdapter(object : EntityInsertAdapter<TimeClockBreakEntity>() {
      // A plain INSERT with no conflict clause, so an id that already exists makes it fail with a
      // constraint error. That failure is what lets the upsert adapter switch to the UPDATE below.
      // The order of this column list fixes bind indices 1 to 12.
      public override fun createQuery(): String = "INSERT INTO `time_clock_breaks` (`id`,`accountId`,`timeClockEntryId`,`type`,`startedAt`,`endedAt`,`durationSec`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds all twelve columns by position, and the indices must match the column list above
      // exactly. Nullable properties are bound as SQL NULL rather than skipped, so every
      // placeholder is always set. For example, an open break with `endedAt` and `durationSec`
      // both null binds NULL at 6 and 7.
      public override fun bind(statement: SQLiteStatement, entity: TimeClockBreakEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.timeClockEntryId)
        statement.bindText(4, entity.type)
        statement.bindText(5, entity.startedAt)
        // `endedAt`, `durationSec`, `deletedAt` and the two `lastModifiedBy` fields are the only
        // nullable values, and each gets this same null-or-value branch.
        val _tmpEndedAt: String? = entity.endedAt
        if (_tmpEndedAt == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpEndedAt)
        }
        // `durationSec` is the only integer column, hence `bindLong` instead of `bindText`.
        val _tmpDurationSec: Long? = entity.durationSec
        if (_tmpDurationSec == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpDurationSec)
        }
        statement.bindText(8, entity.createdAt)
        statement.bindText(9, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpLastModifiedByUserId)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<TimeClockBreakEntity>() {
      // Rewrites every column of the row whose id equals the 13th parameter. The id is also in the
      // SET list, but both places receive `entity.id`, so the key itself never changes.
      public override fun createQuery(): String = "UPDATE `time_clock_breaks` SET `id` = ?,`accountId` = ?,`timeClockEntryId` = ?,`type` = ?,`startedAt` = ?,`endedAt` = ?,`durationSec` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

      // Makes the same twelve bindings in the same order as the insert binder, plus the WHERE id
      // at index 13. If the two binders drift apart, the update writes values into the wrong
      // columns.
      public override fun bind(statement: SQLiteStatement, entity: TimeClockBreakEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.timeClockEntryId)
        statement.bindText(4, entity.type)
        statement.bindText(5, entity.startedAt)
        val _tmpEndedAt: String? = entity.endedAt
        if (_tmpEndedAt == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpEndedAt)
        }
        val _tmpDurationSec: Long? = entity.durationSec
        if (_tmpDurationSec == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpDurationSec)
        }
        statement.bindText(8, entity.createdAt)
        statement.bindText(9, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpLastModifiedByUserId)
        }
        // Parameter 13 feeds `WHERE id = ?`. If no row has this id, the UPDATE simply affects zero
        // rows.
        statement.bindText(13, entity.id)
      }
    })
  }

  /**
   * Saves one break: the insert is tried first, and on a key conflict the update by id runs
   * instead. Calling it twice with the same entity leaves one row holding the latest values.
   */
  public override suspend fun upsert(entity: TimeClockBreakEntity): Unit {
    // Captures this so the companion helper can reach the private adapter field through it.
    val _argument: TimeClockBreakDao_Impl = this
    // `isReadOnly` is false and `inTransaction` is true, so the insert attempt and any fallback
    // update run on a writer connection inside one transaction.
    performSuspending(__db, false, true) { _connection ->
      upsertWithConnection(_argument, entity, _connection)
    }
  }

  /**
   * An open break here is one whose `endedAt` is NULL. A soft-deleted break (`deletedAt` set) is
   * never returned, even if it was never ended. With no match the result is null.
   */
  public override suspend fun activeBreakForEntry(entryId: String): TimeClockBreakEntity? {
    // `LIMIT 1` with no ORDER BY: if more than one open break exists for the entry, SQLite returns
    // whichever matching row it reaches first.
    val _sql: String = "\n        SELECT * FROM time_clock_breaks\n        WHERE timeClockEntryId = ? AND endedAt IS NULL AND deletedAt IS NULL\n        LIMIT 1\n    "
    // Read-only and with no transaction, since a single SELECT needs no grouping with other
    // statements.
    return performSuspending(__db, true, false) { _connection ->
      queryActiveBreakByEntry(_sql, entryId, _connection)
    }
  }

  /**
   * Uses the same filter as `activeBreakForEntry`, but as a `Flow`. It emits the current result
   * and emits again after writes to the table. It emits null once the open break is ended or
   * soft-deleted.
   */
  public override fun activeBreakForEntryFlow(entryId: String): Flow<TimeClockBreakEntity?> {
    val _sql: String = "\n        SELECT * FROM time_clock_breaks\n        WHERE timeClockEntryId = ? AND endedAt IS NULL AND deletedAt IS NULL\n        LIMIT 1\n    "
    // The table array names what invalidates the query. Any write to `time_clock_breaks`, even one
    // for another entry, reruns the helper and produces a new emission.
    return createFlow(__db, false, arrayOf<String>("time_clock_breaks")) { _connection ->
      queryActiveBreakByEntryFlow(_sql, entryId, _connection)
    }
  }

  /**
   * Emits every non-deleted break for the entry, open and ended alike, and re-emits after each
   * change to the table. An entry with no breaks yields an empty list, not null.
   */
  public override fun listByEntry(entryId: String): Flow<List<TimeClockBreakEntity>> {
    // `startedAt` is bound and read as text, so ORDER BY compares the stored strings. Rows come
    // out in the order those strings sort.
    val _sql: String = "\n        SELECT * FROM time_clock_breaks\n        WHERE timeClockEntryId = ? AND deletedAt IS NULL\n        ORDER BY startedAt ASC\n    "
    return createFlow(__db, false, arrayOf<String>("time_clock_breaks")) { _connection ->
      queryListByEntry(_sql, entryId, _connection)
    }
  }

  /**
   * Here the only filters are `accountId` and `deletedAt IS NULL`, so ended breaks are included.
   * Rows may span many entries of the account.
   */
  public override suspend fun listAllActiveOnce(accountId: String): List<TimeClockBreakEntity> {
    val _sql: String = "SELECT * FROM time_clock_breaks WHERE accountId = ? AND deletedAt IS NULL"
    return performSuspending(__db, true, false) { _connection ->
      queryListAllActive(_sql, accountId, _connection)
    }
  }

  /**
   * Looks a row up by primary key with no `deletedAt` filter, so soft-deleted breaks are returned
   * too. It returns null only when the id is absent.
   */
  public override suspend fun getByIdOnce(id: String): TimeClockBreakEntity? {
    val _sql: String = "SELECT * FROM time_clock_breaks WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      queryById(_sql, id, _connection)
    }
  }

  /**
   * Holds the row mappers and the upsert helper. They take the connection as a parameter and keep
   * no state of their own.
   */
  public companion object {
    /**
     * Empty because every column maps straight to `String` or `Long`, so no type converter is
     * involved.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()

    /**
     * Runs on the connection supplied by `performSuspending`. It prepares, binds, resolves column
     * indices, steps at most once and maps that row. No row gives null.
     */
    private fun queryActiveBreakByEntry(_sql: String, entryId: String, _connection: SQLiteConnection): TimeClockBreakEntity? {
      // The `try`/`finally` below closes the prepared statement on every path, including when a
      // column lookup or read throws.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameters are 1-based. The query has one placeholder, bound to `entryId`.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, entryId)
        // Columns are looked up by name because `SELECT *` returns them in table order.
        // `getColumnIndexOrThrow` throws if a name is not in the result, so a dropped or renamed
        // column fails here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTimeClockEntryId: Int = getColumnIndexOrThrow(_stmt, "timeClockEntryId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
        val _columnIndexOfDurationSec: Int = getColumnIndexOrThrow(_stmt, "durationSec")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: TimeClockBreakEntity?
        if (_stmt.step()) {
          val _tmpId: String
          // Non-null columns are read with `getText` directly. The nullable ones below are checked
          // with `isNull` first, so SQL NULL becomes Kotlin null.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTimeClockEntryId: String
          _tmpTimeClockEntryId = _stmt.getText(_columnIndexOfTimeClockEntryId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpStartedAt: String
          _tmpStartedAt = _stmt.getText(_columnIndexOfStartedAt)
          // The WHERE clause requires `endedAt IS NULL` and `deletedAt IS NULL`, so for this query
          // both of those branches always take the null side.
          val _tmpEndedAt: String?
          if (_stmt.isNull(_columnIndexOfEndedAt)) {
            _tmpEndedAt = null
          } else {
            _tmpEndedAt = _stmt.getText(_columnIndexOfEndedAt)
          }
          // An open break stored with NULL duration comes back as null here, not as 0.
          val _tmpDurationSec: Long?
          if (_stmt.isNull(_columnIndexOfDurationSec)) {
            _tmpDurationSec = null
          } else {
            _tmpDurationSec = _stmt.getLong(_columnIndexOfDurationSec)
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
          // Arguments are positional and follow the constructor order of `TimeClockBreakEntity`,
          // so they have to stay aligned with the twelve values read above.
          _result = TimeClockBreakEntity(_tmpId, _tmpAccountId, _tmpTimeClockEntryId, _tmpType, _tmpStartedAt, _tmpEndedAt, _tmpDurationSec, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpLastModifiedByRole, _tmpLastModifiedByUserId)
        } else {
          // `step()` returned false on its first call, meaning no row matched.
          _result = null
        }
        return _result
      } finally {
        // The statement is closed inside the connection block that lent it, before the connection
        // is handed back.
        _stmt.close()
      }
    }

    /**
     * Same mapping as `queryActiveBreakByEntry`. `createFlow` calls it again for each rerun, each
     * time preparing a fresh statement.
     */
    private fun queryActiveBreakByEntryFlow(_sql: String, entryId: String, _connection: SQLiteConnection): TimeClockBreakEntity? {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, entryId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTimeClockEntryId: Int = getColumnIndexOrThrow(_stmt, "timeClockEntryId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
        val _columnIndexOfDurationSec: Int = getColumnIndexOrThrow(_stmt, "durationSec")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: TimeClockBreakEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTimeClockEntryId: String
          _tmpTimeClockEntryId = _stmt.getText(_columnIndexOfTimeClockEntryId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpStartedAt: String
          _tmpStartedAt = _stmt.getText(_columnIndexOfStartedAt)
          val _tmpEndedAt: String?
          if (_stmt.isNull(_columnIndexOfEndedAt)) {
            _tmpEndedAt = null
          } else {
            _tmpEndedAt = _stmt.getText(_columnIndexOfEndedAt)
          }
          val _tmpDurationSec: Long?
          if (_stmt.isNull(_columnIndexOfDurationSec)) {
            _tmpDurationSec = null
          } else {
            _tmpDurationSec = _stmt.getLong(_columnIndexOfDurationSec)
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
          _result = TimeClockBreakEntity(_tmpId, _tmpAccountId, _tmpTimeClockEntryId, _tmpType, _tmpStartedAt, _tmpEndedAt, _tmpDurationSec, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpLastModifiedByRole, _tmpLastModifiedByUserId)
        } else {
          // A null result becomes a `Flow` emission of null, which tells collectors that no open
          // break exists at that moment.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Calls `step()` until it returns false, building one entity per row in the order SQLite
     * yields them, here ascending `startedAt`.
     */
    private fun queryListByEntry(_sql: String, entryId: String, _connection: SQLiteConnection): List<TimeClockBreakEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, entryId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTimeClockEntryId: Int = getColumnIndexOrThrow(_stmt, "timeClockEntryId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
        val _columnIndexOfDurationSec: Int = getColumnIndexOrThrow(_stmt, "durationSec")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // A new list is built on every run, so each `Flow` emission carries its own list. Zero
        // rows leave it empty.
        val _result: MutableList<TimeClockBreakEntity> = mutableListOf<TimeClockBreakEntity>()
        while (_stmt.step()) {
          val _item: TimeClockBreakEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTimeClockEntryId: String
          _tmpTimeClockEntryId = _stmt.getText(_columnIndexOfTimeClockEntryId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpStartedAt: String
          _tmpStartedAt = _stmt.getText(_columnIndexOfStartedAt)
          val _tmpEndedAt: String?
          if (_stmt.isNull(_columnIndexOfEndedAt)) {
            _tmpEndedAt = null
          } else {
            _tmpEndedAt = _stmt.getText(_columnIndexOfEndedAt)
          }
          val _tmpDurationSec: Long?
          if (_stmt.isNull(_columnIndexOfDurationSec)) {
            _tmpDurationSec = null
          } else {
            _tmpDurationSec = _stmt.getLong(_columnIndexOfDurationSec)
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
          // Same positional constructor call as the single-row helpers, made once per row.
          _item = TimeClockBreakEntity(_tmpId, _tmpAccountId, _tmpTimeClockEntryId, _tmpType, _tmpStartedAt, _tmpEndedAt, _tmpDurationSec, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpLastModifiedByRole, _tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same row loop as `queryListByEntry`, but bound to `accountId` instead of `entryId`. The
     * result has no defined order.
     */
    private fun queryListAllActive(_sql: String, accountId: String, _connection: SQLiteConnection): List<TimeClockBreakEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTimeClockEntryId: Int = getColumnIndexOrThrow(_stmt, "timeClockEntryId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
        val _columnIndexOfDurationSec: Int = getColumnIndexOrThrow(_stmt, "durationSec")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<TimeClockBreakEntity> = mutableListOf<TimeClockBreakEntity>()
        while (_stmt.step()) {
          val _item: TimeClockBreakEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTimeClockEntryId: String
          _tmpTimeClockEntryId = _stmt.getText(_columnIndexOfTimeClockEntryId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpStartedAt: String
          _tmpStartedAt = _stmt.getText(_columnIndexOfStartedAt)
          val _tmpEndedAt: String?
          if (_stmt.isNull(_columnIndexOfEndedAt)) {
            _tmpEndedAt = null
          } else {
            _tmpEndedAt = _stmt.getText(_columnIndexOfEndedAt)
          }
          val _tmpDurationSec: Long?
          if (_stmt.isNull(_columnIndexOfDurationSec)) {
            _tmpDurationSec = null
          } else {
            _tmpDurationSec = _stmt.getLong(_columnIndexOfDurationSec)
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
          _item = TimeClockBreakEntity(_tmpId, _tmpAccountId, _tmpTimeClockEntryId, _tmpType, _tmpStartedAt, _tmpEndedAt, _tmpDurationSec, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpLastModifiedByRole, _tmpLastModifiedByUserId)
          _result.add(_item)
        }
        // Returned after `step()` reports no more rows. An account with no non-deleted breaks
        // gives an empty list.
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Single-row mapping keyed by primary key, so at most one row can match and `step()` is called
     * once.
     */
    private fun queryById(_sql: String, id: String, _connection: SQLiteConnection): TimeClockBreakEntity? {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTimeClockEntryId: Int = getColumnIndexOrThrow(_stmt, "timeClockEntryId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
        val _columnIndexOfDurationSec: Int = getColumnIndexOrThrow(_stmt, "durationSec")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: TimeClockBreakEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTimeClockEntryId: String
          _tmpTimeClockEntryId = _stmt.getText(_columnIndexOfTimeClockEntryId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpStartedAt: String
          _tmpStartedAt = _stmt.getText(_columnIndexOfStartedAt)
          val _tmpEndedAt: String?
          if (_stmt.isNull(_columnIndexOfEndedAt)) {
            _tmpEndedAt = null
          } else {
            _tmpEndedAt = _stmt.getText(_columnIndexOfEndedAt)
          }
          val _tmpDurationSec: Long?
          if (_stmt.isNull(_columnIndexOfDurationSec)) {
            _tmpDurationSec = null
          } else {
            _tmpDurationSec = _stmt.getLong(_columnIndexOfDurationSec)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // `deletedAt` may be non-null here, since this query does not exclude soft-deleted rows.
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
          _result = TimeClockBreakEntity(_tmpId, _tmpAccountId, _tmpTimeClockEntryId, _tmpType, _tmpStartedAt, _tmpEndedAt, _tmpDurationSec, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpLastModifiedByRole, _tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Receives the DAO instance explicitly because companion code has no implicit reference to an
     * enclosing instance. Being nested in the class, it can still read the private adapter field.
     */
    private fun upsertWithConnection(
      __dao: TimeClockBreakDao_Impl,
      entity: TimeClockBreakEntity,
      _connection: SQLiteConnection,
    ): Unit {
      // Runs the insert and, only if it fails on a unique or primary-key constraint, the update.
      // Any other error propagates out of the transaction opened in `upsert` to its caller.
      __dao.__upsertAdapterOfTimeClockBreakEntity.upsert(_connection, entity)
    }
  }
}
