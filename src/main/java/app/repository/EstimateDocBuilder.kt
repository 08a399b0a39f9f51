/*
 * Turns a job's saved estimate snapshot into a rendered estimate document. buildAndPersistEstimate
 * drives the full path: it creates and re-reads a snapshot, loads the job, customer, profile and
 * option-group records, and computes totals from the lines outside option groups. It then calls
 * buildLineItems (which uses toMaterialLine) to lay out the lines, writes a doc snapshot, exports
 * a PDF and enqueues an outbox entry. rebuildForSend returns the same IssuedDocument shape for an
 * entry already in the outbox, without persisting a snapshot or enqueueing. allocateDocNumber and
 * issueDocument hand numbering and revision decisions to other classes. The object keeps no state
 * of its own; everything is read from and written to the database.
 */
package app.repository

import android.content.Context
import app.callbacks.SyncCallback
import app.invoice.ui.DocumentLookup
import app.invoice3.Document
import app.invoice3.DocId
import app.invoice3.DocRenderer
import app.invoice3.EstimatePdf
import app.invoice3.InvoiceLine
import app.invoice3.InvoiceRenderer
import app.invoice3.Material
import app.invoice3.SnapshotLoader
import app.invoice3.Task
import app.revision.IssueOutcome
import app.revision.SharedResult
import app.revision.SupersedeRevision
import app.sync.SyncEngine
import app.util.AccountIdUtils
import app.util.JobIdUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import java.security.NoSuchAlgorithmException
import room.AppDatabase
import room.docs.DocSnapshotWriter
import room.estimates.EstimateSnapshotEntity
import room.estimates.EstimateSnapshotMaterialLineEntity
import room.estimates.EstimateSnapshotTaskLineEntity
import room.jobs.JobMaterialEntity
import room.jobs.JobPricingItemEntity
import room.optiongroups.OptionGroupEntity
import room.outbox.OutboxEntry

/**
 * Builds estimate documents from persisted snapshot data.
 */
object EstimateDocBuilder {

    /**
     * Allocates a fresh estimate doc number for the account from the
     * doc number allocator.
     */
    suspend fun allocateDocNumber(
        context: Context,
        accountId: String
    ): String {
        val db = AppDatabase.get(context)
        val allocator = DocNumberAllocator(AppDatabase.get(context))
        val lookup = DocumentLookup(db, accountId, null, 2)
        // The allocator is asked for an unused number with the "EST" prefix, and only the `.first`
        // component of its result is returned as the doc number.
        return allocator.allocateUnusedNumber(accountId, "EST", 50, lookup).first
    }

    /**
     * Reloads the job, snapshot and related records for an already-enqueued
     * outbox entry and rebuilds its PDF Uri.
     */
    suspend fun rebuildForSend(
        context: Context,
        accountId: String,
        jobId: String,
        entry: OutboxEntry
    ): IssuedDocument {
        val db = AppDatabase.get(context)

        // The job is looked up within the account, so a job id from another account is treated as
        // missing and the call throws.
        val job = db.jobDao().getByIdScoped(accountId, jobId)
            ?: throw IllegalStateException("Job not found")

        // The snapshot is found by the entry's doc number as the current snapshot, not by the
        // entry's revision.
        val snap = db.estimateSnapshotDao().getCurrentByDocNumber(accountId, entry.docNumber)
            ?: throw IllegalStateException("No estimate snapshot for ${entry.docNumber}")

        // The PDF is rebuilt from the entry's revision, type, number and stored file Uri. A null
        // result throws, so the caller never gets an IssuedDocument without a Uri.
        val docId = DocId(entry.revision, entry.docType, entry.docNumber)
        val pdfUri = SnapshotLoader.loadSnapshot(context, accountId, docId, entry.fileUri)
            ?: throw IllegalStateException("Could not rebuild ${entry.docNumber} to send")

        // The doc snapshot row is optional here. When it is missing, docSnapshotId falls back to
        // an empty string instead of failing the rebuild.
        val docSnap = db.docSnapshotDao().getByDocNumber(
            accountId, entry.docType, entry.docNumber, entry.revision
        )

        val customer = db.customerDao().getById(accountId, job.customerId)
        val orgProfile = db.orgProfileDao().getCurrentOnce(accountId)
        // listByAccount is a Flow: first() takes its first emission, and firstOrNull() picks the
        // first profile in that list, or null when the account has none.
        val userProfile = db.userProfileDao().listByAccount(accountId).first().firstOrNull()

        return IssuedDocument(
            snapshot = snap,
            outboxEntry = entry,
            pdfUri = pdfUri,
            docSnapshotId = docSnap?.id ?: "",
            job = job,
            customer = customer,
            orgProfile = orgProfile,
            userProfile = userProfile
        )
    }

    /**
     * Builds the document line items: base tasks and materials first, then a
     * header per option group followed by the group's options.
     */
    fun buildLineItems(
        taskLines: List<EstimateSnapshotTaskLineEntity>,
        materialLines: List<EstimateSnapshotMaterialLineEntity>,
        pricingItems: List<JobPricingItemEntity>,
        jobMaterials: List<JobMaterialEntity>,
        optionGroups: List<OptionGroupEntity>
    ): ArrayList<InvoiceLine> {
        val lines = ArrayList<InvoiceLine>()
        // Only snapshot task lines with no option group count as base rows. A null source pricing
        // id becomes "", and blank scope text is dropped to null.
        val baseTasks = taskLines.filter { it.optionGroupId == null }.map { line ->
            Task(
                line.sourcePricingItemId ?: "",
                line.catalogItemId,
                line.name,
                line.qty,
                line.unit,
                line.unitPrice,
                line.lineTotal,
                line.taxable,
                line.roomName,
                line.scopeText?.takeUnless { it.isBlank() },
                InvoiceRenderer.measurementDetail(line.measurementNote, line.qty, line.unit, line.instanceNotes),
                line.position
            )
        }
        // Base materials are filtered the same way, on the snapshot line's own optionGroupId.
        val baseMaterials = materialLines.filter { it.optionGroupId == null }.map { line ->
            Material(
                line.sourceJobMaterialId ?: "",
                line.sourceTaskId,
                line.name,
                line.qty,
                line.unit,
                line.unitPrice,
                line.lineTotal,
                line.taxable,
                line.roomName,
                line.notes,
                line.position
            )
        }
        // The relative order of the base tasks and materials is left to
        // InvoiceRenderer.mergeLines. Option content is always appended after them.
        lines.addAll(InvoiceRenderer.mergeLines(baseTasks, baseMaterials))

        // With no option groups, the result is just the merged base lines.
        if (optionGroups.isNotEmpty()) {
            val jobMaterialsById = jobMaterials.associateBy { it.id }
            // associateBy keeps the last line for each key, so if two task lines share a source
            // pricing item id, only the later one is found below.
            val taskLinesBySource = taskLines.associateBy { it.sourcePricingItemId }
            val materialLinesByTask = materialLines.groupBy { it.sourceTaskId }

            // Material option groups attached to a task are not listed as standalone groups
            val taskMaterialGroupIds = LinkedHashSet<String>()
            // First pass: option groups used by materials of base (non-option) tasks are marked as
            // task-attached.
            for (item in pricingItems.filter { it.optionGroupId == null }) {
                jobMaterials.filter { it.taskId == item.id }
                    .mapNotNull { it.optionGroupId }
                    .forEach { taskMaterialGroupIds.add(it) }
            }
            // Second pass: the same for materials of tasks that are themselves options inside
            // task-level groups.
            for (group in optionGroups.filter { it.groupLevel == "task" }) {
                for (item in pricingItems.filter { it.optionGroupId == group.id }) {
                    jobMaterials.filter { it.taskId == item.id }
                        .mapNotNull { it.optionGroupId }
                        .forEach { taskMaterialGroupIds.add(it) }
                }
            }

            for (group in optionGroups.sortedWith(OptionSortComparator(2))) {
                // A group gets its own header when it is task-level or not attached to any task.
                // For example, a material group whose materials hang under task item T1 is skipped
                // here as a standalone group.
                if (group.groupLevel == "task" || !taskMaterialGroupIds.contains(group.id)) {
                    lines.add(
                        InvoiceLine(
                            "Option Group: ${group.label}", 0.0, null, 0.0, 0.0, false,
                            null, null, null, null, null, null, null, "header"
                        )
                    )
                    // In a task-level group, each pricing item carrying the group's id is one
                    // option.
                    if (group.groupLevel == "task") {
                        val groupItems = pricingItems.filter { it.optionGroupId == group.id }
                        for (item in groupItems.sortedWith(OptionSortComparator(3))) {
                            val optionLabel = item.optionLabel ?: "Option"
                            // With group "Flooring" and option label "A", the key is
                            // "GROUP:Flooring|A". A missing label becomes "Option".
                            val groupKey = "GROUP:${group.label}|$optionLabel"
                            val taskLine = taskLinesBySource[item.id]
                            // An option item with no snapshot task line gets no task row, but its
                            // materials below are still listed.
                            if (taskLine != null) {
                                lines.add(
                                    InvoiceLine(
                                        "$optionLabel: ${taskLine.name}",
                                        taskLine.qty,
                                        taskLine.unit,
                                        taskLine.unitPrice,
                                        taskLine.lineTotal,
                                        taskLine.taxable,
                                        taskLine.scopeText?.takeUnless { it.isBlank() },
                                        null,
                                        null,
                                        taskLine.roomName,
                                        item.pricingItemId ?: taskLine.catalogItemId,
                                        InvoiceRenderer.measurementDetail(
                                            taskLine.measurementNote, taskLine.qty, taskLine.unit,
                                            taskLine.instanceNotes
                                        ),
                                        groupKey,
                                        "task"
                                    )
                                )
                            }

                            // These are the snapshot material lines under this option item, or
                            // none when the item has no materials.
                            val taskMaterials = materialLinesByTask[item.id] ?: emptyList()
                            // A line whose source job material is absent from jobMaterialsById
                            // also counts as plain, since the lookup yields null.
                            val plainMaterials = taskMaterials.filter {
                                jobMaterialsById[it.sourceJobMaterialId]?.optionGroupId == null
                            }
                            for (material in plainMaterials) {
                                // Plain materials take the task option's groupKey and carry the
                                // option item's id as their parent task.
                                lines.add(toMaterialLine(material, item.id).copy(groupKey = groupKey))
                            }
                            val optionalMaterials = taskMaterials.filter {
                                jobMaterialsById[it.sourceJobMaterialId]?.optionGroupId != null
                            }
                            // groupBy keeps the order of first appearance, so material sub-groups
                            // follow the order of the task's material lines.
                            val materialsByGroup = optionalMaterials.groupBy {
                                jobMaterialsById[it.sourceJobMaterialId]?.optionGroupId
                            }
                            for ((materialGroupId, groupLines) in materialsByGroup) {
                                // If the group id is not among optionGroups, the sub-header reads
                                // "Material Options".
                                val materialGroupLabel =
                                    optionGroups.firstOrNull { it.id == materialGroupId }?.label ?: "Material Options"
                                // The sub-header name is indented by two spaces to set it under
                                // the task option.
                                lines.add(
                                    InvoiceLine(
                                        "  $materialGroupLabel", 0.0, null, 0.0, 0.0, false,
                                        null, null, null, null, null, null, null, "header"
                                    )
                                )
                                for (line in groupLines) {
                                    // For example, group label "Grout" and option label "Gray"
                                    // give the name "Gray: <line name>" and the key
                                    // "GROUP:Grout|Gray".
                                    val materialOptionLabel =
                                        jobMaterialsById[line.sourceJobMaterialId]?.optionLabel ?: "Option"
                                    lines.add(
                                        toMaterialLine(line, item.id).copy(
                                            name = "$materialOptionLabel: ${line.name}",
                                            groupKey = "GROUP:$materialGroupLabel|$materialOptionLabel"
                                        )
                                    )
                                }
                            }
                        }
                    } else if (!taskMaterialGroupIds.contains(group.id)) {
                        // A material-level group lists the job materials assigned to it directly.
                        val groupMaterials = jobMaterials.filter { it.optionGroupId == group.id }
                        for (jobMaterial in groupMaterials.sortedWith(OptionSortComparator(4))) {
                            // Only the first snapshot line taken from this job material is used. A
                            // job material with no snapshot line adds no row.
                            val snapshotLine = materialLines.firstOrNull { it.sourceJobMaterialId == jobMaterial.id }
                            if (snapshotLine != null) {
                                val optionLabel = jobMaterial.optionLabel ?: "Option"
                                // Standalone material options have no parent task, so null is
                                // passed.
                                lines.add(
                                    toMaterialLine(snapshotLine, null).copy(
                                        name = "$optionLabel: ${snapshotLine.name}",
                                        groupKey = "GROUP:${group.label}|$optionLabel"
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        return lines
    }

    /** Converts a snapshot material line into a material document line. */
    fun toMaterialLine(line: EstimateSnapshotMaterialLineEntity, parentTaskId: String?): InvoiceLine {
        // The arguments are positional: notes go in the twelfth slot with blank text dropped to
        // null, the kind is "material", and the parent task id is last.
        return InvoiceLine(
            line.name,
            line.qty,
            line.unit,
            line.unitPrice,
            line.lineTotal,
            line.taxable,
            null,
            null,
            null,
            line.roomName,
            null,
            line.notes?.takeUnless { it.isBlank() },
            null,
            "material",
            parentTaskId
        )
    }

    /**
     * Builds the estimate document from persisted snapshot data, persists a
     * DocSnapshot and enqueues an outbox entry.
     */
    suspend fun buildAndPersistEstimate(
        context: Context,
        accountId: String,
        jobId: String,
        snapshotId: String,
        revision: Int,
        createdBy: String
    ): IssuedDocument {
        val db = AppDatabase.get(context)
        val snapshotDb = AppDatabase.get(context)
        // Snapshot creation and the later snapshot reads go through this repository's database.
        val snapshotRepo = EstimateSnapshotRepository(
            snapshotDb, SyncEngine(snapshotDb)
        )
        val outboxDb = AppDatabase.get(context)
        // The outbox repository is used only at the end, to enqueue the issued document.
        val outboxRepo = OutboxRepository(
            outboxDb, SyncEngine(outboxDb)
        )

        // Both ids are validated before createSnapshot, so invalid input throws before any
        // snapshot is written.
        AccountIdUtils.requireValid(accountId)
        JobIdUtils.requireValid(jobId)
        // The returned id (`result`) keys every later snapshot and line read.
        val result = snapshotRepo.createSnapshot(revision, accountId, jobId, snapshotId)

        // Re-read the created snapshot ten times, waiting 50 ms after each miss
        val snap: EstimateSnapshotEntity = run {
            var s: EstimateSnapshotEntity? = null
            // repeat has no early exit, so all ten reads run. The delay applies only after a miss,
            // so waiting adds up to at most 500 ms, and s ends as the result of the tenth read.
            repeat(10) {
                AccountIdUtils.requireValid(accountId)
                s = snapshotRepo.database.estimateSnapshotDao().getByIdScoped(accountId, result)
                if (s == null) delay(50)
            }
            // checkNotNull throws IllegalStateException with this message when the last read found
            // nothing.
            checkNotNull(s) { "Snapshot not found after creation" }
        }

        val taskLineItems = snapshotRepo.database.estimateSnapshotTaskLineDao().listForSnapshotOnce(result)
        val materialLineItems = snapshotRepo.database.estimateSnapshotMaterialLineDao().listForSnapshotOnce(result)

        val job = db.jobDao().getByIdScoped(accountId, jobId)
            ?: throw IllegalStateException("Job not found")
        val customer = db.customerDao().getById(accountId, job.customerId)
        val orgProfile = db.orgProfileDao().getCurrentOnce(accountId)
        val userProfile = db.userProfileDao().listByAccount(accountId).first().firstOrNull()
        // The creator name shown on the document comes from the account's first user profile, not
        // from createdBy.
        val createdByName: String? = userProfile?.name

        // Without a customer, every address part is passed as null.
        val customerAddress = DocRenderer.buildAddress(
            customer?.let { it.street },
            customer?.let { it.city },
            customer?.let { it.stateCode },
            customer?.let { it.zip }
        )

        // Each list is the first emission of an active-records Flow.
        val rawPricingItems = db.jobPricingItemDao().listByJobActive(accountId, jobId).first()
        val rawJobMaterials = db.jobMaterialDao().listByJobActive(accountId, jobId).first()
        val optionGroups = db.optionGroupDao().listForJob(accountId, jobId).first()

        // When option groups exist, only items outside any option group count toward totals
        val selectedTaskLineItems: List<EstimateSnapshotTaskLineEntity> = run {
            // With no option groups, every task line counts. Otherwise only lines whose source
            // pricing item is outside all groups count, and lines with no matching active item
            // drop out.
            val eligible = rawPricingItems.filter { it.optionGroupId == null }.map { it.id }.toSet()
            if (optionGroups.isEmpty()) taskLineItems
            else taskLineItems.filter { it.sourcePricingItemId in eligible }
        }
        val selectedMaterialLineItems: List<EstimateSnapshotMaterialLineEntity> = run {
            // A material is excluded when it is in a group or belongs to an option task. For
            // example, an ungrouped material under option task T2 still leaves the totals.
            val optionTaskIds = rawPricingItems.filter { it.optionGroupId != null }.map { it.id }.toSet()
            val eligibleIds = rawJobMaterials.filter {
                it.optionGroupId == null && it.taskId !in optionTaskIds
            }.map { it.id }.toSet()
            if (optionGroups.isEmpty()) materialLineItems
            else materialLineItems.filter { it.sourceJobMaterialId in eligibleIds }
        }

        // Totals are summed only from the selected lines, so option lines show on the document but
        // never add to these sums.
        val taxTotal = selectedMaterialLineItems.sumOf { m -> m.taxAmount }
        val markupTotal = selectedMaterialLineItems.sumOf { m -> m.markupAmount }
        val baseTotal = selectedMaterialLineItems.sumOf { m -> m.baseSubtotal }
        val laborTotal = selectedTaskLineItems.sumOf { t -> t.lineTotal }
        // Example: labor 500, base 200, tax 16 and markup 30 give a subtotal of 700 and a total of
        // 746.
        val subtotal = laborTotal + baseTotal
        val total = subtotal + taxTotal + markupTotal

        // Line items are built from all snapshot lines, not the selected ones, so every option is
        // rendered.
        val lineItems = buildLineItems(taskLineItems, materialLineItems, rawPricingItems, rawJobMaterials, optionGroups)
        // The positional totals follow the named arguments in order. With the numbers above they
        // are 730, 16, 746, 500, 200, 16, 246 and 30.
        val invoiceModel = Document(
            docType = "EST",
            docNumber = snap.docNumber,
            revision = snap.revision,
            accountId = accountId,
            customerName = customer?.let { it.name },
            customerAddress = customerAddress,
            jobName = job.jobName,
            lineItems = lineItems,
            orgProfile = orgProfile,
            createdByName = createdByName,
            subtotal + markupTotal,
            taxTotal,
            total,
            laborTotal,
            baseTotal,
            taxTotal,
            baseTotal + taxTotal + markupTotal,
            markupTotal,
            null,
            null,
            createdAt = EstimatePdf.formatToday(),
            isInvoice = false
        )

        // Persist the document snapshot
        val docSnapId = DocSnapshotWriter.persist(
            context,
            accountId,
            jobId,
            job.customerId,
            invoiceModel,
            createdBy
        )

        // Export the PDF
        val pdfUri = EstimatePdf.exportPdfUri(context, invoiceModel)

        // Enqueue the outbox entry
        val outboxEntry = outboxRepo.enqueue(
            accountId,
            "EST",
            snap.docNumber,
            snap.revision,
            jobId,
            job.customerId,
            null,
            pdfUri.toString(),
            customer?.email
        )

        // The snapshot, doc snapshot and outbox entry have all been written by this point. The PDF
        // is exported before enqueueing because the entry stores its Uri string.
        return IssuedDocument(
            snapshot = snap,
            outboxEntry = outboxEntry,
            pdfUri = pdfUri,
            docSnapshotId = docSnapId,
            job = job,
            customer = customer,
            orgProfile = orgProfile,
            userProfile = userProfile
        )
    }

    @Throws(NoSuchAlgorithmException::class)
    suspend fun issueDocument(
        context: Context,
        jobId: String,
        accountId: String
    ): SyncOutcome {
        val db = AppDatabase.get(context)
        val source = EstimateOutboxSource(context, jobId, accountId)
        // SupersedeRevision decides whether the estimate is issued and how. A refusal carries its
        // reason through unchanged.
        return when (val issueOutcome = SupersedeRevision.supersede(db, jobId, source)) {
            is SharedResult.Refused -> SyncOutcome.RefusedOutcome(issueOutcome.reason)
            is SharedResult.Issued -> SyncOutcome.CompletedOutcome(
                kind = when (issueOutcome.outcome) {
                    // The `when` covers every IssueOutcome constant, so adding a constant requires
                    // a new mapping here.
                    IssueOutcome.FIRST_ISSUE -> IssueKind.FIRST_ISSUE
                    // A reissue is reported as IssueKind.REUSED.
                    IssueOutcome.REISSUED -> IssueKind.REUSED
                    IssueOutcome.REVISED -> IssueKind.REVISED
                },
                value = issueOutcome.value
            )
        }
    }
}
