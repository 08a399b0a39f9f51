/*
 * Builds the invoice document model from plain values. ItemLine and MaterialLine wrap Task and
 * Material, passing the completed scope text and the deposit applied by name. mergeDocLines hands
 * both lists to InvoiceRenderer.buildInvoiceLines to get one line list. DocumentModel puts that
 * list, the totals and the deposit figures into a Document stamped with EstimatePdf.formatToday().
 * Callers build the lines first, merge them, then build the document from the merged list.
 */
package pdf

import app.invoice3.Document
import app.invoice3.EstimatePdf
import app.invoice3.InvoiceLine
import app.invoice3.InvoiceRenderer
import app.invoice3.Material
import app.invoice3.Task
import room.org.OrgProfileEntity

// The invoice screen's names for the document model: its billed task and material lines, the
// merged line list and the document itself.

fun ItemLine(
    instanceId: String, catalogItemId: String?, name: String, qty: Double, unit: String?, unitPrice: Double,
    lineTotal: Double, taxable: Boolean, roomName: String?, scopeText: String?, instanceNotes: String?, position: Int,
    completedScopeText: String? = null, depositApplied: Double? = null,
): Task = Task(
    instanceId, catalogItemId, name, qty, unit, unitPrice, lineTotal, taxable, roomName, scopeText, instanceNotes, position,
    completedScope = completedScopeText, depositApplied = depositApplied,
)

/**
 * Arguments go to Material by position, so id, taskId and notes land wherever Material's parameter
 * order puts them. Only completedScope and depositApplied are passed by name, renamed from
 * completedScopeText.
 */
fun MaterialLine(
    id: String, taskId: String?, name: String, qty: Double, unit: String?, unitPrice: Double, lineTotal: Double,
    taxable: Boolean, roomName: String?, notes: String?, position: Int,
    completedScopeText: String? = null, depositApplied: Double? = null,
): Material = Material(
    id, taskId, name, qty, unit, unitPrice, lineTotal, taxable, roomName, notes, position,
    completedScope = completedScopeText, depositApplied = depositApplied,
)

/**
 * The merged list's order and grouping are decided by InvoiceRenderer.buildInvoiceLines; this only
 * forwards the two lists unchanged.
 */
fun mergeDocLines(tasks: List<Task>, materials: List<Material>): List<InvoiceLine> =
    InvoiceRenderer.buildInvoiceLines(tasks, materials)

/** An invoice document, dated today. */
fun DocumentModel(
    docType: String, docNumber: String, accountId: String, customerName: String?, customerAddress: String?,
    jobName: String?, lines: List<InvoiceLine>, org: OrgProfileEntity?, preparedBy: String?,
    subtotal: Double, tax: Double, total: Double, itemsTotal: Double?, materialsTotal: Double?, discountTotal: Double?,
    depositApplied: Double?, balanceDue: Double?, depositRequired: Double?, depositMode: String?,
    depositCollected: Double?, footerNote: String?,
): Document = Document(
    docType = docType, docNumber = docNumber, accountId = accountId, customerName = customerName,
    customerAddress = customerAddress, jobName = jobName, lines = lines, orgProfile = org, userName = preparedBy,
    subtotal = subtotal, tax = tax, total = total, laborSubtotal = itemsTotal, materialsSubtotal = materialsTotal,
    depositApplied = depositApplied, balanceDue = balanceDue, depositRequested = depositRequired,
    depositReceivedToDate = depositCollected, createdAtLocal = EstimatePdf.formatToday(),
)
