/*
 * Implements EstimateSnapshotTaskLineDao on a Room database for the estimate_snapshot_task_lines
 * table: entities are bound into SQLite statements, and result rows are mapped back into entities.
 * Writes go through one upsert adapter built in init. It holds an INSERT and an UPDATE keyed on
 * id, and both upsert and upsertAll run it inside a write transaction. Each read prepares a
 * statement on the connection Room lends, binds its single key argument, maps rows field by field
 * and closes the statement in a finally block. listForSnapshot returns a Flow that re-runs its
 * query after writes to the table, while the other reads run once and return.
 */
package room.estimates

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
 * Each public method hands Room a block that receives a connection, and the block calls a private
 * helper in the companion object. The suppression covers the underscore-prefixed local names used
 * throughout the class.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class EstimateSnapshotTaskLineDao_Impl(
  __db: RoomDatabase,
) : EstimateSnapshotTaskLineDao {
  /**
   * The database every method runs against. performSuspending and createFlow use it to obtain the
   * connection that is passed down to the companion helpers.
   */
  private val __db: RoomDatabase

  /**
   * Pairs the insert and update statements built in init. upsertBody and upsertAllBody reach it
   * through their dao parameter because companion functions have no implicit outer instance.
   */
  private val __upsertAdapterOfEstimateSnapshotTaskLineEntity:
      EntityUpsertAdapter<EstimateSnapshotTaskLineEntity>

  init {
    this.__db = __db
    // Room's upsert adapter first runs the insert. When the insert fails on a unique or
    // primary-key constraint, it runs the update for the same entity instead, so a repeated id
    // overwrites the stored row rather than adding a second one. Both binders must set parameters
    // in the exact column order of their SQL text.
    this.__upsertAdapterOfEstimateSnapshotTaskLineEntity = EntityUpsertAdapter<EstimateSnapshotTaskLineEntity>(object :
        EntityInsertAdapter<EstimateSnapshotTaskLineEntity>() {
      // Lists 24 columns with 24 placeholders. A new entity field has to be added here, in the
      // UPDATE text, in both bind methods and in every row-mapping helper, with positions kept
      // aligned.
      public override fun createQuery(): String =
          "INSERT INTO `estimate_snapshot_task_lines` (`id`,`accountId`,`snapshotId`,`jobId`,`sourcePricingItemId`,`catalogItemId`,`optionGroupId`,`optionLabel`,`position`,`name`,`roomName`,`scopeText`,`measurementNote`,`qty`,`unit`,`unitPrice`,`lineTotal`,`taxable`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`,`instanceNotes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds one entity into the INSERT. SQLite parameter indexes start at 1, so index n fills
      // the nth column named in createQuery.
      public override fun bind(statement: SQLiteStatement,
          entity: EstimateSnapshotTaskLineEntity) {
        // id, accountId, snapshotId and jobId are non-null fields and are bound as text directly.
        // Each nullable field is first copied to a local and then bound as SQL NULL when it is
        // absent.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.snapshotId)
        statement.bindText(4, entity.jobId)
        val _tmpSourcePricingItemId: String? = entity.sourcePricingItemId
        if (_tmpSourcePricingItemId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSourcePricingItemId)
        }
        val _tmpCatalogItemId: String? = entity.catalogItemId
        if (_tmpCatalogItemId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCatalogItemId)
        }
        val _tmpOptionGroupId: String? = entity.optionGroupId
        if (_tmpOptionGroupId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpOptionGroupId)
        }
        val _tmpOptionLabel: String? = entity.optionLabel
        if (_tmpOptionLabel == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpOptionLabel)
        }
        // position is an Int widened to Long because integer parameters are bound as 64-bit
        // values. For example, position 3 is stored as the integer 3.
        statement.bindLong(9, entity.position.toLong())
        statement.bindText(10, entity.name)
        val _tmpRoomName: String? = entity.roomName
        if (_tmpRoomName == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpRoomName)
        }
        val _tmpScopeText: String? = entity.scopeText
        if (_tmpScopeText == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpScopeText)
        }
        val _tmpMeasurementNote: String? = entity.measurementNote
        if (_tmpMeasurementNote == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpMeasurementNote)
        }
        // qty, unitPrice and lineTotal are Doubles bound as REAL. lineTotal is stored exactly as
        // given and is not recomputed from qty times unitPrice here, so the stored total changes
        // only when the caller changes lineTotal itself.
        statement.bindDouble(14, entity.qty)
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpUnit)
        }
        statement.bindDouble(16, entity.unitPrice)
        statement.bindDouble(17, entity.lineTotal)
        // SQLite has no boolean column type, so taxable is stored as 1 for true and 0 for false.
        // The row mappers turn any non-zero value back into true.
        val _tmp: Int = if (entity.taxable) 1 else 0
        statement.bindLong(18, _tmp.toLong())
        // createdAt and updatedAt are stored as the text the entity holds, with no parsing or
        // formatting applied in this class.
        statement.bindText(19, entity.createdAt)
        statement.bindText(20, entity.updatedAt)
        // A NULL deletedAt is what every list and sum query below treats as an active line.
        // Storing any text here hides the line from those queries, but getById still returns it.
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpLastModifiedByUserId)
        }
        val _tmpInstanceNotes: String? = entity.instanceNotes
        if (_tmpInstanceNotes == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpInstanceNotes)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<EstimateSnapshotTaskLineEntity>() {
      // Sets all 24 columns, including id itself, and selects the row through a 25th placeholder
      // in WHERE id = ?. If no row has that id, the statement changes nothing.
      public override fun createQuery(): String =
          "UPDATE `estimate_snapshot_task_lines` SET `id` = ?,`accountId` = ?,`snapshotId` = ?,`jobId` = ?,`sourcePricingItemId` = ?,`catalogItemId` = ?,`optionGroupId` = ?,`optionLabel` = ?,`position` = ?,`name` = ?,`roomName` = ?,`scopeText` = ?,`measurementNote` = ?,`qty` = ?,`unit` = ?,`unitPrice` = ?,`lineTotal` = ?,`taxable` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ?,`instanceNotes` = ? WHERE `id` = ?"

      // Binds the same 24 values in the same order as the insert binder, then the id once more for
      // the WHERE clause.
      public override fun bind(statement: SQLiteStatement,
          entity: EstimateSnapshotTaskLineEntity) {
        // Parameters 1 to 24 line up with the SET list in createQuery, which follows the INSERT
        // column order.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.snapshotId)
        statement.bindText(4, entity.jobId)
        val _tmpSourcePricingItemId: String? = entity.sourcePricingItemId
        if (_tmpSourcePricingItemId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSourcePricingItemId)
        }
        val _tmpCatalogItemId: String? = entity.catalogItemId
        if (_tmpCatalogItemId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCatalogItemId)
        }
        val _tmpOptionGroupId: String? = entity.optionGroupId
        if (_tmpOptionGroupId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpOptionGroupId)
        }
        val _tmpOptionLabel: String? = entity.optionLabel
        if (_tmpOptionLabel == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpOptionLabel)
        }
        statement.bindLong(9, entity.position.toLong())
        statement.bindText(10, entity.name)
        val _tmpRoomName: String? = entity.roomName
        if (_tmpRoomName == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpRoomName)
        }
        val _tmpScopeText: String? = entity.scopeText
        if (_tmpScopeText == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpScopeText)
        }
        val _tmpMeasurementNote: String? = entity.measurementNote
        if (_tmpMeasurementNote == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpMeasurementNote)
        }
        statement.bindDouble(14, entity.qty)
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpUnit)
        }
        statement.bindDouble(16, entity.unitPrice)
        statement.bindDouble(17, entity.lineTotal)
        val _tmp: Int = if (entity.taxable) 1 else 0
        statement.bindLong(18, _tmp.toLong())
        statement.bindText(19, entity.createdAt)
        statement.bindText(20, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpLastModifiedByUserId)
        }
        val _tmpInstanceNotes: String? = entity.instanceNotes
        if (_tmpInstanceNotes == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpInstanceNotes)
        }
        // Parameter 25 fills WHERE id = ?. It uses the same entity.id as parameter 1, so assigning
        // id in the SET leaves the row's key unchanged.
        statement.bindText(25, entity.id)
      }
    })
  }

  /**
   * Runs with isReadOnly false and inTransaction true. The insert attempt and any fallback update
   * therefore commit or roll back together.
   */
  public override suspend fun upsert(line: EstimateSnapshotTaskLineEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    upsertBody(this, line, _connection)
  }

  /**
   * The whole list is upserted in one transaction, so an exception on any entity rolls back the
   * entities written before it. An empty list writes nothing.
   */
  public override suspend fun upsertAll(lines: List<EstimateSnapshotTaskLineEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    upsertAllBody(this, lines, _connection)
  }

  /**
   * Returns a Flow that runs the query when collected and runs it again each time Room reports a
   * write to estimate_snapshot_task_lines. Each emission holds one snapshot's active lines sorted
   * by ascending position.
   */
  public override fun listForSnapshot(snapshotId: String): Flow<List<EstimateSnapshotTaskLineEntity>>
      {
    // The query text is rebuilt on every call. trimMargin strips the bars and the blank first and
    // last lines, and the whitespace that remains does not change how SQLite parses the query.
    val _sql: String = """
        |
        |        SELECT * FROM estimate_snapshot_task_lines
        |        WHERE snapshotId = ? AND deletedAt IS NULL
        |        ORDER BY position ASC
        |    
        """.trimMargin()
    // The table-name array is what links the Flow to invalidation, so writes to any other table do
    // not re-run this query. The false argument means each run is not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("estimate_snapshot_task_lines")) { _connection ->
      listForSnapshotBody(_sql, snapshotId, _connection)
    }
  }

  /**
   * Uses the same query and mapping as listForSnapshot, but runs once and returns a plain list. A
   * snapshotId with no active lines gives an empty list, not null.
   */
  public override suspend fun listForSnapshotOnce(snapshotId: String):
      List<EstimateSnapshotTaskLineEntity> {
    val _sql: String = """
        |
        |        SELECT * FROM estimate_snapshot_task_lines
        |        WHERE snapshotId = ? AND deletedAt IS NULL
        |        ORDER BY position ASC
        |    
        """.trimMargin()
    // Runs read-only without a transaction. The list is built entirely inside the block, so the
    // statement is already closed when the list reaches the caller.
    return performSuspending(__db, true, false) { _connection ->
      listForSnapshotOnceBody(_sql, snapshotId, _connection)
    }
  }

  /**
   * Returns every active line of one account, across all of its snapshots.
   */
  public override suspend fun listAllActiveOnce(accountId: String):
      List<EstimateSnapshotTaskLineEntity> {
    // There is no ORDER BY, so the order of the returned lines is whatever SQLite produces.
    // Callers cannot rely on position order here.
    val _sql: String = """
        |
        |        SELECT * FROM estimate_snapshot_task_lines
        |        WHERE accountId = ? AND deletedAt IS NULL
        |    
        """.trimMargin()
    // Runs with isReadOnly true and inTransaction false, the same mode as the other one-shot
    // reads.
    return performSuspending(__db, true, false) { _connection ->
      listAllActiveOnceBody(_sql, accountId, _connection)
    }
  }

  /**
   * Adds up lineTotal over the snapshot's active lines. For example, two lines with totals 120.0
   * and 35.5 give 155.5, while a snapshot with no active lines gives 0.0.
   */
  public override suspend fun sumTotalForSnapshot(snapshotId: String): Double {
    // SUM over zero rows is NULL in SQL, so COALESCE turns that case into 0. Without it, the
    // single result column would hold NULL.
    val _sql: String = """
        |
        |        SELECT COALESCE(SUM(lineTotal), 0) FROM estimate_snapshot_task_lines
        |        WHERE snapshotId = ? AND deletedAt IS NULL
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      sumTotalForSnapshotBody(_sql, snapshotId, _connection)
    }
  }

  /**
   * Looks up one line by id. Unlike the list queries it has no deletedAt filter, so a line whose
   * deletedAt is set is still returned, and the caller sees that in the entity's deletedAt field.
   */
  public override suspend fun getById(id: String): EstimateSnapshotTaskLineEntity? {
    // One placeholder, bound in getByIdBody. An id that matches nothing yields null.
    val _sql: String = "SELECT * FROM estimate_snapshot_task_lines WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      getByIdBody(_sql, id, _connection)
    }
  }

  /**
   * Holds the statement-level helpers. Each one takes the SQL, the key and the connection as
   * arguments, so every call to an outer method prepares and closes its own statement.
   */
  public companion object {
    /**
     * Room asks the DAO for the type converters it needs. The list is empty because every entity
     * field maps directly to SQLite text, integer or real.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Maps the result of listForSnapshot's query into entities. createFlow calls it again after
     * each invalidation, preparing and closing a fresh statement every time.
     */
    private fun listForSnapshotBody(
      sql: String,
      snapshotId: String,
      connection: SQLiteConnection,
    ): List<EstimateSnapshotTaskLineEntity> {
      // The statement is prepared outside the try, so a prepare failure throws before there is
      // anything to close. From then on, finally closes it on both normal return and exception.
      val _stmt: SQLiteStatement = connection.prepare(sql)
      try {
        // The query has one placeholder, so snapshotId is bound at index 1.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, snapshotId)
        // Column positions are looked up by name once, before the loop, so the mapping does not
        // depend on the order in which SELECT * returns columns. A missing column throws here
        // instead of filling the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfSnapshotId: Int = getColumnIndexOrThrow(_stmt, "snapshotId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfSourcePricingItemId: Int = getColumnIndexOrThrow(_stmt, "sourcePricingItemId")
        val _columnIndexOfCatalogItemId: Int = getColumnIndexOrThrow(_stmt, "catalogItemId")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfScopeText: Int = getColumnIndexOrThrow(_stmt, "scopeText")
        val _columnIndexOfMeasurementNote: Int = getColumnIndexOrThrow(_stmt, "measurementNote")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfInstanceNotes: Int = getColumnIndexOrThrow(_stmt, "instanceNotes")
        // Rows are appended in step order, which for this query is ascending position. Ties in
        // position follow whatever order SQLite returns.
        val _result: MutableList<EstimateSnapshotTaskLineEntity> = mutableListOf()
        // step() advances to the next row and returns false after the last one, so zero matching
        // rows leave the list empty.
        while (_stmt.step()) {
          val _item: EstimateSnapshotTaskLineEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpSnapshotId: String
          _tmpSnapshotId = _stmt.getText(_columnIndexOfSnapshotId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpSourcePricingItemId: String?
          if (_stmt.isNull(_columnIndexOfSourcePricingItemId)) {
            _tmpSourcePricingItemId = null
          } else {
            _tmpSourcePricingItemId = _stmt.getText(_columnIndexOfSourcePricingItemId)
          }
          val _tmpCatalogItemId: String?
          if (_stmt.isNull(_columnIndexOfCatalogItemId)) {
            _tmpCatalogItemId = null
          } else {
            _tmpCatalogItemId = _stmt.getText(_columnIndexOfCatalogItemId)
          }
          val _tmpOptionGroupId: String?
          if (_stmt.isNull(_columnIndexOfOptionGroupId)) {
            _tmpOptionGroupId = null
          } else {
            _tmpOptionGroupId = _stmt.getText(_columnIndexOfOptionGroupId)
          }
          val _tmpOptionLabel: String?
          if (_stmt.isNull(_columnIndexOfOptionLabel)) {
            _tmpOptionLabel = null
          } else {
            _tmpOptionLabel = _stmt.getText(_columnIndexOfOptionLabel)
          }
          val _tmpPosition: Int
          // position is read as a 64-bit integer and narrowed with toInt(), which keeps only the
          // low 32 bits of a stored value outside the Int range.
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          val _tmpScopeText: String?
          if (_stmt.isNull(_columnIndexOfScopeText)) {
            _tmpScopeText = null
          } else {
            _tmpScopeText = _stmt.getText(_columnIndexOfScopeText)
          }
          val _tmpMeasurementNote: String?
          if (_stmt.isNull(_columnIndexOfMeasurementNote)) {
            _tmpMeasurementNote = null
          } else {
            _tmpMeasurementNote = _stmt.getText(_columnIndexOfMeasurementNote)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpUnitPrice: Double
          _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          val _tmpLineTotal: Double
          _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          val _tmpTaxable: Boolean
          val _tmp: Int
          // Any non-zero stored value reads as true, so the 1 and 0 written by the binders come
          // back as true and false.
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // The query only returns rows whose deletedAt is NULL, so for every row read here this
          // field maps to null.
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
          val _tmpInstanceNotes: String?
          if (_stmt.isNull(_columnIndexOfInstanceNotes)) {
            _tmpInstanceNotes = null
          } else {
            _tmpInstanceNotes = _stmt.getText(_columnIndexOfInstanceNotes)
          }
          // Builds the entity with named arguments, so only the field names must match here, not
          // the column order.
          _item = EstimateSnapshotTaskLineEntity(id = _tmpId, accountId = _tmpAccountId, snapshotId
              = _tmpSnapshotId, jobId = _tmpJobId, sourcePricingItemId = _tmpSourcePricingItemId,
              catalogItemId = _tmpCatalogItemId, optionGroupId = _tmpOptionGroupId, optionLabel =
              _tmpOptionLabel, position = _tmpPosition, name = _tmpName, roomName = _tmpRoomName,
              scopeText = _tmpScopeText, measurementNote = _tmpMeasurementNote, qty = _tmpQty,
              unit = _tmpUnit, unitPrice = _tmpUnitPrice, lineTotal = _tmpLineTotal, taxable =
              _tmpTaxable, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt =
              _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId =
              _tmpLastModifiedByUserId, instanceNotes = _tmpInstanceNotes)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same mapping as listForSnapshotBody, but performSuspending runs it only once. It therefore
     * sees the table as of that single read and is not re-run after later writes.
     */
    private fun listForSnapshotOnceBody(
      sql: String,
      snapshotId: String,
      connection: SQLiteConnection,
    ): List<EstimateSnapshotTaskLineEntity> {
      // Prepares a fresh statement on the connection lent for this one call.
      val _stmt: SQLiteStatement = connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, snapshotId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfSnapshotId: Int = getColumnIndexOrThrow(_stmt, "snapshotId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfSourcePricingItemId: Int = getColumnIndexOrThrow(_stmt, "sourcePricingItemId")
        val _columnIndexOfCatalogItemId: Int = getColumnIndexOrThrow(_stmt, "catalogItemId")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfScopeText: Int = getColumnIndexOrThrow(_stmt, "scopeText")
        val _columnIndexOfMeasurementNote: Int = getColumnIndexOrThrow(_stmt, "measurementNote")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfInstanceNotes: Int = getColumnIndexOrThrow(_stmt, "instanceNotes")
        val _result: MutableList<EstimateSnapshotTaskLineEntity> = mutableListOf()
        // Each step fills one entity. The field mapping must stay identical to the other row
        // helpers because they all read the same SELECT * shape.
        while (_stmt.step()) {
          val _item: EstimateSnapshotTaskLineEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpSnapshotId: String
          _tmpSnapshotId = _stmt.getText(_columnIndexOfSnapshotId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpSourcePricingItemId: String?
          if (_stmt.isNull(_columnIndexOfSourcePricingItemId)) {
            _tmpSourcePricingItemId = null
          } else {
            _tmpSourcePricingItemId = _stmt.getText(_columnIndexOfSourcePricingItemId)
          }
          val _tmpCatalogItemId: String?
          if (_stmt.isNull(_columnIndexOfCatalogItemId)) {
            _tmpCatalogItemId = null
          } else {
            _tmpCatalogItemId = _stmt.getText(_columnIndexOfCatalogItemId)
          }
          val _tmpOptionGroupId: String?
          if (_stmt.isNull(_columnIndexOfOptionGroupId)) {
            _tmpOptionGroupId = null
          } else {
            _tmpOptionGroupId = _stmt.getText(_columnIndexOfOptionGroupId)
          }
          val _tmpOptionLabel: String?
          if (_stmt.isNull(_columnIndexOfOptionLabel)) {
            _tmpOptionLabel = null
          } else {
            _tmpOptionLabel = _stmt.getText(_columnIndexOfOptionLabel)
          }
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          val _tmpScopeText: String?
          if (_stmt.isNull(_columnIndexOfScopeText)) {
            _tmpScopeText = null
          } else {
            _tmpScopeText = _stmt.getText(_columnIndexOfScopeText)
          }
          val _tmpMeasurementNote: String?
          if (_stmt.isNull(_columnIndexOfMeasurementNote)) {
            _tmpMeasurementNote = null
          } else {
            _tmpMeasurementNote = _stmt.getText(_columnIndexOfMeasurementNote)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpUnitPrice: Double
          _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          val _tmpLineTotal: Double
          _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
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
          val _tmpInstanceNotes: String?
          if (_stmt.isNull(_columnIndexOfInstanceNotes)) {
            _tmpInstanceNotes = null
          } else {
            _tmpInstanceNotes = _stmt.getText(_columnIndexOfInstanceNotes)
          }
          _item = EstimateSnapshotTaskLineEntity(id = _tmpId, accountId = _tmpAccountId, snapshotId
              = _tmpSnapshotId, jobId = _tmpJobId, sourcePricingItemId = _tmpSourcePricingItemId,
              catalogItemId = _tmpCatalogItemId, optionGroupId = _tmpOptionGroupId, optionLabel =
              _tmpOptionLabel, position = _tmpPosition, name = _tmpName, roomName = _tmpRoomName,
              scopeText = _tmpScopeText, measurementNote = _tmpMeasurementNote, qty = _tmpQty,
              unit = _tmpUnit, unitPrice = _tmpUnitPrice, lineTotal = _tmpLineTotal, taxable =
              _tmpTaxable, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt =
              _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId =
              _tmpLastModifiedByUserId, instanceNotes = _tmpInstanceNotes)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Reads the single aggregate value. An aggregate without GROUP BY yields one row even when
     * nothing matches, so the else branch is only a fallback, and it also returns 0.0.
     */
    private fun sumTotalForSnapshotBody(
      sql: String,
      snapshotId: String,
      connection: SQLiteConnection,
    ): Double {
      val _stmt: SQLiteStatement = connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        // snapshotId fills the only placeholder, at index 1.
        _stmt.bindText(_argIndex, snapshotId)
        val _result: Double
        // step() moves to the single result row. A false result would mean the statement produced
        // no row at all.
        if (_stmt.step()) {
          val _tmp: Double
          // Column 0 holds the COALESCE result. When no lines match, that result is the integer 0,
          // which getDouble returns as 0.0.
          _tmp = _stmt.getDouble(0)
          _result = _tmp
        } else {
          _result = 0.0
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Maps at most one row into an entity, or returns null when no row has the given id.
     */
    private fun getByIdBody(
      sql: String,
      id: String,
      connection: SQLiteConnection,
    ): EstimateSnapshotTaskLineEntity? {
      val _stmt: SQLiteStatement = connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        // The id argument fills the only placeholder.
        _stmt.bindText(_argIndex, id)
        // Column indexes are resolved before step(), even though the statement may return no rows.
        // The lookup uses result-column names, which are known as soon as the statement is
        // prepared.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfSnapshotId: Int = getColumnIndexOrThrow(_stmt, "snapshotId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfSourcePricingItemId: Int = getColumnIndexOrThrow(_stmt, "sourcePricingItemId")
        val _columnIndexOfCatalogItemId: Int = getColumnIndexOrThrow(_stmt, "catalogItemId")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfScopeText: Int = getColumnIndexOrThrow(_stmt, "scopeText")
        val _columnIndexOfMeasurementNote: Int = getColumnIndexOrThrow(_stmt, "measurementNote")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfInstanceNotes: Int = getColumnIndexOrThrow(_stmt, "instanceNotes")
        // Only the first row is read with step(). Any further rows with the same id would be left
        // unread.
        val _result: EstimateSnapshotTaskLineEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpSnapshotId: String
          _tmpSnapshotId = _stmt.getText(_columnIndexOfSnapshotId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpSourcePricingItemId: String?
          if (_stmt.isNull(_columnIndexOfSourcePricingItemId)) {
            _tmpSourcePricingItemId = null
          } else {
            _tmpSourcePricingItemId = _stmt.getText(_columnIndexOfSourcePricingItemId)
          }
          val _tmpCatalogItemId: String?
          if (_stmt.isNull(_columnIndexOfCatalogItemId)) {
            _tmpCatalogItemId = null
          } else {
            _tmpCatalogItemId = _stmt.getText(_columnIndexOfCatalogItemId)
          }
          val _tmpOptionGroupId: String?
          if (_stmt.isNull(_columnIndexOfOptionGroupId)) {
            _tmpOptionGroupId = null
          } else {
            _tmpOptionGroupId = _stmt.getText(_columnIndexOfOptionGroupId)
          }
          val _tmpOptionLabel: String?
          if (_stmt.isNull(_columnIndexOfOptionLabel)) {
            _tmpOptionLabel = null
          } else {
            _tmpOptionLabel = _stmt.getText(_columnIndexOfOptionLabel)
          }
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          val _tmpScopeText: String?
          if (_stmt.isNull(_columnIndexOfScopeText)) {
            _tmpScopeText = null
          } else {
            _tmpScopeText = _stmt.getText(_columnIndexOfScopeText)
          }
          val _tmpMeasurementNote: String?
          if (_stmt.isNull(_columnIndexOfMeasurementNote)) {
            _tmpMeasurementNote = null
          } else {
            _tmpMeasurementNote = _stmt.getText(_columnIndexOfMeasurementNote)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpUnitPrice: Double
          _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          val _tmpLineTotal: Double
          _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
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
          val _tmpInstanceNotes: String?
          if (_stmt.isNull(_columnIndexOfInstanceNotes)) {
            _tmpInstanceNotes = null
          } else {
            _tmpInstanceNotes = _stmt.getText(_columnIndexOfInstanceNotes)
          }
          _result = EstimateSnapshotTaskLineEntity(id = _tmpId, accountId = _tmpAccountId,
              snapshotId = _tmpSnapshotId, jobId = _tmpJobId, sourcePricingItemId =
              _tmpSourcePricingItemId, catalogItemId = _tmpCatalogItemId, optionGroupId =
              _tmpOptionGroupId, optionLabel = _tmpOptionLabel, position = _tmpPosition, name =
              _tmpName, roomName = _tmpRoomName, scopeText = _tmpScopeText, measurementNote =
              _tmpMeasurementNote, qty = _tmpQty, unit = _tmpUnit, unitPrice = _tmpUnitPrice,
              lineTotal = _tmpLineTotal, taxable = _tmpTaxable, createdAt = _tmpCreatedAt, updatedAt
              = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole =
              _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId,
              instanceNotes = _tmpInstanceNotes)
        } else {
          // No row matched, so the caller gets null rather than an exception.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Maps the account-wide query in the same way as the per-snapshot helpers, but the rows arrive
     * in no fixed order.
     */
    private fun listAllActiveOnceBody(
      sql: String,
      accountId: String,
      connection: SQLiteConnection,
    ): List<EstimateSnapshotTaskLineEntity> {
      val _stmt: SQLiteStatement = connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        // accountId, not snapshotId, fills the single placeholder here.
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfSnapshotId: Int = getColumnIndexOrThrow(_stmt, "snapshotId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfSourcePricingItemId: Int = getColumnIndexOrThrow(_stmt, "sourcePricingItemId")
        val _columnIndexOfCatalogItemId: Int = getColumnIndexOrThrow(_stmt, "catalogItemId")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfScopeText: Int = getColumnIndexOrThrow(_stmt, "scopeText")
        val _columnIndexOfMeasurementNote: Int = getColumnIndexOrThrow(_stmt, "measurementNote")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfInstanceNotes: Int = getColumnIndexOrThrow(_stmt, "instanceNotes")
        val _result: MutableList<EstimateSnapshotTaskLineEntity> = mutableListOf()
        // Every active line of the account is loaded into memory at once, so the list grows with
        // the account's total number of lines.
        while (_stmt.step()) {
          val _item: EstimateSnapshotTaskLineEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpSnapshotId: String
          _tmpSnapshotId = _stmt.getText(_columnIndexOfSnapshotId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpSourcePricingItemId: String?
          if (_stmt.isNull(_columnIndexOfSourcePricingItemId)) {
            _tmpSourcePricingItemId = null
          } else {
            _tmpSourcePricingItemId = _stmt.getText(_columnIndexOfSourcePricingItemId)
          }
          val _tmpCatalogItemId: String?
          if (_stmt.isNull(_columnIndexOfCatalogItemId)) {
            _tmpCatalogItemId = null
          } else {
            _tmpCatalogItemId = _stmt.getText(_columnIndexOfCatalogItemId)
          }
          val _tmpOptionGroupId: String?
          if (_stmt.isNull(_columnIndexOfOptionGroupId)) {
            _tmpOptionGroupId = null
          } else {
            _tmpOptionGroupId = _stmt.getText(_columnIndexOfOptionGroupId)
          }
          val _tmpOptionLabel: String?
          if (_stmt.isNull(_columnIndexOfOptionLabel)) {
            _tmpOptionLabel = null
          } else {
            _tmpOptionLabel = _stmt.getText(_columnIndexOfOptionLabel)
          }
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          val _tmpScopeText: String?
          if (_stmt.isNull(_columnIndexOfScopeText)) {
            _tmpScopeText = null
          } else {
            _tmpScopeText = _stmt.getText(_columnIndexOfScopeText)
          }
          val _tmpMeasurementNote: String?
          if (_stmt.isNull(_columnIndexOfMeasurementNote)) {
            _tmpMeasurementNote = null
          } else {
            _tmpMeasurementNote = _stmt.getText(_columnIndexOfMeasurementNote)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpUnitPrice: Double
          _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          val _tmpLineTotal: Double
          _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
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
          val _tmpInstanceNotes: String?
          if (_stmt.isNull(_columnIndexOfInstanceNotes)) {
            _tmpInstanceNotes = null
          } else {
            _tmpInstanceNotes = _stmt.getText(_columnIndexOfInstanceNotes)
          }
          _item = EstimateSnapshotTaskLineEntity(id = _tmpId, accountId = _tmpAccountId, snapshotId
              = _tmpSnapshotId, jobId = _tmpJobId, sourcePricingItemId = _tmpSourcePricingItemId,
              catalogItemId = _tmpCatalogItemId, optionGroupId = _tmpOptionGroupId, optionLabel =
              _tmpOptionLabel, position = _tmpPosition, name = _tmpName, roomName = _tmpRoomName,
              scopeText = _tmpScopeText, measurementNote = _tmpMeasurementNote, qty = _tmpQty,
              unit = _tmpUnit, unitPrice = _tmpUnitPrice, lineTotal = _tmpLineTotal, taxable =
              _tmpTaxable, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt =
              _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId =
              _tmpLastModifiedByUserId, instanceNotes = _tmpInstanceNotes)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Runs inside the write transaction opened by upsert. It uses the connection it was given, so
     * the adapter's statements join that transaction.
     */
    private fun upsertBody(
      dao: EstimateSnapshotTaskLineDao_Impl,
      line: EstimateSnapshotTaskLineEntity,
      connection: SQLiteConnection,
    ): Unit {
      // The adapter binds the entity through the insert binder first, and switches to the update
      // binder only when the insert hits a constraint conflict.
      dao.__upsertAdapterOfEstimateSnapshotTaskLineEntity.upsert(connection, line)
    }

    /**
     * The parameter is named line but holds the whole list passed to upsertAll.
     */
    private fun upsertAllBody(
      dao: EstimateSnapshotTaskLineDao_Impl,
      line: List<EstimateSnapshotTaskLineEntity>,
      connection: SQLiteConnection,
    ): Unit {
      // The list overload upserts each entity in turn on the same connection. An exception other
      // than the handled constraint conflict stops the loop and propagates, rolling back the
      // surrounding transaction.
      dao.__upsertAdapterOfEstimateSnapshotTaskLineEntity.upsert(connection, line)
    }
  }
}
