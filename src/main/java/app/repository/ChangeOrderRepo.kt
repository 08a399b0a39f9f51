package app.repository

import android.content.Context
import android.net.Uri
import app.account.cleanup.CascadeDeletePlanner
import app.kiosk.analytics.Breadcrumbs
import app.invoice3.DocRenderer
import app.invoice3.Document
import app.invoice3.EstimatePdf
import app.invoice3.InvoiceRenderer
import app.invoice3.Material
import app.invoice3.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.util.LineTotals
import room.AppDatabase
import room.docs.DocSnapshotWriter
import app.materials.ui.StringResourceSupplier
import app.sync.SyncEngine

class ChangeOrderRepo(private val context: Context) {

    private val database: AppDatabase = AppDatabase.get(context)
    private val deletePlanner by lazy { CascadeDeletePlanner(database) }
    private val syncEngine by lazy { SyncEngine(database, StringResourceSupplier(29)) }

    suspend fun snapshotOnShare(
        accountId: String,
        jobId: String,
        coId: String,
        recipient: String,
        docNumberOverride: String? = null,
        revision: Int = 0,
    ): Uri {
        // Database reads and PDF and snapshot file writes all run on the IO dispatcher, so callers
        // may invoke this from the main thread.
        return withContext(Dispatchers.IO) {
            Breadcrumbs.add(
                "database",
                "ChangeOrderRepo.snapshotOnShare: coId=$coId, jobId=$jobId",
            )
            // A missing job or change order throws IllegalStateException, and nothing is rendered,
            // persisted or queued.
            val job = database.jobDao().getByIdScoped(accountId, jobId)
                ?: error("Job not found")
            val co = database.changeOrderDao().getById(accountId, coId)
                ?: error("Change order not found")

            val rates = database.orgRatesDao().getCurrentOnce(accountId)
            // A missing rates row or a negative rate is clamped to 0.0, so totals never apply a
            // negative tax or markup.
            val taxPct = (rates?.salesTaxPct ?: 0.0).coerceAtLeast(0.0)
            val markupPct = (rates?.materialMarkupPct ?: 0.0).coerceAtLeast(0.0)

            // `first()` takes only the current emission of each line list, a one-time read rather
            // than an ongoing watch.
            val taskLines = database.changeOrderTaskLineDao().listForChangeOrder(accountId, coId).first()
            val materialLines = database.changeOrderMaterialLineDao().listForChangeOrder(accountId, coId).first()
            val totals = LineTotals.buildInvoiceTotals(taskLines, materialLines, taxPct, markupPct)

            // Allocates the next change-order number unless one was given.
            val docNumber = run {
                val mgr = AppDatabase.get(context)
                val allocator = DocNumberAllocator(mgr)
                // The elvis only calls the allocator when no override is given, so an override
                // never consumes a number.
                docNumberOverride ?: allocator.nextNumberInTransaction(accountId, "CO").first
            }

            // Display order follows the order the DAO returns the lines in.
            val tasks = taskLines.mapIndexed { index, tl ->
                Task(
                    id = tl.id,
                    pricingItemId = tl.pricingItemId,
                    name = tl.name,
                    qty = tl.qty,
                    unit = tl.unit,
                    unitPrice = tl.unitPrice,
                    lineTotal = tl.lineTotal,
                    taxable = tl.taxable,
                    roomName = tl.roomName,
                    scopeText = tl.scopeTextSnapshot,
                    notes = InvoiceRenderer.buildFooterText(tl.measurementSummary, tl.qty, tl.unit, tl.instanceNotes),
                    displayOrder = index,
                )
            }

            val materials = materialLines.mapIndexed { index, ml ->
                val matTotals = totals.materialLines.find { it.materialLineId == ml.id }
                // The line total comes from the computed totals when present, else the stored
                // total, else 0.0.
                val lineTotal = matTotals?.lineTotal ?: (ml.lineTotal ?: 0.0)
                Material(
                    id = ml.id,
                    taskLineId = ml.taskLineId,
                    name = ml.name,
                    qty = ml.qty,
                    unit = ml.unit,
                    unitPrice = if (ml.qty == 0.0) 0.0 else lineTotal / ml.qty,
                    lineTotal = lineTotal,
                    taxable = ml.taxable,
                    category = null,
                    notes = ml.scopeTextSnapshot,
                    displayOrder = index,
                )
            }

            val lines = InvoiceRenderer.buildLineItems(tasks, materials)
            val laborSubtotal = totals.laborSubtotal
            val materialsSubtotal = totals.materialsSubtotal
            val materialsMarkup = totals.materialsMarkup
            // The markup is passed separately and is not added here, e.g. labor 100.0 plus
            // materials 40.0 gives 140.0.
            val subtotal = laborSubtotal + materialsSubtotal
            val tax = totals.taxAmount
            val total = totals.total

            val orgProfile = database.orgProfileDao().getCurrentOnce(accountId)
            // Only the first profile for the account supplies the user name; none leaves it null.
            val userProfile = database.userProfileDao().listByAccount(accountId).first().firstOrNull()
            val customer = database.customerDao().getById(accountId, job.customerId)

            val document = Document(
                docType = "CO",
                docNumber = docNumber,
                revision = revision,
                accountId = accountId,
                customerName = customer?.name,
                customerAddress = customer?.let { DocRenderer.buildAddress(it.street, it.city, it.stateCode, it.zip) },
                jobName = job.jobName,
                lines = lines,
                orgProfile = orgProfile,
                userName = userProfile?.name,
                subtotal = subtotal,
                tax = tax,
                total = total,
                laborSubtotal = laborSubtotal,
                materialsSubtotal = materialsSubtotal,
                materialsMarkup = materialsMarkup,
                workNotPerformed = EstimatePdf.formatToday(),
                priorReceived = false,
            )

            val uri = EstimatePdf.exportPdfUri(context, document)

            // Persist a snapshot of the rendered document; its path is queued below.
            val snapshotPath = DocSnapshotWriter.persist(context, accountId, jobId, job.customerId, document, recipient)
            val outboxDatabase = AppDatabase.get(context)
            val syncEngine = SyncEngine(
                database = outboxDatabase,
                stringResolver = StringResourceSupplier(29),
            )
            // The queued entry reuses the rendered document's number and revision, so it matches
            // the exported PDF.
            OutboxRepository(outboxDatabase, syncEngine).enqueue(
                accountId = accountId,
                docType = "CO",
                docNumber = docNumber,
                revision = revision,
                jobId = co.jobId,
                customerId = job.customerId,
                coId = co.id,
                bytesUri = snapshotPath,
                html = null,
            )
            // The shared PDF's uri is returned, not the snapshot path.
            uri
        }
    }
}
