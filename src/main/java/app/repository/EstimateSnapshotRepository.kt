/*
 * Turns a job's current priced tasks and materials into a stored estimate snapshot. It checks the
 * inputs, loads the job, the customer and the current rates, and computes totals. It then writes
 * line rows, task links and a summary row in one transaction and returns the new snapshot id. The
 * snapshot copies values as they are at this moment, so later edits to the job or the rates do not
 * change it.
 */
package app.repository

import androidx.room.withTransaction
import app.kiosk.analytics.Breadcrumbs
import errors.BlankAccountId
import errors.BlankJobId
import errors.CustomerNotFound
import errors.EmptyJobCannotBeInvoiced
import app.invoice4.InvoiceException
import errors.JobNotFound
import logging.EventLogger
import pricing.computeJobTotals
import room.AppDatabase
import room.estimates.EstimateSnapshotLineEntity
import room.estimates.EstimateSnapshotSummaryEntity
import room.estimates.EstimateSnapshotTaskLinkEntity
import app.sync.SyncEngine
import java.time.Instant
import java.util.UUID

class EstimateSnapshotRepository(
    val database: AppDatabase,
    val syncClient: SyncEngine,
) {
    val logger = EventLogger("EstimateSnapshotRepo")

    /**
     * Throws on a blank id or document number, a missing job or customer, or a job with no live
     * tasks or materials. The breadcrumb is recorded before any of these checks, so failed calls
     * leave one too.
     */
    suspend fun createEstimateSnapshot(validDays: Int, accountId: String, jobId: String, docNumber: String): String {
        Breadcrumbs.addBreadcrumb(
            category = "database",
            message = "EstimateSnapshotRepo.createSnapshot: jobId=$jobId, docNumber=$docNumber"
        )

        // One timestamp is shared by the summary and every task link written in this call.
        val now = Instant.now().toString()
        if (accountId.isBlank()) throw BlankAccountId
        if (jobId.isBlank()) throw BlankJobId
        if (docNumber.isBlank()) throw InvoiceException("Field 'docNumber' cannot be blank")
        logger.log("create_estimate_snapshot_start", mapOf("accountId" to accountId, "jobId" to jobId, "docNumber" to docNumber))

        val job = database.jobDao().getByIdScoped(accountId, jobId) ?: run {
            throw JobNotFound
        }
        val customer = database.customerDao().getById(accountId, job.customerId) ?: run {
            throw CustomerNotFound
        }
        val rates = database.orgRatesDao().getCurrentOnce(accountId)
        
        // Missing rates count as zero and negative ones are clamped, so a stored tax of -5 becomes
        // 0 while 8.25 passes through unchanged.
        val taxPct = (rates?.salesTaxPct ?: 0.0).coerceAtLeast(0.0)
        val materialMarkupPct = (rates?.materialMarkupPct ?: 0.0).coerceAtLeast(0.0)
        val materialWastePct = (rates?.materialWastePct ?: 0.0).coerceAtLeast(0.0)

        // Soft-deleted tasks and materials are left out of both the empty-job check and the
        // totals.
        val tasks = database.jobPricingItemDao()
            .listByJobOnce(accountId, jobId)
            .filter { it.deletedAt == null }
        val materials = database.jobMaterialDao()
            .listByJobOnce(accountId, jobId)
            .filter { it.deletedAt == null }
            
        if (tasks.isEmpty() && materials.isEmpty()) throw EmptyJobCannotBeInvoiced

        logger.log("snapshot_items_found", mapOf(
            "accountId" to accountId,
            "jobId" to jobId,
            "tasksCount" to tasks.size,
            "materialsCount" to materials.size
        ))

        val totals = computeJobTotals(
            tasks = tasks,
            materials = materials,
            taxPct = taxPct,
            materialMarkupPct = materialMarkupPct,
            materialWastePct = materialWastePct
        )
        val lines = totals.lines

        // The snapshot id is made before the transaction because every line row and task link
        // refers to it.
        val snapshotId = UUID.randomUUID().toString()

        // Lines, links and summary commit together or not at all, so a failure never leaves a
        // summary without its lines.
        database.withTransaction {
            lines.forEach { line ->
                val lineId = UUID.randomUUID().toString()
                // Each line gets a fresh id, and a line with no unit price is stored with 0 cents.
                database.estimateSnapshotLineDao().upsert(
                    EstimateSnapshotLineEntity(
                        accountId = accountId,
                        id = lineId,
                        snapshotId = snapshotId,
                        name = line.name,
                        qty = line.qty,
                        unitPriceCents = line.unitPrice ?: 0,
                        lineTotalCents = line.lineTotal,
                        taskLibraryItemId = null
                    )
                )

                // Links are matched by text: the first live task whose description equals the line
                // name is linked, and lines with no such task get no link.
                tasks.firstOrNull { it.description == line.name }?.id?.let { sourceId ->
                    val existing = database.estimateSnapshotTaskLinkDao().get(accountId, sourceId)
                    // An existing link is moved to this snapshot and line, keeping its other fields, so
                    // each task points at its most recent snapshot.
                    if (existing != null) {
                        database.estimateSnapshotTaskLinkDao().upsert(
                            existing.copy(snapshotId = snapshotId, snapshotLineId = lineId, updatedAt = now)
                        )
                    } else {
                        database.estimateSnapshotTaskLinkDao().upsert(
                            EstimateSnapshotTaskLinkEntity(
                                accountId = accountId,
                                taskLibraryItemId = sourceId,
                                snapshotId = snapshotId,
                                snapshotLineId = lineId,
                                createdAt = now,
                                updatedAt = now
                            )
                        )
                    }
                }
            }

            // The summary keeps the customer's name, phone and formatted address as they are now,
            // along with the tax and markup rates, the document number and the validity days.
            database.estimateSnapshotDao().upsert(
                EstimateSnapshotSummaryEntity(
                    accountId = accountId,
                    id = snapshotId,
                    jobId = jobId,
                    label = docNumber,
                    createdAt = now,
                    customerNameSnapshot = customer.name,
                    customerEmailSnapshot = null,
                    customerPhoneSnapshot = customer.phone,
                    customerAddressSnapshot = formatAddress(customer.addressLine1, customer.addressLine2, customer.city, customer.state, customer.zip),
                    salesTaxPctSnapshot = taxPct,
                    materialMarkupPctSnapshot = materialMarkupPct,
                    docNumber = docNumber,
                    validDays = validDays
                )
            )
        }

        // Logged only after the transaction has committed, with the computed subtotals for
        // tracing.
        logger.log("create_estimate_snapshot_success", mapOf(
            "accountId" to accountId,
            "jobId" to jobId,
            "snapshotId" to snapshotId,
            "docNumber" to docNumber,
            "laborSubtotal" to totals.laborSubtotal,
            "materialsSubtotal" to totals.materialsSubtotal,
            "jobTotal" to totals.jobTotal
        ))
        return snapshotId
    }

}
