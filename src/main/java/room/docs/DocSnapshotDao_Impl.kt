/*
 * Reads and writes rows of the doc_snapshots table, and reads the line rows of one snapshot from
 * doc_snapshot_lines, to implement the DocSnapshotDao interface. Each public method borrows a
 * connection from the RoomDatabase in __db through performSuspending or createFlow. Most then hand
 * that connection to a private companion function that prepares SQL, binds values from index 1,
 * steps the statement and closes it in a finally block; latest and lines do the same work inline.
 * Writes run in a read-write transaction and reads run read-only without one. Most reads skip rows
 * whose deletedAt is set, while the IncludeDeleted lookups and the lineage query keep them.
 */
package room.docs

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
 * Implements DocSnapshotDao on top of one RoomDatabase. Apart from __db, its only state is the two
 * adapters created at construction and reused by every insert and upsert. Each query prepares,
 * uses and closes its own statement within the call, so nothing from one call carries over into
 * the next. The Suppress annotation silences unchecked-cast warnings only and has no effect at run
 * time.
 */
@Suppress("UNCHECKED_CAST")
public class DocSnapshotDao_Impl(
  private val __db: RoomDatabase,
) : DocSnapshotDao {
  /**
   * Shared by every insertNew call through executeInsert. It binds one DocSnapshotEntity into a
   * single INSERT. How a duplicate key is treated is decided inside DocSnapshotInsertAdapter,
   * because neither insertNew nor executeInsert catches or inspects errors. Whatever the adapter
   * throws reaches the caller after the surrounding transaction has rolled back.
   */
  private val __insertAdapterOfDocSnapshotEntity: EntityInsertAdapter<DocSnapshotEntity> =
      DocSnapshotInsertAdapter()

  /**
   * Pairs an abort-on-conflict insert with an update. Room's EntityUpsertAdapter runs the insert
   * first; when that insert fails on a unique or primary-key constraint, it runs the update
   * adapter for the same entity, and it rethrows any other insert error. For example, upserting an
   * entity whose key already exists rewrites that row's columns in place, while a new key adds a
   * row. The existing row is updated, not removed and inserted again.
   */
  private val __upsertAdapterOfDocSnapshotEntity: EntityUpsertAdapter<DocSnapshotEntity> =
      EntityUpsertAdapter(DocSnapshotInsertOrAbortAdapter(), DocSnapshotUpdateAdapter())

  /**
   * Runs with isReadOnly false and inTransaction true, so the INSERT commits only if the adapter
   * returns normally and rolls back if it throws. Inside the lambda, this still refers to the DAO
   * instance, because the lambda has no receiver of its own. That is how the companion's
   * executeInsert reaches the private adapter field.
   */
  override suspend fun insertNew(entity: DocSnapshotEntity): Unit {
    return performSuspending(__db, false, true) { _connection ->
      executeInsert(this, entity, _connection)
    }
  }

  /**
   * Uses the same read-write transaction as insertNew. The insert attempt and any update that
   * follows it run on the one connection inside one transaction, so a failure in the update rolls
   * back the whole call rather than leaving half of it applied.
   */
  override suspend fun upsert(entity: DocSnapshotEntity): Unit {
    return performSuspending(__db, false, true) { _connection ->
      executeUpsert(this, entity, _connection)
    }
  }

  /**
   * Hides a row instead of removing it: deletedAt and updatedAt both receive whenIso. The
   * interface order (accountId, id, whenIso) is rearranged into executeSoftDelete's order
   * (whenIso, accountId, id), which follows the order of the placeholders in its UPDATE. Zero
   * matching rows is not an error; the call returns normally and changes nothing.
   */
  override suspend fun softDelete(
    accountId: String,
    id: String,
    whenIso: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    executeSoftDelete(whenIso, accountId, id, _connection)
  }

  /**
   * Read-only and outside a transaction, because a single SELECT needs no grouping. It returns
   * null when the id does not exist, when the id belongs to another accountId, and when the row
   * has deletedAt set. The result alone cannot tell these three cases apart.
   */
  override suspend fun getByIdScoped(accountId: String, id: String): DocSnapshotEntity? =
      performSuspending(__db, true, false) { _connection ->
        queryByIdScoped(accountId, id, _connection)
      }

  /**
   * Looks a row up by id alone, with no accountId condition and no deletedAt condition. It can
   * therefore return a soft-deleted row, or a row owned by any account. A caller that cares about
   * either must inspect deletedAt and accountId on the returned entity.
   */
  override suspend fun getByIdIncludeDeleted(id: String): DocSnapshotEntity? =
      performSuspending(__db, true, false) { _connection ->
        queryByIdIncludeDeleted(id, _connection)
      }

  /**
   * Exact lookup of one revision of one document number within an account and document type. It
   * returns null when that revision was never stored or has deletedAt set. It never falls back to
   * a neighbouring revision.
   */
  override suspend fun getByDocNumber(
    accountId: String,
    docType: String,
    docNumber: String,
    revision: Int,
  ): DocSnapshotEntity? = performSuspending(__db, true, false) { _connection ->
    queryByDocNumber(accountId, docType, docNumber, revision, _connection)
  }

  /**
   * Same four-part lookup as getByDocNumber, but it returns the row whether or not deletedAt is
   * set. A non-null result therefore says nothing about whether the revision is live; the returned
   * deletedAt field does.
   */
  override suspend fun getByDocNumberIncludeDeleted(
    accountId: String,
    docType: String,
    docNumber: String,
    revision: Int,
  ): DocSnapshotEntity? = performSuspending(__db, true, false) { _connection ->
    queryByDocNumberIncludeDeleted(accountId, docType, docNumber, revision, _connection)
  }

  /**
   * Picks one live revision of the document: the row whose revisionState is CURRENT if one exists,
   * otherwise the highest revision number. queryCurrentByDocNumber holds the ordering that makes
   * this choice.
   */
  override suspend fun getCurrentByDocNumber(
    accountId: String,
    docType: String,
    docNumber: String,
  ): DocSnapshotEntity? = performSuspending(__db, true, false) { _connection ->
    queryCurrentByDocNumber(accountId, docType, docNumber, _connection)
  }

  /**
   * Returns every stored revision of the document, soft-deleted ones included, lowest revision
   * first. An empty list means no row, live or deleted, has this account, type and number.
   */
  override suspend fun listLineage(
    accountId: String,
    docType: String,
    docNumber: String,
  ): List<DocSnapshotEntity> = performSuspending(__db, true, false) { _connection ->
    queryLineage(accountId, docType, docNumber, _connection)
  }

  /**
   * Unlike the other reads, this returns a cold Flow. createFlow runs queryActiveForJob when the
   * Flow is collected and runs it again whenever Room's invalidation tracker reports a write to
   * doc_snapshots, emitting the new list each time. Invalidation is per table, so a write to a row
   * of another job or account also causes a re-query. The false argument runs each query outside a
   * transaction.
   */
  override fun listForJob(accountId: String, jobId: String): Flow<List<DocSnapshotEntity>> =
      createFlow(__db, false, arrayOf("doc_snapshots")) { _connection ->
        queryActiveForJob(accountId, jobId, _connection)
      }

  /**
   * One-shot list of every live row of an account; unlike listForJob, it does not watch for later
   * writes. Its SQL has no ORDER BY, so callers should not rely on the order of the returned list.
   */
  override suspend fun listAllActiveOnce(accountId: String): List<DocSnapshotEntity> =
      performSuspending(__db, true, false) { _connection ->
        queryAllActiveOnce(accountId, _connection)
      }


  /**
   * Returns the highest-numbered live revision of one document and ignores revisionState entirely.
   * With a CURRENT revision 2 and a live revision 3 in another state, latest returns 3 while
   * getCurrentByDocNumber returns 2. The SQL is assembled before a connection is taken, and it
   * holds only fixed text and ? placeholders, never the argument values.
   */
  public override suspend fun latest(accountId: String, docType: String, docNumber: String): DocSnapshotEntity? {
    // The assembled text is the same on every call; only the three bound values differ between
    // calls. The values never become part of the SQL string, so they cannot change the statement's
    // structure.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM doc_snapshots WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND docType = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND docNumber = ")
    _stringBuilder.append("?")
    // Rows with deletedAt set drop out before sorting. For revisions 1, 2 and 3 with 3
    // soft-deleted, ORDER BY revision DESC followed by LIMIT 1 yields revision 2. If two live rows
    // ever shared a revision number, SQLite would be free to return either one.
    _stringBuilder.append(" AND deletedAt IS NULL ORDER BY revision DESC LIMIT 1")
    val _sql: String = _stringBuilder.toString()
    // Read-only and without a transaction, since one SELECT already reads from a single consistent
    // state of the database. The prepared statement belongs to this borrowed connection and lives
    // only until the finally block closes it.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try opens right after prepare. Once the statement exists, every later failure, whether
      // in a bind, a missing column or a column read, still passes through close.
      try {
        // SQLite numbers bind positions from 1. The three binds follow the order of the three ?
        // marks: accountId, then docType, then docNumber.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        _stmt.bindText(_argIndex, docType)
        _argIndex++
        _stmt.bindText(_argIndex, docNumber)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfDocType: Int = getColumnIndexOrThrow(_stmt, "docType")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
        val _columnIndexOfRevisionState: Int = getColumnIndexOrThrow(_stmt, "revisionState")
        val _columnIndexOfPredecessorId: Int = getColumnIndexOrThrow(_stmt, "predecessorId")
        val _columnIndexOfSuccessorId: Int = getColumnIndexOrThrow(_stmt, "successorId")
        val _columnIndexOfJobName: Int = getColumnIndexOrThrow(_stmt, "jobName")
        val _columnIndexOfCustomerName: Int = getColumnIndexOrThrow(_stmt, "customerName")
        val _columnIndexOfCustomerAddress: Int = getColumnIndexOrThrow(_stmt, "customerAddress")
        val _columnIndexOfSubtotal: Int = getColumnIndexOrThrow(_stmt, "subtotal")
        val _columnIndexOfTax: Int = getColumnIndexOrThrow(_stmt, "tax")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfBalanceDue: Int = getColumnIndexOrThrow(_stmt, "balanceDue")
        val _columnIndexOfDepositApplied: Int = getColumnIndexOrThrow(_stmt, "depositApplied")
        val _columnIndexOfMaterialsSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsSubtotal")
        val _columnIndexOfLaborSubtotal: Int = getColumnIndexOrThrow(_stmt, "laborSubtotal")
        val _columnIndexOfMaterialsBaseSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsBaseSubtotal")
        val _columnIndexOfMaterialsTax: Int = getColumnIndexOrThrow(_stmt, "materialsTax")
        val _columnIndexOfMaterialsMarkup: Int = getColumnIndexOrThrow(_stmt, "materialsMarkup")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfOrgProfileId: Int = getColumnIndexOrThrow(_stmt, "orgProfileId")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "userName")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfRendererVersion: Int = getColumnIndexOrThrow(_stmt, "rendererVersion")
        val _columnIndexOfShowApprovalStatus: Int = getColumnIndexOrThrow(_stmt, "showApprovalStatus")
        val _columnIndexOfOrgBusinessName: Int = getColumnIndexOrThrow(_stmt, "orgBusinessName")
        val _columnIndexOfOrgAddress1: Int = getColumnIndexOrThrow(_stmt, "orgAddress1")
        val _columnIndexOfOrgAddress2: Int = getColumnIndexOrThrow(_stmt, "orgAddress2")
        val _columnIndexOfOrgCity: Int = getColumnIndexOrThrow(_stmt, "orgCity")
        val _columnIndexOfOrgState: Int = getColumnIndexOrThrow(_stmt, "orgState")
        val _columnIndexOfOrgZip: Int = getColumnIndexOrThrow(_stmt, "orgZip")
        val _columnIndexOfOrgPhone: Int = getColumnIndexOrThrow(_stmt, "orgPhone")
        val _columnIndexOfOrgWebsite: Int = getColumnIndexOrThrow(_stmt, "orgWebsite")
        val _columnIndexOfOrgLogoUri: Int = getColumnIndexOrThrow(_stmt, "orgLogoUri")
        val _columnIndexOfOrgShowEstimateBreakdown: Int = getColumnIndexOrThrow(_stmt, "orgShowEstimateBreakdown")
        val _columnIndexOfApprovedJobTotal: Int = getColumnIndexOrThrow(_stmt, "approvedJobTotal")
        val _columnIndexOfContractAnchorKind: Int = getColumnIndexOrThrow(_stmt, "contractAnchorKind")
        val _columnIndexOfWorkNotPerformed: Int = getColumnIndexOrThrow(_stmt, "workNotPerformed")
        val _columnIndexOfPriorReceived: Int = getColumnIndexOrThrow(_stmt, "priorReceived")
        val _columnIndexOfDepositRequested: Int = getColumnIndexOrThrow(_stmt, "depositRequested")
        val _columnIndexOfDepositReceivedToDate: Int = getColumnIndexOrThrow(_stmt, "depositReceivedToDate")
        val _columnIndexOfEstimateRef: Int = getColumnIndexOrThrow(_stmt, "estimateRef")
        val _columnIndexOfEstimateRefDate: Int = getColumnIndexOrThrow(_stmt, "estimateRefDate")
        val _columnIndexOfContentSignature: Int = getColumnIndexOrThrow(_stmt, "contentSignature")
        val _columnIndexOfInvoiceRef: Int = getColumnIndexOrThrow(_stmt, "invoiceRef")
        val _columnIndexOfInvoiceStatusNote: Int = getColumnIndexOrThrow(_stmt, "invoiceStatusNote")
        val _columnIndexOfEventMethod: Int = getColumnIndexOrThrow(_stmt, "eventMethod")
        val _columnIndexOfEventNote: Int = getColumnIndexOrThrow(_stmt, "eventNote")
        val _columnIndexOfEventCheckNumber: Int = getColumnIndexOrThrow(_stmt, "eventCheckNumber")
        // Only one row is read. LIMIT 1 guarantees there is at most one. When nothing matched,
        // step returns false and the lambda yields null.
        val _result: DocSnapshotEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          // Nullable columns are tested with isNull before reading, so a NULL customerId becomes
          // Kotlin null. The code does not depend on what getText would return for a NULL value.
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpDocType: String
          _tmpDocType = _stmt.getText(_columnIndexOfDocType)
          val _tmpDocNumber: String
          _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
          val _tmpRevision: Int
          // revision is read as a 64-bit integer and narrowed with toInt, which keeps the low 32
          // bits. A value inside Int range is returned unchanged, while a stored 4294967298 would
          // come back as 2.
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
          // jobName, customerName and customerAddress come straight from this doc_snapshots row
          // with no join. They show whatever was stored with this revision, independent of any
          // other table.
          val _tmpJobName: String?
          if (_stmt.isNull(_columnIndexOfJobName)) {
            _tmpJobName = null
          } else {
            _tmpJobName = _stmt.getText(_columnIndexOfJobName)
          }
          val _tmpCustomerName: String?
          if (_stmt.isNull(_columnIndexOfCustomerName)) {
            _tmpCustomerName = null
          } else {
            _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName)
          }
          val _tmpCustomerAddress: String?
          if (_stmt.isNull(_columnIndexOfCustomerAddress)) {
            _tmpCustomerAddress = null
          } else {
            _tmpCustomerAddress = _stmt.getText(_columnIndexOfCustomerAddress)
          }
          // subtotal, tax and total are read without an isNull check because DocSnapshotEntity
          // declares them as non-null Double. They are floating-point values, so sums built from
          // them carry binary rounding; for example, 0.1 plus 0.2 is not exactly 0.3.
          val _tmpSubtotal: Double
          _tmpSubtotal = _stmt.getDouble(_columnIndexOfSubtotal)
          val _tmpTax: Double
          _tmpTax = _stmt.getDouble(_columnIndexOfTax)
          val _tmpTotal: Double
          _tmpTotal = _stmt.getDouble(_columnIndexOfTotal)
          // The money fields that may be absent are checked with isNull first. A NULL balanceDue
          // stays null and a stored 0.0 stays 0.0, so "no balance recorded" and "nothing owed"
          // remain distinguishable.
          val _tmpBalanceDue: Double?
          if (_stmt.isNull(_columnIndexOfBalanceDue)) {
            _tmpBalanceDue = null
          } else {
            _tmpBalanceDue = _stmt.getDouble(_columnIndexOfBalanceDue)
          }
          val _tmpDepositApplied: Double?
          if (_stmt.isNull(_columnIndexOfDepositApplied)) {
            _tmpDepositApplied = null
          } else {
            _tmpDepositApplied = _stmt.getDouble(_columnIndexOfDepositApplied)
          }
          val _tmpMaterialsSubtotal: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsSubtotal)) {
            _tmpMaterialsSubtotal = null
          } else {
            _tmpMaterialsSubtotal = _stmt.getDouble(_columnIndexOfMaterialsSubtotal)
          }
          val _tmpLaborSubtotal: Double?
          if (_stmt.isNull(_columnIndexOfLaborSubtotal)) {
            _tmpLaborSubtotal = null
          } else {
            _tmpLaborSubtotal = _stmt.getDouble(_columnIndexOfLaborSubtotal)
          }
          val _tmpMaterialsBaseSubtotal: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsBaseSubtotal)) {
            _tmpMaterialsBaseSubtotal = null
          } else {
            _tmpMaterialsBaseSubtotal = _stmt.getDouble(_columnIndexOfMaterialsBaseSubtotal)
          }
          val _tmpMaterialsTax: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsTax)) {
            _tmpMaterialsTax = null
          } else {
            _tmpMaterialsTax = _stmt.getDouble(_columnIndexOfMaterialsTax)
          }
          val _tmpMaterialsMarkup: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsMarkup)) {
            _tmpMaterialsMarkup = null
          } else {
            _tmpMaterialsMarkup = _stmt.getDouble(_columnIndexOfMaterialsMarkup)
          }
          // createdAt and updatedAt are carried as text exactly as stored. No parsing or time-zone
          // handling happens here, so a malformed value passes through untouched.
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
          val _tmpOrgProfileId: String?
          if (_stmt.isNull(_columnIndexOfOrgProfileId)) {
            _tmpOrgProfileId = null
          } else {
            _tmpOrgProfileId = _stmt.getText(_columnIndexOfOrgProfileId)
          }
          val _tmpUserName: String?
          if (_stmt.isNull(_columnIndexOfUserName)) {
            _tmpUserName = null
          } else {
            _tmpUserName = _stmt.getText(_columnIndexOfUserName)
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
          // rendererVersion is nullable and narrowed to Int with toInt after the isNull check.
          // NULL stays null, a stored 3 gives 3, and a value outside Int range would wrap to its
          // low 32 bits.
          val _tmpRendererVersion: Int?
          if (_stmt.isNull(_columnIndexOfRendererVersion)) {
            _tmpRendererVersion = null
          } else {
            _tmpRendererVersion = _stmt.getLong(_columnIndexOfRendererVersion).toInt()
          }
          val _tmpShowApprovalStatus: Boolean
          // SQLite has no boolean type, so showApprovalStatus is an integer. Any nonzero value
          // maps to true: 1, 2 and -1 all read as true, and only 0 reads as false.
          _tmpShowApprovalStatus = _stmt.getLong(_columnIndexOfShowApprovalStatus).toInt() != 0
          val _tmpOrgBusinessName: String?
          if (_stmt.isNull(_columnIndexOfOrgBusinessName)) {
            _tmpOrgBusinessName = null
          } else {
            _tmpOrgBusinessName = _stmt.getText(_columnIndexOfOrgBusinessName)
          }
          val _tmpOrgAddress1: String?
          if (_stmt.isNull(_columnIndexOfOrgAddress1)) {
            _tmpOrgAddress1 = null
          } else {
            _tmpOrgAddress1 = _stmt.getText(_columnIndexOfOrgAddress1)
          }
          val _tmpOrgAddress2: String?
          if (_stmt.isNull(_columnIndexOfOrgAddress2)) {
            _tmpOrgAddress2 = null
          } else {
            _tmpOrgAddress2 = _stmt.getText(_columnIndexOfOrgAddress2)
          }
          val _tmpOrgCity: String?
          if (_stmt.isNull(_columnIndexOfOrgCity)) {
            _tmpOrgCity = null
          } else {
            _tmpOrgCity = _stmt.getText(_columnIndexOfOrgCity)
          }
          val _tmpOrgState: String?
          if (_stmt.isNull(_columnIndexOfOrgState)) {
            _tmpOrgState = null
          } else {
            _tmpOrgState = _stmt.getText(_columnIndexOfOrgState)
          }
          val _tmpOrgZip: String?
          if (_stmt.isNull(_columnIndexOfOrgZip)) {
            _tmpOrgZip = null
          } else {
            _tmpOrgZip = _stmt.getText(_columnIndexOfOrgZip)
          }
          val _tmpOrgPhone: String?
          if (_stmt.isNull(_columnIndexOfOrgPhone)) {
            _tmpOrgPhone = null
          } else {
            _tmpOrgPhone = _stmt.getText(_columnIndexOfOrgPhone)
          }
          val _tmpOrgWebsite: String?
          if (_stmt.isNull(_columnIndexOfOrgWebsite)) {
            _tmpOrgWebsite = null
          } else {
            _tmpOrgWebsite = _stmt.getText(_columnIndexOfOrgWebsite)
          }
          val _tmpOrgLogoUri: String?
          if (_stmt.isNull(_columnIndexOfOrgLogoUri)) {
            _tmpOrgLogoUri = null
          } else {
            _tmpOrgLogoUri = _stmt.getText(_columnIndexOfOrgLogoUri)
          }
          // orgShowEstimateBreakdown keeps three states. NULL stays null, 0 becomes false, and any
          // other integer becomes true. Callers must treat null as "not set" rather than as false.
          val _tmpOrgShowEstimateBreakdown: Boolean?
          if (_stmt.isNull(_columnIndexOfOrgShowEstimateBreakdown)) {
            _tmpOrgShowEstimateBreakdown = null
          } else {
            _tmpOrgShowEstimateBreakdown = _stmt.getLong(_columnIndexOfOrgShowEstimateBreakdown).toInt() != 0
          }
          val _tmpApprovedJobTotal: Double?
          if (_stmt.isNull(_columnIndexOfApprovedJobTotal)) {
            _tmpApprovedJobTotal = null
          } else {
            _tmpApprovedJobTotal = _stmt.getDouble(_columnIndexOfApprovedJobTotal)
          }
          val _tmpContractAnchorKind: String?
          if (_stmt.isNull(_columnIndexOfContractAnchorKind)) {
            _tmpContractAnchorKind = null
          } else {
            _tmpContractAnchorKind = _stmt.getText(_columnIndexOfContractAnchorKind)
          }
          val _tmpWorkNotPerformed: Double?
          if (_stmt.isNull(_columnIndexOfWorkNotPerformed)) {
            _tmpWorkNotPerformed = null
          } else {
            _tmpWorkNotPerformed = _stmt.getDouble(_columnIndexOfWorkNotPerformed)
          }
          val _tmpPriorReceived: Double?
          if (_stmt.isNull(_columnIndexOfPriorReceived)) {
            _tmpPriorReceived = null
          } else {
            _tmpPriorReceived = _stmt.getDouble(_columnIndexOfPriorReceived)
          }
          val _tmpDepositRequested: Double?
          if (_stmt.isNull(_columnIndexOfDepositRequested)) {
            _tmpDepositRequested = null
          } else {
            _tmpDepositRequested = _stmt.getDouble(_columnIndexOfDepositRequested)
          }
          val _tmpDepositReceivedToDate: Double?
          if (_stmt.isNull(_columnIndexOfDepositReceivedToDate)) {
            _tmpDepositReceivedToDate = null
          } else {
            _tmpDepositReceivedToDate = _stmt.getDouble(_columnIndexOfDepositReceivedToDate)
          }
          val _tmpEstimateRef: String?
          if (_stmt.isNull(_columnIndexOfEstimateRef)) {
            _tmpEstimateRef = null
          } else {
            _tmpEstimateRef = _stmt.getText(_columnIndexOfEstimateRef)
          }
          val _tmpEstimateRefDate: String?
          if (_stmt.isNull(_columnIndexOfEstimateRefDate)) {
            _tmpEstimateRefDate = null
          } else {
            _tmpEstimateRefDate = _stmt.getText(_columnIndexOfEstimateRefDate)
          }
          // contentSignature is read as plain text and passed on unchanged. Nothing in this DAO
          // compares it with the row's other columns or checks it in any way.
          val _tmpContentSignature: String?
          if (_stmt.isNull(_columnIndexOfContentSignature)) {
            _tmpContentSignature = null
          } else {
            _tmpContentSignature = _stmt.getText(_columnIndexOfContentSignature)
          }
          val _tmpInvoiceRef: String?
          if (_stmt.isNull(_columnIndexOfInvoiceRef)) {
            _tmpInvoiceRef = null
          } else {
            _tmpInvoiceRef = _stmt.getText(_columnIndexOfInvoiceRef)
          }
          val _tmpInvoiceStatusNote: String?
          if (_stmt.isNull(_columnIndexOfInvoiceStatusNote)) {
            _tmpInvoiceStatusNote = null
          } else {
            _tmpInvoiceStatusNote = _stmt.getText(_columnIndexOfInvoiceStatusNote)
          }
          val _tmpEventMethod: String?
          if (_stmt.isNull(_columnIndexOfEventMethod)) {
            _tmpEventMethod = null
          } else {
            _tmpEventMethod = _stmt.getText(_columnIndexOfEventMethod)
          }
          val _tmpEventNote: String?
          if (_stmt.isNull(_columnIndexOfEventNote)) {
            _tmpEventNote = null
          } else {
            _tmpEventNote = _stmt.getText(_columnIndexOfEventNote)
          }
          val _tmpEventCheckNumber: String?
          if (_stmt.isNull(_columnIndexOfEventCheckNumber)) {
            _tmpEventCheckNumber = null
          } else {
            _tmpEventCheckNumber = _stmt.getText(_columnIndexOfEventCheckNumber)
          }
          // Named arguments tie each value to its property, so this call keeps working if
          // DocSnapshotEntity's constructor parameters are reordered. The companion queries pass
          // the same values positionally and do not share that property.
          _result = DocSnapshotEntity(id = _tmpId, accountId = _tmpAccountId, jobId = _tmpJobId, customerId = _tmpCustomerId, docType = _tmpDocType, docNumber = _tmpDocNumber, revision = _tmpRevision, revisionState = _tmpRevisionState, predecessorId = _tmpPredecessorId, successorId = _tmpSuccessorId, jobName = _tmpJobName, customerName = _tmpCustomerName, customerAddress = _tmpCustomerAddress, subtotal = _tmpSubtotal, tax = _tmpTax, total = _tmpTotal, balanceDue = _tmpBalanceDue, depositApplied = _tmpDepositApplied, materialsSubtotal = _tmpMaterialsSubtotal, laborSubtotal = _tmpLaborSubtotal, materialsBaseSubtotal = _tmpMaterialsBaseSubtotal, materialsTax = _tmpMaterialsTax, materialsMarkup = _tmpMaterialsMarkup, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, orgProfileId = _tmpOrgProfileId, userName = _tmpUserName, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId, rendererVersion = _tmpRendererVersion, showApprovalStatus = _tmpShowApprovalStatus, orgBusinessName = _tmpOrgBusinessName, orgAddress1 = _tmpOrgAddress1, orgAddress2 = _tmpOrgAddress2, orgCity = _tmpOrgCity, orgState = _tmpOrgState, orgZip = _tmpOrgZip, orgPhone = _tmpOrgPhone, orgWebsite = _tmpOrgWebsite, orgLogoUri = _tmpOrgLogoUri, orgShowEstimateBreakdown = _tmpOrgShowEstimateBreakdown, approvedJobTotal = _tmpApprovedJobTotal, contractAnchorKind = _tmpContractAnchorKind, workNotPerformed = _tmpWorkNotPerformed, priorReceived = _tmpPriorReceived, depositRequested = _tmpDepositRequested, depositReceivedToDate = _tmpDepositReceivedToDate, estimateRef = _tmpEstimateRef, estimateRefDate = _tmpEstimateRefDate, contentSignature = _tmpContentSignature, invoiceRef = _tmpInvoiceRef, invoiceStatusNote = _tmpInvoiceStatusNote, eventMethod = _tmpEventMethod, eventNote = _tmpEventNote, eventCheckNumber = _tmpEventCheckNumber)
        } else {
          // No row matched, so the method returns null. It does not throw, and it cannot tell the
          // caller whether the document is missing or only soft-deleted.
          _result = null
        }
        // This is the lambda's value, which performSuspending returns to the caller. The entity
        // has already been built entirely from copied column values before finally closes the
        // statement.
        _result
      } finally {
        // Closing in finally releases the statement even when getColumnIndexOrThrow or a column
        // read throws, so no prepared statement stays open on the borrowed connection.
        _stmt.close()
      }
    }
  }


  /**
   * Returns the live line rows of one snapshot, sorted by position. The filter uses snapshotId
   * alone, with no accountId condition, so any account scoping must come from how the caller
   * obtained snapshotId. Lines with deletedAt set are skipped even when their snapshot is live. An
   * unknown snapshotId gives an empty list.
   */
  public override suspend fun lines(snapshotId: String): List<DocSnapshotLineEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM doc_snapshot_lines WHERE snapshotId = ")
    _stringBuilder.append("?")
    // Rows with equal position values come back in whatever order SQLite chooses, and that order
    // may differ from one run to the next. Lines that have been soft-deleted do not take part in
    // the ordering at all.
    _stringBuilder.append(" AND deletedAt IS NULL ORDER BY position")
    val _sql: String = _stringBuilder.toString()
    // Read-only and without a transaction, like the other single-statement reads. Only the one
    // SELECT on doc_snapshot_lines runs; the parent doc_snapshots row is not read, so it is not
    // checked for existence or deletion.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The single placeholder is bound at position 1. snapshotId is compared as text against
        // the stored column.
        _stmt.bindText(_argIndex, snapshotId)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSnapshotId: Int = getColumnIndexOrThrow(_stmt, "snapshotId")
        val _columnIndexOfSection: Int = getColumnIndexOrThrow(_stmt, "section")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfScope: Int = getColumnIndexOrThrow(_stmt, "scope")
        val _columnIndexOfCompletedScope: Int = getColumnIndexOrThrow(_stmt, "completedScope")
        val _columnIndexOfDepositApplied: Int = getColumnIndexOrThrow(_stmt, "depositApplied")
        val _columnIndexOfSourcePricingItemId: Int = getColumnIndexOrThrow(_stmt, "sourcePricingItemId")
        val _columnIndexOfInstanceNotes: Int = getColumnIndexOrThrow(_stmt, "instanceNotes")
        val _columnIndexOfSourceJobMaterialId: Int = getColumnIndexOrThrow(_stmt, "sourceJobMaterialId")
        val _columnIndexOfLineType: Int = getColumnIndexOrThrow(_stmt, "lineType")
        val _columnIndexOfParentTaskId: Int = getColumnIndexOrThrow(_stmt, "parentTaskId")
        val _columnIndexOfGroupKey: Int = getColumnIndexOrThrow(_stmt, "groupKey")
        val _columnIndexOfEventDateLocal: Int = getColumnIndexOrThrow(_stmt, "eventDateLocal")
        val _columnIndexOfEventStatus: Int = getColumnIndexOrThrow(_stmt, "eventStatus")
        val _columnIndexOfEventMethod: Int = getColumnIndexOrThrow(_stmt, "eventMethod")
        val _columnIndexOfEventNote: Int = getColumnIndexOrThrow(_stmt, "eventNote")
        val _columnIndexOfEventCheckNumber: Int = getColumnIndexOrThrow(_stmt, "eventCheckNumber")
        val _columnIndexOfApprovalState: Int = getColumnIndexOrThrow(_stmt, "approvalState")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // The list starts empty, so a snapshot without live lines yields an empty list, never
        // null.
        val _result: MutableList<DocSnapshotLineEntity> = mutableListOf()
        // Each step moves to the next row and returns false after the last one. Each pass builds
        // exactly one DocSnapshotLineEntity from the current row, so the list order is the SQL
        // order.
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSnapshotId: String
          _tmpSnapshotId = _stmt.getText(_columnIndexOfSnapshotId)
          val _tmpSection: String
          _tmpSection = _stmt.getText(_columnIndexOfSection)
          val _tmpPosition: Int
          // position is narrowed from Long with toInt. Values inside Int range, which covers any
          // realistic line count, are returned as stored.
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpQty: Double
          // qty, unitPrice and lineTotal are read as non-null doubles, and lineTotal is taken as
          // stored. It is not recomputed from qty times unitPrice, so a row with qty 2, unitPrice
          // 5.0 and lineTotal 9.0 reads back exactly so.
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          // unitPrice is declared non-null on the line entity, so it is read without an isNull
          // test, unlike the optional unit just above it.
          val _tmpUnitPrice: Double
          _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          val _tmpLineTotal: Double
          _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          // taxable is stored as an integer. 0 reads as false and every other value reads as true,
          // so a stored 1 or 2 both mark the line taxable.
          val _tmpTaxable: Boolean
          _tmpTaxable = _stmt.getLong(_columnIndexOfTaxable).toInt() != 0
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          // scope and completedScope are independent nullable text columns. Each is null-checked
          // on its own, so one can be present while the other is null.
          val _tmpScope: String?
          if (_stmt.isNull(_columnIndexOfScope)) {
            _tmpScope = null
          } else {
            _tmpScope = _stmt.getText(_columnIndexOfScope)
          }
          val _tmpCompletedScope: String?
          if (_stmt.isNull(_columnIndexOfCompletedScope)) {
            _tmpCompletedScope = null
          } else {
            _tmpCompletedScope = _stmt.getText(_columnIndexOfCompletedScope)
          }
          val _tmpDepositApplied: Double?
          if (_stmt.isNull(_columnIndexOfDepositApplied)) {
            _tmpDepositApplied = null
          } else {
            _tmpDepositApplied = _stmt.getDouble(_columnIndexOfDepositApplied)
          }
          // sourcePricingItemId and sourceJobMaterialId are read as plain optional text. No lookup
          // into other tables happens here, so a value whose referenced row no longer exists still
          // comes back unchanged.
          val _tmpSourcePricingItemId: String?
          if (_stmt.isNull(_columnIndexOfSourcePricingItemId)) {
            _tmpSourcePricingItemId = null
          } else {
            _tmpSourcePricingItemId = _stmt.getText(_columnIndexOfSourcePricingItemId)
          }
          val _tmpInstanceNotes: String?
          if (_stmt.isNull(_columnIndexOfInstanceNotes)) {
            _tmpInstanceNotes = null
          } else {
            _tmpInstanceNotes = _stmt.getText(_columnIndexOfInstanceNotes)
          }
          val _tmpSourceJobMaterialId: String?
          if (_stmt.isNull(_columnIndexOfSourceJobMaterialId)) {
            _tmpSourceJobMaterialId = null
          } else {
            _tmpSourceJobMaterialId = _stmt.getText(_columnIndexOfSourceJobMaterialId)
          }
          val _tmpLineType: String?
          if (_stmt.isNull(_columnIndexOfLineType)) {
            _tmpLineType = null
          } else {
            _tmpLineType = _stmt.getText(_columnIndexOfLineType)
          }
          val _tmpParentTaskId: String?
          if (_stmt.isNull(_columnIndexOfParentTaskId)) {
            _tmpParentTaskId = null
          } else {
            _tmpParentTaskId = _stmt.getText(_columnIndexOfParentTaskId)
          }
          val _tmpGroupKey: String?
          if (_stmt.isNull(_columnIndexOfGroupKey)) {
            _tmpGroupKey = null
          } else {
            _tmpGroupKey = _stmt.getText(_columnIndexOfGroupKey)
          }
          // eventDateLocal is carried as text with no date parsing. Any format stored in the
          // column is returned as is.
          val _tmpEventDateLocal: String?
          if (_stmt.isNull(_columnIndexOfEventDateLocal)) {
            _tmpEventDateLocal = null
          } else {
            _tmpEventDateLocal = _stmt.getText(_columnIndexOfEventDateLocal)
          }
          val _tmpEventStatus: String?
          if (_stmt.isNull(_columnIndexOfEventStatus)) {
            _tmpEventStatus = null
          } else {
            _tmpEventStatus = _stmt.getText(_columnIndexOfEventStatus)
          }
          val _tmpEventMethod: String?
          if (_stmt.isNull(_columnIndexOfEventMethod)) {
            _tmpEventMethod = null
          } else {
            _tmpEventMethod = _stmt.getText(_columnIndexOfEventMethod)
          }
          val _tmpEventNote: String?
          if (_stmt.isNull(_columnIndexOfEventNote)) {
            _tmpEventNote = null
          } else {
            _tmpEventNote = _stmt.getText(_columnIndexOfEventNote)
          }
          val _tmpEventCheckNumber: String?
          if (_stmt.isNull(_columnIndexOfEventCheckNumber)) {
            _tmpEventCheckNumber = null
          } else {
            _tmpEventCheckNumber = _stmt.getText(_columnIndexOfEventCheckNumber)
          }
          // approvalState is optional text and is passed through without checking it against any
          // set of allowed values.
          val _tmpApprovalState: String?
          if (_stmt.isNull(_columnIndexOfApprovalState)) {
            _tmpApprovalState = null
          } else {
            _tmpApprovalState = _stmt.getText(_columnIndexOfApprovalState)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // The WHERE clause admits only rows with deletedAt IS NULL, so this field is always null
          // in lines' results.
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
          // Named arguments bind each column value to its property by name, so a reordering of
          // DocSnapshotLineEntity's constructor cannot shift values between fields in this call.
          val _item: DocSnapshotLineEntity = DocSnapshotLineEntity(id = _tmpId, snapshotId = _tmpSnapshotId, section = _tmpSection, position = _tmpPosition, name = _tmpName, qty = _tmpQty, unit = _tmpUnit, unitPrice = _tmpUnitPrice, lineTotal = _tmpLineTotal, taxable = _tmpTaxable, roomName = _tmpRoomName, scope = _tmpScope, completedScope = _tmpCompletedScope, depositApplied = _tmpDepositApplied, sourcePricingItemId = _tmpSourcePricingItemId, instanceNotes = _tmpInstanceNotes, sourceJobMaterialId = _tmpSourceJobMaterialId, lineType = _tmpLineType, parentTaskId = _tmpParentTaskId, groupKey = _tmpGroupKey, eventDateLocal = _tmpEventDateLocal, eventStatus = _tmpEventStatus, eventMethod = _tmpEventMethod, eventNote = _tmpEventNote, eventCheckNumber = _tmpEventCheckNumber, approvalState = _tmpApprovalState, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
          // Appending in step order keeps the position ordering from the SQL in the returned list.
          _result.add(_item)
        }
        // The finished list is the lambda's value. It is fully built before the statement is
        // closed.
        _result
      } finally {
        // Runs whether the loop completed or threw, so the statement on the borrowed connection is
        // always released.
        _stmt.close()
      }
    }
  }

  /**
   * Holds the functions that run SQL for the public methods. Each receives the connection, and for
   * writes the DAO instance, as parameters instead of capturing them. Each therefore works only on
   * the connection that performSuspending or createFlow lent for that call.
   */
  public companion object {
    /**
     * Tells Room that this DAO needs no TypeConverter classes. Every column maps through text,
     * integer and real reads, with the Int and Boolean conversions done inline.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Delegates the write to the shared insert adapter on the transaction's connection. Any
     * exception from the adapter propagates out of this function and makes insertNew's transaction
     * roll back.
     */
    private fun executeInsert(
      _this: DocSnapshotDao_Impl,
      entity: DocSnapshotEntity,
      _connection: SQLiteConnection,
    ) {
      // The private adapter is reached through _this because the function lives in the companion
      // object, which holds no DAO instance of its own.
      _this.__insertAdapterOfDocSnapshotEntity.insert(_connection, entity)
    }

    /**
     * Delegates to the shared upsert adapter on the connection of upsert's transaction. Calling
     * upsert twice with entities that have the same primary key leaves a single row holding the
     * second call's values.
     */
    private fun executeUpsert(
      _this: DocSnapshotDao_Impl,
      entity: DocSnapshotEntity,
      _connection: SQLiteConnection,
    ) {
      // The adapter picks insert or update on its own. This function does not learn which one
      // happened and returns Unit either way.
      _this.__upsertAdapterOfDocSnapshotEntity.upsert(_connection, entity)
    }

    /**
     * The parameter order (whenIso, accountId, id) follows the order of the placeholders in the
     * UPDATE. There is no deletedAt IS NULL condition, so soft-deleting a row that is already
     * deleted replaces its deletedAt with the newer whenIso.
     */
    private fun executeSoftDelete(
      whenIso: String,
      accountId: String,
      id: String,
      _connection: SQLiteConnection,
    ) {
      // trimMargin removes everything up to each | and drops the blank first and last lines. The
      // leading spaces that remain are harmless to SQLite.
      val _sql: String =
          """
          |
          |        UPDATE doc_snapshots SET deletedAt = ?, updatedAt = ?
          |        WHERE accountId = ? AND id = ?
          |    
          """.trimMargin()
      // Preparing fails at once if the SQL does not match the schema, for example if a named
      // column is missing. Because prepare sits before the try, nothing then needs closing.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // Everything after prepare sits inside try, so a failing bind or step still reaches close.
      try {
        var _argIndex: Int = 1
        // The same whenIso is bound at positions 1 and 2, so after the call that row's deletedAt
        // and updatedAt hold identical text.
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        // updatedAt receives whenIso as well, so any ordering by updatedAt treats the soft delete
        // as the row's latest change.
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 3
        // accountId is part of the WHERE clause. An id that belongs to another account therefore
        // matches nothing, and the UPDATE completes without changing any row.
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 4
        // id is bound last, at position 4, matching the final ? in the WHERE clause.
        _stmt.bindText(_argIndex, id)
        // One step runs the UPDATE to completion. Its Boolean result is ignored because an UPDATE
        // produces no rows, and the count of changed rows is not read, so the caller gets no
        // signal of whether anything matched.
        _stmt.step()
      } finally {
        // The statement is released even if step throws, for example on a constraint or I/O error.
        _stmt.close()
      }
    }

    /**
     * Fetches one live row by id within accountId. Positions 1 and 2 are assigned directly rather
     * than by incrementing, and they follow the order of the two ? marks.
     */
    private fun queryByIdScoped(
      accountId: String,
      id: String,
      _connection: SQLiteConnection,
    ): DocSnapshotEntity? {
      // LIMIT 1 ensures the single step below sees the whole result. deletedAt IS NULL makes a
      // soft-deleted row look the same as a missing one.
      val _sql: String =
          """
          |
          |        SELECT * FROM doc_snapshots
          |        WHERE accountId = ? AND id = ? AND deletedAt IS NULL
          |        LIMIT 1
          |    
          """.trimMargin()
      // The statement is prepared on the connection passed in, which performSuspending opened
      // read-only.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // accountId goes to position 1 and id to position 2, in the same order as the conditions
        // in the WHERE clause.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        // Every column position is resolved once, before stepping, and reused for the reads. A
        // schema change that drops any of these columns makes this function throw before it reads
        // a single row.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfDocType: Int = getColumnIndexOrThrow(_stmt, "docType")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
        val _columnIndexOfRevisionState: Int = getColumnIndexOrThrow(_stmt, "revisionState")
        val _columnIndexOfPredecessorId: Int = getColumnIndexOrThrow(_stmt, "predecessorId")
        val _columnIndexOfSuccessorId: Int = getColumnIndexOrThrow(_stmt, "successorId")
        val _columnIndexOfJobName: Int = getColumnIndexOrThrow(_stmt, "jobName")
        val _columnIndexOfCustomerName: Int = getColumnIndexOrThrow(_stmt, "customerName")
        val _columnIndexOfCustomerAddress: Int = getColumnIndexOrThrow(_stmt, "customerAddress")
        val _columnIndexOfSubtotal: Int = getColumnIndexOrThrow(_stmt, "subtotal")
        val _columnIndexOfTax: Int = getColumnIndexOrThrow(_stmt, "tax")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfBalanceDue: Int = getColumnIndexOrThrow(_stmt, "balanceDue")
        val _columnIndexOfDepositApplied: Int = getColumnIndexOrThrow(_stmt, "depositApplied")
        val _columnIndexOfMaterialsSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsSubtotal")
        val _columnIndexOfLaborSubtotal: Int = getColumnIndexOrThrow(_stmt, "laborSubtotal")
        val _columnIndexOfMaterialsBaseSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsBaseSubtotal")
        val _columnIndexOfMaterialsTax: Int = getColumnIndexOrThrow(_stmt, "materialsTax")
        val _columnIndexOfMaterialsMarkup: Int = getColumnIndexOrThrow(_stmt, "materialsMarkup")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfOrgProfileId: Int = getColumnIndexOrThrow(_stmt, "orgProfileId")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "userName")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfRendererVersion: Int = getColumnIndexOrThrow(_stmt, "rendererVersion")
        val _columnIndexOfShowApprovalStatus: Int = getColumnIndexOrThrow(_stmt, "showApprovalStatus")
        val _columnIndexOfOrgBusinessName: Int = getColumnIndexOrThrow(_stmt, "orgBusinessName")
        val _columnIndexOfOrgAddress1: Int = getColumnIndexOrThrow(_stmt, "orgAddress1")
        val _columnIndexOfOrgAddress2: Int = getColumnIndexOrThrow(_stmt, "orgAddress2")
        val _columnIndexOfOrgCity: Int = getColumnIndexOrThrow(_stmt, "orgCity")
        val _columnIndexOfOrgState: Int = getColumnIndexOrThrow(_stmt, "orgState")
        val _columnIndexOfOrgZip: Int = getColumnIndexOrThrow(_stmt, "orgZip")
        val _columnIndexOfOrgPhone: Int = getColumnIndexOrThrow(_stmt, "orgPhone")
        val _columnIndexOfOrgWebsite: Int = getColumnIndexOrThrow(_stmt, "orgWebsite")
        val _columnIndexOfOrgLogoUri: Int = getColumnIndexOrThrow(_stmt, "orgLogoUri")
        val _columnIndexOfOrgShowEstimateBreakdown: Int = getColumnIndexOrThrow(_stmt,
            "orgShowEstimateBreakdown")
        val _columnIndexOfApprovedJobTotal: Int = getColumnIndexOrThrow(_stmt, "approvedJobTotal")
        val _columnIndexOfContractAnchorKind: Int = getColumnIndexOrThrow(_stmt, "contractAnchorKind")
        val _columnIndexOfWorkNotPerformed: Int = getColumnIndexOrThrow(_stmt, "workNotPerformed")
        val _columnIndexOfPriorReceived: Int = getColumnIndexOrThrow(_stmt, "priorReceived")
        val _columnIndexOfDepositRequested: Int = getColumnIndexOrThrow(_stmt, "depositRequested")
        val _columnIndexOfDepositReceivedToDate: Int = getColumnIndexOrThrow(_stmt, "depositReceivedToDate")
        val _columnIndexOfEstimateRef: Int = getColumnIndexOrThrow(_stmt, "estimateRef")
        val _columnIndexOfEstimateRefDate: Int = getColumnIndexOrThrow(_stmt, "estimateRefDate")
        val _columnIndexOfContentSignature: Int = getColumnIndexOrThrow(_stmt, "contentSignature")
        val _columnIndexOfInvoiceRef: Int = getColumnIndexOrThrow(_stmt, "invoiceRef")
        val _columnIndexOfInvoiceStatusNote: Int = getColumnIndexOrThrow(_stmt, "invoiceStatusNote")
        val _columnIndexOfEventMethod: Int = getColumnIndexOrThrow(_stmt, "eventMethod")
        val _columnIndexOfEventNote: Int = getColumnIndexOrThrow(_stmt, "eventNote")
        val _columnIndexOfEventCheckNumber: Int = getColumnIndexOrThrow(_stmt, "eventCheckNumber")
        // null covers three cases: an unknown id, an id owned by another account, and a
        // soft-deleted row.
        val _result: DocSnapshotEntity?
        if (_stmt.step()) {
          // id, accountId and jobId are non-null text and are read without isNull tests.
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          // The value read back always equals the bound accountId, because the WHERE clause
          // requires that match.
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpDocType: String
          _tmpDocType = _stmt.getText(_columnIndexOfDocType)
          val _tmpDocNumber: String
          _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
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
          val _tmpJobName: String?
          if (_stmt.isNull(_columnIndexOfJobName)) {
            _tmpJobName = null
          } else {
            _tmpJobName = _stmt.getText(_columnIndexOfJobName)
          }
          val _tmpCustomerName: String?
          if (_stmt.isNull(_columnIndexOfCustomerName)) {
            _tmpCustomerName = null
          } else {
            _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName)
          }
          // customerAddress is a single optional text value taken as stored. It is not split into
          // parts here.
          val _tmpCustomerAddress: String?
          if (_stmt.isNull(_columnIndexOfCustomerAddress)) {
            _tmpCustomerAddress = null
          } else {
            _tmpCustomerAddress = _stmt.getText(_columnIndexOfCustomerAddress)
          }
          // subtotal is read directly as a Double, with no check against materialsSubtotal or
          // laborSubtotal. The stored figures are returned even when the parts do not add up to
          // the whole.
          val _tmpSubtotal: Double
          _tmpSubtotal = _stmt.getDouble(_columnIndexOfSubtotal)
          val _tmpTax: Double
          _tmpTax = _stmt.getDouble(_columnIndexOfTax)
          val _tmpTotal: Double
          _tmpTotal = _stmt.getDouble(_columnIndexOfTotal)
          val _tmpBalanceDue: Double?
          if (_stmt.isNull(_columnIndexOfBalanceDue)) {
            _tmpBalanceDue = null
          } else {
            _tmpBalanceDue = _stmt.getDouble(_columnIndexOfBalanceDue)
          }
          val _tmpDepositApplied: Double?
          if (_stmt.isNull(_columnIndexOfDepositApplied)) {
            _tmpDepositApplied = null
          } else {
            _tmpDepositApplied = _stmt.getDouble(_columnIndexOfDepositApplied)
          }
          val _tmpMaterialsSubtotal: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsSubtotal)) {
            _tmpMaterialsSubtotal = null
          } else {
            _tmpMaterialsSubtotal = _stmt.getDouble(_columnIndexOfMaterialsSubtotal)
          }
          val _tmpLaborSubtotal: Double?
          if (_stmt.isNull(_columnIndexOfLaborSubtotal)) {
            _tmpLaborSubtotal = null
          } else {
            _tmpLaborSubtotal = _stmt.getDouble(_columnIndexOfLaborSubtotal)
          }
          val _tmpMaterialsBaseSubtotal: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsBaseSubtotal)) {
            _tmpMaterialsBaseSubtotal = null
          } else {
            _tmpMaterialsBaseSubtotal = _stmt.getDouble(_columnIndexOfMaterialsBaseSubtotal)
          }
          val _tmpMaterialsTax: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsTax)) {
            _tmpMaterialsTax = null
          } else {
            _tmpMaterialsTax = _stmt.getDouble(_columnIndexOfMaterialsTax)
          }
          val _tmpMaterialsMarkup: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsMarkup)) {
            _tmpMaterialsMarkup = null
          } else {
            _tmpMaterialsMarkup = _stmt.getDouble(_columnIndexOfMaterialsMarkup)
          }
          // createdAt is read before updatedAt, but the order of reads does not matter, since each
          // read addresses its column by the position resolved earlier.
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // The WHERE clause requires deletedAt IS NULL, so this always ends as null for rows
          // returned by this query.
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
          val _tmpOrgProfileId: String?
          if (_stmt.isNull(_columnIndexOfOrgProfileId)) {
            _tmpOrgProfileId = null
          } else {
            _tmpOrgProfileId = _stmt.getText(_columnIndexOfOrgProfileId)
          }
          val _tmpUserName: String?
          if (_stmt.isNull(_columnIndexOfUserName)) {
            _tmpUserName = null
          } else {
            _tmpUserName = _stmt.getText(_columnIndexOfUserName)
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
          val _tmpRendererVersion: Int?
          if (_stmt.isNull(_columnIndexOfRendererVersion)) {
            _tmpRendererVersion = null
          } else {
            _tmpRendererVersion = _stmt.getLong(_columnIndexOfRendererVersion).toInt()
          }
          val _tmpShowApprovalStatus: Boolean
          // _tmp holds the raw integer before the nonzero test. A stored 1 gives true and a stored
          // 0 gives false.
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfShowApprovalStatus).toInt()
          _tmpShowApprovalStatus = _tmp != 0
          val _tmpOrgBusinessName: String?
          if (_stmt.isNull(_columnIndexOfOrgBusinessName)) {
            _tmpOrgBusinessName = null
          } else {
            _tmpOrgBusinessName = _stmt.getText(_columnIndexOfOrgBusinessName)
          }
          val _tmpOrgAddress1: String?
          if (_stmt.isNull(_columnIndexOfOrgAddress1)) {
            _tmpOrgAddress1 = null
          } else {
            _tmpOrgAddress1 = _stmt.getText(_columnIndexOfOrgAddress1)
          }
          val _tmpOrgAddress2: String?
          if (_stmt.isNull(_columnIndexOfOrgAddress2)) {
            _tmpOrgAddress2 = null
          } else {
            _tmpOrgAddress2 = _stmt.getText(_columnIndexOfOrgAddress2)
          }
          val _tmpOrgCity: String?
          if (_stmt.isNull(_columnIndexOfOrgCity)) {
            _tmpOrgCity = null
          } else {
            _tmpOrgCity = _stmt.getText(_columnIndexOfOrgCity)
          }
          val _tmpOrgState: String?
          if (_stmt.isNull(_columnIndexOfOrgState)) {
            _tmpOrgState = null
          } else {
            _tmpOrgState = _stmt.getText(_columnIndexOfOrgState)
          }
          val _tmpOrgZip: String?
          if (_stmt.isNull(_columnIndexOfOrgZip)) {
            _tmpOrgZip = null
          } else {
            _tmpOrgZip = _stmt.getText(_columnIndexOfOrgZip)
          }
          val _tmpOrgPhone: String?
          if (_stmt.isNull(_columnIndexOfOrgPhone)) {
            _tmpOrgPhone = null
          } else {
            _tmpOrgPhone = _stmt.getText(_columnIndexOfOrgPhone)
          }
          val _tmpOrgWebsite: String?
          if (_stmt.isNull(_columnIndexOfOrgWebsite)) {
            _tmpOrgWebsite = null
          } else {
            _tmpOrgWebsite = _stmt.getText(_columnIndexOfOrgWebsite)
          }
          val _tmpOrgLogoUri: String?
          if (_stmt.isNull(_columnIndexOfOrgLogoUri)) {
            _tmpOrgLogoUri = null
          } else {
            _tmpOrgLogoUri = _stmt.getText(_columnIndexOfOrgLogoUri)
          }
          // The Boolean? type keeps a NULL column apart from a stored false.
          val _tmpOrgShowEstimateBreakdown: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfOrgShowEstimateBreakdown)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfOrgShowEstimateBreakdown).toInt()
          }
          // let runs only when _tmp_1 is non-null, so a NULL column stays null instead of becoming
          // false. A stored 0 becomes false and a stored 5 becomes true.
          _tmpOrgShowEstimateBreakdown = _tmp_1?.let { it != 0 }
          val _tmpApprovedJobTotal: Double?
          if (_stmt.isNull(_columnIndexOfApprovedJobTotal)) {
            _tmpApprovedJobTotal = null
          } else {
            _tmpApprovedJobTotal = _stmt.getDouble(_columnIndexOfApprovedJobTotal)
          }
          val _tmpContractAnchorKind: String?
          if (_stmt.isNull(_columnIndexOfContractAnchorKind)) {
            _tmpContractAnchorKind = null
          } else {
            _tmpContractAnchorKind = _stmt.getText(_columnIndexOfContractAnchorKind)
          }
          val _tmpWorkNotPerformed: Double?
          if (_stmt.isNull(_columnIndexOfWorkNotPerformed)) {
            _tmpWorkNotPerformed = null
          } else {
            _tmpWorkNotPerformed = _stmt.getDouble(_columnIndexOfWorkNotPerformed)
          }
          val _tmpPriorReceived: Double?
          if (_stmt.isNull(_columnIndexOfPriorReceived)) {
            _tmpPriorReceived = null
          } else {
            _tmpPriorReceived = _stmt.getDouble(_columnIndexOfPriorReceived)
          }
          val _tmpDepositRequested: Double?
          if (_stmt.isNull(_columnIndexOfDepositRequested)) {
            _tmpDepositRequested = null
          } else {
            _tmpDepositRequested = _stmt.getDouble(_columnIndexOfDepositRequested)
          }
          val _tmpDepositReceivedToDate: Double?
          if (_stmt.isNull(_columnIndexOfDepositReceivedToDate)) {
            _tmpDepositReceivedToDate = null
          } else {
            _tmpDepositReceivedToDate = _stmt.getDouble(_columnIndexOfDepositReceivedToDate)
          }
          val _tmpEstimateRef: String?
          if (_stmt.isNull(_columnIndexOfEstimateRef)) {
            _tmpEstimateRef = null
          } else {
            _tmpEstimateRef = _stmt.getText(_columnIndexOfEstimateRef)
          }
          val _tmpEstimateRefDate: String?
          if (_stmt.isNull(_columnIndexOfEstimateRefDate)) {
            _tmpEstimateRefDate = null
          } else {
            _tmpEstimateRefDate = _stmt.getText(_columnIndexOfEstimateRefDate)
          }
          val _tmpContentSignature: String?
          if (_stmt.isNull(_columnIndexOfContentSignature)) {
            _tmpContentSignature = null
          } else {
            _tmpContentSignature = _stmt.getText(_columnIndexOfContentSignature)
          }
          val _tmpInvoiceRef: String?
          if (_stmt.isNull(_columnIndexOfInvoiceRef)) {
            _tmpInvoiceRef = null
          } else {
            _tmpInvoiceRef = _stmt.getText(_columnIndexOfInvoiceRef)
          }
          val _tmpInvoiceStatusNote: String?
          if (_stmt.isNull(_columnIndexOfInvoiceStatusNote)) {
            _tmpInvoiceStatusNote = null
          } else {
            _tmpInvoiceStatusNote = _stmt.getText(_columnIndexOfInvoiceStatusNote)
          }
          val _tmpEventMethod: String?
          if (_stmt.isNull(_columnIndexOfEventMethod)) {
            _tmpEventMethod = null
          } else {
            _tmpEventMethod = _stmt.getText(_columnIndexOfEventMethod)
          }
          val _tmpEventNote: String?
          if (_stmt.isNull(_columnIndexOfEventNote)) {
            _tmpEventNote = null
          } else {
            _tmpEventNote = _stmt.getText(_columnIndexOfEventNote)
          }
          val _tmpEventCheckNumber: String?
          if (_stmt.isNull(_columnIndexOfEventCheckNumber)) {
            _tmpEventCheckNumber = null
          } else {
            _tmpEventCheckNumber = _stmt.getText(_columnIndexOfEventCheckNumber)
          }
          // Arguments are positional, so they must stay in the exact order of DocSnapshotEntity's
          // primary constructor. Adding or reordering a property there requires the same change in
          // each positional call in this companion.
          _result =
              DocSnapshotEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpCustomerId,_tmpDocType,_tmpDocNumber,_tmpRevision,_tmpRevisionState,_tmpPredecessorId,_tmpSuccessorId,_tmpJobName,_tmpCustomerName,_tmpCustomerAddress,_tmpSubtotal,_tmpTax,_tmpTotal,_tmpBalanceDue,_tmpDepositApplied,_tmpMaterialsSubtotal,_tmpLaborSubtotal,_tmpMaterialsBaseSubtotal,_tmpMaterialsTax,_tmpMaterialsMarkup,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpOrgProfileId,_tmpUserName,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpRendererVersion,_tmpShowApprovalStatus,_tmpOrgBusinessName,_tmpOrgAddress1,_tmpOrgAddress2,_tmpOrgCity,_tmpOrgState,_tmpOrgZip,_tmpOrgPhone,_tmpOrgWebsite,_tmpOrgLogoUri,_tmpOrgShowEstimateBreakdown,_tmpApprovedJobTotal,_tmpContractAnchorKind,_tmpWorkNotPerformed,_tmpPriorReceived,_tmpDepositRequested,_tmpDepositReceivedToDate,_tmpEstimateRef,_tmpEstimateRefDate,_tmpContentSignature,_tmpInvoiceRef,_tmpInvoiceStatusNote,_tmpEventMethod,_tmpEventNote,_tmpEventCheckNumber)
        } else {
          _result = null
        }
        // Returned from inside try, so finally still closes the statement. The entity holds only
        // Kotlin values copied out of the row, never references into the statement.
        return _result
      } finally {
        // Runs on both paths, found and not found, so the statement never outlives this call.
        _stmt.close()
      }
    }

    /**
     * Matches on id only, with no accountId test, no deletedAt test and no LIMIT. It steps once,
     * so if more than one row shared an id, only the first row SQLite returns would be mapped.
     */
    private fun queryByIdIncludeDeleted(id: String, _connection: SQLiteConnection): DocSnapshotEntity? {
      // A plain string is enough here because the SQL fits on one line and needs no trimMargin.
      val _sql: String = "SELECT * FROM doc_snapshots WHERE id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Only one placeholder exists, so only position 1 is bound.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // The full column list is resolved even though the filter touches only id, because the
        // whole row becomes the returned entity.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfDocType: Int = getColumnIndexOrThrow(_stmt, "docType")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
        val _columnIndexOfRevisionState: Int = getColumnIndexOrThrow(_stmt, "revisionState")
        val _columnIndexOfPredecessorId: Int = getColumnIndexOrThrow(_stmt, "predecessorId")
        val _columnIndexOfSuccessorId: Int = getColumnIndexOrThrow(_stmt, "successorId")
        val _columnIndexOfJobName: Int = getColumnIndexOrThrow(_stmt, "jobName")
        val _columnIndexOfCustomerName: Int = getColumnIndexOrThrow(_stmt, "customerName")
        val _columnIndexOfCustomerAddress: Int = getColumnIndexOrThrow(_stmt, "customerAddress")
        val _columnIndexOfSubtotal: Int = getColumnIndexOrThrow(_stmt, "subtotal")
        val _columnIndexOfTax: Int = getColumnIndexOrThrow(_stmt, "tax")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfBalanceDue: Int = getColumnIndexOrThrow(_stmt, "balanceDue")
        val _columnIndexOfDepositApplied: Int = getColumnIndexOrThrow(_stmt, "depositApplied")
        val _columnIndexOfMaterialsSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsSubtotal")
        val _columnIndexOfLaborSubtotal: Int = getColumnIndexOrThrow(_stmt, "laborSubtotal")
        val _columnIndexOfMaterialsBaseSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsBaseSubtotal")
        val _columnIndexOfMaterialsTax: Int = getColumnIndexOrThrow(_stmt, "materialsTax")
        val _columnIndexOfMaterialsMarkup: Int = getColumnIndexOrThrow(_stmt, "materialsMarkup")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfOrgProfileId: Int = getColumnIndexOrThrow(_stmt, "orgProfileId")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "userName")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfRendererVersion: Int = getColumnIndexOrThrow(_stmt, "rendererVersion")
        val _columnIndexOfShowApprovalStatus: Int = getColumnIndexOrThrow(_stmt, "showApprovalStatus")
        val _columnIndexOfOrgBusinessName: Int = getColumnIndexOrThrow(_stmt, "orgBusinessName")
        val _columnIndexOfOrgAddress1: Int = getColumnIndexOrThrow(_stmt, "orgAddress1")
        val _columnIndexOfOrgAddress2: Int = getColumnIndexOrThrow(_stmt, "orgAddress2")
        val _columnIndexOfOrgCity: Int = getColumnIndexOrThrow(_stmt, "orgCity")
        val _columnIndexOfOrgState: Int = getColumnIndexOrThrow(_stmt, "orgState")
        val _columnIndexOfOrgZip: Int = getColumnIndexOrThrow(_stmt, "orgZip")
        val _columnIndexOfOrgPhone: Int = getColumnIndexOrThrow(_stmt, "orgPhone")
        val _columnIndexOfOrgWebsite: Int = getColumnIndexOrThrow(_stmt, "orgWebsite")
        val _columnIndexOfOrgLogoUri: Int = getColumnIndexOrThrow(_stmt, "orgLogoUri")
        val _columnIndexOfOrgShowEstimateBreakdown: Int = getColumnIndexOrThrow(_stmt,
            "orgShowEstimateBreakdown")
        val _columnIndexOfApprovedJobTotal: Int = getColumnIndexOrThrow(_stmt, "approvedJobTotal")
        val _columnIndexOfContractAnchorKind: Int = getColumnIndexOrThrow(_stmt, "contractAnchorKind")
        val _columnIndexOfWorkNotPerformed: Int = getColumnIndexOrThrow(_stmt, "workNotPerformed")
        val _columnIndexOfPriorReceived: Int = getColumnIndexOrThrow(_stmt, "priorReceived")
        val _columnIndexOfDepositRequested: Int = getColumnIndexOrThrow(_stmt, "depositRequested")
        val _columnIndexOfDepositReceivedToDate: Int = getColumnIndexOrThrow(_stmt, "depositReceivedToDate")
        val _columnIndexOfEstimateRef: Int = getColumnIndexOrThrow(_stmt, "estimateRef")
        val _columnIndexOfEstimateRefDate: Int = getColumnIndexOrThrow(_stmt, "estimateRefDate")
        val _columnIndexOfContentSignature: Int = getColumnIndexOrThrow(_stmt, "contentSignature")
        val _columnIndexOfInvoiceRef: Int = getColumnIndexOrThrow(_stmt, "invoiceRef")
        val _columnIndexOfInvoiceStatusNote: Int = getColumnIndexOrThrow(_stmt, "invoiceStatusNote")
        val _columnIndexOfEventMethod: Int = getColumnIndexOrThrow(_stmt, "eventMethod")
        val _columnIndexOfEventNote: Int = getColumnIndexOrThrow(_stmt, "eventNote")
        val _columnIndexOfEventCheckNumber: Int = getColumnIndexOrThrow(_stmt, "eventCheckNumber")
        // A soft-deleted row is returned like any other. The caller sees its deletion time in
        // deletedAt.
        val _result: DocSnapshotEntity?
        if (_stmt.step()) {
          // id is read back from the row rather than reused from the argument. With a text match,
          // the two are equal.
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          // accountId is whatever the row holds, since this query does not filter on it. A result
          // can therefore belong to any account.
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpDocType: String
          _tmpDocType = _stmt.getText(_columnIndexOfDocType)
          val _tmpDocNumber: String
          _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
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
          val _tmpJobName: String?
          if (_stmt.isNull(_columnIndexOfJobName)) {
            _tmpJobName = null
          } else {
            _tmpJobName = _stmt.getText(_columnIndexOfJobName)
          }
          val _tmpCustomerName: String?
          if (_stmt.isNull(_columnIndexOfCustomerName)) {
            _tmpCustomerName = null
          } else {
            _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName)
          }
          val _tmpCustomerAddress: String?
          if (_stmt.isNull(_columnIndexOfCustomerAddress)) {
            _tmpCustomerAddress = null
          } else {
            _tmpCustomerAddress = _stmt.getText(_columnIndexOfCustomerAddress)
          }
          val _tmpSubtotal: Double
          _tmpSubtotal = _stmt.getDouble(_columnIndexOfSubtotal)
          val _tmpTax: Double
          _tmpTax = _stmt.getDouble(_columnIndexOfTax)
          val _tmpTotal: Double
          _tmpTotal = _stmt.getDouble(_columnIndexOfTotal)
          // balanceDue may be null on a row returned here, whether the row is live or deleted. The
          // null check does not depend on deletedAt.
          val _tmpBalanceDue: Double?
          if (_stmt.isNull(_columnIndexOfBalanceDue)) {
            _tmpBalanceDue = null
          } else {
            _tmpBalanceDue = _stmt.getDouble(_columnIndexOfBalanceDue)
          }
          val _tmpDepositApplied: Double?
          if (_stmt.isNull(_columnIndexOfDepositApplied)) {
            _tmpDepositApplied = null
          } else {
            _tmpDepositApplied = _stmt.getDouble(_columnIndexOfDepositApplied)
          }
          val _tmpMaterialsSubtotal: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsSubtotal)) {
            _tmpMaterialsSubtotal = null
          } else {
            _tmpMaterialsSubtotal = _stmt.getDouble(_columnIndexOfMaterialsSubtotal)
          }
          val _tmpLaborSubtotal: Double?
          if (_stmt.isNull(_columnIndexOfLaborSubtotal)) {
            _tmpLaborSubtotal = null
          } else {
            _tmpLaborSubtotal = _stmt.getDouble(_columnIndexOfLaborSubtotal)
          }
          val _tmpMaterialsBaseSubtotal: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsBaseSubtotal)) {
            _tmpMaterialsBaseSubtotal = null
          } else {
            _tmpMaterialsBaseSubtotal = _stmt.getDouble(_columnIndexOfMaterialsBaseSubtotal)
          }
          val _tmpMaterialsTax: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsTax)) {
            _tmpMaterialsTax = null
          } else {
            _tmpMaterialsTax = _stmt.getDouble(_columnIndexOfMaterialsTax)
          }
          val _tmpMaterialsMarkup: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsMarkup)) {
            _tmpMaterialsMarkup = null
          } else {
            _tmpMaterialsMarkup = _stmt.getDouble(_columnIndexOfMaterialsMarkup)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // Unlike the scoped lookups, this can be non-null, because deleted rows are not filtered
          // out. A non-null value is the text that softDelete stored.
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
          val _tmpOrgProfileId: String?
          if (_stmt.isNull(_columnIndexOfOrgProfileId)) {
            _tmpOrgProfileId = null
          } else {
            _tmpOrgProfileId = _stmt.getText(_columnIndexOfOrgProfileId)
          }
          val _tmpUserName: String?
          if (_stmt.isNull(_columnIndexOfUserName)) {
            _tmpUserName = null
          } else {
            _tmpUserName = _stmt.getText(_columnIndexOfUserName)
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
          // rendererVersion is read with the same null check and toInt narrowing as in the scoped
          // lookups, so deleted and live rows map alike.
          val _tmpRendererVersion: Int?
          if (_stmt.isNull(_columnIndexOfRendererVersion)) {
            _tmpRendererVersion = null
          } else {
            _tmpRendererVersion = _stmt.getLong(_columnIndexOfRendererVersion).toInt()
          }
          val _tmpShowApprovalStatus: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfShowApprovalStatus).toInt()
          _tmpShowApprovalStatus = _tmp != 0
          val _tmpOrgBusinessName: String?
          if (_stmt.isNull(_columnIndexOfOrgBusinessName)) {
            _tmpOrgBusinessName = null
          } else {
            _tmpOrgBusinessName = _stmt.getText(_columnIndexOfOrgBusinessName)
          }
          val _tmpOrgAddress1: String?
          if (_stmt.isNull(_columnIndexOfOrgAddress1)) {
            _tmpOrgAddress1 = null
          } else {
            _tmpOrgAddress1 = _stmt.getText(_columnIndexOfOrgAddress1)
          }
          val _tmpOrgAddress2: String?
          if (_stmt.isNull(_columnIndexOfOrgAddress2)) {
            _tmpOrgAddress2 = null
          } else {
            _tmpOrgAddress2 = _stmt.getText(_columnIndexOfOrgAddress2)
          }
          val _tmpOrgCity: String?
          if (_stmt.isNull(_columnIndexOfOrgCity)) {
            _tmpOrgCity = null
          } else {
            _tmpOrgCity = _stmt.getText(_columnIndexOfOrgCity)
          }
          val _tmpOrgState: String?
          if (_stmt.isNull(_columnIndexOfOrgState)) {
            _tmpOrgState = null
          } else {
            _tmpOrgState = _stmt.getText(_columnIndexOfOrgState)
          }
          val _tmpOrgZip: String?
          if (_stmt.isNull(_columnIndexOfOrgZip)) {
            _tmpOrgZip = null
          } else {
            _tmpOrgZip = _stmt.getText(_columnIndexOfOrgZip)
          }
          val _tmpOrgPhone: String?
          if (_stmt.isNull(_columnIndexOfOrgPhone)) {
            _tmpOrgPhone = null
          } else {
            _tmpOrgPhone = _stmt.getText(_columnIndexOfOrgPhone)
          }
          val _tmpOrgWebsite: String?
          if (_stmt.isNull(_columnIndexOfOrgWebsite)) {
            _tmpOrgWebsite = null
          } else {
            _tmpOrgWebsite = _stmt.getText(_columnIndexOfOrgWebsite)
          }
          val _tmpOrgLogoUri: String?
          if (_stmt.isNull(_columnIndexOfOrgLogoUri)) {
            _tmpOrgLogoUri = null
          } else {
            _tmpOrgLogoUri = _stmt.getText(_columnIndexOfOrgLogoUri)
          }
          // The nullable flag is mapped in two steps, raw Int? first and Boolean? second, so that
          // NULL survives as null.
          val _tmpOrgShowEstimateBreakdown: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfOrgShowEstimateBreakdown)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfOrgShowEstimateBreakdown).toInt()
          }
          _tmpOrgShowEstimateBreakdown = _tmp_1?.let { it != 0 }
          val _tmpApprovedJobTotal: Double?
          if (_stmt.isNull(_columnIndexOfApprovedJobTotal)) {
            _tmpApprovedJobTotal = null
          } else {
            _tmpApprovedJobTotal = _stmt.getDouble(_columnIndexOfApprovedJobTotal)
          }
          val _tmpContractAnchorKind: String?
          if (_stmt.isNull(_columnIndexOfContractAnchorKind)) {
            _tmpContractAnchorKind = null
          } else {
            _tmpContractAnchorKind = _stmt.getText(_columnIndexOfContractAnchorKind)
          }
          val _tmpWorkNotPerformed: Double?
          if (_stmt.isNull(_columnIndexOfWorkNotPerformed)) {
            _tmpWorkNotPerformed = null
          } else {
            _tmpWorkNotPerformed = _stmt.getDouble(_columnIndexOfWorkNotPerformed)
          }
          val _tmpPriorReceived: Double?
          if (_stmt.isNull(_columnIndexOfPriorReceived)) {
            _tmpPriorReceived = null
          } else {
            _tmpPriorReceived = _stmt.getDouble(_columnIndexOfPriorReceived)
          }
          val _tmpDepositRequested: Double?
          if (_stmt.isNull(_columnIndexOfDepositRequested)) {
            _tmpDepositRequested = null
          } else {
            _tmpDepositRequested = _stmt.getDouble(_columnIndexOfDepositRequested)
          }
          val _tmpDepositReceivedToDate: Double?
          if (_stmt.isNull(_columnIndexOfDepositReceivedToDate)) {
            _tmpDepositReceivedToDate = null
          } else {
            _tmpDepositReceivedToDate = _stmt.getDouble(_columnIndexOfDepositReceivedToDate)
          }
          val _tmpEstimateRef: String?
          if (_stmt.isNull(_columnIndexOfEstimateRef)) {
            _tmpEstimateRef = null
          } else {
            _tmpEstimateRef = _stmt.getText(_columnIndexOfEstimateRef)
          }
          val _tmpEstimateRefDate: String?
          if (_stmt.isNull(_columnIndexOfEstimateRefDate)) {
            _tmpEstimateRefDate = null
          } else {
            _tmpEstimateRefDate = _stmt.getText(_columnIndexOfEstimateRefDate)
          }
          val _tmpContentSignature: String?
          if (_stmt.isNull(_columnIndexOfContentSignature)) {
            _tmpContentSignature = null
          } else {
            _tmpContentSignature = _stmt.getText(_columnIndexOfContentSignature)
          }
          val _tmpInvoiceRef: String?
          if (_stmt.isNull(_columnIndexOfInvoiceRef)) {
            _tmpInvoiceRef = null
          } else {
            _tmpInvoiceRef = _stmt.getText(_columnIndexOfInvoiceRef)
          }
          val _tmpInvoiceStatusNote: String?
          if (_stmt.isNull(_columnIndexOfInvoiceStatusNote)) {
            _tmpInvoiceStatusNote = null
          } else {
            _tmpInvoiceStatusNote = _stmt.getText(_columnIndexOfInvoiceStatusNote)
          }
          val _tmpEventMethod: String?
          if (_stmt.isNull(_columnIndexOfEventMethod)) {
            _tmpEventMethod = null
          } else {
            _tmpEventMethod = _stmt.getText(_columnIndexOfEventMethod)
          }
          val _tmpEventNote: String?
          if (_stmt.isNull(_columnIndexOfEventNote)) {
            _tmpEventNote = null
          } else {
            _tmpEventNote = _stmt.getText(_columnIndexOfEventNote)
          }
          val _tmpEventCheckNumber: String?
          if (_stmt.isNull(_columnIndexOfEventCheckNumber)) {
            _tmpEventCheckNumber = null
          } else {
            _tmpEventCheckNumber = _stmt.getText(_columnIndexOfEventCheckNumber)
          }
          // Positional constructor call that mirrors the others in this companion. A deleted row
          // is turned into an entity exactly as a live one is.
          _result =
              DocSnapshotEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpCustomerId,_tmpDocType,_tmpDocNumber,_tmpRevision,_tmpRevisionState,_tmpPredecessorId,_tmpSuccessorId,_tmpJobName,_tmpCustomerName,_tmpCustomerAddress,_tmpSubtotal,_tmpTax,_tmpTotal,_tmpBalanceDue,_tmpDepositApplied,_tmpMaterialsSubtotal,_tmpLaborSubtotal,_tmpMaterialsBaseSubtotal,_tmpMaterialsTax,_tmpMaterialsMarkup,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpOrgProfileId,_tmpUserName,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpRendererVersion,_tmpShowApprovalStatus,_tmpOrgBusinessName,_tmpOrgAddress1,_tmpOrgAddress2,_tmpOrgCity,_tmpOrgState,_tmpOrgZip,_tmpOrgPhone,_tmpOrgWebsite,_tmpOrgLogoUri,_tmpOrgShowEstimateBreakdown,_tmpApprovedJobTotal,_tmpContractAnchorKind,_tmpWorkNotPerformed,_tmpPriorReceived,_tmpDepositRequested,_tmpDepositReceivedToDate,_tmpEstimateRef,_tmpEstimateRefDate,_tmpContentSignature,_tmpInvoiceRef,_tmpInvoiceStatusNote,_tmpEventMethod,_tmpEventNote,_tmpEventCheckNumber)
        } else {
          _result = null
        }
        // null here means no row with this id exists at all, deleted or not.
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Identifies a revision by the four-part key accountId, docType, docNumber and revision, and
     * returns nothing if that revision is soft-deleted.
     */
    private fun queryByDocNumber(
      accountId: String,
      docType: String,
      docNumber: String,
      revision: Int,
      _connection: SQLiteConnection,
    ): DocSnapshotEntity? {
      // Each condition of the four-part key is an equality test, so no pattern or range matching
      // takes place. LIMIT 1 bounds the result to the single step below.
      val _sql: String =
          """
          |
          |        SELECT * FROM doc_snapshots
          |        WHERE accountId = ? AND docType = ? AND docNumber = ?
          |          AND revision = ? AND deletedAt IS NULL
          |        LIMIT 1
          |    
          """.trimMargin()
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The three text values take positions 1 to 3 in the order of the WHERE clause, and
        // revision follows at position 4.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, docType)
        _argIndex = 3
        _stmt.bindText(_argIndex, docNumber)
        _argIndex = 4
        // revision is bound as an integer through bindLong. An Int widens to Long without loss, so
        // 3 binds as 3.
        _stmt.bindLong(_argIndex, revision.toLong())
        // Positions are resolved once. A missing column fails the call even though at most one row
        // will be read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfDocType: Int = getColumnIndexOrThrow(_stmt, "docType")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
        val _columnIndexOfRevisionState: Int = getColumnIndexOrThrow(_stmt, "revisionState")
        val _columnIndexOfPredecessorId: Int = getColumnIndexOrThrow(_stmt, "predecessorId")
        val _columnIndexOfSuccessorId: Int = getColumnIndexOrThrow(_stmt, "successorId")
        val _columnIndexOfJobName: Int = getColumnIndexOrThrow(_stmt, "jobName")
        val _columnIndexOfCustomerName: Int = getColumnIndexOrThrow(_stmt, "customerName")
        val _columnIndexOfCustomerAddress: Int = getColumnIndexOrThrow(_stmt, "customerAddress")
        val _columnIndexOfSubtotal: Int = getColumnIndexOrThrow(_stmt, "subtotal")
        val _columnIndexOfTax: Int = getColumnIndexOrThrow(_stmt, "tax")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfBalanceDue: Int = getColumnIndexOrThrow(_stmt, "balanceDue")
        val _columnIndexOfDepositApplied: Int = getColumnIndexOrThrow(_stmt, "depositApplied")
        val _columnIndexOfMaterialsSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsSubtotal")
        val _columnIndexOfLaborSubtotal: Int = getColumnIndexOrThrow(_stmt, "laborSubtotal")
        val _columnIndexOfMaterialsBaseSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsBaseSubtotal")
        val _columnIndexOfMaterialsTax: Int = getColumnIndexOrThrow(_stmt, "materialsTax")
        val _columnIndexOfMaterialsMarkup: Int = getColumnIndexOrThrow(_stmt, "materialsMarkup")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfOrgProfileId: Int = getColumnIndexOrThrow(_stmt, "orgProfileId")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "userName")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfRendererVersion: Int = getColumnIndexOrThrow(_stmt, "rendererVersion")
        val _columnIndexOfShowApprovalStatus: Int = getColumnIndexOrThrow(_stmt, "showApprovalStatus")
        val _columnIndexOfOrgBusinessName: Int = getColumnIndexOrThrow(_stmt, "orgBusinessName")
        val _columnIndexOfOrgAddress1: Int = getColumnIndexOrThrow(_stmt, "orgAddress1")
        val _columnIndexOfOrgAddress2: Int = getColumnIndexOrThrow(_stmt, "orgAddress2")
        val _columnIndexOfOrgCity: Int = getColumnIndexOrThrow(_stmt, "orgCity")
        val _columnIndexOfOrgState: Int = getColumnIndexOrThrow(_stmt, "orgState")
        val _columnIndexOfOrgZip: Int = getColumnIndexOrThrow(_stmt, "orgZip")
        val _columnIndexOfOrgPhone: Int = getColumnIndexOrThrow(_stmt, "orgPhone")
        val _columnIndexOfOrgWebsite: Int = getColumnIndexOrThrow(_stmt, "orgWebsite")
        val _columnIndexOfOrgLogoUri: Int = getColumnIndexOrThrow(_stmt, "orgLogoUri")
        val _columnIndexOfOrgShowEstimateBreakdown: Int = getColumnIndexOrThrow(_stmt,
            "orgShowEstimateBreakdown")
        val _columnIndexOfApprovedJobTotal: Int = getColumnIndexOrThrow(_stmt, "approvedJobTotal")
        val _columnIndexOfContractAnchorKind: Int = getColumnIndexOrThrow(_stmt, "contractAnchorKind")
        val _columnIndexOfWorkNotPerformed: Int = getColumnIndexOrThrow(_stmt, "workNotPerformed")
        val _columnIndexOfPriorReceived: Int = getColumnIndexOrThrow(_stmt, "priorReceived")
        val _columnIndexOfDepositRequested: Int = getColumnIndexOrThrow(_stmt, "depositRequested")
        val _columnIndexOfDepositReceivedToDate: Int = getColumnIndexOrThrow(_stmt, "depositReceivedToDate")
        val _columnIndexOfEstimateRef: Int = getColumnIndexOrThrow(_stmt, "estimateRef")
        val _columnIndexOfEstimateRefDate: Int = getColumnIndexOrThrow(_stmt, "estimateRefDate")
        val _columnIndexOfContentSignature: Int = getColumnIndexOrThrow(_stmt, "contentSignature")
        val _columnIndexOfInvoiceRef: Int = getColumnIndexOrThrow(_stmt, "invoiceRef")
        val _columnIndexOfInvoiceStatusNote: Int = getColumnIndexOrThrow(_stmt, "invoiceStatusNote")
        val _columnIndexOfEventMethod: Int = getColumnIndexOrThrow(_stmt, "eventMethod")
        val _columnIndexOfEventNote: Int = getColumnIndexOrThrow(_stmt, "eventNote")
        val _columnIndexOfEventCheckNumber: Int = getColumnIndexOrThrow(_stmt, "eventCheckNumber")
        // Returns null when the revision was never stored or is soft-deleted. With live revisions
        // 1 and 2, asking for 3 returns null rather than the nearest revision.
        val _result: DocSnapshotEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpDocType: String
          _tmpDocType = _stmt.getText(_columnIndexOfDocType)
          val _tmpDocNumber: String
          _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
          val _tmpRevision: Int
          // The row matched a revision bound from an Int, so the stored value lies within Int
          // range and toInt returns it unchanged.
          _tmpRevision = _stmt.getLong(_columnIndexOfRevision).toInt()
          val _tmpRevisionState: String
          _tmpRevisionState = _stmt.getText(_columnIndexOfRevisionState)
          // predecessorId and successorId are only read, never followed. Fetching the neighbouring
          // revisions needs separate lookups.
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
          val _tmpJobName: String?
          if (_stmt.isNull(_columnIndexOfJobName)) {
            _tmpJobName = null
          } else {
            _tmpJobName = _stmt.getText(_columnIndexOfJobName)
          }
          val _tmpCustomerName: String?
          if (_stmt.isNull(_columnIndexOfCustomerName)) {
            _tmpCustomerName = null
          } else {
            _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName)
          }
          val _tmpCustomerAddress: String?
          if (_stmt.isNull(_columnIndexOfCustomerAddress)) {
            _tmpCustomerAddress = null
          } else {
            _tmpCustomerAddress = _stmt.getText(_columnIndexOfCustomerAddress)
          }
          val _tmpSubtotal: Double
          _tmpSubtotal = _stmt.getDouble(_columnIndexOfSubtotal)
          val _tmpTax: Double
          _tmpTax = _stmt.getDouble(_columnIndexOfTax)
          val _tmpTotal: Double
          _tmpTotal = _stmt.getDouble(_columnIndexOfTotal)
          val _tmpBalanceDue: Double?
          if (_stmt.isNull(_columnIndexOfBalanceDue)) {
            _tmpBalanceDue = null
          } else {
            _tmpBalanceDue = _stmt.getDouble(_columnIndexOfBalanceDue)
          }
          val _tmpDepositApplied: Double?
          if (_stmt.isNull(_columnIndexOfDepositApplied)) {
            _tmpDepositApplied = null
          } else {
            _tmpDepositApplied = _stmt.getDouble(_columnIndexOfDepositApplied)
          }
          val _tmpMaterialsSubtotal: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsSubtotal)) {
            _tmpMaterialsSubtotal = null
          } else {
            _tmpMaterialsSubtotal = _stmt.getDouble(_columnIndexOfMaterialsSubtotal)
          }
          val _tmpLaborSubtotal: Double?
          if (_stmt.isNull(_columnIndexOfLaborSubtotal)) {
            _tmpLaborSubtotal = null
          } else {
            _tmpLaborSubtotal = _stmt.getDouble(_columnIndexOfLaborSubtotal)
          }
          val _tmpMaterialsBaseSubtotal: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsBaseSubtotal)) {
            _tmpMaterialsBaseSubtotal = null
          } else {
            _tmpMaterialsBaseSubtotal = _stmt.getDouble(_columnIndexOfMaterialsBaseSubtotal)
          }
          val _tmpMaterialsTax: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsTax)) {
            _tmpMaterialsTax = null
          } else {
            _tmpMaterialsTax = _stmt.getDouble(_columnIndexOfMaterialsTax)
          }
          val _tmpMaterialsMarkup: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsMarkup)) {
            _tmpMaterialsMarkup = null
          } else {
            _tmpMaterialsMarkup = _stmt.getDouble(_columnIndexOfMaterialsMarkup)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // Always null here, because the WHERE clause excludes any row with deletedAt set.
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
          val _tmpOrgProfileId: String?
          if (_stmt.isNull(_columnIndexOfOrgProfileId)) {
            _tmpOrgProfileId = null
          } else {
            _tmpOrgProfileId = _stmt.getText(_columnIndexOfOrgProfileId)
          }
          val _tmpUserName: String?
          if (_stmt.isNull(_columnIndexOfUserName)) {
            _tmpUserName = null
          } else {
            _tmpUserName = _stmt.getText(_columnIndexOfUserName)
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
          val _tmpRendererVersion: Int?
          if (_stmt.isNull(_columnIndexOfRendererVersion)) {
            _tmpRendererVersion = null
          } else {
            _tmpRendererVersion = _stmt.getLong(_columnIndexOfRendererVersion).toInt()
          }
          // The nonzero rule gives the same result as in every other query in this DAO: 0 reads as
          // false, anything else as true.
          val _tmpShowApprovalStatus: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfShowApprovalStatus).toInt()
          _tmpShowApprovalStatus = _tmp != 0
          val _tmpOrgBusinessName: String?
          if (_stmt.isNull(_columnIndexOfOrgBusinessName)) {
            _tmpOrgBusinessName = null
          } else {
            _tmpOrgBusinessName = _stmt.getText(_columnIndexOfOrgBusinessName)
          }
          val _tmpOrgAddress1: String?
          if (_stmt.isNull(_columnIndexOfOrgAddress1)) {
            _tmpOrgAddress1 = null
          } else {
            _tmpOrgAddress1 = _stmt.getText(_columnIndexOfOrgAddress1)
          }
          val _tmpOrgAddress2: String?
          if (_stmt.isNull(_columnIndexOfOrgAddress2)) {
            _tmpOrgAddress2 = null
          } else {
            _tmpOrgAddress2 = _stmt.getText(_columnIndexOfOrgAddress2)
          }
          val _tmpOrgCity: String?
          if (_stmt.isNull(_columnIndexOfOrgCity)) {
            _tmpOrgCity = null
          } else {
            _tmpOrgCity = _stmt.getText(_columnIndexOfOrgCity)
          }
          val _tmpOrgState: String?
          if (_stmt.isNull(_columnIndexOfOrgState)) {
            _tmpOrgState = null
          } else {
            _tmpOrgState = _stmt.getText(_columnIndexOfOrgState)
          }
          val _tmpOrgZip: String?
          if (_stmt.isNull(_columnIndexOfOrgZip)) {
            _tmpOrgZip = null
          } else {
            _tmpOrgZip = _stmt.getText(_columnIndexOfOrgZip)
          }
          val _tmpOrgPhone: String?
          if (_stmt.isNull(_columnIndexOfOrgPhone)) {
            _tmpOrgPhone = null
          } else {
            _tmpOrgPhone = _stmt.getText(_columnIndexOfOrgPhone)
          }
          val _tmpOrgWebsite: String?
          if (_stmt.isNull(_columnIndexOfOrgWebsite)) {
            _tmpOrgWebsite = null
          } else {
            _tmpOrgWebsite = _stmt.getText(_columnIndexOfOrgWebsite)
          }
          val _tmpOrgLogoUri: String?
          if (_stmt.isNull(_columnIndexOfOrgLogoUri)) {
            _tmpOrgLogoUri = null
          } else {
            _tmpOrgLogoUri = _stmt.getText(_columnIndexOfOrgLogoUri)
          }
          val _tmpOrgShowEstimateBreakdown: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfOrgShowEstimateBreakdown)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfOrgShowEstimateBreakdown).toInt()
          }
          // A NULL breakdown flag comes back as null, so the caller decides what "not set" means.
          _tmpOrgShowEstimateBreakdown = _tmp_1?.let { it != 0 }
          val _tmpApprovedJobTotal: Double?
          if (_stmt.isNull(_columnIndexOfApprovedJobTotal)) {
            _tmpApprovedJobTotal = null
          } else {
            _tmpApprovedJobTotal = _stmt.getDouble(_columnIndexOfApprovedJobTotal)
          }
          val _tmpContractAnchorKind: String?
          if (_stmt.isNull(_columnIndexOfContractAnchorKind)) {
            _tmpContractAnchorKind = null
          } else {
            _tmpContractAnchorKind = _stmt.getText(_columnIndexOfContractAnchorKind)
          }
          // workNotPerformed, priorReceived and the deposit fields are read independently. No
          // arithmetic is done between them here.
          val _tmpWorkNotPerformed: Double?
          if (_stmt.isNull(_columnIndexOfWorkNotPerformed)) {
            _tmpWorkNotPerformed = null
          } else {
            _tmpWorkNotPerformed = _stmt.getDouble(_columnIndexOfWorkNotPerformed)
          }
          val _tmpPriorReceived: Double?
          if (_stmt.isNull(_columnIndexOfPriorReceived)) {
            _tmpPriorReceived = null
          } else {
            _tmpPriorReceived = _stmt.getDouble(_columnIndexOfPriorReceived)
          }
          val _tmpDepositRequested: Double?
          if (_stmt.isNull(_columnIndexOfDepositRequested)) {
            _tmpDepositRequested = null
          } else {
            _tmpDepositRequested = _stmt.getDouble(_columnIndexOfDepositRequested)
          }
          val _tmpDepositReceivedToDate: Double?
          if (_stmt.isNull(_columnIndexOfDepositReceivedToDate)) {
            _tmpDepositReceivedToDate = null
          } else {
            _tmpDepositReceivedToDate = _stmt.getDouble(_columnIndexOfDepositReceivedToDate)
          }
          val _tmpEstimateRef: String?
          if (_stmt.isNull(_columnIndexOfEstimateRef)) {
            _tmpEstimateRef = null
          } else {
            _tmpEstimateRef = _stmt.getText(_columnIndexOfEstimateRef)
          }
          val _tmpEstimateRefDate: String?
          if (_stmt.isNull(_columnIndexOfEstimateRefDate)) {
            _tmpEstimateRefDate = null
          } else {
            _tmpEstimateRefDate = _stmt.getText(_columnIndexOfEstimateRefDate)
          }
          val _tmpContentSignature: String?
          if (_stmt.isNull(_columnIndexOfContentSignature)) {
            _tmpContentSignature = null
          } else {
            _tmpContentSignature = _stmt.getText(_columnIndexOfContentSignature)
          }
          val _tmpInvoiceRef: String?
          if (_stmt.isNull(_columnIndexOfInvoiceRef)) {
            _tmpInvoiceRef = null
          } else {
            _tmpInvoiceRef = _stmt.getText(_columnIndexOfInvoiceRef)
          }
          val _tmpInvoiceStatusNote: String?
          if (_stmt.isNull(_columnIndexOfInvoiceStatusNote)) {
            _tmpInvoiceStatusNote = null
          } else {
            _tmpInvoiceStatusNote = _stmt.getText(_columnIndexOfInvoiceStatusNote)
          }
          val _tmpEventMethod: String?
          if (_stmt.isNull(_columnIndexOfEventMethod)) {
            _tmpEventMethod = null
          } else {
            _tmpEventMethod = _stmt.getText(_columnIndexOfEventMethod)
          }
          val _tmpEventNote: String?
          if (_stmt.isNull(_columnIndexOfEventNote)) {
            _tmpEventNote = null
          } else {
            _tmpEventNote = _stmt.getText(_columnIndexOfEventNote)
          }
          val _tmpEventCheckNumber: String?
          if (_stmt.isNull(_columnIndexOfEventCheckNumber)) {
            _tmpEventCheckNumber = null
          } else {
            _tmpEventCheckNumber = _stmt.getText(_columnIndexOfEventCheckNumber)
          }
          // Positional constructor call; it must track DocSnapshotEntity's parameter order like
          // the other calls in this companion.
          _result =
              DocSnapshotEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpCustomerId,_tmpDocType,_tmpDocNumber,_tmpRevision,_tmpRevisionState,_tmpPredecessorId,_tmpSuccessorId,_tmpJobName,_tmpCustomerName,_tmpCustomerAddress,_tmpSubtotal,_tmpTax,_tmpTotal,_tmpBalanceDue,_tmpDepositApplied,_tmpMaterialsSubtotal,_tmpLaborSubtotal,_tmpMaterialsBaseSubtotal,_tmpMaterialsTax,_tmpMaterialsMarkup,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpOrgProfileId,_tmpUserName,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpRendererVersion,_tmpShowApprovalStatus,_tmpOrgBusinessName,_tmpOrgAddress1,_tmpOrgAddress2,_tmpOrgCity,_tmpOrgState,_tmpOrgZip,_tmpOrgPhone,_tmpOrgWebsite,_tmpOrgLogoUri,_tmpOrgShowEstimateBreakdown,_tmpApprovedJobTotal,_tmpContractAnchorKind,_tmpWorkNotPerformed,_tmpPriorReceived,_tmpDepositRequested,_tmpDepositReceivedToDate,_tmpEstimateRef,_tmpEstimateRefDate,_tmpContentSignature,_tmpInvoiceRef,_tmpInvoiceStatusNote,_tmpEventMethod,_tmpEventNote,_tmpEventCheckNumber)
        } else {
          _result = null
        }
        // The caller receives the live revision or null, with the statement closed by finally
        // after the return value is fixed.
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same four-part key as queryByDocNumber but without the deletedAt condition, so a
     * soft-deleted revision comes back instead of null.
     */
    private fun queryByDocNumberIncludeDeleted(
      accountId: String,
      docType: String,
      docNumber: String,
      revision: Int,
      _connection: SQLiteConnection,
    ): DocSnapshotEntity? {
      // The only difference from queryByDocNumber's SQL is the missing deletedAt IS NULL. The
      // positions of all four placeholders are the same.
      val _sql: String =
          """
          |
          |        SELECT * FROM doc_snapshots
          |        WHERE accountId = ? AND docType = ? AND docNumber = ?
          |          AND revision = ?
          |        LIMIT 1
          |    
          """.trimMargin()
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, docType)
        _argIndex = 3
        _stmt.bindText(_argIndex, docNumber)
        _argIndex = 4
        // revision is bound as an integer at position 4, after the three text keys, exactly as in
        // queryByDocNumber.
        _stmt.bindLong(_argIndex, revision.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfDocType: Int = getColumnIndexOrThrow(_stmt, "docType")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
        val _columnIndexOfRevisionState: Int = getColumnIndexOrThrow(_stmt, "revisionState")
        val _columnIndexOfPredecessorId: Int = getColumnIndexOrThrow(_stmt, "predecessorId")
        val _columnIndexOfSuccessorId: Int = getColumnIndexOrThrow(_stmt, "successorId")
        val _columnIndexOfJobName: Int = getColumnIndexOrThrow(_stmt, "jobName")
        val _columnIndexOfCustomerName: Int = getColumnIndexOrThrow(_stmt, "customerName")
        val _columnIndexOfCustomerAddress: Int = getColumnIndexOrThrow(_stmt, "customerAddress")
        val _columnIndexOfSubtotal: Int = getColumnIndexOrThrow(_stmt, "subtotal")
        val _columnIndexOfTax: Int = getColumnIndexOrThrow(_stmt, "tax")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfBalanceDue: Int = getColumnIndexOrThrow(_stmt, "balanceDue")
        val _columnIndexOfDepositApplied: Int = getColumnIndexOrThrow(_stmt, "depositApplied")
        val _columnIndexOfMaterialsSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsSubtotal")
        val _columnIndexOfLaborSubtotal: Int = getColumnIndexOrThrow(_stmt, "laborSubtotal")
        val _columnIndexOfMaterialsBaseSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsBaseSubtotal")
        val _columnIndexOfMaterialsTax: Int = getColumnIndexOrThrow(_stmt, "materialsTax")
        val _columnIndexOfMaterialsMarkup: Int = getColumnIndexOrThrow(_stmt, "materialsMarkup")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfOrgProfileId: Int = getColumnIndexOrThrow(_stmt, "orgProfileId")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "userName")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfRendererVersion: Int = getColumnIndexOrThrow(_stmt, "rendererVersion")
        val _columnIndexOfShowApprovalStatus: Int = getColumnIndexOrThrow(_stmt, "showApprovalStatus")
        val _columnIndexOfOrgBusinessName: Int = getColumnIndexOrThrow(_stmt, "orgBusinessName")
        val _columnIndexOfOrgAddress1: Int = getColumnIndexOrThrow(_stmt, "orgAddress1")
        val _columnIndexOfOrgAddress2: Int = getColumnIndexOrThrow(_stmt, "orgAddress2")
        val _columnIndexOfOrgCity: Int = getColumnIndexOrThrow(_stmt, "orgCity")
        val _columnIndexOfOrgState: Int = getColumnIndexOrThrow(_stmt, "orgState")
        val _columnIndexOfOrgZip: Int = getColumnIndexOrThrow(_stmt, "orgZip")
        val _columnIndexOfOrgPhone: Int = getColumnIndexOrThrow(_stmt, "orgPhone")
        val _columnIndexOfOrgWebsite: Int = getColumnIndexOrThrow(_stmt, "orgWebsite")
        val _columnIndexOfOrgLogoUri: Int = getColumnIndexOrThrow(_stmt, "orgLogoUri")
        val _columnIndexOfOrgShowEstimateBreakdown: Int = getColumnIndexOrThrow(_stmt,
            "orgShowEstimateBreakdown")
        val _columnIndexOfApprovedJobTotal: Int = getColumnIndexOrThrow(_stmt, "approvedJobTotal")
        val _columnIndexOfContractAnchorKind: Int = getColumnIndexOrThrow(_stmt, "contractAnchorKind")
        val _columnIndexOfWorkNotPerformed: Int = getColumnIndexOrThrow(_stmt, "workNotPerformed")
        val _columnIndexOfPriorReceived: Int = getColumnIndexOrThrow(_stmt, "priorReceived")
        val _columnIndexOfDepositRequested: Int = getColumnIndexOrThrow(_stmt, "depositRequested")
        val _columnIndexOfDepositReceivedToDate: Int = getColumnIndexOrThrow(_stmt, "depositReceivedToDate")
        val _columnIndexOfEstimateRef: Int = getColumnIndexOrThrow(_stmt, "estimateRef")
        val _columnIndexOfEstimateRefDate: Int = getColumnIndexOrThrow(_stmt, "estimateRefDate")
        val _columnIndexOfContentSignature: Int = getColumnIndexOrThrow(_stmt, "contentSignature")
        val _columnIndexOfInvoiceRef: Int = getColumnIndexOrThrow(_stmt, "invoiceRef")
        val _columnIndexOfInvoiceStatusNote: Int = getColumnIndexOrThrow(_stmt, "invoiceStatusNote")
        val _columnIndexOfEventMethod: Int = getColumnIndexOrThrow(_stmt, "eventMethod")
        val _columnIndexOfEventNote: Int = getColumnIndexOrThrow(_stmt, "eventNote")
        val _columnIndexOfEventCheckNumber: Int = getColumnIndexOrThrow(_stmt, "eventCheckNumber")
        // A row is returned whenever the key matches, whatever deletedAt holds.
        val _result: DocSnapshotEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpDocType: String
          _tmpDocType = _stmt.getText(_columnIndexOfDocType)
          val _tmpDocNumber: String
          _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
          val _tmpRevision: Int
          _tmpRevision = _stmt.getLong(_columnIndexOfRevision).toInt()
          val _tmpRevisionState: String
          _tmpRevisionState = _stmt.getText(_columnIndexOfRevisionState)
          // Links to neighbouring revisions are read as stored, even on a deleted revision, so
          // they may point at rows that are themselves deleted.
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
          val _tmpJobName: String?
          if (_stmt.isNull(_columnIndexOfJobName)) {
            _tmpJobName = null
          } else {
            _tmpJobName = _stmt.getText(_columnIndexOfJobName)
          }
          val _tmpCustomerName: String?
          if (_stmt.isNull(_columnIndexOfCustomerName)) {
            _tmpCustomerName = null
          } else {
            _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName)
          }
          val _tmpCustomerAddress: String?
          if (_stmt.isNull(_columnIndexOfCustomerAddress)) {
            _tmpCustomerAddress = null
          } else {
            _tmpCustomerAddress = _stmt.getText(_columnIndexOfCustomerAddress)
          }
          val _tmpSubtotal: Double
          _tmpSubtotal = _stmt.getDouble(_columnIndexOfSubtotal)
          val _tmpTax: Double
          _tmpTax = _stmt.getDouble(_columnIndexOfTax)
          val _tmpTotal: Double
          _tmpTotal = _stmt.getDouble(_columnIndexOfTotal)
          val _tmpBalanceDue: Double?
          if (_stmt.isNull(_columnIndexOfBalanceDue)) {
            _tmpBalanceDue = null
          } else {
            _tmpBalanceDue = _stmt.getDouble(_columnIndexOfBalanceDue)
          }
          val _tmpDepositApplied: Double?
          if (_stmt.isNull(_columnIndexOfDepositApplied)) {
            _tmpDepositApplied = null
          } else {
            _tmpDepositApplied = _stmt.getDouble(_columnIndexOfDepositApplied)
          }
          val _tmpMaterialsSubtotal: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsSubtotal)) {
            _tmpMaterialsSubtotal = null
          } else {
            _tmpMaterialsSubtotal = _stmt.getDouble(_columnIndexOfMaterialsSubtotal)
          }
          val _tmpLaborSubtotal: Double?
          if (_stmt.isNull(_columnIndexOfLaborSubtotal)) {
            _tmpLaborSubtotal = null
          } else {
            _tmpLaborSubtotal = _stmt.getDouble(_columnIndexOfLaborSubtotal)
          }
          val _tmpMaterialsBaseSubtotal: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsBaseSubtotal)) {
            _tmpMaterialsBaseSubtotal = null
          } else {
            _tmpMaterialsBaseSubtotal = _stmt.getDouble(_columnIndexOfMaterialsBaseSubtotal)
          }
          val _tmpMaterialsTax: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsTax)) {
            _tmpMaterialsTax = null
          } else {
            _tmpMaterialsTax = _stmt.getDouble(_columnIndexOfMaterialsTax)
          }
          val _tmpMaterialsMarkup: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsMarkup)) {
            _tmpMaterialsMarkup = null
          } else {
            _tmpMaterialsMarkup = _stmt.getDouble(_columnIndexOfMaterialsMarkup)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // May be non-null here, and that is the only way a caller can tell whether the returned
          // revision is live.
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
          val _tmpOrgProfileId: String?
          if (_stmt.isNull(_columnIndexOfOrgProfileId)) {
            _tmpOrgProfileId = null
          } else {
            _tmpOrgProfileId = _stmt.getText(_columnIndexOfOrgProfileId)
          }
          val _tmpUserName: String?
          if (_stmt.isNull(_columnIndexOfUserName)) {
            _tmpUserName = null
          } else {
            _tmpUserName = _stmt.getText(_columnIndexOfUserName)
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
          val _tmpRendererVersion: Int?
          if (_stmt.isNull(_columnIndexOfRendererVersion)) {
            _tmpRendererVersion = null
          } else {
            _tmpRendererVersion = _stmt.getLong(_columnIndexOfRendererVersion).toInt()
          }
          val _tmpShowApprovalStatus: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfShowApprovalStatus).toInt()
          _tmpShowApprovalStatus = _tmp != 0
          val _tmpOrgBusinessName: String?
          if (_stmt.isNull(_columnIndexOfOrgBusinessName)) {
            _tmpOrgBusinessName = null
          } else {
            _tmpOrgBusinessName = _stmt.getText(_columnIndexOfOrgBusinessName)
          }
          val _tmpOrgAddress1: String?
          if (_stmt.isNull(_columnIndexOfOrgAddress1)) {
            _tmpOrgAddress1 = null
          } else {
            _tmpOrgAddress1 = _stmt.getText(_columnIndexOfOrgAddress1)
          }
          val _tmpOrgAddress2: String?
          if (_stmt.isNull(_columnIndexOfOrgAddress2)) {
            _tmpOrgAddress2 = null
          } else {
            _tmpOrgAddress2 = _stmt.getText(_columnIndexOfOrgAddress2)
          }
          val _tmpOrgCity: String?
          if (_stmt.isNull(_columnIndexOfOrgCity)) {
            _tmpOrgCity = null
          } else {
            _tmpOrgCity = _stmt.getText(_columnIndexOfOrgCity)
          }
          val _tmpOrgState: String?
          if (_stmt.isNull(_columnIndexOfOrgState)) {
            _tmpOrgState = null
          } else {
            _tmpOrgState = _stmt.getText(_columnIndexOfOrgState)
          }
          val _tmpOrgZip: String?
          if (_stmt.isNull(_columnIndexOfOrgZip)) {
            _tmpOrgZip = null
          } else {
            _tmpOrgZip = _stmt.getText(_columnIndexOfOrgZip)
          }
          val _tmpOrgPhone: String?
          if (_stmt.isNull(_columnIndexOfOrgPhone)) {
            _tmpOrgPhone = null
          } else {
            _tmpOrgPhone = _stmt.getText(_columnIndexOfOrgPhone)
          }
          val _tmpOrgWebsite: String?
          if (_stmt.isNull(_columnIndexOfOrgWebsite)) {
            _tmpOrgWebsite = null
          } else {
            _tmpOrgWebsite = _stmt.getText(_columnIndexOfOrgWebsite)
          }
          val _tmpOrgLogoUri: String?
          if (_stmt.isNull(_columnIndexOfOrgLogoUri)) {
            _tmpOrgLogoUri = null
          } else {
            _tmpOrgLogoUri = _stmt.getText(_columnIndexOfOrgLogoUri)
          }
          val _tmpOrgShowEstimateBreakdown: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfOrgShowEstimateBreakdown)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfOrgShowEstimateBreakdown).toInt()
          }
          // NULL stays null, 0 becomes false, and any other integer becomes true, independent of
          // whether the row is deleted.
          _tmpOrgShowEstimateBreakdown = _tmp_1?.let { it != 0 }
          val _tmpApprovedJobTotal: Double?
          if (_stmt.isNull(_columnIndexOfApprovedJobTotal)) {
            _tmpApprovedJobTotal = null
          } else {
            _tmpApprovedJobTotal = _stmt.getDouble(_columnIndexOfApprovedJobTotal)
          }
          val _tmpContractAnchorKind: String?
          if (_stmt.isNull(_columnIndexOfContractAnchorKind)) {
            _tmpContractAnchorKind = null
          } else {
            _tmpContractAnchorKind = _stmt.getText(_columnIndexOfContractAnchorKind)
          }
          val _tmpWorkNotPerformed: Double?
          if (_stmt.isNull(_columnIndexOfWorkNotPerformed)) {
            _tmpWorkNotPerformed = null
          } else {
            _tmpWorkNotPerformed = _stmt.getDouble(_columnIndexOfWorkNotPerformed)
          }
          val _tmpPriorReceived: Double?
          if (_stmt.isNull(_columnIndexOfPriorReceived)) {
            _tmpPriorReceived = null
          } else {
            _tmpPriorReceived = _stmt.getDouble(_columnIndexOfPriorReceived)
          }
          val _tmpDepositRequested: Double?
          if (_stmt.isNull(_columnIndexOfDepositRequested)) {
            _tmpDepositRequested = null
          } else {
            _tmpDepositRequested = _stmt.getDouble(_columnIndexOfDepositRequested)
          }
          val _tmpDepositReceivedToDate: Double?
          if (_stmt.isNull(_columnIndexOfDepositReceivedToDate)) {
            _tmpDepositReceivedToDate = null
          } else {
            _tmpDepositReceivedToDate = _stmt.getDouble(_columnIndexOfDepositReceivedToDate)
          }
          val _tmpEstimateRef: String?
          if (_stmt.isNull(_columnIndexOfEstimateRef)) {
            _tmpEstimateRef = null
          } else {
            _tmpEstimateRef = _stmt.getText(_columnIndexOfEstimateRef)
          }
          val _tmpEstimateRefDate: String?
          if (_stmt.isNull(_columnIndexOfEstimateRefDate)) {
            _tmpEstimateRefDate = null
          } else {
            _tmpEstimateRefDate = _stmt.getText(_columnIndexOfEstimateRefDate)
          }
          // The signature text is returned untouched for deleted and live rows alike.
          val _tmpContentSignature: String?
          if (_stmt.isNull(_columnIndexOfContentSignature)) {
            _tmpContentSignature = null
          } else {
            _tmpContentSignature = _stmt.getText(_columnIndexOfContentSignature)
          }
          val _tmpInvoiceRef: String?
          if (_stmt.isNull(_columnIndexOfInvoiceRef)) {
            _tmpInvoiceRef = null
          } else {
            _tmpInvoiceRef = _stmt.getText(_columnIndexOfInvoiceRef)
          }
          val _tmpInvoiceStatusNote: String?
          if (_stmt.isNull(_columnIndexOfInvoiceStatusNote)) {
            _tmpInvoiceStatusNote = null
          } else {
            _tmpInvoiceStatusNote = _stmt.getText(_columnIndexOfInvoiceStatusNote)
          }
          val _tmpEventMethod: String?
          if (_stmt.isNull(_columnIndexOfEventMethod)) {
            _tmpEventMethod = null
          } else {
            _tmpEventMethod = _stmt.getText(_columnIndexOfEventMethod)
          }
          val _tmpEventNote: String?
          if (_stmt.isNull(_columnIndexOfEventNote)) {
            _tmpEventNote = null
          } else {
            _tmpEventNote = _stmt.getText(_columnIndexOfEventNote)
          }
          val _tmpEventCheckNumber: String?
          if (_stmt.isNull(_columnIndexOfEventCheckNumber)) {
            _tmpEventCheckNumber = null
          } else {
            _tmpEventCheckNumber = _stmt.getText(_columnIndexOfEventCheckNumber)
          }
          // The entity is built positionally in the same column order as the other companion
          // lookups.
          _result =
              DocSnapshotEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpCustomerId,_tmpDocType,_tmpDocNumber,_tmpRevision,_tmpRevisionState,_tmpPredecessorId,_tmpSuccessorId,_tmpJobName,_tmpCustomerName,_tmpCustomerAddress,_tmpSubtotal,_tmpTax,_tmpTotal,_tmpBalanceDue,_tmpDepositApplied,_tmpMaterialsSubtotal,_tmpLaborSubtotal,_tmpMaterialsBaseSubtotal,_tmpMaterialsTax,_tmpMaterialsMarkup,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpOrgProfileId,_tmpUserName,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpRendererVersion,_tmpShowApprovalStatus,_tmpOrgBusinessName,_tmpOrgAddress1,_tmpOrgAddress2,_tmpOrgCity,_tmpOrgState,_tmpOrgZip,_tmpOrgPhone,_tmpOrgWebsite,_tmpOrgLogoUri,_tmpOrgShowEstimateBreakdown,_tmpApprovedJobTotal,_tmpContractAnchorKind,_tmpWorkNotPerformed,_tmpPriorReceived,_tmpDepositRequested,_tmpDepositReceivedToDate,_tmpEstimateRef,_tmpEstimateRefDate,_tmpContentSignature,_tmpInvoiceRef,_tmpInvoiceStatusNote,_tmpEventMethod,_tmpEventNote,_tmpEventCheckNumber)
        } else {
          _result = null
        }
        // null means this exact revision was never stored, because deletion alone does not hide it
        // from this query.
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Returns one live revision, preferring the row whose revisionState is CURRENT and otherwise
     * the highest revision number. It returns null only when the document has no live revision at
     * all.
     */
    private fun queryCurrentByDocNumber(
      accountId: String,
      docType: String,
      docNumber: String,
      _connection: SQLiteConnection,
    ): DocSnapshotEntity? {
      // (revisionState = 'CURRENT') evaluates to 1 for a match and 0 otherwise. Sorting it DESC
      // puts CURRENT rows first, and revision DESC breaks ties. Live revisions 1 CURRENT, 2 and 3
      // in other states give the keys (1,1), (0,2) and (0,3), so LIMIT 1 returns revision 1; with
      // no CURRENT row, revision 3 wins. The text comparison is case-sensitive unless the column
      // declares another collation.
      val _sql: String =
          """
          |
          |        SELECT * FROM doc_snapshots
          |        WHERE accountId = ? AND docType = ? AND docNumber = ?
          |          AND deletedAt IS NULL
          |        ORDER BY (revisionState = 'CURRENT') DESC, revision DESC
          |        LIMIT 1
          |    
          """.trimMargin()
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Only the three identifying values are bound. The CURRENT literal is written into the SQL
        // and is not a parameter.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, docType)
        _argIndex = 3
        _stmt.bindText(_argIndex, docNumber)
        // All columns are resolved even though the ordering uses only revisionState and revision,
        // because the chosen row is returned in full.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfDocType: Int = getColumnIndexOrThrow(_stmt, "docType")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
        val _columnIndexOfRevisionState: Int = getColumnIndexOrThrow(_stmt, "revisionState")
        val _columnIndexOfPredecessorId: Int = getColumnIndexOrThrow(_stmt, "predecessorId")
        val _columnIndexOfSuccessorId: Int = getColumnIndexOrThrow(_stmt, "successorId")
        val _columnIndexOfJobName: Int = getColumnIndexOrThrow(_stmt, "jobName")
        val _columnIndexOfCustomerName: Int = getColumnIndexOrThrow(_stmt, "customerName")
        val _columnIndexOfCustomerAddress: Int = getColumnIndexOrThrow(_stmt, "customerAddress")
        val _columnIndexOfSubtotal: Int = getColumnIndexOrThrow(_stmt, "subtotal")
        val _columnIndexOfTax: Int = getColumnIndexOrThrow(_stmt, "tax")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfBalanceDue: Int = getColumnIndexOrThrow(_stmt, "balanceDue")
        val _columnIndexOfDepositApplied: Int = getColumnIndexOrThrow(_stmt, "depositApplied")
        val _columnIndexOfMaterialsSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsSubtotal")
        val _columnIndexOfLaborSubtotal: Int = getColumnIndexOrThrow(_stmt, "laborSubtotal")
        val _columnIndexOfMaterialsBaseSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsBaseSubtotal")
        val _columnIndexOfMaterialsTax: Int = getColumnIndexOrThrow(_stmt, "materialsTax")
        val _columnIndexOfMaterialsMarkup: Int = getColumnIndexOrThrow(_stmt, "materialsMarkup")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfOrgProfileId: Int = getColumnIndexOrThrow(_stmt, "orgProfileId")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "userName")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfRendererVersion: Int = getColumnIndexOrThrow(_stmt, "rendererVersion")
        val _columnIndexOfShowApprovalStatus: Int = getColumnIndexOrThrow(_stmt, "showApprovalStatus")
        val _columnIndexOfOrgBusinessName: Int = getColumnIndexOrThrow(_stmt, "orgBusinessName")
        val _columnIndexOfOrgAddress1: Int = getColumnIndexOrThrow(_stmt, "orgAddress1")
        val _columnIndexOfOrgAddress2: Int = getColumnIndexOrThrow(_stmt, "orgAddress2")
        val _columnIndexOfOrgCity: Int = getColumnIndexOrThrow(_stmt, "orgCity")
        val _columnIndexOfOrgState: Int = getColumnIndexOrThrow(_stmt, "orgState")
        val _columnIndexOfOrgZip: Int = getColumnIndexOrThrow(_stmt, "orgZip")
        val _columnIndexOfOrgPhone: Int = getColumnIndexOrThrow(_stmt, "orgPhone")
        val _columnIndexOfOrgWebsite: Int = getColumnIndexOrThrow(_stmt, "orgWebsite")
        val _columnIndexOfOrgLogoUri: Int = getColumnIndexOrThrow(_stmt, "orgLogoUri")
        val _columnIndexOfOrgShowEstimateBreakdown: Int = getColumnIndexOrThrow(_stmt,
            "orgShowEstimateBreakdown")
        val _columnIndexOfApprovedJobTotal: Int = getColumnIndexOrThrow(_stmt, "approvedJobTotal")
        val _columnIndexOfContractAnchorKind: Int = getColumnIndexOrThrow(_stmt, "contractAnchorKind")
        val _columnIndexOfWorkNotPerformed: Int = getColumnIndexOrThrow(_stmt, "workNotPerformed")
        val _columnIndexOfPriorReceived: Int = getColumnIndexOrThrow(_stmt, "priorReceived")
        val _columnIndexOfDepositRequested: Int = getColumnIndexOrThrow(_stmt, "depositRequested")
        val _columnIndexOfDepositReceivedToDate: Int = getColumnIndexOrThrow(_stmt, "depositReceivedToDate")
        val _columnIndexOfEstimateRef: Int = getColumnIndexOrThrow(_stmt, "estimateRef")
        val _columnIndexOfEstimateRefDate: Int = getColumnIndexOrThrow(_stmt, "estimateRefDate")
        val _columnIndexOfContentSignature: Int = getColumnIndexOrThrow(_stmt, "contentSignature")
        val _columnIndexOfInvoiceRef: Int = getColumnIndexOrThrow(_stmt, "invoiceRef")
        val _columnIndexOfInvoiceStatusNote: Int = getColumnIndexOrThrow(_stmt, "invoiceStatusNote")
        val _columnIndexOfEventMethod: Int = getColumnIndexOrThrow(_stmt, "eventMethod")
        val _columnIndexOfEventNote: Int = getColumnIndexOrThrow(_stmt, "eventNote")
        val _columnIndexOfEventCheckNumber: Int = getColumnIndexOrThrow(_stmt, "eventCheckNumber")
        // At most one row, chosen by the ORDER BY clause, reaches this step.
        val _result: DocSnapshotEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpDocType: String
          _tmpDocType = _stmt.getText(_columnIndexOfDocType)
          val _tmpDocNumber: String
          _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
          val _tmpRevision: Int
          _tmpRevision = _stmt.getLong(_columnIndexOfRevision).toInt()
          val _tmpRevisionState: String
          // The returned revisionState shows which rule picked the row. A value other than CURRENT
          // means no live CURRENT row existed, and the highest live revision was taken instead.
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
          val _tmpJobName: String?
          if (_stmt.isNull(_columnIndexOfJobName)) {
            _tmpJobName = null
          } else {
            _tmpJobName = _stmt.getText(_columnIndexOfJobName)
          }
          val _tmpCustomerName: String?
          if (_stmt.isNull(_columnIndexOfCustomerName)) {
            _tmpCustomerName = null
          } else {
            _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName)
          }
          val _tmpCustomerAddress: String?
          if (_stmt.isNull(_columnIndexOfCustomerAddress)) {
            _tmpCustomerAddress = null
          } else {
            _tmpCustomerAddress = _stmt.getText(_columnIndexOfCustomerAddress)
          }
          val _tmpSubtotal: Double
          _tmpSubtotal = _stmt.getDouble(_columnIndexOfSubtotal)
          val _tmpTax: Double
          _tmpTax = _stmt.getDouble(_columnIndexOfTax)
          val _tmpTotal: Double
          _tmpTotal = _stmt.getDouble(_columnIndexOfTotal)
          val _tmpBalanceDue: Double?
          if (_stmt.isNull(_columnIndexOfBalanceDue)) {
            _tmpBalanceDue = null
          } else {
            _tmpBalanceDue = _stmt.getDouble(_columnIndexOfBalanceDue)
          }
          val _tmpDepositApplied: Double?
          if (_stmt.isNull(_columnIndexOfDepositApplied)) {
            _tmpDepositApplied = null
          } else {
            _tmpDepositApplied = _stmt.getDouble(_columnIndexOfDepositApplied)
          }
          val _tmpMaterialsSubtotal: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsSubtotal)) {
            _tmpMaterialsSubtotal = null
          } else {
            _tmpMaterialsSubtotal = _stmt.getDouble(_columnIndexOfMaterialsSubtotal)
          }
          val _tmpLaborSubtotal: Double?
          if (_stmt.isNull(_columnIndexOfLaborSubtotal)) {
            _tmpLaborSubtotal = null
          } else {
            _tmpLaborSubtotal = _stmt.getDouble(_columnIndexOfLaborSubtotal)
          }
          val _tmpMaterialsBaseSubtotal: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsBaseSubtotal)) {
            _tmpMaterialsBaseSubtotal = null
          } else {
            _tmpMaterialsBaseSubtotal = _stmt.getDouble(_columnIndexOfMaterialsBaseSubtotal)
          }
          val _tmpMaterialsTax: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsTax)) {
            _tmpMaterialsTax = null
          } else {
            _tmpMaterialsTax = _stmt.getDouble(_columnIndexOfMaterialsTax)
          }
          val _tmpMaterialsMarkup: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsMarkup)) {
            _tmpMaterialsMarkup = null
          } else {
            _tmpMaterialsMarkup = _stmt.getDouble(_columnIndexOfMaterialsMarkup)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // Always null, because only rows with deletedAt IS NULL take part in the choice.
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
          val _tmpOrgProfileId: String?
          if (_stmt.isNull(_columnIndexOfOrgProfileId)) {
            _tmpOrgProfileId = null
          } else {
            _tmpOrgProfileId = _stmt.getText(_columnIndexOfOrgProfileId)
          }
          val _tmpUserName: String?
          if (_stmt.isNull(_columnIndexOfUserName)) {
            _tmpUserName = null
          } else {
            _tmpUserName = _stmt.getText(_columnIndexOfUserName)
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
          // rendererVersion is read from the chosen row only. Other revisions of the document are
          // never mapped.
          val _tmpRendererVersion: Int?
          if (_stmt.isNull(_columnIndexOfRendererVersion)) {
            _tmpRendererVersion = null
          } else {
            _tmpRendererVersion = _stmt.getLong(_columnIndexOfRendererVersion).toInt()
          }
          val _tmpShowApprovalStatus: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfShowApprovalStatus).toInt()
          _tmpShowApprovalStatus = _tmp != 0
          val _tmpOrgBusinessName: String?
          if (_stmt.isNull(_columnIndexOfOrgBusinessName)) {
            _tmpOrgBusinessName = null
          } else {
            _tmpOrgBusinessName = _stmt.getText(_columnIndexOfOrgBusinessName)
          }
          val _tmpOrgAddress1: String?
          if (_stmt.isNull(_columnIndexOfOrgAddress1)) {
            _tmpOrgAddress1 = null
          } else {
            _tmpOrgAddress1 = _stmt.getText(_columnIndexOfOrgAddress1)
          }
          val _tmpOrgAddress2: String?
          if (_stmt.isNull(_columnIndexOfOrgAddress2)) {
            _tmpOrgAddress2 = null
          } else {
            _tmpOrgAddress2 = _stmt.getText(_columnIndexOfOrgAddress2)
          }
          val _tmpOrgCity: String?
          if (_stmt.isNull(_columnIndexOfOrgCity)) {
            _tmpOrgCity = null
          } else {
            _tmpOrgCity = _stmt.getText(_columnIndexOfOrgCity)
          }
          val _tmpOrgState: String?
          if (_stmt.isNull(_columnIndexOfOrgState)) {
            _tmpOrgState = null
          } else {
            _tmpOrgState = _stmt.getText(_columnIndexOfOrgState)
          }
          val _tmpOrgZip: String?
          if (_stmt.isNull(_columnIndexOfOrgZip)) {
            _tmpOrgZip = null
          } else {
            _tmpOrgZip = _stmt.getText(_columnIndexOfOrgZip)
          }
          val _tmpOrgPhone: String?
          if (_stmt.isNull(_columnIndexOfOrgPhone)) {
            _tmpOrgPhone = null
          } else {
            _tmpOrgPhone = _stmt.getText(_columnIndexOfOrgPhone)
          }
          val _tmpOrgWebsite: String?
          if (_stmt.isNull(_columnIndexOfOrgWebsite)) {
            _tmpOrgWebsite = null
          } else {
            _tmpOrgWebsite = _stmt.getText(_columnIndexOfOrgWebsite)
          }
          val _tmpOrgLogoUri: String?
          if (_stmt.isNull(_columnIndexOfOrgLogoUri)) {
            _tmpOrgLogoUri = null
          } else {
            _tmpOrgLogoUri = _stmt.getText(_columnIndexOfOrgLogoUri)
          }
          val _tmpOrgShowEstimateBreakdown: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfOrgShowEstimateBreakdown)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfOrgShowEstimateBreakdown).toInt()
          }
          // The tri-state flag maps as in the other lookups: NULL to null, 0 to false, any other
          // value to true.
          _tmpOrgShowEstimateBreakdown = _tmp_1?.let { it != 0 }
          val _tmpApprovedJobTotal: Double?
          if (_stmt.isNull(_columnIndexOfApprovedJobTotal)) {
            _tmpApprovedJobTotal = null
          } else {
            _tmpApprovedJobTotal = _stmt.getDouble(_columnIndexOfApprovedJobTotal)
          }
          val _tmpContractAnchorKind: String?
          if (_stmt.isNull(_columnIndexOfContractAnchorKind)) {
            _tmpContractAnchorKind = null
          } else {
            _tmpContractAnchorKind = _stmt.getText(_columnIndexOfContractAnchorKind)
          }
          val _tmpWorkNotPerformed: Double?
          if (_stmt.isNull(_columnIndexOfWorkNotPerformed)) {
            _tmpWorkNotPerformed = null
          } else {
            _tmpWorkNotPerformed = _stmt.getDouble(_columnIndexOfWorkNotPerformed)
          }
          val _tmpPriorReceived: Double?
          if (_stmt.isNull(_columnIndexOfPriorReceived)) {
            _tmpPriorReceived = null
          } else {
            _tmpPriorReceived = _stmt.getDouble(_columnIndexOfPriorReceived)
          }
          val _tmpDepositRequested: Double?
          if (_stmt.isNull(_columnIndexOfDepositRequested)) {
            _tmpDepositRequested = null
          } else {
            _tmpDepositRequested = _stmt.getDouble(_columnIndexOfDepositRequested)
          }
          val _tmpDepositReceivedToDate: Double?
          if (_stmt.isNull(_columnIndexOfDepositReceivedToDate)) {
            _tmpDepositReceivedToDate = null
          } else {
            _tmpDepositReceivedToDate = _stmt.getDouble(_columnIndexOfDepositReceivedToDate)
          }
          val _tmpEstimateRef: String?
          if (_stmt.isNull(_columnIndexOfEstimateRef)) {
            _tmpEstimateRef = null
          } else {
            _tmpEstimateRef = _stmt.getText(_columnIndexOfEstimateRef)
          }
          val _tmpEstimateRefDate: String?
          if (_stmt.isNull(_columnIndexOfEstimateRefDate)) {
            _tmpEstimateRefDate = null
          } else {
            _tmpEstimateRefDate = _stmt.getText(_columnIndexOfEstimateRefDate)
          }
          val _tmpContentSignature: String?
          if (_stmt.isNull(_columnIndexOfContentSignature)) {
            _tmpContentSignature = null
          } else {
            _tmpContentSignature = _stmt.getText(_columnIndexOfContentSignature)
          }
          val _tmpInvoiceRef: String?
          if (_stmt.isNull(_columnIndexOfInvoiceRef)) {
            _tmpInvoiceRef = null
          } else {
            _tmpInvoiceRef = _stmt.getText(_columnIndexOfInvoiceRef)
          }
          val _tmpInvoiceStatusNote: String?
          if (_stmt.isNull(_columnIndexOfInvoiceStatusNote)) {
            _tmpInvoiceStatusNote = null
          } else {
            _tmpInvoiceStatusNote = _stmt.getText(_columnIndexOfInvoiceStatusNote)
          }
          val _tmpEventMethod: String?
          if (_stmt.isNull(_columnIndexOfEventMethod)) {
            _tmpEventMethod = null
          } else {
            _tmpEventMethod = _stmt.getText(_columnIndexOfEventMethod)
          }
          val _tmpEventNote: String?
          if (_stmt.isNull(_columnIndexOfEventNote)) {
            _tmpEventNote = null
          } else {
            _tmpEventNote = _stmt.getText(_columnIndexOfEventNote)
          }
          val _tmpEventCheckNumber: String?
          if (_stmt.isNull(_columnIndexOfEventCheckNumber)) {
            _tmpEventCheckNumber = null
          } else {
            _tmpEventCheckNumber = _stmt.getText(_columnIndexOfEventCheckNumber)
          }
          // Positional construction in DocSnapshotEntity's parameter order, the same as in the
          // other companion queries.
          _result =
              DocSnapshotEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpCustomerId,_tmpDocType,_tmpDocNumber,_tmpRevision,_tmpRevisionState,_tmpPredecessorId,_tmpSuccessorId,_tmpJobName,_tmpCustomerName,_tmpCustomerAddress,_tmpSubtotal,_tmpTax,_tmpTotal,_tmpBalanceDue,_tmpDepositApplied,_tmpMaterialsSubtotal,_tmpLaborSubtotal,_tmpMaterialsBaseSubtotal,_tmpMaterialsTax,_tmpMaterialsMarkup,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpOrgProfileId,_tmpUserName,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpRendererVersion,_tmpShowApprovalStatus,_tmpOrgBusinessName,_tmpOrgAddress1,_tmpOrgAddress2,_tmpOrgCity,_tmpOrgState,_tmpOrgZip,_tmpOrgPhone,_tmpOrgWebsite,_tmpOrgLogoUri,_tmpOrgShowEstimateBreakdown,_tmpApprovedJobTotal,_tmpContractAnchorKind,_tmpWorkNotPerformed,_tmpPriorReceived,_tmpDepositRequested,_tmpDepositReceivedToDate,_tmpEstimateRef,_tmpEstimateRefDate,_tmpContentSignature,_tmpInvoiceRef,_tmpInvoiceStatusNote,_tmpEventMethod,_tmpEventNote,_tmpEventCheckNumber)
        } else {
          _result = null
        }
        // Returned while the statement is still open; finally closes it once the value has been
        // fixed.
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Feeds listForJob's Flow and runs again on every invalidation of doc_snapshots while the Flow
     * is collected. Its cost therefore grows with both the number of rows per job and how often
     * the table is written.
     */
    private fun queryActiveForJob(
      accountId: String,
      jobId: String,
      _connection: SQLiteConnection,
    ): List<DocSnapshotEntity> {
      // createdAt is text, so DESC sorts by string comparison. That order is newest first only
      // when every value uses one fixed-width format and zone; a value in a different format sorts
      // by its characters, not by its time.
      val _sql: String =
          """
          |
          |        SELECT * FROM doc_snapshots
          |        WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL
          |        ORDER BY createdAt DESC
          |    
          """.trimMargin()
      // Prepared anew on each run of the Flow's query, on whatever connection createFlow supplies.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfDocType: Int = getColumnIndexOrThrow(_stmt, "docType")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
        val _columnIndexOfRevisionState: Int = getColumnIndexOrThrow(_stmt, "revisionState")
        val _columnIndexOfPredecessorId: Int = getColumnIndexOrThrow(_stmt, "predecessorId")
        val _columnIndexOfSuccessorId: Int = getColumnIndexOrThrow(_stmt, "successorId")
        val _columnIndexOfJobName: Int = getColumnIndexOrThrow(_stmt, "jobName")
        val _columnIndexOfCustomerName: Int = getColumnIndexOrThrow(_stmt, "customerName")
        val _columnIndexOfCustomerAddress: Int = getColumnIndexOrThrow(_stmt, "customerAddress")
        val _columnIndexOfSubtotal: Int = getColumnIndexOrThrow(_stmt, "subtotal")
        val _columnIndexOfTax: Int = getColumnIndexOrThrow(_stmt, "tax")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfBalanceDue: Int = getColumnIndexOrThrow(_stmt, "balanceDue")
        val _columnIndexOfDepositApplied: Int = getColumnIndexOrThrow(_stmt, "depositApplied")
        val _columnIndexOfMaterialsSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsSubtotal")
        val _columnIndexOfLaborSubtotal: Int = getColumnIndexOrThrow(_stmt, "laborSubtotal")
        val _columnIndexOfMaterialsBaseSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsBaseSubtotal")
        val _columnIndexOfMaterialsTax: Int = getColumnIndexOrThrow(_stmt, "materialsTax")
        val _columnIndexOfMaterialsMarkup: Int = getColumnIndexOrThrow(_stmt, "materialsMarkup")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfOrgProfileId: Int = getColumnIndexOrThrow(_stmt, "orgProfileId")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "userName")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfRendererVersion: Int = getColumnIndexOrThrow(_stmt, "rendererVersion")
        val _columnIndexOfShowApprovalStatus: Int = getColumnIndexOrThrow(_stmt, "showApprovalStatus")
        val _columnIndexOfOrgBusinessName: Int = getColumnIndexOrThrow(_stmt, "orgBusinessName")
        val _columnIndexOfOrgAddress1: Int = getColumnIndexOrThrow(_stmt, "orgAddress1")
        val _columnIndexOfOrgAddress2: Int = getColumnIndexOrThrow(_stmt, "orgAddress2")
        val _columnIndexOfOrgCity: Int = getColumnIndexOrThrow(_stmt, "orgCity")
        val _columnIndexOfOrgState: Int = getColumnIndexOrThrow(_stmt, "orgState")
        val _columnIndexOfOrgZip: Int = getColumnIndexOrThrow(_stmt, "orgZip")
        val _columnIndexOfOrgPhone: Int = getColumnIndexOrThrow(_stmt, "orgPhone")
        val _columnIndexOfOrgWebsite: Int = getColumnIndexOrThrow(_stmt, "orgWebsite")
        val _columnIndexOfOrgLogoUri: Int = getColumnIndexOrThrow(_stmt, "orgLogoUri")
        val _columnIndexOfOrgShowEstimateBreakdown: Int = getColumnIndexOrThrow(_stmt,
            "orgShowEstimateBreakdown")
        val _columnIndexOfApprovedJobTotal: Int = getColumnIndexOrThrow(_stmt, "approvedJobTotal")
        val _columnIndexOfContractAnchorKind: Int = getColumnIndexOrThrow(_stmt, "contractAnchorKind")
        val _columnIndexOfWorkNotPerformed: Int = getColumnIndexOrThrow(_stmt, "workNotPerformed")
        val _columnIndexOfPriorReceived: Int = getColumnIndexOrThrow(_stmt, "priorReceived")
        val _columnIndexOfDepositRequested: Int = getColumnIndexOrThrow(_stmt, "depositRequested")
        val _columnIndexOfDepositReceivedToDate: Int = getColumnIndexOrThrow(_stmt, "depositReceivedToDate")
        val _columnIndexOfEstimateRef: Int = getColumnIndexOrThrow(_stmt, "estimateRef")
        val _columnIndexOfEstimateRefDate: Int = getColumnIndexOrThrow(_stmt, "estimateRefDate")
        val _columnIndexOfContentSignature: Int = getColumnIndexOrThrow(_stmt, "contentSignature")
        val _columnIndexOfInvoiceRef: Int = getColumnIndexOrThrow(_stmt, "invoiceRef")
        val _columnIndexOfInvoiceStatusNote: Int = getColumnIndexOrThrow(_stmt, "invoiceStatusNote")
        val _columnIndexOfEventMethod: Int = getColumnIndexOrThrow(_stmt, "eventMethod")
        val _columnIndexOfEventNote: Int = getColumnIndexOrThrow(_stmt, "eventNote")
        val _columnIndexOfEventCheckNumber: Int = getColumnIndexOrThrow(_stmt, "eventCheckNumber")
        // Starts empty, so a job without live snapshots emits an empty list rather than null.
        val _result: MutableList<DocSnapshotEntity> = mutableListOf()
        // Builds one entity per row until step returns false, so the list follows the SQL
        // ordering.
        while (_stmt.step()) {
          // Declared per iteration and assigned exactly once, after all the columns of the row
          // have been read.
          val _item: DocSnapshotEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          // Always equal to the bound jobId, because the WHERE clause requires that match.
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpDocType: String
          _tmpDocType = _stmt.getText(_columnIndexOfDocType)
          val _tmpDocNumber: String
          _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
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
          val _tmpJobName: String?
          if (_stmt.isNull(_columnIndexOfJobName)) {
            _tmpJobName = null
          } else {
            _tmpJobName = _stmt.getText(_columnIndexOfJobName)
          }
          val _tmpCustomerName: String?
          if (_stmt.isNull(_columnIndexOfCustomerName)) {
            _tmpCustomerName = null
          } else {
            _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName)
          }
          val _tmpCustomerAddress: String?
          if (_stmt.isNull(_columnIndexOfCustomerAddress)) {
            _tmpCustomerAddress = null
          } else {
            _tmpCustomerAddress = _stmt.getText(_columnIndexOfCustomerAddress)
          }
          val _tmpSubtotal: Double
          _tmpSubtotal = _stmt.getDouble(_columnIndexOfSubtotal)
          val _tmpTax: Double
          _tmpTax = _stmt.getDouble(_columnIndexOfTax)
          val _tmpTotal: Double
          _tmpTotal = _stmt.getDouble(_columnIndexOfTotal)
          // A NULL balance stays null in each list element, so one job's list can mix rows with
          // and without a recorded balance.
          val _tmpBalanceDue: Double?
          if (_stmt.isNull(_columnIndexOfBalanceDue)) {
            _tmpBalanceDue = null
          } else {
            _tmpBalanceDue = _stmt.getDouble(_columnIndexOfBalanceDue)
          }
          val _tmpDepositApplied: Double?
          if (_stmt.isNull(_columnIndexOfDepositApplied)) {
            _tmpDepositApplied = null
          } else {
            _tmpDepositApplied = _stmt.getDouble(_columnIndexOfDepositApplied)
          }
          val _tmpMaterialsSubtotal: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsSubtotal)) {
            _tmpMaterialsSubtotal = null
          } else {
            _tmpMaterialsSubtotal = _stmt.getDouble(_columnIndexOfMaterialsSubtotal)
          }
          val _tmpLaborSubtotal: Double?
          if (_stmt.isNull(_columnIndexOfLaborSubtotal)) {
            _tmpLaborSubtotal = null
          } else {
            _tmpLaborSubtotal = _stmt.getDouble(_columnIndexOfLaborSubtotal)
          }
          val _tmpMaterialsBaseSubtotal: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsBaseSubtotal)) {
            _tmpMaterialsBaseSubtotal = null
          } else {
            _tmpMaterialsBaseSubtotal = _stmt.getDouble(_columnIndexOfMaterialsBaseSubtotal)
          }
          val _tmpMaterialsTax: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsTax)) {
            _tmpMaterialsTax = null
          } else {
            _tmpMaterialsTax = _stmt.getDouble(_columnIndexOfMaterialsTax)
          }
          val _tmpMaterialsMarkup: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsMarkup)) {
            _tmpMaterialsMarkup = null
          } else {
            _tmpMaterialsMarkup = _stmt.getDouble(_columnIndexOfMaterialsMarkup)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // Always null in this list, because the query admits only live rows.
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
          val _tmpOrgProfileId: String?
          if (_stmt.isNull(_columnIndexOfOrgProfileId)) {
            _tmpOrgProfileId = null
          } else {
            _tmpOrgProfileId = _stmt.getText(_columnIndexOfOrgProfileId)
          }
          val _tmpUserName: String?
          if (_stmt.isNull(_columnIndexOfUserName)) {
            _tmpUserName = null
          } else {
            _tmpUserName = _stmt.getText(_columnIndexOfUserName)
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
          val _tmpRendererVersion: Int?
          if (_stmt.isNull(_columnIndexOfRendererVersion)) {
            _tmpRendererVersion = null
          } else {
            _tmpRendererVersion = _stmt.getLong(_columnIndexOfRendererVersion).toInt()
          }
          // Each row's flag is converted separately. 0 gives false and any other integer gives
          // true.
          val _tmpShowApprovalStatus: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfShowApprovalStatus).toInt()
          _tmpShowApprovalStatus = _tmp != 0
          val _tmpOrgBusinessName: String?
          if (_stmt.isNull(_columnIndexOfOrgBusinessName)) {
            _tmpOrgBusinessName = null
          } else {
            _tmpOrgBusinessName = _stmt.getText(_columnIndexOfOrgBusinessName)
          }
          val _tmpOrgAddress1: String?
          if (_stmt.isNull(_columnIndexOfOrgAddress1)) {
            _tmpOrgAddress1 = null
          } else {
            _tmpOrgAddress1 = _stmt.getText(_columnIndexOfOrgAddress1)
          }
          val _tmpOrgAddress2: String?
          if (_stmt.isNull(_columnIndexOfOrgAddress2)) {
            _tmpOrgAddress2 = null
          } else {
            _tmpOrgAddress2 = _stmt.getText(_columnIndexOfOrgAddress2)
          }
          val _tmpOrgCity: String?
          if (_stmt.isNull(_columnIndexOfOrgCity)) {
            _tmpOrgCity = null
          } else {
            _tmpOrgCity = _stmt.getText(_columnIndexOfOrgCity)
          }
          val _tmpOrgState: String?
          if (_stmt.isNull(_columnIndexOfOrgState)) {
            _tmpOrgState = null
          } else {
            _tmpOrgState = _stmt.getText(_columnIndexOfOrgState)
          }
          val _tmpOrgZip: String?
          if (_stmt.isNull(_columnIndexOfOrgZip)) {
            _tmpOrgZip = null
          } else {
            _tmpOrgZip = _stmt.getText(_columnIndexOfOrgZip)
          }
          val _tmpOrgPhone: String?
          if (_stmt.isNull(_columnIndexOfOrgPhone)) {
            _tmpOrgPhone = null
          } else {
            _tmpOrgPhone = _stmt.getText(_columnIndexOfOrgPhone)
          }
          val _tmpOrgWebsite: String?
          if (_stmt.isNull(_columnIndexOfOrgWebsite)) {
            _tmpOrgWebsite = null
          } else {
            _tmpOrgWebsite = _stmt.getText(_columnIndexOfOrgWebsite)
          }
          val _tmpOrgLogoUri: String?
          if (_stmt.isNull(_columnIndexOfOrgLogoUri)) {
            _tmpOrgLogoUri = null
          } else {
            _tmpOrgLogoUri = _stmt.getText(_columnIndexOfOrgLogoUri)
          }
          val _tmpOrgShowEstimateBreakdown: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfOrgShowEstimateBreakdown)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfOrgShowEstimateBreakdown).toInt()
          }
          _tmpOrgShowEstimateBreakdown = _tmp_1?.let { it != 0 }
          val _tmpApprovedJobTotal: Double?
          if (_stmt.isNull(_columnIndexOfApprovedJobTotal)) {
            _tmpApprovedJobTotal = null
          } else {
            _tmpApprovedJobTotal = _stmt.getDouble(_columnIndexOfApprovedJobTotal)
          }
          val _tmpContractAnchorKind: String?
          if (_stmt.isNull(_columnIndexOfContractAnchorKind)) {
            _tmpContractAnchorKind = null
          } else {
            _tmpContractAnchorKind = _stmt.getText(_columnIndexOfContractAnchorKind)
          }
          val _tmpWorkNotPerformed: Double?
          if (_stmt.isNull(_columnIndexOfWorkNotPerformed)) {
            _tmpWorkNotPerformed = null
          } else {
            _tmpWorkNotPerformed = _stmt.getDouble(_columnIndexOfWorkNotPerformed)
          }
          val _tmpPriorReceived: Double?
          if (_stmt.isNull(_columnIndexOfPriorReceived)) {
            _tmpPriorReceived = null
          } else {
            _tmpPriorReceived = _stmt.getDouble(_columnIndexOfPriorReceived)
          }
          val _tmpDepositRequested: Double?
          if (_stmt.isNull(_columnIndexOfDepositRequested)) {
            _tmpDepositRequested = null
          } else {
            _tmpDepositRequested = _stmt.getDouble(_columnIndexOfDepositRequested)
          }
          val _tmpDepositReceivedToDate: Double?
          if (_stmt.isNull(_columnIndexOfDepositReceivedToDate)) {
            _tmpDepositReceivedToDate = null
          } else {
            _tmpDepositReceivedToDate = _stmt.getDouble(_columnIndexOfDepositReceivedToDate)
          }
          val _tmpEstimateRef: String?
          if (_stmt.isNull(_columnIndexOfEstimateRef)) {
            _tmpEstimateRef = null
          } else {
            _tmpEstimateRef = _stmt.getText(_columnIndexOfEstimateRef)
          }
          val _tmpEstimateRefDate: String?
          if (_stmt.isNull(_columnIndexOfEstimateRefDate)) {
            _tmpEstimateRefDate = null
          } else {
            _tmpEstimateRefDate = _stmt.getText(_columnIndexOfEstimateRefDate)
          }
          val _tmpContentSignature: String?
          if (_stmt.isNull(_columnIndexOfContentSignature)) {
            _tmpContentSignature = null
          } else {
            _tmpContentSignature = _stmt.getText(_columnIndexOfContentSignature)
          }
          val _tmpInvoiceRef: String?
          if (_stmt.isNull(_columnIndexOfInvoiceRef)) {
            _tmpInvoiceRef = null
          } else {
            _tmpInvoiceRef = _stmt.getText(_columnIndexOfInvoiceRef)
          }
          val _tmpInvoiceStatusNote: String?
          if (_stmt.isNull(_columnIndexOfInvoiceStatusNote)) {
            _tmpInvoiceStatusNote = null
          } else {
            _tmpInvoiceStatusNote = _stmt.getText(_columnIndexOfInvoiceStatusNote)
          }
          val _tmpEventMethod: String?
          if (_stmt.isNull(_columnIndexOfEventMethod)) {
            _tmpEventMethod = null
          } else {
            _tmpEventMethod = _stmt.getText(_columnIndexOfEventMethod)
          }
          val _tmpEventNote: String?
          if (_stmt.isNull(_columnIndexOfEventNote)) {
            _tmpEventNote = null
          } else {
            _tmpEventNote = _stmt.getText(_columnIndexOfEventNote)
          }
          val _tmpEventCheckNumber: String?
          if (_stmt.isNull(_columnIndexOfEventCheckNumber)) {
            _tmpEventCheckNumber = null
          } else {
            _tmpEventCheckNumber = _stmt.getText(_columnIndexOfEventCheckNumber)
          }
          // Positional construction; it must follow DocSnapshotEntity's parameter order like every
          // other positional call here.
          _item =
              DocSnapshotEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpCustomerId,_tmpDocType,_tmpDocNumber,_tmpRevision,_tmpRevisionState,_tmpPredecessorId,_tmpSuccessorId,_tmpJobName,_tmpCustomerName,_tmpCustomerAddress,_tmpSubtotal,_tmpTax,_tmpTotal,_tmpBalanceDue,_tmpDepositApplied,_tmpMaterialsSubtotal,_tmpLaborSubtotal,_tmpMaterialsBaseSubtotal,_tmpMaterialsTax,_tmpMaterialsMarkup,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpOrgProfileId,_tmpUserName,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpRendererVersion,_tmpShowApprovalStatus,_tmpOrgBusinessName,_tmpOrgAddress1,_tmpOrgAddress2,_tmpOrgCity,_tmpOrgState,_tmpOrgZip,_tmpOrgPhone,_tmpOrgWebsite,_tmpOrgLogoUri,_tmpOrgShowEstimateBreakdown,_tmpApprovedJobTotal,_tmpContractAnchorKind,_tmpWorkNotPerformed,_tmpPriorReceived,_tmpDepositRequested,_tmpDepositReceivedToDate,_tmpEstimateRef,_tmpEstimateRefDate,_tmpContentSignature,_tmpInvoiceRef,_tmpInvoiceStatusNote,_tmpEventMethod,_tmpEventNote,_tmpEventCheckNumber)
          // Appended in step order, so the first element is the row sorting highest by createdAt
          // text.
          _result.add(_item)
        }
        // Returned from inside try. createFlow emits this list and runs the query again on the
        // next invalidation.
        return _result
      } finally {
        // Each run closes its own statement, so repeated Flow emissions do not pile up open
        // statements.
        _stmt.close()
      }
    }

    /**
     * Lists every live row of an account at the moment of the call. There is no ORDER BY, so the
     * list order is whatever SQLite produces and may change between calls.
     */
    private fun queryAllActiveOnce(accountId: String, _connection: SQLiteConnection): List<DocSnapshotEntity> {
      // Only accountId and the deletedAt test filter rows, so the result covers every job,
      // document type and revision of the account.
      val _sql: String =
          """
          |
          |        SELECT * FROM doc_snapshots
          |        WHERE accountId = ? AND deletedAt IS NULL
          |    
          """.trimMargin()
      // Prepared once per call on the read-only connection from performSuspending.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfDocType: Int = getColumnIndexOrThrow(_stmt, "docType")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
        val _columnIndexOfRevisionState: Int = getColumnIndexOrThrow(_stmt, "revisionState")
        val _columnIndexOfPredecessorId: Int = getColumnIndexOrThrow(_stmt, "predecessorId")
        val _columnIndexOfSuccessorId: Int = getColumnIndexOrThrow(_stmt, "successorId")
        val _columnIndexOfJobName: Int = getColumnIndexOrThrow(_stmt, "jobName")
        val _columnIndexOfCustomerName: Int = getColumnIndexOrThrow(_stmt, "customerName")
        val _columnIndexOfCustomerAddress: Int = getColumnIndexOrThrow(_stmt, "customerAddress")
        val _columnIndexOfSubtotal: Int = getColumnIndexOrThrow(_stmt, "subtotal")
        val _columnIndexOfTax: Int = getColumnIndexOrThrow(_stmt, "tax")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfBalanceDue: Int = getColumnIndexOrThrow(_stmt, "balanceDue")
        val _columnIndexOfDepositApplied: Int = getColumnIndexOrThrow(_stmt, "depositApplied")
        val _columnIndexOfMaterialsSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsSubtotal")
        val _columnIndexOfLaborSubtotal: Int = getColumnIndexOrThrow(_stmt, "laborSubtotal")
        val _columnIndexOfMaterialsBaseSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsBaseSubtotal")
        val _columnIndexOfMaterialsTax: Int = getColumnIndexOrThrow(_stmt, "materialsTax")
        val _columnIndexOfMaterialsMarkup: Int = getColumnIndexOrThrow(_stmt, "materialsMarkup")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfOrgProfileId: Int = getColumnIndexOrThrow(_stmt, "orgProfileId")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "userName")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfRendererVersion: Int = getColumnIndexOrThrow(_stmt, "rendererVersion")
        val _columnIndexOfShowApprovalStatus: Int = getColumnIndexOrThrow(_stmt, "showApprovalStatus")
        val _columnIndexOfOrgBusinessName: Int = getColumnIndexOrThrow(_stmt, "orgBusinessName")
        val _columnIndexOfOrgAddress1: Int = getColumnIndexOrThrow(_stmt, "orgAddress1")
        val _columnIndexOfOrgAddress2: Int = getColumnIndexOrThrow(_stmt, "orgAddress2")
        val _columnIndexOfOrgCity: Int = getColumnIndexOrThrow(_stmt, "orgCity")
        val _columnIndexOfOrgState: Int = getColumnIndexOrThrow(_stmt, "orgState")
        val _columnIndexOfOrgZip: Int = getColumnIndexOrThrow(_stmt, "orgZip")
        val _columnIndexOfOrgPhone: Int = getColumnIndexOrThrow(_stmt, "orgPhone")
        val _columnIndexOfOrgWebsite: Int = getColumnIndexOrThrow(_stmt, "orgWebsite")
        val _columnIndexOfOrgLogoUri: Int = getColumnIndexOrThrow(_stmt, "orgLogoUri")
        val _columnIndexOfOrgShowEstimateBreakdown: Int = getColumnIndexOrThrow(_stmt,
            "orgShowEstimateBreakdown")
        val _columnIndexOfApprovedJobTotal: Int = getColumnIndexOrThrow(_stmt, "approvedJobTotal")
        val _columnIndexOfContractAnchorKind: Int = getColumnIndexOrThrow(_stmt, "contractAnchorKind")
        val _columnIndexOfWorkNotPerformed: Int = getColumnIndexOrThrow(_stmt, "workNotPerformed")
        val _columnIndexOfPriorReceived: Int = getColumnIndexOrThrow(_stmt, "priorReceived")
        val _columnIndexOfDepositRequested: Int = getColumnIndexOrThrow(_stmt, "depositRequested")
        val _columnIndexOfDepositReceivedToDate: Int = getColumnIndexOrThrow(_stmt, "depositReceivedToDate")
        val _columnIndexOfEstimateRef: Int = getColumnIndexOrThrow(_stmt, "estimateRef")
        val _columnIndexOfEstimateRefDate: Int = getColumnIndexOrThrow(_stmt, "estimateRefDate")
        val _columnIndexOfContentSignature: Int = getColumnIndexOrThrow(_stmt, "contentSignature")
        val _columnIndexOfInvoiceRef: Int = getColumnIndexOrThrow(_stmt, "invoiceRef")
        val _columnIndexOfInvoiceStatusNote: Int = getColumnIndexOrThrow(_stmt, "invoiceStatusNote")
        val _columnIndexOfEventMethod: Int = getColumnIndexOrThrow(_stmt, "eventMethod")
        val _columnIndexOfEventNote: Int = getColumnIndexOrThrow(_stmt, "eventNote")
        val _columnIndexOfEventCheckNumber: Int = getColumnIndexOrThrow(_stmt, "eventCheckNumber")
        // Grows by one element per matching row. An account with no live rows yields an empty
        // list.
        val _result: MutableList<DocSnapshotEntity> = mutableListOf()
        // All matching rows are read into memory before the list is returned, with no paging.
        while (_stmt.step()) {
          val _item: DocSnapshotEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          // jobId varies from row to row here, because the query does not filter on it.
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpDocType: String
          _tmpDocType = _stmt.getText(_columnIndexOfDocType)
          val _tmpDocNumber: String
          _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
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
          val _tmpJobName: String?
          if (_stmt.isNull(_columnIndexOfJobName)) {
            _tmpJobName = null
          } else {
            _tmpJobName = _stmt.getText(_columnIndexOfJobName)
          }
          val _tmpCustomerName: String?
          if (_stmt.isNull(_columnIndexOfCustomerName)) {
            _tmpCustomerName = null
          } else {
            _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName)
          }
          val _tmpCustomerAddress: String?
          if (_stmt.isNull(_columnIndexOfCustomerAddress)) {
            _tmpCustomerAddress = null
          } else {
            _tmpCustomerAddress = _stmt.getText(_columnIndexOfCustomerAddress)
          }
          val _tmpSubtotal: Double
          _tmpSubtotal = _stmt.getDouble(_columnIndexOfSubtotal)
          val _tmpTax: Double
          _tmpTax = _stmt.getDouble(_columnIndexOfTax)
          val _tmpTotal: Double
          _tmpTotal = _stmt.getDouble(_columnIndexOfTotal)
          val _tmpBalanceDue: Double?
          if (_stmt.isNull(_columnIndexOfBalanceDue)) {
            _tmpBalanceDue = null
          } else {
            _tmpBalanceDue = _stmt.getDouble(_columnIndexOfBalanceDue)
          }
          val _tmpDepositApplied: Double?
          if (_stmt.isNull(_columnIndexOfDepositApplied)) {
            _tmpDepositApplied = null
          } else {
            _tmpDepositApplied = _stmt.getDouble(_columnIndexOfDepositApplied)
          }
          val _tmpMaterialsSubtotal: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsSubtotal)) {
            _tmpMaterialsSubtotal = null
          } else {
            _tmpMaterialsSubtotal = _stmt.getDouble(_columnIndexOfMaterialsSubtotal)
          }
          val _tmpLaborSubtotal: Double?
          if (_stmt.isNull(_columnIndexOfLaborSubtotal)) {
            _tmpLaborSubtotal = null
          } else {
            _tmpLaborSubtotal = _stmt.getDouble(_columnIndexOfLaborSubtotal)
          }
          val _tmpMaterialsBaseSubtotal: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsBaseSubtotal)) {
            _tmpMaterialsBaseSubtotal = null
          } else {
            _tmpMaterialsBaseSubtotal = _stmt.getDouble(_columnIndexOfMaterialsBaseSubtotal)
          }
          val _tmpMaterialsTax: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsTax)) {
            _tmpMaterialsTax = null
          } else {
            _tmpMaterialsTax = _stmt.getDouble(_columnIndexOfMaterialsTax)
          }
          val _tmpMaterialsMarkup: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsMarkup)) {
            _tmpMaterialsMarkup = null
          } else {
            _tmpMaterialsMarkup = _stmt.getDouble(_columnIndexOfMaterialsMarkup)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // Always null, because rows with deletedAt set are excluded by the WHERE clause.
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
          val _tmpOrgProfileId: String?
          if (_stmt.isNull(_columnIndexOfOrgProfileId)) {
            _tmpOrgProfileId = null
          } else {
            _tmpOrgProfileId = _stmt.getText(_columnIndexOfOrgProfileId)
          }
          val _tmpUserName: String?
          if (_stmt.isNull(_columnIndexOfUserName)) {
            _tmpUserName = null
          } else {
            _tmpUserName = _stmt.getText(_columnIndexOfUserName)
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
          val _tmpRendererVersion: Int?
          if (_stmt.isNull(_columnIndexOfRendererVersion)) {
            _tmpRendererVersion = null
          } else {
            _tmpRendererVersion = _stmt.getLong(_columnIndexOfRendererVersion).toInt()
          }
          // The same nonzero-means-true rule applies to every row in the list.
          val _tmpShowApprovalStatus: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfShowApprovalStatus).toInt()
          _tmpShowApprovalStatus = _tmp != 0
          val _tmpOrgBusinessName: String?
          if (_stmt.isNull(_columnIndexOfOrgBusinessName)) {
            _tmpOrgBusinessName = null
          } else {
            _tmpOrgBusinessName = _stmt.getText(_columnIndexOfOrgBusinessName)
          }
          val _tmpOrgAddress1: String?
          if (_stmt.isNull(_columnIndexOfOrgAddress1)) {
            _tmpOrgAddress1 = null
          } else {
            _tmpOrgAddress1 = _stmt.getText(_columnIndexOfOrgAddress1)
          }
          val _tmpOrgAddress2: String?
          if (_stmt.isNull(_columnIndexOfOrgAddress2)) {
            _tmpOrgAddress2 = null
          } else {
            _tmpOrgAddress2 = _stmt.getText(_columnIndexOfOrgAddress2)
          }
          val _tmpOrgCity: String?
          if (_stmt.isNull(_columnIndexOfOrgCity)) {
            _tmpOrgCity = null
          } else {
            _tmpOrgCity = _stmt.getText(_columnIndexOfOrgCity)
          }
          val _tmpOrgState: String?
          if (_stmt.isNull(_columnIndexOfOrgState)) {
            _tmpOrgState = null
          } else {
            _tmpOrgState = _stmt.getText(_columnIndexOfOrgState)
          }
          val _tmpOrgZip: String?
          if (_stmt.isNull(_columnIndexOfOrgZip)) {
            _tmpOrgZip = null
          } else {
            _tmpOrgZip = _stmt.getText(_columnIndexOfOrgZip)
          }
          val _tmpOrgPhone: String?
          if (_stmt.isNull(_columnIndexOfOrgPhone)) {
            _tmpOrgPhone = null
          } else {
            _tmpOrgPhone = _stmt.getText(_columnIndexOfOrgPhone)
          }
          val _tmpOrgWebsite: String?
          if (_stmt.isNull(_columnIndexOfOrgWebsite)) {
            _tmpOrgWebsite = null
          } else {
            _tmpOrgWebsite = _stmt.getText(_columnIndexOfOrgWebsite)
          }
          val _tmpOrgLogoUri: String?
          if (_stmt.isNull(_columnIndexOfOrgLogoUri)) {
            _tmpOrgLogoUri = null
          } else {
            _tmpOrgLogoUri = _stmt.getText(_columnIndexOfOrgLogoUri)
          }
          val _tmpOrgShowEstimateBreakdown: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfOrgShowEstimateBreakdown)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfOrgShowEstimateBreakdown).toInt()
          }
          _tmpOrgShowEstimateBreakdown = _tmp_1?.let { it != 0 }
          val _tmpApprovedJobTotal: Double?
          if (_stmt.isNull(_columnIndexOfApprovedJobTotal)) {
            _tmpApprovedJobTotal = null
          } else {
            _tmpApprovedJobTotal = _stmt.getDouble(_columnIndexOfApprovedJobTotal)
          }
          val _tmpContractAnchorKind: String?
          if (_stmt.isNull(_columnIndexOfContractAnchorKind)) {
            _tmpContractAnchorKind = null
          } else {
            _tmpContractAnchorKind = _stmt.getText(_columnIndexOfContractAnchorKind)
          }
          val _tmpWorkNotPerformed: Double?
          if (_stmt.isNull(_columnIndexOfWorkNotPerformed)) {
            _tmpWorkNotPerformed = null
          } else {
            _tmpWorkNotPerformed = _stmt.getDouble(_columnIndexOfWorkNotPerformed)
          }
          val _tmpPriorReceived: Double?
          if (_stmt.isNull(_columnIndexOfPriorReceived)) {
            _tmpPriorReceived = null
          } else {
            _tmpPriorReceived = _stmt.getDouble(_columnIndexOfPriorReceived)
          }
          val _tmpDepositRequested: Double?
          if (_stmt.isNull(_columnIndexOfDepositRequested)) {
            _tmpDepositRequested = null
          } else {
            _tmpDepositRequested = _stmt.getDouble(_columnIndexOfDepositRequested)
          }
          val _tmpDepositReceivedToDate: Double?
          if (_stmt.isNull(_columnIndexOfDepositReceivedToDate)) {
            _tmpDepositReceivedToDate = null
          } else {
            _tmpDepositReceivedToDate = _stmt.getDouble(_columnIndexOfDepositReceivedToDate)
          }
          val _tmpEstimateRef: String?
          if (_stmt.isNull(_columnIndexOfEstimateRef)) {
            _tmpEstimateRef = null
          } else {
            _tmpEstimateRef = _stmt.getText(_columnIndexOfEstimateRef)
          }
          val _tmpEstimateRefDate: String?
          if (_stmt.isNull(_columnIndexOfEstimateRefDate)) {
            _tmpEstimateRefDate = null
          } else {
            _tmpEstimateRefDate = _stmt.getText(_columnIndexOfEstimateRefDate)
          }
          // Each row's signature is returned as stored, with no comparison between rows.
          val _tmpContentSignature: String?
          if (_stmt.isNull(_columnIndexOfContentSignature)) {
            _tmpContentSignature = null
          } else {
            _tmpContentSignature = _stmt.getText(_columnIndexOfContentSignature)
          }
          val _tmpInvoiceRef: String?
          if (_stmt.isNull(_columnIndexOfInvoiceRef)) {
            _tmpInvoiceRef = null
          } else {
            _tmpInvoiceRef = _stmt.getText(_columnIndexOfInvoiceRef)
          }
          val _tmpInvoiceStatusNote: String?
          if (_stmt.isNull(_columnIndexOfInvoiceStatusNote)) {
            _tmpInvoiceStatusNote = null
          } else {
            _tmpInvoiceStatusNote = _stmt.getText(_columnIndexOfInvoiceStatusNote)
          }
          val _tmpEventMethod: String?
          if (_stmt.isNull(_columnIndexOfEventMethod)) {
            _tmpEventMethod = null
          } else {
            _tmpEventMethod = _stmt.getText(_columnIndexOfEventMethod)
          }
          val _tmpEventNote: String?
          if (_stmt.isNull(_columnIndexOfEventNote)) {
            _tmpEventNote = null
          } else {
            _tmpEventNote = _stmt.getText(_columnIndexOfEventNote)
          }
          val _tmpEventCheckNumber: String?
          if (_stmt.isNull(_columnIndexOfEventCheckNumber)) {
            _tmpEventCheckNumber = null
          } else {
            _tmpEventCheckNumber = _stmt.getText(_columnIndexOfEventCheckNumber)
          }
          // Positional construction in DocSnapshotEntity's parameter order, shared with the other
          // companion queries.
          _item =
              DocSnapshotEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpCustomerId,_tmpDocType,_tmpDocNumber,_tmpRevision,_tmpRevisionState,_tmpPredecessorId,_tmpSuccessorId,_tmpJobName,_tmpCustomerName,_tmpCustomerAddress,_tmpSubtotal,_tmpTax,_tmpTotal,_tmpBalanceDue,_tmpDepositApplied,_tmpMaterialsSubtotal,_tmpLaborSubtotal,_tmpMaterialsBaseSubtotal,_tmpMaterialsTax,_tmpMaterialsMarkup,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpOrgProfileId,_tmpUserName,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpRendererVersion,_tmpShowApprovalStatus,_tmpOrgBusinessName,_tmpOrgAddress1,_tmpOrgAddress2,_tmpOrgCity,_tmpOrgState,_tmpOrgZip,_tmpOrgPhone,_tmpOrgWebsite,_tmpOrgLogoUri,_tmpOrgShowEstimateBreakdown,_tmpApprovedJobTotal,_tmpContractAnchorKind,_tmpWorkNotPerformed,_tmpPriorReceived,_tmpDepositRequested,_tmpDepositReceivedToDate,_tmpEstimateRef,_tmpEstimateRefDate,_tmpContentSignature,_tmpInvoiceRef,_tmpInvoiceStatusNote,_tmpEventMethod,_tmpEventNote,_tmpEventCheckNumber)
          _result.add(_item)
        }
        // The finished list is returned and finally then closes the statement.
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Returns every revision of one document, deleted ones included, lowest revision first.
     * Revisions stored in the order 3, 1, 2 come back as 1, 2, 3.
     */
    private fun queryLineage(
      accountId: String,
      docType: String,
      docNumber: String,
      _connection: SQLiteConnection,
    ): List<DocSnapshotEntity> {
      // There is no deletedAt condition, so the lineage keeps soft-deleted revisions in place, and
      // revision ASC orders them by number.
      val _sql: String =
          """
          |
          |        SELECT * FROM doc_snapshots
          |        WHERE accountId = ? AND docType = ? AND docNumber = ?
          |        ORDER BY revision ASC
          |    
          """.trimMargin()
      // Prepared on the read-only connection; all revisions are read in this one statement.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, docType)
        _argIndex = 3
        _stmt.bindText(_argIndex, docNumber)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfDocType: Int = getColumnIndexOrThrow(_stmt, "docType")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
        val _columnIndexOfRevisionState: Int = getColumnIndexOrThrow(_stmt, "revisionState")
        val _columnIndexOfPredecessorId: Int = getColumnIndexOrThrow(_stmt, "predecessorId")
        val _columnIndexOfSuccessorId: Int = getColumnIndexOrThrow(_stmt, "successorId")
        val _columnIndexOfJobName: Int = getColumnIndexOrThrow(_stmt, "jobName")
        val _columnIndexOfCustomerName: Int = getColumnIndexOrThrow(_stmt, "customerName")
        val _columnIndexOfCustomerAddress: Int = getColumnIndexOrThrow(_stmt, "customerAddress")
        val _columnIndexOfSubtotal: Int = getColumnIndexOrThrow(_stmt, "subtotal")
        val _columnIndexOfTax: Int = getColumnIndexOrThrow(_stmt, "tax")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfBalanceDue: Int = getColumnIndexOrThrow(_stmt, "balanceDue")
        val _columnIndexOfDepositApplied: Int = getColumnIndexOrThrow(_stmt, "depositApplied")
        val _columnIndexOfMaterialsSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsSubtotal")
        val _columnIndexOfLaborSubtotal: Int = getColumnIndexOrThrow(_stmt, "laborSubtotal")
        val _columnIndexOfMaterialsBaseSubtotal: Int = getColumnIndexOrThrow(_stmt, "materialsBaseSubtotal")
        val _columnIndexOfMaterialsTax: Int = getColumnIndexOrThrow(_stmt, "materialsTax")
        val _columnIndexOfMaterialsMarkup: Int = getColumnIndexOrThrow(_stmt, "materialsMarkup")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfOrgProfileId: Int = getColumnIndexOrThrow(_stmt, "orgProfileId")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "userName")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfRendererVersion: Int = getColumnIndexOrThrow(_stmt, "rendererVersion")
        val _columnIndexOfShowApprovalStatus: Int = getColumnIndexOrThrow(_stmt, "showApprovalStatus")
        val _columnIndexOfOrgBusinessName: Int = getColumnIndexOrThrow(_stmt, "orgBusinessName")
        val _columnIndexOfOrgAddress1: Int = getColumnIndexOrThrow(_stmt, "orgAddress1")
        val _columnIndexOfOrgAddress2: Int = getColumnIndexOrThrow(_stmt, "orgAddress2")
        val _columnIndexOfOrgCity: Int = getColumnIndexOrThrow(_stmt, "orgCity")
        val _columnIndexOfOrgState: Int = getColumnIndexOrThrow(_stmt, "orgState")
        val _columnIndexOfOrgZip: Int = getColumnIndexOrThrow(_stmt, "orgZip")
        val _columnIndexOfOrgPhone: Int = getColumnIndexOrThrow(_stmt, "orgPhone")
        val _columnIndexOfOrgWebsite: Int = getColumnIndexOrThrow(_stmt, "orgWebsite")
        val _columnIndexOfOrgLogoUri: Int = getColumnIndexOrThrow(_stmt, "orgLogoUri")
        val _columnIndexOfOrgShowEstimateBreakdown: Int = getColumnIndexOrThrow(_stmt,
            "orgShowEstimateBreakdown")
        val _columnIndexOfApprovedJobTotal: Int = getColumnIndexOrThrow(_stmt, "approvedJobTotal")
        val _columnIndexOfContractAnchorKind: Int = getColumnIndexOrThrow(_stmt, "contractAnchorKind")
        val _columnIndexOfWorkNotPerformed: Int = getColumnIndexOrThrow(_stmt, "workNotPerformed")
        val _columnIndexOfPriorReceived: Int = getColumnIndexOrThrow(_stmt, "priorReceived")
        val _columnIndexOfDepositRequested: Int = getColumnIndexOrThrow(_stmt, "depositRequested")
        val _columnIndexOfDepositReceivedToDate: Int = getColumnIndexOrThrow(_stmt, "depositReceivedToDate")
        val _columnIndexOfEstimateRef: Int = getColumnIndexOrThrow(_stmt, "estimateRef")
        val _columnIndexOfEstimateRefDate: Int = getColumnIndexOrThrow(_stmt, "estimateRefDate")
        val _columnIndexOfContentSignature: Int = getColumnIndexOrThrow(_stmt, "contentSignature")
        val _columnIndexOfInvoiceRef: Int = getColumnIndexOrThrow(_stmt, "invoiceRef")
        val _columnIndexOfInvoiceStatusNote: Int = getColumnIndexOrThrow(_stmt, "invoiceStatusNote")
        val _columnIndexOfEventMethod: Int = getColumnIndexOrThrow(_stmt, "eventMethod")
        val _columnIndexOfEventNote: Int = getColumnIndexOrThrow(_stmt, "eventNote")
        val _columnIndexOfEventCheckNumber: Int = getColumnIndexOrThrow(_stmt, "eventCheckNumber")
        // Starts empty, so a document with no stored rows gives an empty list.
        val _result: MutableList<DocSnapshotEntity> = mutableListOf()
        // Rows arrive in ascending revision order and are appended as they come.
        while (_stmt.step()) {
          val _item: DocSnapshotEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpDocType: String
          _tmpDocType = _stmt.getText(_columnIndexOfDocType)
          val _tmpDocNumber: String
          _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
          val _tmpRevision: Int
          // The revision drives the ordering, and toInt keeps the stored value for anything inside
          // Int range.
          _tmpRevision = _stmt.getLong(_columnIndexOfRevision).toInt()
          val _tmpRevisionState: String
          _tmpRevisionState = _stmt.getText(_columnIndexOfRevisionState)
          // predecessorId is returned as stored. The list order comes from revision alone, not
          // from following these links.
          val _tmpPredecessorId: String?
          if (_stmt.isNull(_columnIndexOfPredecessorId)) {
            _tmpPredecessorId = null
          } else {
            _tmpPredecessorId = _stmt.getText(_columnIndexOfPredecessorId)
          }
          // successorId is likewise only read. A gap or a loop in the links does not change which
          // rows come back or their order.
          val _tmpSuccessorId: String?
          if (_stmt.isNull(_columnIndexOfSuccessorId)) {
            _tmpSuccessorId = null
          } else {
            _tmpSuccessorId = _stmt.getText(_columnIndexOfSuccessorId)
          }
          val _tmpJobName: String?
          if (_stmt.isNull(_columnIndexOfJobName)) {
            _tmpJobName = null
          } else {
            _tmpJobName = _stmt.getText(_columnIndexOfJobName)
          }
          val _tmpCustomerName: String?
          if (_stmt.isNull(_columnIndexOfCustomerName)) {
            _tmpCustomerName = null
          } else {
            _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName)
          }
          val _tmpCustomerAddress: String?
          if (_stmt.isNull(_columnIndexOfCustomerAddress)) {
            _tmpCustomerAddress = null
          } else {
            _tmpCustomerAddress = _stmt.getText(_columnIndexOfCustomerAddress)
          }
          val _tmpSubtotal: Double
          _tmpSubtotal = _stmt.getDouble(_columnIndexOfSubtotal)
          val _tmpTax: Double
          _tmpTax = _stmt.getDouble(_columnIndexOfTax)
          val _tmpTotal: Double
          _tmpTotal = _stmt.getDouble(_columnIndexOfTotal)
          val _tmpBalanceDue: Double?
          if (_stmt.isNull(_columnIndexOfBalanceDue)) {
            _tmpBalanceDue = null
          } else {
            _tmpBalanceDue = _stmt.getDouble(_columnIndexOfBalanceDue)
          }
          val _tmpDepositApplied: Double?
          if (_stmt.isNull(_columnIndexOfDepositApplied)) {
            _tmpDepositApplied = null
          } else {
            _tmpDepositApplied = _stmt.getDouble(_columnIndexOfDepositApplied)
          }
          val _tmpMaterialsSubtotal: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsSubtotal)) {
            _tmpMaterialsSubtotal = null
          } else {
            _tmpMaterialsSubtotal = _stmt.getDouble(_columnIndexOfMaterialsSubtotal)
          }
          val _tmpLaborSubtotal: Double?
          if (_stmt.isNull(_columnIndexOfLaborSubtotal)) {
            _tmpLaborSubtotal = null
          } else {
            _tmpLaborSubtotal = _stmt.getDouble(_columnIndexOfLaborSubtotal)
          }
          val _tmpMaterialsBaseSubtotal: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsBaseSubtotal)) {
            _tmpMaterialsBaseSubtotal = null
          } else {
            _tmpMaterialsBaseSubtotal = _stmt.getDouble(_columnIndexOfMaterialsBaseSubtotal)
          }
          val _tmpMaterialsTax: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsTax)) {
            _tmpMaterialsTax = null
          } else {
            _tmpMaterialsTax = _stmt.getDouble(_columnIndexOfMaterialsTax)
          }
          val _tmpMaterialsMarkup: Double?
          if (_stmt.isNull(_columnIndexOfMaterialsMarkup)) {
            _tmpMaterialsMarkup = null
          } else {
            _tmpMaterialsMarkup = _stmt.getDouble(_columnIndexOfMaterialsMarkup)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // May be non-null, because deleted revisions stay in the lineage. Callers can use this
          // field to tell live revisions from deleted ones.
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
          val _tmpOrgProfileId: String?
          if (_stmt.isNull(_columnIndexOfOrgProfileId)) {
            _tmpOrgProfileId = null
          } else {
            _tmpOrgProfileId = _stmt.getText(_columnIndexOfOrgProfileId)
          }
          val _tmpUserName: String?
          if (_stmt.isNull(_columnIndexOfUserName)) {
            _tmpUserName = null
          } else {
            _tmpUserName = _stmt.getText(_columnIndexOfUserName)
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
          val _tmpRendererVersion: Int?
          if (_stmt.isNull(_columnIndexOfRendererVersion)) {
            _tmpRendererVersion = null
          } else {
            _tmpRendererVersion = _stmt.getLong(_columnIndexOfRendererVersion).toInt()
          }
          val _tmpShowApprovalStatus: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfShowApprovalStatus).toInt()
          _tmpShowApprovalStatus = _tmp != 0
          val _tmpOrgBusinessName: String?
          if (_stmt.isNull(_columnIndexOfOrgBusinessName)) {
            _tmpOrgBusinessName = null
          } else {
            _tmpOrgBusinessName = _stmt.getText(_columnIndexOfOrgBusinessName)
          }
          val _tmpOrgAddress1: String?
          if (_stmt.isNull(_columnIndexOfOrgAddress1)) {
            _tmpOrgAddress1 = null
          } else {
            _tmpOrgAddress1 = _stmt.getText(_columnIndexOfOrgAddress1)
          }
          val _tmpOrgAddress2: String?
          if (_stmt.isNull(_columnIndexOfOrgAddress2)) {
            _tmpOrgAddress2 = null
          } else {
            _tmpOrgAddress2 = _stmt.getText(_columnIndexOfOrgAddress2)
          }
          val _tmpOrgCity: String?
          if (_stmt.isNull(_columnIndexOfOrgCity)) {
            _tmpOrgCity = null
          } else {
            _tmpOrgCity = _stmt.getText(_columnIndexOfOrgCity)
          }
          val _tmpOrgState: String?
          if (_stmt.isNull(_columnIndexOfOrgState)) {
            _tmpOrgState = null
          } else {
            _tmpOrgState = _stmt.getText(_columnIndexOfOrgState)
          }
          val _tmpOrgZip: String?
          if (_stmt.isNull(_columnIndexOfOrgZip)) {
            _tmpOrgZip = null
          } else {
            _tmpOrgZip = _stmt.getText(_columnIndexOfOrgZip)
          }
          val _tmpOrgPhone: String?
          if (_stmt.isNull(_columnIndexOfOrgPhone)) {
            _tmpOrgPhone = null
          } else {
            _tmpOrgPhone = _stmt.getText(_columnIndexOfOrgPhone)
          }
          val _tmpOrgWebsite: String?
          if (_stmt.isNull(_columnIndexOfOrgWebsite)) {
            _tmpOrgWebsite = null
          } else {
            _tmpOrgWebsite = _stmt.getText(_columnIndexOfOrgWebsite)
          }
          val _tmpOrgLogoUri: String?
          if (_stmt.isNull(_columnIndexOfOrgLogoUri)) {
            _tmpOrgLogoUri = null
          } else {
            _tmpOrgLogoUri = _stmt.getText(_columnIndexOfOrgLogoUri)
          }
          val _tmpOrgShowEstimateBreakdown: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfOrgShowEstimateBreakdown)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfOrgShowEstimateBreakdown).toInt()
          }
          // The nullable breakdown flag maps as elsewhere: NULL to null, 0 to false, any other
          // value to true.
          _tmpOrgShowEstimateBreakdown = _tmp_1?.let { it != 0 }
          val _tmpApprovedJobTotal: Double?
          if (_stmt.isNull(_columnIndexOfApprovedJobTotal)) {
            _tmpApprovedJobTotal = null
          } else {
            _tmpApprovedJobTotal = _stmt.getDouble(_columnIndexOfApprovedJobTotal)
          }
          val _tmpContractAnchorKind: String?
          if (_stmt.isNull(_columnIndexOfContractAnchorKind)) {
            _tmpContractAnchorKind = null
          } else {
            _tmpContractAnchorKind = _stmt.getText(_columnIndexOfContractAnchorKind)
          }
          val _tmpWorkNotPerformed: Double?
          if (_stmt.isNull(_columnIndexOfWorkNotPerformed)) {
            _tmpWorkNotPerformed = null
          } else {
            _tmpWorkNotPerformed = _stmt.getDouble(_columnIndexOfWorkNotPerformed)
          }
          val _tmpPriorReceived: Double?
          if (_stmt.isNull(_columnIndexOfPriorReceived)) {
            _tmpPriorReceived = null
          } else {
            _tmpPriorReceived = _stmt.getDouble(_columnIndexOfPriorReceived)
          }
          val _tmpDepositRequested: Double?
          if (_stmt.isNull(_columnIndexOfDepositRequested)) {
            _tmpDepositRequested = null
          } else {
            _tmpDepositRequested = _stmt.getDouble(_columnIndexOfDepositRequested)
          }
          val _tmpDepositReceivedToDate: Double?
          if (_stmt.isNull(_columnIndexOfDepositReceivedToDate)) {
            _tmpDepositReceivedToDate = null
          } else {
            _tmpDepositReceivedToDate = _stmt.getDouble(_columnIndexOfDepositReceivedToDate)
          }
          val _tmpEstimateRef: String?
          if (_stmt.isNull(_columnIndexOfEstimateRef)) {
            _tmpEstimateRef = null
          } else {
            _tmpEstimateRef = _stmt.getText(_columnIndexOfEstimateRef)
          }
          val _tmpEstimateRefDate: String?
          if (_stmt.isNull(_columnIndexOfEstimateRefDate)) {
            _tmpEstimateRefDate = null
          } else {
            _tmpEstimateRefDate = _stmt.getText(_columnIndexOfEstimateRefDate)
          }
          val _tmpContentSignature: String?
          if (_stmt.isNull(_columnIndexOfContentSignature)) {
            _tmpContentSignature = null
          } else {
            _tmpContentSignature = _stmt.getText(_columnIndexOfContentSignature)
          }
          val _tmpInvoiceRef: String?
          if (_stmt.isNull(_columnIndexOfInvoiceRef)) {
            _tmpInvoiceRef = null
          } else {
            _tmpInvoiceRef = _stmt.getText(_columnIndexOfInvoiceRef)
          }
          val _tmpInvoiceStatusNote: String?
          if (_stmt.isNull(_columnIndexOfInvoiceStatusNote)) {
            _tmpInvoiceStatusNote = null
          } else {
            _tmpInvoiceStatusNote = _stmt.getText(_columnIndexOfInvoiceStatusNote)
          }
          val _tmpEventMethod: String?
          if (_stmt.isNull(_columnIndexOfEventMethod)) {
            _tmpEventMethod = null
          } else {
            _tmpEventMethod = _stmt.getText(_columnIndexOfEventMethod)
          }
          val _tmpEventNote: String?
          if (_stmt.isNull(_columnIndexOfEventNote)) {
            _tmpEventNote = null
          } else {
            _tmpEventNote = _stmt.getText(_columnIndexOfEventNote)
          }
          val _tmpEventCheckNumber: String?
          if (_stmt.isNull(_columnIndexOfEventCheckNumber)) {
            _tmpEventCheckNumber = null
          } else {
            _tmpEventCheckNumber = _stmt.getText(_columnIndexOfEventCheckNumber)
          }
          // Positional construction, which must follow DocSnapshotEntity's parameter order like
          // each other positional call in this companion.
          _item =
              DocSnapshotEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpCustomerId,_tmpDocType,_tmpDocNumber,_tmpRevision,_tmpRevisionState,_tmpPredecessorId,_tmpSuccessorId,_tmpJobName,_tmpCustomerName,_tmpCustomerAddress,_tmpSubtotal,_tmpTax,_tmpTotal,_tmpBalanceDue,_tmpDepositApplied,_tmpMaterialsSubtotal,_tmpLaborSubtotal,_tmpMaterialsBaseSubtotal,_tmpMaterialsTax,_tmpMaterialsMarkup,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpOrgProfileId,_tmpUserName,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpRendererVersion,_tmpShowApprovalStatus,_tmpOrgBusinessName,_tmpOrgAddress1,_tmpOrgAddress2,_tmpOrgCity,_tmpOrgState,_tmpOrgZip,_tmpOrgPhone,_tmpOrgWebsite,_tmpOrgLogoUri,_tmpOrgShowEstimateBreakdown,_tmpApprovedJobTotal,_tmpContractAnchorKind,_tmpWorkNotPerformed,_tmpPriorReceived,_tmpDepositRequested,_tmpDepositReceivedToDate,_tmpEstimateRef,_tmpEstimateRefDate,_tmpContentSignature,_tmpInvoiceRef,_tmpInvoiceStatusNote,_tmpEventMethod,_tmpEventNote,_tmpEventCheckNumber)
          // Appending keeps the ascending revision order from the SQL.
          _result.add(_item)
        }
        // The full history is returned, and finally closes the statement afterwards.
        return _result
      } finally {
        // Closing here ends the lineage read. The connection itself goes back to
        // performSuspending, not to this function.
        _stmt.close()
      }
    }
  }
}
