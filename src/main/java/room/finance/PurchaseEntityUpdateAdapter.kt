/*
 * Rewrites an existing purchases row in full from a PurchaseEntity, as the update half of the
 * upsert in PurchaseDao_Impl. createQuery sets all 24 columns and selects the row by id. bind
 * fills the 24 SET values in column order, then binds the id again for the WHERE clause.
 */
package room.finance

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

internal class PurchaseEntityUpdateAdapter : EntityDeleteOrUpdateAdapter<PurchaseEntity>() {
  /**
   * There are 25 placeholders: 24 in SET and one in WHERE. The WHERE has no accountId or deletedAt
   * condition, so the row with this id is overwritten even when it is soft-deleted or its
   * accountId differs from the entity's.
   */
  public override fun createQuery(): String = "UPDATE `purchases` SET `id` = ?,`accountId` = ?,`jobId` = ?,`name` = ?,`qty` = ?,`unitCostPaid` = ?,`vendorId` = ?,`vendorName` = ?,`unit` = ?,`taxable` = ?,`approvedLineId` = ?,`isSubstitution` = ?,`storeLocationId` = ?,`notes` = ?,`invoicedAt` = ?,`invoicedInvoiceId` = ?,`paidFromDeposit` = ?,`purchasedAt` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`voidReason` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

  /**
   * Every column is written from the entity, so a null field stores NULL. Upserting an entity
   * built without invoicedAt, for example, erases a stamp set earlier by markInvoiced.
   */
  public override fun bind(statement: SQLiteStatement, entity: PurchaseEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.accountId)
    statement.bindText(3, entity.jobId)
    statement.bindText(4, entity.name)
    statement.bindDouble(5, entity.qty)
    statement.bindDouble(6, entity.unitCostPaid)
    val _tmpVendorId: String? = entity.vendorId
    if (_tmpVendorId == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpVendorId)
    }
    val _tmpVendorName: String? = entity.vendorName
    if (_tmpVendorName == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpVendorName)
    }
    statement.bindText(9, entity.unit)
    val _tmp: Int = if (entity.taxable) 1 else 0
    statement.bindLong(10, _tmp.toLong())
    val _tmpApprovedLineId: String? = entity.approvedLineId
    if (_tmpApprovedLineId == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpApprovedLineId)
    }
    val _tmp_1: Int = if (entity.isSubstitution) 1 else 0
    statement.bindLong(12, _tmp_1.toLong())
    val _tmpStoreLocationId: String? = entity.storeLocationId
    if (_tmpStoreLocationId == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpStoreLocationId)
    }
    val _tmpNotes: String? = entity.notes
    if (_tmpNotes == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpNotes)
    }
    val _tmpInvoicedAt: String? = entity.invoicedAt
    if (_tmpInvoicedAt == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpInvoicedAt)
    }
    val _tmpInvoicedInvoiceId: String? = entity.invoicedInvoiceId
    if (_tmpInvoicedInvoiceId == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmpInvoicedInvoiceId)
    }
    val _tmp_2: Int = if (entity.paidFromDeposit) 1 else 0
    statement.bindLong(17, _tmp_2.toLong())
    statement.bindText(18, entity.purchasedAt)
    statement.bindText(19, entity.createdAt)
    statement.bindText(20, entity.updatedAt)
    val _tmpDeletedAt: String? = entity.deletedAt
    if (_tmpDeletedAt == null) {
      statement.bindNull(21)
    } else {
      statement.bindText(21, _tmpDeletedAt)
    }
    val _tmpVoidReason: String? = entity.voidReason
    if (_tmpVoidReason == null) {
      statement.bindNull(22)
    } else {
      statement.bindText(22, _tmpVoidReason)
    }
    val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
    if (_tmpLastModifiedByRole == null) {
      statement.bindNull(23)
    } else {
      statement.bindText(23, _tmpLastModifiedByRole)
    }
    val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
    if (_tmpLastModifiedByUserId == null) {
      statement.bindNull(24)
    } else {
      statement.bindText(24, _tmpLastModifiedByUserId)
    }
    // Index 25 is the WHERE id. SET also writes id from the same field, so the matched row keeps
    // its id.
    statement.bindText(25, entity.id)
  }
}
