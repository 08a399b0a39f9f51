/*
 * Implements the task measurement surface DAO on Room's connection API: writes go through
 * performSuspending with a writable connection inside a transaction, and reads use a read-only
 * connection with no transaction. Upserts go to an EntityUpsertAdapter built once from the insert
 * and update adapters. It tries an INSERT first and falls back to an UPDATE keyed on id when the
 * insert hits a unique-constraint conflict. Removal is soft: matching rows get deletedAt and
 * updatedAt stamped with the caller's timestamp, and both listing queries hide any row whose
 * deletedAt is set. Each query prepares a statement, binds parameters by 1-based position, maps
 * rows to entities by column name, and closes the statement in a finally block.
 */
package room.taskmeasurement

import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase

/**
 * Holds one database and one upsert adapter for its whole life; every method prepares and closes
 * its own statement, so no statement or row state carries over between calls.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class TaskMeasurementSurfaceDao_Impl(
  __db: RoomDatabase,
) : TaskMeasurementSurfaceDao {
  /**
   * Source of connections for every call; methods pass it to performSuspending instead of opening
   * connections themselves.
   */
  private val __db: RoomDatabase

  /**
   * Lets callers write an entity without checking first whether a row with that id exists; built
   * once in init and shared by upsert and upsertAll.
   */
  private val __upsertAdapterOfTaskMeasurementSurfaceEntity:
      EntityUpsertAdapter<TaskMeasurementSurfaceEntity>

  init {
    this.__db = __db
    // The argument order matters: the first adapter supplies the INSERT that is tried first, and
    // the second supplies the UPDATE used when that insert conflicts.
    this.__upsertAdapterOfTaskMeasurementSurfaceEntity =
        EntityUpsertAdapter<TaskMeasurementSurfaceEntity>(TaskMeasurementSurfaceInsertAdapter(),
        TaskMeasurementSurfaceUpdateAdapter())
  }

  public override suspend fun upsert(entity: TaskMeasurementSurfaceEntity): Unit {
    // The arguments false, true ask for a writable connection inside a transaction, so the insert
    // attempt and any fallback update commit or roll back together.
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfTaskMeasurementSurfaceEntity.upsert(_connection, entity)
    }
  }

  public override suspend fun upsertAll(items: List<TaskMeasurementSurfaceEntity>): Unit {
    // The whole list shares one transaction, so an error other than the handled conflict on any
    // item rolls back every item in the call.
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfTaskMeasurementSurfaceEntity.upsert(_connection, items)
    }
  }

  public override suspend fun listActiveByMeasurement(accountId: String, measurementId: String):
      List<TaskMeasurementSurfaceEntity> {
    // Returns only non-deleted rows of one measurement in one account, ascending by sortOrder. For
    // example, rows with sortOrder 2, 0 and 1, plus a fourth whose deletedAt is set, come back as
    // three entities ordered 0, 1, 2. Rows with equal sortOrder have no defined order among
    // themselves.
    val _sql: String =
        "\n        SELECT *\n        FROM task_measurement_surfaces\n        WHERE accountId = ?\n          AND measurementId = ?\n          AND deletedAt IS NULL\n        ORDER BY sortOrder ASC\n        "
    // The arguments true, false ask for a read-only connection with no transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(index = 1, `value` = accountId)
        _stmt.bindText(index = 2, `value` = measurementId)
        // Columns are located by name because the query uses SELECT *; if a column is missing, the
        // lookup throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfMeasurementId: Int = getColumnIndexOrThrow(_stmt, "measurementId")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfLengthFt: Int = getColumnIndexOrThrow(_stmt, "lengthFt")
        val _columnIndexOfHeightFt: Int = getColumnIndexOrThrow(_stmt, "heightFt")
        val _columnIndexOfAreaSqFt: Int = getColumnIndexOrThrow(_stmt, "areaSqFt")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<TaskMeasurementSurfaceEntity> = mutableListOf()
        // Each step advances one row; when nothing matches, the loop never runs and an empty list
        // is returned, not null.
        while (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String = _stmt.getText(_columnIndexOfAccountId)
          val _tmpMeasurementId: String = _stmt.getText(_columnIndexOfMeasurementId)
          // Nullable columns are checked with isNull first; without that check a NULL length would
          // read back from SQLite as 0.0 instead of null.
          val _tmpLabel: String? =
              if (_stmt.isNull(_columnIndexOfLabel)) null else _stmt.getText(_columnIndexOfLabel)
          val _tmpLengthFt: Double? =
              if (_stmt.isNull(_columnIndexOfLengthFt)) null else _stmt.getDouble(_columnIndexOfLengthFt)
          val _tmpHeightFt: Double? =
              if (_stmt.isNull(_columnIndexOfHeightFt)) null else _stmt.getDouble(_columnIndexOfHeightFt)
          val _tmpAreaSqFt: Double? =
              if (_stmt.isNull(_columnIndexOfAreaSqFt)) null else _stmt.getDouble(_columnIndexOfAreaSqFt)
          // The column is read as a 64-bit integer and narrowed with toInt, which keeps only the
          // low 32 bits.
          val _tmpSortOrder: Int = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpCreatedAt: String = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpDeletedAt: String? =
              if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt)
          val _tmpLastModifiedByRole: String? =
              if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) null
              else _stmt.getText(_columnIndexOfLastModifiedByRole)
          val _tmpLastModifiedByUserId: String? =
              if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) null
              else _stmt.getText(_columnIndexOfLastModifiedByUserId)
          // The constructor arguments are positional, so they must follow the entity's parameter
          // order exactly.
          _result.add(TaskMeasurementSurfaceEntity(_tmpId, _tmpAccountId, _tmpMeasurementId, _tmpLabel,
              _tmpLengthFt, _tmpHeightFt, _tmpAreaSqFt, _tmpSortOrder, _tmpCreatedAt, _tmpUpdatedAt,
              _tmpDeletedAt, _tmpLastModifiedByRole, _tmpLastModifiedByUserId))
        }
        // This list is the lambda's value and so becomes the return value of performSuspending,
        // after the finally block has closed the statement.
        _result
      } finally {
        // Closing in finally releases the statement even when binding, the column lookup or the
        // row mapping throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun softDeleteAllForMeasurement(
    accountId: String,
    measurementId: String,
    now: String,
  ): Unit {
    // The deletedAt IS NULL filter skips rows that were already soft-deleted, so their earlier
    // deletedAt survives a repeat call.
    val _sql: String =
        "\n        UPDATE task_measurement_surfaces\n        SET deletedAt = ?,\n            updatedAt = ?\n        WHERE accountId = ?\n          AND measurementId = ?\n          AND deletedAt IS NULL\n        "
    // When no row matches, the update changes nothing and raises no error.
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // now fills both deletedAt and updatedAt
        _stmt.bindText(index = 1, `value` = now)
        _stmt.bindText(index = 2, `value` = now)
        _stmt.bindText(index = 3, `value` = accountId)
        _stmt.bindText(index = 4, `value` = measurementId)
        // A single step runs the UPDATE; its result is ignored, so the caller is not told how many
        // rows changed.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun softDeleteById(
    accountId: String,
    id: String,
    now: String,
  ): Unit {
    // Unlike the per-measurement delete, there is no deletedAt IS NULL filter, so calling this on
    // a row that is already deleted replaces its deletedAt and updatedAt with now. The accountId
    // condition means an id belonging to another account matches nothing.
    val _sql: String =
        "\n        UPDATE task_measurement_surfaces\n        SET deletedAt = ?,\n            updatedAt = ?\n        WHERE accountId = ?\n          AND id = ?\n        "
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // now fills both deletedAt and updatedAt
        _stmt.bindText(index = 1, `value` = now)
        _stmt.bindText(index = 2, `value` = now)
        _stmt.bindText(index = 3, `value` = accountId)
        _stmt.bindText(index = 4, `value` = id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun listAllActive(accountId: String): List<TaskMeasurementSurfaceEntity>
      {
    // Uses the same active-row filter as listActiveByMeasurement but spans every measurement of
    // the account, and it has no ORDER BY, so rows come back in whatever order SQLite returns
    // them.
    val _sql: String =
        "\n  SELECT * FROM task_measurement_surfaces\n  WHERE accountId = ? AND deletedAt IS NULL\n"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(index = 1, `value` = accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfMeasurementId: Int = getColumnIndexOrThrow(_stmt, "measurementId")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfLengthFt: Int = getColumnIndexOrThrow(_stmt, "lengthFt")
        val _columnIndexOfHeightFt: Int = getColumnIndexOrThrow(_stmt, "heightFt")
        val _columnIndexOfAreaSqFt: Int = getColumnIndexOrThrow(_stmt, "areaSqFt")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<TaskMeasurementSurfaceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String = _stmt.getText(_columnIndexOfAccountId)
          val _tmpMeasurementId: String = _stmt.getText(_columnIndexOfMeasurementId)
          val _tmpLabel: String? =
              if (_stmt.isNull(_columnIndexOfLabel)) null else _stmt.getText(_columnIndexOfLabel)
          val _tmpLengthFt: Double? =
              if (_stmt.isNull(_columnIndexOfLengthFt)) null else _stmt.getDouble(_columnIndexOfLengthFt)
          val _tmpHeightFt: Double? =
              if (_stmt.isNull(_columnIndexOfHeightFt)) null else _stmt.getDouble(_columnIndexOfHeightFt)
          val _tmpAreaSqFt: Double? =
              if (_stmt.isNull(_columnIndexOfAreaSqFt)) null else _stmt.getDouble(_columnIndexOfAreaSqFt)
          val _tmpSortOrder: Int = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpCreatedAt: String = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpDeletedAt: String? =
              if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt)
          val _tmpLastModifiedByRole: String? =
              if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) null
              else _stmt.getText(_columnIndexOfLastModifiedByRole)
          val _tmpLastModifiedByUserId: String? =
              if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) null
              else _stmt.getText(_columnIndexOfLastModifiedByUserId)
          _result.add(TaskMeasurementSurfaceEntity(_tmpId, _tmpAccountId, _tmpMeasurementId, _tmpLabel,
              _tmpLengthFt, _tmpHeightFt, _tmpAreaSqFt, _tmpSortOrder, _tmpCreatedAt, _tmpUpdatedAt,
              _tmpDeletedAt, _tmpLastModifiedByRole, _tmpLastModifiedByUserId))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getById(id: String): TaskMeasurementSurfaceEntity? {
    // Matches on id alone, so the row is returned even when deletedAt is set and whatever its
    // accountId is; callers that need either check must apply it to the result.
    val _sql: String = "SELECT * FROM task_measurement_surfaces WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(index = 1, `value` = id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfMeasurementId: Int = getColumnIndexOrThrow(_stmt, "measurementId")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfLengthFt: Int = getColumnIndexOrThrow(_stmt, "lengthFt")
        val _columnIndexOfHeightFt: Int = getColumnIndexOrThrow(_stmt, "heightFt")
        val _columnIndexOfAreaSqFt: Int = getColumnIndexOrThrow(_stmt, "areaSqFt")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // A single step decides the result: a matching row is mapped to an entity, and no match
        // gives null.
        val _result: TaskMeasurementSurfaceEntity?
        if (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String = _stmt.getText(_columnIndexOfAccountId)
          val _tmpMeasurementId: String = _stmt.getText(_columnIndexOfMeasurementId)
          val _tmpLabel: String? =
              if (_stmt.isNull(_columnIndexOfLabel)) null else _stmt.getText(_columnIndexOfLabel)
          val _tmpLengthFt: Double? =
              if (_stmt.isNull(_columnIndexOfLengthFt)) null else _stmt.getDouble(_columnIndexOfLengthFt)
          val _tmpHeightFt: Double? =
              if (_stmt.isNull(_columnIndexOfHeightFt)) null else _stmt.getDouble(_columnIndexOfHeightFt)
          val _tmpAreaSqFt: Double? =
              if (_stmt.isNull(_columnIndexOfAreaSqFt)) null else _stmt.getDouble(_columnIndexOfAreaSqFt)
          val _tmpSortOrder: Int = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpCreatedAt: String = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpDeletedAt: String? =
              if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt)
          val _tmpLastModifiedByRole: String? =
              if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) null
              else _stmt.getText(_columnIndexOfLastModifiedByRole)
          val _tmpLastModifiedByUserId: String? =
              if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) null
              else _stmt.getText(_columnIndexOfLastModifiedByUserId)
          _result = TaskMeasurementSurfaceEntity(_tmpId, _tmpAccountId, _tmpMeasurementId, _tmpLabel,
              _tmpLengthFt, _tmpHeightFt, _tmpAreaSqFt, _tmpSortOrder, _tmpCreatedAt, _tmpUpdatedAt,
              _tmpDeletedAt, _tmpLastModifiedByRole, _tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every column maps directly to String, Double or Int, so no
     * converter classes are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
