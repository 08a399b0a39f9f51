/*
 * Builds an estimate document for a job from stored data, saves its JSON snapshot and queues that
 * snapshot for sync, without making a PDF. The invoke operator loads the job, customer, rates,
 * active tasks and materials, and runs computeJobTotals. It then turns tasks and materials into
 * line items and, when approval status is shown, recomputes subtotals from approved items only.
 * Next it takes the given estimate number or allocates one, persists the snapshot and enqueues it.
 * doorSummary supplies the door text used in task footers, and snapshotOnAcceptanceBlock wraps one
 * call in a coroutine block built from a DataLoader's database, number store and outbox.
 */
package app.repository

import android.content.Context
import app.approval.toInchString
import app.invoice3.DocRenderer
import app.invoice3.Document
import app.invoice3.EstimatePdf
import app.invoice3.InvoiceRenderer
import app.invoice3.Material
import app.invoice3.Task
import app.kiosk.analytics.Breadcrumbs
import app.pricing.computeJobTotals
import kotlinx.coroutines.flow.first
import room.AppDatabase
import room.docs.DocSnapshotWriter
import room.jobs.JobMaterialEntity
import room.taskmeasurement.TaskMeasurementEntity
import java.util.Locale

/**
 * SNAPSHOT ON ACCEPTANCE HELPER:
 * - Builds the estimate Document
 * - Persists its snapshot
 * - Enqueues it for sync
 * - NO PDF generation
 */
internal class EstimateSnapshotOnAcceptance(
    private val databases: AppDatabase,
    private val store: DocNumberAllocator,
    private val syncManager: OutboxRepository
) {
    /**
     * Steps run in a fixed order: the snapshot is persisted before enqueueing, because the string
     * that persist returns is passed to the outbox as fileUri. showApprovalStatus controls the
     * approved flags and subtotals, while showApprovalStatusFlag only decides whether standalone
     * materials are included.
     */
    suspend operator fun invoke(
        jobId: String,
        docType: String,
        showApprovalStatus: Boolean,
        approvedTaskIds: List<String>,
        accountId: String,
        estimateNumber: String?,
        estimateVersion: Int,
        context: Context,
        excludedMaterialIds: List<String>,
        showApprovalStatusFlag: Boolean,
        approvedMaterialIds: List<String>
    ) {
        Breadcrumbs.addBreadcrumb("database", "EstimateRepo.snapshotOnAcceptance: jobId=$jobId, docType=$docType")
        android.util.Log.d("EstimateRepository", "snapshotOnAcceptance called: outboxDocType=$docType, showApprovalStatus=$showApprovalStatus, approvedTaskIds.size=${approvedTaskIds.size}")

        // A missing job throws here, before any number is allocated or anything is written.
        val job = databases.jobDao().getByIdScoped(accountId, jobId)
            ?: throw IllegalStateException("Job not found")

        // The customer may be null, so its name, address and id below all fall back to null.
        val customer = databases.customerDao().getById(accountId, job.customerId)

        // With no rates row, sales tax and material markup both default to 0.0.
        val rates = databases.orgRatesDao().getCurrentOnce(accountId)

        // first() takes only the current emission of each flow, so this is a one-time read rather
        // than a subscription.
        val pricingItems = databases.jobPricingItemDao().listByJobActive(accountId, jobId).first()
        val materials = databases.jobMaterialDao().listByJobActive(accountId, jobId).first()

        val orgProfile = databases.orgProfileDao().getCurrentOnce(accountId)
        // Only the first user profile of the account supplies userName, which is null when there
        // is none.
        val user = databases.userProfileDao().listByAccount(accountId).first().firstOrNull()

        // Waste is fixed at 0.0. Later code reads totals.materialLines by the same index as
        // materials, so both lists must keep the same order.
        val totals = computeJobTotals(
            tasks = pricingItems,
            materials = materials,
            overallTaxPct = rates?.salesTaxPct ?: 0.0,
            overallMarkupPct = rates?.materialMarkupPct ?: 0.0,
            wastePercentage = 0.0
        )

        android.util.Log.d("ESTIMATE_CALC", "laborSubtotal=${totals.taskSubtotal}, materialsSubtotal=${totals.materialsSubtotal}, materialsBase=${totals.materialsBase}")

        // Build line items
        // Measurements for labor
        val measurementByTask = pricingItems.associate { task ->
            val m = databases.taskMeasurementDao().getActiveByTaskAndType(
                accountId, task.id, "DOOR"
            )
            // This is null when no door measurement exists or when its width or height can't be
            // formatted.
            val doorLine = m?.let { doorSummary(it) }
            val surfaces = if (m != null) {
                databases.taskMeasurementSurfaceDao().listActiveByMeasurement(accountId, m.id) ?: emptyList()
            } else {
                emptyList()
            }
            val surfaceCount = surfaces.size
            // A surface with no area counts toward surfaceCount but adds 0.0 to the area.
            val totalArea = surfaces.sumOf { it.areaSqFt ?: 0.0 }
            val surfaceLine = if (surfaceCount > 0) {
                // Whole areas print with no decimals, for example 120.0 becomes "120". Other areas
                // are rounded to two places and trimmed, so 12.5 gives "12.50" then "12.5", and
                // 10.004 gives "10.00", then "10.", then "10".
                val areaStr = if (totalArea % 1.0 == 0.0) {
                    totalArea.toLong().toString()
                } else {
                    String.format(Locale.US, "%.2f", totalArea).trimEnd('0').trimEnd('.')
                }
                "Surfaces: $surfaceCount • $areaStr sq ft"
            } else {
                null
            }
            // The door and surface lines are joined by a newline. If both are absent the empty
            // result becomes null, and the stored measurementSummary is used unless it is blank.
            val footer = listOfNotNull(doorLine, surfaceLine).joinToString("\n").ifBlank { null }
            task.id to (footer ?: task.measurementSummary?.ifBlank { null })
        }

        val laborLineItems = pricingItems.mapIndexed { index, task ->
            val extended = task.lineTotal ?: (task.qty * task.unitPrice)
            val footer = InvoiceRenderer.describeTotal(
                summary = measurementByTask[task.id],
                total = task.qty,
                unit = task.unit,
                notes = task.instanceNotes
            )
            // approved is null when status is hidden, so "not shown" stays distinct from "not
            // approved".
            val isApproved = if (showApprovalStatus) {
                approvedTaskIds.contains(task.id)
            } else {
                null
            }
            Task(
                instanceId = task.id,
                catalogItemId = task.pricingItemId,
                name = task.name,
                qty = task.qty,
                unit = task.unit,
                unitPrice = task.unitPrice,
                lineTotal = extended,
                taxable = task.taxable,
                roomName = task.roomName,
                scopeText = task.scopeTextSnapshot,
                instanceNotes = footer,
                position = index,
                approved = isApproved
            )
        }

        // A material counts unless excluded: task materials need an approved task,
        // standalone materials need the flag or an explicit approval
        fun includeMaterial(m: JobMaterialEntity): Boolean =
            !excludedMaterialIds.contains(m.id) &&
                (m.taskId != null && approvedTaskIds.contains(m.taskId) ||
                    m.taskId == null && (showApprovalStatusFlag || approvedMaterialIds.contains(m.id)))

        // The unit price is derived back from the computed line total: lineTotal 30.0 with qty 4.0
        // gives 7.5. A zero qty gives 0.0 rather than dividing by zero.
        val materialsWithApprovalFlag = materials.mapIndexed { index, m ->
            val ld = totals.materialLines[index]
            val included = includeMaterial(m)
            val finalUnitPrice = if (m.qty == 0.0) {
                0.0
            } else {
                ld.lineTotal / m.qty
            }
            Material(
                id = m.id,
                taskId = m.taskId,
                name = m.name,
                qty = m.qty,
                unit = m.unit,
                unitPrice = finalUnitPrice,
                lineTotal = ld.lineTotal,
                taxable = m.taxable,
                roomName = m.roomName,
                notes = m.notes,
                position = index,
                approved = if (showApprovalStatus) included else null
            )
        }

        // Tasks and materials are merged into the document's line list by InvoiceRenderer.
        val lineItems = InvoiceRenderer.buildInvoiceLines(laborLineItems, materialsWithApprovalFlag)

        // Material indices for totals
        val approvedMaterialIndices = materials.indices.filter { idx ->
            includeMaterial(materials[idx])
        }

        // Pricing totals for approved items
        val approvedLaborSubtotal = if (showApprovalStatus) {
            // Only tasks whose approved flag is true count, and that flag can be true only when
            // showApprovalStatus is set.
            laborLineItems.filter { it.approved == true }.sumOf { it.lineTotal }
        } else {
            // With approval status hidden, every subtotal uses the whole-job figures, even for
            // materials that includeMaterial would exclude.
            totals.taskSubtotal
        }
        val approvedMaterialsExtendedSubtotal = if (showApprovalStatus) {
            // The material subtotals for included materials are summed from the same materialLines
            // index, so extended, base, tax and markup all cover the same items.
            approvedMaterialIndices.sumOf { totals.materialLines[it].lineTotal }
        } else {
            totals.materialsSubtotal
        }
        val approvedMaterialsBaseSubtotal = if (showApprovalStatus) {
            approvedMaterialIndices.sumOf { totals.materialLines[it].baseSubtotal }
        } else {
            totals.materialsBase
        }
        val approvedMaterialsTax = if (showApprovalStatus) {
            approvedMaterialIndices.sumOf { totals.materialLines[it].taxAmount }
        } else {
            totals.materialsTax
        }
        val approvedMarkup = if (showApprovalStatus) {
            approvedMaterialIndices.sumOf { totals.materialLines[it].markupAmount }
        } else {
            totals.materialsMarkup
        }

        // Allocate doc_number
        val docNumber = estimateNumber ?: store.nextNumberInTransaction(accountId, "EST").first

        // Build the document
        val customerAddress = DocRenderer.buildAddress(
            customer?.street,
            customer?.city,
            customer?.stateCode,
            customer?.zip
        )
        // The subtotal is approved labor plus the extended material subtotal.
        val subtotal = approvedLaborSubtotal + approvedMaterialsExtendedSubtotal

        // The document carries tax 0.0 and total equal to subtotal. Material base, tax and markup
        // go in their own fields, and the revision is the estimate version passed in.
        val doc = Document(
            docType = docType,
            docNumber = docNumber,
            revision = estimateVersion,
            accountId = accountId,
            customerName = customer?.name,
            customerAddress = customerAddress,
            jobName = job.jobName,
            lines = lineItems,
            orgProfile = orgProfile,
            userName = user?.name,
            subtotal = subtotal,
            tax = 0.0,
            total = subtotal,
            laborSubtotal = approvedLaborSubtotal,
            materialsBaseSubtotal = approvedMaterialsBaseSubtotal,
            materialsTax = approvedMaterialsTax,
            materialsSubtotal = approvedMaterialsExtendedSubtotal,
            materialsMarkup = approvedMarkup,
            createdAtLocal = EstimatePdf.formatToday(),
            showApprovalStatus = showApprovalStatus
        )

        // Save doc_snapshot_json
        val docSnapshotJson = DocSnapshotWriter.persist(
            ctx = context,
            accountId = accountId,
            jobId = jobId,
            customerId = customer?.id,
            doc = doc
        ).toString()

        // Enqueue for sync
        syncManager.enqueue(
            ownerId = accountId,
            docType = docType,
            docNumber = docNumber,
            revision = estimateVersion,
            jobId = jobId,
            customerId = customer?.id,
            changeOrderId = null,
            fileUri = docSnapshotJson,
            null
        )
    }

    /**
     * Formats a door measurement as "Door: W × H", then appends thickness, jamb, hand and swing in
     * that order, each only when present. It returns null when width or height can't be formatted.
     */
    private fun doorSummary(m: TaskMeasurementEntity): String? {
        val width = m.widthIn
        val height = m.heightIn
        val thickness = m.thicknessIn
        val jamb = m.jambDepthIn
        // A blank hand or swing counts as absent, so no empty ", " segment is appended.
        val hand = m.hand?.takeIf { it.isNotBlank() }
        val swing = m.swing?.takeIf { it.isNotBlank() }

        // Both width and height are required, and either one failing to format ends the summary.
        val widthStr = toInchString(width) ?: return null
        val heightStr = toInchString(height) ?: return null

        val sb = StringBuilder()
        sb.append("Door: ").append(widthStr).append(" × ").append(heightStr)

        val thicknessStr = toInchString(thickness)
        if (thicknessStr != null) {
            sb.append(", ").append(thicknessStr).append(" thick")
        }

        val jambStr = toInchString(jamb)
        if (jambStr != null) {
            sb.append(", jamb ").append(jambStr)
        }

        if (hand != null) sb.append(", ").append(hand)
        if (swing != null) sb.append(", ").append(swing)

        return sb.toString()
    }
}

/**
 * The block that DataLoader.loadOnIo runs on the IO dispatcher: the snapshot of the job's estimate
 * through [loader]'s database, doc number store and outbox.
 */
fun snapshotOnAcceptanceBlock(
    jobId: String, docType: String, showApprovalStatus: Boolean, approvedTaskIds: List<String>, loader: DataLoader,
    accountId: String, estimateNumber: String?, estimateVersion: Int, context: Context,
    excludedMaterialIds: List<String>, showApprovalStatusFlag: Boolean, approvedMaterialIds: List<String>,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    EstimateSnapshotOnAcceptance(loader.database, loader.store, loader.sync)(
        jobId, docType, showApprovalStatus, approvedTaskIds, accountId, estimateNumber, estimateVersion, context,
        excludedMaterialIds, showApprovalStatusFlag, approvedMaterialIds,
    )
}
