/*
 * Implements SyncConflictDao by mapping SyncConflictEntity rows of sync_conflicts to and from
 * SQLite statements. Every method hands its work to performSuspending with the shared __db.
 * Queries run on a read-only connection outside a transaction, while upserts, resolve and
 * deleteAll run on a writable connection inside one. Each query method prepares its SQL, binds
 * arguments from position 1, steps through the rows and closes the statement in a finally block.
 * Upserts go through one adapter built in init, which pairs an INSERT with a full-row UPDATE keyed
 * on id.
 */
package room.sync

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class `SyncConflictDao_Impl`(
  __db: RoomDatabase,
) : `SyncConflictDao` {
  /**
   * Database whose connections every method borrows through performSuspending; it is set once in
   * init.
   */
  private val __db: RoomDatabase

  /**
   * Combines an insert adapter with an update adapter. The insert is tried first; when it fails on
   * the primary key, the same entity is written with the update instead, so an upsert never
   * duplicates an id.
   */
  private val __upsertAdapterOfSyncConflictEntity: EntityUpsertAdapter<`SyncConflictEntity`>
  init {
    this.__db = __db
    this.__upsertAdapterOfSyncConflictEntity = EntityUpsertAdapter<`SyncConflictEntity`>(object :
        EntityInsertAdapter<`SyncConflictEntity`>() {
      protected override fun createQuery(): String =
          "INSERT INTO `sync_conflicts` (`id`,`accountId`,`tableName`,`rowId`,`fieldName`,`localValue`,`remoteValue`,`localRole`,`remoteRole`,`resolution`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the eleven columns in the order of the INSERT column list, with SQLite positions
      // starting at 1. Columns 6 to 9 are nullable, so a null Kotlin value is bound as SQL NULL
      // rather than as text.
      protected override fun bind(statement: SQLiteStatement, entity: `SyncConflictEntity`) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.tableName)
        statement.bindText(4, entity.rowId)
        statement.bindText(5, entity.fieldName)
        val _tmpLocalValue: String? = entity.localValue
        if (_tmpLocalValue == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpLocalValue)
        }
        val _tmpRemoteValue: String? = entity.remoteValue
        if (_tmpRemoteValue == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpRemoteValue)
        }
        val _tmpLocalRole: String? = entity.localRole
        if (_tmpLocalRole == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpLocalRole)
        }
        val _tmpRemoteRole: String? = entity.remoteRole
        if (_tmpRemoteRole == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpRemoteRole)
        }
        statement.bindText(10, entity.resolution)
        statement.bindText(11, entity.createdAt)
      }
    }
    , object : EntityDeleteOrUpdateAdapter<`SyncConflictEntity`>() {
      // Runs only after the insert hits an existing id, and overwrites every column of that row.
      protected override fun createQuery(): String =
          "UPDATE `sync_conflicts` SET `id` = ?,`accountId` = ?,`tableName` = ?,`rowId` = ?,`fieldName` = ?,`localValue` = ?,`remoteValue` = ?,`localRole` = ?,`remoteRole` = ?,`resolution` = ?,`createdAt` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: `SyncConflictEntity`) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.tableName)
        statement.bindText(4, entity.rowId)
        statement.bindText(5, entity.fieldName)
        val _tmpLocalValue: String? = entity.localValue
        if (_tmpLocalValue == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpLocalValue)
        }
        val _tmpRemoteValue: String? = entity.remoteValue
        if (_tmpRemoteValue == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpRemoteValue)
        }
        val _tmpLocalRole: String? = entity.localRole
        if (_tmpLocalRole == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpLocalRole)
        }
        val _tmpRemoteRole: String? = entity.remoteRole
        if (_tmpRemoteRole == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpRemoteRole)
        }
        statement.bindText(10, entity.resolution)
        statement.bindText(11, entity.createdAt)
        // The twelfth placeholder is the WHERE key. Because column 1 is set to the same id, the
        // row keeps its key while all other columns are replaced.
        statement.bindText(12, entity.id)
      }
    }
    )
  }


  /**
   * A new id is inserted; an existing id has all its columns replaced. Both happen on a writable
   * connection inside a transaction.
   */
  public override suspend fun upsert(conflict: `SyncConflictEntity`): Unit = performSuspending(__db,
      false, true) { _connection ->
    __upsertAdapterOfSyncConflictEntity.upsert(_connection, conflict)
  }


  /**
   * Each element goes through insert-then-update in turn within one transaction, so an exception
   * other than the key conflict aborts the whole batch. An empty list writes nothing.
   */
  public override suspend fun upsertAll(conflicts: List<`SyncConflictEntity`>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfSyncConflictEntity.upsert(_connection, conflicts)
  }


  public override suspend fun listUnresolved(accountId: String): List<`SyncConflictEntity`> {
    val _sql: String =
        "SELECT * FROM sync_conflicts WHERE accountId = ? AND resolution = 'unresolved' ORDER BY createdAt DESC"
    // Read-only connection with no transaction, since the query only reads.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, accountId)
        // Indices are resolved by column name rather than assumed from the SELECT * order. A
        // column absent from the result throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTableName: Int = getColumnIndexOrThrow(_stmt, "tableName")
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowId")
        val _columnIndexOfFieldName: Int = getColumnIndexOrThrow(_stmt, "fieldName")
        val _columnIndexOfLocalValue: Int = getColumnIndexOrThrow(_stmt, "localValue")
        val _columnIndexOfRemoteValue: Int = getColumnIndexOrThrow(_stmt, "remoteValue")
        val _columnIndexOfLocalRole: Int = getColumnIndexOrThrow(_stmt, "localRole")
        val _columnIndexOfRemoteRole: Int = getColumnIndexOrThrow(_stmt, "remoteRole")
        val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<`SyncConflictEntity`> = ArrayList()
        // Each step advances one row. When the account has no unresolved conflict, the loop never
        // runs and an empty list is returned.
        while (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTableName: String = _stmt.getText(_columnIndexOfTableName)
          val _tmpRowId: String = _stmt.getText(_columnIndexOfRowId)
          val _tmpFieldName: String = _stmt.getText(_columnIndexOfFieldName)
          // Only these four columns may hold NULL, so they are tested with isNull before reading;
          // the others are read straight as non-null text.
          val _tmpLocalValue: String? = if (_stmt.isNull(_columnIndexOfLocalValue)) null else
              _stmt.getText(_columnIndexOfLocalValue)
          val _tmpRemoteValue: String? = if (_stmt.isNull(_columnIndexOfRemoteValue)) null else
              _stmt.getText(_columnIndexOfRemoteValue)
          val _tmpLocalRole: String? = if (_stmt.isNull(_columnIndexOfLocalRole)) null else
              _stmt.getText(_columnIndexOfLocalRole)
          val _tmpRemoteRole: String? = if (_stmt.isNull(_columnIndexOfRemoteRole)) null else
              _stmt.getText(_columnIndexOfRemoteRole)
          val _tmpResolution: String = _stmt.getText(_columnIndexOfResolution)
          val _tmpCreatedAt: String = _stmt.getText(_columnIndexOfCreatedAt)
          _result.add(`SyncConflictEntity`(_tmpId, _tmpAccountId, _tmpTableName, _tmpRowId, _tmpFieldName,
              _tmpLocalValue, _tmpRemoteValue, _tmpLocalRole, _tmpRemoteRole, _tmpResolution, _tmpCreatedAt))
        }
        _result
      } finally {
        // Closes the statement on both the normal path and the exception path.
        _stmt.close()
      }
    }
  }


  public override suspend fun countUnresolved(accountId: String): Int {
    val _sql: String =
        "SELECT COUNT(*) FROM sync_conflicts WHERE accountId = ? AND resolution = 'unresolved'"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, accountId)
        // COUNT(*) yields exactly one row even when nothing matches, so the 0 fallback applies
        // only if step returns no row. The 64-bit count is narrowed with toInt.
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }


  /**
   * Uses the same row mapping as listUnresolved but without the resolution filter. Resolved and
   * unresolved conflicts of the account are therefore returned together, newest createdAt first as
   * compared by text.
   */
  public override suspend fun listAll(accountId: String): List<`SyncConflictEntity`> {
    val _sql: String = "SELECT * FROM sync_conflicts WHERE accountId = ? ORDER BY createdAt DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTableName: Int = getColumnIndexOrThrow(_stmt, "tableName")
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowId")
        val _columnIndexOfFieldName: Int = getColumnIndexOrThrow(_stmt, "fieldName")
        val _columnIndexOfLocalValue: Int = getColumnIndexOrThrow(_stmt, "localValue")
        val _columnIndexOfRemoteValue: Int = getColumnIndexOrThrow(_stmt, "remoteValue")
        val _columnIndexOfLocalRole: Int = getColumnIndexOrThrow(_stmt, "localRole")
        val _columnIndexOfRemoteRole: Int = getColumnIndexOrThrow(_stmt, "remoteRole")
        val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<`SyncConflictEntity`> = ArrayList()
        while (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTableName: String = _stmt.getText(_columnIndexOfTableName)
          val _tmpRowId: String = _stmt.getText(_columnIndexOfRowId)
          val _tmpFieldName: String = _stmt.getText(_columnIndexOfFieldName)
          val _tmpLocalValue: String? = if (_stmt.isNull(_columnIndexOfLocalValue)) null else
              _stmt.getText(_columnIndexOfLocalValue)
          val _tmpRemoteValue: String? = if (_stmt.isNull(_columnIndexOfRemoteValue)) null else
              _stmt.getText(_columnIndexOfRemoteValue)
          val _tmpLocalRole: String? = if (_stmt.isNull(_columnIndexOfLocalRole)) null else
              _stmt.getText(_columnIndexOfLocalRole)
          val _tmpRemoteRole: String? = if (_stmt.isNull(_columnIndexOfRemoteRole)) null else
              _stmt.getText(_columnIndexOfRemoteRole)
          val _tmpResolution: String = _stmt.getText(_columnIndexOfResolution)
          val _tmpCreatedAt: String = _stmt.getText(_columnIndexOfCreatedAt)
          _result.add(`SyncConflictEntity`(_tmpId, _tmpAccountId, _tmpTableName, _tmpRowId, _tmpFieldName,
              _tmpLocalValue, _tmpRemoteValue, _tmpLocalRole, _tmpRemoteRole, _tmpResolution, _tmpCreatedAt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }


  /**
   * Sets resolution on the one row with this id; an id that matches nothing changes no row and
   * raises no error. Any value other than 'unresolved' takes the row out of listUnresolved and
   * countUnresolved, which match that literal exactly.
   */
  public override suspend fun resolve(id: String, resolution: String) {
    val _sql: String = "UPDATE sync_conflicts SET resolution = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, resolution)
        _stmt.bindText(2, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
      // The step result is discarded, and the block yields Unit to match the declared return type.
      Unit
    }
  }


  /**
   * Removes every conflict of the account, resolved or not, in one transaction; rows of other
   * accounts are untouched.
   */
  public override suspend fun deleteAll(accountId: String) {
    val _sql: String = "DELETE FROM sync_conflicts WHERE accountId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, accountId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
  }


  public companion object {
    /**
     * Empty because every entity column is a String or nullable String, which Room stores without
     * a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
