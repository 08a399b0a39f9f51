/*
 * Reads and writes job_pricing_items rows for one account at a time: every query filters on
 * accountId, and most also on jobId or id. Most reads skip soft-deleted rows by requiring
 * deletedAt IS NULL. Writes run through performSuspending in a write transaction and return the
 * changed-row count, while one-shot reads are read-only. listByJobActive and listByJobAndPhase
 * instead return Flows that re-run when the table changes. The upsert adapter writes all 29
 * columns at once, whereas the targeted setters touch only their own columns plus updatedAt.
 */
package room.jobs

import androidx.room.EntityInsertAdapter
import androidx.room.EntityDeleteOrUpdateAdapter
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
 * Every method runs its SQL through the RoomDatabase held in __db, and the only state kept between
 * calls is the upsert adapter built once below. Methods returning Int report how many rows their
 * statement changed. A 0 means the row was missing, belonged to another account, or failed the
 * method's extra condition.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class JobPricingItemDao_Impl(
  private val __db: RoomDatabase,
) : JobPricingItemDao {
  /**
   * Pairs an insert and an update for the same entity: upsert tries the INSERT first and, when it
   * hits a uniqueness conflict, runs the UPDATE keyed on id instead. Both statements write every
   * column from the entity. Whatever the entity holds therefore replaces the row's values,
   * including timestamps set earlier by markComplete, setCompletedAt or softDelete.
   */
  private val __upsertAdapterOfJobPricingItemEntity: EntityUpsertAdapter<JobPricingItemEntity> = EntityUpsertAdapter<JobPricingItemEntity>(object : EntityInsertAdapter<JobPricingItemEntity>() {
    // Lists 29 columns and 29 placeholders in the same order, and bind below fills them by
    // position. A new column needs a name here, a placeholder and a bind call at the matching
    // index, or values land in the wrong columns.
    protected override fun createQuery(): String = "INSERT INTO `job_pricing_items` (`id`,`accountId`,`jobId`,`taskId`,`pricingItemId`,`roomName`,`name`,`unit`,`unitPrice`,`taxable`,`scopeTextSnapshot`,`measurementProfile`,`measurementSummary`,`qty`,`lineTotal`,`createdAt`,`updatedAt`,`deletedAt`,`phase`,`approvedAt`,`completedAt`,`invoicedAt`,`invoicedInvoiceId`,`changeOrderId`,`lastModifiedByRole`,`lastModifiedByUserId`,`instanceNotes`,`optionGroupId`,`optionLabel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Indexes are 1-based and follow the column list above: id is 1 and optionLabel is 29.
    protected override fun bind(statement: SQLiteStatement, entity: JobPricingItemEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.accountId)
      statement.bindText(3, entity.jobId)
      // Each nullable field takes this shape: null becomes SQL NULL, and anything else is bound as
      // text. The same pattern repeats for every nullable column up to index 29.
      val _tmpTaskId: String? = entity.taskId
      if (_tmpTaskId == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpTaskId)
      }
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
      // taxable is stored as an integer, 1 for true and 0 for false; the readers below turn any
      // non-zero value back into true.
      statement.bindLong(10, (if (entity.taxable) 1L else 0L))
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
      // qty is always bound as a number, while lineTotal at index 15 may be NULL, so a row can
      // hold a quantity with no stored total.
      statement.bindDouble(14, entity.qty)
      val _tmpLineTotal: Double? = entity.lineTotal
      if (_tmpLineTotal == null) {
        statement.bindNull(15)
      } else {
        statement.bindDouble(15, _tmpLineTotal)
      }
      // createdAt and updatedAt are written exactly as the entity carries them. Nothing here
      // stamps the current time, so callers must supply both.
      statement.bindText(16, entity.createdAt)
      statement.bindText(17, entity.updatedAt)
      // deletedAt is part of the written row. Upserting an entity whose deletedAt is null
      // therefore brings back a row that softDelete had hidden from the active queries.
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, _tmpDeletedAt)
      }
      // phase is required text and is the value that listByJobAndPhase compares against.
      statement.bindText(19, entity.phase)
      // approvedAt, completedAt and invoicedAt (indexes 20 to 22) take the entity's values. An
      // entity read before markComplete or approveAllForJob and upserted afterwards puts those
      // columns back as they were when it was read.
      val _tmpApprovedAt: String? = entity.approvedAt
      if (_tmpApprovedAt == null) {
        statement.bindNull(20)
      } else {
        statement.bindText(20, _tmpApprovedAt)
      }
      val _tmpCompletedAt: String? = entity.completedAt
      if (_tmpCompletedAt == null) {
        statement.bindNull(21)
      } else {
        statement.bindText(21, _tmpCompletedAt)
      }
      val _tmpInvoicedAt: String? = entity.invoicedAt
      if (_tmpInvoicedAt == null) {
        statement.bindNull(22)
      } else {
        statement.bindText(22, _tmpInvoicedAt)
      }
      // invoicedInvoiceId and changeOrderId at indexes 23 and 24 are plain text here; this class
      // checks no link to other tables.
      val _tmpInvoicedInvoiceId: String? = entity.invoicedInvoiceId
      if (_tmpInvoicedInvoiceId == null) {
        statement.bindNull(23)
      } else {
        statement.bindText(23, _tmpInvoicedInvoiceId)
      }
      val _tmpChangeOrderId: String? = entity.changeOrderId
      if (_tmpChangeOrderId == null) {
        statement.bindNull(24)
      } else {
        statement.bindText(24, _tmpChangeOrderId)
      }
      // The two lastModifiedBy columns are written only through upsert; none of the targeted
      // setters below change them.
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
      val _tmpInstanceNotes: String? = entity.instanceNotes
      if (_tmpInstanceNotes == null) {
        statement.bindNull(27)
      } else {
        statement.bindText(27, _tmpInstanceNotes)
      }
      // optionGroupId and optionLabel are also changed as a pair by setOptionGroup and
      // clearOptionGroup, which leave every other column except updatedAt alone.
      val _tmpOptionGroupId: String? = entity.optionGroupId
      if (_tmpOptionGroupId == null) {
        statement.bindNull(28)
      } else {
        statement.bindText(28, _tmpOptionGroupId)
      }
      val _tmpOptionLabel: String? = entity.optionLabel
      if (_tmpOptionLabel == null) {
        statement.bindNull(29)
      } else {
        statement.bindText(29, _tmpOptionLabel)
      }
    }
  }, object : EntityDeleteOrUpdateAdapter<JobPricingItemEntity>() {
    // Sets every column, id included, and matches the row by id through a 30th placeholder.
    // Because the same id fills both places, the key never changes.
    protected override fun createQuery(): String = "UPDATE `job_pricing_items` SET `id` = ?,`accountId` = ?,`jobId` = ?,`taskId` = ?,`pricingItemId` = ?,`roomName` = ?,`name` = ?,`unit` = ?,`unitPrice` = ?,`taxable` = ?,`scopeTextSnapshot` = ?,`measurementProfile` = ?,`measurementSummary` = ?,`qty` = ?,`lineTotal` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`phase` = ?,`approvedAt` = ?,`completedAt` = ?,`invoicedAt` = ?,`invoicedInvoiceId` = ?,`changeOrderId` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ?,`instanceNotes` = ?,`optionGroupId` = ?,`optionLabel` = ? WHERE `id` = ?"

    // Binds 1 to 29 in the same order as the insert binder above. The two bodies must be edited
    // together, or the fallback update would write fields into different columns than the insert
    // does.
    protected override fun bind(statement: SQLiteStatement, entity: JobPricingItemEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.accountId)
      statement.bindText(3, entity.jobId)
      val _tmpTaskId: String? = entity.taskId
      if (_tmpTaskId == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpTaskId)
      }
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
      statement.bindLong(10, (if (entity.taxable) 1L else 0L))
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
      val _tmpLineTotal: Double? = entity.lineTotal
      if (_tmpLineTotal == null) {
        statement.bindNull(15)
      } else {
        statement.bindDouble(15, _tmpLineTotal)
      }
      statement.bindText(16, entity.createdAt)
      statement.bindText(17, entity.updatedAt)
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, _tmpDeletedAt)
      }
      statement.bindText(19, entity.phase)
      val _tmpApprovedAt: String? = entity.approvedAt
      if (_tmpApprovedAt == null) {
        statement.bindNull(20)
      } else {
        statement.bindText(20, _tmpApprovedAt)
      }
      val _tmpCompletedAt: String? = entity.completedAt
      if (_tmpCompletedAt == null) {
        statement.bindNull(21)
      } else {
        statement.bindText(21, _tmpCompletedAt)
      }
      val _tmpInvoicedAt: String? = entity.invoicedAt
      if (_tmpInvoicedAt == null) {
        statement.bindNull(22)
      } else {
        statement.bindText(22, _tmpInvoicedAt)
      }
      val _tmpInvoicedInvoiceId: String? = entity.invoicedInvoiceId
      if (_tmpInvoicedInvoiceId == null) {
        statement.bindNull(23)
      } else {
        statement.bindText(23, _tmpInvoicedInvoiceId)
      }
      val _tmpChangeOrderId: String? = entity.changeOrderId
      if (_tmpChangeOrderId == null) {
        statement.bindNull(24)
      } else {
        statement.bindText(24, _tmpChangeOrderId)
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
      val _tmpInstanceNotes: String? = entity.instanceNotes
      if (_tmpInstanceNotes == null) {
        statement.bindNull(27)
      } else {
        statement.bindText(27, _tmpInstanceNotes)
      }
      val _tmpOptionGroupId: String? = entity.optionGroupId
      if (_tmpOptionGroupId == null) {
        statement.bindNull(28)
      } else {
        statement.bindText(28, _tmpOptionGroupId)
      }
      val _tmpOptionLabel: String? = entity.optionLabel
      if (_tmpOptionLabel == null) {
        statement.bindNull(29)
      } else {
        statement.bindText(29, _tmpOptionLabel)
      }
      // Index 30 is the WHERE id. It repeats entity.id, so the update targets the row with the
      // entity's own id.
      statement.bindText(30, entity.id)
    }
  })

  /**
   * Emits the job's active lines ordered by lineNumber, and emits again whenever job_pricing_items
   * changes. Collectors therefore see edits made through any writer in this class without querying
   * again.
   */
  public override fun listByJobActive(accountId: String, jobId: String): Flow<List<JobPricingItemEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM job_pricing_items WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND jobId = ")
    _stringBuilder.append("?")
    // Soft-deleted rows are excluded, so a line hidden by softDelete drops out of the list on the
    // next emission.
    _stringBuilder.append(" AND deletedAt IS NULL ORDER BY lineNumber ASC")
    val _sql: String = _stringBuilder.toString()
    // createFlow watches the named table and re-runs this block after each change; false means the
    // query is not wrapped in a transaction. The SQL string is built once, outside the block, and
    // reused on every run.
    return createFlow(__db, false, arrayOf("job_pricing_items")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The statement is prepared on each run and closed in finally, so an exception while reading
      // still releases it.
      try {
        var _argIndex: Int = 1
        // Placeholders are numbered from 1 in the order they appear in the SQL: accountId is 1 and
        // jobId is 2.
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        _stmt.bindText(_argIndex, jobId)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfPricingItemId: Int = getColumnIndexOrThrow(_stmt, "pricingItemId")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfScopeTextSnapshot: Int = getColumnIndexOrThrow(_stmt, "scopeTextSnapshot")
        val _columnIndexOfMeasurementProfile: Int = getColumnIndexOrThrow(_stmt, "measurementProfile")
        val _columnIndexOfMeasurementSummary: Int = getColumnIndexOrThrow(_stmt, "measurementSummary")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfPhase: Int = getColumnIndexOrThrow(_stmt, "phase")
        val _columnIndexOfApprovedAt: Int = getColumnIndexOrThrow(_stmt, "approvedAt")
        val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
        val _columnIndexOfInvoicedAt: Int = getColumnIndexOrThrow(_stmt, "invoicedAt")
        val _columnIndexOfInvoicedInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoicedInvoiceId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfInstanceNotes: Int = getColumnIndexOrThrow(_stmt, "instanceNotes")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
        // The list starts empty, so a job with no active lines emits an empty list rather than
        // null.
        val _result: MutableList<JobPricingItemEntity> = mutableListOf()
        // step() advances one row at a time and returns false after the last row, which ends the
        // loop.
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpJobId: String
          _tmpJobId = _stmt.getText(_columnIndexOfJobId)
          // Each nullable column is tested with isNull before it is read, so SQL NULL becomes
          // Kotlin null rather than an empty string or zero.
          val _tmpTaskId: String?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          }
          val _tmpPricingItemId: String?
          if (_stmt.isNull(_columnIndexOfPricingItemId)) {
            _tmpPricingItemId = null
          } else {
            _tmpPricingItemId = _stmt.getText(_columnIndexOfPricingItemId)
          }
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpUnitPrice: Double
          _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          val _tmpTaxable: Boolean
          // Any non-zero stored value counts as taxable: 1 or 2 give true and 0 gives false.
          _tmpTaxable = _stmt.getLong(_columnIndexOfTaxable).toInt() != 0
          val _tmpScopeTextSnapshot: String?
          if (_stmt.isNull(_columnIndexOfScopeTextSnapshot)) {
            _tmpScopeTextSnapshot = null
          } else {
            _tmpScopeTextSnapshot = _stmt.getText(_columnIndexOfScopeTextSnapshot)
          }
          val _tmpMeasurementProfile: String?
          if (_stmt.isNull(_columnIndexOfMeasurementProfile)) {
            _tmpMeasurementProfile = null
          } else {
            _tmpMeasurementProfile = _stmt.getText(_columnIndexOfMeasurementProfile)
          }
          val _tmpMeasurementSummary: String?
          if (_stmt.isNull(_columnIndexOfMeasurementSummary)) {
            _tmpMeasurementSummary = null
          } else {
            _tmpMeasurementSummary = _stmt.getText(_columnIndexOfMeasurementSummary)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          // A NULL lineTotal stays null instead of reading as 0.0, which keeps "no total" apart
          // from a total of zero.
          val _tmpLineTotal: Double?
          if (_stmt.isNull(_columnIndexOfLineTotal)) {
            _tmpLineTotal = null
          } else {
            _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // Always null in this method's rows because the WHERE requires deletedAt IS NULL;
          // getById is the reader that can return it set.
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
          val _tmpPhase: String
          _tmpPhase = _stmt.getText(_columnIndexOfPhase)
          // approvedAt and completedAt stay null until markComplete, setCompletedAt or an approve
          // call stamps them. invoicedAt is written only through upsert.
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
          val _tmpInstanceNotes: String?
          if (_stmt.isNull(_columnIndexOfInstanceNotes)) {
            _tmpInstanceNotes = null
          } else {
            _tmpInstanceNotes = _stmt.getText(_columnIndexOfInstanceNotes)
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
          // Named arguments keep the constructor's parameter order independent of the order in
          // which the columns were read.
          val _item: JobPricingItemEntity = JobPricingItemEntity(id = _tmpId, accountId = _tmpAccountId, jobId = _tmpJobId, taskId = _tmpTaskId, pricingItemId = _tmpPricingItemId, roomName = _tmpRoomName, name = _tmpName, unit = _tmpUnit, unitPrice = _tmpUnitPrice, taxable = _tmpTaxable, scopeTextSnapshot = _tmpScopeTextSnapshot, measurementProfile = _tmpMeasurementProfile, measurementSummary = _tmpMeasurementSummary, qty = _tmpQty, lineTotal = _tmpLineTotal, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, phase = _tmpPhase, approvedAt = _tmpApprovedAt, completedAt = _tmpCompletedAt, invoicedAt = _tmpInvoicedAt, invoicedInvoiceId = _tmpInvoicedInvoiceId, changeOrderId = _tmpChangeOrderId, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId, instanceNotes = _tmpInstanceNotes, optionGroupId = _tmpOptionGroupId, optionLabel = _tmpOptionLabel)
          _result.add(_item)
        }
        // The finished list is the block's result, and it is what createFlow emits for this run.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works like listByJobActive but keeps only one phase, matched with = against the stored text.
   * It also emits again on any change to the table.
   */
  public override fun listByJobAndPhase(accountId: String, jobId: String, phase: String): Flow<List<JobPricingItemEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM job_pricing_items WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND jobId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND deletedAt IS NULL AND phase = ")
    _stringBuilder.append("?")
    // Ordered by lineNumber as in listByJobActive, so the lines of one phase keep the same
    // relative order they have in the full job list.
    _stringBuilder.append(" ORDER BY lineNumber ASC")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("job_pricing_items")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Three placeholders are bound in SQL order: accountId at 1, jobId at 2 and phase at 3.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        _stmt.bindText(_argIndex, jobId)
        _argIndex++
        _stmt.bindText(_argIndex, phase)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfPricingItemId: Int = getColumnIndexOrThrow(_stmt, "pricingItemId")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfScopeTextSnapshot: Int = getColumnIndexOrThrow(_stmt, "scopeTextSnapshot")
        val _columnIndexOfMeasurementProfile: Int = getColumnIndexOrThrow(_stmt, "measurementProfile")
        val _columnIndexOfMeasurementSummary: Int = getColumnIndexOrThrow(_stmt, "measurementSummary")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfPhase: Int = getColumnIndexOrThrow(_stmt, "phase")
        val _columnIndexOfApprovedAt: Int = getColumnIndexOrThrow(_stmt, "approvedAt")
        val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
        val _columnIndexOfInvoicedAt: Int = getColumnIndexOrThrow(_stmt, "invoicedAt")
        val _columnIndexOfInvoicedInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoicedInvoiceId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfInstanceNotes: Int = getColumnIndexOrThrow(_stmt, "instanceNotes")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
        val _result: MutableList<JobPricingItemEntity> = mutableListOf()
        while (_stmt.step()) {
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
          val _tmpPricingItemId: String?
          if (_stmt.isNull(_columnIndexOfPricingItemId)) {
            _tmpPricingItemId = null
          } else {
            _tmpPricingItemId = _stmt.getText(_columnIndexOfPricingItemId)
          }
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpUnitPrice: Double
          _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          val _tmpTaxable: Boolean
          // The decoding matches the other readers, so a change to how taxable is stored has to be
          // mirrored in every reader in this class.
          _tmpTaxable = _stmt.getLong(_columnIndexOfTaxable).toInt() != 0
          val _tmpScopeTextSnapshot: String?
          if (_stmt.isNull(_columnIndexOfScopeTextSnapshot)) {
            _tmpScopeTextSnapshot = null
          } else {
            _tmpScopeTextSnapshot = _stmt.getText(_columnIndexOfScopeTextSnapshot)
          }
          val _tmpMeasurementProfile: String?
          if (_stmt.isNull(_columnIndexOfMeasurementProfile)) {
            _tmpMeasurementProfile = null
          } else {
            _tmpMeasurementProfile = _stmt.getText(_columnIndexOfMeasurementProfile)
          }
          val _tmpMeasurementSummary: String?
          if (_stmt.isNull(_columnIndexOfMeasurementSummary)) {
            _tmpMeasurementSummary = null
          } else {
            _tmpMeasurementSummary = _stmt.getText(_columnIndexOfMeasurementSummary)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpLineTotal: Double?
          if (_stmt.isNull(_columnIndexOfLineTotal)) {
            _tmpLineTotal = null
          } else {
            _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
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
          val _tmpInstanceNotes: String?
          if (_stmt.isNull(_columnIndexOfInstanceNotes)) {
            _tmpInstanceNotes = null
          } else {
            _tmpInstanceNotes = _stmt.getText(_columnIndexOfInstanceNotes)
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
          val _item: JobPricingItemEntity = JobPricingItemEntity(id = _tmpId, accountId = _tmpAccountId, jobId = _tmpJobId, taskId = _tmpTaskId, pricingItemId = _tmpPricingItemId, roomName = _tmpRoomName, name = _tmpName, unit = _tmpUnit, unitPrice = _tmpUnitPrice, taxable = _tmpTaxable, scopeTextSnapshot = _tmpScopeTextSnapshot, measurementProfile = _tmpMeasurementProfile, measurementSummary = _tmpMeasurementSummary, qty = _tmpQty, lineTotal = _tmpLineTotal, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, phase = _tmpPhase, approvedAt = _tmpApprovedAt, completedAt = _tmpCompletedAt, invoicedAt = _tmpInvoicedAt, invoicedInvoiceId = _tmpInvoicedInvoiceId, changeOrderId = _tmpChangeOrderId, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId, instanceNotes = _tmpInstanceNotes, optionGroupId = _tmpOptionGroupId, optionLabel = _tmpOptionLabel)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one line by id within an account. With no deletedAt condition, a soft-deleted line is
   * still returned. With no jobId condition, the line can belong to any job of that account.
   */
  public override suspend fun getById(accountId: String, id: String): JobPricingItemEntity? {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM job_pricing_items WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND id = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    // performSuspending with true, false runs a read-only access without a transaction; the
    // writers below pass false, true instead.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        _stmt.bindText(_argIndex, id)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfPricingItemId: Int = getColumnIndexOrThrow(_stmt, "pricingItemId")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfScopeTextSnapshot: Int = getColumnIndexOrThrow(_stmt, "scopeTextSnapshot")
        val _columnIndexOfMeasurementProfile: Int = getColumnIndexOrThrow(_stmt, "measurementProfile")
        val _columnIndexOfMeasurementSummary: Int = getColumnIndexOrThrow(_stmt, "measurementSummary")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfPhase: Int = getColumnIndexOrThrow(_stmt, "phase")
        val _columnIndexOfApprovedAt: Int = getColumnIndexOrThrow(_stmt, "approvedAt")
        val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
        val _columnIndexOfInvoicedAt: Int = getColumnIndexOrThrow(_stmt, "invoicedAt")
        val _columnIndexOfInvoicedInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoicedInvoiceId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfInstanceNotes: Int = getColumnIndexOrThrow(_stmt, "instanceNotes")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
        // Only the first row is read. When no row matches, the result is null rather than an
        // exception.
        val _result: JobPricingItemEntity?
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
          val _tmpPricingItemId: String?
          if (_stmt.isNull(_columnIndexOfPricingItemId)) {
            _tmpPricingItemId = null
          } else {
            _tmpPricingItemId = _stmt.getText(_columnIndexOfPricingItemId)
          }
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpUnitPrice: Double
          _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          val _tmpTaxable: Boolean
          _tmpTaxable = _stmt.getLong(_columnIndexOfTaxable).toInt() != 0
          val _tmpScopeTextSnapshot: String?
          if (_stmt.isNull(_columnIndexOfScopeTextSnapshot)) {
            _tmpScopeTextSnapshot = null
          } else {
            _tmpScopeTextSnapshot = _stmt.getText(_columnIndexOfScopeTextSnapshot)
          }
          val _tmpMeasurementProfile: String?
          if (_stmt.isNull(_columnIndexOfMeasurementProfile)) {
            _tmpMeasurementProfile = null
          } else {
            _tmpMeasurementProfile = _stmt.getText(_columnIndexOfMeasurementProfile)
          }
          val _tmpMeasurementSummary: String?
          if (_stmt.isNull(_columnIndexOfMeasurementSummary)) {
            _tmpMeasurementSummary = null
          } else {
            _tmpMeasurementSummary = _stmt.getText(_columnIndexOfMeasurementSummary)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpLineTotal: Double?
          if (_stmt.isNull(_columnIndexOfLineTotal)) {
            _tmpLineTotal = null
          } else {
            _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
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
          val _tmpInstanceNotes: String?
          if (_stmt.isNull(_columnIndexOfInstanceNotes)) {
            _tmpInstanceNotes = null
          } else {
            _tmpInstanceNotes = _stmt.getText(_columnIndexOfInstanceNotes)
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
          // Built only when step() found a row; otherwise the else branch leaves the result null.
          _result = JobPricingItemEntity(id = _tmpId, accountId = _tmpAccountId, jobId = _tmpJobId, taskId = _tmpTaskId, pricingItemId = _tmpPricingItemId, roomName = _tmpRoomName, name = _tmpName, unit = _tmpUnit, unitPrice = _tmpUnitPrice, taxable = _tmpTaxable, scopeTextSnapshot = _tmpScopeTextSnapshot, measurementProfile = _tmpMeasurementProfile, measurementSummary = _tmpMeasurementSummary, qty = _tmpQty, lineTotal = _tmpLineTotal, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, phase = _tmpPhase, approvedAt = _tmpApprovedAt, completedAt = _tmpCompletedAt, invoicedAt = _tmpInvoicedAt, invoicedInvoiceId = _tmpInvoicedInvoiceId, changeOrderId = _tmpChangeOrderId, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId, instanceNotes = _tmpInstanceNotes, optionGroupId = _tmpOptionGroupId, optionLabel = _tmpOptionLabel)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the adapter's insert-or-update inside a write transaction, so either the insert or the
   * fallback update is applied as a unit.
   */
  public override suspend fun upsert(entity: JobPricingItemEntity): Unit {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfJobPricingItemEntity.upsert(_connection, entity)
    }
  }

  /**
   * Hides the line by stamping deletedAt rather than removing it, and the active reads then skip
   * it. Returns 1 when a row was stamped. Returns 0 when the id is unknown, belongs to another
   * account or was already deleted.
   */
  public override suspend fun softDelete(accountId: String, id: String, whenIso: String): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE job_pricing_items SET deletedAt = ")
    _stringBuilder.append("?")
    _stringBuilder.append(", updatedAt = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND id = ")
    _stringBuilder.append("?")
    // Requiring deletedAt IS NULL keeps the first deletion time: a second call changes nothing and
    // returns 0.
    _stringBuilder.append(" AND deletedAt IS NULL")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // whenIso fills both placeholders, so deletedAt and updatedAt get the same value.
        _stmt.bindText(_argIndex, whenIso)
        _argIndex++
        _stmt.bindText(_argIndex, whenIso)
        _argIndex++
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        _stmt.bindText(_argIndex, id)
        _argIndex++
        _stmt.step()
        // getTotalChangedRows reports how many rows the statement just stepped on this connection
        // changed. Because the match is on a single id, the result is 0 or 1.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets the quantity and recomputes lineTotal from the stored unitPrice in one statement. For
   * unitPrice 12.5 and qty 4, lineTotal becomes 50.0, replacing any total set earlier through
   * setLineTotal. Soft-deleted rows are left alone.
   */
  public override suspend fun setQty(accountId: String, id: String, qty: Double, whenIso: String): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE job_pricing_items SET qty = ")
    _stringBuilder.append("?")
    _stringBuilder.append(", lineTotal = CASE WHEN ")
    _stringBuilder.append("?")
    _stringBuilder.append(" IS NULL THEN NULL ELSE unitPrice * ")
    _stringBuilder.append("?")
    _stringBuilder.append(" END, updatedAt = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND id = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND deletedAt IS NULL")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // qty is bound three times because the SQL names it in three places. The binds follow
        // placeholder order: qty, qty, qty, whenIso, accountId, id.
        _stmt.bindDouble(_argIndex, qty)
        _argIndex++
        _stmt.bindDouble(_argIndex, qty)
        _argIndex++
        _stmt.bindDouble(_argIndex, qty)
        _argIndex++
        _stmt.bindText(_argIndex, whenIso)
        _argIndex++
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        _stmt.bindText(_argIndex, id)
        _argIndex++
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Overrides the stored total without touching qty or unitPrice, so afterwards lineTotal need not
   * equal unitPrice times qty. Passing null stores NULL, and a later setQty recomputes the total.
   */
  public override suspend fun setLineTotal(accountId: String, id: String, lineTotal: Double?, whenIso: String): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE job_pricing_items SET lineTotal = ")
    _stringBuilder.append("?")
    _stringBuilder.append(", updatedAt = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND id = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND deletedAt IS NULL")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // null goes through bindNull because bindDouble accepts only a non-null value.
        if (lineTotal == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindDouble(_argIndex, lineTotal)
        }
        _argIndex++
        _stmt.bindText(_argIndex, whenIso)
        _argIndex++
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        _stmt.bindText(_argIndex, id)
        _argIndex++
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Stamps approvedAt on one active line of the given job, but only while approvedAt is still
   * NULL. Returns 0 when the line is missing, deleted, in another job or already stamped, so
   * repeated calls keep the first timestamp.
   */
  public override suspend fun markComplete(accountId: String, jobId: String, id: String, whenIso: String): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE job_pricing_items SET approvedAt = ")
    _stringBuilder.append("?")
    _stringBuilder.append(", updatedAt = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND id = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND jobId = ")
    _stringBuilder.append("?")
    // The jobId match and the approvedAt IS NULL test are both part of WHERE. A wrong jobId
    // therefore shows up as a 0 result rather than as an error.
    _stringBuilder.append(" AND deletedAt IS NULL AND approvedAt IS NULL")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind order is whenIso for approvedAt, whenIso for updatedAt, then accountId, id and
        // jobId, matching the placeholder order in the SQL.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, whenIso)
        _argIndex++
        _stmt.bindText(_argIndex, whenIso)
        _argIndex++
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        _stmt.bindText(_argIndex, id)
        _argIndex++
        _stmt.bindText(_argIndex, jobId)
        _argIndex++
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears approvedAt on an active line of the given job. Unlike markComplete, it does not check
   * the current value. A line that was never stamped still gets a new updatedAt, and the call
   * returns 1.
   */
  public override suspend fun markUncomplete(accountId: String, jobId: String, id: String, whenIso: String): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE job_pricing_items SET approvedAt = NULL, updatedAt = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND id = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND jobId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND deletedAt IS NULL")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, whenIso)
        _argIndex++
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        _stmt.bindText(_argIndex, id)
        _argIndex++
        _stmt.bindText(_argIndex, jobId)
        _argIndex++
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every active line of the account, ordered by jobId and then lineNumber. Each job's
   * lines therefore come out next to each other in line order. An account with no lines gives an
   * empty list.
   */
  public override suspend fun listAllActive(accountId: String): List<JobPricingItemEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM job_pricing_items WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND deletedAt IS NULL ORDER BY jobId, lineNumber")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        // Only accountId is bound, because this query applies no job filter.
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfPricingItemId: Int = getColumnIndexOrThrow(_stmt, "pricingItemId")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfScopeTextSnapshot: Int = getColumnIndexOrThrow(_stmt, "scopeTextSnapshot")
        val _columnIndexOfMeasurementProfile: Int = getColumnIndexOrThrow(_stmt, "measurementProfile")
        val _columnIndexOfMeasurementSummary: Int = getColumnIndexOrThrow(_stmt, "measurementSummary")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfPhase: Int = getColumnIndexOrThrow(_stmt, "phase")
        val _columnIndexOfApprovedAt: Int = getColumnIndexOrThrow(_stmt, "approvedAt")
        val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
        val _columnIndexOfInvoicedAt: Int = getColumnIndexOrThrow(_stmt, "invoicedAt")
        val _columnIndexOfInvoicedInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoicedInvoiceId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfInstanceNotes: Int = getColumnIndexOrThrow(_stmt, "instanceNotes")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
        val _result: MutableList<JobPricingItemEntity> = mutableListOf()
        while (_stmt.step()) {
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
          val _tmpPricingItemId: String?
          if (_stmt.isNull(_columnIndexOfPricingItemId)) {
            _tmpPricingItemId = null
          } else {
            _tmpPricingItemId = _stmt.getText(_columnIndexOfPricingItemId)
          }
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpUnitPrice: Double
          _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          val _tmpTaxable: Boolean
          _tmpTaxable = _stmt.getLong(_columnIndexOfTaxable).toInt() != 0
          val _tmpScopeTextSnapshot: String?
          if (_stmt.isNull(_columnIndexOfScopeTextSnapshot)) {
            _tmpScopeTextSnapshot = null
          } else {
            _tmpScopeTextSnapshot = _stmt.getText(_columnIndexOfScopeTextSnapshot)
          }
          val _tmpMeasurementProfile: String?
          if (_stmt.isNull(_columnIndexOfMeasurementProfile)) {
            _tmpMeasurementProfile = null
          } else {
            _tmpMeasurementProfile = _stmt.getText(_columnIndexOfMeasurementProfile)
          }
          val _tmpMeasurementSummary: String?
          if (_stmt.isNull(_columnIndexOfMeasurementSummary)) {
            _tmpMeasurementSummary = null
          } else {
            _tmpMeasurementSummary = _stmt.getText(_columnIndexOfMeasurementSummary)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpLineTotal: Double?
          if (_stmt.isNull(_columnIndexOfLineTotal)) {
            _tmpLineTotal = null
          } else {
            _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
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
          val _tmpInstanceNotes: String?
          if (_stmt.isNull(_columnIndexOfInstanceNotes)) {
            _tmpInstanceNotes = null
          } else {
            _tmpInstanceNotes = _stmt.getText(_columnIndexOfInstanceNotes)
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
          val _item: JobPricingItemEntity = JobPricingItemEntity(id = _tmpId, accountId = _tmpAccountId, jobId = _tmpJobId, taskId = _tmpTaskId, pricingItemId = _tmpPricingItemId, roomName = _tmpRoomName, name = _tmpName, unit = _tmpUnit, unitPrice = _tmpUnitPrice, taxable = _tmpTaxable, scopeTextSnapshot = _tmpScopeTextSnapshot, measurementProfile = _tmpMeasurementProfile, measurementSummary = _tmpMeasurementSummary, qty = _tmpQty, lineTotal = _tmpLineTotal, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, phase = _tmpPhase, approvedAt = _tmpApprovedAt, completedAt = _tmpCompletedAt, invoicedAt = _tmpInvoicedAt, invoicedInvoiceId = _tmpInvoicedInvoiceId, changeOrderId = _tmpChangeOrderId, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId, instanceNotes = _tmpInstanceNotes, optionGroupId = _tmpOptionGroupId, optionLabel = _tmpOptionLabel)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot counterpart of listByJobActive: the same filter and the same lineNumber order,
   * ascending by default, returned once instead of as a Flow.
   */
  public override suspend fun listByJobOnce(accountId: String, jobId: String): List<JobPricingItemEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM job_pricing_items WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND jobId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND deletedAt IS NULL ORDER BY lineNumber")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        _stmt.bindText(_argIndex, jobId)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfPricingItemId: Int = getColumnIndexOrThrow(_stmt, "pricingItemId")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfScopeTextSnapshot: Int = getColumnIndexOrThrow(_stmt, "scopeTextSnapshot")
        val _columnIndexOfMeasurementProfile: Int = getColumnIndexOrThrow(_stmt, "measurementProfile")
        val _columnIndexOfMeasurementSummary: Int = getColumnIndexOrThrow(_stmt, "measurementSummary")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfPhase: Int = getColumnIndexOrThrow(_stmt, "phase")
        val _columnIndexOfApprovedAt: Int = getColumnIndexOrThrow(_stmt, "approvedAt")
        val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
        val _columnIndexOfInvoicedAt: Int = getColumnIndexOrThrow(_stmt, "invoicedAt")
        val _columnIndexOfInvoicedInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoicedInvoiceId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfInstanceNotes: Int = getColumnIndexOrThrow(_stmt, "instanceNotes")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
        val _result: MutableList<JobPricingItemEntity> = mutableListOf()
        while (_stmt.step()) {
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
          val _tmpPricingItemId: String?
          if (_stmt.isNull(_columnIndexOfPricingItemId)) {
            _tmpPricingItemId = null
          } else {
            _tmpPricingItemId = _stmt.getText(_columnIndexOfPricingItemId)
          }
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpUnitPrice: Double
          _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          val _tmpTaxable: Boolean
          _tmpTaxable = _stmt.getLong(_columnIndexOfTaxable).toInt() != 0
          val _tmpScopeTextSnapshot: String?
          if (_stmt.isNull(_columnIndexOfScopeTextSnapshot)) {
            _tmpScopeTextSnapshot = null
          } else {
            _tmpScopeTextSnapshot = _stmt.getText(_columnIndexOfScopeTextSnapshot)
          }
          val _tmpMeasurementProfile: String?
          if (_stmt.isNull(_columnIndexOfMeasurementProfile)) {
            _tmpMeasurementProfile = null
          } else {
            _tmpMeasurementProfile = _stmt.getText(_columnIndexOfMeasurementProfile)
          }
          val _tmpMeasurementSummary: String?
          if (_stmt.isNull(_columnIndexOfMeasurementSummary)) {
            _tmpMeasurementSummary = null
          } else {
            _tmpMeasurementSummary = _stmt.getText(_columnIndexOfMeasurementSummary)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpLineTotal: Double?
          if (_stmt.isNull(_columnIndexOfLineTotal)) {
            _tmpLineTotal = null
          } else {
            _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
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
          val _tmpInstanceNotes: String?
          if (_stmt.isNull(_columnIndexOfInstanceNotes)) {
            _tmpInstanceNotes = null
          } else {
            _tmpInstanceNotes = _stmt.getText(_columnIndexOfInstanceNotes)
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
          val _item: JobPricingItemEntity = JobPricingItemEntity(id = _tmpId, accountId = _tmpAccountId, jobId = _tmpJobId, taskId = _tmpTaskId, pricingItemId = _tmpPricingItemId, roomName = _tmpRoomName, name = _tmpName, unit = _tmpUnit, unitPrice = _tmpUnitPrice, taxable = _tmpTaxable, scopeTextSnapshot = _tmpScopeTextSnapshot, measurementProfile = _tmpMeasurementProfile, measurementSummary = _tmpMeasurementSummary, qty = _tmpQty, lineTotal = _tmpLineTotal, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, phase = _tmpPhase, approvedAt = _tmpApprovedAt, completedAt = _tmpCompletedAt, invoicedAt = _tmpInvoicedAt, invoicedInvoiceId = _tmpInvoicedInvoiceId, changeOrderId = _tmpChangeOrderId, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId, instanceNotes = _tmpInstanceNotes, optionGroupId = _tmpOptionGroupId, optionLabel = _tmpOptionLabel)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Assigns a line to an option group with an optional label. The WHERE has no deletedAt
   * condition, so soft-deleted lines change too. It returns 0 only when the id or the account does
   * not match.
   */
  public override suspend fun setOptionGroup(accountId: String, id: String, groupId: String, label: String?, whenIso: String): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE job_pricing_items SET optionGroupId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(", optionLabel = ")
    _stringBuilder.append("?")
    _stringBuilder.append(", updatedAt = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND id = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, groupId)
        _argIndex++
        if (label == null) {
          // A null label is stored as NULL, which leaves the line in the group without a label.
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, label)
        }
        _argIndex++
        _stmt.bindText(_argIndex, whenIso)
        _argIndex++
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        _stmt.bindText(_argIndex, id)
        _argIndex++
        _stmt.step()
        // Returns 1 when the id matched within the account and 0 otherwise.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes the line from its group by clearing both option columns together. Like setOptionGroup,
   * it also matches soft-deleted lines, and it stamps updatedAt even when the line had no group.
   */
  public override suspend fun clearOptionGroup(accountId: String, id: String, whenIso: String): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE job_pricing_items SET optionGroupId = NULL, optionLabel = NULL, updatedAt = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND id = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, whenIso)
        _argIndex++
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        _stmt.bindText(_argIndex, id)
        _argIndex++
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fetches the active lines among the given ids. Ids that are unknown, soft-deleted or in another
   * account are absent from the result. Repeated ids do not repeat rows, and the result is not
   * ordered to match the ids.
   */
  public override suspend fun getByIds(accountId: String, ids: List<String>): List<JobPricingItemEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM job_pricing_items WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND id IN (")
    val _inputSizeids: Int = ids.size
    // Adds one placeholder per id: three ids give ?,?,? and the clause reads id IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSizeids)
    // The deletedAt condition follows the list, so soft-deleted ids are dropped even when they are
    // asked for by id.
    _stringBuilder.append(") AND deletedAt IS NULL")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        for (_item in ids) {
          // accountId took index 1, so the ids fill indexes 2 onward; three ids bind at 2, 3 and
          // 4.
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfPricingItemId: Int = getColumnIndexOrThrow(_stmt, "pricingItemId")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
        val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
        val _columnIndexOfScopeTextSnapshot: Int = getColumnIndexOrThrow(_stmt, "scopeTextSnapshot")
        val _columnIndexOfMeasurementProfile: Int = getColumnIndexOrThrow(_stmt, "measurementProfile")
        val _columnIndexOfMeasurementSummary: Int = getColumnIndexOrThrow(_stmt, "measurementSummary")
        val _columnIndexOfQty: Int = getColumnIndexOrThrow(_stmt, "qty")
        val _columnIndexOfLineTotal: Int = getColumnIndexOrThrow(_stmt, "lineTotal")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfPhase: Int = getColumnIndexOrThrow(_stmt, "phase")
        val _columnIndexOfApprovedAt: Int = getColumnIndexOrThrow(_stmt, "approvedAt")
        val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
        val _columnIndexOfInvoicedAt: Int = getColumnIndexOrThrow(_stmt, "invoicedAt")
        val _columnIndexOfInvoicedInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoicedInvoiceId")
        val _columnIndexOfChangeOrderId: Int = getColumnIndexOrThrow(_stmt, "changeOrderId")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _columnIndexOfInstanceNotes: Int = getColumnIndexOrThrow(_stmt, "instanceNotes")
        val _columnIndexOfOptionGroupId: Int = getColumnIndexOrThrow(_stmt, "optionGroupId")
        val _columnIndexOfOptionLabel: Int = getColumnIndexOrThrow(_stmt, "optionLabel")
        val _result: MutableList<JobPricingItemEntity> = mutableListOf()
        while (_stmt.step()) {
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
          val _tmpPricingItemId: String?
          if (_stmt.isNull(_columnIndexOfPricingItemId)) {
            _tmpPricingItemId = null
          } else {
            _tmpPricingItemId = _stmt.getText(_columnIndexOfPricingItemId)
          }
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpUnitPrice: Double
          _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
          val _tmpTaxable: Boolean
          _tmpTaxable = _stmt.getLong(_columnIndexOfTaxable).toInt() != 0
          val _tmpScopeTextSnapshot: String?
          if (_stmt.isNull(_columnIndexOfScopeTextSnapshot)) {
            _tmpScopeTextSnapshot = null
          } else {
            _tmpScopeTextSnapshot = _stmt.getText(_columnIndexOfScopeTextSnapshot)
          }
          val _tmpMeasurementProfile: String?
          if (_stmt.isNull(_columnIndexOfMeasurementProfile)) {
            _tmpMeasurementProfile = null
          } else {
            _tmpMeasurementProfile = _stmt.getText(_columnIndexOfMeasurementProfile)
          }
          val _tmpMeasurementSummary: String?
          if (_stmt.isNull(_columnIndexOfMeasurementSummary)) {
            _tmpMeasurementSummary = null
          } else {
            _tmpMeasurementSummary = _stmt.getText(_columnIndexOfMeasurementSummary)
          }
          val _tmpQty: Double
          _tmpQty = _stmt.getDouble(_columnIndexOfQty)
          val _tmpLineTotal: Double?
          if (_stmt.isNull(_columnIndexOfLineTotal)) {
            _tmpLineTotal = null
          } else {
            _tmpLineTotal = _stmt.getDouble(_columnIndexOfLineTotal)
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
          val _tmpInstanceNotes: String?
          if (_stmt.isNull(_columnIndexOfInstanceNotes)) {
            _tmpInstanceNotes = null
          } else {
            _tmpInstanceNotes = _stmt.getText(_columnIndexOfInstanceNotes)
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
          val _item: JobPricingItemEntity = JobPricingItemEntity(id = _tmpId, accountId = _tmpAccountId, jobId = _tmpJobId, taskId = _tmpTaskId, pricingItemId = _tmpPricingItemId, roomName = _tmpRoomName, name = _tmpName, unit = _tmpUnit, unitPrice = _tmpUnitPrice, taxable = _tmpTaxable, scopeTextSnapshot = _tmpScopeTextSnapshot, measurementProfile = _tmpMeasurementProfile, measurementSummary = _tmpMeasurementSummary, qty = _tmpQty, lineTotal = _tmpLineTotal, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, phase = _tmpPhase, approvedAt = _tmpApprovedAt, completedAt = _tmpCompletedAt, invoicedAt = _tmpInvoicedAt, invoicedInvoiceId = _tmpInvoicedInvoiceId, changeOrderId = _tmpChangeOrderId, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId, instanceNotes = _tmpInstanceNotes, optionGroupId = _tmpOptionGroupId, optionLabel = _tmpOptionLabel)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Stamps completedAt on one line only while it is still NULL, so the first completion time is
   * kept and a repeat call returns 0. The WHERE checks neither jobId nor deletedAt.
   */
  public override suspend fun setCompletedAt(accountId: String, id: String, whenIso: String): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE job_pricing_items SET completedAt = ")
    _stringBuilder.append("?")
    _stringBuilder.append(", updatedAt = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND id = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND completedAt IS NULL")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, whenIso)
        _argIndex++
        _stmt.bindText(_argIndex, whenIso)
        _argIndex++
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        _stmt.bindText(_argIndex, id)
        _argIndex++
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears completedAt for the matching id without checking its current value. It returns 1 even
   * if the line was not completed, and it also matches soft-deleted lines.
   */
  public override suspend fun clearCompletedAt(accountId: String, id: String, whenIso: String): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE job_pricing_items SET completedAt = NULL, updatedAt = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND id = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, whenIso)
        _argIndex++
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        _stmt.bindText(_argIndex, id)
        _argIndex++
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Stamps completedAt on every active line of the job that does not have one yet and returns how
   * many were stamped. With 5 active lines, 2 of them already completed, it returns 3, and an
   * immediate second call returns 0.
   */
  public override suspend fun approveAllForJob(accountId: String, jobId: String, whenIso: String): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE job_pricing_items SET completedAt = ")
    _stringBuilder.append("?")
    _stringBuilder.append(", updatedAt = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND jobId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND deletedAt IS NULL AND completedAt IS NULL")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, whenIso)
        _argIndex++
        _stmt.bindText(_argIndex, whenIso)
        _argIndex++
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        _stmt.bindText(_argIndex, jobId)
        _argIndex++
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works like approveAllForJob but only on the listed ids within the job. Ids from another job,
   * deleted lines and lines already completed are skipped. An empty list matches no row.
   */
  public override suspend fun approveByIds(accountId: String, jobId: String, ids: List<String>, whenIso: String): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE job_pricing_items SET completedAt = ")
    _stringBuilder.append("?")
    _stringBuilder.append(", updatedAt = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND jobId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND id IN (")
    val _inputSizeids: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSizeids)
    // The completedAt IS NULL condition keeps first completion times, so rerunning with the same
    // ids returns 0.
    _stringBuilder.append(") AND deletedAt IS NULL AND completedAt IS NULL")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, whenIso)
        _argIndex++
        _stmt.bindText(_argIndex, whenIso)
        _argIndex++
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        _stmt.bindText(_argIndex, jobId)
        _argIndex++
        for (_item in ids) {
          // The four fixed values take indexes 1 to 4, so the ids start at 5; two ids bind at 5
          // and 6.
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts the job's active lines whose completedAt is still NULL, which are exactly the lines
   * approveAllForJob would stamp. A result of 0 means every active line is completed or the job
   * has none.
   */
  public override suspend fun countNotApproved(accountId: String, jobId: String): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT COUNT(*) FROM job_pricing_items WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND jobId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND deletedAt IS NULL AND completedAt IS NULL")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        _stmt.bindText(_argIndex, jobId)
        _argIndex++
        val _result: Int
        // COUNT(*) returns one row even when nothing matches, holding 0, so either branch yields 0
        // in that case.
        if (_stmt.step()) {
          // Column 0 holds the count; it is read as a Long and narrowed to Int.
          _result = _stmt.getLong(0).toInt()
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
   * Counts the account's active lines assigned to the option group, across all of its jobs.
   */
  public override suspend fun countByOptionGroup(accountId: String, groupId: String): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT COUNT(*) FROM job_pricing_items WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND optionGroupId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND deletedAt IS NULL")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        _stmt.bindText(_argIndex, groupId)
        _argIndex++
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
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
   * Returns exactly what listByJobOnce returns: the job's active lines in lineNumber order.
   */
  public override suspend fun listForJob(accountId: String, jobId: String): List<JobPricingItemEntity> = listByJobOnce(accountId, jobId)

  public companion object {
    // Empty because every column maps straight to String, Double or Boolean without a type
    // converter.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
