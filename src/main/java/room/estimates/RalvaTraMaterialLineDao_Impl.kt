/*
 * Maps RalvaTraMaterialLineEntity objects to and from rows of the approved_work_material_lines
 * table through Room's statement-level API. Writes go through one upsert adapter, which first
 * tries an INSERT and falls back to an UPDATE keyed on id. There is also a narrow UPDATE that
 * stamps skippedAt. Reads come in two forms. Flow methods re-run their query whenever Room reports
 * a change to the table, and suspend "Once" methods run their query a single time. Most reads hide
 * rows whose deletedAt is set. The four sum methods total one money column over a snapshot's
 * active lines.
 */
package room.estimates

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements RalvaTraMaterialLineDao over one RoomDatabase. The only state it keeps is the
 * database handle and the upsert adapter, and both are set in init and never reassigned. Each
 * method borrows a connection only for the length of its block, through performSuspending or
 * createFlow, and closes every statement it prepares before that block returns or throws.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class RalvaTraMaterialLineDao_Impl(
  __db: RoomDatabase,
) : RalvaTraMaterialLineDao {
  /**
   * Database handle used by every method. performSuspending and createFlow use it to obtain a
   * connection. createFlow also uses it to watch approved_work_material_lines for invalidation, so
   * writes made here re-trigger the Flow queries below.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and shared by upsert and upsertAll. It pairs an INSERT adapter with an
   * UPDATE adapter. Both bind the same 27 columns in the same order, so a change to one column
   * list has to be made in both.
   */
  private val __upsertAdapterOfRalvaTraMaterialLineEntity:
      EntityUpsertAdapter<RalvaTraMaterialLineEntity>
  /**
   * The constructor parameter shadows the field of the same name, so the assignments go through
   * this. Building the adapter here means its SQL strings and bind lambdas are created once per
   * DAO instance rather than on every upsert.
   */
  init {
    this.__db = __db
    // Room's EntityUpsertAdapter tries the insert adapter first. If the insert fails on a
    // unique-constraint conflict, it runs the update adapter for the same entity. Example:
    // upserting a line whose id "L1" already has a row makes the INSERT conflict, and the UPDATE
    // then overwrites all columns of the row WHERE id = "L1".
    this.__upsertAdapterOfRalvaTraMaterialLineEntity = EntityUpsertAdapter<RalvaTraMaterialLineEntity>(object : EntityInsertAdapter<RalvaTraMaterialLineEntity>() {
      // Plain INSERT with no conflict clause, so an existing id makes it fail and hands control to
      // the update path. There are 27 columns and 27 placeholders, and the position of each column
      // in this list is the bind index that bind below must use.
      protected override fun createQuery(): String =
          "INSERT INTO `approved_work_material_lines` (`id`,`accountId`,`snapshotId`,`jobId`,`sourceJobMaterialId`,`sourceTaskId`,`optionGroupId`,`optionLabel`,`position`,`name`,`roomName`,`qty`,`unit`,`unitPrice`,`baseSubtotal`,`taxAmount`,`markupPctUsed`,`markupAmount`,`lineTotal`,`taxable`,`notes`,`skippedAt`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills placeholders 1 to 27 in the exact column order of the INSERT text. A shifted index
      // would silently store a value in the wrong column whenever the types still fit, for example
      // two text ids swapped.
      protected override fun bind(statement: SQLiteStatement, entity: RalvaTraMaterialLineEntity) {
        // id, accountId, snapshotId and jobId are non-null on the entity, so they are bound
        // directly as text without a null branch.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.snapshotId)
        statement.bindText(4, entity.jobId)
        // Each nullable field is read once into a local so that the null check and the bind see
        // the same value. Null becomes SQL NULL rather than an empty string, which keeps IS NULL
        // tests in queries meaningful.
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
        // optionGroupId and optionLabel are stored independently. Nothing here requires one to be
        // set when the other is.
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
        // position is an Int on the entity but SQLite integers are bound as Long, so it is
        // widened. The read path narrows it back with toInt. Example: position 3 is stored as 3
        // and read back as 3.
        statement.bindLong(9, entity.position.toLong())
        // name is non-null and is bound directly. roomName, which follows, is optional and takes
        // the null branch.
        statement.bindText(10, entity.name)
        val _tmpRoomName: String? = entity.roomName
        if (_tmpRoomName == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpRoomName)
        }
        // qty is a Double and is stored as REAL, so fractional quantities such as 2.5 keep their
        // fraction.
        statement.bindDouble(12, entity.qty)
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpUnit)
        }
        // The six money and rate values are bound exactly as the entity holds them. No rounding or
        // recomputation happens here, so lineTotal is whatever the caller computed. Example:
        // unitPrice 12.5 with qty 4 stores baseSubtotal only if the caller set it to 50.0.
        statement.bindDouble(14, entity.unitPrice)
        statement.bindDouble(15, entity.baseSubtotal)
        statement.bindDouble(16, entity.taxAmount)
        statement.bindDouble(17, entity.markupPctUsed)
        statement.bindDouble(18, entity.markupAmount)
        statement.bindDouble(19, entity.lineTotal)
        // SQLite has no boolean type, so taxable is stored as the integer 1 for true and 0 for
        // false. The read path turns any non-zero value back into true.
        val _tmp: Int = if (entity.taxable) 1 else 0
        statement.bindLong(20, _tmp.toLong())
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpNotes)
        }
        // skippedAt is nullable text. It is cleared by binding NULL, the same way setSkippedAt
        // does when given null.
        val _tmpSkippedAt: String? = entity.skippedAt
        if (_tmpSkippedAt == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpSkippedAt)
        }
        // createdAt and updatedAt are required text and are stored verbatim, with no parsing or
        // formatting. Any ordering or comparison of them therefore depends on the string format
        // the caller uses.
        statement.bindText(23, entity.createdAt)
        statement.bindText(24, entity.updatedAt)
        // A null deletedAt marks a line as active. Every query below except getByIdIncludeDeleted
        // filters on deletedAt IS NULL, so setting this field through upsert hides the line from
        // those reads.
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpDeletedAt)
        }
        // The two last-modified fields are optional text and are written as NULL when absent, so
        // an upsert with null values clears whatever was stored before.
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmpLastModifiedByUserId)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<RalvaTraMaterialLineEntity>() {
      // UPDATE that rewrites all 27 columns, including id itself, and matches the row by id. It
      // therefore needs 28 placeholders, with the last one repeating the id for the WHERE clause.
      protected override fun createQuery(): String =
          "UPDATE `approved_work_material_lines` SET `id` = ?,`accountId` = ?,`snapshotId` = ?,`jobId` = ?,`sourceJobMaterialId` = ?,`sourceTaskId` = ?,`optionGroupId` = ?,`optionLabel` = ?,`position` = ?,`name` = ?,`roomName` = ?,`qty` = ?,`unit` = ?,`unitPrice` = ?,`baseSubtotal` = ?,`taxAmount` = ?,`markupPctUsed` = ?,`markupAmount` = ?,`lineTotal` = ?,`taxable` = ?,`notes` = ?,`skippedAt` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

      // Binds 1 to 27 identically to the insert adapter so that the SET list receives the same
      // values. The extra binding at the end supplies the WHERE key.
      protected override fun bind(statement: SQLiteStatement, entity: RalvaTraMaterialLineEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.snapshotId)
        statement.bindText(4, entity.jobId)
        // Same null-to-NULL rule as the insert path. An update with a null optional field clears
        // the stored value instead of keeping it.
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
        // Same widening of position to Long as in the insert path.
        statement.bindLong(9, entity.position.toLong())
        statement.bindText(10, entity.name)
        val _tmpRoomName: String? = entity.roomName
        if (_tmpRoomName == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpRoomName)
        }
        // qty and the money fields after it are overwritten with the entity's values, with no
        // merge with what the row held before.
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
        // taxable goes through the same 1 or 0 encoding on update, so an upsert can flip a stored
        // line between taxable and not.
        val _tmp: Int = if (entity.taxable) 1 else 0
        statement.bindLong(20, _tmp.toLong())
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpNotes)
        }
        val _tmpSkippedAt: String? = entity.skippedAt
        if (_tmpSkippedAt == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpSkippedAt)
        }
        // createdAt is overwritten too. A caller that upserts an existing line with a fresh
        // createdAt replaces the original value.
        statement.bindText(23, entity.createdAt)
        statement.bindText(24, entity.updatedAt)
        // Writing a non-null deletedAt through an update is how an existing line becomes hidden
        // from the active-only queries below.
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmpLastModifiedByUserId)
        }
        // Placeholder 28 is the WHERE id. Because SET id binds the same value, the row keeps its
        // key. Example: entity id "L1" yields SET id = "L1" ... WHERE id = "L1".
        statement.bindText(28, entity.id)
      }
    })
  }

  /**
   * Runs the upsert on a writable connection (isReadOnly false) inside a transaction
   * (inTransaction true). The insert attempt and any fallback update therefore commit together or
   * not at all.
   */
  public override suspend fun upsert(line: RalvaTraMaterialLineEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfRalvaTraMaterialLineEntity.upsert(_connection, line)
  }

  /**
   * The whole list is upserted inside one transaction. If any entity fails with an error other
   * than the handled insert conflict, the exception propagates and the rows written earlier in the
   * same call are rolled back as well.
   */
  public override suspend fun upsertAll(lines: List<RalvaTraMaterialLineEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfRalvaTraMaterialLineEntity.upsert(_connection, lines)
  }

  /**
   * Returns a Flow that emits the active lines of one snapshot ordered by position. It filters by
   * snapshotId only, with no accountId condition, so scoping to an account relies on snapshot ids
   * being distinct across accounts.
   */
  public override fun listForSnapshot(snapshotId: String): Flow<List<RalvaTraMaterialLineEntity>> {
    // deletedAt IS NULL drops soft-deleted lines. ORDER BY position ASC fixes the order only
    // between different positions, and lines that share a position come back in an order SQLite
    // does not define.
    val _sql: String = "\n        SELECT * FROM approved_work_material_lines\n        WHERE snapshotId = ? AND deletedAt IS NULL\n        ORDER BY position ASC\n    "
    // createFlow runs the block once on collection and again whenever Room invalidates
    // approved_work_material_lines. Any write to that table, even for another snapshot, causes a
    // re-query and a fresh list emission. The false argument means the query is not wrapped in a
    // transaction.
    return createFlow(__db, false, arrayOf("approved_work_material_lines")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally closes the prepared statement even when a column lookup or a row
      // conversion throws, so a failing query does not leave the statement open.
      try {
        var _argIndex: Int = 1
        // snapshotId is the only parameter. An unknown id simply matches no rows and yields an
        // empty list rather than an error.
        _stmt.bindText(_argIndex, snapshotId)
        // SELECT * leaves column order to the table definition, so each index is looked up by name
        // once per query. If a column is renamed or missing, getColumnIndexOrThrow throws before
        // any row is read.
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
        val _columnIndexOfSkippedAt: Int = getColumnIndexOrThrow(_stmt, "skippedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Starts empty and stays empty when no active line belongs to the snapshot. In that case
        // the Flow emits an empty list rather than nothing.
        val _result: MutableList<RalvaTraMaterialLineEntity> = mutableListOf()
        // step advances to the next result row and returns false after the last one, so each
        // iteration builds one entity from the current row.
        while (_stmt.step()) {
          val _item: RalvaTraMaterialLineEntity
          val _tmpId: String
          // Non-null entity fields are read with getText and no isNull check. The table is
          // expected to hold values in id, accountId, snapshotId and jobId for every row.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpSnapshotId: String
          _tmpSnapshotId = _stmt.getText(_columnIndexOfSnapshotId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          // Optional text columns are checked with isNull first, so a stored NULL becomes Kotlin
          // null rather than being converted by getText.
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
          // Integers come back as Long and are narrowed to the entity's Int. Example: a stored 7
          // becomes 7.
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
          // qty is read as Double with no null check, matching its non-null binding on write.
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpUnitPrice: Double
          // The five money and rate values are returned exactly as stored. No total is recomputed
          // on read, so callers see the figures the writer saved.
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
          // The stored integer is decoded by testing for non-zero. Example: 1 gives true, 0 gives
          // false, and any other non-zero integer also gives true.
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpSkippedAt: String?
          if (_stmt.isNull(_columnIndexOfSkippedAt)) {
            _tmpSkippedAt = null
          } else {
            _tmpSkippedAt = _stmt.getText(_columnIndexOfSkippedAt)
          }
          val _tmpCreatedAt: String
          // Timestamps are returned as the raw stored strings, with no parsing.
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // Always NULL here because of the WHERE clause, but it is still read so that the same
          // row-to-entity mapping serves every query.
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
          // Arguments are positional in the entity's constructor order. Reordering the constructor
          // parameters would need this call changed too, or values of the same type would land in
          // the wrong fields.
          _item = RalvaTraMaterialLineEntity(_tmpId,_tmpAccountId,_tmpSnapshotId,_tmpJobId,_tmpSourceJobMaterialId,_tmpSourceTaskId,_tmpOptionGroupId,_tmpOptionLabel,_tmpPosition,_tmpName,_tmpRoomName,_tmpQty,_tmpUnit,_tmpUnitPrice,_tmpBaseSubtotal,_tmpTaxAmount,_tmpMarkupPctUsed,_tmpMarkupAmount,_tmpLineTotal,_tmpTaxable,_tmpNotes,_tmpSkippedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        // The list built for this run is the block's result. createFlow emits it, and each re-run
        // builds a new list instead of mutating this one.
        _result
      } finally {
        // Runs on both the normal path and the exception path, after the list has been fully built
        // or the error raised.
        _stmt.close()
      }
    }
  }

  /**
   * One-shot counterpart of listForSnapshot with the same SQL and row mapping. It suspends until
   * the query finishes and returns a single list that does not update when the table changes
   * later.
   */
  public override suspend fun listForSnapshotOnce(snapshotId: String): List<RalvaTraMaterialLineEntity> {
    // Identical filter and order to the Flow version, so the two return the same rows when called
    // at the same moment.
    val _sql: String = "\n        SELECT * FROM approved_work_material_lines\n        WHERE snapshotId = ? AND deletedAt IS NULL\n        ORDER BY position ASC\n    "
    // isReadOnly true lets Room hand out a read connection. inTransaction false means the SELECT
    // runs on its own, without an explicit transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bound at index 1, the only placeholder in the query.
        _stmt.bindText(_argIndex, snapshotId)
        // Indexes are resolved by name per call, as in the Flow version, and a missing column
        // fails the call with an exception.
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
        val _columnIndexOfSkippedAt: Int = getColumnIndexOrThrow(_stmt, "skippedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<RalvaTraMaterialLineEntity> = mutableListOf()
        // Reads every matching row into the list. An empty list means the snapshot has no active
        // lines or does not exist.
        while (_stmt.step()) {
          val _item: RalvaTraMaterialLineEntity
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
          // Same Long-to-Int narrowing of position as the other readers.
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
          // Non-zero means taxable, the same decoding used by every reader here.
          _tmpTaxable = _tmp != 0
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpSkippedAt: String?
          if (_stmt.isNull(_columnIndexOfSkippedAt)) {
            _tmpSkippedAt = null
          } else {
            _tmpSkippedAt = _stmt.getText(_columnIndexOfSkippedAt)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // Always NULL under this query's filter, but it is mapped anyway to keep one entity
          // shape.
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
          // Built with the same positional argument order as every other reader in this class.
          _item = RalvaTraMaterialLineEntity(_tmpId,_tmpAccountId,_tmpSnapshotId,_tmpJobId,_tmpSourceJobMaterialId,_tmpSourceTaskId,_tmpOptionGroupId,_tmpOptionLabel,_tmpPosition,_tmpName,_tmpRoomName,_tmpQty,_tmpUnit,_tmpUnitPrice,_tmpBaseSubtotal,_tmpTaxAmount,_tmpMarkupPctUsed,_tmpMarkupAmount,_tmpLineTotal,_tmpTaxable,_tmpNotes,_tmpSkippedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed before performSuspending releases the connection, whatever the
        // outcome.
        _stmt.close()
      }
    }
  }

  /**
   * Sets or clears skippedAt on one line and stamps updatedAt, leaving every other column
   * untouched. It is the only write here that changes part of a row. upsert always rewrites all
   * columns.
   */
  public override suspend fun setSkippedAt(
    accountId: String,
    id: String,
    skippedAt: String?,
    updatedAt: String,
  ): Unit {
    // The row must match both id and accountId. A line that exists under a different account is
    // left unchanged. There is no deletedAt condition, so soft-deleted lines are updated as well.
    val _sql: String = "UPDATE approved_work_material_lines SET skippedAt = ?, updatedAt = ? WHERE id = ? AND accountId = ?"
    // Writable connection inside a transaction. The single UPDATE either applies fully or not at
    // all.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // A null skippedAt binds SQL NULL, which clears any stored skip time. A non-null value
        // replaces it. Example: null turns a skipped line back into an unskipped one.
        if (skippedAt == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, skippedAt)
        }
        // Indexes follow the placeholder order of the SQL text: skippedAt, updatedAt, id,
        // accountId.
        _argIndex = 2
        _stmt.bindText(_argIndex, updatedAt)
        _argIndex = 3
        // id fills the first WHERE placeholder, before accountId.
        _stmt.bindText(_argIndex, id)
        _argIndex = 4
        // accountId fills the last placeholder, the second WHERE condition.
        _stmt.bindText(_argIndex, accountId)
        // A single step executes the UPDATE. The number of changed rows is not read, so a call
        // whose id and account match nothing returns normally without any signal.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a Flow of one job's active lines within one account, ordered by position. Unlike
   * listForSnapshot, it filters on both accountId and jobId, so lines from every snapshot of that
   * job are included.
   */
  public override fun listByJob(accountId: String, jobId: String): Flow<List<RalvaTraMaterialLineEntity>> {
    // The three conditions are combined with AND, so a row is returned only when account, job and
    // the not-deleted test all hold.
    val _sql: String = "\n    SELECT * FROM approved_work_material_lines\n    WHERE accountId = ? \n      AND jobId = ? \n      AND deletedAt IS NULL\n    ORDER BY position ASC\n"
    // Re-queries whenever approved_work_material_lines is invalidated and emits a new list each
    // time, including after writes that touch other jobs.
    return createFlow(__db, false, arrayOf("approved_work_material_lines")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // accountId goes to placeholder 1 and jobId to placeholder 2, in the order they appear in
        // the WHERE clause. Swapping them would match nothing for typical ids.
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        // Name-based lookups make the mapping independent of the table's physical column order.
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
        val _columnIndexOfSkippedAt: Int = getColumnIndexOrThrow(_stmt, "skippedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<RalvaTraMaterialLineEntity> = mutableListOf()
        // One entity per row. Rows of several snapshots can interleave here, since the ordering
        // uses position alone.
        while (_stmt.step()) {
          val _item: RalvaTraMaterialLineEntity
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
          // position is narrowed to Int, as in every reader here.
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
          // Any non-zero stored value maps to true.
          _tmpTaxable = _tmp != 0
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpSkippedAt: String?
          if (_stmt.isNull(_columnIndexOfSkippedAt)) {
            _tmpSkippedAt = null
          } else {
            _tmpSkippedAt = _stmt.getText(_columnIndexOfSkippedAt)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // NULL in every row this query returns, because of its deletedAt filter.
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
          // Same positional constructor call as the other readers.
          _item = RalvaTraMaterialLineEntity(_tmpId,_tmpAccountId,_tmpSnapshotId,_tmpJobId,_tmpSourceJobMaterialId,_tmpSourceTaskId,_tmpOptionGroupId,_tmpOptionLabel,_tmpPosition,_tmpName,_tmpRoomName,_tmpQty,_tmpUnit,_tmpUnitPrice,_tmpBaseSubtotal,_tmpTaxAmount,_tmpMarkupPctUsed,_tmpMarkupAmount,_tmpLineTotal,_tmpTaxable,_tmpNotes,_tmpSkippedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        // Becomes the Flow's next emitted value.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot form of listByJob: same SQL, parameters and mapping, returning a single list instead
   * of a Flow. listForJob forwards here.
   */
  public override suspend fun listByJobOnce(accountId: String, jobId: String): List<RalvaTraMaterialLineEntity> {
    // Same account, job and not-deleted filter with position ordering as the Flow version.
    val _sql: String = "\n    SELECT * FROM approved_work_material_lines\n    WHERE accountId = ? \n      AND jobId = ? \n      AND deletedAt IS NULL\n    ORDER BY position ASC\n"
    // Read-only connection without a transaction, matching the other one-shot reads.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bind order follows the SQL, accountId then jobId.
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        // A missing column aborts the call with an exception before any rows are read.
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
        val _columnIndexOfSkippedAt: Int = getColumnIndexOrThrow(_stmt, "skippedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<RalvaTraMaterialLineEntity> = mutableListOf()
        // Collects all matching rows. The list is empty when the job has no active lines in the
        // account.
        while (_stmt.step()) {
          val _item: RalvaTraMaterialLineEntity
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
          // Narrowed from Long to Int, as in the other readers.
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
          // Decodes taxable by testing for non-zero.
          _tmpTaxable = _tmp != 0
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpSkippedAt: String?
          if (_stmt.isNull(_columnIndexOfSkippedAt)) {
            _tmpSkippedAt = null
          } else {
            _tmpSkippedAt = _stmt.getText(_columnIndexOfSkippedAt)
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
          // Positional constructor call in the entity's parameter order.
          _item = RalvaTraMaterialLineEntity(_tmpId,_tmpAccountId,_tmpSnapshotId,_tmpJobId,_tmpSourceJobMaterialId,_tmpSourceTaskId,_tmpOptionGroupId,_tmpOptionLabel,_tmpPosition,_tmpName,_tmpRoomName,_tmpQty,_tmpUnit,_tmpUnitPrice,_tmpBaseSubtotal,_tmpTaxAmount,_tmpMarkupPctUsed,_tmpMarkupAmount,_tmpLineTotal,_tmpTaxable,_tmpNotes,_tmpSkippedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        // Closed before the connection goes back to Room.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the total baseSubtotal of a snapshot's active lines. Example: active lines with 120.0
   * and 30.5 plus a soft-deleted line with 50.0 give 150.5. Like the other sums, it filters by
   * snapshotId only, with no account condition.
   */
  public override suspend fun sumBaseSubtotalForSnapshot(snapshotId: String): Double {
    // SUM over zero rows yields NULL, and COALESCE turns that into 0. A snapshot with no active
    // lines therefore reads as 0.0 instead of a null column. SQLite adds REAL values in binary
    // floating point, so a sum can carry tiny rounding residue such as 0.30000000000000004.
    val _sql: String = "\n        SELECT COALESCE(SUM(baseSubtotal), 0) FROM approved_work_material_lines\n        WHERE snapshotId = ? AND deletedAt IS NULL\n    "
    // Read-only and outside a transaction. The four sums run as separate calls, so a write between
    // two of them can make their results reflect different moments.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, snapshotId)
        val _result: Double
        // An aggregate without GROUP BY always produces exactly one row, so step returns true in
        // practice and the else branch is only a fallback to 0.0.
        if (_stmt.step()) {
          val _tmp: Double
          // The single result column is at index 0. It is never NULL because of the COALESCE, so
          // no isNull check is needed.
          _tmp = _stmt.getDouble(0)
          _result = _tmp
        } else {
          // Fallback value, matching what COALESCE yields for an empty snapshot.
          _result = 0.0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the total markupAmount of a snapshot's active lines. It uses the per-line amounts as
   * stored and does not recompute them from markupPctUsed. Example: markups of 12.0 and 3.05 sum
   * to 15.05.
   */
  public override suspend fun sumMarkupForSnapshot(snapshotId: String): Double {
    // The same COALESCE pattern maps an empty or fully deleted snapshot to 0.
    val _sql: String = "\n        SELECT COALESCE(SUM(markupAmount), 0) FROM approved_work_material_lines\n        WHERE snapshotId = ? AND deletedAt IS NULL\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, snapshotId)
        val _result: Double
        // The one aggregate row is read from column 0.
        if (_stmt.step()) {
          val _tmp: Double
          _tmp = _stmt.getDouble(0)
          _result = _tmp
        } else {
          _result = 0.0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the total taxAmount of a snapshot's active lines. It adds stored amounts regardless of
   * the taxable flag, so a non-taxable line adds whatever taxAmount it holds, normally 0.0 if the
   * writer set it so.
   */
  public override suspend fun sumTaxForSnapshot(snapshotId: String): Double {
    // Filter and COALESCE match the other sums. Only the summed column differs.
    val _sql: String = "\n        SELECT COALESCE(SUM(taxAmount), 0) FROM approved_work_material_lines\n        WHERE snapshotId = ? AND deletedAt IS NULL\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, snapshotId)
        val _result: Double
        // The else branch is unreachable for an aggregate query in practice and mirrors the
        // COALESCE default.
        if (_stmt.step()) {
          val _tmp: Double
          _tmp = _stmt.getDouble(0)
          _result = _tmp
        } else {
          _result = 0.0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the total lineTotal of a snapshot's active lines. It sums the stored per-line totals
   * directly and does not add the base, markup and tax sums together, so it matches their total
   * only if every line's lineTotal was written that way.
   */
  public override suspend fun sumTotalForSnapshot(snapshotId: String): Double {
    // Same snapshot and not-deleted filter as the other three sums, so all four cover the same set
    // of lines.
    val _sql: String = "\n        SELECT COALESCE(SUM(lineTotal), 0) FROM approved_work_material_lines\n        WHERE snapshotId = ? AND deletedAt IS NULL\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, snapshotId)
        val _result: Double
        // The result is read from column 0 of the single aggregate row.
        if (_stmt.step()) {
          val _tmp: Double
          _tmp = _stmt.getDouble(0)
          _result = _tmp
        } else {
          _result = 0.0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every active line of one account in a single list, across all jobs and snapshots.
   * There is no ORDER BY, so the row order is whatever SQLite produces and callers must not rely
   * on it.
   */
  public override suspend fun listAllForAccountOnce(accountId: String): List<RalvaTraMaterialLineEntity> {
    // The only filters are account and not-deleted, so for large accounts the list grows with
    // every job's lines.
    val _sql: String = "\n    SELECT * FROM approved_work_material_lines\n    WHERE accountId = ? AND deletedAt IS NULL\n"
    // Read-only one-shot query. Later writes are not reflected in the returned list.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // accountId is the query's only parameter.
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
        val _columnIndexOfSkippedAt: Int = getColumnIndexOrThrow(_stmt, "skippedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<RalvaTraMaterialLineEntity> = mutableListOf()
        // Builds one entity per active row of the account.
        while (_stmt.step()) {
          val _item: RalvaTraMaterialLineEntity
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
          // Narrows position from Long to Int, as the other readers do.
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
          // A non-zero stored integer becomes true.
          _tmpTaxable = _tmp != 0
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpSkippedAt: String?
          if (_stmt.isNull(_columnIndexOfSkippedAt)) {
            _tmpSkippedAt = null
          } else {
            _tmpSkippedAt = _stmt.getText(_columnIndexOfSkippedAt)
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
          // Same positional constructor call as the other readers.
          _item = RalvaTraMaterialLineEntity(_tmpId,_tmpAccountId,_tmpSnapshotId,_tmpJobId,_tmpSourceJobMaterialId,_tmpSourceTaskId,_tmpOptionGroupId,_tmpOptionLabel,_tmpPosition,_tmpName,_tmpRoomName,_tmpQty,_tmpUnit,_tmpUnitPrice,_tmpBaseSubtotal,_tmpTaxAmount,_tmpMarkupPctUsed,_tmpMarkupAmount,_tmpLineTotal,_tmpTaxable,_tmpNotes,_tmpSkippedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the same filter as listAllForAccountOnce (accountId and deletedAt IS NULL, no ORDER BY).
   * The two differ only in the whitespace of their SQL text, so they return the same set of rows.
   */
  public override suspend fun listAllActiveOnce(accountId: String): List<RalvaTraMaterialLineEntity> {
    // There is no ordering clause here either, so the order of the returned list is not defined.
    val _sql: String = "\n        SELECT * FROM approved_work_material_lines\n        WHERE accountId = ? AND deletedAt IS NULL\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds accountId at index 1, the single placeholder.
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
        val _columnIndexOfSkippedAt: Int = getColumnIndexOrThrow(_stmt, "skippedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: MutableList<RalvaTraMaterialLineEntity> = mutableListOf()
        // Collects every active line of the account.
        while (_stmt.step()) {
          val _item: RalvaTraMaterialLineEntity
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
          // Long-to-Int narrowing of position.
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
          // taxable is decoded as non-zero means true.
          _tmpTaxable = _tmp != 0
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpSkippedAt: String?
          if (_stmt.isNull(_columnIndexOfSkippedAt)) {
            _tmpSkippedAt = null
          } else {
            _tmpSkippedAt = _stmt.getText(_columnIndexOfSkippedAt)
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
          // Built with the same constructor argument order as every reader in this class.
          _item = RalvaTraMaterialLineEntity(_tmpId,_tmpAccountId,_tmpSnapshotId,_tmpJobId,_tmpSourceJobMaterialId,_tmpSourceTaskId,_tmpOptionGroupId,_tmpOptionLabel,_tmpPosition,_tmpName,_tmpRoomName,_tmpQty,_tmpUnit,_tmpUnitPrice,_tmpBaseSubtotal,_tmpTaxAmount,_tmpMarkupPctUsed,_tmpMarkupAmount,_tmpLineTotal,_tmpTaxable,_tmpNotes,_tmpSkippedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one active line by id. It returns null both when no row has that id and when the row
   * exists but is soft-deleted. There is no accountId condition, so any caller holding an id can
   * read the line.
   */
  public override suspend fun getById(lineId: String): RalvaTraMaterialLineEntity? {
    // LIMIT 1 stops the query after the first match. Since id is the key the update adapter
    // matches rows on, at most one row is expected anyway.
    val _sql: String = "\n        SELECT * FROM approved_work_material_lines\n        WHERE id = ? AND deletedAt IS NULL\n        LIMIT 1\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // lineId is bound as text to the single placeholder.
        _stmt.bindText(_argIndex, lineId)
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
        val _columnIndexOfSkippedAt: Int = getColumnIndexOrThrow(_stmt, "skippedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Nullable result: either the one mapped entity or null.
        val _result: RalvaTraMaterialLineEntity?
        if (_stmt.step()) {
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
          // position is narrowed to Int here as well.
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
          // Any non-zero stored value gives taxable = true.
          _tmpTaxable = _tmp != 0
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpSkippedAt: String?
          if (_stmt.isNull(_columnIndexOfSkippedAt)) {
            _tmpSkippedAt = null
          } else {
            _tmpSkippedAt = _stmt.getText(_columnIndexOfSkippedAt)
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
          // The found row becomes the result directly, with no list, because at most one row is
          // read.
          _result = RalvaTraMaterialLineEntity(_tmpId,_tmpAccountId,_tmpSnapshotId,_tmpJobId,_tmpSourceJobMaterialId,_tmpSourceTaskId,_tmpOptionGroupId,_tmpOptionLabel,_tmpPosition,_tmpName,_tmpRoomName,_tmpQty,_tmpUnit,_tmpUnitPrice,_tmpBaseSubtotal,_tmpTaxAmount,_tmpMarkupPctUsed,_tmpMarkupAmount,_tmpLineTotal,_tmpTaxable,_tmpNotes,_tmpSkippedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          // Reached when the id is unknown or the line is soft-deleted. Callers cannot tell these
          // two cases apart from this method alone.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fetches a line by id whatever its deletedAt value. It returns the soft-deleted row too, which
   * lets a caller see a line that getById hides. It returns null only when no row with that id
   * exists.
   */
  public override suspend fun getByIdIncludeDeleted(id: String): RalvaTraMaterialLineEntity? {
    // There is no deletedAt condition and no LIMIT. Only the first row is read, because the code
    // steps only once.
    val _sql: String = "SELECT * FROM approved_work_material_lines WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound as text at index 1.
        _stmt.bindText(_argIndex, id)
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
        val _columnIndexOfSkippedAt: Int = getColumnIndexOrThrow(_stmt, "skippedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        // Null when nothing matched, otherwise the single mapped entity.
        val _result: RalvaTraMaterialLineEntity?
        if (_stmt.step()) {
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
          // The usual Long-to-Int narrowing of position.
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
          // Non-zero stored integer means taxable.
          _tmpTaxable = _tmp != 0
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpSkippedAt: String?
          if (_stmt.isNull(_columnIndexOfSkippedAt)) {
            _tmpSkippedAt = null
          } else {
            _tmpSkippedAt = _stmt.getText(_columnIndexOfSkippedAt)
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
          // Same positional mapping as the other readers, including a possibly set deletedAt.
          _result = RalvaTraMaterialLineEntity(_tmpId,_tmpAccountId,_tmpSnapshotId,_tmpJobId,_tmpSourceJobMaterialId,_tmpSourceTaskId,_tmpOptionGroupId,_tmpOptionLabel,_tmpPosition,_tmpName,_tmpRoomName,_tmpQty,_tmpUnit,_tmpUnitPrice,_tmpBaseSubtotal,_tmpTaxAmount,_tmpMarkupPctUsed,_tmpMarkupAmount,_tmpLineTotal,_tmpTaxable,_tmpNotes,_tmpSkippedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
        } else {
          // Only when no row with this id exists at all, deleted or not.
          _result = null
        }
        _result
      } finally {
        // Closed whether the row was found, missing, or the mapping threw.
        _stmt.close()
      }
    }
  }

  /**
   * Forwards to listByJobOnce with the same arguments. The result is a one-shot list of the job's
   * active lines in position order, not a Flow.
   */
  public override suspend fun listForJob(accountId: String, jobId: String): List<RalvaTraMaterialLineEntity> = listByJobOnce(accountId, jobId)

  /**
   * Companion object exposing the class-level information Room asks the DAO for, here the type
   * converters it depends on.
   */
  public companion object {
    // The list is empty because every column maps straight to a SQLite type. Strings become TEXT,
    // Int and Boolean become INTEGER, and Double becomes REAL, so no type converters are required.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
