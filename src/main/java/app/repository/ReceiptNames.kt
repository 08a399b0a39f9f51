package app.repository

import app.invoice3.InvoiceLine
import app.ui4.loadHistory as jobHistory
import room.AppDatabase

// The payment receipt's names for the document model and its lines.

/** A receipt line: one amount, not taxed. */
fun InvoiceLine(
    lineId: String?, description: String, qty: Double, unitPrice: Double, total: Double, isChangeOrder: Boolean,
): InvoiceLine = InvoiceLine(name = description, qty = qty, unit = null, unitPrice = unitPrice, lineTotal = total, taxable = false)

/** The job's deposit and payment history, less the payment being recorded. */
suspend fun loadHistory(
    database: AppDatabase, accountId: String, jobId: String, summaryKey: String?, currentPaymentId: String?,
): List<InvoiceLine> = jobHistory(database, accountId, jobId, summaryKey, currentPaymentId)

/** A payment receipt (RCT) for one payment: its amount, what it was applied to and how it was paid. */
fun Document(
    type: String, number: String, accountId: String, customerName: String?, customerAddressLine: String?,
    jobName: String?, lines: List<InvoiceLine>, org: room.org.OrgProfileEntity?, user: String?,
    paidToDate: Double, balanceDue: Double, originalAmount: Double, contractTotal: Double?, contractKind: String?,
    contractWorkNotPerformed: Double?, balanceRemaining: Double?, previouslyPaid: Double, contractLabel: String?,
    receiptAppliedToInvoiceNumber: String?, receiptBalanceText: String?, receiptMethodText: String?,
    receiptCustomerNote: String?, receiptCheckNumber: String?, receiptDateText: String, receiptTimeText: String?,
): app.invoice3.Document = app.invoice3.Document(
    docType = type, docNumber = number, accountId = accountId, customerName = customerName,
    customerAddress = customerAddressLine, jobName = jobName, lines = lines, orgProfile = org, userName = user,
    subtotal = originalAmount, tax = 0.0, total = paidToDate, balanceDue = balanceDue,
    approvedJobTotal = contractTotal, contractAnchorKind = contractKind, workNotPerformed = contractWorkNotPerformed,
    priorReceived = previouslyPaid, estimateRef = contractLabel, invoiceRef = receiptAppliedToInvoiceNumber,
    invoiceStatusNote = receiptBalanceText, eventMethod = receiptMethodText, eventNote = receiptCustomerNote,
    eventCheckNumber = receiptCheckNumber, createdAtLocal = receiptDateText,
)

/** The payment's work inside the repository's transaction: record it, then build and queue its receipt. */
fun PaymentReceiptSender(
    services: InvoiceRepository, accountId: String, invoiceNumber: String, method: String, amount: Double,
    reference: String?, note: String?, senderName: String?, now: String,
): suspend () -> PaymentOutcome = {
    PaymentReceiptSender(services).send(accountId, invoiceNumber, method, amount, note, reference, senderName, now)
}
