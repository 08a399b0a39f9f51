/*
 * Records a payment against an invoice and turns it into a receipt document that is stored,
 * exported and optionally emailed. All data access goes through the `InvoiceRepository` passed in
 * as `services`. `send` runs one fixed sequence: look up the invoice, allocate a receipt number,
 * write and sync the payment, recompute invoice status, load customer, job, org and user, build
 * the receipt `Document`, persist its snapshot and PDF, and create an outbox entry. Only when the
 * send mode is exactly "MAILGUN" and the customer has a non-blank email does it also queue an
 * email and a network-bound `SendDocumentWorker`.
 */
package app.repository

import androidx.room.withTransaction
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.invoice3.DocRenderer
import app.invoice3.Document
import app.invoice3.EstimatePdf
import app.invoice3.InvoiceLine
import app.ui4.loadHistory
import com.ellevel.app.send.SendDocumentWorker
import com.example.ellevel.data.sync.SyncRowMapper
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.first
import room.docs.DocSnapshotWriter
import room.email.EmailSettingsRepository
import room.email.TemplateRenderer
import room.email.buildEmailTokenContext
import room.finance.PaymentEntity

/**
 * Records invoice payments and builds, stores and queues the matching RCT
 * receipt document.
 */
internal class PaymentReceiptSender(
    private val services: InvoiceRepository,
) {
    /**
     * Records a payment against an existing invoice, generates the payment
     * receipt document, saves it as an outbox entry and, when the account
     * sends through Mailgun and the customer has an email address, queues
     * the email and enqueues a [SendDocumentWorker] to deliver it.
     */
    suspend fun send(
        accountId: String,
        invoiceNumber: String,
        method: String,
        amount: Double,
        notes: String?,
        checkNumber: String?,
        memo: String?,
        paidOn: String,
    ): PaymentOutcome {
        val context = services.context
        val database = services.database
        val invoiceDao = services.invoiceDao
        val paymentDao = services.paymentDao
        val syncEngine = services.syncEngine
        // A missing invoice throws here, before any number is allocated or any row is written.
        val invoice = invoiceDao.getByNumber(accountId, invoiceNumber)
            ?: error("Invoice $invoiceNumber not found for account $accountId.")

        // The first component of the result is the receipt number. The payment, document, outbox
        // entry, email and returned outcome all reuse it.
        val snapshot = services.docNumberAllocator.nextNumberInTransaction(
            accountId = accountId,
            type = "RCT",
        )

        // A blank method is stored as "unspecified". A check number is kept only if it is
        // non-blank and `PaymentMethodMapper.isCheck` accepts the method. A blank memo becomes
        // null. `paidOn` fills all three timestamps.
        val payment = PaymentEntity(
            id = UUID.randomUUID().toString(),
            accountId = accountId,
            invoiceId = invoice.id,
            jobId = invoice.jobId,
            customerId = invoice.customerId,
            kind = "PAYMENT",
            method = method.ifBlank { "unspecified" },
            amount = amount,
            customerNote = notes,
            checkNumber = checkNumber?.takeIf { it.isNotBlank() && PaymentMethodMapper.isCheck(method) },
            note = memo?.takeIf { it.isNotBlank() },
            docNumber = snapshot.first,
            createdAt = paidOn,
            updatedAt = paidOn,
            receivedAt = paidOn,
        )
        paymentDao.upsert(payment)
        // Queues the same payment row for sync right after the local upsert.
        SyncRowMapper.outboxPayment(syncEngine, accountId, payment)
        val syncHelper = InvoiceSyncHelper(database, syncEngine)
        // Status is recomputed inside a Room transaction so the new payment is counted in the
        // invoice's totals.
        database.withTransaction { recomputeInvoiceStatus(accountId, invoice.id, syncHelper) }

        // Re-reads the invoice for its updated `balanceDue`, falling back to the stale copy if the
        // lookup returns null.
        val updatedInvoice = invoiceDao.getByIdScoped(accountId, invoice.id) ?: invoice
        val balanceDue = updatedInvoice.balanceDue

        // The customer may be null; every later use goes through safe calls except the email
        // branch, which is guarded by `hasRecipient`.
        val customer = database.customerDao().getById(
            accountId = accountId,
            id = invoice.customerId,
        )
        // A missing job throws here, after the payment has already been upserted and the status
        // recomputed.
        val job = database.jobDao().getByIdScoped(accountId, invoice.jobId)
            ?: error("Job ${invoice.jobId} not found for invoice $invoiceNumber.")
        val org = database.orgProfileDao().getCurrentOnce(accountId)
        // Takes the first emission of the profile flow and its first element, or null when the
        // account has no profiles.
        val user = database.userProfileDao().listByAccount(accountId).first().firstOrNull()

        // The first receipt line is always this payment's amount; the job's history lines follow
        // it.
        val receiptLines = buildList {
            add(
                InvoiceLine(
                    lineId = null,
                    description = "Payment received for Invoice $invoiceNumber",
                    qty = 1.0,
                    unitPrice = amount,
                    total = amount,
                    isChangeOrder = false,
                ),
            )
            // The new payment's id is passed along with the job's history request.
            addAll(
                loadHistory(
                    database = database,
                    accountId = accountId,
                    jobId = invoice.jobId,
                    summaryKey = null,
                    currentPaymentId = payment.id,
                ),
            )
        }

        val customerAddressLine = DocRenderer.buildAddress(
            customer?.street,
            customer?.city,
            customer?.stateCode,
            customer?.zip,
        )

        // A null anchor leaves the contract fields and `balanceRemaining` null.
        val contractAnchor = ContractAnchor.findJobAnchor(
            accountId = accountId,
            jobId = invoice.jobId,
            database = database,
        )
        val ledgerPaid = database.depositLedgerDao()
            .sumReceivedForJob(accountId, invoice.jobId)
        // Called after the upsert, so the total includes this payment plus deposits received from
        // the ledger.
        val contractPaid = paymentDao.sumForJobOnce(accountId, invoice.jobId) + ledgerPaid
        // Example: billable total 10,000 with 7,500 paid gives 2,500. If 10,200 has been paid, the
        // result is clamped to 0.
        val balanceRemaining = contractAnchor?.let { (it.billableTotal - contractPaid).coerceAtLeast(0.0) }
        // A balance within half a cent of zero reads as paid in full.
        val balanceText: String? = if (balanceDue <= 0.005) {
            "paid in full"
        } else {
            "balance on invoice $${String.format(Locale.US, "%,.2f", balanceDue)}"
        }
        // `paidToDate` and `originalAmount` are both this payment and `balanceDue` is fixed at
        // 0.0. The invoice's real balance travels in `receiptBalanceText`; for example, 1234.5
        // renders as "balance on invoice $1,234.50". `previouslyPaid` with 7,500 contract paid and
        // a 1,000 payment is 6,500.
        val receiptDocument = Document(
            type = "RCT",
            number = snapshot.first,
            accountId = accountId,
            customerName = customer?.name,
            customerAddressLine = customerAddressLine,
            jobName = job.jobName,
            lines = receiptLines,
            org = org,
            user = user?.name,
            paidToDate = amount,
            balanceDue = 0.0,
            originalAmount = amount,
            contractTotal = contractAnchor?.total,
            contractKind = contractAnchor?.kind?.name,
            contractWorkNotPerformed = contractAnchor?.workNotPerformed,
            balanceRemaining = balanceRemaining,
            previouslyPaid = (contractPaid - amount).coerceAtLeast(0.0),
            contractLabel = contractAnchor?.label,
            receiptAppliedToInvoiceNumber = invoiceNumber,
            receiptBalanceText = balanceText,
            receiptMethodText = PaymentMethodMapper.normalize(payment.method),
            receiptCustomerNote = payment.customerNote,
            receiptCheckNumber = payment.checkNumber,
            receiptDateText = EstimatePdf.formatToday(),
            receiptTimeText = null,
        )
        // Persist the receipt's cold snapshot, then export its PDF.
        DocSnapshotWriter.persist(
            ctx = context,
            accountId = accountId,
            jobId = invoice.jobId,
            customerId = job.customerId,
            doc = receiptDocument,
        )
        // The PDF is exported after the snapshot is persisted. Its URI string serves as the file
        // path for both outbox records.
        val receiptUri = EstimatePdf.exportPdfUri(context, receiptDocument)
        val immediatePdfPath = receiptUri.toString()

        // The document outbox entry is created in every case, at revision 0, with a null target
        // email when the customer has none.
        val outboxEntry = services.outboxRepository.enqueue(
            ownerId = accountId,
            docType = "RCT",
            docNumber = snapshot.first,
            revision = 0,
            jobId = invoice.jobId,
            customerId = invoice.customerId,
            changeOrderId = null,
            fileUri = immediatePdfPath,
            targetEmail = customer?.email,
        )

        // With Mailgun as send mode and a customer email on file, queue the
        // receipt email and schedule SendDocumentWorker to deliver it.
        val settings = EmailSettingsRepository.get(context).getOrCreate(accountId)
        // Only an exact "MAILGUN" match enables automatic sending.
        val isMailgun = settings.sendMode == "MAILGUN"
        // A null customer, null email or blank email all count as no recipient. This check keeps
        // the later `!!` from throwing.
        val hasRecipient = !customer?.email.isNullOrBlank()
        if (isMailgun && hasRecipient) {
            // A null job name becomes an empty string in the token context.
            val tokens = buildEmailTokenContext(
                docType = "RCT",
                docNumber = snapshot.first,
                jobName = job.jobName ?: "",
                customer = customer,
                org = org,
                user = user,
            ).toTokenMap()
            // The subject template is fixed here, while the body template comes from the account's
            // email settings.
            val subjectTemplate = "Your {{docType}} from {{businessName}} for {{jobName}}"
            val renderedSubject = TemplateRenderer.render(subjectTemplate, tokens)
            val renderedBody = TemplateRenderer.render(
                settings.receiptBodyTemplate, tokens,
            )
            // Payment receipts always go to the customer's email on file.
            val emailOutbox = EmailOutboxRepository.factory
                .create(context)
                .enqueueEmail(
                    accountId = accountId,
                    docType = "RCT",
                    docNumber = snapshot.first,
                    revision = 0,
                    jobId = invoice.jobId,
                    customerId = invoice.customerId,
                    changeOrderId = null,
                    toEmail = customer!!.email!!,
                    subject = renderedSubject,
                    body = renderedBody,
                    sendMode = "MAILGUN",
                    localAttachmentUri = immediatePdfPath,
                )
            // The worker's input links the email outbox row, the account and the document outbox
            // entry. The work runs only once a network connection is available.
            val request = OneTimeWorkRequestBuilder<SendDocumentWorker>()
                .setInputData(
                    workDataOf(
                        "emailOutboxId" to emailOutbox.id,
                        "accountId" to accountId,
                        "outboxEntryId" to outboxEntry.id,
                    ),
                )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build(),
                )
                .build()
            WorkManager.getInstance(context).enqueue(request)
        }

        // `autoSent` is true exactly when the worker was enqueued. `toEmail` is trimmed and null
        // if blank, while the queued email used the untrimmed address.
        return PaymentOutcome(
            rcNumber = snapshot.first,
            jobId = invoice.jobId,
            customerId = invoice.customerId,
            outboxEntryId = outboxEntry.id,
            toEmail = customer?.email?.trim()?.takeIf { it.isNotBlank() },
            sendMode = settings.sendMode,
            autoSent = isMailgun && hasRecipient,
        )
    }
}
