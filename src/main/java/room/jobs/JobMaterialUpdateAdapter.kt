package room.jobs

import androidx.room.d_2

import androidx.sqlite.SQLiteStatement
import m2.c_2
import m2.*

/**
 * UPDATE statement adapter for [JobMaterialEntity]
 */
class JobMaterialUpdateAdapter() : d_2<JobMaterialEntity>() {
  /**
   * The SET list repeats the INSERT column order. The WHERE id = ? is the 38th placeholder.
   */
  public override fun createQuery(): String {
    return "UPDATE `job_materials` SET `id` = ?,`accountId` = ?,`jobId` = ?,`taskId` = ?,`materialId` = ?,`name` = ?,`unit` = ?,`unitCost` = ?,`unitPrice` = ?,`markupPct` = ?,`taxable` = ?,`roomName` = ?,`qty` = ?,`useOnHand` = ?,`reservedQty` = ?,`consumedQty` = ?,`lineTotal` = ?,`notes` = ?,`storeLocationId` = ?,`priceFallbackLevel` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`phase` = ?,`fulfillmentMethod` = ?,`approvedAt` = ?,`completedAt` = ?,`invoicedAt` = ?,`invoicedInvoiceId` = ?,`changeOrderId` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ?,`optionGroupId` = ?,`optionLabel` = ?,`wasteFactorPct` = ?,`purchaseUnit` = ?,`coveragePerPurchaseUnit` = ? WHERE `id` = ?"
  }

  /**
   * Bindings 1 to 37 follow the SET order, and binding 38 feeds the WHERE clause.
   */
  public override fun bind(statement: c_2, entity: JobMaterialEntity) {
    // Index 1 rewrites id. Binding 38 uses the same entity.id, so the key is written back
    // unchanged.
    statement.y(1, entity.id)
    statement.y(2, entity.accountId)
    statement.y(3, entity.jobId)
    val _tmpTaskId: String? = entity.taskId
    if (_tmpTaskId == null) {
      statement.f(4)
    } else {
      statement.y(4, _tmpTaskId)
    }
    val _tmpMaterialId: String? = entity.materialId
    if (_tmpMaterialId == null) {
      statement.f(5)
    } else {
      statement.y(5, _tmpMaterialId)
    }
    statement.y(6, entity.name)
    statement.y(7, entity.unit)
    val _tmpUnitCost: Double? = entity.unitCost
    if (_tmpUnitCost == null) {
      statement.f(8)
    } else {
      // As in the numeric calls below, the value comes before the index, the reverse of the string
      // calls.
      statement.e(_tmpUnitCost, 8)
    }
    val _tmpUnitPrice: Double? = entity.unitPrice
    if (_tmpUnitPrice == null) {
      statement.f(9)
    } else {
      statement.e(_tmpUnitPrice, 9)
    }
    val _tmpMarkupPct: Double? = entity.markupPct
    if (_tmpMarkupPct == null) {
      statement.f(10)
    } else {
      statement.e(_tmpMarkupPct, 10)
    }
    // Booleans are stored as 1 or 0 in an integer column.
    val taxableValue: Int = if (entity.taxable) 1 else 0
    statement.b(taxableValue.toLong(), 11)
    val _tmpRoomName: String? = entity.roomName
    if (_tmpRoomName == null) {
      statement.f(12)
    } else {
      statement.y(12, _tmpRoomName)
    }
    statement.e(entity.qty, 13)
    val useOnHandValue: Int = if (entity.useOnHand) 1 else 0
    statement.b(useOnHandValue.toLong(), 14)
    statement.e(entity.reservedQty, 15)
    statement.e(entity.consumedQty, 16)
    val _tmpLineTotal: Double? = entity.lineTotal
    if (_tmpLineTotal == null) {
      statement.f(17)
    } else {
      statement.e(_tmpLineTotal, 17)
    }
    val _tmpNotes: String? = entity.notes
    if (_tmpNotes == null) {
      statement.f(18)
    } else {
      statement.y(18, _tmpNotes)
    }
    val _tmpStoreLocationId: String? = entity.storeLocationId
    if (_tmpStoreLocationId == null) {
      statement.f(19)
    } else {
      statement.y(19, _tmpStoreLocationId)
    }
    val _tmpPriceFallbackLevel: String? = entity.priceFallbackLevel
    if (_tmpPriceFallbackLevel == null) {
      statement.f(20)
    } else {
      statement.y(20, _tmpPriceFallbackLevel)
    }
    // createdAt is overwritten with the entity's value, so the entity must carry the original
    // creation time.
    statement.y(21, entity.createdAt)
    statement.y(22, entity.updatedAt)
    // A null deletedAt here clears an earlier soft delete on the row.
    val _tmpDeletedAt: String? = entity.deletedAt
    if (_tmpDeletedAt == null) {
      statement.f(23)
    } else {
      statement.y(23, _tmpDeletedAt)
    }
    statement.y(24, entity.phase)
    val _tmpFulfillmentMethod: String? = entity.fulfillmentMethod
    if (_tmpFulfillmentMethod == null) {
      statement.f(25)
    } else {
      statement.y(25, _tmpFulfillmentMethod)
    }
    val _tmpApprovedAt: String? = entity.approvedAt
    if (_tmpApprovedAt == null) {
      statement.f(26)
    } else {
      statement.y(26, _tmpApprovedAt)
    }
    val _tmpCompletedAt: String? = entity.completedAt
    if (_tmpCompletedAt == null) {
      statement.f(27)
    } else {
      statement.y(27, _tmpCompletedAt)
    }
    val _tmpInvoicedAt: String? = entity.invoicedAt
    if (_tmpInvoicedAt == null) {
      statement.f(28)
    } else {
      statement.y(28, _tmpInvoicedAt)
    }
    val _tmpInvoicedInvoiceId: String? = entity.invoicedInvoiceId
    if (_tmpInvoicedInvoiceId == null) {
      statement.f(29)
    } else {
      statement.y(29, _tmpInvoicedInvoiceId)
    }
    val _tmpChangeOrderId: String? = entity.changeOrderId
    if (_tmpChangeOrderId == null) {
      statement.f(30)
    } else {
      statement.y(30, _tmpChangeOrderId)
    }
    val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
    if (_tmpLastModifiedByRole == null) {
      statement.f(31)
    } else {
      statement.y(31, _tmpLastModifiedByRole)
    }
    val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
    if (_tmpLastModifiedByUserId == null) {
      statement.f(32)
    } else {
      statement.y(32, _tmpLastModifiedByUserId)
    }
    val _tmpOptionGroupId: String? = entity.optionGroupId
    if (_tmpOptionGroupId == null) {
      statement.f(33)
    } else {
      statement.y(33, _tmpOptionGroupId)
    }
    val _tmpOptionLabel: String? = entity.optionLabel
    if (_tmpOptionLabel == null) {
      statement.f(34)
    } else {
      statement.y(34, _tmpOptionLabel)
    }
    val _tmpWasteFactorPct: Double? = entity.wasteFactorPct
    if (_tmpWasteFactorPct == null) {
      statement.f(35)
    } else {
      statement.e(_tmpWasteFactorPct, 35)
    }
    val _tmpPurchaseUnit: String? = entity.purchaseUnit
    if (_tmpPurchaseUnit == null) {
      statement.f(36)
    } else {
      statement.y(36, _tmpPurchaseUnit)
    }
    val _tmpCoveragePerPurchaseUnit: Double? = entity.coveragePerPurchaseUnit
    if (_tmpCoveragePerPurchaseUnit == null) {
      statement.f(37)
    } else {
      statement.e(_tmpCoveragePerPurchaseUnit, 37)
    }
    // Only the row whose id equals this value is changed. If no row has that id, nothing is
    // written.
    statement.y(38, entity.id)
  }
}
