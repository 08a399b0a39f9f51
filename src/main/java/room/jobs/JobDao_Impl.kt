/*
 * Stores and reads job rows in the SQLite table jobs, scoping most lookups and updates to one
 * accountId and treating a row as deleted once its deletedAt is set. Each public member opens a
 * connection in one of two ways: performSuspending for one-shot calls, or createFlow for observed
 * queries that re-run whenever the jobs table changes. It then hands that connection to a
 * companion function that prepares the SQL, binds arguments in placeholder order, steps, and
 * closes the statement in a finally block. Soft delete, status update and lock return a
 * changed-row count, while upsert and backfill return nothing. Every query that builds JobEntity
 * objects maps the same fourteen columns by name.
 */
package room.jobs

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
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
 * Implements JobDao over one RoomDatabase. The only per-instance state is the upsert adapter;
 * every query is rebuilt on each call, so instances hold no cached rows.
 */
@Suppress("ktlint")
public class JobDao_Impl(
  private val __db: RoomDatabase,
) : JobDao {
  /**
   * The upsert adapter pairs an insert with an update. The insert is tried first. If it fails on a
   * uniqueness conflict, the update runs for the same entity instead. One call therefore either
   * adds a job or rewrites all fourteen columns of the existing row with the entity's values.
   */
  private val upsertAdapterOfJobEntity: EntityUpsertAdapter<JobEntity> = EntityUpsertAdapter<JobEntity>(object : EntityInsertAdapter<JobEntity>() {
    // The fourteen placeholders are filled by position, so the column list here, the bind calls
    // below and the update statement's SET list must stay in the same order.
    protected override fun createQuery(): String = "INSERT INTO `jobs` (`id`,`accountId`,`customerId`,`jobName`,`notes`,`status`,`createdAt`,`updatedAt`,`deletedAt`,`lockedAt`,`ralvaTraSnapshotId`,`latestEstimateSnapshotId`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Non-null entity fields are bound straight with bindText. Each nullable field is first copied
    // to a local, then bound as SQL NULL or as text, so a null Kotlin value is stored as NULL
    // rather than as a string.
    protected override fun bind(statement: SQLiteStatement, entity: JobEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.accountId)
      statement.bindText(3, entity.customerId)
      statement.bindText(4, entity.jobName)
      // Example: a job created without notes binds NULL at position 5, and reading it back through
      // any of the mapping loops yields notes = null again.
      val _tmpNotes: String? = entity.notes
      if (_tmpNotes == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpNotes)
      }
      val _tmpStatus: String? = entity.status
      if (_tmpStatus == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpStatus)
      }
      // createdAt and updatedAt are bound exactly as the caller set them. Nothing in the adapter
      // stamps the current time, so the caller owns both values on insert and on the fallback
      // update.
      statement.bindText(7, entity.createdAt)
      statement.bindText(8, entity.updatedAt)
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpDeletedAt)
      }
      val _tmpLockedAt: String? = entity.lockedAt
      if (_tmpLockedAt == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpLockedAt)
      }
      val _tmpRalvaTraSnapshotId: String? = entity.ralvaTraSnapshotId
      if (_tmpRalvaTraSnapshotId == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpRalvaTraSnapshotId)
      }
      val _tmpLatestEstimateSnapshotId: String? = entity.latestEstimateSnapshotId
      if (_tmpLatestEstimateSnapshotId == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpLatestEstimateSnapshotId)
      }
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
  }, object : EntityDeleteOrUpdateAdapter<JobEntity>() {
    // The update matches on id alone, with no accountId condition. When the insert conflicts,
    // every column is overwritten, including accountId, createdAt and deletedAt, with whatever the
    // passed entity holds.
    protected override fun createQuery(): String = "UPDATE `jobs` SET `id` = ?,`accountId` = ?,`customerId` = ?,`jobName` = ?,`notes` = ?,`status` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lockedAt` = ?,`ralvaTraSnapshotId` = ?,`latestEstimateSnapshotId` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

    // Positions 1 to 14 repeat the insert binding exactly so the SET list lines up. The only
    // difference is the extra WHERE argument at the end.
    protected override fun bind(statement: SQLiteStatement, entity: JobEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.accountId)
      statement.bindText(3, entity.customerId)
      statement.bindText(4, entity.jobName)
      val _tmpNotes: String? = entity.notes
      if (_tmpNotes == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpNotes)
      }
      val _tmpStatus: String? = entity.status
      if (_tmpStatus == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpStatus)
      }
      statement.bindText(7, entity.createdAt)
      statement.bindText(8, entity.updatedAt)
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpDeletedAt)
      }
      val _tmpLockedAt: String? = entity.lockedAt
      if (_tmpLockedAt == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpLockedAt)
      }
      val _tmpRalvaTraSnapshotId: String? = entity.ralvaTraSnapshotId
      if (_tmpRalvaTraSnapshotId == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpRalvaTraSnapshotId)
      }
      val _tmpLatestEstimateSnapshotId: String? = entity.latestEstimateSnapshotId
      if (_tmpLatestEstimateSnapshotId == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpLatestEstimateSnapshotId)
      }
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
      // The fifteenth placeholder is the WHERE id. Because the same entity.id also fills SET id at
      // position 1, the row keeps its key and only the other columns change.
      statement.bindText(15, entity.id)
    }
  })

  /**
   * Runs on a writable connection inside a transaction (isReadOnly false, inTransaction true), so
   * the insert attempt and any fallback update happen within one transaction.
   */
  public override suspend fun upsert(entity: JobEntity): Unit = performSuspending(__db, false, true) { _connection ->
    runUpsert(this, entity, _connection)
  }

  /**
   * Emits the account's non-deleted jobs for one customer, newest createdAt first. createFlow
   * re-runs the query each time the jobs table is reported changed, so edits, soft deletes and
   * locks made through this class produce a fresh list.
   */
  public override fun listByCustomerActive(accountId: String, customerId: String): Flow<List<JobEntity>> = createFlow(__db, false, arrayOf("jobs")) { _connection ->
    queryListByCustomerActive(accountId, customerId, _connection)
  }

  /**
   * Reads by id alone: there is no accountId filter and no deletedAt filter, so soft-deleted rows
   * and rows of any account are returned. The call uses a read-only connection outside a
   * transaction.
   */
  public override suspend fun getByIdIncludeDeleted(id: String): JobEntity? = performSuspending(__db, true, false) { _connection ->
    queryByIdIncludeDeleted(id, _connection)
  }

  /**
   * The public signature takes accountId first, but the helper receives id first. That order
   * matches the SQL placeholders (id = ?, then accountId = ?), so swapping the arguments here
   * would silently match nothing.
   */
  public override fun observeByIdScoped(accountId: String, id: String): Flow<JobEntity?> = createFlow(__db, false, arrayOf("jobs")) { _connection ->
    queryObserveByIdScoped(id, accountId, _connection)
  }

  /**
   * Returns the number of rows changed: 0 when no job with this id belongs to the account, and 1
   * for a matching row. The SQL has no deletedAt IS NULL condition, so a row that is already
   * deleted is matched again. Its deletedAt and updatedAt then move to the new whenIso and the
   * count is 1.
   */
  public override suspend fun softDeleteScoped(
    accountId: String,
    id: String,
    whenIso: String,
  ): Int = performSuspending(__db, false, true) { _connection ->
    runSoftDelete(whenIso, id, accountId, _connection)
  }

  /**
   * A null status is bound as NULL and clears the column. The SQL skips soft-deleted rows, so for
   * a deleted job the count is 0 and nothing changes, including updatedAt.
   */
  public override suspend fun updateStatusScoped(
    accountId: String,
    id: String,
    status: String?,
    whenIso: String,
  ): Int = performSuspending(__db, false, true) { _connection ->
    runUpdateStatus(status, whenIso, id, accountId, _connection)
  }

  /**
   * Returns null when the job is missing, belongs to another account, or is soft-deleted. Like
   * observeByIdScoped, it passes id before accountId to match placeholder order.
   */
  public override suspend fun getByIdScoped(accountId: String, id: String): JobEntity? = performSuspending(__db, true, false) { _connection ->
    queryByIdScoped(id, accountId, _connection)
  }

  /**
   * One-shot list of the account's non-deleted jobs. The SQL has no ORDER BY, so callers must not
   * rely on any order; listActive is the sorted, observed variant.
   */
  public override suspend fun listAllActive(accountId: String): List<JobEntity> = performSuspending(__db, true, false) { _connection ->
    queryAllActive(accountId, _connection)
  }

  /**
   * Sets lockedAt and updatedAt to whenIso on a non-deleted job of the account and returns the
   * changed count. There is no lockedAt IS NULL condition, so locking an already locked job moves
   * lockedAt forward and still returns 1.
   */
  public override suspend fun lockScoped(
    accountId: String,
    id: String,
    whenIso: String,
  ): Int = performSuspending(__db, false, true) { _connection ->
    runLock(whenIso, id, accountId, _connection)
  }

  /**
   * Fills lockedAt with now for the account's non-deleted jobs whose status is exactly 'Bid
   * Accepted' and whose lockedAt is still NULL. Because of the NULL check, running it repeatedly
   * leaves rows it already stamped unchanged.
   */
  public override suspend fun backfillLockedAtForAcceptedJobs(accountId: String, now: String): Unit = performSuspending(__db, false, true) { _connection ->
    runBackfillLockedAt(now, accountId, _connection)
  }

  /**
   * Returns the status of the customer's most recently created non-deleted job. The result is null
   * both when the customer has no such job and when that newest job's status is NULL, and callers
   * cannot tell the two apart.
   */
  public override suspend fun latestStatusForCustomer(accountId: String, customerId: String): String? = performSuspending(__db, true, false) { _connection ->
    queryLatestStatusForCustomer(accountId, customerId, _connection)
  }

  /**
   * Same result as getByIdScoped: scoped to the account and hiding soft-deleted rows.
   */
  public override suspend fun getById(accountId: String, id: String): JobEntity? = getByIdScoped(accountId, id)

  /**
   * Has no account check. It loads the row including deleted ones, then drops it in Kotlin when
   * deletedAt is set. Example: a row with any non-null deletedAt is read from the database, but
   * takeIf turns it into null, matching what a deletedAt IS NULL filter would give.
   */
  public override suspend fun getById(id: String): JobEntity? = getByIdIncludeDeleted(id)?.takeIf { it.deletedAt == null }


  /**
   * Builds the SQL text once per call, outside the Flow, and the resulting string is constant: one
   * accountId placeholder, non-deleted rows only, ordered by jobName.
   */
  public override fun listActive(accountId: String): Flow<List<JobEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM jobs WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND deletedAt IS NULL ORDER BY jobName")
    val _sql: String = _stringBuilder.toString()
    // The block runs once per emission, so a fresh statement is prepared, bound, stepped and
    // closed each time the jobs table changes.
    return createFlow(__db, false, arrayOf("jobs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind positions start at 1 for SQLite parameters, while the column indexes returned by
        // getColumnIndexOrThrow are 0-based result positions. The two numbering schemes must not
        // be mixed.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfJobName: Int = getColumnIndexOrThrow(_stmt, "jobName")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLockedAt: Int = getColumnIndexOrThrow(_stmt, "lockedAt")
        val _columnIndexOfRalvaTraSnapshotId: Int = getColumnIndexOrThrow(_stmt, "ralvaTraSnapshotId")
        val _columnIndexOfLatestEstimateSnapshotId: Int = getColumnIndexOrThrow(_stmt, "latestEstimateSnapshotId")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<JobEntity> = mutableListOf()
        // Each step advances to the next result row and returns false after the last. When no rows
        // match, the loop body never runs and the emitted list is empty.
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpJobName: String
          _tmpJobName = _stmt.getText(_columnIndexOfJobName)
          // Nullable columns are checked with isNull before reading, so a NULL becomes a Kotlin
          // null instead of whatever getText would return for it.
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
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
          val _tmpLockedAt: String?
          if (_stmt.isNull(_columnIndexOfLockedAt)) {
            _tmpLockedAt = null
          } else {
            _tmpLockedAt = _stmt.getText(_columnIndexOfLockedAt)
          }
          val _tmpRalvaTraSnapshotId: String?
          if (_stmt.isNull(_columnIndexOfRalvaTraSnapshotId)) {
            _tmpRalvaTraSnapshotId = null
          } else {
            _tmpRalvaTraSnapshotId = _stmt.getText(_columnIndexOfRalvaTraSnapshotId)
          }
          val _tmpLatestEstimateSnapshotId: String?
          if (_stmt.isNull(_columnIndexOfLatestEstimateSnapshotId)) {
            _tmpLatestEstimateSnapshotId = null
          } else {
            _tmpLatestEstimateSnapshotId = _stmt.getText(_columnIndexOfLatestEstimateSnapshotId)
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
          // Named arguments tie each local to its JobEntity parameter, so this call does not
          // depend on the constructor's parameter order. The companion mappers use positional
          // calls instead.
          val _item: JobEntity = JobEntity(id = _tmpId, accountId = _tmpAccountId, customerId = _tmpCustomerId, jobName = _tmpJobName, notes = _tmpNotes, status = _tmpStatus, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lockedAt = _tmpLockedAt, ralvaTraSnapshotId = _tmpRalvaTraSnapshotId, latestEstimateSnapshotId = _tmpLatestEstimateSnapshotId, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
          _result.add(_item)
        }
        // The list is the lambda's last expression and becomes the Flow's emitted value. It is a
        // new list on every run.
        _result
      } finally {
        // Closing in finally releases the statement even when binding, a missing column or a row
        // read throws.
        _stmt.close()
      }
    }
  }

  /**
   * One-shot search of the account's non-deleted jobs whose jobName contains query, sorted by
   * jobName.
   */
  public override suspend fun search(accountId: String, query: String): List<JobEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM jobs WHERE accountId = ")
    _stringBuilder.append("?")
    // The pattern is built in SQL as '%' || query || '%'. Example: query "roof" becomes "%roof%"
    // and matches "Flat roof repair"; under SQLite's default LIKE it also matches "Roof"
    // regardless of ASCII case. An empty query yields "%%" and returns every active job of the
    // account.
    _stringBuilder.append(" AND deletedAt IS NULL AND jobName LIKE '%' || ")
    _stringBuilder.append("?")
    _stringBuilder.append(" || '%' ORDER BY jobName")
    val _sql: String = _stringBuilder.toString()
    // Runs on a read-only connection without a transaction, so the whole list is read inside this
    // single call.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        _stmt.bindText(_argIndex, query)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfJobName: Int = getColumnIndexOrThrow(_stmt, "jobName")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLockedAt: Int = getColumnIndexOrThrow(_stmt, "lockedAt")
        val _columnIndexOfRalvaTraSnapshotId: Int = getColumnIndexOrThrow(_stmt, "ralvaTraSnapshotId")
        val _columnIndexOfLatestEstimateSnapshotId: Int = getColumnIndexOrThrow(_stmt, "latestEstimateSnapshotId")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<JobEntity> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpJobName: String
          _tmpJobName = _stmt.getText(_columnIndexOfJobName)
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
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
          val _tmpLockedAt: String?
          if (_stmt.isNull(_columnIndexOfLockedAt)) {
            _tmpLockedAt = null
          } else {
            _tmpLockedAt = _stmt.getText(_columnIndexOfLockedAt)
          }
          val _tmpRalvaTraSnapshotId: String?
          if (_stmt.isNull(_columnIndexOfRalvaTraSnapshotId)) {
            _tmpRalvaTraSnapshotId = null
          } else {
            _tmpRalvaTraSnapshotId = _stmt.getText(_columnIndexOfRalvaTraSnapshotId)
          }
          val _tmpLatestEstimateSnapshotId: String?
          if (_stmt.isNull(_columnIndexOfLatestEstimateSnapshotId)) {
            _tmpLatestEstimateSnapshotId = null
          } else {
            _tmpLatestEstimateSnapshotId = _stmt.getText(_columnIndexOfLatestEstimateSnapshotId)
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
          val _item: JobEntity = JobEntity(id = _tmpId, accountId = _tmpAccountId, customerId = _tmpCustomerId, jobName = _tmpJobName, notes = _tmpNotes, status = _tmpStatus, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lockedAt = _tmpLockedAt, ralvaTraSnapshotId = _tmpRalvaTraSnapshotId, latestEstimateSnapshotId = _tmpLatestEstimateSnapshotId, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column is bound and read as text or NULL directly, with
     * no type converter involved.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Takes the DAO instance because the upsert adapter is an instance field, while this function
     * lives in the companion and has no instance of its own.
     */
    internal fun runUpsert(
      `Impl`: JobDao_Impl,
      job: JobEntity,
      receiver: SQLiteConnection,
    ): Unit {
      // The adapter runs its insert and, on a uniqueness conflict, its update on the connection
      // the caller's transaction already holds.
      return `Impl`.upsertAdapterOfJobEntity.upsert(receiver, job)
    }

    /**
     * Backs listByCustomerActive; it is called once per Flow emission with a connection supplied
     * by createFlow.
     */
    internal fun queryListByCustomerActive(
      accountId: String,
      customerId: String,
      receiver: SQLiteConnection,
    ): List<JobEntity> {
      // createdAt is compared as stored text. DESC therefore gives newest first only while all
      // createdAt values share one sortable format; mixed formats would sort by characters, not by
      // time.
      val _sql: String = "\n        SELECT * FROM jobs\n        WHERE accountId = ?\n          AND customerId = ?\n          AND deletedAt IS NULL\n        ORDER BY createdAt DESC\n    "
      val _stmt: SQLiteStatement = receiver.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, accountId)
        // The second placeholder is customerId. _argIndex is set to a literal position rather than
        // incremented, so each bind names its position outright.
        _argIndex = 2
        _stmt.bindText(_argIndex, customerId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfJobName: Int = getColumnIndexOrThrow(_stmt, "jobName")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLockedAt: Int = getColumnIndexOrThrow(_stmt, "lockedAt")
        val _columnIndexOfRalvaTraSnapshotId: Int = getColumnIndexOrThrow(_stmt, "ralvaTraSnapshotId")
        val _columnIndexOfLatestEstimateSnapshotId: Int = getColumnIndexOrThrow(_stmt, "latestEstimateSnapshotId")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<JobEntity> = mutableListOf<JobEntity>()
        // Each pass builds one JobEntity from the current row, so the list keeps the SQL's
        // createdAt DESC order.
        while (_stmt.step()) {
          val _item: JobEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpJobName: String
          _tmpJobName = _stmt.getText(_columnIndexOfJobName)
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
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
          val _tmpLockedAt: String?
          if (_stmt.isNull(_columnIndexOfLockedAt)) {
            _tmpLockedAt = null
          } else {
            _tmpLockedAt = _stmt.getText(_columnIndexOfLockedAt)
          }
          val _tmpRalvaTraSnapshotId: String?
          if (_stmt.isNull(_columnIndexOfRalvaTraSnapshotId)) {
            _tmpRalvaTraSnapshotId = null
          } else {
            _tmpRalvaTraSnapshotId = _stmt.getText(_columnIndexOfRalvaTraSnapshotId)
          }
          val _tmpLatestEstimateSnapshotId: String?
          if (_stmt.isNull(_columnIndexOfLatestEstimateSnapshotId)) {
            _tmpLatestEstimateSnapshotId = null
          } else {
            _tmpLatestEstimateSnapshotId = _stmt.getText(_columnIndexOfLatestEstimateSnapshotId)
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
          // The constructor call is positional, so the locals must stay in the exact order of
          // JobEntity's parameters. Reordering that class's parameters would swap fields here
          // without any compile error wherever the types match.
          _item = JobEntity(_tmpId,_tmpAccountId,_tmpCustomerId,_tmpJobName,_tmpNotes,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLockedAt,_tmpRalvaTraSnapshotId,_tmpLatestEstimateSnapshotId,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Reads by id only. A single step is taken, so only the first row the query yields is mapped,
     * whatever else matches.
     */
    internal fun queryByIdIncludeDeleted(jobId: String, receiver: SQLiteConnection): JobEntity? {
      val _sql: String = "SELECT * FROM jobs WHERE id = ?"
      val _stmt: SQLiteStatement = receiver.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, jobId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfJobName: Int = getColumnIndexOrThrow(_stmt, "jobName")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLockedAt: Int = getColumnIndexOrThrow(_stmt, "lockedAt")
        val _columnIndexOfRalvaTraSnapshotId: Int = getColumnIndexOrThrow(_stmt, "ralvaTraSnapshotId")
        val _columnIndexOfLatestEstimateSnapshotId: Int = getColumnIndexOrThrow(_stmt, "latestEstimateSnapshotId")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: JobEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpJobName: String
          _tmpJobName = _stmt.getText(_columnIndexOfJobName)
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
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
          val _tmpLockedAt: String?
          if (_stmt.isNull(_columnIndexOfLockedAt)) {
            _tmpLockedAt = null
          } else {
            _tmpLockedAt = _stmt.getText(_columnIndexOfLockedAt)
          }
          val _tmpRalvaTraSnapshotId: String?
          if (_stmt.isNull(_columnIndexOfRalvaTraSnapshotId)) {
            _tmpRalvaTraSnapshotId = null
          } else {
            _tmpRalvaTraSnapshotId = _stmt.getText(_columnIndexOfRalvaTraSnapshotId)
          }
          val _tmpLatestEstimateSnapshotId: String?
          if (_stmt.isNull(_columnIndexOfLatestEstimateSnapshotId)) {
            _tmpLatestEstimateSnapshotId = null
          } else {
            _tmpLatestEstimateSnapshotId = _stmt.getText(_columnIndexOfLatestEstimateSnapshotId)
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
          _result = JobEntity(_tmpId,_tmpAccountId,_tmpCustomerId,_tmpJobName,_tmpNotes,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLockedAt,_tmpRalvaTraSnapshotId,_tmpLatestEstimateSnapshotId,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          // No row for this id gives null, which getById(id) and getByIdIncludeDeleted pass on to
          // their callers.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Supplies the soft-delete SQL text to softDeleteScopedBody. The bind order there must follow
     * this text: deletedAt, updatedAt, id, accountId.
     */
    internal fun runSoftDelete(
      whenIso: String,
      id: String,
      accountId: String,
      receiver: SQLiteConnection,
    ): Int {
      return softDeleteScopedBody(
          "\n        UPDATE jobs\n        SET deletedAt = ?,\n            updatedAt = ?\n        WHERE id = ?\n          AND accountId = ?\n    ",
          whenIso, id, accountId, receiver)
    }

    /**
     * Supplies the status-update SQL, whose placeholders run status, updatedAt, id, accountId. The
     * deletedAt IS NULL line is what leaves soft-deleted jobs untouched.
     */
    internal fun runUpdateStatus(
      status: String?,
      whenIso: String,
      id: String,
      accountId: String,
      receiver: SQLiteConnection,
    ): Int {
      return updateStatusScopedBody(
          "\n        UPDATE jobs\n        SET status = ?,\n            updatedAt = ?\n        WHERE id = ?\n          AND accountId = ?\n          AND deletedAt IS NULL\n    ",
          status, whenIso, id, accountId, receiver)
    }

    /**
     * LIMIT 1 bounds the result to one row. The body steps once anyway, so the limit only spares
     * SQLite from looking for more matches.
     */
    internal fun queryByIdScoped(
      id: String,
      accountId: String,
      receiver: SQLiteConnection,
    ): JobEntity? {
      return getByIdScopedBody(
          "\n        SELECT * FROM jobs\n        WHERE id = ?\n          AND accountId = ?\n          AND deletedAt IS NULL\n        LIMIT 1\n    ",
          id, accountId, receiver)
    }

    /**
     * The SQL has no ORDER BY, so row order is whatever SQLite produces. Callers that show these
     * jobs should sort them themselves.
     */
    internal fun queryAllActive(accountId: String, receiver: SQLiteConnection): List<JobEntity> {
      return listAllActiveBody("\n    SELECT * FROM jobs \n    WHERE accountId = ? \n      AND deletedAt IS NULL\n",
          accountId, receiver)
    }

    /**
     * Supplies the lock SQL. Its placeholders run lockedAt, updatedAt, id, accountId, which is why
     * lockScopedBody binds whenIso twice before the id.
     */
    internal fun runLock(
      whenIso: String,
      id: String,
      accountId: String,
      receiver: SQLiteConnection,
    ): Int {
      return lockScopedBody(
          "\n        UPDATE jobs\n        SET lockedAt = ?,\n            updatedAt = ?\n        WHERE id = ?\n          AND accountId = ?\n          AND deletedAt IS NULL\n    ",
          whenIso, id, accountId, receiver)
    }

    /**
     * Supplies the backfill SQL with the status value written as a literal. Only rows whose status
     * equals that exact text are touched, so a different spelling, different case or NULL status
     * is skipped.
     */
    internal fun runBackfillLockedAt(
      now: String,
      accountId: String,
      receiver: SQLiteConnection,
    ): Unit {
      // Unlike runLock, this statement leaves updatedAt unchanged, so backfilled rows keep their
      // previous updatedAt.
      backfillLockedAtForAcceptedJobsBody("\n    UPDATE jobs\n    SET lockedAt = ?\n    WHERE accountId = ?\n      AND status = 'Bid Accepted'\n      AND lockedAt IS NULL\n      AND deletedAt IS NULL\n",
          now, accountId, receiver)
    }

    /**
     * Supplies a query that selects only the status column. latestStatusForCustomerBody therefore
     * reads result column 0 rather than looking up a column by name.
     */
    internal fun queryLatestStatusForCustomer(
      accountId: String,
      customerId: String,
      receiver: SQLiteConnection,
    ): String? {
      // ORDER BY createdAt DESC with LIMIT 1 picks the newest non-deleted job. If two jobs share
      // the same createdAt text, which of them wins is not fixed by this SQL.
      return latestStatusForCustomerBody("\n        SELECT status FROM jobs\n        WHERE accountId = ?\n          AND customerId = ?\n          AND deletedAt IS NULL\n        ORDER BY createdAt DESC\n        LIMIT 1\n    ",
          accountId, customerId, receiver)
    }

    /**
     * Used by observeByIdScoped on every Flow run. Once the job is soft-deleted or moved to
     * another account, the next run returns null and the Flow emits null.
     */
    internal fun queryObserveByIdScoped(
      id: String,
      accountId: String,
      receiver: SQLiteConnection,
    ): JobEntity? {
      // The SQL text is identical to the one in queryByIdScoped, so the one-shot read and the
      // observed read agree on which rows count as visible.
      return observeByIdScopedBody(
          "\n        SELECT * FROM jobs\n        WHERE id = ?\n          AND accountId = ?\n          AND deletedAt IS NULL\n        LIMIT 1\n    ",
          id, accountId, receiver)
    }

    /**
     * Binds four values in placeholder order, executes the update, and reports how many rows it
     * changed.
     */
    private fun softDeleteScopedBody(
      sql: String,
      whenIsoArg: String,
      idArg: String,
      accountIdArg: String,
      receiver: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = receiver.prepare(sql)
      var _argIndex: Int = 1
      try {
        // the same timestamp fills both deletedAt and updatedAt
        _stmt.bindText(_argIndex, whenIsoArg)
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIsoArg)
        _argIndex = 3
        _stmt.bindText(_argIndex, idArg)
        _argIndex = 4
        _stmt.bindText(_argIndex, accountIdArg)
        // An UPDATE produces no result rows, so one step runs it to completion and its return
        // value is ignored.
        _stmt.step()
        // The count is read from the connection right after the step. It therefore reflects this
        // UPDATE only as long as no other statement runs on the connection in between.
        return getTotalChangedRows(receiver)
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same pattern as softDeleteScopedBody, except the first value may be null and the WHERE
     * clause also excludes deleted rows.
     */
    private fun updateStatusScopedBody(
      sql: String,
      statusArg: String?,
      whenIsoArg: String,
      idArg: String,
      accountIdArg: String,
      receiver: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = receiver.prepare(sql)
      var _argIndex: Int = 1
      try {
        // A null statusArg is bound as SQL NULL, so SET status = ? clears the column rather than
        // storing text.
        if (statusArg == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, statusArg)
        }
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIsoArg)
        _argIndex = 3
        _stmt.bindText(_argIndex, idArg)
        _argIndex = 4
        _stmt.bindText(_argIndex, accountIdArg)
        // Example: for a job of another account, no row matches, the step changes nothing, and the
        // returned count is 0.
        _stmt.step()
        return getTotalChangedRows(receiver)
      } finally {
        _stmt.close()
      }
    }

    /**
     * Maps at most one row. When the step returns false, because the id is unknown, the account
     * differs or the row is deleted, the result is null.
     */
    private fun getByIdScopedBody(
      sql: String,
      idArg: String,
      accountIdArg: String,
      receiver: SQLiteConnection,
    ): JobEntity? {
      val _stmt: SQLiteStatement = receiver.prepare(sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, idArg)
        _argIndex = 2
        _stmt.bindText(_argIndex, accountIdArg)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfJobName: Int = getColumnIndexOrThrow(_stmt, "jobName")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLockedAt: Int = getColumnIndexOrThrow(_stmt, "lockedAt")
        val _columnIndexOfRalvaTraSnapshotId: Int = getColumnIndexOrThrow(_stmt, "ralvaTraSnapshotId")
        val _columnIndexOfLatestEstimateSnapshotId: Int = getColumnIndexOrThrow(_stmt, "latestEstimateSnapshotId")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: JobEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpJobName: String
          _tmpJobName = _stmt.getText(_columnIndexOfJobName)
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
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
          val _tmpLockedAt: String?
          if (_stmt.isNull(_columnIndexOfLockedAt)) {
            _tmpLockedAt = null
          } else {
            _tmpLockedAt = _stmt.getText(_columnIndexOfLockedAt)
          }
          val _tmpRalvaTraSnapshotId: String?
          if (_stmt.isNull(_columnIndexOfRalvaTraSnapshotId)) {
            _tmpRalvaTraSnapshotId = null
          } else {
            _tmpRalvaTraSnapshotId = _stmt.getText(_columnIndexOfRalvaTraSnapshotId)
          }
          val _tmpLatestEstimateSnapshotId: String?
          if (_stmt.isNull(_columnIndexOfLatestEstimateSnapshotId)) {
            _tmpLatestEstimateSnapshotId = null
          } else {
            _tmpLatestEstimateSnapshotId = _stmt.getText(_columnIndexOfLatestEstimateSnapshotId)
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
          _result = JobEntity(_tmpId,_tmpAccountId,_tmpCustomerId,_tmpJobName,_tmpNotes,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLockedAt,_tmpRalvaTraSnapshotId,_tmpLatestEstimateSnapshotId,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          // No visible row yields null, which getByIdScoped and getById(accountId, id) return
          // unchanged.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Performs the same work as getByIdScopedBody, but serves the Flow path. Any change to one
     * mapper should be made to both so the observed and one-shot reads stay alike.
     */
    private fun observeByIdScopedBody(
      sql: String,
      idArg: String,
      accountIdArg: String,
      receiver: SQLiteConnection,
    ): JobEntity? {
      val _stmt: SQLiteStatement = receiver.prepare(sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, idArg)
        _argIndex = 2
        _stmt.bindText(_argIndex, accountIdArg)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfJobName: Int = getColumnIndexOrThrow(_stmt, "jobName")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLockedAt: Int = getColumnIndexOrThrow(_stmt, "lockedAt")
        val _columnIndexOfRalvaTraSnapshotId: Int = getColumnIndexOrThrow(_stmt, "ralvaTraSnapshotId")
        val _columnIndexOfLatestEstimateSnapshotId: Int = getColumnIndexOrThrow(_stmt, "latestEstimateSnapshotId")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: JobEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpJobName: String
          _tmpJobName = _stmt.getText(_columnIndexOfJobName)
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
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
          val _tmpLockedAt: String?
          if (_stmt.isNull(_columnIndexOfLockedAt)) {
            _tmpLockedAt = null
          } else {
            _tmpLockedAt = _stmt.getText(_columnIndexOfLockedAt)
          }
          val _tmpRalvaTraSnapshotId: String?
          if (_stmt.isNull(_columnIndexOfRalvaTraSnapshotId)) {
            _tmpRalvaTraSnapshotId = null
          } else {
            _tmpRalvaTraSnapshotId = _stmt.getText(_columnIndexOfRalvaTraSnapshotId)
          }
          val _tmpLatestEstimateSnapshotId: String?
          if (_stmt.isNull(_columnIndexOfLatestEstimateSnapshotId)) {
            _tmpLatestEstimateSnapshotId = null
          } else {
            _tmpLatestEstimateSnapshotId = _stmt.getText(_columnIndexOfLatestEstimateSnapshotId)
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
          _result = JobEntity(_tmpId,_tmpAccountId,_tmpCustomerId,_tmpJobName,_tmpNotes,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLockedAt,_tmpRalvaTraSnapshotId,_tmpLatestEstimateSnapshotId,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          // Null here becomes a null emission in observeByIdScoped, not an empty or closed Flow.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Maps every row the query yields into a list, in the order SQLite returns them, which this
     * query leaves unspecified.
     */
    private fun listAllActiveBody(
      sql: String,
      accountIdArg: String,
      receiver: SQLiteConnection,
    ): List<JobEntity> {
      val _stmt: SQLiteStatement = receiver.prepare(sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, accountIdArg)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfJobName: Int = getColumnIndexOrThrow(_stmt, "jobName")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLockedAt: Int = getColumnIndexOrThrow(_stmt, "lockedAt")
        val _columnIndexOfRalvaTraSnapshotId: Int = getColumnIndexOrThrow(_stmt, "ralvaTraSnapshotId")
        val _columnIndexOfLatestEstimateSnapshotId: Int = getColumnIndexOrThrow(_stmt, "latestEstimateSnapshotId")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<JobEntity> = mutableListOf<JobEntity>()
        // No matching rows leave the loop unrun, and the function returns an empty list, not null.
        while (_stmt.step()) {
          val _item: JobEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpJobName: String
          _tmpJobName = _stmt.getText(_columnIndexOfJobName)
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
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
          val _tmpLockedAt: String?
          if (_stmt.isNull(_columnIndexOfLockedAt)) {
            _tmpLockedAt = null
          } else {
            _tmpLockedAt = _stmt.getText(_columnIndexOfLockedAt)
          }
          val _tmpRalvaTraSnapshotId: String?
          if (_stmt.isNull(_columnIndexOfRalvaTraSnapshotId)) {
            _tmpRalvaTraSnapshotId = null
          } else {
            _tmpRalvaTraSnapshotId = _stmt.getText(_columnIndexOfRalvaTraSnapshotId)
          }
          val _tmpLatestEstimateSnapshotId: String?
          if (_stmt.isNull(_columnIndexOfLatestEstimateSnapshotId)) {
            _tmpLatestEstimateSnapshotId = null
          } else {
            _tmpLatestEstimateSnapshotId = _stmt.getText(_columnIndexOfLatestEstimateSnapshotId)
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
          _item = JobEntity(_tmpId,_tmpAccountId,_tmpCustomerId,_tmpJobName,_tmpNotes,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLockedAt,_tmpRalvaTraSnapshotId,_tmpLatestEstimateSnapshotId,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds whenIso into both lockedAt and updatedAt, then id and accountId, and returns the
     * number of rows changed.
     */
    private fun lockScopedBody(
      sql: String,
      whenIsoArg: String,
      idArg: String,
      accountIdArg: String,
      receiver: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = receiver.prepare(sql)
      var _argIndex: Int = 1
      try {
        // the same timestamp fills both lockedAt and updatedAt
        _stmt.bindText(_argIndex, whenIsoArg)
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIsoArg)
        _argIndex = 3
        _stmt.bindText(_argIndex, idArg)
        _argIndex = 4
        _stmt.bindText(_argIndex, accountIdArg)
        // One step executes the update. A deleted job, an unknown id or a different account leaves
        // the count at 0.
        _stmt.step()
        // Callers can use this count to tell whether the lock applied: 1 for a matching visible
        // row, 0 otherwise.
        return getTotalChangedRows(receiver)
      } finally {
        _stmt.close()
      }
    }

    /**
     * Executes the backfill and discards its row count, so callers cannot learn how many jobs were
     * stamped.
     */
    private fun backfillLockedAtForAcceptedJobsBody(
      sql: String,
      nowArg: String,
      accountIdArg: String,
      receiver: SQLiteConnection,
    ): Unit {
      val _stmt: SQLiteStatement = receiver.prepare(sql)
      var _argIndex: Int = 1
      try {
        // nowArg fills SET lockedAt and accountIdArg the single WHERE placeholder; the status and
        // NULL checks need no arguments.
        _stmt.bindText(_argIndex, nowArg)
        _argIndex = 2
        _stmt.bindText(_argIndex, accountIdArg)
        // A single step runs the whole UPDATE across all matching rows of the account, however
        // many there are.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Reads the single status column from the newest matching row. It maps no JobEntity and looks
     * up no column by name.
     */
    private fun latestStatusForCustomerBody(
      sql: String,
      accountIdArg: String,
      customerIdArg: String,
      receiver: SQLiteConnection,
    ): String? {
      val _stmt: SQLiteStatement = receiver.prepare(sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, accountIdArg)
        _argIndex = 2
        _stmt.bindText(_argIndex, customerIdArg)
        val _result: String?
        if (_stmt.step()) {
          // Column 0 is status, the only selected column. isNull is checked first so a stored NULL
          // status becomes Kotlin null.
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getText(0)
          }
        } else {
          // No non-deleted job for this customer also yields null, the same value as a NULL status
          // on the newest row.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
