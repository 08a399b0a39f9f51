/*
 * Stores and reads the line items of document snapshots in the doc_snapshot_lines table through a
 * Room database, mapping each row to a DocSnapshotLineEntity of 31 columns. Each public DAO method
 * hands a private companion helper to performSuspending or createFlow, which supply the
 * SQLiteConnection and decide whether the work runs read-only and whether it runs in a
 * transaction. The helpers prepare SQL, bind arguments by 1-based index, step through rows and
 * close the statement in a finally block. Writes share one upsert adapter built in init, which
 * pairs an INSERT with an UPDATE keyed on id. Deletion is soft: rows get a deletedAt stamp, the
 * list queries skip stamped rows, and the lookup by id does not.
 */
package room.docs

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
 * The DAO keeps no per-call state: the database handle and the upsert adapter are set once in init
 * and reused by every call, and every query helper lives in the companion and receives its
 * connection as an argument.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class DocSnapshotLineDao_Impl(
  __db: RoomDatabase,
) : DocSnapshotLineDao {
  /**
   * Database that performSuspending and createFlow take connections and transactions from; nothing
   * in this class opens or closes a connection itself.
   */
  private val db: RoomDatabase

  /**
   * Shared by upsert and upsertAll. Room's upsert adapter runs the insert statement first and,
   * when that insert fails on a uniqueness conflict, runs the update statement for the same entity
   * instead, so callers never choose between insert and update themselves.
   */
  private val upsertAdapter: EntityUpsertAdapter<DocSnapshotLineEntity>

  /**
   * Both vals are assigned exactly once here, before any DAO method can run, which lets them be
   * non-null vals without lateinit.
   */
  init {
    this.db = __db
    // EntityUpsertAdapter takes the insert adapter first and the update adapter second; each
    // anonymous object supplies its SQL through createQuery and fills the placeholders of that SQL
    // through bind.
    this.upsertAdapter = EntityUpsertAdapter<DocSnapshotLineEntity>(object :
        EntityInsertAdapter<DocSnapshotLineEntity>() {
      // Plain INSERT with no conflict clause, so a duplicate id raises a constraint error instead
      // of replacing or skipping the row; the upsert adapter depends on that error to switch to
      // the update path. The column list has 31 entries and 31 placeholders, filled at indexes 1
      // to 31 by bind below.
      protected override fun createQuery(): String =
          "INSERT INTO `doc_snapshot_lines` (`id`,`snapshotId`,`section`,`position`,`name`,`qty`,`unit`,`unitPrice`,`lineTotal`,`taxable`,`roomName`,`scope`,`completedScope`,`depositApplied`,`sourcePricingItemId`,`instanceNotes`,`sourceJobMaterialId`,`lineType`,`parentTaskId`,`groupKey`,`eventDateLocal`,`eventStatus`,`eventMethod`,`eventNote`,`eventCheckNumber`,`approvalState`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds every column in the same order as the column list above; a column added to the SQL
      // needs its bind at the matching index, or every later value lands one column off. Non-null
      // properties are bound directly, nullable ones go through a check that binds SQL NULL.
      protected override fun bind(statement: SQLiteStatement, entity: DocSnapshotLineEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.snapshotId)
        statement.bindText(3, entity.section)
        // position is an Int widened to a 64-bit integer for storage; the readers narrow it back
        // with toInt().
        statement.bindLong(4, entity.position.toLong())
        statement.bindText(5, entity.name)
        // qty is bound as a double, so fractional quantities such as 2.5 are kept as they are.
        statement.bindDouble(6, entity.qty)
        // Nullable columns all follow one pattern: read the property once into a local, then bind
        // NULL or the value at the column's index.
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpUnit)
        }
        // unitPrice and lineTotal are stored as separate values; nothing here checks that
        // lineTotal equals qty times unitPrice, so qty 2.0 at unitPrice 10.0 with lineTotal 25.0
        // is stored as 25.0.
        statement.bindDouble(8, entity.unitPrice)
        statement.bindDouble(9, entity.lineTotal)
        // SQLite has no boolean column type here, so taxable is stored as the integer 1 for true
        // and 0 for false; the readers treat any nonzero value as true.
        val _tmp: Int = if (entity.taxable) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        val _tmpRoomName: String? = entity.roomName
        if (_tmpRoomName == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpRoomName)
        }
        // scope and completedScope are independent columns; either one can be NULL while the other
        // holds text.
        val _tmpScope: String? = entity.scope
        if (_tmpScope == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpScope)
        }
        val _tmpCompletedScope: String? = entity.completedScope
        if (_tmpCompletedScope == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpCompletedScope)
        }
        // depositApplied is the only nullable number: null binds SQL NULL, not 0.0, so a missing
        // deposit stays distinguishable from a zero deposit when read back.
        val _tmpDepositApplied: Double? = entity.depositApplied
        if (_tmpDepositApplied == null) {
          statement.bindNull(14)
        } else {
          statement.bindDouble(14, _tmpDepositApplied)
        }
        // sourcePricingItemId and sourceJobMaterialId are stored as plain nullable text; the bind
        // performs no lookup of the items they name.
        val _tmpSourcePricingItemId: String? = entity.sourcePricingItemId
        if (_tmpSourcePricingItemId == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpSourcePricingItemId)
        }
        val _tmpInstanceNotes: String? = entity.instanceNotes
        if (_tmpInstanceNotes == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpInstanceNotes)
        }
        val _tmpSourceJobMaterialId: String? = entity.sourceJobMaterialId
        if (_tmpSourceJobMaterialId == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpSourceJobMaterialId)
        }
        val _tmpLineType: String? = entity.lineType
        if (_tmpLineType == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpLineType)
        }
        // parentTaskId and groupKey are stored and returned unchanged; none of the queries in this
        // class filter or sort on them.
        val _tmpParentTaskId: String? = entity.parentTaskId
        if (_tmpParentTaskId == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpParentTaskId)
        }
        val _tmpGroupKey: String? = entity.groupKey
        if (_tmpGroupKey == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpGroupKey)
        }
        // The five event columns (date, status, method, note, check number) are each optional and
        // bound independently, so any subset of them can be NULL on one line.
        val _tmpEventDateLocal: String? = entity.eventDateLocal
        if (_tmpEventDateLocal == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpEventDateLocal)
        }
        val _tmpEventStatus: String? = entity.eventStatus
        if (_tmpEventStatus == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpEventStatus)
        }
        val _tmpEventMethod: String? = entity.eventMethod
        if (_tmpEventMethod == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpEventMethod)
        }
        val _tmpEventNote: String? = entity.eventNote
        if (_tmpEventNote == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpEventNote)
        }
        val _tmpEventCheckNumber: String? = entity.eventCheckNumber
        if (_tmpEventCheckNumber == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpEventCheckNumber)
        }
        // approvalState is free text to this code; the bind enforces no set of allowed values.
        val _tmpApprovalState: String? = entity.approvalState
        if (_tmpApprovalState == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpApprovalState)
        }
        // createdAt and updatedAt are non-null and bound as text with no null branch; they are
        // stored exactly as the entity holds them, and the snapshot list queries later sort on
        // createdAt as text.
        statement.bindText(27, entity.createdAt)
        statement.bindText(28, entity.updatedAt)
        // deletedAt is bound from the entity as is, so upserting an entity whose deletedAt is null
        // clears an earlier soft delete on that row, and upserting one with a stamp hides the line
        // from the list queries.
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmpDeletedAt)
        }
        // Both last-modified fields come from the entity; the upsert does not fill them in, so a
        // caller that leaves them null stores NULL.
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmpLastModifiedByUserId)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<DocSnapshotLineEntity>() {
      // Update path of the upsert: sets all 31 columns, id included, on the row whose id matches
      // the 32nd placeholder. Because SET id and WHERE id both receive entity.id, the key never
      // changes; when no row has that id the update changes nothing.
      protected override fun createQuery(): String =
          "UPDATE `doc_snapshot_lines` SET `id` = ?,`snapshotId` = ?,`section` = ?,`position` = ?,`name` = ?,`qty` = ?,`unit` = ?,`unitPrice` = ?,`lineTotal` = ?,`taxable` = ?,`roomName` = ?,`scope` = ?,`completedScope` = ?,`depositApplied` = ?,`sourcePricingItemId` = ?,`instanceNotes` = ?,`sourceJobMaterialId` = ?,`lineType` = ?,`parentTaskId` = ?,`groupKey` = ?,`eventDateLocal` = ?,`eventStatus` = ?,`eventMethod` = ?,`eventNote` = ?,`eventCheckNumber` = ?,`approvalState` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

      // Binds indexes 1 to 31 exactly as the insert adapter does, then the WHERE id at 32; the two
      // bind bodies must be changed together whenever a column is added, removed or moved.
      protected override fun bind(statement: SQLiteStatement, entity: DocSnapshotLineEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.snapshotId)
        statement.bindText(3, entity.section)
        statement.bindLong(4, entity.position.toLong())
        statement.bindText(5, entity.name)
        statement.bindDouble(6, entity.qty)
        // unit at index 7 here matches unit at index 7 in the INSERT; every index from 1 to 31
        // means the same column in both statements.
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpUnit)
        }
        statement.bindDouble(8, entity.unitPrice)
        statement.bindDouble(9, entity.lineTotal)
        // Same 1/0 encoding as the insert path, so a row keeps the same stored taxable value
        // whichever path wrote it.
        val _tmp: Int = if (entity.taxable) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        val _tmpRoomName: String? = entity.roomName
        if (_tmpRoomName == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpRoomName)
        }
        val _tmpScope: String? = entity.scope
        if (_tmpScope == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpScope)
        }
        val _tmpCompletedScope: String? = entity.completedScope
        if (_tmpCompletedScope == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpCompletedScope)
        }
        // The update overwrites every column, with no merging against the stored row: a stored
        // depositApplied of 50.0 becomes NULL when the entity carries null, and the same holds for
        // every other nullable column.
        val _tmpDepositApplied: Double? = entity.depositApplied
        if (_tmpDepositApplied == null) {
          statement.bindNull(14)
        } else {
          statement.bindDouble(14, _tmpDepositApplied)
        }
        val _tmpSourcePricingItemId: String? = entity.sourcePricingItemId
        if (_tmpSourcePricingItemId == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpSourcePricingItemId)
        }
        val _tmpInstanceNotes: String? = entity.instanceNotes
        if (_tmpInstanceNotes == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpInstanceNotes)
        }
        val _tmpSourceJobMaterialId: String? = entity.sourceJobMaterialId
        if (_tmpSourceJobMaterialId == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpSourceJobMaterialId)
        }
        val _tmpLineType: String? = entity.lineType
        if (_tmpLineType == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpLineType)
        }
        val _tmpParentTaskId: String? = entity.parentTaskId
        if (_tmpParentTaskId == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpParentTaskId)
        }
        val _tmpGroupKey: String? = entity.groupKey
        if (_tmpGroupKey == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpGroupKey)
        }
        val _tmpEventDateLocal: String? = entity.eventDateLocal
        if (_tmpEventDateLocal == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpEventDateLocal)
        }
        val _tmpEventStatus: String? = entity.eventStatus
        if (_tmpEventStatus == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpEventStatus)
        }
        val _tmpEventMethod: String? = entity.eventMethod
        if (_tmpEventMethod == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpEventMethod)
        }
        val _tmpEventNote: String? = entity.eventNote
        if (_tmpEventNote == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpEventNote)
        }
        val _tmpEventCheckNumber: String? = entity.eventCheckNumber
        if (_tmpEventCheckNumber == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpEventCheckNumber)
        }
        val _tmpApprovalState: String? = entity.approvalState
        if (_tmpApprovalState == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpApprovalState)
        }
        // Both timestamps are overwritten from the entity on update, so the stored createdAt
        // becomes whatever the caller passes, not the value the row already held.
        statement.bindText(27, entity.createdAt)
        statement.bindText(28, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmpLastModifiedByUserId)
        }
        // Index 32 is the WHERE placeholder; binding entity.id here ties the update to the row
        // that has the entity's own id.
        statement.bindText(32, entity.id)
      }
    })
  }

  /**
   * Writes one line through performSuspending with isReadOnly false and inTransaction true, so the
   * insert, and the update when the insert conflicts, run on a writable connection inside one
   * transaction.
   */
  public override suspend fun upsert(line: DocSnapshotLineEntity): Unit = performSuspending(db, false, true) { _connection -> upsertOnConnection(this, line, _connection) }

  /**
   * Observable form of the snapshot query: createFlow runs the helper now and again after each
   * change to doc_snapshot_lines, emitting a fresh list each time. The false argument means no
   * transaction wraps the query, and changes to any other table do not trigger a re-query.
   */
  public override fun listForSnapshot(snapshotId: String): Flow<List<DocSnapshotLineEntity>> {
    return createFlow(
      db,
      false,
      arrayOf("doc_snapshot_lines"),
      { _connection -> listForSnapshotOnConnection(snapshotId, _connection) },
    )
  }

  /**
   * One-shot read with isReadOnly true and no transaction; it returns the same rows in the same
   * order as one emission of listForSnapshot.
   */
  public override suspend fun listForSnapshotOnce(snapshotId: String): List<DocSnapshotLineEntity> = performSuspending(db, true, false) { _connection -> listForSnapshotOnceOnConnection(snapshotId, _connection) }

  /**
   * Writes a whole list in a single transaction, so an exception on any line rolls back the lines
   * already written by the same call; each line takes the insert or the update path on its own.
   */
  public override suspend fun upsertAll(lines: List<DocSnapshotLineEntity>): Unit = performSuspending(db, false, true) { _connection -> upsertAllOnConnection(this, lines, _connection) }

  /**
   * The public method takes snapshotId then whenIso, while the helper takes whenIso then
   * snapshotId; this call passes them in the helper's order, so both share the String type and a
   * swap here would still compile.
   */
  public override suspend fun softDeleteAllForSnapshot(snapshotId: String, whenIso: String): Unit = performSuspending(db, false, true) { _connection -> softDeleteAllForSnapshotOnConnection(whenIso, snapshotId, _connection) }

  /**
   * Read-only, non-transactional query across every snapshot of one account; the join that links
   * lines to accounts is in the helper.
   */
  public override suspend fun listAllActiveOnce(accountId: String): List<DocSnapshotLineEntity> = performSuspending(db, true, false) { _connection -> listAllActiveOnceOnConnection(accountId, _connection) }

  /**
   * Read-only lookup by id that yields null when no row has the id; unlike the list methods it
   * does not filter on deletedAt.
   */
  public override suspend fun getById(id: String): DocSnapshotLineEntity? = performSuspending(db, true, false) { _connection -> getByIdOnConnection(id, _connection) }

  public companion object {
    /**
     * Empty because every entity property is stored as text, integer or double directly, with
     * taxable converted inline, so no type converter is involved.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Backs the Flow from listForSnapshot and is re-run on each invalidation of
     * doc_snapshot_lines. It returns an empty list, never null, when the snapshot has no active
     * lines.
     */
    @JvmStatic
    private fun listForSnapshotOnConnection(snapshotId: String, _connection: SQLiteConnection): List<DocSnapshotLineEntity> {
      // Selects only lines without a deletedAt stamp. Sorting is by position, then section, then
      // createdAt, all ascending; two lines at position 2 in sections "a" and "b" come out "a"
      // first, and two lines with equal position and section come out in text order of createdAt.
      val _sql: String = """
        SELECT * FROM doc_snapshot_lines
        WHERE snapshotId = ? AND deletedAt IS NULL
        ORDER BY position ASC, section ASC, createdAt ASC
    """
      // The statement is closed in the finally block below, so it is released even when binding, a
      // missing column or a row mapping throws.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // snapshotId fills the single placeholder at index 1.
        _stmt.bindText(1, snapshotId)
        // Column positions are resolved once by name before stepping, so the order of columns in
        // SELECT * does not matter; getColumnIndexOrThrow throws when a column is missing from the
        // result, which fails the call before any row is read.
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
        val _columnIndexOfSourcePricingItemId: Int = getColumnIndexOrThrow(_stmt,
            "sourcePricingItemId")
        val _columnIndexOfInstanceNotes: Int = getColumnIndexOrThrow(_stmt, "instanceNotes")
        val _columnIndexOfSourceJobMaterialId: Int = getColumnIndexOrThrow(_stmt,
            "sourceJobMaterialId")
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
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        // Rows are appended in the order SQLite returns them, which the ORDER BY fixes.
        val _result: MutableList<DocSnapshotLineEntity> = mutableListOf<DocSnapshotLineEntity>()
        // step() returns true while a row is available; with no matching rows the loop body never
        // runs and the empty list is returned.
        while (_stmt.step()) {
          val _item: DocSnapshotLineEntity
          val _tmpId: String
          // The eleven non-null columns (id, snapshotId, section, position, name, qty, unitPrice,
          // lineTotal, taxable, createdAt, updatedAt) are read without an isNull check, so the
          // mapping relies on those columns holding values.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSnapshotId: String
          _tmpSnapshotId = _stmt.getText(_columnIndexOfSnapshotId)
          val _tmpSection: String
          _tmpSection = _stmt.getText(_columnIndexOfSection)
          val _tmpPosition: Int
          // Narrowed from Long with toInt(); a stored value outside the Int range wraps, so
          // 2147483648 reads back as -2147483648.
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          // Each nullable column is tested with isNull first, so SQL NULL becomes Kotlin null
          // rather than an empty string or a zero.
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpUnitPrice: Double
          _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          val _tmpLineTotal: Double
          _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          val _tmpTaxable: Boolean
          // Any nonzero stored integer counts as taxable: 1 and 5 both read as true, and only 0
          // reads as false.
          _tmpTaxable = _stmt.getLong(_columnIndexOfTaxable).toInt() != 0
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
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
          // A NULL depositApplied reads back as null rather than 0.0, mirroring the bind side.
          val _tmpDepositApplied: Double?
          if (_stmt.isNull(_columnIndexOfDepositApplied)) {
            _tmpDepositApplied = null
          } else {
            _tmpDepositApplied = _stmt.getDouble(_columnIndexOfDepositApplied)
          }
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
          // The WHERE clause excludes stamped rows, so deletedAt comes back null for every line of
          // this query; it is still mapped so the entity is complete.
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
          // Arguments are passed by position in the entity constructor's order; most are String or
          // String?, so reordering the constructor's properties would still compile but put values
          // into the wrong fields.
          _item = DocSnapshotLineEntity(_tmpId,_tmpSnapshotId,_tmpSection,_tmpPosition,_tmpName,_tmpQty,_tmpUnit,_tmpUnitPrice,_tmpLineTotal,_tmpTaxable,_tmpRoomName,_tmpScope,_tmpCompletedScope,_tmpDepositApplied,_tmpSourcePricingItemId,_tmpInstanceNotes,_tmpSourceJobMaterialId,_tmpLineType,_tmpParentTaskId,_tmpGroupKey,_tmpEventDateLocal,_tmpEventStatus,_tmpEventMethod,_tmpEventNote,_tmpEventCheckNumber,_tmpApprovalState,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        // The finally block runs after the return value has been computed, so the returned list is
        // complete before the statement is closed.
        _stmt.close()
      }
    }

    /**
     * Same SQL and mapping as listForSnapshotOnConnection, but run once per listForSnapshotOnce
     * call rather than from a Flow; the two SQL strings are identical, so the one-shot list
     * matches one emission of the Flow as long as both stay in step.
     */
    @JvmStatic
    private fun listForSnapshotOnceOnConnection(snapshotId: String, _connection: SQLiteConnection):
        List<DocSnapshotLineEntity> {
      // Same active-only filter and three-key ordering as the Flow query.
      val _sql: String = """
        SELECT * FROM doc_snapshot_lines
        WHERE snapshotId = ? AND deletedAt IS NULL
        ORDER BY position ASC, section ASC, createdAt ASC
    """
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, snapshotId)
        // Looking columns up by name ties this reader to column names, not positions; renaming a
        // table column needs the matching string here and in each other reader.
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
        val _columnIndexOfSourcePricingItemId: Int = getColumnIndexOrThrow(_stmt,
            "sourcePricingItemId")
        val _columnIndexOfInstanceNotes: Int = getColumnIndexOrThrow(_stmt, "instanceNotes")
        val _columnIndexOfSourceJobMaterialId: Int = getColumnIndexOrThrow(_stmt,
            "sourceJobMaterialId")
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
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        val _result: MutableList<DocSnapshotLineEntity> = mutableListOf<DocSnapshotLineEntity>()
        while (_stmt.step()) {
          val _item: DocSnapshotLineEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSnapshotId: String
          _tmpSnapshotId = _stmt.getText(_columnIndexOfSnapshotId)
          val _tmpSection: String
          _tmpSection = _stmt.getText(_columnIndexOfSection)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpUnitPrice: Double
          _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          val _tmpLineTotal: Double
          _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          val _tmpTaxable: Boolean
          _tmpTaxable = _stmt.getLong(_columnIndexOfTaxable).toInt() != 0
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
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
          // Same positional constructor call as the other readers; a property added to the entity
          // needs an index lookup, a read and an argument in all three list readers and in
          // getByIdOnConnection.
          _item = DocSnapshotLineEntity(_tmpId,_tmpSnapshotId,_tmpSection,_tmpPosition,_tmpName,_tmpQty,_tmpUnit,_tmpUnitPrice,_tmpLineTotal,_tmpTaxable,_tmpRoomName,_tmpScope,_tmpCompletedScope,_tmpDepositApplied,_tmpSourcePricingItemId,_tmpInstanceNotes,_tmpSourceJobMaterialId,_tmpLineType,_tmpParentTaskId,_tmpGroupKey,_tmpEventDateLocal,_tmpEventStatus,_tmpEventMethod,_tmpEventNote,_tmpEventCheckNumber,_tmpApprovalState,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        // An empty result yields an empty list, not null.
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Stamps both deletedAt and updatedAt with the same time for every line of the snapshot.
    @JvmStatic
    private fun softDeleteAllForSnapshotOnConnection(
      whenIso: String,
      snapshotId: String,
      _connection: SQLiteConnection,
    ): Unit {
      // There is no deletedAt IS NULL condition, so lines already soft-deleted for this snapshot
      // are stamped again and their earlier deletedAt is replaced by whenIso. A snapshotId with no
      // lines changes nothing and raises no error.
      val _sql: String = """
        UPDATE doc_snapshot_lines SET deletedAt = ?, updatedAt = ?
        WHERE snapshotId = ?
    """
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // whenIso is bound twice, at 1 for deletedAt and at 2 for updatedAt; it is stored as the
        // given text, and no format check happens here.
        _stmt.bindText(1, whenIso)
        _stmt.bindText(2, whenIso)
        _stmt.bindText(3, snapshotId)
        // An UPDATE yields no rows, so a single step() runs the whole statement and its return
        // value is not needed.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Hands the whole list to the shared adapter; the work runs inside the transaction that
     * upsertAll's performSuspending opened.
     */
    @JvmStatic
    private fun upsertAllOnConnection(
      __dao: DocSnapshotLineDao_Impl,
      lines: List<DocSnapshotLineEntity>,
      _connection: SQLiteConnection,
    ): Unit = __dao.upsertAdapter.upsert(_connection, lines)

    /**
     * Single-entity form of the same adapter call; the DAO instance is passed in because companion
     * functions have no DAO receiver and the adapter is an instance field.
     */
    @JvmStatic
    private fun upsertOnConnection(
      __dao: DocSnapshotLineDao_Impl,
      line: DocSnapshotLineEntity,
      _connection: SQLiteConnection,
    ): Unit = __dao.upsertAdapter.upsert(_connection, line)

    /**
     * Account-wide read of active lines across every snapshot whose doc_snapshots row carries the
     * given accountId.
     */
    @JvmStatic
    private fun listAllActiveOnceOnConnection(accountId: String, _connection: SQLiteConnection):
        List<DocSnapshotLineEntity> {
      // The INNER JOIN drops lines whose snapshotId matches no doc_snapshots row. Only the line's
      // own deletedAt is checked; the doc_snapshots row is tested on accountId alone. There is no
      // ORDER BY, so row order is whatever SQLite produces. Selecting dsl.* keeps result columns
      // named as in the lines table, which the name-based lookups below need.
      val _sql: String = """
        SELECT dsl.* FROM doc_snapshot_lines dsl
        INNER JOIN doc_snapshots ds ON ds.id = dsl.snapshotId
        WHERE ds.accountId = ? AND dsl.deletedAt IS NULL
    """
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // accountId is the only argument, and it filters on the joined snapshots table, not on a
        // column of doc_snapshot_lines.
        _stmt.bindText(1, accountId)
        // Index lookups run against the dsl.* result, which carries only doc_snapshot_lines
        // columns, so a name such as id resolves to the line's id and never to the snapshot's.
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
        val _columnIndexOfSourcePricingItemId: Int = getColumnIndexOrThrow(_stmt,
            "sourcePricingItemId")
        val _columnIndexOfInstanceNotes: Int = getColumnIndexOrThrow(_stmt, "instanceNotes")
        val _columnIndexOfSourceJobMaterialId: Int = getColumnIndexOrThrow(_stmt,
            "sourceJobMaterialId")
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
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        val _result: MutableList<DocSnapshotLineEntity> = mutableListOf<DocSnapshotLineEntity>()
        // One entity is added per joined row, so a line appears once for each doc_snapshots row
        // that matches both its snapshotId and the accountId.
        while (_stmt.step()) {
          val _item: DocSnapshotLineEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSnapshotId: String
          _tmpSnapshotId = _stmt.getText(_columnIndexOfSnapshotId)
          val _tmpSection: String
          _tmpSection = _stmt.getText(_columnIndexOfSection)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpUnitPrice: Double
          _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          val _tmpLineTotal: Double
          _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          val _tmpTaxable: Boolean
          _tmpTaxable = _stmt.getLong(_columnIndexOfTaxable).toInt() != 0
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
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
          _item = DocSnapshotLineEntity(_tmpId,_tmpSnapshotId,_tmpSection,_tmpPosition,_tmpName,_tmpQty,_tmpUnit,_tmpUnitPrice,_tmpLineTotal,_tmpTaxable,_tmpRoomName,_tmpScope,_tmpCompletedScope,_tmpDepositApplied,_tmpSourcePricingItemId,_tmpInstanceNotes,_tmpSourceJobMaterialId,_tmpLineType,_tmpParentTaskId,_tmpGroupKey,_tmpEventDateLocal,_tmpEventStatus,_tmpEventMethod,_tmpEventNote,_tmpEventCheckNumber,_tmpApprovalState,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        // With no matching rows the result is an empty list, not null.
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Point lookup by id that also returns soft-deleted rows, so a caller can see a line's
     * deletedAt stamp; it returns null when no row matches.
     */
    @JvmStatic
    private fun getByIdOnConnection(lookupId: String, _connection: SQLiteConnection):
        DocSnapshotLineEntity? {
      // LIMIT 1 caps the result at one row; the code below calls step() only once, so it reads at
      // most one row either way.
      val _sql: String = "SELECT * FROM doc_snapshot_lines WHERE id = ? LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // lookupId is the id passed to getById, bound unchanged at index 1.
        _stmt.bindText(1, lookupId)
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
        val _columnIndexOfSourcePricingItemId: Int = getColumnIndexOrThrow(_stmt,
            "sourcePricingItemId")
        val _columnIndexOfInstanceNotes: Int = getColumnIndexOrThrow(_stmt, "instanceNotes")
        val _columnIndexOfSourceJobMaterialId: Int = getColumnIndexOrThrow(_stmt,
            "sourceJobMaterialId")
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
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
            "lastModifiedByUserId")
        // _result is assigned on both branches: a mapped entity when step() finds a row, null when
        // it does not.
        val _result: DocSnapshotLineEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSnapshotId: String
          _tmpSnapshotId = _stmt.getText(_columnIndexOfSnapshotId)
          val _tmpSection: String
          _tmpSection = _stmt.getText(_columnIndexOfSection)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpUnitPrice: Double
          _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          val _tmpLineTotal: Double
          _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          val _tmpTaxable: Boolean
          // Same nonzero-is-true rule as the list readers, taken through an intermediate Int.
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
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
          // deletedAt may be non-null here, since this query does not filter soft-deleted rows.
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
          _result = DocSnapshotLineEntity(_tmpId,_tmpSnapshotId,_tmpSection,_tmpPosition,_tmpName,_tmpQty,_tmpUnit,_tmpUnitPrice,_tmpLineTotal,_tmpTaxable,_tmpRoomName,_tmpScope,_tmpCompletedScope,_tmpDepositApplied,_tmpSourcePricingItemId,_tmpInstanceNotes,_tmpSourceJobMaterialId,_tmpLineType,_tmpParentTaskId,_tmpGroupKey,_tmpEventDateLocal,_tmpEventStatus,_tmpEventMethod,_tmpEventNote,_tmpEventCheckNumber,_tmpApprovalState,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          // No row has the id, so null reaches the caller of getById.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
