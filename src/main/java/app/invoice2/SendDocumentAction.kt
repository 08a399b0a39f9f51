/*
 * Turns a document template into a numbered, persisted PDF and delivers it through a share sheet,
 * an e-mail intent or a queued background worker. run() first checks a global flag and the job's
 * customer, then allocates a document number. Invoices ("INV") also build their line items and
 * totals from an invoice created out of the job, while other types reuse the template with only
 * the number changed. Both paths then persist a snapshot, export the PDF, add a sync outbox entry
 * and choose a recipient. When a recipient exists they render the subject and body and add an
 * e-mail outbox entry, and results reach the UI through the MutableState fields.
 */
package app.invoice2

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.billing.InvoiceRepository
import app.help.DatabaseFlags
import app.ids.AccountId
import app.ids.JobId
import app.inventory.continuations.DeleteHandler
import app.invoice3.Document
import app.invoice3.EstimatePdf
import app.invoice3.Material
import app.invoice3.Task
import app.invoice3.combineLines
import app.kiosk.analytics.Breadcrumbs
import app.repository.DocNumberAllocator
import app.repository.EmailOutboxRepository
import app.repository.OutboxRepository
import app.send.EmailSendWorker
import app.send.ShareHelper
import app.approval.EmailSendController
import app.sync.SyncEngine
import java.time.Instant
import kotlinx.coroutines.flow.first
import room.AppDatabase
import room.docs.DocSnapshotWriter
import room.email.EmailSettingsRepository
import room.email.TemplateRenderer
import room.email.buildEmailTokenContext

/**
 * The MutableState parameters work as both inputs and outputs: accountState supplies the customer
 * id, statusState supplies the recipient, pdfUriState is read in reset mode, and docIdState,
 * pdfUriState, outboxIdState and messageState receive results.
 */
class SendDocumentAction(
    private val docType: String,
    private val jobId: String,
    private val onUriReady: (Uri) -> Unit,
    private val documentService: EmailSendController,
    private val accountId: String,
    private val context: Context,
    private val docTemplate: Document,
    private val pdfUriState: MutableState<Uri?>,
    private val statusState: MutableState<String?>,
    private val docIdState: MutableState<String?>,
    private val accountState: MutableState<String?>,
    private val outboxIdState: MutableState<String?>,
    private val messageState: MutableState<String?>
) {
    /**
     * The order of steps matters: the sync outbox entry must exist before the e-mail entry and the
     * worker request, because its id is passed to markSent or to the worker as "outboxEntryId".
     */
    suspend fun run() {
        Breadcrumbs.addBreadcrumb("user_action", "Send document: docType=$docType, jobId=$jobId")

        // Reset mode: only hand back the existing PDF URI, no database work
        if (DatabaseFlags.IS_RESET) {
            // Nothing is allocated or written in this branch; this is the only place run() calls
            // onUriReady, so the callback fires only when a PDF URI from an earlier run is still
            // held.
            val uri = pdfUriState.value
            if (uri != null) {
                onUriReady(uri)
            }
            return
        }

        // A false result ends the send before any number is allocated, so every state field keeps
        // its previous value.
        if (!documentService.resolveJobCustomer(accountId, jobId)) {
            return
        }

        // A non-null result overwrites statusState, and that value is later read as the first
        // choice of recipient; a null leaves whatever statusState already held.
        val message = documentService.getSentTo()
        if (message != null) {
            statusState.value = message
        }

        // The catch wraps everything below, so a failure partway through leaves earlier writes
        // (the number, snapshot and outbox entries) in place and only reports a message.
        try {
            val allocator = DocNumberAllocator(AppDatabase.get(context))
            val db = AppDatabase.get(context)
            val outbox = OutboxRepository(db, SyncEngine(db))

            if (docType == "INV") {
                // Each candidate number goes through the validator inside the allocator's
                // transaction; here the number is read from .second of the result, while the
                // non-invoice branch reads .first of nextNumber's result.
                val docNumber = allocator.nextNumberInTransaction(accountId, "INV") { candidate ->
                    InvoiceNumberValidator.validate(context, accountId, candidate)
                }.second
                docIdState.value = docNumber

                // Create the invoice from the job's completed items
                val invoiceDb = AppDatabase.get(context)
                val invoiceRepository = InvoiceRepository(invoiceDb, SyncEngine(invoiceDb))
                // The job's items are turned into an invoice under the given number; a failure
                // whose message contains "NO COMPLETED ITEMS" is shown to the user as a fixed text
                // by the catch block.
                val invoiceId = invoiceRepository.createFromJob(AccountId(accountId), JobId(jobId), docNumber, "complete").value
                val invoiceDao = AppDatabase.get(context).invoiceDao()
                // The stored invoice row supplies the subtotal, tax, total and balance due used in
                // the rendered document; if the row is missing, the exception message ends up in
                // messageState.
                val invoice = invoiceDao.getByIdScoped(accountId, invoiceId) ?: throw IllegalStateException("Invoice not found after creation")

                // Lines with a non-null deletedAt are dropped, so they count neither toward the
                // line items nor toward the two category totals.
                val lines = AppDatabase.get(context).invoiceLineDao().listForInvoiceOnce(accountId, invoiceId)
                    .filter { it.deletedAt == null }
                val tasks = lines.filter { it.kind == "ITEM" }.map { line ->
                    Task(
                        line.sourceTaskId ?: line.id,
                        line.catalogItemId,
                        line.name,
                        line.qty,
                        line.unit,
                        line.unitPrice,
                        line.lineTotal,
                        line.taxable,
                        line.roomName,
                        line.approvedScopeText,
                        null,
                        line.position,
                        completedScopeText = line.completedScopeText,
                        depositApplied = line.depositApplied
                    )
                }
                val materials = lines.filter { it.kind != "ITEM" }.map { line ->
                    Material(
                        line.id,
                        line.sourceTaskId,
                        line.name,
                        line.qty,
                        line.unit,
                        line.unitPrice,
                        line.lineTotal,
                        line.taxable,
                        line.roomName,
                        null,
                        line.position,
                        completedScopeText = line.completedScopeText,
                        depositApplied = line.depositApplied
                    )
                }

                // Example: ITEM lines of 100 and 50 plus one other line of 30 give tasksTotal 150
                // and materialsTotal 30, while subtotal, tax and total come from the invoice row,
                // not from these sums.
                val invDocRendered = docTemplate.copy(
                    docNumber = docNumber,
                    lineItems = combineLines(tasks, materials),
                    subtotal = invoice.subtotal,
                    tax = invoice.tax,
                    total = invoice.total,
                    balanceDue = invoice.balanceDue,
                    materialsTotal = lines.filter { it.kind != "ITEM" }.sumOf { it.lineTotal },
                    tasksTotal = lines.filter { it.kind == "ITEM" }.sumOf { it.lineTotal }
                )

                Log.d("DocCreation", "About to call DocSnapshotWriter.persist")
                Log.d("DocCreation", "accountId: $accountId, jobId: $jobId, docType: ${invDocRendered.docType}, docNumber: ${invDocRendered.docNumber}")
                // The snapshot is written before the PDF is exported; its id is only logged.
                val snapshotId = DocSnapshotWriter.persist(context, accountId, jobId, accountState.value, invDocRendered)
                Log.d("DocCreation", "persist() returned - snapshotId: $snapshotId")

                // Storing the URI in pdfUriState is what lets the reset branch hand it back on a
                // later run.
                val pdfUri = EstimatePdf.exportPdfUri(context, invDocRendered)
                pdfUriState.value = pdfUri

                val snapshotUri = pdfUri.toString()
                // Enqueue invoice job for sync
                val entry = outbox.enqueue(accountId, "INV", docNumber, 0, jobId, accountState.value, null, snapshotUri, statusState.value)
                outboxIdState.value = entry.id

                // Get or create email settings
                val settings = EmailSettingsRepository.get(context).getOrCreate(accountId)
                val sendMode = settings.sendMode

                val db = AppDatabase.get(context)
                val customerId = accountState.value
                // Without a customer id in accountState there is no lookup, and the recipient can
                // come only from statusState.
                val customer = if (customerId == null) null else db.customerDao().getById(accountId, customerId)

                // Entered recipient first, then the customer's e-mail
                val recipient = statusState.value?.trim()?.takeIf { it.isNotBlank() }
                    ?: customer?.email?.trim()
                    ?: ""
                // The share path marks the sync entry sent as "SHARE" and returns before any
                // e-mail entry is created, and it leaves messageState unchanged.
                if (recipient.isBlank()) {
                    // No recipient: share the PDF instead
                    ShareHelper.sharePdf(context, pdfUri)
                    val db = AppDatabase.get(context)
                    val outbox = OutboxRepository(db, SyncEngine(db))
                    outbox.markSent(accountId, entry.id, "SHARE")
                    return
                }

                // Generate email template
                val org = db.orgProfileDao().getCurrentOnce(accountId)
                // first() takes the first list the profile flow emits, suspending until one
                // arrives; only its first profile feeds the tokens, and null is passed when the
                // list is empty.
                val userProfiles = db.userProfileDao().listByAccount(accountId).first()
                val userProfile = userProfiles.firstOrNull()

                val tokenMap = buildEmailTokenContext(
                    "INV",
                    docNumber,
                    invDocRendered.billingName ?: "",
                    customer,
                    org,
                    userProfile
                ).toTokenMap()
                // The subject pattern is fixed, while the invoice branch always takes its body
                // from invoiceBodyTemplate in the account's settings.
                val subject = TemplateRenderer.render("Your {{docType}} from {{businessName}} for {{jobName}}", tokenMap)
                val body = TemplateRenderer.render(settings.invoiceBodyTemplate, tokenMap)

                // Enqueue email to outbox
                val emailRepo = EmailOutboxRepository.get(context)
                // The e-mail entry stores the recipient, subject, body, send mode and PDF URI; its
                // id is what markSent or the worker later uses to find it.
                val emailEntry = emailRepo.enqueueEmail(accountId, "INV", docNumber, 0, jobId, accountState.value, null, recipient, subject, body, sendMode, pdfUri.toString())

                // Only the exact value "INTENT" hands off to an e-mail app at once and marks both
                // outbox entries sent, the e-mail one stamped with the current instant; any other
                // mode goes to the worker.
                if (sendMode == "INTENT") {
                    // INTENT mode - send through an e-mail intent and mark sent
                    ShareHelper.sendEmail(context, listOf(pdfUri), recipient, subject, body)
                    val db = AppDatabase.get(context)
                    val outbox = OutboxRepository(db, SyncEngine(db))
                    outbox.markSent(accountId, entry.id, "EMAIL_INTENT")
                    EmailOutboxRepository.get(context).markSent(accountId, emailEntry.id, Instant.now().toString())
                } else {
                    // Other modes - send via worker once connected
                    val request = OneTimeWorkRequestBuilder<EmailSendWorker>()
                        .setInputData(
                            workDataOf(
                                "emailOutboxId" to emailEntry.id,
                                "accountId" to accountId,
                                "outboxEntryId" to entry.id
                            )
                        )
                        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .build()
                    // The worker receives only ids and runs once the device has a network
                    // connection; messageState reports the queued state straight away.
                    WorkManager.getInstance(context).enqueue(request)
                    messageState.value = "Queued for sending"
                }
            } else {
                // Other document types take the number from nextNumber, and the template is copied
                // with only docNumber changed, so its line items and totals are used as given.
                val docNumber = allocator.nextNumber(accountId, docType).first
                docIdState.value = docNumber

                val docRendered = docTemplate.copy(docNumber = docNumber)

                Log.d("DocCreation", "About to call DocSnapshotWriter.persist")
                Log.d("DocCreation", "accountId: $accountId, jobId: $jobId, docType: ${docRendered.docType}, docNumber: ${docRendered.docNumber}")
                // As in the invoice branch, the snapshot is persisted before the PDF export, and
                // the id is only logged.
                val snapshotId = DocSnapshotWriter.persist(context, accountId, jobId, accountState.value, docRendered)
                Log.d("DocCreation", "persist() returned - snapshotId: $snapshotId")

                val pdfUri = EstimatePdf.exportPdfUri(context, docRendered)
                pdfUriState.value = pdfUri

                val snapshotUri = pdfUri.toString()
                // Enqueue document job for sync
                val entry = outbox.enqueue(accountId, docType, docNumber, 0, jobId, accountState.value, null, snapshotUri, statusState.value)
                outboxIdState.value = entry.id

                // Get or create email settings
                val settings = EmailSettingsRepository.get(context).getOrCreate(accountId)
                val sendMode = settings.sendMode

                val db = AppDatabase.get(context)
                val customerId = accountState.value
                // A missing customer id skips the lookup, so only statusState can supply a
                // recipient.
                val customer = if (customerId == null) null else db.customerDao().getById(accountId, customerId)

                // Entered recipient first, then the customer's e-mail
                val recipient = statusState.value?.trim()?.takeIf { it.isNotBlank() }
                    ?: customer?.email?.trim()
                    ?: ""
                // A blank recipient shares the PDF, marks the sync entry "SHARE" and stops before
                // any e-mail entry or message is written.
                if (recipient.isBlank()) {
                    // No recipient: share the PDF instead
                    ShareHelper.sharePdf(context, pdfUri)
                    val db = AppDatabase.get(context)
                    val outbox = OutboxRepository(db, SyncEngine(db))
                    outbox.markSent(accountId, entry.id, "SHARE")
                    return
                }

                // Generate email template
                val org = db.orgProfileDao().getCurrentOnce(accountId)
                val userProfiles = db.userProfileDao().listByAccount(accountId).first()
                val userProfile = userProfiles.firstOrNull()

                val tokenMap = buildEmailTokenContext(
                    docType,
                    docNumber,
                    docRendered.billingName ?: "",
                    customer,
                    org,
                    userProfile
                ).toTokenMap()
                val subject = TemplateRenderer.render("Your {{docType}} from {{businessName}} for {{jobName}}", tokenMap)
                // The body template follows docType: "EST" selects estimateBodyTemplate, "INV"
                // selects invoiceBodyTemplate, and any other value falls back to
                // receiptBodyTemplate.
                val body = TemplateRenderer.render(
                    if (docType == "EST") {
                        settings.estimateBodyTemplate
                    } else if (docType == "INV") {
                        settings.invoiceBodyTemplate
                    } else {
                        settings.receiptBodyTemplate
                    },
                    tokenMap
                )

                // Enqueue email to outbox
                val emailRepo = EmailOutboxRepository.get(context)
                // The entry stores the same recipient, subject, body, mode and PDF URI that the
                // INTENT path or the worker uses.
                val emailEntry = emailRepo.enqueueEmail(accountId, docType, docNumber, 0, jobId, accountState.value, null, recipient, subject, body, sendMode, pdfUri.toString())

                // The mode test is the same as in the invoice branch: "INTENT" sends and marks
                // both entries at once, and any other value queues the worker.
                if (sendMode == "INTENT") {
                    // INTENT mode - send through an e-mail intent and mark sent
                    ShareHelper.sendEmail(context, listOf(pdfUri), recipient, subject, body)
                    val db = AppDatabase.get(context)
                    val outbox = OutboxRepository(db, SyncEngine(db))
                    outbox.markSent(accountId, entry.id, "EMAIL_INTENT")
                    EmailOutboxRepository.get(context).markSent(accountId, emailEntry.id, Instant.now().toString())
                } else {
                    // Other modes - send via worker once connected
                    val request = OneTimeWorkRequestBuilder<EmailSendWorker>()
                        .setInputData(
                            workDataOf(
                                "emailOutboxId" to emailEntry.id,
                                "accountId" to accountId,
                                "outboxEntryId" to entry.id
                            )
                        )
                        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .build()
                    // The work waits for a network connection; the worker reads the e-mail entry,
                    // account and sync entry by the ids in its input.
                    WorkManager.getInstance(context).enqueue(request)
                    messageState.value = "Queued for sending"
                }
            }
        } catch (e: Exception) {
            // Handle error - show specific invoice creation errors to user
            if (e.message?.contains("NO COMPLETED ITEMS") == true) {
                // The exception message is matched by substring in order, so a message containing
                // both markers gets the completed-items text.
                messageState.value = "No completed items available to invoice"
            } else if (e.message?.contains("INVALID INVOICE NUMBER") == true) {
                messageState.value = "Invalid invoice number format"
            } else {
                // Any other failure shows its message, or the exception's toString() when the
                // message is null.
                messageState.value = e.message ?: e.toString()
            }
        }
    }
}
