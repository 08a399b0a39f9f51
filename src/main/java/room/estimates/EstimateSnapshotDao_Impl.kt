/*
 * Stores and queries estimate snapshot rows in the estimate_snapshots table of a Room database,
 * converting between SQLite rows and EstimateSnapshotEntity objects. Each public DAO method builds
 * its SQL text and hands a lambda to performSuspending, or to createFlow for the observable job
 * list. That lambda calls a private companion helper with the connection Room supplies, and the
 * helper prepares a statement, binds arguments by position, finds result columns by name, builds
 * entities and closes the statement in a finally block. Writes go through two adapter fields: an
 * insert that aborts on conflict, and an upsert that falls back to an UPDATE keyed on id, while
 * softDelete only stamps deletedAt. Every read except getByIdIncludeDeleted is scoped to one
 * accountId, and most reads skip rows whose deletedAt is set.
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
 * Implements EstimateSnapshotDao on top of the RoomDatabase passed in. The only instance state is
 * that database and the two write adapters, all set once at construction and never reassigned. The
 * suppression covers unchecked-cast, deprecation and redundant-projection warnings for the whole
 * class.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
class EstimateSnapshotDao_Impl(
  __db: RoomDatabase,
) : EstimateSnapshotDao {
  /**
   * Used only by insertNew. Because the statement says INSERT OR ABORT, a row that collides with
   * an existing one under any uniqueness constraint of the table makes the insert throw instead of
   * replacing or skipping. ABORT undoes that statement's changes, and the error reaches the caller
   * of insertNew.
   */
  private val __insertAdapterOfEstimateSnapshotEntity: EntityInsertAdapter<EstimateSnapshotEntity> =
      object : EntityInsertAdapter<EstimateSnapshotEntity>() {
        // The 21 column names and 21 placeholders fix the positions used by bind below: position N
        // in bind must hold the value for the Nth name here. Adding, removing or reordering a
        // column means changing this list, every bind index after it, and the matching lists in
        // the upsert adapter, all together.
        protected override fun createQuery(): String =
            "INSERT OR ABORT INTO `estimate_snapshots` (`id`,`accountId`,`jobId`,`customerId`,`docNumber`,`sourcePhase`,`revision`,`revisionState`,`predecessorId`,`successorId`,`salesTaxPctUsed`,`materialMarkupPctUsed`,`laborTaxPctUsed`,`laborSubtotal`,`materialsSubtotal`,`jobTotal`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Copies one entity into the prepared statement. Non-null text fields go through bindText
        // and non-null numbers through bindDouble. Each nullable field is branched so a Kotlin
        // null is stored as SQL NULL, which is what the deletedAt IS NULL filters in the read
        // queries test for.
        protected override fun bind(statement: SQLiteStatement, entity: EstimateSnapshotEntity) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.accountId)
          statement.bindText(3, entity.jobId)
          statement.bindText(4, entity.customerId)
          statement.bindText(5, entity.docNumber)
          statement.bindText(6, entity.sourcePhase)
          // revision is an Int in the entity but is bound as a 64-bit integer. Widening with
          // toLong is exact for every Int value, and the readers narrow it back with toInt.
          statement.bindLong(7, entity.revision.toLong())
          statement.bindText(8, entity.revisionState)
          // Reading the nullable property once into a local lets the null check smart-cast it to
          // String for bindText. It also ensures the value tested and the value bound come from
          // the same read.
          val _tmpPredecessorId: String? = entity.predecessorId
          if (_tmpPredecessorId == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmpPredecessorId)
          }
          val _tmpSuccessorId: String? = entity.successorId
          if (_tmpSuccessorId == null) {
            statement.bindNull(10)
          } else {
            statement.bindText(10, _tmpSuccessorId)
          }
          // The two rate fields are non-null Doubles and are stored as REAL exactly as held in the
          // entity. No rounding or range check happens here, so a negative or very large rate is
          // written unchanged.
          statement.bindDouble(11, entity.salesTaxPctUsed)
          statement.bindDouble(12, entity.materialMarkupPctUsed)
          // laborTaxPctUsed is the only nullable number. When absent it is stored as NULL, not
          // 0.0, and the readers turn that NULL back into null, so a missing labor rate stays
          // distinguishable from a zero rate.
          val _tmpLaborTaxPctUsed: Double? = entity.laborTaxPctUsed
          if (_tmpLaborTaxPctUsed == null) {
            statement.bindNull(13)
          } else {
            statement.bindDouble(13, _tmpLaborTaxPctUsed)
          }
          // laborSubtotal, materialsSubtotal and jobTotal are written as given. Nothing here
          // recomputes jobTotal from the subtotals or checks that they agree.
          statement.bindDouble(14, entity.laborSubtotal)
          statement.bindDouble(15, entity.materialsSubtotal)
          statement.bindDouble(16, entity.jobTotal)
          // Timestamps are bound as plain text and stored verbatim. The read queries that sort by
          // createdAt compare these strings as text, so their format decides the sort order.
          statement.bindText(17, entity.createdAt)
          statement.bindText(18, entity.updatedAt)
          // deletedAt drives soft deletion. Any non-null value, whatever the string contains,
          // hides the row from every query that filters on deletedAt IS NULL.
          val _tmpDeletedAt: String? = entity.deletedAt
          if (_tmpDeletedAt == null) {
            statement.bindNull(19)
          } else {
            statement.bindText(19, _tmpDeletedAt)
          }
          // The two last-modified fields are optional audit values, and each is stored as NULL
          // when the entity holds null.
          val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
          if (_tmpLastModifiedByRole == null) {
            statement.bindNull(20)
          } else {
            statement.bindText(20, _tmpLastModifiedByRole)
          }
          val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
          if (_tmpLastModifiedByUserId == null) {
            statement.bindNull(21)
          } else {
            statement.bindText(21, _tmpLastModifiedByUserId)
          }
        }
      }


  /**
   * Used only by upsert. Room's EntityUpsertAdapter first runs the insert adapter given as its
   * first argument. When that insert fails on a unique or primary-key constraint, it runs the
   * update adapter given second with the same entity, so an entity whose row already exists is
   * overwritten in place rather than rejected.
   */
  private val __upsertAdapterOfEstimateSnapshotEntity: EntityUpsertAdapter<EstimateSnapshotEntity> =
      EntityUpsertAdapter<EstimateSnapshotEntity>(object : EntityInsertAdapter<EstimateSnapshotEntity>() {
    // Plain INSERT uses SQLite's default conflict action, ABORT, so a clash raises the constraint
    // error that the upsert adapter reacts to. An OR REPLACE or OR IGNORE clause here would raise
    // no error, and the update branch would never run.
    protected override fun createQuery(): String =
        "INSERT INTO `estimate_snapshots` (`id`,`accountId`,`jobId`,`customerId`,`docNumber`,`sourcePhase`,`revision`,`revisionState`,`predecessorId`,`successorId`,`salesTaxPctUsed`,`materialMarkupPctUsed`,`laborTaxPctUsed`,`laborSubtotal`,`materialsSubtotal`,`jobTotal`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Binds positions 1 to 21 exactly as the insert adapter above does. The two bind bodies must
    // stay identical because both serve the same column list.
    protected override fun bind(statement: SQLiteStatement, entity: EstimateSnapshotEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.accountId)
      statement.bindText(3, entity.jobId)
      statement.bindText(4, entity.customerId)
      statement.bindText(5, entity.docNumber)
      statement.bindText(6, entity.sourcePhase)
      statement.bindLong(7, entity.revision.toLong())
      statement.bindText(8, entity.revisionState)
      val _tmpPredecessorId: String? = entity.predecessorId
      if (_tmpPredecessorId == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpPredecessorId)
      }
      val _tmpSuccessorId: String? = entity.successorId
      if (_tmpSuccessorId == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpSuccessorId)
      }
      statement.bindDouble(11, entity.salesTaxPctUsed)
      statement.bindDouble(12, entity.materialMarkupPctUsed)
      val _tmpLaborTaxPctUsed: Double? = entity.laborTaxPctUsed
      if (_tmpLaborTaxPctUsed == null) {
        statement.bindNull(13)
      } else {
        statement.bindDouble(13, _tmpLaborTaxPctUsed)
      }
      statement.bindDouble(14, entity.laborSubtotal)
      statement.bindDouble(15, entity.materialsSubtotal)
      statement.bindDouble(16, entity.jobTotal)
      statement.bindText(17, entity.createdAt)
      statement.bindText(18, entity.updatedAt)
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(19)
      } else {
        statement.bindText(19, _tmpDeletedAt)
      }
      val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
      if (_tmpLastModifiedByRole == null) {
        statement.bindNull(20)
      } else {
        statement.bindText(20, _tmpLastModifiedByRole)
      }
      val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
      if (_tmpLastModifiedByUserId == null) {
        statement.bindNull(21)
      } else {
        statement.bindText(21, _tmpLastModifiedByUserId)
      }
    }
  }, object : EntityDeleteOrUpdateAdapter<EstimateSnapshotEntity>() {
    // The UPDATE rewrites all 21 columns of the row whose id matches, id included, so it takes 22
    // placeholders. Every stored value is replaced by the entity's, including deletedAt. Upserting
    // an entity with deletedAt null over a soft-deleted row therefore makes that row visible to
    // the active-only queries again.
    protected override fun createQuery(): String =
        "UPDATE `estimate_snapshots` SET `id` = ?,`accountId` = ?,`jobId` = ?,`customerId` = ?,`docNumber` = ?,`sourcePhase` = ?,`revision` = ?,`revisionState` = ?,`predecessorId` = ?,`successorId` = ?,`salesTaxPctUsed` = ?,`materialMarkupPctUsed` = ?,`laborTaxPctUsed` = ?,`laborSubtotal` = ?,`materialsSubtotal` = ?,`jobTotal` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

    // Positions 1 to 21 follow the SET list, in the same order as the insert columns; position 22
    // is the WHERE argument.
    protected override fun bind(statement: SQLiteStatement, entity: EstimateSnapshotEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.accountId)
      statement.bindText(3, entity.jobId)
      statement.bindText(4, entity.customerId)
      statement.bindText(5, entity.docNumber)
      statement.bindText(6, entity.sourcePhase)
      statement.bindLong(7, entity.revision.toLong())
      statement.bindText(8, entity.revisionState)
      val _tmpPredecessorId: String? = entity.predecessorId
      if (_tmpPredecessorId == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpPredecessorId)
      }
      val _tmpSuccessorId: String? = entity.successorId
      if (_tmpSuccessorId == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpSuccessorId)
      }
      statement.bindDouble(11, entity.salesTaxPctUsed)
      statement.bindDouble(12, entity.materialMarkupPctUsed)
      val _tmpLaborTaxPctUsed: Double? = entity.laborTaxPctUsed
      if (_tmpLaborTaxPctUsed == null) {
        statement.bindNull(13)
      } else {
        statement.bindDouble(13, _tmpLaborTaxPctUsed)
      }
      statement.bindDouble(14, entity.laborSubtotal)
      statement.bindDouble(15, entity.materialsSubtotal)
      statement.bindDouble(16, entity.jobTotal)
      statement.bindText(17, entity.createdAt)
      statement.bindText(18, entity.updatedAt)
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(19)
      } else {
        statement.bindText(19, _tmpDeletedAt)
      }
      val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
      if (_tmpLastModifiedByRole == null) {
        statement.bindNull(20)
      } else {
        statement.bindText(20, _tmpLastModifiedByRole)
      }
      val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
      if (_tmpLastModifiedByUserId == null) {
        statement.bindNull(21)
      } else {
        statement.bindText(21, _tmpLastModifiedByUserId)
      }
      // The entity's id fills both the SET id and the WHERE id, so the row keeps its key. If no
      // row has that id, the UPDATE changes zero rows and raises no error.
      statement.bindText(22, entity.id)
    }
  })

  /**
   * Every public method runs its work against this database. It is declared after the adapter
   * fields, which never read it, so their initialization does not depend on it.
   */
  private val __db: RoomDatabase = __db

  /**
   * Returns one active row of the account with this docNumber, or null. The SQL has LIMIT 1 but no
   * ORDER BY, so when several active revisions share the docNumber, SQLite decides which one comes
   * back. getCurrentByDocNumber adds an explicit ordering for that case.
   */
  public override suspend fun getByDocNumber(accountId: String, docNumber: String): EstimateSnapshotEntity? {
    // The leading newline and indentation in the SQL text are whitespace that SQLite ignores.
    val _sql: String = "\n        SELECT * FROM estimate_snapshots\n        WHERE accountId = ? AND docNumber = ? AND deletedAt IS NULL\n        LIMIT 1\n    "
    // performSuspending with isReadOnly true and inTransaction false runs the lambda on a read
    // connection outside a transaction. It then returns the helper's result to the caller.
    return performSuspending(__db, true, false) { _connection ->
      readByDocNumber(_sql, accountId, docNumber, _connection)
    }
  }

  /**
   * Same lookup as getByDocNumber without the deletedAt filter, so a soft-deleted row can be
   * returned, and callers see that through a non-null deletedAt on the entity. With no ORDER BY,
   * there is no fixed choice between an active row and a deleted row that share the docNumber.
   */
  public override suspend fun getByDocNumberIncludeDeleted(accountId: String, docNumber: String): EstimateSnapshotEntity? {
    val _sql: String = "\n        SELECT * FROM estimate_snapshots\n        WHERE accountId = ? AND docNumber = ?\n        LIMIT 1\n    "
    return performSuspending(__db, true, false) { _connection ->
      readByDocNumberIncludeDeleted(_sql, accountId, docNumber, _connection)
    }
  }

  /**
   * Looks up by id alone: neither accountId nor deletedAt restricts it, so it can return a row of
   * any account, including a soft-deleted one. The SQL has no LIMIT, but the helper steps once and
   * reads only the first row.
   */
  public override suspend fun getByIdIncludeDeleted(id: String): EstimateSnapshotEntity? {
    val _sql: String = "SELECT * FROM estimate_snapshots WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      readByIdIncludeDeleted(_sql, id, _connection)
    }
  }

  /**
   * Both accountId and id must match, and the row must not be soft-deleted. An id that belongs to
   * another account, or a deleted row, yields null exactly as a missing id does.
   */
  public override suspend fun getByIdScoped(accountId: String, id: String): EstimateSnapshotEntity? {
    val _sql: String = "\n        SELECT * FROM estimate_snapshots\n        WHERE accountId = ? AND id = ? AND deletedAt IS NULL\n        LIMIT 1\n    "
    return performSuspending(__db, true, false) { _connection ->
      readByIdScoped(_sql, accountId, id, _connection)
    }
  }

  /**
   * Picks the revision to show for a docNumber among the account's active rows, or returns null
   * when there is none.
   */
  public override suspend fun getCurrentByDocNumber(accountId: String, docNumber: String): EstimateSnapshotEntity? {
    // (revisionState = 'CURRENT') evaluates to 1 or 0, so sorting it descending puts CURRENT rows
    // first, and revision DESC breaks ties. For example, active rows (revision 2, CURRENT) and
    // (revision 3, any other state) sort as (1, 2) then (0, 3), so revision 2 wins. With no
    // CURRENT row, the highest revision wins.
    val _sql: String = "\n        SELECT * FROM estimate_snapshots\n        WHERE accountId = ? AND docNumber = ? AND deletedAt IS NULL\n        ORDER BY (revisionState = 'CURRENT') DESC, revision DESC\n        LIMIT 1\n    "
    return performSuspending(__db, true, false) { _connection ->
      readCurrentByDocNumber(_sql, accountId, docNumber, _connection)
    }
  }

  /**
   * Returns the job's active row with the greatest createdAt, or null. createdAt is compared as
   * text, so "latest" means the lexically largest string, which matches time order only when every
   * value uses one fixed-width format and zone. Rows with equal createdAt give no fixed choice.
   */
  public override suspend fun getLatestForJob(accountId: String, jobId: String): EstimateSnapshotEntity? {
    val _sql: String = "\n        SELECT * FROM estimate_snapshots\n        WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL\n        ORDER BY createdAt DESC\n        LIMIT 1\n    "
    return performSuspending(__db, true, false) { _connection ->
      readLatestForJob(_sql, accountId, jobId, _connection)
    }
  }

  /**
   * isReadOnly false and inTransaction true run the insert on a writable connection inside a
   * transaction. Inside the lambda, this is the DAO, which insertNewRow needs to reach the private
   * insert adapter. A conflicting row makes the call throw rather than return.
   */
  public override suspend fun insertNew(snapshot: EstimateSnapshotEntity) {
    performSuspending(__db, false, true) { _connection ->
      insertNewRow(this, snapshot, _connection)
    }
  }

  /**
   * Returns every active row of the account as a new list, which is empty when there are none. The
   * SQL has no ORDER BY, so callers must not rely on the order of the list.
   */
  public override suspend fun listAllActiveOnce(accountId: String): List<EstimateSnapshotEntity> {
    val _sql: String = "\n        SELECT * FROM estimate_snapshots\n        WHERE accountId = ? AND deletedAt IS NULL\n    "
    return performSuspending(__db, true, false) { _connection ->
      readAllActiveOnce(_sql, accountId, _connection)
    }
  }

  /**
   * Returns a cold Flow: nothing runs until it is collected. createFlow then runs the query, and
   * runs it again each time Room reports a change to the estimate_snapshots table, emitting the
   * whole list afresh. insertNew, upsert and softDelete all write that table, so after a soft
   * delete the next emission no longer holds the row.
   */
  public override fun listForJob(accountId: String, jobId: String): Flow<List<EstimateSnapshotEntity>> {
    val _sql: String = "\n        SELECT * FROM estimate_snapshots\n        WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL\n        ORDER BY createdAt DESC\n    "
    // The false argument means each run is not wrapped in a transaction. The array names the
    // tables whose changes trigger a re-query; the query reads only estimate_snapshots, so that
    // one table is enough.
    return createFlow(__db, false, arrayOf("estimate_snapshots")) { _connection ->
      readForJob(_sql, accountId, jobId, _connection)
    }
  }

  /**
   * Runs the same SQL as listForJob but reads it once, newest createdAt first. It returns an empty
   * list when the job has no active rows.
   */
  public override suspend fun listForJobOnce(accountId: String, jobId: String): List<EstimateSnapshotEntity> {
    val _sql: String = "\n        SELECT * FROM estimate_snapshots\n        WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL\n        ORDER BY createdAt DESC\n    "
    return performSuspending(__db, true, false) { _connection ->
      readForJobOnce(_sql, accountId, jobId, _connection)
    }
  }

  /**
   * Marks the row deleted by writing whenIso into both deletedAt and updatedAt. The row stays in
   * the table, so getByIdIncludeDeleted and getByDocNumberIncludeDeleted can still find it. There
   * is no deletedAt IS NULL condition, so a second call on a deleted row overwrites the earlier
   * timestamp, and a mismatched accountId or id changes nothing without any signal.
   */
  public override suspend fun softDelete(accountId: String, id: String, whenIso: String) {
    val _sql: String = "\n        UPDATE estimate_snapshots SET deletedAt = ?, updatedAt = ?\n        WHERE accountId = ? AND id = ?\n    "
    performSuspending(__db, false, true) { _connection ->
      softDeleteRow(_sql, whenIso, accountId, id, _connection)
    }
  }

  /**
   * Inserts the entity inside one write transaction. If the insert collides, it overwrites the row
   * carrying the entity's id instead; see the upsert adapter for how the insert falls back to the
   * update.
   */
  public override suspend fun upsert(snapshot: EstimateSnapshotEntity) {
    performSuspending(__db, false, true) { _connection ->
      upsertRow(this, snapshot, _connection)
    }
  }

  /**
   * These helpers take the SQL text, the arguments and the connection as parameters and keep no
   * state. The write helpers reach the adapters only through the DAO instance passed in.
   */
  public companion object {
    /**
     * Returns an empty list because every column is read and written through direct text, integer
     * and real calls, so no type converter classes are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Used by getLatestForJob. accountId binds the first placeholder and jobId the second,
     * matching their order in the SQL. It reads at most one row and returns null when the query
     * yields none.
     */
    private fun readLatestForJob(
      _sql: String,
      accountId: String,
      jobId: String,
      databaseValue: SQLiteConnection,
    ): EstimateSnapshotEntity? {
      // The statement is prepared once per call and closed in the finally block, so it is released
      // even if binding, a column lookup or a read throws.
      val _stmt: SQLiteStatement = databaseValue.prepare(_sql)
      return try {
        // Placeholder positions are 1-based, so the first argument goes to index 1.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        // Columns are found by name in the SELECT * result, so their physical order in the table
        // does not matter. If a column is absent, getColumnIndexOrThrow throws before any row is
        // read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfSourcePhase: Int = getColumnIndexOrThrow(_stmt, "sourcePhase")
        val _columnIndexOfRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
        val _columnIndexOfRevisionState: Int = getColumnIndexOrThrow(_stmt, "revisionState")
        val _columnIndexOfPredecessorId: Int = getColumnIndexOrThrow(_stmt, "predecessorId")
        val _columnIndexOfSuccessorId: Int = getColumnIndexOrThrow(_stmt, "successorId")
        val _columnIndexOfSalesTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "salesTaxPctUsed")
        val _columnIndexOfMaterialMarkupPctUsed: Int = getColumnIndexOrThrow(_stmt, "materialMarkupPctUsed")
        val _columnIndexOfLaborTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "laborTaxPctUsed")
        val _columnIndexOfLaborSubtotal: Int = getColumnIndexOrThrow(_stmt, "laborSubtotal")
        val _columnIndexOfMaterialsSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsSubtotal")
        val _columnIndexOfJobTotal: Int = getColumnIndexOrThrow(_stmt, "jobTotal")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // step() moves to the next result row and returns false when there is none. It is called
        // once here, so only the first row of the ordered result is read.
        val _result: EstimateSnapshotEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpDocNumber: String
          _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
          val _tmpSourcePhase: String
          _tmpSourcePhase = _stmt.getText(_columnIndexOfSourcePhase)
          val _tmpRevision: Int
          // Stored revisions come back as Long and are narrowed with toInt, which keeps the low 32
          // bits: a stored 4294967301 (2^32 + 5) would read as 5. Values written by this DAO start
          // as Int, so they round-trip exactly.
          _tmpRevision = _stmt.getLong(_columnIndexOfRevision).toInt()
          val _tmpRevisionState: String
          _tmpRevisionState = _stmt.getText(_columnIndexOfRevisionState)
          // Nullable columns are checked with isNull first so that a SQL NULL becomes Kotlin null.
          // The non-null columns above are read without that check.
          val _tmpPredecessorId: String?
          if (_stmt.isNull(_columnIndexOfPredecessorId)) {
            _tmpPredecessorId = null
          } else {
            _tmpPredecessorId = _stmt.getText(_columnIndexOfPredecessorId)
          }
          val _tmpSuccessorId: String?
          if (_stmt.isNull(_columnIndexOfSuccessorId)) {
            _tmpSuccessorId = null
          } else {
            _tmpSuccessorId = _stmt.getText(_columnIndexOfSuccessorId)
          }
          val _tmpSalesTaxPctUsed: Double
          _tmpSalesTaxPctUsed = _stmt.getDouble(_columnIndexOfSalesTaxPctUsed)
          val _tmpMaterialMarkupPctUsed: Double
          _tmpMaterialMarkupPctUsed = _stmt.getDouble(_columnIndexOfMaterialMarkupPctUsed)
          val _tmpLaborTaxPctUsed: Double?
          if (_stmt.isNull(_columnIndexOfLaborTaxPctUsed)) {
            _tmpLaborTaxPctUsed = null
          } else {
            _tmpLaborTaxPctUsed = _stmt.getDouble(_columnIndexOfLaborTaxPctUsed)
          }
          val _tmpLaborSubtotal: Double
          _tmpLaborSubtotal = _stmt.getDouble(_columnIndexOfLaborSubtotal)
          val _tmpMaterialsSubtotal: Double
          _tmpMaterialsSubtotal = _stmt.getDouble(_columnIndexOfMaterialsSubtotal)
          val _tmpJobTotal: Double
          _tmpJobTotal = _stmt.getDouble(_columnIndexOfJobTotal)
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
          // Arguments are positional and follow the entity constructor's parameter order. A column
          // added to the entity must be added at the matching position here and in every other
          // helper.
          _result = EstimateSnapshotEntity(_tmpId, _tmpAccountId, _tmpJobId, _tmpCustomerId,
              _tmpDocNumber, _tmpSourcePhase, _tmpRevision, _tmpRevisionState, _tmpPredecessorId,
              _tmpSuccessorId, _tmpSalesTaxPctUsed, _tmpMaterialMarkupPctUsed, _tmpLaborTaxPctUsed,
              _tmpLaborSubtotal, _tmpMaterialsSubtotal, _tmpJobTotal, _tmpCreatedAt, _tmpUpdatedAt,
              _tmpDeletedAt, _tmpLastModifiedByRole, _tmpLastModifiedByUserId)
        } else {
          // An empty result gives null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Used by listForJobOnce. Column indexes are resolved once before the loop and reused for
     * every row. The loop runs step until it returns false, so the list holds every matching row
     * in createdAt DESC order, and it is empty, never null, when nothing matches.
     */
    private fun readForJobOnce(
      _sql: String,
      accountId: String,
      jobId: String,
      databaseValue: SQLiteConnection,
    ): List<EstimateSnapshotEntity> {
      val _stmt: SQLiteStatement = databaseValue.prepare(_sql)
      return try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfSourcePhase: Int = getColumnIndexOrThrow(_stmt, "sourcePhase")
        val _columnIndexOfRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
        val _columnIndexOfRevisionState: Int = getColumnIndexOrThrow(_stmt, "revisionState")
        val _columnIndexOfPredecessorId: Int = getColumnIndexOrThrow(_stmt, "predecessorId")
        val _columnIndexOfSuccessorId: Int = getColumnIndexOrThrow(_stmt, "successorId")
        val _columnIndexOfSalesTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "salesTaxPctUsed")
        val _columnIndexOfMaterialMarkupPctUsed: Int = getColumnIndexOrThrow(_stmt, "materialMarkupPctUsed")
        val _columnIndexOfLaborTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "laborTaxPctUsed")
        val _columnIndexOfLaborSubtotal: Int = getColumnIndexOrThrow(_stmt, "laborSubtotal")
        val _columnIndexOfMaterialsSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsSubtotal")
        val _columnIndexOfJobTotal: Int = getColumnIndexOrThrow(_stmt, "jobTotal")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Starts empty, and each loop pass appends one entity.
        val _result: MutableList<EstimateSnapshotEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: EstimateSnapshotEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpDocNumber: String
          _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
          val _tmpSourcePhase: String
          _tmpSourcePhase = _stmt.getText(_columnIndexOfSourcePhase)
          val _tmpRevision: Int
          _tmpRevision = _stmt.getLong(_columnIndexOfRevision).toInt()
          val _tmpRevisionState: String
          _tmpRevisionState = _stmt.getText(_columnIndexOfRevisionState)
          val _tmpPredecessorId: String?
          if (_stmt.isNull(_columnIndexOfPredecessorId)) {
            _tmpPredecessorId = null
          } else {
            _tmpPredecessorId = _stmt.getText(_columnIndexOfPredecessorId)
          }
          val _tmpSuccessorId: String?
          if (_stmt.isNull(_columnIndexOfSuccessorId)) {
            _tmpSuccessorId = null
          } else {
            _tmpSuccessorId = _stmt.getText(_columnIndexOfSuccessorId)
          }
          val _tmpSalesTaxPctUsed: Double
          _tmpSalesTaxPctUsed = _stmt.getDouble(_columnIndexOfSalesTaxPctUsed)
          val _tmpMaterialMarkupPctUsed: Double
          _tmpMaterialMarkupPctUsed = _stmt.getDouble(_columnIndexOfMaterialMarkupPctUsed)
          val _tmpLaborTaxPctUsed: Double?
          if (_stmt.isNull(_columnIndexOfLaborTaxPctUsed)) {
            _tmpLaborTaxPctUsed = null
          } else {
            _tmpLaborTaxPctUsed = _stmt.getDouble(_columnIndexOfLaborTaxPctUsed)
          }
          val _tmpLaborSubtotal: Double
          _tmpLaborSubtotal = _stmt.getDouble(_columnIndexOfLaborSubtotal)
          val _tmpMaterialsSubtotal: Double
          _tmpMaterialsSubtotal = _stmt.getDouble(_columnIndexOfMaterialsSubtotal)
          val _tmpJobTotal: Double
          _tmpJobTotal = _stmt.getDouble(_columnIndexOfJobTotal)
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
          // Each row's values are read into a fresh entity before the next step call moves the
          // cursor, because the column getters always read the current row.
          _item = EstimateSnapshotEntity(_tmpId, _tmpAccountId, _tmpJobId, _tmpCustomerId,
              _tmpDocNumber, _tmpSourcePhase, _tmpRevision, _tmpRevisionState, _tmpPredecessorId,
              _tmpSuccessorId, _tmpSalesTaxPctUsed, _tmpMaterialMarkupPctUsed, _tmpLaborTaxPctUsed,
              _tmpLaborSubtotal, _tmpMaterialsSubtotal, _tmpJobTotal, _tmpCreatedAt, _tmpUpdatedAt,
              _tmpDeletedAt, _tmpLastModifiedByRole, _tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Called by createFlow for listForJob, once on collection and again after each change to the
     * table. Each run prepares and closes its own statement, so no statement outlives a single
     * emission.
     */
    private fun readForJob(
      _sql: String,
      accountId: String,
      jobId: String,
      databaseValue: SQLiteConnection,
    ): List<EstimateSnapshotEntity> {
      val _stmt: SQLiteStatement = databaseValue.prepare(_sql)
      return try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfSourcePhase: Int = getColumnIndexOrThrow(_stmt, "sourcePhase")
        val _columnIndexOfRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
        val _columnIndexOfRevisionState: Int = getColumnIndexOrThrow(_stmt, "revisionState")
        val _columnIndexOfPredecessorId: Int = getColumnIndexOrThrow(_stmt, "predecessorId")
        val _columnIndexOfSuccessorId: Int = getColumnIndexOrThrow(_stmt, "successorId")
        val _columnIndexOfSalesTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "salesTaxPctUsed")
        val _columnIndexOfMaterialMarkupPctUsed: Int = getColumnIndexOrThrow(_stmt, "materialMarkupPctUsed")
        val _columnIndexOfLaborTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "laborTaxPctUsed")
        val _columnIndexOfLaborSubtotal: Int = getColumnIndexOrThrow(_stmt, "laborSubtotal")
        val _columnIndexOfMaterialsSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsSubtotal")
        val _columnIndexOfJobTotal: Int = getColumnIndexOrThrow(_stmt, "jobTotal")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<EstimateSnapshotEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: EstimateSnapshotEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpDocNumber: String
          _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
          val _tmpSourcePhase: String
          _tmpSourcePhase = _stmt.getText(_columnIndexOfSourcePhase)
          val _tmpRevision: Int
          _tmpRevision = _stmt.getLong(_columnIndexOfRevision).toInt()
          val _tmpRevisionState: String
          _tmpRevisionState = _stmt.getText(_columnIndexOfRevisionState)
          val _tmpPredecessorId: String?
          if (_stmt.isNull(_columnIndexOfPredecessorId)) {
            _tmpPredecessorId = null
          } else {
            _tmpPredecessorId = _stmt.getText(_columnIndexOfPredecessorId)
          }
          val _tmpSuccessorId: String?
          if (_stmt.isNull(_columnIndexOfSuccessorId)) {
            _tmpSuccessorId = null
          } else {
            _tmpSuccessorId = _stmt.getText(_columnIndexOfSuccessorId)
          }
          val _tmpSalesTaxPctUsed: Double
          _tmpSalesTaxPctUsed = _stmt.getDouble(_columnIndexOfSalesTaxPctUsed)
          val _tmpMaterialMarkupPctUsed: Double
          _tmpMaterialMarkupPctUsed = _stmt.getDouble(_columnIndexOfMaterialMarkupPctUsed)
          val _tmpLaborTaxPctUsed: Double?
          if (_stmt.isNull(_columnIndexOfLaborTaxPctUsed)) {
            _tmpLaborTaxPctUsed = null
          } else {
            _tmpLaborTaxPctUsed = _stmt.getDouble(_columnIndexOfLaborTaxPctUsed)
          }
          val _tmpLaborSubtotal: Double
          _tmpLaborSubtotal = _stmt.getDouble(_columnIndexOfLaborSubtotal)
          val _tmpMaterialsSubtotal: Double
          _tmpMaterialsSubtotal = _stmt.getDouble(_columnIndexOfMaterialsSubtotal)
          val _tmpJobTotal: Double
          _tmpJobTotal = _stmt.getDouble(_columnIndexOfJobTotal)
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
          _item = EstimateSnapshotEntity(_tmpId, _tmpAccountId, _tmpJobId, _tmpCustomerId,
              _tmpDocNumber, _tmpSourcePhase, _tmpRevision, _tmpRevisionState, _tmpPredecessorId,
              _tmpSuccessorId, _tmpSalesTaxPctUsed, _tmpMaterialMarkupPctUsed, _tmpLaborTaxPctUsed,
              _tmpLaborSubtotal, _tmpMaterialsSubtotal, _tmpJobTotal, _tmpCreatedAt, _tmpUpdatedAt,
              _tmpDeletedAt, _tmpLastModifiedByRole, _tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Used by listAllActiveOnce. The only placeholder is accountId, and the result comes in
     * whatever order SQLite produces for a query without ORDER BY.
     */
    private fun readAllActiveOnce(_sql: String, accountId: String, databaseValue: SQLiteConnection):
        List<EstimateSnapshotEntity> {
      val _stmt: SQLiteStatement = databaseValue.prepare(_sql)
      return try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfSourcePhase: Int = getColumnIndexOrThrow(_stmt, "sourcePhase")
        val _columnIndexOfRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
        val _columnIndexOfRevisionState: Int = getColumnIndexOrThrow(_stmt, "revisionState")
        val _columnIndexOfPredecessorId: Int = getColumnIndexOrThrow(_stmt, "predecessorId")
        val _columnIndexOfSuccessorId: Int = getColumnIndexOrThrow(_stmt, "successorId")
        val _columnIndexOfSalesTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "salesTaxPctUsed")
        val _columnIndexOfMaterialMarkupPctUsed: Int = getColumnIndexOrThrow(_stmt, "materialMarkupPctUsed")
        val _columnIndexOfLaborTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "laborTaxPctUsed")
        val _columnIndexOfLaborSubtotal: Int = getColumnIndexOrThrow(_stmt, "laborSubtotal")
        val _columnIndexOfMaterialsSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsSubtotal")
        val _columnIndexOfJobTotal: Int = getColumnIndexOrThrow(_stmt, "jobTotal")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<EstimateSnapshotEntity> = mutableListOf()
        // Loops until step returns false, so an account with no active rows gives an empty list.
        while (_stmt.step()) {
          val _item: EstimateSnapshotEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpDocNumber: String
          _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
          val _tmpSourcePhase: String
          _tmpSourcePhase = _stmt.getText(_columnIndexOfSourcePhase)
          val _tmpRevision: Int
          _tmpRevision = _stmt.getLong(_columnIndexOfRevision).toInt()
          val _tmpRevisionState: String
          _tmpRevisionState = _stmt.getText(_columnIndexOfRevisionState)
          val _tmpPredecessorId: String?
          if (_stmt.isNull(_columnIndexOfPredecessorId)) {
            _tmpPredecessorId = null
          } else {
            _tmpPredecessorId = _stmt.getText(_columnIndexOfPredecessorId)
          }
          val _tmpSuccessorId: String?
          if (_stmt.isNull(_columnIndexOfSuccessorId)) {
            _tmpSuccessorId = null
          } else {
            _tmpSuccessorId = _stmt.getText(_columnIndexOfSuccessorId)
          }
          val _tmpSalesTaxPctUsed: Double
          _tmpSalesTaxPctUsed = _stmt.getDouble(_columnIndexOfSalesTaxPctUsed)
          val _tmpMaterialMarkupPctUsed: Double
          _tmpMaterialMarkupPctUsed = _stmt.getDouble(_columnIndexOfMaterialMarkupPctUsed)
          val _tmpLaborTaxPctUsed: Double?
          if (_stmt.isNull(_columnIndexOfLaborTaxPctUsed)) {
            _tmpLaborTaxPctUsed = null
          } else {
            _tmpLaborTaxPctUsed = _stmt.getDouble(_columnIndexOfLaborTaxPctUsed)
          }
          val _tmpLaborSubtotal: Double
          _tmpLaborSubtotal = _stmt.getDouble(_columnIndexOfLaborSubtotal)
          val _tmpMaterialsSubtotal: Double
          _tmpMaterialsSubtotal = _stmt.getDouble(_columnIndexOfMaterialsSubtotal)
          val _tmpJobTotal: Double
          _tmpJobTotal = _stmt.getDouble(_columnIndexOfJobTotal)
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
          _item = EstimateSnapshotEntity(_tmpId, _tmpAccountId, _tmpJobId, _tmpCustomerId,
              _tmpDocNumber, _tmpSourcePhase, _tmpRevision, _tmpRevisionState, _tmpPredecessorId,
              _tmpSuccessorId, _tmpSalesTaxPctUsed, _tmpMaterialMarkupPctUsed, _tmpLaborTaxPctUsed,
              _tmpLaborSubtotal, _tmpMaterialsSubtotal, _tmpJobTotal, _tmpCreatedAt, _tmpUpdatedAt,
              _tmpDeletedAt, _tmpLastModifiedByRole, _tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Used by getByDocNumber. It binds accountId, then docNumber, and reads the first row SQLite
     * returns, or gives null.
     */
    private fun readByDocNumber(
      _sql: String,
      accountId: String,
      docNumber: String,
      databaseValue: SQLiteConnection,
    ): EstimateSnapshotEntity? {
      val _stmt: SQLiteStatement = databaseValue.prepare(_sql)
      return try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, docNumber)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfSourcePhase: Int = getColumnIndexOrThrow(_stmt, "sourcePhase")
        val _columnIndexOfRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
        val _columnIndexOfRevisionState: Int = getColumnIndexOrThrow(_stmt, "revisionState")
        val _columnIndexOfPredecessorId: Int = getColumnIndexOrThrow(_stmt, "predecessorId")
        val _columnIndexOfSuccessorId: Int = getColumnIndexOrThrow(_stmt, "successorId")
        val _columnIndexOfSalesTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "salesTaxPctUsed")
        val _columnIndexOfMaterialMarkupPctUsed: Int = getColumnIndexOrThrow(_stmt, "materialMarkupPctUsed")
        val _columnIndexOfLaborTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "laborTaxPctUsed")
        val _columnIndexOfLaborSubtotal: Int = getColumnIndexOrThrow(_stmt, "laborSubtotal")
        val _columnIndexOfMaterialsSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsSubtotal")
        val _columnIndexOfJobTotal: Int = getColumnIndexOrThrow(_stmt, "jobTotal")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: EstimateSnapshotEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpDocNumber: String
          _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
          val _tmpSourcePhase: String
          _tmpSourcePhase = _stmt.getText(_columnIndexOfSourcePhase)
          val _tmpRevision: Int
          _tmpRevision = _stmt.getLong(_columnIndexOfRevision).toInt()
          val _tmpRevisionState: String
          _tmpRevisionState = _stmt.getText(_columnIndexOfRevisionState)
          val _tmpPredecessorId: String?
          if (_stmt.isNull(_columnIndexOfPredecessorId)) {
            _tmpPredecessorId = null
          } else {
            _tmpPredecessorId = _stmt.getText(_columnIndexOfPredecessorId)
          }
          val _tmpSuccessorId: String?
          if (_stmt.isNull(_columnIndexOfSuccessorId)) {
            _tmpSuccessorId = null
          } else {
            _tmpSuccessorId = _stmt.getText(_columnIndexOfSuccessorId)
          }
          val _tmpSalesTaxPctUsed: Double
          _tmpSalesTaxPctUsed = _stmt.getDouble(_columnIndexOfSalesTaxPctUsed)
          val _tmpMaterialMarkupPctUsed: Double
          _tmpMaterialMarkupPctUsed = _stmt.getDouble(_columnIndexOfMaterialMarkupPctUsed)
          val _tmpLaborTaxPctUsed: Double?
          if (_stmt.isNull(_columnIndexOfLaborTaxPctUsed)) {
            _tmpLaborTaxPctUsed = null
          } else {
            _tmpLaborTaxPctUsed = _stmt.getDouble(_columnIndexOfLaborTaxPctUsed)
          }
          val _tmpLaborSubtotal: Double
          _tmpLaborSubtotal = _stmt.getDouble(_columnIndexOfLaborSubtotal)
          val _tmpMaterialsSubtotal: Double
          _tmpMaterialsSubtotal = _stmt.getDouble(_columnIndexOfMaterialsSubtotal)
          val _tmpJobTotal: Double
          _tmpJobTotal = _stmt.getDouble(_columnIndexOfJobTotal)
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
          _result = EstimateSnapshotEntity(_tmpId, _tmpAccountId, _tmpJobId, _tmpCustomerId,
              _tmpDocNumber, _tmpSourcePhase, _tmpRevision, _tmpRevisionState, _tmpPredecessorId,
              _tmpSuccessorId, _tmpSalesTaxPctUsed, _tmpMaterialMarkupPctUsed, _tmpLaborTaxPctUsed,
              _tmpLaborSubtotal, _tmpMaterialsSubtotal, _tmpJobTotal, _tmpCreatedAt, _tmpUpdatedAt,
              _tmpDeletedAt, _tmpLastModifiedByRole, _tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Used by getByDocNumberIncludeDeleted. Its body matches readByDocNumber; only the SQL passed
     * in differs, because the deletedAt condition lives in the query text rather than in the
     * helper.
     */
    private fun readByDocNumberIncludeDeleted(
      _sql: String,
      accountId: String,
      docNumber: String,
      databaseValue: SQLiteConnection,
    ): EstimateSnapshotEntity? {
      val _stmt: SQLiteStatement = databaseValue.prepare(_sql)
      return try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, docNumber)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfSourcePhase: Int = getColumnIndexOrThrow(_stmt, "sourcePhase")
        val _columnIndexOfRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
        val _columnIndexOfRevisionState: Int = getColumnIndexOrThrow(_stmt, "revisionState")
        val _columnIndexOfPredecessorId: Int = getColumnIndexOrThrow(_stmt, "predecessorId")
        val _columnIndexOfSuccessorId: Int = getColumnIndexOrThrow(_stmt, "successorId")
        val _columnIndexOfSalesTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "salesTaxPctUsed")
        val _columnIndexOfMaterialMarkupPctUsed: Int = getColumnIndexOrThrow(_stmt, "materialMarkupPctUsed")
        val _columnIndexOfLaborTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "laborTaxPctUsed")
        val _columnIndexOfLaborSubtotal: Int = getColumnIndexOrThrow(_stmt, "laborSubtotal")
        val _columnIndexOfMaterialsSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsSubtotal")
        val _columnIndexOfJobTotal: Int = getColumnIndexOrThrow(_stmt, "jobTotal")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        // For this include-deleted lookup, the deletedAt value read here is the only way a caller
        // can tell an active row from a soft-deleted one.
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: EstimateSnapshotEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpDocNumber: String
          _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
          val _tmpSourcePhase: String
          _tmpSourcePhase = _stmt.getText(_columnIndexOfSourcePhase)
          val _tmpRevision: Int
          _tmpRevision = _stmt.getLong(_columnIndexOfRevision).toInt()
          val _tmpRevisionState: String
          _tmpRevisionState = _stmt.getText(_columnIndexOfRevisionState)
          val _tmpPredecessorId: String?
          if (_stmt.isNull(_columnIndexOfPredecessorId)) {
            _tmpPredecessorId = null
          } else {
            _tmpPredecessorId = _stmt.getText(_columnIndexOfPredecessorId)
          }
          val _tmpSuccessorId: String?
          if (_stmt.isNull(_columnIndexOfSuccessorId)) {
            _tmpSuccessorId = null
          } else {
            _tmpSuccessorId = _stmt.getText(_columnIndexOfSuccessorId)
          }
          val _tmpSalesTaxPctUsed: Double
          _tmpSalesTaxPctUsed = _stmt.getDouble(_columnIndexOfSalesTaxPctUsed)
          val _tmpMaterialMarkupPctUsed: Double
          _tmpMaterialMarkupPctUsed = _stmt.getDouble(_columnIndexOfMaterialMarkupPctUsed)
          val _tmpLaborTaxPctUsed: Double?
          if (_stmt.isNull(_columnIndexOfLaborTaxPctUsed)) {
            _tmpLaborTaxPctUsed = null
          } else {
            _tmpLaborTaxPctUsed = _stmt.getDouble(_columnIndexOfLaborTaxPctUsed)
          }
          val _tmpLaborSubtotal: Double
          _tmpLaborSubtotal = _stmt.getDouble(_columnIndexOfLaborSubtotal)
          val _tmpMaterialsSubtotal: Double
          _tmpMaterialsSubtotal = _stmt.getDouble(_columnIndexOfMaterialsSubtotal)
          val _tmpJobTotal: Double
          _tmpJobTotal = _stmt.getDouble(_columnIndexOfJobTotal)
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
          _result = EstimateSnapshotEntity(_tmpId, _tmpAccountId, _tmpJobId, _tmpCustomerId,
              _tmpDocNumber, _tmpSourcePhase, _tmpRevision, _tmpRevisionState, _tmpPredecessorId,
              _tmpSuccessorId, _tmpSalesTaxPctUsed, _tmpMaterialMarkupPctUsed, _tmpLaborTaxPctUsed,
              _tmpLaborSubtotal, _tmpMaterialsSubtotal, _tmpJobTotal, _tmpCreatedAt, _tmpUpdatedAt,
              _tmpDeletedAt, _tmpLastModifiedByRole, _tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Used by getByIdScoped. accountId is bound first and id second, and this order must mirror
     * the placeholder order in the WHERE clause.
     */
    private fun readByIdScoped(
      _sql: String,
      accountId: String,
      id: String,
      databaseValue: SQLiteConnection,
    ): EstimateSnapshotEntity? {
      val _stmt: SQLiteStatement = databaseValue.prepare(_sql)
      return try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfSourcePhase: Int = getColumnIndexOrThrow(_stmt, "sourcePhase")
        val _columnIndexOfRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
        val _columnIndexOfRevisionState: Int = getColumnIndexOrThrow(_stmt, "revisionState")
        val _columnIndexOfPredecessorId: Int = getColumnIndexOrThrow(_stmt, "predecessorId")
        val _columnIndexOfSuccessorId: Int = getColumnIndexOrThrow(_stmt, "successorId")
        val _columnIndexOfSalesTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "salesTaxPctUsed")
        val _columnIndexOfMaterialMarkupPctUsed: Int = getColumnIndexOrThrow(_stmt, "materialMarkupPctUsed")
        val _columnIndexOfLaborTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "laborTaxPctUsed")
        val _columnIndexOfLaborSubtotal: Int = getColumnIndexOrThrow(_stmt, "laborSubtotal")
        val _columnIndexOfMaterialsSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsSubtotal")
        val _columnIndexOfJobTotal: Int = getColumnIndexOrThrow(_stmt, "jobTotal")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: EstimateSnapshotEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpDocNumber: String
          _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
          val _tmpSourcePhase: String
          _tmpSourcePhase = _stmt.getText(_columnIndexOfSourcePhase)
          val _tmpRevision: Int
          _tmpRevision = _stmt.getLong(_columnIndexOfRevision).toInt()
          val _tmpRevisionState: String
          _tmpRevisionState = _stmt.getText(_columnIndexOfRevisionState)
          val _tmpPredecessorId: String?
          if (_stmt.isNull(_columnIndexOfPredecessorId)) {
            _tmpPredecessorId = null
          } else {
            _tmpPredecessorId = _stmt.getText(_columnIndexOfPredecessorId)
          }
          val _tmpSuccessorId: String?
          if (_stmt.isNull(_columnIndexOfSuccessorId)) {
            _tmpSuccessorId = null
          } else {
            _tmpSuccessorId = _stmt.getText(_columnIndexOfSuccessorId)
          }
          val _tmpSalesTaxPctUsed: Double
          _tmpSalesTaxPctUsed = _stmt.getDouble(_columnIndexOfSalesTaxPctUsed)
          val _tmpMaterialMarkupPctUsed: Double
          _tmpMaterialMarkupPctUsed = _stmt.getDouble(_columnIndexOfMaterialMarkupPctUsed)
          val _tmpLaborTaxPctUsed: Double?
          if (_stmt.isNull(_columnIndexOfLaborTaxPctUsed)) {
            _tmpLaborTaxPctUsed = null
          } else {
            _tmpLaborTaxPctUsed = _stmt.getDouble(_columnIndexOfLaborTaxPctUsed)
          }
          val _tmpLaborSubtotal: Double
          _tmpLaborSubtotal = _stmt.getDouble(_columnIndexOfLaborSubtotal)
          val _tmpMaterialsSubtotal: Double
          _tmpMaterialsSubtotal = _stmt.getDouble(_columnIndexOfMaterialsSubtotal)
          val _tmpJobTotal: Double
          _tmpJobTotal = _stmt.getDouble(_columnIndexOfJobTotal)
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
          _result = EstimateSnapshotEntity(_tmpId, _tmpAccountId, _tmpJobId, _tmpCustomerId,
              _tmpDocNumber, _tmpSourcePhase, _tmpRevision, _tmpRevisionState, _tmpPredecessorId,
              _tmpSuccessorId, _tmpSalesTaxPctUsed, _tmpMaterialMarkupPctUsed, _tmpLaborTaxPctUsed,
              _tmpLaborSubtotal, _tmpMaterialsSubtotal, _tmpJobTotal, _tmpCreatedAt, _tmpUpdatedAt,
              _tmpDeletedAt, _tmpLastModifiedByRole, _tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Used by getByIdIncludeDeleted. The only binding is id at position 1, since that query has a
     * single placeholder and no account filter.
     */
    private fun readByIdIncludeDeleted(
      _sql: String,
      id: String,
      databaseValue: SQLiteConnection,
    ): EstimateSnapshotEntity? {
      val _stmt: SQLiteStatement = databaseValue.prepare(_sql)
      return try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfSourcePhase: Int = getColumnIndexOrThrow(_stmt, "sourcePhase")
        val _columnIndexOfRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
        val _columnIndexOfRevisionState: Int = getColumnIndexOrThrow(_stmt, "revisionState")
        val _columnIndexOfPredecessorId: Int = getColumnIndexOrThrow(_stmt, "predecessorId")
        val _columnIndexOfSuccessorId: Int = getColumnIndexOrThrow(_stmt, "successorId")
        val _columnIndexOfSalesTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "salesTaxPctUsed")
        val _columnIndexOfMaterialMarkupPctUsed: Int = getColumnIndexOrThrow(_stmt, "materialMarkupPctUsed")
        val _columnIndexOfLaborTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "laborTaxPctUsed")
        val _columnIndexOfLaborSubtotal: Int = getColumnIndexOrThrow(_stmt, "laborSubtotal")
        val _columnIndexOfMaterialsSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsSubtotal")
        val _columnIndexOfJobTotal: Int = getColumnIndexOrThrow(_stmt, "jobTotal")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: EstimateSnapshotEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpDocNumber: String
          _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
          val _tmpSourcePhase: String
          _tmpSourcePhase = _stmt.getText(_columnIndexOfSourcePhase)
          val _tmpRevision: Int
          _tmpRevision = _stmt.getLong(_columnIndexOfRevision).toInt()
          val _tmpRevisionState: String
          _tmpRevisionState = _stmt.getText(_columnIndexOfRevisionState)
          val _tmpPredecessorId: String?
          if (_stmt.isNull(_columnIndexOfPredecessorId)) {
            _tmpPredecessorId = null
          } else {
            _tmpPredecessorId = _stmt.getText(_columnIndexOfPredecessorId)
          }
          val _tmpSuccessorId: String?
          if (_stmt.isNull(_columnIndexOfSuccessorId)) {
            _tmpSuccessorId = null
          } else {
            _tmpSuccessorId = _stmt.getText(_columnIndexOfSuccessorId)
          }
          val _tmpSalesTaxPctUsed: Double
          _tmpSalesTaxPctUsed = _stmt.getDouble(_columnIndexOfSalesTaxPctUsed)
          val _tmpMaterialMarkupPctUsed: Double
          _tmpMaterialMarkupPctUsed = _stmt.getDouble(_columnIndexOfMaterialMarkupPctUsed)
          val _tmpLaborTaxPctUsed: Double?
          if (_stmt.isNull(_columnIndexOfLaborTaxPctUsed)) {
            _tmpLaborTaxPctUsed = null
          } else {
            _tmpLaborTaxPctUsed = _stmt.getDouble(_columnIndexOfLaborTaxPctUsed)
          }
          val _tmpLaborSubtotal: Double
          _tmpLaborSubtotal = _stmt.getDouble(_columnIndexOfLaborSubtotal)
          val _tmpMaterialsSubtotal: Double
          _tmpMaterialsSubtotal = _stmt.getDouble(_columnIndexOfMaterialsSubtotal)
          val _tmpJobTotal: Double
          _tmpJobTotal = _stmt.getDouble(_columnIndexOfJobTotal)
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
          _result = EstimateSnapshotEntity(_tmpId, _tmpAccountId, _tmpJobId, _tmpCustomerId,
              _tmpDocNumber, _tmpSourcePhase, _tmpRevision, _tmpRevisionState, _tmpPredecessorId,
              _tmpSuccessorId, _tmpSalesTaxPctUsed, _tmpMaterialMarkupPctUsed, _tmpLaborTaxPctUsed,
              _tmpLaborSubtotal, _tmpMaterialsSubtotal, _tmpJobTotal, _tmpCreatedAt, _tmpUpdatedAt,
              _tmpDeletedAt, _tmpLastModifiedByRole, _tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Used by getCurrentByDocNumber. Choosing CURRENT first and then the highest revision is done
     * entirely by the SQL's ORDER BY, and this helper only takes the first row, so changing the
     * choice means changing the SQL, not this code.
     */
    private fun readCurrentByDocNumber(
      _sql: String,
      accountId: String,
      docNumber: String,
      databaseValue: SQLiteConnection,
    ): EstimateSnapshotEntity? {
      val _stmt: SQLiteStatement = databaseValue.prepare(_sql)
      return try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, docNumber)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfSourcePhase: Int = getColumnIndexOrThrow(_stmt, "sourcePhase")
        val _columnIndexOfRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
        val _columnIndexOfRevisionState: Int = getColumnIndexOrThrow(_stmt, "revisionState")
        val _columnIndexOfPredecessorId: Int = getColumnIndexOrThrow(_stmt, "predecessorId")
        val _columnIndexOfSuccessorId: Int = getColumnIndexOrThrow(_stmt, "successorId")
        val _columnIndexOfSalesTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "salesTaxPctUsed")
        val _columnIndexOfMaterialMarkupPctUsed: Int = getColumnIndexOrThrow(_stmt, "materialMarkupPctUsed")
        val _columnIndexOfLaborTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "laborTaxPctUsed")
        val _columnIndexOfLaborSubtotal: Int = getColumnIndexOrThrow(_stmt, "laborSubtotal")
        val _columnIndexOfMaterialsSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsSubtotal")
        val _columnIndexOfJobTotal: Int = getColumnIndexOrThrow(_stmt, "jobTotal")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: EstimateSnapshotEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpDocNumber: String
          _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
          val _tmpSourcePhase: String
          _tmpSourcePhase = _stmt.getText(_columnIndexOfSourcePhase)
          val _tmpRevision: Int
          _tmpRevision = _stmt.getLong(_columnIndexOfRevision).toInt()
          val _tmpRevisionState: String
          _tmpRevisionState = _stmt.getText(_columnIndexOfRevisionState)
          val _tmpPredecessorId: String?
          if (_stmt.isNull(_columnIndexOfPredecessorId)) {
            _tmpPredecessorId = null
          } else {
            _tmpPredecessorId = _stmt.getText(_columnIndexOfPredecessorId)
          }
          val _tmpSuccessorId: String?
          if (_stmt.isNull(_columnIndexOfSuccessorId)) {
            _tmpSuccessorId = null
          } else {
            _tmpSuccessorId = _stmt.getText(_columnIndexOfSuccessorId)
          }
          val _tmpSalesTaxPctUsed: Double
          _tmpSalesTaxPctUsed = _stmt.getDouble(_columnIndexOfSalesTaxPctUsed)
          val _tmpMaterialMarkupPctUsed: Double
          _tmpMaterialMarkupPctUsed = _stmt.getDouble(_columnIndexOfMaterialMarkupPctUsed)
          val _tmpLaborTaxPctUsed: Double?
          if (_stmt.isNull(_columnIndexOfLaborTaxPctUsed)) {
            _tmpLaborTaxPctUsed = null
          } else {
            _tmpLaborTaxPctUsed = _stmt.getDouble(_columnIndexOfLaborTaxPctUsed)
          }
          val _tmpLaborSubtotal: Double
          _tmpLaborSubtotal = _stmt.getDouble(_columnIndexOfLaborSubtotal)
          val _tmpMaterialsSubtotal: Double
          _tmpMaterialsSubtotal = _stmt.getDouble(_columnIndexOfMaterialsSubtotal)
          val _tmpJobTotal: Double
          _tmpJobTotal = _stmt.getDouble(_columnIndexOfJobTotal)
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
          _result = EstimateSnapshotEntity(_tmpId, _tmpAccountId, _tmpJobId, _tmpCustomerId,
              _tmpDocNumber, _tmpSourcePhase, _tmpRevision, _tmpRevisionState, _tmpPredecessorId,
              _tmpSuccessorId, _tmpSalesTaxPctUsed, _tmpMaterialMarkupPctUsed, _tmpLaborTaxPctUsed,
              _tmpLaborSubtotal, _tmpMaterialsSubtotal, _tmpJobTotal, _tmpCreatedAt, _tmpUpdatedAt,
              _tmpDeletedAt, _tmpLastModifiedByRole, _tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Runs the soft-delete UPDATE. Its arguments arrive in the order the placeholders appear in
     * the SQL.
     */
    private fun softDeleteRow(
      _sql: String,
      whenIso: String,
      accountId: String,
      id: String,
      databaseValue: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = databaseValue.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // whenIso is bound twice, at position 1 for deletedAt and at position 2 for updatedAt, so
        // both columns receive the identical string. accountId and id follow at positions 3 and 4.
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 3
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 4
        _stmt.bindText(_argIndex, id)
        // A single step executes the UPDATE, which returns no rows. The number of changed rows is
        // not read, so the caller cannot tell whether any row matched.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Receives the DAO instance as __db so it can reach the private insert adapter. That adapter
     * prepares its INSERT OR ABORT, binds the entity and executes it on the given connection.
     */
    private fun insertNewRow(
      __db: EstimateSnapshotDao_Impl,
      snapshot: EstimateSnapshotEntity,
      databaseValue: SQLiteConnection,
    ) {
      // A constraint conflict makes insert throw, and the exception passes up through
      // performSuspending to whoever called insertNew.
      __db.__insertAdapterOfEstimateSnapshotEntity.insert(databaseValue, snapshot)
    }

    /**
     * Follows the same pattern as insertNewRow, but goes through the upsert adapter on the same
     * connection and inside the same transaction.
     */
    private fun upsertRow(
      __db: EstimateSnapshotDao_Impl,
      snapshot: EstimateSnapshotEntity,
      databaseValue: SQLiteConnection,
    ) {
      // The adapter tries the plain INSERT first and runs the UPDATE keyed on the entity's id only
      // when the insert fails on a uniqueness constraint. Other insert failures are rethrown to
      // the caller.
      __db.__upsertAdapterOfEstimateSnapshotEntity.upsert(databaseValue, snapshot)
    }
  }
}
