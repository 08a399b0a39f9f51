/*
 * Recomputes an invoice's balance due as its total minus payments and two kinds of applied
 * deposits, per-line snapshot amounts plus deposit ledger entries. It then sets paid status and
 * paid-at, saves the invoice and, when a sync helper is present, queues it for sync. Every read is
 * scoped by accountId, and the upsert runs before the outbox call so that sync receives the saved
 * row.
 */
package app.repository

import com.example.ellevel.data.sync.SyncRowMapper
import java.time.Instant
import room.AppDatabase
import room.finance.InvoiceEntity
import room.finance.InvoiceLineEntity
import app.repository.InvoiceSyncHelper

class InvoiceBalanceRecalc(
    private val db: AppDatabase,
    private val syncHook: InvoiceSyncHelper?,
) {
    suspend fun recalculateInvoice(accountId: String, invoiceId: String): InvoiceEntity {
        require(accountId.isNotBlank()) { "accountId cannot be blank." }
        require(invoiceId.isNotBlank()) { "invoiceId cannot be blank." }

        val now = Instant.now().toString()

        val invoice = db.invoiceDao().getByIdScoped(accountId, invoiceId)
            ?: throw IllegalStateException("Invoice not found (scoped): $invoiceId")

        // Total paid for this invoice
        val paid = db.paymentDao().sumForInvoiceOnce(accountId, invoiceId).toDouble()

        // Snapshot deposits applied (InvoiceLine.depositApplied)
        val snapshotDeposits: Double = db.invoiceLineDao()
            .listForInvoiceOnce(accountId, invoiceId)
            .sumOf { line: InvoiceLineEntity -> (line.depositApplied ?: 0.0) }

        // Deposits applied from the deposit ledger
        val ledgerDeposits = db.depositLedgerDao().sumAppliedForInvoice(accountId, invoiceId).toDouble()

        val depositsApplied = snapshotDeposits + ledgerDeposits

        // A negative result means overpayment, and it is stored as zero; e.g. total 100, paid 80
        // and deposits 30 give -10, saved as 0.
        var balance = (invoice.total - paid - depositsApplied)
        if (balance < 0.0) balance = 0.0

        // The tolerance absorbs double rounding, so a leftover such as 0.0000004 still counts as
        // paid.
        val isPaid = balance <= 0.000001

        val newStatus = when {
            isPaid -> "PAID"
            invoice.status == "PAID" -> "SENT" // downgrade if balance rises again
            else -> invoice.status
        }

        // Keeps the first recorded paidAt when one exists and clears it once the invoice is
        // unpaid.
        val newPaidAt = when {
            isPaid -> invoice.paidAt ?: now
            else -> null
        }

        val updated = invoice.copy(
            status = newStatus,
            balanceDue = balance,
            updatedAt = now,
            paidAt = newPaidAt
        )

        db.invoiceDao().upsert(updated)

        // Sync runs only when both the helper and its syncHook are non-null.
        syncHook?.let { helper ->
            helper.syncHook?.let { SyncRowMapper.outboxInvoice(it, accountId, updated) }
        }

        return updated
    }
}
