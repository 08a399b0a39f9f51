/*
 * Stores and reads approved-work snapshot rows in SQLite through Room. Each public method hands a
 * connection to a private companion helper. The helper prepares one SQL statement, binds
 * parameters by 1-based position, turns result rows into RalvaTraSnapshotEntity values looked up
 * by column name, and closes the statement in a finally block. Writes use one of two adapters
 * built once in init, a strict insert or an insert-or-update, or a direct UPDATE that marks a row
 * deleted by stamping deletedAt instead of removing it. getTotalsForJob sums one job's newest
 * CURRENT baseline with its change-order snapshots and adds skipped line totals from the task and
 * material line tables.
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
 * Implements RalvaTraSnapshotDao over the approved_work_snapshots table. Every read except
 * getByIdIncludeDeleted filters by accountId. Reads marked Active or without IncludeDeleted hide
 * rows whose deletedAt is set.
 */
public class RalvaTraSnapshotDao_Impl(
  __db: RoomDatabase,
) : RalvaTraSnapshotDao {
  /**
   * Database handle that every call goes through. performSuspending borrows a connection from it
   * for the one-shot reads and writes. createFlow uses it both to run the query and to learn when
   * approved_work_snapshots has been written, so it can run the query again.
   */
  private val db: RoomDatabase = __db

  /**
   * Strict insert, used by insertNew through insertNewWithConnection. It is assigned once in init
   * and reused. Each insert call prepares its statement on whatever connection it is given, so the
   * adapter itself holds only the SQL text and the binding rules.
   */
  private val insertAdapter: EntityInsertAdapter<RalvaTraSnapshotEntity>

  /**
   * Insert-or-update pair, used by upsert through upsertWithConnection. It wraps its own insert
   * adapter and an update adapter. Anyone changing the table's columns must update this pair as
   * well as insertAdapter.
   */
  private val upsertAdapter: EntityUpsertAdapter<RalvaTraSnapshotEntity>

  /**
   * Both adapters are built here, before any DAO method can run. The three bind methods below
   * repeat the same 24-column layout. They must be changed together whenever a column is added,
   * removed or reordered.
   */
  init {
    this.insertAdapter = object : EntityInsertAdapter<RalvaTraSnapshotEntity>() {
      // Lists the 24 columns in the order the bind method fills them: placeholder n receives bind
      // index n. With OR ABORT, a constraint conflict (for example a second row whose key must be
      // unique) aborts this statement. It then surfaces as an exception from insertNew instead of
      // replacing or ignoring the existing row.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `approved_work_snapshots` (`id`,`accountId`,`jobId`,`customerId`,`docNumber`,`sourcePhase`,`revision`,`revisionState`,`predecessorId`,`successorId`,`changeOrderId`,`changeOrderSeq`,`changeOrderTitle`,`salesTaxPctUsed`,`materialMarkupPctUsed`,`laborTaxPctUsed`,`laborSubtotal`,`materialsSubtotal`,`jobTotal`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills the 24 placeholders by 1-based position from the entity's properties. Non-null
      // properties are bound directly. Nullable ones go through an explicit null check so a
      // missing value is stored as SQL NULL, which the readers later detect with isNull and turn
      // back into Kotlin null.
      protected override fun bind(statement: SQLiteStatement, entity: RalvaTraSnapshotEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.jobId)
        statement.bindText(4, entity.customerId)
        statement.bindText(5, entity.docNumber)
        statement.bindText(6, entity.sourcePhase)
        // revision is widened from Int to Long because the statement binds integers as Long.
        // Readers narrow it back with toInt, so any Int survives the round trip unchanged; for
        // example 3 is stored as 3 and read as 3.
        statement.bindLong(7, entity.revision.toLong())
        statement.bindText(8, entity.revisionState)
        // First of nine nullable columns, at bind indexes 9 to 13, 16 and 22 to 24. Each value is
        // copied into a local, so the null check and the bind read the same value.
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
        val _tmpChangeOrderId: String? = entity.changeOrderId
        if (_tmpChangeOrderId == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpChangeOrderId)
        }
        // changeOrderSeq is an Int? stored in an integer column. Null binds SQL NULL and any value
        // is widened with toLong, so a sequence of 0 is stored as 0 and stays distinct from a
        // missing sequence.
        val _tmpChangeOrderSeq: Int? = entity.changeOrderSeq
        if (_tmpChangeOrderSeq == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpChangeOrderSeq.toLong())
        }
        val _tmpChangeOrderTitle: String? = entity.changeOrderTitle
        if (_tmpChangeOrderTitle == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpChangeOrderTitle)
        }
        // The two rates at 14 and 15 are non-null doubles and are bound as numbers here.
        // laborTaxPctUsed at 16 may be null. Readers keep that difference and return null rather
        // than 0.0 for a NULL rate.
        statement.bindDouble(14, entity.salesTaxPctUsed)
        statement.bindDouble(15, entity.materialMarkupPctUsed)
        val _tmpLaborTaxPctUsed: Double? = entity.laborTaxPctUsed
        if (_tmpLaborTaxPctUsed == null) {
          statement.bindNull(16)
        } else {
          statement.bindDouble(16, _tmpLaborTaxPctUsed)
        }
        // Subtotals and jobTotal are bound exactly as they sit on the entity. Nothing here
        // recomputes jobTotal from the subtotals, so getTotalsForJob later sums whatever values
        // were written.
        statement.bindDouble(17, entity.laborSubtotal)
        statement.bindDouble(18, entity.materialsSubtotal)
        statement.bindDouble(19, entity.jobTotal)
        // createdAt and updatedAt are plain text. Several queries below sort by createdAt DESC,
        // which compares the strings. The "newest" row is therefore the one whose text sorts last,
        // and values written in differing formats would not sort by time.
        statement.bindText(20, entity.createdAt)
        statement.bindText(21, entity.updatedAt)
        // deletedAt drives soft deletion. NULL keeps the row visible to the filtered reads. A
        // non-null value written on insert hides the row from them at once, as though softDelete
        // had already run.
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
      }
    }
    // EntityUpsertAdapter runs the insert half first. If that insert fails with a uniqueness
    // conflict, it runs the update half for the same entity instead. upsert therefore creates a
    // missing row or overwrites the existing row with that id.
    this.upsertAdapter = EntityUpsertAdapter<RalvaTraSnapshotEntity>(object : EntityInsertAdapter<RalvaTraSnapshotEntity>() {
      // Plain INSERT without a conflict clause. SQLite's default conflict action is also ABORT, so
      // a duplicate raises the constraint error that the surrounding upsert adapter reacts to by
      // switching to the update.
      protected override fun createQuery(): String =
          "INSERT INTO `approved_work_snapshots` (`id`,`accountId`,`jobId`,`customerId`,`docNumber`,`sourcePhase`,`revision`,`revisionState`,`predecessorId`,`successorId`,`changeOrderId`,`changeOrderSeq`,`changeOrderTitle`,`salesTaxPctUsed`,`materialMarkupPctUsed`,`laborTaxPctUsed`,`laborSubtotal`,`materialsSubtotal`,`jobTotal`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the same values as insertAdapter, index for index. The insert and update halves must
      // each match the column list in their own SQL.
      protected override fun bind(statement: SQLiteStatement, entity: RalvaTraSnapshotEntity) {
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
        val _tmpChangeOrderId: String? = entity.changeOrderId
        if (_tmpChangeOrderId == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpChangeOrderId)
        }
        val _tmpChangeOrderSeq: Int? = entity.changeOrderSeq
        if (_tmpChangeOrderSeq == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpChangeOrderSeq.toLong())
        }
        val _tmpChangeOrderTitle: String? = entity.changeOrderTitle
        if (_tmpChangeOrderTitle == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpChangeOrderTitle)
        }
        statement.bindDouble(14, entity.salesTaxPctUsed)
        statement.bindDouble(15, entity.materialMarkupPctUsed)
        val _tmpLaborTaxPctUsed: Double? = entity.laborTaxPctUsed
        if (_tmpLaborTaxPctUsed == null) {
          statement.bindNull(16)
        } else {
          statement.bindDouble(16, _tmpLaborTaxPctUsed)
        }
        statement.bindDouble(17, entity.laborSubtotal)
        statement.bindDouble(18, entity.materialsSubtotal)
        statement.bindDouble(19, entity.jobTotal)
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
      }
    }, object : EntityDeleteOrUpdateAdapter<RalvaTraSnapshotEntity>() {
      // Rewrites all 24 columns of the row whose id matches, so upsert replaces every stored
      // value, not only the changed ones. deletedAt is included. Upserting an entity whose
      // deletedAt is null onto a soft-deleted row makes that row visible again, and upserting one
      // with deletedAt set hides it.
      protected override fun createQuery(): String =
          "UPDATE `approved_work_snapshots` SET `id` = ?,`accountId` = ?,`jobId` = ?,`customerId` = ?,`docNumber` = ?,`sourcePhase` = ?,`revision` = ?,`revisionState` = ?,`predecessorId` = ?,`successorId` = ?,`changeOrderId` = ?,`changeOrderSeq` = ?,`changeOrderTitle` = ?,`salesTaxPctUsed` = ?,`materialMarkupPctUsed` = ?,`laborTaxPctUsed` = ?,`laborSubtotal` = ?,`materialsSubtotal` = ?,`jobTotal` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

      // Indexes 1 to 24 follow the SET list and are filled exactly as in the insert binders. Index
      // 25 is the WHERE key.
      protected override fun bind(statement: SQLiteStatement, entity: RalvaTraSnapshotEntity) {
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
        val _tmpChangeOrderId: String? = entity.changeOrderId
        if (_tmpChangeOrderId == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpChangeOrderId)
        }
        val _tmpChangeOrderSeq: Int? = entity.changeOrderSeq
        if (_tmpChangeOrderSeq == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpChangeOrderSeq.toLong())
        }
        val _tmpChangeOrderTitle: String? = entity.changeOrderTitle
        if (_tmpChangeOrderTitle == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpChangeOrderTitle)
        }
        statement.bindDouble(14, entity.salesTaxPctUsed)
        statement.bindDouble(15, entity.materialMarkupPctUsed)
        val _tmpLaborTaxPctUsed: Double? = entity.laborTaxPctUsed
        if (_tmpLaborTaxPctUsed == null) {
          statement.bindNull(16)
        } else {
          statement.bindDouble(16, _tmpLaborTaxPctUsed)
        }
        statement.bindDouble(17, entity.laborSubtotal)
        statement.bindDouble(18, entity.materialsSubtotal)
        statement.bindDouble(19, entity.jobTotal)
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
        // The id is bound twice: at 1 for SET id and at 25 for WHERE id. The key written equals
        // the key matched, so the update never moves a row to a different id.
        statement.bindText(25, entity.id)
      }
    })
  }

  /**
   * Runs on a writable connection inside a transaction (isReadOnly false, inTransaction true). A
   * constraint conflict from INSERT OR ABORT propagates to the caller as an exception, and the
   * transaction is not committed.
   */
  public override suspend fun insertNew(snapshot: RalvaTraSnapshotEntity): Unit =
      performSuspending(db, false, true) { insertNewWithConnection(this@RalvaTraSnapshotDao_Impl, snapshot, it) }

  /**
   * Runs inside one write transaction, so the failed insert attempt and the follow-up update
   * commit or roll back together.
   */
  public override suspend fun upsert(snapshot: RalvaTraSnapshotEntity): Unit =
      performSuspending(db, false, true) { upsertWithConnection(this@RalvaTraSnapshotDao_Impl, snapshot, it) }

  /**
   * Not a suspend function. It returns a Flow that runs queryListForJob when collected and runs it
   * again each time Room reports approved_work_snapshots as changed. Only that table is watched,
   * so edits to the line tables do not trigger a new emission. Each emission is a fresh list,
   * newest createdAt first, with soft-deleted rows left out.
   */
  public override fun listForJob(accountId: String, jobId: String): Flow<List<RalvaTraSnapshotEntity>> =
      createFlow(db, false, arrayOf("approved_work_snapshots")) { connection -> queryListForJob(accountId, jobId, connection) }

  /**
   * One-shot version of listForJob. It runs the same SQL through queryListForJobOnce on a
   * read-only connection with no transaction and returns the list as it stands at call time. An
   * unknown job or account yields an empty list, not null.
   */
  public override suspend fun listForJobOnce(accountId: String, jobId: String):
      List<RalvaTraSnapshotEntity> {
    return performSuspending(db, true, false) { return@performSuspending queryListForJobOnce(accountId, jobId, it) }
  }

  /**
   * Returns every row for the account, soft-deleted ones included, across all jobs. There is no
   * ORDER BY, so callers must not rely on the order of the list.
   */
  public override suspend fun listAllIncludeDeletedOnce(accountId: String):
      List<RalvaTraSnapshotEntity> {
    return performSuspending(db, true, false) { return@performSuspending queryListAllIncludeDeletedOnce(accountId, it) }
  }

  /**
   * Active rows for the account across all jobs. Like listAllIncludeDeletedOnce it has no ORDER
   * BY, so the order of the list is unspecified.
   */
  public override suspend fun listAllActiveOnce(accountId: String):
      List<RalvaTraSnapshotEntity> {
    return performSuspending(db, true, false) { return@performSuspending queryListAllActiveOnce(accountId, it) }
  }

  /**
   * Returns null both when no row has this docNumber and when the only matches are soft-deleted.
   * getByDocNumberIncludeDeleted is the call that tells those two cases apart.
   */
  public override suspend fun getByDocNumber(accountId: String, docNumber: String):
      RalvaTraSnapshotEntity? {
    return performSuspending(db, true, false) { return@performSuspending queryByDocNumber(accountId, docNumber, it) }
  }

  /**
   * May return a soft-deleted row with deletedAt set. When several rows in the account share the
   * docNumber, LIMIT 1 without ORDER BY leaves unspecified which one comes back. An active row is
   * not preferred over a deleted one.
   */
  public override suspend fun getByDocNumberIncludeDeleted(accountId: String, docNumber: String):
      RalvaTraSnapshotEntity? {
    return performSuspending(db, true, false) { return@performSuspending queryByDocNumberIncludeDeleted(accountId, docNumber, it) }
  }

  /**
   * Returns null for an unknown id, for a soft-deleted row, and for an id that exists under
   * another accountId, because the account check is part of the WHERE clause.
   */
  public override suspend fun getByIdScoped(accountId: String, id: String):
      RalvaTraSnapshotEntity? {
    return performSuspending(db, true, false) { return@performSuspending queryByIdScoped(accountId, id, it) }
  }

  /**
   * Looks up by id alone, so it can return a row belonging to any account, including a
   * soft-deleted one. Callers that must stay within one account need to compare accountId on the
   * result or use getByIdScoped.
   */
  public override suspend fun getByIdIncludeDeleted(id: String): RalvaTraSnapshotEntity? {
    return performSuspending(db, true, false) { return@performSuspending queryByIdIncludeDeleted(id, it) }
  }

  /**
   * Picks the active row whose createdAt text sorts last for the job, whatever its changeOrderId
   * or revisionState. This can be a change-order snapshot, unlike the baseline that
   * getTotalsForJob selects. Returns null when the job has no active rows.
   */
  public override suspend fun getMostRecentSnapshotRow(accountId: String, jobId: String):
      RalvaTraSnapshotEntity? {
    return performSuspending(db, true, false) { return@performSuspending queryMostRecentSnapshotRow(accountId, jobId, it) }
  }

  /**
   * Returns a RalvaTraJobTotals rather than null. For a job with no matching snapshots, the query
   * still yields one row with a count of 0, zero sums and null baseline fields.
   */
  public override suspend fun getTotalsForJob(accountId: String, jobId: String):
      RalvaTraJobTotals {
    return performSuspending(db, true, false) { return@performSuspending queryTotalsForJob(accountId, jobId, it) }
  }

  /**
   * Stamps whenIso into both deletedAt and updatedAt of the row matching accountId and id, inside
   * a write transaction. A row that does not exist, or that belongs to another account, is left
   * alone and no error is reported. Callers cannot tell from this call whether anything changed.
   */
  public override suspend fun softDelete(
    accountId: String,
    id: String,
    whenIso: String,
  ): Unit {
    // whenIso goes first because querySoftDelete takes its arguments in placeholder order:
    // deletedAt, updatedAt, accountId, id.
    return performSuspending(db, false, true) { return@performSuspending querySoftDelete(whenIso, accountId, id, it) }
  }

  /**
   * Alias for insertNew with the same strict conflict behaviour. It does not fall back to an
   * update.
   */
  public override suspend fun insert(snapshot: RalvaTraSnapshotEntity): Unit = insertNew(snapshot)

  /**
   * Holds the connection-level helpers. They have no instance of their own, so the DAO whose
   * adapters they need is passed in explicitly as impl.
   */
  public companion object {
    // Empty because every column maps straight to String, Int or Double, or their nullable forms,
    // so no type converter is needed.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    // Runs on the connection that performSuspending supplies. Kotlin lets the companion read the
    // outer class's private insertAdapter through the impl reference.
    private fun insertNewWithConnection(impl: RalvaTraSnapshotDao_Impl, snapshot:
        RalvaTraSnapshotEntity, connection: SQLiteConnection) {
      impl.insertAdapter.insert(connection, snapshot)
    }

    // Same shape as insertNewWithConnection. It delegates to the upsert adapter's
    // insert-then-update logic on the given connection.
    private fun upsertWithConnection(impl: RalvaTraSnapshotDao_Impl, snapshot:
        RalvaTraSnapshotEntity, connection: SQLiteConnection) {
      impl.upsertAdapter.upsert(connection, snapshot)
    }

    // Backs the Flow returned by listForJob, so it runs once per emission. Each run prepares,
    // reads and closes its own statement on the connection createFlow provides.
    private fun queryListForJob(
      accountId: String,
      jobId: String,
      connection: SQLiteConnection,
    ): List<RalvaTraSnapshotEntity> {
      // trimMargin strips indentation up to and including each '|'; the leftover blank line and
      // trailing spaces are whitespace SQLite ignores. Rows come back newest first by createdAt
      // text, and rows with equal createdAt come back in no defined order.
      val _sql: String = """
        |
        |        SELECT * FROM approved_work_snapshots
        |        WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL
        |        ORDER BY createdAt DESC
        |    
        """.trimMargin()
      // The statement is prepared on the caller's connection and must be closed on every path. The
      // finally below does this even if binding, a column lookup or row mapping throws.
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        // Placeholders are numbered from 1 in the order they appear in the SQL: 1 is accountId and
        // 2 is jobId.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        // Column positions are looked up by name once, before stepping, and reused for every row.
        // SELECT * therefore does not depend on the table's physical column order.
        // getColumnIndexOrThrow fails if a name is missing from the result, so renaming a column
        // without updating these names breaks the read at run time instead of shifting values.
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
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfChangeOrderSeq: Int = getColumnIndexOrThrow(_stmt, "changeOrderSeq")
        val _columnIndexOfChangeOrderTitle: Int = getColumnIndexOrThrow(_stmt, "changeOrderTitle")
        val _columnIndexOfSalesTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "salesTaxPctUsed")
        val _columnIndexOfMaterialMarkupPctUsed: Int =
            getColumnIndexOrThrow(_stmt, "materialMarkupPctUsed")
        val _columnIndexOfLaborTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "laborTaxPctUsed")
        val _columnIndexOfLaborSubtotal: Int = getColumnIndexOrThrow(_stmt, "laborSubtotal")
        val _columnIndexOfMaterialsSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsSubtotal")
        val _columnIndexOfJobTotal: Int = getColumnIndexOrThrow(_stmt, "jobTotal")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Starts empty and is returned as is when no row matches, so callers get an empty list
        // rather than null.
        val _result: MutableList<RalvaTraSnapshotEntity> = mutableListOf()
        // step moves to the next row and returns false after the last one, which ends the loop.
        while (_stmt.step()) {
          val _item: RalvaTraSnapshotEntity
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
          // Stored as a 64-bit integer but held as Int. toInt keeps the low 32 bits, so values
          // written through this class come back unchanged. A larger value placed in the column by
          // other means would wrap; for example 4294967297 reads back as 1.
          _tmpRevision = _stmt.getLong(_columnIndexOfRevision).toInt()
          val _tmpRevisionState: String
          _tmpRevisionState = _stmt.getText(_columnIndexOfRevisionState)
          // Nullable columns are checked with isNull before being read, so a stored NULL becomes
          // Kotlin null.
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
          val _tmpChangeOrderId: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderId)) {
            _tmpChangeOrderId = null
          } else {
            _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
          }
          val _tmpChangeOrderSeq: Int?
          if (_stmt.isNull(_columnIndexOfChangeOrderSeq)) {
            _tmpChangeOrderSeq = null
          } else {
            _tmpChangeOrderSeq = _stmt.getLong(_columnIndexOfChangeOrderSeq).toInt()
          }
          val _tmpChangeOrderTitle: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderTitle)) {
            _tmpChangeOrderTitle = null
          } else {
            _tmpChangeOrderTitle = _stmt.getText(_columnIndexOfChangeOrderTitle)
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
          // Arguments are positional, so their order must match RalvaTraSnapshotEntity's
          // constructor parameters. The same 24-value list appears in every single-entity reader
          // below and must change with it.
          _item =
              RalvaTraSnapshotEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpCustomerId,_tmpDocNumber,_tmpSourcePhase,_tmpRevision,_tmpRevisionState,_tmpPredecessorId,_tmpSuccessorId,_tmpChangeOrderId,_tmpChangeOrderSeq,_tmpChangeOrderTitle,_tmpSalesTaxPctUsed,_tmpMaterialMarkupPctUsed,_tmpLaborTaxPctUsed,_tmpLaborSubtotal,_tmpMaterialsSubtotal,_tmpJobTotal,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        // Closes the statement whether the loop finished or threw.
        _stmt.close()
      }
    }

    // Same SQL and mapping as queryListForJob, but run once through performSuspending for
    // listForJobOnce. A change to one query's filter or ordering should be mirrored in the other,
    // or the Flow and the one-shot read will disagree.
    private fun queryListForJobOnce(
      accountId: String,
      jobId: String,
      connection: SQLiteConnection,
    ): List<RalvaTraSnapshotEntity> {
      val _sql: String = """
        |
        |        SELECT * FROM approved_work_snapshots
        |        WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL
        |        ORDER BY createdAt DESC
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
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfSourcePhase: Int = getColumnIndexOrThrow(_stmt, "sourcePhase")
        val _columnIndexOfRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
        val _columnIndexOfRevisionState: Int = getColumnIndexOrThrow(_stmt, "revisionState")
        val _columnIndexOfPredecessorId: Int = getColumnIndexOrThrow(_stmt, "predecessorId")
        val _columnIndexOfSuccessorId: Int = getColumnIndexOrThrow(_stmt, "successorId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfChangeOrderSeq: Int = getColumnIndexOrThrow(_stmt, "changeOrderSeq")
        val _columnIndexOfChangeOrderTitle: Int = getColumnIndexOrThrow(_stmt, "changeOrderTitle")
        val _columnIndexOfSalesTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "salesTaxPctUsed")
        val _columnIndexOfMaterialMarkupPctUsed: Int =
            getColumnIndexOrThrow(_stmt, "materialMarkupPctUsed")
        val _columnIndexOfLaborTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "laborTaxPctUsed")
        val _columnIndexOfLaborSubtotal: Int = getColumnIndexOrThrow(_stmt, "laborSubtotal")
        val _columnIndexOfMaterialsSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsSubtotal")
        val _columnIndexOfJobTotal: Int = getColumnIndexOrThrow(_stmt, "jobTotal")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<RalvaTraSnapshotEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: RalvaTraSnapshotEntity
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
          val _tmpChangeOrderId: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderId)) {
            _tmpChangeOrderId = null
          } else {
            _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
          }
          val _tmpChangeOrderSeq: Int?
          if (_stmt.isNull(_columnIndexOfChangeOrderSeq)) {
            _tmpChangeOrderSeq = null
          } else {
            _tmpChangeOrderSeq = _stmt.getLong(_columnIndexOfChangeOrderSeq).toInt()
          }
          val _tmpChangeOrderTitle: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderTitle)) {
            _tmpChangeOrderTitle = null
          } else {
            _tmpChangeOrderTitle = _stmt.getText(_columnIndexOfChangeOrderTitle)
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
          _item =
              RalvaTraSnapshotEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpCustomerId,_tmpDocNumber,_tmpSourcePhase,_tmpRevision,_tmpRevisionState,_tmpPredecessorId,_tmpSuccessorId,_tmpChangeOrderId,_tmpChangeOrderSeq,_tmpChangeOrderTitle,_tmpSalesTaxPctUsed,_tmpMaterialMarkupPctUsed,_tmpLaborTaxPctUsed,_tmpLaborSubtotal,_tmpMaterialsSubtotal,_tmpJobTotal,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Filters on accountId alone. It returns soft-deleted rows as well, across all jobs, in
    // whatever order SQLite produces.
    private fun queryListAllIncludeDeletedOnce(accountId: String, connection: SQLiteConnection):
        List<RalvaTraSnapshotEntity> {
      // Single-line SQL, so no trimMargin is needed. The single placeholder is accountId.
      val _sql: String = "SELECT * FROM approved_work_snapshots WHERE accountId = ?"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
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
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfChangeOrderSeq: Int = getColumnIndexOrThrow(_stmt, "changeOrderSeq")
        val _columnIndexOfChangeOrderTitle: Int = getColumnIndexOrThrow(_stmt, "changeOrderTitle")
        val _columnIndexOfSalesTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "salesTaxPctUsed")
        val _columnIndexOfMaterialMarkupPctUsed: Int =
            getColumnIndexOrThrow(_stmt, "materialMarkupPctUsed")
        val _columnIndexOfLaborTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "laborTaxPctUsed")
        val _columnIndexOfLaborSubtotal: Int = getColumnIndexOrThrow(_stmt, "laborSubtotal")
        val _columnIndexOfMaterialsSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsSubtotal")
        val _columnIndexOfJobTotal: Int = getColumnIndexOrThrow(_stmt, "jobTotal")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<RalvaTraSnapshotEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: RalvaTraSnapshotEntity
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
          val _tmpChangeOrderId: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderId)) {
            _tmpChangeOrderId = null
          } else {
            _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
          }
          val _tmpChangeOrderSeq: Int?
          if (_stmt.isNull(_columnIndexOfChangeOrderSeq)) {
            _tmpChangeOrderSeq = null
          } else {
            _tmpChangeOrderSeq = _stmt.getLong(_columnIndexOfChangeOrderSeq).toInt()
          }
          val _tmpChangeOrderTitle: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderTitle)) {
            _tmpChangeOrderTitle = null
          } else {
            _tmpChangeOrderTitle = _stmt.getText(_columnIndexOfChangeOrderTitle)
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
          _item =
              RalvaTraSnapshotEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpCustomerId,_tmpDocNumber,_tmpSourcePhase,_tmpRevision,_tmpRevisionState,_tmpPredecessorId,_tmpSuccessorId,_tmpChangeOrderId,_tmpChangeOrderSeq,_tmpChangeOrderTitle,_tmpSalesTaxPctUsed,_tmpMaterialMarkupPctUsed,_tmpLaborTaxPctUsed,_tmpLaborSubtotal,_tmpMaterialsSubtotal,_tmpJobTotal,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Same as queryListAllIncludeDeletedOnce plus the deletedAt IS NULL condition. There is no
    // ORDER BY, so rows come back unordered.
    private fun queryListAllActiveOnce(accountId: String, connection: SQLiteConnection):
        List<RalvaTraSnapshotEntity> {
      val _sql: String = """
        |
        |        SELECT * FROM approved_work_snapshots
        |        WHERE accountId = ? AND deletedAt IS NULL
        |    
        """.trimMargin()
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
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
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfChangeOrderSeq: Int = getColumnIndexOrThrow(_stmt, "changeOrderSeq")
        val _columnIndexOfChangeOrderTitle: Int = getColumnIndexOrThrow(_stmt, "changeOrderTitle")
        val _columnIndexOfSalesTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "salesTaxPctUsed")
        val _columnIndexOfMaterialMarkupPctUsed: Int =
            getColumnIndexOrThrow(_stmt, "materialMarkupPctUsed")
        val _columnIndexOfLaborTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "laborTaxPctUsed")
        val _columnIndexOfLaborSubtotal: Int = getColumnIndexOrThrow(_stmt, "laborSubtotal")
        val _columnIndexOfMaterialsSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsSubtotal")
        val _columnIndexOfJobTotal: Int = getColumnIndexOrThrow(_stmt, "jobTotal")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<RalvaTraSnapshotEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: RalvaTraSnapshotEntity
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
          val _tmpChangeOrderId: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderId)) {
            _tmpChangeOrderId = null
          } else {
            _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
          }
          val _tmpChangeOrderSeq: Int?
          if (_stmt.isNull(_columnIndexOfChangeOrderSeq)) {
            _tmpChangeOrderSeq = null
          } else {
            _tmpChangeOrderSeq = _stmt.getLong(_columnIndexOfChangeOrderSeq).toInt()
          }
          val _tmpChangeOrderTitle: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderTitle)) {
            _tmpChangeOrderTitle = null
          } else {
            _tmpChangeOrderTitle = _stmt.getText(_columnIndexOfChangeOrderTitle)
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
          _item =
              RalvaTraSnapshotEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpCustomerId,_tmpDocNumber,_tmpSourcePhase,_tmpRevision,_tmpRevisionState,_tmpPredecessorId,_tmpSuccessorId,_tmpChangeOrderId,_tmpChangeOrderSeq,_tmpChangeOrderTitle,_tmpSalesTaxPctUsed,_tmpMaterialMarkupPctUsed,_tmpLaborTaxPctUsed,_tmpLaborSubtotal,_tmpMaterialsSubtotal,_tmpJobTotal,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Reads at most one row because of LIMIT 1. If several active rows in the account share the
    // docNumber, the query does not define which one is returned.
    private fun queryByDocNumber(
      accountId: String,
      docNumber: String,
      connection: SQLiteConnection,
    ): RalvaTraSnapshotEntity? {
      val _sql: String = """
        |
        |        SELECT * FROM approved_work_snapshots
        |        WHERE accountId = ? AND docNumber = ? AND deletedAt IS NULL
        |        LIMIT 1
        |    
        """.trimMargin()
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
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
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfChangeOrderSeq: Int = getColumnIndexOrThrow(_stmt, "changeOrderSeq")
        val _columnIndexOfChangeOrderTitle: Int = getColumnIndexOrThrow(_stmt, "changeOrderTitle")
        val _columnIndexOfSalesTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "salesTaxPctUsed")
        val _columnIndexOfMaterialMarkupPctUsed: Int =
            getColumnIndexOrThrow(_stmt, "materialMarkupPctUsed")
        val _columnIndexOfLaborTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "laborTaxPctUsed")
        val _columnIndexOfLaborSubtotal: Int = getColumnIndexOrThrow(_stmt, "laborSubtotal")
        val _columnIndexOfMaterialsSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsSubtotal")
        val _columnIndexOfJobTotal: Int = getColumnIndexOrThrow(_stmt, "jobTotal")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // step is called once. True means a row matched and is mapped below; false leaves the
        // result null.
        val _result: RalvaTraSnapshotEntity?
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
          val _tmpChangeOrderId: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderId)) {
            _tmpChangeOrderId = null
          } else {
            _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
          }
          val _tmpChangeOrderSeq: Int?
          if (_stmt.isNull(_columnIndexOfChangeOrderSeq)) {
            _tmpChangeOrderSeq = null
          } else {
            _tmpChangeOrderSeq = _stmt.getLong(_columnIndexOfChangeOrderSeq).toInt()
          }
          val _tmpChangeOrderTitle: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderTitle)) {
            _tmpChangeOrderTitle = null
          } else {
            _tmpChangeOrderTitle = _stmt.getText(_columnIndexOfChangeOrderTitle)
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
          _result =
              RalvaTraSnapshotEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpCustomerId,_tmpDocNumber,_tmpSourcePhase,_tmpRevision,_tmpRevisionState,_tmpPredecessorId,_tmpSuccessorId,_tmpChangeOrderId,_tmpChangeOrderSeq,_tmpChangeOrderTitle,_tmpSalesTaxPctUsed,_tmpMaterialMarkupPctUsed,_tmpLaborTaxPctUsed,_tmpLaborSubtotal,_tmpMaterialsSubtotal,_tmpJobTotal,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          // No active row with this docNumber in the account, so the caller receives null.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Drops the deletedAt condition, so a soft-deleted row can be returned and the caller can
    // inspect its deletedAt text.
    private fun queryByDocNumberIncludeDeleted(
      accountId: String,
      docNumber: String,
      connection: SQLiteConnection,
    ): RalvaTraSnapshotEntity? {
      val _sql: String = """
        |
        |        SELECT * FROM approved_work_snapshots
        |        WHERE accountId = ? AND docNumber = ?
        |        LIMIT 1
        |    
        """.trimMargin()
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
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
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfChangeOrderSeq: Int = getColumnIndexOrThrow(_stmt, "changeOrderSeq")
        val _columnIndexOfChangeOrderTitle: Int = getColumnIndexOrThrow(_stmt, "changeOrderTitle")
        val _columnIndexOfSalesTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "salesTaxPctUsed")
        val _columnIndexOfMaterialMarkupPctUsed: Int =
            getColumnIndexOrThrow(_stmt, "materialMarkupPctUsed")
        val _columnIndexOfLaborTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "laborTaxPctUsed")
        val _columnIndexOfLaborSubtotal: Int = getColumnIndexOrThrow(_stmt, "laborSubtotal")
        val _columnIndexOfMaterialsSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsSubtotal")
        val _columnIndexOfJobTotal: Int = getColumnIndexOrThrow(_stmt, "jobTotal")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: RalvaTraSnapshotEntity?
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
          val _tmpChangeOrderId: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderId)) {
            _tmpChangeOrderId = null
          } else {
            _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
          }
          val _tmpChangeOrderSeq: Int?
          if (_stmt.isNull(_columnIndexOfChangeOrderSeq)) {
            _tmpChangeOrderSeq = null
          } else {
            _tmpChangeOrderSeq = _stmt.getLong(_columnIndexOfChangeOrderSeq).toInt()
          }
          val _tmpChangeOrderTitle: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderTitle)) {
            _tmpChangeOrderTitle = null
          } else {
            _tmpChangeOrderTitle = _stmt.getText(_columnIndexOfChangeOrderTitle)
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
          _result =
              RalvaTraSnapshotEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpCustomerId,_tmpDocNumber,_tmpSourcePhase,_tmpRevision,_tmpRevisionState,_tmpPredecessorId,_tmpSuccessorId,_tmpChangeOrderId,_tmpChangeOrderSeq,_tmpChangeOrderTitle,_tmpSalesTaxPctUsed,_tmpMaterialMarkupPctUsed,_tmpLaborTaxPctUsed,_tmpLaborSubtotal,_tmpMaterialsSubtotal,_tmpJobTotal,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          // Nothing in the account carries this docNumber at all, deleted or not.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Matches on both accountId and id and skips soft-deleted rows. The same id under another
    // account reads as null.
    private fun queryByIdScoped(
      accountId: String,
      id: String,
      connection: SQLiteConnection,
    ): RalvaTraSnapshotEntity? {
      val _sql: String = """
        |
        |        SELECT * FROM approved_work_snapshots
        |        WHERE accountId = ? AND id = ? AND deletedAt IS NULL
        |        LIMIT 1
        |    
        """.trimMargin()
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
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfSourcePhase: Int = getColumnIndexOrThrow(_stmt, "sourcePhase")
        val _columnIndexOfRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
        val _columnIndexOfRevisionState: Int = getColumnIndexOrThrow(_stmt, "revisionState")
        val _columnIndexOfPredecessorId: Int = getColumnIndexOrThrow(_stmt, "predecessorId")
        val _columnIndexOfSuccessorId: Int = getColumnIndexOrThrow(_stmt, "successorId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfChangeOrderSeq: Int = getColumnIndexOrThrow(_stmt, "changeOrderSeq")
        val _columnIndexOfChangeOrderTitle: Int = getColumnIndexOrThrow(_stmt, "changeOrderTitle")
        val _columnIndexOfSalesTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "salesTaxPctUsed")
        val _columnIndexOfMaterialMarkupPctUsed: Int =
            getColumnIndexOrThrow(_stmt, "materialMarkupPctUsed")
        val _columnIndexOfLaborTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "laborTaxPctUsed")
        val _columnIndexOfLaborSubtotal: Int = getColumnIndexOrThrow(_stmt, "laborSubtotal")
        val _columnIndexOfMaterialsSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsSubtotal")
        val _columnIndexOfJobTotal: Int = getColumnIndexOrThrow(_stmt, "jobTotal")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: RalvaTraSnapshotEntity?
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
          val _tmpChangeOrderId: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderId)) {
            _tmpChangeOrderId = null
          } else {
            _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
          }
          val _tmpChangeOrderSeq: Int?
          if (_stmt.isNull(_columnIndexOfChangeOrderSeq)) {
            _tmpChangeOrderSeq = null
          } else {
            _tmpChangeOrderSeq = _stmt.getLong(_columnIndexOfChangeOrderSeq).toInt()
          }
          val _tmpChangeOrderTitle: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderTitle)) {
            _tmpChangeOrderTitle = null
          } else {
            _tmpChangeOrderTitle = _stmt.getText(_columnIndexOfChangeOrderTitle)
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
          _result =
              RalvaTraSnapshotEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpCustomerId,_tmpDocNumber,_tmpSourcePhase,_tmpRevision,_tmpRevisionState,_tmpPredecessorId,_tmpSuccessorId,_tmpChangeOrderId,_tmpChangeOrderSeq,_tmpChangeOrderTitle,_tmpSalesTaxPctUsed,_tmpMaterialMarkupPctUsed,_tmpLaborTaxPctUsed,_tmpLaborSubtotal,_tmpMaterialsSubtotal,_tmpJobTotal,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          // Reached for an unknown id, a soft-deleted row, or an id that belongs to a different
          // account.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // The only lookup without an accountId condition. There is no LIMIT, but only the first row is
    // stepped, so at most one entity is built.
    private fun queryByIdIncludeDeleted(id: String, connection: SQLiteConnection):
        RalvaTraSnapshotEntity? {
      val _sql: String = "SELECT * FROM approved_work_snapshots WHERE id = ?"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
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
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfChangeOrderSeq: Int = getColumnIndexOrThrow(_stmt, "changeOrderSeq")
        val _columnIndexOfChangeOrderTitle: Int = getColumnIndexOrThrow(_stmt, "changeOrderTitle")
        val _columnIndexOfSalesTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "salesTaxPctUsed")
        val _columnIndexOfMaterialMarkupPctUsed: Int =
            getColumnIndexOrThrow(_stmt, "materialMarkupPctUsed")
        val _columnIndexOfLaborTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "laborTaxPctUsed")
        val _columnIndexOfLaborSubtotal: Int = getColumnIndexOrThrow(_stmt, "laborSubtotal")
        val _columnIndexOfMaterialsSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsSubtotal")
        val _columnIndexOfJobTotal: Int = getColumnIndexOrThrow(_stmt, "jobTotal")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Only one step is taken, so any further rows the query could produce are never read.
        val _result: RalvaTraSnapshotEntity?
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
          val _tmpChangeOrderId: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderId)) {
            _tmpChangeOrderId = null
          } else {
            _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
          }
          val _tmpChangeOrderSeq: Int?
          if (_stmt.isNull(_columnIndexOfChangeOrderSeq)) {
            _tmpChangeOrderSeq = null
          } else {
            _tmpChangeOrderSeq = _stmt.getLong(_columnIndexOfChangeOrderSeq).toInt()
          }
          val _tmpChangeOrderTitle: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderTitle)) {
            _tmpChangeOrderTitle = null
          } else {
            _tmpChangeOrderTitle = _stmt.getText(_columnIndexOfChangeOrderTitle)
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
          _result =
              RalvaTraSnapshotEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpCustomerId,_tmpDocNumber,_tmpSourcePhase,_tmpRevision,_tmpRevisionState,_tmpPredecessorId,_tmpSuccessorId,_tmpChangeOrderId,_tmpChangeOrderSeq,_tmpChangeOrderTitle,_tmpSalesTaxPctUsed,_tmpMaterialMarkupPctUsed,_tmpLaborTaxPctUsed,_tmpLaborSubtotal,_tmpMaterialsSubtotal,_tmpJobTotal,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          // No row with this id exists in any account.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Same filter and ordering as queryListForJob with LIMIT 1, so it returns what would be the
    // first element of that list. If two rows share the top createdAt, which one wins is
    // unspecified.
    private fun queryMostRecentSnapshotRow(
      accountId: String,
      jobId: String,
      connection: SQLiteConnection,
    ): RalvaTraSnapshotEntity? {
      val _sql: String = """
        |
        |        SELECT * FROM approved_work_snapshots
        |        WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL
        |        ORDER BY createdAt DESC
        |        LIMIT 1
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
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfSourcePhase: Int = getColumnIndexOrThrow(_stmt, "sourcePhase")
        val _columnIndexOfRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
        val _columnIndexOfRevisionState: Int = getColumnIndexOrThrow(_stmt, "revisionState")
        val _columnIndexOfPredecessorId: Int = getColumnIndexOrThrow(_stmt, "predecessorId")
        val _columnIndexOfSuccessorId: Int = getColumnIndexOrThrow(_stmt, "successorId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfChangeOrderSeq: Int = getColumnIndexOrThrow(_stmt, "changeOrderSeq")
        val _columnIndexOfChangeOrderTitle: Int = getColumnIndexOrThrow(_stmt, "changeOrderTitle")
        val _columnIndexOfSalesTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "salesTaxPctUsed")
        val _columnIndexOfMaterialMarkupPctUsed: Int =
            getColumnIndexOrThrow(_stmt, "materialMarkupPctUsed")
        val _columnIndexOfLaborTaxPctUsed: Int = getColumnIndexOrThrow(_stmt, "laborTaxPctUsed")
        val _columnIndexOfLaborSubtotal: Int = getColumnIndexOrThrow(_stmt, "laborSubtotal")
        val _columnIndexOfMaterialsSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsSubtotal")
        val _columnIndexOfJobTotal: Int = getColumnIndexOrThrow(_stmt, "jobTotal")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int =
            getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: RalvaTraSnapshotEntity?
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
          val _tmpChangeOrderId: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderId)) {
            _tmpChangeOrderId = null
          } else {
            _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
          }
          val _tmpChangeOrderSeq: Int?
          if (_stmt.isNull(_columnIndexOfChangeOrderSeq)) {
            _tmpChangeOrderSeq = null
          } else {
            _tmpChangeOrderSeq = _stmt.getLong(_columnIndexOfChangeOrderSeq).toInt()
          }
          val _tmpChangeOrderTitle: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderTitle)) {
            _tmpChangeOrderTitle = null
          } else {
            _tmpChangeOrderTitle = _stmt.getText(_columnIndexOfChangeOrderTitle)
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
          _result =
              RalvaTraSnapshotEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpCustomerId,_tmpDocNumber,_tmpSourcePhase,_tmpRevision,_tmpRevisionState,_tmpPredecessorId,_tmpSuccessorId,_tmpChangeOrderId,_tmpChangeOrderSeq,_tmpChangeOrderTitle,_tmpSalesTaxPctUsed,_tmpMaterialMarkupPctUsed,_tmpLaborTaxPctUsed,_tmpLaborSubtotal,_tmpMaterialsSubtotal,_tmpJobTotal,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          // The job has no active snapshot rows in this account.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Builds the job's money summary in one statement. The outer rows are the job's active
    // change-order snapshots plus at most one baseline. The baseline is the active snapshot with
    // no changeOrderId and revisionState 'CURRENT' whose createdAt sorts last. Older CURRENT
    // baselines, and baselines in any other state, are left out of the count and of every sum.
    private fun queryTotalsForJob(
      accountId: String,
      jobId: String,
      connection: SQLiteConnection,
    ): RalvaTraJobTotals {
      // Example: an active CURRENT baseline (labor 1000, materials 500, jobTotal 1650), an older
      // CURRENT baseline (jobTotal 900) and one change order (labor 200, materials 100, jobTotal
      // 330). These give snapshotCount 2, laborSubtotal 1200, materialsSubtotal 600 and
      // agreedTotal 1980; the older baseline is ignored. With no CURRENT baseline, id = (subquery)
      // compares against NULL and matches nothing, so only change orders count.
      val _sql: String = """
        |
        |        SELECT
        |            COUNT(*)                             AS snapshotCount,
        |            COALESCE(SUM(laborSubtotal),     0.0) AS laborSubtotal,
        |            COALESCE(SUM(materialsSubtotal), 0.0) AS materialsSubtotal,
        |            COALESCE(SUM(jobTotal),          0.0) AS agreedTotal,
        |            (
        |                (SELECT COALESCE(SUM(tl.lineTotal), 0.0)
        |                 FROM approved_work_task_lines tl
        |                 JOIN approved_work_snapshots ts ON ts.id = tl.snapshotId
        |                 WHERE tl.accountId = ? AND tl.jobId = ?
        |                   AND tl.deletedAt IS NULL AND ts.deletedAt IS NULL
        |                   AND tl.skippedAt IS NOT NULL
        |                   AND (
        |                     ts.changeOrderId IS NOT NULL
        |                     OR ts.id = (
        |                         SELECT id FROM approved_work_snapshots
        |                         WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL
        |                           AND changeOrderId IS NULL AND revisionState = 'CURRENT'
        |                         ORDER BY createdAt DESC
        |                         LIMIT 1
        |                     )
        |                   ))
        |                +
        |                (SELECT COALESCE(SUM(ml.lineTotal), 0.0)
        |                 FROM approved_work_material_lines ml
        |                 JOIN approved_work_snapshots ms ON ms.id = ml.snapshotId
        |                 WHERE ml.accountId = ? AND ml.jobId = ?
        |                   AND ml.deletedAt IS NULL AND ms.deletedAt IS NULL
        |                   AND ml.skippedAt IS NOT NULL
        |                   AND (
        |                     ms.changeOrderId IS NOT NULL
        |                     OR ms.id = (
        |                         SELECT id FROM approved_work_snapshots
        |                         WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL
        |                           AND changeOrderId IS NULL AND revisionState = 'CURRENT'
        |                         ORDER BY createdAt DESC
        |                         LIMIT 1
        |                     )
        |                   ))
        |            )                                     AS skippedTotal,
        |            (SELECT docNumber FROM approved_work_snapshots
        |             WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL
        |               AND changeOrderId IS NULL AND revisionState = 'CURRENT'
        |             ORDER BY createdAt DESC LIMIT 1)     AS baselineDocNumber,
        |            (SELECT createdAt FROM approved_work_snapshots
        |             WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL
        |               AND changeOrderId IS NULL AND revisionState = 'CURRENT'
        |             ORDER BY createdAt DESC LIMIT 1)     AS baselineCreatedAt
        |        FROM approved_work_snapshots
        |        WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL
        |          AND (
        |            changeOrderId IS NOT NULL
        |            OR id = (
        |                SELECT id FROM approved_work_snapshots
        |                WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL
        |                  AND changeOrderId IS NULL AND revisionState = 'CURRENT'
        |                ORDER BY createdAt DESC
        |                LIMIT 1
        |            )
        |          )
        |    
        """.trimMargin()
      // The statement has 16 placeholders. All are filled with the same accountId and jobId pair,
      // repeated once for each place the SQL names the job.
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        // Pairs are bound in text order. Indexes 1-2 filter the skipped task lines, and 3-4 pick
        // the baseline those task lines may belong to.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        _argIndex = 3
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 4
        _stmt.bindText(_argIndex, jobId)
        // Indexes 5-6 filter the skipped material lines, and 7-8 pick the baseline those material
        // lines may belong to.
        _argIndex = 5
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 6
        _stmt.bindText(_argIndex, jobId)
        _argIndex = 7
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 8
        _stmt.bindText(_argIndex, jobId)
        // Indexes 9-10 and 11-12 feed the subqueries that produce baselineDocNumber and
        // baselineCreatedAt.
        _argIndex = 9
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 10
        _stmt.bindText(_argIndex, jobId)
        _argIndex = 11
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 12
        _stmt.bindText(_argIndex, jobId)
        // Indexes 13-14 filter the outer snapshot rows, and 15-16 pick the baseline they may
        // include. Adding a placeholder anywhere in the SQL shifts every later index.
        _argIndex = 13
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 14
        _stmt.bindText(_argIndex, jobId)
        _argIndex = 15
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 16
        _stmt.bindText(_argIndex, jobId)
        // This result is read by fixed position rather than by name. The indexes count from 0 in
        // SELECT-list order, so reordering the SELECT list requires updating these numbers.
        val _columnIndexOfSnapshotCount: Int = 0
        val _columnIndexOfLaborSubtotal: Int = 1
        val _columnIndexOfMaterialsSubtotal: Int = 2
        val _columnIndexOfAgreedTotal: Int = 3
        val _columnIndexOfSkippedTotal: Int = 4
        val _columnIndexOfBaselineDocNumber: Int = 5
        val _columnIndexOfBaselineCreatedAt: Int = 6
        val _result: RalvaTraJobTotals
        // The query aggregates without GROUP BY, so SQLite returns one row even when nothing
        // matches. In that row COUNT(*) is 0, the COALESCE-wrapped sums are 0.0 and the two
        // baseline subqueries yield NULL.
        if (_stmt.step()) {
          val _tmpSnapshotCount: Int
          // COUNT(*) of the included snapshot rows: the active change orders plus the selected
          // baseline if one exists.
          _tmpSnapshotCount = _stmt.getLong(_columnIndexOfSnapshotCount).toInt()
          val _tmpLaborSubtotal: Double
          _tmpLaborSubtotal = _stmt.getDouble(_columnIndexOfLaborSubtotal)
          val _tmpMaterialsSubtotal: Double
          _tmpMaterialsSubtotal = _stmt.getDouble(_columnIndexOfMaterialsSubtotal)
          val _tmpAgreedTotal: Double
          // agreedTotal is the sum of the stored jobTotal values of the included snapshots. It is
          // not recomputed from the two subtotals, so it can differ from laborSubtotal plus
          // materialsSubtotal.
          _tmpAgreedTotal = _stmt.getDouble(_columnIndexOfAgreedTotal)
          val _tmpSkippedTotal: Double
          // skippedTotal adds lineTotal over active task and material lines that have skippedAt
          // set. Each line's own snapshot must be active and be either a change order or the
          // selected baseline. For example, task lines of 150 and a material line of 40 give 190,
          // while lines on an older baseline add nothing.
          _tmpSkippedTotal = _stmt.getDouble(_columnIndexOfSkippedTotal)
          // Null when the job has no active CURRENT baseline. The count and sums can still be
          // non-zero from change orders alone.
          val _tmpBaselineDocNumber: String?
          if (_stmt.isNull(_columnIndexOfBaselineDocNumber)) {
            _tmpBaselineDocNumber = null
          } else {
            _tmpBaselineDocNumber = _stmt.getText(_columnIndexOfBaselineDocNumber)
          }
          // Chosen by a separate subquery with the same filter and ordering as the one behind
          // baselineDocNumber.
          val _tmpBaselineCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfBaselineCreatedAt)) {
            _tmpBaselineCreatedAt = null
          } else {
            _tmpBaselineCreatedAt = _stmt.getText(_columnIndexOfBaselineCreatedAt)
          }
          // Arguments follow the RalvaTraJobTotals constructor order: count, labor, materials,
          // agreed, skipped, then the two baseline fields.
          _result =
              RalvaTraJobTotals(_tmpSnapshotCount,_tmpLaborSubtotal,_tmpMaterialsSubtotal,_tmpAgreedTotal,_tmpSkippedTotal,_tmpBaselineDocNumber,_tmpBaselineCreatedAt)
        } else {
          // error() throws IllegalStateException with this message if step finds no row.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <room.estimates.RalvaTraJobTotals>.")
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Changes the rows matching accountId and id. The statement produces no result, and this
    // function reports nothing about how many rows were updated.
    private fun querySoftDelete(
      whenIso: String,
      accountId: String,
      id: String,
      connection: SQLiteConnection,
    ) {
      // There is no deletedAt IS NULL condition, so calling this on an already deleted row
      // overwrites its deletedAt and updatedAt with the new whenIso. Both columns receive the same
      // text, so they are equal right after a soft delete.
      val _sql: String = """
        |
        |        UPDATE approved_work_snapshots SET deletedAt = ?, updatedAt = ?
        |        WHERE accountId = ? AND id = ?
        |    
        """.trimMargin()
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // whenIso fills placeholder 1 (deletedAt) and placeholder 2 (updatedAt). Placeholders 3
        // and 4 are the account and row keys.
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 3
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 4
        _stmt.bindText(_argIndex, id)
        // A single step executes the UPDATE, and its return value is not checked.
        _stmt.step()
      } finally {
        // Closes the statement even if the update throws.
        _stmt.close()
      }
    }
  }
}
