/*
 * Stores change order task lines in the change_order_task_lines table and reads them back as
 * ChangeOrderTaskLineEntity objects through Room's SQLite statement API. Writes go through one
 * upsert adapter built in init, which pairs a 23-column INSERT with an UPDATE keyed on id, and
 * through several hand-bound UPDATE and DELETE statements. Reads bind their arguments, find each
 * column's index by name, step the cursor and rebuild entities field by field, turning SQL NULL
 * into Kotlin null and the integer taxable column into a Boolean. Every read except
 * getByIdIncludeDeleted skips rows whose deletedAt is set, so softDelete is the usual removal path
 * and delete is the only one that drops a row outright.
 */
package room.changeorders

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
 * Implements ChangeOrderTaskLineDao over a single RoomDatabase. Every method runs its SQL inside
 * performSuspending or createFlow with that database, so this class never opens, holds or shares a
 * connection itself. Read methods pass isReadOnly = true without a transaction. Write methods pass
 * isReadOnly = false with inTransaction = true, so a write that throws leaves the table as it was.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
class ChangeOrderTaskLineDao_Impl(
  private val __db: RoomDatabase,
) : ChangeOrderTaskLineDao {
  /**
   * Shared by upsert and upsertAll, so both use the same SQL text and the same binding order. It
   * is assigned once in init and never reassigned.
   */
  private val __upsertAdapterOfChangeOrderTaskLineEntity: EntityUpsertAdapter<ChangeOrderTaskLineEntity>

  init {
    // Room's upsert adapter first runs the INSERT below. If that insert fails on a
    // unique-constraint conflict, it runs the UPDATE instead. An existing row with the same id is
    // therefore rewritten in place rather than deleted and inserted again, and any other error is
    // passed on to the caller.
    this.__upsertAdapterOfChangeOrderTaskLineEntity = EntityUpsertAdapter<ChangeOrderTaskLineEntity>(object :
        EntityInsertAdapter<ChangeOrderTaskLineEntity>() {
      // The order of the column list fixes placeholder positions 1 through 23. The bind method
      // below must follow the same order. Adding, removing or reordering a column means changing
      // this list, every bind index after it, the UPDATE text and the UPDATE binder together.
      protected override fun createQuery(): String =
          "INSERT INTO `change_order_task_lines` (`id`,`accountId`,`jobId`,`changeOrderId`,`pricingItemId`,`roomName`,`name`,`unit`,`unitPrice`,`taxable`,`scopeTextSnapshot`,`measurementProfile`,`measurementSummary`,`qty`,`lineTotal`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`,`instanceNotes`,`optionGroupId`,`optionLabel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds fields by position. Non-null properties go straight to bindText or bindDouble. Each
      // nullable property is first copied to a local, and SQL NULL is bound when it is absent,
      // because bindText takes a non-null String and the local lets the compiler smart-cast.
      protected override fun bind(statement: SQLiteStatement, entity: ChangeOrderTaskLineEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.jobId)
        statement.bindText(4, entity.changeOrderId)
        val _tmpPricingItemId: String? = entity.pricingItemId
        if (_tmpPricingItemId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPricingItemId)
        }
        val _tmpRoomName: String? = entity.roomName
        if (_tmpRoomName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpRoomName)
        }
        statement.bindText(7, entity.name)
        statement.bindText(8, entity.unit)
        // unitPrice, qty (position 14) and lineTotal (position 15) are stored as REAL exactly as
        // given. No rounding takes place here, and lineTotal is not worked out from qty and
        // unitPrice.
        statement.bindDouble(9, entity.unitPrice)
        // SQLite has no boolean type, so taxable is stored as an integer. true binds 1 and false
        // binds 0, and the read paths turn any nonzero value back into true.
        val _tmp: Int = if (entity.taxable) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        val _tmpScopeTextSnapshot: String? = entity.scopeTextSnapshot
        if (_tmpScopeTextSnapshot == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpScopeTextSnapshot)
        }
        val _tmpMeasurementProfile: String? = entity.measurementProfile
        if (_tmpMeasurementProfile == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpMeasurementProfile)
        }
        val _tmpMeasurementSummary: String? = entity.measurementSummary
        if (_tmpMeasurementSummary == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpMeasurementSummary)
        }
        statement.bindDouble(14, entity.qty)
        statement.bindDouble(15, entity.lineTotal)
        // Timestamps are bound as plain text with no parsing or format check. Their string form
        // matters because listForChangeOrder sorts by createdAt as text.
        statement.bindText(16, entity.createdAt)
        statement.bindText(17, entity.updatedAt)
        // A null deletedAt marks a live row. Upserting an entity whose deletedAt is set writes a
        // row that the filtered reads and countByOptionGroup will not return.
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpLastModifiedByUserId)
        }
        val _tmpInstanceNotes: String? = entity.instanceNotes
        if (_tmpInstanceNotes == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpInstanceNotes)
        }
        val _tmpOptionGroupId: String? = entity.optionGroupId
        if (_tmpOptionGroupId == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpOptionGroupId)
        }
        val _tmpOptionLabel: String? = entity.optionLabel
        if (_tmpOptionLabel == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpOptionLabel)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<ChangeOrderTaskLineEntity>() {
      // Sets the same 23 columns as the INSERT and adds a 24th placeholder for the WHERE id. The
      // id is also set to itself, which changes nothing because the WHERE clause already matches
      // that same id.
      protected override fun createQuery(): String =
          "UPDATE `change_order_task_lines` SET `id` = ?,`accountId` = ?,`jobId` = ?,`changeOrderId` = ?,`pricingItemId` = ?,`roomName` = ?,`name` = ?,`unit` = ?,`unitPrice` = ?,`taxable` = ?,`scopeTextSnapshot` = ?,`measurementProfile` = ?,`measurementSummary` = ?,`qty` = ?,`lineTotal` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ?,`instanceNotes` = ?,`optionGroupId` = ?,`optionLabel` = ? WHERE `id` = ?"

      // Positions 1 to 23 repeat the INSERT binder exactly. Only position 24 is new, so the two
      // binders must be kept identical whenever the column list changes.
      protected override fun bind(statement: SQLiteStatement, entity: ChangeOrderTaskLineEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.jobId)
        statement.bindText(4, entity.changeOrderId)
        val _tmpPricingItemId: String? = entity.pricingItemId
        if (_tmpPricingItemId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPricingItemId)
        }
        val _tmpRoomName: String? = entity.roomName
        if (_tmpRoomName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpRoomName)
        }
        statement.bindText(7, entity.name)
        statement.bindText(8, entity.unit)
        statement.bindDouble(9, entity.unitPrice)
        val _tmp: Int = if (entity.taxable) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        val _tmpScopeTextSnapshot: String? = entity.scopeTextSnapshot
        if (_tmpScopeTextSnapshot == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpScopeTextSnapshot)
        }
        val _tmpMeasurementProfile: String? = entity.measurementProfile
        if (_tmpMeasurementProfile == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpMeasurementProfile)
        }
        val _tmpMeasurementSummary: String? = entity.measurementSummary
        if (_tmpMeasurementSummary == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpMeasurementSummary)
        }
        statement.bindDouble(14, entity.qty)
        statement.bindDouble(15, entity.lineTotal)
        statement.bindText(16, entity.createdAt)
        statement.bindText(17, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpLastModifiedByUserId)
        }
        val _tmpInstanceNotes: String? = entity.instanceNotes
        if (_tmpInstanceNotes == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpInstanceNotes)
        }
        val _tmpOptionGroupId: String? = entity.optionGroupId
        if (_tmpOptionGroupId == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpOptionGroupId)
        }
        val _tmpOptionLabel: String? = entity.optionLabel
        if (_tmpOptionLabel == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpOptionLabel)
        }
        // Example: an entity with id "a" produces SET id = "a", … WHERE id = "a". Only the row
        // that blocked the insert is rewritten.
        statement.bindText(24, entity.id)
      }
    })
  }

  /**
   * Upserts one entity inside a write transaction. If both the insert and the fallback update
   * fail, the exception reaches the caller and nothing is kept.
   */
  public override suspend fun upsert(entity: ChangeOrderTaskLineEntity): Unit = performSuspending(__db,
      false, true, {
    _connection ->
    __upsertAdapterOfChangeOrderTaskLineEntity.upsert(_connection, entity)
  })

  /**
   * The whole list is upserted inside one transaction, each entity taking its own insert-or-update
   * path. A failure partway through rolls back entities already written in this call. An empty
   * list runs no statements.
   */
  public override suspend fun upsertAll(entities: List<ChangeOrderTaskLineEntity>): Unit =
      performSuspending(__db, false, true, {
    _connection ->
    __upsertAdapterOfChangeOrderTaskLineEntity.upsert(_connection, entities)
  })

  /**
   * Returns a Flow that runs the query when collected and runs it again each time Room reports a
   * change to change_order_task_lines, emitting a full new list every time rather than a diff.
   */
  public override fun listForChangeOrder(accountId: String, changeOrderId: String): Flow<List<ChangeOrderTaskLineEntity>> {
    // Returns only live lines of one change order within one account, oldest first. createdAt is
    // text, so the order is string order. It matches time order only when every value has the same
    // format and width, for example "T1" sorts before "T2".
    val _sql: String =
        "\n        SELECT * FROM change_order_task_lines\n        WHERE accountId = ?\n          AND changeOrderId = ?\n          AND deletedAt IS NULL\n        ORDER BY createdAt ASC\n    "
    // The table-name array tells Room which invalidations re-run this block. The false means the
    // query runs without a transaction.
    return createFlow(__db, false, arrayOf("change_order_task_lines"), {
          _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(_sql)
          try {
            // SQLite placeholder positions start at 1. accountId fills the first ? and
            // changeOrderId the second, following their order in the SQL text.
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, accountId)
            _argIndex = 2
            _stmt.bindText(_argIndex, changeOrderId)
            // Column positions are looked up by name once per run, not once per row.
            // getColumnIndexOrThrow throws if the SELECT * result lacks a named column, so a table
            // whose columns differ from this mapping fails here before any row is read.
            val idCol: Int = getColumnIndexOrThrow(_stmt, "id")
            val accountIdCol: Int = getColumnIndexOrThrow(_stmt, "accountId")
            val jobIdCol: Int = getColumnIndexOrThrow(_stmt, "jobId")
            val changeOrderIdCol: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
            val pricingItemIdCol: Int = getColumnIndexOrThrow(_stmt, "pricingItemId")
            val roomNameCol: Int = getColumnIndexOrThrow(_stmt, "roomName")
            val nameCol: Int = getColumnIndexOrThrow(_stmt, "name")
            val unitCol: Int = getColumnIndexOrThrow(_stmt, "unit")
            val unitPriceCol: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
            val taxableCol: Int = getColumnIndexOrThrow(_stmt, "taxable")
            val scopeTextSnapshotCol: Int = getColumnIndexOrThrow(_stmt, "scopeTextSnapshot")
            val measurementProfileCol: Int = getColumnIndexOrThrow(_stmt, "measurementProfile")
            val measurementSummaryCol: Int = getColumnIndexOrThrow(_stmt, "measurementSummary")
            val qtyCol: Int = getColumnIndexOrThrow(_stmt, "qty")
            val lineTotalCol: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
            val createdAtCol: Int = getColumnIndexOrThrow(_stmt, "createdAt")
            val updatedAtCol: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
            val deletedAtCol: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
            val lastModifiedByRoleCol: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
            val lastModifiedByUserIdCol: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
            val instanceNotesCol: Int = getColumnIndexOrThrow(_stmt, "instanceNotes")
            val optionGroupIdCol: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
            val optionLabelCol: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
            // With no matching rows the loop never runs, and the Flow emits an empty list, not
            // null.
            val _result: MutableList<ChangeOrderTaskLineEntity> = ArrayList<ChangeOrderTaskLineEntity>()
            // step moves to the next row and returns false once the rows run out. Each pass builds
            // one entity.
            while (_stmt.step()) {
              val _item: ChangeOrderTaskLineEntity
              val _tmpId: String
              // Columns declared non-null in the entity are read with getText directly. Only
              // nullable columns are checked with isNull first.
              _tmpId = _stmt.getText(idCol)
              val _tmpAccountId: String
              _tmpAccountId = _stmt.getText(accountIdCol)
              val _tmpJobId: String
              _tmpJobId = _stmt.getText(jobIdCol)
              val _tmpChangeOrderId: String
              _tmpChangeOrderId = _stmt.getText(changeOrderIdCol)
              val _tmpPricingItemId: String?
              if (_stmt.isNull(pricingItemIdCol)) {
                _tmpPricingItemId = null
              } else {
                _tmpPricingItemId = _stmt.getText(pricingItemIdCol)
              }
              val _tmpRoomName: String?
              if (_stmt.isNull(roomNameCol)) {
                _tmpRoomName = null
              } else {
                _tmpRoomName = _stmt.getText(roomNameCol)
              }
              val _tmpName: String
              _tmpName = _stmt.getText(nameCol)
              val _tmpUnit: String
              _tmpUnit = _stmt.getText(unitCol)
              val _tmpUnitPrice: Double
              _tmpUnitPrice = _stmt.getDouble(unitPriceCol)
              val _tmpTaxable: Boolean
              val _tmp: Int
              // taxable is read as a Long and narrowed to Int, then compared with zero. A stored 1
              // gives true, a stored 0 gives false, and any other nonzero value also gives true.
              _tmp = _stmt.getLong(taxableCol).toInt()
              _tmpTaxable = _tmp != 0
              val _tmpScopeTextSnapshot: String?
              if (_stmt.isNull(scopeTextSnapshotCol)) {
                _tmpScopeTextSnapshot = null
              } else {
                _tmpScopeTextSnapshot = _stmt.getText(scopeTextSnapshotCol)
              }
              val _tmpMeasurementProfile: String?
              if (_stmt.isNull(measurementProfileCol)) {
                _tmpMeasurementProfile = null
              } else {
                _tmpMeasurementProfile = _stmt.getText(measurementProfileCol)
              }
              val _tmpMeasurementSummary: String?
              if (_stmt.isNull(measurementSummaryCol)) {
                _tmpMeasurementSummary = null
              } else {
                _tmpMeasurementSummary = _stmt.getText(measurementSummaryCol)
              }
              val _tmpQty: Double
              _tmpQty = _stmt.getDouble(qtyCol)
              val _tmpLineTotal: Double
              _tmpLineTotal = _stmt.getDouble(lineTotalCol)
              val _tmpCreatedAt: String
              _tmpCreatedAt = _stmt.getText(createdAtCol)
              val _tmpUpdatedAt: String
              _tmpUpdatedAt = _stmt.getText(updatedAtCol)
              val _tmpDeletedAt: String?
              if (_stmt.isNull(deletedAtCol)) {
                _tmpDeletedAt = null
              } else {
                _tmpDeletedAt = _stmt.getText(deletedAtCol)
              }
              val _tmpLastModifiedByRole: String?
              if (_stmt.isNull(lastModifiedByRoleCol)) {
                _tmpLastModifiedByRole = null
              } else {
                _tmpLastModifiedByRole = _stmt.getText(lastModifiedByRoleCol)
              }
              val _tmpLastModifiedByUserId: String?
              if (_stmt.isNull(lastModifiedByUserIdCol)) {
                _tmpLastModifiedByUserId = null
              } else {
                _tmpLastModifiedByUserId = _stmt.getText(lastModifiedByUserIdCol)
              }
              val _tmpInstanceNotes: String?
              if (_stmt.isNull(instanceNotesCol)) {
                _tmpInstanceNotes = null
              } else {
                _tmpInstanceNotes = _stmt.getText(instanceNotesCol)
              }
              val _tmpOptionGroupId: String?
              if (_stmt.isNull(optionGroupIdCol)) {
                _tmpOptionGroupId = null
              } else {
                _tmpOptionGroupId = _stmt.getText(optionGroupIdCol)
              }
              val _tmpOptionLabel: String?
              if (_stmt.isNull(optionLabelCol)) {
                _tmpOptionLabel = null
              } else {
                _tmpOptionLabel = _stmt.getText(optionLabelCol)
              }
              // Arguments are positional, so their order must match ChangeOrderTaskLineEntity's
              // constructor parameter order, not the column order of the table.
              _item = ChangeOrderTaskLineEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpChangeOrderId,_tmpPricingItemId,_tmpRoomName,_tmpName,_tmpUnit,_tmpUnitPrice,_tmpTaxable,_tmpScopeTextSnapshot,_tmpMeasurementProfile,_tmpMeasurementSummary,_tmpQty,_tmpLineTotal,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpInstanceNotes,_tmpOptionGroupId,_tmpOptionLabel)
              _result.add(_item)
            }
            // A labelled return is needed because this is a lambda. The finally block below still
            // runs before the list is handed to Room.
            return@createFlow _result
          } finally {
            // Closing in finally releases the prepared statement on both the normal path and a
            // throw during binding or reading. Without it a failed run would leave the statement
            // open.
            _stmt.close()
          }
        })
  }

  /**
   * Single read of every live line in one account, across all its change orders and jobs. Unlike
   * listForChangeOrder it does not watch the table, so later writes are not reflected in the list
   * it returns.
   */
  public override suspend fun listAllActiveOnce(accountId: String): List<ChangeOrderTaskLineEntity> {
    // No ORDER BY is given, so SQL does not guarantee any row order. Callers needing a stable
    // order must sort the result themselves.
    val _sql: String = "\n        SELECT * FROM change_order_task_lines\n        WHERE accountId = ? AND deletedAt IS NULL\n    "
    return performSuspending(__db, true, false, {
          _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(_sql)
          try {
            var _argIndex: Int = 1
            // Only the account is bound. With no rows the result is an empty list.
            _stmt.bindText(_argIndex, accountId)
            val idCol: Int = getColumnIndexOrThrow(_stmt, "id")
            val accountIdCol: Int = getColumnIndexOrThrow(_stmt, "accountId")
            val jobIdCol: Int = getColumnIndexOrThrow(_stmt, "jobId")
            val changeOrderIdCol: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
            val pricingItemIdCol: Int = getColumnIndexOrThrow(_stmt, "pricingItemId")
            val roomNameCol: Int = getColumnIndexOrThrow(_stmt, "roomName")
            val nameCol: Int = getColumnIndexOrThrow(_stmt, "name")
            val unitCol: Int = getColumnIndexOrThrow(_stmt, "unit")
            val unitPriceCol: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
            val taxableCol: Int = getColumnIndexOrThrow(_stmt, "taxable")
            val scopeTextSnapshotCol: Int = getColumnIndexOrThrow(_stmt, "scopeTextSnapshot")
            val measurementProfileCol: Int = getColumnIndexOrThrow(_stmt, "measurementProfile")
            val measurementSummaryCol: Int = getColumnIndexOrThrow(_stmt, "measurementSummary")
            val qtyCol: Int = getColumnIndexOrThrow(_stmt, "qty")
            val lineTotalCol: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
            val createdAtCol: Int = getColumnIndexOrThrow(_stmt, "createdAt")
            val updatedAtCol: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
            val deletedAtCol: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
            val lastModifiedByRoleCol: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
            val lastModifiedByUserIdCol: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
            val instanceNotesCol: Int = getColumnIndexOrThrow(_stmt, "instanceNotes")
            val optionGroupIdCol: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
            val optionLabelCol: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
            val _result: MutableList<ChangeOrderTaskLineEntity> = ArrayList<ChangeOrderTaskLineEntity>()
            // Row decoding here is the same as in listForChangeOrder. A change to the column set
            // must be made in every read method in this class.
            while (_stmt.step()) {
              val _item: ChangeOrderTaskLineEntity
              val _tmpId: String
              _tmpId = _stmt.getText(idCol)
              val _tmpAccountId: String
              _tmpAccountId = _stmt.getText(accountIdCol)
              val _tmpJobId: String
              _tmpJobId = _stmt.getText(jobIdCol)
              val _tmpChangeOrderId: String
              _tmpChangeOrderId = _stmt.getText(changeOrderIdCol)
              val _tmpPricingItemId: String?
              if (_stmt.isNull(pricingItemIdCol)) {
                _tmpPricingItemId = null
              } else {
                _tmpPricingItemId = _stmt.getText(pricingItemIdCol)
              }
              val _tmpRoomName: String?
              if (_stmt.isNull(roomNameCol)) {
                _tmpRoomName = null
              } else {
                _tmpRoomName = _stmt.getText(roomNameCol)
              }
              val _tmpName: String
              _tmpName = _stmt.getText(nameCol)
              val _tmpUnit: String
              _tmpUnit = _stmt.getText(unitCol)
              val _tmpUnitPrice: Double
              _tmpUnitPrice = _stmt.getDouble(unitPriceCol)
              val _tmpTaxable: Boolean
              val _tmp: Int
              _tmp = _stmt.getLong(taxableCol).toInt()
              _tmpTaxable = _tmp != 0
              val _tmpScopeTextSnapshot: String?
              if (_stmt.isNull(scopeTextSnapshotCol)) {
                _tmpScopeTextSnapshot = null
              } else {
                _tmpScopeTextSnapshot = _stmt.getText(scopeTextSnapshotCol)
              }
              val _tmpMeasurementProfile: String?
              if (_stmt.isNull(measurementProfileCol)) {
                _tmpMeasurementProfile = null
              } else {
                _tmpMeasurementProfile = _stmt.getText(measurementProfileCol)
              }
              val _tmpMeasurementSummary: String?
              if (_stmt.isNull(measurementSummaryCol)) {
                _tmpMeasurementSummary = null
              } else {
                _tmpMeasurementSummary = _stmt.getText(measurementSummaryCol)
              }
              val _tmpQty: Double
              _tmpQty = _stmt.getDouble(qtyCol)
              val _tmpLineTotal: Double
              _tmpLineTotal = _stmt.getDouble(lineTotalCol)
              val _tmpCreatedAt: String
              _tmpCreatedAt = _stmt.getText(createdAtCol)
              val _tmpUpdatedAt: String
              _tmpUpdatedAt = _stmt.getText(updatedAtCol)
              val _tmpDeletedAt: String?
              if (_stmt.isNull(deletedAtCol)) {
                _tmpDeletedAt = null
              } else {
                _tmpDeletedAt = _stmt.getText(deletedAtCol)
              }
              val _tmpLastModifiedByRole: String?
              if (_stmt.isNull(lastModifiedByRoleCol)) {
                _tmpLastModifiedByRole = null
              } else {
                _tmpLastModifiedByRole = _stmt.getText(lastModifiedByRoleCol)
              }
              val _tmpLastModifiedByUserId: String?
              if (_stmt.isNull(lastModifiedByUserIdCol)) {
                _tmpLastModifiedByUserId = null
              } else {
                _tmpLastModifiedByUserId = _stmt.getText(lastModifiedByUserIdCol)
              }
              val _tmpInstanceNotes: String?
              if (_stmt.isNull(instanceNotesCol)) {
                _tmpInstanceNotes = null
              } else {
                _tmpInstanceNotes = _stmt.getText(instanceNotesCol)
              }
              val _tmpOptionGroupId: String?
              if (_stmt.isNull(optionGroupIdCol)) {
                _tmpOptionGroupId = null
              } else {
                _tmpOptionGroupId = _stmt.getText(optionGroupIdCol)
              }
              val _tmpOptionLabel: String?
              if (_stmt.isNull(optionLabelCol)) {
                _tmpOptionLabel = null
              } else {
                _tmpOptionLabel = _stmt.getText(optionLabelCol)
              }
              // Same positional constructor call as the other readers, so the same ordering rule
              // applies.
              _item = ChangeOrderTaskLineEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpChangeOrderId,_tmpPricingItemId,_tmpRoomName,_tmpName,_tmpUnit,_tmpUnitPrice,_tmpTaxable,_tmpScopeTextSnapshot,_tmpMeasurementProfile,_tmpMeasurementSummary,_tmpQty,_tmpLineTotal,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpInstanceNotes,_tmpOptionGroupId,_tmpOptionLabel)
              _result.add(_item)
            }
            return@performSuspending _result
          } finally {
            _stmt.close()
          }
        })
  }

  /**
   * Fetches one live line by id, limited to the given account. It returns null when the id does
   * not exist, belongs to another account, or has been soft-deleted, and these cases cannot be
   * told apart.
   */
  public override suspend fun getById(accountId: String, lineId: String): ChangeOrderTaskLineEntity? {
    // LIMIT 1 stops the query after the first match, so at most one row is decoded even if ids
    // repeat.
    val _sql: String = "\n        SELECT * FROM change_order_task_lines\n        WHERE accountId = ?\n          AND id = ?\n          AND deletedAt IS NULL\n        LIMIT 1\n    "
    return performSuspending(__db, true, false, {
          _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(_sql)
          try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, accountId)
            _argIndex = 2
            _stmt.bindText(_argIndex, lineId)
            val idCol: Int = getColumnIndexOrThrow(_stmt, "id")
            val accountIdCol: Int = getColumnIndexOrThrow(_stmt, "accountId")
            val jobIdCol: Int = getColumnIndexOrThrow(_stmt, "jobId")
            val changeOrderIdCol: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
            val pricingItemIdCol: Int = getColumnIndexOrThrow(_stmt, "pricingItemId")
            val roomNameCol: Int = getColumnIndexOrThrow(_stmt, "roomName")
            val nameCol: Int = getColumnIndexOrThrow(_stmt, "name")
            val unitCol: Int = getColumnIndexOrThrow(_stmt, "unit")
            val unitPriceCol: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
            val taxableCol: Int = getColumnIndexOrThrow(_stmt, "taxable")
            val scopeTextSnapshotCol: Int = getColumnIndexOrThrow(_stmt, "scopeTextSnapshot")
            val measurementProfileCol: Int = getColumnIndexOrThrow(_stmt, "measurementProfile")
            val measurementSummaryCol: Int = getColumnIndexOrThrow(_stmt, "measurementSummary")
            val qtyCol: Int = getColumnIndexOrThrow(_stmt, "qty")
            val lineTotalCol: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
            val createdAtCol: Int = getColumnIndexOrThrow(_stmt, "createdAt")
            val updatedAtCol: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
            val deletedAtCol: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
            val lastModifiedByRoleCol: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
            val lastModifiedByUserIdCol: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
            val instanceNotesCol: Int = getColumnIndexOrThrow(_stmt, "instanceNotes")
            val optionGroupIdCol: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
            val optionLabelCol: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
            val _result: ChangeOrderTaskLineEntity?
            if (_stmt.step()) {
              val _tmpId: String
              _tmpId = _stmt.getText(idCol)
              val _tmpAccountId: String
              _tmpAccountId = _stmt.getText(accountIdCol)
              val _tmpJobId: String
              _tmpJobId = _stmt.getText(jobIdCol)
              val _tmpChangeOrderId: String
              _tmpChangeOrderId = _stmt.getText(changeOrderIdCol)
              val _tmpPricingItemId: String?
              if (_stmt.isNull(pricingItemIdCol)) {
                _tmpPricingItemId = null
              } else {
                _tmpPricingItemId = _stmt.getText(pricingItemIdCol)
              }
              val _tmpRoomName: String?
              if (_stmt.isNull(roomNameCol)) {
                _tmpRoomName = null
              } else {
                _tmpRoomName = _stmt.getText(roomNameCol)
              }
              val _tmpName: String
              _tmpName = _stmt.getText(nameCol)
              val _tmpUnit: String
              _tmpUnit = _stmt.getText(unitCol)
              val _tmpUnitPrice: Double
              _tmpUnitPrice = _stmt.getDouble(unitPriceCol)
              val _tmpTaxable: Boolean
              val _tmp: Int
              _tmp = _stmt.getLong(taxableCol).toInt()
              _tmpTaxable = _tmp != 0
              val _tmpScopeTextSnapshot: String?
              if (_stmt.isNull(scopeTextSnapshotCol)) {
                _tmpScopeTextSnapshot = null
              } else {
                _tmpScopeTextSnapshot = _stmt.getText(scopeTextSnapshotCol)
              }
              val _tmpMeasurementProfile: String?
              if (_stmt.isNull(measurementProfileCol)) {
                _tmpMeasurementProfile = null
              } else {
                _tmpMeasurementProfile = _stmt.getText(measurementProfileCol)
              }
              val _tmpMeasurementSummary: String?
              if (_stmt.isNull(measurementSummaryCol)) {
                _tmpMeasurementSummary = null
              } else {
                _tmpMeasurementSummary = _stmt.getText(measurementSummaryCol)
              }
              val _tmpQty: Double
              _tmpQty = _stmt.getDouble(qtyCol)
              val _tmpLineTotal: Double
              _tmpLineTotal = _stmt.getDouble(lineTotalCol)
              val _tmpCreatedAt: String
              _tmpCreatedAt = _stmt.getText(createdAtCol)
              val _tmpUpdatedAt: String
              _tmpUpdatedAt = _stmt.getText(updatedAtCol)
              val _tmpDeletedAt: String?
              if (_stmt.isNull(deletedAtCol)) {
                _tmpDeletedAt = null
              } else {
                _tmpDeletedAt = _stmt.getText(deletedAtCol)
              }
              val _tmpLastModifiedByRole: String?
              if (_stmt.isNull(lastModifiedByRoleCol)) {
                _tmpLastModifiedByRole = null
              } else {
                _tmpLastModifiedByRole = _stmt.getText(lastModifiedByRoleCol)
              }
              val _tmpLastModifiedByUserId: String?
              if (_stmt.isNull(lastModifiedByUserIdCol)) {
                _tmpLastModifiedByUserId = null
              } else {
                _tmpLastModifiedByUserId = _stmt.getText(lastModifiedByUserIdCol)
              }
              val _tmpInstanceNotes: String?
              if (_stmt.isNull(instanceNotesCol)) {
                _tmpInstanceNotes = null
              } else {
                _tmpInstanceNotes = _stmt.getText(instanceNotesCol)
              }
              val _tmpOptionGroupId: String?
              if (_stmt.isNull(optionGroupIdCol)) {
                _tmpOptionGroupId = null
              } else {
                _tmpOptionGroupId = _stmt.getText(optionGroupIdCol)
              }
              val _tmpOptionLabel: String?
              if (_stmt.isNull(optionLabelCol)) {
                _tmpOptionLabel = null
              } else {
                _tmpOptionLabel = _stmt.getText(optionLabelCol)
              }
              // All fields come from the single matched row. No further step is taken, so any
              // later rows are never read.
              _result = ChangeOrderTaskLineEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpChangeOrderId,_tmpPricingItemId,_tmpRoomName,_tmpName,_tmpUnit,_tmpUnitPrice,_tmpTaxable,_tmpScopeTextSnapshot,_tmpMeasurementProfile,_tmpMeasurementSummary,_tmpQty,_tmpLineTotal,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpInstanceNotes,_tmpOptionGroupId,_tmpOptionLabel)
            } else {
              _result = null
            }
            return@performSuspending _result
          } finally {
            _stmt.close()
          }
        })
  }

  /**
   * Looks up a line by id alone, with no account filter and no deletedAt filter. It returns
   * soft-deleted rows and rows of any account. There is no LIMIT, but only the first row returned
   * is decoded.
   */
  public override suspend fun getByIdIncludeDeleted(id: String): ChangeOrderTaskLineEntity? {
    val _sql: String = "SELECT * FROM change_order_task_lines WHERE id = ?"
    return performSuspending(__db, true, false, {
          _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(_sql)
          try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, id)
            // Column lookups match the other readers. A missing column throws here, even when no
            // row matches the id.
            val idCol: Int = getColumnIndexOrThrow(_stmt, "id")
            val accountIdCol: Int = getColumnIndexOrThrow(_stmt, "accountId")
            val jobIdCol: Int = getColumnIndexOrThrow(_stmt, "jobId")
            val changeOrderIdCol: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
            val pricingItemIdCol: Int = getColumnIndexOrThrow(_stmt, "pricingItemId")
            val roomNameCol: Int = getColumnIndexOrThrow(_stmt, "roomName")
            val nameCol: Int = getColumnIndexOrThrow(_stmt, "name")
            val unitCol: Int = getColumnIndexOrThrow(_stmt, "unit")
            val unitPriceCol: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
            val taxableCol: Int = getColumnIndexOrThrow(_stmt, "taxable")
            val scopeTextSnapshotCol: Int = getColumnIndexOrThrow(_stmt, "scopeTextSnapshot")
            val measurementProfileCol: Int = getColumnIndexOrThrow(_stmt, "measurementProfile")
            val measurementSummaryCol: Int = getColumnIndexOrThrow(_stmt, "measurementSummary")
            val qtyCol: Int = getColumnIndexOrThrow(_stmt, "qty")
            val lineTotalCol: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
            val createdAtCol: Int = getColumnIndexOrThrow(_stmt, "createdAt")
            val updatedAtCol: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
            val deletedAtCol: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
            val lastModifiedByRoleCol: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
            val lastModifiedByUserIdCol: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
            val instanceNotesCol: Int = getColumnIndexOrThrow(_stmt, "instanceNotes")
            val optionGroupIdCol: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
            val optionLabelCol: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
            val _result: ChangeOrderTaskLineEntity?
            if (_stmt.step()) {
              val _tmpId: String
              _tmpId = _stmt.getText(idCol)
              val _tmpAccountId: String
              _tmpAccountId = _stmt.getText(accountIdCol)
              val _tmpJobId: String
              _tmpJobId = _stmt.getText(jobIdCol)
              val _tmpChangeOrderId: String
              _tmpChangeOrderId = _stmt.getText(changeOrderIdCol)
              val _tmpPricingItemId: String?
              if (_stmt.isNull(pricingItemIdCol)) {
                _tmpPricingItemId = null
              } else {
                _tmpPricingItemId = _stmt.getText(pricingItemIdCol)
              }
              val _tmpRoomName: String?
              if (_stmt.isNull(roomNameCol)) {
                _tmpRoomName = null
              } else {
                _tmpRoomName = _stmt.getText(roomNameCol)
              }
              val _tmpName: String
              _tmpName = _stmt.getText(nameCol)
              val _tmpUnit: String
              _tmpUnit = _stmt.getText(unitCol)
              val _tmpUnitPrice: Double
              _tmpUnitPrice = _stmt.getDouble(unitPriceCol)
              val _tmpTaxable: Boolean
              val _tmp: Int
              _tmp = _stmt.getLong(taxableCol).toInt()
              _tmpTaxable = _tmp != 0
              val _tmpScopeTextSnapshot: String?
              if (_stmt.isNull(scopeTextSnapshotCol)) {
                _tmpScopeTextSnapshot = null
              } else {
                _tmpScopeTextSnapshot = _stmt.getText(scopeTextSnapshotCol)
              }
              val _tmpMeasurementProfile: String?
              if (_stmt.isNull(measurementProfileCol)) {
                _tmpMeasurementProfile = null
              } else {
                _tmpMeasurementProfile = _stmt.getText(measurementProfileCol)
              }
              val _tmpMeasurementSummary: String?
              if (_stmt.isNull(measurementSummaryCol)) {
                _tmpMeasurementSummary = null
              } else {
                _tmpMeasurementSummary = _stmt.getText(measurementSummaryCol)
              }
              val _tmpQty: Double
              _tmpQty = _stmt.getDouble(qtyCol)
              val _tmpLineTotal: Double
              _tmpLineTotal = _stmt.getDouble(lineTotalCol)
              val _tmpCreatedAt: String
              _tmpCreatedAt = _stmt.getText(createdAtCol)
              val _tmpUpdatedAt: String
              _tmpUpdatedAt = _stmt.getText(updatedAtCol)
              val _tmpDeletedAt: String?
              if (_stmt.isNull(deletedAtCol)) {
                _tmpDeletedAt = null
              } else {
                _tmpDeletedAt = _stmt.getText(deletedAtCol)
              }
              val _tmpLastModifiedByRole: String?
              if (_stmt.isNull(lastModifiedByRoleCol)) {
                _tmpLastModifiedByRole = null
              } else {
                _tmpLastModifiedByRole = _stmt.getText(lastModifiedByRoleCol)
              }
              val _tmpLastModifiedByUserId: String?
              if (_stmt.isNull(lastModifiedByUserIdCol)) {
                _tmpLastModifiedByUserId = null
              } else {
                _tmpLastModifiedByUserId = _stmt.getText(lastModifiedByUserIdCol)
              }
              val _tmpInstanceNotes: String?
              if (_stmt.isNull(instanceNotesCol)) {
                _tmpInstanceNotes = null
              } else {
                _tmpInstanceNotes = _stmt.getText(instanceNotesCol)
              }
              val _tmpOptionGroupId: String?
              if (_stmt.isNull(optionGroupIdCol)) {
                _tmpOptionGroupId = null
              } else {
                _tmpOptionGroupId = _stmt.getText(optionGroupIdCol)
              }
              val _tmpOptionLabel: String?
              if (_stmt.isNull(optionLabelCol)) {
                _tmpOptionLabel = null
              } else {
                _tmpOptionLabel = _stmt.getText(optionLabelCol)
              }
              _result = ChangeOrderTaskLineEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpChangeOrderId,_tmpPricingItemId,_tmpRoomName,_tmpName,_tmpUnit,_tmpUnitPrice,_tmpTaxable,_tmpScopeTextSnapshot,_tmpMeasurementProfile,_tmpMeasurementSummary,_tmpQty,_tmpLineTotal,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpInstanceNotes,_tmpOptionGroupId,_tmpOptionLabel)
            } else {
              _result = null
            }
            return@performSuspending _result
          } finally {
            _stmt.close()
          }
        })
  }

  /**
   * Counts live lines in one option group within one account. Example: if group "g" has three
   * lines and one of them has deletedAt set, the result is 2.
   */
  public override suspend fun countByOptionGroup(accountId: String, groupId: String): Int {
    // groupId is bound with bindText, so this always compares against a real string. Lines with no
    // group can never be counted here, because optionGroupId = ? does not match NULL.
    val _sql: String = "\n        SELECT COUNT(*) FROM change_order_task_lines\n        WHERE accountId = ? AND optionGroupId = ? AND deletedAt IS NULL\n    "
    return performSuspending(__db, true, false, {
          _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(_sql)
          try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, accountId)
            _argIndex = 2
            _stmt.bindText(_argIndex, groupId)
            val _result: Int
            // COUNT(*) without GROUP BY always returns exactly one row, so the else branch
            // returning 0 is only a fallback.
            if (_stmt.step()) {
              val _tmp: Int
              // The count is the single result column at index 0. The Long is narrowed to Int.
              _tmp = _stmt.getLong(0).toInt()
              _result = _tmp
            } else {
              _result = 0
            }
            return@performSuspending _result
          } finally {
            _stmt.close()
          }
        })
  }

  /**
   * Marks one live line deleted by setting both deletedAt and updatedAt to the given value.
   * Because the WHERE clause requires deletedAt IS NULL, a second call on the same line matches
   * nothing and keeps the first timestamp.
   */
  public override suspend fun softDelete(
    accountId: String,
    lineId: String,
    deletedAt: String,
  ): Unit {
    val _sql: String = "\n        UPDATE change_order_task_lines\n        SET deletedAt = ?,\n            updatedAt = ?\n        WHERE accountId = ?\n          AND id = ?\n          AND deletedAt IS NULL\n    "
    return performSuspending(__db, false, true, {
          _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(_sql)
          try {
            var _argIndex: Int = 1
            // The same argument fills the first two placeholders. Example: deletedAt = "X" sets
            // deletedAt to "X" and updatedAt to "X", so the two always agree right after a soft
            // delete.
            _stmt.bindText(_argIndex, deletedAt)
            _argIndex = 2
            _stmt.bindText(_argIndex, deletedAt)
            _argIndex = 3
            _stmt.bindText(_argIndex, accountId)
            _argIndex = 4
            _stmt.bindText(_argIndex, lineId)
            // step runs the UPDATE. The number of changed rows is not read or returned, so a
            // caller cannot tell whether the line existed, was already deleted, or belonged to
            // another account.
            _stmt.step()
          } finally {
            _stmt.close()
          }
        })
  }

  /**
   * Sets a line's option group and label and stamps updatedAt with whenIso. The WHERE clause has
   * no deletedAt condition, so this also changes soft-deleted lines.
   */
  public override suspend fun setOptionGroup(
    accountId: String,
    id: String,
    groupId: String?,
    label: String?,
    whenIso: String,
  ): Unit {
    val _sql: String = "\n        UPDATE change_order_task_lines\n        SET optionGroupId = ?, optionLabel = ?, updatedAt = ?\n        WHERE accountId = ? AND id = ?\n    "
    return performSuspending(__db, false, true, {
          _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(_sql)
          try {
            var _argIndex: Int = 1
            // A null groupId or label binds SQL NULL. Passing null for both clears the pair just
            // as clearOptionGroup does, while still setting updatedAt.
            if (groupId == null) {
              _stmt.bindNull(_argIndex)
            } else {
              _stmt.bindText(_argIndex, groupId)
            }
            _argIndex = 2
            if (label == null) {
              _stmt.bindNull(_argIndex)
            } else {
              _stmt.bindText(_argIndex, label)
            }
            _argIndex = 3
            // whenIso is stored as given in updatedAt. Placeholders 4 and 5 then scope the update
            // to the account and line id.
            _stmt.bindText(_argIndex, whenIso)
            _argIndex = 4
            _stmt.bindText(_argIndex, accountId)
            _argIndex = 5
            _stmt.bindText(_argIndex, id)
            _stmt.step()
          } finally {
            _stmt.close()
          }
        })
  }

  /**
   * Removes a line from its option group by writing NULL into both optionGroupId and optionLabel,
   * and sets updatedAt. As with setOptionGroup, soft-deleted lines are not excluded.
   */
  public override suspend fun clearOptionGroup(
    accountId: String,
    id: String,
    whenIso: String,
  ): Unit {
    val _sql: String = "\n        UPDATE change_order_task_lines\n        SET optionGroupId = NULL, optionLabel = NULL, updatedAt = ?\n        WHERE accountId = ? AND id = ?\n    "
    return performSuspending(__db, false, true, {
          _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(_sql)
          try {
            var _argIndex: Int = 1
            // Only three placeholders remain because the NULLs are written in the SQL itself.
            // whenIso is 1, accountId 2 and id 3.
            _stmt.bindText(_argIndex, whenIso)
            _argIndex = 2
            _stmt.bindText(_argIndex, accountId)
            _argIndex = 3
            _stmt.bindText(_argIndex, id)
            _stmt.step()
          } finally {
            _stmt.close()
          }
        })
  }

  /**
   * Hard-deletes by id only. It ignores the entity's accountId, deletedAt and every other field,
   * so the row is removed whether it is live or soft-deleted.
   */
  public override suspend fun delete(entity: ChangeOrderTaskLineEntity) {
    // Runs in a write transaction like the other writes. It returns nothing, and deleting an id
    // that does not exist changes no rows and raises no error.
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM `change_order_task_lines` WHERE `id` = ?")
      try {
        // Only the entity's id is used. Two entities with the same id delete the same row.
        _stmt.bindText(1, entity.id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column maps to String, Double or the Boolean stored as
     * an integer, so no type converter classes are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
