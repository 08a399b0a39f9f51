/*
 * Stores pricing items for an account in the SQLite table pricing_items through Room, and reads
 * them back. Writes go through a Room upsert adapter or through UPDATE statements that set archive
 * or delete timestamps, so rows are soft-deleted rather than removed. Reads come either as
 * one-shot suspending calls or as Flows that Room re-runs whenever pricing_items changes. Each
 * public method builds its SQL, hands a private companion helper to Room's connection runner, and
 * the helper binds the arguments in placeholder order, steps the statement and closes it in a
 * finally block. Every SELECT maps the 18 columns back into a PricingItemEntity in the same fixed
 * order that the writes use.
 */
package room.pricing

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
 * Room DAO implementation that holds no state besides the database and one prebuilt upsert
 * adapter, so one instance can be shared by all callers. All SQL runs on connections that Room
 * supplies for the length of a single call.
 */
@Suppress("ConvertSecondaryConstructorToPrimary", "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "UNUSED_VARIABLE")
public class PricingItemDao_Impl : PricingItemDao {
  /**
   * Database whose connections every method borrows, through either performSuspending or
   * createFlow.
   */
  private val db: RoomDatabase

  /**
   * Created once in the constructor and reused by every upsert call. It pairs an insert adapter
   * with an update adapter that writes the same 18 columns in the same order.
   */
  private val upsertAdapterOfPricingItemEntity: EntityUpsertAdapter<PricingItemEntity>
  /**
   * The adapters must exist before upsert is first called, so both are built here and not lazily.
   */
  public constructor(__db: RoomDatabase) {
    this.db = __db
    // Inserts a row, or updates the row with the same id when it already exists.
    this.upsertAdapterOfPricingItemEntity = EntityUpsertAdapter<PricingItemEntity>(object : EntityInsertAdapter<PricingItemEntity>() {
      // Plain INSERT with 18 placeholders in table column order and no conflict clause. A row
      // whose id already exists fails with a constraint error, and the upsert adapter handles that
      // error by running the UPDATE adapter below.
      protected override fun createQuery(): String =
          "INSERT INTO `pricing_items` (`id`,`accountId`,`name`,`categoryId`,`unit`,`unitPrice`,`measurementProfile`,`taxable`,`scopeText`,`notes`,`effectiveFrom`,`effectiveTo`,`createdAt`,`updatedAt`,`archivedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the entity fields to placeholders 1 to 18, counting from 1 as SQLite does. Non-null
      // fields are bound directly. Each nullable field gets bindNull when it is null, so the
      // column is stored as SQL NULL and never as the text "null".
      protected override fun bind(statement: SQLiteStatement, entity: PricingItemEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.name)
        val _tmpCategoryId: String? = entity.categoryId
        if (_tmpCategoryId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpCategoryId)
        }
        statement.bindText(5, entity.unit)
        statement.bindDouble(6, entity.unitPrice)
        statement.bindText(7, entity.measurementProfile)
        // SQLite has no boolean type, so taxable is stored as the integer 1 for true and 0 for
        // false, and the read helpers decode it again.
        val _tmp: Int = if (entity.taxable) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmpScopeText: String? = entity.scopeText
        if (_tmpScopeText == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpScopeText)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpNotes)
        }
        val _tmpEffectiveFrom: String? = entity.effectiveFrom
        if (_tmpEffectiveFrom == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpEffectiveFrom)
        }
        val _tmpEffectiveTo: String? = entity.effectiveTo
        if (_tmpEffectiveTo == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpEffectiveTo)
        }
        statement.bindText(13, entity.createdAt)
        statement.bindText(14, entity.updatedAt)
        val _tmpArchivedAt: String? = entity.archivedAt
        if (_tmpArchivedAt == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpArchivedAt)
        }
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpLastModifiedByUserId)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<PricingItemEntity>() {
      // Rewrites all 18 columns of the row whose id equals placeholder 19, including id itself.
      // Because placeholder 19 and placeholder 1 receive the same value, the id never changes in
      // practice.
      protected override fun createQuery(): String =
          "UPDATE `pricing_items` SET `id` = ?,`accountId` = ?,`name` = ?,`categoryId` = ?,`unit` = ?,`unitPrice` = ?,`measurementProfile` = ?,`taxable` = ?,`scopeText` = ?,`notes` = ?,`effectiveFrom` = ?,`effectiveTo` = ?,`createdAt` = ?,`updatedAt` = ?,`archivedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

      // Must bind the same 18 values in the same order as the insert binder above, then the key.
      // If a column is added to one binder but not the other, inserts and updates will store the
      // row differently.
      protected override fun bind(statement: SQLiteStatement, entity: PricingItemEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.name)
        val _tmpCategoryId: String? = entity.categoryId
        if (_tmpCategoryId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpCategoryId)
        }
        statement.bindText(5, entity.unit)
        statement.bindDouble(6, entity.unitPrice)
        statement.bindText(7, entity.measurementProfile)
        val _tmp: Int = if (entity.taxable) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmpScopeText: String? = entity.scopeText
        if (_tmpScopeText == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpScopeText)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpNotes)
        }
        val _tmpEffectiveFrom: String? = entity.effectiveFrom
        if (_tmpEffectiveFrom == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpEffectiveFrom)
        }
        val _tmpEffectiveTo: String? = entity.effectiveTo
        if (_tmpEffectiveTo == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpEffectiveTo)
        }
        statement.bindText(13, entity.createdAt)
        statement.bindText(14, entity.updatedAt)
        val _tmpArchivedAt: String? = entity.archivedAt
        if (_tmpArchivedAt == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpArchivedAt)
        }
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpLastModifiedByUserId)
        }
        // The WHERE key. With entity.id "a", both SET id and WHERE id receive "a", so the update
        // touches only the existing row "a".
        statement.bindText(19, entity.id)
      }
    })
  }

  /**
   * Runs as a write inside a transaction (read-only false, in-transaction true). The insert
   * attempt and any fallback update therefore either commit together or fail together. The lambda
   * passes this so the companion helper can reach the instance's adapter.
   */
  public override suspend fun upsert(entity: PricingItemEntity): Unit = performSuspending(db,false, true) { _connection -> upsertLambda(this, entity, _connection) }

  /**
   * Live, name-sorted list of one account's items in one category, leaving out soft-deleted rows.
   * Archived rows are not filtered out. Since categoryId is matched with =, rows whose categoryId
   * is NULL never appear here.
   */
  public override fun listByCategory(accountId: String, categoryId: String): Flow<List<PricingItemEntity>> {
    // trimMargin removes everything up to and including each leading bar. The blank first and last
    // lines that remain are whitespace, which SQLite ignores.
    val _sql: String = """
        |
        |        SELECT * FROM pricing_items
        |        WHERE accountId = ? AND categoryId = ? AND deletedAt IS NULL
        |        ORDER BY name COLLATE NOCASE
        |    
        """.trimMargin()
    // Room re-runs the helper and emits a new list each time the pricing_items table is
    // invalidated, for example after an upsert, setArchive, softDelete or archive. The query is
    // not wrapped in a transaction (false).
    return createFlow(db, false, arrayOf("pricing_items")) { _connection -> listByCategoryLambda(_sql, accountId, categoryId, _connection) }
  }

  /**
   * Looks up one row by account and id with no deletedAt or archivedAt filter, so soft-deleted and
   * archived items are still returned. It returns null when the id does not exist or belongs to
   * another account.
   */
  public override suspend fun getById(accountId: String, id: String): PricingItemEntity? {
    val _sql: String = """
        |
        |        SELECT * FROM pricing_items
        |        WHERE accountId = ? AND id = ?
        |        LIMIT 1
        |    
        """.trimMargin()
    // Read-only and outside a transaction, because the helper runs a single SELECT.
    return performSuspending(db,true, false) { _connection -> getByIdLambda(_sql, accountId, id, _connection) }
  }

  /**
   * Sets or clears the archive timestamp and stamps updatedAt with whenIso. Passing null for
   * archivedAt writes NULL, which un-archives the row. When no row matches both accountId and id,
   * the UPDATE changes nothing and no error is raised.
   */
  public override suspend fun setArchive(
    accountId: String,
    id: String,
    archivedAt: String?,
    whenIso: String,
  ) {
    val _sql: String = """
        |
        |        UPDATE pricing_items
        |        SET archivedAt = ?, updatedAt = ?
        |        WHERE accountId = ? AND id = ?
        |    
        """.trimMargin()
    // A write inside a transaction. The argument order in the lambda differs from the method
    // signature so that it follows the placeholder order in the SQL.
    return performSuspending(db,false, true) { _connection -> setArchiveLambda(_sql, archivedAt, whenIso, accountId, id, _connection) }
  }

  /**
   * Live, name-sorted list of all of an account's items that are not soft-deleted, across every
   * category, including rows whose category is NULL. Archived rows are included, because only
   * deletedAt is tested.
   */
  public override fun listActive(accountId: String): Flow<List<PricingItemEntity>> {
    val _sql: String = """
        |
        |        SELECT * FROM pricing_items
        |        WHERE accountId = ? AND deletedAt IS NULL
        |        ORDER BY name COLLATE NOCASE
        |    
        """.trimMargin()
    return createFlow(db, false, arrayOf("pricing_items")) { _connection -> listActiveLambda(_sql, accountId, _connection) }
  }

  /**
   * Marks a row as deleted by writing whenIso into both deletedAt and updatedAt. The row stays in
   * the table, so getById can still return it while the list queries hide it. Calling this again
   * overwrites the earlier deletedAt with the new time.
   */
  public override suspend fun softDelete(
    accountId: String,
    id: String,
    whenIso: String,
  ) {
    val _sql: String = """
        |
        |        UPDATE pricing_items
        |        SET deletedAt = ?, updatedAt = ?
        |        WHERE accountId = ? AND id = ?
        |    
        """.trimMargin()
    // The helper binds whenIso twice, once for each SET placeholder.
    return performSuspending(db,false, true) { _connection -> softDeleteLambda(_sql, whenIso, accountId, id, _connection) }
  }

  /**
   * Single snapshot of an account's non-deleted items, with no ORDER BY, so the caller must not
   * rely on the order of the list. Unlike listActive, it returns once and does not track later
   * changes.
   */
  public override suspend fun listAllActiveOnce(accountId: String): List<PricingItemEntity> {
    val _sql: String = """
        |
        |        SELECT * FROM pricing_items
        |        WHERE accountId = ? AND deletedAt IS NULL
        |    
        """.trimMargin()
    // Read-only and outside a transaction, the same as getById.
    return performSuspending(db,true, false) { _connection -> listAllActiveOnceLambda(_sql, accountId, _connection) }
  }

  /**
   * Archives a row by reusing the updatedAt argument as the archive timestamp, so after this call
   * archivedAt and updatedAt hold the same text. Unlike setArchive, this method cannot clear the
   * archive.
   */
  public override suspend fun archive(accountId: String, id: String, updatedAt: String) {
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("UPDATE pricing_items SET archivedAt = ?, updatedAt = ? WHERE accountId = ? AND id = ?")
      try {
        // Placeholders 1 and 2 both receive updatedAt. With updatedAt "t", the row ends with
        // archivedAt = "t" and updatedAt = "t".
        _stmt.bindText(1, updatedAt)
        _stmt.bindText(2, updatedAt)
        _stmt.bindText(3, accountId)
        _stmt.bindText(4, id)
        // An UPDATE returns no rows, so one step runs it to completion. The result is ignored, so
        // a call that matches no row is silent.
        _stmt.step()
      } finally {
        // Closing in finally releases the prepared statement even when binding or stepping throws.
        // The exception still reaches the caller, and because this runs in a transaction, the
        // write is rolled back.
        _stmt.close()
      }
    }
  }

  /**
   * Static helpers that run on a borrowed connection. Each one prepares, binds, steps and closes
   * its own statement, and none keeps the statement beyond its call.
   */
  public companion object {
    /**
     * Empty because every column maps directly to text, real or integer, and the boolean is
     * converted inline.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Takes the DAO instance explicitly because the adapter is an instance field, while this
     * helper lives in the companion object.
     */
    private fun upsertLambda(
      _this_: PricingItemDao_Impl,
      e: PricingItemEntity,
      `_connection`: SQLiteConnection,
    ) {
      _this_.upsertAdapterOfPricingItemEntity.upsert(`_connection`, e)
    }

    /**
     * Runs the category query and maps every row. An empty result gives an empty list, not null.
     */
    private fun listByCategoryLambda(
      _sql: String,
      accountId: String,
      categoryId: String,
      `_connection`: SQLiteConnection,
    ): List<PricingItemEntity> {
      // Prepared on the connection that Room lent to this call. It must be closed before the call
      // returns, which the finally block at the end guarantees.
      val _stmt: SQLiteStatement = `_connection`.prepare(_sql)
      try {
        // Placeholder 1 is accountId and placeholder 2 is categoryId, matching the order of the
        // WHERE clause. Swapping them would silently return no rows.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, categoryId)
        // Column positions are resolved by name once, before the loop, and reused for every row.
        // The call throws if a named column is missing from the SELECT * result, for example after
        // a schema change that drops a column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfMeasurementProfile: Int = getColumnIndexOrThrow(_stmt, "measurementProfile")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfScopeText: Int = getColumnIndexOrThrow(_stmt, "scopeText")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfEffectiveFrom: Int = getColumnIndexOrThrow(_stmt, "effectiveFrom")
        val _columnIndexOfEffectiveTo: Int = getColumnIndexOrThrow(_stmt, "effectiveTo")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<PricingItemEntity> = mutableListOf()
        // step returns true once for each result row and false after the last one. The list
        // therefore keeps the NOCASE name order that SQLite produced.
        while (_stmt.step()) {
          val _item: PricingItemEntity
          // id, accountId, name, unit, measurementProfile, createdAt and updatedAt are read
          // without a null check, because the entity declares them as non-null.
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          // Nullable columns are tested with isNull first, so that SQL NULL becomes Kotlin null
          // and is never turned into an empty string.
          val _tmpCategoryId: String?
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _tmpCategoryId = null
          } else {
            _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
          }
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpUnitPrice: Double
          // unitPrice is read back as a Double, the same type that bindDouble wrote, so
          // floating-point values go back and forth without a type change.
          _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          val _tmpMeasurementProfile: String
          _tmpMeasurementProfile = _stmt.getText(_columnIndexOfMeasurementProfile)
          // Any non-zero integer counts as true. A stored 1 reads as true, 0 reads as false, and a
          // stray 2 would also read as true.
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpScopeText: String?
          if (_stmt.isNull(_columnIndexOfScopeText)) {
            _tmpScopeText = null
          } else {
            _tmpScopeText = _stmt.getText(_columnIndexOfScopeText)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpEffectiveFrom: String?
          if (_stmt.isNull(_columnIndexOfEffectiveFrom)) {
            _tmpEffectiveFrom = null
          } else {
            _tmpEffectiveFrom = _stmt.getText(_columnIndexOfEffectiveFrom)
          }
          val _tmpEffectiveTo: String?
          if (_stmt.isNull(_columnIndexOfEffectiveTo)) {
            _tmpEffectiveTo = null
          } else {
            _tmpEffectiveTo = _stmt.getText(_columnIndexOfEffectiveTo)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpArchivedAt: String?
          if (_stmt.isNull(_columnIndexOfArchivedAt)) {
            _tmpArchivedAt = null
          } else {
            _tmpArchivedAt = _stmt.getText(_columnIndexOfArchivedAt)
          }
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
          // The constructor arguments are positional and follow the same 18-column order as the
          // insert and update binders. Reordering the entity's parameters requires changing every
          // one of these calls.
          _item = PricingItemEntity(_tmpId,_tmpAccountId,_tmpName,_tmpCategoryId,_tmpUnit,_tmpUnitPrice,_tmpMeasurementProfile,_tmpTaxable,_tmpScopeText,_tmpNotes,_tmpEffectiveFrom,_tmpEffectiveTo,_tmpCreatedAt,_tmpUpdatedAt,_tmpArchivedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        // Runs on both the normal return path and the exception path, so a mapping error cannot
        // leak the statement.
        _stmt.close()
      }
    }

    /**
     * Maps at most one row. The SQL LIMIT 1 and the single step call both ensure that any further
     * matches are never read.
     */
    private fun getByIdLambda(
      _sql: String,
      accountId: String,
      id: String,
      `_connection`: SQLiteConnection,
    ): PricingItemEntity? {
      // Only this SELECT runs here, which is why the caller asks Room for a read-only connection
      // without a transaction.
      val _stmt: SQLiteStatement = `_connection`.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholder 1 is accountId and placeholder 2 is id, matching the WHERE clause, so a row
        // is found only when both values match.
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfMeasurementProfile: Int = getColumnIndexOrThrow(_stmt, "measurementProfile")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfScopeText: Int = getColumnIndexOrThrow(_stmt, "scopeText")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfEffectiveFrom: Int = getColumnIndexOrThrow(_stmt, "effectiveFrom")
        val _columnIndexOfEffectiveTo: Int = getColumnIndexOrThrow(_stmt, "effectiveTo")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: PricingItemEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategoryId: String?
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _tmpCategoryId = null
          } else {
            _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
          }
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpUnitPrice: Double
          _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          val _tmpMeasurementProfile: String
          _tmpMeasurementProfile = _stmt.getText(_columnIndexOfMeasurementProfile)
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpScopeText: String?
          if (_stmt.isNull(_columnIndexOfScopeText)) {
            _tmpScopeText = null
          } else {
            _tmpScopeText = _stmt.getText(_columnIndexOfScopeText)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpEffectiveFrom: String?
          if (_stmt.isNull(_columnIndexOfEffectiveFrom)) {
            _tmpEffectiveFrom = null
          } else {
            _tmpEffectiveFrom = _stmt.getText(_columnIndexOfEffectiveFrom)
          }
          val _tmpEffectiveTo: String?
          if (_stmt.isNull(_columnIndexOfEffectiveTo)) {
            _tmpEffectiveTo = null
          } else {
            _tmpEffectiveTo = _stmt.getText(_columnIndexOfEffectiveTo)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpArchivedAt: String?
          if (_stmt.isNull(_columnIndexOfArchivedAt)) {
            _tmpArchivedAt = null
          } else {
            _tmpArchivedAt = _stmt.getText(_columnIndexOfArchivedAt)
          }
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
          _result = PricingItemEntity(_tmpId,_tmpAccountId,_tmpName,_tmpCategoryId,_tmpUnit,_tmpUnitPrice,_tmpMeasurementProfile,_tmpTaxable,_tmpScopeText,_tmpNotes,_tmpEffectiveFrom,_tmpEffectiveTo,_tmpCreatedAt,_tmpUpdatedAt,_tmpArchivedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          // No matching row, whether the id is unknown, belongs to another account, or the table
          // is empty, gives null instead of an exception.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds four placeholders in SQL order: archivedAt, whenIso, accountId, id. The caller wraps
     * this helper in a write transaction.
     */
    private fun setArchiveLambda(
      _sql: String,
      archivedAt: String?,
      whenIso: String,
      accountId: String,
      id: String,
      `_connection`: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = `_connection`.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // A null archivedAt is bound as SQL NULL. For example, setArchive(acc, id, null, t) leaves
        // archivedAt NULL and updatedAt t, which makes the row unarchived.
        if (archivedAt == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, archivedAt)
        }
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 3
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 4
        _stmt.bindText(_argIndex, id)
        // One step completes the UPDATE. The number of changed rows is not read, so a missing row
        // goes unnoticed.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same mapping as listByCategoryLambda but with one filter argument. The Flow calls it again
     * after each change to pricing_items, so every run builds a fresh list.
     */
    private fun listActiveLambda(
      _sql: String,
      accountId: String,
      `_connection`: SQLiteConnection,
    ): List<PricingItemEntity> {
      val _stmt: SQLiteStatement = `_connection`.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholder 1 is the only one in this query, and it holds accountId.
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfMeasurementProfile: Int = getColumnIndexOrThrow(_stmt, "measurementProfile")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfScopeText: Int = getColumnIndexOrThrow(_stmt, "scopeText")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfEffectiveFrom: Int = getColumnIndexOrThrow(_stmt, "effectiveFrom")
        val _columnIndexOfEffectiveTo: Int = getColumnIndexOrThrow(_stmt, "effectiveTo")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<PricingItemEntity> = mutableListOf()
        // Rows arrive in NOCASE name order. An account with no live items gives an empty list, and
        // the Flow emits it.
        while (_stmt.step()) {
          val _item: PricingItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategoryId: String?
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _tmpCategoryId = null
          } else {
            _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
          }
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpUnitPrice: Double
          _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          val _tmpMeasurementProfile: String
          _tmpMeasurementProfile = _stmt.getText(_columnIndexOfMeasurementProfile)
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpScopeText: String?
          if (_stmt.isNull(_columnIndexOfScopeText)) {
            _tmpScopeText = null
          } else {
            _tmpScopeText = _stmt.getText(_columnIndexOfScopeText)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpEffectiveFrom: String?
          if (_stmt.isNull(_columnIndexOfEffectiveFrom)) {
            _tmpEffectiveFrom = null
          } else {
            _tmpEffectiveFrom = _stmt.getText(_columnIndexOfEffectiveFrom)
          }
          val _tmpEffectiveTo: String?
          if (_stmt.isNull(_columnIndexOfEffectiveTo)) {
            _tmpEffectiveTo = null
          } else {
            _tmpEffectiveTo = _stmt.getText(_columnIndexOfEffectiveTo)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpArchivedAt: String?
          if (_stmt.isNull(_columnIndexOfArchivedAt)) {
            _tmpArchivedAt = null
          } else {
            _tmpArchivedAt = _stmt.getText(_columnIndexOfArchivedAt)
          }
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
          // The same positional order as the other mappers. The four list and lookup helpers must
          // change together when a column is added.
          _item = PricingItemEntity(_tmpId,_tmpAccountId,_tmpName,_tmpCategoryId,_tmpUnit,_tmpUnitPrice,_tmpMeasurementProfile,_tmpTaxable,_tmpScopeText,_tmpNotes,_tmpEffectiveFrom,_tmpEffectiveTo,_tmpCreatedAt,_tmpUpdatedAt,_tmpArchivedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds whenIso into both SET placeholders, then the key pair. The caller runs it as a write
     * inside a transaction.
     */
    private fun softDeleteLambda(
      _sql: String,
      whenIso: String,
      accountId: String,
      id: String,
      `_connection`: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = `_connection`.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholder 1 is deletedAt and placeholder 2 is updatedAt. Both receive the same value,
        // so after a soft delete the two timestamps are equal.
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 3
        // accountId is part of the WHERE clause, so passing another account's id with this
        // accountId matches nothing and leaves that row untouched.
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 4
        _stmt.bindText(_argIndex, id)
        // One step executes the UPDATE. The changed-row count is ignored, so deleting a missing id
        // does not raise an error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * One-shot counterpart of listActiveLambda, run read-only without a transaction. Its SQL has
     * no ORDER BY, so the row order is whatever SQLite returns.
     */
    private fun listAllActiveOnceLambda(
      _sql: String,
      accountId: String,
      `_connection`: SQLiteConnection,
    ): List<PricingItemEntity> {
      val _stmt: SQLiteStatement = `_connection`.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // accountId fills the single placeholder.
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfMeasurementProfile: Int = getColumnIndexOrThrow(_stmt, "measurementProfile")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfScopeText: Int = getColumnIndexOrThrow(_stmt, "scopeText")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfEffectiveFrom: Int = getColumnIndexOrThrow(_stmt, "effectiveFrom")
        val _columnIndexOfEffectiveTo: Int = getColumnIndexOrThrow(_stmt, "effectiveTo")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<PricingItemEntity> = mutableListOf()
        // Collects every matching row before returning, so large accounts are read into memory in
        // full.
        while (_stmt.step()) {
          val _item: PricingItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategoryId: String?
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _tmpCategoryId = null
          } else {
            _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
          }
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpUnitPrice: Double
          _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          val _tmpMeasurementProfile: String
          _tmpMeasurementProfile = _stmt.getText(_columnIndexOfMeasurementProfile)
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpScopeText: String?
          if (_stmt.isNull(_columnIndexOfScopeText)) {
            _tmpScopeText = null
          } else {
            _tmpScopeText = _stmt.getText(_columnIndexOfScopeText)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpEffectiveFrom: String?
          if (_stmt.isNull(_columnIndexOfEffectiveFrom)) {
            _tmpEffectiveFrom = null
          } else {
            _tmpEffectiveFrom = _stmt.getText(_columnIndexOfEffectiveFrom)
          }
          val _tmpEffectiveTo: String?
          if (_stmt.isNull(_columnIndexOfEffectiveTo)) {
            _tmpEffectiveTo = null
          } else {
            _tmpEffectiveTo = _stmt.getText(_columnIndexOfEffectiveTo)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpArchivedAt: String?
          if (_stmt.isNull(_columnIndexOfArchivedAt)) {
            _tmpArchivedAt = null
          } else {
            _tmpArchivedAt = _stmt.getText(_columnIndexOfArchivedAt)
          }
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
          _item = PricingItemEntity(_tmpId,_tmpAccountId,_tmpName,_tmpCategoryId,_tmpUnit,_tmpUnitPrice,_tmpMeasurementProfile,_tmpTaxable,_tmpScopeText,_tmpNotes,_tmpEffectiveFrom,_tmpEffectiveTo,_tmpCreatedAt,_tmpUpdatedAt,_tmpArchivedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        // An empty account gives an empty list, never null.
        return _result
      } finally {
        // Releases the statement whether the loop finishes or a column read throws partway
        // through.
        _stmt.close()
      }
    }
  }
}
