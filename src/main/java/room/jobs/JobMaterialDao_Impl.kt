/*
 * Reads and writes the `job_materials` table as `JobMaterialEntity` objects through a Room
 * database. A combined insert/update adapter writes whole rows. A family of `SELECT *` readers
 * rebuild entities column by column. Narrow `UPDATE` statements change one or two fields and stamp
 * `updatedAt` with a timestamp the caller passes in. Reads run on read-only connections without a
 * transaction, while every write runs inside a write transaction from `performSuspending`. Two
 * readers return Flows that re-run whenever `job_materials` is invalidated, and the approval and
 * completion updates move the text `phase` column between 'estimate', 'approved' and 'complete'
 * and return how many rows changed.
 */
package room.jobs

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO implementation for the `job_materials` table.
 *
 * `upsert` tries an insert first and falls back to an update by `id`.
 * Every query is scoped by `accountId`.
 */
public class JobMaterialDao_Impl(
  __db: RoomDatabase
) : JobMaterialDao {
  /**
   * The database every method passes to `performSuspending` or `createFlow`; it supplies the
   * connections and transactions, and, for `createFlow`, the table invalidation that re-runs Flow
   * queries. It is assigned once in `init` and never replaced.
   */
  private val __db: RoomDatabase

  /**
   * Pairs an insert adapter with an update adapter so that `upsert` can write a whole entity in
   * one call. Both adapters bind the same 37 columns at the same indexes, so a column added to the
   * table must be added to both SQL strings and both bind methods at the same position.
   */
  private val __upsertAdapterOfJobMaterialEntity: EntityUpsertAdapter<JobMaterialEntity>
  /**
   * Constructing the two anonymous adapter objects only creates them; their `createQuery` and
   * `bind` methods run later, when `upsert` is called on a connection.
   */
  init {
    this.__db = __db
    this.__upsertAdapterOfJobMaterialEntity = EntityUpsertAdapter<JobMaterialEntity>(object : EntityInsertAdapter<JobMaterialEntity>() {
      // The column list fixes the bind indexes used below: position 1 is `id`, 11 is `taxable`, 24
      // is `phase` and 37 is `coveragePerPurchaseUnit`. The number of question marks must equal
      // the number of listed columns, or SQLite rejects the statement when it is prepared.
      protected override fun createQuery(): String = "INSERT INTO `job_materials` (`id`,`accountId`,`jobId`,`taskId`,`materialId`,`name`,`unit`,`unitCost`,`unitPrice`,`markupPct`,`taxable`,`roomName`,`qty`,`useOnHand`,`reservedQty`,`consumedQty`,`lineTotal`,`notes`,`storeLocationId`,`priceFallbackLevel`,`createdAt`,`updatedAt`,`deletedAt`,`phase`,`fulfillmentMethod`,`approvedAt`,`completedAt`,`invoicedAt`,`invoicedInvoiceId`,`changeOrderId`,`lastModifiedByRole`,`lastModifiedByUserId`,`optionGroupId`,`optionLabel`,`wasteFactorPct`,`purchaseUnit`,`coveragePerPurchaseUnit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Writes each entity property to its numbered placeholder. Non-null properties are bound
      // directly; nullable ones pass through a null check so that SQL NULL is stored for a Kotlin
      // null.
      protected override fun bind(statement: SQLiteStatement,
          entity: JobMaterialEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.jobId)
        // Copying the property into a local lets Kotlin smart-cast it to non-null for `bindText`.
        // A null `taskId` is stored as SQL NULL, which is exactly what the standalone-line queries
        // below test with `taskId IS NULL`.
        val _tmpTaskId: String? = entity.taskId
        if (_tmpTaskId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTaskId)
        }
        // `materialId` is optional, so a line can exist without a material reference, while `name`
        // and `unit` at indexes 6 and 7 are required text.
        val _tmpMaterialId: String? = entity.materialId
        if (_tmpMaterialId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpMaterialId)
        }
        statement.bindText(6, entity.name)
        statement.bindText(7, entity.unit)
        // Cost, price and markup are optional, and NULL survives the round trip back to null on
        // read, so an unset price stays distinguishable from a price of 0.0.
        val _tmpUnitCost: Double? = entity.unitCost
        if (_tmpUnitCost == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpUnitCost)
        }
        val _tmpUnitPrice: Double? = entity.unitPrice
        if (_tmpUnitPrice == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpUnitPrice)
        }
        val _tmpMarkupPct: Double? = entity.markupPct
        if (_tmpMarkupPct == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpMarkupPct)
        }
        // SQLite has no boolean column type, so `taxable` is stored as integer 1 or 0; every
        // reader below turns any nonzero value back into true.
        val _tmp: Int = if (entity.taxable) 1 else 0
        statement.bindLong(11, _tmp.toLong())
        val _tmpRoomName: String? = entity.roomName
        if (_tmpRoomName == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpRoomName)
        }
        // `qty` has no null branch because the entity property is a non-null Double; `useOnHand`
        // at index 14 uses the same 1/0 encoding as `taxable`.
        statement.bindDouble(13, entity.qty)
        val _tmp_1: Int = if (entity.useOnHand) 1 else 0
        statement.bindLong(14, _tmp_1.toLong())
        // `reservedQty` and `consumedQty` are written as the entity holds them; `setReservedQty`
        // and `setConsumedQty` later change the same columns without touching `qty`.
        statement.bindDouble(15, entity.reservedQty)
        statement.bindDouble(16, entity.consumedQty)
        // `lineTotal` is stored, not computed: nothing in this class multiplies `qty` by a price.
        // A total written here stays as it is when `setQty` later changes `qty`.
        val _tmpLineTotal: Double? = entity.lineTotal
        if (_tmpLineTotal == null) {
          statement.bindNull(17)
        } else {
          statement.bindDouble(17, _tmpLineTotal)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpNotes)
        }
        // `storeLocationId` and `priceFallbackLevel` at indexes 19 and 20 are the same pair that
        // `setStoreAndFallback` rewrites together.
        val _tmpStoreLocationId: String? = entity.storeLocationId
        if (_tmpStoreLocationId == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpStoreLocationId)
        }
        val _tmpPriceFallbackLevel: String? = entity.priceFallbackLevel
        if (_tmpPriceFallbackLevel == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpPriceFallbackLevel)
        }
        // `createdAt` and `updatedAt` are required text. `listByJobActive` and `listByJobAndPhase`
        // sort on `createdAt` as a string, so the format written here decides their order;
        // ISO-8601 strings in one fixed format sort chronologically.
        statement.bindText(21, entity.createdAt)
        statement.bindText(22, entity.updatedAt)
        // Upsert writes every column, so an entity carrying `deletedAt` = null brings back a row
        // that `softDelete` had marked. Likewise, any value set earlier by the narrow setters is
        // replaced by whatever the entity holds.
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpDeletedAt)
        }
        // `phase` is required text. The approval and completion queries compare it with the exact
        // literals 'estimate', 'approved' and 'complete' using SQLite's case-sensitive text
        // comparison, so only rows holding those exact spellings are matched.
        statement.bindText(24, entity.phase)
        val _tmpFulfillmentMethod: String? = entity.fulfillmentMethod
        if (_tmpFulfillmentMethod == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpFulfillmentMethod)
        }
        // `approvedAt` and `completedAt` are also set directly by the approval and completion
        // queries below. `invoicedAt` and `invoicedInvoiceId` at 28 and 29 are written in this
        // class only through upsert.
        val _tmpApprovedAt: String? = entity.approvedAt
        if (_tmpApprovedAt == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpApprovedAt)
        }
        val _tmpCompletedAt: String? = entity.completedAt
        if (_tmpCompletedAt == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmpCompletedAt)
        }
        val _tmpInvoicedAt: String? = entity.invoicedAt
        if (_tmpInvoicedAt == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmpInvoicedAt)
        }
        val _tmpInvoicedInvoiceId: String? = entity.invoicedInvoiceId
        if (_tmpInvoicedInvoiceId == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmpInvoicedInvoiceId)
        }
        // `changeOrderId`, `lastModifiedByRole` and `lastModifiedByUserId` are likewise written
        // only through upsert; the narrow setters stamp `updatedAt` but leave these three as they
        // were.
        val _tmpChangeOrderId: String? = entity.changeOrderId
        if (_tmpChangeOrderId == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpChangeOrderId)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmpLastModifiedByUserId)
        }
        // `optionGroupId` and `optionLabel` at 33 and 34 are the pair that `setOptionGroup` and
        // `clearOptionGroup` change without rewriting the rest of the row.
        val _tmpOptionGroupId: String? = entity.optionGroupId
        if (_tmpOptionGroupId == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, _tmpOptionGroupId)
        }
        val _tmpOptionLabel: String? = entity.optionLabel
        if (_tmpOptionLabel == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, _tmpOptionLabel)
        }
        // The last three columns, `wasteFactorPct`, `purchaseUnit` and `coveragePerPurchaseUnit`,
        // are optional and stored exactly as given; no arithmetic with them happens in this class.
        val _tmpWasteFactorPct: Double? = entity.wasteFactorPct
        if (_tmpWasteFactorPct == null) {
          statement.bindNull(35)
        } else {
          statement.bindDouble(35, _tmpWasteFactorPct)
        }
        val _tmpPurchaseUnit: String? = entity.purchaseUnit
        if (_tmpPurchaseUnit == null) {
          statement.bindNull(36)
        } else {
          statement.bindText(36, _tmpPurchaseUnit)
        }
        val _tmpCoveragePerPurchaseUnit: Double? = entity.coveragePerPurchaseUnit
        if (_tmpCoveragePerPurchaseUnit == null) {
          statement.bindNull(37)
        } else {
          statement.bindDouble(37, _tmpCoveragePerPurchaseUnit)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<JobMaterialEntity>() {
      // The SET list repeats all 37 columns, including `id`, and the WHERE clause adds a 38th
      // placeholder for the id to match. Because both `id` bindings take the same value, the key
      // of the row never changes through this statement.
      protected override fun createQuery(): String = "UPDATE `job_materials` SET `id` = ?,`accountId` = ?,`jobId` = ?,`taskId` = ?,`materialId` = ?,`name` = ?,`unit` = ?,`unitCost` = ?,`unitPrice` = ?,`markupPct` = ?,`taxable` = ?,`roomName` = ?,`qty` = ?,`useOnHand` = ?,`reservedQty` = ?,`consumedQty` = ?,`lineTotal` = ?,`notes` = ?,`storeLocationId` = ?,`priceFallbackLevel` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`phase` = ?,`fulfillmentMethod` = ?,`approvedAt` = ?,`completedAt` = ?,`invoicedAt` = ?,`invoicedInvoiceId` = ?,`changeOrderId` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ?,`optionGroupId` = ?,`optionLabel` = ?,`wasteFactorPct` = ?,`purchaseUnit` = ?,`coveragePerPurchaseUnit` = ? WHERE `id` = ?"

      // Binds the same 37 values at the same indexes as the insert bind above, then binds the id
      // once more for the WHERE clause.
      protected override fun bind(statement: SQLiteStatement,
          entity: JobMaterialEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.jobId)
        val _tmpTaskId: String? = entity.taskId
        if (_tmpTaskId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTaskId)
        }
        val _tmpMaterialId: String? = entity.materialId
        if (_tmpMaterialId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpMaterialId)
        }
        statement.bindText(6, entity.name)
        statement.bindText(7, entity.unit)
        val _tmpUnitCost: Double? = entity.unitCost
        if (_tmpUnitCost == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpUnitCost)
        }
        val _tmpUnitPrice: Double? = entity.unitPrice
        if (_tmpUnitPrice == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpUnitPrice)
        }
        val _tmpMarkupPct: Double? = entity.markupPct
        if (_tmpMarkupPct == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpMarkupPct)
        }
        val _tmp: Int = if (entity.taxable) 1 else 0
        statement.bindLong(11, _tmp.toLong())
        val _tmpRoomName: String? = entity.roomName
        if (_tmpRoomName == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpRoomName)
        }
        statement.bindDouble(13, entity.qty)
        val _tmp_1: Int = if (entity.useOnHand) 1 else 0
        statement.bindLong(14, _tmp_1.toLong())
        statement.bindDouble(15, entity.reservedQty)
        statement.bindDouble(16, entity.consumedQty)
        val _tmpLineTotal: Double? = entity.lineTotal
        if (_tmpLineTotal == null) {
          statement.bindNull(17)
        } else {
          statement.bindDouble(17, _tmpLineTotal)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpNotes)
        }
        val _tmpStoreLocationId: String? = entity.storeLocationId
        if (_tmpStoreLocationId == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpStoreLocationId)
        }
        val _tmpPriceFallbackLevel: String? = entity.priceFallbackLevel
        if (_tmpPriceFallbackLevel == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpPriceFallbackLevel)
        }
        statement.bindText(21, entity.createdAt)
        statement.bindText(22, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpDeletedAt)
        }
        statement.bindText(24, entity.phase)
        val _tmpFulfillmentMethod: String? = entity.fulfillmentMethod
        if (_tmpFulfillmentMethod == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpFulfillmentMethod)
        }
        val _tmpApprovedAt: String? = entity.approvedAt
        if (_tmpApprovedAt == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpApprovedAt)
        }
        val _tmpCompletedAt: String? = entity.completedAt
        if (_tmpCompletedAt == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmpCompletedAt)
        }
        val _tmpInvoicedAt: String? = entity.invoicedAt
        if (_tmpInvoicedAt == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmpInvoicedAt)
        }
        val _tmpInvoicedInvoiceId: String? = entity.invoicedInvoiceId
        if (_tmpInvoicedInvoiceId == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmpInvoicedInvoiceId)
        }
        val _tmpChangeOrderId: String? = entity.changeOrderId
        if (_tmpChangeOrderId == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpChangeOrderId)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmpLastModifiedByUserId)
        }
        val _tmpOptionGroupId: String? = entity.optionGroupId
        if (_tmpOptionGroupId == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, _tmpOptionGroupId)
        }
        val _tmpOptionLabel: String? = entity.optionLabel
        if (_tmpOptionLabel == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, _tmpOptionLabel)
        }
        val _tmpWasteFactorPct: Double? = entity.wasteFactorPct
        if (_tmpWasteFactorPct == null) {
          statement.bindNull(35)
        } else {
          statement.bindDouble(35, _tmpWasteFactorPct)
        }
        val _tmpPurchaseUnit: String? = entity.purchaseUnit
        if (_tmpPurchaseUnit == null) {
          statement.bindNull(36)
        } else {
          statement.bindText(36, _tmpPurchaseUnit)
        }
        val _tmpCoveragePerPurchaseUnit: Double? = entity.coveragePerPurchaseUnit
        if (_tmpCoveragePerPurchaseUnit == null) {
          statement.bindNull(37)
        } else {
          statement.bindDouble(37, _tmpCoveragePerPurchaseUnit)
        }
        // Index 38 fills `WHERE id = ?`, so the update changes only the row whose id equals
        // `entity.id`; if no such row exists, it changes nothing and raises no error.
        statement.bindText(38, entity.id)
      }
    })
  }

  /**
   * The arguments false and true request a writable connection inside a transaction. The insert
   * attempt and any fallback update therefore commit together or not at all. The update runs only
   * after the insert fails on a uniqueness conflict; other insert errors propagate to the caller.
   */
  public override suspend fun upsert(entity: JobMaterialEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfJobMaterialEntity.upsert(_connection, entity)
  }

  /**
   * Returns a Flow that runs the query when collected and again each time a write invalidates
   * `job_materials`. Each run emits a fresh list of the job's non-deleted lines, newest
   * `createdAt` first.
   */
  public override fun listByJobActive(accountId: String, jobId: String): Flow<List<JobMaterialEntity>> {
    // `trimMargin` strips each line up to its '|' marker; the blank first line and the trailing
    // spaces left in the SQL are whitespace and do not change the query.
    val _sql: String = """
        |
        |        SELECT * FROM job_materials
        |        WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL
        |        ORDER BY createdAt DESC
        |    
        """.trimMargin()
    // The false argument keeps the read outside a transaction. The table-name array lists what
    // Room watches: any write to `job_materials`, even to another job's rows, triggers a re-run
    // and a new emission.
    return createFlow(__db, false, arrayOf("job_materials")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders are numbered from 1 in the order they appear in the SQL, so `accountId`
        // fills the first and `jobId` the second.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        // Column positions are looked up by name once per run, before any row is read, so the
        // per-row code uses plain integer indexes. A name missing from the result set throws here
        // rather than reading a wrong column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfMaterialId: Int = getColumnIndexOrThrow(_stmt, "materialId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitCost: Int = getColumnIndexOrThrow(_stmt, "unitCost")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfMarkupPct: Int = getColumnIndexOrThrow(_stmt, "markupPct")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUseOnHand: Int = getColumnIndexOrThrow(_stmt, "useOnHand")
        val _columnIndexOfReservedQty: Int = getColumnIndexOrThrow(_stmt, "reservedQty")
        val _columnIndexOfConsumedQty: Int = getColumnIndexOrThrow(_stmt, "consumedQty")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfPriceFallbackLevel: Int = getColumnIndexOrThrow(_stmt, "priceFallbackLevel")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfPhase: Int = getColumnIndexOrThrow(_stmt, "phase")
        val _columnIndexOfFulfillmentMethod: Int = getColumnIndexOrThrow(_stmt, "fulfillmentMethod")
        val _columnIndexOfApprovedAt: Int = getColumnIndexOrThrow(_stmt, "approvedAt")
        val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
        val _columnIndexOfInvoicedAt: Int = getColumnIndexOrThrow(_stmt, "invoicedAt")
        val _columnIndexOfInvoicedInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoicedInvoiceId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
        val _columnIndexOfWasteFactorPct: Int = getColumnIndexOrThrow(_stmt, "wasteFactorPct")
        val _columnIndexOfPurchaseUnit: Int = getColumnIndexOrThrow(_stmt, "purchaseUnit")
        val _columnIndexOfCoveragePerPurchaseUnit: Int = getColumnIndexOrThrow(_stmt, "coveragePerPurchaseUnit")
        // When nothing matches, the loop below never runs and an empty list is returned, not null.
        val _result: MutableList<JobMaterialEntity> = mutableListOf()
        // `step()` moves to the next row and returns false after the last one, so the loop body
        // runs once for each matching row.
        while (_stmt.step()) {
          val _item: JobMaterialEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          // Nullable columns are checked with `isNull` first, so SQL NULL becomes Kotlin null and
          // only present values are read as text or double. Required columns such as `id` and
          // `name` are read directly.
          val _tmpTaskId: String?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          }
          val _tmpMaterialId: String?
          if (_stmt.isNull(_columnIndexOfMaterialId)) {
            _tmpMaterialId = null
          } else {
            _tmpMaterialId = _stmt.getText(_columnIndexOfMaterialId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpUnitCost: Double?
          if (_stmt.isNull(_columnIndexOfUnitCost)) {
            _tmpUnitCost = null
          } else {
            _tmpUnitCost = _stmt.getDouble(_columnIndexOfUnitCost)
          }
          val _tmpUnitPrice: Double?
          if (_stmt.isNull(_columnIndexOfUnitPrice)) {
            _tmpUnitPrice = null
          } else {
            _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          }
          val _tmpMarkupPct: Double?
          if (_stmt.isNull(_columnIndexOfMarkupPct)) {
            _tmpMarkupPct = null
          } else {
            _tmpMarkupPct = _stmt.getDouble(_columnIndexOfMarkupPct)
          }
          // `taxable` comes back as an integer: a stored 1 or any other nonzero value, for example
          // 2, becomes true, and only 0 becomes false.
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUseOnHand: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfUseOnHand).toInt()
          _tmpUseOnHand = _tmp_1 != 0
          val _tmpReservedQty: Double
          _tmpReservedQty = _stmt.getDouble(_columnIndexOfReservedQty)
          val _tmpConsumedQty: Double
          _tmpConsumedQty = _stmt.getDouble(_columnIndexOfConsumedQty)
          val _tmpLineTotal: Double?
          if (_stmt.isNull(_columnIndexOfLineTotal)) {
            _tmpLineTotal = null
          } else {
            _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpStoreLocationId: String?
          if (_stmt.isNull(_columnIndexOfStoreLocationId)) {
            _tmpStoreLocationId = null
          } else {
            _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
          }
          val _tmpPriceFallbackLevel: String?
          if (_stmt.isNull(_columnIndexOfPriceFallbackLevel)) {
            _tmpPriceFallbackLevel = null
          } else {
            _tmpPriceFallbackLevel = _stmt.getText(_columnIndexOfPriceFallbackLevel)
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
          val _tmpPhase: String
          _tmpPhase = _stmt.getText(_columnIndexOfPhase)
          val _tmpFulfillmentMethod: String?
          if (_stmt.isNull(_columnIndexOfFulfillmentMethod)) {
            _tmpFulfillmentMethod = null
          } else {
            _tmpFulfillmentMethod = _stmt.getText(_columnIndexOfFulfillmentMethod)
          }
          val _tmpApprovedAt: String?
          if (_stmt.isNull(_columnIndexOfApprovedAt)) {
            _tmpApprovedAt = null
          } else {
            _tmpApprovedAt = _stmt.getText(_columnIndexOfApprovedAt)
          }
          val _tmpCompletedAt: String?
          if (_stmt.isNull(_columnIndexOfCompletedAt)) {
            _tmpCompletedAt = null
          } else {
            _tmpCompletedAt = _stmt.getText(_columnIndexOfCompletedAt)
          }
          val _tmpInvoicedAt: String?
          if (_stmt.isNull(_columnIndexOfInvoicedAt)) {
            _tmpInvoicedAt = null
          } else {
            _tmpInvoicedAt = _stmt.getText(_columnIndexOfInvoicedAt)
          }
          val _tmpInvoicedInvoiceId: String?
          if (_stmt.isNull(_columnIndexOfInvoicedInvoiceId)) {
            _tmpInvoicedInvoiceId = null
          } else {
            _tmpInvoicedInvoiceId = _stmt.getText(_columnIndexOfInvoicedInvoiceId)
          }
          val _tmpChangeOrderId: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderId)) {
            _tmpChangeOrderId = null
          } else {
            _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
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
          val _tmpWasteFactorPct: Double?
          if (_stmt.isNull(_columnIndexOfWasteFactorPct)) {
            _tmpWasteFactorPct = null
          } else {
            _tmpWasteFactorPct = _stmt.getDouble(_columnIndexOfWasteFactorPct)
          }
          val _tmpPurchaseUnit: String?
          if (_stmt.isNull(_columnIndexOfPurchaseUnit)) {
            _tmpPurchaseUnit = null
          } else {
            _tmpPurchaseUnit = _stmt.getText(_columnIndexOfPurchaseUnit)
          }
          val _tmpCoveragePerPurchaseUnit: Double?
          if (_stmt.isNull(_columnIndexOfCoveragePerPurchaseUnit)) {
            _tmpCoveragePerPurchaseUnit = null
          } else {
            _tmpCoveragePerPurchaseUnit = _stmt.getDouble(_columnIndexOfCoveragePerPurchaseUnit)
          }
          // The constructor receives all 37 values by position, in table-column order, so a change
          // to the parameter order of `JobMaterialEntity` has to be matched in every constructor
          // call in this class.
          _item = JobMaterialEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpTaskId,_tmpMaterialId,_tmpName,_tmpUnit,_tmpUnitCost,_tmpUnitPrice,_tmpMarkupPct,_tmpTaxable,_tmpRoomName,_tmpQty,_tmpUseOnHand,_tmpReservedQty,_tmpConsumedQty,_tmpLineTotal,_tmpNotes,_tmpStoreLocationId,_tmpPriceFallbackLevel,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpPhase,_tmpFulfillmentMethod,_tmpApprovedAt,_tmpCompletedAt,_tmpInvoicedAt,_tmpInvoicedInvoiceId,_tmpChangeOrderId,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpOptionGroupId,_tmpOptionLabel,_tmpWasteFactorPct,_tmpPurchaseUnit,_tmpCoveragePerPurchaseUnit)
          _result.add(_item)
        }
        // The list is the last expression of the block, so it is what this run of the Flow emits.
        _result
      } finally {
        // Closing in `finally` releases the prepared statement even when a column lookup or a read
        // throws partway through.
        _stmt.close()
      }
    }
  }

  /**
   * One-shot read of the same rows that `listByJobActive` watches, but without ORDER BY. Row order
   * is whatever SQLite produces, so callers that need a stable order must sort the result
   * themselves.
   */
  public override suspend fun listByJobOnce(accountId: String, jobId: String): List<JobMaterialEntity> {
    val _sql: String = """
        |
        |        SELECT * FROM job_materials
        |        WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL
        |    
        """.trimMargin()
    // True and false mean a read-only connection and no transaction, which is enough for a single
    // SELECT. The suspend call returns once the list is built.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfMaterialId: Int = getColumnIndexOrThrow(_stmt, "materialId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitCost: Int = getColumnIndexOrThrow(_stmt, "unitCost")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfMarkupPct: Int = getColumnIndexOrThrow(_stmt, "markupPct")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUseOnHand: Int = getColumnIndexOrThrow(_stmt, "useOnHand")
        val _columnIndexOfReservedQty: Int = getColumnIndexOrThrow(_stmt, "reservedQty")
        val _columnIndexOfConsumedQty: Int = getColumnIndexOrThrow(_stmt, "consumedQty")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfPriceFallbackLevel: Int = getColumnIndexOrThrow(_stmt, "priceFallbackLevel")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfPhase: Int = getColumnIndexOrThrow(_stmt, "phase")
        val _columnIndexOfFulfillmentMethod: Int = getColumnIndexOrThrow(_stmt, "fulfillmentMethod")
        val _columnIndexOfApprovedAt: Int = getColumnIndexOrThrow(_stmt, "approvedAt")
        val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
        val _columnIndexOfInvoicedAt: Int = getColumnIndexOrThrow(_stmt, "invoicedAt")
        val _columnIndexOfInvoicedInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoicedInvoiceId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
        val _columnIndexOfWasteFactorPct: Int = getColumnIndexOrThrow(_stmt, "wasteFactorPct")
        val _columnIndexOfPurchaseUnit: Int = getColumnIndexOrThrow(_stmt, "purchaseUnit")
        val _columnIndexOfCoveragePerPurchaseUnit: Int = getColumnIndexOrThrow(_stmt, "coveragePerPurchaseUnit")
        val _result: MutableList<JobMaterialEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: JobMaterialEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpTaskId: String?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          }
          val _tmpMaterialId: String?
          if (_stmt.isNull(_columnIndexOfMaterialId)) {
            _tmpMaterialId = null
          } else {
            _tmpMaterialId = _stmt.getText(_columnIndexOfMaterialId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpUnitCost: Double?
          if (_stmt.isNull(_columnIndexOfUnitCost)) {
            _tmpUnitCost = null
          } else {
            _tmpUnitCost = _stmt.getDouble(_columnIndexOfUnitCost)
          }
          val _tmpUnitPrice: Double?
          if (_stmt.isNull(_columnIndexOfUnitPrice)) {
            _tmpUnitPrice = null
          } else {
            _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          }
          val _tmpMarkupPct: Double?
          if (_stmt.isNull(_columnIndexOfMarkupPct)) {
            _tmpMarkupPct = null
          } else {
            _tmpMarkupPct = _stmt.getDouble(_columnIndexOfMarkupPct)
          }
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUseOnHand: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfUseOnHand).toInt()
          _tmpUseOnHand = _tmp_1 != 0
          val _tmpReservedQty: Double
          _tmpReservedQty = _stmt.getDouble(_columnIndexOfReservedQty)
          val _tmpConsumedQty: Double
          _tmpConsumedQty = _stmt.getDouble(_columnIndexOfConsumedQty)
          val _tmpLineTotal: Double?
          if (_stmt.isNull(_columnIndexOfLineTotal)) {
            _tmpLineTotal = null
          } else {
            _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpStoreLocationId: String?
          if (_stmt.isNull(_columnIndexOfStoreLocationId)) {
            _tmpStoreLocationId = null
          } else {
            _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
          }
          val _tmpPriceFallbackLevel: String?
          if (_stmt.isNull(_columnIndexOfPriceFallbackLevel)) {
            _tmpPriceFallbackLevel = null
          } else {
            _tmpPriceFallbackLevel = _stmt.getText(_columnIndexOfPriceFallbackLevel)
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
          val _tmpPhase: String
          _tmpPhase = _stmt.getText(_columnIndexOfPhase)
          val _tmpFulfillmentMethod: String?
          if (_stmt.isNull(_columnIndexOfFulfillmentMethod)) {
            _tmpFulfillmentMethod = null
          } else {
            _tmpFulfillmentMethod = _stmt.getText(_columnIndexOfFulfillmentMethod)
          }
          val _tmpApprovedAt: String?
          if (_stmt.isNull(_columnIndexOfApprovedAt)) {
            _tmpApprovedAt = null
          } else {
            _tmpApprovedAt = _stmt.getText(_columnIndexOfApprovedAt)
          }
          val _tmpCompletedAt: String?
          if (_stmt.isNull(_columnIndexOfCompletedAt)) {
            _tmpCompletedAt = null
          } else {
            _tmpCompletedAt = _stmt.getText(_columnIndexOfCompletedAt)
          }
          val _tmpInvoicedAt: String?
          if (_stmt.isNull(_columnIndexOfInvoicedAt)) {
            _tmpInvoicedAt = null
          } else {
            _tmpInvoicedAt = _stmt.getText(_columnIndexOfInvoicedAt)
          }
          val _tmpInvoicedInvoiceId: String?
          if (_stmt.isNull(_columnIndexOfInvoicedInvoiceId)) {
            _tmpInvoicedInvoiceId = null
          } else {
            _tmpInvoicedInvoiceId = _stmt.getText(_columnIndexOfInvoicedInvoiceId)
          }
          val _tmpChangeOrderId: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderId)) {
            _tmpChangeOrderId = null
          } else {
            _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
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
          val _tmpWasteFactorPct: Double?
          if (_stmt.isNull(_columnIndexOfWasteFactorPct)) {
            _tmpWasteFactorPct = null
          } else {
            _tmpWasteFactorPct = _stmt.getDouble(_columnIndexOfWasteFactorPct)
          }
          val _tmpPurchaseUnit: String?
          if (_stmt.isNull(_columnIndexOfPurchaseUnit)) {
            _tmpPurchaseUnit = null
          } else {
            _tmpPurchaseUnit = _stmt.getText(_columnIndexOfPurchaseUnit)
          }
          val _tmpCoveragePerPurchaseUnit: Double?
          if (_stmt.isNull(_columnIndexOfCoveragePerPurchaseUnit)) {
            _tmpCoveragePerPurchaseUnit = null
          } else {
            _tmpCoveragePerPurchaseUnit = _stmt.getDouble(_columnIndexOfCoveragePerPurchaseUnit)
          }
          _item = JobMaterialEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpTaskId,_tmpMaterialId,_tmpName,_tmpUnit,_tmpUnitCost,_tmpUnitPrice,_tmpMarkupPct,_tmpTaxable,_tmpRoomName,_tmpQty,_tmpUseOnHand,_tmpReservedQty,_tmpConsumedQty,_tmpLineTotal,_tmpNotes,_tmpStoreLocationId,_tmpPriceFallbackLevel,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpPhase,_tmpFulfillmentMethod,_tmpApprovedAt,_tmpCompletedAt,_tmpInvoicedAt,_tmpInvoicedInvoiceId,_tmpChangeOrderId,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpOptionGroupId,_tmpOptionLabel,_tmpWasteFactorPct,_tmpPurchaseUnit,_tmpCoveragePerPurchaseUnit)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Flow of one job's non-deleted lines in a single phase, oldest `createdAt` first, the reverse
   * order of `listByJobActive`. `phase` is matched exactly, so 'Approved' does not match rows
   * stored as 'approved'.
   */
  public override fun listByJobAndPhase(
    accountId: String,
    jobId: String,
    phase: String,
  ): Flow<List<JobMaterialEntity>> {
    val _sql: String = """
        |
        |        SELECT * FROM job_materials
        |        WHERE accountId = ? AND jobId = ?
        |          AND deletedAt IS NULL AND phase = ?
        |        ORDER BY createdAt ASC
        |    
        """.trimMargin()
    // Like the other Flow, it re-runs after any write to `job_materials`. A line whose phase
    // changes through the approval or completion queries moves from one phase's list to another's
    // on the next emission.
    return createFlow(__db, false, arrayOf("job_materials")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        // `phase` takes placeholder 3 because it follows `accountId` and `jobId` in the WHERE
        // clause.
        _argIndex = 3
        _stmt.bindText(_argIndex, phase)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfMaterialId: Int = getColumnIndexOrThrow(_stmt, "materialId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitCost: Int = getColumnIndexOrThrow(_stmt, "unitCost")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfMarkupPct: Int = getColumnIndexOrThrow(_stmt, "markupPct")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUseOnHand: Int = getColumnIndexOrThrow(_stmt, "useOnHand")
        val _columnIndexOfReservedQty: Int = getColumnIndexOrThrow(_stmt, "reservedQty")
        val _columnIndexOfConsumedQty: Int = getColumnIndexOrThrow(_stmt, "consumedQty")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfPriceFallbackLevel: Int = getColumnIndexOrThrow(_stmt, "priceFallbackLevel")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfPhase: Int = getColumnIndexOrThrow(_stmt, "phase")
        val _columnIndexOfFulfillmentMethod: Int = getColumnIndexOrThrow(_stmt, "fulfillmentMethod")
        val _columnIndexOfApprovedAt: Int = getColumnIndexOrThrow(_stmt, "approvedAt")
        val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
        val _columnIndexOfInvoicedAt: Int = getColumnIndexOrThrow(_stmt, "invoicedAt")
        val _columnIndexOfInvoicedInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoicedInvoiceId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
        val _columnIndexOfWasteFactorPct: Int = getColumnIndexOrThrow(_stmt, "wasteFactorPct")
        val _columnIndexOfPurchaseUnit: Int = getColumnIndexOrThrow(_stmt, "purchaseUnit")
        val _columnIndexOfCoveragePerPurchaseUnit: Int = getColumnIndexOrThrow(_stmt, "coveragePerPurchaseUnit")
        val _result: MutableList<JobMaterialEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: JobMaterialEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpTaskId: String?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          }
          val _tmpMaterialId: String?
          if (_stmt.isNull(_columnIndexOfMaterialId)) {
            _tmpMaterialId = null
          } else {
            _tmpMaterialId = _stmt.getText(_columnIndexOfMaterialId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpUnitCost: Double?
          if (_stmt.isNull(_columnIndexOfUnitCost)) {
            _tmpUnitCost = null
          } else {
            _tmpUnitCost = _stmt.getDouble(_columnIndexOfUnitCost)
          }
          val _tmpUnitPrice: Double?
          if (_stmt.isNull(_columnIndexOfUnitPrice)) {
            _tmpUnitPrice = null
          } else {
            _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          }
          val _tmpMarkupPct: Double?
          if (_stmt.isNull(_columnIndexOfMarkupPct)) {
            _tmpMarkupPct = null
          } else {
            _tmpMarkupPct = _stmt.getDouble(_columnIndexOfMarkupPct)
          }
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUseOnHand: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfUseOnHand).toInt()
          _tmpUseOnHand = _tmp_1 != 0
          val _tmpReservedQty: Double
          _tmpReservedQty = _stmt.getDouble(_columnIndexOfReservedQty)
          val _tmpConsumedQty: Double
          _tmpConsumedQty = _stmt.getDouble(_columnIndexOfConsumedQty)
          val _tmpLineTotal: Double?
          if (_stmt.isNull(_columnIndexOfLineTotal)) {
            _tmpLineTotal = null
          } else {
            _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpStoreLocationId: String?
          if (_stmt.isNull(_columnIndexOfStoreLocationId)) {
            _tmpStoreLocationId = null
          } else {
            _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
          }
          val _tmpPriceFallbackLevel: String?
          if (_stmt.isNull(_columnIndexOfPriceFallbackLevel)) {
            _tmpPriceFallbackLevel = null
          } else {
            _tmpPriceFallbackLevel = _stmt.getText(_columnIndexOfPriceFallbackLevel)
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
          val _tmpPhase: String
          _tmpPhase = _stmt.getText(_columnIndexOfPhase)
          val _tmpFulfillmentMethod: String?
          if (_stmt.isNull(_columnIndexOfFulfillmentMethod)) {
            _tmpFulfillmentMethod = null
          } else {
            _tmpFulfillmentMethod = _stmt.getText(_columnIndexOfFulfillmentMethod)
          }
          val _tmpApprovedAt: String?
          if (_stmt.isNull(_columnIndexOfApprovedAt)) {
            _tmpApprovedAt = null
          } else {
            _tmpApprovedAt = _stmt.getText(_columnIndexOfApprovedAt)
          }
          val _tmpCompletedAt: String?
          if (_stmt.isNull(_columnIndexOfCompletedAt)) {
            _tmpCompletedAt = null
          } else {
            _tmpCompletedAt = _stmt.getText(_columnIndexOfCompletedAt)
          }
          val _tmpInvoicedAt: String?
          if (_stmt.isNull(_columnIndexOfInvoicedAt)) {
            _tmpInvoicedAt = null
          } else {
            _tmpInvoicedAt = _stmt.getText(_columnIndexOfInvoicedAt)
          }
          val _tmpInvoicedInvoiceId: String?
          if (_stmt.isNull(_columnIndexOfInvoicedInvoiceId)) {
            _tmpInvoicedInvoiceId = null
          } else {
            _tmpInvoicedInvoiceId = _stmt.getText(_columnIndexOfInvoicedInvoiceId)
          }
          val _tmpChangeOrderId: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderId)) {
            _tmpChangeOrderId = null
          } else {
            _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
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
          val _tmpWasteFactorPct: Double?
          if (_stmt.isNull(_columnIndexOfWasteFactorPct)) {
            _tmpWasteFactorPct = null
          } else {
            _tmpWasteFactorPct = _stmt.getDouble(_columnIndexOfWasteFactorPct)
          }
          val _tmpPurchaseUnit: String?
          if (_stmt.isNull(_columnIndexOfPurchaseUnit)) {
            _tmpPurchaseUnit = null
          } else {
            _tmpPurchaseUnit = _stmt.getText(_columnIndexOfPurchaseUnit)
          }
          val _tmpCoveragePerPurchaseUnit: Double?
          if (_stmt.isNull(_columnIndexOfCoveragePerPurchaseUnit)) {
            _tmpCoveragePerPurchaseUnit = null
          } else {
            _tmpCoveragePerPurchaseUnit = _stmt.getDouble(_columnIndexOfCoveragePerPurchaseUnit)
          }
          _item = JobMaterialEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpTaskId,_tmpMaterialId,_tmpName,_tmpUnit,_tmpUnitCost,_tmpUnitPrice,_tmpMarkupPct,_tmpTaxable,_tmpRoomName,_tmpQty,_tmpUseOnHand,_tmpReservedQty,_tmpConsumedQty,_tmpLineTotal,_tmpNotes,_tmpStoreLocationId,_tmpPriceFallbackLevel,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpPhase,_tmpFulfillmentMethod,_tmpApprovedAt,_tmpCompletedAt,_tmpInvoicedAt,_tmpInvoicedInvoiceId,_tmpChangeOrderId,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpOptionGroupId,_tmpOptionLabel,_tmpWasteFactorPct,_tmpPurchaseUnit,_tmpCoveragePerPurchaseUnit)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the line with this id in this account, or null. Unlike the list and count queries it
   * has no `deletedAt` filter, so a soft-deleted line is still returned, with `deletedAt` set.
   */
  public override suspend fun getById(accountId: String, id: String): JobMaterialEntity? {
    val _sql: String = """
        |
        |        SELECT * FROM job_materials
        |        WHERE accountId = ? AND id = ?
        |        LIMIT 1
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfMaterialId: Int = getColumnIndexOrThrow(_stmt, "materialId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitCost: Int = getColumnIndexOrThrow(_stmt, "unitCost")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfMarkupPct: Int = getColumnIndexOrThrow(_stmt, "markupPct")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUseOnHand: Int = getColumnIndexOrThrow(_stmt, "useOnHand")
        val _columnIndexOfReservedQty: Int = getColumnIndexOrThrow(_stmt, "reservedQty")
        val _columnIndexOfConsumedQty: Int = getColumnIndexOrThrow(_stmt, "consumedQty")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfPriceFallbackLevel: Int = getColumnIndexOrThrow(_stmt, "priceFallbackLevel")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfPhase: Int = getColumnIndexOrThrow(_stmt, "phase")
        val _columnIndexOfFulfillmentMethod: Int = getColumnIndexOrThrow(_stmt, "fulfillmentMethod")
        val _columnIndexOfApprovedAt: Int = getColumnIndexOrThrow(_stmt, "approvedAt")
        val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
        val _columnIndexOfInvoicedAt: Int = getColumnIndexOrThrow(_stmt, "invoicedAt")
        val _columnIndexOfInvoicedInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoicedInvoiceId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
        val _columnIndexOfWasteFactorPct: Int = getColumnIndexOrThrow(_stmt, "wasteFactorPct")
        val _columnIndexOfPurchaseUnit: Int = getColumnIndexOrThrow(_stmt, "purchaseUnit")
        val _columnIndexOfCoveragePerPurchaseUnit: Int = getColumnIndexOrThrow(_stmt, "coveragePerPurchaseUnit")
        // LIMIT 1 means at most one row comes back, so a single `step()` decides between building
        // an entity and returning null.
        val _result: JobMaterialEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpTaskId: String?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          }
          val _tmpMaterialId: String?
          if (_stmt.isNull(_columnIndexOfMaterialId)) {
            _tmpMaterialId = null
          } else {
            _tmpMaterialId = _stmt.getText(_columnIndexOfMaterialId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpUnitCost: Double?
          if (_stmt.isNull(_columnIndexOfUnitCost)) {
            _tmpUnitCost = null
          } else {
            _tmpUnitCost = _stmt.getDouble(_columnIndexOfUnitCost)
          }
          val _tmpUnitPrice: Double?
          if (_stmt.isNull(_columnIndexOfUnitPrice)) {
            _tmpUnitPrice = null
          } else {
            _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          }
          val _tmpMarkupPct: Double?
          if (_stmt.isNull(_columnIndexOfMarkupPct)) {
            _tmpMarkupPct = null
          } else {
            _tmpMarkupPct = _stmt.getDouble(_columnIndexOfMarkupPct)
          }
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUseOnHand: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfUseOnHand).toInt()
          _tmpUseOnHand = _tmp_1 != 0
          val _tmpReservedQty: Double
          _tmpReservedQty = _stmt.getDouble(_columnIndexOfReservedQty)
          val _tmpConsumedQty: Double
          _tmpConsumedQty = _stmt.getDouble(_columnIndexOfConsumedQty)
          val _tmpLineTotal: Double?
          if (_stmt.isNull(_columnIndexOfLineTotal)) {
            _tmpLineTotal = null
          } else {
            _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpStoreLocationId: String?
          if (_stmt.isNull(_columnIndexOfStoreLocationId)) {
            _tmpStoreLocationId = null
          } else {
            _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
          }
          val _tmpPriceFallbackLevel: String?
          if (_stmt.isNull(_columnIndexOfPriceFallbackLevel)) {
            _tmpPriceFallbackLevel = null
          } else {
            _tmpPriceFallbackLevel = _stmt.getText(_columnIndexOfPriceFallbackLevel)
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
          val _tmpPhase: String
          _tmpPhase = _stmt.getText(_columnIndexOfPhase)
          val _tmpFulfillmentMethod: String?
          if (_stmt.isNull(_columnIndexOfFulfillmentMethod)) {
            _tmpFulfillmentMethod = null
          } else {
            _tmpFulfillmentMethod = _stmt.getText(_columnIndexOfFulfillmentMethod)
          }
          val _tmpApprovedAt: String?
          if (_stmt.isNull(_columnIndexOfApprovedAt)) {
            _tmpApprovedAt = null
          } else {
            _tmpApprovedAt = _stmt.getText(_columnIndexOfApprovedAt)
          }
          val _tmpCompletedAt: String?
          if (_stmt.isNull(_columnIndexOfCompletedAt)) {
            _tmpCompletedAt = null
          } else {
            _tmpCompletedAt = _stmt.getText(_columnIndexOfCompletedAt)
          }
          val _tmpInvoicedAt: String?
          if (_stmt.isNull(_columnIndexOfInvoicedAt)) {
            _tmpInvoicedAt = null
          } else {
            _tmpInvoicedAt = _stmt.getText(_columnIndexOfInvoicedAt)
          }
          val _tmpInvoicedInvoiceId: String?
          if (_stmt.isNull(_columnIndexOfInvoicedInvoiceId)) {
            _tmpInvoicedInvoiceId = null
          } else {
            _tmpInvoicedInvoiceId = _stmt.getText(_columnIndexOfInvoicedInvoiceId)
          }
          val _tmpChangeOrderId: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderId)) {
            _tmpChangeOrderId = null
          } else {
            _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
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
          val _tmpWasteFactorPct: Double?
          if (_stmt.isNull(_columnIndexOfWasteFactorPct)) {
            _tmpWasteFactorPct = null
          } else {
            _tmpWasteFactorPct = _stmt.getDouble(_columnIndexOfWasteFactorPct)
          }
          val _tmpPurchaseUnit: String?
          if (_stmt.isNull(_columnIndexOfPurchaseUnit)) {
            _tmpPurchaseUnit = null
          } else {
            _tmpPurchaseUnit = _stmt.getText(_columnIndexOfPurchaseUnit)
          }
          val _tmpCoveragePerPurchaseUnit: Double?
          if (_stmt.isNull(_columnIndexOfCoveragePerPurchaseUnit)) {
            _tmpCoveragePerPurchaseUnit = null
          } else {
            _tmpCoveragePerPurchaseUnit = _stmt.getDouble(_columnIndexOfCoveragePerPurchaseUnit)
          }
          _result = JobMaterialEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpTaskId,_tmpMaterialId,_tmpName,_tmpUnit,_tmpUnitCost,_tmpUnitPrice,_tmpMarkupPct,_tmpTaxable,_tmpRoomName,_tmpQty,_tmpUseOnHand,_tmpReservedQty,_tmpConsumedQty,_tmpLineTotal,_tmpNotes,_tmpStoreLocationId,_tmpPriceFallbackLevel,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpPhase,_tmpFulfillmentMethod,_tmpApprovedAt,_tmpCompletedAt,_tmpInvoicedAt,_tmpInvoicedInvoiceId,_tmpChangeOrderId,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpOptionGroupId,_tmpOptionLabel,_tmpWasteFactorPct,_tmpPurchaseUnit,_tmpCoveragePerPurchaseUnit)
        } else {
          // An unknown id and an id from another account both end here, so the caller receives
          // null in either case and cannot tell them apart.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Overwrites `qty` and stamps `updatedAt` with `whenIso`. There is no `deletedAt` check, so
   * soft-deleted rows are changed too. No changed-row count is returned, so an unmatched id passes
   * silently. `lineTotal` is left as it was.
   */
  public override suspend fun setQty(
    accountId: String,
    id: String,
    qty: Double,
    whenIso: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE job_materials
        |        SET qty = ?, updatedAt = ?
        |        WHERE accountId = ? AND id = ?
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Bind order follows the SQL: the new `qty`, then `updatedAt`, then the WHERE values
      // `accountId` and `id`.
      var _argIndex: Int = 1
      _stmt.bindDouble(_argIndex, qty)
      _argIndex = 2
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 3
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 4
      _stmt.bindText(_argIndex, id)
      // One `step()` executes the UPDATE; an UPDATE returns no rows, so the result of `step()` is
      // not used.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same shape as `setQty` for the `useOnHand` flag, with the same lack of a `deletedAt` check and
   * of a returned count.
   */
  public override suspend fun setUseOnHand(
    accountId: String,
    id: String,
    useOnHand: Boolean,
    whenIso: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE job_materials
        |        SET useOnHand = ?, updatedAt = ?
        |        WHERE accountId = ? AND id = ?
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The Boolean becomes 1 or 0, the encoding upsert uses, so every reader maps it back
      // consistently.
      val _tmp: Int = if (useOnHand) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 3
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 4
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Stores the reserved amount exactly as passed. No relation to `qty` or `consumedQty` is checked
   * here, so, for example, reserving 12.0 on a line with `qty` 10.0 is stored as 12.0.
   */
  public override suspend fun setReservedQty(
    accountId: String,
    id: String,
    reserved: Double,
    whenIso: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE job_materials
        |        SET reservedQty = ?, updatedAt = ?
        |        WHERE accountId = ? AND id = ?
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindDouble(_argIndex, reserved)
      _argIndex = 2
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 3
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 4
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Stores the consumed amount as passed, with the same lack of checks against `qty` or
   * `reservedQty` as `setReservedQty`. `updatedAt` gets `whenIso`.
   */
  public override suspend fun setConsumedQty(
    accountId: String,
    id: String,
    consumed: Double,
    whenIso: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE job_materials
        |        SET consumedQty = ?, updatedAt = ?
        |        WHERE accountId = ? AND id = ?
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindDouble(_argIndex, consumed)
      _argIndex = 2
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 3
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 4
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets both pricing-source columns in one statement. A null argument writes NULL rather than
   * keeping the old value, so passing null for one of them clears it even when only the other was
   * meant to change.
   */
  public override suspend fun setStoreAndFallback(
    accountId: String,
    id: String,
    storeLocationId: String?,
    priceFallbackLevel: String?,
    whenIso: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE job_materials
        |        SET storeLocationId = ?,
        |            priceFallbackLevel = ?,
        |            updatedAt = ?
        |        WHERE accountId = ? AND id = ?
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // A null `storeLocationId` is bound with `bindNull`, because `bindText` takes only a
      // non-null String.
      if (storeLocationId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, storeLocationId)
      }
      _argIndex = 2
      if (priceFallbackLevel == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, priceFallbackLevel)
      }
      _argIndex = 3
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 4
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 5
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Marks a line deleted by writing `whenIso` into both `deletedAt` and `updatedAt`, so both hold
   * the same text afterwards. The row stays in the table: queries requiring `deletedAt IS NULL`
   * drop it, `getById` still returns it, and an upsert with null `deletedAt` restores it.
   */
  public override suspend fun softDelete(
    accountId: String,
    id: String,
    whenIso: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE job_materials
        |        SET deletedAt = ?, updatedAt = ?
        |        WHERE accountId = ? AND id = ?
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // `whenIso` is bound twice because the SQL has two separate `?` placeholders; a positional
      // parameter fills only its own position.
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 2
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 3
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 4
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns every non-deleted line in the account across all jobs, with no ORDER BY, so the list
   * can be large and its order is not defined.
   */
  public override suspend fun listAllActive(accountId: String): List<JobMaterialEntity> {
    val _sql: String = """
        |
        |    SELECT * FROM job_materials 
        |    WHERE accountId = ? 
        |      AND deletedAt IS NULL
        |
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfMaterialId: Int = getColumnIndexOrThrow(_stmt, "materialId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitCost: Int = getColumnIndexOrThrow(_stmt, "unitCost")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfMarkupPct: Int = getColumnIndexOrThrow(_stmt, "markupPct")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUseOnHand: Int = getColumnIndexOrThrow(_stmt, "useOnHand")
        val _columnIndexOfReservedQty: Int = getColumnIndexOrThrow(_stmt, "reservedQty")
        val _columnIndexOfConsumedQty: Int = getColumnIndexOrThrow(_stmt, "consumedQty")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfPriceFallbackLevel: Int = getColumnIndexOrThrow(_stmt, "priceFallbackLevel")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfPhase: Int = getColumnIndexOrThrow(_stmt, "phase")
        val _columnIndexOfFulfillmentMethod: Int = getColumnIndexOrThrow(_stmt, "fulfillmentMethod")
        val _columnIndexOfApprovedAt: Int = getColumnIndexOrThrow(_stmt, "approvedAt")
        val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
        val _columnIndexOfInvoicedAt: Int = getColumnIndexOrThrow(_stmt, "invoicedAt")
        val _columnIndexOfInvoicedInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoicedInvoiceId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
        val _columnIndexOfWasteFactorPct: Int = getColumnIndexOrThrow(_stmt, "wasteFactorPct")
        val _columnIndexOfPurchaseUnit: Int = getColumnIndexOrThrow(_stmt, "purchaseUnit")
        val _columnIndexOfCoveragePerPurchaseUnit: Int = getColumnIndexOrThrow(_stmt, "coveragePerPurchaseUnit")
        val _result: MutableList<JobMaterialEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: JobMaterialEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpTaskId: String?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          }
          val _tmpMaterialId: String?
          if (_stmt.isNull(_columnIndexOfMaterialId)) {
            _tmpMaterialId = null
          } else {
            _tmpMaterialId = _stmt.getText(_columnIndexOfMaterialId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpUnitCost: Double?
          if (_stmt.isNull(_columnIndexOfUnitCost)) {
            _tmpUnitCost = null
          } else {
            _tmpUnitCost = _stmt.getDouble(_columnIndexOfUnitCost)
          }
          val _tmpUnitPrice: Double?
          if (_stmt.isNull(_columnIndexOfUnitPrice)) {
            _tmpUnitPrice = null
          } else {
            _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          }
          val _tmpMarkupPct: Double?
          if (_stmt.isNull(_columnIndexOfMarkupPct)) {
            _tmpMarkupPct = null
          } else {
            _tmpMarkupPct = _stmt.getDouble(_columnIndexOfMarkupPct)
          }
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUseOnHand: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfUseOnHand).toInt()
          _tmpUseOnHand = _tmp_1 != 0
          val _tmpReservedQty: Double
          _tmpReservedQty = _stmt.getDouble(_columnIndexOfReservedQty)
          val _tmpConsumedQty: Double
          _tmpConsumedQty = _stmt.getDouble(_columnIndexOfConsumedQty)
          val _tmpLineTotal: Double?
          if (_stmt.isNull(_columnIndexOfLineTotal)) {
            _tmpLineTotal = null
          } else {
            _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpStoreLocationId: String?
          if (_stmt.isNull(_columnIndexOfStoreLocationId)) {
            _tmpStoreLocationId = null
          } else {
            _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
          }
          val _tmpPriceFallbackLevel: String?
          if (_stmt.isNull(_columnIndexOfPriceFallbackLevel)) {
            _tmpPriceFallbackLevel = null
          } else {
            _tmpPriceFallbackLevel = _stmt.getText(_columnIndexOfPriceFallbackLevel)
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
          val _tmpPhase: String
          _tmpPhase = _stmt.getText(_columnIndexOfPhase)
          val _tmpFulfillmentMethod: String?
          if (_stmt.isNull(_columnIndexOfFulfillmentMethod)) {
            _tmpFulfillmentMethod = null
          } else {
            _tmpFulfillmentMethod = _stmt.getText(_columnIndexOfFulfillmentMethod)
          }
          val _tmpApprovedAt: String?
          if (_stmt.isNull(_columnIndexOfApprovedAt)) {
            _tmpApprovedAt = null
          } else {
            _tmpApprovedAt = _stmt.getText(_columnIndexOfApprovedAt)
          }
          val _tmpCompletedAt: String?
          if (_stmt.isNull(_columnIndexOfCompletedAt)) {
            _tmpCompletedAt = null
          } else {
            _tmpCompletedAt = _stmt.getText(_columnIndexOfCompletedAt)
          }
          val _tmpInvoicedAt: String?
          if (_stmt.isNull(_columnIndexOfInvoicedAt)) {
            _tmpInvoicedAt = null
          } else {
            _tmpInvoicedAt = _stmt.getText(_columnIndexOfInvoicedAt)
          }
          val _tmpInvoicedInvoiceId: String?
          if (_stmt.isNull(_columnIndexOfInvoicedInvoiceId)) {
            _tmpInvoicedInvoiceId = null
          } else {
            _tmpInvoicedInvoiceId = _stmt.getText(_columnIndexOfInvoicedInvoiceId)
          }
          val _tmpChangeOrderId: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderId)) {
            _tmpChangeOrderId = null
          } else {
            _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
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
          val _tmpWasteFactorPct: Double?
          if (_stmt.isNull(_columnIndexOfWasteFactorPct)) {
            _tmpWasteFactorPct = null
          } else {
            _tmpWasteFactorPct = _stmt.getDouble(_columnIndexOfWasteFactorPct)
          }
          val _tmpPurchaseUnit: String?
          if (_stmt.isNull(_columnIndexOfPurchaseUnit)) {
            _tmpPurchaseUnit = null
          } else {
            _tmpPurchaseUnit = _stmt.getText(_columnIndexOfPurchaseUnit)
          }
          val _tmpCoveragePerPurchaseUnit: Double?
          if (_stmt.isNull(_columnIndexOfCoveragePerPurchaseUnit)) {
            _tmpCoveragePerPurchaseUnit = null
          } else {
            _tmpCoveragePerPurchaseUnit = _stmt.getDouble(_columnIndexOfCoveragePerPurchaseUnit)
          }
          _item = JobMaterialEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpTaskId,_tmpMaterialId,_tmpName,_tmpUnit,_tmpUnitCost,_tmpUnitPrice,_tmpMarkupPct,_tmpTaxable,_tmpRoomName,_tmpQty,_tmpUseOnHand,_tmpReservedQty,_tmpConsumedQty,_tmpLineTotal,_tmpNotes,_tmpStoreLocationId,_tmpPriceFallbackLevel,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpPhase,_tmpFulfillmentMethod,_tmpApprovedAt,_tmpCompletedAt,_tmpInvoicedAt,_tmpInvoicedInvoiceId,_tmpChangeOrderId,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpOptionGroupId,_tmpOptionLabel,_tmpWasteFactorPct,_tmpPurchaseUnit,_tmpCoveragePerPurchaseUnit)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Moves one job's standalone lines, those with a NULL `taskId`, from 'estimate' to 'approved'
   * and returns how many rows changed. For example, two standalone estimate lines, one standalone
   * line already approved and one task line give 2; a second call gives 0.
   */
  public override suspend fun approveAllStandalone(
    accountId: String,
    jobId: String,
    whenIso: String,
  ): Int {
    // The phase literals are part of the SQL, so only the timestamps and ids are bound.
    // `updatedAt` and `approvedAt` receive the same `whenIso`.
    val _sql: String = """
        |
        |        UPDATE job_materials
        |        SET phase = 'approved', approvedAt = ?, updatedAt = ?
        |        WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL
        |          AND taskId IS NULL AND phase = 'estimate'
        |    
        """.trimMargin()
    // Runs in a write transaction, and the changed-row count is read on the same connection before
    // the transaction ends, so it refers to this UPDATE.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 3
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 4
        _stmt.bindText(_argIndex, jobId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
      // `getTotalChangedRows` reports the row count of the most recent data-changing statement on
      // this connection, which is the UPDATE just stepped; it is read after the statement is
      // closed, still inside the block.
      getTotalChangedRows(_connection)
    }
  }

  /**
   * Approves every non-deleted line of the job whose `taskId` is in `taskIds`. There is no phase
   * condition, so lines already 'approved' or 'complete' are set to 'approved' again with a fresh
   * `approvedAt`. Lines with a NULL `taskId` never match an IN list.
   */
  public override suspend fun approveByTaskIds(
    accountId: String,
    jobId: String,
    taskIds: List<String>,
    whenIso: String,
  ): Int {
    // The SQL is built on each call because the IN list needs one placeholder per task id; for
    // three ids, `appendPlaceholders` writes `?,?,?` between the parentheses.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        UPDATE job_materials\n")
    _stringBuilder.append("        SET phase = 'approved', approvedAt = ?, updatedAt = ?\n")
    _stringBuilder.append("        WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL\n")
    _stringBuilder.append("          AND taskId IN (")
    // An empty `taskIds` leaves `IN ()` empty, which SQLite accepts and which matches no row, so
    // the call returns 0.
    val _inputSize: Int = taskIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 3
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 4
        _stmt.bindText(_argIndex, jobId)
        _argIndex = 5
        // Task ids fill placeholders 5 onward in list order; for three ids they take indexes 5, 6
        // and 7, after the four fixed values.
        for (_item: String in taskIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // The statement runs once for all ids, so every listed task is approved in one UPDATE
        // within the transaction.
        _stmt.step()
      } finally {
        _stmt.close()
      }
      getTotalChangedRows(_connection)
    }
  }

  /**
   * Works like `approveByTaskIds`, but skips lines whose own `id` is in `declinedMaterialIds`, so
   * a declined line under an approved task keeps its current phase and `approvedAt`.
   */
  public override suspend fun approveByTaskIdsExcluding(
    accountId: String,
    jobId: String,
    taskIds: List<String>,
    declinedMaterialIds: List<String>,
    whenIso: String,
  ): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        UPDATE job_materials\n")
    _stringBuilder.append("        SET phase = 'approved', approvedAt = ?, updatedAt = ?\n")
    _stringBuilder.append("        WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL\n")
    _stringBuilder.append("          AND taskId IN (")
    val _inputSize: Int = taskIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    // The second list is matched on the line's own `id`, not on `taskId`. An empty
    // `declinedMaterialIds` gives `NOT IN ()`, which SQLite treats as true for every row, so
    // nothing is excluded.
    _stringBuilder.append("          AND id NOT IN (")
    // Each list adds its own count of placeholders, so the total number of parameters is 4 +
    // `taskIds.size` + `declinedMaterialIds.size`.
    val _inputSize_1: Int = declinedMaterialIds.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 3
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 4
        _stmt.bindText(_argIndex, jobId)
        _argIndex = 5
        for (_item: String in taskIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Declined ids start right after the task ids. With two task ids at 5 and 6, declined ids
        // begin at 5 + 2 = 7. This equals where the task loop stopped, stated here from the list
        // size.
        _argIndex = 5 + _inputSize
        for (_item_1: String in declinedMaterialIds) {
          _stmt.bindText(_argIndex, _item_1)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
      getTotalChangedRows(_connection)
    }
  }

  /**
   * Sets one line to 'complete' and stamps `completedAt` and `updatedAt`, whatever its previous
   * phase. Returns the number of rows changed, which is 0 when no non-deleted line with that id
   * belongs to this job and account.
   */
  public override suspend fun markComplete(
    accountId: String,
    jobId: String,
    id: String,
    whenIso: String,
  ): Int {
    // `jobId` is part of the WHERE clause, so an id that belongs to a different job changes
    // nothing and returns 0 even though the line exists.
    val _sql: String = """
        |
        |        UPDATE job_materials
        |        SET phase = 'complete', completedAt = ?, updatedAt = ?
        |        WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL
        |          AND id = ?
        |    
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 3
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 4
        _stmt.bindText(_argIndex, jobId)
        _argIndex = 5
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
      // Returning the count lets callers tell a matched line (nonzero) from an unknown, deleted or
      // other-job id (0).
      getTotalChangedRows(_connection)
    }
  }

  /**
   * Puts a line back to 'approved' and clears `completedAt`, without checking that it was
   * complete. An 'estimate' line passed here also becomes 'approved', keeping a NULL `approvedAt`,
   * since this statement does not set one.
   */
  public override suspend fun markUncomplete(
    accountId: String,
    jobId: String,
    id: String,
    whenIso: String,
  ): Int {
    val _sql: String = """
        |
        |        UPDATE job_materials
        |        SET phase = 'approved', completedAt = NULL, updatedAt = ?
        |        WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL
        |          AND id = ?
        |    
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Only three values follow `whenIso` because `completedAt` is set to the literal NULL in
        // the SQL; the WHERE values therefore take indexes 2 to 4.
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 3
        _stmt.bindText(_argIndex, jobId)
        _argIndex = 4
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
      getTotalChangedRows(_connection)
    }
  }

  /**
   * Writes `completedAt` and `updatedAt` only. It leaves `phase` unchanged and does not filter by
   * job or `deletedAt`; unlike `markComplete` it returns nothing, so an unmatched id goes
   * unnoticed.
   */
  public override suspend fun setCompletedAt(
    accountId: String,
    id: String,
    whenIso: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |    UPDATE job_materials 
        |    SET completedAt = ?, updatedAt = ?
        |    WHERE accountId = ? AND id = ?
        |
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 2
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 3
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 4
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Clears `completedAt` without changing `phase`, so a line in 'complete' keeps that phase with a
   * NULL `completedAt`; `markUncomplete` is the call that moves both together.
   */
  public override suspend fun clearCompletedAt(
    accountId: String,
    id: String,
    whenIso: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |    UPDATE job_materials 
        |    SET completedAt = NULL, updatedAt = ?
        |    WHERE accountId = ? AND id = ?
        |
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 2
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 3
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets a line's option group and label together. Each null argument stores NULL, so a null
   * `groupId` with a non-null label leaves a label on a line with no group.
   */
  public override suspend fun setOptionGroup(
    accountId: String,
    id: String,
    groupId: String?,
    label: String?,
    whenIso: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE job_materials
        |        SET optionGroupId = ?, optionLabel = ?, updatedAt = ?
        |        WHERE accountId = ? AND id = ?
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Group id and label are bound independently; neither value is checked against the other.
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
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 4
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 5
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Clears both group columns in one statement, the same result as `setOptionGroup` with two
   * nulls, so the pair is never left half-cleared by this call.
   */
  public override suspend fun clearOptionGroup(
    accountId: String,
    id: String,
    whenIso: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE job_materials
        |        SET optionGroupId = NULL, optionLabel = NULL, updatedAt = ?
        |        WHERE accountId = ? AND id = ?
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, whenIso)
      _argIndex = 2
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 3
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Counts the non-deleted lines carrying this `optionGroupId` in the account, across all jobs;
   * soft-deleted members are not counted.
   */
  public override suspend fun countByOptionGroup(accountId: String, groupId: String): Int {
    val _sql: String = """
        |
        |        SELECT COUNT(*) FROM job_materials
        |        WHERE accountId = ? AND optionGroupId = ? AND deletedAt IS NULL
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, groupId)
        val _result: Int
        // COUNT(*) yields exactly one row even when nothing matches, so a 0 normally comes from
        // the count itself. The else branch covers only a statement that produces no row at all.
        if (_stmt.step()) {
          val _tmp: Int
          // The count is read from column 0, the only column the SELECT returns, so no name lookup
          // is needed.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same filter as `approveAllStandalone`, so, with no write in between, it returns the
   * number of rows that `approveAllStandalone` would change for the job. Task lines and lines
   * already 'approved' or 'complete' are not counted.
   */
  public override suspend fun countStandaloneNotApproved(accountId: String, jobId: String): Int {
    val _sql: String = """
        |
        |        SELECT COUNT(*) FROM job_materials
        |        WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL
        |          AND taskId IS NULL AND phase = 'estimate'
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, jobId)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Approves only the chosen standalone lines of one job. Ids that have a `taskId`, belong to
   * another job or account, or are soft-deleted are skipped by the WHERE clause. There is no phase
   * condition, so already approved lines get a fresh `approvedAt`.
   */
  public override suspend fun approveStandaloneByIds(
    accountId: String,
    jobId: String,
    materialIds: List<String>,
    whenIso: String,
  ): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("    UPDATE job_materials\n")
    _stringBuilder.append("    SET phase = 'approved', approvedAt = ?, updatedAt = ?\n")
    _stringBuilder.append("    WHERE accountId = ? AND jobId = ? AND deletedAt IS NULL\n")
    // `taskId IS NULL` limits the update to standalone lines even when a task line's id is passed
    // in `materialIds`.
    _stringBuilder.append("      AND taskId IS NULL\n")
    _stringBuilder.append("      AND id IN (")
    val _inputSize: Int = materialIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 2
        _stmt.bindText(_argIndex, whenIso)
        _argIndex = 3
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 4
        _stmt.bindText(_argIndex, jobId)
        _argIndex = 5
        // Material ids fill placeholders 5 onward. The return value counts only rows that met
        // every condition, so it can be lower than `materialIds.size`; for example, three ids
        // where one has a `taskId` give 2.
        for (_item: String in materialIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
      // As in the other approval calls, the changed-row count is read on the same connection
      // inside the transaction.
      getTotalChangedRows(_connection)
    }
  }

  /**
   * Fetches non-deleted lines by id within one account. Missing or deleted ids are left out, and a
   * repeated id yields one row, so the result can be shorter than `ids` and its order is not
   * defined.
   */
  public override suspend fun getByIds(accountId: String, ids: List<String>):
      List<JobMaterialEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("    SELECT * FROM job_materials\n")
    // Each id adds one bind parameter. SQLite limits the number of parameters per statement, so a
    // very long id list fails when the statement is prepared. An empty list gives `IN ()`, which
    // matches nothing and returns an empty list.
    _stringBuilder.append("    WHERE accountId = ? AND id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    // `deletedAt IS NULL` follows the closing parenthesis, so it applies to every id in the list.
    _stringBuilder.append(") AND deletedAt IS NULL")
    _stringBuilder.append("\n")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        // `accountId` takes placeholder 1, so ids start at 2; two ids use indexes 2 and 3.
        _argIndex = 2
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfMaterialId: Int = getColumnIndexOrThrow(_stmt, "materialId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitCost: Int = getColumnIndexOrThrow(_stmt, "unitCost")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfMarkupPct: Int = getColumnIndexOrThrow(_stmt, "markupPct")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfUseOnHand: Int = getColumnIndexOrThrow(_stmt, "useOnHand")
        val _columnIndexOfReservedQty: Int = getColumnIndexOrThrow(_stmt, "reservedQty")
        val _columnIndexOfConsumedQty: Int = getColumnIndexOrThrow(_stmt, "consumedQty")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStoreLocationId: Int = getColumnIndexOrThrow(_stmt, "storeLocationId")
        val _columnIndexOfPriceFallbackLevel: Int = getColumnIndexOrThrow(_stmt, "priceFallbackLevel")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfPhase: Int = getColumnIndexOrThrow(_stmt, "phase")
        val _columnIndexOfFulfillmentMethod: Int = getColumnIndexOrThrow(_stmt, "fulfillmentMethod")
        val _columnIndexOfApprovedAt: Int = getColumnIndexOrThrow(_stmt, "approvedAt")
        val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
        val _columnIndexOfInvoicedAt: Int = getColumnIndexOrThrow(_stmt, "invoicedAt")
        val _columnIndexOfInvoicedInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoicedInvoiceId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
        val _columnIndexOfWasteFactorPct: Int = getColumnIndexOrThrow(_stmt, "wasteFactorPct")
        val _columnIndexOfPurchaseUnit: Int = getColumnIndexOrThrow(_stmt, "purchaseUnit")
        val _columnIndexOfCoveragePerPurchaseUnit: Int = getColumnIndexOrThrow(_stmt, "coveragePerPurchaseUnit")
        val _result: MutableList<JobMaterialEntity> = mutableListOf()
        // Rows are read in whatever order SQLite returns them, not in the order of `ids`.
        while (_stmt.step()) {
          val _item_1: JobMaterialEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          val _tmpTaskId: String?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          }
          val _tmpMaterialId: String?
          if (_stmt.isNull(_columnIndexOfMaterialId)) {
            _tmpMaterialId = null
          } else {
            _tmpMaterialId = _stmt.getText(_columnIndexOfMaterialId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpUnitCost: Double?
          if (_stmt.isNull(_columnIndexOfUnitCost)) {
            _tmpUnitCost = null
          } else {
            _tmpUnitCost = _stmt.getDouble(_columnIndexOfUnitCost)
          }
          val _tmpUnitPrice: Double?
          if (_stmt.isNull(_columnIndexOfUnitPrice)) {
            _tmpUnitPrice = null
          } else {
            _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          }
          val _tmpMarkupPct: Double?
          if (_stmt.isNull(_columnIndexOfMarkupPct)) {
            _tmpMarkupPct = null
          } else {
            _tmpMarkupPct = _stmt.getDouble(_columnIndexOfMarkupPct)
          }
          val _tmpTaxable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
          _tmpTaxable = _tmp != 0
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpUseOnHand: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfUseOnHand).toInt()
          _tmpUseOnHand = _tmp_1 != 0
          val _tmpReservedQty: Double
          _tmpReservedQty = _stmt.getDouble(_columnIndexOfReservedQty)
          val _tmpConsumedQty: Double
          _tmpConsumedQty = _stmt.getDouble(_columnIndexOfConsumedQty)
          val _tmpLineTotal: Double?
          if (_stmt.isNull(_columnIndexOfLineTotal)) {
            _tmpLineTotal = null
          } else {
            _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpStoreLocationId: String?
          if (_stmt.isNull(_columnIndexOfStoreLocationId)) {
            _tmpStoreLocationId = null
          } else {
            _tmpStoreLocationId = _stmt.getText(_columnIndexOfStoreLocationId)
          }
          val _tmpPriceFallbackLevel: String?
          if (_stmt.isNull(_columnIndexOfPriceFallbackLevel)) {
            _tmpPriceFallbackLevel = null
          } else {
            _tmpPriceFallbackLevel = _stmt.getText(_columnIndexOfPriceFallbackLevel)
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
          val _tmpPhase: String
          _tmpPhase = _stmt.getText(_columnIndexOfPhase)
          val _tmpFulfillmentMethod: String?
          if (_stmt.isNull(_columnIndexOfFulfillmentMethod)) {
            _tmpFulfillmentMethod = null
          } else {
            _tmpFulfillmentMethod = _stmt.getText(_columnIndexOfFulfillmentMethod)
          }
          val _tmpApprovedAt: String?
          if (_stmt.isNull(_columnIndexOfApprovedAt)) {
            _tmpApprovedAt = null
          } else {
            _tmpApprovedAt = _stmt.getText(_columnIndexOfApprovedAt)
          }
          val _tmpCompletedAt: String?
          if (_stmt.isNull(_columnIndexOfCompletedAt)) {
            _tmpCompletedAt = null
          } else {
            _tmpCompletedAt = _stmt.getText(_columnIndexOfCompletedAt)
          }
          val _tmpInvoicedAt: String?
          if (_stmt.isNull(_columnIndexOfInvoicedAt)) {
            _tmpInvoicedAt = null
          } else {
            _tmpInvoicedAt = _stmt.getText(_columnIndexOfInvoicedAt)
          }
          val _tmpInvoicedInvoiceId: String?
          if (_stmt.isNull(_columnIndexOfInvoicedInvoiceId)) {
            _tmpInvoicedInvoiceId = null
          } else {
            _tmpInvoicedInvoiceId = _stmt.getText(_columnIndexOfInvoicedInvoiceId)
          }
          val _tmpChangeOrderId: String?
          if (_stmt.isNull(_columnIndexOfChangeOrderId)) {
            _tmpChangeOrderId = null
          } else {
            _tmpChangeOrderId = _stmt.getText(_columnIndexOfChangeOrderId)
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
          val _tmpWasteFactorPct: Double?
          if (_stmt.isNull(_columnIndexOfWasteFactorPct)) {
            _tmpWasteFactorPct = null
          } else {
            _tmpWasteFactorPct = _stmt.getDouble(_columnIndexOfWasteFactorPct)
          }
          val _tmpPurchaseUnit: String?
          if (_stmt.isNull(_columnIndexOfPurchaseUnit)) {
            _tmpPurchaseUnit = null
          } else {
            _tmpPurchaseUnit = _stmt.getText(_columnIndexOfPurchaseUnit)
          }
          val _tmpCoveragePerPurchaseUnit: Double?
          if (_stmt.isNull(_columnIndexOfCoveragePerPurchaseUnit)) {
            _tmpCoveragePerPurchaseUnit = null
          } else {
            _tmpCoveragePerPurchaseUnit = _stmt.getDouble(_columnIndexOfCoveragePerPurchaseUnit)
          }
          _item_1 = JobMaterialEntity(_tmpId,_tmpAccountId,_tmpJobId,_tmpTaskId,_tmpMaterialId,_tmpName,_tmpUnit,_tmpUnitCost,_tmpUnitPrice,_tmpMarkupPct,_tmpTaxable,_tmpRoomName,_tmpQty,_tmpUseOnHand,_tmpReservedQty,_tmpConsumedQty,_tmpLineTotal,_tmpNotes,_tmpStoreLocationId,_tmpPriceFallbackLevel,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpPhase,_tmpFulfillmentMethod,_tmpApprovedAt,_tmpCompletedAt,_tmpInvoicedAt,_tmpInvoicedInvoiceId,_tmpChangeOrderId,_tmpLastModifiedByRole,_tmpLastModifiedByUserId,_tmpOptionGroupId,_tmpOptionLabel,_tmpWasteFactorPct,_tmpPurchaseUnit,_tmpCoveragePerPurchaseUnit)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads the `purchases` table, not `job_materials`. It counts the non-deleted purchase rows
   * whose `approvedLineId` equals `lineId` in the account, and returns that row count as a Double;
   * two matching purchases give 2.0.
   */
  public override suspend fun getPurchasedQtyForLine(accountId: String, lineId: String): Double {
    // This query touches no column of `job_materials`, so the Flows above do not re-run when
    // `purchases` changes.
    val _sql: String = """
        |
        |    SELECT COUNT(*) FROM purchases
        |    WHERE accountId = ? AND approvedLineId = ? AND deletedAt IS NULL
        |
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, lineId)
        val _result: Double
        if (_stmt.step()) {
          val _tmp: Double
          // `getDouble` on the integer count converts it, so a count of 3 comes back as 3.0. The
          // else branch yields 0.0 only if the statement produces no row.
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
   * Removes the row permanently, matching by `id` alone with no `accountId` condition;
   * `softDelete` is the call that keeps the row and only fills `deletedAt`.
   */
  public override suspend fun delete(entity: JobMaterialEntity) {
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM `job_materials` WHERE `id` = ?")
      try {
        // Only `entity.id` is read from the argument; every other field of the passed entity is
        // ignored.
        _stmt.bindText(1, entity.id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns an empty converter list: every column here is bound and read as text, a double or an
   * integer flag, so no converters are involved.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
