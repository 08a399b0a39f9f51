/*
 * Stores and reads rows of the change_order_material_lines table through Room, mapping each row to
 * a ChangeOrderMaterialLineEntity with 26 columns. Writes go through one of two paths. The first
 * is a shared upsert adapter that inserts a row and falls back to an UPDATE keyed on id. The
 * second is a set of fixed UPDATE and DELETE statements for soft deletion, option-group changes
 * and task-line cleanup. Reads prepare a SELECT *, bind the account and key arguments, and resolve
 * every column index by name. They then build entities row by row, turning SQL NULL into Kotlin
 * null and the integer taxable flag into a Boolean. Every row read except getByIdIncludeDeleted
 * skips rows whose deletedAt is set. Suspending calls run once, while the two Flow methods run
 * their query again after each write to the table.
 */
package room.changeorders

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements ChangeOrderMaterialLineDao against the given RoomDatabase. Apart from the database
 * handle and the upsert adapter it holds no state of its own, so each call depends only on its
 * arguments and the table contents.
 */
public class ChangeOrderMaterialLineDao_Impl(
  __db: RoomDatabase,
) : ChangeOrderMaterialLineDao {
  /**
   * Every method passes this database to performSuspending or createFlow, which pick the
   * connection and decide whether a transaction wraps the work; the DAO itself never opens or
   * releases connections.
   */
  private val db: RoomDatabase = __db

  /**
   * Combines an insert and an update for the same entity type. Room's upsert first runs the
   * INSERT, and when that fails on a uniqueness conflict it runs the UPDATE instead, so storing an
   * entity whose id already exists overwrites that row rather than adding a second one. Both
   * halves must bind the same 26 columns in the same order.
   */
  private val upsertAdapter: EntityUpsertAdapter<ChangeOrderMaterialLineEntity> =
      EntityUpsertAdapter<ChangeOrderMaterialLineEntity>(object : EntityInsertAdapter<ChangeOrderMaterialLineEntity>() {
    // Plain INSERT with no conflict clause, so a clash on a unique key raises a constraint error,
    // which is the signal the upsert adapter uses to switch to the update half. The order of the
    // column list fixes the placeholder positions that bind uses below.
    public override fun createQuery(): String = "INSERT INTO `change_order_material_lines` (`id`,`accountId`,`jobId`,`changeOrderId`,`materialCommonId`,`taskLineId`,`name`,`unit`,`unitCost`,`unitPrice`,`taxable`,`scopeTextSnapshot`,`markupPct`,`measurementProfile`,`measurementSummary`,`qty`,`lineTotal`,`storeLocationId`,`priceFallbackLevel`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`,`optionGroupId`,`optionLabel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Binds the entity into placeholders 1 to 26 in the exact order of the column list. SQLite
    // columns accept any value type, so binding at a shifted index would usually store a value in
    // the wrong column without raising an error.
    public override fun bind(statement: SQLiteStatement, entity: ChangeOrderMaterialLineEntity) {
      // Placeholder 1 is id, the same value the update half binds again at placeholder 27 to find
      // the existing row.
      statement.bindText(1, entity.id)
      // accountId, jobId and changeOrderId are non-null in the entity and are bound directly with
      // no null branch.
      statement.bindText(2, entity.accountId)
      statement.bindText(3, entity.jobId)
      statement.bindText(4, entity.changeOrderId)
      // Nullable fields are split between bindNull and bindText because bindText takes a non-null
      // String, so a null materialCommonId is stored as SQL NULL.
      val _tmpMaterialCommonId: String? = entity.materialCommonId
      if (_tmpMaterialCommonId == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpMaterialCommonId)
      }
      val _tmpTaskLineId: String? = entity.taskLineId
      if (_tmpTaskLineId == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpTaskLineId)
      }
      statement.bindText(7, entity.name)
      statement.bindText(8, entity.unit)
      // Money and rate fields are bound as doubles, and a null unitCost stays SQL NULL instead of
      // becoming 0.0; the readers below turn it back into null.
      val _tmpUnitCost: Double? = entity.unitCost
      if (_tmpUnitCost == null) {
        statement.bindNull(9)
      } else {
        statement.bindDouble(9, _tmpUnitCost)
      }
      val _tmpUnitPrice: Double? = entity.unitPrice
      if (_tmpUnitPrice == null) {
        statement.bindNull(10)
      } else {
        statement.bindDouble(10, _tmpUnitPrice)
      }
      // SQLite has no boolean type, so taxable is stored as the integer 1 or 0; the readers treat
      // any non-zero value as true.
      val _tmp: Int = if (entity.taxable) 1 else 0
      statement.bindLong(11, _tmp.toLong())
      val _tmpScopeTextSnapshot: String? = entity.scopeTextSnapshot
      if (_tmpScopeTextSnapshot == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpScopeTextSnapshot)
      }
      val _tmpMarkupPct: Double? = entity.markupPct
      if (_tmpMarkupPct == null) {
        statement.bindNull(13)
      } else {
        statement.bindDouble(13, _tmpMarkupPct)
      }
      val _tmpMeasurementProfile: String? = entity.measurementProfile
      if (_tmpMeasurementProfile == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpMeasurementProfile)
      }
      val _tmpMeasurementSummary: String? = entity.measurementSummary
      if (_tmpMeasurementSummary == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, _tmpMeasurementSummary)
      }
      // qty is non-null and bound directly. This DAO stores qty and lineTotal exactly as given and
      // derives neither from the other or from unitPrice.
      statement.bindDouble(16, entity.qty)
      val _tmpLineTotal: Double? = entity.lineTotal
      if (_tmpLineTotal == null) {
        statement.bindNull(17)
      } else {
        statement.bindDouble(17, _tmpLineTotal)
      }
      val _tmpStoreLocationId: String? = entity.storeLocationId
      if (_tmpStoreLocationId == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, _tmpStoreLocationId)
      }
      // storeLocationId and priceFallbackLevel are stored as opaque nullable text; nothing in this
      // DAO filters on them or looks inside them.
      val _tmpPriceFallbackLevel: String? = entity.priceFallbackLevel
      if (_tmpPriceFallbackLevel == null) {
        statement.bindNull(19)
      } else {
        statement.bindText(19, _tmpPriceFallbackLevel)
      }
      // Timestamps are stored as text. The ORDER BY createdAt in the list queries compares these
      // strings, so lines sort by time only when every value uses the same fixed-width format.
      statement.bindText(20, entity.createdAt)
      statement.bindText(21, entity.updatedAt)
      // A null deletedAt marks the line as active, and a non-null value is what every deletedAt IS
      // NULL filter below excludes.
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(22)
      } else {
        statement.bindText(22, _tmpDeletedAt)
      }
      // The last-modified role and user id are whatever the entity carries. softDelete and the
      // option-group updates change updatedAt but leave these two columns untouched.
      val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
      if (_tmpLastModifiedByRole == null) {
        statement.bindNull(23)
      } else {
        statement.bindText(23, _tmpLastModifiedByRole)
      }
      val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
      if (_tmpLastModifiedByUserId == null) {
        statement.bindNull(24)
      } else {
        statement.bindText(24, _tmpLastModifiedByUserId)
      }
      // optionGroupId and optionLabel are rewritten on every upsert, so upserting an entity read
      // before a setOptionGroup or clearOptionGroup call puts back the option values it was read
      // with.
      val _tmpOptionGroupId: String? = entity.optionGroupId
      if (_tmpOptionGroupId == null) {
        statement.bindNull(25)
      } else {
        statement.bindText(25, _tmpOptionGroupId)
      }
      val _tmpOptionLabel: String? = entity.optionLabel
      if (_tmpOptionLabel == null) {
        statement.bindNull(26)
      } else {
        statement.bindText(26, _tmpOptionLabel)
      }
    }
  }, object : EntityDeleteOrUpdateAdapter<ChangeOrderMaterialLineEntity>() {
    // Rewrites every column, including id itself, for the row whose current id equals placeholder
    // 27. Because id is set to the same value it is matched on, the key stays unchanged.
    public override fun createQuery(): String = "UPDATE `change_order_material_lines` SET `id` = ?,`accountId` = ?,`jobId` = ?,`changeOrderId` = ?,`materialCommonId` = ?,`taskLineId` = ?,`name` = ?,`unit` = ?,`unitCost` = ?,`unitPrice` = ?,`taxable` = ?,`scopeTextSnapshot` = ?,`markupPct` = ?,`measurementProfile` = ?,`measurementSummary` = ?,`qty` = ?,`lineTotal` = ?,`storeLocationId` = ?,`priceFallbackLevel` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ?,`optionGroupId` = ?,`optionLabel` = ? WHERE `id` = ?"

    // Binds placeholders 1 to 26 exactly as the insert half does, then binds the id once more at
    // 27 for the WHERE clause.
    public override fun bind(statement: SQLiteStatement, entity: ChangeOrderMaterialLineEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.accountId)
      statement.bindText(3, entity.jobId)
      statement.bindText(4, entity.changeOrderId)
      val _tmpMaterialCommonId: String? = entity.materialCommonId
      if (_tmpMaterialCommonId == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpMaterialCommonId)
      }
      val _tmpTaskLineId: String? = entity.taskLineId
      if (_tmpTaskLineId == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpTaskLineId)
      }
      statement.bindText(7, entity.name)
      statement.bindText(8, entity.unit)
      val _tmpUnitCost: Double? = entity.unitCost
      if (_tmpUnitCost == null) {
        statement.bindNull(9)
      } else {
        statement.bindDouble(9, _tmpUnitCost)
      }
      val _tmpUnitPrice: Double? = entity.unitPrice
      if (_tmpUnitPrice == null) {
        statement.bindNull(10)
      } else {
        statement.bindDouble(10, _tmpUnitPrice)
      }
      val _tmp: Int = if (entity.taxable) 1 else 0
      statement.bindLong(11, _tmp.toLong())
      val _tmpScopeTextSnapshot: String? = entity.scopeTextSnapshot
      if (_tmpScopeTextSnapshot == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpScopeTextSnapshot)
      }
      val _tmpMarkupPct: Double? = entity.markupPct
      if (_tmpMarkupPct == null) {
        statement.bindNull(13)
      } else {
        statement.bindDouble(13, _tmpMarkupPct)
      }
      val _tmpMeasurementProfile: String? = entity.measurementProfile
      if (_tmpMeasurementProfile == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpMeasurementProfile)
      }
      val _tmpMeasurementSummary: String? = entity.measurementSummary
      if (_tmpMeasurementSummary == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, _tmpMeasurementSummary)
      }
      statement.bindDouble(16, entity.qty)
      val _tmpLineTotal: Double? = entity.lineTotal
      if (_tmpLineTotal == null) {
        statement.bindNull(17)
      } else {
        statement.bindDouble(17, _tmpLineTotal)
      }
      val _tmpStoreLocationId: String? = entity.storeLocationId
      if (_tmpStoreLocationId == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, _tmpStoreLocationId)
      }
      val _tmpPriceFallbackLevel: String? = entity.priceFallbackLevel
      if (_tmpPriceFallbackLevel == null) {
        statement.bindNull(19)
      } else {
        statement.bindText(19, _tmpPriceFallbackLevel)
      }
      statement.bindText(20, entity.createdAt)
      statement.bindText(21, entity.updatedAt)
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(22)
      } else {
        statement.bindText(22, _tmpDeletedAt)
      }
      val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
      if (_tmpLastModifiedByRole == null) {
        statement.bindNull(23)
      } else {
        statement.bindText(23, _tmpLastModifiedByRole)
      }
      val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
      if (_tmpLastModifiedByUserId == null) {
        statement.bindNull(24)
      } else {
        statement.bindText(24, _tmpLastModifiedByUserId)
      }
      val _tmpOptionGroupId: String? = entity.optionGroupId
      if (_tmpOptionGroupId == null) {
        statement.bindNull(25)
      } else {
        statement.bindText(25, _tmpOptionGroupId)
      }
      val _tmpOptionLabel: String? = entity.optionLabel
      if (_tmpOptionLabel == null) {
        statement.bindNull(26)
      } else {
        statement.bindText(26, _tmpOptionLabel)
      }
      // Placeholder 27 feeds WHERE id = ?. The update matches on id alone, with no accountId
      // condition, so an upsert whose id exists under another account rewrites that row, accountId
      // included.
      statement.bindText(27, entity.id)
    }
  })


  /**
   * Runs the insert-or-update for one entity in a write transaction: performSuspending gets
   * read-only false and transaction true. The caller suspends until the statement finishes, and
   * errors other than the conflict the adapter handles reach it as exceptions.
   */
  public override suspend fun upsert(entity: ChangeOrderMaterialLineEntity): Unit = performSuspending(db, false, true) { _connection ->
    upsertAdapter.upsert(_connection, entity)
  }

  /**
   * Upserts the entities one at a time in list order inside one transaction, so if any of them
   * throws, the transaction rolls back and none of the list is kept. An empty list writes nothing.
   * If two entities share an id, the second one's insert conflicts and is applied as an update, so
   * the later entry wins.
   */
  public override suspend fun upsertAll(entities: List<ChangeOrderMaterialLineEntity>): Unit = performSuspending(db, false, true) { _connection ->
    upsertAdapter.upsert(_connection, entities)
  }

  /**
   * Returns the active line with this id in this account. It returns null when no row has the id,
   * when the row belongs to another account, or when the row has been soft-deleted. The read runs
   * on a read-only connection without a transaction.
   */
  public override suspend fun getById(accountId: String, lineId: String): ChangeOrderMaterialLineEntity? {
    // LIMIT 1 lets the scan stop at the first match; below, at most one row is stepped and mapped
    // in any case.
    val _sql: String = "\n        SELECT * FROM change_order_material_lines\n        WHERE accountId = ?\n          AND id = ?\n          AND deletedAt IS NULL\n        LIMIT 1\n    "
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Arguments bind by 1-based position in the SQL text: accountId goes to the first ? and
        // lineId to the second.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, lineId)
        // Column positions are looked up by name in the SELECT * result, so they do not depend on
        // the table's column order. If a named column is missing, getColumnIndexOrThrow throws
        // before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfMaterialCommonId: Int = getColumnIndexOrThrow(_stmt, "materialCommonId")
        val _columnIndexOfTaskLineId: Int = getColumnIndexOrThrow(_stmt, "taskLineId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitCost: Int = getColumnIndexOrThrow(_stmt, "unitCost")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfScopeTextSnapshot: Int = getColumnIndexOrThrow(_stmt, "scopeTextSnapshot")
        val _columnIndexOfMarkupPct: Int = getColumnIndexOrThrow(_stmt, "markupPct")
        val _columnIndexOfMeasurementProfile: Int = getColumnIndexOrThrow(_stmt, "measurementProfile")
        val _columnIndexOfMeasurementSummary: Int = getColumnIndexOrThrow(_stmt, "measurementSummary")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfPriceFallbackLevel: Int = getColumnIndexOrThrow(_stmt, "priceFallbackLevel")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
        // step returns true when a row is available. The code steps only once, so at most one row
        // is mapped, and a false result leaves the result null.
        val _result: ChangeOrderMaterialLineEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpChangeOrderId: String
          _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
          // Nullable text columns check isNull before getText, so a SQL NULL becomes Kotlin null
          // rather than a text value.
          val _tmpMaterialCommonId: String?
          if (_stmt.isNull(_columnIndexOfMaterialCommonId)) {
            _tmpMaterialCommonId = null
          } else {
            _tmpMaterialCommonId = _stmt.getText(_columnIndexOfMaterialCommonId)
          }
          val _tmpTaskLineId: String?
          if (_stmt.isNull(_columnIndexOfTaskLineId)) {
            _tmpTaskLineId = null
          } else {
            _tmpTaskLineId = _stmt.getText(_columnIndexOfTaskLineId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          // Nullable number columns are tested with isNull because SQLite reads a NULL cell as 0.0
          // when asked for a double. Without the check, a NULL unitCost would come back as 0.0 and
          // look like a real zero cost; with it, the entity gets null.
          val _tmpUnitCost: Double?
          if (_stmt.isNull(_columnIndexOfUnitCost)) {
            _tmpUnitCost = null
          } else {
            _tmpUnitCost = _stmt.getDouble(_columnIndexOfUnitCost)
          }
          val _tmpUnitPrice: Double?
          if (_stmt.isNull(_columnIndexOfUnitPrice)) {
            _tmpUnitPrice = null
          } else {
            _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          }
          // The stored integer is narrowed to Int and compared with zero, so 1 gives true, 0 gives
          // false, and any other value such as 2 also gives true. A stored 4294967296 narrows to 0
          // and reads as false.
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpScopeTextSnapshot: String?
          if (_stmt.isNull(_columnIndexOfScopeTextSnapshot)) {
            _tmpScopeTextSnapshot = null
          } else {
            _tmpScopeTextSnapshot = _stmt.getText(_columnIndexOfScopeTextSnapshot)
          }
          val _tmpMarkupPct: Double?
          if (_stmt.isNull(_columnIndexOfMarkupPct)) {
            _tmpMarkupPct = null
          } else {
            _tmpMarkupPct = _stmt.getDouble(_columnIndexOfMarkupPct)
          }
          val _tmpMeasurementProfile: String?
          if (_stmt.isNull(_columnIndexOfMeasurementProfile)) {
            _tmpMeasurementProfile = null
          } else {
            _tmpMeasurementProfile = _stmt.getText(_columnIndexOfMeasurementProfile)
          }
          val _tmpMeasurementSummary: String?
          if (_stmt.isNull(_columnIndexOfMeasurementSummary)) {
            _tmpMeasurementSummary = null
          } else {
            _tmpMeasurementSummary = _stmt.getText(_columnIndexOfMeasurementSummary)
          }
          // qty is read with no null check, matching its non-null binding in the upsert adapter.
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpLineTotal: Double?
          if (_stmt.isNull(_columnIndexOfLineTotal)) {
            _tmpLineTotal = null
          } else {
            _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          }
          val _tmpStoreLocationId: String?
          if (_stmt.isNull(_columnIndexOfStoreLocationId)) {
            _tmpStoreLocationId = null
          } else {
            _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
          }
          val _tmpPriceFallbackLevel: String?
          if (_stmt.isNull(_columnIndexOfPriceFallbackLevel)) {
            _tmpPriceFallbackLevel = null
          } else {
            _tmpPriceFallbackLevel = _stmt.getText(_columnIndexOfPriceFallbackLevel)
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
          // The constructor takes positional arguments, so their order must match the parameter
          // order of ChangeOrderMaterialLineEntity. Two adjacent String or Double parameters
          // swapped there would still compile and would silently mix the fields.
          _result = ChangeOrderMaterialLineEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpChangeOrderId,_tmpMaterialCommonId,_tmpTaskLineId,_tmpName,_tmpUnit,_tmpUnitCost,_tmpUnitPrice,_tmpTaxable,_tmpScopeTextSnapshot,_tmpMarkupPct,_tmpMeasurementProfile,_tmpMeasurementSummary,_tmpQty,_tmpLineTotal,_tmpStoreLocationId,_tmpPriceFallbackLevel,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpOptionGroupId,_tmpOptionLabel)
        } else {
          _result = null
        }
        // The value of the try block becomes the result of performSuspending, and therefore of
        // getById.
        _result
      } finally {
        // Closing in finally releases the prepared statement even when binding, a column lookup or
        // the mapping throws.
        _stmt.close()
      }
    }
  }

  /**
   * Looks up a line by id alone, with neither an account filter nor a deletedAt filter, so it also
   * returns soft-deleted lines and lines of any account. With no LIMIT, only the first row that
   * step yields is mapped.
   */
  public override suspend fun getByIdIncludeDeleted(id: String): ChangeOrderMaterialLineEntity? {
    val _sql: String = "SELECT * FROM change_order_material_lines WHERE id = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfMaterialCommonId: Int = getColumnIndexOrThrow(_stmt, "materialCommonId")
        val _columnIndexOfTaskLineId: Int = getColumnIndexOrThrow(_stmt, "taskLineId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitCost: Int = getColumnIndexOrThrow(_stmt, "unitCost")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfScopeTextSnapshot: Int = getColumnIndexOrThrow(_stmt, "scopeTextSnapshot")
        val _columnIndexOfMarkupPct: Int = getColumnIndexOrThrow(_stmt, "markupPct")
        val _columnIndexOfMeasurementProfile: Int = getColumnIndexOrThrow(_stmt, "measurementProfile")
        val _columnIndexOfMeasurementSummary: Int = getColumnIndexOrThrow(_stmt, "measurementSummary")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfPriceFallbackLevel: Int = getColumnIndexOrThrow(_stmt, "priceFallbackLevel")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
        // Uses the same row mapping as getById, except that a soft-deleted row is returned with
        // its deletedAt text set instead of being left out.
        val _result: ChangeOrderMaterialLineEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpChangeOrderId: String
          _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
          val _tmpMaterialCommonId: String?
          if (_stmt.isNull(_columnIndexOfMaterialCommonId)) {
            _tmpMaterialCommonId = null
          } else {
            _tmpMaterialCommonId = _stmt.getText(_columnIndexOfMaterialCommonId)
          }
          val _tmpTaskLineId: String?
          if (_stmt.isNull(_columnIndexOfTaskLineId)) {
            _tmpTaskLineId = null
          } else {
            _tmpTaskLineId = _stmt.getText(_columnIndexOfTaskLineId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpUnitCost: Double?
          if (_stmt.isNull(_columnIndexOfUnitCost)) {
            _tmpUnitCost = null
          } else {
            _tmpUnitCost = _stmt.getDouble(_columnIndexOfUnitCost)
          }
          val _tmpUnitPrice: Double?
          if (_stmt.isNull(_columnIndexOfUnitPrice)) {
            _tmpUnitPrice = null
          } else {
            _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          }
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpScopeTextSnapshot: String?
          if (_stmt.isNull(_columnIndexOfScopeTextSnapshot)) {
            _tmpScopeTextSnapshot = null
          } else {
            _tmpScopeTextSnapshot = _stmt.getText(_columnIndexOfScopeTextSnapshot)
          }
          val _tmpMarkupPct: Double?
          if (_stmt.isNull(_columnIndexOfMarkupPct)) {
            _tmpMarkupPct = null
          } else {
            _tmpMarkupPct = _stmt.getDouble(_columnIndexOfMarkupPct)
          }
          val _tmpMeasurementProfile: String?
          if (_stmt.isNull(_columnIndexOfMeasurementProfile)) {
            _tmpMeasurementProfile = null
          } else {
            _tmpMeasurementProfile = _stmt.getText(_columnIndexOfMeasurementProfile)
          }
          val _tmpMeasurementSummary: String?
          if (_stmt.isNull(_columnIndexOfMeasurementSummary)) {
            _tmpMeasurementSummary = null
          } else {
            _tmpMeasurementSummary = _stmt.getText(_columnIndexOfMeasurementSummary)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpLineTotal: Double?
          if (_stmt.isNull(_columnIndexOfLineTotal)) {
            _tmpLineTotal = null
          } else {
            _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          }
          val _tmpStoreLocationId: String?
          if (_stmt.isNull(_columnIndexOfStoreLocationId)) {
            _tmpStoreLocationId = null
          } else {
            _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
          }
          val _tmpPriceFallbackLevel: String?
          if (_stmt.isNull(_columnIndexOfPriceFallbackLevel)) {
            _tmpPriceFallbackLevel = null
          } else {
            _tmpPriceFallbackLevel = _stmt.getText(_columnIndexOfPriceFallbackLevel)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // This is the only entity read in this class where deletedAt can come back non-null,
          // because the other row queries all require deletedAt IS NULL.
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
          _result = ChangeOrderMaterialLineEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpChangeOrderId,_tmpMaterialCommonId,_tmpTaskLineId,_tmpName,_tmpUnit,_tmpUnitCost,_tmpUnitPrice,_tmpTaxable,_tmpScopeTextSnapshot,_tmpMarkupPct,_tmpMeasurementProfile,_tmpMeasurementSummary,_tmpQty,_tmpLineTotal,_tmpStoreLocationId,_tmpPriceFallbackLevel,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpOptionGroupId,_tmpOptionLabel)
        } else {
          _result = null
        }
        // Here null means that no row has this id at all, whether deleted or not.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every active line for the account, across all jobs and change orders, as a one-time
   * list that is empty when nothing matches. The query has no ORDER BY, so the SQL does not fix
   * the order of the result.
   */
  public override suspend fun listAllActiveOnce(accountId: String): List<ChangeOrderMaterialLineEntity> {
    val _sql: String = "\n        SELECT * FROM change_order_material_lines\n        WHERE accountId = ? AND deletedAt IS NULL\n    "
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Only accountId is bound; the query does not narrow by job, change order or task line.
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfMaterialCommonId: Int = getColumnIndexOrThrow(_stmt, "materialCommonId")
        val _columnIndexOfTaskLineId: Int = getColumnIndexOrThrow(_stmt, "taskLineId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitCost: Int = getColumnIndexOrThrow(_stmt, "unitCost")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfScopeTextSnapshot: Int = getColumnIndexOrThrow(_stmt, "scopeTextSnapshot")
        val _columnIndexOfMarkupPct: Int = getColumnIndexOrThrow(_stmt, "markupPct")
        val _columnIndexOfMeasurementProfile: Int = getColumnIndexOrThrow(_stmt, "measurementProfile")
        val _columnIndexOfMeasurementSummary: Int = getColumnIndexOrThrow(_stmt, "measurementSummary")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfPriceFallbackLevel: Int = getColumnIndexOrThrow(_stmt, "priceFallbackLevel")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
        // The list is filled completely before the statement closes, so the returned value does
        // not depend on the statement afterwards.
        val _result: MutableList<ChangeOrderMaterialLineEntity> = mutableListOf()
        // The loop runs until step returns false, and each pass maps the current row with the same
        // null and Boolean handling as getById.
        while (_stmt.step()) {
          val _item: ChangeOrderMaterialLineEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpChangeOrderId: String
          _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
          val _tmpMaterialCommonId: String?
          if (_stmt.isNull(_columnIndexOfMaterialCommonId)) {
            _tmpMaterialCommonId = null
          } else {
            _tmpMaterialCommonId = _stmt.getText(_columnIndexOfMaterialCommonId)
          }
          val _tmpTaskLineId: String?
          if (_stmt.isNull(_columnIndexOfTaskLineId)) {
            _tmpTaskLineId = null
          } else {
            _tmpTaskLineId = _stmt.getText(_columnIndexOfTaskLineId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpUnitCost: Double?
          if (_stmt.isNull(_columnIndexOfUnitCost)) {
            _tmpUnitCost = null
          } else {
            _tmpUnitCost = _stmt.getDouble(_columnIndexOfUnitCost)
          }
          val _tmpUnitPrice: Double?
          if (_stmt.isNull(_columnIndexOfUnitPrice)) {
            _tmpUnitPrice = null
          } else {
            _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          }
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpScopeTextSnapshot: String?
          if (_stmt.isNull(_columnIndexOfScopeTextSnapshot)) {
            _tmpScopeTextSnapshot = null
          } else {
            _tmpScopeTextSnapshot = _stmt.getText(_columnIndexOfScopeTextSnapshot)
          }
          val _tmpMarkupPct: Double?
          if (_stmt.isNull(_columnIndexOfMarkupPct)) {
            _tmpMarkupPct = null
          } else {
            _tmpMarkupPct = _stmt.getDouble(_columnIndexOfMarkupPct)
          }
          val _tmpMeasurementProfile: String?
          if (_stmt.isNull(_columnIndexOfMeasurementProfile)) {
            _tmpMeasurementProfile = null
          } else {
            _tmpMeasurementProfile = _stmt.getText(_columnIndexOfMeasurementProfile)
          }
          val _tmpMeasurementSummary: String?
          if (_stmt.isNull(_columnIndexOfMeasurementSummary)) {
            _tmpMeasurementSummary = null
          } else {
            _tmpMeasurementSummary = _stmt.getText(_columnIndexOfMeasurementSummary)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpLineTotal: Double?
          if (_stmt.isNull(_columnIndexOfLineTotal)) {
            _tmpLineTotal = null
          } else {
            _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          }
          val _tmpStoreLocationId: String?
          if (_stmt.isNull(_columnIndexOfStoreLocationId)) {
            _tmpStoreLocationId = null
          } else {
            _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
          }
          val _tmpPriceFallbackLevel: String?
          if (_stmt.isNull(_columnIndexOfPriceFallbackLevel)) {
            _tmpPriceFallbackLevel = null
          } else {
            _tmpPriceFallbackLevel = _stmt.getText(_columnIndexOfPriceFallbackLevel)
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
          _item = ChangeOrderMaterialLineEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpChangeOrderId,_tmpMaterialCommonId,_tmpTaskLineId,_tmpName,_tmpUnit,_tmpUnitCost,_tmpUnitPrice,_tmpTaxable,_tmpScopeTextSnapshot,_tmpMarkupPct,_tmpMeasurementProfile,_tmpMeasurementSummary,_tmpQty,_tmpLineTotal,_tmpStoreLocationId,_tmpPriceFallbackLevel,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpOptionGroupId,_tmpOptionLabel)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a cold Flow instead of suspending. The query runs when the Flow is collected and runs
   * again each time Room reports a write to change_order_material_lines, emitting a fresh list
   * each time. Changes are tracked per table, so a write to any line, even in another account,
   * triggers a new query.
   */
  public override fun listForChangeOrder(accountId: String, changeOrderId: String):
      Flow<List<ChangeOrderMaterialLineEntity>> {
    // Rows come back oldest first by the createdAt text; lines with equal createdAt have no
    // defined order between them.
    val _sql: String = "\n        SELECT * FROM change_order_material_lines\n        WHERE accountId = ?\n          AND changeOrderId = ?\n          AND deletedAt IS NULL\n        ORDER BY createdAt ASC\n    "
    // The false argument means the query runs outside a transaction, and the array names the
    // tables whose changes make the query run again.
    return createFlow(db, false, arrayOf("change_order_material_lines")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, changeOrderId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfMaterialCommonId: Int = getColumnIndexOrThrow(_stmt, "materialCommonId")
        val _columnIndexOfTaskLineId: Int = getColumnIndexOrThrow(_stmt, "taskLineId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitCost: Int = getColumnIndexOrThrow(_stmt, "unitCost")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfScopeTextSnapshot: Int = getColumnIndexOrThrow(_stmt, "scopeTextSnapshot")
        val _columnIndexOfMarkupPct: Int = getColumnIndexOrThrow(_stmt, "markupPct")
        val _columnIndexOfMeasurementProfile: Int = getColumnIndexOrThrow(_stmt, "measurementProfile")
        val _columnIndexOfMeasurementSummary: Int = getColumnIndexOrThrow(_stmt, "measurementSummary")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfPriceFallbackLevel: Int = getColumnIndexOrThrow(_stmt, "priceFallbackLevel")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
        // A new list is built on every run of the query, so each emission is a separate snapshot
        // and is never an update of an earlier list.
        val _result: MutableList<ChangeOrderMaterialLineEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChangeOrderMaterialLineEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpChangeOrderId: String
          _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
          val _tmpMaterialCommonId: String?
          if (_stmt.isNull(_columnIndexOfMaterialCommonId)) {
            _tmpMaterialCommonId = null
          } else {
            _tmpMaterialCommonId = _stmt.getText(_columnIndexOfMaterialCommonId)
          }
          val _tmpTaskLineId: String?
          if (_stmt.isNull(_columnIndexOfTaskLineId)) {
            _tmpTaskLineId = null
          } else {
            _tmpTaskLineId = _stmt.getText(_columnIndexOfTaskLineId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpUnitCost: Double?
          if (_stmt.isNull(_columnIndexOfUnitCost)) {
            _tmpUnitCost = null
          } else {
            _tmpUnitCost = _stmt.getDouble(_columnIndexOfUnitCost)
          }
          val _tmpUnitPrice: Double?
          if (_stmt.isNull(_columnIndexOfUnitPrice)) {
            _tmpUnitPrice = null
          } else {
            _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          }
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpScopeTextSnapshot: String?
          if (_stmt.isNull(_columnIndexOfScopeTextSnapshot)) {
            _tmpScopeTextSnapshot = null
          } else {
            _tmpScopeTextSnapshot = _stmt.getText(_columnIndexOfScopeTextSnapshot)
          }
          val _tmpMarkupPct: Double?
          if (_stmt.isNull(_columnIndexOfMarkupPct)) {
            _tmpMarkupPct = null
          } else {
            _tmpMarkupPct = _stmt.getDouble(_columnIndexOfMarkupPct)
          }
          val _tmpMeasurementProfile: String?
          if (_stmt.isNull(_columnIndexOfMeasurementProfile)) {
            _tmpMeasurementProfile = null
          } else {
            _tmpMeasurementProfile = _stmt.getText(_columnIndexOfMeasurementProfile)
          }
          val _tmpMeasurementSummary: String?
          if (_stmt.isNull(_columnIndexOfMeasurementSummary)) {
            _tmpMeasurementSummary = null
          } else {
            _tmpMeasurementSummary = _stmt.getText(_columnIndexOfMeasurementSummary)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpLineTotal: Double?
          if (_stmt.isNull(_columnIndexOfLineTotal)) {
            _tmpLineTotal = null
          } else {
            _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          }
          val _tmpStoreLocationId: String?
          if (_stmt.isNull(_columnIndexOfStoreLocationId)) {
            _tmpStoreLocationId = null
          } else {
            _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
          }
          val _tmpPriceFallbackLevel: String?
          if (_stmt.isNull(_columnIndexOfPriceFallbackLevel)) {
            _tmpPriceFallbackLevel = null
          } else {
            _tmpPriceFallbackLevel = _stmt.getText(_columnIndexOfPriceFallbackLevel)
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
          _item = ChangeOrderMaterialLineEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpChangeOrderId,_tmpMaterialCommonId,_tmpTaskLineId,_tmpName,_tmpUnit,_tmpUnitCost,_tmpUnitPrice,_tmpTaxable,_tmpScopeTextSnapshot,_tmpMarkupPct,_tmpMeasurementProfile,_tmpMeasurementSummary,_tmpQty,_tmpLineTotal,_tmpStoreLocationId,_tmpPriceFallbackLevel,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpOptionGroupId,_tmpOptionLabel)
          _result.add(_item)
        }
        // The finished list becomes the emitted value, and the statement is closed before the next
        // run prepares a fresh one.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-time form of listForTaskLine, with the same SQL and mapping, returned once after the read
   * finishes. It selects lines by taskLineId, whatever change order they belong to.
   */
  public override suspend fun listForTaskLineOnce(accountId: String, taskLineId: String):
      List<ChangeOrderMaterialLineEntity> {
    // Lines whose taskLineId is NULL never match, because taskLineId = ? is never true for NULL,
    // so lines without a task line are never returned here.
    val _sql: String = "\n    SELECT * FROM change_order_material_lines\n    WHERE accountId = ?\n      AND taskLineId = ?\n      AND deletedAt IS NULL\n    ORDER BY createdAt ASC\n"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, taskLineId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfMaterialCommonId: Int = getColumnIndexOrThrow(_stmt, "materialCommonId")
        val _columnIndexOfTaskLineId: Int = getColumnIndexOrThrow(_stmt, "taskLineId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitCost: Int = getColumnIndexOrThrow(_stmt, "unitCost")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfScopeTextSnapshot: Int = getColumnIndexOrThrow(_stmt, "scopeTextSnapshot")
        val _columnIndexOfMarkupPct: Int = getColumnIndexOrThrow(_stmt, "markupPct")
        val _columnIndexOfMeasurementProfile: Int = getColumnIndexOrThrow(_stmt, "measurementProfile")
        val _columnIndexOfMeasurementSummary: Int = getColumnIndexOrThrow(_stmt, "measurementSummary")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfPriceFallbackLevel: Int = getColumnIndexOrThrow(_stmt, "priceFallbackLevel")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
        val _result: MutableList<ChangeOrderMaterialLineEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChangeOrderMaterialLineEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpChangeOrderId: String
          _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
          val _tmpMaterialCommonId: String?
          if (_stmt.isNull(_columnIndexOfMaterialCommonId)) {
            _tmpMaterialCommonId = null
          } else {
            _tmpMaterialCommonId = _stmt.getText(_columnIndexOfMaterialCommonId)
          }
          val _tmpTaskLineId: String?
          if (_stmt.isNull(_columnIndexOfTaskLineId)) {
            _tmpTaskLineId = null
          } else {
            _tmpTaskLineId = _stmt.getText(_columnIndexOfTaskLineId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpUnitCost: Double?
          if (_stmt.isNull(_columnIndexOfUnitCost)) {
            _tmpUnitCost = null
          } else {
            _tmpUnitCost = _stmt.getDouble(_columnIndexOfUnitCost)
          }
          val _tmpUnitPrice: Double?
          if (_stmt.isNull(_columnIndexOfUnitPrice)) {
            _tmpUnitPrice = null
          } else {
            _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          }
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpScopeTextSnapshot: String?
          if (_stmt.isNull(_columnIndexOfScopeTextSnapshot)) {
            _tmpScopeTextSnapshot = null
          } else {
            _tmpScopeTextSnapshot = _stmt.getText(_columnIndexOfScopeTextSnapshot)
          }
          val _tmpMarkupPct: Double?
          if (_stmt.isNull(_columnIndexOfMarkupPct)) {
            _tmpMarkupPct = null
          } else {
            _tmpMarkupPct = _stmt.getDouble(_columnIndexOfMarkupPct)
          }
          val _tmpMeasurementProfile: String?
          if (_stmt.isNull(_columnIndexOfMeasurementProfile)) {
            _tmpMeasurementProfile = null
          } else {
            _tmpMeasurementProfile = _stmt.getText(_columnIndexOfMeasurementProfile)
          }
          val _tmpMeasurementSummary: String?
          if (_stmt.isNull(_columnIndexOfMeasurementSummary)) {
            _tmpMeasurementSummary = null
          } else {
            _tmpMeasurementSummary = _stmt.getText(_columnIndexOfMeasurementSummary)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpLineTotal: Double?
          if (_stmt.isNull(_columnIndexOfLineTotal)) {
            _tmpLineTotal = null
          } else {
            _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          }
          val _tmpStoreLocationId: String?
          if (_stmt.isNull(_columnIndexOfStoreLocationId)) {
            _tmpStoreLocationId = null
          } else {
            _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
          }
          val _tmpPriceFallbackLevel: String?
          if (_stmt.isNull(_columnIndexOfPriceFallbackLevel)) {
            _tmpPriceFallbackLevel = null
          } else {
            _tmpPriceFallbackLevel = _stmt.getText(_columnIndexOfPriceFallbackLevel)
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
          _item = ChangeOrderMaterialLineEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpChangeOrderId,_tmpMaterialCommonId,_tmpTaskLineId,_tmpName,_tmpUnit,_tmpUnitCost,_tmpUnitPrice,_tmpTaxable,_tmpScopeTextSnapshot,_tmpMarkupPct,_tmpMeasurementProfile,_tmpMeasurementSummary,_tmpQty,_tmpLineTotal,_tmpStoreLocationId,_tmpPriceFallbackLevel,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpOptionGroupId,_tmpOptionLabel)
          _result.add(_item)
        }
        // Returned once; later writes to the table do not change this list.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Observable form of listForTaskLineOnce. It emits the ordered list again after each write to
   * the table, and collectors receive a new list object with each emission.
   */
  public override fun listForTaskLine(accountId: String, taskLineId: String):
      Flow<List<ChangeOrderMaterialLineEntity>> {
    val _sql: String = "\n    SELECT * FROM change_order_material_lines\n    WHERE accountId = ?\n      AND taskLineId = ?\n      AND deletedAt IS NULL\n    ORDER BY createdAt ASC\n"
    // This uses the same table set as listForChangeOrder, so a write to any line, in any account
    // or change order, makes this query run again as well.
    return createFlow(db, false, arrayOf("change_order_material_lines")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, taskLineId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfMaterialCommonId: Int = getColumnIndexOrThrow(_stmt, "materialCommonId")
        val _columnIndexOfTaskLineId: Int = getColumnIndexOrThrow(_stmt, "taskLineId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitCost: Int = getColumnIndexOrThrow(_stmt, "unitCost")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfScopeTextSnapshot: Int = getColumnIndexOrThrow(_stmt, "scopeTextSnapshot")
        val _columnIndexOfMarkupPct: Int = getColumnIndexOrThrow(_stmt, "markupPct")
        val _columnIndexOfMeasurementProfile: Int = getColumnIndexOrThrow(_stmt, "measurementProfile")
        val _columnIndexOfMeasurementSummary: Int = getColumnIndexOrThrow(_stmt, "measurementSummary")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfPriceFallbackLevel: Int = getColumnIndexOrThrow(_stmt, "priceFallbackLevel")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
        val _result: MutableList<ChangeOrderMaterialLineEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChangeOrderMaterialLineEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpChangeOrderId: String
          _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
          val _tmpMaterialCommonId: String?
          if (_stmt.isNull(_columnIndexOfMaterialCommonId)) {
            _tmpMaterialCommonId = null
          } else {
            _tmpMaterialCommonId = _stmt.getText(_columnIndexOfMaterialCommonId)
          }
          val _tmpTaskLineId: String?
          if (_stmt.isNull(_columnIndexOfTaskLineId)) {
            _tmpTaskLineId = null
          } else {
            _tmpTaskLineId = _stmt.getText(_columnIndexOfTaskLineId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpUnitCost: Double?
          if (_stmt.isNull(_columnIndexOfUnitCost)) {
            _tmpUnitCost = null
          } else {
            _tmpUnitCost = _stmt.getDouble(_columnIndexOfUnitCost)
          }
          val _tmpUnitPrice: Double?
          if (_stmt.isNull(_columnIndexOfUnitPrice)) {
            _tmpUnitPrice = null
          } else {
            _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          }
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpScopeTextSnapshot: String?
          if (_stmt.isNull(_columnIndexOfScopeTextSnapshot)) {
            _tmpScopeTextSnapshot = null
          } else {
            _tmpScopeTextSnapshot = _stmt.getText(_columnIndexOfScopeTextSnapshot)
          }
          val _tmpMarkupPct: Double?
          if (_stmt.isNull(_columnIndexOfMarkupPct)) {
            _tmpMarkupPct = null
          } else {
            _tmpMarkupPct = _stmt.getDouble(_columnIndexOfMarkupPct)
          }
          val _tmpMeasurementProfile: String?
          if (_stmt.isNull(_columnIndexOfMeasurementProfile)) {
            _tmpMeasurementProfile = null
          } else {
            _tmpMeasurementProfile = _stmt.getText(_columnIndexOfMeasurementProfile)
          }
          val _tmpMeasurementSummary: String?
          if (_stmt.isNull(_columnIndexOfMeasurementSummary)) {
            _tmpMeasurementSummary = null
          } else {
            _tmpMeasurementSummary = _stmt.getText(_columnIndexOfMeasurementSummary)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpLineTotal: Double?
          if (_stmt.isNull(_columnIndexOfLineTotal)) {
            _tmpLineTotal = null
          } else {
            _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          }
          val _tmpStoreLocationId: String?
          if (_stmt.isNull(_columnIndexOfStoreLocationId)) {
            _tmpStoreLocationId = null
          } else {
            _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
          }
          val _tmpPriceFallbackLevel: String?
          if (_stmt.isNull(_columnIndexOfPriceFallbackLevel)) {
            _tmpPriceFallbackLevel = null
          } else {
            _tmpPriceFallbackLevel = _stmt.getText(_columnIndexOfPriceFallbackLevel)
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
          _item = ChangeOrderMaterialLineEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpChangeOrderId,_tmpMaterialCommonId,_tmpTaskLineId,_tmpName,_tmpUnit,_tmpUnitCost,_tmpUnitPrice,_tmpTaxable,_tmpScopeTextSnapshot,_tmpMarkupPct,_tmpMeasurementProfile,_tmpMeasurementSummary,_tmpQty,_tmpLineTotal,_tmpStoreLocationId,_tmpPriceFallbackLevel,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpOptionGroupId,_tmpOptionLabel)
          _result.add(_item)
        }
        // The list is the value emitted to collectors. When the task line has no active material
        // lines, an empty list is emitted rather than nothing.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Marks one active line as deleted by setting deletedAt and updatedAt, leaving the row in the
   * table. The deletedAt IS NULL condition makes repeat calls do nothing: a second call with a
   * later time leaves the first timestamps as they were. The number of changed rows is not
   * reported, so an unknown id, another account's id and an already deleted line all return
   * normally.
   */
  public override suspend fun softDelete(
    accountId: String,
    lineId: String,
    deletedAt: String,
  ) {
    val _sql: String = "\n        UPDATE change_order_material_lines\n        SET deletedAt = ?,\n            updatedAt = ?\n        WHERE accountId = ?\n          AND id = ?\n          AND deletedAt IS NULL\n    "
    // Runs in a write transaction. After it commits, the Flow queries on this table run again, so
    // listForChangeOrder and listForTaskLine collectors no longer see the line.
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The deletion time is also stored as the update time.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, deletedAt)
        _argIndex = 2
        _stmt.bindText(_argIndex, deletedAt)
        _argIndex = 3
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 4
        _stmt.bindText(_argIndex, lineId)
        // step runs the UPDATE; it produces no rows, so its Boolean result is ignored.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets or replaces the option group and label on one line and sets updatedAt to whenIso. Unlike
   * softDelete it has no deletedAt condition, so it also changes soft-deleted lines. Passing null
   * for both groupId and label stores NULL in both columns, so setOptionGroup(acc, id, null, null,
   * t) has the same effect as clearOptionGroup(acc, id, t).
   */
  public override suspend fun setOptionGroup(
    accountId: String,
    id: String,
    groupId: String?,
    label: String?,
    whenIso: String,
  ) {
    val _sql: String = "\n        UPDATE change_order_material_lines\n        SET optionGroupId = ?, optionLabel = ?, updatedAt = ?\n        WHERE accountId = ? AND id = ?\n    "
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // bindText needs a non-null String, so a null group id is bound as SQL NULL instead.
        if (groupId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, groupId)
        }
        // The label is nullable separately from groupId, so a group id with a null label, or a
        // label with no group, can be stored.
        _argIndex = 2
        if (label == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, label)
        }
        _argIndex = 3
        // whenIso goes only to updatedAt; createdAt and deletedAt are left unchanged.
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 4
        // accountId and id together select the row. A mismatched account matches nothing, and the
        // call still returns normally.
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 5
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes the line from its option group by setting optionGroupId and optionLabel to NULL in a
   * single statement, so the pair is never left half cleared, and sets updatedAt to whenIso. Like
   * setOptionGroup, it also applies to soft-deleted lines.
   */
  public override suspend fun clearOptionGroup(
    accountId: String,
    id: String,
    whenIso: String,
  ) {
    // The NULLs are written into the SQL itself, so only three arguments are bound.
    val _sql: String = "\n        UPDATE change_order_material_lines\n        SET optionGroupId = NULL, optionLabel = NULL, updatedAt = ?\n        WHERE accountId = ? AND id = ?\n    "
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 3
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts the active lines in the account that carry the given option group id. Soft-deleted
   * lines are not counted, even though setOptionGroup can still tag them. For example, three lines
   * in group G with one of them soft-deleted gives 2.
   */
  public override suspend fun countByOptionGroup(accountId: String, groupId: String): Int {
    val _sql: String = "\n        SELECT COUNT(*) FROM change_order_material_lines\n        WHERE accountId = ? AND optionGroupId = ? AND deletedAt IS NULL\n    "
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // groupId is non-null, and optionGroupId = ? never matches a NULL column, so ungrouped
        // lines are never counted.
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, groupId)
        val _result: Int
        // COUNT(*) without GROUP BY returns one row even when nothing matches, so step returns
        // true and the count reads 0. The else branch only keeps the result defined.
        if (_stmt.step()) {
          val _tmp: Int
          // The count is read from column 0 as a Long and narrowed to Int, which keeps the exact
          // value for any count below 2147483648.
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
   * Soft-deletes every active line linked to the task line within the account in one UPDATE,
   * giving them all the same deletedAt and updatedAt. Lines that were already deleted keep their
   * earlier timestamps. Lines of the same task line id in other accounts are not touched.
   */
  public override suspend fun softDeleteForTaskLine(
    accountId: String,
    taskLineId: String,
    deletedAt: String,
  ) {
    val _sql: String = "\n    UPDATE change_order_material_lines\n    SET deletedAt = ?,\n        updatedAt = ?\n    WHERE accountId = ?\n      AND taskLineId = ?\n      AND deletedAt IS NULL\n"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The deletion time is also stored as the update time.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, deletedAt)
        _argIndex = 2
        _stmt.bindText(_argIndex, deletedAt)
        _argIndex = 3
        // accountId and taskLineId scope the update, and lines with a NULL taskLineId never match.
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 4
        _stmt.bindText(_argIndex, taskLineId)
        // A single step runs the whole UPDATE, whether it matches many rows or none.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes from the table every row whose taskLineId matches, in any account and whether or not
   * it was soft-deleted, inside a write transaction. Unlike softDeleteForTaskLine, nothing is
   * kept, so getByIdIncludeDeleted can no longer find these lines afterwards.
   */
  public override suspend fun deleteForTaskLine(taskLineId: String) {
    // The block's result is discarded, so the function completes with Unit once the statement has
    // run.
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM change_order_material_lines WHERE taskLineId = ?")
      try {
        // Only the task line id is bound; no account condition applies to this delete.
        _stmt.bindText(1, taskLineId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Room asks each DAO for the type converters it needs. This one needs none, because every column
   * maps directly to String, Double or a Boolean stored as an integer, and the empty list means no
   * converter instances have to be supplied.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
