/*
 * Stores and reads time-windowed material prices in the `material_prices` table through the Room
 * `RoomDatabase` passed in. Every method borrows its own connection from `performSuspending`,
 * prepares one SQL statement, binds arguments by position, and closes the statement before
 * returning. Writes run on a writable connection inside a transaction, and reads run on a
 * read-only connection without one. A price row counts as current while `effectiveEnd` is NULL,
 * and as removed once `deletedAt` is set. Callers replacing a price should close the open window
 * with `endCurrentPriceWindow` before calling `upsert` for the new row, because the update closes
 * every open row for that account, material and location, including one that was just inserted.
 */
package room.materials

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * Implements `MaterialPriceDao` on top of `__db`. The only other state is the insert adapter, so
 * instances hold no per-call data and each suspend method is self-contained. Every row-reading
 * query converts columns to `MaterialPriceEntity` the same way: non-null columns are read
 * directly, nullable columns are checked with `isNull` first, and `taxIncluded` is decoded from an
 * integer.
 */
@Suppress("UNCHECKED_CAST")
public class MaterialPriceDao_Impl(
  private val __db: RoomDatabase,
) : MaterialPriceDao {
  /**
   * The adapter is built once per DAO and reused by `upsert`. It pairs the fixed INSERT text from
   * `createQuery` with `bind`, which fills the twenty placeholders from one entity.
   */
  private val insertAdapterOfMaterialPriceEntity: EntityInsertAdapter<MaterialPriceEntity> = object
      : EntityInsertAdapter<MaterialPriceEntity>() {
    // With OR REPLACE, a row that clashes with an existing row on a unique or primary-key
    // constraint makes SQLite delete the old row and insert this one, so a second upsert with the
    // same key overwrites every column rather than failing. The column list and the placeholders
    // are both twenty long, in the same order as the bind indexes below.
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `material_prices` (`id`,`accountId`,`materialId`,`storeLocationId`,`pricePerPackage`,`packageUnit`,`pricePerBaseUnit`,`baseUnit`,`currency`,`taxIncluded`,`source`,`ocrCaptureId`,`capturedAt`,`effectiveStart`,`effectiveEnd`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Binding indexes are 1-based and follow the column order in `createQuery`. Index 1 is `id`,
    // index 10 is `taxIncluded`, and index 20 is `lastModifiedByUserId`. Reordering either side
    // without the other would write values into the wrong columns.
    public override fun bind(statement: SQLiteStatement, entity: MaterialPriceEntity) {
      // `id`, `accountId`, `materialId`, `storeLocationId`, `pricePerPackage`, `effectiveStart`,
      // `createdAt` and `updatedAt` are non-nullable on the entity, so they are bound directly
      // with no null branch.
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.accountId)
      statement.bindText(3, entity.materialId)
      statement.bindText(4, entity.storeLocationId)
      statement.bindDouble(5, entity.pricePerPackage)
      // Each nullable property is read once into a local, then either `bindNull` or the typed bind
      // is chosen. A Kotlin null becomes SQL NULL rather than text or zero, which the `IS NULL`
      // filters in the queries depend on.
      val _tmpPackageUnit: String? = entity.packageUnit
      if (_tmpPackageUnit == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpPackageUnit)
      }
      // The per-base-unit price is optional and stored as REAL when present. It is not derived
      // from `pricePerPackage` here, so whatever the entity carries is written as is.
      val _tmpPricePerBaseUnit: Double? = entity.pricePerBaseUnit
      if (_tmpPricePerBaseUnit == null) {
        statement.bindNull(7)
      } else {
        statement.bindDouble(7, _tmpPricePerBaseUnit)
      }
      val _tmpBaseUnit: String? = entity.baseUnit
      if (_tmpBaseUnit == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpBaseUnit)
      }
      val _tmpCurrency: String? = entity.currency
      if (_tmpCurrency == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpCurrency)
      }
      // SQLite has no boolean type, so `taxIncluded` is stored as an integer. For example, true
      // binds 1, false binds 0, and null stays NULL, giving three distinguishable states in the
      // column.
      val _tmp: Int? = entity.taxIncluded?.let { if (it) 1 else 0 }
      if (_tmp == null) {
        statement.bindNull(10)
      } else {
        statement.bindLong(10, _tmp.toLong())
      }
      val _tmpSource: String? = entity.source
      if (_tmpSource == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpSource)
      }
      val _tmpOcrCaptureId: String? = entity.ocrCaptureId
      if (_tmpOcrCaptureId == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpOcrCaptureId)
      }
      // `capturedAt` is optional text and is separate from `effectiveStart`, which is the field
      // the queries order by.
      val _tmpCapturedAt: String? = entity.capturedAt
      if (_tmpCapturedAt == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpCapturedAt)
      }
      // `effectiveStart` is required. Several queries sort on it as text with `ORDER BY
      // effectiveStart DESC`, so the latest-start row wins only if every value uses one text
      // format in which later moments sort higher.
      statement.bindText(14, entity.effectiveStart)
      // A NULL `effectiveEnd` marks the row as the open price window. `endCurrentPriceWindow`,
      // `currentForMaterialAllLocations` and `latestForChain` all select on `effectiveEnd IS
      // NULL`.
      val _tmpEffectiveEnd: String? = entity.effectiveEnd
      if (_tmpEffectiveEnd == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, _tmpEffectiveEnd)
      }
      statement.bindText(16, entity.createdAt)
      statement.bindText(17, entity.updatedAt)
      // A non-null `deletedAt` marks a soft-deleted row. Most reads exclude it with `deletedAt IS
      // NULL`, while `delete` removes rows outright instead of setting this column.
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, _tmpDeletedAt)
      }
      val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
      if (_tmpLastModifiedByRole == null) {
        statement.bindNull(19)
      } else {
        statement.bindText(19, _tmpLastModifiedByRole)
      }
      val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
      if (_tmpLastModifiedByUserId == null) {
        statement.bindNull(20)
      } else {
        statement.bindText(20, _tmpLastModifiedByUserId)
      }
    }
  }

  /**
   * Writes one entity through the adapter on a writable connection inside a transaction. It
   * returns nothing and does not report whether the row was new or replaced an existing one.
   */
  public override suspend fun upsert(entity: MaterialPriceEntity): Unit = performSuspending(__db, false, true) { _connection ->
    insertAdapterOfMaterialPriceEntity.insert(_connection, entity)
  }

  /**
   * Closes the open price window for one account, material and store location by stamping `endIso`
   * into the window's end and update time. Rows with a non-null `effectiveEnd` are untouched, so
   * calling this twice in a row leaves the first end time in place. If no open row exists, the
   * update matches zero rows and completes without error.
   */
  public override suspend fun endCurrentPriceWindow(
    accountId: String,
    materialId: String,
    storeLocationId: String,
    endIso: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
    |
    |    UPDATE material_prices
    |       SET effectiveEnd = ?, updatedAt = ?
    |     WHERE accountId = ?
    |       AND materialId = ?
    |       AND storeLocationId = ?
    |       AND effectiveEnd IS NULL
    |
    """.trimMargin()
    // `use` closes the prepared statement whether the bind or the step throws, so a failing update
    // cannot leave the statement open on the connection.
    _connection.prepare(_sql).use { _stmt ->
      // endIso fills both effectiveEnd and updatedAt
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, endIso)
      _argIndex = 2
      _stmt.bindText(_argIndex, endIso)
      _argIndex = 3
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 4
      _stmt.bindText(_argIndex, materialId)
      _argIndex = 5
      _stmt.bindText(_argIndex, storeLocationId)
      // A single `step` executes the UPDATE, which returns no rows. The number of rows changed is
      // not read or returned.
      _stmt.step()
    }
  }

  /**
   * Returns the non-deleted row for one account, material and location with the greatest
   * `effectiveStart`, or null if there is none. Unlike `latestForChain`, it does not require
   * `effectiveEnd IS NULL`, so a window that has already been closed is still returned when it has
   * the newest start.
   */
  public override suspend fun currentForLocation(
    accountId: String,
    materialId: String,
    storeLocationId: String,
  ): MaterialPriceEntity? {
    // With LIMIT 1, ties on `effectiveStart` resolve to whichever row SQLite happens to return
    // first, because no second sort key is given.
    val _sql: String = """
        |
        |        SELECT * FROM material_prices
        |        WHERE accountId = ?
        |          AND materialId = ?
        |          AND storeLocationId = ?
        |          AND deletedAt IS NULL
        |        ORDER BY effectiveStart DESC
        |        LIMIT 1
        |    
        """.trimMargin()
    // The flags `true, false` request a read-only connection without a transaction, which is all a
    // single SELECT needs.
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, materialId)
        _argIndex = 3
        _stmt.bindText(_argIndex, storeLocationId)
        // Column positions are looked up by name once, before any row is read. A name missing from
        // the result set makes `getColumnIndexOrThrow` throw, so a renamed column fails loudly
        // instead of returning misplaced values. `SELECT *` means these positions follow the
        // table's column order.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfMaterialId: Int = getColumnIndexOrThrow(_stmt, "materialId")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfPricePerPackage: Int = getColumnIndexOrThrow(_stmt, "pricePerPackage")
        val _columnIndexOfPackageUnit: Int = getColumnIndexOrThrow(_stmt, "packageUnit")
        val _columnIndexOfPricePerBaseUnit: Int = getColumnIndexOrThrow(_stmt, "pricePerBaseUnit")
        val _columnIndexOfBaseUnit: Int = getColumnIndexOrThrow(_stmt, "baseUnit")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfTaxIncluded: Int = getColumnIndexOrThrow(_stmt, "taxIncluded")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfOcrCaptureId: Int = getColumnIndexOrThrow(_stmt, "ocrCaptureId")
        val _columnIndexOfCapturedAt: Int = getColumnIndexOrThrow(_stmt, "capturedAt")
        val _columnIndexOfEffectiveStart: Int = getColumnIndexOrThrow(_stmt, "effectiveStart")
        val _columnIndexOfEffectiveEnd: Int = getColumnIndexOrThrow(_stmt, "effectiveEnd")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MaterialPriceEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpMaterialId: String
          _tmpMaterialId = _stmt.getText(_columnIndexOfMaterialId)
          val _tmpStoreLocationId: String
          _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
          val _tmpPricePerPackage: Double
          _tmpPricePerPackage = _stmt.getDouble(_columnIndexOfPricePerPackage)
          val _tmpPackageUnit: String?
          if (_stmt.isNull(_columnIndexOfPackageUnit)) {
            _tmpPackageUnit = null
          } else {
            _tmpPackageUnit = _stmt.getText(_columnIndexOfPackageUnit)
          }
          val _tmpPricePerBaseUnit: Double?
          if (_stmt.isNull(_columnIndexOfPricePerBaseUnit)) {
            _tmpPricePerBaseUnit = null
          } else {
            _tmpPricePerBaseUnit = _stmt.getDouble(_columnIndexOfPricePerBaseUnit)
          }
          val _tmpBaseUnit: String?
          if (_stmt.isNull(_columnIndexOfBaseUnit)) {
            _tmpBaseUnit = null
          } else {
            _tmpBaseUnit = _stmt.getText(_columnIndexOfBaseUnit)
          }
          val _tmpCurrency: String?
          if (_stmt.isNull(_columnIndexOfCurrency)) {
            _tmpCurrency = null
          } else {
            _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          }
          // `taxIncluded` is read as a long, then narrowed to Int before being turned into a
          // Boolean, with a NULL column kept as null.
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfTaxIncluded)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfTaxIncluded).toInt()
          }
          val _tmpTaxIncluded: Boolean?
          _tmpTaxIncluded = _tmp?.let { it != 0 }
          val _tmpSource: String?
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_columnIndexOfSource)
          }
          val _tmpOcrCaptureId: String?
          if (_stmt.isNull(_columnIndexOfOcrCaptureId)) {
            _tmpOcrCaptureId = null
          } else {
            _tmpOcrCaptureId = _stmt.getText(_columnIndexOfOcrCaptureId)
          }
          val _tmpCapturedAt: String?
          if (_stmt.isNull(_columnIndexOfCapturedAt)) {
            _tmpCapturedAt = null
          } else {
            _tmpCapturedAt = _stmt.getText(_columnIndexOfCapturedAt)
          }
          // Non-null columns are read without an `isNull` check because the entity's matching
          // properties are non-nullable.
          val _tmpEffectiveStart: String
          _tmpEffectiveStart = _stmt.getText(_columnIndexOfEffectiveStart)
          val _tmpEffectiveEnd: String?
          if (_stmt.isNull(_columnIndexOfEffectiveEnd)) {
            _tmpEffectiveEnd = null
          } else {
            _tmpEffectiveEnd = _stmt.getText(_columnIndexOfEffectiveEnd)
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
          // Arguments are passed by position, so this order must match the `MaterialPriceEntity`
          // constructor's parameter order. Swapping two String properties there would compile but
          // mix up fields.
          _result = MaterialPriceEntity(_tmpId,_tmpAccountId,_tmpMaterialId,_tmpStoreLocationId,_tmpPricePerPackage,_tmpPackageUnit,_tmpPricePerBaseUnit,_tmpBaseUnit,_tmpCurrency,_tmpTaxIncluded,_tmpSource,_tmpOcrCaptureId,_tmpCapturedAt,_tmpEffectiveStart,_tmpEffectiveEnd,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          // No matching row yields null rather than an exception, so callers can treat "no current
          // price" as an ordinary case.
          _result = null
        }
        _result
      }
    }
  }

  /**
   * Lists every open, non-deleted price window for one material across all store locations in an
   * account. An empty list means no location has a current price.
   */
  public override suspend fun currentForMaterialAllLocations(accountId: String, materialId: String):
      List<MaterialPriceEntity> {
    // There is no ORDER BY, so callers must not rely on the order of the returned list. Nothing
    // here limits the result to one row per location, so a location with more than one open row
    // appears more than once.
    val _sql: String = """
        |
        |    SELECT * FROM material_prices
        |    WHERE accountId = ?
        |      AND materialId = ?
        |      AND deletedAt IS NULL
        |      AND effectiveEnd IS NULL
        |
        """.trimMargin()
    // This read uses the same read-only, non-transactional connection as the other SELECTs. The
    // whole result is collected before the connection is released.
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, materialId)
        // These column lookups repeat the ones in `currentForLocation` because each method
        // prepares its own statement. A change to the table's columns must be reflected in every
        // copy.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfMaterialId: Int = getColumnIndexOrThrow(_stmt, "materialId")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfPricePerPackage: Int = getColumnIndexOrThrow(_stmt, "pricePerPackage")
        val _columnIndexOfPackageUnit: Int = getColumnIndexOrThrow(_stmt, "packageUnit")
        val _columnIndexOfPricePerBaseUnit: Int = getColumnIndexOrThrow(_stmt, "pricePerBaseUnit")
        val _columnIndexOfBaseUnit: Int = getColumnIndexOrThrow(_stmt, "baseUnit")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfTaxIncluded: Int = getColumnIndexOrThrow(_stmt, "taxIncluded")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfOcrCaptureId: Int = getColumnIndexOrThrow(_stmt, "ocrCaptureId")
        val _columnIndexOfCapturedAt: Int = getColumnIndexOrThrow(_stmt, "capturedAt")
        val _columnIndexOfEffectiveStart: Int = getColumnIndexOrThrow(_stmt, "effectiveStart")
        val _columnIndexOfEffectiveEnd: Int = getColumnIndexOrThrow(_stmt, "effectiveEnd")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<MaterialPriceEntity> = mutableListOf()
        // The loop steps until `step` returns false, building one fresh entity per row. A query
        // that matches nothing skips the loop and returns the empty list created above.
        while (_stmt.step()) {
          val _item: MaterialPriceEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpMaterialId: String
          _tmpMaterialId = _stmt.getText(_columnIndexOfMaterialId)
          val _tmpStoreLocationId: String
          _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
          val _tmpPricePerPackage: Double
          _tmpPricePerPackage = _stmt.getDouble(_columnIndexOfPricePerPackage)
          val _tmpPackageUnit: String?
          if (_stmt.isNull(_columnIndexOfPackageUnit)) {
            _tmpPackageUnit = null
          } else {
            _tmpPackageUnit = _stmt.getText(_columnIndexOfPackageUnit)
          }
          val _tmpPricePerBaseUnit: Double?
          if (_stmt.isNull(_columnIndexOfPricePerBaseUnit)) {
            _tmpPricePerBaseUnit = null
          } else {
            _tmpPricePerBaseUnit = _stmt.getDouble(_columnIndexOfPricePerBaseUnit)
          }
          val _tmpBaseUnit: String?
          if (_stmt.isNull(_columnIndexOfBaseUnit)) {
            _tmpBaseUnit = null
          } else {
            _tmpBaseUnit = _stmt.getText(_columnIndexOfBaseUnit)
          }
          val _tmpCurrency: String?
          if (_stmt.isNull(_columnIndexOfCurrency)) {
            _tmpCurrency = null
          } else {
            _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          }
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfTaxIncluded)) {
            _tmp = null
          } else {
            // As in the single-row readers, the stored integer is converted to a nullable Boolean
            // on the next lines, with non-zero meaning true.
            _tmp = _stmt.getLong(_columnIndexOfTaxIncluded).toInt()
          }
          val _tmpTaxIncluded: Boolean?
          _tmpTaxIncluded = _tmp?.let { it != 0 }
          val _tmpSource: String?
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_columnIndexOfSource)
          }
          val _tmpOcrCaptureId: String?
          if (_stmt.isNull(_columnIndexOfOcrCaptureId)) {
            _tmpOcrCaptureId = null
          } else {
            _tmpOcrCaptureId = _stmt.getText(_columnIndexOfOcrCaptureId)
          }
          val _tmpCapturedAt: String?
          if (_stmt.isNull(_columnIndexOfCapturedAt)) {
            _tmpCapturedAt = null
          } else {
            _tmpCapturedAt = _stmt.getText(_columnIndexOfCapturedAt)
          }
          val _tmpEffectiveStart: String
          _tmpEffectiveStart = _stmt.getText(_columnIndexOfEffectiveStart)
          val _tmpEffectiveEnd: String?
          if (_stmt.isNull(_columnIndexOfEffectiveEnd)) {
            _tmpEffectiveEnd = null
          } else {
            _tmpEffectiveEnd = _stmt.getText(_columnIndexOfEffectiveEnd)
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
          // Each row becomes a new entity appended in result order, so the returned list's order
          // is whatever SQLite produced for the unordered query.
          _item = MaterialPriceEntity(_tmpId,_tmpAccountId,_tmpMaterialId,_tmpStoreLocationId,_tmpPricePerPackage,_tmpPackageUnit,_tmpPricePerBaseUnit,_tmpBaseUnit,_tmpCurrency,_tmpTaxIncluded,_tmpSource,_tmpOcrCaptureId,_tmpCapturedAt,_tmpEffectiveStart,_tmpEffectiveEnd,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        // The mutable list is returned through the `List` return type. It is built fresh on each
        // call and not kept by the DAO.
        _result
      }
    }
  }

  /**
   * Finds the newest open, non-deleted price for a material at any store location belonging to the
   * given chain. It resolves a location's chain by joining to `store_locations` and returns null
   * when nothing matches.
   */
  public override suspend fun latestForChain(
    accountId: String,
    materialId: String,
    chainId: String,
  ): MaterialPriceEntity? {
    // The inner JOIN drops price rows whose `storeLocationId` has no matching `store_locations`
    // row, so such prices can never be found by chain. `mp.*` keeps only price columns, which is
    // why the same column-name lookups as the other readers work here.
    val _sql: String = """
        |
        |        SELECT mp.* FROM material_prices AS mp
        |        JOIN store_locations AS sl ON sl.id = mp.storeLocationId
        |        WHERE mp.accountId = ?
        |          AND mp.materialId = ?
        |          AND sl.chainId = ?
        |          AND mp.deletedAt IS NULL
        |          AND (mp.effectiveEnd IS NULL)
        |        ORDER BY mp.effectiveStart DESC
        |        LIMIT 1
        |    
        """.trimMargin()
    // All three arguments are bound as text. The chain is matched on `sl.chainId`, while the price
    // row itself stores only the location id.
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, materialId)
        _argIndex = 3
        _stmt.bindText(_argIndex, chainId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfMaterialId: Int = getColumnIndexOrThrow(_stmt, "materialId")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfPricePerPackage: Int = getColumnIndexOrThrow(_stmt, "pricePerPackage")
        val _columnIndexOfPackageUnit: Int = getColumnIndexOrThrow(_stmt, "packageUnit")
        val _columnIndexOfPricePerBaseUnit: Int = getColumnIndexOrThrow(_stmt, "pricePerBaseUnit")
        val _columnIndexOfBaseUnit: Int = getColumnIndexOrThrow(_stmt, "baseUnit")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfTaxIncluded: Int = getColumnIndexOrThrow(_stmt, "taxIncluded")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfOcrCaptureId: Int = getColumnIndexOrThrow(_stmt, "ocrCaptureId")
        val _columnIndexOfCapturedAt: Int = getColumnIndexOrThrow(_stmt, "capturedAt")
        val _columnIndexOfEffectiveStart: Int = getColumnIndexOrThrow(_stmt, "effectiveStart")
        val _columnIndexOfEffectiveEnd: Int = getColumnIndexOrThrow(_stmt, "effectiveEnd")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // For example, if two locations of one chain both have open rows, the one whose
        // `effectiveStart` sorts higher as text is returned and the other is ignored.
        val _result: MaterialPriceEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpMaterialId: String
          _tmpMaterialId = _stmt.getText(_columnIndexOfMaterialId)
          val _tmpStoreLocationId: String
          _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
          val _tmpPricePerPackage: Double
          _tmpPricePerPackage = _stmt.getDouble(_columnIndexOfPricePerPackage)
          val _tmpPackageUnit: String?
          if (_stmt.isNull(_columnIndexOfPackageUnit)) {
            _tmpPackageUnit = null
          } else {
            _tmpPackageUnit = _stmt.getText(_columnIndexOfPackageUnit)
          }
          val _tmpPricePerBaseUnit: Double?
          if (_stmt.isNull(_columnIndexOfPricePerBaseUnit)) {
            _tmpPricePerBaseUnit = null
          } else {
            _tmpPricePerBaseUnit = _stmt.getDouble(_columnIndexOfPricePerBaseUnit)
          }
          val _tmpBaseUnit: String?
          if (_stmt.isNull(_columnIndexOfBaseUnit)) {
            _tmpBaseUnit = null
          } else {
            _tmpBaseUnit = _stmt.getText(_columnIndexOfBaseUnit)
          }
          val _tmpCurrency: String?
          if (_stmt.isNull(_columnIndexOfCurrency)) {
            _tmpCurrency = null
          } else {
            _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          }
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfTaxIncluded)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfTaxIncluded).toInt()
          }
          val _tmpTaxIncluded: Boolean?
          _tmpTaxIncluded = _tmp?.let { it != 0 }
          val _tmpSource: String?
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_columnIndexOfSource)
          }
          val _tmpOcrCaptureId: String?
          if (_stmt.isNull(_columnIndexOfOcrCaptureId)) {
            _tmpOcrCaptureId = null
          } else {
            _tmpOcrCaptureId = _stmt.getText(_columnIndexOfOcrCaptureId)
          }
          val _tmpCapturedAt: String?
          if (_stmt.isNull(_columnIndexOfCapturedAt)) {
            _tmpCapturedAt = null
          } else {
            _tmpCapturedAt = _stmt.getText(_columnIndexOfCapturedAt)
          }
          val _tmpEffectiveStart: String
          _tmpEffectiveStart = _stmt.getText(_columnIndexOfEffectiveStart)
          val _tmpEffectiveEnd: String?
          if (_stmt.isNull(_columnIndexOfEffectiveEnd)) {
            _tmpEffectiveEnd = null
          } else {
            _tmpEffectiveEnd = _stmt.getText(_columnIndexOfEffectiveEnd)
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
          // The entity is built only when a row was stepped, and the else branch below covers the
          // empty case.
          _result = MaterialPriceEntity(_tmpId,_tmpAccountId,_tmpMaterialId,_tmpStoreLocationId,_tmpPricePerPackage,_tmpPackageUnit,_tmpPricePerBaseUnit,_tmpBaseUnit,_tmpCurrency,_tmpTaxIncluded,_tmpSource,_tmpOcrCaptureId,_tmpCapturedAt,_tmpEffectiveStart,_tmpEffectiveEnd,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * Returns up to `limit` non-deleted rows for a material across all locations, newest
   * `effectiveStart` first, including windows that have already been closed.
   */
  public override suspend fun historyForMaterial(
    accountId: String,
    materialId: String,
    limit: Int,
  ): List<MaterialPriceEntity> {
    // The limit is a bound parameter, not part of the SQL text. A `limit` of 0 returns an empty
    // list, and in SQLite a negative LIMIT means no upper bound, so every matching row is
    // returned.
    val _sql: String = """
        |
        |        SELECT * FROM material_prices
        |        WHERE accountId = ?
        |          AND materialId = ?
        |          AND deletedAt IS NULL
        |        ORDER BY effectiveStart DESC
        |        LIMIT ?
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, materialId)
        _argIndex = 3
        // `limit` is widened to Long because `bindLong` takes a Long. Every Int value fits, so no
        // range is lost.
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfMaterialId: Int = getColumnIndexOrThrow(_stmt, "materialId")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfPricePerPackage: Int = getColumnIndexOrThrow(_stmt, "pricePerPackage")
        val _columnIndexOfPackageUnit: Int = getColumnIndexOrThrow(_stmt, "packageUnit")
        val _columnIndexOfPricePerBaseUnit: Int = getColumnIndexOrThrow(_stmt, "pricePerBaseUnit")
        val _columnIndexOfBaseUnit: Int = getColumnIndexOrThrow(_stmt, "baseUnit")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfTaxIncluded: Int = getColumnIndexOrThrow(_stmt, "taxIncluded")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfOcrCaptureId: Int = getColumnIndexOrThrow(_stmt, "ocrCaptureId")
        val _columnIndexOfCapturedAt: Int = getColumnIndexOrThrow(_stmt, "capturedAt")
        val _columnIndexOfEffectiveStart: Int = getColumnIndexOrThrow(_stmt, "effectiveStart")
        val _columnIndexOfEffectiveEnd: Int = getColumnIndexOrThrow(_stmt, "effectiveEnd")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<MaterialPriceEntity> = mutableListOf()
        // Rows arrive already sorted by the query, so the list keeps newest-first order without
        // sorting in Kotlin.
        while (_stmt.step()) {
          val _item: MaterialPriceEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpMaterialId: String
          _tmpMaterialId = _stmt.getText(_columnIndexOfMaterialId)
          val _tmpStoreLocationId: String
          _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
          val _tmpPricePerPackage: Double
          _tmpPricePerPackage = _stmt.getDouble(_columnIndexOfPricePerPackage)
          val _tmpPackageUnit: String?
          if (_stmt.isNull(_columnIndexOfPackageUnit)) {
            _tmpPackageUnit = null
          } else {
            _tmpPackageUnit = _stmt.getText(_columnIndexOfPackageUnit)
          }
          val _tmpPricePerBaseUnit: Double?
          if (_stmt.isNull(_columnIndexOfPricePerBaseUnit)) {
            _tmpPricePerBaseUnit = null
          } else {
            _tmpPricePerBaseUnit = _stmt.getDouble(_columnIndexOfPricePerBaseUnit)
          }
          val _tmpBaseUnit: String?
          if (_stmt.isNull(_columnIndexOfBaseUnit)) {
            _tmpBaseUnit = null
          } else {
            _tmpBaseUnit = _stmt.getText(_columnIndexOfBaseUnit)
          }
          val _tmpCurrency: String?
          if (_stmt.isNull(_columnIndexOfCurrency)) {
            _tmpCurrency = null
          } else {
            _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          }
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfTaxIncluded)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfTaxIncluded).toInt()
          }
          val _tmpTaxIncluded: Boolean?
          _tmpTaxIncluded = _tmp?.let { it != 0 }
          val _tmpSource: String?
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_columnIndexOfSource)
          }
          val _tmpOcrCaptureId: String?
          if (_stmt.isNull(_columnIndexOfOcrCaptureId)) {
            _tmpOcrCaptureId = null
          } else {
            _tmpOcrCaptureId = _stmt.getText(_columnIndexOfOcrCaptureId)
          }
          val _tmpCapturedAt: String?
          if (_stmt.isNull(_columnIndexOfCapturedAt)) {
            _tmpCapturedAt = null
          } else {
            _tmpCapturedAt = _stmt.getText(_columnIndexOfCapturedAt)
          }
          val _tmpEffectiveStart: String
          _tmpEffectiveStart = _stmt.getText(_columnIndexOfEffectiveStart)
          val _tmpEffectiveEnd: String?
          if (_stmt.isNull(_columnIndexOfEffectiveEnd)) {
            _tmpEffectiveEnd = null
          } else {
            _tmpEffectiveEnd = _stmt.getText(_columnIndexOfEffectiveEnd)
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
          // Each iteration reads the same column positions found before the loop, so only the
          // current row's values change.
          _item = MaterialPriceEntity(_tmpId,_tmpAccountId,_tmpMaterialId,_tmpStoreLocationId,_tmpPricePerPackage,_tmpPackageUnit,_tmpPricePerBaseUnit,_tmpBaseUnit,_tmpCurrency,_tmpTaxIncluded,_tmpSource,_tmpOcrCaptureId,_tmpCapturedAt,_tmpEffectiveStart,_tmpEffectiveEnd,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Loads every non-deleted price row for an account into memory in one list, both open and closed
   * windows, across all materials and locations.
   */
  public override suspend fun listAllActiveOnce(accountId: String): List<MaterialPriceEntity> {
    // The only filters are the account and `deletedAt`. There is no ORDER BY or LIMIT, so the size
    // of the result grows with the account's whole price history.
    val _sql: String = """
        |
        |        SELECT * FROM material_prices
        |        WHERE accountId = ? AND deletedAt IS NULL
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // Only one argument is bound, and `_argIndex` stays at 1 for it.
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfMaterialId: Int = getColumnIndexOrThrow(_stmt, "materialId")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfPricePerPackage: Int = getColumnIndexOrThrow(_stmt, "pricePerPackage")
        val _columnIndexOfPackageUnit: Int = getColumnIndexOrThrow(_stmt, "packageUnit")
        val _columnIndexOfPricePerBaseUnit: Int = getColumnIndexOrThrow(_stmt, "pricePerBaseUnit")
        val _columnIndexOfBaseUnit: Int = getColumnIndexOrThrow(_stmt, "baseUnit")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfTaxIncluded: Int = getColumnIndexOrThrow(_stmt, "taxIncluded")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfOcrCaptureId: Int = getColumnIndexOrThrow(_stmt, "ocrCaptureId")
        val _columnIndexOfCapturedAt: Int = getColumnIndexOrThrow(_stmt, "capturedAt")
        val _columnIndexOfEffectiveStart: Int = getColumnIndexOrThrow(_stmt, "effectiveStart")
        val _columnIndexOfEffectiveEnd: Int = getColumnIndexOrThrow(_stmt, "effectiveEnd")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<MaterialPriceEntity> = mutableListOf()
        // Rows are converted one at a time while the statement is open. The statement is closed by
        // `use` only after the last step, so the connection is held for the whole scan.
        while (_stmt.step()) {
          val _item: MaterialPriceEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpMaterialId: String
          _tmpMaterialId = _stmt.getText(_columnIndexOfMaterialId)
          val _tmpStoreLocationId: String
          _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
          val _tmpPricePerPackage: Double
          _tmpPricePerPackage = _stmt.getDouble(_columnIndexOfPricePerPackage)
          val _tmpPackageUnit: String?
          if (_stmt.isNull(_columnIndexOfPackageUnit)) {
            _tmpPackageUnit = null
          } else {
            _tmpPackageUnit = _stmt.getText(_columnIndexOfPackageUnit)
          }
          val _tmpPricePerBaseUnit: Double?
          if (_stmt.isNull(_columnIndexOfPricePerBaseUnit)) {
            _tmpPricePerBaseUnit = null
          } else {
            _tmpPricePerBaseUnit = _stmt.getDouble(_columnIndexOfPricePerBaseUnit)
          }
          val _tmpBaseUnit: String?
          if (_stmt.isNull(_columnIndexOfBaseUnit)) {
            _tmpBaseUnit = null
          } else {
            _tmpBaseUnit = _stmt.getText(_columnIndexOfBaseUnit)
          }
          val _tmpCurrency: String?
          if (_stmt.isNull(_columnIndexOfCurrency)) {
            _tmpCurrency = null
          } else {
            _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          }
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfTaxIncluded)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfTaxIncluded).toInt()
          }
          // Tax status decoding is identical here: NULL stays null and any non-zero integer
          // becomes true.
          val _tmpTaxIncluded: Boolean?
          _tmpTaxIncluded = _tmp?.let { it != 0 }
          val _tmpSource: String?
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_columnIndexOfSource)
          }
          val _tmpOcrCaptureId: String?
          if (_stmt.isNull(_columnIndexOfOcrCaptureId)) {
            _tmpOcrCaptureId = null
          } else {
            _tmpOcrCaptureId = _stmt.getText(_columnIndexOfOcrCaptureId)
          }
          val _tmpCapturedAt: String?
          if (_stmt.isNull(_columnIndexOfCapturedAt)) {
            _tmpCapturedAt = null
          } else {
            _tmpCapturedAt = _stmt.getText(_columnIndexOfCapturedAt)
          }
          val _tmpEffectiveStart: String
          _tmpEffectiveStart = _stmt.getText(_columnIndexOfEffectiveStart)
          val _tmpEffectiveEnd: String?
          if (_stmt.isNull(_columnIndexOfEffectiveEnd)) {
            _tmpEffectiveEnd = null
          } else {
            _tmpEffectiveEnd = _stmt.getText(_columnIndexOfEffectiveEnd)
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
          _item = MaterialPriceEntity(_tmpId,_tmpAccountId,_tmpMaterialId,_tmpStoreLocationId,_tmpPricePerPackage,_tmpPackageUnit,_tmpPricePerBaseUnit,_tmpBaseUnit,_tmpCurrency,_tmpTaxIncluded,_tmpSource,_tmpOcrCaptureId,_tmpCapturedAt,_tmpEffectiveStart,_tmpEffectiveEnd,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        // An account with no non-deleted rows yields an empty list.
        _result
      }
    }
  }

  /**
   * Looks up a single row by `id`, returning null if no row has that id.
   */
  public override suspend fun getById(id: String): MaterialPriceEntity? {
    // Unlike the other reads, this query does not filter on `accountId` or `deletedAt`, so it can
    // return a soft-deleted row or a row from any account. Callers needing those checks must test
    // the returned entity.
    val _sql: String = "SELECT * FROM material_prices WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfMaterialId: Int = getColumnIndexOrThrow(_stmt, "materialId")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfPricePerPackage: Int = getColumnIndexOrThrow(_stmt, "pricePerPackage")
        val _columnIndexOfPackageUnit: Int = getColumnIndexOrThrow(_stmt, "packageUnit")
        val _columnIndexOfPricePerBaseUnit: Int = getColumnIndexOrThrow(_stmt, "pricePerBaseUnit")
        val _columnIndexOfBaseUnit: Int = getColumnIndexOrThrow(_stmt, "baseUnit")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfTaxIncluded: Int = getColumnIndexOrThrow(_stmt, "taxIncluded")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfOcrCaptureId: Int = getColumnIndexOrThrow(_stmt, "ocrCaptureId")
        val _columnIndexOfCapturedAt: Int = getColumnIndexOrThrow(_stmt, "capturedAt")
        val _columnIndexOfEffectiveStart: Int = getColumnIndexOrThrow(_stmt, "effectiveStart")
        val _columnIndexOfEffectiveEnd: Int = getColumnIndexOrThrow(_stmt, "effectiveEnd")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // At most one row can come back because of LIMIT 1, so a single `step` decides between an
        // entity and null.
        val _result: MaterialPriceEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpMaterialId: String
          _tmpMaterialId = _stmt.getText(_columnIndexOfMaterialId)
          val _tmpStoreLocationId: String
          _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
          val _tmpPricePerPackage: Double
          _tmpPricePerPackage = _stmt.getDouble(_columnIndexOfPricePerPackage)
          val _tmpPackageUnit: String?
          if (_stmt.isNull(_columnIndexOfPackageUnit)) {
            _tmpPackageUnit = null
          } else {
            _tmpPackageUnit = _stmt.getText(_columnIndexOfPackageUnit)
          }
          val _tmpPricePerBaseUnit: Double?
          if (_stmt.isNull(_columnIndexOfPricePerBaseUnit)) {
            _tmpPricePerBaseUnit = null
          } else {
            _tmpPricePerBaseUnit = _stmt.getDouble(_columnIndexOfPricePerBaseUnit)
          }
          val _tmpBaseUnit: String?
          if (_stmt.isNull(_columnIndexOfBaseUnit)) {
            _tmpBaseUnit = null
          } else {
            _tmpBaseUnit = _stmt.getText(_columnIndexOfBaseUnit)
          }
          val _tmpCurrency: String?
          if (_stmt.isNull(_columnIndexOfCurrency)) {
            _tmpCurrency = null
          } else {
            _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          }
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfTaxIncluded)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfTaxIncluded).toInt()
          }
          val _tmpTaxIncluded: Boolean?
          _tmpTaxIncluded = _tmp?.let { it != 0 }
          val _tmpSource: String?
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_columnIndexOfSource)
          }
          val _tmpOcrCaptureId: String?
          if (_stmt.isNull(_columnIndexOfOcrCaptureId)) {
            _tmpOcrCaptureId = null
          } else {
            _tmpOcrCaptureId = _stmt.getText(_columnIndexOfOcrCaptureId)
          }
          val _tmpCapturedAt: String?
          if (_stmt.isNull(_columnIndexOfCapturedAt)) {
            _tmpCapturedAt = null
          } else {
            _tmpCapturedAt = _stmt.getText(_columnIndexOfCapturedAt)
          }
          val _tmpEffectiveStart: String
          _tmpEffectiveStart = _stmt.getText(_columnIndexOfEffectiveStart)
          val _tmpEffectiveEnd: String?
          if (_stmt.isNull(_columnIndexOfEffectiveEnd)) {
            _tmpEffectiveEnd = null
          } else {
            _tmpEffectiveEnd = _stmt.getText(_columnIndexOfEffectiveEnd)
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
          // The positional constructor call is the same as in the other readers and must change
          // with them if the entity's parameters are reordered.
          _result = MaterialPriceEntity(_tmpId,_tmpAccountId,_tmpMaterialId,_tmpStoreLocationId,_tmpPricePerPackage,_tmpPackageUnit,_tmpPricePerBaseUnit,_tmpBaseUnit,_tmpCurrency,_tmpTaxIncluded,_tmpSource,_tmpOcrCaptureId,_tmpCapturedAt,_tmpEffectiveStart,_tmpEffectiveEnd,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        _result
      }
    }
  }


  /**
   * Returns just the newest non-deleted package price for a material, with the display name of its
   * store if one is found, rather than a full entity. A null `storeLocationId` searches every
   * location in the account, and a non-null one restricts the search to that location.
   */
  public override suspend fun latestFor(accountId: String, materialId: String, storeLocationId: String?): MaterialPriceDao.LatestPrice? {
    // The `(? IS NULL OR mp.storeLocationId = ?)` clause uses two placeholders for the same value.
    // When the first is NULL, the whole clause is true and location is ignored. The LEFT JOIN
    // keeps a price even when its location row is missing, in which case `storeName` comes back
    // NULL. Closed windows are not excluded, so the newest start wins even if its `effectiveEnd`
    // is set.
    val _sql: String = "SELECT mp.pricePerPackage AS price, sl.displayName AS storeName FROM material_prices AS mp LEFT JOIN store_locations AS sl ON sl.id = mp.storeLocationId WHERE mp.accountId = ? AND mp.materialId = ? AND (? IS NULL OR mp.storeLocationId = ?) AND mp.deletedAt IS NULL ORDER BY mp.effectiveStart DESC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, accountId)
        _stmt.bindText(2, materialId)
        // Both placeholders must receive the same value. For example, with null, placeholders 3
        // and 4 are both NULL and any location matches. With a real id, the first test is false
        // and the equality decides.
        if (storeLocationId == null) {
          _stmt.bindNull(3)
          _stmt.bindNull(4)
        } else {
          _stmt.bindText(3, storeLocationId)
          _stmt.bindText(4, storeLocationId)
        }
        // No row means no non-deleted price exists for the material in that scope, and the block's
        // value is null.
        if (_stmt.step()) {
          // Result columns are read by 0-based position: 0 is the `price` alias and 1 is the
          // `storeName` alias, unlike the 1-based bind indexes. A NULL store name is passed
          // through as null instead of being read as text.
          MaterialPriceDao.LatestPrice(_stmt.getDouble(0), if (_stmt.isNull(1)) null else _stmt.getText(1))
        } else {
          null
        }
      } finally {
        // Closing here runs after both the return-value and exception paths, so the prepared
        // statement never outlives this call.
        _stmt.close()
      }
    }
  }

  /**
   * Permanently removes one price row, rather than setting `deletedAt`. Once deleted, the row no
   * longer appears even in `getById`.
   */
  public override suspend fun delete(accountId: String, id: String) {
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM material_prices WHERE accountId = ? AND id = ?")
      try {
        _stmt.bindText(1, accountId)
        _stmt.bindText(2, id)
        // One step runs the DELETE inside the write transaction. A call that matches no row
        // finishes silently, and the count of deleted rows is not reported.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The companion reports the type converters this DAO needs. The list is empty because every
   * column is read and written as SQLite text, real or integer, with the tax flag converted
   * inline.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
