/*
 * Stores and reads estimate snapshot material lines in the `estimate_snapshot_material_lines`
 * SQLite table through Room. All writes go through one upsert adapter built in the constructor,
 * which pairs a 26-value INSERT with a 27-value UPDATE keyed on `id`. Reads are companion helpers
 * that prepare a statement on the connection Room hands them, map each row to an entity or a
 * Double, and close the statement in a finally block. The public suspend methods wrap each helper
 * in performSuspending: writes run inside a transaction and reads on a read-only connection.
 * listForSnapshot instead returns a Flow that reruns its query whenever the table changes. Every
 * list and sum query skips rows whose deletedAt is set, while getById does not, so soft-deleted
 * lines stay stored and reachable by id but drop out of lists and totals.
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
 * Implements EstimateSnapshotMaterialLineDao against the RoomDatabase passed in. That database
 * supplies the connection for every call and the change notifications that drive listForSnapshot.
 * The only state the class holds is the database and the upsert adapter; both are set at
 * construction and never reassigned.
 */
@Suppress("SwallowedException", "UNCHECKED_CAST")
public class EstimateSnapshotMaterialLineDao_Impl(
  private val __db: RoomDatabase,
) : EstimateSnapshotMaterialLineDao {

  /**
   * Shared by upsert and upsertAll. It is assigned once in init and afterwards only read, through
   * the companion helpers that receive this instance as a parameter.
   */
  private val upsertAdapter: EntityUpsertAdapter<EstimateSnapshotMaterialLineEntity>

  /**
   * Builds the adapter before any method can run, so upsertLine and upsertAllLines can rely on it
   * being set.
   */
  init {
    // Room's upsert adapter tries the insert adapter first. When that insert fails on a
    // primary-key or unique conflict, it runs the update adapter for the same entity, so callers
    // get insert-or-update without the existing row being deleted first.
    this.upsertAdapter = EntityUpsertAdapter<EstimateSnapshotMaterialLineEntity>(object :
        EntityInsertAdapter<EstimateSnapshotMaterialLineEntity>() {
      // The column order here fixes the bind indices below: index 1 is id and index 26 is
      // lastModifiedByUserId. Adding, removing or reordering a column means changing this list and
      // every bindX index in the matching bind at the same time.
      protected override fun createQuery(): String =
          "INSERT INTO `estimate_snapshot_material_lines` (`id`,`accountId`,`snapshotId`,`jobId`,`sourceJobMaterialId`,`sourceTaskId`,`optionGroupId`,`optionLabel`,`position`,`name`,`roomName`,`qty`,`unit`,`unitPrice`,`baseSubtotal`,`taxAmount`,`markupPctUsed`,`markupAmount`,`lineTotal`,`taxable`,`notes`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds one entity to the 26 placeholders. Non-null Kotlin properties are bound directly,
      // and each nullable one is checked first so a Kotlin null becomes SQL NULL rather than text.
      // For example, an entity with notes = null and roomName = "Kitchen" binds NULL at 21 and the
      // text Kitchen at 11.
      protected override fun bind(statement: SQLiteStatement, entity: EstimateSnapshotMaterialLineEntity) {
        // id, accountId, snapshotId and jobId are non-null properties, so they are bound as text
        // with no null branch.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.snapshotId)
        statement.bindText(4, entity.jobId)
        // The nullable property is copied into a local once, so the null test and the bind use the
        // same value, and the smart cast to String works in the else branch.
        val _tmpSourceJobMaterialId: String? = entity.sourceJobMaterialId
        if (_tmpSourceJobMaterialId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSourceJobMaterialId)
        }
        val _tmpSourceTaskId: String? = entity.sourceTaskId
        if (_tmpSourceTaskId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpSourceTaskId)
        }
        val _tmpOptionGroupId: String? = entity.optionGroupId
        if (_tmpOptionGroupId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpOptionGroupId)
        }
        val _tmpOptionLabel: String? = entity.optionLabel
        if (_tmpOptionLabel == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpOptionLabel)
        }
        // position is an Int widened to the 64-bit integer SQLite binds, so every Int value is
        // stored exactly, negatives included.
        statement.bindLong(9, entity.position.toLong())
        statement.bindText(10, entity.name)
        val _tmpRoomName: String? = entity.roomName
        if (_tmpRoomName == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpRoomName)
        }
        // qty and the money fields at indices 14 to 19 are bound as doubles. They keep whatever
        // floating-point value the entity holds, because no rounding is done before storing.
        statement.bindDouble(12, entity.qty)
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpUnit)
        }
        statement.bindDouble(14, entity.unitPrice)
        statement.bindDouble(15, entity.baseSubtotal)
        statement.bindDouble(16, entity.taxAmount)
        statement.bindDouble(17, entity.markupPctUsed)
        statement.bindDouble(18, entity.markupAmount)
        statement.bindDouble(19, entity.lineTotal)
        // SQLite has no boolean column type, so taxable is written as 1 for true and 0 for false.
        // The readers below turn any nonzero value back into true.
        val _tmp: Int = if (entity.taxable) 1 else 0
        statement.bindLong(20, _tmp.toLong())
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpNotes)
        }
        // createdAt and updatedAt are non-null strings bound as text exactly as given. No
        // timestamp format is checked or converted here, so sorting or comparing them elsewhere
        // depends on the format callers write.
        statement.bindText(22, entity.createdAt)
        statement.bindText(23, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpLastModifiedByUserId)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<EstimateSnapshotMaterialLineEntity>() {
      // The SET list repeats all 26 columns in the insert's order. The extra 27th placeholder in
      // the WHERE clause selects the row to change by id.
      protected override fun createQuery(): String =
          "UPDATE `estimate_snapshot_material_lines` SET `id` = ?,`accountId` = ?,`snapshotId` = ?,`jobId` = ?,`sourceJobMaterialId` = ?,`sourceTaskId` = ?,`optionGroupId` = ?,`optionLabel` = ?,`position` = ?,`name` = ?,`roomName` = ?,`qty` = ?,`unit` = ?,`unitPrice` = ?,`baseSubtotal` = ?,`taxAmount` = ?,`markupPctUsed` = ?,`markupAmount` = ?,`lineTotal` = ?,`taxable` = ?,`notes` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

      // Binds the same 26 values at the same indices as the insert bind, then binds id again at 27
      // for the WHERE clause. A change to either bind must be mirrored in the other, or the update
      // writes values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: EstimateSnapshotMaterialLineEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.snapshotId)
        statement.bindText(4, entity.jobId)
        val _tmpSourceJobMaterialId: String? = entity.sourceJobMaterialId
        if (_tmpSourceJobMaterialId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSourceJobMaterialId)
        }
        val _tmpSourceTaskId: String? = entity.sourceTaskId
        if (_tmpSourceTaskId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpSourceTaskId)
        }
        val _tmpOptionGroupId: String? = entity.optionGroupId
        if (_tmpOptionGroupId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpOptionGroupId)
        }
        val _tmpOptionLabel: String? = entity.optionLabel
        if (_tmpOptionLabel == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpOptionLabel)
        }
        statement.bindLong(9, entity.position.toLong())
        statement.bindText(10, entity.name)
        val _tmpRoomName: String? = entity.roomName
        if (_tmpRoomName == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpRoomName)
        }
        statement.bindDouble(12, entity.qty)
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpUnit)
        }
        statement.bindDouble(14, entity.unitPrice)
        statement.bindDouble(15, entity.baseSubtotal)
        statement.bindDouble(16, entity.taxAmount)
        statement.bindDouble(17, entity.markupPctUsed)
        statement.bindDouble(18, entity.markupAmount)
        statement.bindDouble(19, entity.lineTotal)
        val _tmp: Int = if (entity.taxable) 1 else 0
        statement.bindLong(20, _tmp.toLong())
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpNotes)
        }
        statement.bindText(22, entity.createdAt)
        statement.bindText(23, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpLastModifiedByUserId)
        }
        // The id bound here is the same one set at index 1, so an update never changes a row's
        // key. An entity whose id matches no row updates zero rows.
        statement.bindText(27, entity.id)
      }
    })
  }

  /**
   * Runs upsertLine on a writable connection inside a transaction (performSuspending with
   * isReadOnly false and inTransaction true). The insert attempt and any fallback update therefore
   * commit or roll back together.
   */
  override suspend fun upsert(line: EstimateSnapshotMaterialLineEntity) = performSuspending(__db, false, true) { _connection -> upsertLine(this, line, _connection) }

  /**
   * Upserts the whole list in one transaction. If any entity fails with an error other than the
   * key conflict the adapter handles, the entities written earlier in the same call are rolled
   * back too. An empty list runs no statements.
   */
  override suspend fun upsertAll(lines: List<EstimateSnapshotMaterialLineEntity>) = performSuspending(__db, false, true) { _connection -> upsertAllLines(this, lines, _connection) }

  /**
   * Reads on a read-only connection without a transaction and returns null when no row has this
   * id. Unlike the list and sum queries, it does not filter on deletedAt, so a soft-deleted line
   * is still returned with its deletedAt set.
   */
  override suspend fun getById(id: String): EstimateSnapshotMaterialLineEntity? = performSuspending(__db, true, false) { _connection -> queryById(id, _connection) }

  /**
   * Returns a Flow instead of suspending. Room runs queryListForSnapshot when the flow is
   * collected and again each time the named table is reported changed, emitting the fresh list
   * each time. Because invalidation is tracked per table, a write to another snapshot's lines also
   * triggers a rerun.
   */
  override fun listForSnapshot(snapshotId: String): Flow<List<EstimateSnapshotMaterialLineEntity>> = createFlow(__db, false, arrayOf<String>("estimate_snapshot_material_lines")) { _connection -> queryListForSnapshot(snapshotId, _connection) }

  /**
   * Runs the same query as listForSnapshot, but reads once on a read-only connection. It suits
   * callers that need the current lines without observing later changes.
   */
  override suspend fun listForSnapshotOnce(snapshotId: String): List<EstimateSnapshotMaterialLineEntity> = performSuspending(__db, true, false) { _connection -> queryListForSnapshotOnce(snapshotId, _connection) }

  /**
   * Returns every non-deleted line of the account across all its snapshots. The SQL has no ORDER
   * BY, so callers must not rely on the order of the list.
   */
  override suspend fun listAllActiveOnce(accountId: String): List<EstimateSnapshotMaterialLineEntity> = performSuspending(__db, true, false) { _connection -> queryListAllActive(accountId, _connection) }

  /**
   * Each of the four sum methods runs one aggregate over the snapshot's non-deleted lines on a
   * read-only connection and returns a Double. Each is its own call, so totals fetched by separate
   * calls can reflect different database states if a write lands between them.
   */
  override suspend fun sumBaseSubtotalForSnapshot(snapshotId: String) = performSuspending(__db, true, false) { _connection -> querySumBaseSubtotal(snapshotId, _connection) }

  /**
   * Sums only the stored taxAmount column. The base, markup and total sums read their own columns
   * and are never derived from one another here.
   */
  override suspend fun sumTaxForSnapshot(snapshotId: String) = performSuspending(__db, true, false) { _connection -> querySumTax(snapshotId, _connection) }

  override suspend fun sumMarkupForSnapshot(snapshotId: String) = performSuspending(__db, true, false) { _connection -> querySumMarkup(snapshotId, _connection) }

  /**
   * Adds the stored lineTotal values as they are, without checking that they equal baseSubtotal
   * plus taxAmount plus markupAmount. The result only matches those three sums added together if
   * every line was written that way.
   */
  override suspend fun sumTotalForSnapshot(snapshotId: String) = performSuspending(__db, true, false) { _connection -> querySumTotal(snapshotId, _connection) }

  /**
   * Holds the query and write helpers as companion functions. Each takes the SQLiteConnection Room
   * supplies, so none of them opens, keeps or closes a connection; each closes only the statements
   * it prepares.
   */
  public companion object {
    /**
     * Empty because every entity property maps straight to a text, integer or real column, with
     * taxable converted inline. Room therefore needs no TypeConverter classes for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Takes the DAO instance because the upsert adapter lives on it. It must run on the
     * transaction connection that upsert passes in, so the insert and any fallback update share
     * that transaction.
     */
    private fun upsertLine(
      impl: EstimateSnapshotMaterialLineDao_Impl,
      entity: EstimateSnapshotMaterialLineEntity,
      _connection: SQLiteConnection,
    ): Unit  {
      impl.upsertAdapter.upsert(_connection, entity)
    }

    /**
     * Hands the whole list to the adapter, which upserts the entities one by one in list order on
     * the same connection. If two entities share an id, the later one wins, because its insert
     * conflicts and falls back to an update of the row the earlier one wrote.
     */
    private fun upsertAllLines(
      impl: EstimateSnapshotMaterialLineDao_Impl,
      lines: List<EstimateSnapshotMaterialLineEntity>,
      _connection: SQLiteConnection,
    ): Unit  {
      impl.upsertAdapter.upsert(_connection, lines)
    }

    /**
     * Looks up one line by id. The statement is prepared on the given connection and closed in
     * finally, so it is released even when binding, the column lookup or the row mapping throws.
     */
    private fun queryById(id: String, _connection: SQLiteConnection): EstimateSnapshotMaterialLineEntity?  {
      // Selects * so column positions come from the table itself, which is why the indices are
      // looked up by name below instead of assumed.
      val _sql: String = "SELECT * FROM estimate_snapshot_material_lines WHERE id = ?"
      // The prepared statement belongs to this call only and is closed in finally. It must not be
      // stored or returned.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds the id as the single text parameter. Placeholder numbering starts at 1, not 0.
        _stmt.bindText(_argIndex, id)
        // Each lookup throws IllegalArgumentException if the column is missing from the result. A
        // table lacking any of these 26 names therefore fails here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfSnapshotId: Int = getColumnIndexOrThrow(_stmt, "snapshotId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfSourceJobMaterialId: Int = getColumnIndexOrThrow(_stmt, "sourceJobMaterialId")
        val _columnIndexOfSourceTaskId: Int = getColumnIndexOrThrow(_stmt, "sourceTaskId")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfBaseSubtotal: Int = getColumnIndexOrThrow(_stmt, "baseSubtotal")
        val _columnIndexOfTaxAmount: Int = getColumnIndexOrThrow(_stmt, "taxAmount")
        val _columnIndexOfMarkupPctUsed: Int = getColumnIndexOrThrow(_stmt, "markupPctUsed")
        val _columnIndexOfMarkupAmount: Int = getColumnIndexOrThrow(_stmt, "markupAmount")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Only the first step is taken, so at most one entity is returned even if several rows
        // matched. If step finds no row, the result is null.
        val _result: EstimateSnapshotMaterialLineEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpSnapshotId: String
          _tmpSnapshotId = _stmt.getText(_columnIndexOfSnapshotId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          // Nullable columns are tested with isNull before reading, so SQL NULL maps to Kotlin
          // null instead of being read as text. The non-null columns above are read without that
          // check.
          val _tmpSourceJobMaterialId: String?
          if (_stmt.isNull(_columnIndexOfSourceJobMaterialId)) {
            _tmpSourceJobMaterialId = null
          } else {
            _tmpSourceJobMaterialId = _stmt.getText(_columnIndexOfSourceJobMaterialId)
          }
          val _tmpSourceTaskId: String?
          if (_stmt.isNull(_columnIndexOfSourceTaskId)) {
            _tmpSourceTaskId = null
          } else {
            _tmpSourceTaskId = _stmt.getText(_columnIndexOfSourceTaskId)
          }
          val _tmpOptionGroupId: String?
          if (_stmt.isNull(_columnIndexOfOptionGroupId)) {
            _tmpOptionGroupId = null
          } else {
            _tmpOptionGroupId = _stmt.getText(_columnIndexOfOptionGroupId)
          }
          val _tmpOptionLabel: String?
          if (_stmt.isNull(_columnIndexOfOptionLabel)) {
            _tmpOptionLabel = null
          } else {
            _tmpOptionLabel = _stmt.getText(_columnIndexOfOptionLabel)
          }
          val _tmpPosition: Int
          // Read as a 64-bit integer and narrowed with toInt, which keeps only the low 32 bits.
          // Values written through this DAO came from an Int, so they come back unchanged.
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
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
          val _tmpBaseSubtotal: Double
          _tmpBaseSubtotal = _stmt.getDouble(_columnIndexOfBaseSubtotal)
          val _tmpTaxAmount: Double
          _tmpTaxAmount = _stmt.getDouble(_columnIndexOfTaxAmount)
          val _tmpMarkupPctUsed: Double
          _tmpMarkupPctUsed = _stmt.getDouble(_columnIndexOfMarkupPctUsed)
          val _tmpMarkupAmount: Double
          _tmpMarkupAmount = _stmt.getDouble(_columnIndexOfMarkupAmount)
          val _tmpLineTotal: Double
          _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          val _tmpTaxable: Boolean
          val _tmp: Int
          // Any nonzero stored value reads as true: 1 and 2 both give taxable = true, and only 0
          // gives false.
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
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
          // Builds the entity with named arguments, so the order here need not match the column
          // order; only the names must match the entity's constructor parameters.
          _result = EstimateSnapshotMaterialLineEntity(id = _tmpId, accountId = _tmpAccountId,
              snapshotId = _tmpSnapshotId, jobId = _tmpJobId,
              sourceJobMaterialId = _tmpSourceJobMaterialId, sourceTaskId = _tmpSourceTaskId,
              optionGroupId = _tmpOptionGroupId, optionLabel = _tmpOptionLabel,
              position = _tmpPosition, name = _tmpName, roomName = _tmpRoomName, qty = _tmpQty,
              unit = _tmpUnit, unitPrice = _tmpUnitPrice, baseSubtotal = _tmpBaseSubtotal,
              taxAmount = _tmpTaxAmount, markupPctUsed = _tmpMarkupPctUsed,
              markupAmount = _tmpMarkupAmount, lineTotal = _tmpLineTotal, taxable = _tmpTaxable,
              notes = _tmpNotes, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt,
              deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole,
              lastModifiedByUserId = _tmpLastModifiedByUserId)
        } else {
          _result = null
        }
        // Returned from inside try, so the finally block still closes the statement before the
        // caller receives the value.
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Reads one snapshot's non-deleted lines sorted by position, for the Flow in listForSnapshot.
     * Room calls it again on each table change, and each run prepares and closes its own
     * statement.
     */
    private fun queryListForSnapshot(snapshotId: String, _connection: SQLiteConnection):
        List<EstimateSnapshotMaterialLineEntity>  {
      // A null deletedAt is what marks a line as active here. position is the only sort key, so
      // lines with equal position come back in no fixed order relative to each other.
      val _sql: String =
          "\n        SELECT * FROM estimate_snapshot_material_lines\n        WHERE snapshotId = ? AND deletedAt IS NULL\n        ORDER BY position ASC\n    "
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // snapshotId is bound as text. A snapshot id that matches no rows gives an empty result
        // rather than an error.
        _stmt.bindText(_argIndex, snapshotId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfSnapshotId: Int = getColumnIndexOrThrow(_stmt, "snapshotId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfSourceJobMaterialId: Int = getColumnIndexOrThrow(_stmt, "sourceJobMaterialId")
        val _columnIndexOfSourceTaskId: Int = getColumnIndexOrThrow(_stmt, "sourceTaskId")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfBaseSubtotal: Int = getColumnIndexOrThrow(_stmt, "baseSubtotal")
        val _columnIndexOfTaxAmount: Int = getColumnIndexOrThrow(_stmt, "taxAmount")
        val _columnIndexOfMarkupPctUsed: Int = getColumnIndexOrThrow(_stmt, "markupPctUsed")
        val _columnIndexOfMarkupAmount: Int = getColumnIndexOrThrow(_stmt, "markupAmount")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Starts empty, so a snapshot with no active lines, or an unknown snapshot id, yields an
        // empty list and never null.
        val _result: MutableList<EstimateSnapshotMaterialLineEntity> = mutableListOf()
        // Each step advances to the next row and returns false after the last one, which ends the
        // loop. The column indices found above are reused for every row.
        while (_stmt.step()) {
          val _item: EstimateSnapshotMaterialLineEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpSnapshotId: String
          _tmpSnapshotId = _stmt.getText(_columnIndexOfSnapshotId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpSourceJobMaterialId: String?
          if (_stmt.isNull(_columnIndexOfSourceJobMaterialId)) {
            _tmpSourceJobMaterialId = null
          } else {
            _tmpSourceJobMaterialId = _stmt.getText(_columnIndexOfSourceJobMaterialId)
          }
          val _tmpSourceTaskId: String?
          if (_stmt.isNull(_columnIndexOfSourceTaskId)) {
            _tmpSourceTaskId = null
          } else {
            _tmpSourceTaskId = _stmt.getText(_columnIndexOfSourceTaskId)
          }
          val _tmpOptionGroupId: String?
          if (_stmt.isNull(_columnIndexOfOptionGroupId)) {
            _tmpOptionGroupId = null
          } else {
            _tmpOptionGroupId = _stmt.getText(_columnIndexOfOptionGroupId)
          }
          val _tmpOptionLabel: String?
          if (_stmt.isNull(_columnIndexOfOptionLabel)) {
            _tmpOptionLabel = null
          } else {
            _tmpOptionLabel = _stmt.getText(_columnIndexOfOptionLabel)
          }
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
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
          val _tmpBaseSubtotal: Double
          _tmpBaseSubtotal = _stmt.getDouble(_columnIndexOfBaseSubtotal)
          val _tmpTaxAmount: Double
          _tmpTaxAmount = _stmt.getDouble(_columnIndexOfTaxAmount)
          val _tmpMarkupPctUsed: Double
          _tmpMarkupPctUsed = _stmt.getDouble(_columnIndexOfMarkupPctUsed)
          val _tmpMarkupAmount: Double
          _tmpMarkupAmount = _stmt.getDouble(_columnIndexOfMarkupAmount)
          val _tmpLineTotal: Double
          _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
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
          _item = EstimateSnapshotMaterialLineEntity(id = _tmpId, accountId = _tmpAccountId,
              snapshotId = _tmpSnapshotId, jobId = _tmpJobId,
              sourceJobMaterialId = _tmpSourceJobMaterialId, sourceTaskId = _tmpSourceTaskId,
              optionGroupId = _tmpOptionGroupId, optionLabel = _tmpOptionLabel,
              position = _tmpPosition, name = _tmpName, roomName = _tmpRoomName, qty = _tmpQty,
              unit = _tmpUnit, unitPrice = _tmpUnitPrice, baseSubtotal = _tmpBaseSubtotal,
              taxAmount = _tmpTaxAmount, markupPctUsed = _tmpMarkupPctUsed,
              markupAmount = _tmpMarkupAmount, lineTotal = _tmpLineTotal, taxable = _tmpTaxable,
              notes = _tmpNotes, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt,
              deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole,
              lastModifiedByUserId = _tmpLastModifiedByUserId)
          // Rows are added in step order, so the list keeps the ascending position order the SQL
          // produced.
          _result.add(_item)
        }
        return _result
      } finally {
        // Closing in finally releases the prepared statement even when mapping a row throws
        // partway through the loop. In that case the partly built list is discarded.
        _stmt.close()
      }
    }

    /**
     * Uses the same SQL and mapping as queryListForSnapshot, run once by listForSnapshotOnce. A
     * change to the filter or sort in one has to be made in the other, or the observed and
     * one-shot lists will disagree.
     */
    private fun queryListForSnapshotOnce(snapshotId: String, _connection: SQLiteConnection):
        List<EstimateSnapshotMaterialLineEntity>  {
      val _sql: String =
          "\n        SELECT * FROM estimate_snapshot_material_lines\n        WHERE snapshotId = ? AND deletedAt IS NULL\n        ORDER BY position ASC\n    "
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, snapshotId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfSnapshotId: Int = getColumnIndexOrThrow(_stmt, "snapshotId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfSourceJobMaterialId: Int = getColumnIndexOrThrow(_stmt, "sourceJobMaterialId")
        val _columnIndexOfSourceTaskId: Int = getColumnIndexOrThrow(_stmt, "sourceTaskId")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfBaseSubtotal: Int = getColumnIndexOrThrow(_stmt, "baseSubtotal")
        val _columnIndexOfTaxAmount: Int = getColumnIndexOrThrow(_stmt, "taxAmount")
        val _columnIndexOfMarkupPctUsed: Int = getColumnIndexOrThrow(_stmt, "markupPctUsed")
        val _columnIndexOfMarkupAmount: Int = getColumnIndexOrThrow(_stmt, "markupAmount")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<EstimateSnapshotMaterialLineEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: EstimateSnapshotMaterialLineEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpSnapshotId: String
          _tmpSnapshotId = _stmt.getText(_columnIndexOfSnapshotId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpSourceJobMaterialId: String?
          if (_stmt.isNull(_columnIndexOfSourceJobMaterialId)) {
            _tmpSourceJobMaterialId = null
          } else {
            _tmpSourceJobMaterialId = _stmt.getText(_columnIndexOfSourceJobMaterialId)
          }
          val _tmpSourceTaskId: String?
          if (_stmt.isNull(_columnIndexOfSourceTaskId)) {
            _tmpSourceTaskId = null
          } else {
            _tmpSourceTaskId = _stmt.getText(_columnIndexOfSourceTaskId)
          }
          val _tmpOptionGroupId: String?
          if (_stmt.isNull(_columnIndexOfOptionGroupId)) {
            _tmpOptionGroupId = null
          } else {
            _tmpOptionGroupId = _stmt.getText(_columnIndexOfOptionGroupId)
          }
          val _tmpOptionLabel: String?
          if (_stmt.isNull(_columnIndexOfOptionLabel)) {
            _tmpOptionLabel = null
          } else {
            _tmpOptionLabel = _stmt.getText(_columnIndexOfOptionLabel)
          }
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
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
          val _tmpBaseSubtotal: Double
          _tmpBaseSubtotal = _stmt.getDouble(_columnIndexOfBaseSubtotal)
          val _tmpTaxAmount: Double
          _tmpTaxAmount = _stmt.getDouble(_columnIndexOfTaxAmount)
          val _tmpMarkupPctUsed: Double
          _tmpMarkupPctUsed = _stmt.getDouble(_columnIndexOfMarkupPctUsed)
          val _tmpMarkupAmount: Double
          _tmpMarkupAmount = _stmt.getDouble(_columnIndexOfMarkupAmount)
          val _tmpLineTotal: Double
          _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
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
          _item = EstimateSnapshotMaterialLineEntity(id = _tmpId, accountId = _tmpAccountId,
              snapshotId = _tmpSnapshotId, jobId = _tmpJobId,
              sourceJobMaterialId = _tmpSourceJobMaterialId, sourceTaskId = _tmpSourceTaskId,
              optionGroupId = _tmpOptionGroupId, optionLabel = _tmpOptionLabel,
              position = _tmpPosition, name = _tmpName, roomName = _tmpRoomName, qty = _tmpQty,
              unit = _tmpUnit, unitPrice = _tmpUnitPrice, baseSubtotal = _tmpBaseSubtotal,
              taxAmount = _tmpTaxAmount, markupPctUsed = _tmpMarkupPctUsed,
              markupAmount = _tmpMarkupAmount, lineTotal = _tmpLineTotal, taxable = _tmpTaxable,
              notes = _tmpNotes, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt,
              deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole,
              lastModifiedByUserId = _tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Loads all active lines of one account regardless of snapshot. The result is bounded only by
     * the account's row count, and every row is built into an entity before the list returns.
     */
    private fun queryListAllActive(accountId: String, _connection: SQLiteConnection):
        List<EstimateSnapshotMaterialLineEntity>  {
      // Filters on accountId and deletedAt only, with no ORDER BY. Row order therefore depends on
      // how SQLite happens to run the query.
      val _sql: String =
          "\n        SELECT * FROM estimate_snapshot_material_lines\n        WHERE accountId = ? AND deletedAt IS NULL\n    "
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfSnapshotId: Int = getColumnIndexOrThrow(_stmt, "snapshotId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfSourceJobMaterialId: Int = getColumnIndexOrThrow(_stmt, "sourceJobMaterialId")
        val _columnIndexOfSourceTaskId: Int = getColumnIndexOrThrow(_stmt, "sourceTaskId")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfBaseSubtotal: Int = getColumnIndexOrThrow(_stmt, "baseSubtotal")
        val _columnIndexOfTaxAmount: Int = getColumnIndexOrThrow(_stmt, "taxAmount")
        val _columnIndexOfMarkupPctUsed: Int = getColumnIndexOrThrow(_stmt, "markupPctUsed")
        val _columnIndexOfMarkupAmount: Int = getColumnIndexOrThrow(_stmt, "markupAmount")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // An account with no active lines, or an unknown account id, gives an empty list.
        val _result: MutableList<EstimateSnapshotMaterialLineEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: EstimateSnapshotMaterialLineEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpSnapshotId: String
          _tmpSnapshotId = _stmt.getText(_columnIndexOfSnapshotId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpSourceJobMaterialId: String?
          if (_stmt.isNull(_columnIndexOfSourceJobMaterialId)) {
            _tmpSourceJobMaterialId = null
          } else {
            _tmpSourceJobMaterialId = _stmt.getText(_columnIndexOfSourceJobMaterialId)
          }
          val _tmpSourceTaskId: String?
          if (_stmt.isNull(_columnIndexOfSourceTaskId)) {
            _tmpSourceTaskId = null
          } else {
            _tmpSourceTaskId = _stmt.getText(_columnIndexOfSourceTaskId)
          }
          val _tmpOptionGroupId: String?
          if (_stmt.isNull(_columnIndexOfOptionGroupId)) {
            _tmpOptionGroupId = null
          } else {
            _tmpOptionGroupId = _stmt.getText(_columnIndexOfOptionGroupId)
          }
          val _tmpOptionLabel: String?
          if (_stmt.isNull(_columnIndexOfOptionLabel)) {
            _tmpOptionLabel = null
          } else {
            _tmpOptionLabel = _stmt.getText(_columnIndexOfOptionLabel)
          }
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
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
          val _tmpBaseSubtotal: Double
          _tmpBaseSubtotal = _stmt.getDouble(_columnIndexOfBaseSubtotal)
          val _tmpTaxAmount: Double
          _tmpTaxAmount = _stmt.getDouble(_columnIndexOfTaxAmount)
          val _tmpMarkupPctUsed: Double
          _tmpMarkupPctUsed = _stmt.getDouble(_columnIndexOfMarkupPctUsed)
          val _tmpMarkupAmount: Double
          _tmpMarkupAmount = _stmt.getDouble(_columnIndexOfMarkupAmount)
          val _tmpLineTotal: Double
          _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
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
          _item = EstimateSnapshotMaterialLineEntity(id = _tmpId, accountId = _tmpAccountId,
              snapshotId = _tmpSnapshotId, jobId = _tmpJobId,
              sourceJobMaterialId = _tmpSourceJobMaterialId, sourceTaskId = _tmpSourceTaskId,
              optionGroupId = _tmpOptionGroupId, optionLabel = _tmpOptionLabel,
              position = _tmpPosition, name = _tmpName, roomName = _tmpRoomName, qty = _tmpQty,
              unit = _tmpUnit, unitPrice = _tmpUnitPrice, baseSubtotal = _tmpBaseSubtotal,
              taxAmount = _tmpTaxAmount, markupPctUsed = _tmpMarkupPctUsed,
              markupAmount = _tmpMarkupAmount, lineTotal = _tmpLineTotal, taxable = _tmpTaxable,
              notes = _tmpNotes, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt,
              deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole,
              lastModifiedByUserId = _tmpLastModifiedByUserId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Adds taxAmount over the snapshot's non-deleted lines. In SQL, SUM over no rows is NULL, and
     * COALESCE turns that into 0, so a snapshot with no lines or only deleted ones yields 0.0. For
     * two active lines taxed 1.50 and 2.25, the result is 3.75.
     */
    private fun querySumTax(snapshotId: String, _connection: SQLiteConnection): Double  {
      val _sql: String =
          "\n        SELECT COALESCE(SUM(taxAmount), 0) FROM estimate_snapshot_material_lines\n        WHERE snapshotId = ? AND deletedAt IS NULL\n    "
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, snapshotId)
        val _result: Double
        // The aggregate yields one row, read at column 0. getDouble returns an integer result,
        // such as the COALESCE fallback 0, as 0.0.
        if (_stmt.step()) {
          val _tmp: Double
          _tmp = _stmt.getDouble(0)
          _result = _tmp
        } else {
          // Gives 0.0 when step returns no row, the same value COALESCE gives for an empty match.
          _result = 0.0
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Adds markupAmount under the same filter. The stored per-line amounts are summed, not
     * recomputed from markupPctUsed: lines with markup 10.0 and 5.0 give 15.0 whatever their
     * percentages.
     */
    private fun querySumMarkup(snapshotId: String, _connection: SQLiteConnection): Double  {
      val _sql: String =
          "\n        SELECT COALESCE(SUM(markupAmount), 0) FROM estimate_snapshot_material_lines\n        WHERE snapshotId = ? AND deletedAt IS NULL\n    "
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, snapshotId)
        val _result: Double
        if (_stmt.step()) {
          val _tmp: Double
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
     * Sums lineTotal under the same snapshot and deletedAt filter. With lines of 110.0 and 55.5
     * active and a third line deleted, the result is 165.5.
     */
    private fun querySumTotal(snapshotId: String, _connection: SQLiteConnection): Double  {
      val _sql: String =
          "\n        SELECT COALESCE(SUM(lineTotal), 0) FROM estimate_snapshot_material_lines\n        WHERE snapshotId = ? AND deletedAt IS NULL\n    "
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, snapshotId)
        val _result: Double
        if (_stmt.step()) {
          val _tmp: Double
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
     * Sums baseSubtotal the same way. Together with the tax and markup sums, it lets callers
     * compare the parts with the total from querySumTotal.
     */
    private fun querySumBaseSubtotal(snapshotId: String, _connection: SQLiteConnection): Double  {
      val _sql: String =
          "\n        SELECT COALESCE(SUM(baseSubtotal), 0) FROM estimate_snapshot_material_lines\n        WHERE snapshotId = ? AND deletedAt IS NULL\n    "
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, snapshotId)
        val _result: Double
        if (_stmt.step()) {
          val _tmp: Double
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
  }
}
