/*
 * Builds a PDF preview of an invoice or an estimate for one job and publishes the results through
 * the observable holders passed to the constructor. generate runs buildPreview and turns any
 * exception into a message on errorLiveData: domain exceptions get friendly text, and other
 * exceptions get their own message. buildPreview reads the job, customer, pricing items, purchases
 * and rates from the app database. It then totals labor, materials, tax and markup along one of
 * two paths, chosen by whether docType is "INV". Finally it builds a Document, exports it and sets
 * the URI, document, customer id and email. An early return sets only errorLiveData and the
 * status.
 */
package app.invoice2

import android.content.Context
import android.net.Uri
import app.invoice3.DocRenderer
import app.invoice3.Document
import app.invoice3.EstimatePdf
import app.invoice3.InvoiceRenderer
import app.invoice3.Material
import app.invoice3.Task
import app.invoice4.AccountInvalid
import app.invoice4.CustomerNotFound
import app.invoice4.DomainException
import app.invoice4.InvalidInvoiceNumber
import app.invoice4.InvoiceException
import app.invoice4.InvoiceNumberRejected
import app.invoice4.JobAccountMismatch
import app.invoice4.JobInvalid
import app.invoice4.JobNotFound
import app.invoice4.NoCompletedWork
import app.ui4.DocumentPreviewUtils
import app.util.clampNonNegative
import b0.Y_2
import kotlinx.coroutines.flow.first
import room.AppDatabase
import room.estimates.RalvaTraTaskLineEntity

internal class InvoicePdfGenerator(
    private val context: Context,
    private val accountId: String,
    private val jobId: String,
    private val docType: String,
    private val statusLiveData: Y_2<String?>,
    private val errorLiveData: Y_2<String?>,
    private val pdfUriLiveData: Y_2<Uri?>,
    private val invoiceLiveData: Y_2<Document?>,
    private val customerIdLiveData: Y_2<String?>,
    private val customerEmailLiveData: Y_2<String?>,
) {

    /**
     * Every exception from buildPreview is caught here, so callers learn of a failure only through
     * errorLiveData.
     */
    suspend fun generate() {
        try {
            buildPreview()
        } catch (ex: DomainException) {
            DocumentPreviewUtils.setText(errorLiveData, messageFor(ex))
        } catch (ex: Exception) {
            DocumentPreviewUtils.setText(errorLiveData, ex.message ?: ex.toString())
        }
    }

    private suspend fun buildPreview() {
        val db = AppDatabase.get(context)
        // The status is set before any lookup, so it stays "PREVIEW" even when an error follows.
        statusLiveData.value = "PREVIEW"

        // error() throws IllegalStateException, not a DomainException, so generate reports this
        // case through the generic branch with the text "Job not found".
        val job = db.jobDao().getByIdScoped(accountId, jobId)
            ?: error("Job not found")
        // The customer may be null. In that case the name, address and email in the output also
        // become null.
        val customer = db.customerDao().getById(accountId, job.customerId)

        val pricingItems = db.jobPricingItemDao().listByJobOnce(accountId, jobId)
            .filter { it.deletedAt == null }
        // A purchase can be billed only if it is not deleted, not voided and not already invoiced.
        val purchases = db.purchaseDao().listForJobOnce(accountId, jobId)
            .filter { it.deletedAt == null && it.voidReason == null && it.invoicedAt == null }

        val approvedSnapshots: List<RalvaTraTaskLineEntity>
        if (docType == "INV") {
            val snapshots = db.ralvaTraTaskLineDao().listForJobOnce(accountId, jobId)
            // An invoice cannot be built without a work snapshot, even if billable purchases
            // exist.
            if (snapshots.isEmpty()) {
                DocumentPreviewUtils.setText(errorLiveData, "No approved work snapshot found")
                return
            }

            // Only snapshot lines whose source item is completed but not yet invoiced
            val itemsById = pricingItems.associateBy { it.id }
            // A snapshot is dropped if its sourcePricingItemId is null or points to a missing or
            // soft-deleted item. Of the rest, a snapshot whose item has completedAt set and
            // invoicedAt null is kept, and one whose item is already invoiced is dropped.
            approvedSnapshots = snapshots.filter { snapshot ->
                val item = snapshot.sourcePricingItemId?.let { itemsById[it] }
                item?.completedAt != null && item.invoicedAt == null
            }
        } else {
            approvedSnapshots = emptyList()
        }

        // An invoice needs at least one snapshot line or purchase. Estimates go on even with no
        // lines.
        if (docType == "INV" && approvedSnapshots.isEmpty() && purchases.isEmpty()) {
            DocumentPreviewUtils.setText(errorLiveData, "No completed tasks or purchases available to invoice")
            return
        }

        val orgRates = db.orgRatesDao().getCurrentOnce(accountId)
        // With no rates row, tax and markup are 0. Both rates are percentages and are divided by
        // 100 where they are used.
        val taxRate = (orgRates?.salesTaxPct ?: 0.0).clampNonNegative()
        val markupRate = (orgRates?.materialMarkupPct ?: 0.0).clampNonNegative()
        var laborSubtotal = 0.0
        var taxableLaborSubtotal = 0.0
        var materialsSubtotal = 0.0
        var materialsTax = 0.0
        var markupTotal = 0.0

        val tasks = mutableListOf<Task>()
        val materials = mutableListOf<Material>()

        if (docType == "INV") {
            // Invoice labor uses each snapshot's stored lineTotal as it is, without recomputing
            // qty times unitPrice. sortOrder follows the position in the filtered list.
            approvedSnapshots.forEachIndexed { index, snapshot ->
                laborSubtotal += snapshot.lineTotal
                if (snapshot.taxable) {
                    taxableLaborSubtotal += snapshot.lineTotal
                }

                tasks += Task(
                    id = snapshot.id,
                    catalogItemId = snapshot.catalogItemId,
                    name = snapshot.name,
                    qty = snapshot.qty,
                    unit = snapshot.unit,
                    unitPrice = snapshot.unitPrice,
                    lineTotal = snapshot.lineTotal,
                    taxable = snapshot.taxable,
                    roomName = snapshot.roomName,
                    scopeText = snapshot.scopeText,
                    instanceNotes = snapshot.instanceNotes,
                    sortOrder = index,
                )
            }

            purchases.forEachIndexed { index, purchase ->
                val qty = purchase.qty.clampNonNegative()
                val unitCost = purchase.unitCostPaid.clampNonNegative()
                val total = qty * unitCost
                materialsSubtotal += total
                if (purchase.taxable) {
                    materialsTax += total * (taxRate / 100.0)
                }

                materials += Material(
                    id = purchase.id,
                    taskId = null,
                    name = purchase.name,
                    qty = purchase.qty,
                    unit = purchase.unit,
                    unitPrice = purchase.unitCostPaid,
                    lineTotal = total,
                    taxable = purchase.taxable,
                    roomName = null,
                    notes = null,
                    sortOrder = index,
                )
            }
        } else {
            val estimateLines = pricingItems.filter { it.phase == "estimate" }
            estimateLines.forEachIndexed { index, line ->
                val lineTotal = line.lineTotal ?: (line.qty * line.unitPrice)
                laborSubtotal += lineTotal
                if (line.taxable) {
                    taxableLaborSubtotal += lineTotal
                }

                tasks += Task(
                    id = line.id,
                    catalogItemId = line.pricingItemId,
                    name = line.name,
                    qty = line.qty,
                    unit = line.unit,
                    unitPrice = line.unitPrice,
                    lineTotal = lineTotal,
                    taxable = line.taxable,
                    roomName = line.roomName,
                    scopeText = line.scopeTextSnapshot,
                    instanceNotes = line.instanceNotes,
                    sortOrder = index,
                )
            }

            val estimateMaterials = db.jobMaterialDao().listByJobOnce(accountId, jobId)
                .filter { it.deletedAt == null && it.phase == "estimate" }
            estimateMaterials.forEachIndexed { index, mat ->
                val qty = mat.qty.clampNonNegative()
                // Cost prefers unitCost and then unitPrice, while the displayed unitPrice below
                // uses the reverse order.
                val costEach = (mat.unitCost ?: mat.unitPrice ?: 0.0).clampNonNegative()
                val base = qty * costEach
                val tax = if (mat.taxable) base * (taxRate / 100.0) else 0.0
                val withTax = base + tax
                // Markup is applied to the tax-inclusive material cost
                val markup = withTax * (markupRate / 100.0)

                materialsSubtotal += base
                materialsTax += tax
                markupTotal += markup

                materials += Material(
                    id = mat.id,
                    taskId = mat.taskId,
                    name = mat.name,
                    qty = qty,
                    unit = mat.unit,
                    unitPrice = (mat.unitPrice ?: mat.unitCost ?: 0.0).clampNonNegative(),
                    lineTotal = withTax + markup,
                    taxable = mat.taxable,
                    roomName = mat.roomName,
                    notes = mat.notes,
                    sortOrder = index,
                )
            }
        }

        // The subtotal includes markup but not tax. For example, labor of 200 (of which 100 is
        // taxable), materials of 100, material tax of 10, markup of 22 and a 10% rate give a
        // subtotal of 322, tax of 20 and a total of 342.
        val subtotal = laborSubtotal + materialsSubtotal + markupTotal
        val tax = (taxableLaborSubtotal * (taxRate / 100.0)) + materialsTax
        val total = subtotal + tax

        val lineItems = InvoiceRenderer.buildLineItems(tasks, materials)
        val customerName = customer?.name
        // An address is built only when the customer has a name.
        val customerAddress = if (customerName == null) {
            null
        } else {
            DocRenderer.buildAddress(
                customer?.street,
                customer?.city,
                customer?.stateCode,
                customer?.zip,
            )
        }

        val orgProfile = db.orgProfileDao().getCurrentOnce(accountId)
        // first() suspends until the profile flow emits once. The contractor name comes from the
        // first profile in that list, or is null if the list is empty.
        val contractor = db.userProfileDao().listByAccount(accountId).first().firstOrNull()?.name
        // Only invoices carry invoiceTotal. Estimates leave it null.
        val invoiceTotal = if (docType == "INV") total else null

        val document = Document(
            type = docType,
            status = "PREVIEW",
            accountId = accountId,
            customerName = customerName,
            customerAddress = customerAddress,
            jobName = job.jobName,
            lineItems = lineItems,
            orgProfile = orgProfile,
            contractorName = contractor,
            subtotal = subtotal,
            tax = tax,
            total = total,
            materialsSubtotal = materialsSubtotal,
            materialsMarkup = markupTotal,
            invoiceTotal = invoiceTotal,
            date = EstimatePdf.formatToday(),
        )

        // Export runs before anything is published, so a failed export reaches errorLiveData and
        // leaves the URI, document, customer id and email unset.
        val uri = EstimatePdf.exportPdfUri(context, document)
        DocumentPreviewUtils.setUri(pdfUriLiveData, uri)
        DocumentPreviewUtils.setSelection(invoiceLiveData, document)
        DocumentPreviewUtils.setNote(customerIdLiveData, job.customerId)
        customerEmailLiveData.value = customer?.email
    }

    /**
     * The when covers each listed object and then any InvoiceException. InvalidInvoiceNumber and
     * InvoiceNumberRejected share the same text, and an InvoiceException with no message falls
     * back to a generic line.
     */
    private fun messageFor(error: DomainException): String = when (error) {
        NoCompletedWork -> "There’s no completed work to invoice yet."
        JobNotFound -> "That job could not be found."
        CustomerNotFound -> "The customer for this job could not be found."
        InvalidInvoiceNumber, InvoiceNumberRejected -> "Invoice number is invalid."
        JobAccountMismatch -> "Job does not belong to this account."
        AccountInvalid -> "Account is missing or invalid."
        JobInvalid -> "Job is missing or invalid."
        is InvoiceException -> error.message ?: "Something’s not valid."
    }
}
