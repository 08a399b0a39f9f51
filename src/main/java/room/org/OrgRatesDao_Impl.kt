/*
 * Stores and reads per-account rate settings in the SQLite table org_rates through Room. Writes go
 * through upsert: its adapter first runs the INSERT, and if that hits a unique-key conflict it
 * runs the UPDATE keyed on id instead. Three readers select one row for an account and turn it
 * back into an OrgRatesEntity, each decoding the columns the same way. getByAccountId and
 * getCurrentOnce read once inside a suspending call, while watchCurrent returns a Flow that runs
 * the query again whenever org_rates changes. Booleans are stored as the integers 0 and 1, and the
 * two nullable text columns are written as SQL NULL.
 */
package room.org

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow

import androidx.room.coroutines.createFlow

/**
 * Implements OrgRatesDao over a single RoomDatabase. Every query runs on a connection that
 * performSuspending or createFlow lends to a block, so this class never opens or holds a
 * connection itself.
 */
public class OrgRatesDao_Impl(
  __db: RoomDatabase,
) : OrgRatesDao {
  /**
   * The database shared by every method here. Both the suspending calls and the Flow get their
   * connections and invalidation tracking from it.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every upsert call. It pairs the INSERT statement with the
   * UPDATE statement below.
   */
  private val upsertAdapterOfOrgRatesEntity: EntityUpsertAdapter<OrgRatesEntity>

  init {
    this.__db = __db
    // Both adapters bind the same fourteen entity properties in the same order. A column added to
    // the entity must be added to both queries and both bind methods at matching indices, or a row
    // is written with shifted values.
    this.upsertAdapterOfOrgRatesEntity = EntityUpsertAdapter<OrgRatesEntity>(object : EntityInsertAdapter<OrgRatesEntity>() {
      // The fourteen placeholders follow the column list, so placeholder n takes the value bound
      // at index n in bind below.
      public override fun createQuery(): String =
          "INSERT INTO `org_rates` (`id`,`accountId`,`salesTaxPct`,`materialMarkupPct`,`materialWastePct`,`mileageRate`,`mileageUnit`,`defaultLaborRate`,`billingIncrementMin`,`depositAutoApply`,`createdAt`,`updatedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds entity values to SQL placeholder indices, which start at 1.
      public override fun bind(statement: SQLiteStatement, entity: OrgRatesEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindDouble(3, entity.salesTaxPct)
        statement.bindDouble(4, entity.materialMarkupPct)
        statement.bindDouble(5, entity.materialWastePct)
        statement.bindDouble(6, entity.mileageRate)
        statement.bindText(7, entity.mileageUnit)
        statement.bindDouble(8, entity.defaultLaborRate)
        // SQLite has only a 64-bit integer binding, so the Int is widened here. The readers narrow
        // it back with toInt.
        statement.bindLong(9, entity.billingIncrementMin.toLong())
        // The boolean is stored as an integer: true binds 1 and false binds 0. The readers turn
        // any nonzero value back into true.
        val _tmp: Int = if (entity.depositAutoApply) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        statement.bindText(11, entity.createdAt)
        statement.bindText(12, entity.updatedAt)
        // Copies the nullable property to a local so the null check and the bind see the same
        // value. A null then becomes SQL NULL instead of text.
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
    }, object : EntityDeleteOrUpdateAdapter<OrgRatesEntity>() {
      // Fifteen placeholders: fourteen SET values plus the id in the WHERE clause. Setting id to
      // the same value it is matched on leaves the key unchanged.
      public override fun createQuery(): String =
          "UPDATE `org_rates` SET `id` = ?,`accountId` = ?,`salesTaxPct` = ?,`materialMarkupPct` = ?,`materialWastePct` = ?,`mileageRate` = ?,`mileageUnit` = ?,`defaultLaborRate` = ?,`billingIncrementMin` = ?,`depositAutoApply` = ?,`createdAt` = ?,`updatedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

      // Uses the same bindings 1 to 14 as the insert adapter, plus one more for the WHERE clause.
      public override fun bind(statement: SQLiteStatement, entity: OrgRatesEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindDouble(3, entity.salesTaxPct)
        statement.bindDouble(4, entity.materialMarkupPct)
        statement.bindDouble(5, entity.materialWastePct)
        statement.bindDouble(6, entity.mileageRate)
        statement.bindText(7, entity.mileageUnit)
        statement.bindDouble(8, entity.defaultLaborRate)
        statement.bindLong(9, entity.billingIncrementMin.toLong())
        val _tmp: Int = if (entity.depositAutoApply) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        statement.bindText(11, entity.createdAt)
        statement.bindText(12, entity.updatedAt)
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
        // The fifteenth placeholder is the WHERE key. Because it is the same entity.id bound at
        // index 1, the update touches only the row whose id matches the entity.
        statement.bindText(15, entity.id)
      }
    })
  }

  /**
   * Runs as a write inside a transaction, so the insert attempt and any fallback update commit
   * together or not at all. Conflicts are detected on the table's unique constraints, not on
   * accountId unless the schema makes it unique.
   */
  public override suspend fun upsert(entity: OrgRatesEntity) {
    performSuspending(block = { _connection: SQLiteConnection ->
      upsertAdapterOfOrgRatesEntity.upsert(_connection, entity)
    }, db = __db, isReadOnly = false, inTransaction = true)
  }

  public override suspend fun getByAccountId(accountId: String): OrgRatesEntity? {
    // Has no ORDER BY, unlike getCurrentOnce. If several rows share the accountId, it returns
    // whichever matching row SQLite produces first.
    val _sql: String = "SELECT * FROM org_rates WHERE accountId = ? LIMIT 1"
    // Runs as a read-only call outside a transaction. The block's value, an entity or null,
    // becomes the return value of this method.
    return performSuspending(block = { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Only one parameter exists, so the index stays 1.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        // Looks up each column index by name on the prepared statement, so the order of columns in
        // SELECT * does not matter. A missing column throws here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfSalesTaxPct: Int = getColumnIndexOrThrow(_stmt, "salesTaxPct")
        val _columnIndexOfMaterialMarkupPct: Int = getColumnIndexOrThrow(_stmt,
            "materialMarkupPct")
        val _columnIndexOfMaterialWastePct: Int = getColumnIndexOrThrow(_stmt, "materialWastePct")
        val _columnIndexOfMileageRate: Int = getColumnIndexOrThrow(_stmt, "mileageRate")
        val _columnIndexOfMileageUnit: Int = getColumnIndexOrThrow(_stmt, "mileageUnit")
        val _columnIndexOfDefaultLaborRate: Int = getColumnIndexOrThrow(_stmt, "defaultLaborRate")
        val _columnIndexOfBillingIncrementMin: Int = getColumnIndexOrThrow(_stmt,
            "billingIncrementMin")
        val _columnIndexOfDepositAutoApply: Int = getColumnIndexOrThrow(_stmt, "depositAutoApply")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        // The first step() moves to the first matching row. If no row matches, step() returns
        // false and the method returns null.
        val _result: OrgRatesEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpSalesTaxPct: Double
          _tmpSalesTaxPct = _stmt.getDouble(_columnIndexOfSalesTaxPct)
          val _tmpMaterialMarkupPct: Double
          _tmpMaterialMarkupPct = _stmt.getDouble(_columnIndexOfMaterialMarkupPct)
          val _tmpMaterialWastePct: Double
          _tmpMaterialWastePct = _stmt.getDouble(_columnIndexOfMaterialWastePct)
          val _tmpMileageRate: Double
          _tmpMileageRate = _stmt.getDouble(_columnIndexOfMileageRate)
          val _tmpMileageUnit: String
          _tmpMileageUnit = _stmt.getText(_columnIndexOfMileageUnit)
          val _tmpDefaultLaborRate: Double
          _tmpDefaultLaborRate = _stmt.getDouble(_columnIndexOfDefaultLaborRate)
          val _tmpBillingIncrementMin: Int
          // Reads a 64-bit value and narrows it to Int. A stored value larger than Int range would
          // wrap.
          _tmpBillingIncrementMin = _stmt.getLong(_columnIndexOfBillingIncrementMin).toInt()
          val _tmpDepositAutoApply: Boolean
          val _tmp: Int
          // Any nonzero integer becomes true: 1 gives true, 0 gives false, and 2 would also give
          // true.
          _tmp = _stmt.getLong(_columnIndexOfDepositAutoApply).toInt()
          _tmpDepositAutoApply = _tmp != 0
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // Checks for NULL before calling getText, so a NULL column becomes a Kotlin null rather
          // than a text value.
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
          // The arguments are positional and must stay in the order of the OrgRatesEntity
          // constructor parameters.
          _result =
              OrgRatesEntity(_tmpId,_tmpAccountId,_tmpSalesTaxPct,_tmpMaterialMarkupPct,_tmpMaterialWastePct,_tmpMileageRate,_tmpMileageUnit,_tmpDefaultLaborRate,_tmpBillingIncrementMin,_tmpDepositAutoApply,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        _result
      } finally {
        // The finally block closes the statement even when a column lookup or a getter throws, so
        // the prepared statement is always released.
        _stmt.close()
      }
    }, db = __db, isReadOnly = true, inTransaction = false)
  }

  public override suspend fun getCurrentOnce(accountId: String): OrgRatesEntity? {
    // The newest row is chosen by sorting on updatedAt, which is bound and read as text. The sort
    // therefore compares strings, and it finds the latest row only if the stored format sorts in
    // time order as text.
    val _sql: String = "\n        SELECT * FROM org_rates\n        WHERE accountId = ?\n        ORDER BY updatedAt DESC\n        LIMIT 1\n    "
    // Like getByAccountId, this is a one-shot read-only call outside a transaction.
    return performSuspending(block = { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        // Decodes the row column by column exactly as getByAccountId does. A change to how one
        // column is read must be repeated in all three readers.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfSalesTaxPct: Int = getColumnIndexOrThrow(_stmt, "salesTaxPct")
        val _columnIndexOfMaterialMarkupPct: Int = getColumnIndexOrThrow(_stmt,
            "materialMarkupPct")
        val _columnIndexOfMaterialWastePct: Int = getColumnIndexOrThrow(_stmt, "materialWastePct")
        val _columnIndexOfMileageRate: Int = getColumnIndexOrThrow(_stmt, "mileageRate")
        val _columnIndexOfMileageUnit: Int = getColumnIndexOrThrow(_stmt, "mileageUnit")
        val _columnIndexOfDefaultLaborRate: Int = getColumnIndexOrThrow(_stmt, "defaultLaborRate")
        val _columnIndexOfBillingIncrementMin: Int = getColumnIndexOrThrow(_stmt,
            "billingIncrementMin")
        val _columnIndexOfDepositAutoApply: Int = getColumnIndexOrThrow(_stmt, "depositAutoApply")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        // This stays null when no row exists for the account.
        val _result: OrgRatesEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpSalesTaxPct: Double
          _tmpSalesTaxPct = _stmt.getDouble(_columnIndexOfSalesTaxPct)
          val _tmpMaterialMarkupPct: Double
          _tmpMaterialMarkupPct = _stmt.getDouble(_columnIndexOfMaterialMarkupPct)
          val _tmpMaterialWastePct: Double
          _tmpMaterialWastePct = _stmt.getDouble(_columnIndexOfMaterialWastePct)
          val _tmpMileageRate: Double
          _tmpMileageRate = _stmt.getDouble(_columnIndexOfMileageRate)
          val _tmpMileageUnit: String
          _tmpMileageUnit = _stmt.getText(_columnIndexOfMileageUnit)
          val _tmpDefaultLaborRate: Double
          _tmpDefaultLaborRate = _stmt.getDouble(_columnIndexOfDefaultLaborRate)
          val _tmpBillingIncrementMin: Int
          // Narrowed from Long to Int, matching the widening done when the value is bound.
          _tmpBillingIncrementMin = _stmt.getLong(_columnIndexOfBillingIncrementMin).toInt()
          val _tmpDepositAutoApply: Boolean
          val _tmp: Int
          // 0 becomes false and any other value becomes true.
          _tmp = _stmt.getLong(_columnIndexOfDepositAutoApply).toInt()
          _tmpDepositAutoApply = _tmp != 0
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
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
          _result =
              OrgRatesEntity(_tmpId,_tmpAccountId,_tmpSalesTaxPct,_tmpMaterialMarkupPct,_tmpMaterialWastePct,_tmpMileageRate,_tmpMileageUnit,_tmpDefaultLaborRate,_tmpBillingIncrementMin,_tmpDepositAutoApply,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closes the statement on both the normal and the exception path.
        _stmt.close()
      }
    }, db = __db, isReadOnly = true, inTransaction = false)
  }

  /**
   * Not a suspend function, because the Flow is cold. The query runs when the Flow is collected
   * and again each time Room reports a change to org_rates.
   */
  public override fun watchCurrent(accountId: String): Flow<OrgRatesEntity?> {
    // Same query text as getCurrentOnce, so the Flow's values match what a one-shot read would
    // return at that moment.
    val _sql: String = "\n        SELECT * FROM org_rates\n        WHERE accountId = ?\n        ORDER BY updatedAt DESC\n        LIMIT 1\n    "
    // The false argument runs each query outside a transaction. The array lists the tables whose
    // changes rerun the block; a write to any other table does not trigger a new value.
    return createFlow(__db, false, arrayOf("org_rates")) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The accountId is captured when watchCurrent is called, and every rerun binds that same
        // value.
        _stmt.bindText(_argIndex, accountId)
        // Column indices are looked up again on each rerun, because each run prepares a fresh
        // statement.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfSalesTaxPct: Int = getColumnIndexOrThrow(_stmt, "salesTaxPct")
        val _columnIndexOfMaterialMarkupPct: Int = getColumnIndexOrThrow(_stmt,
            "materialMarkupPct")
        val _columnIndexOfMaterialWastePct: Int = getColumnIndexOrThrow(_stmt, "materialWastePct")
        val _columnIndexOfMileageRate: Int = getColumnIndexOrThrow(_stmt, "mileageRate")
        val _columnIndexOfMileageUnit: Int = getColumnIndexOrThrow(_stmt, "mileageUnit")
        val _columnIndexOfDefaultLaborRate: Int = getColumnIndexOrThrow(_stmt, "defaultLaborRate")
        val _columnIndexOfBillingIncrementMin: Int = getColumnIndexOrThrow(_stmt,
            "billingIncrementMin")
        val _columnIndexOfDepositAutoApply: Int = getColumnIndexOrThrow(_stmt, "depositAutoApply")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        // Each value is an entity or null. The Flow emits null while the account has no row and
        // emits the row once one is inserted.
        val _result: OrgRatesEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpSalesTaxPct: Double
          _tmpSalesTaxPct = _stmt.getDouble(_columnIndexOfSalesTaxPct)
          val _tmpMaterialMarkupPct: Double
          _tmpMaterialMarkupPct = _stmt.getDouble(_columnIndexOfMaterialMarkupPct)
          val _tmpMaterialWastePct: Double
          _tmpMaterialWastePct = _stmt.getDouble(_columnIndexOfMaterialWastePct)
          val _tmpMileageRate: Double
          _tmpMileageRate = _stmt.getDouble(_columnIndexOfMileageRate)
          val _tmpMileageUnit: String
          _tmpMileageUnit = _stmt.getText(_columnIndexOfMileageUnit)
          val _tmpDefaultLaborRate: Double
          _tmpDefaultLaborRate = _stmt.getDouble(_columnIndexOfDefaultLaborRate)
          val _tmpBillingIncrementMin: Int
          // Same narrowing from Long to Int as the one-shot readers.
          _tmpBillingIncrementMin = _stmt.getLong(_columnIndexOfBillingIncrementMin).toInt()
          val _tmpDepositAutoApply: Boolean
          val _tmp: Int
          // Integer stored as 0 or 1, decoded as nonzero means true.
          _tmp = _stmt.getLong(_columnIndexOfDepositAutoApply).toInt()
          _tmpDepositAutoApply = _tmp != 0
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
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
          // The object is built from the local copies read above, in constructor order.
          _result =
              OrgRatesEntity(_tmpId,_tmpAccountId,_tmpSalesTaxPct,_tmpMaterialMarkupPct,_tmpMaterialWastePct,_tmpMileageRate,_tmpMileageUnit,_tmpDefaultLaborRate,_tmpBillingIncrementMin,_tmpDepositAutoApply,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        _result
      } finally {
        // Each run closes its statement in finally, so a rerun triggered by invalidation does not
        // leave the earlier statement open.
        _stmt.close()
      }
    }
  }

  /**
   * Exposes the list of type-converter classes this DAO needs.
   */
  public companion object {
    /**
     * The list is empty because every column here is bound and read as text, double or integer, so
     * no converter is needed.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
