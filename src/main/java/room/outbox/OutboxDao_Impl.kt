/*
 * Stores and reads OutboxEntry rows of the outbox table through the given RoomDatabase. Writes go
 * through the upsert adapter built in init or through explicit UPDATE statements, each run by
 * performSuspending on a writable connection inside a transaction. One-shot reads run read-only,
 * and the list methods return createFlow Flows that re-run their query whenever the outbox table
 * is invalidated. Deletion and archiving are only timestamp columns: every reader except
 * getByIdIncludeDeleted drops rows whose deletedAt is set. Each SELECT * reader resolves its 22
 * columns by name, maps NULLs to Kotlin nulls and closes its statement in finally.
 */
package room.outbox

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements OutboxDao against the RoomDatabase passed in. Its only state is that database and the
 * upsert adapter, so each method call prepares, runs and closes its own statement.
 */
public class OutboxDao_Impl(
  private val __db: RoomDatabase,
) : OutboxDao {
  /**
   * Built once in init and reused by every upsert call. It pairs an INSERT adapter with an
   * UPDATE-by-id adapter, so one entity can be written whether or not a row with its id already
   * exists.
   */
  private val __upsertAdapterOfOutboxEntry: EntityUpsertAdapter<OutboxEntry>

  init {
    // The first adapter inserts and the second updates by id. Room's EntityUpsertAdapter tries the
    // insert first, and when that fails on a unique-key conflict it runs the update with the same
    // entity instead.
    this.__upsertAdapterOfOutboxEntry = EntityUpsertAdapter<OutboxEntry>(object : EntityInsertAdapter<OutboxEntry>() {
      // The column order in this statement fixes the bind positions below. Position n in bind()
      // must supply the n-th column named here, 22 in all, with id at position 1 and
      // lastModifiedByUserId at 22.
      protected override fun createQuery(): String =
          "INSERT INTO `outbox` (`id`,`accountId`,`docType`,`docNumber`,`revision`,`jobId`,`customerId`,`changeOrderId`,`fileUri`,`targetEmail`,`status`,`sentVia`,`retryCount`,`errorCode`,`errorMessage`,`createdAt`,`updatedAt`,`sentAt`,`deletedAt`,`archivedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills all 22 placeholders from the entity. Non-null fields bind directly, and nullable
      // ones bind SQL NULL when absent. Example: an entry with jobId = null and customerId = "c1"
      // binds NULL at 6 and the text c1 at 7.
      protected override fun bind(statement: SQLiteStatement, entity: OutboxEntry) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.docType)
        statement.bindText(4, entity.docNumber)
        // revision is an Int in the entity and is bound as a 64-bit integer. The readers narrow it
        // back with toInt.
        statement.bindLong(5, entity.revision.toLong())
        // Each nullable field is copied to a local first, so the null test and the bind use the
        // same value. The same pattern serves positions 7, 8, 10, 12, 14, 15 and 18 to 22.
        val _tmpJobId: String? = entity.jobId
        if (_tmpJobId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpJobId)
        }
        val _tmpCustomerId: String? = entity.customerId
        if (_tmpCustomerId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCustomerId)
        }
        val _tmpChangeOrderId: String? = entity.changeOrderId
        if (_tmpChangeOrderId == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpChangeOrderId)
        }
        // fileUri is non-null in the entity and is always bound as text. Only updateStatusAndUri
        // can change it later, and it keeps the stored value when handed null.
        statement.bindText(9, entity.fileUri)
        val _tmpTargetEmail: String? = entity.targetEmail
        if (_tmpTargetEmail == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpTargetEmail)
        }
        // status is required text. No query here checks it against a fixed set of values.
        statement.bindText(11, entity.status)
        val _tmpSentVia: String? = entity.sentVia
        if (_tmpSentVia == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpSentVia)
        }
        // retryCount is widened to Long for binding. This adapter is the only code here that
        // writes it; no UPDATE statement touches it.
        statement.bindLong(13, entity.retryCount.toLong())
        val _tmpErrorCode: String? = entity.errorCode
        if (_tmpErrorCode == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpErrorCode)
        }
        val _tmpErrorMessage: String? = entity.errorMessage
        if (_tmpErrorMessage == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpErrorMessage)
        }
        // createdAt and updatedAt are stored as text. Every ORDER BY createdAt in this class
        // compares these strings, so "newest" follows time only when the strings sort
        // chronologically.
        statement.bindText(16, entity.createdAt)
        statement.bindText(17, entity.updatedAt)
        val _tmpSentAt: String? = entity.sentAt
        if (_tmpSentAt == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpSentAt)
        }
        // deletedAt is written exactly as the entity holds it. On the update path, upserting an
        // entry whose deletedAt is null clears a soft delete and makes the row visible to the
        // readers again.
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpDeletedAt)
        }
        // archivedAt is written as given as well. An upsert can therefore move a row between the
        // active and archived lists just as archive and unarchive do.
        val _tmpArchivedAt: String? = entity.archivedAt
        if (_tmpArchivedAt == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpArchivedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpLastModifiedByUserId)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<OutboxEntry>() {
      // Sets all 22 columns, including id itself, and matches the row by id. The 23rd placeholder
      // must therefore carry the id of the existing row.
      protected override fun createQuery(): String =
          "UPDATE `outbox` SET `id` = ?,`accountId` = ?,`docType` = ?,`docNumber` = ?,`revision` = ?,`jobId` = ?,`customerId` = ?,`changeOrderId` = ?,`fileUri` = ?,`targetEmail` = ?,`status` = ?,`sentVia` = ?,`retryCount` = ?,`errorCode` = ?,`errorMessage` = ?,`createdAt` = ?,`updatedAt` = ?,`sentAt` = ?,`deletedAt` = ?,`archivedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

      // Binds positions 1 to 22 in the same order as the insert adapter, so a column added to one
      // query must be added at the same position in both.
      protected override fun bind(statement: SQLiteStatement, entity: OutboxEntry) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.docType)
        statement.bindText(4, entity.docNumber)
        // Same Long widening as in the insert path. The two bind bodies must stay in step field
        // for field.
        statement.bindLong(5, entity.revision.toLong())
        val _tmpJobId: String? = entity.jobId
        if (_tmpJobId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpJobId)
        }
        val _tmpCustomerId: String? = entity.customerId
        if (_tmpCustomerId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCustomerId)
        }
        val _tmpChangeOrderId: String? = entity.changeOrderId
        if (_tmpChangeOrderId == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpChangeOrderId)
        }
        // fileUri is overwritten unconditionally here, unlike the COALESCE used in
        // updateStatusAndUri.
        statement.bindText(9, entity.fileUri)
        val _tmpTargetEmail: String? = entity.targetEmail
        if (_tmpTargetEmail == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpTargetEmail)
        }
        statement.bindText(11, entity.status)
        val _tmpSentVia: String? = entity.sentVia
        if (_tmpSentVia == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpSentVia)
        }
        statement.bindLong(13, entity.retryCount.toLong())
        val _tmpErrorCode: String? = entity.errorCode
        if (_tmpErrorCode == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpErrorCode)
        }
        val _tmpErrorMessage: String? = entity.errorMessage
        if (_tmpErrorMessage == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpErrorMessage)
        }
        statement.bindText(16, entity.createdAt)
        statement.bindText(17, entity.updatedAt)
        val _tmpSentAt: String? = entity.sentAt
        if (_tmpSentAt == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpSentAt)
        }
        // Like the insert path, this copies deletedAt and archivedAt verbatim. An upsert that hits
        // the update branch replaces any soft-delete or archive stamp with the entity's values.
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpDeletedAt)
        }
        val _tmpArchivedAt: String? = entity.archivedAt
        if (_tmpArchivedAt == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpArchivedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpLastModifiedByUserId)
        }
        // Binds the WHERE id. Positions 1 and 23 both come from entity.id, so the update rewrites
        // the row in place and never changes its key.
        statement.bindText(23, entity.id)
      }
    })
  }

  /**
   * Runs the adapter on a writable connection inside a transaction (isReadOnly = false,
   * inTransaction = true). The insert attempt and any fallback update therefore commit together or
   * not at all.
   */
  public override suspend fun upsert(entry: OutboxEntry): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfOutboxEntry.upsert(_connection, entry)
  }

  /**
   * Returns the newest non-deleted row for one document revision of an account, or null when none
   * matches. Archived rows can still be returned. The read runs read-only with no transaction.
   */
  public override suspend fun findByDoc(
    accountId: String,
    docType: String,
    docNumber: String,
    revision: Int,
  ): OutboxEntry? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = """
        |
        |  SELECT * FROM outbox
        |  WHERE accountId = ?
        |    AND docType = ?
        |    AND docNumber = ?
        |    AND revision = ?
        |    AND deletedAt IS NULL
        |  ORDER BY createdAt DESC
        |  LIMIT 1
        |
        """.trimMargin()
    // The statement must be closed on every path. The try/finally around its use ensures that,
    // including when a column lookup or a read throws.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Arguments are bound in placeholder order: accountId, docType, docNumber, then revision.
      // Reordering the WHERE clause requires reordering these binds.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 2
      _stmt.bindText(_argIndex, docType)
      _argIndex = 3
      _stmt.bindText(_argIndex, docNumber)
      _argIndex = 4
      // revision is bound as a Long, so it is compared as an integer. Passing 2 matches only rows
      // whose revision is stored as 2.
      _stmt.bindLong(_argIndex, revision.toLong())
      // Column positions are looked up by name in the SELECT * result rather than assumed.
      // getColumnIndexOrThrow throws before any row is read if the table lacks any of the 22
      // names.
      val _colId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _colAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _colDocType: Int = getColumnIndexOrThrow(_stmt, "docType")
      val _colDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
      val _colRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
      val _colJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
      val _colCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
      val _colChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
      val _colFileUri: Int = getColumnIndexOrThrow(_stmt, "fileUri")
      val _colTargetEmail: Int = getColumnIndexOrThrow(_stmt, "targetEmail")
      val _colStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _colSentVia: Int = getColumnIndexOrThrow(_stmt, "sentVia")
      val _colRetryCount: Int = getColumnIndexOrThrow(_stmt, "retryCount")
      val _colErrorCode: Int = getColumnIndexOrThrow(_stmt, "errorCode")
      val _colErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
      val _colCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _colUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _colSentAt: Int = getColumnIndexOrThrow(_stmt, "sentAt")
      val _colDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
      val _colArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
      val _colLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
      val _colLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
      // One step is enough because of LIMIT 1. True yields the single newest row, and false means
      // no match and a null result.
      val _result: OutboxEntry?
      if (_stmt.step()) {
        val _tmpId: String
        // Columns that are non-null in the entity are read straight with getText, without an
        // isNull test.
        _tmpId = _stmt.getText(_colId)
        val _tmpAccountId: String
        _tmpAccountId = _stmt.getText(_colAccountId)
        val _tmpDocType: String
        _tmpDocType = _stmt.getText(_colDocType)
        val _tmpDocNumber: String
        _tmpDocNumber = _stmt.getText(_colDocNumber)
        val _tmpRevision: Int
        // revision and retryCount come back as Long and are narrowed with toInt, which keeps the
        // low 32 bits.
        _tmpRevision = _stmt.getLong(_colRevision).toInt()
        // Nullable columns are tested with isNull before reading, so a SQL NULL becomes a Kotlin
        // null rather than being read as text.
        val _tmpJobId: String?
        if (_stmt.isNull(_colJobId)) {
          _tmpJobId = null
        } else {
          _tmpJobId = _stmt.getText(_colJobId)
        }
        val _tmpCustomerId: String?
        if (_stmt.isNull(_colCustomerId)) {
          _tmpCustomerId = null
        } else {
          _tmpCustomerId = _stmt.getText(_colCustomerId)
        }
        val _tmpChangeOrderId: String?
        if (_stmt.isNull(_colChangeOrderId)) {
          _tmpChangeOrderId = null
        } else {
          _tmpChangeOrderId = _stmt.getText(_colChangeOrderId)
        }
        val _tmpFileUri: String
        _tmpFileUri = _stmt.getText(_colFileUri)
        val _tmpTargetEmail: String?
        if (_stmt.isNull(_colTargetEmail)) {
          _tmpTargetEmail = null
        } else {
          _tmpTargetEmail = _stmt.getText(_colTargetEmail)
        }
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_colStatus)
        val _tmpSentVia: String?
        if (_stmt.isNull(_colSentVia)) {
          _tmpSentVia = null
        } else {
          _tmpSentVia = _stmt.getText(_colSentVia)
        }
        val _tmpRetryCount: Int
        _tmpRetryCount = _stmt.getLong(_colRetryCount).toInt()
        val _tmpErrorCode: String?
        if (_stmt.isNull(_colErrorCode)) {
          _tmpErrorCode = null
        } else {
          _tmpErrorCode = _stmt.getText(_colErrorCode)
        }
        val _tmpErrorMessage: String?
        if (_stmt.isNull(_colErrorMessage)) {
          _tmpErrorMessage = null
        } else {
          _tmpErrorMessage = _stmt.getText(_colErrorMessage)
        }
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(_colCreatedAt)
        val _tmpUpdatedAt: String
        _tmpUpdatedAt = _stmt.getText(_colUpdatedAt)
        val _tmpSentAt: String?
        if (_stmt.isNull(_colSentAt)) {
          _tmpSentAt = null
        } else {
          _tmpSentAt = _stmt.getText(_colSentAt)
        }
        val _tmpDeletedAt: String?
        if (_stmt.isNull(_colDeletedAt)) {
          _tmpDeletedAt = null
        } else {
          _tmpDeletedAt = _stmt.getText(_colDeletedAt)
        }
        val _tmpArchivedAt: String?
        if (_stmt.isNull(_colArchivedAt)) {
          _tmpArchivedAt = null
        } else {
          _tmpArchivedAt = _stmt.getText(_colArchivedAt)
        }
        val _tmpLastModifiedByRole: String?
        if (_stmt.isNull(_colLastModifiedByRole)) {
          _tmpLastModifiedByRole = null
        } else {
          _tmpLastModifiedByRole = _stmt.getText(_colLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String?
        if (_stmt.isNull(_colLastModifiedByUserId)) {
          _tmpLastModifiedByUserId = null
        } else {
          _tmpLastModifiedByUserId = _stmt.getText(_colLastModifiedByUserId)
        }
        // Constructor arguments are positional and follow the column order. Reordering
        // OutboxEntry's parameters would swap same-typed String fields without any compile error.
        _result =
            OutboxEntry(_tmpId,_tmpAccountId,_tmpDocType,_tmpDocNumber,_tmpRevision,_tmpJobId,_tmpCustomerId,_tmpChangeOrderId,_tmpFileUri,_tmpTargetEmail,_tmpStatus,_tmpSentVia,_tmpRetryCount,_tmpErrorCode,_tmpErrorMessage,_tmpCreatedAt,_tmpUpdatedAt,_tmpSentAt,_tmpDeletedAt,_tmpArchivedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
      } else {
        _result = null
      }
      // The block's last expression becomes the value returned by performSuspending.
      _result
    } finally {
      // Closing here releases the prepared statement whether the row was found, missing, or the
      // read failed.
      _stmt.close()
    }
  }

  /**
   * Emits the archived, non-deleted rows of one customer within an account, newest createdAt
   * first. Rows with a NULL customerId never match, because SQL equality with NULL is never true.
   * Each emission is a fresh full list, and an empty list means no match.
   */
  public override fun listArchivedForCustomer(accountId: String, customerId: String):
      Flow<List<OutboxEntry>> = createFlow(__db, false, arrayOf("outbox")) { _connection ->
    val _sql: String = """
        |
        |    SELECT * FROM outbox
        |    WHERE accountId = ?
        |      AND customerId = ?
        |      AND deletedAt IS NULL
        |      AND archivedAt IS NOT NULL
        |    ORDER BY createdAt DESC
        |
        """.trimMargin()
    // The statement is prepared inside the flow block, so each re-run after an invalidation
    // prepares, reads and closes its own statement.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Two binds fill the placeholders: accountId first, then customerId.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 2
      _stmt.bindText(_argIndex, customerId)
      // Column indexes are resolved again on every run of the block. A schema mismatch surfaces as
      // an exception inside the Flow, not at call time.
      val _colId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _colAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _colDocType: Int = getColumnIndexOrThrow(_stmt, "docType")
      val _colDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
      val _colRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
      val _colJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
      val _colCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
      val _colChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
      val _colFileUri: Int = getColumnIndexOrThrow(_stmt, "fileUri")
      val _colTargetEmail: Int = getColumnIndexOrThrow(_stmt, "targetEmail")
      val _colStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _colSentVia: Int = getColumnIndexOrThrow(_stmt, "sentVia")
      val _colRetryCount: Int = getColumnIndexOrThrow(_stmt, "retryCount")
      val _colErrorCode: Int = getColumnIndexOrThrow(_stmt, "errorCode")
      val _colErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
      val _colCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _colUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _colSentAt: Int = getColumnIndexOrThrow(_stmt, "sentAt")
      val _colDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
      val _colArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
      val _colLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
      val _colLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
      // Starts empty and stays empty when the query matches nothing. Collectors then receive an
      // empty list rather than null.
      val _result: MutableList<OutboxEntry> = mutableListOf()
      // Each step advances one row in ORDER BY order and adds one OutboxEntry. The loop ends when
      // step returns false.
      while (_stmt.step()) {
        val _item: OutboxEntry
        val _tmpId: String
        _tmpId = _stmt.getText(_colId)
        val _tmpAccountId: String
        _tmpAccountId = _stmt.getText(_colAccountId)
        val _tmpDocType: String
        _tmpDocType = _stmt.getText(_colDocType)
        val _tmpDocNumber: String
        _tmpDocNumber = _stmt.getText(_colDocNumber)
        val _tmpRevision: Int
        // Same toInt narrowing and isNull handling as in findByDoc, applied to every row of the
        // result.
        _tmpRevision = _stmt.getLong(_colRevision).toInt()
        val _tmpJobId: String?
        if (_stmt.isNull(_colJobId)) {
          _tmpJobId = null
        } else {
          _tmpJobId = _stmt.getText(_colJobId)
        }
        val _tmpCustomerId: String?
        if (_stmt.isNull(_colCustomerId)) {
          _tmpCustomerId = null
        } else {
          _tmpCustomerId = _stmt.getText(_colCustomerId)
        }
        val _tmpChangeOrderId: String?
        if (_stmt.isNull(_colChangeOrderId)) {
          _tmpChangeOrderId = null
        } else {
          _tmpChangeOrderId = _stmt.getText(_colChangeOrderId)
        }
        val _tmpFileUri: String
        _tmpFileUri = _stmt.getText(_colFileUri)
        val _tmpTargetEmail: String?
        if (_stmt.isNull(_colTargetEmail)) {
          _tmpTargetEmail = null
        } else {
          _tmpTargetEmail = _stmt.getText(_colTargetEmail)
        }
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_colStatus)
        val _tmpSentVia: String?
        if (_stmt.isNull(_colSentVia)) {
          _tmpSentVia = null
        } else {
          _tmpSentVia = _stmt.getText(_colSentVia)
        }
        val _tmpRetryCount: Int
        _tmpRetryCount = _stmt.getLong(_colRetryCount).toInt()
        val _tmpErrorCode: String?
        if (_stmt.isNull(_colErrorCode)) {
          _tmpErrorCode = null
        } else {
          _tmpErrorCode = _stmt.getText(_colErrorCode)
        }
        val _tmpErrorMessage: String?
        if (_stmt.isNull(_colErrorMessage)) {
          _tmpErrorMessage = null
        } else {
          _tmpErrorMessage = _stmt.getText(_colErrorMessage)
        }
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(_colCreatedAt)
        val _tmpUpdatedAt: String
        _tmpUpdatedAt = _stmt.getText(_colUpdatedAt)
        val _tmpSentAt: String?
        if (_stmt.isNull(_colSentAt)) {
          _tmpSentAt = null
        } else {
          _tmpSentAt = _stmt.getText(_colSentAt)
        }
        val _tmpDeletedAt: String?
        if (_stmt.isNull(_colDeletedAt)) {
          _tmpDeletedAt = null
        } else {
          _tmpDeletedAt = _stmt.getText(_colDeletedAt)
        }
        val _tmpArchivedAt: String?
        if (_stmt.isNull(_colArchivedAt)) {
          _tmpArchivedAt = null
        } else {
          _tmpArchivedAt = _stmt.getText(_colArchivedAt)
        }
        val _tmpLastModifiedByRole: String?
        if (_stmt.isNull(_colLastModifiedByRole)) {
          _tmpLastModifiedByRole = null
        } else {
          _tmpLastModifiedByRole = _stmt.getText(_colLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String?
        if (_stmt.isNull(_colLastModifiedByUserId)) {
          _tmpLastModifiedByUserId = null
        } else {
          _tmpLastModifiedByUserId = _stmt.getText(_colLastModifiedByUserId)
        }
        // Built with the same positional argument order as every other reader in this class.
        _item =
            OutboxEntry(_tmpId,_tmpAccountId,_tmpDocType,_tmpDocNumber,_tmpRevision,_tmpJobId,_tmpCustomerId,_tmpChangeOrderId,_tmpFileUri,_tmpTargetEmail,_tmpStatus,_tmpSentVia,_tmpRetryCount,_tmpErrorCode,_tmpErrorMessage,_tmpCreatedAt,_tmpUpdatedAt,_tmpSentAt,_tmpDeletedAt,_tmpArchivedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        _result.add(_item)
      }
      // The finished list is what the Flow emits for this run.
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Overwrites the delivery fields of one row matched by id and accountId. Only fileUri is guarded
   * by COALESCE: a null fileUri keeps the stored value. A null sentVia, sentAt, archivedAt,
   * errorCode or errorMessage writes NULL. Example: passing fileUri = null and archivedAt = null
   * for an archived row keeps its file but un-archives it.
   */
  public override suspend fun updateStatusAndUri(
    accountId: String,
    id: String,
    status: String,
    sentVia: String?,
    sentAt: String?,
    whenIso: String,
    fileUri: String?,
    archivedAt: String?,
    errorCode: String?,
    errorMessage: String?,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE outbox
        |        SET status = ?,
        |            sentVia = ?,
        |            sentAt = ?,
        |            fileUri = COALESCE(?, fileUri),
        |            archivedAt = ?,
        |            updatedAt = ?,
        |            errorCode = ?,
        |            errorMessage = ?
        |        WHERE id = ? AND accountId = ?
        |    
        """.trimMargin()
    // deletedAt is not in the WHERE clause, so soft-deleted rows are updated too. An id with no
    // match in the account changes nothing and raises no error.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Placeholders are bound in SQL order, not parameter order. status goes to 1, whenIso to 6
      // for updatedAt, and id and accountId go last at 9 and 10.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, status)
      _argIndex = 2
      if (sentVia == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, sentVia)
      }
      _argIndex = 3
      if (sentAt == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, sentAt)
      }
      // A null here binds NULL, which COALESCE(?, fileUri) replaces with the current fileUri. A
      // non-null value replaces it.
      _argIndex = 4
      if (fileUri == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, fileUri)
      }
      // Unlike fileUri, a null archivedAt clears the archive stamp, so callers must pass the
      // existing value to keep a row archived.
      _argIndex = 5
      if (archivedAt == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, archivedAt)
      }
      _argIndex = 6
      // updatedAt is always set to whenIso, whatever else changes.
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 7
      // errorCode and errorMessage are written as given. Passing nulls after a successful send
      // clears any earlier error.
      if (errorCode == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, errorCode)
      }
      _argIndex = 8
      if (errorMessage == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, errorMessage)
      }
      _argIndex = 9
      _stmt.bindText(_argIndex, id)
      _argIndex = 10
      _stmt.bindText(_argIndex, accountId)
      // A single step executes the UPDATE. Its Boolean result and the count of changed rows are
      // not passed back to the caller.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Marks a row deleted by stamping deletedAt and updatedAt with the same whenIso. The row stays
   * in the table, and only getByIdIncludeDeleted still returns it. There is no deletedAt IS NULL
   * guard, so deleting again moves deletedAt to the newer time.
   */
  public override suspend fun softDelete(
    accountId: String,
    id: String,
    whenIso: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE outbox
        |        SET deletedAt = ?, updatedAt = ?
        |        WHERE id = ? AND accountId = ?
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // whenIso is bound twice because it fills both SET placeholders.
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 2
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 3
      // id and accountId must both match. An id from another account leaves every row untouched.
      _stmt.bindText(_argIndex, id)
      _argIndex = 4
      _stmt.bindText(_argIndex, accountId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets archivedAt and updatedAt to whenIso. The row leaves the active lists and appears in the
   * archived lists, but only while deletedAt stays NULL. Archiving again overwrites archivedAt,
   * and soft-deleted rows are stamped too since deletedAt is not checked.
   */
  public override suspend fun archive(
    accountId: String,
    id: String,
    whenIso: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE outbox
        |        SET archivedAt = ?, updatedAt = ?
        |        WHERE id = ? AND accountId = ?
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 2
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 3
      _stmt.bindText(_argIndex, id)
      _argIndex = 4
      _stmt.bindText(_argIndex, accountId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Clears archivedAt with a literal NULL, so only three placeholders remain: updatedAt, id and
   * accountId.
   */
  public override suspend fun unarchive(
    accountId: String,
    id: String,
    whenIso: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE outbox
        |        SET archivedAt = NULL, updatedAt = ?
        |        WHERE id = ? AND accountId = ?
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The single timestamp goes to updatedAt only. The row returns to the active lists if it is
      // not deleted.
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 2
      _stmt.bindText(_argIndex, id)
      _argIndex = 3
      _stmt.bindText(_argIndex, accountId)
      // One step runs the UPDATE; a missing row is not reported.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Emits the account's rows that are neither deleted nor archived, newest createdAt first. The
   * SQL text is built once per call, outside the flow block, and reused on every re-run. The
   * statement itself is prepared and closed on each run.
   */
  public override fun listActiveForAccount(accountId: String): Flow<List<OutboxEntry>> {
    val _sql: String = """
        |
        |        SELECT * FROM outbox
        |        WHERE accountId = ? AND deletedAt IS NULL AND archivedAt IS NULL
        |        ORDER BY createdAt DESC
        |    
        """.trimMargin()
    // The table list names only outbox, so writes to outbox through any method here re-run the
    // query. Changes to other tables do not. The false argument runs each query without a
    // transaction.
    return createFlow(__db, false, arrayOf("outbox")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Only accountId is bound. The deletedAt and archivedAt conditions are fixed in the SQL.
        _stmt.bindText(_argIndex, accountId)
        val _colId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _colAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _colDocType: Int = getColumnIndexOrThrow(_stmt, "docType")
        val _colDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _colRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
        val _colJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _colCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _colChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _colFileUri: Int = getColumnIndexOrThrow(_stmt, "fileUri")
        val _colTargetEmail: Int = getColumnIndexOrThrow(_stmt, "targetEmail")
        val _colStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _colSentVia: Int = getColumnIndexOrThrow(_stmt, "sentVia")
        val _colRetryCount: Int = getColumnIndexOrThrow(_stmt, "retryCount")
        val _colErrorCode: Int = getColumnIndexOrThrow(_stmt, "errorCode")
        val _colErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
        val _colCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _colUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _colSentAt: Int = getColumnIndexOrThrow(_stmt, "sentAt")
        val _colDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _colArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
        val _colLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        // Index lookup happens per run, so a missing column throws on the first emission.
        val _colLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<OutboxEntry> = mutableListOf()
        // Rows arrive newest first, and each becomes one list element. An account with no active
        // rows emits an empty list.
        while (_stmt.step()) {
          val _item: OutboxEntry
          val _tmpId: String
          _tmpId = _stmt.getText(_colId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_colAccountId)
          val _tmpDocType: String
          _tmpDocType = _stmt.getText(_colDocType)
          val _tmpDocNumber: String
          _tmpDocNumber = _stmt.getText(_colDocNumber)
          val _tmpRevision: Int
          _tmpRevision = _stmt.getLong(_colRevision).toInt()
          val _tmpJobId: String?
          if (_stmt.isNull(_colJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_colJobId)
          }
          val _tmpCustomerId: String?
          if (_stmt.isNull(_colCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_colCustomerId)
          }
          val _tmpChangeOrderId: String?
          if (_stmt.isNull(_colChangeOrderId)) {
            _tmpChangeOrderId = null
          } else {
            _tmpChangeOrderId = _stmt.getText(_colChangeOrderId)
          }
          val _tmpFileUri: String
          _tmpFileUri = _stmt.getText(_colFileUri)
          val _tmpTargetEmail: String?
          if (_stmt.isNull(_colTargetEmail)) {
            _tmpTargetEmail = null
          } else {
            _tmpTargetEmail = _stmt.getText(_colTargetEmail)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_colStatus)
          val _tmpSentVia: String?
          if (_stmt.isNull(_colSentVia)) {
            _tmpSentVia = null
          } else {
            _tmpSentVia = _stmt.getText(_colSentVia)
          }
          val _tmpRetryCount: Int
          _tmpRetryCount = _stmt.getLong(_colRetryCount).toInt()
          val _tmpErrorCode: String?
          if (_stmt.isNull(_colErrorCode)) {
            _tmpErrorCode = null
          } else {
            _tmpErrorCode = _stmt.getText(_colErrorCode)
          }
          val _tmpErrorMessage: String?
          if (_stmt.isNull(_colErrorMessage)) {
            _tmpErrorMessage = null
          } else {
            _tmpErrorMessage = _stmt.getText(_colErrorMessage)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_colCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_colUpdatedAt)
          val _tmpSentAt: String?
          if (_stmt.isNull(_colSentAt)) {
            _tmpSentAt = null
          } else {
            _tmpSentAt = _stmt.getText(_colSentAt)
          }
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_colDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_colDeletedAt)
          }
          val _tmpArchivedAt: String?
          if (_stmt.isNull(_colArchivedAt)) {
            _tmpArchivedAt = null
          } else {
            _tmpArchivedAt = _stmt.getText(_colArchivedAt)
          }
          val _tmpLastModifiedByRole: String?
          if (_stmt.isNull(_colLastModifiedByRole)) {
            _tmpLastModifiedByRole = null
          } else {
            _tmpLastModifiedByRole = _stmt.getText(_colLastModifiedByRole)
          }
          val _tmpLastModifiedByUserId: String?
          if (_stmt.isNull(_colLastModifiedByUserId)) {
            _tmpLastModifiedByUserId = null
          } else {
            _tmpLastModifiedByUserId = _stmt.getText(_colLastModifiedByUserId)
          }
          _item =
              OutboxEntry(_tmpId,_tmpAccountId,_tmpDocType,_tmpDocNumber,_tmpRevision,_tmpJobId,_tmpCustomerId,_tmpChangeOrderId,_tmpFileUri,_tmpTargetEmail,_tmpStatus,_tmpSentVia,_tmpRetryCount,_tmpErrorCode,_tmpErrorMessage,_tmpCreatedAt,_tmpUpdatedAt,_tmpSentAt,_tmpDeletedAt,_tmpArchivedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        // The list returned from this run replaces the previous emission as a whole.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Mirror of listActiveForAccount with archivedAt IS NOT NULL: archived but not deleted rows of
   * the account, newest createdAt first. A row that is both archived and deleted appears in
   * neither list.
   */
  public override fun listArchivedForAccount(accountId: String): Flow<List<OutboxEntry>> {
    val _sql: String = """
        |
        |        SELECT * FROM outbox
        |        WHERE accountId = ? AND deletedAt IS NULL AND archivedAt IS NOT NULL
        |        ORDER BY createdAt DESC
        |    
        """.trimMargin()
    // Re-runs on every invalidation of outbox, including writes that touch other accounts' rows.
    return createFlow(__db, false, arrayOf("outbox")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _colId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _colAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _colDocType: Int = getColumnIndexOrThrow(_stmt, "docType")
        val _colDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _colRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
        val _colJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _colCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _colChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _colFileUri: Int = getColumnIndexOrThrow(_stmt, "fileUri")
        val _colTargetEmail: Int = getColumnIndexOrThrow(_stmt, "targetEmail")
        val _colStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _colSentVia: Int = getColumnIndexOrThrow(_stmt, "sentVia")
        val _colRetryCount: Int = getColumnIndexOrThrow(_stmt, "retryCount")
        val _colErrorCode: Int = getColumnIndexOrThrow(_stmt, "errorCode")
        val _colErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
        val _colCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _colUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _colSentAt: Int = getColumnIndexOrThrow(_stmt, "sentAt")
        val _colDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _colArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
        val _colLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _colLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<OutboxEntry> = mutableListOf()
        // Each step yields one archived row. When step returns false the loop stops and the list,
        // possibly empty, is emitted.
        while (_stmt.step()) {
          val _item: OutboxEntry
          val _tmpId: String
          _tmpId = _stmt.getText(_colId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_colAccountId)
          val _tmpDocType: String
          _tmpDocType = _stmt.getText(_colDocType)
          val _tmpDocNumber: String
          _tmpDocNumber = _stmt.getText(_colDocNumber)
          val _tmpRevision: Int
          _tmpRevision = _stmt.getLong(_colRevision).toInt()
          val _tmpJobId: String?
          if (_stmt.isNull(_colJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getText(_colJobId)
          }
          val _tmpCustomerId: String?
          if (_stmt.isNull(_colCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_colCustomerId)
          }
          val _tmpChangeOrderId: String?
          if (_stmt.isNull(_colChangeOrderId)) {
            _tmpChangeOrderId = null
          } else {
            _tmpChangeOrderId = _stmt.getText(_colChangeOrderId)
          }
          val _tmpFileUri: String
          _tmpFileUri = _stmt.getText(_colFileUri)
          val _tmpTargetEmail: String?
          if (_stmt.isNull(_colTargetEmail)) {
            _tmpTargetEmail = null
          } else {
            _tmpTargetEmail = _stmt.getText(_colTargetEmail)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_colStatus)
          val _tmpSentVia: String?
          if (_stmt.isNull(_colSentVia)) {
            _tmpSentVia = null
          } else {
            _tmpSentVia = _stmt.getText(_colSentVia)
          }
          val _tmpRetryCount: Int
          _tmpRetryCount = _stmt.getLong(_colRetryCount).toInt()
          val _tmpErrorCode: String?
          if (_stmt.isNull(_colErrorCode)) {
            _tmpErrorCode = null
          } else {
            _tmpErrorCode = _stmt.getText(_colErrorCode)
          }
          val _tmpErrorMessage: String?
          if (_stmt.isNull(_colErrorMessage)) {
            _tmpErrorMessage = null
          } else {
            _tmpErrorMessage = _stmt.getText(_colErrorMessage)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_colCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_colUpdatedAt)
          val _tmpSentAt: String?
          if (_stmt.isNull(_colSentAt)) {
            _tmpSentAt = null
          } else {
            _tmpSentAt = _stmt.getText(_colSentAt)
          }
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_colDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_colDeletedAt)
          }
          val _tmpArchivedAt: String?
          if (_stmt.isNull(_colArchivedAt)) {
            _tmpArchivedAt = null
          } else {
            _tmpArchivedAt = _stmt.getText(_colArchivedAt)
          }
          val _tmpLastModifiedByRole: String?
          if (_stmt.isNull(_colLastModifiedByRole)) {
            _tmpLastModifiedByRole = null
          } else {
            _tmpLastModifiedByRole = _stmt.getText(_colLastModifiedByRole)
          }
          val _tmpLastModifiedByUserId: String?
          if (_stmt.isNull(_colLastModifiedByUserId)) {
            _tmpLastModifiedByUserId = null
          } else {
            _tmpLastModifiedByUserId = _stmt.getText(_colLastModifiedByUserId)
          }
          _item =
              OutboxEntry(_tmpId,_tmpAccountId,_tmpDocType,_tmpDocNumber,_tmpRevision,_tmpJobId,_tmpCustomerId,_tmpChangeOrderId,_tmpFileUri,_tmpTargetEmail,_tmpStatus,_tmpSentVia,_tmpRetryCount,_tmpErrorCode,_tmpErrorMessage,_tmpCreatedAt,_tmpUpdatedAt,_tmpSentAt,_tmpDeletedAt,_tmpArchivedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        // Returned as this run's emission.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads once, read-only, every non-deleted row of the account. Active here means only not
   * deleted: archived rows are included. There is no ORDER BY, so row order is whatever SQLite
   * returns, and an account with no rows gives an empty list.
   */
  public override suspend fun listAllActiveOnce(accountId: String): List<OutboxEntry> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = """
        |
        |        SELECT * FROM outbox
        |        WHERE accountId = ? AND deletedAt IS NULL
        |    
        """.trimMargin()
    // Prepared once for this single read and closed in finally.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      val _colId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _colAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _colDocType: Int = getColumnIndexOrThrow(_stmt, "docType")
      val _colDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
      val _colRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
      val _colJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
      val _colCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
      val _colChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
      val _colFileUri: Int = getColumnIndexOrThrow(_stmt, "fileUri")
      val _colTargetEmail: Int = getColumnIndexOrThrow(_stmt, "targetEmail")
      val _colStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _colSentVia: Int = getColumnIndexOrThrow(_stmt, "sentVia")
      val _colRetryCount: Int = getColumnIndexOrThrow(_stmt, "retryCount")
      val _colErrorCode: Int = getColumnIndexOrThrow(_stmt, "errorCode")
      val _colErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
      val _colCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _colUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _colSentAt: Int = getColumnIndexOrThrow(_stmt, "sentAt")
      val _colDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
      val _colArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
      val _colLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
      val _colLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
      // Collects all matching rows into memory at once. The list size grows with the account's row
      // count.
      val _result: MutableList<OutboxEntry> = mutableListOf()
      while (_stmt.step()) {
        val _item: OutboxEntry
        val _tmpId: String
        _tmpId = _stmt.getText(_colId)
        val _tmpAccountId: String
        _tmpAccountId = _stmt.getText(_colAccountId)
        val _tmpDocType: String
        _tmpDocType = _stmt.getText(_colDocType)
        val _tmpDocNumber: String
        _tmpDocNumber = _stmt.getText(_colDocNumber)
        val _tmpRevision: Int
        _tmpRevision = _stmt.getLong(_colRevision).toInt()
        val _tmpJobId: String?
        if (_stmt.isNull(_colJobId)) {
          _tmpJobId = null
        } else {
          _tmpJobId = _stmt.getText(_colJobId)
        }
        val _tmpCustomerId: String?
        if (_stmt.isNull(_colCustomerId)) {
          _tmpCustomerId = null
        } else {
          _tmpCustomerId = _stmt.getText(_colCustomerId)
        }
        val _tmpChangeOrderId: String?
        if (_stmt.isNull(_colChangeOrderId)) {
          _tmpChangeOrderId = null
        } else {
          _tmpChangeOrderId = _stmt.getText(_colChangeOrderId)
        }
        val _tmpFileUri: String
        _tmpFileUri = _stmt.getText(_colFileUri)
        val _tmpTargetEmail: String?
        if (_stmt.isNull(_colTargetEmail)) {
          _tmpTargetEmail = null
        } else {
          _tmpTargetEmail = _stmt.getText(_colTargetEmail)
        }
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_colStatus)
        val _tmpSentVia: String?
        if (_stmt.isNull(_colSentVia)) {
          _tmpSentVia = null
        } else {
          _tmpSentVia = _stmt.getText(_colSentVia)
        }
        val _tmpRetryCount: Int
        _tmpRetryCount = _stmt.getLong(_colRetryCount).toInt()
        val _tmpErrorCode: String?
        if (_stmt.isNull(_colErrorCode)) {
          _tmpErrorCode = null
        } else {
          _tmpErrorCode = _stmt.getText(_colErrorCode)
        }
        val _tmpErrorMessage: String?
        if (_stmt.isNull(_colErrorMessage)) {
          _tmpErrorMessage = null
        } else {
          _tmpErrorMessage = _stmt.getText(_colErrorMessage)
        }
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(_colCreatedAt)
        val _tmpUpdatedAt: String
        _tmpUpdatedAt = _stmt.getText(_colUpdatedAt)
        val _tmpSentAt: String?
        if (_stmt.isNull(_colSentAt)) {
          _tmpSentAt = null
        } else {
          _tmpSentAt = _stmt.getText(_colSentAt)
        }
        val _tmpDeletedAt: String?
        if (_stmt.isNull(_colDeletedAt)) {
          _tmpDeletedAt = null
        } else {
          _tmpDeletedAt = _stmt.getText(_colDeletedAt)
        }
        val _tmpArchivedAt: String?
        if (_stmt.isNull(_colArchivedAt)) {
          _tmpArchivedAt = null
        } else {
          _tmpArchivedAt = _stmt.getText(_colArchivedAt)
        }
        val _tmpLastModifiedByRole: String?
        if (_stmt.isNull(_colLastModifiedByRole)) {
          _tmpLastModifiedByRole = null
        } else {
          _tmpLastModifiedByRole = _stmt.getText(_colLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String?
        if (_stmt.isNull(_colLastModifiedByUserId)) {
          _tmpLastModifiedByUserId = null
        } else {
          _tmpLastModifiedByUserId = _stmt.getText(_colLastModifiedByUserId)
        }
        _item =
            OutboxEntry(_tmpId,_tmpAccountId,_tmpDocType,_tmpDocNumber,_tmpRevision,_tmpJobId,_tmpCustomerId,_tmpChangeOrderId,_tmpFileUri,_tmpTargetEmail,_tmpStatus,_tmpSentVia,_tmpRetryCount,_tmpErrorCode,_tmpErrorMessage,_tmpCreatedAt,_tmpUpdatedAt,_tmpSentAt,_tmpDeletedAt,_tmpArchivedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        _result.add(_item)
      }
      // Returned to the caller as a plain List with no later updates.
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Flow counterpart of listArchivedForCustomer with archivedAt IS NULL. It emits a customer's
   * active rows, newest createdAt first, and re-runs on every outbox invalidation. Rows with a
   * NULL customerId never match.
   */
  public override fun listActiveForCustomer(accountId: String, customerId: String):
      Flow<List<OutboxEntry>> = createFlow(__db, false, arrayOf("outbox")) { _connection ->
    val _sql: String = """
        |
        |    SELECT * FROM outbox
        |    WHERE accountId = ?
        |      AND customerId = ?
        |      AND deletedAt IS NULL
        |      AND archivedAt IS NULL
        |    ORDER BY createdAt DESC
        |
        """.trimMargin()
    // Prepared per run inside the flow block, like the other customer-scoped Flow.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // accountId and customerId fill placeholders 1 and 2 in that order.
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 2
      _stmt.bindText(_argIndex, customerId)
      val _colId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _colAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _colDocType: Int = getColumnIndexOrThrow(_stmt, "docType")
      val _colDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
      val _colRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
      val _colJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
      val _colCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
      val _colChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
      val _colFileUri: Int = getColumnIndexOrThrow(_stmt, "fileUri")
      val _colTargetEmail: Int = getColumnIndexOrThrow(_stmt, "targetEmail")
      val _colStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _colSentVia: Int = getColumnIndexOrThrow(_stmt, "sentVia")
      val _colRetryCount: Int = getColumnIndexOrThrow(_stmt, "retryCount")
      val _colErrorCode: Int = getColumnIndexOrThrow(_stmt, "errorCode")
      val _colErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
      val _colCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _colUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _colSentAt: Int = getColumnIndexOrThrow(_stmt, "sentAt")
      val _colDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
      val _colArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
      val _colLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
      val _colLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
      val _result: MutableList<OutboxEntry> = mutableListOf()
      // One element per matching row. An empty result emits an empty list.
      while (_stmt.step()) {
        val _item: OutboxEntry
        val _tmpId: String
        _tmpId = _stmt.getText(_colId)
        val _tmpAccountId: String
        _tmpAccountId = _stmt.getText(_colAccountId)
        val _tmpDocType: String
        _tmpDocType = _stmt.getText(_colDocType)
        val _tmpDocNumber: String
        _tmpDocNumber = _stmt.getText(_colDocNumber)
        val _tmpRevision: Int
        _tmpRevision = _stmt.getLong(_colRevision).toInt()
        val _tmpJobId: String?
        if (_stmt.isNull(_colJobId)) {
          _tmpJobId = null
        } else {
          _tmpJobId = _stmt.getText(_colJobId)
        }
        val _tmpCustomerId: String?
        if (_stmt.isNull(_colCustomerId)) {
          _tmpCustomerId = null
        } else {
          _tmpCustomerId = _stmt.getText(_colCustomerId)
        }
        val _tmpChangeOrderId: String?
        if (_stmt.isNull(_colChangeOrderId)) {
          _tmpChangeOrderId = null
        } else {
          _tmpChangeOrderId = _stmt.getText(_colChangeOrderId)
        }
        val _tmpFileUri: String
        _tmpFileUri = _stmt.getText(_colFileUri)
        val _tmpTargetEmail: String?
        if (_stmt.isNull(_colTargetEmail)) {
          _tmpTargetEmail = null
        } else {
          _tmpTargetEmail = _stmt.getText(_colTargetEmail)
        }
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_colStatus)
        val _tmpSentVia: String?
        if (_stmt.isNull(_colSentVia)) {
          _tmpSentVia = null
        } else {
          _tmpSentVia = _stmt.getText(_colSentVia)
        }
        val _tmpRetryCount: Int
        _tmpRetryCount = _stmt.getLong(_colRetryCount).toInt()
        val _tmpErrorCode: String?
        if (_stmt.isNull(_colErrorCode)) {
          _tmpErrorCode = null
        } else {
          _tmpErrorCode = _stmt.getText(_colErrorCode)
        }
        val _tmpErrorMessage: String?
        if (_stmt.isNull(_colErrorMessage)) {
          _tmpErrorMessage = null
        } else {
          _tmpErrorMessage = _stmt.getText(_colErrorMessage)
        }
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(_colCreatedAt)
        val _tmpUpdatedAt: String
        _tmpUpdatedAt = _stmt.getText(_colUpdatedAt)
        val _tmpSentAt: String?
        if (_stmt.isNull(_colSentAt)) {
          _tmpSentAt = null
        } else {
          _tmpSentAt = _stmt.getText(_colSentAt)
        }
        val _tmpDeletedAt: String?
        if (_stmt.isNull(_colDeletedAt)) {
          _tmpDeletedAt = null
        } else {
          _tmpDeletedAt = _stmt.getText(_colDeletedAt)
        }
        val _tmpArchivedAt: String?
        if (_stmt.isNull(_colArchivedAt)) {
          _tmpArchivedAt = null
        } else {
          _tmpArchivedAt = _stmt.getText(_colArchivedAt)
        }
        val _tmpLastModifiedByRole: String?
        if (_stmt.isNull(_colLastModifiedByRole)) {
          _tmpLastModifiedByRole = null
        } else {
          _tmpLastModifiedByRole = _stmt.getText(_colLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String?
        if (_stmt.isNull(_colLastModifiedByUserId)) {
          _tmpLastModifiedByUserId = null
        } else {
          _tmpLastModifiedByUserId = _stmt.getText(_colLastModifiedByUserId)
        }
        _item =
            OutboxEntry(_tmpId,_tmpAccountId,_tmpDocType,_tmpDocNumber,_tmpRevision,_tmpJobId,_tmpCustomerId,_tmpChangeOrderId,_tmpFileUri,_tmpTargetEmail,_tmpStatus,_tmpSentVia,_tmpRetryCount,_tmpErrorCode,_tmpErrorMessage,_tmpCreatedAt,_tmpUpdatedAt,_tmpSentAt,_tmpDeletedAt,_tmpArchivedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        _result.add(_item)
      }
      // This run's complete list, emitted in place of the previous one.
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the docNumber of every non-deleted row of the account whose docType is the literal
   * INV, including archived rows. status and sentAt are not checked. Each matching row yields one
   * element, so two rows sharing a docNumber, such as revisions 1 and 2, give two equal entries.
   * There is no ORDER BY, and no match gives an empty list.
   */
  public override suspend fun listSentInvoiceNumbers(accountId: String): List<String> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = """
        |
        |  SELECT docNumber
        |  FROM outbox
        |  WHERE accountId = ?
        |    AND docType = 'INV'
        |    AND deletedAt IS NULL
        |    AND docNumber IS NOT NULL
        |
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Only accountId is bound. The INV type is fixed in the SQL text, so other document types
      // need another query.
      _stmt.bindText(_argIndex, accountId)
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        val _item: String
        // Column 0 is docNumber, the only column selected, so no name lookup is needed. The IS NOT
        // NULL filter means every row reaching here has one.
        _item = _stmt.getText(0)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the newest non-deleted row with the given job and document type in the account, by
   * createdAt text, or null. Archived rows can be returned. A job with several rows of one type
   * gives only the top one, and rows with NULL jobId never match.
   */
  public override suspend fun findLatestByJobAndType(
    accountId: String,
    jobId: String,
    docType: String,
  ): OutboxEntry? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = """
        |
        |        SELECT * FROM outbox
        |        WHERE accountId = ?
        |          AND jobId = ?
        |          AND docType = ?
        |          AND deletedAt IS NULL
        |        ORDER BY createdAt DESC
        |        LIMIT 1
        |    
        """.trimMargin()
    // Prepared once for the single lookup and closed in finally.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Bind order follows the WHERE clause: accountId, jobId, docType.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 2
      _stmt.bindText(_argIndex, jobId)
      _argIndex = 3
      _stmt.bindText(_argIndex, docType)
      val _colId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _colAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _colDocType: Int = getColumnIndexOrThrow(_stmt, "docType")
      val _colDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
      val _colRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
      val _colJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
      val _colCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
      val _colChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
      val _colFileUri: Int = getColumnIndexOrThrow(_stmt, "fileUri")
      val _colTargetEmail: Int = getColumnIndexOrThrow(_stmt, "targetEmail")
      val _colStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _colSentVia: Int = getColumnIndexOrThrow(_stmt, "sentVia")
      val _colRetryCount: Int = getColumnIndexOrThrow(_stmt, "retryCount")
      val _colErrorCode: Int = getColumnIndexOrThrow(_stmt, "errorCode")
      val _colErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
      val _colCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _colUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _colSentAt: Int = getColumnIndexOrThrow(_stmt, "sentAt")
      val _colDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
      val _colArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
      val _colLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
      val _colLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
      // LIMIT 1 means one step decides the result: a row, or null.
      val _result: OutboxEntry?
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_colId)
        val _tmpAccountId: String
        _tmpAccountId = _stmt.getText(_colAccountId)
        val _tmpDocType: String
        _tmpDocType = _stmt.getText(_colDocType)
        val _tmpDocNumber: String
        _tmpDocNumber = _stmt.getText(_colDocNumber)
        val _tmpRevision: Int
        _tmpRevision = _stmt.getLong(_colRevision).toInt()
        val _tmpJobId: String?
        if (_stmt.isNull(_colJobId)) {
          _tmpJobId = null
        } else {
          _tmpJobId = _stmt.getText(_colJobId)
        }
        val _tmpCustomerId: String?
        if (_stmt.isNull(_colCustomerId)) {
          _tmpCustomerId = null
        } else {
          _tmpCustomerId = _stmt.getText(_colCustomerId)
        }
        val _tmpChangeOrderId: String?
        if (_stmt.isNull(_colChangeOrderId)) {
          _tmpChangeOrderId = null
        } else {
          _tmpChangeOrderId = _stmt.getText(_colChangeOrderId)
        }
        val _tmpFileUri: String
        _tmpFileUri = _stmt.getText(_colFileUri)
        val _tmpTargetEmail: String?
        if (_stmt.isNull(_colTargetEmail)) {
          _tmpTargetEmail = null
        } else {
          _tmpTargetEmail = _stmt.getText(_colTargetEmail)
        }
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_colStatus)
        val _tmpSentVia: String?
        if (_stmt.isNull(_colSentVia)) {
          _tmpSentVia = null
        } else {
          _tmpSentVia = _stmt.getText(_colSentVia)
        }
        val _tmpRetryCount: Int
        _tmpRetryCount = _stmt.getLong(_colRetryCount).toInt()
        val _tmpErrorCode: String?
        if (_stmt.isNull(_colErrorCode)) {
          _tmpErrorCode = null
        } else {
          _tmpErrorCode = _stmt.getText(_colErrorCode)
        }
        val _tmpErrorMessage: String?
        if (_stmt.isNull(_colErrorMessage)) {
          _tmpErrorMessage = null
        } else {
          _tmpErrorMessage = _stmt.getText(_colErrorMessage)
        }
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(_colCreatedAt)
        val _tmpUpdatedAt: String
        _tmpUpdatedAt = _stmt.getText(_colUpdatedAt)
        val _tmpSentAt: String?
        if (_stmt.isNull(_colSentAt)) {
          _tmpSentAt = null
        } else {
          _tmpSentAt = _stmt.getText(_colSentAt)
        }
        val _tmpDeletedAt: String?
        if (_stmt.isNull(_colDeletedAt)) {
          _tmpDeletedAt = null
        } else {
          _tmpDeletedAt = _stmt.getText(_colDeletedAt)
        }
        val _tmpArchivedAt: String?
        if (_stmt.isNull(_colArchivedAt)) {
          _tmpArchivedAt = null
        } else {
          _tmpArchivedAt = _stmt.getText(_colArchivedAt)
        }
        val _tmpLastModifiedByRole: String?
        if (_stmt.isNull(_colLastModifiedByRole)) {
          _tmpLastModifiedByRole = null
        } else {
          _tmpLastModifiedByRole = _stmt.getText(_colLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String?
        if (_stmt.isNull(_colLastModifiedByUserId)) {
          _tmpLastModifiedByUserId = null
        } else {
          _tmpLastModifiedByUserId = _stmt.getText(_colLastModifiedByUserId)
        }
        _result =
            OutboxEntry(_tmpId,_tmpAccountId,_tmpDocType,_tmpDocNumber,_tmpRevision,_tmpJobId,_tmpCustomerId,_tmpChangeOrderId,_tmpFileUri,_tmpTargetEmail,_tmpStatus,_tmpSentVia,_tmpRetryCount,_tmpErrorCode,_tmpErrorMessage,_tmpCreatedAt,_tmpUpdatedAt,_tmpSentAt,_tmpDeletedAt,_tmpArchivedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
      } else {
        _result = null
      }
      // Null when no non-deleted row exists for that job and type.
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same lookup as findLatestByJobAndType but keyed by changeOrderId. It returns the newest
   * non-deleted row of that type for the change order in the account, or null. Rows with NULL
   * changeOrderId never match.
   */
  public override suspend fun findLatestByChangeOrderAndType(
    accountId: String,
    changeOrderId: String,
    docType: String,
  ): OutboxEntry? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = """
        |
        |        SELECT * FROM outbox
        |        WHERE accountId = ?
        |          AND changeOrderId = ?
        |          AND docType = ?
        |          AND deletedAt IS NULL
        |        ORDER BY createdAt DESC
        |        LIMIT 1
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Binds accountId, changeOrderId and docType to placeholders 1 to 3.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 2
      _stmt.bindText(_argIndex, changeOrderId)
      _argIndex = 3
      _stmt.bindText(_argIndex, docType)
      val _colId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _colAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _colDocType: Int = getColumnIndexOrThrow(_stmt, "docType")
      val _colDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
      val _colRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
      val _colJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
      val _colCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
      val _colChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
      val _colFileUri: Int = getColumnIndexOrThrow(_stmt, "fileUri")
      val _colTargetEmail: Int = getColumnIndexOrThrow(_stmt, "targetEmail")
      val _colStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _colSentVia: Int = getColumnIndexOrThrow(_stmt, "sentVia")
      val _colRetryCount: Int = getColumnIndexOrThrow(_stmt, "retryCount")
      val _colErrorCode: Int = getColumnIndexOrThrow(_stmt, "errorCode")
      val _colErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
      val _colCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _colUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _colSentAt: Int = getColumnIndexOrThrow(_stmt, "sentAt")
      val _colDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
      val _colArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
      val _colLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
      val _colLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
      // One step: the newest matching row by createdAt text, or null.
      val _result: OutboxEntry?
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_colId)
        val _tmpAccountId: String
        _tmpAccountId = _stmt.getText(_colAccountId)
        val _tmpDocType: String
        _tmpDocType = _stmt.getText(_colDocType)
        val _tmpDocNumber: String
        _tmpDocNumber = _stmt.getText(_colDocNumber)
        val _tmpRevision: Int
        _tmpRevision = _stmt.getLong(_colRevision).toInt()
        val _tmpJobId: String?
        if (_stmt.isNull(_colJobId)) {
          _tmpJobId = null
        } else {
          _tmpJobId = _stmt.getText(_colJobId)
        }
        val _tmpCustomerId: String?
        if (_stmt.isNull(_colCustomerId)) {
          _tmpCustomerId = null
        } else {
          _tmpCustomerId = _stmt.getText(_colCustomerId)
        }
        val _tmpChangeOrderId: String?
        if (_stmt.isNull(_colChangeOrderId)) {
          _tmpChangeOrderId = null
        } else {
          _tmpChangeOrderId = _stmt.getText(_colChangeOrderId)
        }
        val _tmpFileUri: String
        _tmpFileUri = _stmt.getText(_colFileUri)
        val _tmpTargetEmail: String?
        if (_stmt.isNull(_colTargetEmail)) {
          _tmpTargetEmail = null
        } else {
          _tmpTargetEmail = _stmt.getText(_colTargetEmail)
        }
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_colStatus)
        val _tmpSentVia: String?
        if (_stmt.isNull(_colSentVia)) {
          _tmpSentVia = null
        } else {
          _tmpSentVia = _stmt.getText(_colSentVia)
        }
        val _tmpRetryCount: Int
        _tmpRetryCount = _stmt.getLong(_colRetryCount).toInt()
        val _tmpErrorCode: String?
        if (_stmt.isNull(_colErrorCode)) {
          _tmpErrorCode = null
        } else {
          _tmpErrorCode = _stmt.getText(_colErrorCode)
        }
        val _tmpErrorMessage: String?
        if (_stmt.isNull(_colErrorMessage)) {
          _tmpErrorMessage = null
        } else {
          _tmpErrorMessage = _stmt.getText(_colErrorMessage)
        }
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(_colCreatedAt)
        val _tmpUpdatedAt: String
        _tmpUpdatedAt = _stmt.getText(_colUpdatedAt)
        val _tmpSentAt: String?
        if (_stmt.isNull(_colSentAt)) {
          _tmpSentAt = null
        } else {
          _tmpSentAt = _stmt.getText(_colSentAt)
        }
        val _tmpDeletedAt: String?
        if (_stmt.isNull(_colDeletedAt)) {
          _tmpDeletedAt = null
        } else {
          _tmpDeletedAt = _stmt.getText(_colDeletedAt)
        }
        val _tmpArchivedAt: String?
        if (_stmt.isNull(_colArchivedAt)) {
          _tmpArchivedAt = null
        } else {
          _tmpArchivedAt = _stmt.getText(_colArchivedAt)
        }
        val _tmpLastModifiedByRole: String?
        if (_stmt.isNull(_colLastModifiedByRole)) {
          _tmpLastModifiedByRole = null
        } else {
          _tmpLastModifiedByRole = _stmt.getText(_colLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String?
        if (_stmt.isNull(_colLastModifiedByUserId)) {
          _tmpLastModifiedByUserId = null
        } else {
          _tmpLastModifiedByUserId = _stmt.getText(_colLastModifiedByUserId)
        }
        _result =
            OutboxEntry(_tmpId,_tmpAccountId,_tmpDocType,_tmpDocNumber,_tmpRevision,_tmpJobId,_tmpCustomerId,_tmpChangeOrderId,_tmpFileUri,_tmpTargetEmail,_tmpStatus,_tmpSentVia,_tmpRetryCount,_tmpErrorCode,_tmpErrorMessage,_tmpCreatedAt,_tmpUpdatedAt,_tmpSentAt,_tmpDeletedAt,_tmpArchivedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
      } else {
        _result = null
      }
      // Returned as the method's result.
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Customer-keyed variant of the same lookup. It returns the newest non-deleted row of the given
   * type for the customer in the account, archived rows included, or null when nothing matches.
   */
  public override suspend fun findLatestByCustomerAndType(
    accountId: String,
    customerId: String,
    docType: String,
  ): OutboxEntry? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = """
        |
        |    SELECT * FROM outbox
        |    WHERE accountId = ?
        |      AND customerId = ?
        |      AND docType = ?
        |      AND deletedAt IS NULL
        |    ORDER BY createdAt DESC
        |    LIMIT 1
        |
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Binds accountId, customerId and docType in WHERE order.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 2
      _stmt.bindText(_argIndex, customerId)
      _argIndex = 3
      _stmt.bindText(_argIndex, docType)
      val _colId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _colAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _colDocType: Int = getColumnIndexOrThrow(_stmt, "docType")
      val _colDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
      val _colRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
      val _colJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
      val _colCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
      val _colChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
      val _colFileUri: Int = getColumnIndexOrThrow(_stmt, "fileUri")
      val _colTargetEmail: Int = getColumnIndexOrThrow(_stmt, "targetEmail")
      val _colStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _colSentVia: Int = getColumnIndexOrThrow(_stmt, "sentVia")
      val _colRetryCount: Int = getColumnIndexOrThrow(_stmt, "retryCount")
      val _colErrorCode: Int = getColumnIndexOrThrow(_stmt, "errorCode")
      val _colErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
      val _colCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _colUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _colSentAt: Int = getColumnIndexOrThrow(_stmt, "sentAt")
      val _colDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
      val _colArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
      val _colLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
      val _colLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
      // A false first step gives null. Otherwise the single newest row is mapped.
      val _result: OutboxEntry?
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_colId)
        val _tmpAccountId: String
        _tmpAccountId = _stmt.getText(_colAccountId)
        val _tmpDocType: String
        _tmpDocType = _stmt.getText(_colDocType)
        val _tmpDocNumber: String
        _tmpDocNumber = _stmt.getText(_colDocNumber)
        val _tmpRevision: Int
        _tmpRevision = _stmt.getLong(_colRevision).toInt()
        val _tmpJobId: String?
        if (_stmt.isNull(_colJobId)) {
          _tmpJobId = null
        } else {
          _tmpJobId = _stmt.getText(_colJobId)
        }
        val _tmpCustomerId: String?
        if (_stmt.isNull(_colCustomerId)) {
          _tmpCustomerId = null
        } else {
          _tmpCustomerId = _stmt.getText(_colCustomerId)
        }
        val _tmpChangeOrderId: String?
        if (_stmt.isNull(_colChangeOrderId)) {
          _tmpChangeOrderId = null
        } else {
          _tmpChangeOrderId = _stmt.getText(_colChangeOrderId)
        }
        val _tmpFileUri: String
        _tmpFileUri = _stmt.getText(_colFileUri)
        val _tmpTargetEmail: String?
        if (_stmt.isNull(_colTargetEmail)) {
          _tmpTargetEmail = null
        } else {
          _tmpTargetEmail = _stmt.getText(_colTargetEmail)
        }
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_colStatus)
        val _tmpSentVia: String?
        if (_stmt.isNull(_colSentVia)) {
          _tmpSentVia = null
        } else {
          _tmpSentVia = _stmt.getText(_colSentVia)
        }
        val _tmpRetryCount: Int
        _tmpRetryCount = _stmt.getLong(_colRetryCount).toInt()
        val _tmpErrorCode: String?
        if (_stmt.isNull(_colErrorCode)) {
          _tmpErrorCode = null
        } else {
          _tmpErrorCode = _stmt.getText(_colErrorCode)
        }
        val _tmpErrorMessage: String?
        if (_stmt.isNull(_colErrorMessage)) {
          _tmpErrorMessage = null
        } else {
          _tmpErrorMessage = _stmt.getText(_colErrorMessage)
        }
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(_colCreatedAt)
        val _tmpUpdatedAt: String
        _tmpUpdatedAt = _stmt.getText(_colUpdatedAt)
        val _tmpSentAt: String?
        if (_stmt.isNull(_colSentAt)) {
          _tmpSentAt = null
        } else {
          _tmpSentAt = _stmt.getText(_colSentAt)
        }
        val _tmpDeletedAt: String?
        if (_stmt.isNull(_colDeletedAt)) {
          _tmpDeletedAt = null
        } else {
          _tmpDeletedAt = _stmt.getText(_colDeletedAt)
        }
        val _tmpArchivedAt: String?
        if (_stmt.isNull(_colArchivedAt)) {
          _tmpArchivedAt = null
        } else {
          _tmpArchivedAt = _stmt.getText(_colArchivedAt)
        }
        val _tmpLastModifiedByRole: String?
        if (_stmt.isNull(_colLastModifiedByRole)) {
          _tmpLastModifiedByRole = null
        } else {
          _tmpLastModifiedByRole = _stmt.getText(_colLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String?
        if (_stmt.isNull(_colLastModifiedByUserId)) {
          _tmpLastModifiedByUserId = null
        } else {
          _tmpLastModifiedByUserId = _stmt.getText(_colLastModifiedByUserId)
        }
        _result =
            OutboxEntry(_tmpId,_tmpAccountId,_tmpDocType,_tmpDocNumber,_tmpRevision,_tmpJobId,_tmpCustomerId,_tmpChangeOrderId,_tmpFileUri,_tmpTargetEmail,_tmpStatus,_tmpSentVia,_tmpRetryCount,_tmpErrorCode,_tmpErrorMessage,_tmpCreatedAt,_tmpUpdatedAt,_tmpSentAt,_tmpDeletedAt,_tmpArchivedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Looks up one row by id within the account. It returns null when the id belongs to another
   * account or the row is soft-deleted, while archived rows are still returned. latestForDocument
   * uses it for its second step.
   */
  public override suspend fun getByIdOnce(accountId: String, id: String): OutboxEntry? =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = """
        |
        |        SELECT * FROM outbox
        |        WHERE accountId = ? AND id = ? AND deletedAt IS NULL
        |        LIMIT 1
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // accountId is bound first and id second, matching the WHERE order.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 2
      _stmt.bindText(_argIndex, id)
      val _colId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _colAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _colDocType: Int = getColumnIndexOrThrow(_stmt, "docType")
      val _colDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
      val _colRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
      val _colJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
      val _colCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
      val _colChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
      val _colFileUri: Int = getColumnIndexOrThrow(_stmt, "fileUri")
      val _colTargetEmail: Int = getColumnIndexOrThrow(_stmt, "targetEmail")
      val _colStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _colSentVia: Int = getColumnIndexOrThrow(_stmt, "sentVia")
      val _colRetryCount: Int = getColumnIndexOrThrow(_stmt, "retryCount")
      val _colErrorCode: Int = getColumnIndexOrThrow(_stmt, "errorCode")
      val _colErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
      val _colCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _colUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _colSentAt: Int = getColumnIndexOrThrow(_stmt, "sentAt")
      val _colDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
      val _colArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
      val _colLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
      val _colLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
      // LIMIT 1 and the id condition leave at most the first matching row for the single step.
      val _result: OutboxEntry?
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_colId)
        val _tmpAccountId: String
        _tmpAccountId = _stmt.getText(_colAccountId)
        val _tmpDocType: String
        _tmpDocType = _stmt.getText(_colDocType)
        val _tmpDocNumber: String
        _tmpDocNumber = _stmt.getText(_colDocNumber)
        val _tmpRevision: Int
        _tmpRevision = _stmt.getLong(_colRevision).toInt()
        val _tmpJobId: String?
        if (_stmt.isNull(_colJobId)) {
          _tmpJobId = null
        } else {
          _tmpJobId = _stmt.getText(_colJobId)
        }
        val _tmpCustomerId: String?
        if (_stmt.isNull(_colCustomerId)) {
          _tmpCustomerId = null
        } else {
          _tmpCustomerId = _stmt.getText(_colCustomerId)
        }
        val _tmpChangeOrderId: String?
        if (_stmt.isNull(_colChangeOrderId)) {
          _tmpChangeOrderId = null
        } else {
          _tmpChangeOrderId = _stmt.getText(_colChangeOrderId)
        }
        val _tmpFileUri: String
        _tmpFileUri = _stmt.getText(_colFileUri)
        val _tmpTargetEmail: String?
        if (_stmt.isNull(_colTargetEmail)) {
          _tmpTargetEmail = null
        } else {
          _tmpTargetEmail = _stmt.getText(_colTargetEmail)
        }
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_colStatus)
        val _tmpSentVia: String?
        if (_stmt.isNull(_colSentVia)) {
          _tmpSentVia = null
        } else {
          _tmpSentVia = _stmt.getText(_colSentVia)
        }
        val _tmpRetryCount: Int
        _tmpRetryCount = _stmt.getLong(_colRetryCount).toInt()
        val _tmpErrorCode: String?
        if (_stmt.isNull(_colErrorCode)) {
          _tmpErrorCode = null
        } else {
          _tmpErrorCode = _stmt.getText(_colErrorCode)
        }
        val _tmpErrorMessage: String?
        if (_stmt.isNull(_colErrorMessage)) {
          _tmpErrorMessage = null
        } else {
          _tmpErrorMessage = _stmt.getText(_colErrorMessage)
        }
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(_colCreatedAt)
        val _tmpUpdatedAt: String
        _tmpUpdatedAt = _stmt.getText(_colUpdatedAt)
        val _tmpSentAt: String?
        if (_stmt.isNull(_colSentAt)) {
          _tmpSentAt = null
        } else {
          _tmpSentAt = _stmt.getText(_colSentAt)
        }
        val _tmpDeletedAt: String?
        if (_stmt.isNull(_colDeletedAt)) {
          _tmpDeletedAt = null
        } else {
          _tmpDeletedAt = _stmt.getText(_colDeletedAt)
        }
        val _tmpArchivedAt: String?
        if (_stmt.isNull(_colArchivedAt)) {
          _tmpArchivedAt = null
        } else {
          _tmpArchivedAt = _stmt.getText(_colArchivedAt)
        }
        val _tmpLastModifiedByRole: String?
        if (_stmt.isNull(_colLastModifiedByRole)) {
          _tmpLastModifiedByRole = null
        } else {
          _tmpLastModifiedByRole = _stmt.getText(_colLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String?
        if (_stmt.isNull(_colLastModifiedByUserId)) {
          _tmpLastModifiedByUserId = null
        } else {
          _tmpLastModifiedByUserId = _stmt.getText(_colLastModifiedByUserId)
        }
        _result =
            OutboxEntry(_tmpId,_tmpAccountId,_tmpDocType,_tmpDocNumber,_tmpRevision,_tmpJobId,_tmpCustomerId,_tmpChangeOrderId,_tmpFileUri,_tmpTargetEmail,_tmpStatus,_tmpSentVia,_tmpRetryCount,_tmpErrorCode,_tmpErrorMessage,_tmpCreatedAt,_tmpUpdatedAt,_tmpSentAt,_tmpDeletedAt,_tmpArchivedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads a row by id alone. There is no account filter and no deletedAt or archivedAt filter, so
   * it returns soft-deleted rows that every other reader hides. The query has no LIMIT, and the
   * single step takes whichever row comes first.
   */
  public override suspend fun getByIdIncludeDeleted(id: String): OutboxEntry? =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM outbox WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      val _colId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _colAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _colDocType: Int = getColumnIndexOrThrow(_stmt, "docType")
      val _colDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
      val _colRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
      val _colJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
      val _colCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
      val _colChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
      val _colFileUri: Int = getColumnIndexOrThrow(_stmt, "fileUri")
      val _colTargetEmail: Int = getColumnIndexOrThrow(_stmt, "targetEmail")
      val _colStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _colSentVia: Int = getColumnIndexOrThrow(_stmt, "sentVia")
      val _colRetryCount: Int = getColumnIndexOrThrow(_stmt, "retryCount")
      val _colErrorCode: Int = getColumnIndexOrThrow(_stmt, "errorCode")
      val _colErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
      val _colCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _colUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _colSentAt: Int = getColumnIndexOrThrow(_stmt, "sentAt")
      val _colDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
      val _colArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
      val _colLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
      val _colLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
      // Null only when no row with this id exists at all, deleted or not.
      val _result: OutboxEntry?
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_colId)
        val _tmpAccountId: String
        _tmpAccountId = _stmt.getText(_colAccountId)
        val _tmpDocType: String
        _tmpDocType = _stmt.getText(_colDocType)
        val _tmpDocNumber: String
        _tmpDocNumber = _stmt.getText(_colDocNumber)
        val _tmpRevision: Int
        _tmpRevision = _stmt.getLong(_colRevision).toInt()
        val _tmpJobId: String?
        if (_stmt.isNull(_colJobId)) {
          _tmpJobId = null
        } else {
          _tmpJobId = _stmt.getText(_colJobId)
        }
        val _tmpCustomerId: String?
        if (_stmt.isNull(_colCustomerId)) {
          _tmpCustomerId = null
        } else {
          _tmpCustomerId = _stmt.getText(_colCustomerId)
        }
        val _tmpChangeOrderId: String?
        if (_stmt.isNull(_colChangeOrderId)) {
          _tmpChangeOrderId = null
        } else {
          _tmpChangeOrderId = _stmt.getText(_colChangeOrderId)
        }
        val _tmpFileUri: String
        _tmpFileUri = _stmt.getText(_colFileUri)
        val _tmpTargetEmail: String?
        if (_stmt.isNull(_colTargetEmail)) {
          _tmpTargetEmail = null
        } else {
          _tmpTargetEmail = _stmt.getText(_colTargetEmail)
        }
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_colStatus)
        val _tmpSentVia: String?
        if (_stmt.isNull(_colSentVia)) {
          _tmpSentVia = null
        } else {
          _tmpSentVia = _stmt.getText(_colSentVia)
        }
        val _tmpRetryCount: Int
        _tmpRetryCount = _stmt.getLong(_colRetryCount).toInt()
        val _tmpErrorCode: String?
        if (_stmt.isNull(_colErrorCode)) {
          _tmpErrorCode = null
        } else {
          _tmpErrorCode = _stmt.getText(_colErrorCode)
        }
        val _tmpErrorMessage: String?
        if (_stmt.isNull(_colErrorMessage)) {
          _tmpErrorMessage = null
        } else {
          _tmpErrorMessage = _stmt.getText(_colErrorMessage)
        }
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(_colCreatedAt)
        val _tmpUpdatedAt: String
        _tmpUpdatedAt = _stmt.getText(_colUpdatedAt)
        val _tmpSentAt: String?
        if (_stmt.isNull(_colSentAt)) {
          _tmpSentAt = null
        } else {
          _tmpSentAt = _stmt.getText(_colSentAt)
        }
        val _tmpDeletedAt: String?
        if (_stmt.isNull(_colDeletedAt)) {
          _tmpDeletedAt = null
        } else {
          // deletedAt is read like any other nullable column. A non-null value here is how a
          // caller tells a soft-deleted row apart.
          _tmpDeletedAt = _stmt.getText(_colDeletedAt)
        }
        val _tmpArchivedAt: String?
        if (_stmt.isNull(_colArchivedAt)) {
          _tmpArchivedAt = null
        } else {
          _tmpArchivedAt = _stmt.getText(_colArchivedAt)
        }
        val _tmpLastModifiedByRole: String?
        if (_stmt.isNull(_colLastModifiedByRole)) {
          _tmpLastModifiedByRole = null
        } else {
          _tmpLastModifiedByRole = _stmt.getText(_colLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String?
        if (_stmt.isNull(_colLastModifiedByUserId)) {
          _tmpLastModifiedByUserId = null
        } else {
          _tmpLastModifiedByUserId = _stmt.getText(_colLastModifiedByUserId)
        }
        _result =
            OutboxEntry(_tmpId,_tmpAccountId,_tmpDocType,_tmpDocNumber,_tmpRevision,_tmpJobId,_tmpCustomerId,_tmpChangeOrderId,_tmpFileUri,_tmpTargetEmail,_tmpStatus,_tmpSentVia,_tmpRetryCount,_tmpErrorCode,_tmpErrorMessage,_tmpCreatedAt,_tmpUpdatedAt,_tmpSentAt,_tmpDeletedAt,_tmpArchivedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Two-step lookup inside one transaction. First it finds the id of the newest non-deleted row
   * for the change order in the account, then it loads the full row through getByIdOnce. Unlike
   * findLatestByChangeOrderAndType it ignores docType. Example: if an estimate row is created
   * after an invoice row for the same change order, the estimate is returned.
   */
  public override suspend fun latestForDocument(accountId: String, changeOrderId: String): OutboxEntry? = performInTransactionSuspending(__db) {
    // Reads only the id column of the newest match, read-only, within the surrounding transaction.
    val _id: String? = performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("SELECT id FROM outbox WHERE accountId = ? AND changeOrderId = ? AND deletedAt IS NULL ORDER BY createdAt DESC LIMIT 1")
      try {
        // accountId and changeOrderId are bound by fixed positions 1 and 2.
        _stmt.bindText(1, accountId)
        _stmt.bindText(2, changeOrderId)
        // A row gives its id from column 0. No row gives null, which skips the second step.
        if (_stmt.step()) _stmt.getText(0) else null
      } finally {
        _stmt.close()
      }
    }
    // When no id was found, let is skipped and the method returns null without a second query.
    // Otherwise getByIdOnce re-applies the account and deletedAt filters the first query already
    // met, inside the same transaction.
    _id?.let { getByIdOnce(accountId, it) }
  }

  /**
   * Lists no type converters. Every column maps to String or Int, which bind and read directly.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
