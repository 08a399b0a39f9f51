/*
 * Reads open invoices for a customer or a job and records payments against an invoice number.
 * Listing loads the rows once from the DAO and filters them down to numbered, non-void invoices
 * with a balance above a small tolerance. Recording a payment checks its inputs, takes the current
 * instant and runs a PaymentReceiptSender inside one database transaction.
 */
package app.repository

import android.content.Context
import app.sync.SyncEngine
import androidx.room.withTransaction
import room.AppDatabase
import room.finance.InvoiceDao
import room.finance.InvoiceEntity
import room.finance.PaymentDao
import u4.OpenInvoiceSummary
import java.time.Instant

class InvoiceRepository(
    val appContext: Context,
    val db: AppDatabase,
    val invoiceDao: InvoiceDao,
    val paymentDao: PaymentDao,
    val allocator: DocNumberAllocator,
    val outbox: OutboxRepository,
    val writer: SyncEngine
) {
    /**
     * Read-only aliases that return the constructor properties under other names.
     */
    val context: Context get() = appContext
    val database: AppDatabase get() = db
    val docNumberAllocator: DocNumberAllocator get() = allocator
    val outboxRepository: OutboxRepository get() = outbox
    val syncEngine: SyncEngine get() = writer

    // Invoices of a customer that still have a balance due (account-scoped).
    suspend fun listForCustomer(accountId: String, customerId: String): List<OpenInvoiceSummary> =
        openInvoiceSummaries(invoiceDao.listForCustomerOnce(accountId, customerId))

    // Invoices of a job that still have a balance due (account-scoped).
    suspend fun listForJob(accountId: String, jobId: String): List<OpenInvoiceSummary> =
        openInvoiceSummaries(invoiceDao.listForJobOnce(accountId, jobId))

    suspend fun recordPayment(
        accountId: String,
        invoiceNumber: String,
        amount: Double,
        method: String,
        reference: String?,
        note: String?,
        senderName: String?
    ): Result<PaymentOutcome> = runCatching {
        // These checks run inside runCatching, so a blank id or a non-positive amount, like any
        // failure in the transaction, comes back as a failed Result instead of a thrown exception.
        require(accountId.isNotBlank()) { "accountId cannot be blank." }
        require(invoiceNumber.isNotBlank()) { "invoiceNumber cannot be blank." }
        require(amount > 0.0) { "amount must be greater than zero." }
        // Taken once, before the transaction starts, and handed to the sender as an ISO-8601
        // string.
        val now = Instant.now().toString()
        database.withTransaction(
            PaymentReceiptSender(
                this@InvoiceRepository, accountId, invoiceNumber, method, amount, reference, note, senderName, now
            )
        )
    }

    companion object {
        // Skips void invoices, invoices without a real number and those with nothing left to pay.
        private fun openInvoiceSummaries(invoices: List<InvoiceEntity>): List<OpenInvoiceSummary> =
            invoices.asSequence()
                .filter { it.status != "VOID" }
                .mapNotNull { invoice ->
                    val number = invoice.number ?: return@mapNotNull null
                    // A blank number or the literal PREVIEW is handled like a missing number.
                    if (number.isBlank() || number == "PREVIEW") return@mapNotNull null
                    val balance = invoice.balanceDue
                    // Balances at or below 1e-6 count as settled, which absorbs floating-point
                    // residue: 0.0000004 left over is dropped, while 0.01 is kept.
                    if (balance <= 1e-6) return@mapNotNull null
                    OpenInvoiceSummary(id = invoice.id, number = number, balanceDue = balance)
                }
                .toList()
    }
}
