/*
 * Maps a JobMaterialEntity onto the 37 positional parameters of an INSERT into job_materials:
 * createQuery gives the SQL and Room calls bind for each entity before running it. Each bind index
 * must equal its column's position in the column list, so adding or reordering a column means
 * editing the string and every later index together. Nullable fields become SQL NULL and Booleans
 * become 1 or 0.
 */
package room.jobs

import androidx.room.EntityInsertAdapter

import androidx.sqlite.SQLiteStatement

/**
 * INSERT adapter for [JobMaterialEntity]
 */
class JobMaterialInsertionAdapter() : EntityInsertAdapter<JobMaterialEntity>() {
  /**
   * The 37 names and 37 placeholders must stay in step with the indexes in bind; a mismatch shifts
   * values into the wrong columns.
   */
  public override fun createQuery(): String {
    return "INSERT INTO `job_materials` (`id`,`accountId`,`jobId`,`taskId`,`materialId`,`name`,`unit`,`unitCost`,`unitPrice`,`markupPct`,`taxable`,`roomName`,`qty`,`useOnHand`,`reservedQty`,`consumedQty`,`lineTotal`,`notes`,`storeLocationId`,`priceFallbackLevel`,`createdAt`,`updatedAt`,`deletedAt`,`phase`,`fulfillmentMethod`,`approvedAt`,`completedAt`,`invoicedAt`,`invoicedInvoiceId`,`changeOrderId`,`lastModifiedByRole`,`lastModifiedByUserId`,`optionGroupId`,`optionLabel`,`wasteFactorPct`,`purchaseUnit`,`coveragePerPurchaseUnit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
  }

  /**
   * Indexes are 1-based; each nullable field is copied to a local val so the null check can
   * smart-cast it for bindText or bindDouble, which take non-null values.
   */
  public override fun bind(statement: SQLiteStatement, entity: JobMaterialEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.accountId)
    statement.bindText(3, entity.jobId)
    // A NULL taskId makes the line standalone, the case the DAO's taskId IS NULL approval queries
    // select.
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
    // Unknown prices stay NULL rather than 0; a NULL unitPrice later makes the DAO's setQty
    // produce a NULL lineTotal.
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
    // SQLite has no Boolean type, so true is stored as 1 and false as 0; useOnHand uses the same
    // encoding.
    val taxableValue: Int = if (entity.taxable) 1 else 0
    statement.bindLong(11, taxableValue.toLong())
    val _tmpRoomName: String? = entity.roomName
    if (_tmpRoomName == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpRoomName)
    }
    statement.bindDouble(13, entity.qty)
    val useOnHandValue: Int = if (entity.useOnHand) 1 else 0
    statement.bindLong(14, useOnHandValue.toLong())
    statement.bindDouble(15, entity.reservedQty)
    statement.bindDouble(16, entity.consumedQty)
    // lineTotal is inserted as the entity holds it, not derived from unitPrice and qty.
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
    // Timestamps are caller-supplied strings; the adapter adds no clock value of its own.
    statement.bindText(21, entity.createdAt)
    statement.bindText(22, entity.updatedAt)
    // An entity with deletedAt set becomes a row that the active-only DAO queries never return.
    val _tmpDeletedAt: String? = entity.deletedAt
    if (_tmpDeletedAt == null) {
      statement.bindNull(23)
    } else {
      statement.bindText(23, _tmpDeletedAt)
    }
    // phase is non-null and decides which listByJobAndPhase stream shows the line.
    statement.bindText(24, entity.phase)
    val _tmpFulfillmentMethod: String? = entity.fulfillmentMethod
    if (_tmpFulfillmentMethod == null) {
      statement.bindNull(25)
    } else {
      statement.bindText(25, _tmpFulfillmentMethod)
    }
    // approvedAt and completedAt are bound independently, so a line can be inserted already
    // approved for either DAO flow.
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
    // A non-null optionGroupId makes the line count toward countByOptionGroup while it stays
    // active.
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
    // 37 is the last placeholder; a new column needs index 38 here plus a name and a ? in
    // createQuery.
    val _tmpCoveragePerPurchaseUnit: Double? = entity.coveragePerPurchaseUnit
    if (_tmpCoveragePerPurchaseUnit == null) {
      statement.bindNull(37)
    } else {
      statement.bindDouble(37, _tmpCoveragePerPurchaseUnit)
    }
  }
}
