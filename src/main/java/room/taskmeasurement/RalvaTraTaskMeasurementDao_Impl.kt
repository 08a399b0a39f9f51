/*
 * Implements the task-measurement DAO with Room's connection API, storing measurements and their
 * surfaces in two SQLite tables. Each write passes an entity to one of two insert adapters built
 * once in init. The adapter holds an INSERT OR REPLACE statement and a bind routine, and the write
 * runs on a writable connection inside a transaction. Each read builds its SQL string and hands it
 * to a companion helper, which binds the arguments, resolves columns by name, maps rows into
 * entities and closes the statement in a finally block. The list queries and getByType skip rows
 * whose deletedAt is set, while the two by-id lookups return a row whatever its deletedAt holds.
 * upsertMeasurementWithSurfaces runs the interface's default body in one transaction, so whatever
 * that body writes commits or rolls back as a unit.
 */
package room.taskmeasurement

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * Holds the database and the two insert adapters. Each public method passes its work to a private
 * companion helper through Room's performSuspending, which supplies the SQLiteConnection the
 * helper runs on.
 */
public class RalvaTraTaskMeasurementDao_Impl(
  db: RoomDatabase,
) : RalvaTraTaskMeasurementDao {
  /**
   * The database every call borrows a connection from. It is assigned once in init and never
   * reassigned, so all methods of one instance work against the same database.
   */
  private val db: RoomDatabase

  /**
   * Writes measurement rows. Its bind routine fills placeholders by position, so the order of
   * binds must keep matching the fifteen columns listed in its INSERT text.
   */
  private val insertAdapterOfRalvaTraTaskMeasurementEntity:
      EntityInsertAdapter<RalvaTraTaskMeasurementEntity>

  /**
   * Writes surface rows. Like the measurement adapter, its thirteen binds are positional and must
   * stay in step with the column list of its INSERT text.
   */
  private val insertAdapterOfRalvaTraTaskMeasurementSurfaceEntity:
      EntityInsertAdapter<RalvaTraTaskMeasurementSurfaceEntity>

  /**
   * Sets the database first and then the adapters. Each adapter only supplies query text and a
   * bind routine; nothing is prepared until insert is called with a connection.
   */
  init {
    this.db = db
    // An anonymous subclass keeps the SQL and the binding for measurements together. It captures
    // nothing from the DAO, so the same adapter can serve every insert call on any connection.
    this.insertAdapterOfRalvaTraTaskMeasurementEntity = object :
        EntityInsertAdapter<RalvaTraTaskMeasurementEntity>() {
      // INSERT OR REPLACE turns the insert into an upsert: when the new row conflicts with an
      // existing one on a primary key or unique constraint, SQLite deletes the old row and inserts
      // the new one. Every column is supplied, so nothing of the old row survives; the new entity
      // fully defines the stored row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `approved_work_task_measurements` (`id`,`accountId`,`approvedTaskLineId`,`type`,`widthIn`,`heightIn`,`thicknessIn`,`jambDepthIn`,`hand`,`swing`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills placeholders 1 to 15 in the order of the column list; SQLite parameter indexes start
      // at 1. Non-null properties are bound directly. Nullable ones are checked first because
      // bindDouble and bindText take non-null values, and a null must become SQL NULL through
      // bindNull.
      protected override fun bind(statement: SQLiteStatement, entity: RalvaTraTaskMeasurementEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.approvedTaskLineId)
        statement.bindText(4, entity.type)
        // The four inch dimensions are nullable, so each is bound or nulled on its own. For
        // example, widthIn 36.0 with heightIn null binds 36.0 at index 5 and NULL at index 6. A
        // missing dimension is therefore stored as NULL, not as 0.0, and the readers below bring
        // it back as null.
        val _tmpWidthIn: Double? = entity.widthIn
        if (_tmpWidthIn == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpWidthIn)
        }
        val _tmpHeightIn: Double? = entity.heightIn
        if (_tmpHeightIn == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpHeightIn)
        }
        val _tmpThicknessIn: Double? = entity.thicknessIn
        if (_tmpThicknessIn == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpThicknessIn)
        }
        val _tmpJambDepthIn: Double? = entity.jambDepthIn
        if (_tmpJambDepthIn == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpJambDepthIn)
        }
        // hand and swing are stored as whatever text the entity holds; nothing here checks their
        // values. A null binds NULL at index 9 or 10.
        val _tmpHand: String? = entity.hand
        if (_tmpHand == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpHand)
        }
        val _tmpSwing: String? = entity.swing
        if (_tmpSwing == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpSwing)
        }
        // createdAt and updatedAt are non-null text written exactly as given. No timestamp is
        // generated or changed here, so the caller decides their format and must set updatedAt
        // itself on each upsert.
        statement.bindText(11, entity.createdAt)
        statement.bindText(12, entity.updatedAt)
        // deletedAt is the soft-delete marker. The list queries and getByType keep only rows where
        // it is NULL, so upserting an entity with a non-null deletedAt hides the row from them
        // without removing it from the table.
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpDeletedAt)
        }
        // The two last-modified fields are optional text and are bound as NULL when absent. This
        // class only stores them and never fills them in.
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpLastModifiedByUserId)
        }
      }
    }
    // Built the same way as the measurement adapter, but for the surfaces table; the two adapters
    // share no state.
    this.insertAdapterOfRalvaTraTaskMeasurementSurfaceEntity = object :
        EntityInsertAdapter<RalvaTraTaskMeasurementSurfaceEntity>() {
      // The same upsert behaviour as the measurement statement, on the surfaces table.
      // approvedMeasurementId is the value listSurfaces filters on to gather the surfaces of one
      // measurement.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `approved_work_task_measurement_surfaces` (`id`,`accountId`,`approvedMeasurementId`,`label`,`lengthFt`,`heightFt`,`areaSqFt`,`sortOrder`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills thirteen placeholders in column order, starting at index 1. Nullable label and sizes
      // go through bindNull when absent, and the rest are bound directly.
      protected override fun bind(statement: SQLiteStatement,
          entity: RalvaTraTaskMeasurementSurfaceEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.approvedMeasurementId)
        val _tmpLabel: String? = entity.label
        if (_tmpLabel == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLabel)
        }
        // lengthFt, heightFt and areaSqFt are bound independently. areaSqFt is stored as given and
        // is not derived from the other two, so a surface with lengthFt 10.0 and heightFt 8.0
        // keeps whatever area the entity carries, which may be null.
        val _tmpLengthFt: Double? = entity.lengthFt
        if (_tmpLengthFt == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpLengthFt)
        }
        val _tmpHeightFt: Double? = entity.heightFt
        if (_tmpHeightFt == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpHeightFt)
        }
        val _tmpAreaSqFt: Double? = entity.areaSqFt
        if (_tmpAreaSqFt == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpAreaSqFt)
        }
        // sortOrder is a non-null Int bound as an integer. listSurfaces orders by it, so surfaces
        // of one measurement with sortOrder 0, 1 and 2 come back in that order; equal values have
        // no defined relative order.
        statement.bindInt(8, entity.sortOrder)
        statement.bindText(9, entity.createdAt)
        statement.bindText(10, entity.updatedAt)
        // The same soft-delete marker as on measurements. Setting it hides the surface from
        // listSurfaces and listAllSurfacesActiveOnce but not from getSurfaceById.
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpLastModifiedByUserId)
        }
      }
    }
  }

  /**
   * Passes isReadOnly false and inTransaction true, so the insert runs on a writable connection
   * inside a transaction. If the insert throws, the transaction is rolled back and the exception
   * leaves this suspend call.
   */
  public override suspend fun upsertMeasurement(entity: RalvaTraTaskMeasurementEntity): Unit =
      performSuspending(db, false, true) { _connection ->
    upsertMeasurementOnConnection(this@RalvaTraTaskMeasurementDao_Impl, entity, _connection)
  }

  /**
   * Writes one surface the same way. Nothing here checks that its approvedMeasurementId refers to
   * an existing measurement row.
   */
  public override suspend fun upsertSurface(entity: RalvaTraTaskMeasurementSurfaceEntity): Unit
      = performSuspending(db, false, true) { _connection ->
    upsertSurfaceOnConnection(this@RalvaTraTaskMeasurementDao_Impl, entity, _connection)
  }

  /**
   * Writes the whole list inside one transaction. If any element fails, the elements already
   * written in this call are rolled back with it. An empty list opens the transaction and writes
   * nothing.
   */
  public override suspend fun upsertSurfaces(entities: List<RalvaTraTaskMeasurementSurfaceEntity>): Unit =
      performSuspending(db, false, true) { _connection ->
    upsertSurfacesOnConnection(this@RalvaTraTaskMeasurementDao_Impl, entities, _connection)
  }

  /**
   * Read path: isReadOnly true and inTransaction false, so no transaction is opened for the query.
   * It matches on id alone, with no accountId or deletedAt condition, so a soft-deleted row or a
   * row of another account is still returned.
   */
  public override suspend fun getById(id: String): RalvaTraTaskMeasurementEntity? {
    val _sql: String = "SELECT * FROM approved_work_task_measurements WHERE id = ? LIMIT 1"
    // performSuspending returns the lambda's value, so the helper's entity or null becomes this
    // method's result.
    return performSuspending(db, true, false) { _connection ->
      getByIdOnConnection(_sql, id, _connection)
    }
  }

  /**
   * Single-row lookup on the surfaces table by id alone. Like getById, it returns a surface
   * whatever its deletedAt or accountId holds, and null when no row has that id.
   */
  public override suspend fun getSurfaceById(id: String): RalvaTraTaskMeasurementSurfaceEntity? {
    val _sql: String = "SELECT * FROM approved_work_task_measurement_surfaces WHERE id = ? LIMIT 1"
    return performSuspending(db, true, false) { _connection ->
      getSurfaceByIdOnConnection(_sql, id, _connection)
    }
  }

  /**
   * Scopes by both accountId and approvedTaskLineId and leaves out soft-deleted rows. An unknown
   * pair yields an empty list, never null.
   */
  public override suspend fun listForApprovedTaskLine(accountId: String, approvedTaskLineId: String):
      List<RalvaTraTaskMeasurementEntity> {
    // The leading newlines and indentation in these query strings are only whitespace to SQLite
    // and do not change the statement. Rows are ordered by type ascending, so rows typed b, a and
    // c come back as a, b, c; rows with the same type have no defined order.
    val _sql: String =
        "\n        SELECT * FROM approved_work_task_measurements\n        WHERE accountId = ?\n          AND approvedTaskLineId = ?\n          AND deletedAt IS NULL\n        ORDER BY type ASC\n    "
    return performSuspending(db, true, false) { _connection ->
      listForApprovedTaskLineOnConnection(_sql, accountId, approvedTaskLineId, _connection)
    }
  }

  /**
   * Returns the live surfaces of one measurement within one account. For example, surfaces with
   * sortOrder 2, 0 and 1 come back as 0, 1, 2.
   */
  public override suspend fun listSurfaces(accountId: String, approvedMeasurementId: String):
      List<RalvaTraTaskMeasurementSurfaceEntity> {
    // Both accountId and approvedMeasurementId must match, so a surface whose accountId differs
    // from its measurement's account is not returned for either account's measurement here.
    val _sql: String =
        "\n        SELECT * FROM approved_work_task_measurement_surfaces\n        WHERE accountId = ?\n          AND approvedMeasurementId = ?\n          AND deletedAt IS NULL\n        ORDER BY sortOrder ASC\n    "
    return performSuspending(db, true, false) { _connection ->
      listSurfacesOnConnection(_sql, accountId, approvedMeasurementId, _connection)
    }
  }

  /**
   * Returns every live measurement of the account across all task lines, in one read that does not
   * follow later changes. The query has no ORDER BY, so callers must not rely on row order.
   */
  public override suspend fun listAllActiveOnce(accountId: String):
      List<RalvaTraTaskMeasurementEntity> {
    val _sql: String =
        "\n        SELECT * FROM approved_work_task_measurements\n        WHERE accountId = ? AND deletedAt IS NULL\n    "
    return performSuspending(db, true, false) { _connection ->
      listAllActiveOnceOnConnection(_sql, accountId, _connection)
    }
  }

  /**
   * Looks up one live measurement of a given type on a task line. No match gives null. If several
   * live rows share the same account, task line and type, LIMIT 1 with no ORDER BY leaves the
   * choice of row to SQLite.
   */
  public override suspend fun getByType(
    accountId: String,
    approvedTaskLineId: String,
    type: String,
  ): RalvaTraTaskMeasurementEntity? {
    val _sql: String =
        "\n        SELECT * FROM approved_work_task_measurements\n        WHERE accountId = ?\n          AND approvedTaskLineId = ?\n          AND type = ?\n          AND deletedAt IS NULL\n        LIMIT 1\n    "
    return performSuspending(db, true, false) { _connection ->
      getByTypeOnConnection(_sql, accountId, approvedTaskLineId, type, _connection)
    }
  }

  /**
   * Returns every live surface of the account, across all measurements, in one read. As with
   * listAllActiveOnce, there is no ORDER BY, so row order is not defined.
   */
  public override suspend fun listAllSurfacesActiveOnce(accountId: String):
      List<RalvaTraTaskMeasurementSurfaceEntity> {
    val _sql: String =
        "\n        SELECT * FROM approved_work_task_measurement_surfaces\n        WHERE accountId = ? AND deletedAt IS NULL\n    "
    return performSuspending(db, true, false) { _connection ->
      listAllSurfacesActiveOnceOnConnection(_sql, accountId, _connection)
    }
  }

  // Runs the interface's default implementation inside a single write transaction.
  public override suspend fun upsertMeasurementWithSurfaces(
    measurement: RalvaTraTaskMeasurementEntity,
    surfaces: List<RalvaTraTaskMeasurementSurfaceEntity>,
  ): Unit = performInTransactionSuspending(db) {
    // super@ names this class so the call reaches the interface's default body and not this
    // override, which would call itself again. DAO calls made from that body run inside the
    // transaction opened by performInTransactionSuspending.
    super@RalvaTraTaskMeasurementDao_Impl.upsertMeasurementWithSurfaces(measurement, surfaces)
  }

  /**
   * The helpers live here and receive everything they need as arguments: the DAO instance or the
   * SQL string, the bound values and the connection.
   */
  public companion object {
    /**
     * Returns an empty list because every column maps to a String, Double or Int that the
     * statement API reads and writes directly, so no type converter has to be supplied.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Companion code may read the class's private adapter fields, which is why the DAO instance is
     * passed in as _implAdapters.
     */
    private fun upsertMeasurementOnConnection(
      _implAdapters: RalvaTraTaskMeasurementDao_Impl,
      entity: RalvaTraTaskMeasurementEntity,
      _connection: SQLiteConnection,
    ): Unit {
      // The adapter prepares its query on this connection, binds the entity and executes the
      // statement once.
      _implAdapters.insertAdapterOfRalvaTraTaskMeasurementEntity.insert(_connection, entity)
    }

    private fun upsertSurfaceOnConnection(
      _implAdapters: RalvaTraTaskMeasurementDao_Impl,
      entity: RalvaTraTaskMeasurementSurfaceEntity,
      _connection: SQLiteConnection,
    ): Unit {
      // Same single insert, through the surface adapter.
      _implAdapters.insertAdapterOfRalvaTraTaskMeasurementSurfaceEntity.insert(_connection, entity)
    }

    private fun upsertSurfacesOnConnection(
      _implAdapters: RalvaTraTaskMeasurementDao_Impl,
      entities: List<RalvaTraTaskMeasurementSurfaceEntity>,
      _connection: SQLiteConnection,
    ): Unit {
      // The list overload reuses one prepared statement and executes it once per element in list
      // order. If two elements in one call share a key, the later element replaces the earlier
      // one.
      _implAdapters.insertAdapterOfRalvaTraTaskMeasurementSurfaceEntity.insert(_connection, entities)
    }

    /**
     * Prepares the statement, binds the id, resolves every column by name and then steps at most
     * once: a row becomes an entity, and no row gives null.
     */
    private fun getByIdOnConnection(
      sql: String,
      id: String,
      _connection: SQLiteConnection,
    ): RalvaTraTaskMeasurementEntity? {
      // The statement is closed in the finally block below on every path, including when a column
      // lookup or a read throws. _result is only read after that block, once the try has assigned
      // it.
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      var _result: RalvaTraTaskMeasurementEntity?
      try {
        var _argIndex: Int = 1
        // Parameter indexes start at 1, while the column indexes returned by getColumnIndexOrThrow
        // are 0-based positions in the result row.
        _stmt.bindText(_argIndex, id)
        // Columns are found by name because SELECT * returns them in the table's own order.
        // getColumnIndexOrThrow throws when a name is absent, so a renamed column fails here and
        // does not lead to reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfApprovedTaskLineId: Int = getColumnIndexOrThrow(_stmt, "approvedTaskLineId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfWidthIn: Int = getColumnIndexOrThrow(_stmt, "widthIn")
        val _columnIndexOfHeightIn: Int = getColumnIndexOrThrow(_stmt, "heightIn")
        val _columnIndexOfThicknessIn: Int = getColumnIndexOrThrow(_stmt, "thicknessIn")
        val _columnIndexOfJambDepthIn: Int = getColumnIndexOrThrow(_stmt, "jambDepthIn")
        val _columnIndexOfHand: Int = getColumnIndexOrThrow(_stmt, "hand")
        val _columnIndexOfSwing: Int = getColumnIndexOrThrow(_stmt, "swing")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // step returns true when a row is available. One step is enough because the SQL has LIMIT
        // 1.
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpApprovedTaskLineId: String
          _tmpApprovedTaskLineId = _stmt.getText(_columnIndexOfApprovedTaskLineId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          // Nullable columns are checked with isNull before reading, because SQLite reads a NULL
          // as 0.0 through getDouble; the check keeps a missing dimension null and stops it from
          // turning into zero.
          val _tmpWidthIn: Double?
          if (_stmt.isNull(_columnIndexOfWidthIn)) {
            _tmpWidthIn = null
          } else {
            _tmpWidthIn = _stmt.getDouble(_columnIndexOfWidthIn)
          }
          val _tmpHeightIn: Double?
          if (_stmt.isNull(_columnIndexOfHeightIn)) {
            _tmpHeightIn = null
          } else {
            _tmpHeightIn = _stmt.getDouble(_columnIndexOfHeightIn)
          }
          val _tmpThicknessIn: Double?
          if (_stmt.isNull(_columnIndexOfThicknessIn)) {
            _tmpThicknessIn = null
          } else {
            _tmpThicknessIn = _stmt.getDouble(_columnIndexOfThicknessIn)
          }
          val _tmpJambDepthIn: Double?
          if (_stmt.isNull(_columnIndexOfJambDepthIn)) {
            _tmpJambDepthIn = null
          } else {
            _tmpJambDepthIn = _stmt.getDouble(_columnIndexOfJambDepthIn)
          }
          val _tmpHand: String?
          if (_stmt.isNull(_columnIndexOfHand)) {
            _tmpHand = null
          } else {
            _tmpHand = _stmt.getText(_columnIndexOfHand)
          }
          val _tmpSwing: String?
          if (_stmt.isNull(_columnIndexOfSwing)) {
            _tmpSwing = null
          } else {
            _tmpSwing = _stmt.getText(_columnIndexOfSwing)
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
          // The constructor arguments are positional and follow the entity's parameter order. Each
          // local holds the column of the same name.
          _result = RalvaTraTaskMeasurementEntity(_tmpId,_tmpAccountId,_tmpApprovedTaskLineId,_tmpType,_tmpWidthIn,_tmpHeightIn,_tmpThicknessIn,_tmpJambDepthIn,_tmpHand,_tmpSwing,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          // No matching row, for example an id that was never inserted, gives null and no
          // exception.
          _result = null
        }
      } finally {
        _stmt.close()
      }
      return _result
    }

    /**
     * The same single-row pattern as getByIdOnConnection, mapping the thirteen surface columns.
     */
    private fun getSurfaceByIdOnConnection(
      sql: String,
      id: String,
      _connection: SQLiteConnection,
    ): RalvaTraTaskMeasurementSurfaceEntity? {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      var _result: RalvaTraTaskMeasurementSurfaceEntity?
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfApprovedMeasurementId: Int = getColumnIndexOrThrow(_stmt, "approvedMeasurementId")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfLengthFt: Int = getColumnIndexOrThrow(_stmt, "lengthFt")
        val _columnIndexOfHeightFt: Int = getColumnIndexOrThrow(_stmt, "heightFt")
        val _columnIndexOfAreaSqFt: Int = getColumnIndexOrThrow(_stmt, "areaSqFt")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // At most one step, as the SQL has LIMIT 1; no row leaves _result null.
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpApprovedMeasurementId: String
          _tmpApprovedMeasurementId = _stmt.getText(_columnIndexOfApprovedMeasurementId)
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          val _tmpLengthFt: Double?
          if (_stmt.isNull(_columnIndexOfLengthFt)) {
            _tmpLengthFt = null
          } else {
            _tmpLengthFt = _stmt.getDouble(_columnIndexOfLengthFt)
          }
          val _tmpHeightFt: Double?
          if (_stmt.isNull(_columnIndexOfHeightFt)) {
            _tmpHeightFt = null
          } else {
            _tmpHeightFt = _stmt.getDouble(_columnIndexOfHeightFt)
          }
          val _tmpAreaSqFt: Double?
          if (_stmt.isNull(_columnIndexOfAreaSqFt)) {
            _tmpAreaSqFt = null
          } else {
            _tmpAreaSqFt = _stmt.getDouble(_columnIndexOfAreaSqFt)
          }
          val _tmpSortOrder: Int
          // sortOrder is read as a 64-bit integer and narrowed with toInt to fit the Int property.
          // Values written through bindInt in this class round-trip unchanged.
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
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
          _result = RalvaTraTaskMeasurementSurfaceEntity(_tmpId,_tmpAccountId,_tmpApprovedMeasurementId,_tmpLabel,_tmpLengthFt,_tmpHeightFt,_tmpAreaSqFt,_tmpSortOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
      } finally {
        _stmt.close()
      }
      return _result
    }

    /**
     * Builds the list of live measurements for one task line. The binds follow the order of the
     * placeholders in the WHERE clause: accountId first, then approvedTaskLineId. Swapping the two
     * binds would compare each value against the other column.
     */
    private fun listForApprovedTaskLineOnConnection(
      sql: String,
      accountId: String,
      approvedTaskLineId: String,
      _connection: SQLiteConnection,
    ): List<RalvaTraTaskMeasurementEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, approvedTaskLineId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfApprovedTaskLineId: Int = getColumnIndexOrThrow(_stmt, "approvedTaskLineId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfWidthIn: Int = getColumnIndexOrThrow(_stmt, "widthIn")
        val _columnIndexOfHeightIn: Int = getColumnIndexOrThrow(_stmt, "heightIn")
        val _columnIndexOfThicknessIn: Int = getColumnIndexOrThrow(_stmt, "thicknessIn")
        val _columnIndexOfJambDepthIn: Int = getColumnIndexOrThrow(_stmt, "jambDepthIn")
        val _columnIndexOfHand: Int = getColumnIndexOrThrow(_stmt, "hand")
        val _columnIndexOfSwing: Int = getColumnIndexOrThrow(_stmt, "swing")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // The list is created before stepping, so a query with no rows returns an empty list and
        // not null.
        val _result: MutableList<RalvaTraTaskMeasurementEntity> =
            ArrayList<RalvaTraTaskMeasurementEntity>()
        // Each step moves to the next row. The column indexes found above stay valid for every row
        // of this statement, so they are resolved once and not per row.
        while (_stmt.step()) {
          val _item: RalvaTraTaskMeasurementEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpApprovedTaskLineId: String
          _tmpApprovedTaskLineId = _stmt.getText(_columnIndexOfApprovedTaskLineId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpWidthIn: Double?
          if (_stmt.isNull(_columnIndexOfWidthIn)) {
            _tmpWidthIn = null
          } else {
            _tmpWidthIn = _stmt.getDouble(_columnIndexOfWidthIn)
          }
          val _tmpHeightIn: Double?
          if (_stmt.isNull(_columnIndexOfHeightIn)) {
            _tmpHeightIn = null
          } else {
            _tmpHeightIn = _stmt.getDouble(_columnIndexOfHeightIn)
          }
          val _tmpThicknessIn: Double?
          if (_stmt.isNull(_columnIndexOfThicknessIn)) {
            _tmpThicknessIn = null
          } else {
            _tmpThicknessIn = _stmt.getDouble(_columnIndexOfThicknessIn)
          }
          val _tmpJambDepthIn: Double?
          if (_stmt.isNull(_columnIndexOfJambDepthIn)) {
            _tmpJambDepthIn = null
          } else {
            _tmpJambDepthIn = _stmt.getDouble(_columnIndexOfJambDepthIn)
          }
          val _tmpHand: String?
          if (_stmt.isNull(_columnIndexOfHand)) {
            _tmpHand = null
          } else {
            _tmpHand = _stmt.getText(_columnIndexOfHand)
          }
          val _tmpSwing: String?
          if (_stmt.isNull(_columnIndexOfSwing)) {
            _tmpSwing = null
          } else {
            _tmpSwing = _stmt.getText(_columnIndexOfSwing)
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
          _item = RalvaTraTaskMeasurementEntity(_tmpId,_tmpAccountId,_tmpApprovedTaskLineId,_tmpType,_tmpWidthIn,_tmpHeightIn,_tmpThicknessIn,_tmpJambDepthIn,_tmpHand,_tmpSwing,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        // Returning inside try still runs finally, so the statement is closed after the list is
        // built. The list holds plain entity objects that stay valid after the close.
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same loop as listForApprovedTaskLineOnConnection, for surfaces. Rows arrive in the sortOrder
     * order set by the SQL, and add keeps that order in the list.
     */
    private fun listSurfacesOnConnection(
      sql: String,
      accountId: String,
      approvedMeasurementId: String,
      _connection: SQLiteConnection,
    ): List<RalvaTraTaskMeasurementSurfaceEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, approvedMeasurementId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfApprovedMeasurementId: Int = getColumnIndexOrThrow(_stmt, "approvedMeasurementId")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfLengthFt: Int = getColumnIndexOrThrow(_stmt, "lengthFt")
        val _columnIndexOfHeightFt: Int = getColumnIndexOrThrow(_stmt, "heightFt")
        val _columnIndexOfAreaSqFt: Int = getColumnIndexOrThrow(_stmt, "areaSqFt")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<RalvaTraTaskMeasurementSurfaceEntity> =
            ArrayList<RalvaTraTaskMeasurementSurfaceEntity>()
        while (_stmt.step()) {
          val _item: RalvaTraTaskMeasurementSurfaceEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpApprovedMeasurementId: String
          _tmpApprovedMeasurementId = _stmt.getText(_columnIndexOfApprovedMeasurementId)
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          val _tmpLengthFt: Double?
          if (_stmt.isNull(_columnIndexOfLengthFt)) {
            _tmpLengthFt = null
          } else {
            _tmpLengthFt = _stmt.getDouble(_columnIndexOfLengthFt)
          }
          val _tmpHeightFt: Double?
          if (_stmt.isNull(_columnIndexOfHeightFt)) {
            _tmpHeightFt = null
          } else {
            _tmpHeightFt = _stmt.getDouble(_columnIndexOfHeightFt)
          }
          val _tmpAreaSqFt: Double?
          if (_stmt.isNull(_columnIndexOfAreaSqFt)) {
            _tmpAreaSqFt = null
          } else {
            _tmpAreaSqFt = _stmt.getDouble(_columnIndexOfAreaSqFt)
          }
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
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
          _item = RalvaTraTaskMeasurementSurfaceEntity(_tmpId,_tmpAccountId,_tmpApprovedMeasurementId,_tmpLabel,_tmpLengthFt,_tmpHeightFt,_tmpAreaSqFt,_tmpSortOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Has a single placeholder, for accountId. It maps rows in the same way as
     * listForApprovedTaskLineOnConnection, in whatever order SQLite produces them.
     */
    private fun listAllActiveOnceOnConnection(
      sql: String,
      accountId: String,
      _connection: SQLiteConnection,
    ): List<RalvaTraTaskMeasurementEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfApprovedTaskLineId: Int = getColumnIndexOrThrow(_stmt, "approvedTaskLineId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfWidthIn: Int = getColumnIndexOrThrow(_stmt, "widthIn")
        val _columnIndexOfHeightIn: Int = getColumnIndexOrThrow(_stmt, "heightIn")
        val _columnIndexOfThicknessIn: Int = getColumnIndexOrThrow(_stmt, "thicknessIn")
        val _columnIndexOfJambDepthIn: Int = getColumnIndexOrThrow(_stmt, "jambDepthIn")
        val _columnIndexOfHand: Int = getColumnIndexOrThrow(_stmt, "hand")
        val _columnIndexOfSwing: Int = getColumnIndexOrThrow(_stmt, "swing")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<RalvaTraTaskMeasurementEntity> =
            ArrayList<RalvaTraTaskMeasurementEntity>()
        while (_stmt.step()) {
          val _item: RalvaTraTaskMeasurementEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpApprovedTaskLineId: String
          _tmpApprovedTaskLineId = _stmt.getText(_columnIndexOfApprovedTaskLineId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpWidthIn: Double?
          if (_stmt.isNull(_columnIndexOfWidthIn)) {
            _tmpWidthIn = null
          } else {
            _tmpWidthIn = _stmt.getDouble(_columnIndexOfWidthIn)
          }
          val _tmpHeightIn: Double?
          if (_stmt.isNull(_columnIndexOfHeightIn)) {
            _tmpHeightIn = null
          } else {
            _tmpHeightIn = _stmt.getDouble(_columnIndexOfHeightIn)
          }
          val _tmpThicknessIn: Double?
          if (_stmt.isNull(_columnIndexOfThicknessIn)) {
            _tmpThicknessIn = null
          } else {
            _tmpThicknessIn = _stmt.getDouble(_columnIndexOfThicknessIn)
          }
          val _tmpJambDepthIn: Double?
          if (_stmt.isNull(_columnIndexOfJambDepthIn)) {
            _tmpJambDepthIn = null
          } else {
            _tmpJambDepthIn = _stmt.getDouble(_columnIndexOfJambDepthIn)
          }
          val _tmpHand: String?
          if (_stmt.isNull(_columnIndexOfHand)) {
            _tmpHand = null
          } else {
            _tmpHand = _stmt.getText(_columnIndexOfHand)
          }
          val _tmpSwing: String?
          if (_stmt.isNull(_columnIndexOfSwing)) {
            _tmpSwing = null
          } else {
            _tmpSwing = _stmt.getText(_columnIndexOfSwing)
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
          _item = RalvaTraTaskMeasurementEntity(_tmpId,_tmpAccountId,_tmpApprovedTaskLineId,_tmpType,_tmpWidthIn,_tmpHeightIn,_tmpThicknessIn,_tmpJambDepthIn,_tmpHand,_tmpSwing,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds three placeholders in WHERE order: accountId, approvedTaskLineId, then type. type is
     * compared with =, so only an exact match under the column's collation is found.
     */
    private fun getByTypeOnConnection(
      sql: String,
      accountId: String,
      approvedTaskLineId: String,
      type: String,
      _connection: SQLiteConnection,
    ): RalvaTraTaskMeasurementEntity? {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      var _result: RalvaTraTaskMeasurementEntity?
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, approvedTaskLineId)
        _argIndex = 3
        _stmt.bindText(_argIndex, type)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfApprovedTaskLineId: Int = getColumnIndexOrThrow(_stmt, "approvedTaskLineId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfWidthIn: Int = getColumnIndexOrThrow(_stmt, "widthIn")
        val _columnIndexOfHeightIn: Int = getColumnIndexOrThrow(_stmt, "heightIn")
        val _columnIndexOfThicknessIn: Int = getColumnIndexOrThrow(_stmt, "thicknessIn")
        val _columnIndexOfJambDepthIn: Int = getColumnIndexOrThrow(_stmt, "jambDepthIn")
        val _columnIndexOfHand: Int = getColumnIndexOrThrow(_stmt, "hand")
        val _columnIndexOfSwing: Int = getColumnIndexOrThrow(_stmt, "swing")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Only the first row is read, even if more rows would qualify; see getByType.
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpApprovedTaskLineId: String
          _tmpApprovedTaskLineId = _stmt.getText(_columnIndexOfApprovedTaskLineId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpWidthIn: Double?
          if (_stmt.isNull(_columnIndexOfWidthIn)) {
            _tmpWidthIn = null
          } else {
            _tmpWidthIn = _stmt.getDouble(_columnIndexOfWidthIn)
          }
          val _tmpHeightIn: Double?
          if (_stmt.isNull(_columnIndexOfHeightIn)) {
            _tmpHeightIn = null
          } else {
            _tmpHeightIn = _stmt.getDouble(_columnIndexOfHeightIn)
          }
          val _tmpThicknessIn: Double?
          if (_stmt.isNull(_columnIndexOfThicknessIn)) {
            _tmpThicknessIn = null
          } else {
            _tmpThicknessIn = _stmt.getDouble(_columnIndexOfThicknessIn)
          }
          val _tmpJambDepthIn: Double?
          if (_stmt.isNull(_columnIndexOfJambDepthIn)) {
            _tmpJambDepthIn = null
          } else {
            _tmpJambDepthIn = _stmt.getDouble(_columnIndexOfJambDepthIn)
          }
          val _tmpHand: String?
          if (_stmt.isNull(_columnIndexOfHand)) {
            _tmpHand = null
          } else {
            _tmpHand = _stmt.getText(_columnIndexOfHand)
          }
          val _tmpSwing: String?
          if (_stmt.isNull(_columnIndexOfSwing)) {
            _tmpSwing = null
          } else {
            _tmpSwing = _stmt.getText(_columnIndexOfSwing)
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
          _result = RalvaTraTaskMeasurementEntity(_tmpId,_tmpAccountId,_tmpApprovedTaskLineId,_tmpType,_tmpWidthIn,_tmpHeightIn,_tmpThicknessIn,_tmpJambDepthIn,_tmpHand,_tmpSwing,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
      } finally {
        _stmt.close()
      }
      return _result
    }

    /**
     * Collects every live surface of one account. It binds only accountId and maps each row as
     * listSurfacesOnConnection does, in SQLite's unspecified row order.
     */
    private fun listAllSurfacesActiveOnceOnConnection(
      sql: String,
      accountId: String,
      _connection: SQLiteConnection,
    ): List<RalvaTraTaskMeasurementSurfaceEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfApprovedMeasurementId: Int = getColumnIndexOrThrow(_stmt, "approvedMeasurementId")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfLengthFt: Int = getColumnIndexOrThrow(_stmt, "lengthFt")
        val _columnIndexOfHeightFt: Int = getColumnIndexOrThrow(_stmt, "heightFt")
        val _columnIndexOfAreaSqFt: Int = getColumnIndexOrThrow(_stmt, "areaSqFt")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<RalvaTraTaskMeasurementSurfaceEntity> =
            ArrayList<RalvaTraTaskMeasurementSurfaceEntity>()
        while (_stmt.step()) {
          val _item: RalvaTraTaskMeasurementSurfaceEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpApprovedMeasurementId: String
          _tmpApprovedMeasurementId = _stmt.getText(_columnIndexOfApprovedMeasurementId)
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          val _tmpLengthFt: Double?
          if (_stmt.isNull(_columnIndexOfLengthFt)) {
            _tmpLengthFt = null
          } else {
            _tmpLengthFt = _stmt.getDouble(_columnIndexOfLengthFt)
          }
          val _tmpHeightFt: Double?
          if (_stmt.isNull(_columnIndexOfHeightFt)) {
            _tmpHeightFt = null
          } else {
            _tmpHeightFt = _stmt.getDouble(_columnIndexOfHeightFt)
          }
          val _tmpAreaSqFt: Double?
          if (_stmt.isNull(_columnIndexOfAreaSqFt)) {
            _tmpAreaSqFt = null
          } else {
            _tmpAreaSqFt = _stmt.getDouble(_columnIndexOfAreaSqFt)
          }
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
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
          _item = RalvaTraTaskMeasurementSurfaceEntity(_tmpId,_tmpAccountId,_tmpApprovedMeasurementId,_tmpLabel,_tmpLengthFt,_tmpHeightFt,_tmpAreaSqFt,_tmpSortOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        // As in the other list helpers, finally closes the statement after this return value is
        // computed.
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
