/*
 * Builds an ESTO estimate snapshot for one job when it is shared, then saves it, renders it and
 * queues it for sending. run reads the job, the customer, the org rates, the active pricing items
 * and materials, the option groups and the profiles, all scoped to one account. It turns these
 * into invoice lines in a fixed order: constant pricing items, constant materials, grouped pricing
 * items, then grouped materials. It then allocates a document number, persists the snapshot,
 * exports a PDF and enqueues that file in the outbox.
 */
package app.repository

import android.content.Context
import app.invoice3.DocRenderer
import app.invoice3.Document
import app.invoice3.EstimatePdf
import app.invoice3.InvoiceLine
import app.kiosk.analytics.Breadcrumbs
import app.pricing.computeMaterialLineTotals
import kotlinx.coroutines.flow.first
import room.docs.DocSnapshotWriter

/**
 * Holds the job and account scope, plus the Android context that the snapshot writer and the PDF
 * export need.
 */
class EstoShareSnapshot(
    private val jobId: String,
    private val repos: AppRepos,
    private val accountId: String,
    private val context: Context
) {
    /**
     * Returns whatever the outbox enqueue call returns; throws IllegalStateException through error
     * when the job is not found for the account, before any number is allocated.
     */
    suspend fun run(): Any? {
        Breadcrumbs.addBreadcrumb("database", "EstimateOptionsRepo.snapshotEstoOnShare: jobId=$jobId")

        val job = repos.database.jobDao().getByIdScoped(accountId, jobId) ?: error("Job not found")
        val cust = repos.database.customerDao().getById(accountId, job.customerId)
        val rates = repos.database.orgRatesDao().getCurrentOnce(accountId)
        // Missing org rates fall back to zero tax and zero markup, and these values feed every
        // material total calculation below.
        val tax = rates?.salesTaxPct ?: 0.0
        val markup = rates?.materialMarkupPct ?: 0.0

        // first() takes the current emission of each active-item flow, so the snapshot reflects
        // one point in time rather than staying live.
        val allPI = repos.database.jobPricingItemDao().listByJobActive(accountId, jobId).first()
        val allMat = repos.database.jobMaterialDao().listByJobActive(accountId, jobId).first()
        val groups = repos.database.optionGroupDao().listForJobOnce(accountId, jobId)
        // Indexing groups by id lets grouped lines look up their label; an id missing from this
        // map yields the Unknown Group label.
        val groupMap = groups.associateBy { it.id }
        val orgProf = repos.database.orgProfileDao().getCurrentOnce(accountId)

        // First local user profile of the account supplies the rep name
        val profiles = repos.database.userProfileDao().listByAccount(accountId).first()
        // An account with no profiles leaves rep null on the document.
        val myProf = profiles.firstOrNull()

        // ---- Build lines: CONSTANT + GROUP (immutable snapshot) ----
        val lines = buildList<InvoiceLine> {
            // Constant PI
            allPI.filter { it.optionGroupId == null }.forEach { pi ->
                add(
                    InvoiceLine(
                        name = pi.name,
                        qty = pi.qty,
                        unit = pi.unit,
                        unitPrice = pi.unitPrice,
                        lineTotal = pi.lineTotal ?: (pi.qty * pi.unitPrice),
                        taxable = pi.taxable,
                        notes = pi.scopeTextSnapshot,
                        roomName = pi.roomName,
                        instanceNotes = pi.instanceNotes,
                        optionKey = "CONSTANT",
                        pricingItemId = pi.pricingItemId
                    )
                )
            }
            // Constant mats
            allMat.filter { it.optionGroupId == null }.forEach { m ->
                val totals = computeMaterialLineTotals(tax, markup, m)
                // Material unit price is derived back from the computed total, e.g. a total of
                // 120.0 over qty 4.0 gives 30.0; qty 0.0 gives 0.0 instead of dividing by zero.
                add(
                    InvoiceLine(
                        name = m.name,
                        qty = m.qty,
                        unit = m.unit,
                        unitPrice = if (m.qty == 0.0) 0.0 else totals.lineTotal / m.qty,
                        lineTotal = totals.lineTotal,
                        taxable = false,
                        notes = m.notes,
                        roomName = m.roomName,
                        optionKey = "CONSTANT"
                    )
                )
            }

            // Grouped PI
            allPI.filter { it.optionGroupId != null }.forEach { payloadPi ->
                val g = groupMap[payloadPi.optionGroupId]
                // optionKey takes the form GROUP:group|option, e.g. group Flooring with a null
                // option label gives GROUP:Flooring|Option.
                val groupLabel = g?.label ?: "Unknown Group"
                val optionLabel = payloadPi.optionLabel ?: "Option"
                add(
                    InvoiceLine(
                        name = payloadPi.name,
                        qty = payloadPi.qty,
                        unit = payloadPi.unit,
                        unitPrice = payloadPi.unitPrice,
                        lineTotal = payloadPi.lineTotal ?: (payloadPi.qty * payloadPi.unitPrice),
                        taxable = payloadPi.taxable,
                        notes = payloadPi.scopeTextSnapshot,
                        roomName = payloadPi.roomName,
                        instanceNotes = payloadPi.instanceNotes,
                        optionKey = "GROUP:$groupLabel|$optionLabel",
                        pricingItemId = payloadPi.pricingItemId
                    )
                )
            }
            // Grouped mats
            allMat.filter { it.optionGroupId != null }.forEach { m ->
                val g = groupMap[m.optionGroupId]
                // Uses the same key format as grouped pricing items, so a material and a pricing
                // item with the same group and option labels share one optionKey.
                val groupLabel = g?.label ?: "Unknown Group"
                val optionLabel = m.optionLabel ?: "Option"
                // Grouped materials get the same tax and markup treatment as constant ones.
                val totals = computeMaterialLineTotals(tax, markup, m)
                add(
                    InvoiceLine(
                        name = m.name,
                        qty = m.qty,
                        unit = m.unit,
                        unitPrice = if (m.qty == 0.0) 0.0 else totals.lineTotal / m.qty,
                        lineTotal = totals.lineTotal,
                        taxable = false,
                        notes = m.notes,
                        roomName = m.roomName,
                        optionKey = "GROUP:$groupLabel|$optionLabel"
                    )
                )
            }
        }

        // Only the number part of the allocation result is kept, and it is reused for both the
        // document and the outbox entry.
        val numAlloc = repos.docNumberAllocator.nextNumberInTransaction(accountId, "ESTO").first

        // With no customer found, the name and id are null and every address part passed to
        // buildAddress is null.
        val snap = Document(
            type = "ESTO",
            number = numAlloc,
            accountId = accountId,
            customerName = cust?.name,
            customerAddress = DocRenderer.buildAddress(cust?.street, cust?.city, cust?.stateCode, cust?.zip),
            jobTitle = job.jobName,
            lines = lines,
            company = orgProf,
            rep = myProf?.name,
            subtotal = 0.0,
            tax = 0.0,
            total = 0.0,
            dateLabel = EstimatePdf.formatToday()
        )
        // The snapshot is persisted before the PDF is rendered, so it is already written even if
        // the export or the enqueue later throws.
        DocSnapshotWriter.persist(context, accountId, jobId, cust?.id, snap)

        // Render PDF
        val uri = EstimatePdf.exportPdfUri(context, snap)

        // Queue in outbox as ESTO
        return repos.outboxRepository.enqueue(
            docType = "ESTO",
            docNumber = numAlloc,
            docVersion = 0,
            jobId = jobId,
            customerId = cust?.id,
            outReceivableId = null,
            filePath = uri.toString(),
            previewPng = null,
            accountId = accountId
        )
    }
}
