/*
 * Defines the Room row recording how much of an application against a job was taken from a deposit
 * or from credit, optionally linked to the deposit, purchase and invoice involved.
 */
package room.finance.deposit

import androidx.room.Entity
import room.finance.InvoiceEntity
import room.finance.PurchaseEntity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * DepositLedgerEntity tracks application of a deposit or credit to a job, purchase or invoice.
 */
@Entity(
    tableName = "deposit_ledger",
    foreignKeys = [
        ForeignKey(entity = DepositEntity::class, parentColumns = ["id"], childColumns = ["depositId"], onDelete = ForeignKey.SET_NULL),
        ForeignKey(entity = PurchaseEntity::class, parentColumns = ["id"], childColumns = ["purchaseId"], onDelete = ForeignKey.SET_NULL),
        ForeignKey(entity = InvoiceEntity::class, parentColumns = ["id"], childColumns = ["invoiceId"], onDelete = ForeignKey.SET_NULL)
    ],
    indices = [Index("accountId"), Index("jobId"), Index("invoiceId"), Index("depositId"), Index("purchaseId")]
)
/**
 * Deleting a linked deposit, purchase or invoice nulls the matching id instead of removing this
 * row, so the ledger entry survives. accountId and jobId have no foreign key and are only indexed
 * for lookups. depositPortion and creditPortion default to 0.0 when not given.
 */
data class DepositLedgerEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val jobId: String,
    val depositId: String? = null,
    val purchaseId: String?,
    val invoiceId: String?,
    val applicationType: String,
    val appliedAmount: Double,
    val depositPortion: Double = 0.0,          // portion taken from deposit
    val creditPortion: Double = 0.0,           // portion taken from credit
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?,
    val docNumber: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
