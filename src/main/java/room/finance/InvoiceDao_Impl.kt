/*
 * Stores and loads invoice rows between the `invoices` table and `InvoiceEntity` through Room's
 * SQLite driver API. Each public suspend method passes a block to `performSuspending`: reads run
 * read-only without a transaction, and writes run on a writable connection inside a transaction.
 * The block calls one top-level helper that prepares a statement on that connection, binds
 * arguments by position, steps it, maps rows by column name and closes the statement in `finally`.
 * Inserts and upserts go through two adapter fields that hold the SQL and the shared 17-column
 * binding order. Most reads filter by `accountId` and skip rows with `deletedAt` set; the
 * IncludeDeleted lookups and `countForAccount` do not apply the `deletedAt` filter.
 */
package room.finance

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * Implements `InvoiceDao` on top of the given `RoomDatabase`, which supplies every connection. Its
 * only fields are `roomDb` and the two adapters, built once when the object is constructed.
 * Callers need no particular call order, because each method borrows its own connection and
 * releases it when its block returns.
 */
class InvoiceDao_Impl(
    private val roomDb: RoomDatabase,
) : InvoiceDao {

    /**
     * Adapter behind `insertNew`. It pairs the INSERT text with a `bind` that fills all 17
     * placeholders from an entity, so the column list and the bind indexes must change together.
     * Adding a column to one but not the other shifts every later value into the wrong column.
     */
    private val insertAdapterOfInvoiceEntity = object : EntityInsertAdapter<InvoiceEntity>() {
        // OR ABORT makes a constraint conflict, such as an existing `id`, abort this statement and
        // raise an error. Because `insertNew` runs inside a transaction, that error reaches its
        // caller and nothing from the statement is kept.
        public override fun createQuery(): String = "INSERT OR ABORT INTO `invoices` (`id`,`accountId`,`jobId`,`customerId`,`number`,`status`,`subtotal`,`tax`,`total`,`balanceDue`,`createdAt`,`updatedAt`,`sentAt`,`paidAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Indexes are 1-based and follow the column list in `createQuery`: 1–6 are text ids,
        // number and status; 7–10 are the four money amounts as doubles; 11–12 are the non-null
        // timestamps; 13–17 are the nullable columns.
        public override fun bind(statement: SQLiteStatement, entity: InvoiceEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.accountId)
            statement.bindText(3, entity.jobId)
            statement.bindText(4, entity.customerId)
            statement.bindText(5, entity.number)
            statement.bindText(6, entity.status)
            statement.bindDouble(7, entity.subtotal)
            statement.bindDouble(8, entity.tax)
            statement.bindDouble(9, entity.total)
            statement.bindDouble(10, entity.balanceDue)
            statement.bindText(11, entity.createdAt)
            statement.bindText(12, entity.updatedAt)
            // Each nullable field is copied to a local so the null check and the bind read the
            // same value. A null becomes SQL NULL through `bindNull` instead of being passed to
            // `bindText`, which takes a non-null String.
            val _tmpSentAt: String? = entity.sentAt
            if (_tmpSentAt == null) {
              statement.bindNull(13)
            } else {
              statement.bindText(13, _tmpSentAt)
            }
            val _tmpPaidAt: String? = entity.paidAt
            if (_tmpPaidAt == null) {
              statement.bindNull(14)
            } else {
              statement.bindText(14, _tmpPaidAt)
            }
            val _tmpDeletedAt: String? = entity.deletedAt
            if (_tmpDeletedAt == null) {
              statement.bindNull(15)
            } else {
              statement.bindText(15, _tmpDeletedAt)
            }
            val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
            if (_tmpLastModifiedByRole == null) {
              statement.bindNull(16)
            } else {
              statement.bindText(16, _tmpLastModifiedByRole)
            }
            val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
            if (_tmpLastModifiedByUserId == null) {
              statement.bindNull(17)
            } else {
              statement.bindText(17, _tmpLastModifiedByUserId)
            }
        }
    }

    /**
     * Adapter behind `upsert`. Room's `EntityUpsertAdapter` first runs the insert half. If that
     * insert fails on a unique-constraint conflict, it runs the update half for the same entity
     * instead. The result is that an existing row is overwritten and a missing row is created.
     */
    private val upsertAdapterOfInvoiceEntity: EntityUpsertAdapter<InvoiceEntity> = EntityUpsertAdapter(object
        : EntityInsertAdapter<InvoiceEntity>() {
        // Plain INSERT with no conflict clause uses SQLite's default ABORT behaviour. That raises
        // the conflict error `EntityUpsertAdapter` catches before it falls back to the UPDATE
        // below.
        public override fun createQuery(): String = "INSERT INTO `invoices` (`id`,`accountId`,`jobId`,`customerId`,`number`,`status`,`subtotal`,`tax`,`total`,`balanceDue`,`createdAt`,`updatedAt`,`sentAt`,`paidAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        public override fun bind(statement: SQLiteStatement, entity: InvoiceEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.accountId)
            statement.bindText(3, entity.jobId)
            statement.bindText(4, entity.customerId)
            statement.bindText(5, entity.number)
            statement.bindText(6, entity.status)
            statement.bindDouble(7, entity.subtotal)
            statement.bindDouble(8, entity.tax)
            statement.bindDouble(9, entity.total)
            statement.bindDouble(10, entity.balanceDue)
            statement.bindText(11, entity.createdAt)
            statement.bindText(12, entity.updatedAt)
            // Binding here matches the insert adapter index for index, so the same entity produces
            // the same stored row whichever path runs.
            val _tmpSentAt: String? = entity.sentAt
            if (_tmpSentAt == null) {
              statement.bindNull(13)
            } else {
              statement.bindText(13, _tmpSentAt)
            }
            val _tmpPaidAt: String? = entity.paidAt
            if (_tmpPaidAt == null) {
              statement.bindNull(14)
            } else {
              statement.bindText(14, _tmpPaidAt)
            }
            val _tmpDeletedAt: String? = entity.deletedAt
            if (_tmpDeletedAt == null) {
              statement.bindNull(15)
            } else {
              statement.bindText(15, _tmpDeletedAt)
            }
            val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
            if (_tmpLastModifiedByRole == null) {
              statement.bindNull(16)
            } else {
              statement.bindText(16, _tmpLastModifiedByRole)
            }
            val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
            if (_tmpLastModifiedByUserId == null) {
              statement.bindNull(17)
            } else {
              statement.bindText(17, _tmpLastModifiedByUserId)
            }
        }
    }, object : EntityDeleteOrUpdateAdapter<InvoiceEntity>() {
        // Writes every column, including `id`, from the entity. Nullable fields that are null,
        // such as `deletedAt`, therefore overwrite stored values with NULL. For example, upserting
        // an entity whose `deletedAt` is null onto a soft-deleted row makes that row active again.
        public override fun createQuery(): String = "UPDATE `invoices` SET `id` = ?,`accountId` = ?,`jobId` = ?,`customerId` = ?,`number` = ?,`status` = ?,`subtotal` = ?,`tax` = ?,`total` = ?,`balanceDue` = ?,`createdAt` = ?,`updatedAt` = ?,`sentAt` = ?,`paidAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

        // Positions 1–17 mirror the SET list in `createQuery` exactly; position 18 feeds the WHERE
        // clause.
        public override fun bind(statement: SQLiteStatement, entity: InvoiceEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.accountId)
            statement.bindText(3, entity.jobId)
            statement.bindText(4, entity.customerId)
            statement.bindText(5, entity.number)
            statement.bindText(6, entity.status)
            statement.bindDouble(7, entity.subtotal)
            statement.bindDouble(8, entity.tax)
            statement.bindDouble(9, entity.total)
            statement.bindDouble(10, entity.balanceDue)
            statement.bindText(11, entity.createdAt)
            statement.bindText(12, entity.updatedAt)
            val _tmpSentAt: String? = entity.sentAt
            if (_tmpSentAt == null) {
              statement.bindNull(13)
            } else {
              statement.bindText(13, _tmpSentAt)
            }
            val _tmpPaidAt: String? = entity.paidAt
            if (_tmpPaidAt == null) {
              statement.bindNull(14)
            } else {
              statement.bindText(14, _tmpPaidAt)
            }
            val _tmpDeletedAt: String? = entity.deletedAt
            if (_tmpDeletedAt == null) {
              statement.bindNull(15)
            } else {
              statement.bindText(15, _tmpDeletedAt)
            }
            val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
            if (_tmpLastModifiedByRole == null) {
              statement.bindNull(16)
            } else {
              statement.bindText(16, _tmpLastModifiedByRole)
            }
            val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
            if (_tmpLastModifiedByUserId == null) {
              statement.bindNull(17)
            } else {
              statement.bindText(17, _tmpLastModifiedByUserId)
            }
            // The 18th placeholder is the WHERE key, bound to `entity.id` again. The UPDATE
            // therefore targets the row with the entity's own id, and `id = ?` at position 1
            // rewrites the key to the value it already has.
            statement.bindText(18, entity.id)
        }
    })

    /**
     * Looks up one row by `id` alone, with no account or `deletedAt` filter. The arguments `(true,
     * false)` ask `performSuspending` for a read-only connection without a transaction. The result
     * is null when no row has that id.
     */
    override suspend fun getByIdIncludeDeleted(id: String): InvoiceEntity? =
        performSuspending(roomDb, true, false) { _connection ->
        queryByIdIncludeDeleted(id, _connection) }

    /**
     * Returns the account's active row with this id, or null when it is missing, belongs to
     * another account or is soft-deleted.
     */
    override suspend fun getByIdOnce(accountId: String, id: String): InvoiceEntity?
        = performSuspending(roomDb, true, false) { _connection ->
        queryByIdOnce(accountId, id, _connection) }

    /**
     * Runs the same filter as `getByIdOnce` (account, id, not soft-deleted, at most one row)
     * through its own helper.
     */
    override suspend fun getByIdScoped(accountId: String, id: String): InvoiceEntity? =
        performSuspending(roomDb, true, false) { _connection ->
        queryByIdScoped(accountId, id, _connection) }

    /**
     * Finds an active invoice by its `number` within one account. If several active rows share
     * that number, LIMIT 1 returns one of them, and the SQL does not fix which.
     */
    override suspend fun getByNumber(accountId: String, number: String): InvoiceEntity?
        = performSuspending(roomDb, true, false) { _connection ->
        queryByNumber(accountId, number, _connection) }

    /**
     * Like `getByNumber`, but soft-deleted rows also qualify, so the result may have a non-null
     * `deletedAt`.
     */
    override suspend fun getByNumberIncludeDeleted(accountId: String, number: String): InvoiceEntity? =
        performSuspending(roomDb, true, false) { _connection ->
        queryByNumberIncludeDeleted(accountId, number, _connection) }

    /**
     * Returns the account's active invoice for the job with the greatest `createdAt`, or null when
     * the job has none.
     */
    override suspend fun getLatestForJob(accountId: String, jobId: String): InvoiceEntity? =
        performSuspending(roomDb, true, false) { _connection ->
        queryLatestForJob(accountId, jobId, _connection) }

    /**
     * The arguments `(false, true)` request a writable connection and wrap the insert in a
     * transaction. A duplicate `id` makes the OR ABORT insert throw, so this call never silently
     * overwrites an existing invoice.
     */
    override suspend fun insertNew(inv: InvoiceEntity) = performSuspending(roomDb, false, true) { _connection ->
        insertInvoiceOn(this, inv, _connection) }

    /**
     * Returns every active invoice of the account in no defined order; the list is empty, not
     * null, when there are none.
     */
    override suspend fun listAllActiveOnce(accountId: String): List<InvoiceEntity> =
        performSuspending(roomDb, true, false) { _connection ->
        listAllActive(accountId, _connection) }

    /**
     * Returns the customer's active invoices within the account, newest `createdAt` first.
     */
    override suspend fun listForCustomerOnce(accountId: String, customerId: String): List<InvoiceEntity> =
        performSuspending(roomDb, true, false) { _connection ->
        listForCustomer(accountId, customerId, _connection) }

    /**
     * Returns the job's active invoices within the account, newest first. The first element
     * matches what `getLatestForJob` returns when createdAt values are distinct.
     */
    override suspend fun listForJobOnce(accountId: String, jobId: String): List<InvoiceEntity> =
        performSuspending(roomDb, true, false) { _connection ->
        listForJob(accountId, jobId, _connection) }

    /**
     * Sets a new status and stamps `whenIso` into `updatedAt`, and also into `sentAt` when the
     * status is exactly SENT. The parameter order here differs from the helper, which takes status
     * and time first to match the SQL placeholders. A missing or soft-deleted invoice is left
     * untouched and no error is raised.
     */
    override suspend fun setStatus(
        accountId: String,
        id: String,
        status: String,
        whenIso: String,
    ) = performSuspending(roomDb, false, true) { _connection ->
        updateStatusOn(status, whenIso, accountId, id, _connection) }

    /**
     * Marks the invoice deleted by writing `whenIso` into `deletedAt` and `updatedAt`; the row
     * stays in the table. Reads that filter on `deletedAt IS NULL` stop returning it, while the
     * IncludeDeleted lookups still find it.
     */
    override suspend fun softDelete(
        accountId: String,
        id: String,
        whenIso: String,
    ) = performSuspending(roomDb, false, true) { _connection ->
        softDeleteOn(whenIso, accountId, id, _connection) }

    /**
     * Returns the sum of `total` over the customer's active invoices in the account, or 0.0 when
     * there are none.
     */
    override suspend fun sumTotalForCustomerOnce(accountId: String, customerId: String): Double =
        performSuspending(roomDb, true, false) { _connection ->
        sumTotalForCustomer(accountId, customerId, _connection) }

    /**
     * Inserts a new row, or replaces every column of the row with the same key if the insert
     * conflicts. It runs in a write transaction like the other writes.
     */
    override suspend fun upsert(inv: InvoiceEntity) = performSuspending(roomDb, false, true) { _connection ->
        upsertInvoiceOn(this, inv, _connection) }

    /**
     * Reaches the private insert adapter through the passed instance, which is `this` at the only
     * call site. `insert` prepares the adapter's SQL on the given connection, binds the entity and
     * executes it.
     */
    private fun insertInvoiceOn(
        impl: InvoiceDao_Impl,
        inv: InvoiceEntity,
        connection: SQLiteConnection,
    ) = impl.insertAdapterOfInvoiceEntity.insert(connection, inv)

    /**
     * Same pattern as `insertInvoiceOn` for the upsert adapter; the insert-then-update fallback
     * happens inside `upsert`.
     */
    private fun upsertInvoiceOn(
        impl: InvoiceDao_Impl,
        inv: InvoiceEntity,
        connection: SQLiteConnection,
    ) = impl.upsertAdapterOfInvoiceEntity.upsert(connection, inv)


  /**
   * Counts all rows for the account, soft-deleted ones included, unlike the list and sum queries.
   * For example, three active invoices and one soft-deleted invoice give 4, while
   * `listAllActiveOnce` returns 3.
   */
  public override suspend fun countForAccount(accountId: String): Int {
    // The builder joins two fragments into one SQL string with a single `?`, which `accountId`
    // fills at index 1.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT COUNT(*) FROM invoices WHERE accountId = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(roomDb, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        val _result: Int
        // COUNT(*) always yields exactly one row, even for an account with no invoices, where the
        // value is 0. The else branch is reached only if `step` reports no row.
        if (_stmt.step()) {
          // SQLite returns the count as a 64-bit integer. `toInt` keeps the low 32 bits, so a
          // count above `Int.MAX_VALUE` would wrap to a wrong value.
          _result = _stmt.getLong(0).toInt()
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
     * Lists type converters this implementation depends on. It is empty because every column maps
     * directly to String or Double.
     */
    companion object {
        val requiredConverters: List<KClass<*>>
            get() = emptyList()
    }

}

/**
 * Selects by primary key only, so a row from any account and a soft-deleted row are both returned.
 * This is the lookup to use when code must see a row regardless of its delete state.
 */
private fun queryByIdIncludeDeleted(id: String, connection: SQLiteConnection): InvoiceEntity? {
    val _sql: String = "SELECT * FROM invoices WHERE id = ?"
    // Each helper prepares its statement on the connection handed in by `performSuspending` and
    // never keeps it beyond the call. The `finally` close runs on every exit path, including the
    // early return of null.
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
        var _argIndex: Int = 1
        // The only placeholder is the id; `_argIndex` stays at 1.
        _stmt.bindText(_argIndex, id)
        // Indexes are resolved by name before stepping, since a prepared statement already knows
        // its result columns. This keeps `SELECT *` working if the table's column order changes.
        // `getColumnIndexOrThrow` throws when a name is absent, so renaming a column without
        // updating this list fails loudly instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSubtotal: Int = getColumnIndexOrThrow(_stmt, "subtotal")
        val _columnIndexOfTax: Int = getColumnIndexOrThrow(_stmt, "tax")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfBalanceDue: Int = getColumnIndexOrThrow(_stmt, "balanceDue")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSentAt: Int = getColumnIndexOrThrow(_stmt, "sentAt")
        val _columnIndexOfPaidAt: Int = getColumnIndexOrThrow(_stmt, "paidAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        // One `step` reads at most one row. Because `id` is the key being matched, a second row is
        // not expected, and any further rows would be ignored anyway.
        val _result: InvoiceEntity? = if (_stmt.step()) {
          val _tmpId: String
          // Non-null entity fields are read with `getText` directly, without an `isNull` check.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpSubtotal: Double
          // The four money columns are read as doubles, mirroring `bindDouble` in the adapters.
          _tmpSubtotal = _stmt.getDouble(_columnIndexOfSubtotal)
          val _tmpTax: Double
          _tmpTax = _stmt.getDouble(_columnIndexOfTax)
          val _tmpTotal: Double
          _tmpTotal = _stmt.getDouble(_columnIndexOfTotal)
          val _tmpBalanceDue: Double
          _tmpBalanceDue = _stmt.getDouble(_columnIndexOfBalanceDue)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // Nullable columns are checked with `isNull` first, so SQL NULL maps back to Kotlin null
          // rather than to a text value.
          val _tmpSentAt: String?
          if (_stmt.isNull(_columnIndexOfSentAt)) {
            _tmpSentAt = null
          } else {
            _tmpSentAt = _stmt.getText(_columnIndexOfSentAt)
          }
          val _tmpPaidAt: String?
          if (_stmt.isNull(_columnIndexOfPaidAt)) {
            _tmpPaidAt = null
          } else {
            _tmpPaidAt = _stmt.getText(_columnIndexOfPaidAt)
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
          // Arguments are named, so the entity's constructor parameter order does not need to
          // match the column order.
          InvoiceEntity(
              id = _tmpId,
              accountId = _tmpAccountId,
              jobId = _tmpJobId,
              customerId = _tmpCustomerId,
              number = _tmpNumber,
              status = _tmpStatus,
              subtotal = _tmpSubtotal,
              tax = _tmpTax,
              total = _tmpTotal,
              balanceDue = _tmpBalanceDue,
              createdAt = _tmpCreatedAt,
              updatedAt = _tmpUpdatedAt,
              sentAt = _tmpSentAt,
              paidAt = _tmpPaidAt,
              deletedAt = _tmpDeletedAt,
              lastModifiedByRole = _tmpLastModifiedByRole,
              lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
        } else {
          // No matching row returns null instead of throwing, which is what the nullable DAO
          // signature promises.
          null
        }
        return _result
    } finally {
        _stmt.close()
    }
}

/**
 * Fetches one active invoice of an account by id. An id from another account or a row with
 * `deletedAt` set gives null.
 */
private fun queryByIdOnce(
    accountId: String,
    id: String,
    connection: SQLiteConnection,
): InvoiceEntity? {
    // `trimMargin` strips each line up to the `|`, and SQLite ignores the remaining line breaks.
    // LIMIT 1 stops the scan at the first match.
    val _sql: String = """
        |
        |    SELECT * FROM invoices
        |    WHERE accountId = ? AND id = ? AND deletedAt IS NULL
        |    LIMIT 1
        |
    """.trimMargin()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
        // `accountId` fills the first placeholder and `id` the second, in the same order as the
        // WHERE clause.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSubtotal: Int = getColumnIndexOrThrow(_stmt, "subtotal")
        val _columnIndexOfTax: Int = getColumnIndexOrThrow(_stmt, "tax")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfBalanceDue: Int = getColumnIndexOrThrow(_stmt, "balanceDue")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSentAt: Int = getColumnIndexOrThrow(_stmt, "sentAt")
        val _columnIndexOfPaidAt: Int = getColumnIndexOrThrow(_stmt, "paidAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        // LIMIT 1 means a single `step` covers every outcome: a row or none.
        val _result: InvoiceEntity? = if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpSubtotal: Double
          _tmpSubtotal = _stmt.getDouble(_columnIndexOfSubtotal)
          val _tmpTax: Double
          _tmpTax = _stmt.getDouble(_columnIndexOfTax)
          val _tmpTotal: Double
          _tmpTotal = _stmt.getDouble(_columnIndexOfTotal)
          val _tmpBalanceDue: Double
          _tmpBalanceDue = _stmt.getDouble(_columnIndexOfBalanceDue)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpSentAt: String?
          if (_stmt.isNull(_columnIndexOfSentAt)) {
            _tmpSentAt = null
          } else {
            _tmpSentAt = _stmt.getText(_columnIndexOfSentAt)
          }
          val _tmpPaidAt: String?
          if (_stmt.isNull(_columnIndexOfPaidAt)) {
            _tmpPaidAt = null
          } else {
            _tmpPaidAt = _stmt.getText(_columnIndexOfPaidAt)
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
          InvoiceEntity(
              id = _tmpId,
              accountId = _tmpAccountId,
              jobId = _tmpJobId,
              customerId = _tmpCustomerId,
              number = _tmpNumber,
              status = _tmpStatus,
              subtotal = _tmpSubtotal,
              tax = _tmpTax,
              total = _tmpTotal,
              balanceDue = _tmpBalanceDue,
              createdAt = _tmpCreatedAt,
              updatedAt = _tmpUpdatedAt,
              sentAt = _tmpSentAt,
              paidAt = _tmpPaidAt,
              deletedAt = _tmpDeletedAt,
              lastModifiedByRole = _tmpLastModifiedByRole,
              lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
        } else {
          null
        }
        return _result
    } finally {
        _stmt.close()
    }
}

/**
 * Picks the newest active invoice of a job within the account, or null when the job has no active
 * invoices. Soft-deleted invoices are skipped even if they are newer.
 */
private fun queryLatestForJob(
    accountId: String,
    jobId: String,
    connection: SQLiteConnection,
): InvoiceEntity? {
    // `createdAt` is text, so ORDER BY compares strings character by character. That matches time
    // order only while all values share one fixed-width format and zone, such as uniform ISO-8601
    // strings. On equal `createdAt` values, the SQL does not define which row LIMIT 1 keeps.
    val _sql: String = """
        |
        |    SELECT * FROM invoices
        |    WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL
        |    ORDER BY createdAt DESC
        |    LIMIT 1
        |    
    """.trimMargin()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSubtotal: Int = getColumnIndexOrThrow(_stmt, "subtotal")
        val _columnIndexOfTax: Int = getColumnIndexOrThrow(_stmt, "tax")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfBalanceDue: Int = getColumnIndexOrThrow(_stmt, "balanceDue")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSentAt: Int = getColumnIndexOrThrow(_stmt, "sentAt")
        val _columnIndexOfPaidAt: Int = getColumnIndexOrThrow(_stmt, "paidAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        // Only the first row of the descending order is read, which is the latest by the string
        // comparison above.
        val _result: InvoiceEntity? = if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpSubtotal: Double
          _tmpSubtotal = _stmt.getDouble(_columnIndexOfSubtotal)
          val _tmpTax: Double
          _tmpTax = _stmt.getDouble(_columnIndexOfTax)
          val _tmpTotal: Double
          _tmpTotal = _stmt.getDouble(_columnIndexOfTotal)
          val _tmpBalanceDue: Double
          _tmpBalanceDue = _stmt.getDouble(_columnIndexOfBalanceDue)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpSentAt: String?
          if (_stmt.isNull(_columnIndexOfSentAt)) {
            _tmpSentAt = null
          } else {
            _tmpSentAt = _stmt.getText(_columnIndexOfSentAt)
          }
          val _tmpPaidAt: String?
          if (_stmt.isNull(_columnIndexOfPaidAt)) {
            _tmpPaidAt = null
          } else {
            _tmpPaidAt = _stmt.getText(_columnIndexOfPaidAt)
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
          InvoiceEntity(
              id = _tmpId,
              accountId = _tmpAccountId,
              jobId = _tmpJobId,
              customerId = _tmpCustomerId,
              number = _tmpNumber,
              status = _tmpStatus,
              subtotal = _tmpSubtotal,
              tax = _tmpTax,
              total = _tmpTotal,
              balanceDue = _tmpBalanceDue,
              createdAt = _tmpCreatedAt,
              updatedAt = _tmpUpdatedAt,
              sentAt = _tmpSentAt,
              paidAt = _tmpPaidAt,
              deletedAt = _tmpDeletedAt,
              lastModifiedByRole = _tmpLastModifiedByRole,
              lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
        } else {
          null
        }
        return _result
    } finally {
        _stmt.close()
    }
}

/**
 * Runs the status update. The WHERE clause limits it to one active invoice of the account.
 * Example: with `status` "PAID", the row gets status PAID and the new `updatedAt`, while `sentAt`
 * and `paidAt` keep their stored values. With "SENT", `sentAt` is also set to `whenIso`, replacing
 * any earlier send time.
 */
private fun updateStatusOn(
    status: String,
    whenIso: String,
    accountId: String,
    id: String,
    connection: SQLiteConnection,
) {
    // status and whenIso are bound twice: sentAt is only stamped when the new status is SENT
    val _sql: String = """
        |
        |        UPDATE invoices
        |        SET status = ?, updatedAt = ?, sentAt = CASE WHEN ?='SENT' THEN ? ELSE sentAt END
        |        WHERE accountId = ? AND id = ? AND deletedAt IS NULL
        |    
    """.trimMargin()
    // Prepared on the transaction's connection; closing in `finally` releases it before the
    // transaction ends, even if a bind throws.
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Positions follow the SQL: 1 is the new status, 2 is the new `updatedAt`, 3 is the status
      // compared against 'SENT', 4 is the candidate `sentAt`, 5 is `accountId` and 6 is `id`.
      _stmt.bindText(_argIndex, status)
      _argIndex = 2
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 3
      // SQLite compares `?='SENT'` with the default binary collation, so only the exact upper-case
      // string SENT stamps `sentAt`; "Sent" or "sent" leaves it unchanged.
      _stmt.bindText(_argIndex, status)
      _argIndex = 4
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 5
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 6
      _stmt.bindText(_argIndex, id)
      // A single `step` executes the UPDATE. Its result is not read, so the caller cannot tell
      // whether any row matched.
      _stmt.step()
    } finally {
      _stmt.close()
    }
}

/**
 * Writes the deletion stamp. The WHERE clause matches on account and id without a `deletedAt`
 * filter, so calling it on an already deleted invoice replaces both timestamps with the new
 * `whenIso`. A missing invoice is a silent no-op.
 */
private fun softDeleteOn(
    whenIso: String,
    accountId: String,
    id: String,
    connection: SQLiteConnection,
) {
    // Both SET targets receive the same time, so a soft-deleted row always has `updatedAt` equal
    // to `deletedAt` right after this runs.
    val _sql: String = """
        |
        |        UPDATE invoices SET deletedAt = ?, updatedAt = ?
        |        WHERE accountId = ? AND id = ?
        |    
    """.trimMargin()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // `whenIso` is bound twice, at 1 for `deletedAt` and at 2 for `updatedAt`, because each `?`
      // needs its own binding.
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 2
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 3
      // Account at 3 and id at 4 keep the delete inside the caller's account: an id owned by
      // another account matches nothing.
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 4
      _stmt.bindText(_argIndex, id)
      // One `step` runs the UPDATE; the count of changed rows is not read.
      _stmt.step()
    } finally {
      _stmt.close()
    }
}

/**
 * Uses the same query and mapping as `queryByIdOnce`: account, id, `deletedAt IS NULL`, LIMIT 1.
 * Editing one of them does not change the other.
 */
private fun queryByIdScoped(
    accountId: String,
    id: String,
    connection: SQLiteConnection,
): InvoiceEntity? {
    val _sql: String = """
        |
        |        SELECT * FROM invoices
        |        WHERE accountId = ? AND id = ? AND deletedAt IS NULL
        |        LIMIT 1
        |    
    """.trimMargin()
    // Binding and mapping follow the same two-placeholder, name-lookup pattern as the other
    // single-row helpers.
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSubtotal: Int = getColumnIndexOrThrow(_stmt, "subtotal")
        val _columnIndexOfTax: Int = getColumnIndexOrThrow(_stmt, "tax")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfBalanceDue: Int = getColumnIndexOrThrow(_stmt, "balanceDue")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSentAt: Int = getColumnIndexOrThrow(_stmt, "sentAt")
        val _columnIndexOfPaidAt: Int = getColumnIndexOrThrow(_stmt, "paidAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        // Null when the row is missing, belongs to another account or is soft-deleted.
        val _result: InvoiceEntity? = if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpSubtotal: Double
          _tmpSubtotal = _stmt.getDouble(_columnIndexOfSubtotal)
          val _tmpTax: Double
          _tmpTax = _stmt.getDouble(_columnIndexOfTax)
          val _tmpTotal: Double
          _tmpTotal = _stmt.getDouble(_columnIndexOfTotal)
          val _tmpBalanceDue: Double
          _tmpBalanceDue = _stmt.getDouble(_columnIndexOfBalanceDue)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpSentAt: String?
          if (_stmt.isNull(_columnIndexOfSentAt)) {
            _tmpSentAt = null
          } else {
            _tmpSentAt = _stmt.getText(_columnIndexOfSentAt)
          }
          val _tmpPaidAt: String?
          if (_stmt.isNull(_columnIndexOfPaidAt)) {
            _tmpPaidAt = null
          } else {
            _tmpPaidAt = _stmt.getText(_columnIndexOfPaidAt)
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
          InvoiceEntity(
              id = _tmpId,
              accountId = _tmpAccountId,
              jobId = _tmpJobId,
              customerId = _tmpCustomerId,
              number = _tmpNumber,
              status = _tmpStatus,
              subtotal = _tmpSubtotal,
              tax = _tmpTax,
              total = _tmpTotal,
              balanceDue = _tmpBalanceDue,
              createdAt = _tmpCreatedAt,
              updatedAt = _tmpUpdatedAt,
              sentAt = _tmpSentAt,
              paidAt = _tmpPaidAt,
              deletedAt = _tmpDeletedAt,
              lastModifiedByRole = _tmpLastModifiedByRole,
              lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
        } else {
          null
        }
        return _result
    } finally {
        _stmt.close()
    }
}

/**
 * Looks up by the invoice `number` instead of the key. Nothing here enforces that numbers are
 * unique, so LIMIT 1 returns an arbitrary match if active duplicates exist.
 */
private fun queryByNumber(
    accountId: String,
    number: String,
    connection: SQLiteConnection,
): InvoiceEntity? {
    // `deletedAt IS NULL` leaves out soft-deleted invoices, so a number freed by a soft delete can
    // match a newer active invoice instead.
    val _sql: String = """
        |
        |    SELECT * FROM invoices
        |    WHERE accountId = ? AND number = ? AND deletedAt IS NULL
        |    LIMIT 1
        |
    """.trimMargin()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        // `number` is bound as text, so "7" and "007" are different values.
        _stmt.bindText(_argIndex, number)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSubtotal: Int = getColumnIndexOrThrow(_stmt, "subtotal")
        val _columnIndexOfTax: Int = getColumnIndexOrThrow(_stmt, "tax")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfBalanceDue: Int = getColumnIndexOrThrow(_stmt, "balanceDue")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSentAt: Int = getColumnIndexOrThrow(_stmt, "sentAt")
        val _columnIndexOfPaidAt: Int = getColumnIndexOrThrow(_stmt, "paidAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        // Only the first qualifying row is mapped, under the same arbitrary-choice rule as LIMIT
        // 1.
        val _result: InvoiceEntity? = if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpSubtotal: Double
          _tmpSubtotal = _stmt.getDouble(_columnIndexOfSubtotal)
          val _tmpTax: Double
          _tmpTax = _stmt.getDouble(_columnIndexOfTax)
          val _tmpTotal: Double
          _tmpTotal = _stmt.getDouble(_columnIndexOfTotal)
          val _tmpBalanceDue: Double
          _tmpBalanceDue = _stmt.getDouble(_columnIndexOfBalanceDue)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpSentAt: String?
          if (_stmt.isNull(_columnIndexOfSentAt)) {
            _tmpSentAt = null
          } else {
            _tmpSentAt = _stmt.getText(_columnIndexOfSentAt)
          }
          val _tmpPaidAt: String?
          if (_stmt.isNull(_columnIndexOfPaidAt)) {
            _tmpPaidAt = null
          } else {
            _tmpPaidAt = _stmt.getText(_columnIndexOfPaidAt)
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
          InvoiceEntity(
              id = _tmpId,
              accountId = _tmpAccountId,
              jobId = _tmpJobId,
              customerId = _tmpCustomerId,
              number = _tmpNumber,
              status = _tmpStatus,
              subtotal = _tmpSubtotal,
              tax = _tmpTax,
              total = _tmpTotal,
              balanceDue = _tmpBalanceDue,
              createdAt = _tmpCreatedAt,
              updatedAt = _tmpUpdatedAt,
              sentAt = _tmpSentAt,
              paidAt = _tmpPaidAt,
              deletedAt = _tmpDeletedAt,
              lastModifiedByRole = _tmpLastModifiedByRole,
              lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
        } else {
          null
        }
        return _result
    } finally {
        _stmt.close()
    }
}

/**
 * Same lookup as `queryByNumber` but without the `deletedAt` filter. Any row with that number in
 * the account can be returned, active or deleted, and when both exist the SQL does not say which.
 */
private fun queryByNumberIncludeDeleted(
    accountId: String,
    number: String,
    connection: SQLiteConnection,
): InvoiceEntity? {
    // A single-line query needs no `trimMargin`; the placeholders are account first and number
    // second.
    val _sql: String = "SELECT * FROM invoices WHERE accountId = ? AND number = ? LIMIT 1"
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, number)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSubtotal: Int = getColumnIndexOrThrow(_stmt, "subtotal")
        val _columnIndexOfTax: Int = getColumnIndexOrThrow(_stmt, "tax")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfBalanceDue: Int = getColumnIndexOrThrow(_stmt, "balanceDue")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSentAt: Int = getColumnIndexOrThrow(_stmt, "sentAt")
        val _columnIndexOfPaidAt: Int = getColumnIndexOrThrow(_stmt, "paidAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        // A soft-deleted match is returned with its `deletedAt` text filled in, so callers can
        // tell the two cases apart.
        val _result: InvoiceEntity? = if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpSubtotal: Double
          _tmpSubtotal = _stmt.getDouble(_columnIndexOfSubtotal)
          val _tmpTax: Double
          _tmpTax = _stmt.getDouble(_columnIndexOfTax)
          val _tmpTotal: Double
          _tmpTotal = _stmt.getDouble(_columnIndexOfTotal)
          val _tmpBalanceDue: Double
          _tmpBalanceDue = _stmt.getDouble(_columnIndexOfBalanceDue)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpSentAt: String?
          if (_stmt.isNull(_columnIndexOfSentAt)) {
            _tmpSentAt = null
          } else {
            _tmpSentAt = _stmt.getText(_columnIndexOfSentAt)
          }
          val _tmpPaidAt: String?
          if (_stmt.isNull(_columnIndexOfPaidAt)) {
            _tmpPaidAt = null
          } else {
            _tmpPaidAt = _stmt.getText(_columnIndexOfPaidAt)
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
          InvoiceEntity(
              id = _tmpId,
              accountId = _tmpAccountId,
              jobId = _tmpJobId,
              customerId = _tmpCustomerId,
              number = _tmpNumber,
              status = _tmpStatus,
              subtotal = _tmpSubtotal,
              tax = _tmpTax,
              total = _tmpTotal,
              balanceDue = _tmpBalanceDue,
              createdAt = _tmpCreatedAt,
              updatedAt = _tmpUpdatedAt,
              sentAt = _tmpSentAt,
              paidAt = _tmpPaidAt,
              deletedAt = _tmpDeletedAt,
              lastModifiedByRole = _tmpLastModifiedByRole,
              lastModifiedByUserId = _tmpLastModifiedByUserId,
          )
        } else {
          null
        }
        return _result
    } finally {
        _stmt.close()
    }
}

/**
 * Adds up `total` over the customer's active invoices. Values are IEEE doubles, so fractional sums
 * can carry rounding: totals of 0.1 and 0.2 give 0.30000000000000004, not 0.3.
 */
private fun sumTotalForCustomer(
    accountId: String,
    customerId: String,
    connection: SQLiteConnection,
): Double {
    // SUM over zero rows yields NULL; COALESCE turns that into 0, so a customer with no active
    // invoices gets 0 rather than NULL. For example, totals of 100.0 and 50.5 plus one
    // soft-deleted total of 999.0 give 150.5.
    val _sql: String = """
        |
        |        SELECT COALESCE(SUM(total), 0) FROM invoices
        |        WHERE accountId = ? AND customerId = ? AND deletedAt IS NULL
        |    
    """.trimMargin()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, customerId)
        val _result: Double
        // An aggregate without GROUP BY always returns one row, so the else branch only applies if
        // `step` reports none.
        if (_stmt.step()) {
          val _tmp: Double
          // Column 0 is the single aggregate value. COALESCE keeps it non-null, so no `isNull`
          // check is needed, and an integer 0 reads back as 0.0.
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
 * Returns all active invoices of a job within the account, newest `createdAt` first, under the
 * same text-ordering caveat as `queryLatestForJob`.
 */
private fun listForJob(
    accountId: String,
    jobId: String,
    connection: SQLiteConnection,
): List<InvoiceEntity> {
    // No LIMIT, so every matching row is loaded into memory at once.
    val _sql: String = """
        |
        |    SELECT * FROM invoices
        |    WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL
        |    ORDER BY createdAt DESC
        |
    """.trimMargin()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSubtotal: Int = getColumnIndexOrThrow(_stmt, "subtotal")
        val _columnIndexOfTax: Int = getColumnIndexOrThrow(_stmt, "tax")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfBalanceDue: Int = getColumnIndexOrThrow(_stmt, "balanceDue")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSentAt: Int = getColumnIndexOrThrow(_stmt, "sentAt")
        val _columnIndexOfPaidAt: Int = getColumnIndexOrThrow(_stmt, "paidAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        // Starts empty and stays empty when nothing matches, so callers always get a list, never
        // null.
        val _result: MutableList<InvoiceEntity> = mutableListOf()
        // Each `step` advances to the next row until it returns false. The column indexes resolved
        // above are reused for every row instead of being looked up again.
        while (_stmt.step()) {
            val _item: InvoiceEntity
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpAccountId: String
            _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
            val _tmpJobId: String
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
            val _tmpCustomerId: String
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
            val _tmpNumber: String
            _tmpNumber = _stmt.getText(_columnIndexOfNumber)
            val _tmpStatus: String
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
            val _tmpSubtotal: Double
            _tmpSubtotal = _stmt.getDouble(_columnIndexOfSubtotal)
            val _tmpTax: Double
            _tmpTax = _stmt.getDouble(_columnIndexOfTax)
            val _tmpTotal: Double
            _tmpTotal = _stmt.getDouble(_columnIndexOfTotal)
            val _tmpBalanceDue: Double
            _tmpBalanceDue = _stmt.getDouble(_columnIndexOfBalanceDue)
            val _tmpCreatedAt: String
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
            val _tmpUpdatedAt: String
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
            val _tmpSentAt: String?
            if (_stmt.isNull(_columnIndexOfSentAt)) {
              _tmpSentAt = null
            } else {
              _tmpSentAt = _stmt.getText(_columnIndexOfSentAt)
            }
            val _tmpPaidAt: String?
            if (_stmt.isNull(_columnIndexOfPaidAt)) {
              _tmpPaidAt = null
            } else {
              _tmpPaidAt = _stmt.getText(_columnIndexOfPaidAt)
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
            _item =
                InvoiceEntity(
                  id = _tmpId,
                  accountId = _tmpAccountId,
                  jobId = _tmpJobId,
                  customerId = _tmpCustomerId,
                  number = _tmpNumber,
                  status = _tmpStatus,
                  subtotal = _tmpSubtotal,
                  tax = _tmpTax,
                  total = _tmpTotal,
                  balanceDue = _tmpBalanceDue,
                  createdAt = _tmpCreatedAt,
                  updatedAt = _tmpUpdatedAt,
                  sentAt = _tmpSentAt,
                  paidAt = _tmpPaidAt,
                  deletedAt = _tmpDeletedAt,
                  lastModifiedByRole = _tmpLastModifiedByRole,
                  lastModifiedByUserId = _tmpLastModifiedByUserId,
                )
            // Rows are appended in the order SQLite returns them, which keeps the ORDER BY order.
            _result.add(_item)
          }
        return _result
    } finally {
        _stmt.close()
    }
}

/**
 * Returns a customer's active invoices in the account, newest first. These are the same rows whose
 * `total` values `sumTotalForCustomer` adds.
 */
private fun listForCustomer(
    accountId: String,
    customerId: String,
    connection: SQLiteConnection,
): List<InvoiceEntity> {
    // Filters on the same account, customer and `deletedAt` conditions as the sum query, so
    // summing `total` over this list equals that method's result up to floating-point rounding.
    val _sql: String = """
        |
        |        SELECT * FROM invoices
        |        WHERE accountId = ? AND customerId = ? AND deletedAt IS NULL
        |        ORDER BY createdAt DESC
        |    
    """.trimMargin()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, customerId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSubtotal: Int = getColumnIndexOrThrow(_stmt, "subtotal")
        val _columnIndexOfTax: Int = getColumnIndexOrThrow(_stmt, "tax")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfBalanceDue: Int = getColumnIndexOrThrow(_stmt, "balanceDue")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSentAt: Int = getColumnIndexOrThrow(_stmt, "sentAt")
        val _columnIndexOfPaidAt: Int = getColumnIndexOrThrow(_stmt, "paidAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        // An empty result is an empty list, matching the 0.0 that the sum returns for the same
        // customer.
        val _result: MutableList<InvoiceEntity> = mutableListOf()
        // The loop maps one entity per row through the same name-based column indexes.
        while (_stmt.step()) {
            val _item: InvoiceEntity
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpAccountId: String
            _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
            val _tmpJobId: String
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
            val _tmpCustomerId: String
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
            val _tmpNumber: String
            _tmpNumber = _stmt.getText(_columnIndexOfNumber)
            val _tmpStatus: String
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
            val _tmpSubtotal: Double
            _tmpSubtotal = _stmt.getDouble(_columnIndexOfSubtotal)
            val _tmpTax: Double
            _tmpTax = _stmt.getDouble(_columnIndexOfTax)
            val _tmpTotal: Double
            _tmpTotal = _stmt.getDouble(_columnIndexOfTotal)
            val _tmpBalanceDue: Double
            _tmpBalanceDue = _stmt.getDouble(_columnIndexOfBalanceDue)
            val _tmpCreatedAt: String
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
            val _tmpUpdatedAt: String
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
            val _tmpSentAt: String?
            if (_stmt.isNull(_columnIndexOfSentAt)) {
              _tmpSentAt = null
            } else {
              _tmpSentAt = _stmt.getText(_columnIndexOfSentAt)
            }
            val _tmpPaidAt: String?
            if (_stmt.isNull(_columnIndexOfPaidAt)) {
              _tmpPaidAt = null
            } else {
              _tmpPaidAt = _stmt.getText(_columnIndexOfPaidAt)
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
            _item =
                InvoiceEntity(
                  id = _tmpId,
                  accountId = _tmpAccountId,
                  jobId = _tmpJobId,
                  customerId = _tmpCustomerId,
                  number = _tmpNumber,
                  status = _tmpStatus,
                  subtotal = _tmpSubtotal,
                  tax = _tmpTax,
                  total = _tmpTotal,
                  balanceDue = _tmpBalanceDue,
                  createdAt = _tmpCreatedAt,
                  updatedAt = _tmpUpdatedAt,
                  sentAt = _tmpSentAt,
                  paidAt = _tmpPaidAt,
                  deletedAt = _tmpDeletedAt,
                  lastModifiedByRole = _tmpLastModifiedByRole,
                  lastModifiedByUserId = _tmpLastModifiedByUserId,
                )
            // The list keeps SQLite's descending `createdAt` order.
            _result.add(_item)
          }
        return _result
    } finally {
        _stmt.close()
    }
}

/**
 * Loads every active invoice of one account. A soft-deleted invoice is excluded here but still
 * counted by `countForAccount`.
 */
private fun listAllActive(accountId: String, connection: SQLiteConnection): List<InvoiceEntity> {
    // No ORDER BY, so row order is whatever SQLite returns and may change between calls; callers
    // that need an order must sort the list.
    val _sql: String = """
        |
        |        SELECT * FROM invoices
        |        WHERE accountId = ? AND deletedAt IS NULL
        |    
    """.trimMargin()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
        var _argIndex: Int = 1
        // The single placeholder takes `accountId`.
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSubtotal: Int = getColumnIndexOrThrow(_stmt, "subtotal")
        val _columnIndexOfTax: Int = getColumnIndexOrThrow(_stmt, "tax")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfBalanceDue: Int = getColumnIndexOrThrow(_stmt, "balanceDue")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSentAt: Int = getColumnIndexOrThrow(_stmt, "sentAt")
        val _columnIndexOfPaidAt: Int = getColumnIndexOrThrow(_stmt, "paidAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        // Filled row by row and returned as a read-only `List`; it is empty when the account has
        // no active invoices.
        val _result: MutableList<InvoiceEntity> = mutableListOf()
        // Reads until `step` returns false, so the list holds every active row, with no paging.
        while (_stmt.step()) {
            val _item: InvoiceEntity
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpAccountId: String
            _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
            val _tmpJobId: String
            _tmpJobId = _stmt.getText(_columnIndexOfJobId)
            val _tmpCustomerId: String
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
            val _tmpNumber: String
            _tmpNumber = _stmt.getText(_columnIndexOfNumber)
            val _tmpStatus: String
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
            val _tmpSubtotal: Double
            _tmpSubtotal = _stmt.getDouble(_columnIndexOfSubtotal)
            val _tmpTax: Double
            _tmpTax = _stmt.getDouble(_columnIndexOfTax)
            val _tmpTotal: Double
            _tmpTotal = _stmt.getDouble(_columnIndexOfTotal)
            val _tmpBalanceDue: Double
            _tmpBalanceDue = _stmt.getDouble(_columnIndexOfBalanceDue)
            val _tmpCreatedAt: String
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
            val _tmpUpdatedAt: String
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
            val _tmpSentAt: String?
            if (_stmt.isNull(_columnIndexOfSentAt)) {
              _tmpSentAt = null
            } else {
              _tmpSentAt = _stmt.getText(_columnIndexOfSentAt)
            }
            val _tmpPaidAt: String?
            if (_stmt.isNull(_columnIndexOfPaidAt)) {
              _tmpPaidAt = null
            } else {
              _tmpPaidAt = _stmt.getText(_columnIndexOfPaidAt)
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
            _item =
                InvoiceEntity(
                  id = _tmpId,
                  accountId = _tmpAccountId,
                  jobId = _tmpJobId,
                  customerId = _tmpCustomerId,
                  number = _tmpNumber,
                  status = _tmpStatus,
                  subtotal = _tmpSubtotal,
                  tax = _tmpTax,
                  total = _tmpTotal,
                  balanceDue = _tmpBalanceDue,
                  createdAt = _tmpCreatedAt,
                  updatedAt = _tmpUpdatedAt,
                  sentAt = _tmpSentAt,
                  paidAt = _tmpPaidAt,
                  deletedAt = _tmpDeletedAt,
                  lastModifiedByRole = _tmpLastModifiedByRole,
                  lastModifiedByUserId = _tmpLastModifiedByUserId,
                )
            _result.add(_item)
          }
        // Returned from inside `try`, so the `finally` below closes the statement before the
        // caller receives the list.
        return _result
    } finally {
        // Closing releases the prepared statement on every path, including a throw from
        // `getColumnIndexOrThrow` or from the mapping loop.
        _stmt.close()
    }
}
