/*
 * Reads and writes rows of the option_groups table of a Room database as the OptionGroupDao
 * implementation. Each public method builds its SQL and hands a connection to a private companion
 * helper through performSuspending or createFlow. Writes run non-read-only inside a transaction,
 * one-shot reads run read-only without one, and the two list streams re-run their query whenever
 * option_groups is invalidated. The helpers bind arguments by position, resolve result columns by
 * name and map each row into an OptionGroupEntity, closing the statement in a finally block.
 * Deletion is soft: softDelete stamps deletedAt, and every read except getByIdIncludeDeleted
 * filters on deletedAt IS NULL.
 */
package room.optiongroups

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
 * The only state is the database handle and the upsert adapter built in init. Every query method
 * prepares and closes its own statement per call, so no statement or cursor is kept between calls.
 */
public class OptionGroupDao_Impl(
  private val __db: RoomDatabase,
) : OptionGroupDao {
  /**
   * Pairs an INSERT adapter with an UPDATE-by-id adapter. Room's upsert tries the insert first and
   * switches to the update when the insert fails on a unique-constraint conflict, so upserting an
   * existing id rewrites that row instead of throwing.
   */
  private val upsertAdapterOfOptionGroupEntity: EntityUpsertAdapter<OptionGroupEntity>
  init {
    // Both adapters write the same thirteen columns in the same order. A column added to the
    // entity must be added to the INSERT column list, the UPDATE SET list and both bind methods at
    // matching positions.
    this.upsertAdapterOfOptionGroupEntity = EntityUpsertAdapter<OptionGroupEntity>(object : EntityInsertAdapter<OptionGroupEntity>() {
      // This is a plain INSERT with no OR REPLACE or OR IGNORE clause, so a conflicting id raises
      // the constraint error that the upsert adapter uses to choose its update path.
      protected override fun createQuery(): String =
          "INSERT INTO `option_groups` (`id`,`accountId`,`jobId`,`changeOrderId`,`groupLevel`,`parentTaskOptionId`,`label`,`sortOrder`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder n takes the nth column of the INSERT list. Non-null fields are bound directly.
      // The five nullable fields are checked first because bindText takes a non-null String, and
      // each null becomes SQL NULL through bindNull.
      protected override fun bind(statement: SQLiteStatement, entity: OptionGroupEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.jobId)
        // A null changeOrderId is stored as NULL, which puts the row under the job-level queries
        // that test changeOrderId IS NULL (listForJob, listForJobOnce, countByGroupLevel). A
        // non-null value puts it only under the change-order lists.
        val _tmpChangeOrderId: String? = entity.changeOrderId
        if (_tmpChangeOrderId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpChangeOrderId)
        }
        statement.bindText(5, entity.groupLevel)
        // When this is NULL, listByParentTaskOptionId never returns the row, because an SQL
        // equality test against NULL is never true.
        val _tmpParentTaskOptionId: String? = entity.parentTaskOptionId
        if (_tmpParentTaskOptionId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpParentTaskOptionId)
        }
        statement.bindText(7, entity.label)
        // sortOrder is an Int widened to Long for binding. Readers narrow it back with toInt, so a
        // value written here comes back unchanged.
        statement.bindLong(8, entity.sortOrder.toLong())
        statement.bindText(9, entity.createdAt)
        statement.bindText(10, entity.updatedAt)
        // The entity's deletedAt is written as given. Upserting an entity with a non-null
        // deletedAt stores it already soft-deleted. Upserting one with a null deletedAt over a
        // soft-deleted row makes the row visible again to the filtered reads.
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpDeletedAt)
        }
        // The two lastModifiedBy fields are stored exactly as the caller set them; nothing in this
        // class fills them in or checks them.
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
    }, object : EntityDeleteOrUpdateAdapter<OptionGroupEntity>() {
      // The WHERE clause matches on id alone, not accountId, so the update path rewrites whichever
      // row holds that id, including its accountId column. SET id receives the same value that the
      // WHERE clause matches.
      protected override fun createQuery(): String =
          "UPDATE `option_groups` SET `id` = ?,`accountId` = ?,`jobId` = ?,`changeOrderId` = ?,`groupLevel` = ?,`parentTaskOptionId` = ?,`label` = ?,`sortOrder` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

      // Binds the same thirteen SET values as the insert adapter, then a fourteenth for the WHERE
      // clause. If the two bind bodies drift apart, the update writes values into the wrong
      // columns.
      protected override fun bind(statement: SQLiteStatement, entity: OptionGroupEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.jobId)
        val _tmpChangeOrderId: String? = entity.changeOrderId
        if (_tmpChangeOrderId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpChangeOrderId)
        }
        statement.bindText(5, entity.groupLevel)
        val _tmpParentTaskOptionId: String? = entity.parentTaskOptionId
        if (_tmpParentTaskOptionId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpParentTaskOptionId)
        }
        statement.bindText(7, entity.label)
        statement.bindLong(8, entity.sortOrder.toLong())
        statement.bindText(9, entity.createdAt)
        statement.bindText(10, entity.updatedAt)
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
        // Slot 14 is the WHERE id. Because SET id is slot 1 with the same entity.id, an upsert can
        // never change a row's id, only the other twelve columns.
        statement.bindText(14, entity.id)
      }
    })
  }

  /**
   * Runs writable (isReadOnly false) inside a transaction (inTransaction true), so the insert
   * attempt and any fallback update commit or roll back together. It passes this because the body
   * lives in the companion and needs this instance's adapter.
   */
  public override suspend fun upsert(entity: OptionGroupEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
        upsertEntityBody(this, entity, _connection)
      }

  /**
   * Marks one row as deleted rather than removing it. The match is scoped by both accountId and
   * id, so an id from another account is left untouched. No match is not an error, and nothing is
   * returned to signal it.
   */
  public override suspend fun softDelete(
    accountId: String,
    id: String,
    whenIso: String,
  ) {
    // There is no deletedAt IS NULL guard, so soft-deleting an already deleted row overwrites its
    // deletedAt and updatedAt with the new whenIso.
    val _sql: String = "\n        UPDATE option_groups\n        SET deletedAt = ?, updatedAt = ?\n        WHERE accountId = ? AND id = ?\n    "
    // Uses the same write mode as upsert: not read-only and inside a transaction.
    return performSuspending(__db, false, true) { _connection ->
      querySoftDeleteBody(_sql, whenIso, accountId, id, _connection)
    }
  }

  /**
   * Returns null both when the account has no row with that id and when the row is soft-deleted.
   * Use getByIdIncludeDeleted to tell the two cases apart.
   */
  public override suspend fun getById(accountId: String, id: String): OptionGroupEntity? {
    // LIMIT 1 caps the result at one row; the helper reads only the first row in any case.
    val _sql: String = "\n        SELECT * FROM option_groups\n        WHERE accountId = ? AND id = ? AND deletedAt IS NULL\n        LIMIT 1\n    "
    // Runs read-only and outside a transaction, like every one-shot read in this class.
    return performSuspending(__db, true, false) { _connection ->
      queryByIdBody(_sql, accountId, id, _connection)
    }
  }

  /**
   * Unlike getById, this matches on id only, with no accountId scope and no deletedAt filter. It
   * can return soft-deleted rows and rows of any account, and only the first matching row is
   * mapped.
   */
  public override suspend fun getByIdIncludeDeleted(id: String): OptionGroupEntity? {
    // One placeholder, for id; every column is selected so the full entity, including deletedAt,
    // can be rebuilt.
    val _sql: String = "SELECT * FROM option_groups WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      queryByIdIncludeDeletedBody(_sql, id, _connection)
    }
  }

  /**
   * Returns a stream rather than a value. createFlow runs the query when the flow is collected and
   * again each time option_groups is invalidated, for example after upsert or softDelete, and
   * emits a new list each time. Only base-job groups (changeOrderId NULL) are included.
   */
  public override fun listForJob(accountId: String, jobId: String): Flow<List<OptionGroupEntity>> {
    // Rows are ordered by sortOrder ascending, with ties broken by createdAt compared as text. For
    // example, rows with sortOrder 1, 0 and 1 come back as the 0 row first, then the two 1 rows
    // with the smaller createdAt string first.
    val _sql: String = "\n        SELECT * FROM option_groups\n        WHERE accountId = ? AND jobId = ?\n          AND changeOrderId IS NULL AND deletedAt IS NULL\n        ORDER BY sortOrder ASC, createdAt ASC\n    "
    // The table array tells Room which table's changes re-trigger the query. Any table joined into
    // this SQL later would have to be listed here too, or its changes would not refresh the
    // stream.
    return createFlow(__db, false, arrayOf("option_groups")) { _connection ->
      queryActiveForJobBody(_sql, accountId, jobId, _connection)
    }
  }

  /**
   * One-shot form of listForJob with the same SQL, filters and order, read once through
   * performSuspending instead of observed.
   */
  public override suspend fun listForJobOnce(accountId: String, jobId: String):
      List<OptionGroupEntity> {
    // Same statement as in listForJob; changing one without the other makes the observed list and
    // this snapshot differ for the same job.
    val _sql: String = "\n        SELECT * FROM option_groups\n        WHERE accountId = ? AND jobId = ?\n          AND changeOrderId IS NULL AND deletedAt IS NULL\n        ORDER BY sortOrder ASC, createdAt ASC\n    "
    return performSuspending(__db, true, false) { _connection ->
      queryForJobOnceBody(_sql, accountId, jobId, _connection)
    }
  }

  /**
   * Observes the groups tied to one change order of a job. Rows with a NULL changeOrderId never
   * match, so base-job groups are excluded.
   */
  public override fun listForChangeOrder(
    accountId: String,
    jobId: String,
    changeOrderId: String,
  ): Flow<List<OptionGroupEntity>> {
    // jobId and changeOrderId must both match, so a change-order id paired with the wrong job
    // gives an empty list rather than that change order's groups.
    val _sql: String = "\n        SELECT * FROM option_groups\n        WHERE accountId = ? AND jobId = ?\n          AND changeOrderId = ? AND deletedAt IS NULL\n        ORDER BY sortOrder ASC, createdAt ASC\n    "
    // The query re-runs on any option_groups change, including changes to other jobs or accounts,
    // so a collector can receive consecutive lists with the same contents.
    return createFlow(__db, false, arrayOf("option_groups")) { _connection ->
      queryForChangeOrderBody(_sql, accountId, jobId, changeOrderId, _connection)
    }
  }

  /**
   * Snapshot form of listForChangeOrder with the same three filters and the same sortOrder,
   * createdAt order.
   */
  public override suspend fun listForChangeOrderOnce(
    accountId: String,
    jobId: String,
    changeOrderId: String,
  ): List<OptionGroupEntity> {
    val _sql: String = "\n        SELECT * FROM option_groups\n        WHERE accountId = ? AND jobId = ?\n          AND changeOrderId = ? AND deletedAt IS NULL\n        ORDER BY sortOrder ASC, createdAt ASC\n    "
    return performSuspending(__db, true, false) { _connection ->
      queryForChangeOrderOnceBody(_sql, accountId, jobId, changeOrderId, _connection)
    }
  }

  /**
   * Returns every live group of the account, across all jobs, covering both base-job and
   * change-order groups. There is no ORDER BY, so row order is whatever SQLite produces and
   * callers should not depend on it.
   */
  public override suspend fun listAllActiveOnce(accountId: String): List<OptionGroupEntity> {
    val _sql: String = "\n        SELECT * FROM option_groups\n        WHERE accountId = ? AND deletedAt IS NULL\n    "
    return performSuspending(__db, true, false) { _connection ->
      queryAllActiveBody(_sql, accountId, _connection)
    }
  }

  /**
   * Finds the live groups in the account whose parentTaskOptionId equals taskId; groups with a
   * NULL parent never match. Like listAllActiveOnce, the result is unordered.
   */
  public override suspend fun listByParentTaskOptionId(accountId: String, taskId: String):
      List<OptionGroupEntity> {
    val _sql: String = "\n        SELECT * FROM option_groups\n        WHERE accountId = ? AND parentTaskOptionId = ?\n          AND deletedAt IS NULL\n    "
    return performSuspending(__db, true, false) { _connection ->
      queryByParentTaskOptionIdBody(_sql, accountId, taskId, _connection)
    }
  }

  /**
   * Counts live base-job groups at the given groupLevel; change-order groups are excluded by
   * changeOrderId IS NULL. For example, three rows at that level, one soft-deleted and one
   * carrying a changeOrderId, give a count of 1.
   */
  public override suspend fun countByGroupLevel(
    accountId: String,
    jobId: String,
    groupLevel: String,
  ): Int {
    // COUNT(*) yields exactly one row, whose value is 0 when nothing matches.
    val _sql: String = "\n        SELECT COUNT(*) FROM option_groups\n        WHERE accountId = ? AND jobId = ?\n          AND changeOrderId IS NULL AND groupLevel = ?\n          AND deletedAt IS NULL\n    "
    return performSuspending(__db, true, false) { _connection ->
      queryCountByGroupLevelBody(_sql, accountId, jobId, groupLevel, _connection)
    }
  }


  /**
   * Selects the same rows as listAllActiveOnce, also unordered, but assembles its SQL with a
   * StringBuilder and maps rows inline instead of through a companion helper.
   */
  public override suspend fun getAllForAccount(accountId: String): List<OptionGroupEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM option_groups WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND deletedAt IS NULL")
    // The assembled text is SELECT * FROM option_groups WHERE accountId = ? AND deletedAt IS NULL,
    // with a single placeholder.
    val _sql: String = _stringBuilder.toString()
    // Runs read-only and outside a transaction. The lambda's last expression, the result list,
    // becomes the method's return value.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Arguments are bound 1-based, in placeholder order; this query takes only accountId.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfGroupLevel: Int = getColumnIndexOrThrow(_stmt, "groupLevel")
        val _columnIndexOfParentTaskOptionId: Int = getColumnIndexOrThrow(_stmt, "parentTaskOptionId")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<OptionGroupEntity> = mutableListOf()
        // step returns true while a row is available. An account with no live groups leaves the
        // loop at once and returns an empty list, never null.
        while (_stmt.step()) {
          val _tmpId: String
          // Non-null columns are read straight with getText. Only the five nullable columns are
          // checked with isNull first.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          // A NULL in the column becomes a Kotlin null instead of being read as text.
          val _tmpChangeOrderId: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderId)) {
            _tmpChangeOrderId = null
          } else {
            _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
          }
          val _tmpGroupLevel: String
          _tmpGroupLevel = _stmt.getText(_columnIndexOfGroupLevel)
          val _tmpParentTaskOptionId: String?
          if (_stmt.isNull(_columnIndexOfParentTaskOptionId)) {
            _tmpParentTaskOptionId = null
          } else {
            _tmpParentTaskOptionId = _stmt.getText(_columnIndexOfParentTaskOptionId)
          }
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          val _tmpSortOrder: Int
          // sortOrder is stored as a 64-bit integer and narrowed back to the entity's Int.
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
          // Uses named arguments here, while the companion helpers pass the same values by
          // position. Those positional calls depend on OptionGroupEntity's constructor taking its
          // parameters in this order.
          val _item: OptionGroupEntity = OptionGroupEntity(id = _tmpId, accountId = _tmpAccountId, jobId = _tmpJobId, changeOrderId = _tmpChangeOrderId, groupLevel = _tmpGroupLevel, parentTaskOptionId = _tmpParentTaskOptionId, label = _tmpLabel, sortOrder = _tmpSortOrder, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or a read throws.
        _stmt.close()
      }
    }
  }

  /**
   * Holds the per-query bodies as private functions that receive SQL text and a connection from
   * the public methods. They use no instance state, except the adapter reached through the _db
   * argument of upsertEntityBody.
   */
  public companion object {
    /**
     * Empty because every column maps straight to String or Int, so Room needs no type converter
     * for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Lives in the companion, so it reaches the adapter through the instance passed in. It runs on
     * the connection that performSuspending opened inside the upsert's transaction.
     */
    private fun upsertEntityBody(
      _db: OptionGroupDao_Impl,
      entity: OptionGroupEntity,
      _connection: SQLiteConnection,
    ): Unit {
      _db.upsertAdapterOfOptionGroupEntity.upsert(_connection, entity)
    }

    /**
     * Placeholders are bound in SQL order: whenIso for deletedAt, whenIso again for updatedAt,
     * then accountId, then id. The UPDATE's result is ignored, so the number of changed rows is
     * not reported to the caller.
     */
    private fun querySoftDeleteBody(
      sql: String,
      whenIso: String,
      accountId: String,
      id: String,
      _connection: SQLiteConnection,
    ): Unit {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        // deletedAt and updatedAt both take the deletion time
        var _argIndex = 1
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 3
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 4
        _stmt.bindText(_argIndex, id)
        // Executes the UPDATE once; without this call the statement would be closed unrun and the
        // row would stay live.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Maps at most one row. It calls step once and returns null when the query yields no row.
     */
    private fun queryByIdBody(
      sql: String,
      accountId: String,
      id: String,
      _connection: SQLiteConnection,
    ): OptionGroupEntity? {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        // accountId fills the first placeholder and id the second, in the order the WHERE clause
        // names them in getById.
        var _argIndex = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        // Resolved once before stepping, from the prepared statement's result columns, so the
        // per-row reads below use fixed indexes.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfGroupLevel: Int = getColumnIndexOrThrow(_stmt, "groupLevel")
        val _columnIndexOfParentTaskOptionId: Int = getColumnIndexOrThrow(_stmt,
            "parentTaskOptionId")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        val _result: OptionGroupEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpChangeOrderId: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderId)) {
            _tmpChangeOrderId = null
          } else {
            _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
          }
          val _tmpGroupLevel: String
          _tmpGroupLevel = _stmt.getText(_columnIndexOfGroupLevel)
          val _tmpParentTaskOptionId: String?
          if (_stmt.isNull(_columnIndexOfParentTaskOptionId)) {
            _tmpParentTaskOptionId = null
          } else {
            _tmpParentTaskOptionId = _stmt.getText(_columnIndexOfParentTaskOptionId)
          }
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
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
          // Positional construction: the argument order must match OptionGroupEntity's
          // constructor, whose parameter names the inline mapping in getAllForAccount spells out.
          _result = OptionGroupEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpChangeOrderId,_tmpGroupLevel,_tmpParentTaskOptionId,_tmpLabel,_tmpSortOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          // Returns null when there is no row in the account with that id or the only match is
          // soft-deleted.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same single-row mapping as queryByIdBody, with one placeholder for id. The returned entity
     * may carry a non-null deletedAt, since the SQL does not filter on it.
     */
    private fun queryByIdIncludeDeletedBody(
      sql: String,
      id: String,
      _connection: SQLiteConnection,
    ): OptionGroupEntity? {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfGroupLevel: Int = getColumnIndexOrThrow(_stmt, "groupLevel")
        val _columnIndexOfParentTaskOptionId: Int = getColumnIndexOrThrow(_stmt,
            "parentTaskOptionId")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        val _result: OptionGroupEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpChangeOrderId: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderId)) {
            _tmpChangeOrderId = null
          } else {
            _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
          }
          val _tmpGroupLevel: String
          _tmpGroupLevel = _stmt.getText(_columnIndexOfGroupLevel)
          val _tmpParentTaskOptionId: String?
          if (_stmt.isNull(_columnIndexOfParentTaskOptionId)) {
            _tmpParentTaskOptionId = null
          } else {
            _tmpParentTaskOptionId = _stmt.getText(_columnIndexOfParentTaskOptionId)
          }
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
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
          _result = OptionGroupEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpChangeOrderId,_tmpGroupLevel,_tmpParentTaskOptionId,_tmpLabel,_tmpSortOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Collects every row the statement yields, in SQLite's order, since the SQL has no ORDER BY.
     */
    private fun queryAllActiveBody(
      sql: String,
      accountId: String,
      _connection: SQLiteConnection,
    ): List<OptionGroupEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex = 1
        // The single placeholder is accountId; no other argument is bound.
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfGroupLevel: Int = getColumnIndexOrThrow(_stmt, "groupLevel")
        val _columnIndexOfParentTaskOptionId: Int = getColumnIndexOrThrow(_stmt,
            "parentTaskOptionId")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        val _result: MutableList<OptionGroupEntity> = mutableListOf()
        // An account with no live groups skips the loop and gets an empty list.
        while (_stmt.step()) {
          val _item: OptionGroupEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpChangeOrderId: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderId)) {
            _tmpChangeOrderId = null
          } else {
            _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
          }
          val _tmpGroupLevel: String
          _tmpGroupLevel = _stmt.getText(_columnIndexOfGroupLevel)
          val _tmpParentTaskOptionId: String?
          if (_stmt.isNull(_columnIndexOfParentTaskOptionId)) {
            _tmpParentTaskOptionId = null
          } else {
            _tmpParentTaskOptionId = _stmt.getText(_columnIndexOfParentTaskOptionId)
          }
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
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
          _item = OptionGroupEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpChangeOrderId,_tmpGroupLevel,_tmpParentTaskOptionId,_tmpLabel,_tmpSortOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Snapshot mapper for listForJobOnce. The list keeps the sortOrder, then createdAt, order set
     * by the SQL, because rows are appended in step order.
     */
    private fun queryForJobOnceBody(
      sql: String,
      accountId: String,
      jobId: String,
      _connection: SQLiteConnection,
    ): List<OptionGroupEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex = 1
        // accountId then jobId, matching the two placeholders of the job query.
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfGroupLevel: Int = getColumnIndexOrThrow(_stmt, "groupLevel")
        val _columnIndexOfParentTaskOptionId: Int = getColumnIndexOrThrow(_stmt,
            "parentTaskOptionId")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        val _result: MutableList<OptionGroupEntity> = mutableListOf()
        // Each step appends one entity, so list position equals result-set position.
        while (_stmt.step()) {
          val _item: OptionGroupEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpChangeOrderId: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderId)) {
            _tmpChangeOrderId = null
          } else {
            _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
          }
          val _tmpGroupLevel: String
          _tmpGroupLevel = _stmt.getText(_columnIndexOfGroupLevel)
          val _tmpParentTaskOptionId: String?
          if (_stmt.isNull(_columnIndexOfParentTaskOptionId)) {
            _tmpParentTaskOptionId = null
          } else {
            _tmpParentTaskOptionId = _stmt.getText(_columnIndexOfParentTaskOptionId)
          }
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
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
          _item = OptionGroupEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpChangeOrderId,_tmpGroupLevel,_tmpParentTaskOptionId,_tmpLabel,_tmpSortOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Body of the listForJob flow. It is invoked again on every re-query, preparing and closing
     * its statement each time, and its mapping matches queryForJobOnceBody.
     */
    private fun queryActiveForJobBody(
      sql: String,
      accountId: String,
      jobId: String,
      _connection: SQLiteConnection,
    ): List<OptionGroupEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfGroupLevel: Int = getColumnIndexOrThrow(_stmt, "groupLevel")
        val _columnIndexOfParentTaskOptionId: Int = getColumnIndexOrThrow(_stmt,
            "parentTaskOptionId")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        val _result: MutableList<OptionGroupEntity> = mutableListOf()
        // A job with no base-job groups gives an empty list, which the flow emits like any other
        // result.
        while (_stmt.step()) {
          val _item: OptionGroupEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpChangeOrderId: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderId)) {
            _tmpChangeOrderId = null
          } else {
            _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
          }
          val _tmpGroupLevel: String
          _tmpGroupLevel = _stmt.getText(_columnIndexOfGroupLevel)
          val _tmpParentTaskOptionId: String?
          if (_stmt.isNull(_columnIndexOfParentTaskOptionId)) {
            _tmpParentTaskOptionId = null
          } else {
            _tmpParentTaskOptionId = _stmt.getText(_columnIndexOfParentTaskOptionId)
          }
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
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
          _item = OptionGroupEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpChangeOrderId,_tmpGroupLevel,_tmpParentTaskOptionId,_tmpLabel,_tmpSortOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds three arguments in SQL order (accountId, jobId, changeOrderId) and maps every matching
     * row into the list in the SQL's sort order.
     */
    private fun queryForChangeOrderOnceBody(
      sql: String,
      accountId: String,
      jobId: String,
      changeOrderId: String,
      _connection: SQLiteConnection,
    ): List<OptionGroupEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        _argIndex = 3
        _stmt.bindText(_argIndex, changeOrderId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfGroupLevel: Int = getColumnIndexOrThrow(_stmt, "groupLevel")
        val _columnIndexOfParentTaskOptionId: Int = getColumnIndexOrThrow(_stmt,
            "parentTaskOptionId")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        val _result: MutableList<OptionGroupEntity> = mutableListOf()
        // Rows come back ordered by sortOrder, then createdAt, and are appended in that order.
        while (_stmt.step()) {
          val _item: OptionGroupEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpChangeOrderId: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderId)) {
            _tmpChangeOrderId = null
          } else {
            _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
          }
          val _tmpGroupLevel: String
          _tmpGroupLevel = _stmt.getText(_columnIndexOfGroupLevel)
          val _tmpParentTaskOptionId: String?
          if (_stmt.isNull(_columnIndexOfParentTaskOptionId)) {
            _tmpParentTaskOptionId = null
          } else {
            _tmpParentTaskOptionId = _stmt.getText(_columnIndexOfParentTaskOptionId)
          }
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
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
          _item = OptionGroupEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpChangeOrderId,_tmpGroupLevel,_tmpParentTaskOptionId,_tmpLabel,_tmpSortOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Flow body for listForChangeOrder. It maps rows exactly as queryForChangeOrderOnceBody does
     * and runs again on every re-query of the stream.
     */
    private fun queryForChangeOrderBody(
      sql: String,
      accountId: String,
      jobId: String,
      changeOrderId: String,
      _connection: SQLiteConnection,
    ): List<OptionGroupEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        _argIndex = 3
        // The third placeholder is changeOrderId, so change-order groups are matched by equality,
        // never by NULL.
        _stmt.bindText(_argIndex, changeOrderId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfGroupLevel: Int = getColumnIndexOrThrow(_stmt, "groupLevel")
        val _columnIndexOfParentTaskOptionId: Int = getColumnIndexOrThrow(_stmt,
            "parentTaskOptionId")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        val _result: MutableList<OptionGroupEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: OptionGroupEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpChangeOrderId: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderId)) {
            _tmpChangeOrderId = null
          } else {
            _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
          }
          val _tmpGroupLevel: String
          _tmpGroupLevel = _stmt.getText(_columnIndexOfGroupLevel)
          val _tmpParentTaskOptionId: String?
          if (_stmt.isNull(_columnIndexOfParentTaskOptionId)) {
            _tmpParentTaskOptionId = null
          } else {
            _tmpParentTaskOptionId = _stmt.getText(_columnIndexOfParentTaskOptionId)
          }
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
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
          _item = OptionGroupEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpChangeOrderId,_tmpGroupLevel,_tmpParentTaskOptionId,_tmpLabel,_tmpSortOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Maps the live groups whose parent column matches, returning them unordered.
     */
    private fun queryByParentTaskOptionIdBody(
      sql: String,
      accountId: String,
      taskId: String,
      _connection: SQLiteConnection,
    ): List<OptionGroupEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        // taskId binds to the second placeholder, which the SQL compares with parentTaskOptionId.
        _stmt.bindText(_argIndex, taskId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfGroupLevel: Int = getColumnIndexOrThrow(_stmt, "groupLevel")
        val _columnIndexOfParentTaskOptionId: Int = getColumnIndexOrThrow(_stmt,
            "parentTaskOptionId")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        val _result: MutableList<OptionGroupEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: OptionGroupEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpChangeOrderId: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderId)) {
            _tmpChangeOrderId = null
          } else {
            _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
          }
          val _tmpGroupLevel: String
          _tmpGroupLevel = _stmt.getText(_columnIndexOfGroupLevel)
          val _tmpParentTaskOptionId: String?
          if (_stmt.isNull(_columnIndexOfParentTaskOptionId)) {
            _tmpParentTaskOptionId = null
          } else {
            _tmpParentTaskOptionId = _stmt.getText(_columnIndexOfParentTaskOptionId)
          }
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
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
          _item = OptionGroupEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpChangeOrderId,_tmpGroupLevel,_tmpParentTaskOptionId,_tmpLabel,_tmpSortOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Reads the single count value instead of mapping entities, so no column lookups by name are
     * needed.
     */
    private fun queryCountByGroupLevelBody(
      sql: String,
      accountId: String,
      jobId: String,
      groupLevel: String,
      _connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        _argIndex = 3
        // Binds in SQL order: accountId, jobId, then groupLevel.
        _stmt.bindText(_argIndex, groupLevel)
        val _result: Int
        // COUNT always produces a row, so the else branch only covers a step that returns false
        // and reports 0.
        if (_stmt.step()) {
          // Column 0 is the only column COUNT(*) produces. For example, two matching live rows
          // give getLong(0) = 2, returned as the Int 2.
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        return _result
      } finally {
        // The count has already been copied into an Int, so closing the statement here loses
        // nothing.
        _stmt.close()
      }
    }
  }
}
