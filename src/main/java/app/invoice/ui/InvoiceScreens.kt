/*
 * Shows an invoice preview for one job and turns its finished, not yet invoiced work into a sent
 * invoice. showInvoiceDetail reads the job, snapshot, task, progress, pricing, purchase and
 * deposit data from the Room database. It works out labor, material, tax, markup and deposit
 * figures and shows them through the small show* composables. Its button calls
 * createAndSendInvoice, which creates the invoice rows and a PDF, then queues the PDF in the
 * outbox. It then shares the PDF, emails it through an intent, or hands it to a background worker,
 * depending on settings.
 */
package app.invoice.ui

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.ellevel.app.send.SendDocumentWorker
import config.DemoConfig
import emailgate.EmailGateDialog
import emailgate.rememberEmailSendController
import ids.AccountId
import ids.JobId
import app.invoice.InvoiceRepo
import app.invoice.createFromRalvaTra
import app.repository.nextNumber
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import pdf.DocumentModel
import app.invoice3.InvoiceRenderer
import pdf.ItemLine
import pdf.MaterialLine
import pdf.mergeDocLines
import repo.DepositTerms
import app.repository.DocNumberAllocator
import app.repository.EmailOutboxRepository
import app.repository.OutboxRepository
import room.AppDatabase
import room.docs.DocSnapshotWriter
import room.email.EmailSettingsRepository
import room.email.TemplateRenderer
import room.email.buildEmailTokenContext
import room.estimates.RalvaTraMaterialLineEntity
import room.estimates.RalvaTraProgressEntity
import room.estimates.RalvaTraSnapshotEntity
import room.estimates.RalvaTraTaskLineEntity
import room.jobs.JobEntity
import room.jobs.JobPricingItemEntity
import app.send.ShareHelper
import app.sync.SyncEngine

/**
 * Draws one line of body text with vertical padding, used for summary lines under the totals.
 */
@Composable
fun showStatusText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(vertical = 8.dp),
        style = MaterialTheme.typography.bodyMedium
    )
}
/**
 * Each produceState query runs once per change of accountId or jobId, so those values are fixed
 * snapshots. Purchases are the exception: their flow is collected, so the list updates as rows
 * change. On a successful create it reports the PDF flow through createAndSendInvoice and then
 * calls onBack with the job id, if onBack is given.
 */
@Composable
fun showInvoiceDetail(
    accountId: String,
    jobId: String,
    onOpenDoc: (Uri) -> Unit,
    onBack: ((String) -> Unit)?
) {
    val context = LocalContext.current
    val db = remember { AppDatabase.get(context) }
    val snackbarHostState = remember { SnackbarHostState() }
    val syncing = remember { mutableStateOf(false) }
    val emailController = rememberEmailSendController()
    EmailGateDialog(emailController)
    val snapshotDao = remember { db.ralvaTraSnapshotDao() }
    val taskLineDao = remember { db.ralvaTraTaskLineDao() }
    val materialLineDao = remember { db.ralvaTraMaterialLineDao() }
    // Material lines are keyed by id in materialLines, which billablePurchases and the pricing
    // loop use to resolve a purchase's approvedLineId.
    val materialRows = produceState(emptyList<RalvaTraMaterialLineEntity>(), accountId, jobId) {
        value = materialLineDao.listForJob(accountId, jobId)
    }
    val materialLines = remember(materialRows.value) {
        materialRows.value.associateBy { it.id }
    }
    val progressDao = remember { db.ralvaTraProgressDao() }
    val outboxRepo = remember {
        val outboxDb = AppDatabase.get(context)
        OutboxRepository(outboxDb, SyncEngine(outboxDb) { System.currentTimeMillis() })
    }
    val pricingItemDao = remember { db.jobPricingItemDao() }
    val purchaseDao = remember { db.purchaseDao() }
    // A missing rates row counts as a 0% sales tax.
    val taxRatePct = produceState(0.0, accountId) {
        value = db.orgRatesDao().getCurrentOnce(accountId)?.salesTaxPct ?: 0.0
    }
    val snapshots = produceState(emptyList<RalvaTraSnapshotEntity>(), accountId, jobId) {
        value = snapshotDao.listForJobOnce(accountId, jobId)
    }
    val snapshot = snapshots.value.firstOrNull()
    val job = produceState<JobEntity?>(null, accountId, jobId) {
        value = db.jobDao().getByIdScoped(accountId, jobId)
    }
    snapshot?.id

    val taskLines = remember { mutableStateListOf<RalvaTraTaskLineEntity>() }
    // Reloads task lines whenever the snapshot list changes, always from the first snapshot, and
    // clears the list when there is none.
    LaunchedEffect(snapshots.value) {
        taskLines.clear()
        val current = snapshots.value.firstOrNull() ?: return@LaunchedEffect
        taskLines.addAll(taskLineDao.listForSnapshotOnce(current.id))
    }
    val tasks = taskLines.toMutableList()

    val pricingItems = produceState(emptyList<JobPricingItemEntity>(), accountId, jobId) {
        value = pricingItemDao.listForJob(accountId, jobId)
    }
    val pricingById = remember(pricingItems.value) {
        pricingItems.value.associateBy { it.id }
    }

    val progressRows = produceState(emptyList<RalvaTraProgressEntity>(), accountId, jobId) {
        // Takes only the first emission of the progress flow, so later progress changes do not
        // reach this screen while the keys stay the same.
        value = progressDao.listForJob(accountId, jobId).first()
    }
    val progressMap = remember(progressRows.value) {
        // Only live TASK progress rows are kept, keyed by lineId, so each task finds its row
        // through its own id.
        progressRows.value
            .filter { it.lineType == "TASK" && it.deletedAt == null }
            .associateBy { it.lineId }
    }

    // Tasks that are completed but not yet invoiced
    val readyTasks = remember(tasks, progressMap) {
        tasks.filter { task ->
            if (task.skippedAt != null) return@filter false
            val progressRow = progressMap[task.id] ?: return@filter false
            if (progressRow.completedAt == null) return@filter false
            progressRow.invoicedAt == null
        }
    }

    val purchases = purchaseDao.listForJob(accountId, jobId).collectAsState(initial = emptyList())
    val billablePurchases = remember(purchases.value, materialLines) {
        purchases.value.asSequence()
            .filter { it.deletedAt == null }
            // Only purchases not yet invoiced are billed (InvoiceRepo.createFromJob), as tasks are above.
            .filter { it.invoicedAt == null }
            .filter { purchase ->
                purchase.approvedLineId.isNullOrBlank() || materialLines.containsKey(purchase.approvedLineId)
            }
            .toList()
    }

    val laborTotal = remember(readyTasks) {
        readyTasks.sumOf { it.lineTotal }
    }

    // Material cost, tax on taxable cost, and markup on cost plus tax
    val materialTotals = remember(billablePurchases, materialLines, snapshots.value, taxRatePct.value) {
        // The markup comes from the last snapshot in the list, while the header uses the first.
        // With no snapshot, the markup is 0.
        val markupPct = snapshots.value.lastOrNull()?.materialMarkupPctUsed ?: 0.0
        val taxPct = taxRatePct.value.coerceAtLeast(0.0)
        var cost = 0.0
        var tax = 0.0
        var markup = 0.0
        for (purchase in billablePurchases) {
            val qty = purchase.qty.coerceAtLeast(0.0)
            // Negative quantities are clamped to 0 and then skipped, so they add nothing to any of
            // the three sums.
            if (qty <= 0.0) continue
            val approvedLineId = purchase.approvedLineId
            val approvedLine = if (approvedLineId != null && !approvedLineId.isBlank()) {
                materialLines[purchase.approvedLineId]
            } else {
                null
            }
            // An approved-line purchase adds only to cost, with no tax or markup. For example,
            // unitPrice 15 and qty 2 add 30 to cost.
            if (approvedLine != null) {
                // Purchases tied to an approved material line bill at the approved unit price
                cost += (approvedLine.unitPrice * qty).coerceAtLeast(0.0)
                continue
            }
            // Example: qty 2, unitCostPaid 10, taxable, tax 8% and markup 20% give lineCost 20,
            // lineTax 1.6, and lineMarkup 0.2 × 21.6 = 4.32, so 25.92 in all.
            val unitCost = purchase.unitCostPaid.coerceAtLeast(0.0)
            val taxable = purchase.taxable
            val markupRate = markupPct.coerceAtLeast(0.0)
            val lineCost = (qty * unitCost).coerceAtLeast(0.0)
            val lineTax = if (taxable) taxPct / 100.0 * lineCost else 0.0
            val lineMarkup = (markupRate / 100.0 * (lineCost + lineTax)).coerceAtLeast(0.0)
            cost += lineCost
            tax += lineTax
            markup += lineMarkup
        }
        Triple(cost, tax, markup)
    }
    val (materialBase, materialTax, materialMarkup) = materialTotals
    val materialsTotal = materialBase + materialTax + materialMarkup
    // This grand total is shown in the header and covers ready labor plus billable materials with
    // their tax and markup; deposits are shown separately and not subtracted.
    val grandTotal = laborTotal + materialsTotal

    var depositSum = 0.0
    // Adds the ledger's applied-deposit amount for each billable purchase, one query per purchase.
    // With no billable purchases, the result is 0.
    val depositsApplied = remember(billablePurchases) {
        for (purchase in billablePurchases) {
            val ledgerDao = db.depositLedgerDao()
            depositSum = runBlocking { ledgerDao.sumAppliedForPurchase(accountId, purchase.id) } + depositSum
        }
        depositSum
    }
    val scope = rememberCoroutineScope()

    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            showDocumentHeader("Invoice", job.value?.jobName, snapshot?.id ?: "", formatCurrency(grandTotal))
            showLabelValue("Completed work", formatCurrency(laborTotal))
            showLabelValue("Materials", formatCurrency(materialsTotal))
            showLabelValue("Material tax", formatCurrency(materialTax))
            showLabelValue("Tax rate", "${taxRatePct.value}%")
            showLabelValue("Deposits applied", formatCurrency(depositsApplied))
            showStatusText("${readyTasks.size} tasks and ${billablePurchases.size} purchases ready")
            Button(
                onClick = {
                    scope.launch {
                        // The syncing flag stops a second tap from starting another invoice while
                        // one is being created.
                        if (syncing.value) return@launch
                        syncing.value = true
                        try {
                            createAndSendInvoice(context, accountId, jobId, onOpenDoc)
                            snackbarHostState.showSnackbar("Invoice created")
                            onBack?.invoke(jobId)
                        } catch (e: Exception) {
                            snackbarHostState.showSnackbar(e.message ?: "Failed to create invoice")
                        } finally {
                            // Resetting in finally lets the button work again after a failure as
                            // well as after a success.
                            syncing.value = false
                        }
                    }
                },
                enabled = !syncing.value && (readyTasks.isNotEmpty() || billablePurchases.isNotEmpty())
            ) {
                Text("Create invoice")
            }
        }
    }
}
/**
 * Lays out the title, up to two lines with an ellipsis, above the job name and document number,
 * and puts the last text on the right. The job name and the number are left out when they are
 * blank.
 */
@Composable
fun showDocumentHeader(
    documentTitle: String,
    jobName: String?,
    documentNumber: String,
    customerName: String
)
 {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = documentTitle,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleMedium
                )

                if (!jobName.isNullOrBlank()) {
                    Text(
                        text = jobName,
                        style = MaterialTheme.typography.bodySmall
                    )
                }

                if (documentNumber.isNotBlank()) {
                    Text(
                        text = documentNumber,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            Spacer(modifier = Modifier.width(12.dp))

            Text(text = customerName, style = MaterialTheme.typography.titleMedium)
        }
    }
/**
 * Stacks a label in a large title style over its value in small body text.
 */
@Composable
fun showLabelValue(label: String, value: String) {
    Column(
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        Text(text = label, style = MaterialTheme.typography.titleLarge)
        Text(text = value, style = MaterialTheme.typography.bodySmall)
    }
}
/**
 * Rounds to two decimals with String.format in the default locale, with no thousands grouping. For
 * example, 1234.5 gives "$1234.50" and -5.0 gives "$-5.00".
 */
fun formatCurrency(amount: Double): String =
    "$" + String.format("%.2f", amount)

/**
 * Creates the invoice rows, builds and saves a document model, exports a PDF, and records a send
 * in the outbox before picking a delivery route. Failures from missing invoice or job rows come
 * out as IllegalStateException, which the screen shows in a snackbar.
 */
suspend fun createAndSendInvoice(
    context: Context,
    accountId: String,
    jobId: String,
    onDone: (Uri) -> Unit
)
 {
    val db = AppDatabase.get(context)
    val docAlloc = DocNumberAllocator(db)
    val outbox = OutboxRepository(db, SyncEngine(db) { System.currentTimeMillis() })
    // The allocator gets the "INV" prefix and a lambda that counts the account's invoices. The
    // first element of the returned pair is the number put on the invoice and the PDF.
    val docNum = docAlloc.nextNumber(accountId, "INV", 50) {
        AppDatabase.get(context).invoiceDao().countForAccount(accountId)
    }.first
    val invoiceRepo = InvoiceRepo(db, SyncEngine(db) { System.currentTimeMillis() })
    val invId = invoiceRepo.createFromRalvaTra(AccountId(accountId), JobId(jobId), docNum, "complete")
    val invoiceDao = db.invoiceDao()
    // The invoice is read back after creation because its subtotal, tax, total and balance due
    // come from the stored row, not from the preview's figures.
    val invoice = invoiceDao.getByIdScoped(accountId, invId)
        ?: throw IllegalStateException("Invoice not found after creation")
    val invLines = db.invoiceLineDao()
        .listForInvoiceOnce(accountId, invId)
        .filter { it.deletedAt == null }
    // The labor and material totals come from the stored invoice lines, not from the screen's own
    // preview sums.
    val labor = invLines.filter { it.kind == "ITEM" }.sumOf { it.lineTotal }
    val materials = invLines.filter { it.kind == "MATERIAL" }.sumOf { it.lineTotal }
    Log.d("PDF_DEBUG", "materialsTotal = $materials, total invLines = ${invLines.size}, material lines = ${invLines.count { it.kind == "MATERIAL" }}")
    Log.d("PDF_DEBUG", "invoice.subtotal = ${invoice.subtotal}, balanceDue = ${invoice.balanceDue}")

    val job = db.jobDao().getByIdScoped(accountId, jobId)
        ?: throw IllegalStateException("Job not found")
    val customer = db.customerDao().getById(accountId, job.customerId)
    val org = db.orgProfileDao().getCurrentOnce(accountId)
    val userProfile = db.userProfileDao()
        .listByAccount(accountId)
        .first()
        .firstOrNull()
    // Per-line deposit amounts and the invoice's ledger deposits are added together. The model
    // gets null instead of 0 when nothing was applied.
    val depositApplied = invLines.sumOf { it.depositApplied ?: 0.0 } +
        db.depositLedgerDao().sumAppliedForInvoice(accountId, invId)
    val depositTerms = DepositTerms.loadForJob(accountId, jobId, db)

    val customerAddress = InvoiceRenderer.formatAddress(
        customer?.street,
        customer?.city,
        customer?.stateCode,
        customer?.zip
    )
    // Each item line is identified by its source task id when it has one, otherwise by its own
    // line id.
    val itemLines = invLines.filter { it.kind == "ITEM" }.map { line ->
        ItemLine(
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
    // Every line that is not ITEM becomes a MaterialLine here, and mergeDocLines joins both lists
    // into the document's lines.
    val materialLines = invLines.filter { it.kind != "ITEM" }.map { line ->
        MaterialLine(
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
    val doc = DocumentModel(
        docType = "INV",
        docNumber = docNum,
        accountId = accountId,
        customerName = customer?.name,
        customerAddress = customerAddress,
        jobName = job.jobName,
        lines = mergeDocLines(itemLines, materialLines),
        org = org,
        preparedBy = userProfile?.name,
        subtotal = invoice.subtotal,
        tax = invoice.tax,
        total = invoice.total,
        itemsTotal = labor,
        materialsTotal = materials,
        discountTotal = null,
        depositApplied = if (depositApplied > 0.0) depositApplied else null,
        balanceDue = invoice.balanceDue,
        depositRequired = depositTerms?.requiredAmount?.takeIf { it > 0.0 },
        depositMode = depositTerms?.mode?.name,
        depositCollected = depositTerms?.collectedAmount,
        footerNote = InvoiceRenderer.footerNote()
    )
    // The document snapshot is written before the PDF is exported, so it is stored even if a later
    // step throws.
    DocSnapshotWriter.persist(context, accountId, jobId, job.customerId, doc)

    val pdfUri = InvoiceRenderer.exportPdfUri(context, doc)
    val pdfUriString = pdfUri.toString()

    // The outbox entry is created before the route is chosen, so the share, intent and worker
    // paths can all point to its id.
    val outboxEntry = outbox.enqueueInvoiceSend(
        accountId,
        "INV",
        docNum,
        0,
        jobId,
        job.customerId,
        null,
        pdfUriString,
        customer?.email
    )

    // onDone receives the PDF only on this branch; every other route ends without calling it.
    if (DemoConfig.RESET_ENABLED) {
        onDone(pdfUri)
        return
    }

    val settings = EmailSettingsRepository.get(context).getOrCreate(accountId)
    val sendMode = settings.sendMode
    val customerEmail = customer?.email?.trim() ?: ""
    // A missing or blank customer email falls back to the system share sheet. The entry is marked
    // delivered as SHARE right away.
    if (customerEmail.isBlank()) {
        ShareHelper.sharePdf(context, pdfUri)
        outbox.markDelivered(accountId, outboxEntry.id, "SHARE")
        return
    }

    val tokenContext = buildEmailTokenContext(
        "INV",
        docNum,
        doc.jobName ?: "",
        customer,
        org,
        userProfile
    )
    val tokens = tokenContext.toTokenMap()
    // The subject comes from a fixed template, while the body uses the account's stored invoice
    // template, both filled from the same token map.
    val subject = TemplateRenderer.render(
        "Your {{docType}} from {{businessName}} for {{jobName}}",
        tokens
    )
    val body = TemplateRenderer.render(settings.invoiceBodyTemplate, tokens)

    val emailOutbox = EmailOutboxRepository.get(context).enqueueEmail(
        accountId,
        "INV",
        docNum,
        0,
        jobId,
        job.customerId,
        null,
        customerEmail,
        subject,
        body,
        sendMode,
        pdfUriString
    )

    // Any mode other than INTENT hands delivery to SendDocumentWorker. It only runs once the
    // device has a connection, and gets both outbox ids so it can update them.
    if (sendMode != "INTENT") {
        val request = OneTimeWorkRequestBuilder<SendDocumentWorker>()
            .setInputData(
                workDataOf(
                    "emailOutboxId" to emailOutbox.id,
                    "accountId" to accountId,
                    "outboxEntryId" to outboxEntry.id
                )
            )
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()
        WorkManager.getInstance(context).enqueue(request)
        return
    }

    // In INTENT mode, the mail app is opened with the PDF attached, and both outbox rows are
    // marked done right after, with a random UUID string passed to markSent.
    ShareHelper.sendEmail(
        context,
        listOf(pdfUri),
        customerEmail,
        subject,
        body
    )
    outbox.markDelivered(accountId, outboxEntry.id, "EMAIL_INTENT")
    EmailOutboxRepository.get(context).markSent(accountId, emailOutbox.id, UUID.randomUUID().toString())
}
