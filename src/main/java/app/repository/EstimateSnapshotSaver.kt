/*
 * Saves one estimate version as a local snapshot and then queues it for sync. save builds a header
 * from the constructor values. Inside one database transaction it inserts the header and builds
 * one task line per pricing item and one material line per job material. Door measurements and
 * their surfaces feed each task's measurement summary. The lines come back out of the transaction
 * and are queued behind the header, but only when the repository has a sync client.
 */
package app.repository

import androidx.room.withTransaction
import app.approval.toInchString
import app.pricing.EstimateTotals
import com.example.ellevel.data.sync.RalvaTraOutboxPusher
import java.util.UUID
import room.customer.CustomerEntity
import room.estimates.EstimateSnapshotEntity
import room.estimates.EstimateSnapshotMaterialLineEntity
import room.estimates.EstimateSnapshotTaskLineEntity
import room.jobs.JobMaterialEntity
import room.jobs.JobPricingItemEntity

/**
 * estimateId serves both as the header's id and as the estimateSnapshotId of every line built
 * here.
 */
class EstimateSnapshotSaver(
    private val jobId: String,
    private val accountId: String,
    private val customer: CustomerEntity,
    private val estimateDraft: EstimateTotals,
    private val estimateId: String,
    private val estimateNumber: String,
    private val versionNumber: Int,
    private val subtotalAmount: Double,
    private val taxAmount: Double,
    private val defaultNote: String,
    private val syncContext: EstimateSnapshotRepository,
    private val pricingItems: List<JobPricingItemEntity>,
    private val materialItems: List<JobMaterialEntity>
) {
    // Returns null when there is no sync client to push the saved snapshot with.
    suspend fun save(): Unit? {
        // The subtotal, taxTotal and grandTotal on the header come from estimateDraft, while labor
        // and misc take the separately passed amounts.
        val snapshot = EstimateSnapshotEntity(
            id = estimateId,
            jobId = jobId,
            accountId = accountId,
            customerId = customer.id,
            estimateNumber = estimateNumber,
            type = "estimate",
            versionNumber = versionNumber,
            labor = subtotalAmount,
            misc = taxAmount,
            total = null,
            subtotal = estimateDraft.subtotal,
            taxTotal = estimateDraft.taxTotal,
            grandTotal = estimateDraft.grandTotal,
            notes = defaultNote,
            terms = defaultNote
        )
        // The header and its lines are written in one transaction, so a failure leaves no partial
        // snapshot.
        val (taskLines, materialLines) = syncContext.database.withTransaction {
            syncContext.database.estimateSnapshotDao().insertNew(snapshot)

            // Maps each pricing item id to its room so material lines can inherit the room of
            // their task; with duplicate ids the last item wins.
            val rooms = pricingItems.associate { it.id to it.roomName }
            val taskLines = pricingItems.mapIndexed { index, item ->
                val door = syncContext.database.taskMeasurementDao().getActiveByTaskAndType(jobId, item.id, "DOOR")
                val doorSummary = door?.let { doorMeasurement ->
                    val width = toInchString(doorMeasurement.widthIn)
                    val height = toInchString(doorMeasurement.heightIn)
                    // Both width and height must convert, otherwise there is no door summary; each
                    // optional part is appended only when it converts or is non-blank, giving for
                    // example "Door: W × H, T thick, jamb J, hand, swing".
                    if (width != null && height != null) {
                        buildString {
                            append("Door: $width × $height")
                            doorMeasurement.thicknessIn?.let { toInchString(it) }?.let { append(", $it thick") }
                            doorMeasurement.jambDepthIn?.let { toInchString(it) }?.let { append(", jamb $it") }
                            doorMeasurement.hand?.takeIf { it.isNotBlank() }?.let { append(", $it") }
                            doorMeasurement.swing?.takeIf { it.isNotBlank() }?.let { append(", $it") }
                        }
                    } else {
                        null
                    }
                }
                val surfaceSummary = door?.let { doorMeasurement ->
                    val surfaces = syncContext.database.taskMeasurementSurfaceDao()
                        .listActiveByMeasurement(jobId, doorMeasurement.id) ?: emptyList()
                    if (surfaces.isEmpty()) {
                        null
                    } else {
                        // Surfaces without an area count as zero toward the total.
                        val total = surfaces.fold(0.0) { sum, surface -> sum + (surface.areaSqFt ?: 0.0) }
                        // Whole totals print without decimals and others with two, so three 4.0 sq
                        // ft surfaces read "Surfaces: 3 • 12 sq ft" and a 12.5 total reads
                        // "12.50".
                        val amount = if (total % 1.0 == 0.0) total.toInt().toString() else "%.2f".format(total)
                        "Surfaces: ${surfaces.size} • $amount sq ft"
                    }
                }
                // lineNo is 1-based in pricingItems order. Computed summaries joined by a newline
                // take priority; when neither exists the joined string is empty, so the item's
                // stored summary is used and a blank one becomes null. lineTotal falls back to qty
                // × unitPrice, for example 3 × 20.0 = 60.0.
                EstimateSnapshotTaskLineEntity(
                    id = UUID.randomUUID().toString(),
                    jobId = jobId,
                    estimateSnapshotId = estimateId,
                    accountId = accountId,
                    jobPricingItemId = item.id,
                    pricingItemId = item.pricingItemId,
                    optionGroupId = item.optionGroupId,
                    optionLabel = item.optionLabel,
                    lineNo = index + 1,
                    name = item.name,
                    roomName = item.roomName,
                    description = item.scopeTextSnapshot,
                    measurementSummary = listOfNotNull(doorSummary, surfaceSummary).joinToString("\n").takeIf { it.isNotBlank() } ?: item.measurementSummary?.takeIf { it.isNotBlank() },
                    qty = item.qty,
                    unit = item.unit,
                    unitPrice = item.unitPrice,
                    lineTotal = item.lineTotal ?: (item.qty * item.unitPrice),
                    taxable = item.taxable,
                    notes = item.instanceNotes,
                    clientUpdateId = UUID.randomUUID().toString(),
                    phaseName = null
                )
            }
            syncContext.database.estimateSnapshotTaskLineDao().upsertAll(taskLines)

            // Draft totals are keyed by material id so each material finds its own priced figures;
            // duplicate ids keep the last entry.
            val materialTotalsById = estimateDraft.materialTotals.associateBy { it.materialId }
            val materialLines = materialItems.mapIndexed { index, material ->
                val totals = materialTotalsById[material.id]!!
                // unitCost is derived back from the marked-up line total, so a lineTotal of 30.0
                // over qty 4.0 gives 7.5, and a qty of zero yields 0.0 instead of a division by
                // zero. roomName is null when the material has no task or its task is not among
                // the pricing items.
                EstimateSnapshotMaterialLineEntity(
                    id = UUID.randomUUID().toString(),
                    jobId = jobId,
                    estimateSnapshotId = estimateId,
                    accountId = accountId,
                    jobMaterialId = material.id,
                    taskId = material.taskId,
                    optionGroupId = material.optionGroupId,
                    optionLabel = material.optionLabel,
                    lineNo = index + 1,
                    name = material.name,
                    roomName = material.taskId?.let(rooms::get),
                    qty = material.qty,
                    unit = material.unit,
                    unitCost = if (material.qty == 0.0) 0.0 else totals.lineTotal / material.qty,
                    subtotal = totals.baseSubtotal,
                    taxAmount = totals.taxAmount,
                    markupPercentageUsed = totals.markupPctUsed,
                    markupAmount = totals.markupAmount,
                    lineTotal = totals.lineTotal,
                    taxable = material.taxable,
                    notes = material.notes,
                    clientUpdateId = UUID.randomUUID().toString(),
                    costPrice = null,
                    salePrice = null,
                    markupPercentage = null,
                    materialUrl = null
                )
            }
            syncContext.database.estimateSnapshotMaterialLineDao().upsertAll(materialLines)
            // The built lines are handed out of the transaction so they can be queued after the
            // commit.
            taskLines to materialLines
        }
        // This runs after the commit, so without a client the snapshot stays saved locally but
        // nothing is queued.
        val client = syncContext.syncClient ?: return null
        // The header is queued before its task lines and material lines, each set in list order.
        RalvaTraOutboxPusher.enqueueEstimateSnapshot(client, jobId, snapshot)
        taskLines.forEach { line ->
            RalvaTraOutboxPusher.enqueueEstimateSnapshotTaskLine(client, jobId, line)
        }
        materialLines.forEach { line ->
            RalvaTraOutboxPusher.enqueueEstimateSnapshotMaterialLine(client, jobId, line)
        }
        // Returning Unit rather than null tells the caller that the snapshot was both saved and
        // queued.
        return Unit
    }
}
