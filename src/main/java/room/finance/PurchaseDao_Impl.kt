/*
 * Implements PurchaseDao over a RoomDatabase: each call becomes one SQL statement on the purchases
 * table, and result rows are mapped to PurchaseEntity. The public methods only choose how the work
 * runs. Reads go through performSuspending as read-only without a transaction, and writes run
 * writable inside a transaction. listForJob goes through createFlow, which re-runs its query
 * whenever the purchases table changes. The query and mapping code lives in private companion
 * helpers that take the borrowed SQLiteConnection, prepare one statement, bind arguments by
 * position and close the statement afterwards. Rows are soft-deleted through deletedAt, and every
 * read except getByIdIncludeDeleted filters those rows out.
 */
package room.finance

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * The database handle and the upsert adapter are the only fields. Each call borrows a connection
 * through the Room helpers and closes its statement before returning, so an instance keeps no
 * statement open between calls.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "CONFLICTING_OVERLOADS", "UNUSED_PARAMETER", "REDUNDANT_NULLABLE")
class PurchaseDao_Impl(
  private val __db: RoomDatabase,
) : PurchaseDao {
  // Inserts the row, or updates it by id when it already exists.
  private val upsertAdapterOfPurchaseEntity: EntityUpsertAdapter<PurchaseEntity> = EntityUpsertAdapter<PurchaseEntity>(PurchaseEntityInsertAdapter(), PurchaseEntityUpdateAdapter())

  /**
   * Runs writable and inside a transaction, so the adapter's insert attempt and any fallback
   * update commit or roll back together. The fallback update rewrites every column of the existing
   * row (see PurchaseEntityUpdateAdapter). Fields left null in entity therefore clear values that
   * markInvoiced or softDeleteScoped stored earlier.
   */
  override suspend fun upsert(entity: PurchaseEntity) {
    // The two Boolean arguments are isReadOnly = false and inTransaction = true. The connection
    // handed to the block is only meant to be used inside it.
    performSuspending(this.__db, false, true) { _connection ->
      this.upsertAdapterOfPurchaseEntity.upsert(_connection, entity)
    }
  }

  /**
   * Returns the purchase only when it belongs to accountId, has purchaseId and is not
   * soft-deleted. A row of another account, or a deleted row, yields null just as a missing row
   * does.
   */
  override suspend fun getByIdOnce(accountId: String, purchaseId: String): PurchaseEntity? {
    // isReadOnly = true and inTransaction = false, the same mode as every other single-query read
    // here. The helper must finish with the connection before the block returns.
    return performSuspending(this.__db, true, false) { _connection ->
      findActivePurchaseOnConnection(accountId, purchaseId, _connection)
    }
  }

  /**
   * Same filter and result as getByIdOnce. Its helper differs from findActivePurchaseOnConnection
   * only in SQL whitespace, so a change to one of the two queries should be mirrored in the other.
   */
  override suspend fun getByIdScoped(accountId: String, purchaseId: String): PurchaseEntity? {
    return performSuspending(this.__db, true, false) { _connection ->
      findScopedPurchaseOnConnection(accountId, purchaseId, _connection)
    }
  }

  /**
   * The one lookup that also returns soft-deleted rows, and it is not limited to an account: any
   * row with this id comes back. For a deleted row, deletedAt and voidReason are filled in as
   * stored.
   */
  override suspend fun getByIdIncludeDeleted(id: String): PurchaseEntity? {
    return performSuspending(this.__db, true, false) { _connection ->
      findPurchaseIncludingDeletedOnConnection(id, _connection)
    }
  }

  /**
   * Lists every non-deleted purchase of the account across all its jobs. The query has no ORDER
   * BY, so callers must not rely on the order of the list. An account with no such rows gives an
   * empty list, not null.
   */
  override suspend fun listAllActive(accountId: String): List<PurchaseEntity> {
    return performSuspending(this.__db, true, false) { _connection ->
      listAllActiveOnConnection(accountId, _connection)
    }
  }

  /**
   * Returns a Flow rather than a one-shot result. createFlow runs the query when the Flow is
   * collected and again each time Room reports a change to purchases, emitting a fresh list each
   * time. Rows come newest first, the reverse of listForJobOnce.
   */
  override fun listForJob(accountId: String, jobId: String): Flow<List<PurchaseEntity>> {
    // The first argument false means the re-query runs without a transaction. The table-name array
    // ties invalidation to any write on purchases, including the upsert, invoice and delete
    // methods of this class.
    return createFlow(this.__db, false, arrayOf<String>("purchases")) { _connection ->
      listJobPurchasesDescending(accountId, jobId, _connection)
    }
  }

  /**
   * One-shot read, oldest first by purchasedAt with createdAt as the tie-break. The same job read
   * through listForJob comes back in the opposite order.
   */
  override suspend fun listForJobOnce(accountId: String, jobId: String): List<PurchaseEntity> {
    return performSuspending(this.__db, true, false) { _connection ->
      listJobPurchasesAscending(accountId, jobId, _connection)
    }
  }

  /**
   * Sum of qty times unitCostPaid over the job's non-deleted rows. For example, rows (2, 3.5) and
   * (1, 10.0) give 7.0 + 10.0 = 17.0, and a job with no such rows gives 0.0. Rows already
   * invoiced, and rows with a voidReason but no deletedAt, are still counted.
   */
  override suspend fun sumBaseForJob(accountId: String, jobId: String): Double {
    return performSuspending(this.__db, true, false) { _connection ->
      sumBaseOnConnection(accountId, jobId, _connection)
    }
  }

  /**
   * Like sumBaseForJob, but only over rows stored with taxable = 1, which is how the adapters
   * write a true taxable flag. With rows (2, 3.5, taxable) and (1, 10.0, not taxable) the result
   * is 7.0.
   */
  override suspend fun sumTaxableBaseForJob(accountId: String, jobId: String): Double {
    return performSuspending(this.__db, true, false) { _connection ->
      sumTaxableBaseOnConnection(accountId, jobId, _connection)
    }
  }

  /**
   * True when the job has at least one non-deleted purchase in the account. Invoiced rows and rows
   * with a voidReason but no deletedAt still count.
   */
  override suspend fun existsForJob(accountId: String, jobId: String): Boolean {
    return performSuspending(this.__db, true, false) { _connection ->
      hasPurchasesForJob(accountId, jobId, _connection)
    }
  }

  /**
   * Stamps one active purchase as invoiced and returns how many rows changed. The count is 0 when
   * the id does not exist, belongs to another account or is soft-deleted. There is no invoicedAt
   * IS NULL test here, so calling it on an already invoiced purchase overwrites invoicedAt and
   * invoicedInvoiceId, unlike markJobPurchasesInvoiced.
   */
  override suspend fun markInvoiced(
    accountId: String,
    purchaseId: String,
    invoiceId: String,
    whenIso: String,
  ): Int {
    // trimMargin strips each line up to and including its leading '|', so the SQL keeps its line
    // breaks but not the Kotlin indentation. The '?' placeholders are filled by position, in the
    // order of the bindings below.
    val _sql: String = """
        |
        |    UPDATE purchases
        |    SET invoicedAt = ?,
        |        invoicedInvoiceId = ?,
        |        updatedAt = ?
        |    WHERE accountId = ?
        |      AND id = ?
        |      AND deletedAt IS NULL
        |
        """.trimMargin()
    // Writable and transactional, like every write in this class. The row count is read inside the
    // same block, so it refers to this UPDATE.
    return performSuspending(this.__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // whenIso fills two slots, invoicedAt here and updatedAt at index 3, so both columns
        // receive the identical string.
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, invoiceId)
        _argIndex = 3
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 4
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 5
        _stmt.bindText(_argIndex, purchaseId)
        // An UPDATE produces no result row, so step is called once, only to execute it.
        _stmt.step()
        // Runs on the same connection right after step, so the count refers to this UPDATE; that
        // count becomes the method's return value.
        getTotalChangedRows(_connection)
      }
    }
  }

  /**
   * Invoices in one statement every purchase of the job that is not deleted, not voided and not
   * yet invoiced, and returns how many it stamped. Example: a job has five rows, one soft-deleted,
   * one already invoiced and one with a voidReason but no deletedAt. The call returns 2, and
   * calling it again right away returns 0, because invoicedAt is now set on those two.
   */
  override suspend fun markJobPurchasesInvoiced(
    accountId: String,
    jobId: String,
    invoiceId: String,
    whenIso: String,
  ): Int {
    // The invoicedAt IS NULL test keeps earlier invoice stamps intact. The voidReason test
    // excludes voided rows even when deletedAt was never set, though sumBaseForJob still counts
    // such rows.
    val _sql: String = """
        |
        |        UPDATE purchases
        |        SET invoicedAt = ?,
        |            invoicedInvoiceId = ?,
        |            updatedAt = ?
        |        WHERE accountId = ?
        |          AND jobId = ?
        |          AND deletedAt IS NULL
        |          AND voidReason IS NULL
        |          AND invoicedAt IS NULL
        |    
        """.trimMargin()
    // Runs in a transaction, so either all matching rows get the stamp or, on failure, none do.
    return performSuspending(this.__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, invoiceId)
        _argIndex = 3
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 4
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 5
        // jobId rather than a purchase id is the fifth argument; that is the only binding
        // difference from markInvoiced.
        _stmt.bindText(_argIndex, jobId)
        // step executes the UPDATE once over all matching rows. The count that follows can be
        // anything from 0 up to the number of the job's rows in the account.
        _stmt.step()
        getTotalChangedRows(_connection)
      }
    }
  }

  /**
   * Soft-deletes one purchase: it sets deletedAt and updatedAt to whenIso and stores voidReason,
   * leaving the row in the table for getByIdIncludeDeleted. Returns the number of rows changed, 0
   * when no active row of the account has this id. Deleted rows no longer match, so a second call
   * returns 0 and keeps the first timestamp and reason.
   */
  override suspend fun softDeleteScoped(
    accountId: String,
    purchaseId: String,
    whenIso: String,
    voidReason: String?,
  ): Int {
    // The deletedAt IS NULL condition keeps a repeated delete from replacing the stored deletedAt,
    // updatedAt and voidReason.
    val _sql: String = """
        |
        |        UPDATE purchases
        |        SET 
        |            deletedAt = ?,
        |            updatedAt = ?,
        |            voidReason = ?
        |        WHERE accountId = ? 
        |          AND id = ?
        |          AND deletedAt IS NULL
        |    
        """.trimMargin()
    // Writable and transactional; the UPDATE and its changed-row count run on one connection.
    return performSuspending(this.__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // whenIso is bound twice, to deletedAt and to updatedAt, so the two columns are equal
        // after the delete.
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 3
        // A null voidReason binds SQL NULL rather than text, so a delete without a reason leaves
        // voidReason NULL. Such a row is still excluded from the job queries through its
        // deletedAt.
        if (voidReason == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, voidReason)
        }
        _argIndex = 4
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 5
        _stmt.bindText(_argIndex, purchaseId)
        _stmt.step()
        getTotalChangedRows(_connection)
      }
    }
  }


  /**
   * Looks up by id alone, with no account condition, and returns the non-deleted row or null.
   * Unlike the companion helpers, it prepares the statement inline and closes it in a finally
   * block instead of with use, which closes it on success and on error alike.
   */
  public override suspend fun getById(id: String): PurchaseEntity? {
    // The SQL is built piecewise with a single '?' placeholder. The id is never concatenated into
    // the text; it is only bound below.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM purchases WHERE id = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND deletedAt IS NULL LIMIT 1")
    val _sql: String = _stringBuilder.toString()
    // Read-only and without a transaction, matching the other single-query reads.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUnitCostPaid: Int = getColumnIndexOrThrow(_stmt, "unitCostPaid")
        val _columnIndexOfVendorId: Int = getColumnIndexOrThrow(_stmt, "vendorId")
        val _columnIndexOfVendorName: Int = getColumnIndexOrThrow(_stmt, "vendorName")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfApprovedLineId: Int = getColumnIndexOrThrow(_stmt, "approvedLineId")
        val _columnIndexOfIsSubstitution: Int = getColumnIndexOrThrow(_stmt, "isSubstitution")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfInvoicedAt: Int = getColumnIndexOrThrow(_stmt, "invoicedAt")
        val _columnIndexOfInvoicedInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoicedInvoiceId")
        val _columnIndexOfPaidFromDeposit: Int = getColumnIndexOrThrow(_stmt, "paidFromDeposit")
        val _columnIndexOfPurchasedAt: Int = getColumnIndexOrThrow(_stmt, "purchasedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfVoidReason: Int = getColumnIndexOrThrow(_stmt, "voidReason")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // _result is assigned on both branches: the mapped entity when step finds a row, null when
        // it does not. With LIMIT 1, a single step is enough.
        val _result: PurchaseEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpQty: Double
          // qty and unitCostPaid are declared non-null, so they are read with getDouble and no
          // isNull check, like the other non-nullable columns.
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUnitCostPaid: Double
          _tmpUnitCostPaid = _stmt.getDouble(_columnIndexOfUnitCostPaid)
          // Nullable columns are tested with isNull first, so SQL NULL becomes Kotlin null instead
          // of being read as text. The same two-branch pattern repeats for every String? field
          // below.
          val _tmpVendorId: String?
          if (_stmt.isNull(_columnIndexOfVendorId)) {
            _tmpVendorId = null
          } else {
            _tmpVendorId = _stmt.getText(_columnIndexOfVendorId)
          }
          val _tmpVendorName: String?
          if (_stmt.isNull(_columnIndexOfVendorName)) {
            _tmpVendorName = null
          } else {
            _tmpVendorName = _stmt.getText(_columnIndexOfVendorName)
          }
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpTaxable: Boolean
          // Booleans are stored as integers. Any non-zero value maps to true, so 1 and 2 both read
          // as true and only 0 reads as false, matching the 1 or 0 the adapters write.
          _tmpTaxable = _stmt.getLong(_columnIndexOfTaxable).toInt() != 0
          val _tmpApprovedLineId: String?
          if (_stmt.isNull(_columnIndexOfApprovedLineId)) {
            _tmpApprovedLineId = null
          } else {
            _tmpApprovedLineId = _stmt.getText(_columnIndexOfApprovedLineId)
          }
          val _tmpIsSubstitution: Boolean
          _tmpIsSubstitution = _stmt.getLong(_columnIndexOfIsSubstitution).toInt() != 0
          val _tmpStoreLocationId: String?
          if (_stmt.isNull(_columnIndexOfStoreLocationId)) {
            _tmpStoreLocationId = null
          } else {
            _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpInvoicedAt: String?
          if (_stmt.isNull(_columnIndexOfInvoicedAt)) {
            _tmpInvoicedAt = null
          } else {
            _tmpInvoicedAt = _stmt.getText(_columnIndexOfInvoicedAt)
          }
          val _tmpInvoicedInvoiceId: String?
          if (_stmt.isNull(_columnIndexOfInvoicedInvoiceId)) {
            _tmpInvoicedInvoiceId = null
          } else {
            _tmpInvoicedInvoiceId = _stmt.getText(_columnIndexOfInvoicedInvoiceId)
          }
          val _tmpPaidFromDeposit: Boolean
          _tmpPaidFromDeposit = _stmt.getLong(_columnIndexOfPaidFromDeposit).toInt() != 0
          val _tmpPurchasedAt: String
          _tmpPurchasedAt = _stmt.getText(_columnIndexOfPurchasedAt)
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
          val _tmpVoidReason: String?
          if (_stmt.isNull(_columnIndexOfVoidReason)) {
            _tmpVoidReason = null
          } else {
            _tmpVoidReason = _stmt.getText(_columnIndexOfVoidReason)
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
          // Named arguments, unlike the positional constructor calls in the companion helpers, so
          // this call does not depend on the parameter order of PurchaseEntity.
          _result = PurchaseEntity(id = _tmpId, accountId = _tmpAccountId, jobId = _tmpJobId, name = _tmpName, qty = _tmpQty, unitCostPaid = _tmpUnitCostPaid, vendorId = _tmpVendorId, vendorName = _tmpVendorName, unit = _tmpUnit, taxable = _tmpTaxable, approvedLineId = _tmpApprovedLineId, isSubstitution = _tmpIsSubstitution, storeLocationId = _tmpStoreLocationId, notes = _tmpNotes, invoicedAt = _tmpInvoicedAt, invoicedInvoiceId = _tmpInvoicedInvoiceId, paidFromDeposit = _tmpPaidFromDeposit, purchasedAt = _tmpPurchasedAt, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, voidReason = _tmpVoidReason, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
        } else {
          // No matching active row, including a row that exists but is soft-deleted, gives null.
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when getColumnIndexOrThrow or a getter
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns exactly the listForJob Flow, newest first, with nothing added.
   */
  override fun listByJob(accountId: String, jobId: String): Flow<List<PurchaseEntity>> = listForJob(accountId, jobId)

  /**
   * Holds the query helpers. They take the connection as a parameter and use no instance state, so
   * they live here rather than on the DAO instance.
   */
  public companion object {
    // No type converters are needed: every column is read as text, as a double, or as an integer
    // turned into a Boolean.
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()

    // Returns at most one non-deleted purchase of the account, or null. The statement is prepared
    // on the connection that performSuspending lent to getByIdOnce.
    private fun findActivePurchaseOnConnection(
      accountId: String,
      purchaseId: String,
      _connection: SQLiteConnection,
    ): PurchaseEntity? {
      val _sql: String = """
        |
        |    SELECT * FROM purchases
        |    WHERE accountId = ? AND id = ? AND deletedAt IS NULL
        |    LIMIT 1
        |
        """.trimMargin()
      // use closes the prepared statement when the block finishes, whether through the return
      // below or through an exception.
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, purchaseId)
        // There are twenty-four lookups, one per PurchaseEntity field. Adding a column to the
        // entity means adding a lookup, a read and a constructor argument in each of the seven
        // mapping sites of this class.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUnitCostPaid: Int = getColumnIndexOrThrow(_stmt, "unitCostPaid")
        val _columnIndexOfVendorId: Int = getColumnIndexOrThrow(_stmt, "vendorId")
        val _columnIndexOfVendorName: Int = getColumnIndexOrThrow(_stmt, "vendorName")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfApprovedLineId: Int = getColumnIndexOrThrow(_stmt, "approvedLineId")
        val _columnIndexOfIsSubstitution: Int = getColumnIndexOrThrow(_stmt, "isSubstitution")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfInvoicedAt: Int = getColumnIndexOrThrow(_stmt, "invoicedAt")
        val _columnIndexOfInvoicedInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoicedInvoiceId")
        val _columnIndexOfPaidFromDeposit: Int = getColumnIndexOrThrow(_stmt, "paidFromDeposit")
        val _columnIndexOfPurchasedAt: Int = getColumnIndexOrThrow(_stmt, "purchasedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfVoidReason: Int = getColumnIndexOrThrow(_stmt, "voidReason")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: PurchaseEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUnitCostPaid: Double
          _tmpUnitCostPaid = _stmt.getDouble(_columnIndexOfUnitCostPaid)
          val _tmpVendorId: String?
          if (_stmt.isNull(_columnIndexOfVendorId)) {
            _tmpVendorId = null
          } else {
            _tmpVendorId = _stmt.getText(_columnIndexOfVendorId)
          }
          val _tmpVendorName: String?
          if (_stmt.isNull(_columnIndexOfVendorName)) {
            _tmpVendorName = null
          } else {
            _tmpVendorName = _stmt.getText(_columnIndexOfVendorName)
          }
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpTaxable: Boolean
          // _tmp holds the raw integer before it is compared with zero; the result is the same as
          // the one-line form used in getById.
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpApprovedLineId: String?
          if (_stmt.isNull(_columnIndexOfApprovedLineId)) {
            _tmpApprovedLineId = null
          } else {
            _tmpApprovedLineId = _stmt.getText(_columnIndexOfApprovedLineId)
          }
          val _tmpIsSubstitution: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSubstitution).toInt()
          _tmpIsSubstitution = _tmp_1 != 0
          val _tmpStoreLocationId: String?
          if (_stmt.isNull(_columnIndexOfStoreLocationId)) {
            _tmpStoreLocationId = null
          } else {
            _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpInvoicedAt: String?
          if (_stmt.isNull(_columnIndexOfInvoicedAt)) {
            _tmpInvoicedAt = null
          } else {
            _tmpInvoicedAt = _stmt.getText(_columnIndexOfInvoicedAt)
          }
          val _tmpInvoicedInvoiceId: String?
          if (_stmt.isNull(_columnIndexOfInvoicedInvoiceId)) {
            _tmpInvoicedInvoiceId = null
          } else {
            _tmpInvoicedInvoiceId = _stmt.getText(_columnIndexOfInvoicedInvoiceId)
          }
          val _tmpPaidFromDeposit: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfPaidFromDeposit).toInt()
          _tmpPaidFromDeposit = _tmp_2 != 0
          val _tmpPurchasedAt: String
          _tmpPurchasedAt = _stmt.getText(_columnIndexOfPurchasedAt)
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
          val _tmpVoidReason: String?
          if (_stmt.isNull(_columnIndexOfVoidReason)) {
            _tmpVoidReason = null
          } else {
            _tmpVoidReason = _stmt.getText(_columnIndexOfVoidReason)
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
          // The arguments are positional and most are String or String?, so they must stay in the
          // exact order of the PurchaseEntity constructor. Swapping two constructor parameters of
          // the same type would still compile but put values into the wrong fields.
          _result =
              PurchaseEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpName,_tmpQty,_tmpUnitCostPaid,_tmpVendorId,_tmpVendorName,_tmpUnit,_tmpTaxable,_tmpApprovedLineId,_tmpIsSubstitution,_tmpStoreLocationId,_tmpNotes,_tmpInvoicedAt,_tmpInvoicedInvoiceId,_tmpPaidFromDeposit,_tmpPurchasedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpVoidReason,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        // Returns from the whole function, not just from the use block; use still closes the
        // statement on the way out.
        return _result
      }
    }

    // Same query and mapping as findActivePurchaseOnConnection, backing getByIdScoped. Both return
    // null for a deleted row or for a row in another account.
    private fun findScopedPurchaseOnConnection(
      accountId: String,
      purchaseId: String,
      _connection: SQLiteConnection,
    ): PurchaseEntity? {
      val _sql: String = """
        |
        |        SELECT * FROM purchases
        |        WHERE accountId = ?
        |          AND id = ?
        |          AND deletedAt IS NULL
        |        LIMIT 1
        |    
        """.trimMargin()
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, purchaseId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUnitCostPaid: Int = getColumnIndexOrThrow(_stmt, "unitCostPaid")
        val _columnIndexOfVendorId: Int = getColumnIndexOrThrow(_stmt, "vendorId")
        val _columnIndexOfVendorName: Int = getColumnIndexOrThrow(_stmt, "vendorName")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfApprovedLineId: Int = getColumnIndexOrThrow(_stmt, "approvedLineId")
        val _columnIndexOfIsSubstitution: Int = getColumnIndexOrThrow(_stmt, "isSubstitution")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfInvoicedAt: Int = getColumnIndexOrThrow(_stmt, "invoicedAt")
        val _columnIndexOfInvoicedInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoicedInvoiceId")
        val _columnIndexOfPaidFromDeposit: Int = getColumnIndexOrThrow(_stmt, "paidFromDeposit")
        val _columnIndexOfPurchasedAt: Int = getColumnIndexOrThrow(_stmt, "purchasedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfVoidReason: Int = getColumnIndexOrThrow(_stmt, "voidReason")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: PurchaseEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUnitCostPaid: Double
          _tmpUnitCostPaid = _stmt.getDouble(_columnIndexOfUnitCostPaid)
          val _tmpVendorId: String?
          if (_stmt.isNull(_columnIndexOfVendorId)) {
            _tmpVendorId = null
          } else {
            _tmpVendorId = _stmt.getText(_columnIndexOfVendorId)
          }
          val _tmpVendorName: String?
          if (_stmt.isNull(_columnIndexOfVendorName)) {
            _tmpVendorName = null
          } else {
            _tmpVendorName = _stmt.getText(_columnIndexOfVendorName)
          }
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpApprovedLineId: String?
          if (_stmt.isNull(_columnIndexOfApprovedLineId)) {
            _tmpApprovedLineId = null
          } else {
            _tmpApprovedLineId = _stmt.getText(_columnIndexOfApprovedLineId)
          }
          val _tmpIsSubstitution: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSubstitution).toInt()
          _tmpIsSubstitution = _tmp_1 != 0
          val _tmpStoreLocationId: String?
          if (_stmt.isNull(_columnIndexOfStoreLocationId)) {
            _tmpStoreLocationId = null
          } else {
            _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpInvoicedAt: String?
          if (_stmt.isNull(_columnIndexOfInvoicedAt)) {
            _tmpInvoicedAt = null
          } else {
            _tmpInvoicedAt = _stmt.getText(_columnIndexOfInvoicedAt)
          }
          val _tmpInvoicedInvoiceId: String?
          if (_stmt.isNull(_columnIndexOfInvoicedInvoiceId)) {
            _tmpInvoicedInvoiceId = null
          } else {
            _tmpInvoicedInvoiceId = _stmt.getText(_columnIndexOfInvoicedInvoiceId)
          }
          val _tmpPaidFromDeposit: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfPaidFromDeposit).toInt()
          _tmpPaidFromDeposit = _tmp_2 != 0
          val _tmpPurchasedAt: String
          _tmpPurchasedAt = _stmt.getText(_columnIndexOfPurchasedAt)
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
          val _tmpVoidReason: String?
          if (_stmt.isNull(_columnIndexOfVoidReason)) {
            _tmpVoidReason = null
          } else {
            _tmpVoidReason = _stmt.getText(_columnIndexOfVoidReason)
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
          _result =
              PurchaseEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpName,_tmpQty,_tmpUnitCostPaid,_tmpVendorId,_tmpVendorName,_tmpUnit,_tmpTaxable,_tmpApprovedLineId,_tmpIsSubstitution,_tmpStoreLocationId,_tmpNotes,_tmpInvoicedAt,_tmpInvoicedInvoiceId,_tmpPaidFromDeposit,_tmpPurchasedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpVoidReason,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        return _result
      }
    }

    // Looks up by id with no deletedAt or account filter. There is no LIMIT, so only the first row
    // that step returns is mapped.
    private fun findPurchaseIncludingDeletedOnConnection(id: String, _connection: SQLiteConnection):
        PurchaseEntity? {
      val _sql: String = "SELECT * FROM purchases WHERE id = ?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUnitCostPaid: Int = getColumnIndexOrThrow(_stmt, "unitCostPaid")
        val _columnIndexOfVendorId: Int = getColumnIndexOrThrow(_stmt, "vendorId")
        val _columnIndexOfVendorName: Int = getColumnIndexOrThrow(_stmt, "vendorName")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfApprovedLineId: Int = getColumnIndexOrThrow(_stmt, "approvedLineId")
        val _columnIndexOfIsSubstitution: Int = getColumnIndexOrThrow(_stmt, "isSubstitution")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfInvoicedAt: Int = getColumnIndexOrThrow(_stmt, "invoicedAt")
        val _columnIndexOfInvoicedInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoicedInvoiceId")
        val _columnIndexOfPaidFromDeposit: Int = getColumnIndexOrThrow(_stmt, "paidFromDeposit")
        val _columnIndexOfPurchasedAt: Int = getColumnIndexOrThrow(_stmt, "purchasedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfVoidReason: Int = getColumnIndexOrThrow(_stmt, "voidReason")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // A deleted row maps like any other; callers tell it apart by a non-null deletedAt on the
        // result.
        val _result: PurchaseEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUnitCostPaid: Double
          _tmpUnitCostPaid = _stmt.getDouble(_columnIndexOfUnitCostPaid)
          val _tmpVendorId: String?
          if (_stmt.isNull(_columnIndexOfVendorId)) {
            _tmpVendorId = null
          } else {
            _tmpVendorId = _stmt.getText(_columnIndexOfVendorId)
          }
          val _tmpVendorName: String?
          if (_stmt.isNull(_columnIndexOfVendorName)) {
            _tmpVendorName = null
          } else {
            _tmpVendorName = _stmt.getText(_columnIndexOfVendorName)
          }
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpApprovedLineId: String?
          if (_stmt.isNull(_columnIndexOfApprovedLineId)) {
            _tmpApprovedLineId = null
          } else {
            _tmpApprovedLineId = _stmt.getText(_columnIndexOfApprovedLineId)
          }
          val _tmpIsSubstitution: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSubstitution).toInt()
          _tmpIsSubstitution = _tmp_1 != 0
          val _tmpStoreLocationId: String?
          if (_stmt.isNull(_columnIndexOfStoreLocationId)) {
            _tmpStoreLocationId = null
          } else {
            _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpInvoicedAt: String?
          if (_stmt.isNull(_columnIndexOfInvoicedAt)) {
            _tmpInvoicedAt = null
          } else {
            _tmpInvoicedAt = _stmt.getText(_columnIndexOfInvoicedAt)
          }
          val _tmpInvoicedInvoiceId: String?
          if (_stmt.isNull(_columnIndexOfInvoicedInvoiceId)) {
            _tmpInvoicedInvoiceId = null
          } else {
            _tmpInvoicedInvoiceId = _stmt.getText(_columnIndexOfInvoicedInvoiceId)
          }
          val _tmpPaidFromDeposit: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfPaidFromDeposit).toInt()
          _tmpPaidFromDeposit = _tmp_2 != 0
          val _tmpPurchasedAt: String
          _tmpPurchasedAt = _stmt.getText(_columnIndexOfPurchasedAt)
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
          val _tmpVoidReason: String?
          if (_stmt.isNull(_columnIndexOfVoidReason)) {
            _tmpVoidReason = null
          } else {
            _tmpVoidReason = _stmt.getText(_columnIndexOfVoidReason)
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
          _result =
              PurchaseEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpName,_tmpQty,_tmpUnitCostPaid,_tmpVendorId,_tmpVendorName,_tmpUnit,_tmpTaxable,_tmpApprovedLineId,_tmpIsSubstitution,_tmpStoreLocationId,_tmpNotes,_tmpInvoicedAt,_tmpInvoicedInvoiceId,_tmpPaidFromDeposit,_tmpPurchasedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpVoidReason,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        return _result
      }
    }

    // Computes the job total in SQL rather than loading rows. When nothing matches, SUM yields
    // NULL and COALESCE turns it into 0.0.
    private fun sumBaseOnConnection(
      accountId: String,
      jobId: String,
      _connection: SQLiteConnection,
    ): Double {
      // The product is taken per row and summed as floating point, so totals can carry rounding
      // such as 0.1 + 0.2 giving 0.30000000000000004.
      val _sql: String = """
        |
        |        SELECT COALESCE(SUM(qty * unitCostPaid), 0.0)
        |        FROM purchases
        |        WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL
        |    
        """.trimMargin()
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        // The single result column is read by index 0, because an aggregate has no column name to
        // look up. If step yields no row, the method returns 0.0.
        val _result: Double
        if (_stmt.step()) {
          val _tmp: Double
          _tmp = _stmt.getDouble(0)
          _result = _tmp
        } else {
          _result = 0.0
        }
        return _result
      }
    }

    // Identical to sumBaseOnConnection apart from the taxable = 1 condition. taxable is matched
    // against the integer 1, which is what the adapters store for true.
    private fun sumTaxableBaseOnConnection(
      accountId: String,
      jobId: String,
      _connection: SQLiteConnection,
    ): Double {
      val _sql: String = """
        |
        |        SELECT COALESCE(SUM(qty * unitCostPaid), 0.0)
        |        FROM purchases
        |        WHERE accountId = ? AND jobId = ?
        |          AND deletedAt IS NULL AND taxable = 1
        |    
        """.trimMargin()
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        val _result: Double
        if (_stmt.step()) {
          val _tmp: Double
          _tmp = _stmt.getDouble(0)
          _result = _tmp
        } else {
          _result = 0.0
        }
        return _result
      }
    }

    // Backs existsForJob with a query that returns a single 0 or 1 instead of loading any rows.
    private fun hasPurchasesForJob(
      accountId: String,
      jobId: String,
      _connection: SQLiteConnection,
    ): Boolean {
      // EXISTS stops at the first matching row, and the inner LIMIT 1 bounds the subquery the same
      // way; the outer SELECT yields one row holding 0 or 1.
      val _sql: String = """
        |
        |        SELECT EXISTS(
        |          SELECT 1 FROM purchases
        |          WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL
        |          LIMIT 1
        |        )
        |    
        """.trimMargin()
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          // The 0 or 1 from EXISTS becomes false or true; a missing row falls to false below.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        return _result
      }
    }

    // Builds the full list of non-deleted purchases for the account. The loop steps until no rows
    // remain, so an account with none returns the empty list created below.
    private fun listAllActiveOnConnection(accountId: String, _connection: SQLiteConnection):
        List<PurchaseEntity> {
      // Only the account and deletedAt filters apply; job, invoice state and voidReason are not
      // considered.
      val _sql: String = """
        |
        |    SELECT * FROM purchases 
        |    WHERE accountId = ? 
        |      AND deletedAt IS NULL
        |
        """.trimMargin()
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUnitCostPaid: Int = getColumnIndexOrThrow(_stmt, "unitCostPaid")
        val _columnIndexOfVendorId: Int = getColumnIndexOrThrow(_stmt, "vendorId")
        val _columnIndexOfVendorName: Int = getColumnIndexOrThrow(_stmt, "vendorName")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfApprovedLineId: Int = getColumnIndexOrThrow(_stmt, "approvedLineId")
        val _columnIndexOfIsSubstitution: Int = getColumnIndexOrThrow(_stmt, "isSubstitution")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfInvoicedAt: Int = getColumnIndexOrThrow(_stmt, "invoicedAt")
        val _columnIndexOfInvoicedInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoicedInvoiceId")
        val _columnIndexOfPaidFromDeposit: Int = getColumnIndexOrThrow(_stmt, "paidFromDeposit")
        val _columnIndexOfPurchasedAt: Int = getColumnIndexOrThrow(_stmt, "purchasedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfVoidReason: Int = getColumnIndexOrThrow(_stmt, "voidReason")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // The list is filled in the order step returns rows, and nothing sorts it afterwards.
        val _result: MutableList<PurchaseEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PurchaseEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUnitCostPaid: Double
          _tmpUnitCostPaid = _stmt.getDouble(_columnIndexOfUnitCostPaid)
          val _tmpVendorId: String?
          if (_stmt.isNull(_columnIndexOfVendorId)) {
            _tmpVendorId = null
          } else {
            _tmpVendorId = _stmt.getText(_columnIndexOfVendorId)
          }
          val _tmpVendorName: String?
          if (_stmt.isNull(_columnIndexOfVendorName)) {
            _tmpVendorName = null
          } else {
            _tmpVendorName = _stmt.getText(_columnIndexOfVendorName)
          }
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpApprovedLineId: String?
          if (_stmt.isNull(_columnIndexOfApprovedLineId)) {
            _tmpApprovedLineId = null
          } else {
            _tmpApprovedLineId = _stmt.getText(_columnIndexOfApprovedLineId)
          }
          val _tmpIsSubstitution: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSubstitution).toInt()
          _tmpIsSubstitution = _tmp_1 != 0
          val _tmpStoreLocationId: String?
          if (_stmt.isNull(_columnIndexOfStoreLocationId)) {
            _tmpStoreLocationId = null
          } else {
            _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpInvoicedAt: String?
          if (_stmt.isNull(_columnIndexOfInvoicedAt)) {
            _tmpInvoicedAt = null
          } else {
            _tmpInvoicedAt = _stmt.getText(_columnIndexOfInvoicedAt)
          }
          val _tmpInvoicedInvoiceId: String?
          if (_stmt.isNull(_columnIndexOfInvoicedInvoiceId)) {
            _tmpInvoicedInvoiceId = null
          } else {
            _tmpInvoicedInvoiceId = _stmt.getText(_columnIndexOfInvoicedInvoiceId)
          }
          val _tmpPaidFromDeposit: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfPaidFromDeposit).toInt()
          _tmpPaidFromDeposit = _tmp_2 != 0
          val _tmpPurchasedAt: String
          _tmpPurchasedAt = _stmt.getText(_columnIndexOfPurchasedAt)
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
          val _tmpVoidReason: String?
          if (_stmt.isNull(_columnIndexOfVoidReason)) {
            _tmpVoidReason = null
          } else {
            _tmpVoidReason = _stmt.getText(_columnIndexOfVoidReason)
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
          // Positional constructor call, as in the single-row helpers, so the argument order must
          // match the PurchaseEntity constructor.
          _item =
              PurchaseEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpName,_tmpQty,_tmpUnitCostPaid,_tmpVendorId,_tmpVendorName,_tmpUnit,_tmpTaxable,_tmpApprovedLineId,_tmpIsSubstitution,_tmpStoreLocationId,_tmpNotes,_tmpInvoicedAt,_tmpInvoicedInvoiceId,_tmpPaidFromDeposit,_tmpPurchasedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpVoidReason,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      }
    }

    // Backs listForJobOnce and returns the job's purchases oldest first.
    private fun listJobPurchasesAscending(
      accountId: String,
      jobId: String,
      _connection: SQLiteConnection,
    ): List<PurchaseEntity> {
      // purchasedAt and createdAt are text columns, so ORDER BY compares strings. That matches
      // time order only when every stored value uses one fixed-width timestamp format. createdAt
      // breaks ties between rows with equal purchasedAt.
      val _sql: String = """
        |
        |        SELECT * FROM purchases
        |        WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL
        |        ORDER BY purchasedAt ASC, createdAt ASC
        |    
        """.trimMargin()
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUnitCostPaid: Int = getColumnIndexOrThrow(_stmt, "unitCostPaid")
        val _columnIndexOfVendorId: Int = getColumnIndexOrThrow(_stmt, "vendorId")
        val _columnIndexOfVendorName: Int = getColumnIndexOrThrow(_stmt, "vendorName")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfApprovedLineId: Int = getColumnIndexOrThrow(_stmt, "approvedLineId")
        val _columnIndexOfIsSubstitution: Int = getColumnIndexOrThrow(_stmt, "isSubstitution")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfInvoicedAt: Int = getColumnIndexOrThrow(_stmt, "invoicedAt")
        val _columnIndexOfInvoicedInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoicedInvoiceId")
        val _columnIndexOfPaidFromDeposit: Int = getColumnIndexOrThrow(_stmt, "paidFromDeposit")
        val _columnIndexOfPurchasedAt: Int = getColumnIndexOrThrow(_stmt, "purchasedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfVoidReason: Int = getColumnIndexOrThrow(_stmt, "voidReason")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Rows are appended in query order, so the list keeps the ORDER BY above.
        val _result: MutableList<PurchaseEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PurchaseEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUnitCostPaid: Double
          _tmpUnitCostPaid = _stmt.getDouble(_columnIndexOfUnitCostPaid)
          val _tmpVendorId: String?
          if (_stmt.isNull(_columnIndexOfVendorId)) {
            _tmpVendorId = null
          } else {
            _tmpVendorId = _stmt.getText(_columnIndexOfVendorId)
          }
          val _tmpVendorName: String?
          if (_stmt.isNull(_columnIndexOfVendorName)) {
            _tmpVendorName = null
          } else {
            _tmpVendorName = _stmt.getText(_columnIndexOfVendorName)
          }
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpApprovedLineId: String?
          if (_stmt.isNull(_columnIndexOfApprovedLineId)) {
            _tmpApprovedLineId = null
          } else {
            _tmpApprovedLineId = _stmt.getText(_columnIndexOfApprovedLineId)
          }
          val _tmpIsSubstitution: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSubstitution).toInt()
          _tmpIsSubstitution = _tmp_1 != 0
          val _tmpStoreLocationId: String?
          if (_stmt.isNull(_columnIndexOfStoreLocationId)) {
            _tmpStoreLocationId = null
          } else {
            _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpInvoicedAt: String?
          if (_stmt.isNull(_columnIndexOfInvoicedAt)) {
            _tmpInvoicedAt = null
          } else {
            _tmpInvoicedAt = _stmt.getText(_columnIndexOfInvoicedAt)
          }
          val _tmpInvoicedInvoiceId: String?
          if (_stmt.isNull(_columnIndexOfInvoicedInvoiceId)) {
            _tmpInvoicedInvoiceId = null
          } else {
            _tmpInvoicedInvoiceId = _stmt.getText(_columnIndexOfInvoicedInvoiceId)
          }
          val _tmpPaidFromDeposit: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfPaidFromDeposit).toInt()
          _tmpPaidFromDeposit = _tmp_2 != 0
          val _tmpPurchasedAt: String
          _tmpPurchasedAt = _stmt.getText(_columnIndexOfPurchasedAt)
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
          val _tmpVoidReason: String?
          if (_stmt.isNull(_columnIndexOfVoidReason)) {
            _tmpVoidReason = null
          } else {
            _tmpVoidReason = _stmt.getText(_columnIndexOfVoidReason)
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
          _item =
              PurchaseEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpName,_tmpQty,_tmpUnitCostPaid,_tmpVendorId,_tmpVendorName,_tmpUnit,_tmpTaxable,_tmpApprovedLineId,_tmpIsSubstitution,_tmpStoreLocationId,_tmpNotes,_tmpInvoicedAt,_tmpInvoicedInvoiceId,_tmpPaidFromDeposit,_tmpPurchasedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpVoidReason,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      }
    }

    // Backs the listForJob Flow and returns the job's purchases newest first.
    private fun listJobPurchasesDescending(
      accountId: String,
      jobId: String,
      _connection: SQLiteConnection,
    ): List<PurchaseEntity> {
      // Same filter as the ascending helper with both sort keys reversed, so rows with equal
      // purchasedAt come in descending createdAt order.
      val _sql: String = """
        |
        |        SELECT * FROM purchases
        |        WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL
        |        ORDER BY purchasedAt DESC, createdAt DESC
        |    
        """.trimMargin()
      // This helper runs again on every Flow emission, preparing and closing a fresh statement
      // each time.
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUnitCostPaid: Int = getColumnIndexOrThrow(_stmt, "unitCostPaid")
        val _columnIndexOfVendorId: Int = getColumnIndexOrThrow(_stmt, "vendorId")
        val _columnIndexOfVendorName: Int = getColumnIndexOrThrow(_stmt, "vendorName")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfApprovedLineId: Int = getColumnIndexOrThrow(_stmt, "approvedLineId")
        val _columnIndexOfIsSubstitution: Int = getColumnIndexOrThrow(_stmt, "isSubstitution")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfInvoicedAt: Int = getColumnIndexOrThrow(_stmt, "invoicedAt")
        val _columnIndexOfInvoicedInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoicedInvoiceId")
        val _columnIndexOfPaidFromDeposit: Int = getColumnIndexOrThrow(_stmt, "paidFromDeposit")
        val _columnIndexOfPurchasedAt: Int = getColumnIndexOrThrow(_stmt, "purchasedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfVoidReason: Int = getColumnIndexOrThrow(_stmt, "voidReason")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<PurchaseEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PurchaseEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUnitCostPaid: Double
          _tmpUnitCostPaid = _stmt.getDouble(_columnIndexOfUnitCostPaid)
          val _tmpVendorId: String?
          if (_stmt.isNull(_columnIndexOfVendorId)) {
            _tmpVendorId = null
          } else {
            _tmpVendorId = _stmt.getText(_columnIndexOfVendorId)
          }
          val _tmpVendorName: String?
          if (_stmt.isNull(_columnIndexOfVendorName)) {
            _tmpVendorName = null
          } else {
            _tmpVendorName = _stmt.getText(_columnIndexOfVendorName)
          }
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpApprovedLineId: String?
          if (_stmt.isNull(_columnIndexOfApprovedLineId)) {
            _tmpApprovedLineId = null
          } else {
            _tmpApprovedLineId = _stmt.getText(_columnIndexOfApprovedLineId)
          }
          val _tmpIsSubstitution: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSubstitution).toInt()
          _tmpIsSubstitution = _tmp_1 != 0
          val _tmpStoreLocationId: String?
          if (_stmt.isNull(_columnIndexOfStoreLocationId)) {
            _tmpStoreLocationId = null
          } else {
            _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpInvoicedAt: String?
          if (_stmt.isNull(_columnIndexOfInvoicedAt)) {
            _tmpInvoicedAt = null
          } else {
            _tmpInvoicedAt = _stmt.getText(_columnIndexOfInvoicedAt)
          }
          val _tmpInvoicedInvoiceId: String?
          if (_stmt.isNull(_columnIndexOfInvoicedInvoiceId)) {
            _tmpInvoicedInvoiceId = null
          } else {
            _tmpInvoicedInvoiceId = _stmt.getText(_columnIndexOfInvoicedInvoiceId)
          }
          val _tmpPaidFromDeposit: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfPaidFromDeposit).toInt()
          _tmpPaidFromDeposit = _tmp_2 != 0
          val _tmpPurchasedAt: String
          _tmpPurchasedAt = _stmt.getText(_columnIndexOfPurchasedAt)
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
          val _tmpVoidReason: String?
          if (_stmt.isNull(_columnIndexOfVoidReason)) {
            _tmpVoidReason = null
          } else {
            _tmpVoidReason = _stmt.getText(_columnIndexOfVoidReason)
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
          _item =
              PurchaseEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpName,_tmpQty,_tmpUnitCostPaid,_tmpVendorId,_tmpVendorName,_tmpUnit,_tmpTaxable,_tmpApprovedLineId,_tmpIsSubstitution,_tmpStoreLocationId,_tmpNotes,_tmpInvoicedAt,_tmpInvoicedInvoiceId,_tmpPaidFromDeposit,_tmpPurchasedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpVoidReason,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      }
    }
  }
}
