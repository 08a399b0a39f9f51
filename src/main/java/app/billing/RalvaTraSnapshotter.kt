/*
 * Builds an approved-only, priced record of a job's estimate keyed by docNumber, saves it with its
 * task and material lines, and queues all of them for sync. snapshot() loads the job (throwing if
 * it is absent), the company's current rates or a default rates row, and the first emitted list of
 * active pricing items and materials. It keeps only approved rows, prices them with
 * computeJobTotals, and reuses the id and createdAt of any snapshot with the same docNumber, even
 * a soft-deleted one. The header row is written first, then the line rows, then the sync entries,
 * and the snapshot id is returned.
 */
package app.billing

import android.util.Log
import app.pricing.computeJobTotals
import com.example.ellevel.data.sync.RalvaTraOutboxPusher
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.flow.first
import room.estimates.RalvaTraMaterialLineEntity
import room.estimates.RalvaTraSnapshotEntity
import room.estimates.RalvaTraTaskLineEntity
import room.org.OrgRatesEntity

/**
 * Creates or updates the RalvaTraSnapshot for a job's approved tasks and materials,
 * writes its task and material lines, enqueues them for sync and returns the snapshot id.
 */
class RalvaTraSnapshotter(
    private val repository: JobRepository,
    private val companyId: String,
    private val jobId: String,
    private val docNumber: String
) {
    suspend fun snapshot(): String {
        // One timestamp is shared by the header and every line, so all rows written in a call
        // carry the same createdAt and updatedAt values.
        val now = Instant.now().toString()

        // 1) Load job
        val job = repository.jobDao.getByIdScoped(companyId, jobId)
            ?: throw IllegalStateException("Job not found: $jobId")

        // 2) Load current org rates (fall back to defaults if missing)
        val orgRates = repository.db.orgRatesDao().getCurrentOnce(companyId)
            ?: OrgRatesEntity(
                id           = "default",
                accountId    = companyId,
                updatedAt    = now,
                createdAt    = now
            )

        // 3) Snapshot approved tasks & materials (takes the first emitted value)
        val tasksAll = repository.jobPricingItemDao.listByJobActive(companyId, jobId).first()
        // Only items with a non-null approvedAt count; if none are approved, totals are computed
        // over empty lists and no task lines are written.
        val tasks = tasksAll.filter { it.approvedAt != null }

        val materialsAll = repository.jobMaterialDao.listByJobActive(companyId, jobId).first()
        val materials = materialsAll.filter { it.approvedAt != null }

        // 4) Compute totals (tax, markup, waste)
        val totals = computeJobTotals(
            tasks = tasks,
            materials = materials,
            overallTaxPct = orgRates.salesTaxPct,
            overallMarkupPct = orgRates.materialMarkupPct,
            wastePercentage = orgRates.materialWastePct
        )
        val grandTotal = totals.grandTotal
        val taskTotal = totals.taskSubtotal
        val materialTotal = totals.materialsSubtotal
        // associateBy keeps the last entry for a repeated key, so each material id maps to at most
        // one adjusted material and one priced line.
        val materialsById = totals.adjustedMaterials.associateBy { it.id }
        val materialTotalsById = totals.materialLines.associateBy { it.materialId }

        // 5) Reuse the existing snapshot id for this docNumber, including soft-deleted snapshots.
        val existing = repository.db.ralvaTraSnapshotDao().getByDocNumberIncludeDeleted(companyId, docNumber)
        // A new random id is made only when no snapshot has this docNumber, so repeated calls with
        // the same docNumber rewrite a single snapshot row.
        val snapshotId = existing?.id ?: UUID.randomUUID().toString()

        val snapshot = RalvaTraSnapshotEntity(
            id = snapshotId,
            accountId = companyId,
            jobId = jobId,
            customerId = job.customerId,
            docNumber = docNumber,
            sourcePhase = "ESTIMATE",
            jobTotal = grandTotal,
            laborSubtotal = taskTotal,
            materialsSubtotal = materialTotal,
            salesTaxPctUsed = orgRates.salesTaxPct,
            materialMarkupPctUsed = orgRates.materialMarkupPct,
            createdAt = existing?.createdAt ?: now,
            updatedAt = now
        )

        // If no snapshot existed, insert it; otherwise update it in place with upsert.
        if (existing == null) {
            repository.db.ralvaTraSnapshotDao().insertNew(snapshot)
        } else {
            repository.db.ralvaTraSnapshotDao().upsert(snapshot)
        }

        // 6) Create child task lines
        val taskLines = tasks.mapIndexed { idx, p ->
            val sourceTaskId = p.id
            // unitPrice is derived from the line total, for example a lineTotal of 150.0 over qty
            // 3 gives 50.0; a qty of zero or below gives 0.0, and a null lineTotal counts as 0.0.
            RalvaTraTaskLineEntity(
                id = UUID.randomUUID().toString(),
                accountId = companyId,
                snapshotId = snapshotId,
                jobId = jobId,
                sourcePricingItemId = sourceTaskId,
                position = idx,
                name = p.name,
                roomName = p.roomName,
                scopeText = p.scopeTextSnapshot,
                qty = p.qty,
                unit = p.unit,
                unitPrice = if (p.qty > 0) (p.lineTotal ?: 0.0) / p.qty else 0.0,
                lineTotal = p.lineTotal ?: 0.0,
                taxable = p.taxable,
                createdAt = now,
                updatedAt = now
            )
        }
        // The DAO call is skipped when there are no approved tasks.
        if (taskLines.isNotEmpty()) {
            repository.db.ralvaTraTaskLineDao().upsertAll(taskLines)
        }

        // 7) Create child material lines
        val materialLines = materials.mapIndexed { idx, m ->
            val costed = materialsById[m.id]
            // A material with no priced line falls back to 0.0 for every amount, to the company
            // markup rate, and to its own raw qty. For example, a lineTotal of 120.0 over qty 4.0
            // gives a unit price of 30.0.
            val costedTotals = materialTotalsById[m.id]
            val qty = costed?.qty ?: m.qty
            val baseSubtotal = costedTotals?.baseSubtotal ?: 0.0
            val taxAmount = costedTotals?.taxAmount ?: 0.0
            val markupPctUsed = costedTotals?.markupPctUsed ?: orgRates.materialMarkupPct
            val markupAmount = costedTotals?.markupAmount ?: 0.0
            val lineTotal = costedTotals?.lineTotal ?: 0.0
            // Effective unit cost from the computed line total; falls back to the raw unit cost or price when qty is zero.
            val unitSnapshot =
                if (qty != 0.0) lineTotal / qty else (m.unitCost ?: m.unitPrice ?: 0.0)

            RalvaTraMaterialLineEntity(
                id = UUID.randomUUID().toString(),
                accountId = companyId,
                snapshotId = snapshotId,
                jobId = jobId,
                sourceJobMaterialId = m.id,
                sourceTaskId = m.taskId,
                position = idx,
                name = m.name,
                roomName = m.roomName,
                qty = qty,
                unit = m.unit,
                unitPrice = unitSnapshot,
                baseSubtotal = baseSubtotal,
                taxAmount = taxAmount,
                markupPctUsed = markupPctUsed,
                markupAmount = markupAmount,
                lineTotal = lineTotal,
                taxable = m.taxable,
                notes = m.notes,
                createdAt = now,
                updatedAt = now
            )
        }
        // The DAO call is skipped when there are no approved materials.
        if (materialLines.isNotEmpty()) {
            repository.db.ralvaTraMaterialLineDao().upsertAll(materialLines)
        }

        // 8) Enqueue the snapshot and its lines for sync
        repository.sync.run {
            // Inside run, this is repository.sync. The snapshot is enqueued before its lines, and
            // the lines follow in position order.
            RalvaTraOutboxPusher.enqueueRalvaTraSnapshot(this, companyId, snapshot)
            taskLines.forEach { RalvaTraOutboxPusher.enqueueRalvaTraTaskLine(this, companyId, it) }
            materialLines.forEach { RalvaTraOutboxPusher.enqueueRalvaTraMaterialLine(this, companyId, it) }
        }

        Log.d("JobStatusManager", "Created RalvaTraSnapshot: $snapshotId ($docNumber) with ${taskLines.size} tasks, ${materialLines.size} materials")
        // The returned id is the reused existing id or the newly generated one.
        return snapshotId
    }
}
