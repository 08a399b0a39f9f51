package app.repository

import android.content.Context
import app.invoice3.DocRenderer
import app.invoice3.Document
import app.invoice3.EstimatePdf
import app.invoice3.InvoiceRenderer
import app.invoice3.Material
import app.invoice3.Task
import app.sync.SyncEngine
import kotlinx.coroutines.flow.first
import room.AppDatabase
import room.docs.DocSnapshotWriter
import room.outbox.OutboxEntry
import room.revisions.identity

/**
 * The approved work's document, written from its readers (the ESTA and COA SEND NOW prompts, SendEstaWorker and
 * SendCoaWorker): an approved estimate (ESTA) or approved change order (COA) made from the approved-work snapshot,
 * its lines and totals as approved. Its stored copy (doc_snapshot) is kept and the document is queued in the outbox,
 * the entry's file naming that copy (the prompts and workers render the PDF from it) and the customer's address.
 */
object ApprovedWorkDocument {
    suspend fun queue(context: Context, accountId: String, snapshotId: String): OutboxEntry {
        val db = AppDatabase.get(context)
        val approved = db.ralvaTraSnapshotDao().getByIdScoped(accountId, snapshotId) ?: error("Approved work not found")
        val tasks = db.ralvaTraTaskLineDao().listForSnapshotOnce(snapshotId).map {
            Task(it.id, it.sourcePricingItemId, it.name, it.qty, it.unit, it.unitPrice, it.lineTotal, it.taxable, it.roomName, it.scopeText, it.instanceNotes, it.position)
        }
        val materialRows = db.ralvaTraMaterialLineDao().listForSnapshotOnce(snapshotId)
        val materials = materialRows.map {
            Material(it.id, it.sourceTaskId, it.name, it.qty, it.unit, it.unitPrice, it.lineTotal, it.taxable, it.roomName, it.notes, it.position)
        }
        val docType = approved.identity().docType
        val customer = db.customerDao().getById(accountId, approved.customerId)
        val tax = materialRows.sumOf { it.taxAmount }
        val document = Document(
            docType = docType,
            docNumber = approved.docNumber,
            revision = approved.revision,
            accountId = accountId,
            customerName = customer?.name,
            customerAddress = customer?.let { DocRenderer.buildAddress(it.street, it.city, it.stateCode, it.zip) },
            jobName = db.jobDao().getByIdScoped(accountId, approved.jobId)?.jobName,
            lines = InvoiceRenderer.buildInvoiceLines(tasks, materials),
            orgProfile = db.orgProfileDao().getCurrentOnce(accountId),
            userName = db.userProfileDao().listByAccount(accountId).first().firstOrNull()?.name,
            subtotal = approved.jobTotal - tax,
            tax = tax,
            total = approved.jobTotal,
            laborSubtotal = approved.laborSubtotal,
            materialsSubtotal = approved.materialsSubtotal,
            createdAtLocal = EstimatePdf.formatToday(),
        )
        val copyId = DocSnapshotWriter.persist(context, accountId, approved.jobId, approved.customerId, document)
        val outbox = OutboxRepository(db, SyncEngine(db))
        // Approved again under the same number and revision, its copy is rewritten above and its entry stays the one.
        return outbox.findByDoc(approved.revision, accountId, docType, approved.docNumber) ?: outbox.enqueue(
            accountId, docType, approved.docNumber, approved.revision, approved.jobId, approved.customerId,
            approved.changeOrderId, copyId, customer?.email,
        )
    }
}
