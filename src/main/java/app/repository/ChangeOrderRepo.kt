/*
 * Builds and shares a change order as a PDF, and turns a customer's approval into a new
 * approved-work snapshot revision; a third method reopens an approved change order. Sharing and
 * approving both read the change order's task and material lines and the org rates, then compute
 * money with LineTotals.buildInvoiceTotals, with tax and markup clamped to zero or more. Sharing
 * renders a Document, exports it, persists a snapshot and queues an outbox entry. Approval returns
 * a RevisionResult after a fixed chain of checks, and it writes nothing until every check has
 * passed. Status "revising", set by revise, passes the already-approved check, so a later approval
 * supersedes the earlier snapshot.
 */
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
import room.changeorders.ChangeOrderEntity
import app.changeorders.ChangeOrderState
import app.flow.ClearanceChecker
import app.flow.LineageValidator
import app.flow.Refused
import app.flow.RevisionRequest
import app.flow.RevisionState
import app.invoice3.DocId
import com.example.ellevel.data.sync.RalvaTraOutboxPusher
import java.time.Instant
import room.estimates.RalvaTraMaterialLineEntity
import room.estimates.RalvaTraSnapshotEntity
import room.estimates.RalvaTraTaskLineEntity
import room.revisions.RevisionLenses

/**
 * Holds one database handle and a lazily built sync engine. snapshotOnShare moves its work to the
 * IO dispatcher, while approve and revise run on the caller's dispatcher.
 */
class ChangeOrderRepo(private val context: Context) {

    internal val database: AppDatabase = AppDatabase.get(context)
    /**
     * Both delegates are lazy and resolve only on first access, so this can refer to syncEngine
     * even though syncEngine is declared below it.
     */
    private val deletePlanner by lazy { CascadeDeletePlanner(database, syncEngine) }
    /**
     * Used by approveLines and revise to queue rows for sync; snapshotOnShare builds its own
     * engine with the same clock argument.
     */
    private val syncEngine by lazy { SyncEngine(database, StringResourceSupplier(29)) }

    /**
     * Returns the exported PDF's Uri. A missing job or change order throws IllegalStateException
     * from error(), and the caller receives it. The revision, 0 by default, goes both into the
     * document and into the outbox entry.
     */
    suspend fun snapshotOnShare(
        accountId: String,
        jobId: String,
        coId: String,
        recipient: String,
        docNumberOverride: String? = null,
        revision: Int = 0,
    ): Uri {
        return withContext(Dispatchers.IO) {
            Breadcrumbs.addBreadcrumb(
                "database",
                "ChangeOrderRepo.snapshotOnShare: coId=$coId, jobId=$jobId",
            )
            // Job lookup is scoped to the account, so a job from another account is treated as not
            // found.
            val job = database.jobDao().getByIdScoped(accountId, jobId)
                ?: error("Job not found")
            val co = database.changeOrderDao().getById(accountId, coId)
                ?: error("Change order not found")

            val rates = database.orgRatesDao().getCurrentOnce(accountId)
            // A null rates row, a null field and a negative value all become 0.0; for example,
            // salesTaxPct of -5 gives a tax rate of 0.0.
            val taxPct = (rates?.salesTaxPct ?: 0.0).coerceAtLeast(0.0)
            val markupPct = (rates?.materialMarkupPct ?: 0.0).coerceAtLeast(0.0)

            // first() takes the current emission of each line flow and stops collecting, which
            // makes this a one-time read rather than a subscription.
            val taskLines = database.changeOrderTaskLineDao().listForChangeOrder(accountId, coId).first()
            val materialLines = database.changeOrderMaterialLineDao().listForChangeOrder(accountId, coId).first()
            val totals = LineTotals.buildInvoiceTotals(taskLines, materialLines, taxPct, markupPct)

            // Allocates the next change-order number unless one was given.
            val docNumber = run {
                val mgr = AppDatabase.get(context)
                val allocator = DocNumberAllocator(mgr)
                // Elvis short-circuits, so a given override uses no allocator number; .first is
                // the first component of the allocator's pair.
                docNumberOverride ?: allocator.nextNumberInTransaction(accountId, "CO").first
            }

            // position is the index in the DAO's list, so the printed order follows the order the
            // DAO returns.
            val tasks = taskLines.mapIndexed { index, tl ->
                Task(
                    instanceId = tl.id,
                    catalogItemId = tl.pricingItemId,
                    name = tl.name,
                    qty = tl.qty,
                    unit = tl.unit,
                    unitPrice = tl.unitPrice,
                    lineTotal = tl.lineTotal,
                    taxable = tl.taxable,
                    roomName = tl.roomName,
                    scopeText = tl.scopeTextSnapshot,
                    instanceNotes = InvoiceRenderer.describeTotal(tl.measurementSummary, tl.qty, tl.unit, tl.instanceNotes),
                    position = index,
                )
            }

            val materials = materialLines.mapIndexed { index, ml ->
                val matTotals = totals.materialLines.find { it.materialLineId == ml.id }
                // Prefers the total computed by LineTotals for this material id, then the stored
                // lineTotal, then 0.0. Unit price is derived back from it: a lineTotal of 120 with
                // qty 4 gives 30, and qty 0 gives 0 instead of dividing by zero.
                val lineTotal = matTotals?.lineTotal ?: (ml.lineTotal ?: 0.0)
                Material(
                    id = ml.id,
                    taskId = ml.taskLineId,
                    name = ml.name,
                    qty = ml.qty,
                    unit = ml.unit,
                    unitPrice = if (ml.qty == 0.0) 0.0 else lineTotal / ml.qty,
                    lineTotal = lineTotal,
                    taxable = ml.taxable,
                    roomName = null,
                    notes = ml.scopeTextSnapshot,
                    position = index,
                )
            }

            val lines = InvoiceRenderer.buildInvoiceLines(tasks, materials)
            val laborSubtotal = totals.laborSubtotal
            val materialsSubtotal = totals.materialsSubtotal
            val materialsMarkup = totals.materialsMarkup
            // Subtotal is labor plus the materials subtotal; for example, 500 + 200 = 700. Markup
            // and tax go in as their own fields, and the total comes from LineTotals as computed,
            // not re-added here.
            val subtotal = laborSubtotal + materialsSubtotal
            val tax = totals.taxAmount
            val total = totals.total

            val orgProfile = database.orgProfileDao().getCurrentOnce(accountId)
            // Uses only the first user profile of the account; with none, userName is null.
            val userProfile = database.userProfileDao().listByAccount(accountId).first().firstOrNull()
            // The customer may be missing, and then both the customer name and the address are
            // null.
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
                createdAtLocal = EstimatePdf.formatToday(),
                showApprovalStatus = false,
            )

            // The PDF is exported before anything is persisted or queued, so a failed export
            // leaves no snapshot and no outbox entry.
            val uri = EstimatePdf.exportPdfUri(context, document)

            // Persist a snapshot of the rendered document with the change order's content signature;
            // the queued entry points at the exported PDF.
            val snapshotPath = DocSnapshotWriter.persist(context, accountId, jobId, job.customerId, document, SignatureBuilder.computeChangeOrderSignature(accountId, coId, database))
            val outboxDatabase = AppDatabase.get(context)
            val syncEngine = SyncEngine(
                database = outboxDatabase,
                clock = StringResourceSupplier(29),
            )
            // Records docType "CO" with its number and revision. approveLines later finds this
            // entry with findLatestByChangeOrderAndType to check whether the approved revision has
            // been superseded.
            OutboxRepository(outboxDatabase, syncEngine).enqueue(
                ownerId = accountId,
                docType = "CO",
                docNumber = docNumber,
                revision = revision,
                jobId = co.jobId,
                customerId = job.customerId,
                changeOrderId = co.id,
                fileUri = uri.toString(),
                targetEmail = recipient,
            )
            uri
        }
    }

    /**
     * Approves the change order with the lines the customer ticked ([signature]): its approved
     * lines become an approved-work snapshot of the job (id [requestId], numbered as a "COA"
     * document) that the approved work lists, and the change order is marked approved. A change
     * order approved before and reopened for a revision gets a new snapshot revision that
     * supersedes the old one. Each row written is queued for sync.
     */
    internal suspend fun approve(
        jobId: String?,
        changeOrderId: String?,
        signature: ChangeOrderState?,
        requestId: String,
    ): RevisionResult = try {
        // Any Exception thrown while approving, including the one from a failed single() or
        // getValue(), comes back as RevisionResult.Error instead of propagating.
        approveLines(jobId, changeOrderId, signature, requestId)
    } catch (e: Exception) {
        // Falls back to toString() when the exception has no message.
        RevisionResult.Error(e.message ?: e.toString())
    }

    /**
     * Checks run in this order and return early: change order found, not yet approved, all option
     * groups answered, at least one line selected, last sent revision not superseded, job found,
     * snapshot lineage valid. Writes and sync queueing follow only after all of them pass.
     */
    private suspend fun approveLines(
        jobId: String?,
        changeOrderId: String?,
        signature: ChangeOrderState?,
        requestId: String,
    ): RevisionResult {
        // A null id, a soft-deleted row (deletedAt set) and a job mismatch all give
        // ChangeOrderNotFound; a null jobId skips the job check.
        val co = changeOrderId?.let { database.changeOrderDao().getByIdIncludeDeleted(it) }
            ?.takeIf { it.deletedAt == null && (jobId == null || it.jobId == jobId) }
            ?: return RevisionResult.ChangeOrderNotFound
        // Only the exact status "approved" blocks this, so "revising" or any other status
        // proceeds.
        if (co.status == "approved") return RevisionResult.AlreadyApproved
        val accountId = co.accountId

        // Every option group of the change order needs a choice first.
        val groups = database.optionGroupDao().listForChangeOrderOnce(accountId, co.jobId, co.id)
        // Skips the selection query when there are no groups. Several selections for one group
        // collapse in the set; for example, 3 groups with 2 answered returns
        // IncompleteSelections(1).
        val answered = if (groups.isEmpty()) emptySet() else
            database.optionGroupSelectionDao().getByGroupIds(accountId, groups.map { it.id }).map { it.optionGroupId }.toSet()
        val open = groups.count { it.id !in answered }
        if (open > 0) return RevisionResult.IncompleteSelections(open)

        val taskLines = database.changeOrderTaskLineDao().listForChangeOrder(accountId, co.id).first()
        val materialLines = database.changeOrderMaterialLineDao().listForChangeOrder(accountId, co.id).first()
        // A null signature approves no line, which ends in NothingSelected.
        val tasks = taskLines.filter { signature?.isTaskApproved(it.id) == true }
        val materials = materialLines.filter { signature?.isMaterialApproved(it.id) == true }
        if (tasks.isEmpty() && materials.isEmpty()) return RevisionResult.NothingSelected

        // The customer approves the change order as last sent; a revision sent since refuses it.
        val sent = database.outboxDao().findLatestByChangeOrderAndType(accountId, co.id, "CO")
        if (sent != null) {
            // Checked only when a CO was actually queued for sending; if none was ever sent, this
            // check is skipped.
            val lock = app.flow.SupersessionChecker.checkSuperseded(database, accountId, DocId(sent.revision, "CO", sent.docNumber))
            if (lock is Refused) return RevisionResult.RevisionSuperseded(lock.reason)
        }

        // A missing job is also reported as ChangeOrderNotFound.
        val job = database.jobDao().getByIdScoped(accountId, co.jobId) ?: return RevisionResult.ChangeOrderNotFound
        val rates = database.orgRatesDao().getCurrentOnce(accountId)
        val taxPct = (rates?.salesTaxPct ?: 0.0).coerceAtLeast(0.0)
        val markupPct = (rates?.materialMarkupPct ?: 0.0).coerceAtLeast(0.0)
        // Totals cover only the approved subset, while snapshotOnShare totals every line.
        val totals = LineTotals.buildInvoiceTotals(tasks, materials, taxPct, markupPct)
        // One timestamp is shared by every row written below, so their createdAt and updatedAt
        // values match.
        val now = Instant.now().toString()

        // An earlier approval of this change order is the predecessor of the new revision.
        val snapshots = database.ralvaTraSnapshotDao().listForJobOnce(accountId, co.jobId).filter { it.changeOrderId == co.id }
        val lens = RevisionLenses.ralvaTraSnapshots
        val predecessor = if (snapshots.isEmpty()) null else {
            // validate returns an error message or null; a message ends the approval as Error.
            // single() throws unless exactly one snapshot is CURRENT, and approve turns that into
            // Error.
            LineageValidator.validate(snapshots, lens)?.let { return RevisionResult.Error(it) }
            snapshots.single { lens.marksOf(it).state == RevisionState.CURRENT }
        }
        predecessor?.let {
            ClearanceChecker.clearanceFor(RevisionRequest(accountId, DocId(it.revision, "COA", it.docNumber), it.id))
        }
        // A revision reuses the predecessor's COA number, so only the first approval of a change
        // order allocates a new one.
        val coaNumber = predecessor?.docNumber
            ?: DocNumberAllocator(database).nextNumberInTransaction(accountId, "COA").first

        val snapshot = RalvaTraSnapshotEntity(
            id = requestId,
            accountId = accountId,
            jobId = co.jobId,
            customerId = job.customerId,
            docNumber = coaNumber,
            sourcePhase = "CHANGE_ORDER",
            revision = (predecessor?.revision ?: -1) + 1,
            revisionState = RevisionState.CURRENT.name,
            predecessorId = predecessor?.id,
            changeOrderId = co.id,
            changeOrderSeq = co.sequence,
            changeOrderTitle = co.title,
            salesTaxPctUsed = taxPct,
            materialMarkupPctUsed = markupPct,
            laborSubtotal = totals.laborSubtotal,
            materialsSubtotal = totals.materialsTotal,
            jobTotal = totals.total,
            createdAt = now,
            updatedAt = now,
        )
        // Each line row gets a fresh random UUID, and position is its index within the approved
        // subset, not within all lines.
        val taskRows = tasks.mapIndexed { index, t ->
            RalvaTraTaskLineEntity(
                id = java.util.UUID.randomUUID().toString(), accountId = accountId, snapshotId = snapshot.id,
                jobId = co.jobId, sourcePricingItemId = t.pricingItemId, optionGroupId = t.optionGroupId,
                optionLabel = t.optionLabel, position = index, name = t.name, roomName = t.roomName,
                scopeText = t.scopeTextSnapshot, qty = t.qty, unit = t.unit, unitPrice = t.unitPrice,
                lineTotal = t.lineTotal, taxable = t.taxable, createdAt = now, updatedAt = now,
                instanceNotes = t.instanceNotes,
            )
        }
        val lineTotals = totals.materialLines.associateBy { it.materialLineId }
        val materialRows = materials.mapIndexed { index, m ->
            val total = lineTotals.getValue(m.id)
            RalvaTraMaterialLineEntity(
                id = java.util.UUID.randomUUID().toString(), accountId = accountId, snapshotId = snapshot.id,
                jobId = co.jobId, sourceJobMaterialId = m.id, sourceTaskId = m.taskLineId,
                optionGroupId = m.optionGroupId, optionLabel = m.optionLabel, position = index, name = m.name,
                roomName = taskLines.firstOrNull { it.id == m.taskLineId }?.roomName, qty = m.qty, unit = m.unit,
                unitPrice = if (m.qty == 0.0) 0.0 else total.lineTotal / m.qty, baseSubtotal = total.baseSubtotal,
                taxAmount = total.taxAmount, markupPctUsed = total.markupPctUsed, markupAmount = total.markupAmount,
                lineTotal = total.lineTotal, taxable = m.taxable, notes = m.scopeTextSnapshot, createdAt = now, updatedAt = now,
            )
        }
        val superseded = predecessor?.let {
            // The old CURRENT snapshot is copied as SUPERSEDED, with its successorId pointing at
            // the new snapshot's id.
            lens.withMarks(it, lens.marksOf(it).copy(state = RevisionState.SUPERSEDED, successorId = snapshot.id)).copy(updatedAt = now)
        }
        val approved = co.copy(status = "approved", approvedAt = now, updatedAt = now)

        // The previous revision is marked superseded before the new CURRENT snapshot, its lines
        // and the approved change order are written.
        superseded?.let { database.ralvaTraSnapshotDao().upsert(it) }
        database.ralvaTraSnapshotDao().upsert(snapshot)
        database.ralvaTraTaskLineDao().upsertAll(taskRows)
        database.ralvaTraMaterialLineDao().upsertAll(materialRows)
        database.changeOrderDao().upsert(approved)

        // Every written row is queued separately, in the same order as the writes.
        superseded?.let { RalvaTraOutboxPusher.enqueueRalvaTraSnapshot(syncEngine, accountId, it) }
        RalvaTraOutboxPusher.enqueueRalvaTraSnapshot(syncEngine, accountId, snapshot)
        taskRows.forEach { RalvaTraOutboxPusher.enqueueRalvaTraTaskLine(syncEngine, accountId, it) }
        materialRows.forEach { RalvaTraOutboxPusher.enqueueRalvaTraMaterialLine(syncEngine, accountId, it) }
        RalvaTraOutboxPusher.enqueueChangeOrder(syncEngine, accountId, approved)
        // The approved change order's document (COA), which the detail's SEND NOW then offers.
        ApprovedWorkDocument.queue(context, accountId, snapshot.id)
        // Returns the COA number, which stays the same across revisions of one change order.
        return RevisionResult.Success(coaNumber)
    }

    /**
     * Reopens an approved change order for a revision: it can be edited and sent again, and its
     * next approval supersedes the approved work of this one. The change is queued for sync.
     */
    suspend fun revise(accountId: String, changeOrderId: String): ChangeOrderEntity? {
        // Returns null when the change order is not found for the account. Any status found is
        // overwritten with "revising", with no check of the current status.
        val co = database.changeOrderDao().getById(accountId, changeOrderId) ?: return null
        val reopened = co.copy(status = "revising", updatedAt = Instant.now().toString())
        database.changeOrderDao().upsert(reopened)
        // Queued after the local upsert, so sync receives the reopened row.
        RalvaTraOutboxPusher.enqueueChangeOrder(syncEngine, accountId, reopened)
        return reopened
    }
}
