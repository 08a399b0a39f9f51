/*
 * Writes a PurchaseEntity as a new purchases row: createQuery supplies a 24-column INSERT, and
 * bind fills its placeholders from the entity's fields in the same order. In PurchaseDao_Impl it
 * is the insert half of the upsert adapter, which turns to PurchaseEntityUpdateAdapter when the
 * row already exists.
 */
package room.finance

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

internal class PurchaseEntityInsertAdapter : EntityInsertAdapter<PurchaseEntity>() {
  /**
   * The column list and the '?' list have 24 entries each, and bind must use indexes 1 to 24 in
   * this exact column order. Adding a column means changing all three places.
   */
  public override fun createQuery(): String = "INSERT INTO `purchases` (`id`,`accountId`,`jobId`,`name`,`qty`,`unitCostPaid`,`vendorId`,`vendorName`,`unit`,`taxable`,`approvedLineId`,`isSubstitution`,`storeLocationId`,`notes`,`invoicedAt`,`invoicedInvoiceId`,`paidFromDeposit`,`purchasedAt`,`createdAt`,`updatedAt`,`deletedAt`,`voidReason`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Nullable fields bind SQL NULL explicitly rather than being skipped, so every placeholder
   * receives a value.
   */
  public override fun bind(statement: SQLiteStatement, entity: PurchaseEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.accountId)
    statement.bindText(3, entity.jobId)
    statement.bindText(4, entity.name)
    // qty and unitCostPaid are stored as doubles; these are the values sumBaseForJob multiplies.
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
    // The Boolean becomes 1 or 0. The DAO reads any non-zero value as true, and
    // sumTaxableBaseForJob matches taxable = 1.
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
    // purchasedAt, createdAt and updatedAt are non-null text. listForJob and listForJobOnce sort
    // on the first two.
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
  }
}
